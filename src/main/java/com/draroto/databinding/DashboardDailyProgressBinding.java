/*
 * Abstract binding for the daily progress layout, exposing two included child bindings and three
 * text views. The constructor registers this binding as the container of each included binding, so
 * the children's rebinds are coordinated through it. The static bind methods attach to an already
 * inflated view of layout_dashboard_daily_progress. The one-argument form passes the default
 * component to the deprecated two-argument form.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class DashboardDailyProgressBinding extends ViewDataBinding {

    @NonNull
    public final SocialTaskProgressBinding includeHeader;

    @NonNull
    public final SocialTaskProgressLayoutBinding includeFooter;

    @NonNull
    public final AppCompatTextView tvProgressLabel;

    @NonNull
    public final AppCompatTextView tvProgressValue;

    @NonNull
    public final AppCompatTextView tvProgressPercent;

    protected DashboardDailyProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                            SocialTaskProgressBinding includeHeader,
                                            SocialTaskProgressLayoutBinding includeFooter,
                                            AppCompatTextView tvProgressLabel,
                                            AppCompatTextView tvProgressValue,
                                            AppCompatTextView tvProgressPercent) {
        super(bindingComponent, root, localFieldCount);
        this.includeHeader = includeHeader;
        // Each include is linked as a contained binding right after its field is assigned; the
        // footer gets the same treatment below.
        setContainedBinding(this.includeHeader);
        this.includeFooter = includeFooter;
        setContainedBinding(this.includeFooter);
        this.tvProgressLabel = tvProgressLabel;
        this.tvProgressValue = tvProgressValue;
        this.tvProgressPercent = tvProgressPercent;
    }

    @Deprecated
    public static DashboardDailyProgressBinding bind(@NonNull View root,
                                                     @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id through the data binding
        // mapper, and the result is cast to this type.
        return (DashboardDailyProgressBinding) ViewDataBinding.bind(component, root
                , R.layout.layout_dashboard_daily_progress);
    }

    public static DashboardDailyProgressBinding bind(@NonNull View root) {
        // Uses the process-wide default component, which is null unless one was set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
