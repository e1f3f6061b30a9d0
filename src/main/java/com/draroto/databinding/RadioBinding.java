/*
 * Binds activity_radio by extending ViewDataBinding directly and declaring its own view fields. A
 * static table maps view ids to slots; the constructor has mapBindings fill an 8-slot array, casts
 * each slot into a field and marks the binding dirty. No variables are bound, so each pass only
 * clears the dirty flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.stalinani.R;

/**
 * The radio player screen: close button, station logo and title, the visualizer, the loading view
 * and the play/pause and stop buttons (activity_radio).
 */
public class RadioBinding extends ViewDataBinding {

    /**
     * The radio layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 7 and the root takes 0, hence the size 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_radio_logo, 2);
        sViewsWithIds.put(R.id.tv_radio_title, 3);
        sViewsWithIds.put(R.id.visualizer, 4);
        sViewsWithIds.put(R.id.pb_radio_loading, 5);
        sViewsWithIds.put(R.id.iv_play_pause, 6);
        sViewsWithIds.put(R.id.iv_stop, 7);
    }

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final BarVisualizer visualizer;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final AppCompatImageView playPauseButton;

    @NonNull
    public final AppCompatImageView stopButton;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public RadioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable fields means onFieldChange is never reached through a field
        // listener.
        super(bindingComponent, root, 0);
        // Each cast must match the view class declared in the layout for that id; a mismatch
        // throws ClassCastException as the binding is built.
        this.closeButton = (AppCompatImageView) bindings[1];
        this.logoImage = (AppCompatImageView) bindings[2];
        this.titleText = (AppCompatTextView) bindings[3];
        this.visualizer = (BarVisualizer) bindings[4];
        this.loadingView = (ProgressBar) bindings[5];
        this.playPauseButton = (AppCompatImageView) bindings[6];
        this.stopButton = (AppCompatImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a pass runs on a later frame or on
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All flag reads and writes share this object's lock, so a request from another thread
        // cannot race a running pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings stays false until invalidateAll
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
