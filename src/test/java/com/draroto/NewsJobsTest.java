/*
 * Robolectric tests that sign in to the launcher and drive its news features against the local
 * ApiServer: feed paging and section tabs, reactions, reactor lists, comments, sharing, detail and
 * bookmarks, archives, gallery, stories, polls, FAQ cards and web-form cards. Before each test the
 * server is started and a user signed in, and after it the server is stopped. Each test acts on
 * real views and calls AppStart.idle before checking. It then checks both what the screen shows
 * and the requests the server recorded, which it looks up through calls by method and path in
 * arrival order.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;
import com.draroto.activities.CommonDetailActivity;
import com.draroto.activities.NewsCommentActivity;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.activities.StoriesActivity;
import com.draroto.databinding.HomeCommonLayoutBinding;
import com.draroto.databinding.HomeFormBinding;
import com.draroto.databinding.LanguageFormBinding;
import com.draroto.databinding.PostBaseBinding;
import com.draroto.databinding.StatsBarrierBinding;
import com.stalinani.R;

/** The news jobs from the launcher, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * The activity returned by AppStart.signIn, replaced before each test. Tests find the feed,
     * tabs, drawer and swipe layout on it, and read the activities it starts through its shadow.
     */
    private Activity main;

    @Before
    public void signIn() throws Exception {
        // The server is started before signing in, so whatever signIn sends reaches a running
        // server.
        AppStart.startServer();
        main = AppStart.signIn("9876543210", "secret123");
    }

    @After
    public void stopServer() {
        // Paired with signIn, which starts a server for every test; stopping it here keeps one
        // test's server from outliving that test.
        AppStart.server.stop();
    }

    /** The requests made to the given path, in order. */
    private static List<ApiServer.Req> calls(String method, String path) {
        List<ApiServer.Req> out = new ArrayList<>();
        // The copy is made while holding the server's monitor, so the scan cannot overlap other
        // code that holds the same lock. The returned list is a private copy that callers may read
        // freely.
        synchronized (AppStart.server) {
            // Only exact matches count. "News" and "news/likenews" are different paths here.
            // Server order is kept, so get(0) is the earliest matching request and get(size - 1)
            // the latest.
            for (ApiServer.Req r : AppStart.server.requests) if (r.method.equals(method) && r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** The texts of the visible text views under the view, one string. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // The walk is done by AppStart.dump, starting with an empty prefix. Tests only check the
        // result with contains, so its separators don't matter.
        AppStart.dump(view, "", out);
        return out.toString();
    }

    /** Lays the list out with the given adapter position on screen and returns its row. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition alone only records the target. The exact 480 x 800 measure and layout
        // that follow make the list bind that row now, so findViewHolderForAdapterPosition finds a
        // holder instead of returning null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The news card at the feed position, through its data binding. */
    static HomeCommonLayoutBinding card(RecyclerView list, int position) {
        // The binding's type is inferred from the return type, so a row built from another layout
        // fails with a cast error when assigned.
        return DataBindingUtil.getBinding(row(list, position));
    }

    static void touch(View view) {
        // A down then an up at (1, 1), both at time 0, go through dispatchTouchEvent instead of
        // performClick. Listeners that act on touch events, such as the one opening the reaction
        // popup, see a whole gesture.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Taps the n-th reaction of the popup that the last touch opened. */
    static void pickReaction(int n) {
        // The application shadow's latest popup is the one that the preceding touch opened, so
        // this must follow touch. Child n of its content view is the n-th reaction.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(n).performClick();
        AppStart.idle();
    }

    @Test
    public void feedShowsAllWithPollsFaqsAndStoriesThenEachSectionRefreshAndNextPage() {
        AppStart.idle();
        RecyclerView feed = main.findViewById(R.id.rv_news);
        // On start the launcher sends two News requests: first the feed's, then the stories
        // strip's, which carries section "stories".
        List<ApiServer.Req> news = calls("GET", "News");
        assertEquals("", news.get(0).fields.get("section"));
        assertEquals("stories", news.get(1).fields.get("section"));
        assertEquals(1, calls("GET", "home_faq").size());
        assertEquals(1, calls("GET", "poll").size());
        // 4 open polls (the voted one left out) + priority news + a page of 5 + 2 FAQs
        assertEquals(12, feed.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_stories)).getAdapter().getItemCount());
        assertTrue(texts(row(feed, 0)).contains("What should the next campaign focus on?"));
        assertTrue(texts(row(feed, 6)).contains("Leader visits the flood relief camps"));
        assertTrue(texts(row(feed, 11)).contains("Who can see my profile?"));

        // next page on scrolling to the end
        row(feed, 0);
        feed.scrollBy(0, 20000);
        AppStart.idle();
        // The third News request is the page request. Its count is 5, matching the five news of
        // the first page. The page adds 5 rows, so 12 + 5 = 17.
        assertEquals("5", calls("GET", "News").get(2).fields.get("count"));
        assertEquals(17, feed.getAdapter().getItemCount());

        // a section tab: news of that section only, polls and FAQs gone
        main.findViewById(R.id.rb_mk_stalin).performClick();
        AppStart.idle();
        assertEquals("leader_roundup", calls("GET", "News").get(3).fields.get("section"));
        assertEquals(2, feed.getAdapter().getItemCount());
        assertTrue(texts(row(feed, 1)).contains("Speech at the state conference"));

        // pull to refresh reloads the first page of the tab
        SwipeRefreshLayout swipe = main.findViewById(R.id.srl);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppStart.idle();
        ApiServer.Req last = calls("GET", "News").get(4);
        assertEquals("leader_roundup", last.fields.get("section"));
        // No count field marks a first-page request, as opposed to the paging request, which
        // carried count 5.
        assertFalse(last.fields.containsKey("count"));
    }

    @Test
    public void reactingSetsTheIconAndCountsAndTappingAgainRemovesIt() {
        AppStart.idle();
        RecyclerView feed = main.findViewById(R.id.rv_news);
        // In the first load, rows 0 to 3 are polls and row 4 is the priority news. Rows 5 to 9 are
        // the page of news and rows 10 and 11 the FAQs. Row 5 is therefore the first paged news,
        // which the share test shows is news 1.
        HomeCommonLayoutBinding card = card(feed, 5);
        assertTrue(texts(card.getRoot()).contains("Volunteers meet in every ward"));
        touch(card.listLayout.playButton);
        // Child 1 of the popup is the second reaction, sent as like_type clap. The icon then
        // changes to that reaction's drawable, identified by getCreatedFromResId.
        pickReaction(1);
        assertEquals("clap", calls("POST", "news/likenews").get(0).fields.get("like_type"));
        assertEquals(R.drawable.ic_clap, shadowOf(card(feed, 5).listLayout.playButton.getDrawable()).getCreatedFromResId());

        // the server counts it: two reactors now show both avatars
        main.findViewById(R.id.rb_peoples_voice).performClick();
        AppStart.idle();
        main.findViewById(R.id.rb_all).performClick();
        AppStart.idle();
        card = card(feed, 5);
        assertEquals(View.VISIBLE, card.listLayout.closeButton.getVisibility());

        // A touch on a card that already has a reaction sends news/dislikenews with no popup, so
        // the test idles directly instead of calling pickReaction.
        touch(card.listLayout.playButton);
        AppStart.idle();
        assertEquals("1", calls("POST", "news/dislikenews").get(0).fields.get("news_id"));
        assertEquals(R.drawable.ic_heart_empty, shadowOf(card(feed, 5).listLayout.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void whoReactedListsThemPagedInTheDialog() {
        AppStart.idle();
        RecyclerView feed = main.findViewById(R.id.rv_news);
        // Tapping channelText on the card at row 6 opens a dialog listing who reacted, filled by
        // news/getPeerGroup with a first page of 5.
        card(feed, 6).listLayout.channelText.performClick();
        AppStart.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_dialog_friend_list);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Meena S"));
        // The dialog's list is laid out only 100 px high, so its five rows overflow and the scroll
        // reaches the end. That sends a second getPeerGroup request with count 5, and 2 more rows
        // arrive: 5 + 2 = 7.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        list.scrollBy(0, 20000);
        AppStart.idle();
        assertEquals("5", calls("POST", "news/getPeerGroup").get(1).fields.get("count"));
        assertEquals(7, list.getAdapter().getItemCount());
    }

    /** Opens the drawer item at the index, as a tap on its row. */
    private RecyclerView drawer(int index) {
        // The drawer list R.id.list is laid out so the row exists, and then clicked. Each drawer
        // screen tested here shows its items in the same rv_news view, which is returned.
        row(main.findViewById(R.id.list), index).performClick();
        AppStart.idle();
        return main.findViewById(R.id.rv_news);
    }

    @Test
    public void commentsListAddReplyEditLikeAndDeleteOwn() {
        AppStart.idle();
        // fullscreenButton on a card opens the comments screen. AppStart.follow turns the intent
        // main started into that activity.
        card(main.findViewById(R.id.rv_news), 6).listLayout.fullscreenButton.performClick();
        Activity screen = AppStart.follow(main);
        assertTrue(screen instanceof NewsCommentActivity);
        RecyclerView list = screen.findViewById(R.id.activityWhoCommented_rv_people);
        EditText input = screen.findViewById(R.id.activityWritePost_et_comment);
        View send = screen.findViewById(R.id.activityWritePost_bt_comment);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Great work by the team"));

        // A comment of spaces only is refused with the validation toast, and no addcomment request
        // is sent.
        input.setText("   ");
        send.performClick();
        assertEquals(screen.getString(R.string.comment_text_validation), ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls("POST", "news/addcomment").size());

        input.setText("Count me in");
        send.performClick();
        AppStart.idle();
        // A top-level comment is sent with parent_id 0. The new comment is placed at row 0, which
        // pushes the earlier comment down to row 1.
        assertEquals("0", calls("POST", "news/addcomment").get(0).fields.get("parent_id"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Count me in"));

        // reply to Meena's comment through the reply dialog; a blank reply is refused
        StatsBarrierBinding meena = DataBindingUtil.getBinding(row(list, 1));
        // thirdLabel on the comment at row 1 opens the reply dialog. An empty submit there shows
        // the same validation toast as the main input.
        meena.thirdLabel.performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        reply.findViewById(R.id.btnSubCommentSubmit).performClick();
        assertEquals(screen.getString(R.string.comment_text_validation), ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.etSubComment)).setText("Thanks Meena");
        reply.findViewById(R.id.btnSubCommentSubmit).performClick();
        AppStart.idle();
        ApiServer.Req sent = calls("POST", "news/addcomment").get(1);
        // A reply sends the replied comment's id, 1, as both parent_id and sub_parent_id, and
        // shows at row 2, right under that comment.
        assertEquals("1", sent.fields.get("parent_id"));
        assertEquals("1", sent.fields.get("sub_parent_id"));
        assertTrue(texts(row(list, 2)).contains("Thanks Meena"));

        // like Meena's comment
        touch(((StatsBarrierBinding) DataBindingUtil.getBinding(row(list, 1))).iconOne);
        pickReaction(0);
        assertEquals("heart", calls("POST", "news/likecomment").get(0).fields.get("like_type"));

        // edit own comment: the pencil copies its text into the input
        StatsBarrierBinding mine = DataBindingUtil.getBinding(row(list, 0));
        // The pencil icon is visible only on the user's own comment. Clicking it loads that text
        // into the shared input, so the next send posts news/editcomment instead of
        // news/addcomment.
        assertEquals(View.VISIBLE, mine.iconThree.getVisibility());
        assertEquals(View.GONE, meena.iconThree.getVisibility());
        mine.iconThree.performClick();
        assertEquals("Count me in", input.getText().toString());
        input.setText("Count me in, twice");
        send.performClick();
        AppStart.idle();
        assertEquals("Count me in, twice", calls("POST", "news/editcomment").get(0).fields.get("user_comment"));
        assertTrue(texts(row(list, 0)).contains("Count me in, twice"));

        // delete own comment after the yes/no question
        ((StatsBarrierBinding) DataBindingUtil.getBinding(row(list, 0))).iconTwo.performClick();
        // iconTwo asks before deleting, and only the dialog's positive button sends the delete.
        // Three rows (own comment, other comment, reply) become two, with the other comment back
        // at row 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Great work by the team"));

        // the server kept the comment and the reply
        screen.finish();
        // Robolectric does not deliver a finished activity's result by itself, so RESULT_OK is
        // handed to main for the request it started. The launcher then reloads the card from the
        // server.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        AppStart.idle();
        assertTrue(texts(card(main.findViewById(R.id.rv_news), 6).getRoot()).contains(screen.getString(R.string.comment_many, 2)));
    }

    @Test
    public void shareHandsTheTitleLinkAndReferralCodeToTheChosenAppAndCountsIt() throws Exception {
        AppStart.idle();
        // An activity answering ACTION_SEND with text/plain is registered, so the share dialog has
        // exactly this target, at row 0.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        packages.addIntentFilterForActivity(whatsApp, send);

        RecyclerView feed = main.findViewById(R.id.rv_news);
        // infoLayout on the card opens the share dialog. Picking a target both records the share
        // with news/sharenews and starts the chosen component with the text.
        card(feed, 5).listLayout.infoLayout.performClick();
        AppStart.idle();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rvShare);
        row(targets, 0).performClick();
        AppStart.idle();
        assertEquals("1", calls("POST", "news/sharenews").get(0).fields.get("news_id"));
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(whatsApp, sent.getComponent());
        // The shared text is split on blank lines. Part 0 is the title, and part 2 is a URL whose
        // link parameter is itself a URL carrying news_id and referral_code. Part 1 is not
        // checked.
        String[] text = sent.getStringExtra(Intent.EXTRA_TEXT).split("\n\n");
        assertEquals("Volunteers meet in every ward this Sunday", text[0]);
        String link = android.net.Uri.parse(text[2]).getQueryParameter("link");
        assertEquals("1", android.net.Uri.parse(link).getQueryParameter("news_id"));
        assertEquals("KAVYA101", android.net.Uri.parse(link).getQueryParameter("referral_code"));
        // seeded with 2 shares
        assertTrue(texts(card(feed, 5).getRoot()).contains(main.getString(R.string.share_many, 3)));
    }

    @Test
    public void detailOpensFromACardAndByNewsId() {
        AppStart.idle();
        // clickable_area inside the card row opens the news detail screen for that news.
        row(main.findViewById(R.id.rv_news), 6).findViewById(R.id.clickable_area).performClick();
        Activity detail = AppStart.follow(main);
        assertTrue(detail instanceof NewsDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Relief kits were handed out in three camps."));
        // Only the screen's own bar shows: the included halves' bars stay hidden.
        for (int half : new int[]{R.id.ll_left_layout, R.id.ll_right_layout}) assertEquals(View.GONE, detail.findViewById(half).findViewById(R.id.toolbar).getVisibility());

        // Started directly with a news_id extra, the detail screen fetches that news itself. Its
        // News request, the latest one, carries news_id 3.
        detail = AppStart.start(new Intent(main, NewsDetailActivity.class).putExtra("news_id", "3"));
        AppStart.idle();
        assertEquals("3", calls("GET", "News").get(calls("GET", "News").size() - 1).fields.get("news_id"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Speech at the state conference"));
    }

    /** The detail screen's own binding (its included layouts reuse some ids). */
    static PostBaseBinding actions(Activity detail) {
        // Child 0 of android.R.id.content is the root of the layout the activity set, and that
        // root carries the screen's binding.
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void bookmarkTogglesOnTheServer() {
        AppStart.idle();
        row(main.findViewById(R.id.rv_news), 5).findViewById(R.id.clickable_area).performClick();
        Activity detail = AppStart.follow(main);
        View bookmark = actions(detail).bookmarkIcon;
        // The bookmark view's tag holds its state as the string "no" or "yes". A click toggles it
        // after the news/bookmarknews request.
        assertEquals("no", bookmark.getTag());
        bookmark.performClick();
        AppStart.idle();
        assertEquals("1", calls("POST", "news/bookmarknews").get(0).fields.get("news_id"));
        assertEquals("yes", bookmark.getTag());
        // the bookmarks list now has news 1 beside the seeded news 2
        detail.finish();
        // Drawer item 7 opens the bookmarks list. It now has 2 rows: the seeded bookmark and news
        // 1.
        assertEquals(2, drawer(7).getAdapter().getItemCount());
    }

    @Test
    public void bookmarksListTheUsersBookmarksAndReloadAfterRemovingOne() {
        AppStart.idle();
        RecyclerView list = drawer(7);
        // Opening the drawer item fetches news/bookmarklisting once, and it holds one bookmark.
        assertEquals(1, calls("GET", "news/bookmarklisting").size());
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.clickable_area).performClick();
        Activity detail = AppStart.follow(main);
        assertEquals("yes", actions(detail).bookmarkIcon.getTag());
        actions(detail).bookmarkIcon.performClick();
        AppStart.idle();
        detail.finish();
        // Handing RESULT_OK back to main makes the list fetch again, which is the second
        // bookmarklisting request. With the only bookmark removed, the empty-state view shows.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        AppStart.idle();
        assertEquals(2, calls("GET", "news/bookmarklisting").size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_record_found).getVisibility());
    }

    @Test
    public void archivesListNewsPastItsDate() {
        AppStart.idle();
        // Drawer item 8 lists archived news, with the two seeded items in the order checked below.
        RecyclerView list = drawer(8);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Last year's volunteer awards"));
        assertTrue(texts(row(list, 1)).contains("Pongal greetings 2025"));
    }

    @Test
    public void galleryPagesThroughPhotoAndVideoNews() {
        AppStart.idle();
        RecyclerView list = drawer(4);
        // The gallery's News request is the latest one and carries type 1.
        ApiServer.Req first = calls("GET", "News").get(calls("GET", "News").size() - 1);
        assertEquals("1", first.fields.get("type"));
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Photo gallery: youth rally"));
        // The gallery list is laid out 300 px high so its five rows overflow and the scroll
        // reaches the end. The next page is requested with count 5 and adds one row: 5 + 1 = 6.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 20000);
        AppStart.idle();
        assertEquals("5", calls("GET", "News").get(calls("GET", "News").size() - 1).fields.get("count"));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first, pre-order search that counts the root itself. It returns the first view of the
     * type, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void storiesPlayTheirItemsAndMoveOnByThemselves() {
        AppStart.idle();
        row(main.findViewById(R.id.rv_stories), 0).performClick();
        Activity stories = AppStart.follow(main);
        assertTrue(stories instanceof StoriesActivity);
        // the image can't be fetched here (Picasso tries three times), so the player skips on to the video
        VideoView video = null;
        // At most 20 rounds of 500 ms, which is 10 s of looper time, are spent waiting for the
        // player to move past the image and show a VideoView.
        for (int i = 0; i < 20 && video == null; i++) {
            // Picasso's retries wait on the shared clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppStart.idle();
            video = find(stories.getWindow().getDecorView(), VideoView.class);
        }
        assertTrue(shadowOf(video).getVideoURIString().endsWith("12.mp4"));
        // the media player reports the first frame of a 3 s video
        shadowOf(video).setDuration(3000);
        ((MediaPlayer.OnInfoListener) ReflectionHelpers.getField(video, "mOnInfoListener")).onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(texts(stories.getWindow().getDecorView()).contains("Serve the people, every day."));
        // Another 10 s of looper time lets the last item run out, and the story screen then
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(stories.isFinishing());
    }

    @Test
    public void pollsOfEachKindAreAnsweredCheckedAndLeaveTheList() {
        AppStart.idle();
        RecyclerView feed = main.findViewById(R.id.rv_news);
        // Row 0 is a free-text poll. Submitting it with no answer shows a toast and sends nothing.
        LanguageFormBinding poll = DataBindingUtil.getBinding(row(feed, 0));
        poll.button.performClick();
        assertEquals(main.getString(R.string.alert_write_your_answer), ShadowToast.getTextOfLatestToast());
        poll.editText.setText("More youth meetings");
        poll.button.performClick();
        AppStart.idle();
        // The answer is sent as option_name, a JSON array of the typed text. An answered poll
        // leaves the feed, so 12 rows become 11.
        assertEquals("[\"More youth meetings\"]", calls("POST", "poll/votepoll").get(0).fields.get("option_name"));
        assertEquals(11, feed.getAdapter().getItemCount());

        poll = DataBindingUtil.getBinding(row(feed, 0));
        poll.button.performClick();
        assertEquals(main.getString(R.string.alert_an_option_to_submit), ShadowToast.getTextOfLatestToast());
        // Checking the radio button whose id is 22 sends option_id ["22"], so the buttons' ids are
        // the option ids the poll sends.
        poll.radioGroup.check(22);
        poll.button.performClick();
        AppStart.idle();
        assertEquals("[\"22\"]", calls("POST", "poll/votepoll").get(1).fields.get("option_id"));

        poll = DataBindingUtil.getBinding(row(feed, 0));
        ((RadioButton) ((RadioGroup) poll.layoutThree.findViewById(R.id.rbChoices)).getChildAt(3)).setChecked(true);
        poll.button.performClick();
        AppStart.idle();
        assertEquals("[\"34\"]", calls("POST", "poll/votepoll").get(2).fields.get("option_id"));

        poll = DataBindingUtil.getBinding(row(feed, 0));
        poll.button.performClick();
        assertEquals(main.getString(R.string.alert_an_option_to_submit), ShadowToast.getTextOfLatestToast());
        ((CheckBox) poll.layoutOne.getChildAt(0)).setChecked(true);
        ((CheckBox) poll.layoutOne.getChildAt(2)).setChecked(true);
        poll.button.performClick();
        AppStart.idle();
        assertEquals("[\"41\",\"43\"]", calls("POST", "poll/votepoll").get(3).fields.get("option_id"));
        assertEquals(8, feed.getAdapter().getItemCount());

        // the server counted the votes: a full refresh brings no poll back
        SwipeRefreshLayout swipe = main.findViewById(R.id.srl);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppStart.idle();
        assertEquals(2, calls("GET", "poll").size());
        assertEquals(8, feed.getAdapter().getItemCount());
    }

    @Test
    public void faqSeeMoreOpensTheFullEntry() {
        AppStart.idle();
        // Row 10 is the first FAQ in the first load. Its see-more link opens the full entry under
        // the knowledge centre heading.
        row(main.findViewById(R.id.rv_news), 10).findViewById(R.id.tv_see_more).performClick();
        Activity faq = AppStart.follow(main);
        assertTrue(faq instanceof CommonDetailActivity);
        String screen = texts(faq.getWindow().getDecorView());
        assertTrue(screen.contains(faq.getString(R.string.knowledge_centre)));
        assertTrue(screen.contains("How do I earn reward points?"));
        assertTrue(screen.contains("Complete tasks, share news and refer friends."));
    }

    @Test
    public void webFormCardOpensThePageWithUserAndNewsAndCompletes() {
        AppStart.idle();
        RecyclerView feed = main.findViewById(R.id.rv_news);
        row(feed, 0);
        feed.scrollBy(0, 20000);
        AppStart.idle();
        // After the second page loads, row 12 is its first item, a form card whose action text
        // comes from the news.
        HomeFormBinding form = DataBindingUtil.getBinding(row(feed, 12));
        assertEquals("Fill in the booth survey", form.formAction.getText().toString());
        form.formTitle.performClick();
        // A tap on formTitle starts the web page for a result, with a URL in URL_EXTRA that
        // carries the form, user_id and news_id.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("https://forms.example/booth-survey?form=8&user_id=101&news_id=8", intent.getStringExtra("URL_EXTRA"));
        Activity page = AppStart.start(intent);
        WebView web = page.findViewById(R.id.webView);
        // The page adds a lang parameter to the URL it loads.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&news_id=8&lang=en"));
        // When the page finishes loading a URL that carries status=complete, the activity finishes
        // itself and returns RESULT_OK.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl() + "&status=complete");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
