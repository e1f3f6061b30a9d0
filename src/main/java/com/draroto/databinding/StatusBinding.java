/*
 * Abstract binding base for a status view made of a title, a message, an image and a frame; it
 * forwards only the component, root and field count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {

	protected StatusBinding(Object bindingComponent, View root, int localFieldCount,
			AppCompatTextView tvStatusTitle, AppCompatTextView tvStatusMessage, AppCompatImageView ivStatus, FrameLayout flStatus) {
		super(bindingComponent, root, localFieldCount);
	}

}
