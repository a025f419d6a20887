/*
 * Fetches caption data for a path on a worker thread and writes its XML document into the
 * SubttlManager cache file. It then reports the bean or the caught exception to the listener on
 * the main thread. GetSubttlListTask later parses that same file, so this task has to finish
 * first.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.GetCaptionTaskListener;
import com.evtato.bgn.sdk.vod.api.net.CaptionRequestHelper;
import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean;
import com.evtato.bgn.sdk.vod.util.AppLog;

public class GetCaptionTask extends AsyncTask<String, Void, CaptionResponseBean> {

    private GetCaptionTaskListener _listener;
    /**
     * Set only by doInBackground. A non-null value makes onPostExecute take the exception callback
     * instead of the response one.
     */
    private Exception _exception;

    private SubttlManager manager;

    public GetCaptionTask(SubttlManager manager) {
        this.manager = manager;
    }

    @Override
    protected CaptionResponseBean doInBackground(String... fliePath) {
        CaptionResponseBean responseBean = null;
        try {
            if (!isCancelled()) {
                CaptionResponseBean languages = CaptionRequestHelper.getSubtitleLanguages(fliePath[0]);
                // The document is written before the bean is returned, so an exception here also
                // ends up in _exception.
                manager.createCacheFile(languages.getSubttlDoc());
                responseBean = languages;
            }
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            _exception = ex;
        }
        return responseBean;
    }

    @Override
    protected void onPostExecute(CaptionResponseBean result) {
        if (_listener != null && !isCancelled()) {
            if (_exception == null) {
                _listener.getCaptionTaskOnResponse(result);
            } else {
                _listener.getCaptionTaskOnException(_exception);
            }
        }
    }

    public void setGetCaptionTaskListener(GetCaptionTaskListener listener) {
        _listener = listener;
    }
}
