/*
 * Robolectric tests that drive the signed-in main menu against an API server started and stopped
 * around each test, covering drawer navigation, the intro video and permission flow, the daily
 * reward and birthday dialogs, the missing-area prompt, the language switch, the notification
 * inbox and session logs. Each test signs in through AppStart. It then plays system events, such
 * as permission answers, broadcasts and process lifecycle moves, by calling the app directly and
 * idling the main looper so posted work and server replies land before the assertions. The
 * requests helper filters the server's recorded calls, so tests can count them and read their
 * fields and language header. Order matters: preferences are set before the activity is created,
 * and the start-up dialogs come only after the permission answer.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.EditProfileActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.activities.NotificationListActivity;
import com.draroto.activities.TaskActivity;
import com.draroto.dialogs.BirthdayDialog;
import com.draroto.dialogs.RewardsDialog;
import com.draroto.dialogs.VideoDialog;
import com.draroto.fragments.ArchivesFragment;
import com.draroto.fragments.BookmarksFragment;
import com.draroto.fragments.ContactUsFragment;
import com.draroto.fragments.HomeFragment;
import com.draroto.fragments.JoinWebViewFragment;
import com.draroto.fragments.NewsGalleryFragment;
import com.draroto.fragments.ProfileFragment;
import com.draroto.fragments.ReferralFragment;
import com.draroto.fragments.WalletFragment;
import com.draroto.fragments.WebViewFragment;
import com.draroto.fragments.WishFriendFragment;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import apiserver.ApiServer;

/** The main menu shell from sign-in: drawer, start-up dialogs, language, inbox, session logs. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * The server is started before every test and stopped after it, so recorded requests and
     * counts such as the two daily-reward calls belong to one test only.
     */
    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    /** Signs in with the intro video already seen, so the screen starts with the permission request. */
    private MainMenuActivity signIn(String number, String password) {
        // The flag must be set before AppStart.signIn creates the menu; without it the video
        // dialog opens first and the permission request waits until it is closed, as the
        // intro-video test shows.
        PrefsManager.getInstance().setBoolean(RuntimeEnvironment.getApplication(), PrefsManager.introVideoShownKey, true);
        // The cast holds only when sign-in lands on the main menu; any other resulting screen
        // throws ClassCastException here.
        return (MainMenuActivity) AppStart.signIn(number, password);
    }

    /** Plays the system's permission dialog: the user answers request 14001. */
    private void answerPermissions(MainMenuActivity menu, int result) {
        // The code and permission names are copied from the last request the activity actually
        // made, so the answer always matches what was asked; if no request was made yet,
        // Robolectric's getLastRequestedPermission returns null and this constructor fails.
        ShadowActivityPermission request = new ShadowActivityPermission(menu);
        // Every requested permission gets the same result, so a request for two permissions
        // answered with PERMISSION_GRANTED passes {0, 0}.
        menu.onRequestPermissionsResult(request.code, request.permissions, request.results(result));
        // Idling lets the work the answer starts, such as the daily reward and profile calls,
        // finish and show its dialogs before the caller asserts.
        AppStart.idle();
    }

    /**
     * A snapshot of one permission request read from Robolectric's shadow, plus a results array
     * sized to match it.
     */
    private static class ShadowActivityPermission {
        final int code;
        final String[] permissions;

        ShadowActivityPermission(Activity activity) {
            code = shadowOf(activity).getLastRequestedPermission().requestCode;
            permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        }

        int[] results(int result) {
            // The length follows the permission names, because onRequestPermissionsResult expects
            // one result per requested permission.
            int[] results = new int[permissions.length];
            java.util.Arrays.fill(results, result);
            return results;
        }
    }

    private List<ApiServer.Req> requests(String method, String path) {
        List<ApiServer.Req> found = new ArrayList<>();
        // The matches are copied into a new list while holding the server object's monitor, so
        // later requests never change what the caller already holds.
        synchronized (AppStart.server) {
            // Method and path must both match exactly, for example "GET" and "task/dailyreward",
            // with the path written without a leading slash.
            for (ApiServer.Req r : AppStart.server.requests) if (r.method.equals(method) && r.path.equals(path)) found.add(r);
        }
        return found;
    }

    private View toolbarIcon(Activity activity, int id) {
        // The lookup is scoped to the toolbar, so an id that is also used elsewhere in the layout
        // resolves to the toolbar's own view.
        return activity.findViewById(R.id.toolbar).findViewById(id);
    }

    private int iconRes(View icon) {
        // The icon is compared by the drawable resource it was created from, which Robolectric
        // records, rather than by pixels.
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    private void clickDrawerItem(MainMenuActivity menu, int position) {
        RecyclerView list = menu.findViewById(R.id.list);
        // The adapter position is scrolled into view first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling after the click lets the fragment transaction and the drawer close run before the
        // caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerItemsOpenTheirScreensWithTitleAndRightIconAndBackReturnsHome() {
        MainMenuActivity menu = signIn("9876543210", "secret123");
        String[] titles = menu.getResources().getStringArray(R.array.drawer_menu_options);
        TextView title = menu.findViewById(R.id.tv_action_title);
        View left = toolbarIcon(menu, R.id.iv_left_icon);
        View right = toolbarIcon(menu, R.id.iv_right_icon);
        assertEquals(R.drawable.ic_drawer_menu, iconRes(left));
        assertEquals(titles[0], title.getText().toString());
        assertTrue(menu.getCurrentFragment() instanceof HomeFragment);
        // GET twitter gave the keys, so the Twitter sign-in helper is ready.
        assertNotNull(menu.twitterLoginHelper);

        // The drawer library wraps the activity's layout, so the SlidingRootNav is the first child
        // of the content frame.
        SlidingRootNav drawer = (SlidingRootNav) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        left.performClick();
        assertTrue(drawer.isMenuOpened());

        // Each row holds the drawer position, the expected fragment class and the expected right
        // toolbar icon, where 0 means the icon must not be visible. Position 3 comes last and
        // expects HomeFragment, so the loop ends back on Home; its title is not checked.
        Object[][] items = {
                {1, ProfileFragment.class, R.drawable.rotated_bell_notification_icon},
                {2, JoinWebViewFragment.class, 0},
                {4, NewsGalleryFragment.class, R.drawable.rotated_bell_notification_icon},
                {5, WalletFragment.class, 0},
                {6, WishFriendFragment.class, 0},
                {7, BookmarksFragment.class, R.drawable.rotated_bell_notification_icon},
                {8, ArchivesFragment.class, R.drawable.rotated_bell_notification_icon},
                {9, ReferralFragment.class, 0},
                {10, ContactUsFragment.class, 0},
                {11, WebViewFragment.class, 0},
                {12, WebViewFragment.class, 0},
                {3, HomeFragment.class, R.drawable.ic_help_outline},
        };
        for (Object[] item : items) {
            int position = (int) item[0];
            // The drawer is opened before every click because choosing an item closes it, which
            // the loop asserts.
            left.performClick();
            clickDrawerItem(menu, position);
            Fragment screen = menu.getCurrentFragment();
            assertEquals("item " + position, item[1], screen.getClass());
            assertTrue("item " + position, screen.isAdded() && !menu.isFinishing());
            assertFalse(drawer.isMenuOpened());
            if ((int) item[2] == 0) {
                assertNotEquals("item " + position, View.VISIBLE, right.getVisibility());
            } else {
                assertEquals("item " + position, View.VISIBLE, right.getVisibility());
                assertEquals("item " + position, (int) item[2], iconRes(right));
            }
            // Positions 11 and 12 open the same WebViewFragment class and differ only in the url
            // each one loads.
            if (position == 11 || position == 12) {
                assertEquals(position == 11 ? "https://portal.example/faq" : "https://portal.example/privacy", ((WebViewFragment) screen).url);
            }
            // Title index equals drawer position, so position 5 expects titles[5] in the toolbar.
            if (position != 3) assertEquals(titles[position], title.getText().toString());
        }
        // Back from a screen other than Home returns to Home.
        clickDrawerItem(menu, 10);
        // Idling after the back press lets the fragment change settle before the title is read.
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentFragment() instanceof HomeFragment);
        assertEquals(titles[0], title.getText().toString());
        left.performClick();
        // Position 14 only shows a confirmation dialog; the current screen stays Home until the
        // dialog is answered.
        clickDrawerItem(menu, 14);
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        assertTrue(menu.getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void introVideoShowsOnceThenPermissionsAreAskedAndPermanentDenialLeadsToSettings() {
        // AppStart.logIn is used here instead of signIn, so the intro-video flag is not preset and
        // the video dialog appears.
        MainMenuActivity menu = (MainMenuActivity) AppStart.follow(AppStart.logIn("9876543210", "secret123"));
        VideoDialog video = (VideoDialog) menu.getSupportFragmentManager().findFragmentByTag("IntroVideoPopup");
        assertNotNull(video);
        // The flag is already stored while the video is still open, so it shows only once even if
        // the app is closed before the video ends.
        assertTrue(PrefsManager.getInstance().getBoolean(menu, PrefsManager.introVideoShownKey));
        // No permission request is made while the video dialog is open.
        assertNull(shadowOf(menu).getLastRequestedPermission());

        // Closing the video is what starts permission request 14001.
        video.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14001, shadowOf(menu).getLastRequestedPermission().requestCode);
        // Only the second requested name is checked: storage write access.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[1]);

        // Storage denied for good: the alert sends the user to the app's settings page.
        menu.onRequestPermissionsResult(33312, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // A permanent storage denial reported with code 33312 raises an alert explaining that the
        // permissions are required.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.required_permissions), shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(menu).getNextStartedActivity();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", menu.getPackageName(), null), settings.getData());

        // On a relaunch the stored flag skips the video, so request 14001 comes straight away.
        MainMenuActivity again = (MainMenuActivity) AppStart.launch();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("IntroVideoPopup"));
        assertEquals(14001, shadowOf(again).getLastRequestedPermission().requestCode);
    }

    @Test
    public void dailyRewardShowsTheServersDayOnceADay() {
        MainMenuActivity menu = signIn("9876543210", "secret123");
        // Granting the permissions is what triggers the daily reward request.
        answerPermissions(menu, PackageManager.PERMISSION_GRANTED);
        // User 101 collected day 1 yesterday: today is day 2.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardsDialog);
        // The dialog's background resource shows the day number the server returned, here day_2.
        assertEquals(R.drawable.day_2, shadowOf(reward.findViewById(R.id.rr_rewards).getBackground()).getCreatedFromResId());
        // Collecting dismisses the dialog.
        reward.findViewById(R.id.tv_collect).performClick();
        assertFalse(reward.isShowing());

        // The same day again: the server says so (CODE 202) and no dialog comes.
        answerPermissions(menu, PackageManager.PERMISSION_GRANTED);
        // Two calls mean the reward is asked for on every permission answer, while the dialog
        // appears only when the server offers a reward.
        assertEquals(2, requests("GET", "task/dailyreward").size());
        // The latest dialog is still the same object, which proves no second dialog was created.
        assertTrue(ShadowDialog.getLatestDialog() == reward);
    }

    @Test
    public void birthdayCardShowsAtStartAndOnTheBroadcastAndDownloadsAndShares() {
        // The counter is reset to 0 before sign-in so the card is due at start; showing it raises
        // the counter to 1.
        PrefsManager.getInstance().setLong(RuntimeEnvironment.getApplication(), PrefsManager.bdayPopUpCountKey, 0L);
        MainMenuActivity menu = signIn("9876543210", "secret123");
        answerPermissions(menu, PackageManager.PERMISSION_GRANTED);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof BirthdayDialog);
        assertEquals(1L, PrefsManager.getInstance().getLong(menu, PrefsManager.bdayPopUpCountKey, -1L));
        assertEquals("Kavya Raman", ((TextView) card.findViewById(R.id.name)).getText().toString());
        // The daily reward is not requested while the card is open; it waits until the card is
        // closed.
        assertTrue(requests("GET", "task/dailyreward").isEmpty());

        card.findViewById(R.id.iv_download).performClick();
        // Downloading writes a PNG under the public Pictures directory, and a length above 0 means
        // a non-empty file was written.
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sample_app/Birthday_Popup.png");
        assertTrue(png.length() > 0);
        assertEquals("Downloaded successfully", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.iv_share).performClick();
        // Sharing starts a chooser that wraps a send intent whose stream is a content URI from the
        // app's FileProvider authority.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.stalinani.provider", image.getAuthority());

        // Closing the card goes on to the daily reward.
        card.findViewById(R.id.iv_close).performClick();
        AppStart.idle();
        assertEquals(1, requests("GET", "task/dailyreward").size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardsDialog);

        // The local "birthday_pop_up" broadcast reopens the card at any time and raises the
        // counter again.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(menu).sendBroadcast(new Intent("birthday_pop_up"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BirthdayDialog);
        assertTrue(PrefsManager.getInstance().getLong(menu, PrefsManager.bdayPopUpCountKey, -1L) > 1L);
    }

    @Test
    public void profileWithoutAreaAsksForItAndTheNotificationFlagDrivesTheBell() {
        // This user's profile has no area and no earlier reward.
        MainMenuActivity menu = signIn("9000000103", "newarea7");
        answerPermissions(menu, PackageManager.PERMISSION_GRANTED);
        // A first reward for a user without one before: day 1.
        // The reward (706) and the profile (501) answers come in either order, each with its own dialog.
        Dialog reward = null;
        AlertDialog area = null;
        // Because the replies can arrive in either order, the shown dialogs are searched by type
        // rather than trusting the latest one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RewardsDialog) reward = d;
            if (d instanceof AlertDialog) area = (AlertDialog) d;
        }
        assertEquals(R.drawable.day_1, shadowOf(reward.findViewById(R.id.rr_rewards).getBackground()).getCreatedFromResId());
        assertEquals(menu.getString(R.string.update_area), shadowOf(area).getMessage().toString());
        // With the notification flag false, the bell has no blinking animation.
        assertFalse(PrefsManager.getInstance().getBoolean(menu, "have_notification"));
        assertNull(toolbarIcon(menu, R.id.iv_right_icon).getAnimation());
        area.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(menu).getNextStartedActivityForResult();
        while (edit.intent.getComponent() == null) edit = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(EditProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The edit screen is started for a result under request code 1301.
        assertEquals(1301, edit.requestCode);
    }

    @Test
    public void languageSpinnerRecreatesTheScreenInTamilAndBackInEnglishAndTheLangHeaderFollows() {
        signIn("9876543210", "secret123");
        // A second MainMenuActivity is built through a controller so recreation can be observed;
        // after recreate, controller.get() returns the new instance.
        ActivityController<MainMenuActivity> controller = org.robolectric.Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity menu = controller.get();
        com.draroto.custom.BetterSpinner spinner = menu.findViewById(R.id.inc_menu_user_profile).findViewById(R.id.acLanguage);
        assertEquals(menu.getString(R.string.label_english), spinner.getText().toString());
        String englishTitle = ((TextView) menu.findViewById(R.id.tv_action_title)).getText().toString();
        // Spinner position 1 is Tamil and position 0 is English, matching the clicks in this test.
        spinner.getOnItemClickListener().onItemClick(null, spinner, 1, 1);
        AppStart.idle();
        assertEquals("ta", PrefsManager.getLanguage(menu));
        MainMenuActivity tamil = controller.get();
        assertNotEquals(menu, tamil);
        String tamilTitle = ((TextView) tamil.findViewById(R.id.tv_action_title)).getText().toString();
        assertEquals(tamil.getResources().getStringArray(R.array.drawer_menu_options)[0], tamilTitle);
        assertNotEquals(englishTitle, tamilTitle);
        List<ApiServer.Req> twitter = requests("GET", "twitter");
        // The newest twitter call comes from the recreated screen and carries "ta" as its language
        // header.
        assertEquals("ta", twitter.get(twitter.size() - 1).lang);

        spinner = tamil.findViewById(R.id.inc_menu_user_profile).findViewById(R.id.acLanguage);
        spinner.getOnItemClickListener().onItemClick(null, spinner, 0, 0);
        AppStart.idle();
        // The language lives in app-wide preferences, so the old activity's context already reads
        // "en".
        assertEquals("en", PrefsManager.getLanguage(menu));
        assertEquals(englishTitle, ((TextView) controller.get().findViewById(R.id.tv_action_title)).getText().toString());
        // A freshly built activity also starts in English, so the choice persists beyond
        // recreation.
        MainMenuActivity later = org.robolectric.Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals(englishTitle, ((TextView) later.findViewById(R.id.tv_action_title)).getText().toString());
        twitter = requests("GET", "twitter");
        assertEquals("en", twitter.get(twitter.size() - 1).lang);
    }

    @Test
    public void bellOpensTheInboxInPagesAndEachRowOpensWhatItsTypeNames() throws Exception {
        MainMenuActivity menu = signIn("9876543210", "secret123");
        // The permissions are denied here to show the bell and inbox work without them.
        answerPermissions(menu, PackageManager.PERMISSION_DENIED);
        // User 101 has unread notifications: the bell blinks.
        assertTrue(PrefsManager.getInstance().getBoolean(menu, "have_notification"));
        assertNotNull(toolbarIcon(menu, R.id.iv_right_icon).getAnimation());
        toolbarIcon(menu, R.id.iv_right_icon).performClick();
        // AppStart.follow returns the activity the bell started.
        Activity inbox = AppStart.follow(menu);
        assertTrue(inbox instanceof NotificationListActivity);
        assertEquals(menu.getString(R.string.title_notification), ((TextView) inbox.findViewById(R.id.tv_action_title)).getText().toString());
        RecyclerView list = inbox.findViewById(R.id.rv_notification_list);
        // The first page holds 10 rows, and opening the inbox clears the unread flag.
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(PrefsManager.getInstance().getBoolean(menu, "have_notification"));

        // Scrolling to the end fetches the next page (count = NEXT).
        list.scrollBy(0, 5000);
        AppStart.idle();
        assertEquals("10", requests("GET", "notification").get(1).fields.get("count"));
        assertEquals(12, list.getAdapter().getItemCount());

        // Pull to refresh starts over at the first page.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(inbox.findViewById(R.id.swipe_refresh))).onRefresh();
        AppStart.idle();
        // The third call reloads from the first page and replaces the rows, so the count drops
        // back from 12 to 10.
        assertEquals(3, requests("GET", "notification").size());
        assertEquals(10, list.getAdapter().getItemCount());

        // Each row holds the list position, the expected activity, the extra's key and value, and
        // the type icon; rows 2 and 7 both reopen MainMenuActivity and differ only in notif_type.
        Object[][] rows = {
                {0, TaskActivity.class, "task_id", "1", R.drawable.drawable_tasks},
                {1, NewsDetailActivity.class, "news_id", "1", R.drawable.drawable_news},
                {2, MainMenuActivity.class, "notif_type", "update_profile", R.drawable.drawable_profile_notification},
                {7, MainMenuActivity.class, "notif_type", "add_notification", R.drawable.drawable_news},
        };
        for (Object[] row : rows) {
            list.scrollToPosition((int) row[0]);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.findViewHolderForAdapterPosition((int) row[0]).itemView;
            assertEquals((int) row[4], iconRes(item.findViewById(R.id.iv_notification_type)));
            // The click target is the row layout, not the whole item view.
            item.findViewById(R.id.rl_notification).performClick();
            Intent next = shadowOf(inbox).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[3], next.getStringExtra((String) row[2]));
        }
    }

    /**
     * Session logs. ProcessLifecycleOwner is process-wide and Robolectric keeps earlier tests'
     * activities started, so the test moves the process owner's own lifecycle, as the system does
     * when the app's last activity stops and one starts again.
     */
    @Test
    public void returningFromTheBackgroundSendsTheSessionLogOnlyWhileSignedIn() {
        // A fixed ANDROID_ID lets the test match the device_id field of each log.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7f3a");
        // With the walk-through marked done, launching opens login, so the first trip runs while
        // signed out and must send no log.
        PrefsManager.getInstance().setBoolean(RuntimeEnvironment.getApplication(), PrefsManager.isWalkThroughCompletedKey, true);
        AppStart.launch();
        toBackgroundAndBack();
        assertTrue(requests("POST", "logs").isEmpty());

        signIn("9876543210", "secret123");
        toBackgroundAndBack();
        List<ApiServer.Req> logs = requests("POST", "logs");
        assertFalse(logs.isEmpty());
        for (ApiServer.Req log : logs) {
            assertEquals("device-7f3a", log.fields.get("device_id"));
            // deactive_date must look like yyyy-MM-dd HH:mm:ss, with two-digit fields after the
            // year.
            assertTrue(log.fields.get("deactive_date").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
            assertNotNull(log.user);
        }
    }

    private void toBackgroundAndBack() {
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so its state can be set
        // directly.
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        // The process is first brought to RESUMED from wherever earlier tests left it, so the
        // later CREATED step is a real stop.
        process.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
        AppStart.idle();
        // CREATED stands for the app's last activity stopping and RESUMED for the app returning,
        // which is when a signed-in app posts its log.
        process.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        process.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
        AppStart.idle();
    }
}
