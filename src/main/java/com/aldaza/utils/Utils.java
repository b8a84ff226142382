/*
 * Stateless helpers: the hex MD5 that names tracks, the length a host reports for a URL, and the
 * free space on external storage.
 */
package com.aldaza.utils;

import android.os.Environment;
import android.os.StatFs;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

	/** The hex MD5 of the string's UTF-8 bytes. */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a signed byte into 0 to 255, so -1 prints as ff, and
				// %02x pads 10 to 0a; the result is always 32 lowercase characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The length the host reports for url, 0 or less when it can't be had. A network call, so never
	 * on the main thread.
	 */
	public static long getLength(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Only a 200 gives a length; getContentLengthLong gives -1 when no length header is
			// sent, hence "0 or less".
			long length = connection.getResponseCode() == HttpURLConnection.HTTP_OK
					? connection.getContentLengthLong() : 0;
			connection.disconnect();
			return length;
		} catch (Exception e) {
			return 0;
		}
	}

	/** The free megabytes on external storage. */
	public static long readSDCardMB() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() / (1024 * 1024);
	}
}
