/*
 * Abstract binding that exposes six social task progress views as fields, one each for facebook,
 * media, survey, twitter, whatsapp and youtube. A concrete subclass finds them in its inflated
 * layout and passes them to the protected constructor. The constructor stores each view in the
 * field of the same name.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacSocialTaskProgress;

public abstract class SocialTaskProgressBinding extends ViewDataBinding {
    @NonNull
    public final IpacSocialTaskProgress facebookProgress;
    @NonNull
    public final IpacSocialTaskProgress mediaProgress;
    @NonNull
    public final IpacSocialTaskProgress surveyProgress;
    @NonNull
    public final IpacSocialTaskProgress twitterProgress;
    @NonNull
    public final IpacSocialTaskProgress whatsappProgress;
    @NonNull
    public final IpacSocialTaskProgress youtubeProgress;

    /**
     * Arguments are positional and all share one type, so a subclass must pass the six views in
     * exactly this order.
     */
    protected SocialTaskProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IpacSocialTaskProgress facebookProgress, IpacSocialTaskProgress mediaProgress
            , IpacSocialTaskProgress surveyProgress, IpacSocialTaskProgress twitterProgress
            , IpacSocialTaskProgress whatsappProgress, IpacSocialTaskProgress youtubeProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebookProgress = facebookProgress;
        this.mediaProgress = mediaProgress;
        this.surveyProgress = surveyProgress;
        this.twitterProgress = twitterProgress;
        this.whatsappProgress = whatsappProgress;
        this.youtubeProgress = youtubeProgress;
    }
}
