/*
 * Stand-in for the Jamendo client library's Playlist, which can't be had here: the entries, the
 * selected one that the player engine moves, and the playback mode.
 */
package com.teleca.jamendo.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class Playlist implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum PlaylistPlaybackMode {
		NORMAL, SHUFFLE, REPEAT, SHUFFLE_AND_REPEAT
	}

	private final ArrayList<PlaylistEntry> entries = new ArrayList<PlaylistEntry>();
	private int selected = 0;
	private PlaylistPlaybackMode mode = PlaylistPlaybackMode.NORMAL;

	public void addPlaylistEntry(PlaylistEntry entry) {
		entries.add(entry);
	}

	public PlaylistEntry[] getAllTracks() {
		return entries.toArray(new PlaylistEntry[entries.size()]);
	}

	/** Null when the playlist is empty. */
	public PlaylistEntry getSelectedTrack() {
		return entries.isEmpty() ? null : entries.get(selected);
	}

	public int getSelectedIndex() {
		return selected;
	}

	public void select(int index) {
		if (index >= 0 && index < entries.size()) {
			selected = index;
		}
	}

	public boolean isLastTrackOnList() {
		return selected == entries.size() - 1;
	}

	/**
	 * Moves to the following entry, wrapping after the last; in the shuffle modes to another entry
	 * picked at random.
	 */
	public void selectNext() {
		if (entries.isEmpty()) {
			return;
		}
		int step = 1;
		if (isShuffle() && entries.size() > 1) {
			step += new Random().nextInt(entries.size() - 1);
		}
		selected = (selected + step) % entries.size();
	}

	/** Moves to the entry before, wrapping before the first. */
	public void selectPrev() {
		if (!entries.isEmpty()) {
			selected = (selected - 1 + entries.size()) % entries.size();
		}
	}

	public boolean isShuffle() {
		return mode == PlaylistPlaybackMode.SHUFFLE || mode == PlaylistPlaybackMode.SHUFFLE_AND_REPEAT;
	}

	public PlaylistPlaybackMode getPlaylistPlaybackMode() {
		return mode;
	}

	public void setPlaylistPlaybackMode(PlaylistPlaybackMode mode) {
		this.mode = mode;
	}
}
