/*
 * Abstract data-binding base for a card layout that declares no view fields; its constructor hands
 * only the binding component, root view and local field count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardBinding extends ViewDataBinding {
    /**
     * The view arguments fix the signature that subclasses must call; only the first three
     * arguments reach the super constructor.
     */
    protected HomeCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, FrameLayout frameLayout, AppCompatImageView iconImageWithCornerRadius, AppCompatImageView iconImage, ImageView iconVideo, RelativeLayout imageLayout, LinearLayout textLayout, AppCompatTextView titleText, AppCompatTextView titleTextEnglish, AppCompatTextView subText, AppCompatTextView subTextBold, FrameLayout constraintLayout2) {
        super(bindingComponent, root, localFieldCount);
    }
}
