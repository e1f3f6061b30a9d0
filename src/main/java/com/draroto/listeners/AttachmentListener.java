package com.draroto.listeners;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Interface definition for callbacks to be invoked when a user acts on attachment files.
 */
public interface AttachmentListener {
    /**
     * There are two pick callbacks: one gives a file path, the other also gives its content Uri.
     */
    void onAttachmentPicked(int index, String name, String path);

    void onAttachmentUriPicked(int index, String name, String path, Uri uri);

    void onAttachmentNamed(int index, String fileName, String fileExtension, String newName);

    void onAttachmentTouched(View v, MotionEvent event, int pos, boolean isActing, ImageView imgFile, String abs_path);
}
