/*
 * Listens for the system download-complete broadcast and forwards the download id to a callback,
 * normally the DownloadHelper that registered it. The no-argument constructor takes the callback
 * from DownloadHelper's static instance, which stays null until create has been called.
 */
package com.draroto.helpers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class DownloadReceiver extends BroadcastReceiver {

    interface DownloadCallback{
        void onDownloadComplete(long downloadId);
    }

    private final DownloadCallback callback;

    DownloadReceiver(DownloadCallback callback){
        this.callback = callback;
    }

    // Used when the system creates the receiver; reports to the current download helper
    public DownloadReceiver(){
        this.callback = DownloadHelper.getInstance();
    }

    public void register(Context context){
        try{
            context.registerReceiver(this,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }catch (Exception ep){
            // A failed registration is logged and not rethrown, so the caller continues as if it
            // had succeeded.
            ep.printStackTrace();
        }
    }

    public void unregister(Context context){
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra yields -1. Any exception from the callback, including a null
            // callback, is caught and ignored here.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            callback.onDownloadComplete(downloadId);
        } catch (Exception e) {
        }
    }
}
