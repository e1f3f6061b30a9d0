/*
 * Abstract binding base for a layout with a BetterSpinner, a RoundedImageView and a label text
 * view, each kept as a public final field. Subclasses map these from their layout and must pass
 * them in the constructor's order: spinner, image, then label.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.custom.BetterSpinner;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BaseSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final BetterSpinner spinner;
    @NonNull
    public final RoundedImageView userImage;
    @NonNull
    public final AppCompatTextView label;

    protected BaseSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BetterSpinner spinner, RoundedImageView userImage, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.userImage = userImage;
        this.label = label;
    }
}
