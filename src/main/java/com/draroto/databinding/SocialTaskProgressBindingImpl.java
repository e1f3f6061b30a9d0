/*
 * Concrete binding for a layout of six IpacSocialTaskProgress views inside a LinearLayout root. It
 * maps them by id into a seven-slot array and hands them to the SocialTaskProgressLayoutBinding
 * base. The dirty flag only tracks whether a pass is pending, because no data is bound.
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

public class SocialTaskProgressBindingImpl extends SocialTaskProgressLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public SocialTaskProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root sits at 0, then pb_facebook, pb_twitter, pb_whatsapp, pb_youtube,
        // pb_media and pb_survey at 1 to 6.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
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

    private SocialTaskProgressBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Order follows the base constructor, not slot order. The first argument is slot 1 from
        // pb_facebook, the second slot 5 from pb_media and the third slot 6 from pb_survey, then
        // slots 2, 3 and 4 follow. All six share one class, so swapped entries would still compile
        // while putting views into the wrong fields.
        super(bindingComponent, root, 0, (IpacSocialTaskProgress) bindings[1]
                , (IpacSocialTaskProgress) bindings[5], (IpacSocialTaskProgress) bindings[6]
                , (IpacSocialTaskProgress) bindings[2], (IpacSocialTaskProgress) bindings[3]
                , (IpacSocialTaskProgress) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass once the fields and root tag are in place.
        invalidateAll();
    }

    static {
        // View id -> index in the bindings array
        sViewsWithIds.put(R.id.pb_facebook, 1);
        sViewsWithIds.put(R.id.pb_twitter, 2);
        sViewsWithIds.put(R.id.pb_whatsapp, 3);
        sViewsWithIds.put(R.id.pb_youtube, 4);
        sViewsWithIds.put(R.id.pb_media, 5);
        sViewsWithIds.put(R.id.pb_survey, 6);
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
