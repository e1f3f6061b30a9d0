package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.WebFacebookFollow;
import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.HomeFragment;
import com.draroto.fragments.WalletFragment;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import apiserver.ApiServer;

/** J35-J43, J48-J53 and TaskActivity: the Tasks tab from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    private MainMenuActivity menu;
    private ContentFragment tasks;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // The system starts the manifest's content providers with the process; Robolectric does so on first use.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.stalinani.com.squareup.picasso").close();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    /** Signs in and opens the Tasks tab. */
    private void openTasks() {
        menu = (MainMenuActivity) AppStart.signIn("9876543210", "secret123");
        HomeFragment home = (HomeFragment) menu.getCurrentFragment();
        home.getView().findViewById(R.id.tv_task).performClick();
        AppStart.idle();
        tasks = (ContentFragment) home.getCurrentFragment();
        list = tasks.getView().findViewById(R.id.rv_tasks);
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The row of the task with this title, scrolling down (and so loading the next pages) until it shows. */
    private View row(String title) {
        for (int tries = 0; tries < 8; tries++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                layout();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && title.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_title_task_news)).getText())) {
                    return holder.itemView;
                }
            }
            list.scrollToPosition(0);
            layout();
            list.scrollBy(0, 100000);
            AppStart.idle();
        }
        throw new AssertionError("No task row " + title);
    }

    private void tap(String title) {
        row(title).findViewById(R.id.tv_social_task_action).performClick();
        AppStart.idle();
    }

    private String rowState(String title) {
        return ((TextView) row(title).findViewById(R.id.tv_social_task_action)).isEnabled() ? "open" : "done";
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private ApiServer.Req lastRequest(String method, String path) {
        for (int i = AppStart.server.requests.size() - 1; i >= 0; i--) {
            ApiServer.Req req = AppStart.server.requests.get(i);
            if (req.method.equals(method) && req.path.equals(path)) return req;
        }
        return null;
    }

    @Test
    public void listPagesThroughTheTasksWithTheDoneOverTotalHeaderAndHidesCompletedDefaultTasks() throws Exception {
        openTasks();
        TextView header = tasks.getView().findViewById(R.id.tv_task_count);
        assertEquals("(2/40)", header.getText().toString());
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Install Twitter", ((TextView) row("Install Twitter").findViewById(R.id.tv_title_task_news)).getText().toString());
        assertEquals("INSTALL", ((TextView) row("Install Twitter").findViewById(R.id.tv_social_task_action)).getText().toString());

        row("Share the launch post");
        assertEquals(39, list.getAdapter().getItemCount());
        assertEquals("done", rowState("Share the launch post"));
        assertEquals("open", rowState("Share the rally post"));
        assertEquals("-1", "" + lastRequest("GET", "task").fields.getOrDefault("status", "-1"));
        assertEquals("30", lastRequest("GET", "task").fields.get("count"));

        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tasks.getView().findViewById(R.id.srl))).onRefresh();
        AppStart.idle();
        assertEquals(9, list.getAdapter().getItemCount());
        assertFalse(lastRequest("GET", "task").fields.containsKey("count"));
    }

    @Test
    public void filtersMapPlatformAndStatusAndAnEmptyAnswerShowsTheEmptyView() {
        openTasks();
        tasks.setPlatformFilter("Online-Form");
        AppStart.idle();
        assertEquals("online", lastRequest("GET", "task").fields.get("platform"));
        assertEquals(1, list.getAdapter().getItemCount());
        tasks.setStatusFilter("completed");
        AppStart.idle();
        assertEquals("1", lastRequest("GET", "task").fields.get("status"));
        assertEquals(View.VISIBLE, tasks.getView().findViewById(R.id.tv_no_record_found).getVisibility());
        tasks.setPlatformFilter("Offline-Tasks");
        AppStart.idle();
        tasks.setStatusFilter("in review");
        AppStart.idle();
        assertEquals("offline", lastRequest("GET", "task").fields.get("platform"));
        assertEquals("3", lastRequest("GET", "task").fields.get("status"));
        tasks.setPlatformFilter("WhatsApp");
        AppStart.idle();
        assertEquals("whatsapp", lastRequest("GET", "task").fields.get("platform"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tasks.getView().findViewById(R.id.tv_no_record_found).getVisibility());
    }

    @Test
    public void completingATaskPaysTheWalletAndALevelReachedOpensTheWalletFromTheCongratulations() {
        install("com.twitter.android");
        openTasks();
        tap("Install Twitter");
        assertEquals("1", lastRequest("POST", "task").fields.get("task_id"));
        Dialog congratulations = ShadowDialog.getLatestDialog();
        assertTrue(congratulations.isShowing());
        assertEquals("Congratulations! You have reached the Silver level", ((TextView) congratulations.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals(8, list.getAdapter().getItemCount());

        congratulations.findViewById(R.id.btn_view).performClick();
        AppStart.idle();
        assertTrue(menu.getCurrentFragment() instanceof WalletFragment);
    }

    @Test
    public void aFacebookTaskWithoutALinkedAccountSignsInLinksTheAccountAndGoesOn() {
        System.setProperty("facebook.userId", "10001");
        System.setProperty("facebook.name", "Kavya R");
        openTasks();
        tap("Follow our Facebook page");
        ApiServer.Req link = lastRequest("PUT", "update_profile");
        assertEquals("10001", link.fields.get("facebookId"));
        assertEquals("Kavya R", link.fields.get("fbUsername"));
        assertEquals("10001", PrefsManager.getInstance().getStringOrNull(menu, "facebook_id"));
        Intent follow = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(WebFacebookFollow.class.getName(), follow.getComponent().getClassName());
        assertEquals("https://www.facebook.com/CampaignPage", follow.getStringExtra("URL_EXTRA"));
        assertEquals("555001", follow.getStringExtra("ID_EXTRA"));
        System.clearProperty("facebook.userId");
        System.clearProperty("facebook.name");
    }
}
