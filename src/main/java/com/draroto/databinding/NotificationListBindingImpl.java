/*
 * Concrete binding for a refreshable notification list screen. It maps six views into an array
 * (the root, a toolbar, a swipe-refresh container, a list, a progress bar and an empty text) and
 * passes them to the RefreshableListLayoutBinding base. Its dirty flag marks one pending pass at
 * construction and again after invalidateAll. executeBindings only clears the flag, since nothing
 * is bound to data.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class NotificationListBindingImpl extends RefreshableListLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public NotificationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 6 covers slot 0 for the root plus ids 1 to 5 from the static block. Any
        // index of 6 or more would fall outside the array.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6,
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
            // Setting 1L makes hasPendingBindings return true until the requested rebind runs
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NotificationListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots are passed in the base constructor's order. The progress bar from pb is slot 4,
        // the list slot 3, the swipe refresh slot 2, the toolbar slot 1 and the empty text slot 5.
        super(bindingComponent, root, 0, (ProgressBar) bindings[4]
                , (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (IpacActionBar) bindings[1], (AppCompatTextView) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping, before setRootTag links this binding to the
        // root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // View id -> index in the bindings array
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_notification_list, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.tv_no_record_found, 5);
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
