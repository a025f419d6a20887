package com.galnetra.tolink_www.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galnetra.tolink_www.ActivityGroupActivity;
import com.galnetra.tolink_www.EngineLog;
import com.galnetra.tolink_www.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

/** The engine's network jobs, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HTTPConnectActivityTest {
    /**
     * 10000 bytes: 'z' followed by 9999 'f's, which is the total the download progress lines
     * report.
     */
    private static final byte[] FILE = ("z" + "f".repeat(9999)).getBytes();
    /**
     * Synchronized because the handler runs on the server's threads.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private final CountDownLatch requested = new CountDownLatch(1), release = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    private HTTPConnectActivity net;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath(), in = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            seen.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X") + " "
                    + ex.getRequestHeaders().getFirst("Authorization") + " " + in);
            // Trace: POST "/" with body "post" returns "POST:post", 9 bytes, which matches "<9
            // bytes>" in the first test.
            byte[] out = path.startsWith("/missing") ? "gone".getBytes() : path.equals("/") || path.equals("/fail")
                    ? (ex.getRequestMethod() + ":" + in).getBytes(UTF_8) : path.contains("/empty/") ? new byte[0] : FILE;
            int status = path.startsWith("/missing") ? 404 : path.equals("/fail") ? 500 : 200;
            // A length of 0 makes the server stream the body without Content-Length, and -1 means
            // no body; so "/stream/empty" streams nothing while "/empty" declares none.
            ex.sendResponseHeaders(status, path.startsWith("/stream") ? 0 : out.length == 0 ? -1 : out.length);
            try (OutputStream body = ex.getResponseBody()) {
                if (path.startsWith("/slow")) {
                    // The first 4096 bytes are flushed, the test is signalled, and the rest is
                    // held until release opens.
                    body.write(out, 0, 4096);
                    body.flush();
                    requested.countDown();
                    release.await();
                    body.write(out, 4096, out.length - 4096);
                } else {
                    body.write(out);
                }
            } catch (InterruptedException e) {
                // The handler cannot throw InterruptedException, so it is wrapped.
                throw new RuntimeException(e);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        EngineLog.record();
        ActivityGroupActivity group = Robolectric.buildActivity(ActivityGroupActivity.class).setup().get();
        net = (HTTPConnectActivity) group.getLocalActivityManager().getActivity("TOS_HTTPConnectActivity");
    }

    @After
    public void stop() {
        // Opens release in case a slow handler is still blocked, then stops the server without
        // waiting.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void asyncRequestsSendBodyAndHeadersAndGiveStatusBodyAndIdToTheEngine() throws Exception {
        // The header string "X#,#1" arrives as header X: 1, which seen records.
        net.GetRequest_Async(base + "/", 1, "X#,#1");
        // Fields as compared: error type 0, an empty message, the request id, the status, the body
        // as "<n bytes>" and its length; "GET:" is 4 bytes.
        EngineLog.await("GetRequestEnd(0, \"\", 1, 200, <4 bytes>, 4)");
        net.PostRequest_Async(base + "/", "post".getBytes(), 2, "X#,#2");
        EngineLog.await("GetRequestEnd(0, \"\", 2, 200, <9 bytes>, 9)");
        net.PutRequest_Async(base + "/", "put".getBytes(), 3, "X#,#3");
        EngineLog.await("GetRequestEnd(0, \"\", 3, 200, <7 bytes>, 7)");
        net.PatchRequest_Async(base + "/", "patch".getBytes(), 4, "X#,#4");
        EngineLog.await("GetRequestEnd(0, \"\", 4, 200, <11 bytes>, 11)");
        net.DeleteRequest_Async(base + "/", 5, "X#,#5");
        EngineLog.await("GetRequestEnd(0, \"\", 5, 200, <7 bytes>, 7)");
        assertEquals(Arrays.asList("GET 1 null ", "POST 2 null post", "PUT 3 null put", "PATCH 4 null patch",
                "DELETE 5 null "), seen);
    }

    @Test
    public void failedRequestsGiveTheEngineTheirErrorType() throws Exception {
        net.GetRequest_Async(base + "/missing", 1, "");
        // Error type 4 carries the status line for a 404, type 2 covers a 500 or a malformed
        // address, and type 3 covers a missing host or a port with no listener, with status and
        // length 0.
        EngineLog.await("GetRequestEnd(4, \"404 Not Found\", 1, 404, <4 bytes>, 4)");
        net.PostRequest_Async(base + "/fail", "x".getBytes(), 2, "");
        EngineLog.await("GetRequestEnd(2, \"The server returned an error.\", 2, 500, <6 bytes>, 6)");
        net.GetRequest_Async(base + "/a b", 3, "");
        EngineLog.await("GetRequestEnd(2, \"The request address is not valid.\", 3, 0, <4 bytes>, 0)");
        net.DeleteRequest_Async("http:///nohost", 4, "");
        EngineLog.await("GetRequestEnd(3, \"The request could not be made.\", 4, 0, <4 bytes>, 0)");
        int closed;
        // The socket is bound and at once closed, which yields a port where nothing listens.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        net.PutRequest_Async("http://127.0.0.1:" + closed + "/", "x".getBytes(), 5, "");
        EngineLog.await("GetRequestEnd(3, \"Could not reach the server. Check the network connection.\", 5, 0, <4 bytes>, 0)");
    }

    @Test
    public void blockingCallsReturnTheBodyOrNullAndWriteTheFile() throws Exception {
        assertEquals("GET:", net.GetRequest(base + "/"));
        assertEquals("POST:a=1&b=2", net.PostRequest(base + "/", "a=1&b=2"));
        // A 404 makes the blocking GET return null.
        assertNull(net.GetRequest(base + "/missing"));
        File out = new File(MainActivity.LocalData_Path, "blocking.bin");
        net.FileDownload(base + "/file", out.getPath());
        assertArrayEquals(FILE, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void signedRequestCarriesTheAuthorizationOnce() throws Exception {
        String mac = "W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM="; // RFC 4231 case 2
        byte[] key = "Jefe".getBytes(), msg = "what do ya want for nothing?".getBytes();
        assertEquals(mac, net.generateHMac(key, msg));
        // The header holds the key id, a nonce of timestamp ":" first argument ("1700:q"), the
        // timestamp and generateHMac of the message under the key.
        String auth = net.CreateAuthorizationString("q", "", "", "", "", key, "k1", msg, 1700L);
        assertEquals("MAC id=\"k1\", nonce=\"1700:q\", ts=\"1700\", mac=\"" + mac + "\"", auth);
        net.GetRequest_Async(base + "/", 1, "X#,#1");
        EngineLog.await("GetRequestEnd(0, \"\", 1, 200, <4 bytes>, 4)");
        net.GetRequest_Async(base + "/", 2, "X#,#2");
        EngineLog.await("GetRequestEnd(0, \"\", 2, 200, <4 bytes>, 4)");
        // Only the request right after CreateAuthorizationString carries the header; the next one
        // has none.
        assertEquals(Arrays.asList("GET 1 " + auth + " ", "GET 2 null "), seen);
    }

    @Test
    public void downloadWritesTheFileAndReportsProgressThenComplete() throws Exception {
        // The query is dropped and the file lands in tmp/data.bin under LocalData_Path.
        File out = download("/file/data.bin?v=1", 9, "FileReciveComplete(9)");
        List<String> calls = fileCalls();
        assertEquals("FileReciveComplete(9)", calls.get(calls.size() - 1));
        // The last progress line before completion is 100%, 10000 of 10000; the first has a one-
        // or two-digit percentage.
        assertTrue(calls.get(calls.size() - 2), calls.get(calls.size() - 2).startsWith("FileReciveProgress(100, 10000, 10000, 9, "));
        assertTrue(calls.get(0), calls.get(0).matches("FileReciveProgress\\(\\d\\d?, \\d+, 10000, 9, \\d+\\)"));
        assertEquals(1, Collections.frequency(calls, "FileReciveComplete(9)"));
        assertArrayEquals(FILE, Files.readAllBytes(out.toPath()));
        assertEquals("GET 9 null ", seen.get(0));
    }

    @Test
    public void downloadWithoutContentLengthCompletesOnceAtTheEnd() throws Exception {
        // Without Content-Length the total is still 10000 once the body has been read, and
        // completion follows once.
        File out = download("/stream/data.bin", 10, "FileReciveProgress(100, 10000, 10000, 10, 0)");
        List<String> calls = fileCalls();
        assertEquals("FileReciveComplete(10)", calls.get(calls.size() - 1));
        assertEquals(1, Collections.frequency(calls, "FileReciveComplete(10)"));
        assertArrayEquals(FILE, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void emptyDownloadCompletesWithOrWithoutContentLength() throws Exception {
        File out = download("/empty/data.bin", 13, "FileReciveComplete(13)");
        assertEquals(0, out.length());
        download("/stream/empty/data.bin", 14, "FileReciveComplete(14)");
        // An empty body gives one 100% progress line with zero sizes and then one completion, with
        // or without a declared length.
        assertEquals(Arrays.asList("FileReciveProgress(100, 0, 0, 13, 0)", "FileReciveComplete(13)",
                "FileReciveProgress(100, 0, 0, 14, 0)", "FileReciveComplete(14)"), fileCalls());
    }

    @Test
    public void downloadFromAStalledServerTimesOut() throws Exception {
        // With a 500 ms timeout, the /slow handler stalls after 4096 bytes until release opens, so
        // the download fails with error 3.
        net.m_TimeOutMSec = 500;
        startDownload("/slow/x.bin", 15);
        EngineLog.await("FileReciveError(15, 3)");
    }

    @Test
    public void failedOrCancelledDownloadReportsAnError() throws Exception {
        startDownload("/missing/x.bin", 11);
        EngineLog.await("FileReciveError(11, 3)");
        startDownload("/slow/x.bin", 12);
        // Waits until the first chunk is sent, so the cancel lands mid-download; the report is
        // error 2 and never a completion.
        requested.await();
        net.OnDownloadError();
        release.countDown();
        EngineLog.await("FileReciveError(12, 2)");
        assertFalse(EngineLog.saw("FileReciveComplete(12)"));
    }

    @Test
    public void networkStateAndBrowser() {
        assertTrue(net.isConnectNetwork());
        // With no active network the activity reports it is not connected.
        shadowOf((ConnectivityManager) net.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(net.isConnectNetwork());
        // OpenUrl starts an ACTION_VIEW intent for the URL, which the shadow application captures.
        net.OpenUrl("http://127.0.0.1/page");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/page", view.getDataString());
    }

    /** Plays the host's part: hands the intent that FileDownload_Async started to the service. */
    private void startDownload(String path, int id) {
        // FileDownload_Async only starts DownloadService, so the test builds and runs the service
        // from the captured intent.
        net.FileDownload_Async(base + path, null, id, "X#,#" + id);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    private File download(String path, int id, String last) throws Exception {
        startDownload(path, id);
        EngineLog.await(last);
        // Every caller's path ends in data.bin, which the service saves under tmp/.
        return new File(MainActivity.LocalData_Path, "tmp/data.bin");
    }

    private static List<String> fileCalls() {
        // Keeps only the download callbacks, dropping GetRequestEnd and the registration lines.
        return EngineLog.lines().stream().filter(l -> l.startsWith("FileRecive")).collect(Collectors.toList());
    }
}
