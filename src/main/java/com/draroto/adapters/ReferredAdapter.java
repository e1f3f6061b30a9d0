/*
 * Lists referred users, one row per RESULT, binding each result into the row layout and showing
 * its image as a circle-cropped Picasso load. When there is no image URL, the row falls back to a
 * default avatar. The binding is attached during each bind rather than when the holder is created.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.ReferralBinding;
import com.draroto.models.referralresponsemodel.RESULT;
import com.draroto.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class ReferredAdapter extends RecyclerView.Adapter<ReferredAdapter.ReferredViewHolder> {

    private Context context;
    private ArrayList<RESULT> results;

    public ReferredAdapter(Context context, ArrayList<RESULT> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    @NonNull
    public ReferredViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ReferredViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_referred_users, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReferredViewHolder holder, int i) {
        RESULT result = results.get(holder.getAdapterPosition());
        // Binding happens on every bind; the returned binding is kept in the holder for the image
        // calls below.
        holder.binding = DataBindingUtil.bind(holder.itemView);
        holder.binding.setResult(result);
        // A non-null, non-empty URL is loaded circle-cropped, with the default avatar as
        // placeholder and on error.
        if (result.getUserImage() != null && !result.getUserImage().isEmpty()) {
            RequestCreator requestCreator =
                    Picasso.get().load(results.get(holder.getAdapterPosition()).getUserImage());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.transform(new CircleTransform());
            requestCreator.placeholder(R.drawable.circular_avtaar);
            requestCreator.error(R.drawable.circular_avtaar);
            requestCreator.into(holder.binding.ivImage);
        } else {
            // Cancels any load still running from a previous item so it cannot overwrite the
            // default avatar set next.
            Picasso.get().cancelRequest(holder.binding.ivImage);
            holder.binding.ivImage.setImageResource(R.drawable.circular_avtaar);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class ReferredViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until onBindViewHolder runs for this holder.
         */
        private ReferralBinding binding;

        public ReferredViewHolder(View itemView) {
            super(itemView);
        }
    }
}
