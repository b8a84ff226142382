/*
 * Stand-in for the Jamendo client library's Track, which can't be had here: only the members
 * this app calls.
 */
package com.teleca.jamendo.api;

import java.io.Serializable;

public class Track implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String stream;
	private String url;
	/** Milliseconds. */
	private int duration;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStream() {
		return stream;
	}

	public void setStream(String stream) {
		this.stream = stream;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
