/*
 * Abstract binding for a one-time code screen, exposing the action bar, root linear layout, pin
 * view and the countdown, resend and send text views. The constructor also receives another text
 * view and a guideline. It forwards the component, root and local field count to ViewDataBinding,
 * then stores the six exposed views.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.draroto.customviews.PinView;

public abstract class OtpVerificationBinding extends ViewDataBinding {

    @NonNull
    public final IpacActionBar actionBar;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvResendCode;

    @NonNull
    public final AppCompatTextView tvSendOtp;

    protected OtpVerificationBinding(Object bindingComponent, View root, int localFieldCount,
                                     IpacActionBar actionBar, AppCompatTextView dintReceiveOtp,
                                     LinearLayout rootLayout, Guideline guideline, PinView pinView,
                                     AppCompatTextView tvCountDown, AppCompatTextView tvResendCode,
                                     AppCompatTextView tvSendOtp) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        // In OtpVerificationBindingImpl this is slot 0, the layout root, so rootLayout and
        // getRoot() refer to the same view.
        this.rootLayout = rootLayout;
        this.pinView = pinView;
        this.tvCountDown = tvCountDown;
        this.tvResendCode = tvResendCode;
        this.tvSendOtp = tvSendOtp;
    }
}
