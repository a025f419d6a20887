/*
 * Downloads an image over HTTP and decodes it into a Bitmap. getBitmapFromUri gets a stream from
 * getStreamFromUri, which runs a GET on the shared HttpController client. It then decodes the
 * stream and closes it.
 */
package com.evtato.bgn.sdk.vod.api.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;

/**
 * Bitmapを扱うAPIリクエストヘルパー
 * 
 * 
 */
public class BitmapRequestHelper {

    /**
     * 指定したURIからBitmapオブジェクトを取得する。
     * 
     * @param url
     * @return Bitmap
     * @throws IOException
     */
    public static Bitmap getBitmapFromUri(String url)
            throws IOException {

        Bitmap bitmap = null;
        InputStream is = null;

        try {
            is = getStreamFromUri(url);
            // decodeStream returns null when the bytes cannot be decoded as an image, so a caller
            // can get null without an exception.
            bitmap = BitmapFactory.decodeStream(is);

        } finally {
            // Null when getStreamFromUri threw, so there is nothing to close.
            if (is != null) {
                is.close();
            }
        }
        return bitmap;
    }

    /**
     * 指定したURIから入力ストリームを取得する。
     * 
     * @param url
     * @return InputStream
     * @throws IOException
     */
    private static InputStream getStreamFromUri(String url) throws IOException {

        InputStream is = null;

        HttpGet httpGet = new HttpGet(url);
        // ビットマップ取得
        HttpResponse httpResponse = HttpController.getClient().execute(httpGet);
        // BufferedHttpEntity reads the whole body into memory, so the stream returned afterwards
        // no longer depends on the open connection.
        BufferedHttpEntity httpBufferedEntity = new BufferedHttpEntity(httpResponse.getEntity());

        is = httpBufferedEntity.getContent();

        return is;
    }

}
