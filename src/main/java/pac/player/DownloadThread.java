/*
 * Runs one HTTP GET on its own thread and keeps the body as a UTF-8 string. Set the path before
 * start, and read getResponse after the thread ends. The response is empty when no path is set, on
 * any exception, or when the bytes counted do not match the Content-Length.
 */
package pac.player;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
	private String reqPath = "";
	private String response = "";
	
	public void setReqestPath(String reqPath){
		this.reqPath = reqPath;
	}
	
	public String getResponse(){
		return response;
	}
	
	 @Override
	 public void run() {
		// An empty path leaves response as "", with no connection made.
		if(reqPath.length() == 0){
			return;
		}
		
		response = doGetRequest();
	 }
	 
	 private String doGetRequest() {
		 HttpURLConnection urlConnection = null;
		 
		BufferedInputStream is = null;
		ByteArrayOutputStream baos = null;

		boolean complete = false;

		String buf = "";

		try {
			int dataSize = 0;
			URL url = new URL(reqPath);
			urlConnection = (HttpURLConnection)url.openConnection();
			
			urlConnection.connect();
			is = new BufferedInputStream(urlConnection.getInputStream());

			dataSize = urlConnection.getContentLength();
			int size = 0;
			
			byte[] downloadData = null;
			// The read buffer is capped at 60160 bytes. An unknown length of -1 gives a negative
			// array size, which throws and yields "".
			if (dataSize > 60160) {
				size = 60160;
				downloadData = new byte[size];
			} else {
				size = dataSize;
				downloadData = new byte[size];
			}
			baos = new ByteArrayOutputStream();
			
			// Get
			int readSize = is.read(downloadData);
			while (readSize > 0) {
				baos.write(downloadData, 0, readSize);
				dataSize -= readSize;
				if (dataSize > 0) {				
					// Reads only what is still expected: with length 100000 and a first read of
					// 60160, the next read asks for at most 39840.
					readSize = is.read(downloadData, 0, Math.min(dataSize, downloadData.length));
					Tool.sleep(10);
				} else {
					break;
				}
			}
			// Complete only when the expected length counts down exactly to zero; a stream that
			// ends early leaves it positive.
			if (dataSize == 0) {
				complete = true;
			}
			byte[] dst = baos.toByteArray();
			buf = new String(dst, "UTF-8");
		} catch (Exception e) {
			buf = "";			
		} finally {
			if (is != null) {
				try {is.close();} catch (Exception e) {}
			}
			if (urlConnection != null) {
				try {urlConnection.disconnect();} catch (Exception e) {}
			}
			if (baos != null) {
				try {baos.close();} catch (Exception e) {}
			}
		}
		
		// Discards a partial body, so callers see either the whole response or "".
		if (complete == false) {
			buf = "";
		}
		return buf;
	 }
}
