/*
 * Hosts a pool of sound and video players and exposes it to native code. onCreate builds a
 * SoundManager with buffer_num slots and then calls the native SetSoundActivityJavaObject. Each
 * public instance method passes its slot index and arguments straight through to that manager. The
 * static resume() and pause() reach the live manager through m_Instance, so app-level pause and
 * resume can hold and restart playback. onDestroy terminates the manager.
 */
package com.galnetra.tolink_www.sound;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;

public class SoundActivity extends Activity{

	private SoundManager	m_SndManager; 
	/**
	 * Set in onCreate so the static resume() and pause() can reach the current manager; they do
	 * nothing before the first onCreate and after that activity's onDestroy.
	 */
	private static SoundActivity m_Instance	= null;
	/**
	 * Slot count for the pool; with 1 there is a single slot, index 0, which a negative-index
	 * LoadFile picks whenever it is free.
	 */
	private int buffer_num	= 1;
    
    /**
     * True makes SoundManager fill the pool with MediaPlayerManager slots; false uses
     * VideoViewManager slots.
     */
    private boolean m_bUseMediaPlayer	= true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSPARENT);
		
		m_Instance	= this;
		m_SndManager	=new SoundManager();
		m_SndManager.Create(this, buffer_num, m_bUseMediaPlayer);

		// Runs after m_SndManager is created and filled, so native code reaches a ready manager.
		SetSoundActivityJavaObject();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		m_SndManager.Term();
		// Clears the static only if no newer activity has replaced it in its own onCreate, so a
		// late onDestroy cannot cut off the current manager.
		if( m_Instance == this ){
			m_Instance	= null;
		}
	}
	
	private native void SetSoundActivityJavaObject();
	private native void PlayMovieEnd();
	
	/**
	 * Returns the slot used, which may differ from index when index is negative, or a negative
	 * value when no slot was available.
	 */
	public int LoadFile( int index, String filename, boolean video ){
		return  m_SndManager.LoadFile( index, filename, video );
	}
	
	public int LoadFile_URL( int index, String filename, boolean video ){
		return  m_SndManager.LoadFile_URL( index, filename, video );
	}
	
	public int GetLength( int index ){
		return m_SndManager.GetLength(index);
	}
	
	public int GetPosition( int index ){
		return m_SndManager.GetPosition(index);
	}
	
	public void Pause( int index ){
		m_SndManager.Pause( index );
	}
	
	public void Play( int index, boolean loop ){
		m_SndManager.Play( index, loop );
	}
	
	public void Resume( int index ){
		m_SndManager.Resume( index );
	}
	
	public void Stop( int index ){
		m_SndManager.Stop( index );
	}
	
	public void Release( int index ){
		m_SndManager.Release( index );
	}
	
	public void Seek( int index, float sec  ){
		m_SndManager.Seek( index, sec  );
	}
	
	public void SetVolume( int index, float volume ){
		m_SndManager.SetVolume( index, volume );
	}
	
	public float GetVolume( int index ){
		return m_SndManager.GetVolume( index );
	}
	
	public void SetMasterVolume( float volume ){
		m_SndManager.SetMasterVolume( volume );
	}
	
	public float GetMasterVolume( ){
		return m_SndManager.GetMasterVolume( );
	}
	
	public boolean isPlay( int index ){
		return m_SndManager.isPlay( index );
	}
	
	public void SetEnableAutoResize( int index, boolean flag ){
		m_SndManager.SetEnableAutoResize( index, flag );
	}
	
	public void SetAutoResizeType( int index, int type ){
		m_SndManager.SetAutoResizeType( index,  type );
	}
	
	public void SetVideoLayout( int index, int x, int y, int width, int height ){
		m_SndManager.SetVideoLayout( index, x,  y,  width, height );
	}
	
	public int GetVideoWidth( int index ){
		return m_SndManager.GetVideoWidth( index );
	}
	
	public int GetVideoHeight( int index ){
		return m_SndManager.GetVideoHeight( index );
	}
	
	public void MovieEnd( int index ){
		// The index is not used; only the native end-of-movie notice is sent.
		PlayMovieEnd();
	}
	
	public static void resume(){
		if( m_Instance != null ){
			m_Instance.m_SndManager.onAppResume();
		}
	}
	
	public static void pause(){
		if( m_Instance != null ){
			m_Instance.m_SndManager.onAppPause();
		}
	}
	
	private native void setTouch(int _action,int _x,int _y);
}
