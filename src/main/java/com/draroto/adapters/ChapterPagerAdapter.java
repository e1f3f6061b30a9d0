/*
 * Groups biography results by chapter into a name-sorted map and builds one ChapterImagesFragment
 * per chapter, whose arguments carry the chapter name and that chapter's items. When the pager
 * asks for a page, it gets a fresh fragment with a copy of the matching prebuilt fragment's
 * arguments. The prebuilt fragments therefore only act as argument templates and set the page
 * count.
 */
package com.draroto.adapters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draroto.fragments.BiographyFragment;
import com.draroto.fragments.ChapterImagesFragment;
import com.draroto.models.biography.RESULT;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChapterPagerAdapter extends FragmentStateAdapter {

    List<ChapterImagesFragment> fragments = new ArrayList<>();

    public ChapterPagerAdapter(@NonNull BiographyFragment fragment, List<RESULT> items) {
        super(fragment);

        // Group the results by chapter, sorted by chapter name
        TreeMap<String, List<RESULT>> map = new TreeMap<>();
        // Each pass copies the chapter's existing list and appends the item, so items keep their
        // input order within a chapter. An empty input list yields no pages.
        for (RESULT item : items) {
            List<RESULT> results = new ArrayList<>();

            if (map.containsKey(item.getChapter()))
                results.addAll(map.get(item.getChapter()));

            results.add(item);
            map.put(item.getChapter(), results);
        }

        for (Map.Entry<String, List<RESULT>> entry : map.entrySet()) {
            String key = entry.getKey();

            ChapterImagesFragment appFragment = new ChapterImagesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("chapter", key);
            // The grouped list was created as an ArrayList above, so this cast holds; RESULT has
            // to be Parcelable for the bundle to carry it.
            bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) entry.getValue());
            appFragment.setArguments(bundle);

            fragments.add(appFragment);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ChapterImagesFragment appFragment = new ChapterImagesFragment();
        // FragmentStateAdapter needs a new instance for each page it creates, and copying the
        // Bundle keeps the template's arguments from being shared with it.
        appFragment.setArguments(new Bundle(fragments.get(position).getArguments()));
        return appFragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
