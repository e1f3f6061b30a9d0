/*
 * Shows a list of story results, each row with the story's title and an image from its first media
 * entry, or the launcher icon when it has none. The view holder's bind method fills each row.
 * Tapping a row starts StoriesActivity with the tapped position and the whole story list as
 * extras. Because the list goes through the Serializable putExtra overload, its elements must be
 * serializable.
 */
package com.draroto.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.activities.StoriesActivity;
import com.draroto.databinding.HomeStoryItemBinding;
import com.draroto.models.home.MediaResponse;
import com.draroto.models.home.RESULT;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.StoryViewHolder> {
  private ArrayList<RESULT> stories;

  public StoriesAdapter(ArrayList<RESULT> stories) {
    this.stories = stories;
  }

  @Override
  public int getItemCount() {
    return stories.size();
  }

  @Override
  public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {
    holder.bind(position);
  }

  @NonNull
  @Override
  public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new StoryViewHolder(HomeStoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private HomeStoryItemBinding binding;

    public StoryViewHolder(HomeStoryItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The listener is registered once per holder, and the position is looked up only when a
      // click happens.
      this.binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Context context = v.getContext();
      Intent intent = new Intent(context, StoriesActivity.class);
      intent.putExtra("clicked_position", getBindingAdapterPosition());
      intent.putExtra("stories", stories);
      context.startActivity(intent);
    }

    private void bind(int position) {
      // The spacer is hidden only on the last row; for example, with 4 stories, position 3 gives 3
      // + 1 == 4.
      binding.spacer.setVisibility(getItemCount() == position + 1 ? View.GONE : View.VISIBLE);
      RESULT story = stories.get(position);
      binding.titleText.setText(story.getNewsTitle());
      // A null or empty media set falls to the launcher icon below.
      if (story.getContentMediaSet() != null && !story.getContentMediaSet().isEmpty()) {
        MediaResponse mediaResponse = story.getContentMediaSet().get(0);

        // Media type "1" loads the media itself, anything else its thumbnail
        if ("1".equalsIgnoreCase(mediaResponse.getMediaType())) {
          // fit sizes the image to the view's measured bounds, and centerCrop fills those bounds
          // by cropping the overflow.
          RequestCreator request = Picasso.get().load(mediaResponse.getMediaUrl());
          request.fit();
          request.centerCrop();
          request.into(binding.roundedImage);
        } else {
          RequestCreator request = Picasso.get().load(mediaResponse.getMediaThumb());
          request.fit();
          request.centerCrop();
          request.into(binding.roundedImage);
        }
      } else {
        // Cancelling first stops an earlier load for this recycled view from later covering the
        // launcher icon.
        Picasso.get().cancelRequest(binding.roundedImage);
        binding.roundedImage.setImageResource(R.mipmap.ic_launcher);
      }
    }
  }
}
