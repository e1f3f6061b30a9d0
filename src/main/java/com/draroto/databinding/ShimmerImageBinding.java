/*
 * Declares an ImageView and the Facebook ShimmerFrameLayout that wraps it while content loads. A
 * concrete subclass passes both through the protected constructor, which stores them after
 * ViewDataBinding is set up.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerImageBinding extends ViewDataBinding {
@NonNull
public final ImageView imageView;
@NonNull
public final ShimmerFrameLayout shimmerLayout;
protected ShimmerImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        }
}
