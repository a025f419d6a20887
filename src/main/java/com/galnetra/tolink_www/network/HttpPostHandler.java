/*
 * Copies one message's Bundle into fields and then calls exactly one abstract callback, which can
 * read those fields. It runs on the Looper the handler was created with.
 */
package com.galnetra.tolink_www.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Receives an HTTP task's result as the Bundle that HttpTaskBase sends, and hands it on to
 * onPostCompleted or onPostFailed. Each request slot reuses its handler, so every field is set
 * again from each message.
 */
public abstract class HttpPostHandler extends Handler {
	/**
	 * Missing keys read as 0, because Bundle.getInt defaults to 0.
	 */
	int mStatusCoad;
	int mErrorType;
	int mSendID;
	int http_ret_size;
	byte[] http_ret_data;

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		mStatusCoad = data.getInt("status_coad");
		mErrorType = data.getInt("http_error_type");
		mSendID = data.getInt("sendID");
		http_ret_size = data.getInt("http_ret_size");
		// Absent when the response had no body.
		http_ret_data = data.getByteArray("http_ret_data");
		// null when the key is absent.
		String result = data.getString("http_response");
		// A missing flag reads as false, so such a message takes the failure path.
		if (data.getBoolean("http_post_success")) {
			onPostCompleted(result);
		} else {
			onPostFailed(result);
		}
	}

	public abstract void onPostCompleted(String result);

	public abstract void onPostFailed(String result);
}
