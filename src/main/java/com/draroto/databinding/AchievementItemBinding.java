/*
 * Binds an achievement card layout that has no data variables. A static table maps seven layout
 * view IDs to slots 1–7 of the array that mapBindings fills, and the private constructor casts
 * those slots into the superclass's view fields. Construction ends with invalidateAll, which sets
 * the dirty flag and schedules a rebind. executeBindings then only clears that flag, so
 * hasPendingBindings reports true from construction until the first pass runs.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class AchievementItemBinding extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Dirty bits are read and written only under synchronized(this). The -1 lasts only until the
     * constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fl_achievement, 1);
        sViewsWithIds.put(R.id.iv_achievement, 2);
        sViewsWithIds.put(R.id.view_overlay, 3);
        sViewsWithIds.put(R.id.iv_lock, 4);
        sViewsWithIds.put(R.id.cv_achievement, 5);
        sViewsWithIds.put(R.id.tv_achievement_name, 6);
        sViewsWithIds.put(R.id.tv_achievement_desc, 7);
    }

    public AchievementItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the highest index in sViewsWithIds (7) plus slot 0 for the layout
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AchievementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. If a slot number
        // changes in the static block, it must also change here.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[3]
        );
        this.cardContainer.setTag(null);

        // Records this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
