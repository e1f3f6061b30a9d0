/*
 * RecyclerView adapter that shows leader entries from a list it receives. Each row has a circular
 * avatar, a name, a ranking badge and a rating line. The view holder binds the row layout once,
 * and bindItem fills it at bind time. Every visual property that varies is set on both branches,
 * so recycled rows never keep a previous row's look.
 */
package com.draroto.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.LeaderboardItemBinding;
import com.draroto.models.dashboardmodel.Topleader;
import com.draroto.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {
    /**
     * Kept by reference, so the row count and contents follow whatever this list holds when rows
     * bind.
     */
    private ArrayList<Topleader> topLeaders;
    private Context context;

    public LeaderboardAdapter(Context context, ArrayList<Topleader> topLeaders) {
        this.context = context;
        this.topLeaders = topLeaders;

    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_leaderboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        bindItem(holder);
    }

    @Override
    public int getItemCount() {
        return topLeaders.size();
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(LeaderboardViewHolder holder) {
        // The row is read through getAdapterPosition rather than the bound position argument.
        Topleader item = topLeaders.get(holder.getAdapterPosition());
        // Only a non-null, non-empty URL starts a load; the placeholder also serves as the error
        // image.
        if (item.getUserImage() != null && !item.getUserImage().isEmpty()) {
            RequestCreator requestCreator = Picasso.get()
                    .load(item.getUserImage());
            requestCreator.placeholder(R.drawable.short_placeholder_image);
            requestCreator.error(R.drawable.short_placeholder_image);
            requestCreator.transform(new CircleTransform());
            requestCreator.into(holder.binding.rankImage);
        } else {
            // Cancels any pending load on this recycled view, so an earlier row's image cannot
            // arrive after the placeholder is set.
            Picasso.get().cancelRequest(holder.binding.rankImage);
            holder.binding.rankImage.setImageResource(R.drawable.short_placeholder_image);
        }
        // scoreText gets the full name, nameText gets the ranking, and rankText gets the localized
        // ratings label followed by the rating.
        holder.binding.scoreText.setText(item.getFullName());
        holder.binding.nameText.setText(item.getRanking());
        holder.binding.rankText.setText(context.getString(R.string.ratings)+" "+item.getRating());
        holder.binding.rankText.setTextColor(Color.BLACK);

        // The match is an exact string comparison. Ranking "2" gets the cup with black text and
        // 20px bottom padding, while "4", "02" or null get the badge with white text and zero
        // padding.
        if (topLeaders.get(holder.getAdapterPosition()).getRanking()!=null &&
                (topLeaders.get(holder.getAdapterPosition()).getRanking().equals("1") ||
                topLeaders.get(holder.getAdapterPosition()).getRanking().equals("2") ||
                topLeaders.get(holder.getAdapterPosition()).getRanking().equals("3"))) {
            holder.binding.nameText.setBackgroundResource(R.drawable.ic_home_cup);
            holder.binding.nameText.setTextColor(Color.BLACK);
            holder.binding.nameText.setPadding(0,0,0,20);
        } else {
            holder.binding.nameText.setBackgroundResource(R.drawable.drawable_reward_badge_count);
            holder.binding.nameText.setTextColor(Color.WHITE);
            holder.binding.nameText.setPadding(0,0,0,0);
        }
    }

    /**
     * If binding fails the exception is swallowed and binding stays null, so bindItem would then
     * fail on access.
     */
    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        private LeaderboardItemBinding binding;

        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            try {
                binding = LeaderboardItemBinding.bind(itemView);
            } catch (Exception e) {
            }
        }
    }
}
