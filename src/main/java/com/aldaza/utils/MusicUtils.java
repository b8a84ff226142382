/*
 * Turns seconds into a duration string with the app's format resources: minutes and seconds below
 * 3600, then hours, minutes within the hour, and seconds.
 */
package com.aldaza.utils;

import android.content.Context;

import com.mivatra.bandari.R;

public class MusicUtils {

	/** For example, 75 gives "1:15" and 3723 gives "1:02:03". */
	public static String makeTimeString(Context context, long secs) {
		if (secs < 3600) {
			return String.format(context.getString(R.string.durationformatshort), secs / 60, secs % 60);
		}
		return String.format(context.getString(R.string.durationformatlong), secs / 3600, secs / 60 % 60, secs % 60);
	}
}
