/*
 * A local HTTP server for the tests, plus helpers that drive the main screen into the player. The
 * constructor binds a free port, points content.server and content.aliserver at it, and gives
 * every Robolectric MediaPlayer source a length of 180000 ms; put serves a body at the MD5 path
 * the app requests. stop must run after each test to free the port.
 */
package com.mivatra.bandari;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.aldaza.content.content;
import com.aldaza.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * The music host inside a test: both of content's hosts on 127.0.0.1, serving the tracks put
 * here; every stream plays for three minutes on Robolectric's MediaPlayer.
 */
class MusicHost {

	/**
	 * Every request's path in arrival order, logged before the gate is awaited; written on server
	 * threads and read by tests.
	 */
	final List<String> requests = new CopyOnWriteArrayList<String>();
	/** When set, every answer waits for it to open, and is "not found" after three seconds shut. */
	volatile CountDownLatch gate;
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final HttpServer server;
	private final String base;

	MusicHost() throws IOException {
		// Port 0 lets the system pick a free port; base records the one chosen.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(path);
			// A path never put gives null, answered as 404 just like a shut gate.
			byte[] body = opened() ? files.get(path) : null;
			if (body == null) {
				// A length of -1 sends the headers with no body.
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		content.server = base + "/server/";
		content.aliserver = base + "/aliserver/";
		// MediaInfo(180000, 0): 180000 ms long, prepared with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(180000, 0));
	}

	/** Serves size bytes as the named track on host "server" or "aliserver"; returns its address. */
	String put(String host, String name, int size) {
		// For example, put("aliserver", name, 1001) serves 1001 zero bytes at /aliserver/ plus the
		// name's MD5 plus .mp3.
		String path = "/" + host + "/" + Utils.getMD5Str(name).toLowerCase() + ".mp3";
		files.put(path, new byte[size]);
		return base + path;
	}

	private boolean opened() {
		try {
			// No gate means open; an interrupt while waiting counts as shut.
			return gate == null || gate.await(3, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			return false;
		}
	}

	void stop() {
		server.stop(0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the main screen's scene button at position. */
	static MainUI tapScene(int position) {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		return main;
	}

	/** Opens the player that main starts once the host has answered, waiting up to ten seconds. */
	static PlayerActivity openPlayer(MainUI main) {
		Intent intent = null;
		// Polls every 10 ms, up to 1000 times, idling the main looper each time, because the
		// player is started only once the host has answered.
		for (int i = 0; intent == null && i < 1000; i++) {
			LockSupport.parkNanos(10000000L);
			idle();
			intent = shadowOf(main).getNextStartedActivity();
		}
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		idle();
		return player;
	}

	static PlayerActivity openScene(int position) {
		return openPlayer(tapScene(position));
	}
}
