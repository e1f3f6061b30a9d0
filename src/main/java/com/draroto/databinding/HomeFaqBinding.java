/*
 * Abstract binding for the FAQ card layout, exposing its title, description and see-more text
 * views. The static bind overloads attach a binding to an already inflated view of
 * R.layout.layout_home_faq. The one-argument form supplies the default DataBindingComponent.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

@SuppressWarnings("unchecked")
public abstract class HomeFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView seeMoreText;

  protected HomeFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bodyLayout, AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView seeMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.seeMoreText = seeMoreText;
  }

  @Deprecated
  public static HomeFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id and builds it
    // over the given view; the cast depends on that layout mapping to this type.
    return (HomeFaqBinding)bind(component, view, R.layout.layout_home_faq);
  }

  public static HomeFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
