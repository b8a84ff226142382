/*
 * Stand-in for the Jamendo client library's Helper, which can't be had here: the time label and
 * the share intent this app uses.
 */
package com.teleca.jamendo.util;

import android.app.Activity;
import android.content.Intent;

import com.teleca.jamendo.api.PlaylistEntry;

import java.util.Locale;

public class Helper {

	/** For example, 75 gives "1:15". */
	public static String secondsToString(int seconds) {
		return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
	}

	/** Offers the track's name and address to the apps that send text. */
	public static void share(Activity activity, PlaylistEntry entry) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, entry.getTrack().getName());
		intent.putExtra(Intent.EXTRA_TEXT, entry.getTrack().getName() + " " + entry.getTrack().getUrl());
		activity.startActivity(Intent.createChooser(intent, "分享"));
	}
}
