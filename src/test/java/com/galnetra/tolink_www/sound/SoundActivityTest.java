/*
 * Calls SoundActivity's engine-facing sound and movie methods on slots, with Robolectric's
 * MediaPlayer as the device's player and the main looper stepped in virtual time. Each test builds
 * an ActivityGroupActivity and takes its SoundActivity child. Clips are registered with
 * ShadowMediaPlayer by data source and duration before loading, and the create listener keeps the
 * latest MediaPlayer in player. LoadFile with slot -1 takes a free slot and returns its index,
 * which is 0 in every test here.
 */
package com.galnetra.tolink_www.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.galnetra.tolink_www.ActivityGroupActivity;
import com.galnetra.tolink_www.EngineLog;
import com.galnetra.tolink_www.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Duration;

/** The engine's sound and movie calls on SoundActivity, with Robolectric's MediaPlayer as the device's player. */
@RunWith(RobolectricTestRunner.class)
public class SoundActivityTest {
    private ActivityController<ActivityGroupActivity> group;
    private SoundActivity sound;
    private MediaPlayer player;

    @Before
    public void start() {
        // The shadow keys a clip opened by descriptor by the FileDescriptor object, new at each open:
        // key it by the clip's first bytes instead (src/main/assets/Data/clip.ogg is "OggS-asset").
        DataSource.setFileDescriptorTransform((fd, offset) -> head(fd, offset));
        // Each load may create a new MediaPlayer, so player always holds the most recent one.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        group = Robolectric.buildActivity(ActivityGroupActivity.class).setup();
        sound = (SoundActivity) group.get().getLocalActivityManager().getActivity("TOS_SoundActivity");
    }

    private static String head(FileDescriptor fd, long offset) {
        ByteBuffer bytes = ByteBuffer.allocate(10);
        try {
            // The positional read leaves the descriptor's own position unchanged; at most 10 bytes
            // are read.
            new FileInputStream(fd).getChannel().read(bytes, offset);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Uses only the bytes actually read, in case the file is shorter than the buffer.
        return new String(bytes.array(), 0, bytes.position());
    }

    private static void media(DataSource source, int ms) {
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** Registers the asset Data/clip.ogg; gives its path the way the engine names it, under LocalDocuments_Path. */
    private String registerClip(int ms) throws IOException {
        try (AssetFileDescriptor afd = sound.getAssets().openFd("Data/clip.ogg")) {
            media(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()), ms);
        }
        // No file exists at this path yet, so a load of it falls back to the asset.
        return MainActivity.LocalDocuments_Path + "/clip.ogg";
    }

    private String loadClip(int ms, boolean video) throws IOException {
        String path = registerClip(ms);
        // Slot -1 asks for a free slot; 0 is the first.
        assertEquals(0, sound.LoadFile(-1, path, video));
        return path;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void loadFilePlaysTheLocalFileElseTheAssetElseAUrl() throws IOException {
        String path = loadClip(2000, false);
        // The load finishes on the UI thread, so posted work must run before the clip plays.
        idleFor(0);
        assertTrue(player.isPlaying() && sound.isPlay(0));
        assertEquals(2000, sound.GetLength(0));
        idleFor(500);
        assertEquals(500, sound.GetPosition(0));
        // Seek takes seconds: 1.5f puts the clip at 1500 ms.
        sound.Seek(0, 1.5f);
        idleFor(0);
        assertEquals(1500, sound.GetPosition(0));

        // A real file at the path with different leading bytes, and so a separate 1000 ms entry,
        // shows that the local file wins over the asset.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write("OggS-local".getBytes());
        }
        try (FileInputStream in = new FileInputStream(path)) {
            media(DataSource.toDataSource(in.getFD()), 1000);
        }
        sound.LoadFile(0, path, false);
        idleFor(0);
        assertEquals(1000, sound.GetLength(0));

        media(DataSource.toDataSource("http://127.0.0.1/clip.ogg"), 3000);
        assertEquals(0, sound.LoadFile_URL(0, "http://127.0.0.1/clip.ogg", false));
        idleFor(0);
        assertTrue(player.isPlaying());
        assertEquals(3000, sound.GetLength(0));

        String missing = MainActivity.LocalDocuments_Path + "/missing.ogg";
        // The missing path has neither a local file nor an asset behind it.
        sound.LoadFile(0, missing, false);
        sound.Play(0, false); // before the load fails on the UI thread
        idleFor(0);
        assertFalse(sound.isPlay(0));
        // After the failed load the slot is free again, so slot -1 gets index 0 again.
        assertEquals(0, sound.LoadFile(-1, missing, false)); // the slot is free again
    }

    @Test
    public void pauseResumeStopAndReleaseControlTheClip() throws IOException {
        loadClip(2000, false);
        idleFor(500);
        sound.Pause(0);
        assertFalse(player.isPlaying() || sound.isPlay(0));
        sound.Resume(0);
        assertTrue(player.isPlaying() && sound.isPlay(0));
        // Resume carries on from where Pause left the clip.
        assertEquals(500, sound.GetPosition(0));

        sound.Stop(0);
        assertFalse(player.isPlaying() || sound.isPlay(0));
        sound.Play(0, false);
        idleFor(0);
        assertTrue(player.isPlaying());
        // Stop resets the position, so Play starts again from 0.
        assertEquals(0, sound.GetPosition(0));

        sound.Release(0);
        assertFalse(sound.isPlay(0));
        // A released slot reports length 0.
        assertEquals(0, sound.GetLength(0));

        sound.Release(-1); // every slot
        loadClip(2000, false);
        idleFor(0);
        assertTrue(player.isPlaying() && sound.isPlay(0));
    }

    @Test
    public void appPauseAndResumeRestartOnlyWhatWasPlaying() throws IOException {
        loadClip(2000, false);
        idleFor(0);
        // Pausing the app stops the player, and resuming starts it again.
        group.pause();
        assertFalse(player.isPlaying());
        group.resume();
        assertTrue(player.isPlaying() && sound.isPlay(0));

        sound.Pause(0);
        group.pause().resume();
        // A clip the engine paused stays paused across the app's pause and resume.
        assertFalse(player.isPlaying() || sound.isPlay(0));

        // A second game window (e.g. from a notification) opens and closes; this one goes on.
        Robolectric.buildActivity(ActivityGroupActivity.class).setup().pause().stop().destroy();
        // No assertion follows: this pause and resume only has to run without an exception after
        // the other window is gone.
        group.pause().resume();
    }

    @Test
    public void volumeIsTheClipsTimesTheMasterVolume() throws IOException {
        loadClip(2000, false);
        sound.SetMasterVolume(0.5f);
        sound.SetVolume(0, 0.8f);
        // The device volume is the product: 0.5 × 0.8 = 0.4, while GetVolume returns the clip's
        // own 0.8.
        assertEquals(0.4f, shadowOf(player).getLeftVolume(), 1e-6f);
        assertEquals(0.8f, sound.GetVolume(0), 0f);
        assertEquals(0.5f, sound.GetMasterVolume(), 0f);
    }

    /** Makes the engine's calls from a thread of its own, as the engine's GL thread does. */
    private static void onEngineThread(Runnable calls) throws InterruptedException {
        Thread engine = new Thread(calls);
        engine.start();
        // Joining ensures every call has returned before the test steps the looper.
        engine.join();
    }

    @Test
    public void aLoopingClipStillPlaysAfterItsEndAndTheNextOneShotEnds() throws Exception {
        String path = registerClip(2000);
        onEngineThread(() -> {
            sound.LoadFile(-1, path, false);
            // Play arrives before the UI thread has run the load, yet the looping request must
            // still take effect.
            sound.Play(0, true); // in the same frame as the load
        });
        idleFor(2500);
        assertTrue(player.isPlaying() && player.isLooping() && sound.isPlay(0));
        // A 2000 ms clip that loops is at 500 ms after 2500 ms.
        assertEquals(500, sound.GetPosition(0));

        onEngineThread(() -> sound.LoadFile(0, path, false));
        idleFor(100);
        // Loading into a slot starts the clip without a Play call.
        assertTrue(player.isPlaying()); // the clip started by itself
        onEngineThread(() -> sound.Play(0, true));
        idleFor(2500);
        assertTrue(player.isPlaying() && player.isLooping() && sound.isPlay(0));

        onEngineThread(() -> sound.LoadFile(0, path, false)); // a one-shot into the looping slot
        idleFor(2500);
        // The one-shot load clears the looping, so after 2500 ms the 2000 ms clip has stopped.
        assertFalse(player.isPlaying() || sound.isPlay(0));
    }

    /** The device's part: the movie's surface comes up. */
    private static SurfaceView surfaceUp(ViewGroup content) {
        // The movie's SurfaceView is the last child added to the content view.
        SurfaceView view = (SurfaceView) content.getChildAt(content.getChildCount() - 1);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Lets the work posted once the surface exists run, so playback starts.
        idleFor(0);
        return view;
    }

    @Test
    public void aMoviesEndReachesTheEngine() throws Exception {
        EngineLog.record();
        String path = loadClip(3000, true);
        ViewGroup content = sound.findViewById(android.R.id.content);
        // The child count before the movie, to show below that a second movie does not add a view.
        int views = content.getChildCount();
        SurfaceView first = surfaceUp(content);
        assertTrue(player.isPlaying());

        onEngineThread(() -> sound.LoadFile(0, path, true)); // the next movie, while this one shows
        idleFor(0);
        // The first movie's view is hidden once the next movie loads.
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(views, content.getChildCount()); // the new view took the old one's place
        SurfaceView view = surfaceUp(content);
        assertTrue(player.isPlaying());
        sound.SetVideoLayout(0, 10, 20, 300, 200);
        // SetVideoLayout takes x, y, width and height: 10 + 300 = 310 on the right and 20 + 200 =
        // 220 at the bottom.
        assertEquals(310, view.getRight());
        assertEquals(220, view.getBottom());

        // After the 3000 ms movie has run through, the engine is told and the view is hidden.
        idleFor(3000);
        assertTrue(EngineLog.saw("PlayMovieEnd()"));
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(sound.isPlay(0));
    }
}
