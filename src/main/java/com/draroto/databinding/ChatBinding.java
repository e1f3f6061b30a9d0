/*
 * Concrete binding for a chat layout whose root is a ConstraintLayout holding a toolbar, a message
 * list, an input row with a send icon, and a progress bar. The public constructor maps the
 * inflated tree into a seven-slot array through sViewsWithIds. It hands slots 1 to 6 to
 * SearchListBinding and keeps slot 0 as the root. With no variables or observed fields, binding
 * work reduces to one dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class ChatBinding extends SearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so ids start at 1, and the size 7 passed below is the highest slot plus
        // one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rvChat, 2);
        sViewsWithIds.put(R.id.rlMessage, 3);
        sViewsWithIds.put(R.id.edtMessage, 4);
        sViewsWithIds.put(R.id.ivSend, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: edtMessage from slot 4
        // comes first and the toolbar from slot 1 comes last.
        super(bindingComponent, root, 0,
                (AppCompatEditText) bindings[4],
                (AppCompatImageView) bindings[5],
                (ProgressBar) bindings[6],
                (RelativeLayout) bindings[3],
                (RecyclerView) bindings[2],
                (IpacActionBar) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag the binding runtime used to locate the root. This must happen before
        // setRootTag, which stores this binding in the same view so it can later be looked up from
        // it.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1, so a
     * fresh binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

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
