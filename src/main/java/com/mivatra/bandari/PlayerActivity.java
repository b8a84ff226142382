/*
 * Shows a playlist and drives a shared player engine that it fetches from the application
 * singleton. onCreate binds the views and buttons and registers a listener with the application,
 * so engine callbacks update the progress bar, the time labels and the play/pause icon. It then
 * takes a playlist from the launching intent. updatePlayList falls back to the engine's current
 * playlist and passes the result to loadPlaylist, which opens and starts it only when it differs
 * from the engine's. It then fills the list, where tapping a row skips to that position. The
 * listener is set in onCreate and onResume and cleared in onPause.
 */
package com.mivatra.bandari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldaza.adapter.PlayListAdapter;
import com.teleca.jamendo.api.Album;
import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.PlaylistEntry;
import com.teleca.jamendo.api.PlaylistRemote;
import com.teleca.jamendo.media.PlayerEngine;
import com.teleca.jamendo.media.PlayerEngineListener;
import com.teleca.jamendo.util.Helper;

public class PlayerActivity extends Activity 
{
	private ListView musicsview;
	
	private ProgressBar mProgressBar;
	
	
	TextView totaltime;
	TextView currenttime;
	
	private ImageButton mPlayImageButton;
	
	private ImageButton mNextImageButton;
	
	private ImageButton mPrevImageButton;
	
	private ImageButton finshed;
	
	private ImageButton home;
	
	private Playlist mPlaylist;
	
	/**
	 * Looked up on every call instead of cached, so each handler reaches whatever engine the
	 * application holds at that moment.
	 */
	private PlayerEngine getPlayerEngine() 
	{
		return JamendoApplication.getInstance().getPlayerEngineInterface();
	}
	
	private View.OnClickListener mCoverOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (mPlayImageButton.getVisibility() == View.GONE) {
				setMediaVisible();
				setFadeInAnimation();
			} 
		}
	};
	
	/**
	 * Only toggles engine state; the button icon changes later, in the onTrackStart and
	 * onTrackPause callbacks.
	 */
	private View.OnClickListener mPlayOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (getPlayerEngine().isPlaying()) {
				getPlayerEngine().pause();
			} else {
				getPlayerEngine().play();
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private View.OnClickListener mStopOnClickListener = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			getPlayerEngine().stop();
		}
	};
	
	private View.OnClickListener mShuffleOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch(getPlayerEngine().getPlaybackMode()) {
				case NORMAL:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.SHUFFLE);
					break;
				case SHUFFLE:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.NORMAL);
					break;
				case REPEAT:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.SHUFFLE_AND_REPEAT);
					break;
				case SHUFFLE_AND_REPEAT:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.REPEAT);
					break;
			}
		}
	};
	
	private View.OnClickListener mRepeatOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch(getPlayerEngine().getPlaybackMode()) {
				case NORMAL:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.REPEAT);
					break;
				case SHUFFLE:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.SHUFFLE_AND_REPEAT);
					break;
				case REPEAT:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.NORMAL);
					break;
				case SHUFFLE_AND_REPEAT:
					getPlayerEngine().setPlaybackMode(Playlist.PlaylistPlaybackMode.SHUFFLE);
					break;
			}
		}
	};
	
	/**
	 * Progress is kept in whole seconds, so the bar's max, its progress and its buffering value
	 * all share one scale.
	 */
	private PlayerEngineListener mPlayerEngineListener = new PlayerEngineListener() {
		public void onTrackChanged(PlaylistEntry playlistEntry) {
			
			mProgressBar.setProgress(0);
			// The duration is divided by 1000 and so is treated as milliseconds; for example,
			// 215000 gives a max of 215 and a total time label built from 215 seconds.
			int lenth = playlistEntry.getTrack().getDuration();
			
			System.out.println("<<<<<>>>>>"+lenth/1000);
			mProgressBar.setMax(lenth/1000);
			
			totaltime.setText(Helper.secondsToString(lenth/1000));
			
			if(getPlayerEngine() != null) 
			{
				if(getPlayerEngine().isPlaying()) 
				{
					mPlayImageButton.setImageResource(android.R.drawable.ic_media_pause);
				} 
				else 
				{
					mPlayImageButton.setImageResource(android.R.drawable.ic_media_play);
				}
			}
		}
		
		public void onTrackProgress(int seconds) {
			mProgressBar.setProgress(seconds);
			currenttime.setText(Helper.secondsToString(seconds));
		}
				
		public void onTrackBuffering(int percent) {
			// The float cast comes before the division because integer division would give 0 for
			// any percent under 100; for example, 40 percent of a max of 215 gives (int)86.0,
			// which is 86.
			int secondaryProgress = (int)(((float)percent/100)*mProgressBar.getMax());
			mProgressBar.setSecondaryProgress(secondaryProgress);
		}
		
		public void onTrackStop() {
			mPlayImageButton.setImageResource(android.R.drawable.ic_media_play);
		}
		
		public boolean onTrackStart() {
			mPlayImageButton.setImageResource(android.R.drawable.ic_media_pause);
			return true;
		}
		
		public void onTrackPause() {
			mPlayImageButton.setImageResource(android.R.drawable.ic_media_play);
		}
		
		public void onTrackStreamError() {
			Toast.makeText(PlayerActivity.this, "播放音乐失败", Toast.LENGTH_LONG).show();
		}
	};
	
	/**
	 * The playlist travels as a serializable extra under "playlist", which handleIntent reads
	 * back; CLEAR_TOP removes any activities above an existing instance of this screen in the
	 * task.
	 */
	public static void launch(Context c,Playlist playlist)
	{
		Intent intent = new Intent(c,PlayerActivity.class);
	
		intent.putExtra("playlist",playlist);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		c.startActivity(intent);
	}
	
	public static void launch(Activity c,PlaylistRemote playlistRemote)
	{
		Intent intent = new Intent(c,PlayerActivity.class);
	}
		
	public static void launch(Activity c,Album album) 
	{
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// handleIntent must run after musicsview is assigned, because updatePlayList sets the
		// list's adapter.
		setContentView(R.layout.serverplay);
			
		mProgressBar = (ProgressBar)findViewById(R.id.progress);

		currenttime = (TextView)this.findViewById(R.id.currenttime);
		
		totaltime = (TextView)this.findViewById(R.id.totaltime);
		
		mPlayImageButton = (ImageButton)findViewById(R.id.pause);
		mPlayImageButton.setOnClickListener(mPlayOnClickListener);
		
		mNextImageButton = (ImageButton)findViewById(R.id.next);
		musicsview = (ListView)findViewById(R.id.musics);
		mNextImageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getPlayerEngine().next();
			}
		});
		
		mPrevImageButton = (ImageButton)findViewById(R.id.prev);
		mPrevImageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getPlayerEngine().prev();
			}
		});

		
		Integer.parseInt(Build.VERSION.SDK);
		
		// Registered before handleIntent, so the playback that loadPlaylist may start already
		// reports to this screen.
		JamendoApplication.getInstance().setPlayerEngineListener(mPlayerEngineListener);
		
		handleIntent();
		
		finshed = (ImageButton)findViewById(R.id.finshed);
		finshed.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(PlayerActivity.this, DownloadActivity.class);
				startActivity(intent);
			}
		});
		
		home = (ImageButton)findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				
				Intent intent = new Intent(PlayerActivity.this,MainUI.class);
				// CLEAR_TOP returns to an existing MainUI in the task instead of stacking a new
				// one on top of this screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Needed again here because onPause clears the listener.
		JamendoApplication.getInstance().setPlayerEngineListener(mPlayerEngineListener);
		
		if(getPlayerEngine() != null) 
		{
			// With no playlist or no selected track there is nothing to show, so the screen closes
			// and the return skips the rest of resume.
			if(getPlayerEngine().getPlaylist() == null || getPlayerEngine().getPlaylist().getSelectedTrack() == null) 
			{
				finish();
				return;
			}
			// Calling the callback directly redraws the duration, the reset progress and the play
			// icon for the current track, since no callbacks arrived while the listener was
			// cleared.
			mPlayerEngineListener.onTrackChanged(getPlayerEngine().getPlaylist().getSelectedTrack());
		}
		
		if(getPlayerEngine().getPlaylist() != null)
		{
			switch(getPlayerEngine().getPlaylist().getPlaylistPlaybackMode()) 
			{
			case NORMAL:
				
				break;
			case SHUFFLE:
				
				break;
			case REPEAT:
				
				break;
			case SHUFFLE_AND_REPEAT:
				
				break;
			}
		}
		
		// Replaces the playlist from the intent with the engine's own, so loadPlaylist finds them
		// identical and neither reopens nor restarts playback.
		playlist = getPlayerEngine().getPlaylist();
		updatePlayList();
	}
	
	public void doCloseActivity() {
	
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		Log.i(JamendoApplication.TAG, "PlayerActivity.onPause");
		
		// Clearing it keeps engine callbacks from touching this screen's views while it is not in
		// the foreground.
		JamendoApplication.getInstance().setPlayerEngineListener(null);

	}
	
	

	private void setMediaVisible() {
		mPlayImageButton.setVisibility(View.VISIBLE);
		mNextImageButton.setVisibility(View.VISIBLE);
		mPrevImageButton.setVisibility(View.VISIBLE);
	}
	
	private void setMediaGone() {
		mPlayImageButton.setVisibility(View.GONE);
		mNextImageButton.setVisibility(View.GONE);
		mPrevImageButton.setVisibility(View.GONE);
	}
	
	private void setFadeOutAnimation() {
	}
	
	private void setFadeInAnimation() {
	}
	
	Playlist playlist = null;
	/**
	 * When the intent carries a data URI no playlist is read here; otherwise the "playlist" extra
	 * written by launch is used, and if it is null updatePlayList falls back to the engine.
	 */
	private void handleIntent() 
	{
		if(getIntent().getData() != null) 
		{
			getIntent().getBooleanExtra("handled", false);
		} 
		else 
		{
			 playlist = (Playlist) getIntent().getSerializableExtra("playlist");
			 updatePlayList();
		}
	}
	
	
	private void updatePlayList()
	{
		if(playlist == null)
		{
			playlist = getPlayerEngine().getPlaylist();
		}

		// A new adapter and item listener are built on every call; each row position is passed to
		// skipTo as an index into the engine's playlist.
		loadPlaylist(playlist);
		PlayListAdapter adapter = new PlayListAdapter(PlayerActivity.this, playlist);
		musicsview.setAdapter(adapter);
		musicsview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(
					AdapterView<?> parent, View view,
					int position, long id) 
			{
				getPlayerEngine().skipTo(position);
			}
		});
		
	}
	
	
	//****************************************************************************************/
	//  
	//
	//  Here begins the code for handling playlists
	//
	//
	//****************************************************************************************/

	private void loadPlaylist(Playlist playlist) {
		
		Log.i(JamendoApplication.TAG, "PlayerActivity.loadPlaylist");
		
		if (playlist != null)
		{ 
			// Set only for a non-null playlist, so shareOnClick keeps using the last playlist that
			// was loaded.
			mPlaylist = playlist;
			
			// Compares references, so the same instance keeps playing untouched, while a different
			// object is opened and started from its beginning.
			if (mPlaylist != getPlayerEngine().getPlaylist())
			{
				getPlayerEngine().openPlaylist(mPlaylist);
				getPlayerEngine().play();
			}	
		} 
		
	}

	
	//****************************************************************************************/
	//  
	//
	// Here begins the code for downloads
	//
	//
	//****************************************************************************************/
	public void downloadOnClick(View v)
	{
		
		AlertDialog alertDialog;
		
			// The positive button hands the engine's currently selected track to the application's
			// download manager; the negative button has a null listener and only dismisses the
			// dialog.
			alertDialog=new AlertDialog.Builder(PlayerActivity.this)
			.setTitle("下载")
			
			.setPositiveButton("确定",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				JamendoApplication.getInstance().getDownloadManager().download(getPlayerEngine().getPlaylist().getSelectedTrack());
			}
		}
			)
			.setNegativeButton("取消",null)
			.create();
		
			alertDialog.show();		
	}
	
	public void shareOnClick(View v)
	{
		// Reads the playlist stored by loadPlaylist rather than asking the engine, and does
		// nothing when no track is selected.
		if (mPlaylist != null && mPlaylist.getSelectedTrack() != null) 
		{
			PlaylistEntry entry = mPlaylist.getSelectedTrack();
			Helper.share(this, entry);
		}
	}
}
