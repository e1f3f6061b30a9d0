/*
 * Binds the share layout's text variable. setText stores the string, sets a dirty bit and requests
 * a rebind; executeBindings later copies the stored string into the private label view. The public
 * tvShare view is only looked up and is never given a value here.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stalinani.R;

public class ShareBindingImpl extends ShareBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only slot 2 has an id entry; slots 0 and 1, the card and the label, are found through
		// layout tags.
		sViewsWithIds.put(R.id.tv_share, 2);
	}
	@NonNull
	private final CardView cvShare;
	@NonNull
	private final AppCompatTextView tvShareLabel;

	/**
	 * Bit 0x1 marks a text change and bit 0x2 a full invalidation; the -1 start value is replaced
	 * by 0x2 when the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;
	public ShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[2]);
		this.cvShare = (CardView) bindings[0];
		this.cvShare.setTag(null);
		this.tvShareLabel = (AppCompatTextView) bindings[1];
		this.tvShareLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setText(@Nullable String text) {
		this.text = text;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// binding id of this variable
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	/**
	 * Invalidates all binding objects.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are read and cleared in one locked step, so a setText arriving during the pass
		// sets a new bit and requests another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String text = this.text;
		// Either bit sends the text to the label. Just after construction the flags are 0x2, so
		// the first pass writes the current text, which is null if setText has not been called.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.tvShareLabel, text);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 7 is the same id that setText notifies with; any other id returns false, so callers can
		// tell the variable was not taken.
		if (7 == variableId) {
			setText((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
