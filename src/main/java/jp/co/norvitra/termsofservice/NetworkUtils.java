package jp.co.norvitra.termsofservice;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ネットワーク接続を処理するクラスです。
 * Connection utility.
 */
public class NetworkUtils {
    /**
     * downloadTextは、指定されたURLからテキストをダウンロードします。
     * downloadText downloads text from the given URL address
     *
     * @param address downloads the text from this URL
     * @return returns the downloaded content as string
     */
    public static String downloadText(String address) {
        // download byte data
        byte[] data = downloadBytes(address);

        // byteをstringに
        // convert byte to string
        if (data == null)
            return null;
        else
            return new String(data);
    }

    /**
     * isNetworkConnectedは、ネットワークの接続状態を確認します。
     * isNetworkConnected checks the network connection state
     *
     * @param context passed application context
     * @return returns true if the device is connected, false if not
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so false is returned instead of reading a
        // state from it.
        return cm.getActiveNetworkInfo() != null
                ? cm.getActiveNetworkInfo().isConnected() : false;
    }

    /**
     * downloadBytesは、指定されたURLからバイトをダウンロードします。
     * downloadBytes downloads bytes from the given URL address
     *
     * @param address downloads the bytes from this URL
     * @return returns the downloaded content as byte array, or null on failure
     */
    public static byte[] downloadBytes(String address) {
        // download バッファとして使用するサイズ
        // download buffer size
        int bufferSize = 1024;

        // download バイト配列初期化
        // initialize download buffer
        byte[] buf = new byte[bufferSize];

        // These are declared outside the try so that finally can close whatever was opened before
        // a failure.
        HttpURLConnection connection = null;
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            // connection
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("GET");
            // Both limits are 5000 ms, so a stalled server makes the call fail after a bounded
            // wait instead of blocking.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.connect();

            // 入力ストリームと出力ストリームを取得
            // stream
            is = connection.getInputStream();
            os = new ByteArrayOutputStream();

            // read
            int length;
            // The loop stops when read returns 0 or -1, and -1 marks the end of the stream.
            for (; (length = is.read(buf)) > 0; ) {
                os.write(buf, 0, length);
            }

            // byteに変換
            // convert to byte
            return os.toByteArray();
        } catch (Exception e) {
            // Any exception gives null. This includes an HTTP error status, because getInputStream
            // throws for it.
            return null;
        } finally {
            // close
            try {
                // Errors while closing are swallowed so that they cannot replace the value already
                // being returned.
                if (connection != null) {
                    connection.disconnect();
                }

                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
