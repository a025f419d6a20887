/*
 * Defines one player slot in the SoundManager pool. Subclasses implement loading, transport,
 * volume and status, while the video hooks default to no-ops that return 0. SoundManager reads and
 * writes the public fields directly: empty marks whether a file is loaded, base_volume holds the
 * volume before master scaling, and app_paused pairs onAppPause with onAppResume.
 */
package com.galnetra.tolink_www.sound;

public abstract class	SoundObjectBase{
    /**
     * SoundManager maps an int to these constants by position in values(), so reordering them
     * changes what each number selects.
     */
    public enum Movie_Resize_Type{
        None,
        VideoSize,
        FullScreen,
        FitWidth,
        FitHeight,
        FitAuto,
        Manual
    }
	
	public int	id	= 0;
	public boolean	empty	= true;
	public String	file_name	= null;
    /**
     * Set only for slots that onAppPause paused.
     */
    public boolean  app_paused = false;
    public float    base_volume   = 1.0f;
	
	protected boolean	loop_play	= false;
	
	abstract public boolean LoadFile( String filename, boolean video );
	abstract public boolean LoadFile_URL( String filename, boolean video );
	abstract public void Play( boolean loop );
	abstract public void Stop();
	abstract public void Pause();
	abstract public void Resume();
	abstract public void Term();
	abstract public void Seek( float sec );
	abstract public void SetVolume( float vol );
	abstract public boolean isPlay();
    abstract public int GetPosition();
    
    public void CreateBuffer( int size, boolean bReadOnly, int count ){};
    public int GetLength(){ return 0; };
    public void SetEnableAutoResize( boolean flag ){};
    public void SetAutoResizeType( Movie_Resize_Type type ){};
    public void SetVideoLayout( int x, int y, int width, int height ){};
    public int GetVideoWidth(){ return 0; };
    public int GetVideoHeight(){ return 0; };
}
