/*
 * Shows a chat as a list where each ChatModel row is either a block of options or a single image.
 * Option rows hold a nested ChatOptionsAdapter that the holder creates once and re-points at each
 * new ChatModel on bind. A tap on an option travels from that inner adapter through the holder to
 * OnOptionSelectedListener, carrying the outer row and the inner option positions. Image rows load
 * the first option string as an image URL and open it in a media dialog when tapped.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.MksConnectImageBinding;
import com.draroto.databinding.MksConnectItemBinding;
import com.draroto.listeners.ViewPositionListener;
import com.draroto.models.chat.ChatModel;
import com.draroto.models.home.MediaResponse;
import com.draroto.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<ChatModel> items;
    private Context context;
    private OnOptionSelectedListener listener;

    public ChatAdapter(Context context, List<ChatModel> items, OnOptionSelectedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type: 3 picks the image layout in
        // onCreateViewHolder, and every other value picks the options layout.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatModel item = items.get(position);
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;

            // A null or blank title hides the header and tells the inner adapter not to use the
            // grouped backgrounds.
            if (item.getTitle() == null || item.getTitle().trim().isEmpty()) {
                viewHolder.adapter.setGrouped(false);
                viewHolder.binding.rootLayout.setVisibility(View.GONE);
            } else {
                viewHolder.adapter.setGrouped(true);
                viewHolder.binding.rootLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.titleText.setText(item.getTitle());
            }

            viewHolder.adapter.setChat(item);
            // The whole inner list is refreshed because a recycled holder may have shown another
            // chat with a different number of options.
            viewHolder.adapter.notifyDataSetChanged();

            // The flag is cleared before animating, so later rebinds of the same item, for example
            // after scrolling back, don't replay the animation.
            if (item.isShouldAnimate()) {
                item.setShouldAnimate(false);
                CommonUtils.animateRecyclerView(viewHolder.binding.recyclerView);
            }

            // Only the last row shows its divider: with 5 items, position 4 gives 5 ==
            // getItemCount and so VISIBLE, while every other position gets GONE.
            viewHolder.binding.divider.setVisibility((position + 1) != getItemCount() ? View.GONE : View.VISIBLE);
        } else {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;

            // Image rows rely on getOptions holding at least one entry, whose first string is the
            // image URL.
            Picasso.get()
                    .load(item.getOptions().get(0))
                    .into(viewHolder.binding.image);

            viewHolder.binding.image.setOnClickListener(view -> {
                MediaResponse mediaResponse = new MediaResponse();
                mediaResponse.setMediaType("1");
                mediaResponse.setMediaUrl(item.getOptions().get(0));
                CommonUtils.showMediaDialog(context, mediaResponse, "");
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new MediaViewHolder(MksConnectImageBinding.inflate(inflater, parent, false));
        }
        return new ChatViewHolder(MksConnectItemBinding.inflate(inflater, parent, false));
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder implements ViewPositionListener {

        private MksConnectItemBinding binding;
        private ChatOptionsAdapter adapter;

        public ChatViewHolder(@NonNull MksConnectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            adapter = new ChatOptionsAdapter(context, this);
            binding.recyclerView.setAdapter(adapter);
        }

        @Override
        public void onViewPositioned(View view, int position) {
            if (listener != null) {
                listener.onChildClick(getAdapterPosition(), position);
            }
        }
    }

    /**
     * parentPosition is the chat row in this adapter; childPosition is the option inside that
     * row's inner list.
     */
    public interface OnOptionSelectedListener {

        void onChildClick(int parentPosition, int childPosition);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        private MksConnectImageBinding binding;

        public MediaViewHolder(@NonNull MksConnectImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
