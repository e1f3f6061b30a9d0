/*
 * Abstract binding base for a layout with two recycler views and four text views, all stored as
 * public final fields for callers to fill with adapters and text. The two frame layouts passed to
 * the constructor are not kept. Each field is assigned from the parameter of the same name, so a
 * subclass must pass views in the declared order; swapping two arguments of the same type still
 * compiles but binds the wrong view.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final AppCompatTextView thirdTextView;
    @NonNull
    public final AppCompatTextView fourthTextView;

    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, FrameLayout frameLayout2,
            RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
            AppCompatTextView firstTextView, AppCompatTextView secondTextView,
            AppCompatTextView thirdTextView, AppCompatTextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
