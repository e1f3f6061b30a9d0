/*
 * Feeds a carousel with the media of a task, one picture per page, using the task media model. The
 * adapter keeps the CarouselView it is attached to, and each getItemCount call turns infinite
 * scrolling off for exactly one item and on otherwise, so attachment must come before counting. A
 * page loads the media URL when the type is "1" and the thumbnail otherwise, and shows a play icon
 * only for types other than "1". In a NewsDetailActivity context a progress bar covers the load;
 * elsewhere the corner transform is applied. Any exception during binding falls back to the empty
 * placeholder.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.models.tasksresponse.MediaResponse;
import com.draroto.utils.CornerTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.List;

public class TasksMediaAdapter extends RecyclerView.Adapter<TasksMediaAdapter.TasksMediaViewHolder> {

    private Context context;
    private ArrayList<MediaResponse> mediaList;
    private CarouselView carousel;

    public TasksMediaAdapter(Context context, List<MediaResponse> list) {
        this.context = context;
        // The caller must pass an ArrayList, because any other List implementation throws
        // ClassCastException in this cast. A null list is allowed here and counts as zero items.
        mediaList = (ArrayList<MediaResponse>) list;
    }





    @Override
    public void onBindViewHolder(@NonNull TasksMediaViewHolder holder, int position) {
        try {
            // Media type "1" is an image; anything else shows its thumbnail
            String imageUrl;
            // A null media type throws here and is caught below, leaving the placeholder in place.
            if (mediaList.get(holder.getAdapterPosition()).getMediaType().equals("1")) {
                imageUrl = mediaList.get(holder.getAdapterPosition()).getMediaUrl();
            } else {
                imageUrl = mediaList.get(holder.getAdapterPosition()).getMediaThumb();
            }

            holder.playIcon.setVisibility(mediaList.get(holder.getAdapterPosition()).getMediaType().equals("1")?ImageView.GONE:ImageView.VISIBLE);

            // The branch depends only on the context type, so the same adapter shows a progress
            // bar on the detail screen and rounded pictures elsewhere.
            if (context instanceof NewsDetailActivity) {
                holder.progressBar.setVisibility(ProgressBar.VISIBLE);

                RequestCreator requestCreator = Picasso.get()
                        .load(imageUrl);
                        requestCreator.error(R.drawable.empty_image_placeholder);
                        requestCreator.placeholder(R.drawable.empty_image_placeholder);
                        requestCreator.fit();
                        requestCreator.into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The progress bar is hidden for both success and error, so it
                                // disappears whatever the load result.
                                holder.progressBar.setVisibility(ProgressBar.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                holder.progressBar.setVisibility(ProgressBar.GONE);
                            }
                        });
            } else {

                // A new transform is made on each bind.
                CornerTransform cornerTransform = new CornerTransform(10, 0);
                RequestCreator requestCreator = Picasso.get()
                        .load(imageUrl);
                requestCreator.error(R.drawable.empty_image_placeholder);
                requestCreator.placeholder(R.drawable.empty_image_placeholder);
                requestCreator.transform(cornerTransform);
                requestCreator.transform(cornerTransform);
                requestCreator.fit();
                requestCreator.into(holder.image);
            }


        } catch (Exception e) {
            // The stack trace is printed, and the page then shows the placeholder instead of a
            // partly bound image.
            e.printStackTrace();
            holder.image.setImageResource(R.drawable.empty_image_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a one-item list stops wrapping, while an empty list, a null list or a list of
        // three items lets the carousel loop.
        if (mediaList != null && mediaList.size() == 1) {
            carousel.setInfinite(false);
        } else carousel.setInfinite(true);


        // A null list reports zero pages.
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a CarouselView; any other RecyclerView throws here.
        carousel = (CarouselView) recyclerView;
    }

    @NonNull
    @Override
    public TasksMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TasksMediaViewHolder(LayoutInflater.from(context).inflate(R.layout.simple_image_view, parent, false));
    }

    class TasksMediaViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView playIcon;
        ProgressBar progressBar;

        TasksMediaViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image_view);
            playIcon = itemView.findViewById(R.id.play_icon);
            progressBar = itemView.findViewById(R.id.pb);
        }
    }
}
