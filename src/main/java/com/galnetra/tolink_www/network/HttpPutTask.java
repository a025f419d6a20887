/*
 * Sends a byte payload to a URL with an HTTP PUT from a background task, using the Apache
 * HttpClient. The request gets optional headers parsed from a delimited string, and an optional
 * custom scheme for https URLs. The server's reply goes to the inherited response_handler.
 * Failures are recorded in http_err_msg and err_type for the caller to read.
 */
package com.galnetra.tolink_www.network;

import android.os.Handler;

import com.galnetra.tolink_www.DebugLog;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import jp.co.norvitra.termsofservice.TermsUtil;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpPutTask extends HttpTaskBase {

	public HttpPutTask(HTTPConnectActivity parent_activity, String send_url, byte[] send_param,
			Handler ui_handler, int timeout_msec, int sendID, String requestHeader,
			Scheme myScheme) {
		super(parent_activity, send_url, send_param, ui_handler, timeout_msec, 
				sendID, requestHeader, myScheme);
		LogType = "puttest";
		this.parent_activity = parent_activity;
		this.send_url = send_url;
		this.ui_handler = ui_handler;
		this.send_param = send_param;
		this.timeout_msec = timeout_msec;
		// err_type stays Succeed unless one of the failure branches below overwrites it.
		this.err_type = HTTPConnectActivity.Network_ErrorType.Succeed;
		this.sendID = sendID;
		this.requestHeader = requestHeader;
		this.m_MyScheme = myScheme;
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		URI url = null;
		try {
			url = new URI(send_url);
			DebugLog.d(LogType, "URLはOK");
		} catch (URISyntaxException e2) {
			e2.printStackTrace();
			// An unparsable URL ends the task here, before any client is created.
			http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "send_url_error"));
			err_type = HTTPConnectActivity.Network_ErrorType.Failed;
			return null;
		}

		HttpPut put = new HttpPut(url);
		// ヘッダーは "#,#" 区切りでキーと値が交互に並ぶ
		if(requestHeader!=null && requestHeader.length()>0){
			// For example, "Accept#,#text/plain#,#X-Id#,#7" yields two headers; the loop test i+1
			// < length drops a trailing key that has no value.
			String []hdrList = requestHeader.split("#,#");
			String key = "";
			String value = "";
			if(hdrList != null){
				for(int i = 0; i+1 < hdrList.length; i = i+2){
					key = hdrList[i];
					value = hdrList[i+1];
					DebugLog.d(LogType,"RequestHeader:" + key + ":" + value);
					put.setHeader(key, value);
				}
			}
		}
				
		// A null or empty payload sends the PUT with no body.
		if(send_param!=null && send_param.length>0){
			put.setEntity(new ByteArrayEntity(send_param));
		}		
		
		DefaultHttpClient httpClient = new DefaultHttpClient();
		
  		// Httpsの場合、独自のスキームを登録
	    if(m_MyScheme != null && send_url.startsWith("https://")){
			httpClient.getConnectionManager().getSchemeRegistry().register(m_MyScheme);
	    }
		HttpParams httpParams = httpClient.getParams();
		// The same timeout bounds both connecting and waiting for data on the socket.
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout_msec);
		HttpConnectionParams.setSoTimeout(httpParams, timeout_msec);

		try{
			DebugLog.d(LogType, "put開始");
			httpClient.execute(put, response_handler);
		}catch(ClientProtocolException e){ 
			e.printStackTrace();
			http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "http_request_error"));
			err_type = HTTPConnectActivity.Network_ErrorType.TimeOut;
		}catch(IOException e1){ 
			e1.printStackTrace();
			http_err_msg = parent_activity.getString(TermsUtil.getResourceId(parent_activity.getApplicationContext(), "string", "network_error"));
			err_type = HTTPConnectActivity.Network_ErrorType.TimeOut;
		}

		// Shutdown is reached after success and after either caught failure.
		httpClient.getConnectionManager().shutdown();
		
		return null;
	}

}
