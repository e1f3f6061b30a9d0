/*
 * Binds a card layout for one level entry. mapBindings collects the root card and five id-mapped
 * views into a six-slot array. The private constructor passes slots 1 to 5 to the superclass and
 * keeps the card as rootLayout. Rebinding state is one long flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests; a pass writes no values to the views.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class LevelItemBinding extends TextPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot numbers must stay below the count of 6 given to mapBindings, so adding a view here
        // means raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_level, 1);
        sViewsWithIds.put(R.id.ll_level_names, 2);
        sViewsWithIds.put(R.id.tv_level_name, 3);
        sViewsWithIds.put(R.id.tv_level_tag, 4);
        sViewsWithIds.put(R.id.tv_view_all, 5);
    }

    public LevelItemBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private LevelItemBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so each cast type must agree with
        // that constructor and with the inflated view.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (AppCompatTextView) bindings[5]
        );

        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and calls requestRebind, so a pass is scheduled once the object is
        // built.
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
