/*
 * Concrete binding for the FAQ layout: a CardView root at slot 0 and four id-tagged views in slots
 * 1 to 4. The private constructor hands the body layout and three text views to HomeFaqBinding,
 * keeps the card and marks everything dirty. executeBindings has no variables to apply and only
 * clears the flags.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class HomeFaqBindingImpl extends HomeFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots: ll_body 1, tv_title 2, tv_text_description 3 and tv_see_more 4; these numbers are the
     * indices read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_body, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_text_description, 3);
        sViewsWithIds.put(R.id.tv_see_more, 4);
    }

    @NonNull
    private final CardView cardView;

    private long dirtyFlags = -1L;


    public HomeFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root card plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private HomeFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot and matched by position to the HomeFaqBinding
        // constructor parameters.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]
        );

        this.cardView = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find the root card, before setRootTag attaches
        // this binding to the root.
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
