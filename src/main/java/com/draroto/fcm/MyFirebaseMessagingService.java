/*
 * Turns Firebase data messages into app behavior: each message's type field decides whether to
 * post a system notification, send a local broadcast to an open screen, or start the live service.
 * onMessageReceived passes the data map to showNotification, which resets the shared fields
 * notificationId, contentIntent and largeIcon, may download an image as the large icon, builds the
 * tap action for the type, and then posts through the common builder unless the branch has already
 * returned. onNewToken only stores the new token in preferences. The fields are overwritten at the
 * start of every message, so they hold only the latest message's values.
 */
package com.draroto.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.draroto.IpacApplication;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsCommentActivity;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.activities.TaskActivity;
import com.draroto.live.IncomingLiveService;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Tap action of the notification being built; it stays null for type 6, so that notification
     * opens nothing when tapped.
     */
    PendingIntent contentIntent;
    /**
     * Serves as both the notification id and the PendingIntent request code, so each message gets
     * its own notification and its own pending intent.
     */
    private int notificationId = 0;
    private Bitmap largeIcon = null;


    private void showNotification(Map<String, String> data) {

        try {

            // Checked before parsing, so a disabled setting also suppresses the broadcasts and the
            // live service, not only notifications.
            if (!PrefsManager.getInstance().getBoolean(MyFirebaseMessagingService.this, PrefsManager.notificationsEnabledKey, true)) {
                return;
            }


            // getString throws when a key is absent, so every message must carry title, message,
            // type, task_id and news_id, even types that ignore the ids; the outer catch then
            // drops the message. Only image is optional at this point.
            JSONObject payloadData = new JSONObject(data);

            String title = payloadData.getString("title");
            String text = payloadData.getString("message");
            String imageUrl = payloadData.optString("image", "");
            String notificationType = payloadData.getString("type");
            String taskID = payloadData.getString("task_id");
            String newsID = payloadData.getString("news_id");
            generateNotificationId();
            contentIntent = null;
            largeIcon = null;

            // The image is fetched synchronously before anything is posted; an IOException or
            // undecodable data leaves largeIcon null and the notification goes out without a large
            // icon.
            if (imageUrl.trim().length() > 0) {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        largeIcon = BitmapFactory.decodeStream(input);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            Uri sound;
            // Points at the raw notification sound through an android.resource URI; the default
            // notification sound is used only if building that URI throws.
            try {
                // Custom notification sound from the app's raw resources
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.notification_sound);

            } catch (Exception e) {
                sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            // Types are matched as strings, so "05" matches none of these branches and falls to
            // the numeric check at the end, where it parses to 5 and opens the main menu.
            if (notificationType.equalsIgnoreCase("1")) {
                String extUrl = payloadData.optString("ext_link", "");
                // With no ext_link the tap opens the main menu marked custom; otherwise it offers
                // a chooser for the link.
                if (extUrl.isEmpty()) {
                    Intent resultIntent = new Intent(this, MainMenuActivity.class);
                    resultIntent.putExtra("notifType", "custom");
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ONE_SHOT lets the pending intent be sent only once.
                    contentIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(extUrl));
                    Intent resultIntent = Intent.createChooser(i, "Open URL");
                    contentIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT);
                }
            } else if (notificationType.equalsIgnoreCase("2")) {
                // news detail

                Intent TrayIntent = new Intent(this, MainMenuActivity.class);
                Intent myIntent = new Intent(this, NewsDetailActivity.class);
                myIntent.putExtra("news_id", newsID);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The built stack places MainMenuActivity under NewsDetailActivity, so Back from
                // the detail screen returns to the main menu instead of leaving the app.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(MainMenuActivity.class);
                stackBuilder.addNextIntent(TrayIntent);
                stackBuilder.addNextIntent(myIntent);
                contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT);

            } else if (notificationType.equalsIgnoreCase("3")) {
                // task notification
                String showPopup = payloadData.getString("show_popup");
                // show_popup and task_details are required here too; task_details must be JSON
                // text that Jackson can map onto RESULT, or the exception drops the message.
                ObjectMapper objectMapper = new ObjectMapper();
                String jsonTaskObject = payloadData.get("task_details").toString();
                RESULT taskObject = objectMapper.readValue(jsonTaskObject, RESULT.class);
                if ("1".equalsIgnoreCase(showPopup) && taskObject != null) {
                    taskObject.setTaskId(taskID);
                    // When the main menu is on screen the task reaches it by local broadcast and
                    // no notification is posted.
                    if (IpacApplication.isMainMenuResumed()) {
                        Intent intent = new Intent("task_pop_up");
                        intent.putExtra("task", taskObject);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    } else {
                        Intent resultIntent = new Intent(this, MainMenuActivity.class);
                        resultIntent.putExtra("notifType", "task_pop_up");
                        resultIntent.putExtra("task_id", taskID);
                        resultIntent.putExtra("task", taskObject);
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        contentIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT);

                        // This branch posts its own custom-view notification and returns, so it
                        // creates the channel itself rather than reaching the shared code below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CharSequence name = getString(R.string.app_name);
                            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
                            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                            notificationChannel.setSound(sound, new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build());
                            notifManager.createNotificationChannel(notificationChannel);
                        }

                        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_pop_up_remote);
                        notificationView.setTextViewText(R.id.tv_title, taskObject.getTaskTitle());
                        notificationView.setTextViewText(R.id.tv_desc, taskObject.getTaskDescription());

                        // The layout is inflated only to read its root view id, which setInt then
                        // uses to color that root inside the RemoteViews.
                        View remoteView = LayoutInflater.from(MyFirebaseMessagingService.this).inflate(notificationView.getLayoutId(), null);
                        int remoteID = remoteView.getId();
                        notificationView.setInt(remoteID, "setBackgroundColor", getAccentColor());

                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "my_channel_01");
                        notificationBuilder.setSmallIcon(getSmallIcon());
                        notificationBuilder.setLargeIcon(largeIcon);
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                        notificationBuilder.setContentTitle(title);
                        notificationBuilder.setCustomContentView(notificationView);
                        notificationBuilder.setColor(getAccentColor());
                        notificationBuilder.setColorized(true);
                        notificationBuilder.setSound(sound);
                        notificationBuilder.setContentText(text);
                        notificationBuilder.setContentIntent(contentIntent);

                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                    // Ends both popup paths so the generic notification below is not posted as
                    // well.
                    return;

                } else {
                    // Without a popup, tapping opens TaskActivity for the task above the main
                    // menu.
                    Intent TrayIntent = new Intent(this, MainMenuActivity.class);
                    Intent myIntent = new Intent(this, TaskActivity.class);
                    myIntent.putExtra("task_id", taskID);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MainMenuActivity.class);
                    stackBuilder.addNextIntent(TrayIntent);
                    stackBuilder.addNextIntent(myIntent);
                    contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT);

                }
            } else if (notificationType.equalsIgnoreCase("10")) {
                //bday notification
                PrefsManager.getInstance().setLong(this, PrefsManager.bdayPopUpCountKey, 0L);
                // The birthday popup count is reset first in every case; in the foreground the
                // popup is requested by broadcast and nothing is posted, otherwise the
                // notification opens the main menu.
                if (isAppInForeground()) {
                    Intent intentArgs = new Intent("birthday_pop_up");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentArgs);
                    return;
                } else {
                    Intent intent = new Intent(this, MainMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
                }
            } else if (notificationType.equalsIgnoreCase("4")) {
                // update your profile
                Intent intent = new Intent(this, MainMenuActivity.class);
                intent.putExtra("notifType", "update_profile");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            } else if (notificationType.equalsIgnoreCase("5")) {
                // The bonus flag is stored before any display; in the foreground a broadcast is
                // sent and the notification is still posted, unlike types 10 and 13, which return.
                PrefsManager.getInstance().setString(this, PrefsManager.isBonusReceivedKey, "1");
                if (isAppInForeground()) {
                    //send broadcast
                    Intent intentArgs = new Intent("notification_broadcast");
                    intentArgs.putExtra("title", title);
                    intentArgs.putExtra("message", text);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentArgs);
                }
                //show notification
                Intent intent = new Intent(this, MainMenuActivity.class);
                intent.putExtra("notifType", "bonus_received");
                intent.putExtra("title", title);
                intent.putExtra("message", text);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            } else if (notificationType.equalsIgnoreCase("11")) {
                // Incoming live
                boolean youtubeVisible = PrefsManager.getInstance().getBoolean(this, PrefsManager.youtubeActivityVisibleKey);
                if (!PrefsManager.getInstance().getBoolean(MyFirebaseMessagingService.this, PrefsManager.notificationsEnabledKey, true)) {
                    return;
                }
                // No live alert is shown while youtubeActivityVisibleKey is set.
                if (youtubeVisible) {
                    return;
                }
                // Nothing is shown while the YouTube activity flag is set; otherwise the live
                // alert is left to IncomingLiveService, which receives this message's id.
                Intent incomingLiveService = new Intent(this, IncomingLiveService.class);
                incomingLiveService.setAction("ACTION_INCOMING_LIVE");
                incomingLiveService.putExtra("NOTIFICATION_ID", notificationId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O a service started this way must call startForeground soon
                    // after, or the system stops the app; this branch returns without posting a
                    // notification.
                    startForegroundService(incomingLiveService);
                } else {
                    startService(incomingLiveService);
                }
                return;
            } else if (notificationType.equalsIgnoreCase("12")) {
                // comment notification

                JSONObject body = new JSONObject(payloadData.get("body").toString());
                // body must be present and hold JSON text; only news_title inside it is optional
                // and defaults to empty.
                String newsTitle = body.optString("news_title", "");

                Intent TrayIntent = new Intent(this, MainMenuActivity.class);
                Intent myIntent = new Intent(this, NewsCommentActivity.class);
                myIntent.putExtra("news_id", newsID);
                myIntent.putExtra("news_title", newsTitle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(MainMenuActivity.class);
                stackBuilder.addNextIntent(TrayIntent);
                stackBuilder.addNextIntent(myIntent);
                contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT);

            } else if (notificationType.equalsIgnoreCase("13")) {
                // custom popup
                if (IpacApplication.isMainMenuResumed()) {
                    // With the main menu resumed, the popup content goes by broadcast and nothing
                    // is posted; otherwise the same fields ride on the tap intent.
                    Intent intent = new Intent("popup");
                    intent.putExtra("notifType", "13");
                    intent.putExtra("image", imageUrl);
                    intent.putExtra("message", text);
                    intent.putExtra("title", title);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    return;
                } else {
                    Intent resultIntent = new Intent(this, MainMenuActivity.class);
                    resultIntent.putExtra("notifType", "13");
                    resultIntent.putExtra("image", imageUrl);
                    resultIntent.putExtra("message", text);
                    resultIntent.putExtra("title", title);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contentIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT);


                }
            } else if (Integer.parseInt(notificationType) != 6) {
                // Any other numeric type opens the main menu; 6 sets no tap action, and a
                // non-numeric type makes parseInt throw so that no notification is posted.
                Intent resultIntent = new Intent(this, MainMenuActivity.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT);
            }

            // Shared posting path for every type that has not returned above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String NOTIFICATION_CHANNEL_ID = "my_channel_01";
                // The channel is created for each message, but once it exists the system keeps its
                // original sound and importance.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setSound(sound, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());


                notifManager.createNotificationChannel(notificationChannel);

                // On Android O and later the sound comes from the channel, so the builder sets
                // none.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "my_channel_01");
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(text);
                notificationBuilder.setSmallIcon(getSmallIcon());
                notificationBuilder.setLargeIcon(largeIcon);
                notificationBuilder.setColor(getAccentColor());
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentIntent(contentIntent);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(text);
                notificationBuilder.setStyle(style);

                Notification notification = notificationBuilder.build();
                notifManager.notify(notificationId, notification);


            } else {
                // Before Android O there are no channels, so the sound and a fixed color are set
                // on the builder directly.
                NotificationCompat.Builder b = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "my_channel_01");
                b.setSmallIcon(getSmallIcon());
                b.setLargeIcon(largeIcon);
                b.setAutoCancel(true);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(text);
                b.setStyle(style);
                b.setContentTitle(title);
                b.setColor(Color.rgb(109, 2, 92));
                b.setSound(sound);
                b.setContentText(text);
                b.setContentIntent(contentIntent);
                NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nm.notify(notificationId, b.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the theme red on API levels above Lollipop and 0 otherwise.
     */
    private int getAccentColor() {
        // Only above Lollipop
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getColor(this, R.color.theme_red);
        } else {
            return 0;
        }

    }

    /**
     * Returns the launcher icon on every version.
     */
    private int getSmallIcon() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

        }
        return R.mipmap.ic_launcher;
    }

    // Determines whether this app's process is in the foreground
    private boolean isAppInForeground() {
        // True only when a running process named after the package has foreground importance; a
        // missing ActivityManager counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        final String packageName = getApplication().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map is read, so any notification fields in the message are not used here.
        showNotification(remoteMessage.getData());
    }

    /**
     * Called when a new token is issued; stores it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only stores the token; nothing here sends it anywhere.
        PrefsManager.getInstance().setString(this, PrefsManager.deviceTokenKey, token);
    }

    private void generateNotificationId() {
        // The cast keeps the low 32 bits of the millisecond clock, so ids can be negative, and two
        // messages in the same millisecond share an id, the second replacing the first.
        notificationId = (int) System.currentTimeMillis();
    }

}
