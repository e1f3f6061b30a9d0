package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a header that includes a VideoPlayerBinding. The included binding is stored and handed
 * to setContainedBinding() before labelText is set.
 */
public abstract class ContentHeaderBinding extends ViewDataBinding {
@NonNull
public final VideoPlayerBinding headerInclude;
@NonNull
public final AppCompatTextView labelText;
protected ContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoPlayerBinding headerInclude, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        setContainedBinding(this.headerInclude);
        this.labelText = labelText;
        }
}
