/*
 * Reads and writes a resume time through an HTTP POST to the URL given to setResumeURL. getResume
 * and setResume each start a worker thread that calls doRequest up to five times until it gets a
 * non-empty reply. Meanwhile the calling thread polls rflag every 100 ms, so both methods block
 * their caller. The reply is passed back through rRet.
 */
package pac.player;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// 共通
public class Resume {
	private String resumeURL= null;
	String uID= null;
	String tName= null;
	String rRet= null;
	/**
	 * Volatile, so the waiting thread sees the worker thread set it false.
	 */
	volatile boolean rflag= false;
	int rtime= 0;

	// ************
	// LOG  OUT
	// ************
	@SuppressWarnings("unused")
	private void print(String msg){
	}

	final String doRequest(String cmd, String id, int time){
		BufferedReader reader = null;
		if(resumeURL!= null){
			try {
				URL url = new URL(resumeURL);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setDoOutput(true);
				PrintWriter out = new PrintWriter(con.getOutputStream());
				// The body is form-encoded and only id is URL-encoded. The id joins user and title
				// with File.separator.
				out.print("cmd=" + cmd + "&id=" + URLEncoder.encode(id, "UTF-8") + "&time=" + time);
				out.close();

				//コネクションからレスポンスを読み取るBufferedReaderを取得
				reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
				String result= "";

				while (true) {
					String readLine = reader.readLine();
					if (readLine == null) {
						break;
					} else {
						result += readLine;
					}
				}
				return result;
			} catch (Throwable e) {
				return "error";
			}finally{
				if(reader!= null)try{reader.close();}catch(Exception e){}
			}
		}else{
			// A missing URL returns "-2"; any failure during the request returns "error".
			return "-2";
		}
	}
	public int getResume(String uID, String tName){
		this.uID= uID;
		this.tName= tName;
		rRet= null;
		rflag= true;
		new Thread(new Runnable(){
			public void run() {
				for(int i= 0; i< 5; i++) {
					rRet= doRequest("getResume", uID+ File.separator+ tName, -1);
					// "error" and "-2" are not empty, so only an empty response body leads to
					// another attempt.
					if(rRet.length()> 0){
						break;
					}
				}
				rflag= false;
			}
		}).start();

		while(rflag){
			Tool.sleep(100);
		}

		int r= -1;
		try{
			// The reply is parsed as a double and truncated, so "123.7" gives 123 and "-2" gives
			// -2. "error" fails to parse and leaves -1.
			r= (int)Double.parseDouble(rRet);
		}catch(Exception e){}
		return r;
	}
	public void setResume(String uID, String tName, int time){
		this.uID= uID;
		this.tName= tName;
		this.rtime= time;
		rRet= null;
		rflag= true;
		new Thread(new Runnable(){
			public void run() {
				for(int i= 0; i< 5; i++) {
					rRet = doRequest("setResume", Resume.this.uID + File.separator + Resume.this.tName, rtime);
					if(rRet.length()> 0){
						break;
					}
				}
				rflag= false;
			}
		}).start();

		while(rflag){
			Tool.sleep(100);
		}
	}
	public void setResumeURL(String s){
		resumeURL=s;
	}
}
