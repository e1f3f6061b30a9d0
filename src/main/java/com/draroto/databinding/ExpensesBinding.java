/*
 * Abstract binding for an expenses layout that exposes an icon, a list and two text views. It also
 * declares one bindable ExpensesModel variable, whose setter a concrete subclass must supply.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.models.expensesmodel.ExpensesModel;

public abstract class ExpensesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView expensesList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView amountText;

    @Bindable
    protected ExpensesModel expenses;

    /**
     * The argument named categoryText is stored as titleText.
     */
    protected ExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, RecyclerView expensesList, AppCompatTextView categoryText, AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.expensesList = expensesList;
        this.titleText = categoryText;
        this.amountText = amountText;
    }

    public abstract void setExpenses(@Nullable ExpensesModel user);

}
