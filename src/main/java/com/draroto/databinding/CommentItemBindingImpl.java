/*
 * Binds the views of a comment row whose root is a ConstraintLayout. The public constructor has
 * the data binding library scan the inflated tree into an 11-slot array. The private constructor
 * casts slots 1 to 10 into the StatsBarrierBinding base and keeps slot 0 as the root. No
 * expressions or variables are bound, so a rebind only clears the dirty flag, and callers use the
 * base's view fields directly.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class CommentItemBindingImpl extends StatsBarrierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Each child id gets a fixed slot in the bindings array. Slot 0 is reserved for the root,
        // so the highest slot, 10, is why 11 is passed to mapBindings; a new id needs a new slot
        // and a larger count.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.space, 1);
        viewIds.put(R.id.iv_user1_profile_image, 2);
        viewIds.put(R.id.image_heart, 3);
        viewIds.put(R.id.adapterComment_tv_username, 4);
        viewIds.put(R.id.adapterComment_tv_message, 5);
        viewIds.put(R.id.iv_edit, 6);
        viewIds.put(R.id.iv_delete, 7);
        viewIds.put(R.id.adapterComment_tv_date, 8);
        viewIds.put(R.id.barrier, 9);
        viewIds.put(R.id.adapterComment_tv_reply, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the first
        // one is slot 8, the view with id adapterComment_tv_date. The 0 means no observable local
        // fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (Barrier) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (Space) bindings[1]
            );
        // Slot 0 is the layout root; its tag is cleared before setRootTag links root to this
        // binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report work until executeBindings
                // resets it to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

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
