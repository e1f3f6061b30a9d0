/*
 * Renders a comment list where each row shows the avatar, author name with an optional verified
 * badge, comment text and submission time. Row actions are reported to a CommentListener using the
 * holder's position at the moment of the tap. Top-level comments (parent id "0") get a like icon
 * whose image follows the like state and type, while replies show a spacer view instead. The two
 * owner icons appear only on comments written by the current user. The list is held by reference,
 * so changes made by the caller show only after it notifies the adapter.
 */
package com.draroto.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.StatsBarrierBinding;
import com.draroto.listeners.CommentListener;
import com.draroto.models.commentresponse.CommentModel;
import com.draroto.utils.CircleTransform;
import com.draroto.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {


    private Context context;
    private ArrayList<CommentModel> comments;
    private String currentUserId;
    private CommentListener listener;

    public CommentsAdapter(Context context, ArrayList<CommentModel> comments, String currentUserId, CommentListener listener) {
        this.context = context;
        this.comments = comments;
        this.currentUserId = currentUserId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        CommentModel comment = comments.get(position);
        // The holder receives its binding here, so the binding is null between holder creation and
        // the first bind.
        holder.binding = DataBindingUtil.bind(holder.itemView);

        // Comments without an image URL show the placeholder. Cancelling the pending request stops
        // a late load for a previous comment in this recycled view from overwriting it.
        if (comment.getUserImage() != null && !comment.getUserImage().isEmpty()) {
            Picasso.get()
                    .load(comment.getUserImage())
                    .fit()
                    .centerCrop()
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.circular_avtaar)
                    .error(R.drawable.circular_avtaar)
                    .into(holder.binding.iconFour);
        } else {
            Picasso.get().cancelRequest(holder.binding.iconFour);
            holder.binding.iconFour.setImageResource(R.drawable.circular_avtaar);
        }

        // Only the author of a comment gets the two owner actions
        if (comment.getUserId().equalsIgnoreCase(currentUserId)) {
            holder.binding.iconThree.setVisibility(View.VISIBLE);
            holder.binding.iconTwo.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconThree.setVisibility(View.GONE);
            holder.binding.iconTwo.setVisibility(View.GONE);
        }

        holder.binding.iconThree.setOnClickListener(view -> {
            // The comment is looked up by the holder's current position at tap time, so rows
            // inserted or removed above it since binding don't send the wrong comment.
            CommentModel commentModel = comments.get(holder.getBindingAdapterPosition());
            listener.onCommentReplied(holder.getBindingAdapterPosition(), commentModel.getCommentId(), commentModel.getParentCommentId(), commentModel.getUserComment());
        });


        holder.binding.iconTwo.setOnClickListener(view -> {
            CommentModel commentModel = comments.get(holder.getBindingAdapterPosition());
            listener.onCommentEdited(holder.getBindingAdapterPosition(), commentModel.getCommentId());
        });

        holder.binding.secondLabel.setText(comment.getUserComment());
        holder.binding.fourthLabel.setText(comment.getFull_name());
        String time = CommonUtils.convertDateFormat(comment.getSubmittedTimeStamp(), "MMMM dd 'at,' hh:mm a", "yyyy-MM-dd HH:mm:ss");
        holder.binding.firstLabel.setText(time);

        holder.binding.thirdLabel.setOnClickListener(view -> {
            CommentModel commentModel = comments.get(holder.getBindingAdapterPosition());
            listener.onCommentUpdated(holder.getBindingAdapterPosition(), commentModel);

        });

        // Top-level comments have a parent id of "0" and can be liked
        if ("0".equalsIgnoreCase(comment.getParentCommentId())) {
            holder.binding.spacer.setVisibility(View.GONE);
            holder.binding.iconOne.setVisibility(View.VISIBLE);
            holder.binding.thirdLabel.setVisibility(View.VISIBLE);

            // A liked comment with no like type shows the filled heart.
            if (comment.isLiked()) {
                if (comment.getLikeType() != null) {
                    setLikeIcon(holder.binding.iconOne, comment.getLikeType());
                } else {
                    holder.binding.iconOne.setImageResource(R.drawable.ic_heart);
                }
            } else {
                holder.binding.iconOne.setImageResource(R.drawable.ic_heart_empty);
            }

            // Returning false lets the event carry on to the view's normal click handling, and
            // ACTION_UP calls performClick for accessibility. On ACTION_DOWN the listener gets the
            // state the tap asks for: true to like an unliked comment, false to unlike. isLiked is
            // read from the captured model at touch time, so an update to that model object
            // changes the next press.
            holder.binding.iconOne.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP:
                            view.performClick();
                            break;
                        case MotionEvent.ACTION_DOWN:
                            if (comment.isLiked()) {
                                listener.onCommentTouched(view, motionEvent, holder.getBindingAdapterPosition(), false, holder.binding.iconOne);
                            } else {
                                listener.onCommentTouched(view, motionEvent, holder.getBindingAdapterPosition(), true, holder.binding.iconOne);
                            }
                            break;
                    }
                    return false;
                }
            });

        } else {
            // Replies hide the like icon, and the third label stays visible in both branches.
            holder.binding.iconOne.setVisibility(View.GONE);
            holder.binding.spacer.setVisibility(View.VISIBLE);
            holder.binding.thirdLabel.setVisibility(View.VISIBLE);
        }
        // A value of "1" adds the badge at the end of the name. Any other value clears the
        // compound drawables so a recycled row doesn't keep an old badge.
        if ("1".equalsIgnoreCase(comment.getIsProfileVerified())) {
            holder.binding.fourthLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.twitter_verified, 0);

        } else {
            holder.binding.fourthLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_list_of_comment, parent, false));
    }


    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private StatsBarrierBinding binding;

        /**
         * The binding is attached later, in onBindViewHolder, not here.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * A like type other than heart, fist or clap leaves the image view's current image as it is.
     */
    public void setLikeIcon(ImageView imageView, String likeType) {
        if ("heart".equalsIgnoreCase(likeType)) {
            imageView.setImageResource(R.drawable.ic_heart);
        } else if ("fist".equalsIgnoreCase(likeType)) {
            imageView.setImageResource(R.drawable.ic_fist);
        } else if ("clap".equalsIgnoreCase(likeType)) {
            imageView.setImageResource(R.drawable.ic_clap);
        }
    }

}
