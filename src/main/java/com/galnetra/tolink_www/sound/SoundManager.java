/*
 * Keeps a fixed pool of player slots and routes each call by slot index. Create fills the pool
 * once, with slots that are all MediaPlayerManager or all VideoViewManager. Most controls and
 * setters take a negative index to mean every slot, while the getters and Play accept only 0 to
 * length-1 and return 0 or false otherwise. LoadFile reads a negative index as the first empty
 * slot instead. Each slot's empty flag tracks whether a file is loaded, base_volume keeps the
 * requested volume apart from the master volume, and app_paused links onAppPause to onAppResume.
 * Until Create runs, the guarded methods do nothing.
 */
package com.galnetra.tolink_www.sound;

import android.app.Activity;

public class SoundManager {
	private boolean	m_bInit	= false;
	private boolean	m_bUseMediaPlayer	= true;
	private SoundObjectBase[]	m_SoundPlayer	= null;
	
	private float	m_MasterVolume	= 1.0f;
	
	public SoundManager(){
		
	}
	
	public void Create( Activity act, int buffer_num, boolean bUseMediaPlayer ){
		// A second Create call is ignored and keeps the first pool and player type.
		if( m_bInit == false ){
			m_bInit	= true;
			m_bUseMediaPlayer   = bUseMediaPlayer;
			if (m_bUseMediaPlayer == true ){
				m_SoundPlayer	= new MediaPlayerManager[buffer_num];
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i]	= new MediaPlayerManager(act);
				}				
			} else {
				m_SoundPlayer	= new VideoViewManager[buffer_num];
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i]	= new VideoViewManager(act);
				}
			}
		}
	}
	
	public int LoadFile( int buff_id, String filename, boolean video ){
		// An index at or past the pool size returns -1; for example, index 1 with a one-slot pool.
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			
			// A negative id picks the first free slot
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					if( m_SoundPlayer[i].empty == true ){
						buff_id	= i;
						break;
					}
				}
				// No empty slot was found, so the caller's negative index comes back unchanged;
				// for example, -1 with the only slot loaded returns -1.
				if( buff_id < 0 )
				{
					return buff_id;
				}
			}
			
			// Reloading an occupied slot first terminates its current player.
			if( m_SoundPlayer[buff_id].empty == false ){
				m_SoundPlayer[buff_id].Term();
			}
			
			// The slot counts as loaded before LoadFile runs, whatever LoadFile returns.
			m_SoundPlayer[buff_id].empty	= false;
			m_SoundPlayer[buff_id].LoadFile( filename, video );
		} else {
			return -1;
		}
		return buff_id;
	}
	
	public int LoadFile_URL( int buff_id, String filename, boolean video ){
		// Same slot choice and reload rules as LoadFile, but the slot loads through LoadFile_URL.
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			
			// A negative id picks the first free slot
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					
					if( m_SoundPlayer[i].empty == true ){
						buff_id	= i;
						break;
					}
				}
				if( buff_id < 0 )
				{
					return buff_id;
				}
			}
			

			
			if( m_SoundPlayer[buff_id].empty == false ){
				m_SoundPlayer[buff_id].Term();
			}
			m_SoundPlayer[buff_id].empty	= false;
			m_SoundPlayer[buff_id].LoadFile_URL( filename, video );
		} else {
			return -1;
		}
		return buff_id;
	}
	
	public int GetLength( int buff_id ){
		// A negative or out-of-range index yields 0 rather than a broadcast.
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length && buff_id >= 0 ){
			return m_SoundPlayer[buff_id].GetLength();
		} else {
			return 0;
		}
	}
	
	public int GetPosition( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length && buff_id >= 0 ){
			return m_SoundPlayer[buff_id].GetPosition();
		} else {
			return 0;
		}
	}
	
	public void Pause( int buff_id ){
		// A negative index pauses every slot, loaded or not.
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].Pause();
				}
			} else {
				m_SoundPlayer[buff_id].Pause();
			}
		}
	}
	
	public void Play( int buff_id, boolean loop ){
		// Play has no broadcast form and starts only a loaded slot at a valid index.
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length && buff_id >= 0 ){
			if( m_SoundPlayer[buff_id].empty == false ){
				m_SoundPlayer[buff_id].Play( loop );
			}
		}
	}
	
	public void Resume( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].Resume();
				}
			} else {
				m_SoundPlayer[buff_id].Resume();
			}
		}
	}
	
	public void Stop( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].Stop();
				}
			} else {
				m_SoundPlayer[buff_id].Stop( );
			}
		}
	}
	
	public void Release( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					// The broadcast terminates every slot, including empty ones, unlike the
					// single-index path that checks empty first.
					m_SoundPlayer[i].Term();
				}

			} else {
				// A slot is torn down but stays in the pool for LoadFile to reuse, as every slot
				// does for a negative id above.
				if( m_SoundPlayer[buff_id].empty == false ){
					m_SoundPlayer[buff_id].Term();
				}
			}
		}
	}
	
	public void Seek( int buff_id, float sec ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].Seek(sec);
				}
			} else {
				m_SoundPlayer[buff_id].Seek(sec);
			}
		}
	}
	
	public void SetVolume( int buff_id, float volume ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					// The slot keeps the raw value, and the player gets it scaled by the master;
					// for example, 0.5 with master 0.8 sets the player to 0.4.
					m_SoundPlayer[i].base_volume	= volume;
					m_SoundPlayer[i].SetVolume( volume * m_MasterVolume );
				}
			} else {
				m_SoundPlayer[buff_id].base_volume	= volume;
				m_SoundPlayer[buff_id].SetVolume( volume * m_MasterVolume );
			}
		}
	}
	
	public float GetVolume( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length && buff_id >= 0 ){
			// Returns the unscaled base volume, not the master-scaled value given to the player.
			return m_SoundPlayer[buff_id].base_volume;
		} else {
			return 0.0f;
		}
	}
	
	public void SetMasterVolume( float volume ){
		// Players are not updated here; the new master applies when SetVolume next multiplies it
		// in.
		m_MasterVolume	= volume;
	}
	
	public float GetMasterVolume( ){
		return m_MasterVolume;
	}
	
	public boolean isPlay( int buff_id ){
		boolean ret	= false;
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					// With a negative index the result is true if any slot is playing; the loop
					// stops at the first such slot.
					ret	= m_SoundPlayer[i].isPlay();
					if( ret == true ){
						break;
					}
				}
			} else {
				ret	= m_SoundPlayer[buff_id].isPlay();
			}
		}
		return ret;
	}
	
	public void SetEnableAutoResize( int buff_id, boolean flag ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].SetEnableAutoResize( flag );
				}
			} else {
				m_SoundPlayer[buff_id].SetEnableAutoResize( flag );
			}
		}
	}
	
	public void SetAutoResizeType( int buff_id, int type  ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			// type is used as an ordinal into Movie_Resize_Type; for example, 2 selects
			// FullScreen.
			SoundObjectBase.Movie_Resize_Type[]   rtypes  = SoundObjectBase.Movie_Resize_Type.values();
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].SetAutoResizeType( rtypes[type] );
				}
			} else {
				m_SoundPlayer[buff_id].SetAutoResizeType( rtypes[type] );
			}
		}
	}
	
	public void SetVideoLayout( int buff_id, int x, int y, int width, int height ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length ){
			if( buff_id < 0 ){
				for( int i=0; i<m_SoundPlayer.length; i++ ){
					m_SoundPlayer[i].SetVideoLayout( x, y, width, height );
				}
			} else {
				m_SoundPlayer[buff_id].SetVideoLayout( x, y, width, height );
			}
		}
	}
	
	public int GetVideoWidth( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length && buff_id >= 0 ){
			return m_SoundPlayer[buff_id].GetVideoWidth();
		} else {
			return 0;
		}
	}
	
	public int GetVideoHeight( int buff_id ){
		if( m_SoundPlayer != null && buff_id < m_SoundPlayer.length && buff_id >= 0 ){
			return m_SoundPlayer[buff_id].GetVideoHeight();
		} else {
			return 0;
		}
	}
	
	public void Term(){
		// Each slot is terminated and dropped, then the pool itself is nulled, so the guarded
		// methods do nothing afterwards.
		for( int i = 0; i < m_SoundPlayer.length; i++ )
		{
			m_SoundPlayer[i].Term();
			m_SoundPlayer[i] = null;
		}
		m_SoundPlayer	= null;
	}
	
	/**
	 * Pauses only loaded slots that are playing and flags them, so onAppResume restarts those
	 * and leaves slots the caller had paused alone.
	 */
	public void onAppPause(){
		for( int i=0; i<m_SoundPlayer.length; i++ ){
			if( m_SoundPlayer[i].empty == false ){
				if( m_SoundPlayer[i].isPlay() == true ){
					m_SoundPlayer[i].Pause();
					m_SoundPlayer[i].app_paused	= true;
				}
			}
		}
	}
	
	public void onAppResume(){
		// Only loaded slots flagged by onAppPause are resumed, and clearing the flag makes a
		// repeated call do nothing.
		for( int i=0; i<m_SoundPlayer.length; i++ ){
			if( m_SoundPlayer[i].empty == false ){
				if( m_SoundPlayer[i].app_paused == true ){
					m_SoundPlayer[i].Resume();
					m_SoundPlayer[i].app_paused	= false;
				}
			}
		}
	}
}
