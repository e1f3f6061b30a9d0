/*
 * Shows a row of news stories in which only the selected story shows its title, and a tap on
 * another story moves the selection and reports it through a position listener. The selection is
 * held in the adapter. It changes either through a tap or through setSelectedPosition, and both
 * paths rebind every row with notifyDataSetChanged. Each row shows the first media entry of its
 * story, using the media URL for type "1" and the thumbnail for any other type.
 */
package com.draroto.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.StoryItemBinding;
import com.draroto.listeners.ViewPositionListener;
import com.draroto.models.home.MediaResponse;
import com.draroto.models.home.RESULT;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private ArrayList<RESULT> items;
    /**
     * Index of the story whose title is visible; a value outside the list leaves every title
     * hidden.
     */
    private int selectedPosition;
    private ViewPositionListener listener;

    public NewsAdapter(ArrayList<RESULT> items, ViewPositionListener listener, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(StoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        holder.bindItem(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Unlike a tap, this path does not call the listener, so setting the selection from
        // outside triggers no callback.
        notifyDataSetChanged();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private StoryItemBinding binding;

        public NewsViewHolder(StoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getBindingAdapterPosition();
            // A tap on the story that is already selected does nothing. Otherwise the selection is
            // updated before the listener is called, so the rebind shows the new title.
            if (selectedPosition != adapterPosition) {
                selectedPosition = adapterPosition;
                notifyDataSetChanged();
                listener.onViewPositioned(v, adapterPosition);
            }
        }

        private void bindItem(int position) {
            // The spacer is hidden only after the last story; with 4 stories, only position 3
            // loses it.
            binding.storySpacer.setVisibility(getItemCount() == (position + 1) ? View.GONE : View.VISIBLE);
            binding.storyTitle.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

            RESULT result = items.get(position);
            binding.storyTitle.setText(result.getNewsTitle());

            // Only the first media entry is used; a null or empty set shows the launcher icon
            // instead.
            if (result.getContentMediaSet() != null && !result.getContentMediaSet().isEmpty()) {
                MediaResponse res = result.getContentMediaSet().get(0);
                // The literal is the receiver of equalsIgnoreCase, so a null media type takes the
                // thumbnail branch instead of throwing.
                if ("1".equalsIgnoreCase(res.getMediaType())) {
                    RequestCreator requestCreator = Picasso.get().load(res.getMediaUrl());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(binding.storyImage);

                } else {
                    RequestCreator requestCreator = Picasso.get().load(res.getMediaThumb());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(binding.storyImage);

                }
            } else
                binding.storyImage.setImageResource(R.mipmap.ic_launcher);

        }
    }
}
