/*
 * Shows image upload records, each in an IpacFileUploadView that displays a finished upload with
 * its size, an upload in progress, or an empty slot. For the four known host types,
 * onAttachedToRecyclerView swaps the list for the host's own media list, so the adapter and that
 * screen edit the same list. Clearing or cancelling a row edits that shared list, may append an
 * empty placeholder record, asks the host to refresh its add button, and redraws every row. Upload
 * taps go to the current HomeFragment, the given click listener, or the context itself.
 */
package com.draroto.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.activities.AddExpensesActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.TaskActivity;
import com.draroto.activities.TaskDetailActivity;
import com.draroto.customviews.IpacFileUploadView;
import com.draroto.fragments.HomeFragment;
import com.stalinani.R;

import app.transfer.model.TransferRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.UploadViewHolder> {

    /**
     * Set only when the adapter is attached to a RecyclerView; inflating rows and choosing holder
     * listeners both read it.
     */
    private Context context;
    private ArrayList<TransferRecord> items;
    private View.OnClickListener clickListener;

    /**
     * With this constructor, items stays null unless the host is one of the four types handled on
     * attach. clickListener also stays null, so outside MainMenuActivity the context itself must
     * be a View.OnClickListener.
     */
    public ImageUploadAdapter() {
    }

    public ImageUploadAdapter(ArrayList<TransferRecord> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_simple_image_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadViewHolder holder, int position) {
        TransferRecord item = items.get(position);
        // A non-empty label marks a completed upload, whose bucket field holds a local file path
        // decoded at reduced size. The byte count is shown in KB, for example 2,560,000 bytes /
        // 1024 = 2500 KB.
        if (item.getLabel() != null && !item.getLabel().isEmpty()) {
            holder.uploadView.setFileInfo(new BitmapDrawable(decodeSampledBitmap(new File(item.getBucket()))), item.getKey());
            holder.uploadView.setUploadComplete(Math.round(item.getBytes() / 1024), "KB");
        } else if (item.getState() > 0) {
            holder.uploadView.setFileInfo(new BitmapDrawable(item.getBucket()), item.getKey());
            holder.uploadView.setProgressChanged(item.getState());
        } else {
            // Records with no label and a state of zero or less, such as the placeholders added on
            // removal, show a reset, empty view.
            holder.uploadView.resetProgress();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Host types are checked in order. For MainMenuActivity, the current fragment is cast to
        // HomeFragment and the cast fails if it is any other fragment.
        this.context = recyclerView.getContext();

        if (context instanceof AddExpensesActivity) {
            items = ((AddExpensesActivity) context).mediaList;
        } else if (context instanceof MainMenuActivity) {
            items = ((HomeFragment) ((MainMenuActivity) context).getCurrentFragment()).mediaItems;
        } else if (context instanceof TaskActivity) {
            items = ((TaskActivity) context).mediaList;
        } else if (context instanceof TaskDetailActivity) {
            items = ((TaskDetailActivity) context).mediaItems;
        }
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder {

        private IpacFileUploadView uploadView;

        public UploadViewHolder(View itemView) {
            super(itemView);

            // Removes the item; the list is refilled with an empty placeholder where the host expects one
            View.OnClickListener clearListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the row has no adapter position, for example during a
                    // removal animation.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removing the last record leaves one empty record, so an empty slot is still
                    // shown.
                    if (items.size() == 1) {
                        items.clear();
                        items.add(new TransferRecord());
                    } else {
                        // On the home screen and the task screen the removed record is replaced by
                        // an empty one, so 3 records become 2 plus a placeholder. Other hosts
                        // simply lose one record.
                        items.remove(position);
                        if (context instanceof MainMenuActivity &&
                                ((MainMenuActivity) context).getCurrentFragment() instanceof HomeFragment &&
                                ((MainMenuActivity) context).getCurrentFragment().isAdded()) {
                            items.add(new TransferRecord());
                        } else if (context instanceof TaskActivity) {
                            items.add(new TransferRecord());
                        }
                    }

                    // Each host type gets its own callback to update its add-image button after
                    // the list changes.
                    if (context instanceof TaskDetailActivity) {
                        ((TaskDetailActivity) context).updateAddButton();
                    } else if (context instanceof MainMenuActivity &&
                            ((MainMenuActivity) context).getCurrentFragment() instanceof HomeFragment &&
                            ((MainMenuActivity) context).getCurrentFragment().isAdded()) {
                        ((HomeFragment) ((MainMenuActivity) context).getCurrentFragment()).updateAddButtonVisibility();
                    } else if (context instanceof TaskActivity) {
                        ((TaskActivity) context).updateAddImageButton();
                    }
                    // A full refresh is used because both the size and the order of the list may
                    // have changed.
                    ImageUploadAdapter.this.notifyDataSetChanged();
                }
            };
            uploadView = itemView.findViewById(R.id.ipac_file_upload);
            uploadView.setFileClearActionListener(clearListener);
            uploadView.setOnUploadCancelListener(clearListener);
            // The home screen's fragment becomes the upload listener only while it is the current
            // fragment and is added.
            if (context instanceof MainMenuActivity) {
                if (((MainMenuActivity) context).getCurrentFragment() instanceof HomeFragment &&
                        ((MainMenuActivity) context).getCurrentFragment().isAdded()) {
                    uploadView.setOnUploadActionListener((HomeFragment) ((MainMenuActivity) context).getCurrentFragment());
                }
            } else {
                if (clickListener != null) {
                    uploadView.setOnUploadActionListener(clickListener);
                } else {
                    // The cast fails if the host context does not implement View.OnClickListener.
                    uploadView.setOnUploadActionListener((View.OnClickListener) context);
                }
            }
        }
    }

    /**
     * Decodes in two passes: the first reads only the image dimensions, and the second decodes
     * with a power-of-two sample size. Returns null if the file cannot be opened or read.
     */
    private Bitmap decodeSampledBitmap(File capturedImage) {
        try {
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(capturedImage)) {
                BitmapFactory.decodeStream(boundsStream, null, bounds);
            }

            int imageHeight = bounds.outHeight;
            int imageWidth = bounds.outWidth;
            int scaleFactor = 1;
            // Double the sample size while both halved dimensions stay at least 70px
            while ((imageWidth / scaleFactor) / 2 >= 70 && (imageHeight / scaleFactor) / 2 >= 70) {
                // For a 1000×600 image the factor goes 1 → 2 (500, 300) → 4 (250, 150) → 8 (125,
                // 75), and then stops because 62 < 70, so the bitmap is decoded at about 125×75.
                // If the bounds could not be read, the factor stays 1.
                scaleFactor *= 2;
            }

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = scaleFactor;
            try (FileInputStream bitmapStream = new FileInputStream(capturedImage)) {
                return BitmapFactory.decodeStream(bitmapStream, null, bitmapOptions);
            }
        } catch (IOException exception) {
            return null;
        }
    }
}
