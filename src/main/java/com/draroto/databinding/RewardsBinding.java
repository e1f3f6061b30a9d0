/*
 * Abstract binding for a rewards screen with a toolbar, a swipe-to-refresh container, a
 * RecyclerView, an empty-state text and a progress bar. It also holds a nested RewardFilterBinding
 * for an included bottom sheet. The constructor stores the views and registers the nested binding
 * as contained, which ties it to this parent.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draroto.customviews.IpacActionBar;

@SuppressWarnings("unchecked")
public abstract class RewardsBinding extends ViewDataBinding {
  @NonNull
  public final RewardFilterBinding bottomSheetFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final IpacActionBar toolbar;

  @NonNull
  public final AppCompatTextView emptyText;

  protected RewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardFilterBinding bottomSheetFilter, ProgressBar progressBar, RecyclerView rewardsList,
      SwipeRefreshLayout refreshLayout, IpacActionBar toolbar, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFilter = bottomSheetFilter;
    // setContainedBinding makes this binding the parent of bottomSheetFilter. It has to follow the
    // field assignment because it reads the stored reference, which is null before that line.
    setContainedBinding(this.bottomSheetFilter);
    this.progressBar = progressBar;
    this.rewardsList = rewardsList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
