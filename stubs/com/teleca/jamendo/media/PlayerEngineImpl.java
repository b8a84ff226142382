/*
 * Stand-in for the Jamendo client library's player engine, which can't be had here: plays the
 * selected entry's stream with android.media.MediaPlayer and reports to its listener.
 */
package com.teleca.jamendo.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.Playlist.PlaylistPlaybackMode;
import com.teleca.jamendo.api.PlaylistEntry;

public class PlayerEngineImpl implements PlayerEngine, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnBufferingUpdateListener {

	private Playlist playlist;
	private PlayerEngineListener listener;
	private MediaPlayer player;
	/** The entry whose stream the player holds. */
	private PlaylistEntry playerEntry;
	private boolean prepared;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable progress = new Runnable() {
		public void run() {
			if (isPlaying()) {
				if (listener != null) {
					listener.onTrackProgress(player.getCurrentPosition() / 1000);
				}
				handler.postDelayed(this, 1000);
			}
		}
	};

	public void openPlaylist(Playlist playlist) {
		release();
		this.playlist = playlist;
	}

	public Playlist getPlaylist() {
		return playlist;
	}

	public void play() {
		if (playlist == null || playlist.getSelectedTrack() == null) {
			return;
		}
		PlaylistEntry entry = playlist.getSelectedTrack();
		if (player != null && entry == playerEntry) {
			if (prepared && !player.isPlaying()) {
				start();
			}
			return;
		}
		release();
		playerEntry = entry;
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnBufferingUpdateListener(this);
		if (listener != null) {
			listener.onTrackChanged(entry);
		}
		try {
			player.setDataSource(entry.getTrack().getStream());
			player.prepareAsync();
		} catch (Exception e) {
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	private void start() {
		if (listener == null || listener.onTrackStart()) {
			player.start();
			handler.removeCallbacks(progress);
			handler.post(progress);
		}
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public void stop() {
		release();
		if (listener != null) {
			listener.onTrackStop();
		}
	}

	public void pause() {
		if (isPlaying()) {
			player.pause();
			if (listener != null) {
				listener.onTrackPause();
			}
		}
	}

	public void next() {
		if (playlist != null) {
			playlist.selectNext();
			play();
		}
	}

	public void prev() {
		if (playlist != null) {
			playlist.selectPrev();
			play();
		}
	}

	public void skipTo(int index) {
		if (playlist != null) {
			playlist.select(index);
			play();
		}
	}

	public void setListener(PlayerEngineListener playerEngineListener) {
		listener = playerEngineListener;
	}

	public void setPlaybackMode(PlaylistPlaybackMode mode) {
		playlist.setPlaylistPlaybackMode(mode);
	}

	public PlaylistPlaybackMode getPlaybackMode() {
		return playlist.getPlaylistPlaybackMode();
	}

	private void release() {
		handler.removeCallbacks(progress);
		if (player != null) {
			player.release();
			player = null;
		}
		playerEntry = null;
		prepared = false;
	}

	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		playerEntry.getTrack().setDuration(mp.getDuration());
		if (listener != null) {
			listener.onTrackChanged(playerEntry);
		}
		start();
	}

	/** NORMAL stops after the last track; otherwise the playlist goes on to its next entry. */
	public void onCompletion(MediaPlayer mp) {
		if (playlist.getPlaylistPlaybackMode() == PlaylistPlaybackMode.NORMAL
				&& playlist.isLastTrackOnList()) {
			stop();
		} else {
			next();
		}
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		release();
		if (listener != null) {
			listener.onTrackStreamError();
		}
		return true;
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (listener != null) {
			listener.onTrackBuffering(percent);
		}
	}
}
