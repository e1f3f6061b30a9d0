/*
 * Abstract data-binding base for a profile form inside a ScrollView, with a card, a custom action
 * bar, one text input and four labels. The constructor passes the binding component, root and
 * field count to ViewDataBinding, then fills the public final view fields, which stay fixed for
 * the life of the binding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public final CardView cardView;
    public final IpacActionBar actionBar;
    public final AppCompatEditText editText;
    public final LinearLayout layout;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;
    public final ScrollView scrollView;

    /**
     * The parameter order differs from the field declaration order, and subclasses must pass views
     * in this parameter order.
     */
    protected ProfileFormBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatEditText editText, LinearLayout layout, ScrollView scrollView, IpacActionBar actionBar, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.editText = editText;
        this.layout = layout;
        this.scrollView = scrollView;
        this.actionBar = actionBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
