/*
 * Plays a sound through a VideoView. The MediaPlayer exists only after onPrepared, so Play and
 * SetVolume save their settings in fields, and onPrepared applies them once the source is ready.
 */
package com.galnetra.tolink_www.sound;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

/**
 * A sound slot played through a VideoView, the alternative to MediaPlayerManager.
 */
public class VideoViewManager extends SoundObjectBase {
	private final VideoView mVideoView;
	/**
	 * null until onPrepared, and again after Term.
	 */
	private MediaPlayer mPlayer = null;
	private float mVolume = 1.0f;

	public VideoViewManager(Activity act) {
		mVideoView = new VideoView(act);
		// Applies the loop and volume saved before preparation, since earlier calls had no player
		// to apply them to.
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mPlayer = mp;
				mp.setLooping(loop_play);
				mp.setVolume(mVolume, mVolume);
			}
		});
	}

	@Override
	public boolean LoadFile(String filename, boolean video) {
		mVideoView.setVideoPath(filename);
		return true;
	}

	@Override
	public boolean LoadFile_URL(String filename, boolean video) {
		mVideoView.setVideoURI(Uri.parse(filename));
		return true;
	}

	@Override
	public void Play(boolean loop) {
		// Saved so that onPrepared still applies it if the player is not ready yet.
		loop_play = loop;
		if (mPlayer != null) {
			mPlayer.setLooping(loop);
		}
		// Rewinds first, so Play always starts from the beginning.
		mVideoView.seekTo(0);
		mVideoView.start();
	}

	@Override
	public void Stop() {
		// Stop is a pause plus a rewind; the source stays loaded, so Play can start again without
		// LoadFile.
		mVideoView.pause();
		mVideoView.seekTo(0);
	}

	@Override
	public void Pause() {
		mVideoView.pause();
	}

	@Override
	public void Resume() {
		mVideoView.start();
	}

	@Override
	public void Term() {
		// After stopPlayback, SetVolume only stores the value until the next onPrepared.
		mVideoView.stopPlayback();
		mPlayer = null;
	}

	@Override
	public void Seek(float sec) {
		// Seconds to milliseconds: 1.5 becomes 1500.
		mVideoView.seekTo((int) (1000.0f * sec));
	}

	@Override
	public void SetVolume(float vol) {
		mVolume = vol;
		if (mPlayer != null) {
			mPlayer.setVolume(vol, vol);
		}
	}

	@Override
	public boolean isPlay() {
		return mVideoView.isPlaying();
	}

	@Override
	public int GetPosition() {
		// In milliseconds, as VideoView reports it.
		return mVideoView.getCurrentPosition();
	}
}
