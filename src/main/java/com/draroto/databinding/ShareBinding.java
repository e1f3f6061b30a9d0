/*
 * Abstract binding for a share card: declares the bindable text variable and the public tvShare
 * handle, and leaves setText to a subclass, which applies the text to a label view when bindings
 * run.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBinding extends ViewDataBinding {
	@Bindable
	protected String text;
	@NonNull
	public final AppCompatTextView tvShare;

	protected ShareBinding(Object bindingComponent, View root, int localFieldCount,
			AppCompatTextView tvShare) {
		super(bindingComponent, root, localFieldCount);
		this.tvShare = tvShare;
	}

	public abstract void setText(@Nullable String text);


}
