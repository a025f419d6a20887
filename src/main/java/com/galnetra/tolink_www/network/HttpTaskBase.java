/*
 * Shared base for the HTTP tasks. Subclasses build and run one request in doInBackground, and this
 * class holds the state they fill and turns it into a Message for ui_handler. AsyncTask first
 * calls onPreExecute on the UI thread, which creates response_handler. doInBackground passes it to
 * the client, where it records the status code and body and classifies the status. onPostExecute
 * then reads those fields back on the UI thread, so a task has to be started with execute() and,
 * like any AsyncTask, runs once.
 */
package com.galnetra.tolink_www.network;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galnetra.tolink_www.DebugLog;
import com.galnetra.tolink_www.network.HTTPConnectActivity.Network_ErrorType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.norvitra.termsofservice.TermsUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ResponseHandler;
import org.apache.http.conn.scheme.Scheme;

/**
 * HTTP通信Method共通の親クラス 
 */
public abstract class HttpTaskBase extends AsyncTask<Void, Void, Void>
{
		/** テキストエンコード */
		protected String request_encoding = "UTF-8";
		protected String response_encoding = "UTF-8";

		/** 親アクティビティ */
		protected HTTPConnectActivity parent_activity = null;
		
		/** 送信URL */
		protected String send_url = null;
		/** UIHandler */
		protected Handler ui_handler = null;
		/** 送信パラメータ */
		protected byte[] send_param = null;
		/** 戻りデータ */
		protected byte[] http_ret_data = null;
		/** 戻りデータサイズ */
		protected int  http_ret_size = 0;
		/** レスポンスハンドル受取 */
		protected ResponseHandler<Void> response_handler = null;
		/** 通信エラーメッセージ */
		protected String http_err_msg = null;
		/** 戻りメッセージ */		
		protected String http_ret_msg = null;
		/** エラータイプ */
		protected Network_ErrorType err_type = Network_ErrorType.Succeed;
		/** コネクションタイムアウト */
		protected int timeout_msec;
		/** SendID*/
		protected int sendID;
		/** ステータスコード */
		protected int status_coad;
		/** リクエストヘッダ*/
		protected String requestHeader = null;
		/** HTTPS用スキーム */
		protected Scheme m_MyScheme= null;
		/** ログ種別 */
		protected String LogType = "base";

		
		/**
		 * コンストラクタ
		 * @param parent_activity 親アクティビティ
		 * @param send_url 送信先URL
		 * @param send_param 送信データ
		 * @param ui_handler UIHandler
		 */
		public HttpTaskBase(HTTPConnectActivity parent_activity, String send_url, byte[] send_param, Handler ui_handler, int timeout_msec, int sendID, String requestHeader, Scheme pMyScheme) {
			super();
			this.parent_activity = parent_activity;
			this.send_url = send_url;
			this.ui_handler = ui_handler;
			this.send_param = send_param;
			this.timeout_msec = timeout_msec;
			this.err_type = Network_ErrorType.Succeed;
			this.sendID = sendID;
			this.requestHeader = requestHeader;
			this.m_MyScheme = pMyScheme;
		}

		/**
		 * Implementations must leave http_err_msg null on success and set it, together with
		 * err_type, on failure, since that field alone decides the reported success flag.
		 */
		@Override
		protected abstract Void doInBackground(Void... params);

		@Override
		protected void onPostExecute(Void result) {
			// 通信結果をUIHandlerへ通知する
			Message msg = new Message();
			Bundle data = new Bundle();
			// Success is judged only by http_err_msg: a 404 reports false with "404 Not Found" as
			// http_response, while a 200 reports true with an empty string.
			if (http_err_msg != null) {
				data.putBoolean("http_post_success", false);
				data.putString("http_response", http_err_msg);
			} else {
				data.putBoolean("http_post_success", true);
				data.putString("http_response", http_ret_msg);
			}
			// Stays 0 when no response arrived, for example after a malformed URL or a connection
			// timeout.
			data.putInt("status_coad", status_coad);
			// Sent as an ordinal, so the receiver must map it back using the same
			// Network_ErrorType order; reordering the enum changes what earlier values mean.
			data.putInt("http_error_type", err_type.ordinal());
			data.putInt("sendID", sendID);
			data.putInt("http_ret_size", http_ret_size);
			// The body is passed on whenever the response had an entity, including on 404 or other
			// error statuses.
			if (http_ret_data != null) {
				data.putByteArray("http_ret_data", http_ret_data);
			}
			msg.setData(data);
			// ui_handler must be non-null; it receives this message from the UI thread.
			ui_handler.sendMessage(msg);
		}

		@Override
		protected void onPreExecute() {
		    // Built here so that it exists before doInBackground runs; calling doInBackground by
		    // any other route leaves it null.
		    response_handler = new ResponseHandler<Void>() {
		        @Override
		        public Void handleResponse(HttpResponse response) throws IOException {
		            // ステータスコードを取得する
		                DebugLog.d(LogType,"レスポンスコード：" + response.getStatusLine().getStatusCode());
		                // Recorded before the body is read, so the status survives even if reading
		                // the body throws.
		                status_coad = response.getStatusLine().getStatusCode();
		                
		                
		                // レスポンスの値を取り出します。
		                if (response.getEntity() != null)  {
				            InputStream in = response.getEntity().getContent();
				            ByteArrayOutputStream bout = new ByteArrayOutputStream();
				            byte[] buffer = new byte[4096];
				            // Copies the body in 4096-byte chunks until read returns -1; the whole
				            // body is held in memory.
				            for (int len; (len = in.read(buffer)) > -1;){
				            	bout.write(buffer, 0, len);
				            }
				            
				            http_ret_data = bout.toByteArray();
				            int size = http_ret_data.length;
				            DebugLog.d(LogType,"size:" + size );
				            http_ret_size = size;
		                }
		                
		                // Only 200 and 204 count as success; every other code, including other 2xx
		                // codes such as 201, takes the default branch with err_type Failed.
		                switch(response.getStatusLine().getStatusCode())
		                {
			                // 正しいレスポンスが帰って来た場合
			                case HttpStatus.SC_OK:
			                	DebugLog.d(LogType,"レスポンス取得に成功");
			                	http_ret_msg="";
			                	break;
							case HttpStatus.SC_NO_CONTENT:
								DebugLog.d(LogType,"成功");
								// Replaces any body with a 4-byte zeroed array while http_ret_size
								// stays 0, so receivers should use http_ret_size rather than the
								// array length.
								http_ret_data = new byte[4];
				                http_ret_size = 0;
								http_ret_msg="";
								break;
							// The message here is a fixed English string, not a resource lookup as
							// in the default branch.
							case HttpStatus.SC_NOT_FOUND:
								DebugLog.d(LogType,"存在しない");
			                	http_err_msg = "404 Not Found";
			                	err_type = Network_ErrorType.NotFound;
								break;
			                default:
			                	DebugLog.d(LogType,"通信エラー");
			                	http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "response_error"));
			                	err_type = Network_ErrorType.Failed;
			                	break;
		                }
		                
		    		// Returns nothing: results travel only through the fields above, which
		    		// AsyncTask makes visible to onPostExecute.
		    		return null;		    	
		    		}
		    	};
		    }
		
}
