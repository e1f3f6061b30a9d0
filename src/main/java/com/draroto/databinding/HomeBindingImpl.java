/*
 * Binds a home layout whose FrameLayout root directly includes six other layouts, each with its
 * own child binding. Since viewIds is null, mapBindings only fills the root in slot 0 and the
 * included bindings in slots 1 to 6. The private constructor hands those to the
 * HomeCommonLayoutBinding base. Every lifecycle call fans out to all six children: invalidateAll
 * invalidates them, hasPendingBindings asks them, and executeBindings runs them after clearing its
 * own flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class HomeBindingImpl extends HomeCommonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Slots follow the position in these arrays, so home_news_layout lands in slot 1 and
        // item_poll in slot 6. Adding an include means extending all three arrays and raising the
        // 7 used for the array size.
        includes.setIncludes(0, new String[] {"home_news_layout", "home_gallery_layout", "home_article_layout", "home_banner_layout", "home_form", "item_poll"}, new int[] {1, 2, 3, 4, 5, 6}, new int[] {R.layout.home_news_layout, R.layout.home_gallery_layout, R.layout.home_article_layout, R.layout.home_banner_layout, R.layout.home_form, R.layout.item_poll});
        viewIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 gives the base six local field slots, matching the six includes. The casts follow
        // the base parameter order, so the first argument is slot 3, built from
        // home_article_layout.
        super(bindingComponent, root, 6
            , (HomeCardBinding) bindings[3]
            , (StatusBinding) bindings[4]
            , (HomeFormBinding) bindings[5]
            , (MenuBinding) bindings[2]
            , (VideoPlayerBinding3) bindings[1]
            , (LanguageFormBinding) bindings[6]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only flag value this class sets; any non-zero value is enough for
                // hasPendingBindings.
                dirtyFlags = 0x40L;
        }
        listLayout.invalidateAll();
        sectionLayout.invalidateAll();
        homeHeader.invalidateAll();
        bannerLayout.invalidateAll();
        footerLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work, so later children are not queried.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        if (sectionLayout.hasPendingBindings()) {
            return true;
        }
        if (homeHeader.hasPendingBindings()) {
            return true;
        }
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(listLayout);
        ViewDataBinding.executeBindingsOn(sectionLayout);
        ViewDataBinding.executeBindingsOn(homeHeader);
        ViewDataBinding.executeBindingsOn(bannerLayout);
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
