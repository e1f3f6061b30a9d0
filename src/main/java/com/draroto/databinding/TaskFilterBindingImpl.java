/*
 * Concrete binding for a task filter form that contains two included layouts. The static block
 * records where each include sits, mapBindings fills a 17-slot array, and the private constructor
 * hands the views and the two child bindings to TabbedFormLayoutBinding. executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding first and then on uploadInclude
 * and panelInclude, which keeps the children in step with the parent.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.NoSwipeViewPager;
import com.stalinani.R;

public class TaskFilterBindingImpl extends TabbedFormLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the first pass; invalidateAll later uses 4L.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    @NonNull
    private final RelativeLayout contentLayout;

    public TaskFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 is the root, 1 the content layout, 2 and 3 the included bindings, and 4 to
        // 16 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Children run after the parent's flag is cleared. executeBindingsOn runs a child's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(uploadInclude);
        ViewDataBinding.executeBindingsOn(panelInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending if either included binding is pending, even when this one is
        // clean.
        if (uploadInclude.hasPendingBindings()) {
            return true;
        }
        if (panelInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2. Bits 0 and 1 belong to the two local fields passed as 2 to the base
            // constructor, so the next free bit marks a full rebind.
            dirtyFlags = 4L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them pending
        // and actually runs their bindings.
        uploadInclude.invalidateAll();
        panelInclude.invalidateAll();
        requestRebind();
    }

    private TaskFilterBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 is the local field count, one for each included binding. The included bindings come
        // from slots 2 and 3, which mapBindings creates from the include entries in the static
        // block.
        super(bindingComponent, root, 2, (View) bindings[16]
                , (FourLabelBinding) bindings[2], (CardView) bindings[4]
                , (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[7]
                , (UploadImagesSheetBinding) bindings[3], (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11], (LinearLayout) bindings[5]
                , (LinearLayout) bindings[13], (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6], (NoSwipeViewPager) bindings[15]);
        rootCoordinator = (CoordinatorLayout) bindings[0];
        rootCoordinator.setTag(null);
        // Slot 1, the RelativeLayout that holds the layout_bottom_bar include, has its binding tag
        // cleared like the root.
        contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Included layouts: parent index, layout tags, binding indexes and layout ids
        sIncludes = new IncludedLayouts(17);
        // Parent slot 0, the root, holds bottom_sheet_upload_images, whose binding goes to slot 3.
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_upload_images"},
                new int[]{3}, new int[]{R.layout.bottom_sheet_upload_images});

        // Parent slot 1 holds layout_bottom_bar, which is bound into slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_bottom_bar"},
                new int[]{2}, new int[]{R.layout.layout_bottom_bar});
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_filter_container, 4);
        sViewsWithIds.put(R.id.til_start_end, 5);
        sViewsWithIds.put(R.id.tv_start_label, 6);
        sViewsWithIds.put(R.id.et_start_date, 7);
        sViewsWithIds.put(R.id.til_end_date, 8);
        sViewsWithIds.put(R.id.tv_end_date_label, 9);
        sViewsWithIds.put(R.id.et_end_date, 10);
        sViewsWithIds.put(R.id.til_platform, 11);
        sViewsWithIds.put(R.id.et_filter_platform, 12);
        sViewsWithIds.put(R.id.til_status, 13);
        sViewsWithIds.put(R.id.et_filter_status, 14);
        sViewsWithIds.put(R.id.vp, 15);
        sViewsWithIds.put(R.id.blur_behind, 16);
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
