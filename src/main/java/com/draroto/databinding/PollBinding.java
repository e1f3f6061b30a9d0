/*
 * Binds a poll card. It holds a heading, a title, a free-text answer field, a radio group with
 * five fixed choices, a second choices group, a checkbox container, a votes row, a submit button
 * and a progress view. The public constructor has mapBindings build an eighteen-slot array. The
 * private constructor hands seventeen of those views to the superclass in that class's parameter
 * order and keeps the CardView in slot 0. One dirty flag under the object's lock drives
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class PollBinding extends LanguageFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Seventeen id-mapped slots plus the root give the count of 18 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPollHeading, 1);
        sViewsWithIds.put(R.id.llEnterAnswer, 2);
        sViewsWithIds.put(R.id.tvPollTitle, 3);
        sViewsWithIds.put(R.id.etAnswer, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.radioGroupLinear, 6);
        sViewsWithIds.put(R.id.rbChoices, 7);
        sViewsWithIds.put(R.id.rb1, 8);
        sViewsWithIds.put(R.id.rb2, 9);
        sViewsWithIds.put(R.id.rb3, 10);
        sViewsWithIds.put(R.id.rb4, 11);
        sViewsWithIds.put(R.id.rb5, 12);
        sViewsWithIds.put(R.id.llTitles, 13);
        sViewsWithIds.put(R.id.checkboxGroup, 14);
        sViewsWithIds.put(R.id.llVotings, 15);
        sViewsWithIds.put(R.id.btnSubmit, 16);
        sViewsWithIds.put(R.id.rlProgress, 17);
    }

    public PollBinding(@Nullable DataBindingComponent bindingComponent,
                       @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only; a pass writes no poll data to the views.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PollBinding(DataBindingComponent bindingComponent,
                        View root,
                        Object[] bindings) {
        // The submit button in slot 16 is the first argument and the title text in slot 3 is the
        // last. Keep each cast aligned with the layout's view class, or building the binding
        // throws a ClassCastException.
        super(bindingComponent, root, 0,
                (Button) bindings[16],
                (LinearLayout) bindings[14],
                (AppCompatEditText) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[15],
                (RadioGroup) bindings[5],
                (LinearLayout) bindings[6],
                (RadioButton) bindings[8],
                (RadioButton) bindings[9],
                (RadioButton) bindings[10],
                (RadioButton) bindings[11],
                (RadioButton) bindings[12],
                (RadioGroup) bindings[7],
                (ProgressBar) bindings[17],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3]
        );

        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves one pending pass after construction by setting the flag and requesting a rebind.
        invalidateAll();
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
