/*
 * Holds the next button and the view pager of the biography chapter layout, and inflates that
 * layout into a binding. The three-argument inflate passes the default component to the
 * four-argument form. That form hands R.layout.fragment_biography_chapter to
 * ViewDataBinding.inflateInternal and returns the result as this type.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.stalinani.R;

public abstract class BiographyChapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores the views exactly as given. Subclasses cast them from the mapped view array, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected BiographyChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nextButton, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.pager = pager;
  }

  /**
   * Same as the four-argument form called with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BiographyChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiographyChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_biography_chapter, root, attachToRoot, component);
  }
}
