/*
 * Supplies an AdapterView with thirteen prebuilt image buttons, each tagged with a numeric type,
 * and handles their clicks. A click looks up the track names for the button's type, turns each
 * name into a stream URL on a background thread, and hands the resulting Playlist to
 * PlayerActivity as an extra. The host for every URL is chosen once per click by probing the first
 * track on the alternate server.
 */
package com.aldaza.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.aldaza.content.content;
import com.aldaza.utils.Messages;
import com.aldaza.utils.Utils;
import com.aldaza.widget.TypeButton;
import com.mivatra.bandari.JamendoApplication;
import com.mivatra.bandari.PlayerActivity;
import com.mivatra.bandari.R;
import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.PlaylistEntry;
import com.teleca.jamendo.api.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ButtonsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	/**
	 * Host activity, used as the Context for the buttons and animations, to start PlayerActivity,
	 * and to get back onto the UI thread.
	 */
	Activity curactivity;
	/**
	 * Buttons in display order; getView hands them out by position, so the type in each slot is
	 * fixed here.
	 */
	List<TypeButton> bts;
	public ButtonsAdapter(Activity activity){
		this.curactivity = activity;
		bts = new ArrayList<TypeButton>();
		
		TypeButton gg = new TypeButton(curactivity);
		gg.setImageResource(R.drawable.v1);
		gg.setType(1);
		bts.add(gg);
		
		TypeButton lx = new TypeButton(curactivity);
		lx.setImageResource(R.drawable.v2);
		lx.setType(2);
		bts.add(lx);
		
		TypeButton dm = new TypeButton(curactivity);
		dm.setImageResource(R.drawable.v3);
		dm.setType(3);
		bts.add(dm);
		
		TypeButton dj = new TypeButton(curactivity);
		dj.setImageResource(R.drawable.v4);
		dj.setType(4);
		bts.add(dj);
		
		TypeButton ys = new TypeButton(curactivity);
		ys.setImageResource(R.drawable.v5);
		ys.setType(5);
		bts.add(ys);
		
		TypeButton wy = new TypeButton(curactivity);
		wy.setImageResource(R.drawable.v6);
		wy.setType(6);
		bts.add(wy);
		
		TypeButton temp = new TypeButton(curactivity);
		temp.setImageResource(R.drawable.v7);
		temp.setType(7);
		bts.add(temp);
		
		TypeButton temp1 = new TypeButton(curactivity);
		temp1.setImageResource(R.drawable.v8);
		temp1.setType(8);
		bts.add(temp1);
		
		TypeButton temp2 = new TypeButton(curactivity);
		temp2.setImageResource(R.drawable.v9);
		temp2.setType(9);
		bts.add(temp2);
		
		// Drawable v11 with type 11 is added before v10 with type 10, so the tenth slot is type 11
		// and the eleventh is type 10.
		TypeButton temp3 = new TypeButton(curactivity);
		temp3.setImageResource(R.drawable.v11);
		temp3.setType(11);
		bts.add(temp3);
		
		TypeButton temp4 = new TypeButton(curactivity);
		temp4.setImageResource(R.drawable.v10);
		temp4.setType(10);
		bts.add(temp4);
		
		TypeButton temp5 = new TypeButton(curactivity);
		temp5.setImageResource(R.drawable.v12);
		temp5.setType(12);
		bts.add(temp5);
		
		TypeButton temp6 = new TypeButton(curactivity);
		temp6.setImageResource(R.drawable.v13);
		temp6.setType(13);
		bts.add(temp6);
		
		Random r = new Random();
		// nextInt(5) yields 0 to 4, so only one of the first five buttons (types 1 to 5) gets the
		// show animation.
		int ss = r.nextInt(5);
		
		TypeButton bt = bts.get(ss);
		Animation showAnimation = AnimationUtils.loadAnimation(curactivity,
				R.anim.showanimation);
		bt.setAnimation(showAnimation);
	}
	
	
	@Override
	public int getCount() {
		return bts.size();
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
		// Returns the prebuilt button and ignores convertView, so each position always gets the
		// same View instance.
		return bts.get(position);
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The clicked view is the one getView returned, so the cast holds for views from this
		// adapter.
		TypeButton bt = (TypeButton)view;
		
		Animation showAnimation = AnimationUtils.loadAnimation(curactivity,
				R.anim.showanimationitem);
		view.setAnimation(showAnimation);
		int type = bt.getType();
		// Track names for this type; the probe below reads the first one, so the list needs at
		// least one entry.
		List<String> musics = Messages.getMusics(type);
		
		
		view.startAnimation(showAnimation);
		
		Intent i = new Intent(curactivity, PlayerActivity.class);
		JamendoApplication
				.getInstance().getPlayerEngineInterface().isPlaying();
		// The host probe is a network call, which must not hold up the main thread: the playlist is
		// built on a thread of its own, and the player starts on the main thread once it is ready.
		new Thread() {
			public void run() {
				Playlist playlist = new Playlist();
				
				// Probe the first track on the alternate server to choose the host
				String uri = content.aliserver+Utils.getMD5Str(musics.get(0)).toLowerCase()+".mp3";
				String path = content.server;
				// If Utils.getLength gives more than 1000 for the probe URI on the alternate
				// server, every track uses that server; otherwise all tracks use content.server.
				if (Utils.getLength(uri) > 1000){
					path = content.aliserver;
					Log.d("ali", "选择阿里服务器");
				}else{
					Log.d("ali", "选择示例服务器");
				}
				
				for(String p:musics){
					// Each URL is the chosen host, then the lowercase MD5 of the track name, then
					// .mp3, so a name maps to its file by hash alone.
					uri = path+Utils.getMD5Str(p).toLowerCase()+".mp3";
					PlaylistEntry entry = new PlaylistEntry();
					Track track = new Track();
					track.setStream(uri);
					track.setUrl(uri);
					track.setName(p);
					track.setDuration(30);
					entry.setTrack(track);
					playlist.addPlaylistEntry(entry);
				}
				i.putExtra("playlist", playlist);
				// startActivity runs on the UI thread, and only after the playlist has been fully
				// built and attached to the intent.
				curactivity.runOnUiThread(new Runnable() {
					public void run() {
						curactivity.startActivity(i);
					}
				});
			}
		}.start();
	}

}
