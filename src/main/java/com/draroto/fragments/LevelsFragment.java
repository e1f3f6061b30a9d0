/*
 * Shows the list of levels passed in its arguments as an accordion: tapping a row toggles it and
 * collapses the row that was open before. newInstance puts the list in the arguments, and
 * onCreateView inflates the binding before building the adapter, so the fragment needs a "levels"
 * argument.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.draroto.adapters.LevelsAdapter;
import com.draroto.databinding.RecyclerViewBinding;
import com.draroto.listeners.ViewPositionListener;
import com.draroto.models.levels.SingleLevel;

import java.util.ArrayList;

public class LevelsFragment extends BaseScreenFragment
{
    private ArrayList<SingleLevel> levels;
    private LevelsAdapter levelsAdapter;
    private Activity activity;
    private RecyclerViewBinding binding;

    /**
     * Position last tapped; -1 until the first tap.
     */
    private int expandedPosition=-1;


    public void setupLevels()
    {
        // The adapter is given this same list, so a toggle made here is what the adapter draws.
        levels = (ArrayList<SingleLevel>) getArguments().getSerializable("levels");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        levelsAdapter = new LevelsAdapter(levels, new ViewPositionListener() {
            @Override
            public void onViewPositioned(View view, int position)
            {
                // Every view id takes the default branch, so a tap on any view in a row toggles
                // that row.
                switch (view.getId()) {
                    default:

                        // To ensure that only one expanded view is visible
                        if(expandedPosition != -1 && expandedPosition != position)
                        {
                            // With row 2 open and row 5 tapped, row 2 is closed and redrawn first;
                            // a tap on the open row itself skips this and just toggles it shut.
                            if(levels.get(expandedPosition).isExpanded()) {
                                levels.get(expandedPosition).setExpanded(false);
                                levelsAdapter.notifyItemChanged(expandedPosition);
                            }
                        }

                        // Set even when the tap closes the row, so it can point at a collapsed
                        // row; the isExpanded check above covers that.
                        expandedPosition = position;

                        levels.get(expandedPosition).setExpanded(!levels.get(position).isExpanded());

                        levelsAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        // After the adapter is set, change animations are switched off, so notifyItemChanged
        // redraws a row in place without a crossfade.
        binding.recyclerView.setAdapter(levelsAdapter);

        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    String screenName() {
        return "Levels";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // setupLevels uses the binding, so it has to run after inflation.
        binding = RecyclerViewBinding.inflate(inflater, container, false);
        setupLevels();
        return binding.getRoot();
    }

    public static LevelsFragment newInstance(ArrayList<SingleLevel> levels)
    {
        LevelsFragment levelsFragment = new LevelsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("levels", levels);
        levelsFragment.setArguments(bundle);
        return levelsFragment;
    }
}
