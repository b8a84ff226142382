/*
 * Stand-in for the Jamendo client library's PlaylistEntry, which can't be had here: one track
 * of a playlist.
 */
package com.teleca.jamendo.api;

import java.io.Serializable;

public class PlaylistEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private Track track;

	public Track getTrack() {
		return track;
	}

	public void setTrack(Track track) {
		this.track = track;
	}
}
