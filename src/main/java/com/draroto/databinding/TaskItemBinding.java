/*
 * Binds a task card item that has no data variables. Ten layout IDs map to slots 1–10, and
 * mapBindings fills an eleven-slot array whose slot 0 is the root FrameLayout. The constructor
 * casts the slots into the superclass's view fields. Construction clears the root's tag, records
 * this binding on the root and calls invalidateAll; executeBindings afterwards only clears the
 * dirty flag.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class TaskItemBinding extends HomeFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slots are assigned by number, not by line order: iv_social_icon takes 4 and ll_body
        // takes 3. Each number must match the cast used for that slot in the constructor.
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.iv_social_icon, 4);
        sViewsWithIds.put(R.id.ll_body, 3);
        sViewsWithIds.put(R.id.ll_title_container, 5);
        sViewsWithIds.put(R.id.tv_title_task_news, 6);
        sViewsWithIds.put(R.id.tv_task_date, 7);
        sViewsWithIds.put(R.id.tv_text_description, 8);
        sViewsWithIds.put(R.id.tv_social_task_action, 9);
        sViewsWithIds.put(R.id.view_tasks, 10);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public TaskItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the largest index, 10, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 4 (iv_social_icon) is cast to ImageView and slot 3 (ll_body) to
        // LinearLayout. If the layout's view type differs from a cast, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (FrameLayout) bindings[10]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every variable ID while storing nothing, since the layout has no
        // variables.
        return variableSet;
    }
}
