/*
 * Abstract binding base for a layout of four text views; the constructor forwards only the
 * component, root and field count, keeping no text view.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

	protected FourTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textOne,
			AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour) {
		super(bindingComponent, root, localFieldCount);
	}

}
