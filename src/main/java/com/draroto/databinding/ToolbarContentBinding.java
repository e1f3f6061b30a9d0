/*
 * Abstract binding that keeps a nested BaseSpinnerBinding for an included layout and registers it
 * as contained during construction.
 */
package com.draroto.databinding;

public abstract class ToolbarContentBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.draroto.databinding.BaseSpinnerBinding includedSpinner;

  protected ToolbarContentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , com.draroto.databinding.BaseSpinnerBinding includedSpinner
    , androidx.recyclerview.widget.RecyclerView blocksRecyclerView
    , android.widget.Space space1
    , android.widget.Space space2
    , android.widget.Space space3
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedSpinner = includedSpinner;
    // Registering the nested binding links it to this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.includedSpinner);
  }

}
