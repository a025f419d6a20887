package pac.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * Operations a player back end exposes. Listener callbacks receive the PacPlayer given to
 * setPacPlayer, not the back end.
 */
public interface PlaybackController {

    /**
	 * プレイヤーの準備を非同期で行う
	 */
	void prepareAsync();
	
	/**
	 * プレイヤーを準備する
	 */
	void prepare();

	/**
	 * プレイヤーを再生する
	 */
	void start();

	/**
	 * プレイヤーの再生を停止する
	 */
	void stop();

	/**
	 * プレイヤーをポーズする
	 */
	void pause();

	/**
	 * 現在の再生位置を取得する
	 *
	 * @return 現在の再生位置
	 */
	int getCurrentPosition();

	/**
	 * 動画の再生時間を取得する
	 * 
	 * @return 再生時間
	 */
	int getDuration();

	/* ******************************************************************** *
	 * 以下、Controllerの抽象定義
	 * ******************************************************************** */
	
	/**
	 * 再生ストリームを設定する
	 */
	void setDataSource(String path);

	/**
	 * 再生ストリームを設定する
	 *
	 * @param context 実行時のコンテキスト情報
	 * @param uri 再生ストリームのURI
	 */
	boolean setDataSource(Context context, Uri uri, Map header);

	/**
	 * 音声ストリームタイプを設定する
	 * 
	 * @param streamtype ストリームタイプ
	 */
	void setAudioStreamType(int streamtype);

	/**
	 * 起動時のコンテキスト情報を設定する
	 * 
	 * @param ctx 起動時のコンテキスト情報
	 */
	void setContext(Context ctx);

	/**
	 * サーフェイス表示用の SurfaceHolder を引数に渡す
	 */
	void setDisplay(SurfaceHolder sv);
	
	/**
	 * サーフェイス表示を有効にする GLSurfaceView を引数に渡す
	 */
	void setGlView(MyGLSurfaceView glview);
	
	/**
	 * 画面を表示時に画面を暗くしないフラグを設定する
	 * 
	 * @param screenOn 画面をつける場合はtrueを付加する
	 */
	void setScreenOnWhilePlaying(boolean screenOn);
	
	/**
	 * ループ再生を引数に渡す
	 * 
	 * @param looping ループ再生フラグ
	 */
	void setLooping(boolean looping);
	
	/**
	 * 動画再生オブジェクトを開放する
	 * 
	 */
	void release();
	
	/**
	 * 動画再生状態をリセットする
	 */
	void reset();
	
	/**
	 * 動画再生状態を取得する
	 */
	boolean isPlaying();

	/**
	 * 動画再生状態をチェックする
	 */
	boolean isPlayingCheck();

	/**
	 * 再生位置を変更する
	 *
	 * @param msec 再生位置
	 */
	void seekTo(int msec);

	/**
	 * 動画リソースのバッファ位置を取得する
	 * 
	 * @return 現在のバッファ位置
	 */
	int getBufferTimePosition();

	/**
	 * 動画のビットレートを取得する
	 * 
	 * @return ビットレート
	 */
	int getVideoBitRate();

	/**
	 * 動画の高さを取得する
	 * 
	 * @return 動画の高さ
	 */
	int getVideoHeight();
	
	/**
	 * 動画のプロファイルを取得する
	 * 
	 * @return ビデオプロファイル
	 */
	int getVideoProfile();
	
	/**
	 * 動画のレベルを取得する
	 * 
	 * @return ビデオレベル
	 */
	int getVideoLevel();

	/**
	 * 動画の幅を取得する
	 * 
	 * @return 動画の幅
	 */
	int getVideoWidth();

	/**
	 * OnBufferingUpdateListener を登録する
	 * 
	 * @param listener リスナー
	 */
	void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

	/**
	 * OnVideoSizeChangedListener を登録する
	 * 
	 * @param listener リスナー
	 */
	void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

	/**
	 * OnPreparedListener を登録する prepare完了時にコールバックさせる
	 * 
	 * @param listener リスナー
	 */
	void setOnPreparedListener(OnPreparedListener listener);

	/**
	 * OnCompletionListener を登録する 再生終了時にコールバックさせる
	 * 
	 * @param listener リスナー
	 */
	void setOnCompletionListener(OnCompletionListener listener);
	
	/**
	 * OnErrorListener を登録する エラー発生時にコールバックさせる
	 * 
	 * @param listener リスナー
	 */
	void setOnErrorListener(OnErrorListener listener);
	
	/**
	 * OnInfoListener を登録する
	 * 
	 * @param listener リスナー
	 */
	void setOnInfoListener(OnInfoListener listener);
	
	/**
	 * OnSeekCompleteListener を登録する
	 * 
	 * @param listener リスナー
	 */
	void setOnSeekCompleteListener(OnSeekCompleteListener listener);
	
	/**
	 * OnDispStartListener を登録する
	 * 
	 * @param listener リスナー
	 */
	void setOnDispStartListener(OnDispStartListener listener);

	/**
	 * OnKeyEnableListener を登録する
	 * 
	 * @param listener リスナー
	 */
	void setOnKeyEnableListener(OnKeyEnableListener listener);

	/**
	 * 認証エラーを通知する
	 */
	void onAuthenticationError();
	
	/**
	 * 回線エラーを通知する
	 */
	void onLineStateError();
	
	/**
	 * Notifies the key-enable listener directly, without waiting for a callback from the back end.
	 */
	void keyEnable();

	/**
	 * This object is handed to every listener callback. PlayerBridge passes it even while it is
	 * still null.
	 */
	void setPacPlayer(PacPlayer pPlayer);

	/**
	 * Empty in PlayerBridge, whose constructor already creates the back end.
	 */
	void initMediaPlayer();
	
	void setDispSeekFlag();
	
	/**
	 * PlayerBridge returns true when it has no back end.
	 */
	boolean getDispSeekFlag();
	
	/**
	 * Empty in PlayerBridge.
	 */
	void setUseModifyExtractor();

	/**
	 * 最大帯域数を取得する
	 * 
	 * @return int 最大帯域数
	 */
	int getNumABR();
	
	/**
	 * 指定帯域のデータを取得する
	 * 
	 * @param bandwidth 帯域
	 * @return int[] 帯域値情報データ
	 */
	int[] getDataABR(int bandwidth);

	/**
	 * ABR状態を取得する
	 * 
	 * @return int ABR状態
	 */
	int getABSMode();

	/**
	 * ABR状態を設定する
	 *
	 * @param flg ABR ON/OFF
	 * @return int 設定結果
	 */
	int setABSMode(boolean flg);

	/**
	 * ABR帯域を変更する
	 */
	void changeABR(int abr, int mode);

	/**
	 * PlayerBridge forwards the same two arguments as changeABR, but to a separate back-end call.
	 */
	void changeABR2(int abr, int mode);

	/**
	 * 受信データサイズを取得する
	 */
	long getTotalRecieveSize(int flg);

	/**
	 * 接続モードを設定する
	 *
	 * @param connectMode 接続モード
	 */
	void setConnectMode(int connectMode);

	/**
	 * 再生完了フラグを取得する
	 */
	boolean getCompleteFlag();

	/**
	 * HLSモードを取得する
	 *
	 * @return int HLSモード(-1 :未定義　0 :VOD 1 :Live)
	 */
	int getHLSMode();

	/**
	 * PlayerBridge forwards this only when a back end exists.
	 */
	void stopVideoEventMonitoring();

	/**
	 * PlayerBridge returns true when it has no back end.
	 */
	boolean resetCheck();
}
