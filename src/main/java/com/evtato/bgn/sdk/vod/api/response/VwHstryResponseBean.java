/*
 * Holds a history response: an int returnCode and a data object with a count, user and ss
 * identifiers and a list of per-session records. Each class only stores and returns values.
 * Primitive fields read 0 until set, so an absent count or timestamp cannot be told from a real
 * zero, while object fields read null.
 */
package com.evtato.bgn.sdk.vod.api.response;

import java.util.List;

public class VwHstryResponseBean extends BaseResponseBean {
    public static class DataAttr {
        /**
         * count is stored apart from history, and nothing here keeps it equal to history.size().
         */
        private long    count;
        /**
         * The list is stored as given, so the caller and this object share it.
         */
        private List<HistoryAttr>    history;
        private String    ss_id;
        private String    user_id;
        public long getCount() {
            return count;
        }
        public List<HistoryAttr> getHistory() {
            return history;
        }
        public String getSs_id() {
            return ss_id;
        }
        public String getUser_id() {
            return user_id;
        }
        /**
         * The long type lets counts beyond the int range fit.
         */
        public void setCount(long count) {
            this.count = count;
        }
        public void setHistory(List<HistoryAttr> history) {
            this.history = history;
        }
        public void setSs_id(String ss_id) {
            this.ss_id = ss_id;
        }
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    public static class HistoryAttr {
        private String area_code;
        /**
         * Dates are held twice, as a string and as a long, and the setters do not keep the two in
         * agreement; setting begin_timestamp leaves begin_date unchanged.
         */
        private String begin_date;
        private long   begin_timestamp;
        private String device_code;
        private String last_date;
        private long   last_timestamp;
        /**
         * player_sec is a double and keeps fractions such as 12.5, while total_sec is a long and
         * holds whole numbers only.
         */
        private double player_sec;
        /**
         * Kept as plain text; no format check is made.
         */
        private String remote_ip4;
        private String session_id;
        private String ss_id;
        private String ss_mv_id;
        private int    ss_ser_c;
        private long   total_sec;
        private String user_id;

        public String getArea_code() {
            return area_code;
        }
        public String getBegin_date() {
            return begin_date;
        }
        public long getBegin_timestamp() {
            return begin_timestamp;
        }
        public String getDevice_code() {
            return device_code;
        }
        public String getLast_date() {
            return last_date;
        }
        public long getLast_timestamp() {
            return last_timestamp;
        }
        public double getPlayer_sec() {
            return player_sec;
        }
        public String getRemote_ip4() {
            return remote_ip4;
        }
        public String getSession_id() {
            return session_id;
        }
        public String getSs_id() {
            return ss_id;
        }
        public String getSs_mv_id() {
            return ss_mv_id;
        }
        public int getSs_ser_c() {
            return ss_ser_c;
        }
        public long getTotal_sec() {
            return total_sec;
        }
        public String getUser_id() {
            return user_id;
        }
        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }
        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }
        public void setBegin_timestamp(long begin_timestamp) {
            this.begin_timestamp = begin_timestamp;
        }
        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }
        public void setLast_date(String last_date) {
            this.last_date = last_date;
        }
        public void setLast_timestamp(long last_timestamp) {
            this.last_timestamp = last_timestamp;
        }
        public void setPlayer_sec(double player_sec) {
            this.player_sec = player_sec;
        }
        public void setRemote_ip4(String remote_ip4) {
            this.remote_ip4 = remote_ip4;
        }
        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }
        public void setSs_id(String ss_id) {
            this.ss_id = ss_id;
        }
        public void setSs_mv_id(String ss_mv_id) {
            this.ss_mv_id = ss_mv_id;
        }
        public void setSs_ser_c(int ss_ser_c) {
            this.ss_ser_c = ss_ser_c;
        }
        public void setTotal_sec(long total_sec) {
            this.total_sec = total_sec;
        }
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Declared after the nested classes; its position has no effect on serialization.
     */
    private static final long serialVersionUID = 8266805832103173000L;

    private DataAttr data;
    /**
     * Defaults to 0, so a response object whose setter never ran reports 0.
     */
    private int returnCode;

    public DataAttr getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
