package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

/**
 * Chapter layout binding with no variables. dirtyFlags only tracks the first pass.
 */
public class BiographyChapterBindingImpl extends BiographyChapterBinding {
  @Nullable
  private static final ViewDataBinding.j_2 sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the pager and slot 2 is the next button. Slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.tv_next, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public BiographyChapterBindingImpl(@Nullable androidx.databinding.e_2 bindingComponent,
      @NonNull View view) {
    // 3 slots: root, pager and next button.
    this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void a() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean d() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets bit 0x1 so d() reports pending work until a() clears it.
   */
  @Override
  public void e() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    f();
  }

  private BiographyChapterBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    // The super call takes nextButton first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    e();
  }

}
