/*
 * Concrete binding for an action bar with a start icon, a title and an end icon in a relative
 * layout. The public constructor maps the view tree into a four-slot array, root in slot 0 and the
 * three id-listed views in slots 1 to 3, and passes them to the parent. With no variables or
 * expressions, its binding cycle only sets and clears a dirty flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

/**
 * The action bar: a start icon, the title and an end icon (actionbar_layout).
 */
public class ToolbarIconsBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.iv_left_icon, 1);
        sViewsWithIds.put(R.id.tv_action_title, 2);
        sViewsWithIds.put(R.id.iv_right_icon, 3);
    }

    /**
     * The root relative layout is not a parent field, so it is kept here to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll resets it to one bit and executeBindings clears it,
     * after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1;

    public ToolbarIconsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarIconsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes both icons before the title, so slot 3, the end icon, is passed ahead
        // of slot 2, the title.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the root held from inflation before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the value passed in is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written, since there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
