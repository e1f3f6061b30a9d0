/*
 * Binds a sub-comment layout whose ConstraintLayout root, card, two image views, four text views
 * and edit text all go into the SubCommentDialogBinding base. The root from slot 0 is passed to
 * the base, which keeps it as layoutRoot, so this class holds no view field of its own. The only
 * local state is the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class SubCommentBindingImpl extends SubCommentDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slots 1 to 8 plus the root at 0 give the 9 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.card, 1);
        viewIds.put(R.id.iv_user1_profile_image, 2);
        viewIds.put(R.id.adapterComment_tv_username, 3);
        viewIds.put(R.id.adapterComment_tv_message, 4);
        viewIds.put(R.id.iv_edit, 5);
        viewIds.put(R.id.adapterComment_tv_date, 6);
        viewIds.put(R.id.etSubComment, 7);
        viewIds.put(R.id.btnSubCommentSubmit, 8);
    }

    public SubCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private SubCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is the last argument, cast from slot 0, and the base exposes it as layoutRoot.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (CardView) bindings[1]
            , (AppCompatEditText) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Its tag is cleared through the base field before setRootTag links root to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to keep hasPendingBindings true until the next
                // executeBindings.
                dirtyFlags = 0x1L;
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
