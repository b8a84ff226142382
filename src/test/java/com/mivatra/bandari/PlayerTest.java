/*
 * Robolectric tests of the player screen and the shared engine against a fresh MusicHost: which
 * host a scene's tracks come from, the controls and screen updates, stream errors, sharing, going
 * home and an empty playlist. Expected addresses are built as the app builds them: host base,
 * lowercase MD5 of the name, .mp3.
 */
package com.mivatra.bandari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldaza.content.content;
import com.aldaza.utils.Messages;
import com.aldaza.utils.Utils;
import com.teleca.jamendo.api.Playlist;
import com.teleca.jamendo.api.PlaylistEntry;
import com.teleca.jamendo.media.PlayerEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	private MusicHost host;

	@Before
	public void startHost() throws Exception {
		host = new MusicHost();
	}

	@After
	public void stopHost() {
		host.stop();
	}

	private static PlayerEngine engine() {
		// The application's one engine, which every screen shares, so playback state is read from
		// it.
		return JamendoApplication.getInstance().getPlayerEngineInterface();
	}

	private static String stream(String base, String name) {
		return base + Utils.getMD5Str(name).toLowerCase() + ".mp3";
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		// Idling after the click lets posted engine and screen work run before the asserts.
		MusicHost.idle();
	}

	private static int iconOf(PlayerActivity player) {
		// The resource that the pause button's image was made from tells the play icon from the
		// pause icon.
		return shadowOf(((ImageButton) player.findViewById(R.id.pause)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void sceneTapPlaysItsTracksFromAliserverWhenItHoldsTheFirst() {
		List<String> names = Messages.getMusics(1);
		// 1001 bytes, one more than the 1000 that the next test shows to be too few, so aliserver
		// is chosen.
		host.put("aliserver", names.get(0), 1001);
		// The host answers only after the tap has returned: a probe that held up the main thread
		// would find it shut and fall back to server.
		host.gate = new CountDownLatch(1);
		MainUI main = MusicHost.tapScene(0);
		host.gate.countDown();

		PlayerActivity player = MusicHost.openPlayer(main);

		PlaylistEntry[] entries = engine().getPlaylist().getAllTracks();
		// Every track of the scene, not only the first one probed, takes aliserver's address.
		assertEquals(names.size(), entries.length);
		for (int i = 0; i < entries.length; i++) {
			assertEquals(stream(content.aliserver, names.get(i)), entries[i].getTrack().getStream());
		}
		assertEquals(names.size(), ((ListView) player.findViewById(R.id.musics)).getAdapter().getCount());
		assertTrue(engine().isPlaying());
		// Playback starts on the first entry.
		assertEquals(0, engine().getPlaylist().getSelectedIndex());
	}

	@Test
	public void sceneTapUsesServerWhenAliserverHoldsNoMoreThan1000Bytes() {
		// Grid position 9 holds scene 11.
		List<String> names = Messages.getMusics(11);
		// Exactly 1000 bytes is too few, so the selected track streams from server.
		host.put("aliserver", names.get(0), 1000);

		MusicHost.openScene(9);

		assertEquals(stream(content.server, names.get(0)), engine().getPlaylist().getSelectedTrack().getTrack().getStream());
		assertEquals(names.size(), engine().getPlaylist().getAllTracks().length);
	}

	@Test
	public void controlsMoveEngineAndEngineUpdatesScreen() {
		PlayerActivity player = MusicHost.openScene(0);
		View screen = player.getWindow().getDecorView();
		ProgressBar bar = (ProgressBar) player.findViewById(R.id.progress);

		// Prepared: the player's 180000 ms replace the fixed duration.
		assertEquals("3:00", ((TextView) player.findViewById(R.id.totaltime)).getText().toString());
		// The bar counts seconds: 180000 ms gives a max of 180, and two seconds of play give
		// progress 2.
		assertEquals(180, bar.getMax());
		// While playing, the button shows the pause icon.
		assertEquals(android.R.drawable.ic_media_pause, iconOf(player));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("0:02", ((TextView) player.findViewById(R.id.currenttime)).getText().toString());
		assertEquals(2, bar.getProgress());
		((MediaPlayer.OnBufferingUpdateListener) engine()).onBufferingUpdate(null, 40);
		// A 40 percent buffering update on a max of 180 gives 72.
		assertEquals(72, bar.getSecondaryProgress());

		// next and prev move the selected index by one and keep playing.
		click(screen, R.id.next);
		assertEquals(1, engine().getPlaylist().getSelectedIndex());
		assertTrue(engine().isPlaying());
		click(screen, R.id.prev);
		assertEquals(0, engine().getPlaylist().getSelectedIndex());

		ListView list = (ListView) player.findViewById(R.id.musics);
		// Tapping row 3 selects entry 3 and plays it.
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 0);
		MusicHost.idle();
		assertEquals(3, engine().getPlaylist().getSelectedIndex());
		assertTrue(engine().isPlaying());

		// One button toggles: pause shows the play icon, and a second click resumes and restores
		// the pause icon.
		click(screen, R.id.pause);
		assertFalse(engine().isPlaying());
		assertEquals(android.R.drawable.ic_media_play, iconOf(player));
		click(screen, R.id.pause);
		assertTrue(engine().isPlaying());
		assertEquals(android.R.drawable.ic_media_pause, iconOf(player));
	}

	@Test
	public void streamErrorShowsToast() {
		// Every stream now reports an error 500 ms into playback, which the second of idling below
		// reaches.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			MediaInfo info = new MediaInfo(180000, 0);
			info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			return info;
		});
		MusicHost.openScene(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// The failure text is shown as a toast, and the engine has stopped.
		assertEquals("播放音乐失败", ShadowToast.getTextOfLatestToast());
		assertFalse(engine().isPlaying());
	}

	@Test
	public void shareSendsSelectedTrackAndHomeReturnsToMainScreen() {
		PlayerActivity player = MusicHost.openScene(0);
		PlaylistEntry entry = engine().getPlaylist().getSelectedTrack();
		ArrayList<View> share = new ArrayList<View>();
		player.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
		share.get(0).performClick();

		Intent chooser = shadowOf(player).getNextStartedActivity();
		// Share opens a chooser wrapping a send intent whose text carries the selected track's
		// name and URL.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(entry.getTrack().getName()));
		assertTrue(text.contains(entry.getTrack().getUrl()));

		click(player.getWindow().getDecorView(), R.id.home);
		Intent home = shadowOf(player).getNextStartedActivity();
		assertEquals(MainUI.class.getName(), home.getComponent().getClassName());
		// Home starts MainUI with CLEAR_TOP, so the activities above an existing main screen are
		// closed.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void emptyPlaylistClosesScreenAndSharesNothing() {
		// An empty Playlist in the playlist extra makes the screen finish during creation, and
		// sharing then starts nothing.
		Intent intent = new Intent().putExtra("playlist", new Playlist());
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();

		assertTrue(player.isFinishing());
		player.shareOnClick(null);
		assertNull(shadowOf(player).getNextStartedActivity());
	}
}
