package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import apiserver.ApiServer;

import com.draroto.dialogs.ReferralListDialog;
import com.draroto.fragments.BiographyFragment;
import com.draroto.fragments.ChapterImagesFragment;
import com.draroto.fragments.ConnectTabsFragment;
import com.draroto.fragments.DashboardFragment;
import com.squareup.picasso.PicassoProvider;
import com.stalinani.R;

/** J54-J59: dashboard and connect tabs, from the launcher signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ConnectJobsTest {

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // Android creates the providers that the manifest declares when the app starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.stalinani.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    /** The first added fragment of the type under the activity's fragments, depth first. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Signs in and opens the main menu's tab (R.id.tv_connect or R.id.tv_dashboard). */
    static FragmentActivity openTab(int tab) {
        FragmentActivity menu = (FragmentActivity) AppStart.signIn("9876543210", "secret123");
        menu.findViewById(tab).performClick();
        AppStart.idle();
        return menu;
    }

    @Test
    public void biographyShowsTheServersChaptersEachWithItsImages() {
        FragmentActivity menu = openTab(R.id.tv_connect);
        ViewPager connectTabs = find(menu.getSupportFragmentManager(), ConnectTabsFragment.class).getView().findViewById(R.id.viewPager);
        connectTabs.setCurrentItem(2);
        AppStart.idle();
        BiographyFragment biography = find(menu.getSupportFragmentManager(), BiographyFragment.class);
        ViewPager2 chapters = biography.getView().findViewById(R.id.viewpager);
        assertEquals(3, chapters.getAdapter().getItemCount());
        chapters.setCurrentItem(1, false);
        AppStart.idle();
        ChapterImagesFragment chapter = (ChapterImagesFragment) biography.getChildFragmentManager().findFragmentByTag("f" + chapters.getAdapter().getItemId(1));
        assertEquals("Chapter 2", ((TextView) chapter.getView().findViewById(R.id.tv_next)).getText().toString());
        assertEquals(3, ((ViewPager2) chapter.getView().findViewById(R.id.viewpager)).getAdapter().getItemCount());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last request to the path, failing when there was none. */
    static ApiServer.Req last(String path) {
        for (int i = AppStart.server.requests.size() - 1; i >= 0; i--) {
            if (AppStart.server.requests.get(i).path.equals(path)) return AppStart.server.requests.get(i);
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void dashboardShowsRankLeaderboardsWithMoreAndTheReferredUsersPaged() {
        FragmentActivity menu = openTab(R.id.tv_dashboard);
        View dashboard = find(menu.getSupportFragmentManager(), DashboardFragment.class).getView();
        ApiServer.Req board = last("leaderboard");
        assertEquals("1", board.fields.get("flag"));
        assertEquals(LocalDate.now().minusDays(6).toString(), board.fields.get("start_date"));
        assertEquals("Kavya Raman", text(dashboard, R.id.user_name_title));
        assertEquals("55", text(dashboard, R.id.tv_user_reward));
        assertEquals("6", text(dashboard, R.id.tv_followers_count));
        assertEquals("4", text(dashboard, R.id.txtStateRank));
        assertEquals("out of 11", text(dashboard, R.id.lblOutState));

        RecyclerView state = dashboard.findViewById(R.id.rv_leaderboard);
        assertEquals(5, state.getAdapter().getItemCount());
        state.scrollToPosition(4);
        AppStart.idle();
        state.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_more).performClick();
        AppStart.idle();
        assertEquals("5", last("leaderboard").fields.get("leaderscount"));
        assertEquals(10, state.getAdapter().getItemCount());
        dashboard.findViewById(R.id.tv_view_all).performClick();
        RecyclerView all = ShadowDialog.getLatestDialog().findViewById(R.id.rv_leaderboard);
        assertEquals(10, all.getAdapter().getItemCount());

        dashboard.findViewById(R.id.cl_referral).performClick();
        AppStart.idle();
        Dialog referrals = ShadowDialog.getLatestDialog();
        assertTrue(referrals instanceof ReferralListDialog);
        RecyclerView referred = referrals.findViewById(R.id.rv_dialog_friend_list);
        assertEquals(5, referred.getAdapter().getItemCount());
        referred.scrollBy(0, 2000);
        AppStart.idle();
        assertEquals("5", last("referal_user_list").fields.get("count"));
        assertEquals(6, referred.getAdapter().getItemCount());
    }
}
