/*
 * Starts one DownloadFileTask per call, with the entry's stream address as the URL and its track
 * name as the file name; download returns before the transfer ends.
 */
package com.aldaza.task;

import android.content.Context;

import com.teleca.jamendo.api.PlaylistEntry;

/**
 * Saves playlist entries under content.SAVEDIR, named after their tracks.
 */
public class DownloadManager {

	private Context context;

	public DownloadManager(Context context) {
		this.context = context;
	}

	public void download(PlaylistEntry entry) {
		new DownloadFileTask(context).execute(entry.getTrack().getStream(), entry.getTrack().getName());
	}
}
