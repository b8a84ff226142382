package com.aldaza.content;

import android.os.Environment;

/**
 * Where the tracks come from and where they are saved. A track's address is a host below plus
 * the lowercase MD5 of its name plus ".mp3".
 */
public class content {

	/** The main music host, on this machine (see README). */
	public static String server = "http://127.0.0.1:8000/server/";

	/** The alternate music host, chosen when it holds the scene's first track. */
	public static String aliserver = "http://127.0.0.1:8000/aliserver/";

	/** Downloaded and cached tracks, saved as name + ".mp3". */
	public static final String SAVEDIR = Environment.getExternalStorageDirectory().getPath() + "/bandari/";
}
