package com.galnetra.tolink_www.sdk.daisuki.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtato.bgn.sdk.vod.config.VodConfig;
import com.galnetra.tolink_www.MainActivity;
import com.galnetra.tolink_www.sdk.vod.bgnsdkvod.view.BgnSdkVodPlayerView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.co.norvitra.termsofservice.TermsUtil;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import pac.player.MiniServer;
import pac.player.PacPlayer;
import pac.player.SystemMediaPlayer;

/** The VOD screen, opened by intent, with the service served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VodActivityTest {
    /**
     * Reply bodies keyed by request path; a path with no entry gets a 404 with the body "not
     * found".
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /** "METHOD path {params} key=X-API-KEY" of each request */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private VodActivity vod;
    private BgnSdkVodPlayerView view;
    private PacPlayer player;

    @Before
    public void start() throws Exception {
        // frames only as time passes: the spinner's endless animation would otherwise never let the looper idle
        ShadowChoreographer.setPaused(true);
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> params = new TreeMap<>();
            // A GET carries its parameters in the query string and a form POST carries them in the
            // body, so the body is parsed only when there is no query.
            for (NameValuePair p : URLEncodedUtils.parse(query != null ? query
                    : new String(ex.getRequestBody().readAllBytes(), UTF_8), UTF_8)) {
                // The TreeMap sorts parameters by name, which keeps the recorded strings stable
                // for exact matching, e.g. "{a=A, bw_value=, c=JP, ...}".
                params.put(p.getName(), p.getValue());
            }
            String path = ex.getRequestURI().getPath();
            // The header is printed as null when absent, so only requests that carry an API key
            // show "key=" followed by a value.
            requests.add(ex.getRequestMethod() + " " + path + " " + params + " key=" + ex.getRequestHeaders().getFirst("X-API-KEY"));
            byte[] out = replies.getOrDefault(path, "not found").getBytes(UTF_8);
            ex.sendResponseHeaders(replies.containsKey(path) ? 200 : 404, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every service URL the screen builds starts from this host; stop() resets it to null.
        VodConfig.setServiceHost(base);
        replies.put("/ct/get_cntry_c.xml", "<r><country_code>JP</country_code></r>");
        // The init reply feeds later requests: init_id I1 shows up as s=I1 in the play log, and
        // ss_id, ss_mv_id and ss_uid become ss_id, mv_id and user_id in the history request.
        replies.put("/if/init2.php", "{\"rcd\":\"00\",\"rtn\":{\"init_id\":\"I1\",\"play_url\":\"" + base + "/vod/v.m3u8?k=1\","
                + "\"caption_url\":\"" + base + "/cap.xml\",\"caption_lang\":[{\"English\":\"en\"}],\"vl_enable_f\":\"1\","
                + "\"vl_url\":\"" + base + "/vl\",\"vl_interval_sec\":\"600\",\"vl_timeout_sec\":\"5\",\"vl_errlimit_cnt\":\"0\","
                + "\"ss_id\":\"SS\",\"ss_mv_id\":\"MV\",\"ss_uid\":\"U\"}}");
        replies.put("/user/history", "{\"returnCode\":0,\"data\":{\"count\":1,\"history\":[{\"player_sec\":125.4}]}}");
        StringBuilder captions = new StringBuilder("<tt xmlns=\"http://www.w3.org/ns/ttml\"><body><div xml:lang=\"en\">");
        for (int line = 1; line <= 10; line++) { // line n from 1:(3n-3) to 1:(3n-1)
            captions.append(String.format("<p begin=\"00:01:%02d.000\" end=\"00:01:%02d.000\">line %d</p>", 3 * line - 3, 3 * line - 1, line));
        }
        replies.put("/cap.xml", captions.append("</div></body></tt>").toString());
        replies.put("/vl", "{\"rcd\":\"00\",\"err_msg\":\"\"}");
    }

    @After
    public void stop() {
        if (view != null) {
            // the surface goes away: the view stops and drops its player
            for (SurfaceHolder.Callback callback : surface().getCallbacks()) callback.surfaceDestroyed(view.getHolder());
        }
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        VodConfig.setServiceHost(null);
    }

    private ShadowSurfaceView.FakeSurfaceHolder surface() {
        // The fake holder lists the callbacks the view registered, so the tests can raise and
        // destroy the surface themselves.
        return ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String id) {
        // Views are found by resource name through TermsUtil rather than by a generated id
        // constant.
        return (T) vod.findViewById(TermsUtil.getResourceId(vod, "id", id));
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // The fields read and written here are private, hence the access override.
        field.setAccessible(true);
        return field;
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The main looper runs in virtual time but the HTTP server and worker threads run in real
        // time, so each round advances 16 ms of virtual time and sleeps 20 ms of real time, for at
        // most 500 rounds (about 10 seconds) before the assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            advance(16);
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the screen as its starter would, lets the surface appear and waits for beginMovie's player. */
    private void open() throws Exception {
        // s, a and d reach the init request as parameters of the same name, and key is sent as the
        // X-API-KEY header of the history request.
        Intent intent = new Intent().putExtra("s", "S").putExtra("a", "A").putExtra("d", "D").putExtra("e", "E").putExtra("key", "KEY");
        vod = Robolectric.buildActivity(VodActivity.class, intent).setup().get();
        view = find("playerView");
        // the surface appears (the host's part)
        for (SurfaceHolder.Callback callback : surface().getCallbacks()) callback.surfaceCreated(view.getHolder());
        // beginMovie sets pPlayer from another thread, so the field is polled until it holds a
        // PacPlayer.
        Field pPlayer = field(BgnSdkVodPlayerView.class, "pPlayer");
        await("beginMovie made the player", () -> {
            // BooleanSupplier cannot throw checked exceptions, so a reflection failure is rethrown
            // unchecked.
            try { return (player = (PacPlayer) pPlayer.get(view)) != null; } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    /** Behind the licence check: the player gets the back end that init builds once the check passes, and is prepared. */
    private void prepared() throws Exception {
        open();
        // The back end that init would build once the licence check passes is built by hand and
        // tied to the player in both directions.
        SystemMediaPlayer backEnd = new SystemMediaPlayer(1280, 720);
        backEnd.setPacPlayer(player);
        field(PacPlayer.class, "mMediaPlayer").set(player, backEnd);
        Uri stream = Uri.parse("http://127.0.0.1:18083//playHLS/v.m3u8");
        // ShadowMediaPlayer needs to know the stream before prepare: a 300000 ms duration with no
        // preparation delay, which the duration label later shows as 05:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream.toString()), new ShadowMediaPlayer.MediaInfo(300000, 0));
        backEnd.setDataSource(vod, stream, null);
        backEnd.prepare();
        // The view is told of preparation directly with the PacPlayer, as the player's listener
        // would do.
        view.onPrepared(player);
        // Lets the UI work posted by onPrepared run.
        advance(20);
    }

    /** Taps the splash away (playback resumes) and plays on to ms, until the view's timer has reported it. */
    private void playTo(int ms, String label) throws Exception {
        find("splash_image").performClick();
        // Advances only the difference from the current position; from 0, playTo(61000, "01:01")
        // advances 61000 ms.
        advance(ms - view.getCurrentPosition());
        TextView position = find("position");
        await("position " + label, () -> position.getText().toString().equals(label));
    }

    @Test
    public void anIntentRunsCountryInitAndHistoryThenThePlayersCheckRefusesOnTheSplash() throws Exception {
        open();
        // The JP from the country reply reappears as c=JP in the init request, so country must be
        // fetched before init.
        assertTrue(requests.toString(), requests.contains("GET /ct/get_cntry_c.xml {} key=null"));
        assertTrue(requests.toString(), requests.contains(
                "POST /if/init2.php {a=A, bw_value=, c=JP, d=D, e=http://www.vodsite.example/, o=1, s=S} key=null"));
        assertTrue(requests.toString(), requests.contains(
                "POST /user/history {count=1, mv_id=MV, sort_date=true, ss_id=SS, user_id=U} key=KEY"));
        // The check refused, so no back end was ever set on the player.
        assertNull(field(PacPlayer.class, "mMediaPlayer").get(player));
        assertFalse(view.isPlaying());
        ImageView splash = find("splash_image");
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertNotNull(splash.getDrawable());
        assertEquals(View.VISIBLE, find("progressBar").getVisibility());
        assertNotEquals(0, TermsUtil.getResourceId(vod, "raw", "app"));
    }

    @Test
    public void preparedShowsTheDurationSendsThePlayLogAndFillsTheCaptionSpinner() throws Exception {
        prepared();
        // The duration label uses minutes and seconds, and the seek bar's maximum is in
        // milliseconds.
        assertEquals("05:00", ((TextView) find("duration")).getText().toString());
        assertEquals(300000, ((SeekBar) find("seekBar")).getMax());
        await("play log " + requests, () -> requests.contains("POST /vl {c=1, k=0, p=0, s=I1} key=null"));
        Spinner captions = find("captionSpinner");
        // The spinner holds OFF plus each caption language, and en is selected.
        assertEquals("2 en", captions.getCount() + " " + captions.getSelectedItem());
        assertEquals(View.GONE, find("progressBar").getVisibility());
        assertFalse("paused behind the splash", view.isPlaying());
    }

    @Test
    public void aVideoWithoutCaptionLanguagesOffersOnlyOff() throws Exception {
        replies.computeIfPresent("/if/init2.php", (path, init) -> init.replace("[{\"English\":\"en\"}]", "[]"));
        prepared();
        Spinner captions = find("captionSpinner");
        assertEquals("1 OFF", captions.getCount() + " " + captions.getSelectedItem());
    }

    @Test
    public void whenTheCaptionFileFailsAnEarlierCachedOneIsNotShown() throws Exception {
        // Removing the reply makes the caption request return 404.
        replies.remove("/cap.xml");
        File cached = new File(RuntimeEnvironment.getApplication().getFilesDir(), "caption/caption.xml");
        // A cached caption from an earlier video, with a line at 1:00 to 1:02, which 61 seconds of
        // play would show if it were used.
        assertTrue(cached.getParentFile().mkdirs());
        Files.write(cached.toPath(), ("<tt xmlns=\"http://www.w3.org/ns/ttml\"><body><div xml:lang=\"en\">"
                + "<p begin=\"00:01:00.000\" end=\"00:01:02.000\">earlier video</p></div></body></tt>").getBytes(UTF_8));
        prepared();
        playTo(61000, "01:01");
        CountDownLatch tasksDone = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one after another, so the latch opens only after the caption
        // task queued earlier has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(tasksDone::countDown); // behind the caption language's task
        assertTrue(tasksDone.await(10, TimeUnit.SECONDS));
        // Lets the UI updates posted by that task run before the caption text is read.
        advance(200);
        assertEquals("", ((TextView) find("captionText")).getText().toString());
    }

    @Test
    public void aForegroundStartResumesAtItsSecondAndTheNextPrepareKeepsOnePlayLogTimer() throws Exception {
        prepared();
        // Kept to check later that the second prepare cancelled it rather than leaving two timers
        // running.
        Timer playLog = (Timer) field(BgnSdkVodPlayerView.class, "putvlTimer").get(view);
        view.foregroundStart(30);
        // Destroying and recreating the surface makes the view build a new PacPlayer, which is
        // read again below.
        for (SurfaceHolder.Callback callback : surface().getCallbacks()) callback.surfaceDestroyed(view.getHolder());
        for (SurfaceHolder.Callback callback : surface().getCallbacks()) callback.surfaceCreated(view.getHolder());
        player = (PacPlayer) field(BgnSdkVodPlayerView.class, "pPlayer").get(view);
        Object server = field(PacPlayer.class, "mServer").get(player);
        // The second passed to foregroundStart reaches the player's server in milliseconds: 30
        // becomes 30000.
        assertEquals(30000, field(MiniServer.class, "seektime").get(server));
        view.onPrepared(player);
        assertThrows("the earlier play log timer is cancelled", IllegalStateException.class,
                () -> playLog.schedule(new TimerTask() { public void run() { } }, 0));
    }

    @Test
    public void positionTicksMoveTheSeekBarAndLabelAndShowTheCaptionForThatTime() throws Exception {
        prepared();
        TextView caption = find("captionText");
        playTo(61000, "01:01");
        // Progress is in milliseconds: 61000 / 1000 = 61.
        assertEquals(61, ((SeekBar) find("seekBar")).getProgress() / 1000);
        for (int line = 1; line <= 10; line++) { // a time inside each line, the last included
            int ms = 58000 + 3000 * line;
            playTo(ms, String.format("01:%02d", ms / 1000 - 60));
            String text = "line " + line;
            await(text, () -> caption.getText().toString().equals(text));
        }
    }

    @Test
    public void tapsShowTheControlsThenPauseAndTheFurthestPositionGoesToTheGame() throws Exception {
        // daisuki_pos is static and outlives each test, so it is cleared first.
        MainActivity.daisuki_pos = 0;
        prepared();
        playTo(90000, "01:30");
        View controls = find("widget_frame");
        find("screen_click_view").performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The first tap only shows the controls; the second pauses and passes the position in
        // whole seconds to the game.
        find("screen_click_view").performClick();
        assertFalse(view.isPlaying());
        assertEquals(90, MainActivity.daisuki_pos);
        // The controls hide themselves 3000 ms after being shown.
        advance(3000);
        assertEquals(View.INVISIBLE, controls.getVisibility());
    }

    @Test
    public void aSeekShowsTheSpinnerAndBlocksTapsUntilItCompletes() throws Exception {
        prepared();
        SeekBar seekBar = find("seekBar");
        seekBar.setProgress(120000);
        // Called by hand as if the user released the thumb at 120000 ms.
        vod.onStopTrackingTouch(seekBar);
        assertEquals(View.VISIBLE, find("progressBar").getVisibility());
        find("screen_click_view").performClick();
        // While the seek is running, a tap does not bring up the controls.
        assertEquals(View.INVISIBLE, find("widget_frame").getVisibility());
        view.onSeekComplete(player);
        assertEquals(View.GONE, find("progressBar").getVisibility());
        find("screen_click_view").performClick();
        assertEquals(View.VISIBLE, find("widget_frame").getVisibility());
    }

    @Test
    public void bufferingShowsTheSpinnerUntilTheEndSentinel() throws Exception {
        prepared();
        // -1 shows the spinner, a partial 50 keeps it up, and only 1000 hides it.
        view.onBufferingUpdate(player, -1);
        assertEquals(View.VISIBLE, find("progressBar").getVisibility());
        view.onBufferingUpdate(player, 50);
        assertEquals(View.VISIBLE, find("progressBar").getVisibility());
        view.onBufferingUpdate(player, 1000);
        assertEquals(View.GONE, find("progressBar").getVisibility());
    }
}
