/*
 * Binding for the home form card layout that exposes the title, subtitle and action text views.
 * The constructor also takes the card, the icons, inner layouts and a frame, but keeps only the
 * three text views. The static inflate methods build the concrete binding through the data binding
 * library from the home form layout.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class HomeFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView formTitle;

    @NonNull

    public final AppCompatTextView formSubtitle;

    @NonNull
    public final AppCompatTextView formAction;


    /**
     * tvSurveyTitle sits between formTitle and formSubtitle in the argument list and is not
     * stored, so a subclass must keep positions exact or the wrong text view lands in a field.
     */
    protected HomeFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView shadowLl, ImageView iconImage, ImageView arrowImage
            , LinearLayout ll, LinearLayout ll1, AppCompatTextView formTitle
            , AppCompatTextView tvSurveyTitle, AppCompatTextView formSubtitle
            , AppCompatTextView formAction, FrameLayout type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formTitle = formTitle;

        this.formSubtitle = formSubtitle;

        this.formAction = formAction;

    }

    @NonNull
    public static HomeFormBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFormBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and false, the parent only supplies layout params and the caller attaches
        // the view later, as a list adapter requires.
        return ViewDataBinding.<HomeFormBinding>inflateInternal(inflater
                , R.layout.home_form, root, attachToRoot, component);
    }
}
