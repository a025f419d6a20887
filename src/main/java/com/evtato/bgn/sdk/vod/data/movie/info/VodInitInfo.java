/*
 * Flattens the caption_lang list of the init answer into two index-aligned lists and keeps the
 * resume position. The constructor does all the work once, so later changes to the bean do not
 * show up here. bean.getRtn() must be non-null; a null caption_lang leaves both lists empty.
 */
package com.evtato.bgn.sdk.vod.data.movie.info;

import com.evtato.bgn.sdk.vod.api.response.InitResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the screen gets once the VOD is initialised: the caption languages of the init answer and,
 * when a view history was found, the second to resume from. The caption lists are parallel: entry
 * i of getCaptionLanguageCodes() is a key of map i of getCaptionLanguageMaps(), and
 * maps.get(i).get(codes.get(i)) is that language's caption code (caption_lang holds
 * {"display name": "code"} maps).
 */
public class VodInitInfo {

    private final List<Map<String, String>> captionLanguageMaps = new ArrayList<Map<String, String>>();
    private final List<String> captionLanguageCodes = new ArrayList<String>();
    /**
     * 0 when the one-argument constructor is used.
     */
    private final double playerSec;

    public VodInitInfo(InitResponseBean bean) {
        this(bean, 0);
    }

    public VodInitInfo(InitResponseBean bean, double playerSec) {
        this.playerSec = playerSec;
        // Each element is a map that can hold several entries.
        List<Map<String, String>> langs = bean.getRtn().getCaption_lang();
        if (langs != null) {
            for (Map<String, String> map : langs) {
                // One entry per key, so a map with two keys adds the same map object twice, at two
                // consecutive indexes with a different key each; this keeps index i in the two
                // lists aligned.
                for (String key : map.keySet()) {
                    captionLanguageMaps.add(map);
                    captionLanguageCodes.add(key);
                }
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy, so changes by the caller alter this object.
     */
    public List<Map<String, String>> getCaptionLanguageMaps() {
        return captionLanguageMaps;
    }

    /**
     * Also the internal list itself; its order follows the maps' key iteration order.
     */
    public List<String> getCaptionLanguageCodes() {
        return captionLanguageCodes;
    }
}
