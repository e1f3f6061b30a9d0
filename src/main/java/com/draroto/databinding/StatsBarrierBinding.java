/*
 * Abstract binding for a stats layout of four labels and four icons, aligned with a constraint
 * Barrier and a Space. The constructor receives all mapped views from a subclass and keeps the
 * labels, icons and spacer in public final fields, in the same order as its parameters.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class StatsBarrierBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final Space spacer;

  /**
   * Parameter order must match the order in which a subclass passes the mapped views; the types
   * alone do not tell the four labels or the four icons apart.
   */
  protected StatsBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
      AppCompatTextView fourthLabel, Barrier topBarrier, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.spacer = spacer;
  }
}
