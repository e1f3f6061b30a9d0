/*
 * Binds a tasks screen whose RelativeLayout root holds date and count labels, a task-completion
 * ProgressBar, a SwipeRefreshLayout, a RecyclerView of tasks, a no-record label and a second
 * ProgressBar. mapBindings fills a 10-slot array, with the root at 0 and the nine mapped ids at 1
 * to 9, and the private constructor casts each slot and passes them to the superclass.
 * pendingFlags, guarded by this object's lock, is the only state. The constructor's
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() clears it, and no view is
 * written during a pass.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stalinani.R;

public class TasksBinding extends TasksFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.pb_task_complete_status, 2);
        sViewsWithIds.put(R.id.tv_task_count, 3);
        sViewsWithIds.put(R.id.tv_current_date, 4);
        sViewsWithIds.put(R.id.tv_live_task_count, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.rv_tasks, 7);
        sViewsWithIds.put(R.id.tv_no_record_found, 8);
        // pb at 9 and pb_task_complete_status at 2 are both ProgressBars, and the superclass
        // receives pb first.
        sViewsWithIds.put(R.id.pb, 9);
    }

    @NonNull
    private final RelativeLayout rootView;
    private long pendingFlags = -1;

    public TasksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set inside the lock and requestRebind() is called outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    private TasksBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two ProgressBars and five text views share types, so a swapped index would still pass
        // its cast and bind the wrong view. Each index here must match the static block.
        super(bindingComponent, view, 0, (ProgressBar) bindings[9], (ProgressBar) bindings[2], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[3]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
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
