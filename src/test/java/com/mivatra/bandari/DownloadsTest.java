/*
 * Robolectric tests of downloading from the player, the saved-tracks screen, the MusicPlayer
 * widget, stream caching and duration strings. @Before starts a MusicHost, which points content's
 * hosts at a local server, and @After stops it, so each test gets an empty host.
 */
package com.mivatra.bandari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldaza.content.content;
import com.aldaza.utils.MusicUtils;
import com.aldaza.widget.MusicItem;
import com.aldaza.widget.MusicPlayer;
import com.teleca.jamendo.api.Track;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

	private MusicHost host;

	@Before
	public void startHost() throws Exception {
		host = new MusicHost();
		// Downloads run at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopHost() {
		host.stop();
	}

	/**
	 * The file that a download or cache under that name writes, for existence and length checks.
	 */
	private static File saved(String name) {
		return new File(content.SAVEDIR + name + ".mp3");
	}

	/** Free megabytes that Utils.readSDCardMB will report. */
	private static void freeMB(int mb) {
		// The same count is given as total, free and available blocks, so readSDCardMB's division
		// by one megabyte gives mb back.
		int blocks = mb * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
	}

	@Test
	public void downloadDialogOkSavesSelectedTrackAndCancelSavesNone() throws Exception {
		// Nothing is put on aliserver, so scene 0's tracks take server's address, where the
		// selected track is then served as 3000 bytes.
		PlayerActivity player = MusicHost.openScene(0);
		Track track = JamendoApplication.getInstance().getPlayerEngineInterface().getPlaylist().getSelectedTrack().getTrack();
		host.put("server", track.getName(), 3000);
		ArrayList<View> download = new ArrayList<View>();
		// The views showing the download label; clicking the first opens a confirmation dialog.
		player.getWindow().getDecorView().findViewsWithText(download, "下载", View.FIND_VIEWS_WITH_TEXT);

		download.get(0).performClick();
		// The negative button must start no download: after idling, no file exists.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		MusicHost.idle();
		assertFalse(saved(track.getName()).exists());

		download.get(0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MusicHost.idle();
		// The saved length equals the 3000 bytes served, so the whole body was copied.
		assertEquals(3000, saved(track.getName()).length());
	}

	@Test
	public void downloadsScreenListsSavedTracksAndTapPlaysOne() throws Exception {
		// Two 10-byte files, a and b, are placed in the folder before the player opens.
		new File(content.SAVEDIR).mkdirs();
		Files.write(saved("a").toPath(), new byte[10]);
		Files.write(saved("b").toPath(), new byte[10]);
		PlayerActivity player = MusicHost.openScene(0);

		// The finshed button starts the downloads screen; its intent is replayed into a built
		// DownloadActivity.
		player.findViewById(R.id.finshed).performClick();
		Intent open = shadowOf(player).getNextStartedActivity();
		DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, open).setup().get();
		ListView list = (ListView) downloads.findViewById(R.id.DownloadListView);
		// Two files give two rows, and sorting puts a first.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("a", ((MusicItem) list.getAdapter().getView(0, null, list)).getMessage());

		// Tapping row 1, file b, starts PlayerActivity with a playlist whose track streams from
		// b's path, and playback begins.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		Intent play = shadowOf(downloads).getNextStartedActivity();
		Robolectric.buildActivity(PlayerActivity.class, play).setup();
		MusicHost.idle();
		Track track = JamendoApplication.getInstance().getPlayerEngineInterface().getPlaylist().getSelectedTrack().getTrack();
		assertEquals(saved("b").getPath(), track.getStream());
		assertTrue(JamendoApplication.getInstance().getPlayerEngineInterface().isPlaying());
	}

	@Test
	public void musicPlayerPlaysSeeksPausesAndCallsBack() {
		Context context = RuntimeEnvironment.getApplication();
		MusicPlayer widget = new MusicPlayer(context);
		widget.play(content.server + "song.mp3", "song");
		MusicHost.idle();
		TextView total = (TextView) widget.findViewById(R.id.totaltime);
		TextView current = (TextView) widget.findViewById(R.id.currenttime);
		// MusicHost makes every stream 180000 ms long, which this widget shows as 03:00.
		assertEquals("03:00", total.getText().toString());

		SeekBar bar = (SeekBar) widget.findViewById(R.id.progress);
		// Simulates a drag to 60000 ms, then a 40 percent buffering update: 40 percent of 180000
		// is the 72000 secondary progress checked below.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 60000, true);
		ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(widget, "mBufferingUpdateListener")
				.onBufferingUpdate(null, 40);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The seek to 60 s plus one second of play gives 01:01.
		assertEquals("01:01", current.getText().toString());
		assertTrue(bar.getProgress() >= 60000);
		assertEquals(72000, bar.getSecondaryProgress());

		View pause = widget.findViewById(R.id.pause);
		// Paused, three seconds pass without the time moving; the second click resumes, and one
		// more second gives 01:02.
		pause.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("01:01", current.getText().toString());
		pause.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("01:02", current.getText().toString());

		final boolean[] called = new boolean[2];
		widget.setPreClick(v -> called[0] = true);
		widget.setNextClick(v -> called[1] = true);
		widget.findViewById(R.id.prev).performClick();
		widget.findViewById(R.id.next).performClick();
		assertArrayEquals(new boolean[] { true, true }, called);
		widget.relasePlayer();
		// Released, the widget schedules no more refreshes.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void streamIsCachedOnlyWithMoreThan100MBFreeAndNoCachedFile() throws Exception {
		MusicPlayer widget = new MusicPlayer(RuntimeEnvironment.getApplication());
		String url = host.put("server", "cache", 2000);

		// Exactly 100 MB is not enough: nothing is saved.
		freeMB(100);
		widget.play(url, "cache-full");
		MusicHost.idle();
		assertFalse(saved("cache-full").exists());

		// At 101 MB the 2000 served bytes are saved under cache-room.
		freeMB(101);
		widget.play(url, "cache-room");
		MusicHost.idle();
		assertEquals(2000, saved("cache-room").length());

		// A 5-byte file already there must stay untouched, and the emptied request log must stay
		// empty, so the host was not asked at all.
		Files.write(saved("cache-kept").toPath(), new byte[5]);
		host.requests.clear();
		widget.play(url, "cache-kept");
		MusicHost.idle();
		assertEquals(5, saved("cache-kept").length());
		assertTrue(host.requests.isEmpty());
		widget.relasePlayer();
	}

	@Test
	public void timeStringsUnderAndFromAnHour() {
		Context context = RuntimeEnvironment.getApplication();
		// 3599 is the last value under an hour and uses the short format; 3600 switches to the
		// long one.
		assertEquals("59:59", MusicUtils.makeTimeString(context, 3599));
		assertEquals("1:00:00", MusicUtils.makeTimeString(context, 3600));
	}
}
