/*
 * Holds the handles for a video dialog layout: its ConstraintLayout, an image view and an included
 * VideoPlayerBinding, which is registered as contained so that it is driven with this binding. The
 * inflate pair creates the binding from the dialog layout resource, with the default component
 * supplied by the short form.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class VideoDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
	@NonNull
	public final VideoPlayerBinding toolbar;
	@NonNull
    public final ImageView videoImage;

    protected VideoDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                 ConstraintLayout root2, VideoPlayerBinding toolbar, ImageView videoImage) {
        super(bindingComponent, root, localFieldCount);
        // The public root field holds root2, the ConstraintLayout argument, which is a separate
        // parameter from the View root given to the superclass.
        this.root = root2;
		this.toolbar = toolbar;
		// Registers the included toolbar layout so it is invalidated and executed together with
		// this binding.
		setContainedBinding(this.toolbar);
		this.videoImage = videoImage;
    }

    @NonNull
    public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
	    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stalin_video, root, attachToRoot, bindingComponent);
    }
}
