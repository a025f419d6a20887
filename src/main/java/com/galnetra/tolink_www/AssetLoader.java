/*
 * Serves file reads from the APK's assets using integer handles chosen by the caller. AssetOpen
 * reads a whole asset into memory and files it in file_list under that handle. AssetRead,
 * AssetSeek, AssetTell and AssetFullRead then work on that copy through ReadData's buffer and pos,
 * until AssetClose drops it. Init must supply the activity before anything is opened or copied,
 * and Term discards all entries.
 */
package com.galnetra.tolink_www;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetLoader {
	Activity			m_MyActivity;
	List<ReadData>		file_list = new ArrayList<ReadData>();

	//------------------------------------------------------------------------
	//	アセットのフラッシュ
	//------------------------------------------------------------------------
	public	static void AssetFlush()
	{
		// Writes a 4-byte scratch file under MainActivity.LocalDocuments_Path, fsyncs it and
		// deletes it. Any I/O error is swallowed once the stream is closed.
		FileOutputStream		out = null;
		try
		{
		    String dummy = MainActivity.LocalDocuments_Path+"/dummy.txt";
			out = new FileOutputStream( dummy );
			byte[] buffer = new byte[4];
			out.write( buffer, 0, buffer.length );
			out.getFD().sync();
			out.close();
			new File(dummy).delete();
		}
		catch( IOException e )
		{
			if(DebugLog.isDebug) {
		    	e.printStackTrace();
			}
			try { if( out != null ) out.close(); } catch( IOException e2 ) {}
		}
	}

	//------------------------------------------------------------------------
	//	アセットのクローズ
	//------------------------------------------------------------------------
	public	void AssetClose(int obj)
	{
		// An unknown handle is ignored, and only the first entry with that id is removed.
		ReadData data =  SerachBuffer(obj);
		if (data != null) {
			data.buffer = null;
			data.file = null;
			file_list.remove( data );
		}
	}

	//------------------------------------------------------------------------
	//	アセットからのコピー
	//------------------------------------------------------------------------
	public	void AssetCopy( String src, String dst )
	{
		InputStream				in = null;
		FileOutputStream		out = null;
		try
		{
			in = m_MyActivity.getAssets().open( src );
			out = new FileOutputStream( dst );
			byte[] buffer = new byte[32768];
			for( int len=0; ( len=in.read( buffer ) ) > -1; )
			{
				out.write( buffer, 0, len );
			}

			// Syncing before close makes the copied bytes reach storage before the method returns.
			out.getFD().sync();
			out.close();
			in.close();
		}
		catch( IOException e )
		{
			if(DebugLog.isDebug) {
		    	e.printStackTrace();
			}
			try { if( out != null ) out.close(); if( in != null ) in.close(); } catch( IOException e2 ) {}
		}
	}

	//------------------------------------------------------------------------
	//	アセットの全体読み出し
	//------------------------------------------------------------------------
	public	byte[] AssetFullRead(int obj)
	{
		ReadData data =  SerachBuffer(obj);
		if (data != null) {
			return data.buffer;
		}
		return null;
	}


	//------------------------------------------------------------------------
	//	アセットの展開
	//------------------------------------------------------------------------
	public	int AssetOpen(String path, int obj)
	{
		DebugLog.v("AssetOpen", "File:"+path );

		// The entry is listed before reading and removed if reading fails, so a failed open leaves
		// no handle and returns -1. On success the return value is the caller's own obj.
		ReadData data =  CreateNewBuffer(obj);
		InputStream in = null;

		try
		{
			in = m_MyActivity.getAssets().open( path );
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[32768];
			for( int len=0; ( len=in.read( buffer ) ) > -1; )
			{
				out.write( buffer, 0, len );
			}
			data.buffer = out.toByteArray();
			data.file = path;

			in.close();

		}
		catch( IOException e )
		{
			if(DebugLog.isDebug) {
		    	e.printStackTrace();
			}
			try { if( in != null ) in.close(); } catch( IOException e2 ) {}
			file_list.remove( data ); // データがとれなかったので解放する
			return -1;
		}
		data.pos = 0;
		return data.id;
	}

	//------------------------------------------------------------------------
	//	アセットの読み出し
	//------------------------------------------------------------------------
	public	byte[] AssetRead(int fd, int len)
	{
		ReadData data =  SerachBuffer(fd);
		if (data == null) {
			return null;
		}

		// The request is clamped to what remains. With a 100-byte buffer at pos 90, asking for 20
		// bytes copies 10 and leaves pos at 100. Later reads then return an empty array until a
		// seek.
		if (data.pos + len > data.buffer.length) {
			len = data.buffer.length - data.pos;
		}
		byte[] ret = new byte[len];
	    System.arraycopy( data.buffer, data.pos, ret, 0, len );
		data.pos += len;

	    return ret;
	}

	//------------------------------------------------------------------------
	//	アセットのシーク
	//------------------------------------------------------------------------
	public	int AssetSeek(int fd, int pos, int org)
	{
		ReadData data =  SerachBuffer(fd);
		if (data == null) {
			return -1;
		}

		int buffer_size = data.buffer.length;
		// org 0 counts from the start, 1 from the current position and 2 from the end. Any other
		// value leaves pos unchanged but still clamps it.
		if( org == 0 )
		{
			data.pos = pos;
		}
		else if( org == 1 )
		{
			data.pos += pos;
		}
		else if( org == 2 )
		{
			data.pos = buffer_size + pos;
		}

		// The result is clamped to 0..length. For example, with length 100 and pos 90, org 1 with
		// 50 gives 140, which is stored as 100.
		if( data.pos > buffer_size )
		{
			data.pos = buffer_size;
		}
		else if (data.pos < 0 )
		{
			data.pos = 0;
		}

		return data.pos;
	}

	//------------------------------------------------------------------------
	//	アセットの現状位置
	//------------------------------------------------------------------------
	public	int AssetTell(int fd)
	{
		ReadData data =  SerachBuffer(fd);
		if (data == null) {
			// An unknown handle reports 0, the same as a handle at the start.
			return 0;
		}
		return data.pos;
	}

	//------------------------------------------------------------------------
	//	指定したファイル名のアセットが存在するかどうかを調べる
	//------------------------------------------------------------------------
	public	int IsAssetFile( String path )
	{
		try
		{
			m_MyActivity.getAssets().open( path ).close();
		}
		catch( IOException e )
		{
			return	0;
		}
		return	1;
	}

	//------------------------------------------------------------------------
	//	指定したパスのファイルが存在するかどうかを調べる
	//------------------------------------------------------------------------
	public	boolean IsFile( String path )
	{
		try
		{
			new FileInputStream( path ).close();
		}
		catch( IOException e) {
			return false;
		}
		return	true;
	}

	public void Init(Activity activity) {
		m_MyActivity = activity;
	}

	/**
	 * No check is made for an existing entry with the same id. SerachBuffer returns the earliest
	 * match, so a second open under a live id stays hidden until the first is closed.
	 */
	protected ReadData CreateNewBuffer(int obj) {
		ReadData data = new ReadData(this);
		data.id = obj;
		file_list.add( data );
		return data;
	}

	protected ReadData SerachBuffer(int obj) {
		for (int i=0; i<file_list.size(); i++) {
			ReadData data = file_list.get(i);
			if (data.id == obj) {
				return data;
			}
		}
		return null;
	}

	public void Term() {
		for (int i=0; i<file_list.size(); i++) {
			ReadData data = file_list.get(i);
			data.buffer = null;
			data.file = null;
		}
		file_list.clear();
	}
}
