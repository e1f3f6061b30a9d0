/*
 * Declares the views of an image-upload bottom sheet and inflates
 * R.layout.bottom_sheet_upload_images. The views are a text input, an upload container, a
 * RecyclerView of images, a title, an empty-state label, and submit and cancel buttons. A concrete
 * subclass passes the views to the protected constructor in declaration order. The three-argument
 * inflate supplies the default data binding component to the four-argument overload, which calls
 * ViewDataBinding.inflateInternal.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public abstract class UploadImagesSheetBinding extends ViewDataBinding {
@NonNull
public final AppCompatEditText inputField;
@NonNull
public final LinearLayout uploadContainer;
/**
 * The list of images picked for upload.
 */
@NonNull
public final RecyclerView imagesRecycler;
        @NonNull
        public final AppCompatTextView titleText;
        /**
         * A plain TextView, unlike the AppCompatTextView type of the other labels.
         */
        @NonNull
        public final TextView emptyText;
        @NonNull
        public final AppCompatTextView submitButton;
        @NonNull
        public final AppCompatTextView cancelButton;
protected UploadImagesSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText inputField, LinearLayout uploadContainer, RecyclerView imagesRecycler, AppCompatTextView titleText, TextView emptyText, AppCompatTextView submitButton, AppCompatTextView cancelButton) {
        // The superclass is set up first, then the seven views are assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.uploadContainer = uploadContainer;
        this.imagesRecycler = imagesRecycler;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        }
/**
 * Passes the component from DataBindingUtil.getDefaultComponent() to the four-argument overload below.
 */
@NonNull
public static UploadImagesSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
@Deprecated
@NonNull
public static UploadImagesSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the sheet's root is also added to the container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_upload_images, container, attachToParent, component);
        }
}
