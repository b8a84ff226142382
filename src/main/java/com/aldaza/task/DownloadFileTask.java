/*
 * Copies a URL's body into a file on AsyncTask's background thread, 8192 bytes per read, and
 * returns the file, or null once the error is logged and the partial file deleted.
 */
package com.aldaza.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.aldaza.content.content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * execute(url, name) saves url as content.SAVEDIR + name + ".mp3", making the folder when it is
 * missing. A failed download leaves no file behind.
 */
public class DownloadFileTask extends AsyncTask<String, Integer, File> {

	/** The context is not needed to save a file; callers pass theirs. */
	public DownloadFileTask(Context context) {
	}

	@Override
	protected File doInBackground(String... params) {
		File dir = new File(content.SAVEDIR);
		dir.mkdirs();
		File file = new File(dir, params[1] + ".mp3");
		try (InputStream in = new URL(params[0]).openStream();
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return file;
		} catch (Exception e) {
			Log.e("download", "下载失败 " + params[0], e);
			// Try-with-resources has closed both streams before this catch runs, so the partial
			// file can be deleted; a failure while closing also ends here.
			file.delete();
			return null;
		}
	}
}
