/*
 * Binds one expense row to an ExpensesModel variable. setExpenses, or setVariable with ID 1,
 * stores the model, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object lock. When either bit is set, it
 * reads amount and particular from the model and writes them into the two text views through
 * TextViewBindingAdapter.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.models.expensesmodel.ExpensesModel;
import com.stalinani.R;

public class ExpenseItemBinding extends ExpensesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 0x1 means the expenses variable changed and bit 0x2 means a full refresh. Both lead to
     * the same text update.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ic_cancel, 3);
        sViewsWithIds.put(R.id.rv_saved_images, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ExpenseItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: ic_cancel and rv_saved_images take 3 and 4 from the table, and the root is
        // slot 0. Slots 1 and 2 are the two text views, which are found by their binding tags
        // rather than by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpenseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to find these two views.
        this.titleText.setTag(null);
        this.amountText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpenses(@Nullable ExpensesModel Expenses) {
        this.expenses = Expenses;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property ID 1, the same ID that setVariable accepts for this
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 0x1. That does no harm, because 0x2 alone
            // also passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives during this pass sets the
            // flags again and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expensesAmount = null;
        com.draroto.models.expensesmodel.ExpensesModel expenses = this.expenses;
        java.lang.String expensesParticular = null;

        // Example: after only setExpenses, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the texts
        // update. After invalidateAll it is 0x2 and 0x2 & 0x3 = 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null and are passed to the text views as
                // null.
                if (expenses != null) {
                    // read expenses.amount
                    expensesAmount = expenses.getAmount();
                    // read expenses.particular
                    expensesParticular = expenses.getParticular();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, expensesParticular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, expensesAmount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value that is not an ExpensesModel throws ClassCastException here.
            setExpenses((ExpensesModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
