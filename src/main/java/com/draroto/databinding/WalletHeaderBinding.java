/*
 * Abstract binding for a wallet header with an image, a layout and a text view, plus one bindable
 * UserDataModel variable.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.UserDataModel;

public abstract class WalletHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayout layout;
    public final AppCompatTextView textView;
    @Bindable
    protected UserDataModel userData;

    /**
     * The concrete subclass implements this, and the argument may be null.
     */
    public abstract void setUserData(@Nullable UserDataModel userData);

    protected WalletHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, LinearLayout layout, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }
}
