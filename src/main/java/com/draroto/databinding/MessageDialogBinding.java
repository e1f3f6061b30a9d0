/*
 * Shows a title string and a subtitle string in two text views of a dialog layout; a third text
 * view is found only by ID. Each setter stores its value, ORs in a dirty bit, notifies property
 * observers and requests a rebind. executeBindings later snapshots the bits and writes only the
 * strings whose own bit, or the invalidate bit, is set. Bit 0x2 tracks the title, 0x1 the subtitle
 * and 0x4 a full invalidation.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MessageDialogBinding extends com.draroto.databinding.LabelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Only slot 3 comes from an ID; slots 1 and 2 are the text views that receive the bound
        // strings.
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MessageDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private MessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then works from the copy, so a setter that
        // runs meanwhile leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;

        // Mask 0x6 is the title bit plus the invalidate bit. After only setTitle the flags are
        // 0x2, so the title is written, while 0x2 & 0x5 is zero and the subtitle view is left as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, subtitle);
        }
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 10 match the ids the setters pass to notifyPropertyChanged. A non-String
        // value throws ClassCastException, and any other id returns false with nothing stored.
        if (11 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (10 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
