/*
 * Requests a country code on a worker thread from the URL given at construction, using
 * APIRequestHelper. It then hands the string or the caught exception to the listener on the main
 * thread, without any cancellation check.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.GetCntryCdTaskListener;
import com.evtato.bgn.sdk.vod.api.net.APIRequestHelper;
import com.evtato.bgn.sdk.vod.util.AppLog;

/**
 * 国コード取得非同期処理クラス。
 */
public class GetCntryCdTask extends AsyncTask<Void, Void, String> {

    private GetCntryCdTaskListener _listener;
    private Exception _exception;

    private String getCntryCdUrl;

    /**
     *
     * @param getCntryCdUrl 国コード取得URL
     */
    public GetCntryCdTask(String getCntryCdUrl) {
        this.getCntryCdUrl = getCntryCdUrl;
    }

    /**
     * API実行。
     *
     * @param params なし
     * @return コード
     */
    @Override
    protected String doInBackground(Void... params) {
        String result = null;
        try {
            // Every exception, checked or runtime, is caught here. The result then stays null and
            // the failure is kept for onPostExecute.
            result = APIRequestHelper.getCntryC(getCntryCdUrl);
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // With no listener set, the outcome is dropped silently.
        if (_listener != null) {
            if (_exception == null) {
                _listener.getCntryCdOnResponse(result);
            } else {
                _listener.getCntryCdOnException(_exception);
            }
        }
    }

    /**
     * イベント受取先をセット。
     * @param listener 国コード取得リスナー
     */
    public void setGetCntryCdTaskListener(GetCntryCdTaskListener listener) {
        _listener = listener;
    }
}
