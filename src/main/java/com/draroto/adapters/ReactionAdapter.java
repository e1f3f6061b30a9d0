/*
 * Lists the users who reacted, one row per RESULT. Each row gets the result through data binding,
 * a circular avatar loaded with Picasso, and an icon chosen from the reaction type. Holders are
 * created from a plain inflate, and the binding is attached during each bind.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.BaseFriendReactionBinding;
import com.draroto.models.friendreactionmodel.RESULT;
import com.draroto.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class ReactionAdapter extends RecyclerView.Adapter<ReactionAdapter.ReactionViewHolder> {

    private Context context;
    private ArrayList<RESULT> results;

    public ReactionAdapter(Context context, ArrayList<RESULT> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    @NonNull
    public ReactionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated without a binding; onBindViewHolder attaches one later.
        return new ReactionViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_reaction_users, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReactionViewHolder holder, int i) {
        RESULT result = results.get(i);
        // DataBindingUtil.bind is called on every bind and returns the binding for the existing
        // item view, which is stored in the holder.
        holder.binding = DataBindingUtil.bind(holder.itemView);
        holder.binding.setResult(result);
        // Only a non-null, non-empty URL is loaded, fitted and center-cropped to the view, made
        // circular, and shown with the default avatar as placeholder and on error.
        if (result.getUserImage() != null && !result.getUserImage().isEmpty()
                && !result.getUserImage().equalsIgnoreCase("")) {
            RequestCreator requestCreator =
                    Picasso.get().load(result.getUserImage());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.transform(new CircleTransform());
            requestCreator.placeholder(R.drawable.circular_avtaar);
            requestCreator.error(R.drawable.circular_avtaar);
            requestCreator.into(holder.binding.rightImage);
        } else {
            // Cancelling stops a load still pending from an earlier item bound to this recycled
            // view, so it cannot replace the default avatar.
            Picasso.get().cancelRequest(holder.binding.rightImage);
            holder.binding.rightImage.setImageResource(R.drawable.circular_avtaar);
        }
        // The constant comes first, so a null type simply matches nothing. A null or unknown type
        // shows the heart.
        if ("heart".equalsIgnoreCase(result.getLikeTye())) {
            holder.binding.leftImage.setImageResource(R.drawable.ic_heart);
        } else if ("fist".equalsIgnoreCase(result.getLikeTye())) {
            holder.binding.leftImage.setImageResource(R.drawable.ic_fist);
        } else if ("clap".equalsIgnoreCase(result.getLikeTye())) {
            holder.binding.leftImage.setImageResource(R.drawable.ic_clap);
        } else {
            holder.binding.leftImage.setImageResource(R.drawable.ic_heart);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class ReactionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the holder is first bound.
         */
        private BaseFriendReactionBinding binding;

        public ReactionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
