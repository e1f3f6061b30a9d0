/*
 * Binds a layout whose root contains a shimmer frame with an included card layout inside it and a
 * close image. The public constructor maps all views into a four-slot array, and the private one
 * passes them on. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * included binding, so the parent and child stay in step.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.stalinani.R;

public class ComingSoonShimmerBinding extends ShimmerImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: the root at 0, the shimmer frame at 1, the included layout at 2 and the close
    // icon at 3.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside the view at slot 1, and its binding is placed in slot 2.
    includedLayouts.setIncludes(1, 
        new String[] {"coming_soon"},
        new int[] {2},
        new int[] {R.layout.coming_soon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 3);
  }

  // pending rebind flags
  private long dirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final CardBinding comingSoonLayout;

  public ComingSoonShimmerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills the array by tag and by id before any field
    // is set.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  private ComingSoonShimmerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes the base's image field and slot 1 its shimmer field; zero local observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ShimmerFrameLayout) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.comingSoonLayout = (CardBinding) bindings[2];
    setContainedBinding(this.comingSoonLayout);
    // Clearing tags the mapping relied on keeps them from being read again as binding markers.
    this.shimmerLayout.setTag(null);

    // Storing this binding on the root lets it be found later from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // The child must be invalidated too, or its views would not refresh when the parent rebinds.
    comingSoonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the child counts as pending for the whole layout.
    if (comingSoonLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the included binding's work right after the parent clears its own flags.
    ViewDataBinding.executeBindingsOn(comingSoonLayout);
  }
}
