/*
 * Lists one chat message's options as tappable text rows inside a ChatAdapter row. setChat and
 * setGrouped must be called before the list is laid out, because the item count and row text come
 * from the chat. Each row's background shape depends on its position and on whether a title header
 * sits above the group. Taps are reported to the ViewPositionListener only while the chat is
 * enabled.
 */
package com.draroto.adapters;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.MksConnectOptionBinding;
import com.draroto.listeners.ViewPositionListener;
import com.draroto.models.chat.ChatModel;
import com.stalinani.R;

public class ChatOptionsAdapter extends RecyclerView.Adapter<ChatOptionsAdapter.OptionViewHolder> {

    private LayoutInflater inflater;
    private ViewPositionListener listener;
    private ChatModel chat;
    private boolean grouped;
    private int mainColor, accentColor;

    public ChatOptionsAdapter(Context context, ViewPositionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Both colors are resolved once here rather than on every bind.
        mainColor = ContextCompat.getColor(context, R.color.main_color);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException until setChat has given this adapter a chat.
        return chat.getOptions().size();
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        // Pick the background shape by the option's place in the list
        if (position == 0) {
            // With a header above (grouped), the first row never takes the top shape: a single
            // option uses the bottom shape, and the first of several uses the middle shape.
            // Without a header, a single option uses the single shape and the first of several
            // uses the top shape.
            if (grouped) {
                if (position == getItemCount() - 1) {
                    holder.binding.tvOption.setBackgroundResource(R.drawable.selector_bg_mks_connect_option_bottom);
                } else {
                    holder.binding.tvOption.setBackgroundResource(R.drawable.selector_bg_mks_connect_option);
                }
            } else {
                if (position == getItemCount() - 1) {
                    holder.binding.tvOption.setBackgroundResource(R.drawable.selector_bg_mks_connect_option_single);
                } else {
                    holder.binding.tvOption.setBackgroundResource(R.drawable.selector_bg_mks_connect_option_top);
                }
            }
        } else if (position < getItemCount() - 1) {
            holder.binding.tvOption.setBackgroundResource(R.drawable.selector_bg_mks_connect_option);
        } else {
            holder.binding.tvOption.setBackgroundResource(R.drawable.selector_bg_mks_connect_option_bottom);
        }
        holder.binding.tvOption.setText(chat.getOptions().get(position));
        // Lets links inside an option's text respond to taps.
        holder.binding.tvOption.setMovementMethod(LinkMovementMethod.getInstance());
        // Chats of type 2 draw their options in the accent color; every other type uses the main
        // color.
        holder.binding.tvOption.setTextColor(chat.getType() == 2 ? accentColor : mainColor);
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(MksConnectOptionBinding.inflate(inflater, parent, false));
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    public void setChat(ChatModel chat) {
        this.chat = chat;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MksConnectOptionBinding binding;

        public OptionViewHolder(@NonNull MksConnectOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on a disabled chat are ignored. The position is passed on as it stands, which
            // can be NO_POSITION while the row is being removed.
            if (chat.isEnabled()) {
                int position = getAdapterPosition();
                listener.onViewPositioned(view, position);
            }
        }
    }
}
