/*
 * Shows upload entries as cards with a small thumbnail, a name and a size in KB, and lets the user
 * remove entries. Context comes from the RecyclerView when the adapter is attached, and inside
 * TaskDetailActivity both the clear button and removal are turned off. Thumbnails are decoded from
 * the local file path in getBucket(), with the image down-sampled in two passes.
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

import com.draroto.activities.TaskDetailActivity;
import com.draroto.customviews.IpacFileUploadView;
import com.stalinani.R;

import app.transfer.model.TransferRecord;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadViewHolder> {

    private ArrayList<TransferRecord> uploads;
    /**
     * Null until onAttachedToRecyclerView runs; onCreateViewHolder and both TaskDetailActivity
     * checks depend on it.
     */
    private Context context;

    public UploadAdapter(ArrayList<TransferRecord> uploads) {
        this.uploads = uploads;
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull UploadViewHolder holder, int i) {
        try {
            TransferRecord uploadInfo = uploads.get(i);
            // Only items whose getLabel() is non-null and non-empty get a thumbnail and a size.
            if (uploadInfo.getLabel() != null && !uploadInfo.getLabel().isEmpty()) {
                // The file path comes from getBucket() and the displayed name from getKey().
                holder.fileUploadView.setFileInfo(new BitmapDrawable(decodeSampledBitmap(new File(uploadInfo.getBucket()))), uploadInfo.getKey());
                // getBytes() / 1024L is whole-number long division, so the value is truncated before
                // rounding. For example, 1536 shows as 1 KB.
                holder.fileUploadView.setUploadComplete(Math.round(uploadInfo.getBytes() / 1024L), "KB");
            }
            // Inside TaskDetailActivity the clear button is hidden, and the click handler below
            // also returns early there.
            if (context instanceof TaskDetailActivity)
                holder.fileUploadView.hideFileClearAction();
        } catch (Exception e) {
            // Any exception while binding, such as from the thumbnail or size, is printed and the
            // row is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                               int i) {
        return new UploadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_simple_image_upload, viewGroup, false));
    }

    class UploadViewHolder extends RecyclerView.ViewHolder {

        private IpacFileUploadView fileUploadView;

        UploadViewHolder(View itemView) {
            super(itemView);
            fileUploadView = itemView.findViewById(R.id.ipac_file_upload);
            fileUploadView.setFileClearActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof TaskDetailActivity)
                        return;
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not tied to an item right now, for example
                    // while a removal is still being laid out.
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // Removes the entry from the list passed to the constructor, then rebinds
                    // every row.
                    uploads.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Returns a bitmap reduced so that neither side drops much below 70 pixels, or null on any
     * failure.
     */
    private Bitmap decodeSampledBitmap(File file) {

        try {

            int REQUIRED_WIDTH = 70, REQUIRED_HEIGHT = 70;
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only outWidth and outHeight. The stream is opened again for the
            // second pass because the first one has consumed it.
            o.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            // Double the sample size while both halved dimensions stay at or above the required size
            int scale = 1;
            // Example: a 400x300 image gives scale 2 (200x150), then scale 4 (100x75), and stops
            // because 50 < 70, so the image is decoded at about 100x75.
            while (o.outWidth / scale / 2 >= REQUIRED_WIDTH && o.outHeight / scale / 2 >= REQUIRED_HEIGHT) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, o2);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
