package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draroto.fragments.BiographyFragment;
import com.draroto.fragments.ChapterImagesFragment;
import com.draroto.fragments.ConnectTabsFragment;
import com.squareup.picasso.PicassoProvider;
import com.stalinani.R;

/** J54-J59: dashboard and connect tabs, from the launcher signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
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
}
