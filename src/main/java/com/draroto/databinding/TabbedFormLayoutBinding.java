/*
 * Base binding for a form with a card of text inputs (title, description, amount, date), four tab
 * containers with a tab title, a NoSwipeViewPager, a divider, and two included layouts held as
 * their own bindings. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view. It also registers each included binding with
 * setContainedBinding, making this binding its container.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.NoSwipeViewPager;

public abstract class TabbedFormLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    /**
     * Holds an included layout's binding rather than a view; the constructor registers it with
     * setContainedBinding.
     */
    @NonNull
    public final FourLabelBinding uploadInclude;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatEditText titleInput;
    @NonNull
    public final AppCompatEditText descriptionInput;
    @NonNull
    public final AppCompatEditText amountInput;
    @NonNull
    public final AppCompatEditText dateInput;
    @NonNull
    public final UploadImagesSheetBinding panelInclude;
    @NonNull
    public final LinearLayout tabFirst;
    @NonNull
    public final LinearLayout tabSecond;
    @NonNull
    public final LinearLayout tabThird;
    @NonNull
    public final LinearLayout tabFourth;
    @NonNull
    public final AppCompatTextView tabTitle;
    @NonNull
    public final NoSwipeViewPager viewPager;

    protected TabbedFormLayoutBinding(Object bindingComponent, View view, int localFieldCount, View divider, FourLabelBinding uploadInclude, CardView cardView, AppCompatEditText titleInput, AppCompatEditText descriptionInput, AppCompatEditText amountInput, AppCompatEditText dateInput, UploadImagesSheetBinding panelInclude, LinearLayout tabFirst, LinearLayout tabSecond, LinearLayout tabThird, LinearLayout tabFourth, AppCompatTextView headerText, AppCompatTextView tabTitle, NoSwipeViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.divider = divider;
        this.uploadInclude = uploadInclude;
        // Each included binding goes to setContainedBinding(...) right after its field is set, before the remaining
        // fields are assigned.
        setContainedBinding(this.uploadInclude);
        this.cardView = cardView;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.amountInput = amountInput;
        this.dateInput = dateInput;
        this.panelInclude = panelInclude;
        // setContainedBinding receives the field rather than the parameter, so this call has to
        // follow the assignment above it.
        setContainedBinding(this.panelInclude);
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
        this.tabTitle = tabTitle;
        this.viewPager = viewPager;
    }
}
