/*
 * Picasso target that sends a loaded bitmap to the holder's activity through shareBitmap, or sends
 * null there when loading fails.
 */
package com.draroto.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ImageLoadCallback implements Target {

    /**
     * Only the activity field of this holder is used, as the receiver of both the success and the
     * failure result.
     */
    final NewsDetailActivity.GalleryViewHolder holder;

    ImageLoadCallback(NewsDetailActivity.GalleryViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.activity.shareBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        holder.activity.shareBitmap(null);
    }

    /**
     * Nothing is shown while the load is pending.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
