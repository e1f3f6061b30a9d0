/*
 * Abstract binding base for a swipe-to-refresh list layout whose constructor takes a RecyclerView,
 * a SwipeRefreshLayout and a no-data text view, and passes only the component, root and field
 * count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swipe, AppCompatTextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
