/*
 * Wraps a native PacPlayer inside an Android SurfaceView and runs a video-on-demand session around
 * it through a chain of asynchronous tasks whose listeners are this view itself. initVod fetches a
 * country code, and that response starts the init request. The init response stores the session
 * fields, starts the seekbar-thumbnail, caption and optional history requests, and finally reports
 * VodInitInfo to the BgnSdkVodListener. After that, beginMovie or setPlayPath builds and prepares
 * the player once a surface holder exists. onPrepared then starts playback, a 100 ms progress
 * timer for position and caption callbacks, and a periodic viewing-log timer. init must run before
 * playback so that the handler and surfaceHolder exist.
 */
package com.galnetra.tolink_www.sdk.vod.bgnsdkvod.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galnetra.tolink_www.sdk.vod.bgnsdkvod.view.listener.BgnSdkVodListener;
import com.evtato.bgn.sdk.vod.config.VodConfig;
import com.evtato.bgn.sdk.vod.api.listener.GetCaptionTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.GetCntryCdTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.GetSeekbarTnTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.GetSubttlListTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.InitTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.PutvlTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.SttmvTaskListener;
import com.evtato.bgn.sdk.vod.api.listener.ThumbnailCacheManagerListener;
import com.evtato.bgn.sdk.vod.api.listener.VwHstryTaskListener;
import com.evtato.bgn.sdk.vod.api.request.GetSeekbarTnRequestBean;
import com.evtato.bgn.sdk.vod.api.request.InitRequestBean;
import com.evtato.bgn.sdk.vod.api.request.PutvlRequestBean;
import com.evtato.bgn.sdk.vod.api.request.SttmvRequestBean;
import com.evtato.bgn.sdk.vod.api.request.VwHstryRequestBean;
import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean;
import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean.TextlineAttr;
import com.evtato.bgn.sdk.vod.api.response.GetSeekbarTnResponseBean;
import com.evtato.bgn.sdk.vod.api.response.InitResponseBean;
import com.evtato.bgn.sdk.vod.api.response.PutvlResponseBean;
import com.evtato.bgn.sdk.vod.api.response.SttmvResponseBean;
import com.evtato.bgn.sdk.vod.api.response.ThumbnailResponseBean;
import com.evtato.bgn.sdk.vod.api.response.VwHstryResponseBean;
import com.evtato.bgn.sdk.vod.api.task.GetCaptionTask;
import com.evtato.bgn.sdk.vod.api.task.GetCntryCdTask;
import com.evtato.bgn.sdk.vod.api.task.GetSeekbarTnTask;
import com.evtato.bgn.sdk.vod.api.task.GetSubttlListTask;
import com.evtato.bgn.sdk.vod.api.task.InitTask;
import com.evtato.bgn.sdk.vod.api.task.PutvlTask;
import com.evtato.bgn.sdk.vod.api.task.SttmvTask;
import com.evtato.bgn.sdk.vod.api.task.SubttlManager;
import com.evtato.bgn.sdk.vod.api.task.ThumbnailCacheManager;
import com.evtato.bgn.sdk.vod.api.task.VwHstryTask;
import com.evtato.bgn.sdk.vod.data.movie.info.VodInitInfo;
import com.evtato.bgn.sdk.vod.exception.ApiErrorException;
import com.evtato.bgn.sdk.vod.exception.VodException;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.TimerTask;

import pac.player.MyGLSurfaceView;
import pac.player.OnBufferingUpdateListener;
import pac.player.OnCompletionListener;
import pac.player.OnDispStartListener;
import pac.player.OnErrorListener;
import pac.player.OnInfoListener;
import pac.player.OnKeyEnableListener;
import pac.player.OnPreparedListener;
import pac.player.OnSeekCompleteListener;
import pac.player.OnVideoSizeChangedListener;
import pac.player.PacPlayer;
import pac.player.Tool;

/**
 * Every task and player listener interface is implemented here, so each callback lands on the same
 * instance and shares the session state held in the fields below.
 */
public class BgnSdkVodPlayerView extends SurfaceView implements SurfaceHolder.Callback,
		GetCaptionTaskListener, GetCntryCdTaskListener, GetSeekbarTnTaskListener, GetSubttlListTaskListener,
		InitTaskListener, PutvlTaskListener, SttmvTaskListener, ThumbnailCacheManagerListener, VwHstryTaskListener,
		OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnInfoListener,
		OnKeyEnableListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener {
	/**
	 * Created lazily by initPlayer and set back to null by endPhase and surfaceDestroyed; most
	 * public getters return a fallback such as 0, -1 or "n/a" while it is null.
	 */
	PacPlayer pPlayer = null;
	private Context context = null;
	private String playPath = null;
	private SurfaceHolder surfaceHolder = null;

	private MyGLSurfaceView GlView = null;
	/**
	 * Start position in seconds from beginMovie, sent as the play time of the first viewing-log
	 * request in onPrepared.
	 */
	private int first_play_sec = 0;
	/**
	 * When set, the next surfaceCreated restarts playback from foregroundStartPath and
	 * foregroundStartPos instead of firing onBgnSdkReady, then clears the flag.
	 */
	private boolean foregroundStartFlag = false;
	private String foregroundStartPath;
	private int foregroundStartPos;


	Handler handler;
	private Timer progressTimer;
	private String appId;

	private boolean hasThumbnail;
	ThumbnailCacheManager thumbnailCacheManager;

	private String serviceId;
	private String deviceId;
	private String environmentId;

	private static final int MILLISECOND100 = 100;

	private static final int MINUTE_SECONDS = 60;

	private static final int HOUR_MINUTES = 60;

	/**
	 * Guards the one-time work in onPrepared (first viewing log and movieDidPlayBegin);
	 * surfaceCreated resets it, so that work runs again for each new surface.
	 */
	private boolean isPrepared;
	private Timer putvlTimer;

	private String ssrcd;
	private String init_id;
	private String play_url;
	private String sttmv_url;
	private String vl_enable_f;
	private String vl_url;
	private int vl_interval_sec;
	private int vl_timeout_sec;
	private int vl_errlimit_cnt;
	private String caption_url;
	private PutvlRequestBean putvlRequestBean;
	private String currentLang;
	private TimerTask playTimeObserver;
	private TimerTask putvl_k_timer;
	private TimerTask putvl_timeout_timer;
	private TimerTask putvl_timer;
	private boolean isPlaying;
	private int putvl_k;
	private int putvl_c = 0;
	private int putvl_error = 0;
	private VodInitInfo movieInformation;
	private SubttlManager subttlManager;
	/**
	 * Language key used to look up caption lines in subttlXmlBean; an empty value means captions
	 * are off, which both searchCurrentSubtitle and the progress timer check.
	 */
	String activeSubtitleLang;
	/**
	 * Caption last shown by the progress timer, compared with the newly found one so show and hide
	 * callbacks fire only when the caption changes.
	 */
	CaptionResponseBean.TextlineAttr caption;

	/**
	 * Sequence number for viewing-log requests, starting at 1 and incremented after each use in
	 * putvlProcess.
	 */
	private int putvlRequestCnt = 1;

	/**
	 * Wall-clock time of the first onPrepared; 0 means not yet started, and putvlProcess measures
	 * elapsed seconds from it.
	 */
	private long startPlayTime = 0;
	private InitResponseBean initResponseBean;
	private InitResponseBean.Rtn rtn;
	/**
	 * Holds the caption languages from the caption file plus the per-language line lists added by
	 * getSubttlListTaskOnResponse.
	 */
	private CaptionResponseBean subttlXmlBean;
	/**
	 * These base addresses are passed through VodConfig.getServiceUrl before each request rather
	 * than used directly.
	 */
	private String getCntryCdUrl = "http://content.vodsite.example/ct/get_cntry_c.xml";
	private String initUrl = "http://api.vodsite.example/if/init2.php";
	private String vwHstryUrl = "https://history.vodsite.example/user/history";
	private String vwhstryApiKey;
	/**
	 * Bounds in seconds applied to the server's vl_timeout_sec before a PutvlTask is built.
	 */
	private static final int PUTVL_MAXMUM_TIMEOUT = 300;
	private static final int PUTVL_MINIMUM_TIMEOUT = 5;
	/**
	 * Counts failed and unsuccessful viewing-log requests over the view's lifetime and is compared
	 * against vl_errlimit_cnt in both putvl callbacks.
	 */
	private int putvlErrorCnt;
	private String allCaption;


	BgnSdkVodListener sdkListener;
	private final String getSeekbarTnUrl = "http://api.vodsite.example/if/getseekbartn.php";	
	
	/**
	 * Every constructor stores the context and registers it with VodConfig; init must still be
	 * called before any playback.
	 */
	public BgnSdkVodPlayerView(Context context) {
		super(context);
		this.context = context;
		VodConfig.setContext(context);
	}

	public BgnSdkVodPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		VodConfig.setContext(context);
	}

	public BgnSdkVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		VodConfig.setContext(context);
	}

	/**
	 * Converts an "HH:mm:ss.SSS" caption time into seconds by parsing it and summing the calendar
	 * fields, so "00:01:02.500" gives 60 + 2 + 0.5 = 62.5. A string that does not parse is logged
	 * and yields 0.
	 */
	private float floatFormat(String sTime){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN);
		float res = 0.0f;
		try{
			Date d = sdf.parse(sTime);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			// Hours are multiplied by 60 twice and minutes once, while milliseconds are divided by
			// 1000f so the fraction survives.
			res = c.get(Calendar.HOUR_OF_DAY) * MINUTE_SECONDS * HOUR_MINUTES + c.get(Calendar.MINUTE) * MINUTE_SECONDS
					+ c.get(Calendar.SECOND) + c.get(Calendar.MILLISECOND) / 1000f;
		}
		catch(ParseException pe){
			AppLog.info("字幕表示時間の計算でエラーが発生しました。", pe);
		}
		return res;
	}

	/**
	 * Starts an asynchronous caption-file fetch that shares the lazily created SubttlManager; the
	 * result arrives in getCaptionTaskOnResponse or getCaptionTaskOnException.
	 */
	private void getCaptionProcess(final String url) {
		AppLog.info("★字幕ファイル取得処理を開始");
		GetCaptionTask mGetCaptionTask = new GetCaptionTask(getSubttlManager());
		mGetCaptionTask.setGetCaptionTaskListener(this);
		mGetCaptionTask.execute(new String[]{url});
	}

	/**
	 * First step of the session chain: on success getCntryCdOnResponse passes the code on to the
	 * init request, while a failure is only logged and the chain stops there.
	 */
	private void getCntryCdProcess(){
		AppLog.info("★国コード取得処理を開始");
	
		GetCntryCdTask task = new GetCntryCdTask(VodConfig.getServiceUrl(getCntryCdUrl));
		task.setGetCntryCdTaskListener(this);
		task.execute();
	
	}

	/**
	 * Requests seekbar thumbnail metadata for the init id; the response creates a
	 * ThumbnailCacheManager in getSeekbarTnOnResponse.
	 */
	private void getSeekbarTnProcess(final String initId){
		final GetSeekbarTnRequestBean getSeekbarTnRequestBean = new GetSeekbarTnRequestBean(VodConfig.getServiceUrl(getSeekbarTnUrl));
		getSeekbarTnRequestBean.setInit_id(initId);
		final GetSeekbarTnTask task = new GetSeekbarTnTask();
		task.setGetSeekbarTnTaskListener(this);
		task.execute(getSeekbarTnRequestBean);
	}

	/**
	 * Fetches caption lines for one language; getSubttlListTaskOnResponse stores them under the
	 * first key of the returned map.
	 */
	private void getSubttlListProcess(String lang) {
		AppLog.info("★字幕リスト取得処理を開始");
		GetSubttlListTask mGetSubttlListTask = new GetSubttlListTask(getSubttlManager());
		mGetSubttlListTask.setGetSubttlListTaskListener(this);
		mGetSubttlListTask.execute(new String[]{lang});
	}

	/**
	 * Creates the SubttlManager on first use so both caption tasks share one instance.
	 */
	private SubttlManager getSubttlManager() {
		if (subttlManager == null) {
			subttlManager = new SubttlManager(context);
		}
		return subttlManager;
	}

	/**
	 * Builds the player only when a play path and a surface holder exist and no player is present
	 * yet, so repeated calls do nothing once a player exists.
	 */
	private void initPlayer() {
		try {
			AppLog.debug("-->VideoSurfaceView#initPlayer");
			if (playPath == null) {
				return;
			}
			if (surfaceHolder == null) {
				return;
			}
			if (pPlayer != null) {
				return;
			}
			try {
				pPlayer = new PacPlayer(context);
				// The GL view and all listeners are attached only after init reports 0; any other
				// result returns before they are set.
				if (pPlayer.init("sp.vodsite.example") != 0) {
					return;
				}
				// The GL view must be supplied through setGlView before the player is built,
				// because a later setGlView only updates the field.
				if (GlView != null) {
					pPlayer.setGlView(GlView);
				}
				pPlayer.setOnBufferingUpdateListener(this);
				pPlayer.setOnCompletionListener(this);
				pPlayer.setOnErrorListener(this);
				pPlayer.setOnInfoListener(this);
				pPlayer.setOnPreparedListener(this);
				pPlayer.setOnVideoSizeChangedListener(this);
				pPlayer.setOnSeekCompleteListener(this);
				pPlayer.setOnDispStartListener(this);
				pPlayer.setOnKeyEnableListener(this);

			} catch (Exception e) {
				Log.d("TOL", "exc = "+e);
				return;
			}
		} finally {
			AppLog.debug("<--VideoSurfaceView#initPlayer");
		}
	}

	private void initProcess(InitRequestBean bean){
		AppLog.info("★初期処理を開始");
		InitTask initTask = new InitTask();
		initTask.setInitTaskListener(this);
		initTask.execute(bean);
	}

	/**
	 * Builds the init request from service id, app id, device id and country code in that order;
	 * getCntryCdOnResponse supplies the stored ids here.
	 */
	private void initProcess(String s, String a, String d, String c){
		InitRequestBean bean = new InitRequestBean(VodConfig.getServiceUrl(initUrl));
		bean.setS(s);
		bean.setA(a);
		bean.setD(d);
		bean.setC(c);
		bean.setE("http://www.vodsite.example/");
		bean.setO("1");
		initProcess(bean);
	}


	/**
	 * Used by onPrepared to start playback right after preparation completes.
	 */
	private void play() {

		if (pPlayer != null) {
			pPlayer.start();
		}
	}

	/**
	 * Sends one viewing-log request with the running request count, the given play position and
	 * the seconds elapsed since startPlayTime. Requires putvlRequestBean and initResponseBean to
	 * be set, which onPrepared and initOnResponse do first.
	 */
	final void putvlProcess(final long totalPlayTime) {
		try {
			AppLog.debug("-----> start BgnSdkVod#putvlProcess");

			AppLog.info("★視聴ログ送信処理を開始");

			putvlRequestBean.setC(putvlRequestCnt++);
			putvlRequestBean.setP(totalPlayTime);
			// Elapsed whole seconds, so a start 95,400 ms ago gives k = 95.
			long k = (System.currentTimeMillis() - startPlayTime) / 1000;
			putvlRequestBean.setK(k);

			// parseInt throws on a non-numeric value; in the timer path that exception is routed
			// to putvlOnException.
			int vlTimeout = Integer.parseInt(initResponseBean.getRtn().getVl_timeout_sec());

			// Clamps to 5..300 seconds, so "2" becomes 5, "600" becomes 300 and "30" stays 30.
			if (vlTimeout < PUTVL_MINIMUM_TIMEOUT) {
				vlTimeout = PUTVL_MINIMUM_TIMEOUT;
			}
			if (PUTVL_MAXMUM_TIMEOUT < vlTimeout) {
				vlTimeout = PUTVL_MAXMUM_TIMEOUT;
			}

			PutvlTask putvlTask = new PutvlTask(vlTimeout);
			putvlTask.setPutvlTaskListener(this);
			putvlTask.execute(putvlRequestBean);
		} finally {
			AppLog.debug("<----- end BgnSdkVod#putvlProcess");
		}
	}

	/**
	 * Returns the caption line covering a playback position in milliseconds for the active
	 * language, or null when captions are off, not loaded, or no line covers it. Assumes lines are
	 * sorted by start time and do not overlap, and searches them by bisection using floatFormat on
	 * each boundary.
	 */
	final CaptionResponseBean.TextlineAttr searchCurrentSubtitle(int currentPosition) {
		if (subttlXmlBean == null || subttlXmlBean.getSubttlMap() == null) {
			return null;
		}
		if (TextUtils.isEmpty(activeSubtitleLang)) {
			return null;
		}
		TextlineAttr result = null;
		// Positions are milliseconds and caption times are seconds, so 62500 ms compares as 62.5.
		float currentTime = (float) currentPosition / 1000f;
		List<CaptionResponseBean.TextlineAttr> subttlObjList = subttlXmlBean.getSubttlMap().get(activeSubtitleLang);
		if (subttlObjList == null || subttlObjList.size() == 0) {
			return null;
		}
		// The search window is [beforeIndex, afterIndex]; with 5 lines it starts at index 2 with
		// bounds 0 and 4.
		int currentIndex = (int) Math.floor(subttlObjList.size() / 2);
		int beforeIndex = 0;
		int afterIndex = subttlObjList.size() - 1;
		result = subttlObjList.get(subttlObjList.size() / 2);
		// 中央の字幕が現在時刻を含めばそれを返す
		if (floatFormat(result.getStart()) < currentTime && currentTime < floatFormat(result.getEnd())) {
			return result;
		}
		// 二分探索で現在時刻を含む字幕を探す
		while (true) {
			// Position at or before this line's start: the upper bound moves here and the index
			// steps to the lower midpoint, so bounds 0..2 from index 2 go to index 1.
			if (currentTime <= floatFormat(result.getStart())) {
				afterIndex = currentIndex;
				currentIndex = beforeIndex + (int) Math.floor((afterIndex - beforeIndex) / 2);
				result = subttlObjList.get(currentIndex);
				// Once the midpoint meets a bound the window cannot shrink further, so the last
				// candidate is tested inclusively and the loop ends.
				if (currentIndex == afterIndex || currentIndex == beforeIndex) {
					result = subttlObjList.get(currentIndex);
					if (floatFormat(result.getStart()) <= currentTime
							&& currentTime <= floatFormat(result.getEnd())) {
						return result;
					}
					break;
				}
				continue;
			} else if (floatFormat(result.getEnd()) <= currentTime) {
				// Position at or after this line's end: the lower bound moves here and ceil picks
				// the upper midpoint, so bounds 2..4 go to index 3 and the index always advances.
				beforeIndex = currentIndex;
				currentIndex = beforeIndex + (int) Math.ceil((afterIndex - beforeIndex) / 2.0);
				result = subttlObjList.get(currentIndex);
				if (currentIndex == afterIndex || currentIndex == beforeIndex) {
					result = subttlObjList.get(currentIndex);
					if (floatFormat(result.getStart()) <= currentTime
							&& currentTime <= floatFormat(result.getEnd())) {
						return result;
					}
					break;
				}
				continue;
			} else {
				// Neither before the start nor after the end means the position lies inside this
				// line.
				return result;
			}
		}
		// Reached when the final candidate does not contain the position, which means the position
		// falls in a gap between lines.
		return null;
	}

	/**
	 * Stops only a player that is currently playing.
	 */
	private void stop() {
		if (pPlayer != null && pPlayer.isPlaying()) {
			pPlayer.stop();
		}
	}


	/**
	 * Sends the pre-play request for a session id; sttmvOnResponse ignores the result, and errors
	 * are reported through playerDidError.
	 */
	private void sttmvProcess(String baseURL, String sessionId, boolean isTimer){
		AppLog.info("★再生開始前処理を開始");
		SttmvRequestBean bean = new SttmvRequestBean(baseURL);
		bean.setS(sessionId);
		SttmvTask task = new SttmvTask(isTimer);
		task.setSttmvTaskListener(this);
		task.execute(bean);
	}

	/**
	 * Fills the history request from the init response's session, movie and user ids and asks for
	 * one entry sorted by date; it is called only when a history API key was supplied to initVod.
	 */
	private void vwHstryProcess(){
		VwHstryRequestBean bean = new VwHstryRequestBean(VodConfig.getServiceUrl(vwHstryUrl), vwhstryApiKey);
		bean.setSs_id(initResponseBean.getRtn().getSs_id());
		bean.setMv_id(initResponseBean.getRtn().getSs_mv_id());
		bean.setUser_id(initResponseBean.getRtn().getSs_uid());
		bean.setSort_date("true");
		bean.setCount("1");
		vwHstryProcess(bean);
	}

	private void vwHstryProcess(VwHstryRequestBean bean){
		AppLog.info("★履歴取得処理を開始");
		VwHstryTask vwHstryTask = new VwHstryTask();
		vwHstryTask.setVwHstryTaskListener(this);
		vwHstryTask.execute(bean);
	}

	/**
	 * A failed history lookup still completes initialization, reporting the VodInitInfo built
	 * without a resume position.
	 */
	@Override
	public void VwHstryOnException(Exception e) {
		Log.d("TOL", "" +e);
		AppLog.error("●履歴取得処理が異常終了");
		if(sdkListener != null){
			sdkListener.initVodComplete(movieInformation);
		}

	}

	@Override
	public void VwHstryOnResponse(VwHstryResponseBean res) {
		AppLog.error("●履歴取得処理が正常終了");

		// Only a count of exactly one replaces movieInformation with one that carries the stored
		// player_sec; any other count keeps the info built in initOnResponse.
		if(res.getData().getCount() == 1){
			double player_sec = (res.getData().getHistory().get(0)).getPlayer_sec();
			movieInformation = new VodInitInfo(initResponseBean, player_sec);
		}

		if(sdkListener != null){
			sdkListener.initVodComplete(movieInformation);
		}
	}


	/**
	 * Plays the play_url from the init response; playSec is kept for the first viewing log and
	 * passed to setPlayPath as playSec * 1000, so 90 becomes 90000.
	 */
	public void beginMovie(int playSec, int index) {

		first_play_sec = playSec;

		setPlayPath(play_url, playSec * 1000, index);
	}

	/**
	 * ABRを切り替え、切り替えに掛かった時間を出力する
	 */
	public void changeABR(int bitRate) {
		// Without a player the switch is skipped and nothing is printed.
		if (pPlayer != null) {
			long t1 = System.currentTimeMillis();
			pPlayer.changeABR(bitRate);
			long t2 = System.currentTimeMillis();
			System.out.println("VideoSurfaceView changeABR end time ::" + (t2 - t1));
		}
	}

	/**
	 * An empty language disables lookup in searchCurrentSubtitle and caption updates in the
	 * progress timer.
	 */
	public void disableCaption() {
		activeSubtitleLang = "";
	}

	/**
	 * Selects the caption language and fetches its lines only when subttlXmlBean has no entry for
	 * it yet, so enabling the same language again reuses lines already loaded.
	 */
	public void enableCaption(String cntryCd) {
		activeSubtitleLang = cntryCd;
		AppLog.info("字幕表示【%s】", activeSubtitleLang);

		Log.d("TOL", "================enableCaption================");
		if (subttlXmlBean == null || subttlXmlBean.getSubttlMap() == null
				|| !subttlXmlBean.getSubttlMap().containsKey(activeSubtitleLang)) {
			AppLog.info("ファイルから未取得");
			getSubttlListProcess(activeSubtitleLang);
		} else {
			AppLog.info("ファイルから取得済み");
		}
	}

	/**
	 * Stops the progress timer and releases the player, the same teardown as surfaceDestroyed; a
	 * later setPlayPath builds a fresh player.
	 */
	public void endPhase() {
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		if (pPlayer != null) {
			pPlayer.stop();
			pPlayer.release();
			pPlayer = null;
		}
	}

	/**
	 * Only records the current play path and position; playback restarts on the next
	 * surfaceCreated.
	 */
	public boolean foregroundStart(int playSec) {
		foregroundStartFlag = true;
		foregroundStartPath = playPath;
		foregroundStartPos = playSec;
		return true;
	}

	/**
	 * ABS機能が有効かを取得。
	 */
	public int getABSMode() {
		return pPlayer != null ? pPlayer.getABSMode() : -1;
	}

	/**
	 * @return バッファ済みの位置
	 */
	public int getBufferdSize() {
		return pPlayer == null ? 0 : pPlayer.getBufferTimePosition();
	}

	@Override
	public void getCaptionTaskOnException(Exception e) {
		if (sdkListener != null) {
			sdkListener.playerDidError(String.format("字幕情報が取得できませんでした:【%s】", e.getMessage()));
		}
	}

	@Override
	public void getCaptionTaskOnResponse(CaptionResponseBean seendBean) {
		AppLog.info("○字幕ファイル取得処理が正常終了");
		// Each map in caption_lang is read as name-to-code pairs: an entry whose value equals a
		// code from the caption file supplies its key as the display name. Codes with no match
		// keep the code itself, so codes ["en","ja"] with the map {"English":"en"} give
		// ["English","ja"].
		List<Map<String, String>> srcCntryCdNameMap = initResponseBean.getRtn().getCaption_lang();

		// 言語コードが存在すれば
		if (srcCntryCdNameMap != null) {
			List<String> cntryCdList = seendBean.getCntryList();
			List<String> cntryNameList = new ArrayList<>();
			for (String cntryCd : cntryCdList) {
				cntryNameList.add(cntryCd);
			}
			for (int i = 0; i < cntryCdList.size(); i++) {
				String cntryCd = cntryCdList.get(i);
				for (Map<String, String> cntryMap : srcCntryCdNameMap) {
					for (Entry<String, String> entry : cntryMap.entrySet()) {
						if (entry.getValue().equals(cntryCd)) {
							cntryNameList.set(i, entry.getKey());
						}
					}
				}
			}
			seendBean.setDisplayCntryList(cntryNameList);
		}

		AppLog.info("字幕言語取得成功");
		if (subttlXmlBean == null) {
			subttlXmlBean = new CaptionResponseBean();
		}
		subttlXmlBean.setDisplayCntryList(seendBean.getDisplayCntryList());
		subttlXmlBean.setCntryList(seendBean.getCntryList());
		// Clearing the per-language map drops previously loaded caption lines, so enableCaption
		// fetches every language again after a new caption file arrives.
		subttlXmlBean.setSubttlMap(null);
		subttlXmlBean.setSubttlDoc(seendBean.getSubttlDoc());
	}

	@Override
	public void getCntryCdOnException(Exception e) {
		AppLog.error("●国コード取得処理が異常終了");
	}

	@Override
	public void getCntryCdOnResponse(String cntryCd) {
		AppLog.info("○国コード取得処理が正常終了");

		// Continues the chain with the stored ids and the received country code.
		initProcess(serviceId, appId, deviceId, cntryCd);
	}

	public int getCurrentPosition() {
		int ret = 0;
		if (pPlayer != null) {
			ret = pPlayer.getCurrentPosition();
		}
		return ret;
	}

	/**
	 * 指定インデックスのABRデータを取得
	 */
	public int[] getDataABR(int index) {
		// Returns null rather than an array when no player exists.
		return pPlayer != null ? pPlayer.getDataABR(index) : null;
	}

	public final int getDuration() {

		int ret = -1;
		if (pPlayer != null) {
			ret = pPlayer.getDuration();
		}
		return ret;
	}

	public int getHLSMode() {
		return pPlayer == null ? -1 : pPlayer.getHLSMode();
	}

	/**
	 * 該当データが持つABRの数を返す。
	 */
	public int getNumABR() {
		return pPlayer != null ? pPlayer.getNumABR() : -1;
	}

	@Override
	public void getSeekbarTnOnException(Exception e) {
		if (sdkListener != null) {
			sdkListener.thumbnailDidNotFound();
		}
	}

	@Override
	public void getSeekbarTnOnResponse(GetSeekbarTnResponseBean bean) {
		// Starts downloading thumbnails from index 0; progress is reported through
		// thumbnailOnResponse, thumbnailOn404 and thumbnailOnException.
		thumbnailCacheManager = new ThumbnailCacheManager(bean, context);
		thumbnailCacheManager.setThumbnailCacheManagerListener(this);
		thumbnailCacheManager.getThumbnailsFromWeb(0);
	}

	@Override
	public void getSubttlListTaskOnException(Exception e) {
		if (sdkListener != null) {
			sdkListener.playerDidError(String.format("字幕情報が取得できませんでした:【%s】", e.getMessage()));
		}
	}

	@Override
	public void getSubttlListTaskOnResponse(Map<String, List<CaptionResponseBean.TextlineAttr>> map) {
		AppLog.info("字幕取得成功");
		// Expects a non-empty map and uses only its first key; lines are kept only while a caption
		// language is active and a caption file has been loaded.
		List<String> keys = new ArrayList<>(map.keySet());
		String key = keys.get(0);
		if (TextUtils.isEmpty(activeSubtitleLang) || subttlXmlBean == null) {
		} else {
			subttlXmlBean.addSubttlMap(key, map.get(key));
		}
	}

	/**
	 * Returns null until thumbnail metadata has arrived.
	 */
	public Bitmap getThumbnail(int position){
		if (thumbnailCacheManager == null) {
			return null;
		}
		return thumbnailCacheManager.getThumbnailFromCache(position);
	}

	public long getTotalRecieveSize(int type) {
		return pPlayer == null ? 0 : pPlayer.getTotalRecieveSize(type);
	}

	/** 映像ビットレートを取得する */
	public int getVideoBitRate() {
		return pPlayer == null ? 0 : pPlayer.getVideoBitRate();
	}

	public String getVideoData() {

		StringBuffer sb = new StringBuffer(0);
		if (pPlayer != null) {
			sb.append("w ::" + pPlayer.getVideoWidth() + "   ");
			sb.append("h ::" + pPlayer.getVideoHeight() + "\n");
			sb.append("BitRate ::" + pPlayer.getVideoBitRate() + "  ");

			// Mode 0 is shown as VOD and 1 as LIVE, and other values add nothing, giving for
			// example "w ::1280   h ::720\nBitRate ::2000  VOD".
			int mode = pPlayer.getHLSMode();
			if (mode == 0) {
				sb.append("VOD");
			} else if (mode == 1) {
				sb.append("LIVE");
			}
		}
		return sb.toString();
	}

	/** 動画の高さを取得する */
	public int getVideoHeight() {
		return pPlayer == null ? 0 : pPlayer.getVideoHeight();
	}

	public String getVideoLevel() {
		return pPlayer == null ? "n/a" : String.valueOf(pPlayer.getVideoLevel());
	}

	public String getVideoProfile() {
		String[] profs = {"n/a", "BaseProfile", "MainProfile", "HighProfile"};
		// Uses the player's profile number as an index into the table, so 2 yields "MainProfile".
		return pPlayer == null ? "n/a" : profs[pPlayer.getVideoProfile()];
	}

	/** 動画の幅を取得する */
	public int getVideoWidth() {
		return pPlayer == null ? 0 : pPlayer.getVideoWidth();
	}

	/**
	 * Must be called before playback. It sets the listener, creates the Handler the timers post
	 * to, registers this view for surface callbacks and picks the surface type by whether Tool
	 * reports software rendering. The initPlayer call here builds a player only if a play path is
	 * already set.
	 */
	public void init(BgnSdkVodListener newListener){
		sdkListener = newListener;
		handler = new Handler();
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		if (Tool.isSoftware()) {
			this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		} else {
			this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();
		this.setWillNotDraw(true);
		this.initPlayer();
		this.requestLayout();
		this.invalidate();
	}
	
	@Override
	public void initOnException(Exception e) {
		AppLog.error("●初期処理が異常終了");
		if(sdkListener !=null){
			sdkListener.playerDidError(String.format("初期処理が異常終了しました:【%s】", e.getMessage()));
		}

	}

	@Override
	public void initOnResponse(InitResponseBean beanResS) {
		AppLog.info("○初期処理が正常終了");

		// Keeps the whole response because later steps read it again: putvl timeouts, error
		// limits, caption languages and history ids.
		initResponseBean = beanResS;
		rtn = initResponseBean.getRtn();

		ssrcd = rtn.getSsrcd();
		init_id = rtn.getInit_id();
		play_url = rtn.getPlay_url();
		sttmv_url = rtn.getSttmv_url();
		vl_enable_f = rtn.getVl_enable_f();
		vl_url = rtn.getVl_url();
		// Integer.valueOf throws on a non-numeric value, which ends this callback before any
		// follow-up request starts.
		vl_interval_sec = Integer.valueOf(rtn.getVl_interval_sec());
		vl_timeout_sec = Integer.valueOf(rtn.getVl_timeout_sec());
		vl_errlimit_cnt = Integer.valueOf(rtn.getVl_errlimit_cnt());
		movieInformation = new VodInitInfo(beanResS);

		// The thumbnail and caption requests start here without waiting for each other or for the
		// history lookup.
		getSeekbarTnProcess(beanResS.getRtn().getInit_id());
		// 字幕ファイル取得処理を開始
		caption_url = rtn.getCaption_url();
		getCaptionProcess(caption_url);
		// initVodComplete is sent directly only when no history key was given; otherwise the
		// history callbacks send it.
		if(vwhstryApiKey != null){
			vwHstryProcess();
		}
		else if(sdkListener != null){
			sdkListener.initVodComplete(movieInformation);
		 }		

	}

	public void initVod(String serviceId, String appId, String deviceId, String environmentId, String vwhstryApiKey) {

		this.serviceId = serviceId;
		this.appId = appId;
		this.deviceId = deviceId;
		this.environmentId = environmentId;
		this.vwhstryApiKey = vwhstryApiKey;

		// Cancels a viewing-log timer left over from a previous session before the new chain
		// starts.
		if(putvlTimer != null){
			putvlTimer.cancel();
		}

		getCntryCdProcess();
	}

	public boolean isEnabled() {
		return pPlayer != null;
	}

	/** 入力制限 */
	public boolean isKeyEnable() {
		// Allows input when no player exists.
		return pPlayer != null ? pPlayer.isKeyEnable() : true;
	}

	public boolean isPlaying() {
		return pPlayer == null ? false : pPlayer.isPlaying();
	}

	/** For OnBufferingUpdateListener Interface */
	@Override
	public void onBufferingUpdate(PacPlayer mp, int percent) {
		if (sdkListener != null) {
			sdkListener.onBufferingUpdate(mp, percent);
		}
	}

	/** For OnCompletionListener Interface */
	@Override
	public void onCompletion(PacPlayer mp) {
		isPlaying = false;

		if (sdkListener != null) {
			sdkListener.movieDidPlayEnd();
		}
	}

	/** For OnDispStartListener Interface */
	@Override
	public void onDispStart(PacPlayer mp) {
		
	}

	/** For OnErrorListener Interface */
	@Override
	public boolean onError(PacPlayer mp, int what, int extra) {
		// What code 1 reports a connection error, and extra -1 gets its own text. Code 100 with
		// extra 550 returns true at once without notifying the listener, and other codes build a
		// message. Every reported error returns false.
		boolean ret = true;
		String errMsg = null;
		if (what == 1) {
			if (extra == -1) {
				errMsg = "接続できませんでした(-1/-1)";
			} else {
				errMsg = String.format("接続できませんでした(1/%d)", extra);
			}
		} else if (what == 100) {
			if (extra == 550) {
				String message = "回線状況が悪く再生開始できません。";
				if (message.length() > 0) {
					return ret;
				}
				return ret;
			} else {
				errMsg = String.format("接続できませんでした(%d/%d)", what, extra);
			}
		} else {
			errMsg = String.format("不明なエラーが発生しました(%d/%d)", what, extra);
		}
		if (errMsg != null && sdkListener != null) {
			sdkListener.playerDidError(errMsg);
		}
		return false;
	}

	/**
	 * Returns the listener's answer, or false when there is no listener.
	 */
	public boolean onInfo(PacPlayer mp, int what, int extra) {
		if (sdkListener != null) {
			return sdkListener.onInfo(mp, what, extra);
		}
		return false;
	}

	@Override
	public void onKeyDisable(PacPlayer mp) {
		if (sdkListener != null) {
			sdkListener.onKeyDisable(mp);
		}
	}

	@Override
	public void onKeyEnable(PacPlayer mp) {
		if (sdkListener != null) {
			sdkListener.onKeyEnable(mp);
		}
	}

	/** For OnPreparedListener Interface */
	@Override
	public void onPrepared(PacPlayer mp) {
		// Notifies the listener with the duration and starts playback. The start time is recorded
		// only once, so elapsed time keeps counting across later preparations.
		if (sdkListener != null) {
			int duration = mp.getDuration();
			sdkListener.movieDidReadyToPlay(duration);
		}
		play();

		if (startPlayTime == 0) {
			startPlayTime = System.currentTimeMillis();
		}
		// A single progress timer ticks every 100 ms and is recreated only after endPhase or
		// surfaceDestroyed clears it.
		if (progressTimer == null) {
			progressTimer = new Timer(true);
			progressTimer.schedule(new ProgressTimerTask(), 0, MILLISECOND100);
		}
		if (rtn.getVl_enable_f().equals("1")) {
			// Interval seconds times 100 times 10 gives milliseconds, so "30" yields a 30000 ms
			// period; any earlier timer is cancelled so that only one runs.
			int period = Integer.parseInt(rtn.getVl_interval_sec()) * MILLISECOND100;
			if (putvlTimer != null) {
				putvlTimer.cancel();
			}
			putvlTimer = new Timer(true);
			putvlTimer.schedule(new PutvlTimerTask(), 0, period * 10);
		}

		if (!isPrepared) {
			// The request bean is built once per prepared surface with the init id as session,
			// then the first log sends first_play_sec as its play time.
			putvlRequestBean = new PutvlRequestBean(rtn.getVl_url());
			putvlRequestBean.setS(rtn.getInit_id());

			try {
				putvlProcess(first_play_sec);
			} catch (VodException e) {
				Log.e("TOL", ""+e);
			}
			if (sdkListener != null) {
				sdkListener.movieDidPlayBegin();
			}
			isPrepared = true;
		}

	}

	/** For OnSeekCompleteListener Interface */
	@Override
	public void onSeekComplete(PacPlayer mp) {
		if (sdkListener != null) {
			sdkListener.movieDidSeekComplete(mp.getCurrentPosition());
		}
	}

	/** For OnVideoSizeChangedListener Interface */
	@Override
	public void onVideoSizeChanged(PacPlayer mp, int width, int height) {
		if (sdkListener != null) {
			sdkListener.onVideoSizeChanged(mp, width, height);
		}
	}

	public void pause() {

		// movieDidPause is reported whenever a player exists, even if it was already paused.
		if (pPlayer != null) {
			if (pPlayer.isPlaying()) {
				pPlayer.pause();
			}
			if (sdkListener != null) {
				sdkListener.movieDidPause();
			}
		}
	}

	@Override
	public void putvlOnException(Exception e) {
		AppLog.error("●視聴ログ送信処理が異常終了");

		// Network failures count against vl_errlimit_cnt just like unsuccessful response codes in
		// putvlOnResponse.
		putvlErrorCnt++;
		InitResponseBean.Rtn rtn = initResponseBean.getRtn();
		// "0" means no limit. Otherwise the listener is told once the count exceeds the limit, so
		// a limit of 3 notifies on the fourth failure and on every one after; playback itself is
		// not stopped here.
		if ("0".equals(rtn.getVl_errlimit_cnt())) {
			// 無制限
		} else {
			int newLimit = Integer.parseInt(rtn.getVl_errlimit_cnt());
			if (newLimit < putvlErrorCnt) {
				if(sdkListener != null){
					sdkListener.playerDidStopByPutvlError(putvlErrorCnt);
				}

			}
		}
	}

	@Override
	public void putvlOnResponse(PutvlResponseBean responseBean) {
		AppLog.info("○視聴ログ送信処理が正常終了【rcd】%s", responseBean.getRcd());

		String rcd = responseBean.getRcd();
		// Any code other than ApiErrorException.SUCCESS_RCD counts as an error, then the same
		// limit check as in putvlOnException runs.
		if (!rcd.equals(ApiErrorException.SUCCESS_RCD)) {
			putvlErrorCnt++;
		}

		InitResponseBean.Rtn rtn = initResponseBean.getRtn();
		if ("0".equals(rtn.getVl_errlimit_cnt())) {
			// 無制限
		} else {
			int newLimit = Integer.parseInt(rtn.getVl_errlimit_cnt());
			if (newLimit < putvlErrorCnt) {
				if(sdkListener != null){
					sdkListener.playerDidStopByPutvlError(putvlErrorCnt);
				}

			}
		}
	}

	/** Mediaの再開 */
	public void resume() {
		if (pPlayer != null) {
			// Restarts a paused player, and movieDidResume is reported whenever a player exists.
			if (!pPlayer.isPlaying()) {
				pPlayer.start();
			}
			if (sdkListener != null) {
				sdkListener.movieDidResume();
			}
		}
	}

	public void seekTo(int msec) {
		if (pPlayer != null) {
			pPlayer.seekTo(msec);
		}
	}

	/**
	 * ABS機能の有効/無効を設定
	 */

	public void setABSMode(boolean bIsABS) {
		if (pPlayer != null) {
			pPlayer.setABSMode(bIsABS);
		}
	}

	public void setGlView(MyGLSurfaceView GlView) {
		this.GlView = GlView;
	}

	/**
	 * 該当データに対する再生すべきURLをセット。
	 */
	public void setPlayPath(String path, int seek) {
		// Only stores the path when no surface holder exists yet. Otherwise it builds the player
		// if needed and prepares asynchronously, finishing in onPrepared. A seek of 0 opens
		// without seeking, and any other value is passed on as seek * 1000.
		this.playPath = path;

		if (surfaceHolder != null) {
			initPlayer();
			// Assumes initPlayer left a player in pPlayer.
			pPlayer.setDisplay(surfaceHolder);
			if (seek == 0) {
				pPlayer.setDataSource(path, false);
			} else {
				pPlayer.setDataSource(path, true, seek * 1000);
			}
			pPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			pPlayer.setScreenOnWhilePlaying(true);
			pPlayer.prepareAsync();
		}

	}

	/**
	 * 該当データに対する再生すべきURLをセット。
	 */
	public void setPlayPath(String path, int seek, int abrIndex) {

		try {
			AppLog.debug("-->VideoSurfaceView#setPlayPath");
			// Same flow as the two-argument form, but seek goes through unchanged as the last
			// setDataSource argument. abrIndex picks the stream: 0 passes false and -1, and any
			// other index passes true and abrIndex * 1000.
			this.playPath = path;

			if (surfaceHolder != null) {
				initPlayer();

				pPlayer.setDisplay(surfaceHolder);

				if (abrIndex == 0) {
					pPlayer.setDataSource(path, false, -1, seek);
				} else {
					pPlayer.setDataSource(path, true, abrIndex * 1000, seek);
				}

				pPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				pPlayer.setScreenOnWhilePlaying(true);
				pPlayer.prepareAsync();
			}
		} finally {
			AppLog.debug("<--VideoSurfaceView#setPlayPath");
		}

	}

	public void startPrepareTimer(int mmsec, int delay) {
		if (pPlayer != null) {
			pPlayer.startPrepareTimer(mmsec, delay);
		}
	}

	@Override
	public void sttmvOnException(Exception e) {
		if (sdkListener != null) {
			sdkListener.playerDidError(String.format("再生開始前処理が異常終了しました:【%s】", e.getMessage()));
		}
	}

	@Override
	public void sttmvOnResponse(SttmvResponseBean message, boolean isTimer) {
	}

	/** For SurfaceHolder.Callback Interface */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		try {
			AppLog.debug("-->VideoSurfaceView#surfaceCreated");
			// A new surface means onPrepared must redo its one-time work.
			isPrepared = false;
			// onBgnSdkReady is skipped during a foreground restart because playback resumes
			// automatically below.
			if (sdkListener != null && foregroundStartFlag == false) {
				sdkListener.onBgnSdkReady(holder);
			}

			// surfaceHolder生成タイミングで実行
			this.surfaceHolder = holder;
			if (foregroundStartFlag) {
				// The stored position in seconds is multiplied by 1000 and passed as the seek,
				// with ABR index 0.
				setPlayPath(foregroundStartPath, foregroundStartPos * 1000, 0);
				foregroundStartFlag = false;
			}


		} finally {
			AppLog.debug("<--VideoSurfaceView#surfaceCreated");
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		try {
			AppLog.debug("-->VideoSurfaceView#surfaceDestroyed");
			// Releasing here keeps the player from outliving its surface; the next playback builds
			// a new one.
			if (progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}

			if (pPlayer != null) {
				pPlayer.stop();
				pPlayer.release();
				pPlayer = null;
			}

		} finally {
			AppLog.debug("<--VideoSurfaceView#surfaceDestroyed");
		}
	}

	@Override
	public void thumbnailOn404() {
		if (sdkListener != null) {
			sdkListener.thumbnailDidNotFoundPartOf();
		}

	}

	@Override
	public void thumbnailOnException(Exception e) {
		if (sdkListener != null) {
			sdkListener.thumbnailDidNotFound();
		}

	}

	@Override
	public void thumbnailOnResponse(ThumbnailResponseBean data) {
		if (sdkListener != null) {
			sdkListener.thumbnailDidFound();
		}

	}

	/**
	 * Each tick posts to the main handler, reads the current position and sends a viewing log. Any
	 * exception from the send, including a parse failure, is counted through putvlOnException.
	 */
	private class PutvlTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							if (pPlayer != null) {
								int currentPositon = pPlayer.getCurrentPosition();
								putvlProcess(currentPositon);
							}
						} catch (Exception e) {
							putvlOnException(e);
						}
					}
				});
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs every 100 ms on the handler. It reports the position while playing; when captions are
	 * on, it also looks up the caption for that position and fires show or hide only when it
	 * differs from the caption field. Exceptions inside a tick are swallowed so the timer keeps
	 * running.
	 */
	private class ProgressTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							if (sdkListener != null && pPlayer != null && pPlayer.isPlaying()) {
								int currentPositon = pPlayer.getCurrentPosition();
								sdkListener.movieDidChangePos(currentPositon);
							}
							TextlineAttr currentCption = null;
							if (sdkListener != null && pPlayer != null && pPlayer.isPlaying()
									&& !TextUtils.isEmpty(activeSubtitleLang)) {
								int currentPositon = pPlayer.getCurrentPosition();
								currentCption = searchCurrentSubtitle(currentPositon);
								// Hide fires once when a caption was showing and none covers the
								// position now; clearing the field keeps the next tick from
								// repeating it.
								if (currentCption == null && caption != null) {
									AppLog.debug("caption == null");
									sdkListener.captionShouldHide();
									caption = null;
								} else if (currentCption != null
										&& (caption == null || !caption.equals(currentCption))) {
									AppLog.debug("caption: %s", currentCption.getTextline());
									sdkListener.captionShouldShow(currentCption.getTextline());
									caption = currentCption;
								}
							}
						} catch (Exception e) {
						}
					}
				});
			} catch (Exception e) {
			}
		}
	}
}
