/*
 * Hosts a tabbed pager of child fragments and reports a screen-view analytics event each time a
 * tab is selected. setupViewPager connects TabPagerAdapter, the TabLayout and the pager, spaces
 * the tab views with custom margins, and picks fixed or scrollable tabs from the saved language.
 * Everything runs from onViewCreated, after onAttach has stored the host activity that the
 * adapter, analytics and preferences all need. clearState and resetState are public hooks with
 * empty bodies.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.adapters.TabPagerAdapter;
import com.draroto.databinding.LeaderConnectBinding;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;

import org.jetbrains.annotations.NotNull;

public class ConnectTabsFragment extends Fragment {
    private Activity activity;
    private LeaderConnectBinding binding;

    /**
     * Sends Firebase's standard screen_view event with the given screen name and a fixed screen
     * class, so all three tabs report under the same class.
     */
    private void trackScreen(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setupViewPager() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(activity, getChildFragmentManager());
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps up to two pages on each side of the current one alive, so a three-page pager never
        // destroys its pages while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is the strip that holds the tab views, so child i of it
            // is the view for tab i.
            View tabView = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            float leftMargin;
            float rightMargin;

            // The first tab gets a full outer left margin and half on its inner right; the others
            // get half on the left and full on the right. If dpToPx(5) is 10 px, tab 0 gets 10/5
            // and tab 1 gets 5/10, so adjacent tabs sit 10 px apart.
            leftMargin = i == 0 ? CommonUtils.dpToPx(5) : CommonUtils.dpToPx(5) / 2;
            rightMargin = i == 0 ? CommonUtils.dpToPx(5) / 2 : CommonUtils.dpToPx(5);

            // Margins are truncated to int, and requestLayout makes the changed layout params take
            // effect.
            p.setMargins((int) leftMargin, (int) CommonUtils.dpToPx(10), (int) rightMargin, (int) CommonUtils.dpToPx(10));
            tabView.requestLayout();
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tracked position maps to its own screen name; any other position logs
                // nothing.
                switch (position) {
                    case 0:
                        trackScreen("LeaderConnect");
                        break;
                    case 1:
                        trackScreen("LeaderSocial");
                        break;
                    case 2:
                        trackScreen("Biography");
                        break;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The literal-first comparison also covers a null language, which falls to scrollable.
        // English tabs share the width equally, while other languages let the tabs scroll instead
        // of shrinking to fit.
        if ("en".equalsIgnoreCase(PrefsManager.getLanguage(activity))) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    public void clearState() {

    }

    public void resetState() {

    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Any Context passed here is cast to Activity, so the fragment must be hosted by an
        // activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LeaderConnectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        // Logged directly because the pager does not call onPageSelected for the page shown first.
        trackScreen("LeaderConnect");
    }
}
