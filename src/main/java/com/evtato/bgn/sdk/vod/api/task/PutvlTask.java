/*
 * Sends a PutvlRequestBean through APIRequestHelper.fetchPutvl on a worker thread, with a timeout
 * fixed at construction. It reports to the listener on the main thread. A caught exception and a
 * response whose rcd is not SUCCESS_RCD both end in putvlOnException, which leaves putvlOnResponse
 * for successful replies only.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.PutvlTaskListener;
import com.evtato.bgn.sdk.vod.api.net.APIRequestHelper;
import com.evtato.bgn.sdk.vod.api.request.PutvlRequestBean;
import com.evtato.bgn.sdk.vod.api.response.PutvlResponseBean;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.util.AppLog;

/**
 * 最再生位置送信非同期クラス。
 */
public class PutvlTask extends AsyncTask<PutvlRequestBean, Void, PutvlResponseBean> {

    private PutvlTaskListener _listener;
    private Exception _exception;

    /**
     * Passed unchanged to fetchPutvl on this task's single run. Its unit is whatever that helper
     * expects.
     */
    private int timeout;

    /**
     *
     * @param timeout タイムアウト
     */
    public PutvlTask(int timeout) {
        this.timeout = timeout;
    }

    /**
     * API実行。
     * @param params 最再生位置送信のリクエストパラメータ
     * @return 最再生位置送信のレスポンスデータ
     */
    @Override
    protected PutvlResponseBean doInBackground(PutvlRequestBean... params) {
        PutvlResponseBean result = null;
        try {
            result = APIRequestHelper.fetchPutvl(params[0], timeout);
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return result;
    }

    @Override
    protected void onPostExecute(PutvlResponseBean result) {
        if (_listener != null) {
            if (_exception == null) {
                // The rcd is compared with SUCCESS_RCD using equals, so only an exact match counts
                // as success. Anything else is logged with err_msg and wrapped with the label
                // putvl.
                if (!result.getRcd().equals(ApiErrorException.SUCCESS_RCD)) {
                    AppLog.warn("putvl処理でエラーが発生。rcd【%s】err_msg【%s】", result.getRcd(), result.getErr_msg());
                    ApiErrorException ex = new ApiErrorException(result.getRcd(), "putvl");
                    _listener.putvlOnException(ex);
                } else {
                    _listener.putvlOnResponse(result);
                }
            } else {
                _listener.putvlOnException(_exception);
            }
        }
    }

    /**
     * イベント受取先をセット。
     * @param listener 最再生位置送信リスナー
     */
    public void setPutvlTaskListener(PutvlTaskListener listener) {
        _listener = listener;
    }
}
