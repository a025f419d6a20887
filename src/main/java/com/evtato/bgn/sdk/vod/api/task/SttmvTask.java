/*
 * Calls APIRequestHelper.fetchSttmv on a worker thread for a SttmvRequestBean, which by its class
 * comment covers both starting and ending playback. It reports back on the main thread. The resume
 * flag given at construction plays no part in the request. It is only handed to sttmvOnResponse
 * alongside a successful result.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.SttmvTaskListener;
import com.evtato.bgn.sdk.vod.api.net.APIRequestHelper;
import com.evtato.bgn.sdk.vod.api.request.SttmvRequestBean;
import com.evtato.bgn.sdk.vod.api.response.SttmvResponseBean;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.util.AppLog;

/**
 * 動画再生開始／動画再生終了処理非同期クラス。
 */
public class SttmvTask extends AsyncTask<SttmvRequestBean, Void, SttmvResponseBean> {

    private SttmvTaskListener _listener;
    private Exception _exception;

    /**
     * Fixed per task instance, so each flag value needs its own task.
     */
    private boolean _isResume;

    /**
     *
     * @param isResume 再開再生フラグ
     */
    public SttmvTask(boolean isResume) {
        _isResume = isResume;
    }

    /**
     * API実行。
     * @param params 動画再生開始のリクエストパラメータ／動画再生終了のリクエストパラメータ
     * @return 動画再生開始のレスポンスデータ／動画再生終了のレスポンスデータ
     */
    @Override
    protected SttmvResponseBean doInBackground(SttmvRequestBean... params) {
        SttmvResponseBean result = null;
        try {
            result = APIRequestHelper.fetchSttmv(params[0]);
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SttmvResponseBean result) {
        if (_listener != null) {
            if (_exception == null) {
                // A non-success rcd becomes an ApiErrorException labelled sttmv, so the flag is
                // never delivered with a failed reply.
                if (!result.getRcd().equals(ApiErrorException.SUCCESS_RCD)) {
                    AppLog.warn("sttmv処理でエラーが発生。rcd【%s】err_msg【%s】", result.getRcd(), result.getErr_msg());
                    ApiErrorException ex = new ApiErrorException(result.getRcd(), "sttmv");
                    _listener.sttmvOnException(ex);
                } else {
                    _listener.sttmvOnResponse(result, _isResume);
                }
            } else {
                // Exceptions caught in doInBackground take this path, and the flag is not passed
                // here either.
                _listener.sttmvOnException(_exception);
            }
        }
    }

    /**
     * イベント受取先をセット。
     * @param listener 動画再生開始／動画再生終了リスナー
     */
    public void setSttmvTaskListener(SttmvTaskListener listener) {
        _listener = listener;
    }
}
