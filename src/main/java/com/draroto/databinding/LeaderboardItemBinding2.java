/*
 * Binds a leaderboard row. mapBindings fills an 8-slot array with the FrameLayout root and seven
 * id-mapped views: ll_more and tv_more_count, plus ll_leaderboard with the profile image, rank,
 * name and ratings views. The private constructor reorders these slots into the superclass's
 * argument order and registers the binding on the root. The only mutable state is pendingFlags
 * under this object's lock, set by invalidateAll() and cleared by executeBindings(); a pass writes
 * no view content.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class LeaderboardItemBinding2 extends LeaderboardItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_more, 1);
        sViewsWithIds.put(R.id.tv_more_count, 2);
        sViewsWithIds.put(R.id.ll_leaderboard, 3);
        sViewsWithIds.put(R.id.iv_user_profile_image, 4);
        sViewsWithIds.put(R.id.tv_rank, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_ratings, 7);
    }

    @NonNull
    private final FrameLayout rootView;
    private long pendingFlags = -1;

    public LeaderboardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the root at index 0 plus the seven ids mapped in the static block, at indices 1 to
        // 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    /**
     * The constructor ends with invalidateAll(), which sets pendingFlags to 1, so hasPendingBindings() stays true until executeBindings()
     * runs.
     */
    private LeaderboardItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order differs from slot order. For example, the profile image at index 4 comes
        // first and tv_more_count at index 2 comes fourth.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
