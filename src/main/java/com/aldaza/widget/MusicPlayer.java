/*
 * A compound view that streams one audio track through a MediaPlayer, shows elapsed and total time
 * on a seek bar, and passes prev/next button clicks on to listeners the owner sets. play()
 * releases any earlier player, builds a new one and prepares it asynchronously. Once prepared, the
 * listener sets the bar's range to the track length, starts playback and starts a Handler loop
 * that refreshes the bar and time labels every second. The listener may also queue a background
 * download to a local file, and a static set of names shared by all instances keeps a name from
 * being queued twice. Pausing, seeking and the refresh loop act only while a player exists, and
 * relasePlayer ends both the loop and the player.
 */
package com.aldaza.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldaza.content.content;
import com.aldaza.task.DownloadFileTask;
import com.aldaza.utils.MusicUtils;
import com.aldaza.utils.Utils;
import com.mivatra.bandari.R;

import java.io.File;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MusicPlayer extends LinearLayout {
	private MediaPlayer myMediaPlayer;
	private Handler myHandler;
	private Uri uri;

	private ProgressBar progress;

	private ImageButton next;
	private ImageButton prev;

	private TextView currenttime;
	private TextView totaltime;
	/**
	 * Does nothing; play() turns looping on, so a finished track starts again.
	 */
	private MediaPlayer.OnCompletionListener mediaCompletionListner = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {

		}
	};
	/**
	 * 文件地址
	 */
	private String fileurl;
	/**
	 * 缓存文件名字
	 */
	private String name;
	private int curPosition;
	ImageButton mPauseButton;

	private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {

			// The bar's range becomes the duration in milliseconds, so bar values, seekTo
			// positions and getCurrentPosition share one unit: a three-minute track gives a max of
			// 180000.
			progress.setMax(myMediaPlayer.getDuration());
			// Message 1 re-posts itself in the handler, so this single send starts the
			// once-per-second refresh.
			myHandler.sendEmptyMessage(1);

			myMediaPlayer.start();
			setPauseButtonImage();

			// The label gets whole seconds here, and setProgress rewrites it with its own
			// formatting on each tick.
			totaltime.setText(MusicUtils.makeTimeString(getContext(),myMediaPlayer.getDuration()/1000));
			downfile();
		}
		
		private void downfile() {
			String files=content.SAVEDIR+name+".mp3";
			File file=new File(files);
			// Queues a download only when no cached file exists at SAVEDIR plus name plus ".mp3",
			// Utils.readSDCardMB() reports more than 100, and the name isn't already in the static
			// set.
			if(!file.exists()&&Utils.readSDCardMB()>100&&!dwonFiles.contains(name)){
				// Nothing in this class removes a name, so each name is queued at most once for as
				// long as the set lives.
				dwonFiles.add(name);
				new DownloadFileTask(getContext()).execute(fileurl,name);
			}
		}
	};

	/**
	 * 缓冲进度
	 */
	private int mCurrentBufferPercentage = 0;
	/**
	 * 正在下载mp3文件
	 */
	private static Set<String> dwonFiles=new HashSet<String>();
	/**
	 * 缓冲更新
	 */
	private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			// Holds 0 to 100, and setProgress scales it to the bar's range.
			mCurrentBufferPercentage = percent;
		}
	};

	/**
	 * 拖动监听
	 */
	private SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		public void onStopTrackingTouch(SeekBar bar) {

		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress,
				boolean fromuser) {
			// The refresh loop's own setProgress calls also reach this listener, and this check
			// keeps them from seeking the player.
			if (!fromuser) {
				return;
			}
			myMediaPlayer.seekTo(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
		}
	};

	public MusicPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_common_play,
				this);
		// bindViews must run first, because bindevents attaches listeners to the buttons it finds.
		bindViews();
		init();
		bindevents();
	}

	public MusicPlayer(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_common_play,
				this);
		bindViews();
		init();
		bindevents();
	}

	private void bindViews() {
		progress=(SeekBar) findViewById(R.id.progress);
		if(progress!=null){
			if (progress instanceof SeekBar) {
				SeekBar	seeker = (SeekBar) progress;
				seeker.setOnSeekBarChangeListener(seekbarChangeListener);
			}
			// This is only a starting range; the prepared listener replaces it with the track
			// duration.
			progress.setMax(1000);
		}
		currenttime=(TextView) findViewById(R.id.currenttime);
		totaltime=(TextView) findViewById(R.id.totaltime);
		mPauseButton=(ImageButton) findViewById(R.id.pause);
		prev=(ImageButton) findViewById(R.id.prev);
		next=(ImageButton) findViewById(R.id.next);
	}

	/**
	 * 释放Player
	 */
	public void relasePlayer() {
		if (myMediaPlayer != null) {
			// The field is set to null afterwards, so repeated calls do nothing and the other
			// methods see no player. The once-per-second refresh stops with it; the next prepared
			// track starts it again.
			myHandler.removeMessages(1);
			try {
				myMediaPlayer.stop();
			} catch (IllegalStateException e) {
				// A player whose data source never loaded can't be stopped; it is released all
				// the same.
			}
			myMediaPlayer.release();
			myMediaPlayer = null;
		}
	}
	private void setPauseButtonImage() {
		try {
			// Any exception is swallowed and leaves the icon as it was.
			if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
				mPauseButton.setImageResource(android.R.drawable.ic_media_pause);
			} else {
				mPauseButton.setImageResource(android.R.drawable.ic_media_play);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * A worked example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05".
	 * 65000 ms has no hours and shows as "01:05".
	 */
	private String stringForTime(int timeMs) {
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		StringBuilder mFormatBuilder = new StringBuilder();
		Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
		mFormatBuilder.setLength(0);
		return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes,
				seconds).toString() : mFormatter.format("%02d:%02d", minutes,
						seconds).toString();
	}

	/**
	 * 显示播放时间
	 */
	private int setProgress() {
		if (myMediaPlayer == null) {
			return 0;
		}
		int position = myMediaPlayer.getCurrentPosition();
		int duration = myMediaPlayer.getDuration();
		if (progress != null) {
			// Until a positive duration is known, the bar's position is left unchanged.
			if (duration > 0) {
				progress.setProgress(position);
			}
			// The buffered share of the bar's max, which is the duration in milliseconds once
			// prepared.
			progress.setSecondaryProgress(mCurrentBufferPercentage * progress.getMax() / 100);
		}

		if (totaltime != null)
			totaltime.setText(stringForTime(duration));
		if (currenttime != null)
			currenttime.setText(stringForTime(position));
		// While paused, each tick flips the label's visibility, so the elapsed time blinks once
		// per second.
		if (myMediaPlayer.isPlaying()) {
			currenttime.setVisibility(View.VISIBLE);
		} else {
			int vis = currenttime.getVisibility();
			currenttime
			.setVisibility((vis == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
		}
		return position;
	}

	/**
	 * The path is both the stream source and the download URL, and the name becomes the cache file
	 * name. Any setup failure becomes a RuntimeException.
	 */
	public void play(String path,String name) {
		try {
			uri=Uri.parse(path);		
			this.name=name;
			this.fileurl=path;
			// Releasing first stops the old track and clears its pending refresh messages before
			// the field is replaced.
			relasePlayer();
			myMediaPlayer = new MediaPlayer();
			myMediaPlayer.setOnPreparedListener(mediaPreparedListener);
			myMediaPlayer.setOnCompletionListener(mediaCompletionListner);
			myMediaPlayer.setDataSource(getContext(),uri);
			myMediaPlayer.setLooping(true);
			myMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			// 设置缓冲
			myMediaPlayer.prepareAsync();
		} catch (Exception e) {
			throw new RuntimeException("缓冲失败");
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, so its
	 * messages run on that thread.
	 */
	public void init() {
		myHandler = new Handler() {
			private void countTime() {
				if (myMediaPlayer != null) {
					if (myMediaPlayer.getCurrentPosition() != 0)
						curPosition = myMediaPlayer.getCurrentPosition();
					currenttime.setText(MusicUtils.makeTimeString(getContext(),curPosition/1000));
					if (myMediaPlayer.isPlaying()) {
						currenttime.setVisibility(View.VISIBLE);
					} else {
						int vis = currenttime.getVisibility();
						currenttime.setVisibility((vis == View.INVISIBLE) ? View.VISIBLE: View.INVISIBLE);
					}
				}
			}

			@Override
			public void handleMessage(Message msg) {
				// Only what == 1 is handled, and any other message is ignored.
				switch (msg.what) {
				case 1:
					setProgress();
					// Re-posts itself, so once started this keeps ticking every 1000 ms until the player
					// is released.
					myHandler.sendEmptyMessageDelayed(1, 1000);
					break;
				}
			}
		};
	}
	/**
	 * The prev and next buttons forward their clicks here, and a null listener means the click
	 * does nothing.
	 */
	private View.OnClickListener preClick;

	public View.OnClickListener getPreClick() {
		return preClick;
	}

	public void setPreClick(View.OnClickListener preClick) {
		this.preClick = preClick;
	}

	public View.OnClickListener getNextClick() {
		return nextClick;
	}

	public void setNextClick(View.OnClickListener nextClick) {
		this.nextClick = nextClick;
	}
	private View.OnClickListener nextClick;



	private void bindevents() {
		prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(preClick!=null){
					preClick.onClick(v);
				}
			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(nextClick!=null){
					nextClick.onClick(v);
				}
			}
		});
		mPauseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doPauseResume();
			}
		});
	}



	/**
	 * Switches between pause and play and updates the icon to match. It does nothing without a
	 * player and swallows any exception from a player in a bad state.
	 */
	private void doPauseResume() {
		try {
			if (myMediaPlayer != null) {
				if (myMediaPlayer.isPlaying()) {
					myMediaPlayer.pause();
				} else {
					myMediaPlayer.start();
				}
				setPauseButtonImage();
			}
		} catch (Exception ex) {
		}
	}

}
