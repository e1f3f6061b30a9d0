/*
 * Concrete binding for a CardView root that holds one RecyclerView with id rv_categories.
 * mapBindings fills two slots: the root card at 0 and the list at 1, placed by sViewsWithIds. The
 * list goes to the base class and the card is kept here. No variables exist, so binding only
 * clears the dirty flags.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class CategoriesBindingImpl extends CategoriesBinding {

    // No includes in layout
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; rv_categories gets slot 1 because slot
     * 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_categories, 1);
    }

    @NonNull
    private final CardView cardView;

    private long dirtyFlags = -1L;

    public CategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root CardView and 1 for rv_categories.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView)bindings[1]
        );

        this.cardView = (CardView)bindings[0];
        // Clears the tag that mapBindings used to find the root card.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings true until the rebind runs executeBindings.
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
