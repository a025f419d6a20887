/*
 * Parses the cached caption XML for one language on a worker thread through SubttlManager. It
 * delivers the lines to the listener as a single-entry map keyed by that language. If
 * GetCaptionTask has not yet written the file, opening it fails and the listener receives the
 * exception. A cancelled task reports nothing.
 */
package com.evtato.bgn.sdk.vod.api.task;

import android.os.AsyncTask;

import com.evtato.bgn.sdk.vod.api.listener.GetSubttlListTaskListener;
import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean.TextlineAttr;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetSubttlListTask extends AsyncTask<String, Void, List<TextlineAttr>> {

    private GetSubttlListTaskListener listener;
    private Exception exception;
    /**
     * Kept from the argument because onPostExecute receives only the list and still needs the
     * language to key the map.
     */
    private String lang;
    private SubttlManager manager;

    public GetSubttlListTask(SubttlManager manager) {
        this.manager = manager;
    }

    @Override
    protected List<TextlineAttr> doInBackground(String... langs) {
        List<TextlineAttr> responseBean = null;

        try {
            if (!isCancelled()) {
                lang = langs[0];
                responseBean = manager.getSubtitleList(lang);
            }
        } catch (Exception ex) {
            AppLog.error(ex.getMessage(), ex.getCause());
            exception = ex;
        }
        return responseBean;
    }

    @Override
    protected void onPostExecute(List<TextlineAttr> callBackList) {
        // isCancelled is checked again here because cancel may arrive after doInBackground has
        // returned.
        if (listener != null && !isCancelled()) {
            if (exception == null) {
                Map<String, List<TextlineAttr>> tmpData = new HashMap<String, List<TextlineAttr>>();
                tmpData.put(lang, callBackList);
                listener.getSubttlListTaskOnResponse(tmpData);
            } else {
                listener.getSubttlListTaskOnException(exception);
            }
        }
    }

    public void setGetSubttlListTaskListener(GetSubttlListTaskListener listener) {
        this.listener = listener;
    }
}
