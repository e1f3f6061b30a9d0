/*
 * Typed view references for the add-expenses screen: an upload card, two inputs with their
 * TextInputLayouts, a content container, a list, an action bar, a submit label and the binding of
 * an included layout. A subclass supplies the views; the constructor passes the component, root
 * and field count to ViewDataBinding, then keeps each view in a public final field.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The add-expenses screen: campaign title, date, the included particular form and the added list (activity_add_expenses).
 */
public abstract class EditFormBinding2 extends ViewDataBinding {

    @NonNull
    public final CardView uploadCard;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatEditText numberInput;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The included layout arrives as its own binding object, so its views are reached one level
     * down through this field.
     */
    @NonNull
    public final EditFormBinding3 includeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final IpacActionBar actionBar;

    @NonNull
    public final AppCompatTextView submitText;

    /**
     * Same-type parameters come in pairs, nameInput and numberInput as well as nameLayout and
     * numberLayout, so swapping either pair still compiles but binds the wrong views; the caller
     * must match this order.
     */
    protected EditFormBinding2(Object bindingComponent, View root, int localFieldCount,
            CardView uploadCard,
            AppCompatEditText nameInput,
            AppCompatEditText numberInput,
            LinearLayout contentLayout,
            EditFormBinding3 includeLayout,
            RecyclerView recyclerView,
            TextInputLayout nameLayout,
            TextInputLayout numberLayout,
            IpacActionBar actionBar,
            AppCompatTextView submitText) {
        super(bindingComponent, root, localFieldCount);
        this.uploadCard = uploadCard;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.contentLayout = contentLayout;
        this.includeLayout = includeLayout;
        this.recyclerView = recyclerView;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
        this.actionBar = actionBar;
        this.submitText = submitText;
    }
}
