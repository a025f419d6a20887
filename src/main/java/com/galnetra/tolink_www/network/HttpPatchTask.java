/*
 * Sends send_param to send_url as an HTTP PATCH on an AsyncTask background thread, using the inner
 * HttpPatch request type. HttpPatch is an HttpPost that reports PATCH as its method, so it keeps
 * POST's support for a request body. doInBackground parses the URL, applies the encoded headers,
 * attaches the body and registers the HTTPS scheme when needed. It then sets the timeouts and
 * executes through response_handler. The results are read later by HttpTaskBase.onPostExecute on
 * the UI thread.
 */
package com.galnetra.tolink_www.network;

import android.os.Handler;

import com.galnetra.tolink_www.DebugLog;
import com.galnetra.tolink_www.network.HTTPConnectActivity.Network_ErrorType;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import jp.co.norvitra.termsofservice.TermsUtil;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP Patch
 */
public class HttpPatchTask extends HttpTaskBase
{
	/**
	 * コンストラクタ
	 * @param parent_activity 親アクティビティ
	 * @param send_url 送信先URL
	 * @param send_param 送信データ
	 * @param ui_handler UIHandler
	 */
	public HttpPatchTask(HTTPConnectActivity parent_activity, String send_url, byte[] send_param, Handler ui_handler, int timeout_msec, int sendID, String requestHeader, Scheme pMyScheme) {
		super(parent_activity, send_url, send_param, ui_handler, timeout_msec, sendID, requestHeader, pMyScheme);
		LogType = "patchtest";
		this.parent_activity = parent_activity;
		this.send_url = send_url;
		this.ui_handler = ui_handler;
		// doInBackground attaches this as the body only when it is non-null and non-empty, so an
		// empty array sends a PATCH with no entity.
		this.send_param = send_param;
		this.timeout_msec = timeout_msec;
		this.err_type = Network_ErrorType.Succeed;
		this.sendID = sendID;
		this.requestHeader = requestHeader;
		this.m_MyScheme = pMyScheme;
	}

	@Override
	protected Void doInBackground(Void... params) {
		URI uri = null;
		try {
			// A malformed URL stops the task with err_type Failed before any request or client
			// exists.
			uri = new URI(send_url);
			DebugLog.d(LogType,"URLはOK");
		} catch (URISyntaxException e2) {
			// URIが不正だった場合
			e2.printStackTrace();
        	http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "send_url_error"));
        	err_type = Network_ErrorType.Failed;
			return null;
		}
		
		// HttpPatch is an inner class, so it is created from within this task instance.
		HttpPatch patch = new HttpPatch(uri);
		
		// リクエストヘッダが指定されている場合は指定する
		if ((requestHeader != null) && (requestHeader.length() > 0))
		{
			String strSpl = "#,#";
			String[] paramSet = requestHeader.split(strSpl);
			if (paramSet != null)
			{
				 // Headers come in name/value pairs split on "#,#";
				 // "Content-Type#,#application/json" sets one header, and an unpaired trailing
				 // part is ignored.
				 for (int nParamCnt = 0; nParamCnt + 1 < paramSet.length; nParamCnt += 2) { 
					 DebugLog.d(LogType,"RequestHeader:" + paramSet[nParamCnt] + ":" + paramSet[nParamCnt+1]);
					 patch.setHeader(paramSet[nParamCnt], paramSet[nParamCnt+1]);
				}
			}
		}
		
		// パラメータの設定
		if ((send_param != null) && (0 < send_param.length)) patch.setEntity(new ByteArrayEntity(send_param));

		
		DefaultHttpClient httpclient = new DefaultHttpClient();

		// HTTPS通信の場合はスキームを登録する
		if ( (m_MyScheme != null) && (send_url.startsWith("https://") == true) ){
			 httpclient.getConnectionManager().getSchemeRegistry().register(m_MyScheme);
		}
		
		// タイムアウトの設定
		final HttpParams httpParams = httpclient.getParams();
    			
		// The same timeout_msec bounds both connection setup and reads; 0 disables the limit.
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout_msec);
	    		
		HttpConnectionParams.setSoTimeout(httpParams, timeout_msec);
			
	    // HTTP通信実行
		DebugLog.d(LogType,"Patch開始");
	    try {
			// ClientProtocolException must precede its superclass IOException; both cases record
			// TimeOut with different messages.
			httpclient.execute(patch, this.response_handler);
		} catch (ClientProtocolException e1) {
			// エラーの場合
			e1.printStackTrace();
        	http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "http_request_error"));
        	err_type = Network_ErrorType.TimeOut;
		} catch (IOException e1) {
			e1.printStackTrace();
			http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "network_error"));
			err_type = Network_ErrorType.TimeOut;
		}
	    
		// Runs whether or not execute threw, so the task's private client never outlives the task.
		httpclient.getConnectionManager().shutdown();
		return null;
	}

	/**
	 * PATCHリクエスト
	 */
	public class HttpPatch extends HttpPost {
		/**
		 * The request line takes its method name from getMethod, so only that value changes while
		 * HttpPost's entity handling is reused.
		 */
		public final static String METHOD_PATCH = "PATCH";

		public HttpPatch(String uri) {
			super(uri);
		}

		public HttpPatch(URI uri) {
			super(uri);
		}

		/**
		 * Overriding this is all that turns the POST into a PATCH; headers and body are sent
		 * exactly as for a POST.
		 */
		@Override
		public String getMethod() { 
			return METHOD_PATCH; 
		}
	}
}
