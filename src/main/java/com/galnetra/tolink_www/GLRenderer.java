/*
 * Drives the native renderer from a GLSurfaceView and rasterises single glyphs. The first
 * onDrawFrame runs Init, which builds the glyph bitmap, paint and fonts. Init then passes the size
 * stored by onSurfaceChanged and the main OBB path to mainInit. Each frame calls mainRend and
 * sleeps to pace the frame rate. GetFontInfo and RendFont need Init to have run.
 */
package com.galnetra.tolink_www;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.os.Environment;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {
	private Context mContext;
	private int mWidth;
	private int mHeight;
	private boolean mIsInit = false;

	private static final String EXP_PATH = "/Android/obb/";

	// 拡張ファイル(OBB)のバージョン
	private static final int mainVersion = 1;
	private static final int patchVersion = -1;

	public GLRenderer(Context context) {
		this.mContext = context;
	}

	public void Init()
	{
		String packageName = mContext.getPackageName();
		String expPath = Environment.getExternalStorageDirectory().getPath() + EXP_PATH + packageName;
		// With mainVersion 1, the path ends in /Android/obb/<package>/main.1.<package>.obb under
		// external storage.
		String mainPatchFilePath = expPath + "/main." + String.valueOf(mainVersion)
						+ "." + packageName + ".obb";

		DebugLog.d("Java", "main " + mainPatchFilePath);

		// A 32x32 bitmap at one byte per pixel fills exactly FontBuf's 1024 bytes, and glyph
		// pixels beyond 32 in either direction are cut off.
		bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ALPHA_8);
		canvas = new Canvas(bitmap);

		text = new char[1];
		bounds = new Rect();

		paint = new Paint();

		FontBuf = ByteBuffer.allocate(1024);

		AssetManager assetManager = mContext.getAssets();
		try {
			font1 = Typeface.createFromAsset(assetManager,"Data/font/hiragino_sans_gb_w6.otf");
			font2 = Typeface.createFromAsset(assetManager,"Data/font/hiragino_sans_gb_w6.otf");
		} catch (Exception e) {
			font1 = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
			font2 = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
		}

		DebugLog.d("Java", "call mainInit()");

		mainInit(mWidth, mHeight, mainPatchFilePath);
	}

	private native void mainInit(int Width, int Height, String PatchFileName);
	private native float mainRend();

	@Override
	public void onSurfaceChanged( GL10 gl, int width, int height )
	{
		mWidth	= width;
		mHeight = height;
	}

	@Override
	public void onDrawFrame( GL10 gl )
	{
		gl.glDisable( GL10.GL_CULL_FACE );
		gl.glEnable( GL10.GL_DEPTH_TEST );

		long start = System.nanoTime();

		// 最初に一度だけ行う初期化
		if(!mIsInit)
		{
			Init();
			mIsInit = true;
		}

		// 1フレームの目標時間(マイクロ秒)の9割から経過時間を引いた分だけ待機する
		float time = 0.9f * (1000000.0f / mainRend());
		// mainRend's result is used as frames per second. At 60 the budget is 0.9 × 16666.7 ≈
		// 15000 µs. If the frame took 5000 µs, the thread sleeps 10000 µs, passed on as 10,000,000
		// ns.
		long	difftime = (long) ( (time - ( System.nanoTime() - start ) / 1000.0f) * 1000 );

	    if( difftime > 0 )
		{
	        try
			{
	            TimeUnit.NANOSECONDS.sleep( difftime );
	        }
			catch( Exception e )
			{
	        }
	    }
	}

	@Override
	public void onSurfaceCreated( GL10 gl, EGLConfig config ) {
	}


	private Typeface	font1;
	private Typeface	font2;
	private Canvas		canvas;
	private Paint		paint;
	private Bitmap		bitmap;
	private Rect		bounds;
	private char[]		text;
	private int[]		FontSizeTemp = {0};
	private ByteBuffer	FontBuf;

	public int[] GetFontInfo(int index,int size,char Chara)
	{
		// Index 0 selects font1, and every other index selects font2.
		switch( index )
		{
		case 0:
			paint.setTypeface( font1 );
			paint.setTextSize( size );
			break;

		case 1:
			paint.setTypeface( font2 );
			paint.setTextSize( size );
			break;

		default:
			paint.setTypeface( font2 );
			paint.setTextSize( size );
		}

		paint.setAntiAlias( true );

		text[0] = Chara;
		paint.getTextBounds( text, 0, 1, bounds );
		FontSizeTemp[0] = bounds.right - bounds.left;

		// The same one-element array is returned on each call and overwritten by the next one.
		return FontSizeTemp;
	}

	public byte[] RendFont(int index,int size,char Chara)
	{
		Paint.FontMetrics fm;
		switch( index )
		{
		case 0:
			paint.setTypeface( font1 );
			paint.setTextSize( size );
			break;

		case 1:
			paint.setTypeface( font2 );
			paint.setTextSize( size );
			break;

		default:
			paint.setTypeface( font2 );
			paint.setTextSize( size );
		}

		paint.setAntiAlias( true );

		fm = paint.getFontMetrics();
		// Drawing at -ascent puts the ascent line on the top row, and -bounds.left moves the
		// glyph's left edge to column 0.
		float baseY = -fm.ascent;

		text[0] = Chara;
		paint.getTextBounds( text, 0, 1, bounds );
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		paint.setColor( 0xffffffff );
		canvas.drawText( text, 0, 1, -bounds.left, baseY, paint );

		FontBuf.rewind();
		bitmap.copyPixelsToBuffer( FontBuf );
		// This is FontBuf's own backing array, which the next call reuses.
		return	FontBuf.array();
	}
}
