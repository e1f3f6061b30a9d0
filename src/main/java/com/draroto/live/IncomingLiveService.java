/*
 * Runs a started-only service that rings and posts an incoming-live notification, then reacts to
 * the user's choice. An ACTION_INCOMING_LIVE start plays ringing, moves the service to the
 * foreground and opens YoutubeLiveActivity when allowed. In the notification, Decline routes back
 * to this service, while Join and the body open YoutubeLiveActivity. ACTION_ACCEPT and
 * ACTION_REJECT stop the ringing and leave the foreground, and reject also broadcasts locally.
 * Ringing goes through SoundPoolManagerMedia, which onDestroy releases.
 */
package com.draroto.live;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stalinani.R;

public class IncomingLiveService extends Service {

    /**
     * All three PendingIntents use request code 0 but stay distinct, since reject is a service
     * PendingIntent and the two activity ones differ by action. FLAG_UPDATE_CURRENT refreshes the
     * NOTIFICATION_ID extra when an equal PendingIntent already exists.
     */
    private Notification buildNotification(int notificationID, String channelId) {

        Intent rejectIntent = new Intent(getApplicationContext(), IncomingLiveService.class)
                .setAction("ACTION_REJECT")
                .putExtra("NOTIFICATION_ID", notificationID);
        PendingIntent piRejectIntent = PendingIntent.getService(getApplicationContext(), 0, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent acceptIntent = new Intent(getApplicationContext(), YoutubeLiveActivity.class)
                .setAction("ACTION_ACCEPT")
                .putExtra("NOTIFICATION_ID", notificationID)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent piAcceptIntent = PendingIntent.getActivity(getApplicationContext(), 0, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent incomingIntent = new Intent(getApplicationContext(), YoutubeLiveActivity.class)
                .setAction("ACTION_INCOMING_LIVE")
                .putExtra("NOTIFICATION_ID", notificationID)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent piIncomingIntent = PendingIntent.getActivity(getApplicationContext(), 0, incomingIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Not auto-cancelled, so tapping the body leaves the notification in place until the
        // service leaves the foreground.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText("MKS is live");
        // "call" is the system's incoming-call category value.
        builder.setCategory("call");
        builder.setAutoCancel(false);
        // Sound is off here and on the channel because ringing is played through SoundPoolManagerMedia.
        builder.setSound(null);
        builder.setContentIntent(piIncomingIntent);
        builder.addAction(android.R.drawable.ic_menu_delete, "Decline", piRejectIntent);
        builder.addAction(android.R.drawable.ic_menu_call, "Join", piAcceptIntent);
        return builder.build();
    }

    /**
     * Returns the fixed channel ID. On O and above it registers the channel on every call;
     * registering an existing ID leaves that channel's settings as they are.
     */
    private String createChannel() {
        String channelId = "mks_live";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance allows heads-up display, and private lockscreen visibility hides the
            // content on a secure lockscreen.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "MKS Live", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    private Notification createNotification(int notificationID) {
        return buildNotification(notificationID, createChannel());
    }

    /**
     * Passing true also removes the foreground notification.
     */
    private void endForeground() {
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LiveService", "onDestroy()");
        SoundPoolManagerMedia.getInstance(this, 30).release();
    }

    /**
     * A missing NOTIFICATION_ID becomes 0, and null or unknown actions do nothing. With
     * START_NOT_STICKY, the system doesn't recreate the service after killing it unless new starts
     * are pending.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();

        if (action != null) {
            int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);
            switch (action) {
                case "ACTION_INCOMING_LIVE":
                    Log.d("LiveService", "Incoming");
                    SoundPoolManagerMedia.getInstance(this, 30).playRinging(false);
                    handleIncomingCall(notificationId);
                    break;

                case "ACTION_ACCEPT":
                    Log.d("LiveService", "Accept");
                    SoundPoolManagerMedia.getInstance(this, 30).stopRinging();
                    endForeground();
                    break;

                case "ACTION_REJECT":
                    // A local broadcast only reaches receivers in this process that are registered
                    // for "ACTION_REJECT".
                    Intent intentReject = new Intent("ACTION_REJECT");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentReject);
                    Log.d("LiveService", "Reject");
                    SoundPoolManagerMedia.getInstance(this, 30).stopRinging();
                    endForeground();
                    break;

            }

        }
        return START_NOT_STICKY;
    }

    /**
     * Posts the foreground notification before trying the activity, so the notification still
     * shows when the activity isn't opened.
     */
    private void handleIncomingCall(int notificationID) {
        startForeground(notificationID, createNotification(notificationID));
        openIncomingActivity(notificationID);
    }

    private void openIncomingActivity(int notificationID) {
        // From Android Q on, the activity is only started while the app is visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isAppVisible()) {
                return;
            }
        }

        // Unlike the notification's Intents, this one has no CLEAR_TOP. SINGLE_TOP delivers it to
        // an existing top instance through onNewIntent, and NEW_TASK is required to start an
        // activity from a service.
        Intent incomingIntent = new Intent(this, YoutubeLiveActivity.class)
                .setAction("ACTION_INCOMING_LIVE")
                .putExtra("NOTIFICATION_ID", notificationID)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(incomingIntent);
    }

    /**
     * STARTED means at least one activity of this process is started, so the app is visible.
     */
    private boolean isAppVisible() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Binding isn't supported; the service is driven only by start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
