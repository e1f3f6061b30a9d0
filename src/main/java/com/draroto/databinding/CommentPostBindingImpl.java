/*
 * Concrete binding for the comment screen layout, built in two steps. The public constructor asks
 * mapBindings for nine slots: the root goes in slot 0, and sViewsWithIds places the eight
 * id-tagged views in slots 1 to 8. The private constructor casts each slot to its view type and
 * passes them to CommentPostBinding. With no variables, executeBindings only clears the dirty
 * flags.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class CommentPostBindingImpl extends CommentPostBinding  {

    // No included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs used in the layout
    @Nullable
    private static final SparseIntArray sViewsWithIds ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activityWhoCommented_tv_title, 2);
        sViewsWithIds.put(R.id.activityWhoCommented_rv_people, 3);
        sViewsWithIds.put(R.id.activityWhoCommented_tv_nodata, 4);
        sViewsWithIds.put(R.id.rl_comment, 5);
        sViewsWithIds.put(R.id.activityWritePost_et_comment, 6);
        sViewsWithIds.put(R.id.activityWritePost_bt_comment, 7);
        sViewsWithIds.put(R.id.pb, 8);
    }

    private long dirtyFlags = -1L;

    public CommentPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommentPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the CommentPostBinding constructor parameters, not slot
        // order; slot 3, the people list, comes second.
        super(bindingComponent, root, 0,
                (ConstraintLayout)bindings[0],
                (RecyclerView)bindings[3],
                (TextView)bindings[4],
                (AppCompatTextView)bindings[2],
                (AppCompatImageView)bindings[7],
                (AppCompatEditText)bindings[6],
                (android.widget.ProgressBar)bindings[8],
                (RelativeLayout)bindings[5],
                (IpacActionBar)bindings[1]
        );
        // Only the root carried a binding tag to clear here; setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // no bindings needed
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
