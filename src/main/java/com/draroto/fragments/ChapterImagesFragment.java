/*
 * Shows one biography chapter's images in a pager with a squeeze-style page transition, and logs a
 * screen view to Firebase Analytics each time the fragment resumes. `onViewCreated` reads the
 * "images" and "chapter" arguments, sets up the pager adapter and labels the button with the
 * chapter. The defaults are an empty list and "1". `onResume` comes after `onViewCreated`, so the
 * logged name uses the chapter taken from the arguments.
 */
package com.draroto.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.activities.MainMenuActivity;
import com.draroto.adapters.PhotoAdapter;
import com.draroto.databinding.BiographyChapterBinding;
import com.draroto.models.biography.RESULT;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChapterImagesFragment extends Fragment {

    private MainMenuActivity activity;

    private BiographyChapterBinding binding;

    private List<RESULT> images = new ArrayList<>();
    private String chapter = "1";

    /**
     * Logs a `SCREEN_VIEW` event with the given title as the screen name and a fixed screen class
     * of "MainMenuActivity".
     */
    private void logScreenView(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, title);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainMenuActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BiographyChapterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chapter "3" is logged as "biography_3". `Locale.ENGLISH` keeps the formatting the same
        // whatever the device locale is.
        logScreenView(String.format(Locale.ENGLISH, "biography_%s", chapter));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `position` is the page's offset from the centred page. Each page shrinks horizontally
        // toward the edge that faces the centre, so the outgoing and incoming pages squeeze
        // against each other.
        binding.pager.setPageTransformer((page, position) -> {
            int screenWidth = page.getWidth();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setScaleX(0);
            } else if (position < 0) { // [-1,0)
                // This page is moving out to the left
                page.setPivotX(screenWidth);
                // At position -0.25 the page is scaled to 0.75 of its width around its right edge.
                page.setScaleX(position + 1);
            } else if (position < 1) { // [0,1)
                // This page is moving in from the right
                page.setPivotX(0);
                // At position 0.4 the page is scaled to 0.6 of its width around its left edge.
                page.setScaleX(1 - position);
            } else { // [1,+Infinity)
                // This page is way off-screen to the right.
                page.setScaleX(0);
            }
        });

        if (getArguments() != null) {
            // When arguments are present, they replace the default empty list and chapter "1".
            images = getArguments().getParcelableArrayList("images");
            chapter = getArguments().getString("chapter", "1");
        }
        PhotoAdapter photoAdapter = new PhotoAdapter(activity, images);
        // The limit equals the image count (at least one), so once laid out every page stays built
        // rather than being recreated while swiping.
        binding.pager.setOffscreenPageLimit(Math.max(1, images.size()));
        binding.pager.setAdapter(photoAdapter);
        // Puts the chapter string into the `chapter_s` text resource for the button label.
        binding.nextButton.setText(getString(R.string.chapter_s, chapter));
    }

}
