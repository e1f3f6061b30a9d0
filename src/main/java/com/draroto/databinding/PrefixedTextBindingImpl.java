/*
 * Concrete binding that shows the text variable after a string resource prefix. setText stores the
 * value and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either bit makes executeBindings
 * rebuild the display string and set it on the view. setVariable routes variable id 8 to setText.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class PrefixedTextBindingImpl extends PrefixedTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public PrefixedTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private PrefixedTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setText that arrives during
            // the rebind sets a new bit and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        String text = this.text;
        String displayText = null;
        // Mask 3 covers both bit 0x1 from setText and bit 0x2 from invalidateAll; with neither bit
        // set, the text view is left untouched.
        long dirty = flags & 3L;

        if (dirty != 0L) {
            String countrycode = textView.getResources().getString(R.string._91);
            // For text "abc" the result is the R.string._91 value, a space, then abc. A null text
            // gives that value followed by " null", because Java string concatenation writes null
            // as that word.
            displayText = countrycode + " " + text;
        }

        if (dirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, displayText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 so that bit 0x1 stays free for setText; both bits pass the mask in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under id 8, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setText((String) variable);
        } else {
            // Any id other than 8 is rejected, and the method returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
