/*
 * Drives each offline task kind on the main menu's Tasks tab. Each test signs in, opens the task
 * list, taps a row's action and then works the screen that opens: the map check-in, the code
 * scanner, the task detail or the upload sheet inside the home fragment. It then checks the toast,
 * the row's done mark and the POST to "task" that the server recorded. startServer and stopServer
 * give each test a fresh server, so lastRequest sees only that test's calls. openTasks sets menu
 * and list, which row and tap read, so it must run first.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.transfer.model.TransferRecord;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.MapLocationActivity;
import com.draroto.activities.TaskDetailActivity;
import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.HomeFragment;
import com.draroto.helpers.Md5Hasher;
import com.stalinani.R;
import com.valdebex.codescanner.CodeScanner;

import apiserver.ApiServer;
import apiserver.TaskRoutes;

/** The offline task kinds from the Tasks tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTaskJobsTest {
    private MainMenuActivity menu;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // Acquires a client for the picasso provider authority and closes it at once. Only
        // reaching that provider matters here, not the client.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.stalinani.com.squareup.picasso").close();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private void openTasks() {
        // signIn returns the activity shown after login; the cast holds only because a valid login
        // lands on MainMenuActivity.
        menu = (MainMenuActivity) AppStart.signIn("9876543210", "secret123");
        HomeFragment home = (HomeFragment) menu.getCurrentFragment();
        // Clicking tv_task makes the home fragment's current fragment a ContentFragment. Idling
        // first lets its list load before rv_tasks is read.
        home.getView().findViewById(R.id.tv_task).performClick();
        AppStart.idle();
        list = ((ContentFragment) home.getCurrentFragment()).getView().findViewById(R.id.rv_tasks);
    }

    /** The task row with this title, scrolling (and so paging) until it shows. */
    private View row(String title) {
        // Makes up to 8 rounds. Each round walks every loaded position, scrolling to it and laying
        // the list out so its holder exists, and compares the holder's title. On a miss the list
        // is scrolled to the end, which can load the next page before the next round. For example,
        // with a first page of 10 rows and the title on page two, round one misses, the scroll
        // loads more rows, and round two finds it. After 8 misses the helper fails.
        for (int tries = 0; tries < 8; tries++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // Laying the list out in a fixed 480 by 800 box binds holders for the positions on
                // screen. Without this, findViewHolderForAdapterPosition finds no holder.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && title.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_title_task_news)).getText())) {
                    return holder.itemView;
                }
            }
            // Returns to the top first so the large scrollBy travels the whole list down to its
            // last row.
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollBy(0, 100000);
            AppStart.idle();
        }
        throw new AssertionError("No task row " + title);
    }

    /** Taps the action of the task row with this title; returns the screen it starts. */
    private Intent tap(String title) {
        row(title).findViewById(R.id.tv_social_task_action).performClick();
        AppStart.idle();
        // Returns null when the action starts no screen. Photo upload tasks open their sheet in
        // the home fragment instead, and the photo test relies on that null.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Taps the first slot's upload label of the sheet's list and chooses the option at this index of the picker dialog. */
    private static void addFrom(RecyclerView slots, int option) {
        // An AT_MOST height lets the slot list size itself to its rows, and the layout binds slot
        // 0 so its upload label can be clicked. The tests pass option 1, which is followed by a
        // pick from the gallery.
        slots.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        slots.layout(0, 0, 480, 800);
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_upload).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    /** Idles until the slot's upload to the stand-in S3 is done and returns its label, the object's URL. */
    private static String uploaded(List<TransferRecord> slots) {
        AppStart.idle();
        // The label is the assertion message, so a failure shows what the slot holds instead of
        // the expected URL under the s3.endpoint property.
        assertTrue(slots.get(0).getLabel(), slots.get(0).getLabel().startsWith(System.getProperty("s3.endpoint")));
        return slots.get(0).getLabel();
    }

    /** Hands the screen's result back to the main menu, as the system does when it finishes. */
    private void returnResult(Intent started, Activity screen) {
        // The screen must already be finishing before its result code and data are final. They are
        // then delivered to the menu as it would receive them on return.
        assertTrue(screen.isFinishing());
        shadowOf(menu).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppStart.idle();
    }

    private ApiServer.Req lastRequest(String method, String path) {
        // Scans from the newest request backward so the latest match wins. It returns null when
        // nothing matched, which tests use to prove nothing was sent.
        for (int i = AppStart.server.requests.size() - 1; i >= 0; i--) {
            ApiServer.Req req = AppStart.server.requests.get(i);
            if (req.method.equals(method) && req.path.equals(path)) return req;
        }
        return null;
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void eventCheckInIsAllowedOnlyWithinTheTasksRadius() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The first fix is about 0.116 degrees of latitude (roughly 13 km) north of the later fix
        // at 13.0840, 80.2712. The check-in must refuse it and accept the later one.
        shadowOf(locationManager).simulateLocation(at(13.2000, 80.2707));
        openTasks();
        Intent started = tap("Check in at the rally");
        assertEquals(MapLocationActivity.class.getName(), started.getComponent().getClassName());
        Activity map = AppStart.start(started);
        AppStart.idle();

        map.findViewById(R.id.tv_btn_check_in).performClick();
        assertEquals(map.getString(R.string.action_not_allowed), ShadowToast.getTextOfLatestToast());
        // A refused check-in leaves the map screen open, so it can be tried again.
        assertTrue(!map.isFinishing());

        // Idling after the new fix lets the map screen take that location before the second tap.
        shadowOf(locationManager).simulateLocation(at(13.0840, 80.2712));
        AppStart.idle();
        map.findViewById(R.id.tv_btn_check_in).performClick();
        returnResult(started, map);
        assertEquals(menu.getString(R.string.task_completed_success), ShadowToast.getTextOfLatestToast());
        // The submission carries 72, the id the server gives the check-in task.
        assertEquals("72", lastRequest("POST", "task").fields.get("task_id"));
    }

    @Test
    public void qrCodeTaskAcceptsOnlyTheHashOfTheTaskCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openTasks();
        Intent started = tap("Scan the booth QR code");
        assertEquals(CodeScanner.class.getName(), started.getComponent().getClassName());
        CodeScanner scanner = (CodeScanner) AppStart.start(started);
        // Toggles the flash before the scan to show the scan still completes afterwards.
        scanner.findViewById(R.id.bt_flash).performClick();
        // The raw text "BOOTH-73" is scanned. The scanner still finishes and returns it, but the
        // menu rejects it and posts nothing.
        scanner.handleResult(new Result("BOOTH-73", null, null, BarcodeFormat.QR_CODE));
        returnResult(started, scanner);
        assertEquals(menu.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastRequest("POST", "task"));

        started = tap("Scan the booth QR code");
        scanner = (CodeScanner) AppStart.start(started);
        // The uppercased Md5Hasher hash of the same text is accepted, so the menu compares the
        // scan against that form of the task's code.
        scanner.handleResult(new Result(Md5Hasher.getInstance().hash("BOOTH-73").toUpperCase(), null, null, BarcodeFormat.QR_CODE));
        returnResult(started, scanner);
        assertEquals(menu.getString(R.string.task_completed_success), ShadowToast.getTextOfLatestToast());
        assertEquals("73", lastRequest("POST", "task").fields.get("task_id"));
    }

    @Test
    public void downloadMediaTaskSharesAndDownloadsItsMediaAndSendsPhotosForReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openTasks();
        Intent started = tap("Print and put up posters");
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        TaskDetailActivity detail = (TaskDetailActivity) AppStart.start(started);
        // One second of idling lets the expiry countdown tick once, so tv_expire_time has text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) detail.findViewById(R.id.tv_expire_time)).getText().length() > 0);
        detail.findViewById(R.id.tv_instruction).performClick();
        assertEquals("Print it on A3 paper and put it up near a bus stop", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        detail.findViewById(R.id.tv_share).performClick();
        // The share tap starts a chooser; the intent inside its EXTRA_INTENT carries the text.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(detail.getString(R.string.download_file) + " https://media.example/tasks/street_poster.jpg", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.tv_social_task_action).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // No download id is assumed. The loop counts up from 0 to the first id holding a request,
        // the only one since the count was 1.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) id++;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals("https://media.example/tasks/street_poster.jpg", shadowOf(request).getUri().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The system reports the finished download to the receiver that the manifest declares, in a new instance
        // of it as it does for each broadcast (Robolectric makes its one instance as the app starts); the downloading dialog goes.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Looks up the manifest's receiver for the completion broadcast in this package, expecting
        // exactly one.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(complete, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, complete);
        AppStart.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The FAB opens the submit sheet. Applying with no photo must post nothing.
        detail.findViewById(R.id.iv_fab).performClick();
        detail.findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        assertEquals(null, lastRequest("POST", "task"));
        // Option 1 followed by pickPicture supplies the photo; uploaded waits for the URL.
        addFrom(detail.findViewById(R.id.rv_upload_images), 1);
        AppStart.pickPicture(detail);
        String url = uploaded(detail.mediaItems);
        detail.findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        ApiServer.Req submit = lastRequest("POST", "task");
        assertEquals("71", submit.fields.get("task_id"));
        assertEquals(url, submit.fields.get("media"));
        // No location was taken on this screen, so the "lattitude" field is sent empty.
        assertEquals("", submit.fields.get("lattitude"));

        // Going back finishes the detail screen with a result. The menu then shows the
        // verification toast and marks the row done, and the server holds status "2" for "101" and
        // "71".
        detail.onBackPressed();
        returnResult(started, detail);
        assertEquals(menu.getString(R.string.like_status_will_be_verified_updated), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row("Print and put up posters").findViewById(R.id.iv_task_done).getVisibility());
        assertEquals("2", TaskRoutes.completionStatus("101", "71"));
    }

    @Test
    public void photoUploadTaskSendsTheUploadedPhotoWithTheRemarks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openTasks();
        // No screen starts for this task; its upload sheet opens inside the home fragment.
        assertEquals(null, tap("Photo of your door-to-door visit"));
        HomeFragment home = (HomeFragment) menu.getCurrentFragment();
        addFrom(home.getView().findViewById(R.id.rv_upload_images), 1);
        AppStart.pickPicture(menu);
        // The uploaded URL is read from the home fragment's own mediaItems, not from an activity.
        String url = uploaded(home.mediaItems);
        ((EditText) home.getView().findViewById(R.id.edtRemarks)).setText("Visited 12 homes on Gandhi Street");
        home.getView().findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        ApiServer.Req submit = lastRequest("POST", "task");
        assertEquals("74", submit.fields.get("task_id"));
        assertEquals(url, submit.fields.get("media"));
        assertEquals("Visited 12 homes on Gandhi Street", submit.fields.get("remarks"));
        assertEquals("2", TaskRoutes.completionStatus("101", "74"));
        assertEquals(View.VISIBLE, row("Photo of your door-to-door visit").findViewById(R.id.iv_task_done).getVisibility());
    }

    @Test
    public void uploadTasksAskForTheirFileAndForRemarks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openTasks();
        HomeFragment home = (HomeFragment) menu.getCurrentFragment();
        // Applying on the photo task before adding a file gives the image validation message.
        tap("Photo of your door-to-door visit");
        home.getView().findViewById(R.id.tv_apply).performClick();
        assertEquals(menu.getString(R.string.validation_add_task_image), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The video task has its own message for a missing file.
        tap("Video of the street meeting");
        home.getView().findViewById(R.id.tv_apply).performClick();
        assertEquals(menu.getString(R.string.validation_add_task_video), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The gallery answers the video pick with a recorded clip.
        addFrom(home.getView().findViewById(R.id.rv_upload_images), 1);
        Intent pick = shadowOf(menu).getNextStartedActivity();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Inserts a video row and reads its DATA path. The test then writes 4096 zero bytes at
        // that path, so the picked clip exists as a file to upload.
        Uri clip = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (Cursor row = app.getContentResolver().query(clip, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File video = new File(row.getString(0));
            video.getParentFile().mkdirs();
            Files.write(video.toPath(), new byte[4096]);
        }
        // Returns the clip's URI as the gallery's answer to the pick intent.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(clip));
        uploaded(home.mediaItems);
        home.getView().findViewById(R.id.tv_apply).performClick();
        // With the clip uploaded but no remarks, applying gives the remarks message and still
        // posts nothing.
        assertEquals(menu.getString(R.string.validation_task_remarks), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, lastRequest("POST", "task"));
    }
}
