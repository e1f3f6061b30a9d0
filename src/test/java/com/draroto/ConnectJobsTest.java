package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.draroto.dialogs.ReferralListDialog;
import com.draroto.fcm.MyFirebaseMessagingService;
import com.draroto.fragments.BiographyFragment;
import com.draroto.fragments.ChapterImagesFragment;
import com.draroto.fragments.ConnectHomeFragment;
import com.draroto.fragments.ConnectTabsFragment;
import com.draroto.fragments.DashboardFragment;
import com.draroto.fragments.SocialFragment;
import com.draroto.live.CommentModel;
import com.draroto.live.IncomingLiveService;
import com.draroto.live.YoutubeLiveActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.messaging.RemoteMessage;
import com.stalinani.R;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import apiserver.ApiServer;
import apiserver.ConnectRoutes;

/** Dashboard and connect tabs, from the launcher signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ConnectJobsTest {

    /**
     * Runs before every test, so each works against a newly built ApiServer whose request list the
     * helpers below read.
     */
    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    /** The first added fragment of the type under the activity's fragments, depth first. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Checks each fragment before its children and never descends into a fragment that is not
        // added. Null comes back when nothing matches, and callers dereference the result at once,
        // so a missing fragment shows up as a NullPointerException.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Signs in and opens the main menu's tab (R.id.tv_connect or R.id.tv_dashboard). */
    static FragmentActivity openTab(int tab) {
        // The number and password must match a user the server knows; signIn returns the screen
        // after login, cast so its fragment managers can be searched.
        FragmentActivity menu = (FragmentActivity) AppStart.signIn("9876543210", "secret123");
        menu.findViewById(tab).performClick();
        // The tab's fragments load their data from the server, so the click alone leaves them
        // empty until the loopers and calls have run.
        AppStart.idle();
        return menu;
    }

    @Test
    public void biographyShowsTheServersChaptersEachWithItsImages() {
        FragmentActivity menu = openTab(R.id.tv_connect);
        // Page 2 of the connect pager holds the biography; selecting it and idling lets the
        // fragment attach and fetch its chapters.
        ViewPager connectTabs = find(menu.getSupportFragmentManager(), ConnectTabsFragment.class).getView().findViewById(R.id.viewPager);
        connectTabs.setCurrentItem(2);
        AppStart.idle();
        BiographyFragment biography = find(menu.getSupportFragmentManager(), BiographyFragment.class);
        ViewPager2 chapters = biography.getView().findViewById(R.id.viewpager);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // Jumping without smooth scrolling makes the page change at once, so the idle that follows
        // only has to bind the new page.
        chapters.setCurrentItem(1, false);
        AppStart.idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment with "f" followed by the item
        // id, which is how the second chapter's fragment is found.
        ChapterImagesFragment chapter = (ChapterImagesFragment) biography.getChildFragmentManager().findFragmentByTag("f" + chapters.getAdapter().getItemId(1));
        assertEquals("Chapter 2", ((TextView) chapter.getView().findViewById(R.id.tv_next)).getText().toString());
        assertEquals(3, ((ViewPager2) chapter.getView().findViewById(R.id.viewpager)).getAdapter().getItemCount());
    }

    /**
     * Throws a ClassCastException when the id names a view that is not a TextView, and a
     * NullPointerException when no view has the id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last request to the path, failing when there was none. */
    static ApiServer.Req last(String path) {
        // Walks from the newest request back, so when a path was called several times (the
        // leaderboard after More, for one) the latest call is the one checked. Paths must match
        // exactly.
        for (int i = AppStart.server.requests.size() - 1; i >= 0; i--) {
            if (AppStart.server.requests.get(i).path.equals(path)) return AppStart.server.requests.get(i);
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void dashboardShowsRankLeaderboardsWithMoreAndTheReferredUsersPaged() {
        FragmentActivity menu = openTab(R.id.tv_dashboard);
        View dashboard = find(menu.getSupportFragmentManager(), DashboardFragment.class).getView();
        // The first leaderboard call asks with flag 1 and a start date six days before today: on
        // the 10th of a month the start date is the 4th, a seven-day span ending today.
        ApiServer.Req board = last("leaderboard");
        assertEquals("1", board.fields.get("flag"));
        assertEquals(LocalDate.now().minusDays(6).toString(), board.fields.get("start_date"));
        assertEquals("Kavya Raman", text(dashboard, R.id.user_name_title));
        assertEquals("85", text(dashboard, R.id.tv_user_reward));
        assertEquals("6", text(dashboard, R.id.tv_followers_count));
        assertEquals("4", text(dashboard, R.id.txtStateRank));
        assertEquals("out of 12", text(dashboard, R.id.lblOutState));
        assertEquals("4", text(dashboard, R.id.txtDistrictRank));
        assertEquals("out of 7", text(dashboard, R.id.lblOutDistrict));
        // The daily progress section comes below the two leaderboards.
        RecyclerView sections = dashboard.findViewById(R.id.rv_dashboard);
        // The daily progress list is row 3 of the dashboard's outer list and is only bound once
        // scrolled to; without this scroll findViewById finds no rv_daily_progress.
        sections.scrollToPosition(3);
        AppStart.idle();
        RecyclerView days = dashboard.findViewById(R.id.rv_daily_progress);
        assertEquals(5, days.getAdapter().getItemCount());
        assertEquals("20", text(days.findViewHolderForAdapterPosition(0).itemView, R.id.tv_rewards));
        assertTrue(text(days.findViewHolderForAdapterPosition(0).itemView, R.id.tv_task_completed).startsWith("1/"));
        // Scrolling back binds the leaderboard row again, whose nested list the next steps read.
        sections.scrollToPosition(0);
        AppStart.idle();

        RecyclerView state = dashboard.findViewById(R.id.rv_leaderboard);
        // Of the five rows, position 4 is the More row rather than a fifth leader.
        assertEquals(5, state.getAdapter().getItemCount());
        state.scrollToPosition(4);
        AppStart.idle();
        assertEquals(menu.getString(R.string.more), text(state.findViewHolderForAdapterPosition(4).itemView, R.id.tv_more_count));
        // The More row's click asks the server again with leaderscount 5, equal to the rows shown
        // before, and the list grows to ten.
        state.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_more).performClick();
        AppStart.idle();
        assertEquals("5", last("leaderboard").fields.get("leaderscount"));
        assertEquals(10, state.getAdapter().getItemCount());
        // No idle is needed here: the dialog's list is filled from the ten rows already loaded.
        dashboard.findViewById(R.id.tv_view_all).performClick();
        RecyclerView all = ShadowDialog.getLatestDialog().findViewById(R.id.rv_leaderboard);
        assertEquals(10, all.getAdapter().getItemCount());

        dashboard.findViewById(R.id.cl_referral).performClick();
        AppStart.idle();
        Dialog referrals = ShadowDialog.getLatestDialog();
        assertTrue(referrals instanceof ReferralListDialog);
        RecyclerView referred = referrals.findViewById(R.id.rv_dialog_friend_list);
        assertEquals(5, referred.getAdapter().getItemCount());
        // Scrolling 2000 px down runs past the last of the five rows, which makes the dialog
        // request the next page; that request carries count 5 and adds one row.
        referred.scrollBy(0, 2000);
        AppStart.idle();
        assertEquals("5", last("referal_user_list").fields.get("count"));
        assertEquals(6, referred.getAdapter().getItemCount());
    }

    /** Opens the Connect tab's first page, Interact, and returns its view. */
    static View interact(FragmentActivity menu) {
        // Finds the Interact page's fragment; it must already be added, which openTab with
        // tv_connect brings about.
        return find(menu.getSupportFragmentManager(), ConnectHomeFragment.class).getView();
    }

    /** Taps the option of the chat row, as its user would. */
    static void tapOption(RecyclerView chat, int row, int option) {
        // Each chat row holds its own nested options list, so the option index counts within that
        // row. The row must be bound on screen, or findViewHolderForAdapterPosition returns null.
        RecyclerView options = chat.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rvOptions);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        AppStart.idle();
    }

    /**
     * An option's item view is itself the TextView that shows it.
     */
    static String option(RecyclerView chat, int row, int option) {
        RecyclerView options = chat.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rvOptions);
        return ((TextView) options.findViewHolderForAdapterPosition(option).itemView).getText().toString();
    }

    @Test
    public void interactTabCallsMailsOpensTheDayAndPeriscopeAndChatsDownToAStoredAnswer() {
        FragmentActivity menu = openTab(R.id.tv_connect);
        View interact = interact(menu);
        interact.findViewById(R.id.llCall).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // the one started after it.
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel: +91 00000 00000", dial.getDataString());
        interact.findViewById(R.id.llEmail).performClick();
        // The mail intent comes wrapped in a chooser; the SENDTO intent is the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@example.org", mail.getDataString());

        // Taps the 1st of this month, or the 2nd when today is the 1st, so the day tapped is never
        // today.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, first.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        clickDay(interact.findViewById(R.id.calender_view), interact.findViewById(R.id.calender_view), first.get(Calendar.DAY_OF_MONTH));
        // The expected heading is the weekday, the two-digit day and its suffix: tapping the 1st
        // on a Tuesday expects "Tue 01st", and on the 1st of a month the 2nd is tapped and "02nd"
        // ends the heading.
        String day = new SimpleDateFormat("EEE dd", Locale.ENGLISH).format(first.getTime()) + (first.get(Calendar.DAY_OF_MONTH) == 1 ? "st" : "nd");
        assertEquals(day, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_date));

        interact.findViewById(R.id.periscope_live).performClick();
        // follow idles and moves to the activity the click started; its content's first child is
        // the WebView whose loaded URL is checked.
        Activity periscope = AppStart.follow(menu);
        assertEquals("https://live.example/w/broadcast", shadowOf((WebView) ((ViewGroup) periscope.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        interact.findViewById(R.id.llChat).performClick();
        Activity chatScreen = AppStart.follow(menu);
        RecyclerView chat = chatScreen.findViewById(R.id.rvChat);
        assertEquals("Events", option(chat, 0, 1));
        // Each tap adds two rows, so the next set of options appears two rows further down: the
        // tap on row 0 puts the subcategories at row 2, and so on down to the answer at row 6.
        tapOption(chat, 0, 0);
        assertEquals("Volunteering", last("chat/fetchsubcategories").fields.get("category"));
        assertEquals("Offline tasks", option(chat, 2, 1));
        tapOption(chat, 2, 0);
        assertEquals("How do I invite friends?", option(chat, 4, 1));
        tapOption(chat, 4, 1);
        assertTrue(option(chat, 6, 0).startsWith("Share your referral code"));
        // Choosing the question at option 1 stores the answer with qa_id 2 and its subcategory;
        // row 7 then offers the categories again.
        ApiServer.Req stored = last("chat/storeChatResponse");
        assertEquals("2", stored.fields.get("qa_id"));
        assertEquals("Getting started", stored.fields.get("sub_category"));
        assertEquals("Volunteering", option(chat, 7, 0));
    }

    /** Taps the day's cell in the month on screen (the pager keeps its neighbours beside it). */
    static void clickDay(View calendar, View view, int day) {
        // Compares screen x with the calendar's own box because the pager keeps the neighbouring
        // months laid out beside it, where the same day numbers appear; isShown drops hidden
        // cells. Every child is visited, so each visible matching cell is clicked.
        int[] at = new int[2], month = new int[2];
        view.getLocationOnScreen(at);
        calendar.getLocationOnScreen(month);
        if (view instanceof CheckedTextView && view.isShown() && at[0] >= month[0] && at[0] < month[0] + calendar.getWidth()
                && ((TextView) view).getText().toString().equals(String.valueOf(day))) {
            view.performClick();
            AppStart.idle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickDay(calendar, ((ViewGroup) view).getChildAt(i), day);
        }
    }

    /**
     * Reads the live counter with Source.SERVER rather than the cache, and takes getResult at
     * once, so the read must already be complete when it returns.
     */
    static long liveCount() {
        return FirebaseFirestore.getInstance().collection(YoutubeLiveActivity.MKS_LIVE_COUNT_COLLECTION)
                .document(YoutubeLiveActivity.COUNTER_DOCUMENT).get(Source.SERVER).getResult().getLong(YoutubeLiveActivity.LIVE_COUNT_FIELD);
    }

    /** The next service intent of the action that the app started, skipping others (libraries start their own). */
    static Intent startedService(String action) {
        // Every service intent taken here is consumed, including those skipped, so a later call
        // only sees services started after the match.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        throw new AssertionError("no service started with " + action);
    }

    /**
     * Counts exact path matches only: requests to livesession/addlike do not count toward
     * livesession.
     */
    static int requestsTo(String path) {
        int n = 0;
        for (ApiServer.Req r : AppStart.server.requests) if (r.path.equals(path)) n++;
        return n;
    }

    @Test
    public void liveFromInteractPlaysTheSessionWithCommentsCountOneLikeAndLeaves() {
        FragmentActivity menu = openTab(R.id.tv_connect);
        // The counter is read before opening the live screen, so the assertions work from its
        // change rather than a fixed number.
        long before = liveCount();
        interact(menu).findViewById(R.id.llLive).performClick();
        // The activity is built through a controller held here, so the test can later drive pause,
        // stop and destroy itself.
        ActivityController<YoutubeLiveActivity> controller = Robolectric.buildActivity(YoutubeLiveActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        YoutubeLiveActivity live = controller.get();
        AppStart.idle();
        assertEquals(1, requestsTo("livesession"));
        assertEquals(before + 1, liveCount());
        assertEquals(String.valueOf(before + 1), text(live.getWindow().getDecorView(), R.id.tvLiveCount));

        RecyclerView comments = live.findViewById(R.id.rvComments);
        // A send with an empty box adds no comment.
        live.findViewById(R.id.ivSend).performClick();
        assertEquals(0, comments.getAdapter().getItemCount());
        ((EditText) live.findViewById(R.id.edtMessage)).setText("Vanakkam from Chennai");
        // Two taps with the same text yield exactly one comment in the list.
        live.findViewById(R.id.ivSend).performClick();
        live.findViewById(R.id.ivSend).performClick();
        assertEquals(1, comments.getAdapter().getItemCount());
        CommentModel other = new CommentModel();
        other.userId = "201";
        other.name = "Priya Selvam";
        other.message = "Watching from Salem";
        other.time = System.currentTimeMillis();
        // Writes another user's comment straight to the session's comments collection in
        // Firestore, as that user's device would.
        FirebaseFirestore.getInstance().collection(YoutubeLiveActivity.MKS_LIVE).document("M7lc1UVf-VE").collection(YoutubeLiveActivity.COMMENTS).add(other);
        // Moving the main looper's clock ahead by 62 s runs whatever the screen has scheduled
        // within that span; only after that does the other user's comment show as the second row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(2, comments.getAdapter().getItemCount());
        View row = comments.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Priya Selvam", text(row, R.id.tvUser));
        assertEquals("Watching from Salem", text(row, R.id.tvComment));
        List<CommentModel> stored = FirebaseFirestore.getInstance().collection(YoutubeLiveActivity.MKS_LIVE).document("M7lc1UVf-VE")
                .collection(YoutubeLiveActivity.COMMENTS).get(Source.SERVER).getResult().toObjects(CommentModel.class);
        // The signed-in user's own comment is stored in Firestore under user id 101.
        assertTrue(stored.stream().anyMatch(c -> "101".equals(c.userId) && "Vanakkam from Chennai".equals(c.message)));

        live.findViewById(R.id.ivHeart).performClick();
        AppStart.idle();
        // A second heart tap sends no second addlike request.
        live.findViewById(R.id.ivHeart).performClick();
        AppStart.idle();
        assertEquals(1, requestsTo("livesession/addlike"));
        assertEquals("7", last("livesession/addlike").fields.get("session_id"));

        live.findViewById(R.id.ivClose).performClick();
        AppStart.idle();
        assertEquals("7", last("livesession/leavesession").fields.get("session_id"));
        assertTrue(live.isFinishing());
        // The counter only returns to its earlier value once the controller has driven the
        // activity through destroy, not when close merely finishes it.
        controller.pause().stop().destroy();
        assertEquals(before, liveCount());
    }

    @Test
    public void liveCallFromAPushRingsThenDeclineRejectsAndJoinOpensTheSession() {
        AppStart.signIn("9876543210", "secret123");
        MyFirebaseMessagingService messaging = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> push = new HashMap<>();
        // A push of type 11 is what makes the messaging service start the incoming live service
        // with ACTION_INCOMING_LIVE.
        push.put("type", "11");
        push.put("title", "Live now");
        push.put("message", "Join the live address");
        push.put("task_id", "");
        push.put("news_id", "");
        messaging.onMessageReceived(new RemoteMessage.Builder("live@fcm.example").setData(push).build());
        Intent ring = startedService("ACTION_INCOMING_LIVE");
        // The device's media player plays the ringtone resource: 30 s of sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.stalinani/raw/stalin_30_seconds")), new ShadowMediaPlayer.MediaInfo(30000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every player the app creates, so players.get(0) is the first, the
        // ringtone's player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        IncomingLiveService service = Robolectric.buildService(IncomingLiveService.class, ring).create().startCommand(0, 1).get();
        Notification call = shadowOf(service).getLastForegroundNotification();
        assertEquals("MKS is live", call.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Decline", call.actions[0].title.toString());
        AppStart.idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        boolean[] rejected = {false};
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rejected[0] = true;
            }
        }, new IntentFilter("ACTION_REJECT"));
        // Feeds the Decline action's saved intent back to the service as a second start (startId
        // 2), as tapping the action would.
        service.onStartCommand(shadowOf(call.actions[0].actionIntent).getSavedIntent(), 0, 2);
        AppStart.idle();
        // Declining broadcasts ACTION_REJECT locally, leaves the foreground and pauses the
        // ringtone.
        assertTrue(rejected[0]);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());

        // Action 1 is Join: its saved intent opens the live screen, which makes the single
        // livesession request and starts the service with ACTION_ACCEPT.
        Activity live = AppStart.start(shadowOf(call.actions[1].actionIntent).getSavedIntent());
        AppStart.idle();
        assertTrue(live instanceof YoutubeLiveActivity);
        assertEquals(1, requestsTo("livesession"));
        startedService("ACTION_ACCEPT");
    }

    @Test
    public void socialTabShowsTheThreeProfilesAndKeepsOtherSitesOut() {
        FragmentActivity menu = openTab(R.id.tv_connect);
        ViewPager connectTabs = find(menu.getSupportFragmentManager(), ConnectTabsFragment.class).getView().findViewById(R.id.viewPager);
        // Page 1 of the connect pager holds the social tab, whose own pager keeps the three
        // profile web views.
        connectTabs.setCurrentItem(1);
        AppStart.idle();
        ViewPager pages = find(menu.getSupportFragmentManager(), SocialFragment.class).getView().findViewById(R.id.viewPager);
        String[] profiles = {"https://mobile.twitter.com/exampleleader/", "https://www.instagram.com/exampleleader/", "https://www.facebook.com/ExampleLeader/"};
        for (int i = 0; i < 3; i++) {
            WebView page = (WebView) ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView();
            assertEquals(profiles[i], shadowOf(page).getLastLoadedUrl());
        }
        WebView twitter = (WebView) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        WebViewClient client = shadowOf(twitter).getWebViewClient();
        // The client claims every URL it is handed, but only loads the Facebook post; the tracker
        // and the plain-http Twitter address are claimed and not loaded, so the last loaded URL
        // stays the post.
        assertTrue(client.shouldOverrideUrlLoading(twitter, request("https://m.facebook.com/ExampleLeader/posts/1")));
        assertEquals("https://m.facebook.com/ExampleLeader/posts/1", shadowOf(twitter).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(twitter, request("https://tracker.example/pixel")));
        assertTrue(client.shouldOverrideUrlLoading(twitter, request("http://mobile.twitter.com/exampleleader/")));
        assertEquals("https://m.facebook.com/ExampleLeader/posts/1", shadowOf(twitter).getLastLoadedUrl());
    }

    /** The request that the web view hands its client when a page asks for the URL. */
    static WebResourceRequest request(String url) {
        // The proxy answers getUrl and returns null for every other method, so a client that calls
        // a method with a primitive result, such as isForMainFrame, gets a NullPointerException
        // from the proxy.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
    }

    @Test
    public void uploadToTheLeaderNeedsMediaAndRemarksThenSendsThePhotosUrl() throws Exception {
        // The permission is granted before the upload sheet opens, so no permission request comes
        // between the steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity menu = openTab(R.id.tv_connect);
        interact(menu).findViewById(R.id.llImage).performClick();
        AppStart.idle();
        View sheet = menu.getSupportFragmentManager().findFragmentByTag("UploadDocumentBottomSheetDialogFragment").getView();
        // Apply with no media only shows the toast asking for a photo or video.
        sheet.findViewById(R.id.tv_apply).performClick();
        assertEquals(menu.getString(R.string.please_add_photo_video), ShadowToast.getTextOfLatestToast());

        RecyclerView media = sheet.findViewById(R.id.rv_upload_images);
        // The upload button opens two list dialogs in turn; the first is answered with its item 0
        // and the next with its item 1, which leads to the gallery pick.
        media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_upload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AppStart.pickPicture(menu);
        // Once the upload has ended the photo is there and the remarks are missing.
        AppStart.idle();
        sheet.findViewById(R.id.tv_apply).performClick();
        assertEquals(menu.getString(R.string.please_add_remarks), ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.edtRemarks)).setText("Booth meeting at Saidapet");
        sheet.findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        assertEquals(menu.getString(R.string.message_success_file_upload), ShadowToast.getTextOfLatestToast());
        ApiServer.Req upload = last("user_uploads");
        assertEquals("Booth meeting at Saidapet", upload.fields.get("remarks"));
        assertEquals("1", upload.fields.get("media_type"));
        assertTrue(upload.fields.get("media_url"), upload.fields.get("media_url").startsWith(System.getProperty("s3.endpoint")));
    }

    @Test
    public void liveClosesWithTheServersMessageWhenNoSessionRunsAndAtOnceWhenOffline() {
        FragmentActivity menu = openTab(R.id.tv_connect);
        // The leader has ended the session.
        ConnectRoutes.data.getAsJsonObject("live_session").addProperty("is_live", "0");
        interact(menu).findViewById(R.id.llLive).performClick();
        Activity live = AppStart.follow(menu);
        // The screen closes with the server's own message and sends no leavesession, as it never
        // joined.
        assertEquals("No live session right now", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
        assertEquals(0, requestsTo("livesession/leavesession"));

        ConnectivityManager connectivity = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        interact(menu).findViewById(R.id.llLive).performClick();
        live = AppStart.follow(menu);
        assertEquals(menu.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
        // Still one livesession request: the offline attempt closes before calling the server.
        assertEquals(1, requestsTo("livesession"));
    }

    @Test
    public void withNoOneReferredTheReferralBoxOpensNoList() {
        // No one has signed up with the user's code.
        ConnectRoutes.data.getAsJsonArray("members").forEach(m -> m.getAsJsonObject().addProperty("referred_by", ""));
        FragmentActivity menu = openTab(R.id.tv_dashboard);
        assertEquals("0", last("referal_user_list").fields.get("count"));
        find(menu.getSupportFragmentManager(), DashboardFragment.class).getView().findViewById(R.id.cl_referral).performClick();
        AppStart.idle();
        // With no one referred, tapping the referral box opens no ReferralListDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReferralListDialog);
    }
}
