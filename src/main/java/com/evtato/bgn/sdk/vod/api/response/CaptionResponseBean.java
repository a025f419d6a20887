/*
 * Holds caption data: a list of languages, a separate display list, per-language lists of timed
 * text lines and a DOM Document. The two add methods create their collections on first use, so the
 * getters return null until an add or set call runs. The set calls replace the stored reference
 * without copying it.
 */
package com.evtato.bgn.sdk.vod.api.response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class CaptionResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -5479373882883879284L;

    private List<String>                       cntryList;
    /**
     * Nothing keeps this list in step with cntryList in length or order.
     */
    private List<String>                       displayCntryList;
    private Map<String, List<TextlineAttr>>    subttlMap;
    private Document                           subttlDoc;

    /**
     * Start and end are kept as the strings given, not parsed into times.
     */
    public static class TextlineAttr {
        private String start;
        private String end;
        private String textline;
        private int lineCnt;

        public String getEnd() {
            return end;
        }
        public int getLineCnt() {
            return lineCnt;
        }
        public String getStart() {
            return start;
        }
        public String getTextline() {
            return textline;
        }
        public void setEnd(String end) {
            this.end = end;
        }
        public void setLineCnt(int lineCnt) {
            this.lineCnt = lineCnt;
        }
        public void setStart(String start) {
            this.start = start;
        }
        public void setTextline(String textline) {
            this.textline = textline;
        }
    }

    /**
     * 言語を追加する.
     * @param lang 言語
     */
    public void addCntryList(String lang) {
        // Duplicates are not checked, so adding the same language twice lists it twice.
        if (cntryList == null) {
            cntryList = new ArrayList<String>();
        }

        cntryList.add(lang);
    }

    /**
     * 言語ごとの字幕データを追加する.
     * @param lang 言語
     * @param data リスト
     */
    public void addSubttlMap(String lang, List<TextlineAttr> data) {
        if (subttlMap == null) {
            subttlMap = new HashMap<String, List<TextlineAttr>>();
        }

        // A second call with the same language replaces that language's earlier list.
        subttlMap.put(lang, data);
    }

    /**
     * 変数getter.
     * @return 言語リスト。
     */
    public List<String> getCntryList() {
        return cntryList;
    }

    /**
     * 変数getter.
     * @return 表示用言語リスト。
     */
    public List<String> getDisplayCntryList() {
        return displayCntryList;
    }

    /**
     * 変数getter.
     * @return 字幕データ。
     */
    public Document getSubttlDoc() {
        return subttlDoc;
    }

    /**
     * 変数getter.
     * @return 各言語字幕マップ。
     */
    public Map<String, List<TextlineAttr>> getSubttlMap() {
        return subttlMap;
    }

    /**
     * 変数setter.
     * @param cntryList 設定リスト
     */
    public void setCntryList(List<String> cntryList) {
        // Since the list is stored as given, a later addCntryList appends to the caller's own list
        // object.
        this.cntryList = cntryList;
    }

    /**
     * 変数setter.
     * @param displayLangList リスト
     */
    public void setDisplayCntryList(List<String> displayLangList) {
        this.displayCntryList = displayLangList;
    }

    /**
     * 変数setter.
     * @param subttlDoc データ
     */
    public void setSubttlDoc(Document subttlDoc) {
        this.subttlDoc = subttlDoc;
    }

    /**
     * 変数setter.
     * @param subttlMap マップ
     */
    public void setSubttlMap(Map<String, List<TextlineAttr>> subttlMap) {
        // The map is shared in the same way as in setCntryList, so later addSubttlMap calls write
        // into the caller's map.
        this.subttlMap = subttlMap;
    }
}
