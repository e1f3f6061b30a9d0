/*
 * Abstract binding base for a screen with the custom action bar, a content RelativeLayout, left
 * and right images and a progress bar; the constructor stores each view in a public final field
 * once the ViewDataBinding base is built.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
    public final IpacActionBar actionBar;
    public final RelativeLayout contentLayout;
    public final ImageView leftImage;
    public final ProgressBar progressBar;
    public final ImageView rightImage;

    /**
     * Subclasses must supply views in this parameter order, which differs from the field order.
     */
    protected ProgressToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ProgressBar progressBar, ImageView rightImage, RelativeLayout contentLayout, IpacActionBar actionBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.progressBar = progressBar;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.actionBar = actionBar;
    }
}
