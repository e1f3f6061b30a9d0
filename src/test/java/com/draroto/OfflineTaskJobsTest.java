package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.MapLocationActivity;
import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.HomeFragment;
import com.draroto.helpers.Md5Hasher;
import com.stalinani.R;
import com.valdebex.codescanner.CodeScanner;

import apiserver.ApiServer;

/** J44-J47: the offline task kinds from the Tasks tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTaskJobsTest {
    private MainMenuActivity menu;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.stalinani.com.squareup.picasso").close();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private void openTasks() {
        menu = (MainMenuActivity) AppStart.signIn("9876543210", "secret123");
        HomeFragment home = (HomeFragment) menu.getCurrentFragment();
        home.getView().findViewById(R.id.tv_task).performClick();
        AppStart.idle();
        list = ((ContentFragment) home.getCurrentFragment()).getView().findViewById(R.id.rv_tasks);
    }

    /** Taps the action of the task row with this title, scrolling (and so paging) until it shows; returns the screen it starts. */
    private Intent tap(String title) {
        for (int tries = 0; tries < 8; tries++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && title.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_title_task_news)).getText())) {
                    holder.itemView.findViewById(R.id.tv_social_task_action).performClick();
                    AppStart.idle();
                    return shadowOf(menu).getNextStartedActivity();
                }
            }
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollBy(0, 100000);
            AppStart.idle();
        }
        throw new AssertionError("No task row " + title);
    }

    /** Hands the screen's result back to the main menu, as the system does when it finishes. */
    private void returnResult(Intent started, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(menu).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppStart.idle();
    }

    private ApiServer.Req lastRequest(String method, String path) {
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
        shadowOf(locationManager).simulateLocation(at(13.2000, 80.2707));
        openTasks();
        Intent started = tap("Check in at the rally");
        assertEquals(MapLocationActivity.class.getName(), started.getComponent().getClassName());
        Activity map = AppStart.start(started);
        AppStart.idle();

        map.findViewById(R.id.tv_btn_check_in).performClick();
        assertEquals(map.getString(R.string.action_not_allowed), ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isFinishing());

        shadowOf(locationManager).simulateLocation(at(13.0840, 80.2712));
        AppStart.idle();
        map.findViewById(R.id.tv_btn_check_in).performClick();
        returnResult(started, map);
        assertEquals(menu.getString(R.string.task_completed_success), ShadowToast.getTextOfLatestToast());
        assertEquals("72", lastRequest("POST", "task").fields.get("task_id"));
    }

    @Test
    public void qrCodeTaskAcceptsOnlyTheHashOfTheTaskCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openTasks();
        Intent started = tap("Scan the booth QR code");
        assertEquals(CodeScanner.class.getName(), started.getComponent().getClassName());
        CodeScanner scanner = (CodeScanner) AppStart.start(started);
        scanner.findViewById(R.id.bt_flash).performClick();
        scanner.handleResult(new Result("BOOTH-73", null, null, BarcodeFormat.QR_CODE));
        returnResult(started, scanner);
        assertEquals(menu.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastRequest("POST", "task"));

        started = tap("Scan the booth QR code");
        scanner = (CodeScanner) AppStart.start(started);
        scanner.handleResult(new Result(Md5Hasher.getInstance().hash("BOOTH-73").toUpperCase(), null, null, BarcodeFormat.QR_CODE));
        returnResult(started, scanner);
        assertEquals(menu.getString(R.string.task_completed_success), ShadowToast.getTextOfLatestToast());
        assertEquals("73", lastRequest("POST", "task").fields.get("task_id"));
    }
}
