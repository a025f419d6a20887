/*
 * Callback interface for a subtitle-list task: it receives either a map of TextlineAttr lists
 * keyed by string, or the exception raised.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean.TextlineAttr;

import java.util.List;
import java.util.Map;

/**
 * GetSubttlListTaskListener_GetSubttlList
 * 
 * 
 */
public interface GetSubttlListTaskListener {

	/**
	 * 字幕言語リスト取得タスク完了時のコールバックメソッド
	 * 
	 * @param textlineMap 字幕テキスト
	 */
	void getSubttlListTaskOnResponse(Map<String, List<TextlineAttr>> textlineMap);

	/**
	 * Receives the exception from a failed subtitle-list task.
	 */
	void getSubttlListTaskOnException(Exception e);

}
