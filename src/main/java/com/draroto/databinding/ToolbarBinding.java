/*
 * Abstract base that stores three views, a back button, a toolbar and a title text, for subclasses
 * that locate them and pass them up.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final com.draroto.customviews.IpacActionBar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;


    /**
     * Forwards localFieldCount to ViewDataBinding and assigns backButton, toolbar and titleText.
     * Subclasses must pass non-null views, since these fields are NonNull.
     */
    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageButton backButton
            , com.draroto.customviews.IpacActionBar toolbar
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView extraTextOne
            , androidx.appcompat.widget.AppCompatTextView extraTextTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
