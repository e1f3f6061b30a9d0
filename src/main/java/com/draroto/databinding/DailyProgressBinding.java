/*
 * Holds typed references to the two views of the daily progress layout, a RecyclerView list and a
 * no-record text, so callers reach them without findViewById. A generated subclass finds both
 * views and passes them to the constructor, which stores each in a final field.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DailyProgressBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView dailyProgressList;
    @NonNull
    public final AppCompatTextView noRecordText;

    protected DailyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView dailyProgressList, AppCompatTextView noRecordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyProgressList = dailyProgressList;
        this.noRecordText = noRecordText;
    }


}
