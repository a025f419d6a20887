/*
 * Fetches a subtitle XML document and collects the xml:lang attribute of every div element, in
 * document order. The result is a CaptionResponseBean that holds this list, the parsed document,
 * and an empty display list. The method returns null when the document has no div. Start and end
 * are logged with timestamps.
 */
package com.evtato.bgn.sdk.vod.api.net;

import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CaptionRequestHelper {

    public static CaptionResponseBean getSubtitleLanguages(String subttlUrl) throws URISyntaxException {
        try {
            AppLog.debug("-----> start getSubtitleLanguages()");
            AppLog.debug("★★★★★%d", System.currentTimeMillis());

            List<String> languageList = new ArrayList<String>();

            // A malformed url throws URISyntaxException here, and the finally block still logs the
            // end.
            URI uri = new URI(subttlUrl);

            HttpController httpController = HttpController.getInstance();

            Document xmlDoc = httpController.requestXML(uri);
            NodeList divElementList = xmlDoc.getElementsByTagName("div");
            // A document without any div gives null, not an empty bean.
            if (divElementList.getLength() <= 0) {
                return null;
            }

            for (int i = 0; i < divElementList.getLength(); i++) {
                // Adds one entry per div, so list positions match the order of the div elements in
                // the document.
                languageList.add(((Element) divElementList.item(i)).getAttribute("xml:lang"));
            }

            CaptionResponseBean captionResponseBean = new CaptionResponseBean();
            // The display list starts empty; this method does not fill it.
            captionResponseBean.setDisplayCntryList(new ArrayList<String>());
            captionResponseBean.setCntryList(languageList);
            captionResponseBean.setSubttlDoc(xmlDoc);

            return captionResponseBean;
        } finally {
            AppLog.debug("★★★★★%d", System.currentTimeMillis());
            AppLog.debug("<----- end getSubtitleLanguages()");
        }
    }

}
