/*
 * Turns each progress broadcast from DownloadService into native calls: every broadcast reports
 * progress, and one that shows the whole file received also reports completion for the same
 * sendID.
 */
package com.galnetra.tolink_www.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DownloadProgressBroadcastReceiver extends BroadcastReceiver
{
	private native void FileReciveProgress( int per, int size, int filesize, int sendID, int addSize );
	private native void FileReciveComplete( int sendID );

	@Override
	public void onReceive( Context context, Intent intent ) 
	{
		// The extra keys must match those that DownloadService.sendProgressBroadcast puts, and a
		// missing int extra reads as 0.
		Bundle bundle = intent.getExtras();
		int percentCompleted = bundle.getInt( "completePercent" );
		int size = bundle.getInt( "totalByte" );
		int sendID = bundle.getInt( "sendID" );
		int filesize = bundle.getInt( "fileSize" );
		int read = bundle.getInt( "read" );
		
		FileReciveProgress(percentCompleted, size, filesize, sendID, read);
		// fileSize is -1 without a Content-Length: only the service's last broadcast, which gives
		// the size counted, then completes.
		if( ( percentCompleted == 100 ) || ( 0 <= filesize && size >= filesize ) )
		{
			FileReciveComplete( sendID );
		}
	}

}
