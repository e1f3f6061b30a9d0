/*
 * Abstract binding exposing four text views, tvFirst to tvFourth. The constructor takes them
 * interleaved with two label views, so callers must keep the positions: tvFirst and tvSecond
 * follow labelOne, and tvThird and tvFourth follow labelTwo.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvFirst;

    @NonNull
    public final AppCompatTextView tvSecond;

    @NonNull
    public final AppCompatTextView tvThird;

    @NonNull
    public final AppCompatTextView tvFourth;

    protected TextFieldsBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView labelOne, AppCompatTextView tvFirst
            , AppCompatTextView tvSecond, AppCompatTextView labelTwo
            , AppCompatTextView tvThird, AppCompatTextView tvFourth) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
}
