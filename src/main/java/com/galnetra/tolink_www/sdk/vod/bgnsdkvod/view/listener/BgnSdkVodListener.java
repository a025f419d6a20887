/*
 * Declares the callbacks that a VOD player view reports to a listener. It combines four player
 * listener interfaces with its own callbacks for SDK and surface readiness, VOD initialisation,
 * playback start, end, pause and resume, position and seek updates, errors, thumbnail lookup
 * results, and showing or hiding captions. The interface holds no state and fixes no order of
 * calls.
 */
package com.galnetra.tolink_www.sdk.vod.bgnsdkvod.view.listener;

import android.view.SurfaceHolder;

import com.evtato.bgn.sdk.vod.data.movie.info.VodInitInfo;

import pac.player.OnBufferingUpdateListener;
import pac.player.OnInfoListener;
import pac.player.OnKeyEnableListener;
import pac.player.OnVideoSizeChangedListener;

public interface BgnSdkVodListener extends OnBufferingUpdateListener,
		OnInfoListener, OnKeyEnableListener,
		OnVideoSizeChangedListener {

	/*
	 * SDK状態変化で呼ばれる関数
	 */

	// サーフェス作成後
	public void onBgnSdkReady(SurfaceHolder holder);

	// VOD初期化が終了した時
	public void initVodComplete(VodInitInfo info);

	/*
	 * 再生関連で呼ばれる関数
	 */
	// 再生可能になった時
	public void movieDidReadyToPlay(int total_time);

	// 再生が開始された時
	public void movieDidPlayBegin();

	// 再生が終了した時
	public void movieDidPlayEnd();

	// 停止された時
	public void movieDidPause();

	// 再開された時
	public void movieDidResume();

	// 再生位置が移動された時
	public void movieDidChangePos(int time);

	// シークが完了した時
	public void movieDidSeekComplete(int play_time);

	// 再生中にエラーが発生した時
	public void playerDidError(String message);

	// Putvlからのエラーレスポンスにより再生が続行できなくなった時
	// エラーの種類はcode_typeを参照のこと
	public void playerDidStopByPutvlError(int code_type);

	/*
	 * サムネイル関連で呼ばれる関数
	 */
	// サムネイルが見つかった時
	public void thumbnailDidFound();

	// サムネイルが見つからなかった時
	public void thumbnailDidNotFound();

	// サムネイルは見つかったが何枚か取得できなかった時
	public void thumbnailDidNotFoundPartOf();

	/*
	 * 字幕関連で呼ばれる関数
	 */

	// 字幕を表示する時
	public void captionShouldShow(String word);

	// 字幕を非表示にする時
	public void captionShouldHide();
}
