/*
 * Abstract binding base for a card with two radio buttons, two labels and an included panel
 * binding. The constructor stores the views under neutral field names: ff becomes
 * firstRadioButton, fail becomes secondRadioButton, tvEnglish becomes firstTextView and tvTamil
 * becomes secondTextView. It then links the included binding to this one. The card view itself is
 * not kept.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRadioCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton firstRadioButton;
    @NonNull
    public final AppCompatRadioButton secondRadioButton;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final DualPanelBinding welcomeBinding;

    protected BaseRadioCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, AppCompatRadioButton ff, AppCompatRadioButton fail,
            AppCompatTextView tvEnglish, AppCompatTextView tvTamil, DualPanelBinding welcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadioButton = ff;
        this.secondRadioButton = fail;
        this.firstTextView = tvEnglish;
        this.secondTextView = tvTamil;
        this.welcomeBinding = welcome;
        // Registers welcomeBinding as contained by this binding, so rebind requests from the
        // included layout are routed through this parent rather than scheduled on their own.
        setContainedBinding(this.welcomeBinding);
    }
}
