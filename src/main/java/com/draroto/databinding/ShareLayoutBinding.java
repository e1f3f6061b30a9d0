/*
 * Abstract binding for a share layout that holds a LinearLayout container and a RecyclerView list.
 * Its static inflate methods create the concrete binding from the share_layout resource.
 */
package com.draroto.databinding;

public abstract class ShareLayoutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView shareList;

  protected ShareLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.LinearLayout container
    , androidx.recyclerview.widget.RecyclerView shareList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shareList = shareList;
  }

  @androidx.annotation.NonNull
  public static com.draroto.databinding.ShareLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates using the application-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static com.draroto.databinding.ShareLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with a null root the view
    // is returned unattached.
    return inflateInternal(inflater, com.stalinani.R.layout.share_layout, root, attachToRoot, component);
  }
}
