/*
 * Fetches and stores one thumbnail. doInBackground does the download and file write on a worker
 * thread and keeps any exception in a field. onPostExecute then runs on the UI thread and turns
 * the outcome into exactly one listener call. setThumbnailRequestBean must come before execute;
 * otherwise the resulting NullPointerException is caught and reported through
 * thumbnailOnException.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.ThumbnailTaskListener;
import com.evtato.bgn.sdk.vod.api.net.BitmapRequestHelper;
import com.evtato.bgn.sdk.vod.api.request.ThumbnailRequestBean;
import com.evtato.bgn.sdk.vod.api.response.ThumbnailResponseBean;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Downloads one seek-bar thumbnail, stores it in the cache folder and records its file under
 * index * interval seconds in the request bean's map. The bean is the one given to
 * setThumbnailRequestBean, whether the task is started with or without parameters. When the URL
 * gives no image (a 404 page decodes to no Bitmap) the listener gets thumbnailOn404.
 */
public class ThumbnailTask extends AsyncTask<ThumbnailRequestBean, Void, ThumbnailResponseBean> {

    /**
     * Optional: when it is null the thumbnail is still saved and recorded, but nobody is told.
     */
    private ThumbnailTaskListener _listener;
    private ThumbnailRequestBean _bean;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask makes the value visible
     * across that hand-off.
     */
    private Exception _exception;

    @Override
    protected ThumbnailResponseBean doInBackground(ThumbnailRequestBean... params) {
        try {
            Bitmap bitmap = BitmapRequestHelper.getBitmapFromUri(_bean.getUrl());
            // A null bitmap is returned as a null result without setting _exception, which
            // onPostExecute reports as thumbnailOn404.
            if (bitmap == null) {
                return null;
            }
            // The file is named after the index, e.g. index 3 gives "3.png"; running again with
            // the same index overwrites the earlier file.
            File file = new File(_bean.getCacheDir(), _bean.getIndex() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closed in finally so the file handle is released even if compress throws.
                out.close();
            }
            // The entry is added only after the file is closed. For example, index 3 with interval
            // 10 maps key 30 to the path of "3.png". This put runs on the worker thread.
            _bean.getThumbnails().put(_bean.getIndex() * _bean.getInterval(), file.getPath());
            return new ThumbnailResponseBean();
        } catch (Exception ex) {
            // AppLog uses the cause, as the last argument, as the logged throwable.
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ThumbnailResponseBean result) {
        // Precedence: a caught exception wins, then a null result (no image), and only then
        // success.
        if (_listener != null) {
            if (_exception != null) {
                _listener.thumbnailOnException(_exception);
            } else if (result == null) {
                _listener.thumbnailOn404();
            } else {
                _listener.thumbnailOnResponse(result);
            }
        }
    }

    public void setThumbnailTaskListener(ThumbnailTaskListener listener) {
        _listener = listener;
    }

    public void setThumbnailRequestBean(ThumbnailRequestBean bean) {
        _bean = bean;
    }
}
