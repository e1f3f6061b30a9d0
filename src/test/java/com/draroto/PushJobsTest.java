/*
 * Feeds Firebase data messages and a download-complete broadcast into the app the way the platform
 * would, then checks the notifications, popups, service starts and intents that result. deliver
 * sends the RECEIVE broadcast and waits for the messaging-service start it produces. It then runs
 * MyFirebaseMessagingService by hand until the service stops itself. latest and tap read back the
 * newest notification and the screen it opens. inBackground marks the process as cached so the app
 * takes its away-from-screen path, while the foreground test signs in first.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsCommentActivity;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.activities.TaskActivity;
import com.draroto.dialogs.BirthdayDialog;
import com.draroto.dialogs.TaskInfoDialog;
import com.draroto.fcm.MyFirebaseMessagingService;
import com.draroto.live.IncomingLiveService;
import com.draroto.models.tasksresponse.RESULT;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

/** Push notifications and downloads: the system's messages and broadcasts handed to the app as the host gives them. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    /**
     * The manager the app posts to; its shadow records each notification for latest and for the
     * count check.
     */
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Hands the app a data message as Play services delivers a high-priority one: the RECEIVE
     * broadcast, which the manifest's FirebaseInstanceIdReceiver passes on by starting the
     * messaging service; the system then runs that service. Title, message, task_id and news_id
     * always come.
     */
    private void deliver(String... keysAndValues) {
        // Earlier notifications are cancelled so that a message which posts nothing leaves latest
        // null instead of returning an older one.
        notifications.cancelAll();
        // Each message carries the same title, text, task_id 35 and news_id 1 unless a pair
        // overrides them, since a later putExtra replaces a key of the same name; a pair like
        // title, null sets the title to null.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "sender@fcm.googleapis.com")
                .putExtra("title", "Campaign news").putExtra("message", "Rally at 5 pm").putExtra("task_id", "35").putExtra("news_id", "1");
        // Pairs are read two at a time, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        app.sendBroadcast(message);
        Intent[] event = new Intent[1];
        // The receiver passes the broadcast on through Firebase's own threads, so service starts
        // are drained repeatedly until one with the MESSAGING_EVENT action appears.
        awaitFirebase(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if ("com.google.firebase.MESSAGING_EVENT".equals(i.getAction())) event[0] = i;
            }
            return event[0] != null;
        });
        // Robolectric does not run a started service by itself, so the captured intent is given to
        // a freshly built service with start id 1.
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class, event[0]).create().startCommand(0, 1);
        // The service stops itself once it has handled the message, and that is the signal that
        // its work is done before it is destroyed.
        awaitFirebase(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** Idles until the condition holds, for at most a minute: Firebase hands a message on through threads of its own. */
    private static void awaitFirebase(BooleanSupplier condition) {
        // Yields between checks so Firebase's threads get time, and fails with an AssertionError
        // after 60 000 ms.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            AppStart.idle();
            if (condition.getAsBoolean()) return;
            Thread.yield();
        }
        throw new AssertionError("Firebase did not hand the message on");
    }

    private Notification latest() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Null when nothing is showing, so the last case of the first test can assert that no
        // notification was posted.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The screen that tapping the latest notification opens (the last intent of its back stack). */
    private Intent tap() {
        Notification notification = latest();
        // Each tapped notification must use the my_channel_01 channel, or tap fails.
        assertEquals("my_channel_01", notification.getChannelId());
        // The content intent holds a back stack, and its last intent is the screen that shows on
        // top.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    /**
     * Finds the start of IncomingLiveService among all recorded service starts, or null when the
     * app never started it.
     */
    private Intent liveStart() {
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(IncomingLiveService.class.getName())) return started;
        }
        return null;
    }

    /**
     * Reports the app's own process as cached, so any check of its importance finds it away from
     * the foreground.
     */
    private static void inBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
    }

    @Test
    public void eachTypeNotifiesWithTheScreenItNames() throws Exception {
        inBackground();
        deliver("type", "1");
        assertEquals(MainMenuActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("custom", tap().getStringExtra("notifType"));
        assertEquals("Campaign news", latest().extras.getString(Notification.EXTRA_TITLE));
        // The channel's sound URI ends in a resource id, which is resolved here to the raw
        // notification_sound resource.
        String sound = notifications.getNotificationChannel("my_channel_01").getSound().getLastPathSegment();
        assertEquals("com.stalinani:raw/notification_sound", app.getResources().getResourceName(Integer.parseInt(sound)));
        // An external link makes the notification open a chooser for that URL instead of the menu.
        deliver("type", "1", "ext_link", "https://example.org/rally");
        assertEquals(Intent.ACTION_CHOOSER, tap().getAction());
        assertEquals("https://example.org/rally", ((Intent) tap().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        deliver("type", "2", "news_id", "4");
        assertEquals(NewsDetailActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("4", tap().getStringExtra("news_id"));
        // With show_popup 0, type 3 opens the task screen for the message's task_id 35.
        deliver("type", "3", "show_popup", "0", "task_details", "{\"task_title\":\"Send the rally poster\"}");
        assertEquals(TaskActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("35", tap().getStringExtra("task_id"));
        deliver("type", "4");
        assertEquals("update_profile", tap().getStringExtra("notifType"));
        deliver("type", "12", "news_id", "4", "body", "{\"news_title\":\"Rally in Chennai\"}");
        assertEquals(NewsCommentActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("Rally in Chennai", tap().getStringExtra("news_title"));
        deliver("type", "9");
        assertEquals(MainMenuActivity.class.getName(), tap().getComponent().getClassName());
        assertNull(tap().getStringExtra("notifType"));
        // Type 6 is posted with no content intent, and a message whose title is null posts nothing
        // at all.
        deliver("type", "6");
        assertNull(latest().contentIntent);
        deliver("type", "2", "news_id", "4", "title", null);
        assertNull(latest());
    }

    @Test
    public void popUpTypesNotifyWhileTheAppIsAwayAndLiveStartsItsService() {
        inBackground();
        deliver("type", "13", "image", "");
        assertEquals("13", tap().getStringExtra("notifType"));
        assertEquals("Rally at 5 pm", tap().getStringExtra("message"));
        deliver("type", "3", "show_popup", "1", "task_details", "{\"task_title\":\"Send the rally poster\"}");
        assertEquals("task_pop_up", tap().getStringExtra("notifType"));
        assertEquals("Send the rally poster", ((RESULT) tap().getSerializableExtra("task")).getTaskTitle());
        assertNotNull(latest().contentView);
        deliver("type", "5");
        assertEquals("bonus_received", tap().getStringExtra("notifType"));
        // Type 5 also stores 1 under the bonus-received preference.
        assertEquals("1", PrefsManager.getInstance().getStringOrNull(app, PrefsManager.isBonusReceivedKey));
        deliver("type", "10");
        assertEquals(MainMenuActivity.class.getName(), tap().getComponent().getClassName());
        deliver("type", "11");
        // Type 11 starts IncomingLiveService with ACTION_INCOMING_LIVE.
        assertEquals("ACTION_INCOMING_LIVE", liveStart().getAction());
    }

    @Test
    public void withTheMainMenuOnScreenPopUpsShowThereAndTheTaskNotificationOpensTheTask() {
        Activity menu = AppStart.signIn("9876543210", "secret123");
        deliver("type", "13", "image", "");
        AppStart.idle();
        assertNotNull(((MainMenuActivity) menu).getSupportFragmentManager().findFragmentByTag("PopUpFragment"));
        deliver("type", "3", "show_popup", "1", "task_details", "{\"task_title\":\"Send the rally poster\"}");
        AppStart.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskInfoDialog);
        deliver("type", "10");
        AppStart.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BirthdayDialog);
        deliver("type", "5", "title", "Bonus", "message", "50 points added");
        AppStart.idle();
        StringBuilder dialog = new StringBuilder();
        AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "", dialog);
        assertTrue(dialog.toString(), dialog.toString().contains("50 points added"));
        assertEquals("bonus_received", tap().getStringExtra("notifType"));

        // Even with empty task_details, the opened task screen shows the poster title, so the
        // screen does not take it from the message.
        deliver("type", "3", "show_popup", "0", "task_details", "{}");
        Activity task = AppStart.start(tap());
        AppStart.idle();
        StringBuilder screen = new StringBuilder();
        AppStart.dump(task.getWindow().getDecorView(), "", screen);
        assertTrue(screen.toString(), screen.toString().contains("Send the rally poster"));
        // The news screen opened from a type 2 notification shows the headline for news_id 2.
        deliver("type", "2", "news_id", "2");
        Activity news = AppStart.start(tap());
        AppStart.idle();
        screen.setLength(0);
        AppStart.dump(news.getWindow().getDecorView(), "", screen);
        assertTrue(screen.toString(), screen.toString().contains("Leader visits the flood relief camps"));
    }

    @Test
    public void switchedOffShowsNothingAndTheNewTokenGoesWithTheNextLogin() {
        // With notifications switched off in preferences, neither a plain message nor a live
        // message posts a notification or starts the live service.
        PrefsManager.getInstance().setBoolean(app, PrefsManager.notificationsEnabledKey, false);
        deliver("type", "1");
        deliver("type", "11");
        assertEquals(0, shadowOf(notifications).size());
        assertNull(liveStart());

        // A token given to the service before login is sent as device_token on the first recorded
        // request of the next login.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-42");
        AppStart.logIn("9876543210", "secret123");
        assertEquals("fcm-token-42", AppStart.server.requests.get(0).fields.get("device_token"));
    }

    /**
     * The confirmation can be an AppCompat or a framework AlertDialog; both have getButton but
     * share no type, so each is cast on its own branch.
     */
    private static void clickOk(Dialog dialog) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppStart.idle();
    }

    @Test
    public void downloadQueuesTheTaskFileAndItsCompleteBroadcastHandsTheFileToWhatsApp() {
        AppStart.logIn("9876543210", "secret123");
        Activity task = AppStart.start(new Intent(app, TaskActivity.class).putExtra("task_id", "35"));
        AppStart.idle();

        // Storage denied before: the helper asks again under 33312 and queues nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The action asks for confirmation first, and only the positive answer goes on to the
        // storage check.
        task.findViewById(R.id.tv_social_task_action).performClick();
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(33312, shadowOf(task).getLastRequestedPermission().requestCode);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        task.findViewById(R.id.tv_social_task_action).performClick();
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The request id is not handed to the test, so ids are scanned upward from 0 until the one
        // queued request is found.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) id++;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals("https://media.example/tasks/poster.jpg", shadowOf(request).getUri().toString());
        assertEquals("poster.jpg", shadowOf(request).getTitle().toString());

        // The system reports the finished download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppStart.idle();
        // The completion handler starts an activity aimed at the WhatsApp package.
        Intent whatsapp = shadowOf(task).getNextStartedActivity();
        assertNotNull(whatsapp);
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }
}
