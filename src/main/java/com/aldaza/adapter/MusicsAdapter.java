/*
 * Wraps a list of strings as one MusicItem view per string. The views are built up front in the
 * constructor and returned unchanged by getView; a null list yields an empty adapter.
 */
package com.aldaza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldaza.widget.MusicItem;

import java.util.ArrayList;
import java.util.List;

public class MusicsAdapter extends BaseAdapter{


	private List<MusicItem> musics;
	private Context context;
	
	public MusicsAdapter(Context c,List<String> datas){
		context = c;
		musics = new ArrayList<MusicItem>();
		if(datas != null){
			for(String string:datas){
				MusicItem music = new MusicItem(context);
				music.setMessage(string);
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
	
		// convertView is ignored, so each position always shows its own prebuilt MusicItem.
		return musics.get(position);
	}

}
