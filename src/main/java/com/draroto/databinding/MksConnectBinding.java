/*
 * Holds handles for a layout built from a MaterialCalendarView, six section containers and three
 * text views, and creates the binding from the fragment layout resource. The three-argument
 * inflate is the usual entry point: it supplies the default binding component and forwards to the
 * four-argument form. That form asks ViewDataBinding to inflate the layout and return its binding.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.stalinani.R;

public abstract class MksConnectBinding extends ViewDataBinding {
	@NonNull
	public final MaterialCalendarView calendar;
	@NonNull
	public final LinearLayout llSectionOne, llSectionTwo, llSectionThree, llSectionFour, llSectionFive, llSectionSix;
	@NonNull
	public final AppCompatTextView tvTitle, tvSubtitle, tvFooter;

	/**
	 * The arrow images, the dividers and the extra text views tv and tv2 are accepted but not
	 * stored; only the calendar, the six sections and the title, subtitle and footer become
	 * fields.
	 */
	protected MksConnectBinding(Object bindingComponent, View root, int localFieldCount,
			MaterialCalendarView calendar, AppCompatImageView ivLeftArrow, AppCompatImageView ivRightArrow, LinearLayout llSectionOne, LinearLayout llSectionTwo,
			LinearLayout llSectionThree, LinearLayout llSectionFour, LinearLayout llSectionFive, LinearLayout llSectionSix, View dividerOne, View dividerTwo, View dividerThree,
			View dividerFour, View dividerFive, AppCompatTextView tvTitle, AppCompatTextView tv, AppCompatTextView tvSubtitle,
			AppCompatTextView tv2, AppCompatTextView tvFooter) {
		super(bindingComponent, root, localFieldCount);
		this.calendar = calendar;
		this.llSectionOne = llSectionOne;
		this.llSectionTwo = llSectionTwo;
		this.llSectionThree = llSectionThree;
		this.llSectionFour = llSectionFour;
		this.llSectionFive = llSectionFive;
		this.llSectionSix = llSectionSix;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
		this.tvFooter = tvFooter;
	}

	@NonNull
    public static MksConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MksConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
	    // inflateInternal inflates the layout and returns its binding as this type; when
	    // attachToRoot is true the new view is added to root, as with LayoutInflater.
	    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mks_connect, root, attachToRoot, bindingComponent);
    }
}
