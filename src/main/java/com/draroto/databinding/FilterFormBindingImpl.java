/*
 * Concrete binding for the filter form, with a RelativeLayout root, an included bottom bar and
 * twelve tagged views. sIncludes tells mapBindings that the root includes layout_bottom_bar, whose
 * binding lands in slot 1; the id table fills slots 2 to 13, giving 14 slots. The pending state
 * also covers the bottom bar: invalidateAll, hasPendingBindings and executeBindings each forward
 * to it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class FilterFormBindingImpl extends FilterFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Capacity 14 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Arguments are the index of the view holding the include (the root, 0), then parallel
        // arrays of include tag names, target slots and layout ids, with one entry each.
        sIncludes.setIncludes(0
                , new String[]{"layout_bottom_bar"}
                , new int[]{1}
                , new int[]{R.layout.layout_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the included bar.
        sViewsWithIds.put(R.id.cv_filter_container, 2);
        sViewsWithIds.put(R.id.til_start_end, 3);
        sViewsWithIds.put(R.id.tv_start_label, 4);
        sViewsWithIds.put(R.id.et_start_date, 5);
        sViewsWithIds.put(R.id.til_end_date, 6);
        sViewsWithIds.put(R.id.tv_end_date_label, 7);
        sViewsWithIds.put(R.id.et_end_date, 8);
        sViewsWithIds.put(R.id.til_platform, 9);
        sViewsWithIds.put(R.id.et_filter_platform, 10);
        sViewsWithIds.put(R.id.til_status, 11);
        sViewsWithIds.put(R.id.et_filter_status, 12);
        sViewsWithIds.put(R.id.fragment_container_home, 13);
    }

    public FilterFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child keeps its own pending state, so it is run here to stay in step with this pass.
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bottom bar counts as pending for this binding too, so a parent with
        // a clean flag can still report true.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding as pending; the bar is invalidated next so that
            // both refresh on the coming pass.
            mDirtyFlags = 0x2L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    private FilterFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is the included binding; the view slots follow superclass parameter order, for
        // example slot 8 (end date) comes before slot 5 (start date).
        super(bindingComponent, root, 1, (FourLabelBinding) bindings[1]
                , (CardView) bindings[2], (AppCompatEditText) bindings[8]
                , (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[5]
                , (FrameLayout) bindings[13], (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9], (LinearLayout) bindings[3]
                , (LinearLayout) bindings[11]
                , (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and the bottom bar dirty and requests the first pass.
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
