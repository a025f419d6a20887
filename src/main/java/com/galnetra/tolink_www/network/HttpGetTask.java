/*
 * Fetches send_url with HTTP GET on an AsyncTask background thread and leaves the result in
 * HttpTaskBase's fields for onPostExecute to report. doInBackground parses the URL, adds headers
 * decoded from requestHeader, registers the HTTPS scheme when needed and sets both timeouts. It
 * then executes the request with response_handler, which records the status, body and error
 * classification. Failures to parse the URL or to communicate end up in http_err_msg and err_type
 * and are not rethrown.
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP Get
 */
public class HttpGetTask extends HttpTaskBase
{
	
	/**
	 * コンストラクタ
	 * @param parent_activity 親アクティビティ
	 * @param send_url 送信先URL
	 * @param ui_handler UIHandler
	 */
	public HttpGetTask(HTTPConnectActivity parent_activity, String send_url, Handler ui_handler, int timeout_msec, int sendID, String requestHeader, Scheme pMyScheme) {
		super(parent_activity, send_url, null, ui_handler, timeout_msec, sendID, requestHeader, pMyScheme);
		LogType = "gettest";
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
			// On URISyntaxException the task returns early with err_type Failed, and no client is
			// created.
			uri = new URI(send_url);
			DebugLog.d(LogType,"URLはOK");
		} catch (URISyntaxException e2) {
			// URIが不正だった場合
			e2.printStackTrace();
        	http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "send_url_error"));
        	err_type = Network_ErrorType.Failed;
			return null;
		}
		
		HttpGet get = new HttpGet(uri);	
		
		DefaultHttpClient client = new DefaultHttpClient();
		
		// リクエストヘッダが指定されている場合は指定する
		if ((requestHeader != null) && (requestHeader.length() > 0))
		{
			String strSpl = "#,#";
			// Parts alternate name and value: "Accept#,#json" yields one Accept header, and
			// "A#,#1#,#B" yields only A, since B has no partner.
			String[] paramSet = requestHeader.split(strSpl);
			if (paramSet != null)
			{
				 for (int nParamCnt = 0; nParamCnt + 1 < paramSet.length; nParamCnt += 2) { 
					 DebugLog.d(LogType,"RequestHeader:" + paramSet[nParamCnt] + ":" + paramSet[nParamCnt+1]);
					 // setHeader replaces an existing header of the same name, so a repeated name
					 // keeps its last value.
					 get.setHeader(paramSet[nParamCnt], paramSet[nParamCnt+1]);
				}
			}
		}
		
		// HTTPS通信の場合はスキームを登録する
		if ( (m_MyScheme != null) && (send_url.startsWith("https://") == true) ){
			 client.getConnectionManager().getSchemeRegistry().register(m_MyScheme);
		}
		

		DebugLog.d(LogType,"Timeout:" + timeout_msec + "ms");
		
		// タイムアウトの設定
    	final HttpParams httpParams = client.getParams();
    		
    	// One value serves as both the connect timeout and the socket read timeout; 0 means wait
    	// indefinitely.
    	HttpConnectionParams.setConnectionTimeout(httpParams, timeout_msec);
    		
    	HttpConnectionParams.setSoTimeout(httpParams, timeout_msec);
    	
	    
	    // HTTP通信実行
	    try {
			// The catch order is required because ClientProtocolException is a subclass of
			// IOException; either way err_type becomes TimeOut.
			client.execute(get, this.response_handler);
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
				
		// Releases the per-task client's connections after both success and I/O errors.
		client.getConnectionManager().shutdown();
	    
		return null;
	}
}
