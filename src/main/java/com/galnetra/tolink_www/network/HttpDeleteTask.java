/*
 * Sends an HTTP DELETE without a body to send_url on an AsyncTask background thread. The outcome
 * is left in the HttpTaskBase fields that onPostExecute reports to ui_handler. doInBackground
 * parses the URL, copies the encoded headers and registers the given scheme for https URLs. It
 * then sets the timeouts and runs the request through response_handler, which onPreExecute has
 * already created. URL and I/O failures only fill http_err_msg and err_type; nothing is thrown to
 * the caller.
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
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP Delete
 */
public class HttpDeleteTask extends HttpTaskBase
{
	/**
	 * コンストラクタ
	 * @param parent_activity 親アクティビティ
	 * @param send_url 送信先URL
	 * @param ui_handler UIHandler
	 */
	public HttpDeleteTask(HTTPConnectActivity parent_activity, String send_url, Handler ui_handler, int timeout_msec, int sendID, String requestHeader, Scheme pMyScheme) {
		super(parent_activity, send_url, null, ui_handler, timeout_msec, sendID, requestHeader, pMyScheme);
		LogType = "deletetest";
		this.parent_activity = parent_activity;
		this.send_url = send_url;
		this.ui_handler = ui_handler;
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
			// A malformed URL ends the task here with err_type Failed; onPostExecute still runs
			// and reports failure because http_err_msg is set.
			uri = new URI(send_url);
			DebugLog.d(LogType,"URLはOK");
		} catch (URISyntaxException e2) {
			// URIが不正だった場合
			e2.printStackTrace();
        	http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "send_url_error"));
        	err_type = Network_ErrorType.Failed;
			return null;
		}
		
		HttpDelete delete = new HttpDelete(uri);
		
		// リクエストヘッダが指定されている場合は指定する
		if ((requestHeader != null) && (requestHeader.length() > 0))
		{
			String strSpl = "#,#";
			String[] paramSet = requestHeader.split(strSpl);
			if (paramSet != null)
			{
				 // requestHeader alternates name and value, joined by "#,#". For example,
				 // "Accept#,#json#,#X-Id#,#7" splits into four parts and two headers, while a
				 // third, unpaired part would be dropped.
				 for (int nParamCnt = 0; nParamCnt + 1 < paramSet.length; nParamCnt += 2) { 
					 DebugLog.d(LogType,"RequestHeader:" + paramSet[nParamCnt] + ":" + paramSet[nParamCnt+1]);
					 delete.setHeader(paramSet[nParamCnt], paramSet[nParamCnt+1]);
				}
			}
		}
		
		DefaultHttpClient httpclient = new DefaultHttpClient();

		// HTTPS通信の場合はスキームを登録する
		if ( (m_MyScheme != null) && (send_url.startsWith("https://") == true) ){
			 httpclient.getConnectionManager().getSchemeRegistry().register(m_MyScheme);
		}
		
		// タイムアウトの設定
		final HttpParams httpParams = httpclient.getParams();
    			
		// The same value limits both connecting and waiting for data; with this library, 0 means
		// no limit.
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout_msec);
	    		
		HttpConnectionParams.setSoTimeout(httpParams, timeout_msec);
			
	    // HTTP通信実行
		DebugLog.d(LogType,"Delete開始");
	    try {
			// ClientProtocolException extends IOException, so it has to be caught first; both set
			// err_type TimeOut and differ only in the message.
			httpclient.execute(delete, this.response_handler);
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
	    
		// Each task builds its own client, so shutting down its connection manager here releases
		// its connections on every path past the URI check.
		httpclient.getConnectionManager().shutdown();
		return null;
	}
}
