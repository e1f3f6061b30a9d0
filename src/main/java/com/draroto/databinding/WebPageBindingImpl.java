/*
 * Wires the web page layout: mapBindings fills a 9-slot array from the inflated root, and the
 * constructor passes the slots to the superclass by index. The class binds no values. The dirty
 * flag only records that a pass is pending, and executeBindings just clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class WebPageBindingImpl extends WebPageBinding2  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 1 to 8 come from these ids; slot 0, the root container, has no entry and is found
		// through its layout tag instead.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.fl_container, 2);
		sViewsWithIds.put(R.id.webView, 3);
		sViewsWithIds.put(R.id.pb_webview, 4);
		sViewsWithIds.put(R.id.tv_btn_subscribe, 5);
		sViewsWithIds.put(R.id.tv_btn_share, 6);
		sViewsWithIds.put(R.id.tv_btn_comment, 7);
		sViewsWithIds.put(R.id.tv_btn_like, 8);
	}
	@NonNull
	private final LinearLayout llContainer;

	private long dirtyFlags = -1L;
	
	public WebPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the array size, covering slots 0 to 8 from the table above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private WebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast follows the table; for example slot 2 is the FrameLayout and slot 3 the
		// WebView, in the superclass's parameter order.
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[2], (ProgressBar) bindings[4], (IpacActionBar) bindings[1]
			, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6]
			, (AppCompatTextView) bindings[5], (WebView) bindings[3]);
		// Kept only so its lookup tag can be cleared.
		this.llContainer = (LinearLayout) bindings[0];
		this.llContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Invalidates all binding objects.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The -1 start value becomes 0x1 here during construction; any non-zero value
				// makes hasPendingBindings return true.
				dirtyFlags = 0x1L;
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
		// The flag is cleared under the same lock used to set it, and nothing else happens, since
		// no view values are bound.
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any variable id and stores nothing, since this class has no variable
		// fields.
		boolean variableSet = true;
		return variableSet;
	}
}
