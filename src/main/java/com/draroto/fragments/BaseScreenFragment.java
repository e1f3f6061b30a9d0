/*
 * Base for screen fragments: once the host activity is created, it logs a Firebase Analytics
 * screen_view event named by the subclass's screenName(), always with screen_class
 * MainMenuActivity.
 */
package com.draroto.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseScreenFragment extends Fragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle params = new Bundle();
        params.putString("screen_name", screenName());
        params.putString("screen_class", "MainMenuActivity");
        FirebaseAnalytics.getInstance(
                requireContext()
        ).logEvent("screen_view", params);
    }

    /**
     * Package-private, so only fragments in this package can supply the name.
     */
    abstract String screenName();
}
