/*
 * Concrete binding for the news detail screen: it maps ten identified views plus the
 * RelativeLayout root into an array and hands them to the abstract parent in the parent's argument
 * order. It has no variables to bind, so its rebind cycle only tracks a dirty flag. Construction
 * and invalidateAll set the flag, executeBindings clears it, and hasPendingBindings reads it under
 * the same lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class NewsDetailBindingImpl extends NewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 10 and slot 0 is the root; for example, the title view sits at slot
        // 2 and the progress bar at slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title_task_news, 2);
        sViewsWithIds.put(R.id.tv_date_time, 3);
        sViewsWithIds.put(R.id.tv_text_description, 4);
        sViewsWithIds.put(R.id.tv_url, 5);
        sViewsWithIds.put(R.id.rv_image_view_list, 6);
        sViewsWithIds.put(R.id.ll_bookmark, 7);
        sViewsWithIds.put(R.id.iv_bookmark, 8);
        sViewsWithIds.put(R.id.tv_bookmark, 9);
        sViewsWithIds.put(R.id.pb, 10);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids. The count must grow whenever an id is added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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

    private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own order, not slot order. It gets the bookmark icon from
        // slot 8, then the bookmark layout from 7, the progress bar from 10, the image list from
        // 6, the action bar from 1, and so on. Each cast throws ClassCastException if the layout
        // changes that view's type.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[8], (LinearLayout) bindings[7]
                , (ProgressBar) bindings[10], (RecyclerView) bindings[6], (IpacActionBar) bindings[1], (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag the layout tree put on the root for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow field assignment and setRootTag, since it requests a rebind that runs against
        // these fields.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the parent was given zero local
        // fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
