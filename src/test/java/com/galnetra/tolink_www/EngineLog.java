/*
 * Captures every System.out line that starts with "engine: " so tests can check which engine calls
 * the app made, while still passing each line on to the console. record() clears the shared static
 * list and installs the capturing stream once, lines() and saw() read the list, and await()
 * alternately runs the Robolectric main looper and polls the list.
 */
package com.galnetra.tolink_www;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the lines that the engine stand-in prints through System.out ("engine: ..."), which still
 * reach the console.
 */
public final class EngineLog extends PrintStream {
    /**
     * Shared by every instance and every test; all access holds the EngineLog class lock.
     */
    private static final List<String> lines = new ArrayList<String>();

    private EngineLog(PrintStream out) {
        // Autoflush is on, and the previous stream is wrapped so printed lines still reach it.
        super(out, true);
    }

    /** Forgets what was recorded and records from now on. */
    public static synchronized void record() {
        lines.clear();
        // Wrapping only once matters: a second wrapper would hand each line to the inner
        // EngineLog, and every call would be recorded twice.
        if (!(System.out instanceof EngineLog)) {
            System.setOut(new EngineLog(System.out));
        }
    }

    @Override
    public void println(String line) {
        if (line != null && line.startsWith("engine: ")) {
            synchronized (EngineLog.class) {
                // The prefix is dropped, so "engine: mainRend()" is stored as "mainRend()".
                lines.add(line.substring("engine: ".length()));
            }
        }
        super.println(line);
    }

    public static synchronized List<String> lines() {
        // Returns a copy, so callers can iterate it while other threads keep adding lines.
        return new ArrayList<String>(lines);
    }

    public static synchronized boolean saw(String call) {
        return lines.contains(call);
    }

    /** Runs the main looper until the engine has been called with this call, for at most 10 s. */
    public static void await(String call) throws InterruptedException {
        // 500 rounds with 20 ms sleeps give the 10 s limit, not counting idle time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (saw(call)) {
                return;
            }
            Thread.sleep(20);
        }
        fail("the engine did not get " + call + "; it got " + lines());
    }
}
