/*
 * Holds six IpacSocialTaskProgress views, numbered 1 to 6, as final fields of a ViewDataBinding
 * base. Subclasses pass the mapped views to the constructor, which forwards the component, root
 * and local field count to ViewDataBinding. It then stores each view in the field of the same
 * number.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacSocialTaskProgress;

public abstract class SocialTaskProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IpacSocialTaskProgress progress1;
    @NonNull
    public final IpacSocialTaskProgress progress2;
    @NonNull
    public final IpacSocialTaskProgress progress3;
    @NonNull
    public final IpacSocialTaskProgress progress4;
    @NonNull
    public final IpacSocialTaskProgress progress5;
    @NonNull
    public final IpacSocialTaskProgress progress6;

    /**
     * Fields are assigned in parameter order with no checks.
     */
    protected SocialTaskProgressLayoutBinding(Object bindingComponent, View root, int localFieldCount, IpacSocialTaskProgress progress1, IpacSocialTaskProgress progress2, IpacSocialTaskProgress progress3, IpacSocialTaskProgress progress4, IpacSocialTaskProgress progress5, IpacSocialTaskProgress progress6) {
        super(bindingComponent, root, localFieldCount);
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.progress5 = progress5;
        this.progress6 = progress6;
    }
}
