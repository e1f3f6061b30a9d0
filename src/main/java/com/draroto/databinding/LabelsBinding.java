/*
 * Abstract holder for three text views plus two bindable string variables, title and subtitle,
 * whose setters subclasses must supply. The constructor only forwards the base arguments and
 * stores the views.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    // variables
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    protected LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView primaryText, AppCompatTextView secondaryText
            , AppCompatTextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
