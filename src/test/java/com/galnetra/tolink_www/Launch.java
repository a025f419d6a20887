/*
 * Mirrors a real start-up. The splash activity starts ActivityGroupActivity and finishes, and the
 * group is then built from that very intent. The test checks that each of the seven children is
 * running under its id and that each registration call reached the engine. It then draws the
 * group's decor view into a bitmap and saves it as a PNG. The "start: " console lines are not
 * recorded, because EngineLog keeps only lines that start with "engine: ".
 */
package com.galnetra.tolink_www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the program as Android would: the launcher, then the game window with its children.
 * Run it alone with `mvn -q test -Dtest=Launch`; it saves a picture of the window to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Ids under which the group's LocalActivityManager holds its children.
     */
    private static final String[] CHILDREN = { "TOS_MainActivity", "TOS_SubViewActivity", "TOS_HTTPConnectActivity",
            "TOS_SoundActivity", "TOS_PurchaseActivity", "TOS_PostActivity", "TOS_UtilPurchaseActivity" };
    /**
     * Checked with saw(), so the order in which children register does not matter.
     */
    private static final String[] REGISTRATIONS = { "SetUtilPurchaseJavaObject()", "SetViewActivityJavaObject()",
            "SetNetworkJavaObject()", "SetSoundActivityJavaObject()", "SetActivityJavaObject()" };

    @Test
    public void startBringsUpEveryChildAndRegistersItWithTheEngine() throws Exception {
        // Recording starts before the splash, so every registration made during start-up is
        // captured.
        EngineLog.record();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityGroupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("start: SplashActivity -> ActivityGroupActivity");

        // Building from the intent the splash sent starts the group as Android would.
        ActivityGroupActivity group = Robolectric.buildActivity(ActivityGroupActivity.class, next).setup().get();
        for (String id : CHILDREN) {
            Activity child = group.getLocalActivityManager().getActivity(id);
            assertNotNull(id + " did not start", child);
            System.out.println("start: child " + id + " is " + child.getClass().getName());
        }
        for (String call : REGISTRATIONS) {
            assertTrue(call + " did not reach the engine", EngineLog.saw(call));
        }

        View window = group.getWindow().getDecorView();
        // The bitmap matches the decor view's size after setup's layout pass; target/launch.png is
        // relative to the working directory.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("start: window saved to target/launch.png");
    }
}
