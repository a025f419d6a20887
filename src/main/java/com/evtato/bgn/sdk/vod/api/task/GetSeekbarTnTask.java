/*
 * Fetches seek-bar thumbnail metadata for a GetSeekbarTnRequestBean on a worker thread and reports
 * it to the listener on the main thread. A response whose sqnscns map is empty is turned into an
 * error. Listeners therefore receive only responses with at least one entry, and
 * ThumbnailCacheManager iterates those entries to start its downloads.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.GetSeekbarTnTaskListener;
import com.evtato.bgn.sdk.vod.api.net.APIRequestHelper;
import com.evtato.bgn.sdk.vod.api.request.GetSeekbarTnRequestBean;
import com.evtato.bgn.sdk.vod.api.response.GetSeekbarTnResponseBean;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.util.AppLog;

/**
 * サムネイル取得非同期処理クラス。
 */
public class GetSeekbarTnTask extends AsyncTask<GetSeekbarTnRequestBean, Void, GetSeekbarTnResponseBean> {

    private GetSeekbarTnTaskListener _listener;
    private Exception _exception;

    /**
     * API実行。
     *
     * @param params サムネイル取得のリクエストパラメータ
     * @return サムネイル取得のレスポンスデータ
     */
    @Override
    protected GetSeekbarTnResponseBean doInBackground(GetSeekbarTnRequestBean... params) {
        GetSeekbarTnResponseBean result = null;
        try {
            result = APIRequestHelper.fetchThumbnails(params[0]);
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetSeekbarTnResponseBean result) {
        if (_listener != null) {
            if (_exception == null) {
                // The call itself went through, but with zero entries there is nothing to show.
                // The error therefore carries SUCCESS_RCD and the label getSeekbarTn rather than a
                // server failure code.
                if (result.getBody().getSqnscns().size() == 0) {
                    AppLog.warn("getSeekbarTn処理でエラーが発生。");
                    ApiErrorException responseAppApiErrorException = new ApiErrorException(ApiErrorException.SUCCESS_RCD, "getSeekbarTn");
                    _listener.getSeekbarTnOnException(responseAppApiErrorException);
                }
                else {
                    _listener.getSeekbarTnOnResponse(result);
                }
            } else {
                // A network or parsing failure caught in doInBackground.
                _listener.getSeekbarTnOnException(_exception);
            }
        }
    }

    /**
     * イベント受取先をセット。
     * @param listener サムネイル取得リスナー
     */
    public void setGetSeekbarTnTaskListener(GetSeekbarTnTaskListener listener) {
        _listener = listener;
    }
}
