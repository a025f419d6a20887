/*
 * Loads the play history through APIRequestHelper.fetchVwHstry on a worker thread, using only the
 * first bean passed to execute. onPostExecute, on the UI thread, decides between the response and
 * an exception. Calling execute with no bean throws ArrayIndexOutOfBoundsException inside the try,
 * which reaches the listener as an exception.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.VwHstryTaskListener;
import com.evtato.bgn.sdk.vod.api.net.APIRequestHelper;
import com.evtato.bgn.sdk.vod.api.request.VwHstryRequestBean;
import com.evtato.bgn.sdk.vod.api.response.VwHstryResponseBean;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.util.AppLog;

/**
 * 再生履歴取得非同期処理クラス。A returnCode other than 0, or an answer without data, is reported
 * as an ApiErrorException, so VwHstryOnResponse always has data.
 */
public class VwHstryTask extends AsyncTask<VwHstryRequestBean, Void, VwHstryResponseBean> {

    private VwHstryTaskListener _listener;
    /**
     * Set on the worker thread and checked first in onPostExecute; when it is set, the result is
     * ignored.
     */
    private Exception _exception;

    @Override
    protected VwHstryResponseBean doInBackground(VwHstryRequestBean... params) {
        VwHstryResponseBean result = null;
        try {
            result = APIRequestHelper.fetchVwHstry(params[0]);
        } catch (Exception ex) {
            // The cause is the last argument, so AppLog logs it as the throwable.
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return result;
    }

    @Override
    protected void onPostExecute(VwHstryResponseBean result) {
        if (_listener != null) {
            if (_exception == null) {
                // Success here means an int returnCode of 0, not the rcd string. For example,
                // returnCode 5 sends ApiErrorException("5", "vwhstry"), whose message is "vwhstry:
                // rcd 5".
                if (result.getReturnCode() != 0 || result.getData() == null) {
                    // %d is filled with the int returnCode, since AppLog formats whenever
                    // arguments are given.
                    AppLog.warn("vwhstry処理でエラーが発生。returnCode【%d】", result.getReturnCode());
                    _listener.VwHstryOnException(new ApiErrorException(String.valueOf(result.getReturnCode()), "vwhstry"));
                } else {
                    _listener.VwHstryOnResponse(result);
                }
            } else {
                _listener.VwHstryOnException(_exception);
            }
        }
    }

    /**
     * イベント受取先をセット。
     * @param listener 再生履歴取得リスナー
     */
    public void setVwHstryTaskListener(VwHstryTaskListener listener) {
        // Read only in onPostExecute, so it can be set at any point before the task finishes.
        _listener = listener;
    }
}
