/*
 * Holds typed references to the views of the birthday pop-up layout, so callers reach the close,
 * download and share icons and the three text views without looking up ids. A concrete subclass
 * passes the views it found in the inflated tree to the protected constructor. The static inflate
 * methods create that subclass through the data binding library.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class BirthdayPopUpBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView happyBirthdayText;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Only the seven view arguments are stored here; the first three go to the base class, which
     * keeps the root view and the binding component.
     */
    protected BirthdayPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout content, AppCompatImageView closeButton, AppCompatImageView downloadButton
            , AppCompatImageView shareButton, AppCompatTextView nameText, AppCompatTextView happyBirthdayText
            , AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.nameText = nameText;
        this.happyBirthdayText = happyBirthdayText;
        this.messageText = messageText;
    }

    @NonNull
    public static BirthdayPopUpBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Uses the process-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdayPopUpBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component
    ) {
        // Passes a null parent and false for attach, so the returned root is not attached and gets
        // no layout params from a parent; the caller must add the root view to a window or dialog
        // itself.
        return ViewDataBinding.<BirthdayPopUpBinding>inflateInternal(inflater
                , R.layout.birthday_pop_up, null, false, component);
    }
}
