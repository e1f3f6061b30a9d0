/*
 * Abstract binding for a web page screen. It keeps handles for the WebView, its progress bar, the
 * action bar and four button text views. The subclass supplies them through the constructor, and
 * this class defines no variables and no binding behaviour.
 */
package com.draroto.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class WebPageBinding2 extends ViewDataBinding {
	@NonNull
	public final ProgressBar pbWebview;
	@NonNull
	public final IpacActionBar toolbar;
	@NonNull
	public final AppCompatTextView tvBtnSubscribe, tvBtnShare, tvBtnComment, tvBtnLike;
	@NonNull
	public final WebView webView;

	/**
	 * flContainer is accepted but not stored. The other views are assigned in a different order
	 * from the parameter list, which has no effect because each one goes to its own same-named
	 * field.
	 */
	protected WebPageBinding2(Object bindingComponent, View root, int localFieldCount,
							  FrameLayout flContainer, ProgressBar pbWebview, IpacActionBar toolbar, AppCompatTextView tvBtnComment, AppCompatTextView tvBtnLike, AppCompatTextView tvBtnShare,
							  AppCompatTextView tvBtnSubscribe, WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.pbWebview = pbWebview;
		this.toolbar = toolbar;
		this.tvBtnSubscribe = tvBtnSubscribe;
		this.tvBtnShare = tvBtnShare;
		this.tvBtnComment = tvBtnComment;
		this.tvBtnLike = tvBtnLike;
		this.webView = webView;
	}
}
