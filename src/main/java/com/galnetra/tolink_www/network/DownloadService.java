/*
 * Downloads one URL per incoming intent to a file, reports progress by broadcast and reports
 * failures through a native callback. As an IntentService it handles intents one at a time on a
 * worker thread, so the static flag set by HTTPConnectActivity.OnDownloadError targets the
 * download now running, and each new intent clears it. onHandleIntent reads the extras and opens
 * an HTTP or HTTPS connection with optional request headers. It then copies the body in 4 KB
 * chunks and broadcasts through sendProgressBroadcast after each chunk.
 */
package com.galnetra.tolink_www.network;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.galnetra.tolink_www.DebugLog;
import com.galnetra.tolink_www.MainActivity;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class DownloadService extends IntentService                                                      
{                                                                                       
	static final String TAG = "Download1";
	/**
	 * Used only when non-null and the URL is https; this is a separate field from
	 * HTTPConnectActivity.m_MySSLContext.
	 */
	static SSLContext m_MySSLContext = null;
	static boolean m_CompErrorFlag = false;
	
	/**
	 * Turns the abort flag into an exception, which the generic catch in onHandleIntent reports as
	 * Failed.
	 */
	protected void ErrorFlagChacke() throws Exception
	{
		if( m_CompErrorFlag )
		{
			throw(new Exception("Zero Download Time Out"));
		}
	}
	
	private native void FileReciveError( int sendId, int errorType );
	
	/**
	 * URLからファイル名を抜き出す
	 */
	protected String getFilenameFromURL(String url){
		String[] splittedUrls = url.split("\\?");
		String[] splittedByUrl = null;
		if(splittedUrls != null){
			splittedByUrl = splittedUrls[ 0 ].split( "/" );
		}
		else{
			splittedByUrl = url.split( "/" );
		}
		// urlからファイル名を取得する
		return splittedByUrl[ splittedByUrl.length-1 ];
	}

	public DownloadService(){
		super("DownloadService"); 
	}                           

	@Override                                                                           
	protected void onHandleIntent(Intent intent){

		int timeOut;
		int sendID;
		Bundle bundle = intent.getExtras();
		
		if( bundle == null )
		{
			DebugLog.d(TAG, "bundle == null");
			return;
		}

		String url_string = bundle.getString("url");

		// Read before the try so that both catch blocks can report the error against this sendID.
		sendID =  bundle.getInt("sendID");
		// Clears an abort request left over from an earlier download.
		m_CompErrorFlag = false;
		HttpURLConnection con = null;
		DataInputStream dataStream = null;
		FileOutputStream outStream = null;
		try 
		{
			String requestHeader;
			
			URL url= null;

			String OutputPath = bundle.getString("OutputPath");
			// A missing extra reads as 0, which HttpURLConnection treats as no timeout.
			timeOut = bundle.getInt("timeOut");
			requestHeader = bundle.getString("requestHeader");
			DebugLog.d(TAG, url_string);	
			url = new URL(url_string);
			
			//保存ファイル名
			String file_path = MainActivity.LocalData_Path + "/tmp/" + getFilenameFromURL(url_string);
			if( OutputPath != null )
			{
				file_path = OutputPath;
			}
			DebugLog.d(TAG, file_path);			

			if( url_string.startsWith("https://") )
			{
				HttpsURLConnection httpsCon = (HttpsURLConnection)url.openConnection();
				if( m_MySSLContext != null ) httpsCon.setSSLSocketFactory(m_MySSLContext.getSocketFactory());
				con = httpsCon;
			}else{
				con = (HttpURLConnection)url.openConnection();
			}

			//リクエストヘッダの追加
			if( requestHeader != null && requestHeader.length() > 0 )
			{
				// Headers arrive as name#,#value#,#name#,#value; the loop takes pairs and ignores
				// a trailing unpaired element.
				String[] request_headers = requestHeader.split( "#,#" );
				if( request_headers != null )
				{
					for( int i = 0; i + 1 < request_headers.length; i+=2 )
					{
						DebugLog.d(TAG, "RequestHeader:" + request_headers[ i ] + ":" + request_headers[ i + 1 ] );
						con.setRequestProperty( request_headers[ i ], request_headers[ i + 1 ] );
					}
				}
			}

			con.setConnectTimeout(timeOut);
			con.setReadTimeout(timeOut);
			con.connect();

			//ファイルの長さ
			int file_length = con.getContentLength();
			//InputStream
			dataStream = new DataInputStream(con.getInputStream());
			//ファイルに書き込む
			outStream = new FileOutputStream(file_path);
			byte[] buffer = new byte[4 * 1024];
			int length = 0;
			int cnt = 0;
			// Copies until end of stream; the abort flag is checked after each read and before the
			// write, so the chunk just read is not written once an abort is requested.
			while (true){
				//サイズ取得・代入
				length = dataStream.read(buffer);
				if (length == -1){
					break;
				}
				// Both streams are closed before ErrorFlagChacke throws.
				if( m_CompErrorFlag )
				{
					dataStream.close();
					outStream.close();
				}
				ErrorFlagChacke();
				outStream.write(buffer, 0, length);
				cnt+=length;
				// cnt is the running byte total and length is this chunk's size; with no
				// Content-Length, file_length is -1 and each broadcast carries percent -1.
				this.sendProgressBroadcast( file_length, cnt, file_path, sendID, length );
			}
			//データをディスクに同期する
			outStream.getFD().sync();

			// 閉じる
			dataStream.close();
			outStream.close();
			
			//Content-Lengthが送られてこない場合、または0の場合
			if( file_length <= 0 )
			{
				// Sends a final broadcast whose total equals the bytes counted, so the percent is
				// 100 and the receiver reports completion even without a Content-Length.
				sendProgressBroadcast( cnt, cnt, file_path, sendID, 0 );
			}

			DebugLog.d(TAG, "FileDownLoadEnd:" + file_path);
		}catch (IOException e){

			DebugLog.d(TAG, "IOException" );
			// An IOException, including a connect or read timeout, is reported as TimeOut; the
			// abort exception and anything else are reported as Failed.
			FileReciveError( sendID, HTTPConnectActivity.Network_ErrorType.TimeOut.ordinal() );
			e.printStackTrace();

		} catch (Exception e) {
			
			FileReciveError( sendID, HTTPConnectActivity.Network_ErrorType.Failed.ordinal() );
			e.printStackTrace();
		} finally {
			// Closes again in case an exception skipped the normal closes.
			try {
				if( outStream != null ) outStream.close();
				if( dataStream != null ) dataStream.close();
			} catch (IOException e) {
			}
			if( con != null ) con.disconnect();
		}
	}

	/**
	 * 進捗状況のブロードキャスト・
	 */
	protected void sendProgressBroadcast( int sizeTotal, int size, String filename, int sendID, int read ){

		// The long cast keeps size*100 from overflowing for files over about 21 MB. Example: 2048
		// of 8192 bytes gives 25. An unknown total gives -1, an empty file 100.
		int percentCompleted = sizeTotal < 0 ? -1 : sizeTotal == 0 ? 100 : (int)(((long)size*100)/sizeTotal);
		Intent intent = new Intent();
		intent.putExtra("completePercent", percentCompleted );
		intent.putExtra("totalByte", size );
		intent.putExtra("fileSize", sizeTotal );
		intent.putExtra("filename", filename );
		intent.putExtra("sendID", sendID );
		intent.putExtra("read", read );

		intent.setAction( "DOWNLOAD_PROGRESS_ACTION" );
		getBaseContext().sendBroadcast( intent );
	} 
}
