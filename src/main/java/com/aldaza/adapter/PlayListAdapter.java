/*
 * Shows a Playlist as MusicItem views, one per entry, each labelled with its track name. The views
 * are created once in the constructor, and a null playlist gives zero rows.
 */
package com.aldaza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldaza.widget.MusicItem;
import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.PlaylistEntry;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends BaseAdapter{


	private List<MusicItem> musics;
	private Context context;
	
	public PlayListAdapter(Context c,Playlist datas){
		context = c;
		musics = new ArrayList<MusicItem>();
		if(datas != null){
			// Only the entries present at construction are shown; later changes to the playlist do
			// not reach this adapter.
			PlaylistEntry[] entries = datas.getAllTracks();
			for(int i=0;i<entries.length;i++){
				PlaylistEntry string = entries[i];
				MusicItem music = new MusicItem(context);
				music.setMessage(string.getTrack().getName());
				musics.add(music);
			}
		}
	}
	
	
	@Override
	public int getCount() {
		return musics.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		return musics.get(position);
	}

}
