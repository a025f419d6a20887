/*
 * Runs PacPlayer over its two back ends, SystemMediaPlayer on Robolectric's shadow MediaPlayer and
 * PlayerBridge, checking which listener events reach the caller and in what order. Events
 * registers one recorder for every listener and waits, driving the main looper, for a named event;
 * playerOn joins player and back end as init would, since init refuses here. Streams are
 * ShadowMediaPlayer media registered under the local playHLS address, and playback time moves only
 * when advance moves the looper clock.
 */
package pac.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PacPlayerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Every pac.player listener; records each event, or "other source" when not from the player. */
	static class Events implements OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener,
			OnErrorListener, OnInfoListener, OnKeyEnableListener, OnPreparedListener,
			OnSeekCompleteListener, OnVideoSizeChangedListener {
		/**
		 * Read by await on the test thread while callbacks may add to it, hence synchronized;
		 * LinkedHashSet keeps first-arrival order and holds each event once, so repeats vanish
		 * from the compared lists.
		 */
		final Set<String> seen = Collections.synchronizedSet(new LinkedHashSet<String>());
		final PacPlayer player;

		Events(PacPlayer player) {
			this.player = player;
			player.setOnBufferingUpdateListener(this);
			player.setOnCompletionListener(this);
			player.setOnDispStartListener(this);
			player.setOnErrorListener(this);
			player.setOnInfoListener(this);
			player.setOnKeyEnableListener(this);
			player.setOnPreparedListener(this);
			player.setOnSeekCompleteListener(this);
			player.setOnVideoSizeChangedListener(this);
		}

		/**
		 * Identity comparison: a back end that passed its own engine, or anything but this
		 * PacPlayer, would show in the expected lists.
		 */
		void add(PacPlayer mp, String event) { seen.add(mp == player ? event : "other source"); }
		public void onBufferingUpdate(PacPlayer mp, int percent) { add(mp, "buffering:" + percent); }
		public void onCompletion(PacPlayer mp) { add(mp, "completion"); }
		public void onDispStart(PacPlayer mp) { add(mp, "dispStart"); }
		public boolean onError(PacPlayer mp, int what, int extra) { add(mp, "error:" + what + "/" + extra); return false; }
		public boolean onInfo(PacPlayer mp, int what, int extra) { add(mp, "info:" + what); return false; }
		public void onKeyEnable(PacPlayer mp) { add(mp, "keyEnable"); }
		public void onKeyDisable(PacPlayer mp) { add(mp, "keyDisable"); }
		public void onPrepared(PacPlayer mp) { add(mp, "prepared"); }
		public void onSeekComplete(PacPlayer mp) { add(mp, "seekComplete"); }
		public void onVideoSizeChanged(PacPlayer mp, int w, int h) { add(mp, "size:" + w + "x" + h); }

		void await(String event) throws InterruptedException {
			// Up to 500 rounds of 20 ms, about ten seconds, idling the main looper each round so
			// posted callbacks run.
			for (int i = 0; i < 500 && !seen.contains(event); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertTrue(event + " in " + seen, seen.contains(event));
		}
	}

	private static void advance(long ms) {
		// Moves the main looper's clock, which is what makes the shadow player advance and fire
		// its scheduled events.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A player on backEnd, as init joins them once the checks have passed. */
	private PacPlayer playerOn(PlaybackController backEnd) {
		PacPlayer player = new PacPlayer(context);
		backEnd.setPacPlayer(player);
		player.mMediaPlayer = backEnd;
		return player;
	}

	@Test
	public void initRefusesBehindTheLicenceAndDeviceChecks() throws Exception {
		PacPlayer.setInit(context, "127.0.0.1", 0);
		PacPlayer player = new PacPlayer(context);
		// A loopback host with port 0; init answers with a non-zero code and attaches no back end.
		assertNotEquals(0, player.init("127.0.0.1"));
		assertNull(player.mMediaPlayer);
	}

	@Test
	public void systemBackEndPlaysTheStreamFromTheLocalServerUrl() throws Exception {
		// the back end init builds (Tool.usePacMediaPlayer() is 1)
		final SystemMediaPlayer backEnd = new SystemMediaPlayer(720, 1280);
		PacPlayer player = playerOn(backEnd);
		// 60000 ms long with no preparation delay; the info, size and error events fire at these
		// offsets in playback time.
		ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 0);
		media.scheduleInfoAtOffset(200, 701, 0);
		media.scheduleEventAtOffset(300, (mp, shadow) -> backEnd.onVideoSizeChanged(mp, 640, 360));
		media.scheduleErrorAtOffset(59000, 1, -1004);
		// The shadow knows only this local address, so preparing succeeds only if the back end
		// swaps the given CDN URL, query included, for it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18083//playHLS/index.m3u8"), media);
		Events events = new Events(player);

		player.setDataSource("http://cdn.example//vod/index.m3u8?key=1");
		player.prepareAsync();
		events.await("prepared");
		assertFalse(player.isKeyEnable());
		player.start();
		advance(1000);
		events.await("keyEnable");
		assertTrue(player.isKeyEnable());

		player.seekTo(30000);
		events.await("seekComplete");
		assertEquals(30000, player.getCurrentPosition());
		player.pause();
		assertFalse(player.isPlaying());
		player.start();
		// From 30000 ms, 30000 more reaches the end, passing the error scheduled at 59000.
		advance(30000);
		events.await("completion");
		player.stop();
		// buffering:0 is filtered out, so the test does not depend on whether it is reported.
		assertEquals(Arrays.asList("prepared", "info:701", "size:640x360", "dispStart", "buffering:10",
				"keyEnable", "seekComplete", "error:1/-1004", "completion"),
				events.seen.stream().filter(e -> !e.equals("buffering:0")).collect(java.util.stream.Collectors.toList()));
	}

	@Test
	public void playerBridgeRedispatchesTheEngineEventsAndLatchesError600() throws Exception {
		// the back end init builds for back end 0
		PlayerBridge bridge = new PlayerBridge(720, 1280);
		PacPlayer player = playerOn(bridge);
		Events events = new Events(player);
		bridge.setDataSource(context, Uri.parse("http://127.0.0.1:18083//playHLS/index.m3u8"), null);
		player.prepareAsync();
		events.await("prepared");

		// Set before the seek; its completion clears the flag and turns keys on.
		bridge.setDispSeekFlag();
		bridge.seekTo(5000);
		events.await("keyEnable");
		assertTrue(events.seen.contains("seekComplete"));
		assertFalse(bridge.getDispSeekFlag());

		// Called with a null engine, yet the events land under the player, so the bridge
		// redispatches them with its PacPlayer; after -600 the bridge itself answers true.
		assertFalse(bridge.onError(null, 1, -600));
		assertTrue(bridge.onError(null, 1, -1));
		// reset and given a new source, the player's errors reach the listener again
		bridge.reset();
		bridge.setDataSource(context, Uri.parse("http://127.0.0.1:18083//playHLS/next.m3u8"), null);
		assertFalse(bridge.onError(null, 1, -1));
		// Being a set, seen shows error:1/-1 once, whichever call delivered it.
		assertEquals("[prepared, seekComplete, keyEnable, error:1/-600, error:1/-1]", events.seen.toString());
	}

	@Test
	public void playerBridgeReportsWhatTheEngineRefuses() throws Exception {
		PlayerBridge bridge = new PlayerBridge(720, 1280);
		// an engine that cannot open the stream
		Field engine = PlayerBridge.class.getDeclaredField("mediaPlayer");
		engine.setAccessible(true);
		engine.set(bridge, new MediaPlayer(720, 1280) {
			@Override public void setDataSource(String path) { throw new IllegalArgumentException(path); }
			@Override public void setDataSource(Context ctx, Uri uri) { throw new IllegalArgumentException(uri.toString()); }
			@Override public void prepare() { throw new IllegalStateException("no source"); }
		});
		PacPlayer player = playerOn(bridge);
		Events events = new Events(player);

		assertFalse(bridge.setDataSource(context, Uri.parse("http://127.0.0.1:18083//playHLS/gone.m3u8"), null));
		bridge.setDataSource("http://127.0.0.1:18083//playHLS/gone.m3u8");
		// These exceptions come out as an error event with 1 and -1004 rather than being thrown.
		assertEquals("[error:1/-1004]", events.seen.toString());
		events.seen.clear();
		player.prepare();
		assertEquals("[error:1/-1004]", events.seen.toString());
	}

	@Test
	public void systemBackEndPlaysAPlaylistUrlWithoutQuery() throws Exception {
		SystemMediaPlayer backEnd = new SystemMediaPlayer(720, 1280);
		PacPlayer player = playerOn(backEnd);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18083//playHLS/index.m3u8"),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		Events events = new Events(player);

		// Without a query the address still maps to the same local playlist.
		player.setDataSource("http://cdn.example//vod/index.m3u8");
		player.prepareAsync();
		events.await("prepared");
	}

	@Test
	public void systemBackEndReportsAStreamItCannotOpen() throws Exception {
		SystemMediaPlayer backEnd = new SystemMediaPlayer(720, 1280);
		PacPlayer player = playerOn(backEnd);
		Uri gone = Uri.parse("http://127.0.0.1:18083//playHLS/gone.m3u8");
		// The shadow throws this from setDataSource for that address; the back end answers false,
		// and prepareAsync later reports the error.
		ShadowMediaPlayer.addException(DataSource.toDataSource(gone.toString()), new IOException("unreachable"));
		Events events = new Events(player);

		assertFalse(backEnd.setDataSource(context, gone, null));
		player.prepareAsync();
		events.await("error:1/-1004");
	}
}
