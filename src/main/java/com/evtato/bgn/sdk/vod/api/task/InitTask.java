/*
 * Runs the initial API call for an InitRequestBean on a worker thread and routes the outcome to
 * the listener on the main thread. There are three outcomes: a thrown exception, a response whose
 * rcd differs from SUCCESS_RCD, or a successful response. The first two both go to
 * initOnException, so initOnResponse only sees a successful rcd.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.InitTaskListener;
import com.evtato.bgn.sdk.vod.api.net.APIRequestHelper;
import com.evtato.bgn.sdk.vod.api.request.InitRequestBean;
import com.evtato.bgn.sdk.vod.api.response.InitResponseBean;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.util.AppLog;

/**
 * 初回通信処理非同期クラス。
 */
public class InitTask extends AsyncTask<InitRequestBean, Void, InitResponseBean> {

    private InitTaskListener _listener;
    private Exception _exception;

    /**
     * API実行。
     * @param params 初回通信リクエストデータ
     * @return 初回通信レスポンスデータ
     */
    @Override
    protected InitResponseBean doInBackground(InitRequestBean... params) {
        InitResponseBean result = null;
        try {
            result = APIRequestHelper.fetchInit(params[0]);
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return result;
    }

    @Override
    protected void onPostExecute(InitResponseBean result) {
        if (_listener != null) {
            if (_exception == null) {
                // A reply can arrive without any transport error and still be a failure. In that
                // case the server's rcd and err_msg are logged, and the rcd is wrapped in an
                // ApiErrorException labelled init.
                if (!result.getRcd().equals(ApiErrorException.SUCCESS_RCD)) {
                    AppLog.warn("init処理でエラーが発生。rcd【%s】err_msg【%s】", result.getRcd(), result.getErr_msg());
                    ApiErrorException ex = new ApiErrorException(result.getRcd(), "init");
                    _listener.initOnException(ex);
                } else {
                    _listener.initOnResponse(result);
                }
            } else {
                _listener.initOnException(_exception);
            }
        }
    }

    /**
     * イベント受取先をセット。
     * @param listener 初回通信リスナー
     */
    public void setInitTaskListener(InitTaskListener listener) {
        _listener = listener;
    }
}
