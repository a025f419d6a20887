/*
 * Hosts a full-screen video player screen: a splash image and a spinner cover the player view
 * while it starts up, then a seek bar, time labels and a caption-language spinner drive playback.
 * Control runs through listener callbacks on this activity: onBgnSdkReady hands intent extras to
 * initVod, initVodComplete stores the returned info and calls beginMovie, and movieDidReadyToPlay
 * sizes the seek bar and posts responseTask, which fills the caption spinner. The ready_to_play
 * flag and the spinner's visibility act as shared state. Seeks and onResume clear the flag and
 * show the spinner, while seek completion, responseTask or onKeyEnable set the flag and hide the
 * spinner again.
 */
package com.galnetra.tolink_www.sdk.daisuki.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.asset.storage.StorageUtil;
import com.galnetra.tolink_www.MainActivity;
import com.galnetra.tolink_www.sdk.vod.bgnsdkvod.view.BgnSdkVodPlayerView;
import com.galnetra.tolink_www.sdk.vod.bgnsdkvod.view.listener.BgnSdkVodListener;
import com.evtato.bgn.sdk.vod.data.movie.info.VodInitInfo;
import com.evtato.bgn.sdk.vod.util.AppLog;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.norvitra.termsofservice.TermsUtil;

import pac.player.PacPlayer;

public class VodActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, BgnSdkVodListener {
    public static final String           DOCUMENTS_PATH     = "/Documents";
    /**
     * Gates screen taps in onClick, so the overlay controls cannot be toggled while loading or
     * seeking; onResume and onStopTrackingTouch set it to false.
     */
    boolean ready_to_play;
    VodInitInfo vodResponse;
    Context mContext;
    /**
     * Filled in onPause with the player's current position in milliseconds, read after any pause.
     */
    int playPosAtActivityPause;
    CircularProgressView progressBar;
    /**
     * Reassigned at each resize: 150x150 centred while loading, 50x50 bottom-right once ready,
     * then 150x150 centred again in responseTask.
     */
    RelativeLayout.LayoutParams progressBarParams;
    private BgnSdkVodPlayerView bgnSdkPlayerView;
    RelativeLayout mWigetsView;
    private ImageView     splashIimage;
    ArrayAdapter<String> adapter;
    private SeekBar seekBar;
    private TextView positionTime;
    private TextView durationTime;
    private RelativeLayout screen_click_view;
    Spinner captionSpinner;
    private TextView captionText;

    private final static int MILLISECOND = 1000;
    private final static int DECIMAL_60 = 60;

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss once there is an hour. For example, 125000 gives
     * 125 s, which is "02:05", and 3725000 gives hour 1, minute 62 % 60 = 2, second 5, which is
     * "1:02:05"; the remaining milliseconds are dropped.
     */
    private String convertTimeString(int millsec) {
        final String retString;
        int allsec = millsec / MILLISECOND;
        int hour = allsec / DECIMAL_60 / DECIMAL_60;
        int mini = allsec / DECIMAL_60 % DECIMAL_60;
        int sec = allsec % DECIMAL_60;

        if (hour == 0) {
            retString = String.format("%02d:%02d", mini, sec);
        } else {
            retString = String.format("%d:%02d:%02d", hour, mini, sec);
        }

        return retString;
    }

    /**
     * Created at the end of initVodViews on the thread that runs it, and used to post responseTask
     * and the overlay hide timer.
     */
    private Handler mHandler;
    /**
     * Furthest position reached in milliseconds, counted only beyond the first minute;
     * movieDidPause reads it.
     */
    private int maxPos = 0;
    /**
     * Hides the overlay controls; onClick schedules it 3000 ms after each tap that shows them or
     * toggles playback.
     */
    private Runnable widgetTicker = new Runnable() {
        @Override
        public void run() {
            mWigetsView.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Builds the whole screen. PacPlayer.setInit runs before setContentView, and every view is
     * looked up by resource name through TermsUtil. It also calls init(this) on the player view so
     * that this activity receives its callbacks, and it leaves the spinner spinning and the
     * overlay hidden.
     */
    final void initVodViews(Context context) {
        PacPlayer.setInit(
                this,
                "sp.b-ch.com",
                TermsUtil.getResourceId(context, "raw", "app"));
        setContentView(TermsUtil.getResourceId(this, "layout", "activity_vod"));
        ready_to_play = false;
        mContext = this;

        // The large centred spinner marks the start-up load; movieDidReadyToPlay moves it to a
        // small corner position.
        progressBarParams = new RelativeLayout.LayoutParams(150, 150);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Brought to the front so the splash covers the player until onClick hides it.
        this.splashIimage = ((ImageView) findViewById(TermsUtil.getResourceId(context, "id", "splash_image")));
        this.splashIimage.setOnClickListener(this);
        this.splashIimage.bringToFront();

        this.progressBar = ((CircularProgressView) findViewById(TermsUtil.getResourceId(context, "id", "progressBar")));
        this.progressBar.setIndeterminate(true);
        this.progressBar.startAnimation();
        this.progressBar.setColor(0xff80cbc4);
        this.progressBar.setLayoutParams(progressBarParams);
        this.mWigetsView = ((RelativeLayout) findViewById(TermsUtil.getResourceId(context, "id", "widget_frame")));
        screen_click_view = ((RelativeLayout) findViewById(TermsUtil.getResourceId(context, "id", "screen_click_view")));
        this.bgnSdkPlayerView = ((BgnSdkVodPlayerView) findViewById(TermsUtil.getResourceId(context, "id", "playerView")));
        this.bgnSdkPlayerView.init(this);
        this.seekBar = ((SeekBar) findViewById(TermsUtil.getResourceId(this, "id", "seekBar")));
        this.seekBar.setOnSeekBarChangeListener(this);
        this.positionTime = ((TextView) findViewById(TermsUtil.getResourceId(this, "id", "position")));
        this.durationTime = ((TextView) findViewById(TermsUtil.getResourceId(this, "id", "duration")));
        this.captionSpinner = (Spinner) findViewById(TermsUtil.getResourceId(this, "id", "captionSpinner"));
        this.captionText = (TextView) findViewById(TermsUtil.getResourceId(this, "id", "captionText"));
        screen_click_view.setOnClickListener(this);
        this.mWigetsView.setVisibility(View.INVISIBLE);

        // Only the value "en" selects the English splash; "tw" and any other stored locale value
        // get the other image.
        if (getLocale().equals("en")) {
            this.splashIimage.setImageResource(TermsUtil.getResourceId(context, "drawable", "com_daisuki_splash_en"));
        } else {
            this.splashIimage.setImageResource(TermsUtil.getResourceId(context, "drawable", "com_daisuki_splash_tw"));
        }
        progressBar.setVisibility(View.VISIBLE);
        mHandler = new Handler();
    }

    public boolean DirExisted(String folder) {
        return (new File(folder)).exists();
    }

    /**
     * Uses the app's internal files directory when the full older asset tree exists there, and
     * otherwise the directory returned by StorageUtil.
     */
    public String GetPreferStoragePath() {
        if (this.OldMechanismAssetExisted()) {
            Log.d("TOL", "Old version or internal user.");
            return this.getFilesDir().getPath();
        } else {
            Log.d("TOL", "New version user.");
            return StorageUtil.getStorageDir(this).getPath();
        }
    }

    /**
     * True only if all eight directories under filesDir/Documents exist. Because of &&, the first
     * missing directory stops any further file checks.
     */
    public boolean OldMechanismAssetExisted() {
        String asset_dir = this.getFilesDir().getPath() + VodActivity.DOCUMENTS_PATH;
        boolean check_result = this.DirExisted(asset_dir + "/db");
        check_result = check_result && this.DirExisted(asset_dir + "/apk_db");
        check_result = check_result && this.DirExisted(asset_dir + "/en");
        check_result = check_result && this.DirExisted(asset_dir + "/en/apk_db");
        check_result = check_result && this.DirExisted(asset_dir + "/sound");
        check_result = check_result && this.DirExisted(asset_dir + "/sound/se");
        check_result = check_result && this.DirExisted(asset_dir + "/sound/se/menu");
        check_result = check_result && this.DirExisted(asset_dir + "/sound/se/battle");
        return check_result;
    }

    /**
     * Returns null when the key is absent from the default shared preferences; getLocale handles
     * that case.
     */
    public String PullSystemStringData(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String m_data = preferences.getString(key, null);
        Log.d("TOL", "shared preference : " + m_data);
        return m_data;
    }

    /**
     * Clearing the text instead of hiding the view keeps the caption view's layout in place.
     */
    public void captionShouldHide() {
        AppLog.debug("captionShouldHide ");
        captionText.setText("");
    }

    public void captionShouldShow(String caption_para) {
        AppLog.debug("captionShouldShow caption:【%s】", caption_para);
        captionText.setText(caption_para);
    }

    /**
     * Rebuilds the views on the UI thread, which lets a caller on another thread trigger
     * initVodViews.
     */
    public void createVodView() {
        runOnUiThread(new InitUIRunnable(this, this) {
            public void run() {
                VodActivity.this.initVodViews(this.context);
            }
        });
    }

    /**
     * A Runnable that carries the activity and a context into its run body; subclasses supply run.
     */
    public abstract class InitUIRunnable implements Runnable {
        protected Context context;
        final VodActivity activity;

        public InitUIRunnable(VodActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        abstract public void run();
    }

    /**
     * A stored "DeviceLocale" value wins. When it is null or empty, a default locale such as zh_TW
     * gives "tw", and anything else, such as fr_FR, gives "en".
     */
    public String getLocale() {
        String local = this.PullSystemStringData("DeviceLocale");
        if (local == null || local.isEmpty()) {
            if (Locale.getDefault().toString().startsWith("zh")) {
                local = "tw";
            } else {
                local = "en";
            }
        }
        return local;
    }

    /**
     * The stored info must be in place before responseTask runs, because that task reads the
     * caption maps and codes from it.
     */
    public void initVodComplete(VodInitInfo ret_value) {
        AppLog.debug("initVodComplete");
        Log.d("TOL", "================initVodComplete================");
        this.vodResponse = ret_value;
        // Alpha is 1 out of 255, so the background is almost fully transparent.
        bgnSdkPlayerView.setBackgroundColor(Color.argb(0x01,0x01,0x01,0x01));
        bgnSdkPlayerView.beginMovie(0, 0);
    }

    /**
     * Keeps the seek bar and position label in step with playback. The seek bar's max is the
     * duration in ms, so a position in ms maps straight onto it.
     */
    public void movieDidChangePos(int positionMsec) {
        AppLog.debug("movieDidChangePos positionMsec:【%d】", positionMsec);
        // For example, 45000 ms is never recorded, while 90000 ms replaces a smaller maxPos.
        if (positionMsec > MILLISECOND * DECIMAL_60 && positionMsec > this.maxPos) this.maxPos = positionMsec;
        this.seekBar.setProgress(positionMsec);
        this.positionTime.setText(this.convertTimeString(positionMsec));
    }

    /**
     * Publishes the furthest point reached, in whole seconds, to a static field on MainActivity.
     * For example, a maxPos of 90500 stores 90, and nothing is stored until the first minute has
     * passed.
     */
    public void movieDidPause() {
        AppLog.debug("movieDidPause");
        Log.d("TOL", "================movieDidPause================");
        if (this.maxPos > MILLISECOND * DECIMAL_60) MainActivity.daisuki_pos = this.maxPos / MILLISECOND;
    }

    /**
     * Holds playback while the splash is still shown; tapping the splash resumes it.
     */
    public void movieDidPlayBegin() {
        if (splashIimage.getVisibility() == View.VISIBLE) bgnSdkPlayerView.pause();
        AppLog.debug("movieDidPlayBegin");
        Log.d("TOL", "================movieDidPlayBegin================");
    }

    public void movieDidPlayEnd() {
        AppLog.debug("movieDidPlayEnd");
        Log.d("TOL", "================movieDidPlayEnd================");
    }

    /**
     * Shrinks the spinner to the bottom-right corner, then posts responseTask through the handler
     * so the caption setup runs afterward.
     */
    public void movieDidReadyToPlay(int durationMsec) {
        AppLog.debug("movieDidReadyToPlay durationMsec:【%d】", durationMsec);
        Log.d("TOL", "================movieDidReadyToPlay================");
        progressBarParams = new RelativeLayout.LayoutParams(50, 50);
        progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        progressBar.setLayoutParams(progressBarParams);
        mHandler.post(responseTask);
        this.seekBar.setMax(durationMsec);
        this.durationTime.setText(this.convertTimeString(durationMsec));
    }

    public void movieDidResume() {
        AppLog.debug("movieDidResume");
        Log.d("TOL", "================movieDidResume================");
    }

    /**
     * Ends a seek started in onStopTrackingTouch by re-enabling taps and hiding the spinner.
     */
    public void movieDidSeekComplete(int positionMsec) {
        Log.d("TOL", "================movieDidSeekComplete================");
        AppLog.debug("movieDidSeekComplete positionMsec:【%d】", positionMsec);
        ready_to_play = true;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs once playback is ready. It re-enables taps, restores the centred spinner layout so
     * later buffering shows it centred, hides the spinner and builds the caption spinner.
     */
    private Runnable responseTask = new Runnable() {
        @Override
        public void run() {
            ready_to_play = true;
            progressBarParams = new RelativeLayout.LayoutParams(150, 150);
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.setLayoutParams(progressBarParams);
            progressBar.setVisibility(View.GONE);
            Log.d("TOL", "=======captionLangList========");
            List captionLangList = new ArrayList();
            captionLangList.add("OFF");
            // Entry i's label is the value in caption map i keyed by caption code i, so both lists
            // must be at least as long as the list of maps.
            for (int i = 0; i < vodResponse.getCaptionLanguageMaps().size(); i++) captionLangList.add(vodResponse.getCaptionLanguageMaps().get(i).get(vodResponse.getCaptionLanguageCodes().get(i)));
            adapter = new ArrayAdapter(mContext, TermsUtil.getResourceId(mContext, "layout", "single_list_item"), TermsUtil.getResourceId(mContext, "id", "itemText"), captionLangList);
            captionSpinner.setAdapter(adapter);
            captionSpinner.setSelection(0, false);
            // mContext is this activity, so the cast registers this instance's onItemSelected.
            captionSpinner.setOnItemSelectedListener((VodActivity) mContext);
            // Made after the listener is attached, so this selection turns on the first caption
            // language straight away. With no caption language, "OFF" stays selected.
            if (captionLangList.size() > 1) captionSpinner.setSelection(1);
        }
    };

    /**
     * Reads five string extras from the launching intent and passes them unchanged to initVod,
     * whose completion arrives in initVodComplete.
     */
    public void onBgnSdkReady(SurfaceHolder holder) {
        Intent intent = getIntent();
        Log.d("TOL", "================onBgnSdkReady================");
        String sdkServiceId = intent.getStringExtra("s");
        String sdkAppId = intent.getStringExtra("a");
        String sdkDeviceId = intent.getStringExtra("d");
        String sdkEnvironmentId = intent.getStringExtra("e");
        String sdkKey = intent.getStringExtra("key");
        this.bgnSdkPlayerView.initVod(sdkServiceId, sdkAppId, sdkDeviceId, sdkEnvironmentId, sdkKey);
    }

    /**
     * A percent of -1 shows the spinner again.
     */
    public void onBufferingUpdate(PacPlayer player, int percent) {
        AppLog.debug("PacPlayer#onBufferingUpdate percent:【%d】", percent);
        Log.d("TOL", "onBufferingUpdate % = " + percent);
        if (percent == -1) {
            Log.d("TOL", "setVisibility VISIBLE");
            progressBar.setVisibility(View.VISIBLE);
        } else if (percent == MILLISECOND) {
            Log.d("TOL", "setVisibility GONE");
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on the splash dismisses it and resumes playback if the player view is enabled. Once
     * playback is ready, a tap on the screen shows the hidden overlay, or toggles play and pause
     * while the overlay is shown; either way the overlay hides after 3 s.
     */
    public void onClick(View view) {
        if (view == this.splashIimage) {
            this.splashIimage.setVisibility(View.GONE);
            if (bgnSdkPlayerView.isEnabled()) bgnSdkPlayerView.resume();
        } else if (ready_to_play && (view == this.screen_click_view)) {
            if (this.mWigetsView.getVisibility() == View.VISIBLE) {
                if (!bgnSdkPlayerView.isPlaying()) bgnSdkPlayerView.resume();
                else bgnSdkPlayerView.pause();
                // Removing the pending hide first restarts the 3 s countdown at each toggle.
                mHandler.removeCallbacks(widgetTicker);
                mHandler.postDelayed(widgetTicker, 3000);
            } else {
                mWigetsView.setVisibility(View.VISIBLE);
                mHandler.postDelayed(widgetTicker, 3000);
            }
        }
    }

    /**
     * Logs entry and exit around the default handling; the finally block writes the exit log even
     * if super throws.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            AppLog.debug("-->PlayerActivity#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);
            return;
        } finally {
            AppLog.debug("<--PlayerActivity#onConfigurationChanged()");
        }
    }

    /**
     * Sets up a full-screen immersive window before the views are built.
     */
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        initVodViews(this);
    }

    /**
     * Returning false reports the info event as not handled.
     */
    public boolean onInfo(PacPlayer player, int what, int extra) {
        Log.d("TOL", "pplayer.BysyCheck() = " + player.BysyCheck());
        AppLog.debug("PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        return false;
    }

    /**
     * Position 0 is the "OFF" entry; any other position passes the shown label string, not a
     * language code, to enableCaption.
     */
    public void onItemSelected(AdapterView<?> aview, View view, int position, long id) {
        Log.d("TOL", "onItemSelected" + position);
        if (position == 0) {
            this.bgnSdkPlayerView.disableCaption();
            this.captionText.setText("");
        } else {
            this.bgnSdkPlayerView.enableCaption(aview.getItemAtPosition(position).toString());
        }
    }

    public void onNothingSelected(AdapterView<?> view) {
    }

    public void onKeyDisable(PacPlayer player) {
        AppLog.debug("PacPlayer#onKeyDisable        ");
    }

    /**
     * Counts as readiness only while the spinner is visible. The flag is set at once, but the view
     * change is posted to the UI thread.
     */
    public void onKeyEnable(PacPlayer player) {
        AppLog.debug("PacPlayer#onKeyEnable");
        Log.d("TOL", "onKeyEnable % = " + player);
        if (progressBar.getVisibility() == View.VISIBLE) {
            ready_to_play = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Stops the screen from staying on, pauses playback if it is running and records the position.
     */
    protected void onPause() {
        try {
            super.onPause();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if ((this.bgnSdkPlayerView != null) && (this.bgnSdkPlayerView.isPlaying()))
                this.bgnSdkPlayerView.pause();
            if (this.bgnSdkPlayerView != null) {
                this.playPosAtActivityPause = this.bgnSdkPlayerView.getCurrentPosition();
                AppLog.debug("playPos:【%d】", this.playPosAtActivityPause);
            }
            return;
        } finally {
            AppLog.debug("<--PlayerActivity#onPause()");
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
    }

    /**
     * Keeps the screen on and treats playback as not ready. The spinner stays visible until a seek
     * completes, responseTask runs or onKeyEnable fires.
     */
    protected void onResume()
    {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.progressBar.setVisibility(View.VISIBLE);
        this.ready_to_play = false;
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    /**
     * Wraps the default stop handling between two log lines.
     */
    protected void onStop()
    {
        try
        {
            AppLog.debug("-->PlayerActivity#onStop()");
            super.onStop();
            return;
        }
        finally
        {
            AppLog.debug("-->PlayerActivity#onStop()");
        }
    }

    /**
     * Starts a seek to the released thumb position in ms and blocks taps with the spinner until
     * movieDidSeekComplete arrives.
     */
    public void onStopTrackingTouch(SeekBar seekbar) {
        this.ready_to_play = false;
        this.progressBar.setVisibility(View.VISIBLE);
        this.bgnSdkPlayerView.seekTo(seekbar.getProgress());
    }

    public void onVideoSizeChanged(PacPlayer player, int width, int height) {
        AppLog.debug("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);
    }

    /**
     * This and the remaining callbacks only log the event.
     */
    public void playerDidError(String reason) {
        Log.d("TOL", "================playerDidError================");
        Log.d("TOL", "reason : " + reason);
        AppLog.debug("playerDidError reason:【%s】", reason);
    }

    public void playerDidStopByPutvlError(int errorCount) {
        AppLog.debug("playerDidStopByPutvlError count:【%d】", errorCount);
    }

    public void thumbnailDidFound() {
        Log.d("TOL", "================thumbnailDidFound================");
        AppLog.debug("thumbnailDidFound");
    }

    public void thumbnailDidNotFound() {
        Log.d("TOL", "================thumbnailDidNotFound================");
        AppLog.debug("thumbnailDidNotFound");
    }

    public void thumbnailDidNotFoundPartOf() {
        Log.d("TOL", "================thumbnailDidNotFoundPartOf================");
        AppLog.debug("thumbnailDidNotFoundPartOf");
    }
}
