/*
 * Holds the views of the referral screen and the ReferralResponse to show on it, leaving the
 * binding logic to a subclass. The constructor passes _localFieldCount to ViewDataBinding and
 * keeps ten of the views in public fields. setReferral() is left abstract, so a subclass decides
 * how the response reaches mReferral and the views.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draroto.models.referralresponsemodel.ReferralResponse;

/**
 * Views of the referral screen plus the bound ReferralResponse. The constructor takes icon and
 * subheading but does not store them.
 */
public abstract class ReferralBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView referralList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView referralCodeText;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView noDataView;

  @NonNull
  public final AppCompatTextView countText;

  @Bindable
  protected ReferralResponse mReferral;

  protected ReferralBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView icon, LinearLayout contentLayout,
      NestedScrollView scrollView, RecyclerView referralList, SwipeRefreshLayout refreshLayout,
      AppCompatTextView subheading, AppCompatTextView referralCodeText,
      AppCompatTextView rewardText, AppCompatTextView emptyText, AppCompatTextView noDataView,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.referralList = referralList;
    this.refreshLayout = refreshLayout;
    this.referralCodeText = referralCodeText;
    this.rewardText = rewardText;
    this.emptyText = emptyText;
    this.noDataView = noDataView;
    this.countText = countText;
  }

  /**
   * The only entry this base type offers for supplying referral data. The annotation allows null,
   * so an implementation has to cope with an absent response.
   */
  public abstract void setReferral(@Nullable ReferralResponse referral);
}
