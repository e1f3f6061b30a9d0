/*
 * Abstract binding for a layout with a header and a body ConstraintLayout, which are exposed as
 * the two public fields. The constructor hands the component, root and local field count to
 * ViewDataBinding and then stores the two layouts.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualPanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutBody;

    protected DualPanelBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatTextView labelOne, AppCompatTextView labelTwo
            , AppCompatTextView labelThree, AppCompatTextView labelFour
            , ConstraintLayout layoutHeader, ConstraintLayout layoutBody) {
        // ViewDataBinding uses localFieldCount to size its table of observable-field listeners.
        super(bindingComponent, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
    }
}
