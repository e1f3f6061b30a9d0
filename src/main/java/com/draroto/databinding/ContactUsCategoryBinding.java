/*
 * Gives typed access to the single title view of a contact-us category row, plus a static helper
 * that wraps an already inflated row.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

/**
 * One contact-us category row with its title (layout_contact_us_category).
 */
public abstract class ContactUsCategoryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView categoryText;

    protected ContactUsCategoryBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView categoryText) {
        super(bindingComponent, root, localFieldCount);
        this.categoryText = categoryText;
    }

    /**
     * Gets the binding for a view inflated from layout_contact_us_category through the default
     * binding component; the view must come from that layout, or the cast cannot hold.
     */
    public static ContactUsCategoryBinding bind(@NonNull View view) {
        return (ContactUsCategoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_contact_us_category);
    }
}
