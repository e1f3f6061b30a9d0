/*
 * Binds a RelativeLayout screen to ToolbarContentBinding. The screen holds an included
 * layout_user_profile_section, a RecyclerView and three Space views. mapBindings fills six slots:
 * the root in slot 0, the included binding in slot 1 and the ids in slots 2 to 5. Invalidation,
 * pending checks and binding execution each run on this binding and then pass to the included
 * spinner binding, so the include stays in step with its parent.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class ProfileSectionsBindingImpl extends ToolbarContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Is the root RelativeLayout held privately, because the parent class has no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ProfileSectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 holds the binding that mapBindings created for the include, not a view. The 1 passed
     * up reserves one local field slot.
     */
    private ProfileSectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BaseSpinnerBinding) bindings[1], (RecyclerView) bindings[4], (Space) bindings[2], (Space) bindings[3], (Space) bindings[5]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        
        // Runs the include's pending bindings after this binding's own, so the include is up to
        // date once this returns.
        ViewDataBinding.executeBindingsOn(includedSpinner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts the include, so a pending change inside it makes the whole screen report
        // pending.
        if (includedSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses bit value 2, which is the only bit set here. executeBindings resets the
                // flag to 0 whatever its value.
                mDirtyFlags = 2;
        }
        // Invalidates the include before requestRebind, so one scheduled pass also covers it.
        includedSpinner.invalidateAll();
        requestRebind();
    }

    static {
        // The 6 is the slot count. The include goes under the root (index 0) into slot 1 with
        // layout R.layout.layout_user_profile_section, and the name, slot and layout arrays must
        // stay the same length.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_user_profile_section"},
            new int[]{1}, new int[]{R.layout.layout_user_profile_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space1, 2);
        sViewsWithIds.put(R.id.space2, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.space3, 5);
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
