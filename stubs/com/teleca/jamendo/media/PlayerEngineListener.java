/*
 * Stand-in for the Jamendo client library's PlayerEngineListener, which can't be had here: the
 * callbacks through which the player engine reports to the screen.
 */
package com.teleca.jamendo.media;

import com.teleca.jamendo.api.PlaylistEntry;

public interface PlayerEngineListener {

	/** A new track was selected, and again once its media is prepared and its duration known. */
	void onTrackChanged(PlaylistEntry playlistEntry);

	/** Elapsed seconds of the playing track, about once a second. */
	void onTrackProgress(int seconds);

	void onTrackBuffering(int percent);

	void onTrackStop();

	/** Called before playback starts; false keeps the track from starting. */
	boolean onTrackStart();

	void onTrackPause();

	void onTrackStreamError();
}
