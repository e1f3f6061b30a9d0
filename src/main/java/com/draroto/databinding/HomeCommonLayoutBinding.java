/*
 * Abstract binding for a home layout built from six included layouts: a header card, a banner, a
 * footer form, a menu section, a video player list and a language form. The constructor stores
 * each included binding and links it as contained. The static bind methods attach an existing view
 * to this binding type.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class HomeCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HomeCardBinding homeHeader;

  @NonNull
  public final HomeFormBinding footerLayout;

  @NonNull
  public final MenuBinding sectionLayout;

  @NonNull
  public final LanguageFormBinding bottomLayout;

  @NonNull
  public final StatusBinding bannerLayout;

  @NonNull
  public final VideoPlayerBinding3 listLayout;

  protected HomeCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCardBinding homeHeader, StatusBinding bannerLayout, HomeFormBinding footerLayout,
      MenuBinding sectionLayout, VideoPlayerBinding3 listLayout, LanguageFormBinding bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeHeader = homeHeader;
    // Each included binding is linked right after it is stored, making this binding its container.
    setContainedBinding(this.homeHeader);
    this.bannerLayout = bannerLayout;
    setContainedBinding(this.bannerLayout);
    this.footerLayout = footerLayout;
    setContainedBinding(this.footerLayout);
    this.sectionLayout = sectionLayout;
    setContainedBinding(this.sectionLayout);
    this.listLayout = listLayout;
    setContainedBinding(this.listLayout);
    this.bottomLayout = bottomLayout;
    setContainedBinding(this.bottomLayout);
  }

  @Deprecated
  public static HomeCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.home_common_layout and casts the result; the view passed in must come
    // from that layout.
    return (HomeCommonLayoutBinding)bind(component, view, R.layout.home_common_layout);
  }

  public static HomeCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
