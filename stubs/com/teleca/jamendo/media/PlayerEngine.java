/*
 * Stand-in for the Jamendo client library's PlayerEngine, which can't be had here: the calls
 * this app makes on its player engine.
 */
package com.teleca.jamendo.media;

import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.Playlist.PlaylistPlaybackMode;

public interface PlayerEngine {

	void openPlaylist(Playlist playlist);

	Playlist getPlaylist();

	/** Plays the playlist's selected track, or resumes it when paused. */
	void play();

	boolean isPlaying();

	void stop();

	void pause();

	void next();

	void prev();

	void skipTo(int index);

	/** Null clears the listener. */
	void setListener(PlayerEngineListener playerEngineListener);

	void setPlaybackMode(PlaylistPlaybackMode mode);

	PlaylistPlaybackMode getPlaybackMode();
}
