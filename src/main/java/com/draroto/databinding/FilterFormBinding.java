/*
 * Abstract binding for a filter form that contains an included bottom bar. The constructor
 * receives the card, the date, platform and status inputs, their containers, the labels and a
 * fragment container. It exposes the bottom bar as a FourLabelBinding field and registers it as a
 * contained binding, which ties the child to this parent's rebinds.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterFormBinding extends ViewDataBinding {

    @NonNull
    public final FourLabelBinding bottomBar;

    protected FilterFormBinding(Object bindingComponent, View root, int localFieldCount,
                                FourLabelBinding bottomBar, CardView cvFilterContainer,
                                AppCompatEditText etEndDate, AppCompatEditText etFilterPlatform
            , AppCompatEditText etFilterStatus, AppCompatEditText etStartDate
            , FrameLayout fragmentContainerHome, LinearLayout tilEndDate
            , LinearLayout tilPlatform, LinearLayout tilStartEnd, LinearLayout tilStatus
            , AppCompatTextView tvEndDateLabel, AppCompatTextView tvStartLabel) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        // Makes this binding the container of the included bar so that the bar's rebind requests
        // go through this binding.
        setContainedBinding(this.bottomBar);
    }
}
