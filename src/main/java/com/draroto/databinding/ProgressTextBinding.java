/*
 * Abstract binding base for a progress bar with a title and a text view; it forwards only the
 * component, root and field count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {

	protected ProgressTextBinding(Object bindingComponent, View root, int localFieldCount,
			ProgressBar progressBar, AppCompatTextView tvProgressTitle, AppCompatTextView tvProgressText) {
		super(bindingComponent, root, localFieldCount);
	}

}
