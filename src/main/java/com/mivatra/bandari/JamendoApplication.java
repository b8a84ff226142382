/*
 * Registers itself in a static field when the process starts, so getInstance reaches the single
 * PlayerEngineImpl and DownloadManager from any activity; getInstance gives null before onCreate
 * has run.
 */
package com.mivatra.bandari;

import android.app.Application;

import com.aldaza.task.DownloadManager;
import com.teleca.jamendo.media.PlayerEngine;
import com.teleca.jamendo.media.PlayerEngineImpl;
import com.teleca.jamendo.media.PlayerEngineListener;

/**
 * Holds the app's one player engine and download manager.
 */
public class JamendoApplication extends Application {

	public static final String TAG = "bandari";

	private static JamendoApplication instance;

	private PlayerEngine mPlayerEngine;

	private DownloadManager mDownloadManager;

	public static JamendoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mPlayerEngine = new PlayerEngineImpl();
		// The manager keeps the application as its context, which lives as long as the process
		// rather than one screen.
		mDownloadManager = new DownloadManager(this);
	}

	public PlayerEngine getPlayerEngineInterface() {
		return mPlayerEngine;
	}

	/** Null clears the listener. */
	public void setPlayerEngineListener(PlayerEngineListener listener) {
		mPlayerEngine.setListener(listener);
	}

	public DownloadManager getDownloadManager() {
		return mDownloadManager;
	}
}
