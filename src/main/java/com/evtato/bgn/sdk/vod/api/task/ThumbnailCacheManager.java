/*
 * Downloads the seek-bar thumbnails listed in a GetSeekbarTnResponseBean into filesDir/thumbs and
 * serves them as Bitmaps by playback position. getThumbnailsFromWeb wipes the cache, then starts
 * one ThumbnailTask per entry, each given the shared thumbnails map and the cache directory.
 * getThumbnailFromCache reads that map. The manager is the listener of every task it starts, and a
 * 404 from any task cancels all outstanding ones.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import com.evtato.bgn.sdk.vod.api.listener.ThumbnailCacheManagerListener;
import com.evtato.bgn.sdk.vod.api.listener.ThumbnailTaskListener;
import com.evtato.bgn.sdk.vod.api.request.ThumbnailRequestBean;
import com.evtato.bgn.sdk.vod.api.response.GetSeekbarTnResponseBean;
import com.evtato.bgn.sdk.vod.api.response.ThumbnailResponseBean;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * サムネイルキャッシュマネージャークラス。
 */
public class ThumbnailCacheManager implements ThumbnailTaskListener {

    private final String THUMBNAILPATH= "thumbs";
    private String cacheDir;

    private GetSeekbarTnResponseBean thumbnailsResponseBean;

    /**
     * Maps a time key in seconds to an image file path. The same instance goes into every
     * ThumbnailRequestBean handed to tasks on pool threads, while getThumbnailFromCache reads it.
     */
    private ConcurrentHashMap<Integer, String> thumbnails;

    private ThumbnailCacheManagerListener _listener;

    /**
     * Holds every task started since the last purge, so that purge can cancel them.
     */
    private List<ThumbnailTask> tasks;

    /**
     *
     * @param thumbnailsResponseBean サムネイル取得のレスポンス
     * @param context 現在のコンテキスト
     */
    public ThumbnailCacheManager(GetSeekbarTnResponseBean thumbnailsResponseBean, Context context) {
        this.thumbnails = new ConcurrentHashMap<Integer, String>();
        this.thumbnailsResponseBean = thumbnailsResponseBean;

        this.cacheDir = String.format("%s/%s", context.getFilesDir().getPath(), THUMBNAILPATH);
        this.tasks = new ArrayList<ThumbnailTask>();
    }

    /**
     * サムネイル画像キャッシュ削除。
     */
    public void deleteThumbnailsFromCache() {
        File dir = new File(cacheDir);
        if (dir.exists()) {
            for (File file : dir.listFiles()) {
                file.delete();
            }
            dir.delete();
            AppLog.debug("delete directory: " + dir.toString());
        }
        // Recreated empty because the download tasks are given this directory to write into.
        if (!dir.exists()) {
            dir.mkdirs();
            AppLog.debug("make directory: " + dir.toString());
        }
        // Cleared together with the files so that no key points at a deleted image.
        thumbnails.clear();
    }

    /**
     * サムネイルBitmapをキャッシュから取得。
     * @param position 再生位置（ミリ秒）
     * @return サムネイルBitmap
     */
    public Bitmap getThumbnailFromCache(int position) {
        // 3秒単位に丸めた秒数をキーにする
        int key = 3*(position/3/1000);
        // For example, position 7500 ms gives 7500/3 = 2500, then 2500/1000 = 2, times 3 = 6.
        // Every position from 6000 to 8999 ms therefore maps to key 6. A key not yet filled, or a
        // file that cannot be decoded, yields null.
        if (thumbnails.containsKey(key)) {
            String value = thumbnails.get(key);
            if (value != null) {
                return BitmapFactory.decodeFile(value);
            }
        }
        return null;
    }

    /**
     * WebAPIからのサムネイル画像取得。
     */
    public void getThumbnailsFromWeb(int index) {
        // Starting over removes earlier files and map entries before the new downloads fill them.
        deleteThumbnailsFromCache();
        if (thumbnailsResponseBean != null) {
            Map<String, GetSeekbarTnResponseBean.SqnscnsAttr> map = thumbnailsResponseBean.getBody().getSqnscns();
            if (map != null) {
                for (Map.Entry<String, GetSeekbarTnResponseBean.SqnscnsAttr> data: map.entrySet())  {
                    GetSeekbarTnResponseBean.SqnscnsAttr attr = data.getValue();
                    // Each key must be a decimal integer; otherwise parseInt throws and the
                    // remaining tasks are not started.
                    ThumbnailRequestBean thumbnailRequestBean = new ThumbnailRequestBean(thumbnails, 3, Integer.parseInt(data.getKey()), attr.getSqnscn_url(), cacheDir);

                    ThumbnailTask thumbnailTask = new ThumbnailTask();
                    thumbnailTask.setThumbnailTaskListener(this);
                    thumbnailTask.setThumbnailRequestBean(thumbnailRequestBean);
                    // Up to API 10, execute is called with the bean. Later versions use the thread
                    // pool so downloads run in parallel, and pass no parameters, leaving the task
                    // only the bean set above.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        thumbnailTask.execute(thumbnailRequestBean);
                    }
                    else {
                        thumbnailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    tasks.add(thumbnailTask);
                }
            }
        }
    }

    /**
     * サムネイルAsyncTask停止、タスクリストクリア。
     */
    public void purge() {
        for (ThumbnailTask task : tasks) {
            if (task != null) {
                task.cancel(true);
            }
        }
        tasks.clear();
    }

    /**
     * イベント受取先をセット。
     * @param listener サムネイルキャッシュマネージャーリスナー
     */
    public void setThumbnailCacheManagerListener(ThumbnailCacheManagerListener listener) {
        _listener = listener;
    }

    @Override
    public void thumbnailOn404() {
        // A single 404 stops every remaining download before the listener is told.
        purge();
        if (_listener != null) {
            _listener.thumbnailOn404();
        }
    }

    @Override
    public void thumbnailOnException(Exception ex) {
        if (_listener != null) {
            _listener.thumbnailOnException(ex);
        }
    }

    @Override
    public void thumbnailOnResponse(ThumbnailResponseBean thumbnailResponseBean) {
        if (_listener != null) {
            _listener.thumbnailOnResponse(thumbnailResponseBean);
        }
    }
}
