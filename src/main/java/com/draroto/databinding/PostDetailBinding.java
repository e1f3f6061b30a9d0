/*
 * Concrete binding for activity_news_detail. Static tables give each view id and each included
 * layout a fixed slot in the array mapBindings fills; the constructor casts the slots into
 * PostBaseBinding's fields. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding and then on both includes. Calling any of them on the parent therefore covers the whole
 * view tree.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

/**
 * Binds activity_news_detail; both included layouts are driven from here.
 */
public class PostDetailBinding extends PostBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 19 to match the slot count. The view in slot 1 holds an include of
        // activity_image_list_view, whose binding goes to slot 3, and slot 2 holds activity_news,
        // bound into slot 4; mapBindings creates both include bindings while walking the tree.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"activity_image_list_view"}, new int[]{3}, new int[]{R.layout.activity_image_list_view});
        sIncludes.setIncludes(2, new String[]{"activity_news"}, new int[]{4}, new int[]{R.layout.activity_news});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1, 2 and 5 to 18; 0 is the root, and 3 and 4 are reserved for the
        // includes above.
        sViewsWithIds.put(R.id.ll_left_layout, 1);
        sViewsWithIds.put(R.id.ll_right_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.action_card, 6);
        sViewsWithIds.put(R.id.rl_like, 7);
        sViewsWithIds.put(R.id.iv_heart, 8);
        sViewsWithIds.put(R.id.iv_user1, 9);
        sViewsWithIds.put(R.id.iv_user2, 10);
        sViewsWithIds.put(R.id.tv_total, 11);
        sViewsWithIds.put(R.id.tv_comment_share_count, 12);
        sViewsWithIds.put(R.id.img_comment, 13);
        sViewsWithIds.put(R.id.img_share, 14);
        sViewsWithIds.put(R.id.share_download_space, 15);
        sViewsWithIds.put(R.id.img_download, 16);
        sViewsWithIds.put(R.id.iv_bookmark, 17);
        sViewsWithIds.put(R.id.pb, 18);
    }

    /**
     * The root RelativeLayout from slot 0, kept private; callers reach the root through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1;

    public PostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the activity_news include, is passed as imageListInclude, and slot 3, the
        // activity_image_list_view include, as newsInclude, following the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[8]
                , (BaseTaskNewsDetailBinding) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (NewsDetailBinding) bindings[3]
                , (ProgressBar) bindings[18]
                , (LinearLayout) bindings[2]
                , (Space) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (IpacActionBar) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and both includes dirty, so the first pass binds the whole tree.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated before the rebind request, so one scheduled pass finds all
        // three dirty.
        newsInclude.invalidateAll();
        imageListInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the parent, so waiting on the
        // parent covers all three bindings.
        if (newsInclude.hasPendingBindings()) {
            return true;
        }
        if (imageListInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending pass inside this one, so a single
        // executePendingBindings on the parent settles the whole tree.
        executeBindingsOn(newsInclude);
        executeBindingsOn(imageListInclude);
    }
}
