/*
 * Binds a profile layout with a toolbar, a user image, an upload image and a progress bar.
 * mapBindings fills a five-slot array. The root RelativeLayout in slot 0 goes to the superclass
 * along with the four id-mapped views, so this class keeps no view field of its own. invalidateAll
 * sets the dirty flag and executeBindings clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class ProfileBinding extends ProgressToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 0 is not listed, because mapBindings places the root there on its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.iv_uplaod, 3);
        sViewsWithIds.put(R.id.bp, 4);
    }

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProfileBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ProgressBar) bindings[4],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[0],
                (IpacActionBar) bindings[1]);

        // Clears the layout tag through contentLayout, a superclass field, since this class holds
        // no view reference of its own.
        this.contentLayout.setTag(null);

        setRootTag(root);
        // Leaves one pass pending by setting the flag and requesting a rebind.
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
