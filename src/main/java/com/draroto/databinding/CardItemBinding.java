/*
 * Abstract binding for a card item that keeps one view as a public field. The constructor receives
 * the full set of views but stores only the one passed as imageContainerBottom, under the name
 * cardContainer; the other arguments are accepted and not kept.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, FrameLayout flContainer, ImageView ivIcon, ImageView ivCheckbox, LinearLayout imageContainerBottom, TextView tvTitle, TextView tvCounter, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = imageContainerBottom;
    }
}
