/*
 * Robolectric tests that start the activity group and drive the engine-facing services of its
 * children directly. They cover key and touch dispatch, sound pause and resume, AssetLoader's
 * numbered handles, GLRenderer start-up, frame pacing and glyphs, and DebugLog's debuggable check.
 * Engine calls are compared as text through EngineLog, so each test calls EngineLog.record() just
 * before the steps whose calls it compares. launch() and main() are the shared helpers; main()
 * fetches the child registered as "TOS_MainActivity".
 */
package com.galnetra.tolink_www;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.galnetra.tolink_www.sound.SoundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/** The engine's services: input, pause/resume, assets, glyphs and frame pacing, debug logging. */
@RunWith(RobolectricTestRunner.class)
public class EngineServicesTest {
    /**
     * Path inside the assets folder; the tests read the same file from src/main/assets to compare
     * bytes.
     */
    static final String FONT = "Data/font/hiragino_sans_gb_w6.otf";

    static ActivityGroupActivity launch() {
        // setup() takes the group through create, start and resume, which also starts its child
        // activities.
        return Robolectric.buildActivity(ActivityGroupActivity.class).setup().get();
    }

    static MainActivity main(ActivityGroupActivity group) {
        return (MainActivity) group.getLocalActivityManager().getActivity("TOS_MainActivity");
    }

    static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are both 0, with no meta state.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void backKeyAndTouchesReachTheEngine() {
        ActivityGroupActivity group = launch();
        // Recording starts after launch, so the start-up registration calls stay out of the list
        // compared below.
        EngineLog.record();
        assertTrue(group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        group.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        group.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        group.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
        group.dispatchTouchEvent(touch(MotionEvent.ACTION_OUTSIDE, 0, 0));
        // The back key's down/up pair gives one SetMainTouchOn(). DOWN maps to code 2, MOVE to 1,
        // UP to 3 and OUTSIDE to 0, and the last two report -1, -1 instead of coordinates.
        assertEquals(Arrays.asList("SetMainTouchOn()", "setTouch(2, 10, 20)", "setTouch(1, 30, 40)",
                "setTouch(3, -1, -1)", "setTouch(0, -1, -1)"), EngineLog.lines());
        assertFalse(group.isFinishing());

        // appFinish clears the static m_Instance, finishes the group and kills its own process,
        // which the shadow records instead of doing.
        group.appFinish();
        assertNull(ActivityGroupActivity.m_Instance);
        assertTrue(group.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pauseAndResumeReachTheSound() {
        ActivityController<ActivityGroupActivity> controller =
                Robolectric.buildActivity(ActivityGroupActivity.class).setup();
        SoundActivity sound = (SoundActivity) controller.get().getLocalActivityManager().getActivity("TOS_SoundActivity");
        Uri bgm = Uri.parse("http://127.0.0.1/bgm.ogg");
        // Media info of 1000 ms duration and 0 ms preparation delay tells ShadowMediaPlayer how to
        // handle this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound, bgm), new ShadowMediaPlayer.MediaInfo(1000, 0));
        sound.LoadFile_URL(0, bgm.toString(), true);
        // Runs the posted prepare and start callbacks, so slot 0 is playing before pause is
        // tested.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sound.isPlay(0));

        controller.pause();
        assertFalse(sound.isPlay(0));
        controller.resume();
        assertTrue(sound.isPlay(0));
    }

    @Test
    public void assetReadAfterSeekReturnsTheRightBytes() throws Exception {
        AssetLoader assets = main(launch()).mAssetLoader;
        byte[] font = Files.readAllBytes(new File("src/main/assets/" + FONT).toPath());
        int n = font.length;

        // AssetOpen uses the handle the caller chooses and returns it; a missing asset returns -1,
        // as assetCopyExistenceAndFlush shows.
        assertEquals(7, assets.AssetOpen(FONT, 7));
        // Whence 0, 1 and 2 count from the start, the current position and the end. Trace: seek to
        // 4, then +6 gives 10, and a 4-byte read covers bytes 10..13, leaving tell at 14. Then -3
        // from the end gives n-3, and a 100-byte read returns only the 3 bytes left. Seeking 5
        // past the end clamps to n, and -n-1 from n clamps to 0.
        assertEquals(4, assets.AssetSeek(7, 4, 0));
        assertEquals(10, assets.AssetSeek(7, 6, 1));
        assertArrayEquals(Arrays.copyOfRange(font, 10, 14), assets.AssetRead(7, 4));
        assertEquals(14, assets.AssetTell(7));
        assertEquals(n - 3, assets.AssetSeek(7, -3, 2));
        assertArrayEquals(Arrays.copyOfRange(font, n - 3, n), assets.AssetRead(7, 100));
        assertEquals(n, assets.AssetSeek(7, 5, 2));
        assertEquals(0, assets.AssetSeek(7, -n - 1, 1));
        assertArrayEquals(font, assets.AssetFullRead(7));

        assertEquals(8, assets.AssetOpen(FONT, 8));
        // After closing, handle 7 reads null, seeks -1 and tells 0, while handle 8 stays open
        // until Term closes it as well.
        assets.AssetClose(7);
        assertNull(assets.AssetRead(7, 1));
        assertEquals(-1, assets.AssetSeek(7, 0, 0));
        assertEquals(0, assets.AssetTell(7));
        assets.Term();
        assertNull(assets.AssetFullRead(8));
    }

    @Test
    public void assetCopyExistenceAndFlush() throws Exception {
        AssetLoader assets = main(launch()).mAssetLoader;
        assertEquals(-1, assets.AssetOpen("Data/none.bin", 3));
        assertNull(assets.AssetFullRead(3));
        assertEquals(1, assets.IsAssetFile(FONT));
        assertEquals(0, assets.IsAssetFile("Data/none.bin"));

        // LocalData_Path is a static that is set while the group launches.
        File copy = new File(MainActivity.LocalData_Path, "font.otf");
        assertFalse(assets.IsFile(copy.getPath()));
        assets.AssetCopy(FONT, copy.getPath());
        assertTrue(assets.IsFile(copy.getPath()));
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/" + FONT).toPath()), Files.readAllBytes(copy.toPath()));

        File dummy = new File(MainActivity.LocalDocuments_Path, "dummy.txt");
        assertTrue(dummy.createNewFile());
        // AssetFlush deletes files under LocalDocuments_Path, so the dummy file must be gone.
        AssetLoader.AssetFlush();
        assertFalse(dummy.exists());
    }

    @Test
    public void firstFrameStartsTheEngineAndFramesArePacedByItsRate() {
        MainActivity main = main(launch());
        GLRenderer renderer = new GLRenderer(main);
        // A GL10 whose every method returns null.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> null);
        EngineLog.record();
        // The surface size is held until the first frame, which passes it to mainInit with the
        // expansion-file path built below.
        renderer.onSurfaceChanged(gl, 640, 360);
        renderer.onDrawFrame(gl);
        String pkg = main.getPackageName();
        // Built as external storage + /Android/obb/<package>/main.1.<package>.obb.
        String obb = Environment.getExternalStorageDirectory().getPath() + "/Android/obb/" + pkg + "/main.1." + pkg + ".obb";
        assertEquals(Arrays.asList("mainInit(640, 360, \"" + obb + "\")", "mainRend()"), EngineLog.lines());

        // A later frame must take at least 900000/60 = 15000 µs, which is 90% of a 60 fps period,
        // so only the wait is checked, not exact timing.
        long start = System.nanoTime();
        renderer.onDrawFrame(gl);
        long micros = (System.nanoTime() - start) / 1000;
        assertTrue(micros + " us", micros >= 900000 / 60);
        // mainInit, mainRend, mainRend: only the first frame calls mainInit.
        assertEquals(3, EngineLog.lines().size());
    }

    @Test
    public void glyphsAreMeasuredAndDrawnFromTheFont() {
        GLRenderer renderer = new GLRenderer(main(launch()));
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> null);
        // One frame is drawn first, as in the start-up test, before any glyph is asked for.
        renderer.onDrawFrame(gl);

        // Element 0 behaves as an advance width: 'A' is wider than 10, 'i' is narrower than 'W',
        // and a space is 0.
        assertTrue(renderer.GetFontInfo(0, 24, 'A')[0] > 10);
        assertTrue(renderer.GetFontInfo(1, 24, 'i')[0] < renderer.GetFontInfo(1, 24, 'W')[0]);
        assertEquals(0, renderer.GetFontInfo(2, 24, ' ')[0]);
        byte[] a = renderer.RendFont(0, 24, 'A').clone();
        // Each glyph comes back as 1024 alpha bytes; a space has no non-zero byte.
        assertEquals(1024, a.length);
        assertTrue(ink(a) > 30);
        assertEquals(0, ink(renderer.RendFont(1, 24, ' ')));
    }

    /**
     * Counts non-zero alpha bytes, which are the covered pixels.
     */
    static int ink(byte[] alpha) {
        int n = 0;
        for (byte b : alpha) {
            n += b != 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void debugLogWritesOnlyWhenTheManifestSaysDebuggable() throws Exception {
        ActivityGroupActivity group = launch();
        // Logged before the debuggable flag is set and read, so it must be dropped; only
        // "debuggable" should be in the tag's log.
        DebugLog.i("DebugLogTest", "release");
        // Marks the shadow package info as debuggable, which LogInit then reads.
        shadowOf(group.getPackageManager()).getInternalMutablePackageInfo(group.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DebugLog.LogInit(group);
        DebugLog.i("DebugLogTest", "debuggable");
        assertEquals(1, ShadowLog.getLogsForTag("DebugLogTest").size());
        assertEquals("debuggable", ShadowLog.getLogsForTag("DebugLogTest").get(0).msg);
    }
}
