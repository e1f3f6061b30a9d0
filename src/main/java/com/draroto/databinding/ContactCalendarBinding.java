/*
 * Concrete binding for a contact screen inside a NestedScrollView: call, email, chat, live and
 * periscope rows with separators, an image row, a month label and a MaterialCalendarView. It
 * declares no variables, so binding only tracks a pending flag. The constructor maps the layout
 * into twenty slots and passes slots 1 to 19 to MksConnectBinding, grouped by view type rather
 * than in slot order. It then keeps slot 0 as the root and requests a first binding pass.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.stalinani.R;

public class ContactCalendarBinding extends MksConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Each entry gives a view id and its slot in the 20-entry bindings array; the numbers must
     * stay in step with the casts in the private constructor. For example, R.id.calender_view is
     * slot 19, which is cast to MaterialCalendarView.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.llCall, 1);
        VIEW_IDS.put(R.id.tvPhoneNumber, 2);
        VIEW_IDS.put(R.id.sepCall, 3);
        VIEW_IDS.put(R.id.llEmail, 4);
        VIEW_IDS.put(R.id.tvEmail, 5);
        VIEW_IDS.put(R.id.sepEmail, 6);
        VIEW_IDS.put(R.id.llChat, 7);
        VIEW_IDS.put(R.id.sepChat, 8);
        VIEW_IDS.put(R.id.llLive, 9);
        VIEW_IDS.put(R.id.ivLive, 10);
        VIEW_IDS.put(R.id.tvLive, 11);
        VIEW_IDS.put(R.id.sep_live, 12);
        VIEW_IDS.put(R.id.periscope_live, 13);
        VIEW_IDS.put(R.id.iv_periscope, 14);
        VIEW_IDS.put(R.id.tv_periscope, 15);
        VIEW_IDS.put(R.id.sep_periscope, 16);
        VIEW_IDS.put(R.id.llImage, 17);
        VIEW_IDS.put(R.id.tvMonth, 18);
        VIEW_IDS.put(R.id.calender_view, 19);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final NestedScrollView rootLayout;

    public ContactCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 is the array length: slot 0 for the root plus the nineteen ids in VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_IDS));
    }

    private ContactCalendarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialCalendarView) bindings[19]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[14]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (View) bindings[3]
                , (View) bindings[8]
                , (View) bindings[6]
                , (View) bindings[12]
                , (View) bindings[16]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (NestedScrollView) bindings[0];
        // Clears the root's tag now that mapBindings has placed it in slot 0; setRootTag then tags
        // the passed view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag: with no variables there are no expressions to push into views,
            // so hasPendingBindings returns false once this has run.
            dirtyFlags = 0;
        }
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
