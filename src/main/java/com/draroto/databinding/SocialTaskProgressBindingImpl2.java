/*
 * Concrete binding for the social task progress layout: it finds six progress views and the
 * LinearLayout root in a seven-slot array and passes them to the parent. No variables are bound,
 * so the rebind cycle only tracks one dirty flag. The flag is set at construction and by
 * invalidateAll and cleared by executeBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacSocialTaskProgress;
import com.stalinani.R;

public class SocialTaskProgressBindingImpl2 extends SocialTaskProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers come from this table, 1 to 6, with 0 for the root; they follow a different
        // order from the parent constructor's arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_facebook, 1);
        sViewsWithIds.put(R.id.pb_twitter, 2);
        sViewsWithIds.put(R.id.pb_whatsapp, 3);
        sViewsWithIds.put(R.id.pb_youtube, 4);
        sViewsWithIds.put(R.id.pb_media, 5);
        sViewsWithIds.put(R.id.pb_survey, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding is pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public SocialTaskProgressBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SocialTaskProgressBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to match the parent: facebook 1, media 5, survey 6, twitter 2, whatsapp
        // 3, youtube 4. Swapping two indices would still compile and cast, since all six share one
        // type, but would put the wrong view in a field.
        super(bindingComponent, root, 0
                , (IpacSocialTaskProgress) bindings[1], (IpacSocialTaskProgress) bindings[5]
                , (IpacSocialTaskProgress) bindings[6], (IpacSocialTaskProgress) bindings[2]
                , (IpacSocialTaskProgress) bindings[3], (IpacSocialTaskProgress) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a rebind.
        invalidateAll();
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
