/*
 * Scans content.SAVEDIR once, in onCreate, for files ending in .mp3 and shows their names without
 * the extension, sorted, through MusicsAdapter. A tap builds a one-entry Playlist whose track
 * streams from that file's path and hands it to PlayerActivity.launch; the list is not rescanned
 * while the screen stays open.
 */
package com.mivatra.bandari;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldaza.adapter.MusicsAdapter;
import com.aldaza.content.content;
import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.PlaylistEntry;
import com.teleca.jamendo.api.Track;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the tracks saved under content.SAVEDIR by name; tapping one plays it.
 */
public class DownloadActivity extends Activity {

	private final List<String> names = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);

		// listFiles gives null when the folder doesn't exist yet or can't be read; the list is
		// then empty.
		File[] files = new File(content.SAVEDIR).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".mp3")) {
					names.add(file.getName().substring(0, file.getName().length() - ".mp3".length()));
				}
			}
		}
		// A row's position is its index in names, which the tap handler uses to rebuild the file
		// path.
		Collections.sort(names);

		ListView list = (ListView) findViewById(R.id.DownloadListView);
		list.setAdapter(new MusicsAdapter(this, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = content.SAVEDIR + names.get(position) + ".mp3";
				Track track = new Track();
				track.setName(names.get(position));
				track.setStream(path);
				track.setUrl(path);
				PlaylistEntry entry = new PlaylistEntry();
				entry.setTrack(track);
				Playlist playlist = new Playlist();
				playlist.addPlaylistEntry(entry);
				PlayerActivity.launch(DownloadActivity.this, playlist);
			}
		});
	}
}
