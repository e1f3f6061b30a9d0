/*
 * Picasso target that turns the loaded share image into a Uri for its ShareDialogFragment, falling
 * back to a text-only share when loading fails.
 */
package com.draroto.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.draroto.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ShareImageCallback implements Target {

    final ShareDialogFragment owner;

    ShareImageCallback(ShareDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        // Work on a mutable copy of the loaded bitmap
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Reads the fragment's activity and title, so both must be set before the load completes.
        Uri uri = CommonUtils.bitmapToUri(owner.activity, copy, owner.title);
        owner.shareContent(uri);

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        owner.shareContent(null);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
