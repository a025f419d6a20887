/*
 * Queries a native library for the device's decoder. When Tool.isFroyo() is false, the static
 * block loads libcodec_jni.so from the app's path and then deletes the file. Check calls the
 * native methods, except on the listed models, where the ID is fixed to "AVCDecoder". GetCodecID
 * returns what Check stored.
 */
package pac.player;

import android.os.Build;

import java.io.File;

public class CodecCheck {
	/**
	 * Stays null until Check runs, and always null when Tool.isFroyo() is true.
	 */
	String codecId = null;
	public native int CodecName();
	public native String CodecID();
	static{
		if(!Tool.isFroyo()){
			File f = new File(Tool.getContextPath() + "/libcodec_jni.so");
					
			System.load(Tool.getContextPath() + "/libcodec_jni.so");
	
			f.delete();
		}
	}
    public int Check(){
    	int ret = 0;
    	
    	if(!Tool.isFroyo()){
    		if(
    				!Build.MODEL.equals("N-05D") &&
    				!Build.MODEL.equals("ISW11M") &&
    				!Build.MODEL.equals("101K") &&
    				!Build.MODEL.equals("L-01D") &&
    				!Build.MODEL.equals("L-02D") &&
    				!Build.MODEL.equals("IS11LG") &&
    				!Build.MODEL.equals("IS12M") &&
    				!Build.MODEL.equals("ISW11SC") &&
    				!Build.MODEL.equals("N-06D")
    		){
	        	ret = CodecName();
	        	codecId = CodecID();
    		}else{
    			codecId = "AVCDecoder";
    		}
    	}
    	
        // Stays 0 on Froyo and on the listed models, since CodecName is skipped there.
        return ret;
    }
    public String GetCodecID(){
    	return codecId;
    }
}
