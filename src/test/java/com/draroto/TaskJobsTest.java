/*
 * Robolectric tests that drive the Tasks tab of MainMenuActivity, and TaskActivity, against the
 * API server that AppStart starts before each test and stops after it. openTasks signs in and sets
 * the shared fields menu, tasks and list, so it must run before row, tap or rowState. A task's
 * outside step is played in one of two ways: screen then answer start and finish the activity it
 * opened, or host returns a result directly. status and lastRequest then read what the server
 * recorded. System properties and the static CustomApiClient lists supply what the sign-in and
 * Twitter checks see, and tearDown clears them.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.TaskActivity;
import com.draroto.activities.ComposeActivity;
import com.draroto.activities.ComposeAgainActivity;
import com.draroto.activities.WebFacebookFollow;
import com.draroto.activities.WebFacebookLike;
import com.draroto.activities.WebViewActivityBasic;
import com.draroto.activities.YouTubeTasksActivity;
import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.HomeFragment;
import com.draroto.fragments.WalletFragment;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import apiserver.ApiServer;
import apiserver.TaskRoutes;
import apiserver.YouTubeServer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient;

/** The Tasks tab and TaskActivity from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * The signed-in main menu from openTasks; every result is handed back through it, and its
     * shadow holds the activities that tasks start.
     */
    private MainMenuActivity menu;
    /**
     * The Tasks tab fragment that openTasks found, and the filters' target.
     */
    private ContentFragment tasks;
    /**
     * The task list inside the tab; row and layout drive it by hand.
     */
    private RecyclerView list;

    /**
     * Runs before each test; later assertions read this server's recorded requests and completion
     * records.
     */
    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // The system starts the manifest's content providers with the process; Robolectric does so on first use.
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.stalinani.firebaseinitprovider");
    }

    /**
     * Undoes per-test state: the server, the properties the sign-in flows read and the Twitter
     * timeline, likes and friends lists. Without this a later test could find an earlier test's
     * account or tweets.
     */
    @After
    public void stopServer() {
        AppStart.server.stop();
        for (String key : new String[]{"facebook.userId", "facebook.name", "twitter.userId", "twitter.screenName"}) System.clearProperty(key);
        CustomApiClient.timeline.clear();
        CustomApiClient.likes.clear();
        CustomApiClient.friends.clear();
    }

    /** Signs in and opens the Tasks tab. */
    private void openTasks() {
        // Phone and password of the signed-in user; the cast holds only if sign-in lands on the
        // main menu.
        menu = (MainMenuActivity) AppStart.signIn("9876543210", "secret123");
        HomeFragment home = (HomeFragment) menu.getCurrentFragment();
        // Switches HomeFragment to its tasks tab; the idle lets the fragment change and the first
        // page request finish before the fragment and list are read.
        home.getView().findViewById(R.id.tv_task).performClick();
        AppStart.idle();
        // The tab's fragment is read only after the idle, once the switch has taken place.
        tasks = (ContentFragment) home.getCurrentFragment();
        list = tasks.getView().findViewById(R.id.rv_tasks);
    }

    /**
     * Idles the main looper, then measures and lays out the list at a fixed 480 by 800. Until it
     * is laid out, the list binds no rows, and findViewHolderForAdapterPosition returns null.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The row of the task with this title, scrolling down (and so loading the next pages) until it shows. */
    private View row(String title) {
        // Up to eight rounds. Each round checks every loaded position, then scrolls far down so
        // that the list can fetch its next page. In the first test the list grows from 9 items to
        // 39 before "Share the launch post" is found.
        for (int tries = 0; tries < 8; tries++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Each position is scrolled into view and laid out before its holder is read,
                // since only positions on screen have a bound holder.
                list.scrollToPosition(i);
                layout();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A null holder is skipped. contentEquals compares the title's CharSequence
                // without converting it first.
                if (holder != null && title.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_title_task_news)).getText())) {
                    return holder.itemView;
                }
            }
            // Back to the top, then one large scroll reaches the last row. The idle lets any page
            // request the scroll set off complete before the next round counts the items.
            list.scrollToPosition(0);
            layout();
            list.scrollBy(0, 100000);
            AppStart.idle();
        }
        // Reached after eight rounds without a match, which fails the test with the missing title.
        throw new AssertionError("No task row " + title);
    }

    /**
     * Clicks the row's action button and idles, so that the server calls, dialogs and started
     * activities that the click sets off have happened before the caller asserts.
     */
    private void tap(String title) {
        row(title).findViewById(R.id.tv_social_task_action).performClick();
        AppStart.idle();
    }

    /**
     * Maps the action button's enabled state to the words the tests compare: enabled is "open",
     * disabled is "done".
     */
    private String rowState(String title) {
        return ((TextView) row(title).findViewById(R.id.tv_social_task_action)).isEnabled() ? "open" : "done";
    }

    /** Installs the app in the shadow package manager, with its launcher screen. */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        // Besides the package itself, a ".Main" activity with a MAIN/LAUNCHER filter is added, so
        // that lookups for the package's launcher activity resolve as they would for an installed
        // app.
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Links the Facebook and Twitter accounts as an earlier sign-in on this device would have stored them. */
    private void linkAccounts() {
        // Each pair is a preference key and its value, written through PrefsManager so that the
        // app reads them back as stored links.
        for (String[] pref : new String[][]{{"facebook_id", "10001"}, {"twitter_id", "KavyaTweets"}, {"TWITTER_SESSION_ID", "9001"}, {"SESSION_TWITTER_USERNAME", "KavyaTweets"}}) {
            PrefsManager.getInstance().setString(RuntimeEnvironment.getApplication(), pref[0], pref[1]);
        }
        // The Twitter properties match the stored session id and username, so that a Twitter
        // account check returns the linked account.
        System.setProperty("twitter.userId", "9001");
        System.setProperty("twitter.screenName", "KavyaTweets");
    }

    /**
     * Confirms the alert that the task opened. The tweet and comment screens start 1 ms after the
     * tap, so that millisecond passes here: the paused clock moves only when something asks for a frame.
     */
    private void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Without this advance, the compose and comment screens started 1 ms later would never be
        // seen by screen().
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
        AppStart.idle();
    }

    /** Runs the screen that the task started for a result. */
    private Activity screen(String className) {
        // Takes the next activity the menu started for a result and checks its class. The intent
        // is kept in started for answer, so screen must come before answer. The activity is then
        // run.
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(className, intent.getComponent().getClassName());
        started = intent;
        return AppStart.start(intent);
    }

    /**
     * Intent of the last screen that screen() ran; answer() uses it to pair the result with the
     * menu's request.
     */
    private Intent started;

    /** Hands the finished screen's result back to the main menu, as the system does. */
    private void answer(Activity screen) {
        // The screen must have set its result and finished itself; only then is the result it set
        // meaningful.
        assertTrue(screen.isFinishing());
        // receiveResult matches the intent to the request code the menu used, so the menu's
        // onActivityResult runs as after a real return.
        shadowOf(menu).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppStart.idle();
    }

    /** Plays the other app's part: answers the intent that the task handed to it. */
    private Intent host(int resultCode) {
        // No activity is run here. The pending intent is answered at once with the given code and
        // an empty intent, and then returned so that the test can check its package or data.
        Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(intent, resultCode, new Intent());
        AppStart.idle();
        return intent;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Completion record on the server for user "101" and this task. The tests read "1" as done,
     * "2" as under review and null as nothing recorded.
     */
    private String status(String taskId) {
        return TaskRoutes.completionStatus("101", taskId);
    }

    /**
     * Scans newest first, so the latest matching request wins. It returns null when no request
     * with that method and path was made.
     */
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
        // The header shows done over total; the first page holds 9 rows.
        assertEquals("(2/40)", header.getText().toString());
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Install Twitter", ((TextView) row("Install Twitter").findViewById(R.id.tv_title_task_news)).getText().toString());
        assertEquals("INSTALL", ((TextView) row("Install Twitter").findViewById(R.id.tv_social_task_action)).getText().toString());

        // Finding this row pages further down, which takes the list to 39 items.
        row("Share the launch post");
        assertEquals(39, list.getAdapter().getItemCount());
        assertEquals("done", rowState("Share the launch post"));
        assertEquals("open", rowState("Share the rally post"));
        // A status field is sent only when a status filter is set; getOrDefault yields "-1" when
        // it is absent, and the empty string turns the value into a String.
        assertEquals("-1", "" + lastRequest("GET", "task").fields.getOrDefault("status", "-1"));
        assertEquals("30", lastRequest("GET", "task").fields.get("count"));

        // SwipeRefreshLayout has no public way to fire a refresh, so the listener is read from its
        // private field and called as a pull-down would. The refresh drops back to the first 9
        // rows, and its request carries no count field.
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
        // The label "Online-Form" is sent as platform "online", and one task matches it.
        tasks.setPlatformFilter("Online-Form");
        AppStart.idle();
        assertEquals("online", lastRequest("GET", "task").fields.get("platform"));
        assertEquals(1, list.getAdapter().getItemCount());
        // "completed" is sent as status "1". No online task is completed, so the empty view shows.
        tasks.setStatusFilter("completed");
        AppStart.idle();
        assertEquals("1", lastRequest("GET", "task").fields.get("status"));
        assertEquals(View.VISIBLE, tasks.getView().findViewById(R.id.tv_no_record_found).getVisibility());
        tasks.setPlatformFilter("Offline-Tasks");
        AppStart.idle();
        // "in review" is sent as status "3". Platform and status are both kept in the request,
        // since the platform set before is still "offline".
        tasks.setStatusFilter("in review");
        AppStart.idle();
        assertEquals("offline", lastRequest("GET", "task").fields.get("platform"));
        assertEquals("3", lastRequest("GET", "task").fields.get("status"));
        // Changing the platform keeps the status filter, and one WhatsApp task matches. With a row
        // present, the empty view is hidden again.
        tasks.setPlatformFilter("WhatsApp");
        AppStart.idle();
        assertEquals("whatsapp", lastRequest("GET", "task").fields.get("platform"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tasks.getView().findViewById(R.id.tv_no_record_found).getVisibility());
    }

    @Test
    public void completingATaskPaysTheWalletAndALevelReachedOpensTheWalletFromTheCongratulations() {
        // With the Twitter app installed, tapping the install task completes it at once: a POST to
        // "task" with task_id 1.
        install("com.twitter.android");
        openTasks();
        tap("Install Twitter");
        assertEquals("1", lastRequest("POST", "task").fields.get("task_id"));
        Dialog congratulations = ShadowDialog.getLatestDialog();
        assertTrue(congratulations.isShowing());
        // The completion raises the user's level, so a congratulations dialog shows. The completed
        // default task leaves the list, which goes from 9 rows to 8.
        assertEquals("Congratulations! You have reached the Silver level", ((TextView) congratulations.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals(8, list.getAdapter().getItemCount());

        // The dialog's view button switches the main menu to the wallet.
        congratulations.findViewById(R.id.btn_view).performClick();
        AppStart.idle();
        assertTrue(menu.getCurrentFragment() instanceof WalletFragment);
    }

    @Test
    public void aFacebookTaskWithoutALinkedAccountSignsInLinksTheAccountAndGoesOn() {
        // These properties supply the account that the Facebook sign-in returns. Nothing is linked
        // in the preferences yet, so the tap signs in first.
        System.setProperty("facebook.userId", "10001");
        System.setProperty("facebook.name", "Kavya R");
        openTasks();
        tap("Follow our Facebook page");
        // The link is sent with PUT update_profile and stored under facebook_id. Only then is the
        // follow page started, with the task's URL and id as extras.
        ApiServer.Req link = lastRequest("PUT", "update_profile");
        assertEquals("10001", link.fields.get("facebookId"));
        assertEquals("Kavya R", link.fields.get("fbUsername"));
        assertEquals("10001", PrefsManager.getInstance().getStringOrNull(menu, "facebook_id"));
        Intent follow = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(WebFacebookFollow.class.getName(), follow.getComponent().getClassName());
        assertEquals("https://www.facebook.com/CampaignPage", follow.getStringExtra("URL_EXTRA"));
        assertEquals("555001", follow.getStringExtra("ID_EXTRA"));
    }

    @Test
    public void facebookLikeAndFollowCountOnceThePageMakesTheirRequest() {
        openTasks();
        linkAccounts();
        // The like page reports success only after it sees the reaction request load. The test
        // replays that load with the post's identifier, then hands the result back.
        tap("Like the rally post");
        Activity like = screen(WebFacebookLike.class.getName());
        android.webkit.WebView web = like.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://m.facebook.com/ufi/reaction/?ft_ent_identifier=1002&reaction_type=1");
        answer(like);
        assertEquals(menu.getString(R.string.task_completed_success), toast());
        assertEquals("1", status("13"));
        assertEquals("done", rowState("Like the rally post"));

        tap("Follow the leader's page");
        Activity follow = screen(WebFacebookFollow.class.getName());
        // Going back before any follow request loads counts as not completed. The retry succeeds
        // once a subscriptions/add request for the page id loads.
        follow.onBackPressed();
        answer(follow);
        assertEquals(menu.getString(R.string.task_not_completed), toast());
        tap("Follow the leader's page");
        follow = screen(WebFacebookFollow.class.getName());
        web = follow.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://m.facebook.com/a/subscriptions/add?subject_id=555002");
        answer(follow);
        assertEquals("1", status("14"));
    }

    @Test
    public void aTweetAndAFollowAreCheckedOnTheTwitterAccountAfterTheUserComesBack() {
        openTasks();
        linkAccounts();
        // Without the Twitter app the tap shows a toast and opens the Play Store listing. This is
        // a plain start, not one for a result.
        tap("Tweet for clean water");
        assertEquals(menu.getString(R.string.twitter_not_installed), toast());
        assertEquals("market://details?id=com.twitter.android", shadowOf(menu).getNextStartedActivity().getDataString());

        install("com.twitter.android");
        tap("Tweet for clean water");
        // Once the app is installed, the tweet task shows an alert; confirming it starts
        // ComposeActivity and puts the tweet text on the clipboard.
        confirm();
        Activity compose = screen(ComposeActivity.class.getName());
        assertEquals("Clean water for every village #CleanWater", ((android.content.ClipboardManager) menu.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Coming back with nothing on the timeline: the check on return finds no tweet, so nothing
        // is recorded.
        compose.onBackPressed();
        AppStart.idle();
        answer(compose);
        assertEquals(menu.getString(R.string.task_not_completed), toast());
        assertEquals(null, status("21"));

        tap("Tweet for clean water");
        confirm();
        compose = screen(ComposeActivity.class.getName());
        // The matching tweet is put on the timeline before the user comes back, so the check made
        // on return finds it.
        CustomApiClient.timeline.add("{\"id_str\":\"1600\",\"text\":\"Clean water for every village #CleanWater\"}");
        compose.onBackPressed();
        AppStart.idle();
        answer(compose);
        assertEquals("1", status("21"));

        tap("Follow the leader on Twitter");
        confirm();
        compose = screen(ComposeActivity.class.getName());
        // For the follow task the check reads the friends list, so the followed account is added
        // there.
        CustomApiClient.friends.add("{\"id_str\":\"7002\",\"screen_name\":\"LeaderHQ\"}");
        compose.onBackPressed();
        AppStart.idle();
        answer(compose);
        assertEquals("1", status("22"));
    }

    @Test
    public void retweetLikeAndCommentAreCheckedOnTheTimelineAndLikes() {
        install("com.twitter.android");
        openTasks();
        linkAccounts();
        tap("Retweet the rally tweet");
        confirm();
        Activity again = screen(ComposeAgainActivity.class.getName());
        // A retweet is recognised by an entry whose retweeted_status id is the task's tweet id.
        CustomApiClient.timeline.add("{\"id_str\":\"1601\",\"retweeted\":true,\"retweeted_status\":{\"id_str\":\"1500000000000000023\"}}");
        again.onBackPressed();
        AppStart.idle();
        answer(again);
        assertEquals("1", status("23"));

        tap("Like the manifesto tweet");
        confirm();
        again = screen(ComposeAgainActivity.class.getName());
        // The like task is checked against the likes list, with the liked tweet's id.
        CustomApiClient.likes.add("{\"id_str\":\"1500000000000000024\"}");
        again.onBackPressed();
        AppStart.idle();
        answer(again);
        assertEquals("1", status("24"));

        tap("Reply to the town hall tweet");
        confirm();
        // The reply task needs an extra idle before its screen is started; the reply is then found
        // as a timeline entry with the text.
        AppStart.idle();
        again = screen(ComposeAgainActivity.class.getName());
        CustomApiClient.timeline.add("{\"id_str\":\"1602\",\"text\":\"@CampaignHQ Count me in for the town hall!\"}");
        again.onBackPressed();
        AppStart.idle();
        answer(again);
        assertEquals("1", status("25"));
    }

    @Test
    public void whatsAppAndInstagramTasksHandOverToTheAppAndGoToReview() {
        // Storage permission is granted, so the DP task gets as far as looking for its file. No
        // file exists, so it stops with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTasks();
        linkAccounts();
        tap("Set the rally DP");
        assertEquals(menu.getString(R.string.no_file_found_in_the_tasks), toast());

        tap("Share the volunteer link");
        confirm();
        // The share is handed to WhatsApp for a result. On RESULT_OK the task is put under review,
        // and the server stores status "2".
        Intent whatsApp = host(Activity.RESULT_OK);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(menu.getString(R.string.like_status_will_be_verified_updated), toast());
        assertEquals("2", status("31"));

        tap("Like the Instagram post");
        confirm();
        // The Instagram task opens the post's URL. A returned result likewise puts the task under
        // review, and the row shows its done mark.
        Intent instagram = host(Activity.RESULT_OK);
        assertEquals("https://www.instagram.com/p/CAMPAIGN44/", instagram.getDataString());
        assertEquals("2", status("44"));
        assertEquals(View.VISIBLE, row("Like the Instagram post").findViewById(R.id.iv_task_done).getVisibility());

        tap("Update your WhatsApp about");
        confirm();
        // Without WhatsApp installed, the about task stops with a toast after the confirmation.
        // Once it is installed, a cancelled return records nothing.
        assertEquals(menu.getString(R.string.whatsapp_not_installed), toast());
        install("com.whatsapp");
        tap("Update your WhatsApp about");
        confirm();
        host(Activity.RESULT_CANCELED);
        assertEquals(menu.getString(R.string.task_not_completed), toast());
        assertEquals(null, status("34"));
    }

    @Test
    public void anOnlineFormCountsAsPartlyDoneAfterSomeStepsAndDoneWhenComplete() {
        openTasks();
        tap("Volunteer survey");
        Activity form = screen(WebViewActivityBasic.class.getName());
        // The form URL carries the form, the user and the task ids.
        assertEquals("https://forms.example/survey?form=61&user_id=101&task_id=61", started.getStringExtra("URL_EXTRA"));
        android.webkit.WebView web = form.findViewById(R.id.webView);
        // A finished page with status=pending marks the form as partly done. The user then backs
        // out, and the pending toast follows.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://forms.example/survey?form=61&status=pending&step=2");
        form.onBackPressed();
        answer(form);
        assertEquals(menu.getString(R.string.task_pending), toast());
        // The partly done row doesn't stop the user's scrolling past it.
        list.scrollToPosition(0);
        layout();
        // A smooth scroll to the last row, with a second of looper time for the animation, must
        // end with that row visible.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(list.getAdapter().getItemCount() - 1, ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        tap("Volunteer survey");
        form = screen(WebViewActivityBasic.class.getName());
        web = form.findViewById(R.id.webView);
        // A finished page with status=complete ends the form by itself; answer asserts that it
        // finished, so no back press is needed here.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://forms.example/survey?form=61&status=complete");
        answer(form);
        assertEquals(menu.getString(R.string.task_completed_success), toast());
        assertEquals("done", rowState("Volunteer survey"));
    }

    @Test
    public void anInstallTaskForAMissingAppOpensThePlayStore() {
        openTasks();
        // The Facebook app isn't installed. After the confirmation the Play Store listing opens
        // for it, and no completion is recorded.
        tap("Install Facebook");
        confirm();
        assertEquals("market://details?id=com.facebook.katana", shadowOf(menu).getNextStartedActivity().getDataString());
        assertEquals(null, status("2"));
    }

    /** Plays the Facebook feed dialog's part (the web page that the SDK's FacebookActivity shows): the post made, or cancelled. */
    private void answerFeedDialog(boolean posted) {
        // The result must echo the request's protocol version and bridge arguments, so that the
        // SDK can match it to the call. A post returns RESULT_OK with a post_id; a cancel puts a
        // UserCanceled error into the bridge arguments.
        Intent feed = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", feed.getComponent().getClassName());
        Intent result = new Intent();
        result.putExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", feed.getIntExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", 0));
        // A copy of the request's bridge bundle, so that adding the error leaves the started
        // intent unchanged.
        android.os.Bundle bridge = new android.os.Bundle(feed.getBundleExtra("com.facebook.platform.protocol.BRIDGE_ARGS"));
        android.os.Bundle values = new android.os.Bundle();
        if (posted) {
            values.putString("post_id", "10001_777");
            result.putExtra("com.facebook.platform.protocol.RESULT_ARGS", values);
        } else {
            values.putString("error_type", "UserCanceled");
            bridge.putBundle("error", values);
        }
        result.putExtra("com.facebook.platform.protocol.BRIDGE_ARGS", bridge);
        shadowOf(menu).receiveResult(feed, posted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        AppStart.idle();
    }

    @Test
    public void facebookShareAndPostGoThroughTheFeedDialog() {
        // Install-time permissions, granted by the system as the manifest asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        openTasks();
        linkAccounts();
        tap("Share the rally post");
        // A cancelled feed dialog records nothing; posting on the retry marks the task done.
        answerFeedDialog(false);
        assertEquals(menu.getString(R.string.task_not_completed), toast());
        assertEquals(null, status("11"));
        tap("Share the rally post");
        answerFeedDialog(true);
        assertEquals(menu.getString(R.string.task_completed_success), toast());
        assertEquals("1", status("11"));

        tap("Post the manifesto card");
        // The card task copies its text to the clipboard before it opens the feed dialog.
        assertEquals("Jobs, schools and clean water for every village.", ((android.content.ClipboardManager) menu.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        answerFeedDialog(true);
        assertEquals("1", status("12"));
        assertEquals("done", rowState("Post the manifesto card"));
    }

    @Test
    public void rowExtrasShowTheInstructionWhoCompletedItTheShareLinkAndTheMedia() {
        openTasks();
        // The instruction link shows the task's instruction in an alert.
        row("Share the rally post").findViewById(R.id.tv_instruction).performClick();
        android.app.AlertDialog instruction = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tap SHARE and post it to your timeline", shadowOf(instruction).getMessage().toString());
        instruction.dismiss();
        row("Tweet for clean water").findViewById(R.id.tv_instruction).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        View launch = row("Share the launch post");
        // A completed task shows who else completed it. Tapping that asks the server for the peer
        // group of task 81, and the dialog lists 2 people.
        assertEquals(View.VISIBLE, launch.findViewById(R.id.llCompletedBy).getVisibility());
        launch.findViewById(R.id.llCompletedBy).performClick();
        AppStart.idle();
        assertEquals("81", lastRequest("POST", "task/getPeerGroup").fields.get("task_id"));
        RecyclerView peers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_friend_list);
        assertEquals(2, peers.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        row("Share the volunteer link").findViewById(R.id.llShare).performClick();
        AppStart.idle();
        // The share link starts a chooser. The shared text carries the task id, plain or
        // URL-encoded, and the user's code.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("task_id%3D31") || text.contains("task_id=31"));
        assertTrue(text, text.contains("KAVYA101"));

        // Tapping the task's single image opens a dialog.
        row("Set the campaign DP").findViewById(R.id.iv_singleImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTaskPopUpFromAPushLeadsToTheTasksTabAndItsTask() throws Exception {
        openTasks();
        // A push whose type is "3" and whose show_popup is "1" carries the whole task as JSON in
        // task_details; the test builds it from the server's task 61.
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("title", "New task");
        data.put("message", "Fill in the survey");
        data.put("type", "3");
        data.put("show_popup", "1");
        data.put("task_id", "61");
        data.put("news_id", "0");
        data.put("task_details", new org.json.JSONObject(TaskRoutes.task("61").toString()).toString());
        // The messaging service is created and fed the message directly, as if it had arrived.
        org.robolectric.Robolectric.setupService(com.draroto.fcm.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("sender@fcm").setData(data).build());
        AppStart.idle();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertEquals("Volunteer survey", ((TextView) popUp.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the pop-up's title starts the task. Started intents without a component are
        // skipped until the explicit form screen appears.
        popUp.findViewById(R.id.tv_title).performClick();
        AppStart.idle();
        Intent form = shadowOf(menu).getNextStartedActivityForResult().intent;
        while (form.getComponent() == null) {
            form = shadowOf(menu).getNextStartedActivityForResult().intent;
        }
        assertEquals(WebViewActivityBasic.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void theHelpIconShowsTheHelpVideos() {
        openTasks();
        // The help icon opens a dialog, and picking an entry there opens a second one.
        menu.findViewById(R.id.iv_right_icon).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.facebook).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != help && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTaskOpenedByIdActsThroughTheSameLauncherAndACompletedOneSaysSo() {
        openTasks();
        linkAccounts();
        // TaskActivity loads the task named by its task_id extra. Its action works as on the list:
        // the like screen's result goes back to the activity, the status becomes "1" and the
        // button is disabled.
        Activity task = AppStart.start(new Intent(menu, TaskActivity.class).putExtra("task_id", "13"));
        AppStart.idle();
        assertEquals("Like the rally post", ((TextView) task.findViewById(R.id.tv_title_task_news)).getText().toString());
        task.findViewById(R.id.tv_social_task_action).performClick();
        Intent likeIntent = shadowOf(task).getNextStartedActivityForResult().intent;
        Activity like = AppStart.start(likeIntent);
        android.webkit.WebView web = like.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://m.facebook.com/ufi/reaction/?ft_ent_identifier=1002");
        shadowOf(task).receiveResult(likeIntent, shadowOf(like).getResultCode(), shadowOf(like).getResultIntent());
        AppStart.idle();
        assertEquals("1", status("13"));
        assertFalse(task.findViewById(R.id.tv_social_task_action).isEnabled());

        // Opening the tasks tab for task 81, which is already completed, gives a toast instead.
        Activity tasksById = AppStart.start(new Intent(menu, MainMenuActivity.class).putExtra("notifType", "tasks").putExtra("task_id", "81"));
        AppStart.idle();
        assertEquals(tasksById.getString(R.string.task_already_completed), toast());
    }

    @Test
    public void aYouTubeShareCountsOnceTheChooserReturns() {
        openTasks();
        tap("Share the speech video");
        Activity youTube = screen(YouTubeTasksActivity.class.getName());
        // The comment button shares the video through a chooser. Its text is the task title
        // followed by the video URL.
        youTube.findViewById(R.id.tv_btn_comment).performClick();
        Intent chooser = shadowOf(youTube).getNextStartedActivityForResult().intent;
        assertEquals("Share the speech video https://www.youtube.com/watch?v=speechVid53",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // A cancelled chooser leaves the task not completed. On the second try RESULT_OK marks
        // task 54 done.
        shadowOf(youTube).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        answer(youTube);
        assertEquals(menu.getString(R.string.task_not_completed), toast());

        tap("Share the speech video");
        youTube = screen(YouTubeTasksActivity.class.getName());
        youTube.findViewById(R.id.tv_btn_comment).performClick();
        chooser = shadowOf(youTube).getNextStartedActivityForResult().intent;
        shadowOf(youTube).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        answer(youTube);
        assertEquals("1", status("54"));
    }

    /** Plays Play services' part: installed and up to date on this device. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Opens the YouTube task, picks the account as the picker would, then taps the task's button and idles until the Data API call ends. */
    private void youTubeTask(String title, int button, boolean confirm) {
        tap(title);
        Activity youTube = screen(YouTubeTasksActivity.class.getName());
        Intent picker = shadowOf(youTube).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", picker.getAction());
        shadowOf(youTube).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "kavya@example.com"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        youTube.findViewById(button).performClick();
        if (confirm) confirm();
        AppStart.idle();
        answer(youTube);
    }

    @Test
    @Config(shadows = PlayServicesInstalled.class)
    public void youTubeSubscribeLikeAndCommentGoThroughTheAccountPickerAndTheDataApi() throws Exception {
        // The YouTube server's root URL goes into youtube.root.url, and google.account names the
        // account to use. The finally block stops the server and clears both properties even if an
        // assertion fails.
        YouTubeServer youTube = new YouTubeServer();
        System.setProperty("youtube.root.url", youTube.start(0));
        System.setProperty("google.account", "kavya@example.com");
        // The same Google account is registered with the shadow AccountManager, so that the
        // account picked is one that exists on the device.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("kavya@example.com", "com.google"));
        try {
            openTasks();
            youTubeTask("Subscribe to the channel", R.id.tv_btn_like, false);
            // The server keeps subscriptions, ratings and comment threads per account; each is
            // checked after its task.
            assertEquals("[UCcampaign01]", String.valueOf(youTube.subscriptions.get("kavya@example.com")));
            assertEquals("1", status("51"));
            youTubeTask("Like the rally video", R.id.tv_btn_share, false);
            assertEquals("like", youTube.ratings.get("kavya@example.com").get("rallyVid52"));
            assertEquals("1", status("52"));
            youTubeTask("Comment on the speech", R.id.tv_btn_subscribe, true);
            com.google.gson.JsonObject thread = youTube.comments.get("kavya@example.com").get(0).getAsJsonObject("snippet");
            assertEquals("speechVid53", thread.get("videoId").getAsString());
            assertEquals("Great speech, count me in!", thread.getAsJsonObject("topLevelComment").getAsJsonObject("snippet").get("textOriginal").getAsString());
            assertEquals("1", status("53"));
        } finally {
            youTube.stop();
            System.clearProperty("youtube.root.url");
            System.clearProperty("google.account");
        }
    }

    @Test
    public void aTwitterTaskWithoutALinkedAccountSignsInAndAnIdHeldByAnotherUserIsRefused() {
        install("com.twitter.android");
        openTasks();
        // This Twitter account is held by another user. The link request is still sent, but it is
        // refused, and twitter_id stays empty.
        System.setProperty("twitter.userId", "3300102");
        System.setProperty("twitter.screenName", "arun_k");
        tap("Like the manifesto tweet");
        assertEquals("3300102", lastRequest("PUT", "update_profile").fields.get("twitterId"));
        assertEquals("This Twitter account is already linked to another user", toast());
        assertEquals("", PrefsManager.getInstance().getStringOrNull(menu, "twitter_id"));

        // With the user's own account the link succeeds and is stored, and the task goes on to its
        // confirmation and the compose screen.
        System.setProperty("twitter.userId", "9001");
        System.setProperty("twitter.screenName", "KavyaTweets");
        tap("Like the manifesto tweet");
        assertEquals("KavyaTweets", lastRequest("PUT", "update_profile").fields.get("twitterUsername"));
        assertEquals("KavyaTweets", PrefsManager.getInstance().getStringOrNull(menu, "twitter_id"));
        confirm();
        screen(ComposeAgainActivity.class.getName());
    }
}
