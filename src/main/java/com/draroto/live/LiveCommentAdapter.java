/*
 * Shows live comments in a RecyclerView, appending each new one at the bottom. Each row has a
 * name, the comment text and a circular avatar loaded by Picasso. addComment ignores a comment
 * equal to one already held, and clear empties the list.
 */
package com.draroto.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.LiveCommentItemBinding;
import com.draroto.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter<LiveCommentAdapter.LiveCommentViewHolder> {
    /**
     * Owned by the adapter; only addComment and clear change it, each followed by the matching
     * notify call.
     */
    private List<CommentModel> comments;
    private LayoutInflater inflater;

    public LiveCommentAdapter(Context context) {
        this.comments = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * contains scans with CommentModel.equals, so this is linear in the list size. With three
     * comments held, a new one lands at index 3, and notifyItemInserted(3) animates just that row.
     */
    public void addComment(CommentModel commentModel){
        if(!comments.contains(commentModel)) {
            comments.add(commentModel);
            notifyItemInserted(comments.size() - 1);
        }
    }

    /**
     * Uses notifyDataSetChanged because every row is removed at once.
     */
    public void clear(){
        comments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LiveCommentViewHolder holder, int position) {
        CommentModel commentModel = comments.get(position);
        holder.binding.userName.setText(commentModel.name);
        holder.binding.commentText.setText(commentModel.message);
        // A null or empty profilePic gets the fallback drawable. Otherwise Picasso fits, crops and
        // circles the image, showing the same drawable while loading or on error.
        if(commentModel.profilePic != null && !commentModel.profilePic.isEmpty()){
            RequestCreator picassoHandle = Picasso.get().load(commentModel.profilePic);
            picassoHandle.fit();
            picassoHandle.centerCrop();
            picassoHandle.transform(new CircleTransform());
            picassoHandle.placeholder(R.drawable.circular_avtaar);
            picassoHandle.error(R.drawable.circular_avtaar);
            picassoHandle.into(holder.binding.avatarImage);
        }
        else {
            // Cancelling first keeps a load started for this recycled view's earlier comment from
            // replacing the fallback later.
            Picasso.get().cancelRequest(holder.binding.avatarImage);
            holder.binding.avatarImage.setImageResource(R.drawable.circular_avtaar);
        }
    }

    @NonNull
    @Override
    public LiveCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveCommentItemBinding binding = LiveCommentItemBinding.inflate(inflater , parent, false);
        return new LiveCommentViewHolder(binding);
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without lookups.
     */
    protected class LiveCommentViewHolder extends RecyclerView.ViewHolder{
        private LiveCommentItemBinding binding;

        public LiveCommentViewHolder(@NonNull LiveCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
