package com.evtato.bgn.sdk.vod.api.request;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain holder that does not extend BaseRequestBean, so none of its fields are turned into request
 * parameters.
 */
public class ThumbnailRequestBean{

    /**
     * thumbnail を格納するハッシュマップ.
     */
    private ConcurrentHashMap<Integer, String> thumbnails;

    /**
     * thumbnail の時間間隔.
     */
    private int interval;

    /**
     * thumbnail のインデックス.
     */
    private int index;

    /**
     * thumbnail download url.
     */
    private String url;

    /**
     * thumbnail disk cache directory.
     */
    private String cacheDir;

    /**
     * コンストラクタ.
     * @param thumbnails サムネイルハッシュマップ
     * @param interval   サムネールの時間間隔
     * @param index      サムネールのインデックス
     * @param url        サムネールダウンロードurl
     * @param cacheDir   サムネールのキャッシュディレクトリ
     */
    public ThumbnailRequestBean(
            ConcurrentHashMap<Integer, String> thumbnails,
            int interval,
            int index,
            String url,
            String cacheDir
    ) {
        // The map is kept by reference, not copied, so entries added through getThumbnails() are
        // seen by whoever passed it in. ConcurrentHashMap rejects null keys and null values.
        this.thumbnails = thumbnails;
        this.interval = interval;
        this.index = index;
        this.url = url;
        this.cacheDir = cacheDir;
    }

    /**
     * 変数getter.
     * @return 設定されたキャッシュディレクトリ
     */
    public String getCacheDir() {
        return cacheDir;
    }
    /**
     * 変数getter.
     * @return 設定されたインデックス
     */
    public int getIndex() {
        return index;
    }
    /**
     * 変数getter.
     * @return 設定された時間間隔
     */
    public int getInterval() {
        return interval;
    }
    /**
     * 変数getter.
     * @return 設定されたサムネイルデータ
     */
    public ConcurrentHashMap<Integer, String> getThumbnails() {
        return thumbnails;
    }
    /**
     * 変数getter.
     * @return 設定された URL
     */
    public String getUrl() {
        return url;
    }
}
