/*
 * Maps a list screen's CoordinatorLayout root and eleven views found by ID, and passes the eleven
 * to the superclass. The views include a RadioGroup with four radio buttons, two RecyclerViews, a
 * SwipeRefreshLayout, a ProgressBar and a text view. With no variables or observed fields,
 * rebinding has nothing to apply; the dirty word just tracks whether a rebind is pending.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewsListBinding extends com.draroto.databinding.RefreshListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // Slots 1 to 11 follow this order and slot 0 is the root, so mapBindings is told to
        // allocate 12.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.stalinani.R.id.rg_news_category, 1);
        VIEW_ID_MAP.put(com.stalinani.R.id.rb_all, 2);
        VIEW_ID_MAP.put(com.stalinani.R.id.rb_peoples_voice, 3);
        VIEW_ID_MAP.put(com.stalinani.R.id.rb_mk_stalin, 4);
        VIEW_ID_MAP.put(com.stalinani.R.id.rb_party_roundup, 5);
        VIEW_ID_MAP.put(com.stalinani.R.id.ll_stories, 6);
        VIEW_ID_MAP.put(com.stalinani.R.id.rv_stories, 7);
        VIEW_ID_MAP.put(com.stalinani.R.id.srl, 8);
        VIEW_ID_MAP.put(com.stalinani.R.id.rv_news, 9);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_no_record_found, 10);
        VIEW_ID_MAP.put(com.stalinani.R.id.pb, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Starting at -1 marks every bit dirty until the constructor resets the word.
     */
    private long mDirtyFlags = -1L;

    public NewsListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }
    private NewsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters rather than slot order. Slot 6 goes first,
        // then slot 11, and the four radio buttons go in as slots 2, 4, 5 and 3. Changing a view's
        // type in the layout breaks the matching cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since this binding has only the one bit to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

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
