/*
 * Runs each VOD API task against a local HttpServer on a free port and checks both what the server
 * received and what the task reported. The server answers each path with the body stored in
 * replies, or with a 404. It records the last request per path as a string of method, sorted
 * parameters, X-API-KEY and User-Agent. Listeners are dynamic proxies that append every call to
 * the shared calls list, and await idles the Robolectric main looper until enough calls have
 * arrived.
 */
package com.evtato.bgn.sdk.vod.api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.evtato.bgn.sdk.vod.api.listener.GetCaptionTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.GetCntryCdTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.GetSeekbarTnTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.GetSubttlListTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.InitTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.PutvlTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.SttmvTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.ThumbnailCacheManagerListener;
import com.evtato.bgn.sdk.vod.api.listener.VwHstryTaskListener;
import com.evtato.bgn.sdk.vod.api.request.GetSeekbarTnRequestBean;
import com.evtato.bgn.sdk.vod.api.request.InitRequestBean;
import com.evtato.bgn.sdk.vod.api.request.PutvlRequestBean;
import com.evtato.bgn.sdk.vod.api.request.SttmvRequestBean;
import com.evtato.bgn.sdk.vod.api.request.VwHstryRequestBean;
import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean;
import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean.TextlineAttr;
import com.evtato.bgn.sdk.vod.api.response.GetSeekbarTnResponseBean;
import com.evtato.bgn.sdk.vod.api.response.InitResponseBean;
import com.evtato.bgn.sdk.vod.api.response.VwHstryResponseBean;
import com.evtato.bgn.sdk.vod.data.movie.info.VodInitInfo;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.util.AppLog;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each VOD API job through its task and listener, served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VodApiTest {

    /**
     * Replies are looked up on each request, so a test may replace a path's body between tasks, as
     * the init and tn tests do.
     */
    private final Map<String, byte[]> replies = new ConcurrentHashMap<>();
    /** path -> "METHOD params key=X-API-KEY ua=User-Agent" of the last request */
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    /**
     * Each entry is the method name followed by its arguments. It is a copy-on-write list because
     * a task may call its listener from a thread other than the test's.
     */
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; base is built from it once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new TreeMap<>();
            // Parameters come from the query string when there is one, otherwise from a
            // form-encoded body, so GET and POST are recorded alike. The TreeMap sorts the names,
            // giving strings such as {a=A, bw_value=, c=JP, ...}.
            for (NameValuePair p : URLEncodedUtils.parse(query != null ? query : body, StandardCharsets.UTF_8)) {
                params.put(p.getName(), p.getValue());
            }
            // A missing header prints as null, which is what the key=null assertions check.
            requests.put(path, ex.getRequestMethod() + " " + params + " key=" + ex.getRequestHeaders().getFirst("X-API-KEY")
                    + " ua=" + ex.getRequestHeaders().getFirst("User-Agent"));
            if (path.equals("/slow")) {
                // The delay gives the late PutvlTask below a request that outlasts its timeout.
                try { Thread.sleep(1500); } catch (InterruptedException ignored) { }
            }
            byte[] reply = replies.get(path);
            byte[] out = reply != null ? reply : "not found".getBytes();
            // Status and length are sent before the body; an unknown path gets a 404 with the text
            // not found.
            ex.sendResponseHeaders(reply != null ? 200 : 404, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void reply(String path, String body) {
        replies.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        // The handler records the call and returns null, so it fits only listener methods that
        // return void or an object.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object[] call = new Object[1 + (a == null ? 0 : a.length)];
            call[0] = m.getName();
            if (a != null) System.arraycopy(a, 0, call, 1, a.length);
            calls.add(call);
            return null;
        });
    }

    /** Runs the main looper until the n-th listener call (from 1) has arrived, and returns it. */
    private Object[] await(int n) throws InterruptedException {
        // Up to 1000 rounds of idling the paused main looper and sleeping 10 ms, about ten seconds
        // in all, give posted callbacks and background work time to deliver.
        for (int i = 0; i < 1000 && calls.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("listener calls: " + calls.size(), calls.size() >= n);
        // n counts from 1 over all listener calls in the test, not per listener.
        return calls.get(n - 1);
    }

    @Test
    public void logTakesANullOrPercentHoldingMessage() {
        // The test passes as long as none of these throws: a null message and throwable, a percent
        // sign in a message with no arguments, and a trailing percent after a %s filled by one
        // argument.
        AppLog.error(null, (Throwable) null);
        AppLog.debug("make directory: /data/100%x");
        AppLog.warn("rcd【%s】 50%", "12");
    }

    @Test
    public void countryCodeIsTheTextOfTheFirstCountryCodeElement() throws Exception {
        // The empty x element and the second country_code show that only the first country_code
        // element's text, JP, is reported.
        reply("/cc.xml", "<?xml version=\"1.0\"?><r><x/><country_code>JP</country_code><country_code>US</country_code></r>");
        GetCntryCdTask task = new GetCntryCdTask(base + "/cc.xml");
        task.setGetCntryCdTaskListener(listener(GetCntryCdTaskListener.class));
        task.execute();

        assertEquals("getCntryCdOnResponse JP", await(1)[0] + " " + await(1)[1]);
        // A plain GET: no parameters, no X-API-KEY header, and a User-Agent matching the SDK's
        // fixed pattern.
        assertTrue(requests.get("/cc.xml"), requests.get("/cc.xml").matches("GET \\{} key=null ua=BgnPlayer/AndroidSdkVod 2\\.0/\\(.*/.*/35\\)"));
    }

    @Test
    public void initPostsTheFormAndOnlyRcd00IsAResponse() throws Exception {
        // vl_interval_sec arrives as a string, and the parser has to ignore the unknown field.
        reply("/init", "{\"rcd\":\"00\",\"err_msg\":\"\",\"rtn\":{\"init_id\":\"I1\",\"play_url\":\"http://127.0.0.1/v.m3u8\","
                + "\"caption_lang\":[{\"English\":\"en\"},{\"Japanese\":\"ja\"}],\"vl_interval_sec\":\"30\",\"unknown\":1}}");
        InitRequestBean bean = new InitRequestBean(base + "/init");
        bean.setS("S");
        bean.setA("A");
        bean.setD("D");
        bean.setC("JP");
        bean.setO("1");
        InitTask task = new InitTask();
        task.setInitTaskListener(listener(InitTaskListener.class));
        task.execute(bean);

        Object[] call = await(1);
        assertEquals("initOnResponse", call[0]);
        // bw_value and e are never set on the bean, yet they are posted as empty fields.
        assertTrue(requests.get("/init"), requests.get("/init").startsWith("POST {a=A, bw_value=, c=JP, d=D, e=, o=1, s=S} key=null"));
        InitResponseBean.Rtn rtn = ((InitResponseBean) call[1]).getRtn();
        assertEquals("I1 30", rtn.getInit_id() + " " + rtn.getVl_interval_sec());
        VodInitInfo info = new VodInitInfo((InitResponseBean) call[1]);
        // For example, caption_lang entry 1 is {Japanese=ja}, so the code at index 1 is the key
        // Japanese, and looking it up in map 1 gives ja.
        assertEquals("ja", info.getCaptionLanguageMaps().get(1).get(info.getCaptionLanguageCodes().get(1)));

        // Any rcd other than 00, here 12, has to reach initOnException with an ApiErrorException
        // instead of a response.
        reply("/init", "{\"rcd\":\"12\",\"err_msg\":\"bad\"}");
        InitTask failing = new InitTask();
        failing.setInitTaskListener(listener(InitTaskListener.class));
        failing.execute(bean);
        assertEquals("initOnException", await(2)[0]);
        assertTrue(await(2)[1] instanceof ApiErrorException);
    }

    @Test
    public void captionFileGivesItsLanguagesThenTheLinesOfOneFromTheCache() throws Exception {
        // Two language divs; the ja one has two lines, and the first of them is split by a br.
        reply("/cap.xml", "<tt xmlns=\"http://www.w3.org/ns/ttml\"><body>"
                + "<div xml:lang=\"en\"><p begin=\"00:00:01.000\" end=\"00:00:02.000\">Hello</p></div>"
                + "<div xml:lang=\"ja\"><p begin=\"00:00:01.500\" end=\"00:00:03.250\">a<br/>b</p>"
                + "<p begin=\"00:00:04.000\" end=\"00:00:05.000\">c</p></div></body></tt>");
        SubttlManager manager = new SubttlManager(context);
        GetCaptionTask task = new GetCaptionTask(manager);
        task.setGetCaptionTaskListener(listener(GetCaptionTaskListener.class));
        task.execute(base + "/cap.xml");
        assertEquals("[en, ja]", ((CaptionResponseBean) await(1)[1]).getCntryList().toString());

        // With the server stopped, the ja lines can only come from the cache that GetCaptionTask
        // filled through the shared SubttlManager.
        server.stop(0);
        GetSubttlListTask list = new GetSubttlListTask(manager);
        list.setGetSubttlListTaskListener(listener(GetSubttlListTaskListener.class));
        list.execute("ja");
        @SuppressWarnings("unchecked")
        List<TextlineAttr> lines = ((Map<String, List<TextlineAttr>>) await(2)[1]).get("ja");
        assertEquals(2, lines.size());
        TextlineAttr first = lines.get(0);
        // The br becomes a CRLF and makes the line count 2; the times stay as the begin and end
        // strings.
        assertEquals("00:00:01.500 00:00:03.250 a\r\nb 2",
                first.getStart() + " " + first.getEnd() + " " + first.getTextline() + " " + first.getLineCnt());
        manager.deleteCache();
        // deleteCache has to remove the whole caption folder under the app's files folder.
        assertFalse(new File(context.getFilesDir(), "caption").exists());
    }

    private GetSeekbarTnResponseBean fetchThumbnailList() throws Exception {
        GetSeekbarTnRequestBean bean = new GetSeekbarTnRequestBean(base + "/tn");
        bean.setInit_id("I1");
        GetSeekbarTnTask task = new GetSeekbarTnTask();
        task.setGetSeekbarTnTaskListener(listener(GetSeekbarTnTaskListener.class));
        task.execute(bean);
        // Waiting for calls.size() + 1 picks the next call whatever came before, so the helper can
        // run twice in one test.
        Object[] call = await(calls.size() + 1);
        assertEquals("getSeekbarTnOnResponse", call[0]);
        return (GetSeekbarTnResponseBean) call[1];
    }

    @Test
    public void seekbarThumbnailsAreFetchedIntoTheCacheAndA404IsReported() throws Exception {
        // A 4x4 PNG, so a decoded width of 4 proves the cached file is the served image.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        replies.put("/0.png", png.toByteArray());
        replies.put("/1.png", png.toByteArray());
        // The list names two thumbnails by key, each with an absolute URL on the local server.
        reply("/tn", "{\"body\":{\"sqnscns\":{\"0\":{\"sqnscn_url\":\"" + base + "/0.png\"},\"1\":{\"sqnscn_url\":\"" + base + "/1.png\"}}}}");

        ThumbnailCacheManager manager = new ThumbnailCacheManager(fetchThumbnailList(), context);
        // Only the query part is compared; key and user agent are cut off at the " key" separator.
        assertEquals("GET {init_id=I1}", requests.get("/tn").split(" key")[0]);
        manager.setThumbnailCacheManagerListener(listener(ThumbnailCacheManagerListener.class));
        manager.getThumbnailsFromWeb(0);
        // Call 1 was the list, so calls 2 and 3 are the two thumbnail responses.
        assertEquals("thumbnailOnResponse", await(2)[0]);
        assertEquals("thumbnailOnResponse", await(3)[0]);
        for (String name : new String[] {"0.png", "1.png"}) {
            try (FileInputStream in = new FileInputStream(new File(context.getFilesDir(), "thumbs/" + name))) {
                assertEquals(4, BitmapFactory.decodeStream(in).getWidth());
            }
        }

        reply("/tn", "{\"body\":{\"sqnscns\":{\"0\":{\"sqnscn_url\":\"" + base + "/missing.png\"}}}}");
        ThumbnailCacheManager missing = new ThumbnailCacheManager(fetchThumbnailList(), context);
        missing.setThumbnailCacheManagerListener(listener(ThumbnailCacheManagerListener.class));
        missing.getThumbnailsFromWeb(0);
        // Call 4 is the second list fetch and call 5 the thumbnail's 404, since missing.png has no
        // reply.
        assertEquals("thumbnailOn404", await(5)[0]);
        // After the 404, thumbs holds no files, not even 0.png and 1.png from the first manager.
        assertEquals("the earlier thumbnails are cleared", 0, new File(context.getFilesDir(), "thumbs").list().length);
    }

    @Test
    public void putvlPostsThePlayLogWithinItsTimeoutInSeconds() throws Exception {
        reply("/vl", "{\"rcd\":\"00\",\"err_msg\":\"\"}");
        reply("/slow", "{\"rcd\":\"00\",\"err_msg\":\"\"}");
        PutvlRequestBean bean = new PutvlRequestBean(base + "/vl");
        bean.setC(1);
        // 3000000000 is above the int maximum of 2147483647, so the posted p=3000000000 shows that
        // the value travels as a long.
        bean.setP(3000000000L);
        bean.setK(3);
        bean.setS("I1");
        // The constructor argument is the timeout in seconds; 5 leaves ample time for the local
        // reply.
        PutvlTask task = new PutvlTask(5);
        task.setPutvlTaskListener(listener(PutvlTaskListener.class));
        task.execute(bean);
        assertEquals("putvlOnResponse", await(1)[0]);
        assertTrue(requests.get("/vl").startsWith("POST {c=1, k=3, p=3000000000, s=I1}"));

        // A one-second timeout against the 1500 ms /slow delay has to end in putvlOnException; the
        // bean is left empty.
        PutvlTask late = new PutvlTask(1);
        late.setPutvlTaskListener(listener(PutvlTaskListener.class));
        late.execute(new PutvlRequestBean(base + "/slow"));
        assertEquals("putvlOnException", await(2)[0]);
    }

    @Test
    public void sttmvPostsTheSessionAndHandsBackTheResumeFlag() throws Exception {
        reply("/st", "{\"rcd\":\"00\",\"err_msg\":\"\",\"ssrcd\":\"G\"}");
        SttmvRequestBean bean = new SttmvRequestBean(base + "/st");
        bean.setS("I1");
        SttmvTask task = new SttmvTask(true);
        task.setSttmvTaskListener(listener(SttmvTaskListener.class));
        task.execute(bean);
        // Element 2 of the call is the listener's second argument, which has to be the true passed
        // to the SttmvTask constructor.
        assertEquals("sttmvOnResponse true", await(1)[0] + " " + await(1)[2]);
        assertTrue(requests.get("/st").startsWith("POST {s=I1}"));
    }

    @Test
    public void viewHistorySendsTheApiKeyAndGivesTheResumeSecond() throws Exception {
        // This API answers with returnCode and data instead of rcd and rtn.
        reply("/hist", "{\"returnCode\":0,\"data\":{\"count\":1,\"ss_id\":\"SS\",\"history\":[{\"player_sec\":125.4,\"total_sec\":300}]}}");
        // The second constructor argument is sent as the X-API-KEY header, seen below as key=KEY.
        VwHstryRequestBean bean = new VwHstryRequestBean(base + "/hist", "KEY");
        bean.setSs_id("SS");
        bean.setMv_id("MV");
        bean.setUser_id("U");
        bean.setSort_date("true");
        bean.setCount("1");
        VwHstryTask task = new VwHstryTask();
        task.setVwHstryTaskListener(listener(VwHstryTaskListener.class));
        task.execute(bean);
        Object[] call = await(1);
        assertEquals("VwHstryOnResponse", call[0]);
        assertTrue(requests.get("/hist"), requests.get("/hist").startsWith(
                "POST {count=1, mv_id=MV, sort_date=true, ss_id=SS, user_id=U} key=KEY"));
        // A delta of 0 requires player_sec to come back exactly as 125.4.
        assertEquals(125.4, ((VwHstryResponseBean) call[1]).getData().getHistory().get(0).getPlayer_sec(), 0);
    }
}
