/*
 * Provides HTTP networking for native code: blocking GET, POST and file downloads, asynchronous
 * requests, background downloads through DownloadService, HMAC helpers and a connectivity check.
 * Initialize builds a fixed pool of RequestHandleData slots whose handlers forward results to the
 * native GetRequestEnd, and it registers DownloadProgressBroadcastReceiver for download progress.
 * Each *_Async request method posts to the UI thread, claims a free slot, prepends any pending
 * Authorization value and starts a task with that slot's handler. The handler frees the slot when
 * it reports. Initialize must run before any request, and Term undoes it.
 */
package com.galnetra.tolink_www.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.galnetra.tolink_www.DebugLog;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HTTPConnectActivity extends Activity {
   
    
	/**
	 * Callers pass ordinal() values to native code, so the order of these constants fixes the
	 * numbers seen there: Failed is 2 and TimeOut is 3.
	 */
	public enum Network_ErrorType
	{
		Succeed,
		DataError,
		Failed,
		TimeOut,
		NotFound,
		StringCoadError	
	}
	
	/**
	 * Carries request arguments into a Runnable that runs later on the UI thread; the
	 * four-argument constructor leaves Param null.
	 */
	public abstract class MyRunable implements Runnable
	{
		final HTTPConnectActivity activity;
		protected String Url;
		protected int SendID;
		protected String Header;
		protected byte[] Param;
		
		public MyRunable(HTTPConnectActivity p_activity, String url, int sendID, String header, byte[] param )
		{
			activity = p_activity;
			Url = url;
			SendID = sendID;
			Header = header;
			Param = param;
		}
		
		public MyRunable(HTTPConnectActivity p_activity, String url, int sendID, String header )
		{
			activity = p_activity;
			Url = url;
			SendID = sendID;
			Header = header;
		}

		@Override
		public abstract void run();
	}
    
	/**
	 * One pool slot, made of a handler and a use flag; a request sets use when it takes the slot,
	 * and the handler's callbacks clear it.
	 */
	public class RequestHandleData
	{
		public HttpPostHandler handle;
		public boolean use;
		final HTTPConnectActivity activity;
		public RequestHandleData( HTTPConnectActivity p_activity )
		{
			activity = p_activity;
			
			// runOnUiThread runs this at once when already on the UI thread, as when called from
			// onCreate, so handle is set before the constructor returns; otherwise it is set
			// later.
			p_activity.runOnUiThread(new Runnable(){
				@Override
	            public void run() {
					
					handle = new HttpPostHandler(){

	        			@Override
	        			public void onPostCompleted(String result) {
							// Forwards the handler's recorded status and response data to native
							// code, then frees the slot for SerchFreeHandle.
							GetRequestEnd( mErrorType, result, mSendID, mStatusCoad, http_ret_data, http_ret_size );
							use = false;
	        			}
	        			@Override
	        			public void onPostFailed(String result) {
	        				// Supplies a 4-byte array so that native code gets a non-null buffer
	        				// on failure.
	        				if(http_ret_data==null) http_ret_data = new byte[4];
							GetRequestEnd( mErrorType, result, mSendID, mStatusCoad, http_ret_data, http_ret_size );
							use = false;
	        			}
	        		};
	            }
	        });
			use = false;
		}
	}

    /**
     * Request slots, sized by Initialize and null after Term.
     */
    RequestHandleData[] m_HandleList;
    HTTPConnectActivity m_Instance;

	DownloadProgressBroadcastReceiver m_ProgressReceiver;
	IntentFilter m_IntentFilter;
	public static SSLContext m_MySSLContext = null;
	Scheme m_MyScheme;
	int m_TimeOutMSec;
	String m_Url;
	int m_SendID;
	String m_Post;
	/**
	 * A one-shot Authorization value: CreateAuthorizationString sets it, and the next async
	 * request that gets a slot, or the next FileDownload_Async call, consumes and clears it.
	 */
	public static String Authoriz = null;
	
	public HTTPConnectActivity()
	{
		m_HandleList = null;
		m_MyScheme = null;
	}
	private native void PostRequestEnd( int errortype, String result, int sendID, int statusCoad, byte[] ret_data, int data_size );
	final native void GetRequestEnd( int errortype, String result, int sendID, int statusCoad, byte[] ret_data, int data_size );
	
	private native void SetNetworkJavaObject();
	
   
	@Override
    public void onCreate(Bundle savedInstanceState) {	
        super.onCreate(savedInstanceState);
        
        // 背景を透過
        this.getWindow().setFormat(PixelFormat.TRANSPARENT);
        
		// A 20-second timeout for every connection and four concurrent request slots.
		int Data_TimeOutMSec = 20000;
		int Data_RequestHandleNum = 4;
		Initialize( Data_TimeOutMSec, Data_RequestHandleNum );
		// Tasks receive m_Instance, which refers to this activity once onCreate finishes.
		m_Instance = this;
    }

    @Override
	 protected void onDestroy()
	 {
		 super.onDestroy();
		 Term();
	 }
    
    /**
     * HTTPConnectActivityを初期化する。
     * @param timeOut http接続のタイムアウトミリ秒
     * @param RequestHandleNum 同時にhttp接続を行う数
     */
    public void Initialize(int timeOut, int RequestHandleNum ) {
	
		m_TimeOutMSec = timeOut;
		m_ProgressReceiver = new DownloadProgressBroadcastReceiver();
		m_IntentFilter = new IntentFilter();
		m_IntentFilter.addAction( "DOWNLOAD_PROGRESS_ACTION" );
		// Progress broadcasts from DownloadService carry this action; Term must unregister the
		// receiver.
		registerReceiver(m_ProgressReceiver, m_IntentFilter);
		
		//onPostExecuteとゲ－ム側の処理を橋渡しするためのクラスのポインとを、C++側に送る。
		SetNetworkJavaObject();
		
		m_HandleList = new RequestHandleData[RequestHandleNum];

	    // Because this is called from onCreate, each slot's handler is built immediately (see
	    // RequestHandleData).
	    for(int i = 0; i < m_HandleList.length; i++ )
	    {
	    	m_HandleList[i] = new RequestHandleData(this);
	    }
	    
	    // Registered for https requests in GetRequest and PostRequest and passed to each async
	    // task; it uses the default SSL socket factory on port 443.
	    m_MyScheme = new Scheme("https",SSLSocketFactory.getSocketFactory(),443);
		
    }
	
    /**
     * Requires Initialize to have run, since it iterates m_HandleList and unregisters the receiver
     * that Initialize registered.
     */
    public void Term()
    {
    	for(int i = 0; i < m_HandleList.length; i++ )
	    {
	    	m_HandleList[i] = null;
	    }
		m_HandleList = null;
		unregisterReceiver(m_ProgressReceiver);
    }
    
    
    /**
     * A blocking download with no progress or callbacks. The output file is opened before
     * connecting, so it is created even when the request fails, and failures are only printed.
     */
    public void FileDownload( String url, String save_path )
    {
    	DataInputStream dataStream = null;
    	FileOutputStream outStream = null;

    	try{
    		//保存ファイル名
    	   	outStream = new FileOutputStream(save_path);
			dataStream = null;
			
			// The custom SSL context applies only when it is set and the URL is https; otherwise
			// the default connection is used.
			if( m_MySSLContext != null && url.startsWith("https://") )
			{
	    		URL Url = new URL( url );
		    	
		    	//InputStream
				HttpsURLConnection con = (HttpsURLConnection)Url.openConnection();
				con.setSSLSocketFactory(m_MySSLContext.getSocketFactory());
				con.setReadTimeout(m_TimeOutMSec);
				con.setConnectTimeout(m_TimeOutMSec);
				con.connect();		
				dataStream = new DataInputStream(con.getInputStream());
			
			}else{
				
	    		URL Url = new URL( url );
		    	
		    	//InputStream
				HttpURLConnection con = (HttpURLConnection)Url.openConnection();
				con.setReadTimeout(m_TimeOutMSec);
				con.setConnectTimeout(m_TimeOutMSec);
				con.connect();		
				dataStream = new DataInputStream(con.getInputStream());
			
			}

			byte[] buffer = new byte[4 * 1024];
			int length = 0;
			while (true){
				
				//サイズ取得・代入
				length = dataStream.read(buffer);
				if (length == -1){
					break;
				}
				outStream.write(buffer, 0, length);			
			}
			
			// 閉じる
			dataStream.close();
			outStream.close();
			System.out.println("ダウンロード完了しました");

		}catch(Exception e){
			System.out.println(e + "例外が発生しました");
			try {
				if( outStream != null ) outStream.close();
				if( dataStream != null ) dataStream.close();
			} catch (Exception e2) {
			}
		}
	
    }
    
    /**
     * Hands the download to DownloadService and returns at once. Progress and completion arrive
     * through the registered receiver, errors arrive through the service's native callback, and no
     * pool slot is used.
     */
    public void FileDownload_Async( final String URLPath, final String save_path, final int sendID, final String header)
    {
    	final String url = URLPath;
    	
            	DebugLog.v("FileDownload", "URLPath:" + url + ":save_path:" + save_path);
            	String Autharization = header;
            	if(Authoriz!=null)
            	{
            		// Prepends the pending value as an Authorization pair in the service's
            		// name#,#value format; a null header becomes the text "null", which the
            		// service skips as an unpaired element.
            		Autharization = "Authorization#,#" + Authoriz + "#,#" + Autharization;
            		Authoriz = null;
            	}
            	Intent intent = new Intent(this, DownloadService.class);
        		intent.putExtra("url", url);
				if( save_path != null ) intent.putExtra("OutputPath", save_path);
				intent.putExtra("sendID", sendID);
				intent.putExtra("timeOut", m_TimeOutMSec);
				intent.putExtra("requestHeader", Autharization);
				startService(intent);
    }
    
    
    /**
     * A blocking GET that returns the body decoded as UTF-8, or null for any status other than 200
     * or any exception.
     */
    public String GetRequest( String url )
	{
        	String result = null;
        	
	    	try {
	    		HttpGet httpGet = new HttpGet(url);
	    		
	    		DefaultHttpClient  httpClient = new DefaultHttpClient();
	    		
	    		if(m_MyScheme!=null && url.startsWith("https://") )
	    		{
	    			httpClient.getConnectionManager().getSchemeRegistry().register(m_MyScheme);
	    		}
	    		
	    		httpGet.setHeader("Connection", "Keep-Alive");
	    		
	    		HttpParams httpParams = httpClient.getParams();
	    		HttpConnectionParams.setConnectionTimeout( httpParams, m_TimeOutMSec );
	    		HttpConnectionParams.setSoTimeout( httpParams, m_TimeOutMSec );
	    		
	    		HttpResponse response = httpClient.execute(httpGet);
	    		
	    		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
	    			throw( new Exception("") );
	    		}
	    		result = EntityUtils.toString(response.getEntity(), "UTF-8");
	    		
	    	}catch(Exception e) {
	    	}
	    	return result;
	}
    
    
    /**
     * A blocking form-encoded POST that follows the same null-on-failure rule as GetRequest.
     */
    public String PostRequest( String url, String param)
	{
        	String result = null;
        	
	    	try {
	    		// 1.HttpPostオブジェクトを生成する。
	    		HttpPost httpPost = new HttpPost(url);
	    		
	    		// 2.HttpClientオブジェクトを生成する。
	    		DefaultHttpClient  httpClient = new DefaultHttpClient();
	    		
	    		if(m_MyScheme!=null && url.startsWith("https://") )
	    		{
	    			httpClient.getConnectionManager().getSchemeRegistry().register(m_MyScheme);
	    		}

	    		HttpParams httpParams = httpClient.getParams();
	    		HttpConnectionParams.setConnectionTimeout( httpParams, m_TimeOutMSec );
	    		HttpConnectionParams.setSoTimeout( httpParams, m_TimeOutMSec );
	    		
	    		StringEntity entity = new StringEntity(param); // 送信するパラメーターをStringEntityに設定 
	    		// Sends a fixed Content-Length instead of using chunked transfer.
	    		entity.setChunked(false);
	    		entity.setContentType("application/x-www-form-urlencoded");
	    					    		
	    		httpPost.setEntity(entity);
	    		
	    		// 3.リクエストを送信する。
	    		HttpResponse response = httpClient.execute(httpPost);
	    				
	    		// 4.レスポンスを受信する。
	    		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
	    			
	    			result = EntityUtils.toString(response.getEntity(), "UTF-8");
	    			if (result != null){
		    			return result;
	    			}
	    			else{   				
		    			return null;
	    			}
	    		}
	    		else{   			
	    			throw( new Exception("") );
	    		}
	    		
	    	}catch(Exception e) {
	    		return null;
	    	}
	    
	}
	
	public void PostRequest_Async( final String url, final byte[] param, final int sendID, final String header)
	{
		runOnUiThread(new Runnable() {  
			HTTPConnectActivity activity = HTTPConnectActivity.this;
		    public void run() {

	    		// When every slot is busy, rhd is null: the request is dropped, no callback runs,
	    		// and a pending Authorization value stays for the next request.
	    		RequestHandleData rhd = activity.SerchFreeHandle();
	    		if(rhd!=null)
	    		{
	    			// Marked before the task starts, so a later request in the same UI pass cannot
	    			// take this slot.
	    			rhd.use = true;
	            	String Autharization = header;
	            	if(Authoriz!=null)
	            	{
		        		Autharization = "Authorization#,#" + Authoriz + "#,#" + Autharization;
	            		Authoriz = null;
	            	}
	    			HttpPostTask task = new HttpPostTask( m_Instance, url, param, rhd.handle, m_TimeOutMSec, sendID, Autharization, m_MyScheme );
	    			task.execute();
	    		}
	    	}  
			});
		
	    	
		
	}
	
	/**
	 * Uses the same slot and Authorization handling as PostRequest_Async, with the arguments
	 * carried in MyRunable fields.
	 */
	public void GetRequest_Async(final String Url, final int sendID, final String header )
	{
		runOnUiThread(new MyRunable(this, Url, sendID,header){
			@Override
            public void run() {

    			RequestHandleData rhd = activity.SerchFreeHandle();
    			if(rhd!=null)
    			{
    				rhd.use = true;
    				String Autharization = Header;
                	if(Authoriz!=null)
                	{
    	        		Autharization = "Authorization#,#" + Authoriz + "#,#" + Autharization;
                		Authoriz = null;
                	}
    				HttpGetTask task = new HttpGetTask( activity.m_Instance, Url, rhd.handle, activity.m_TimeOutMSec, SendID, Autharization, m_MyScheme );
    				task.execute();
    			}
			}
			});
	}
	
	/**
	 * Uses the same slot handling as GetRequest_Async but starts an HttpDeleteTask.
	 */
	public void DeleteRequest_Async(final String Url, final int sendID, final String header )
	{
		runOnUiThread(new MyRunable(this, Url, sendID,header){
			@Override
            public void run() {

    			RequestHandleData rhd = activity.SerchFreeHandle();
    			if(rhd!=null)
    			{
    				rhd.use = true;
    				String Autharization = Header;
                	if(Authoriz!=null)
                	{
    	        		Autharization = "Authorization#,#" + Authoriz + "#,#" + Autharization;
                		Authoriz = null;
                	}
    				HttpDeleteTask task = new HttpDeleteTask( activity.m_Instance, Url, rhd.handle, m_TimeOutMSec, SendID, Autharization, m_MyScheme );
    				task.execute();
    			}
			}
			});
	}
	
	/**
	 * Uses the same slot handling, with the body carried in MyRunable.Param to an HttpPutTask.
	 */
	public void PutRequest_Async(final String Url,  final byte[] param, final int sendID, final String header )
	{
		runOnUiThread(new MyRunable(this, Url, sendID,header,param){
			@Override
            public void run() {

	    		RequestHandleData rhd = activity.SerchFreeHandle();
	    		if(rhd!=null)
	    		{
	    			rhd.use = true;
    				String Autharization = Header;
                	if(Authoriz!=null)
                	{
    	        		Autharization = "Authorization#,#" + Authoriz + "#,#" + Autharization;
                		Authoriz = null;
                	}
	    			HttpPutTask task = new HttpPutTask( activity.m_Instance, Url, Param, rhd.handle, activity.m_TimeOutMSec, SendID, Autharization, m_MyScheme );
	    			task.execute();
	    		}
			}
			});
	}
	
	/**
	 * Same as PutRequest_Async, but it starts an HttpPatchTask.
	 */
	public void PatchRequest_Async(final String Url,  final byte[] param, final int sendID, final String header )
	{
		runOnUiThread(new MyRunable(this, Url, sendID,header,param){
			@Override
            public void run() {

	    		RequestHandleData rhd = activity.SerchFreeHandle();
	    		if(rhd!=null)
	    		{
	    			rhd.use = true;
	            	String Autharization = Header;
	            	if(Authoriz!=null)
	            	{
	            		Autharization = "Authorization#,#" + Authoriz + "#,#" + Autharization;
	            		Authoriz = null;
	            	}
	    			HttpPatchTask task = new HttpPatchTask( activity.m_Instance, Url, Param, rhd.handle, activity.m_TimeOutMSec, SendID, Autharization, m_MyScheme );
	    			task.execute();
	    		}
			}
			});
	}
	
	
	/**
	 * ダウンロード時のエラー状態を設定
	 */
	public void OnDownloadError()
	{
		// The running DownloadService notices this after its next read, stops writing and reports
		// Failed for that download.
		DownloadService.m_CompErrorFlag = true;
		return;
	}


	/**
	 * Scans every slot and returns the last free one, or null when all are in use; all the callers
	 * shown here run it on the UI thread, where the use flags are set.
	 */
	protected RequestHandleData SerchFreeHandle()
	{
		RequestHandleData rhd = null;
		
	    for(int i = 0; i < m_HandleList.length; i++ )
	    {
	    	if(m_HandleList[i].use == false)
	    	{
	    		rhd = m_HandleList[i];
	    	}
	    }
		return (rhd);
	}
	
	private native void setTouch( int x, int y, int phase );
	
	/**
	 * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
	 * ActivityNotFoundException when no app does.
	 */
	public void OpenUrl( String url )
	{
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	/**
	 * ネットワークとの通信が可能な状態かどうかを判断する. 
	 */
	public boolean isConnectNetwork(){
		ConnectivityManager connectivityManager = (ConnectivityManager )getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		// A missing active network counts as disconnected.
		return ( networkInfo == null ) ? false : networkInfo.isConnected();
	}
	
	
	/**
	 * Computes the HMAC-SHA256 of msg and encodes it in Base64 without line breaks; it returns an
	 * empty string if the algorithm or the key is rejected.
	 */
	public String generateHMac(byte[] macKey, byte[] msg)
	{
		DebugLog.v("generateHMac", "Start");
		try
		{
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(macKey, "HmacSHA256") );
			String str = Base64.encodeToString( mac.doFinal(msg), Base64.NO_WRAP );
			DebugLog.v( "generateHMac", str );
			return str;
			
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		return "";	
	}
	
	public String CreateAuthorizationString(String Qid, String QQid, String FQDN, String Provider, String Path,  byte[] Key, String K_ID, byte[] POST,
			long myTime)
	{

		DebugLog.v("CreateAuthorizationString", "Start");
		try
		{
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(Key, "HmacSHA256"));

			String str;

			// For example, K_ID "k1", Qid "q" and myTime 100 give MAC id="k1", nonce="100:q",
			// ts="100", mac="..." with the Base64 HMAC-SHA256 of POST.
			str = "MAC id=\"" + K_ID + "\", nonce=\"" + myTime + ":" + Qid + "\", ts=\"" + myTime + "\", mac=\""
					+ Base64.encodeToString(mac.doFinal(POST), Base64.NO_WRAP) + "\"";

			// Stored for the next async request; on failure, an empty string is returned and
			// Authoriz is left untouched.
			Authoriz = str;
			DebugLog.v( "CreateAuthorizationString", str );

			return str;
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		return "";

	}
}
