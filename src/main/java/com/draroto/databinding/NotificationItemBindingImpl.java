/*
 * Concrete binding for a notification row. The public constructor gathers seven views into an
 * array by id, and the private constructor routes each slot to the matching base field. The
 * dirty-flag methods mark and clear one pending pass. No data is bound, so executeBindings only
 * resets the flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins as -1L, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 for the root and 1 to 6 for the ids listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. icon takes slot 3, filled
        // from iv_notification_type. container takes slot 2 from rl_notification and date takes
        // slot 1 from tv_date. detail takes slot 5, time slot 6 and title slot 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[2], (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Removes the root's binding tag after mapping. setRootTag then links this binding to the
        // root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // View id -> index in the bindings array
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.rl_notification, 2);
        sViewsWithIds.put(R.id.iv_notification_type, 3);
        sViewsWithIds.put(R.id.tv_notification_title, 4);
        sViewsWithIds.put(R.id.tv_notification_detail, 5);
        sViewsWithIds.put(R.id.tv_notification_time, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
