/*
 * Abstract binding for a layout showing an image with a title and a subtitle. It keeps those three
 * views and a bindable RESULT variable, which a subclass must set through setResult.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.referralresponsemodel.RESULT;

public abstract class ReferralBinding extends ViewDataBinding {
	@Bindable
	protected RESULT result;
	@NonNull
	public final AppCompatImageView ivImage;
	@NonNull
	public final AppCompatTextView tvTitle, tvSubtitle;

	protected ReferralBinding(Object bindingComponent, View root, int localFieldCount,
			AppCompatImageView ivImage, LinearLayout llContainer, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle) {
		super(bindingComponent, root, localFieldCount);
		this.ivImage = ivImage;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
	}

	public abstract void setResult(@Nullable RESULT result);


}
