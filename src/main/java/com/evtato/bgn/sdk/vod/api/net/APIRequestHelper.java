/*
 * Static helpers that send request beans through the shared HttpController singleton and return
 * typed response beans. They also offer one lookup that reads a value out of fetched XML. Each
 * fetch method passes the response class and its request bean to requestBean. getCntryC builds a
 * URI, fetches the XML document with requestXML, and then reads the text of the country_code
 * element through getChildren.
 */
package com.evtato.bgn.sdk.vod.api.net;

import com.evtato.bgn.sdk.vod.api.request.GetSeekbarTnRequestBean;
import com.evtato.bgn.sdk.vod.api.request.InitRequestBean;
import com.evtato.bgn.sdk.vod.api.request.PutvlRequestBean;
import com.evtato.bgn.sdk.vod.api.request.SttmvRequestBean;
import com.evtato.bgn.sdk.vod.api.request.VwHstryRequestBean;
import com.evtato.bgn.sdk.vod.api.response.GetSeekbarTnResponseBean;
import com.evtato.bgn.sdk.vod.api.response.InitResponseBean;
import com.evtato.bgn.sdk.vod.api.response.PutvlResponseBean;
import com.evtato.bgn.sdk.vod.api.response.SttmvResponseBean;
import com.evtato.bgn.sdk.vod.api.response.VwHstryResponseBean;

import java.net.URI;
import java.net.URISyntaxException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class APIRequestHelper {

    /**
     * Asks the controller to send the init request and to build an InitResponseBean from the
     * reply.
     */
    public static InitResponseBean fetchInit(InitRequestBean initV2Request) {
        return HttpController.getInstance().requestBean(InitResponseBean.class, initV2Request);
    }

    /**
     * Only this call passes a time-out, in seconds, on to the controller.
     */
    public static PutvlResponseBean fetchPutvl(PutvlRequestBean putvlRequest, int timeoutSec) {
        return HttpController.getInstance().requestBean(PutvlResponseBean.class, putvlRequest, timeoutSec);
    }

    public static SttmvResponseBean fetchSttmv(SttmvRequestBean sttmvRequest) {
        return HttpController.getInstance().requestBean(SttmvResponseBean.class, sttmvRequest);
    }

    public static GetSeekbarTnResponseBean fetchThumbnails(GetSeekbarTnRequestBean getSeekbarTnRequest) {
        return HttpController.getInstance().requestBean(GetSeekbarTnResponseBean.class, getSeekbarTnRequest);
    }

    public static VwHstryResponseBean fetchVwHstry(VwHstryRequestBean vwHstryRequestBean) {
        return HttpController.getInstance().requestBean(VwHstryResponseBean.class, vwHstryRequestBean);
    }

    private static String getChildren(Element root, String name) {
        // Finds the first element with this tag name anywhere below root, in document order, and
        // returns the value of its first child node. For example, <country_code>AB</country_code>
        // yields "AB". When no such element exists, item(0) is null and the cast chain throws a
        // NullPointerException. The same happens when the element has no child.
        return ((Element) root.getElementsByTagName(name).item(0)).getFirstChild().getNodeValue();
    }

    /**
     * A malformed url throws URISyntaxException before any request is sent.
     */
    public static String getCntryC(String url) throws URISyntaxException {
        URI uri = new URI(url);

        Document xmlDoc = HttpController.getInstance().requestXML(uri);

        Element root = xmlDoc.getDocumentElement();
        String countryCode = getChildren(root, "country_code");

        return countryCode;
    }

}
