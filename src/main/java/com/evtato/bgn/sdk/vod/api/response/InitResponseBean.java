/*
 * Holds the init response as plain data: top-level strings err_msg and uncrypted plus a nested Rtn
 * with twenty-two fields, eighteen of them strings and four of them lists. Every accessor only
 * stores or returns a reference, with no parsing, defaults or checks, so each field stays null
 * until its setter runs. Values described as flags, counts or seconds are still text, and callers
 * convert them when they need numbers.
 */
package com.evtato.bgn.sdk.vod.api.response;

import java.util.List;
import java.util.Map;

public class InitResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 8266805832103172900L;

    /**
     * Each getter returns the exact reference last given to its setter; lists passed in are shared
     * with the caller, not copied.
     */
    public static class Rtn {
        /**
         * Held as text; this class defines no set of valid values, so comparisons are up to the
         * caller.
         */
        private String autoplay_flag;
        /**
         * Each list entry is a map of string keys to string values; no rule is placed on which
         * keys appear or on the list order.
         */
        private List<Map<String, String>> caption_lang;
        /**
         * Stored as given; it is separate from caption_lang and nothing links one to the other.
         */
        private String caption_url;
        private String copyright_str;
        /**
         * Its type matches the init_id field of GetSeekbarTnRequestBean, so the value can be set
         * there without conversion.
         */
        private String init_id;
        private String play_url;
        private String series_str;
        /**
         * A String like the ss_id parameter of VwHstryRequestBean, so it can be passed on as is.
         */
        private String ss_id;
        private String ss_mv_id;
        private String ss_uid;
        private String ssrcd;
        /**
         * SttmvResponseBean carries a field of the same name and type.
         */
        private String title_str;
        private String sttmv_url;
        /**
         * The four vl_ values below are strings even where their Javadoc names a count or seconds.
         * A value such as "30" needs Integer.parseInt before use, and that call throws
         * NumberFormatException on null or non-numeric text.
         */
        private String vl_enable_f;
        private String vl_errlimit_cnt;
        private String vl_interval_sec;
        private String vl_timeout_sec;
        /**
         * A plain string; no check is made that it is a well-formed URL.
         */
        private String vl_url;
        private String preimg_url;
        /**
         * These are Integers while InitRequestBean.bw_value is a String, so an entry must go
         * through String.valueOf, turning 1500 into "1500", before it is set on a request.
         */
        private List<Integer> bw_value;
        /**
         * Nothing here ties the length or order of bw_label to bw_value; pairing them by index is
         * the caller's choice.
         */
        private List<String> bw_label;
        /**
         * Entries are boxed Integers and may be null; unboxing a null entry throws
         * NullPointerException.
         */
        private List<Integer> adque_msec;

        /**
         * 変数getter.
         * 
         * @return 代表値。自動再生フラグ
         */
        public String getAutoplay_flag() {
            return autoplay_flag;
        }

        /**
         * 変数getter.
         *
         * @return 代表値。キャプションリスト
         */
        public List<Map<String, String>> getCaption_lang() {
            return caption_lang;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。キャプションURL
         */
        public String getCaption_url() {
            return caption_url;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。コピーライト文字列
         */
        public String getCopyright_str() {
            return copyright_str;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。INITためのＩＤ
         */
        public String getInit_id() {
            return init_id;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。プレイ用のURL
         */
        public String getPlay_url() {
            return play_url;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。シリーズ名。
         */
        public String getSeries_str() {
            return series_str;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。シリーズID
         */
        public String getSs_id() {
            return ss_id;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。動画ID
         */
        public String getSs_mv_id() {
            return ss_mv_id;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。ＵＩＤ
         */
        public String getSs_uid() {
            return ss_uid;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。レーティングコード
         */
        public String getSsrcd() {
            return ssrcd;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。sttmv通信URL
         */
        public String getSttmv_url() {
            return sttmv_url;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。動画タイトル文字列
         */
        public String getTitle_str() {
            return title_str;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。VL使用フラグ
         */
        public String getVl_enable_f() {
            return vl_enable_f;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。VL累積エラー回数
         */
        public String getVl_errlimit_cnt() {
            return vl_errlimit_cnt;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。VL送信間隔(秒)
         */
        public String getVl_interval_sec() {
            return vl_interval_sec;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。VL通信タイムアウト(秒)
         */
        public String getVl_timeout_sec() {
            return vl_timeout_sec;
        }

        /**
         * 変数getter.
         * 
         * @return 代表値。VL通信URL
         */
        public String getVl_url() {
            return vl_url;
        }

        /**
         * 変数getter.
         *
         * @return 代表値。adque時間(ミリ秒)
         */
        public List<Integer> getAdque_msec() {
            // Returns the stored list itself, so changes made through it are seen by every later
            // caller.
            return adque_msec;
        }

        /**
         * 変数getter.
         *
         * @return 代表値。ビットレート一覧
         */
        public List<Integer> getBw_value() {
            return bw_value;
        }

        /**
         * 変数getter.
         *
         * @return 代表値。画質ラベル
         */
        public List<String> getBw_label() {
            return bw_label;
        }

        /**
         * 変数getter.
         *
         * @return 代表値。プレビューイメージURL
         */
        public String getPreimg_url() {
            return preimg_url;
        }

        /**
         * 変数setter.
         *
         * @param autoplay_flag 代表値。自動再生フラグ
         */
        public void setAutoplay_flag(String autoplay_flag) {
            this.autoplay_flag = autoplay_flag;
        }

        /**
         * 変数setter.
         *
         * @param caption_lang 代表値。キャプションリスト
         */
        public void setCaption_lang(List<Map<String, String>> caption_lang) {
            // Stores the reference, so the caller's list and this object share later changes.
            this.caption_lang = caption_lang;
        }

        /**
         * 変数setter.
         *
         * @param caption_url 代表値。キャプションURL
         */
        public void setCaption_url(String caption_url) {
            this.caption_url = caption_url;
        }

        /**
         * 変数setter.
         * 
         * @param copyright_str 代表値。コピーライト文字列
         */
        public void setCopyright_str(String copyright_str) {
            this.copyright_str = copyright_str;
        }

        /**
         * 変数setter.
         * 
         * @param init_id 代表値。INITためのＩＤ
         */
        public void setInit_id(String init_id) {
            this.init_id = init_id;
        }

        /**
         * 変数setter.
         * 
         * @param play_url 代表値。プレイ用のURL
         */
        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        /**
         * 変数setter.
         * 
         * @param series_str 代表値。シリーズ名。
         */
        public void setSeries_str(String series_str) {
            this.series_str = series_str;
        }

        /**
         * 変数setter.
         * 
         * @param ss_id 代表値。シリーズID
         */
        public void setSs_id(String ss_id) {
            this.ss_id = ss_id;
        }

        /**
         * 変数setter.
         * 
         * @param ss_mv_id 代表値。動画ID
         */
        public void setSs_mv_id(String ss_mv_id) {
            this.ss_mv_id = ss_mv_id;
        }

        /**
         * 変数setter.
         * 
         * @param ss_uid 代表値。ＵＩＤ
         */
        public void setSs_uid(String ss_uid) {
            this.ss_uid = ss_uid;
        }

        /**
         * 変数setter.
         * 
         * @param ssrcd 代表値。レーティングコード
         */
        public void setSsrcd(String ssrcd) {
            this.ssrcd = ssrcd;
        }

        /**
         * 変数setter.
         * 
         * @param sttmv_url 代表値。sttmv通信URL
         */
        public void setSttmv_url(String sttmv_url) {
            this.sttmv_url = sttmv_url;
        }

        /**
         * 変数setter.
         * 
         * @param title_str 代表値。動画タイトル文字列
         */
        public void setTitle_str(String title_str) {
            this.title_str = title_str;
        }

        /**
         * 変数setter.
         * 
         * @param vl_enable_f 代表値。VL使用フラグ
         */
        public void setVl_enable_f(String vl_enable_f) {
            this.vl_enable_f = vl_enable_f;
        }

        /**
         * 変数setter.
         * 
         * @param vl_errlimit_cnt 代表値。VL累積エラー回数
         */
        public void setVl_errlimit_cnt(String vl_errlimit_cnt) {
            this.vl_errlimit_cnt = vl_errlimit_cnt;
        }

        /**
         * 変数setter.
         * 
         * @param vl_interval_sec 代表値。VL送信間隔(秒)
         */
        public void setVl_interval_sec(String vl_interval_sec) {
            // No parsing or range check happens here; text such as "-5" or "abc" is stored as it
            // is.
            this.vl_interval_sec = vl_interval_sec;
        }

        /**
         * 変数setter.
         * 
         * @param vl_timeout_sec 代表値。VL通信タイムアウト(秒)
         */
        public void setVl_timeout_sec(String vl_timeout_sec) {
            this.vl_timeout_sec = vl_timeout_sec;
        }

        /**
         * 変数setter.
         * 
         * @param vl_url 代表値。VL通信URL
         */
        public void setVl_url(String vl_url) {
            this.vl_url = vl_url;
        }

        /**
         * 変数setter.
         *
         * @param adque_msec 代表値。adque時間(ミリ秒)
         */
        public void setAdque_msec(List<Integer> adque_msec) {
            this.adque_msec = adque_msec;
        }

        /**
         * 変数setter.
         *
         * @param bw_value 代表値。ビットレート一覧
         */
        public void setBw_value(List<Integer> bw_value) {
            // The list is kept by reference, so changes the caller makes later show up in
            // getBw_value.
            this.bw_value = bw_value;
        }

        /**
         * 変数setter.
         *
         * @param bw_label 代表値。画質ラベル
         */
        public void setBw_label(List<String> bw_label) {
            // Setting bw_label does not touch bw_value; each list is replaced on its own.
            this.bw_label = bw_label;
        }

        /**
         * 変数setter.
         *
         * @param preimg_url 代表値。プレビューイメージURL
         */
        public void setPreimg_url(String preimg_url) {
            this.preimg_url = preimg_url;
        }
    }

    /**
     * Kept as a string, not a boolean; the class does not interpret it.
     */
    private String uncrypted;
    private String err_msg;
    /**
     * Null until setRtn runs, so callers reading nested values must check it first.
     */
    private Rtn rtn;

    /**
     * 変数getter.
     * 
     * @return 代表値。エラーメッセージ
     */
    public String getErr_msg() {
        // Returns the stored string unchanged; a null here only means setErr_msg was never called
        // or was given null.
        return err_msg;
    }

    /**
     * 変数getter.
     * 
     * @return 代表値。代表変数
     */
    public Rtn getRtn() {
        // Returns the same Rtn instance each time, so edits to it change this response.
        return rtn;
    }

    /**
     * 変数getter.
     * 
     * @return 代表値。暗号化フラグ
     */
    public String getUncrypted() {
        return uncrypted;
    }

    /**
     * 変数setter.
     * 
     * @param err_msg 代表値. エラーメッセージ
     */
    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * 変数setter.
     * 
     * @param rtn 代表値. 代表変数
     */
    public void setRtn(Rtn rtn) {
        this.rtn = rtn;
    }

    /**
     * 変数setter.
     * 
     * @param uncrypted 代表値. 暗号化フラグ
     */
    public void setUncrypted(String uncrypted) {
        // Stores the string with no conversion; any value, including null, is accepted.
        this.uncrypted = uncrypted;
    }
}
