/*
 * Binds the contact form layout. The public constructor has ViewDataBinding.mapBindings walk the
 * inflated view tree into a ten-slot array. The private constructor hands slots 1 to 9 to the
 * superclass and keeps slot 0 as the root. One dirty flag tracks rebinding: invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it. A pass
 * writes nothing to the views, so it only resets the flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class ContactUsBinding extends ProfileFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // slots here run 1 to 9 and mapBindings is sized 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.cv_card_layout, 3);
        sViewsWithIds.put(R.id.tv_contact_us_title, 4);
        sViewsWithIds.put(R.id.tv_contact_us_request, 5);
        sViewsWithIds.put(R.id.et_contact_us_request, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.ll_response_support_team, 8);
        sViewsWithIds.put(R.id.tv_response, 9);
    }

    public ContactUsBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

    private ContactUsBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0,
                (CardView) bindings[3],
                (AppCompatEditText) bindings[6],
                (LinearLayout) bindings[8],
                (ScrollView) bindings[2],
                (IpacActionBar) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a first pass through executeBindings.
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
