/*
 * Turns request beans into Apache HttpClient calls and turns their JSON or XML answers into
 * objects. Both public paths go through execute, which runs the request on the shared client,
 * reads the whole body and rejects any status outside 200–299. requestBean then decodes the body
 * as UTF-8 and passes it to Gson, and requestXML passes it to a DOM parser. The client and its
 * https socket factory are process-wide statics, so VodConfig is read only once, at the first
 * getClient call, and later changes to it have no effect on requests.
 */
package com.evtato.bgn.sdk.vod.api.net;

import com.evtato.bgn.sdk.vod.api.request.BaseRequestBean;
import com.evtato.bgn.sdk.vod.config.VodConfig;
import com.evtato.bgn.sdk.vod.exception.VodException;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;

/**
 * Sends the API requests of the VOD SDK over one shared HttpClient (user agent, time-outs and
 * retries from VodConfig). A request bean's parameters go in the query for GET and in a UTF-8 form
 * for POST; JSON answers are bound to the response bean by field name. Every failure is thrown as
 * VodException.
 */
public class HttpController {

    /**
     * Created lazily by getInstance; the only per-instance state is the Gson, so one instance
     * serves every caller.
     */
    private static HttpController instance;
    /**
     * Built once by getClient and shared by the singleton and by any code that calls getClient
     * directly.
     */
    private static HttpClient client;

    /**
     * Gson is thread-safe, so this single instance can decode concurrent responses.
     */
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads calling this for the first time cannot each create their
     * own instance.
     */
    public static synchronized HttpController getInstance() {
        if (instance == null) {
            instance = new HttpController();
        }
        return instance;
    }

    /**
     * Synchronized so concurrent first calls share one client. Passing false to
     * DefaultHttpRequestRetryHandler means a request whose content was already sent is not
     * retried, so a POST is not repeated once its bytes went out; a retry count of 0 disables
     * retries.
     */
    public static synchronized HttpClient getClient() {
        if (client == null) {
            client = HttpClientBuilder.create()
                    .setUserAgent(VodConfig.getUserAgent())
                    .setDefaultRequestConfig(RequestConfig.custom()
                            .setConnectTimeout(VodConfig.getConnectTimeout())
                            .setSocketTimeout(VodConfig.getReadTimeout()).build())
                    .setRetryHandler(new DefaultHttpRequestRetryHandler(VodConfig.getRetryCount(), false))
                    .setSSLSocketFactory(new HttpsSocketFactory())
                    .build();
        }
        return client;
    }

    public <T> T requestBean(Class<T> clazz, BaseRequestBean bean) {
        return requestBean(clazz, bean, null);
    }

    /**
     * @param timeoutSec connect and read time-out of this request, in seconds
     */
    public <T> T requestBean(Class<T> clazz, BaseRequestBean bean, int timeoutSec) {
        // Seconds become milliseconds for both limits, e.g. 15 gives 15000 ms to connect and 15000
        // ms between reads. This config replaces the client's default RequestConfig for this
        // request only.
        return requestBean(clazz, bean, RequestConfig.custom()
                .setConnectTimeout(timeoutSec * 1000).setSocketTimeout(timeoutSec * 1000).build());
    }

    /**
     * A null config leaves the client's default time-outs from VodConfig in force.
     */
    private <T> T requestBean(Class<T> clazz, BaseRequestBean bean, RequestConfig config) {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            for (Map.Entry<String, String> e : bean.getParamMap().entrySet()) {
                params.add(new BasicNameValuePair(e.getKey(), e.getValue()));
            }
            HttpRequestBase request;
            if (bean.getRequestMethod() == BaseRequestBean.RequestMethod.HTTP_GET) {
                // addParameters appends the bean's parameters after any query string already
                // present in the request URI.
                request = new HttpGet(new URIBuilder(bean.getRequestURI()).addParameters(params).build());
            } else {
                HttpPost post = new HttpPost(bean.getRequestURI());
                // UTF-8 is given explicitly because UrlEncodedFormEntity otherwise encodes with
                // ISO-8859-1, which would garble non-ASCII values.
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                request = post;
            }
            // The header map is optional; setHeader replaces a header of the same name rather than
            // adding a duplicate.
            if (bean.getRequestHeader() != null) {
                for (Map.Entry<String, String> e : bean.getRequestHeader().entrySet()) {
                    request.setHeader(e.getKey(), e.getValue());
                }
            }
            if (config != null) {
                request.setConfig(config);
            }
            // The body is always decoded as UTF-8, whatever charset the Content-Type declares.
            T result = gson.fromJson(new String(execute(request), "UTF-8"), clazz);
            // Gson returns null for an empty body or a literal JSON null, so that case becomes an
            // exception instead of a null result for the caller.
            if (result == null) {
                throw new VodException("empty response: " + request.getURI());
            }
            return result;
        } catch (VodException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as I/O, URI syntax, malformed JSON or encoding, is wrapped
            // with its toString as the message and the original as the cause.
            throw new VodException(e.toString(), e);
        }
    }

    /**
     * GETs an XML document.
     */
    public Document requestXML(URI uri) {
        // No headers, parameters or per-request time-outs here; the same status rule as
        // requestBean applies.
        try {
            byte[] body = execute(new HttpGet(uri));
            // Parsing the raw bytes lets the parser take the encoding from the XML declaration.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body));
        } catch (VodException e) {
            throw e;
        } catch (Exception e) {
            throw new VodException(e.toString(), e);
        }
    }

    private byte[] execute(HttpRequestBase request) throws IOException {
        HttpResponse response = getClient().execute(request);
        // The body is read in full before the status is checked, so error responses also consume
        // the entity and free the connection for reuse; a response without an entity gives an
        // empty array.
        byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
        int status = response.getStatusLine().getStatusCode();
        // Integer division groups the status codes: 204/100 is 2 and passes, while 301/100 is 3
        // and 404/100 is 4, and both throw.
        if (status / 100 != 2) {
            throw new VodException("HTTP " + status + ": " + request.getURI());
        }
        return body;
    }

    /**
     * https for the client. Android (and Robolectric's android-all) carries its own, older
     * org.apache.http.conn.ssl classes, which shadow those of httpclient 4.5, so the builder's
     * default SSLConnectionSocketFactory fails to load there. TLS is layered here instead over the
     * platform's default SSL socket factory, with httpclient's host name check.
     */
    private static final class HttpsSocketFactory extends PlainConnectionSocketFactory
            implements LayeredConnectionSocketFactory {

        /**
         * Used for direct https routes: the parent opens the TCP connection, and TLS is layered on
         * it straight away.
         */
        @Override
        public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
                InetSocketAddress local, HttpContext context) throws IOException {
            Socket plain = super.connectSocket(timeout, socket, host, remote, local, context);
            // The host name from HttpHost drives SNI and the certificate check; the port comes
            // from the resolved address.
            return createLayeredSocket(plain, host.getHostName(), remote.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context)
                throws IOException {
            SSLSocket ssl;
            try {
                // autoClose is true, so closing the SSL socket also closes the plain socket
                // beneath it.
                ssl = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket(socket, target, port, true);
            } catch (NoSuchAlgorithmException e) {
                // Wrapped so the checked exception fits this method's IOException signature.
                throw new IOException(e);
            }
            // The handshake is run explicitly so that handshake and certificate-chain failures are
            // thrown here and the session checked next is complete.
            ssl.startHandshake();
            // On a mismatch the socket is closed first, which also closes the plain socket;
            // SSLPeerUnverifiedException is an IOException, so HttpClient reports it as a
            // connection failure.
            if (!new DefaultHostnameVerifier().verify(target, ssl.getSession())) {
                ssl.close();
                throw new SSLPeerUnverifiedException("host name does not match the certificate: " + target);
            }
            return ssl;
        }
    }
}
