/*
 * Lists leaders in a RecyclerView up to a growing limit, turning the last slot within that limit
 * into a "load more" footer row. onBindViewHolder either fills a leader row through bindLeader or
 * wires the footer click, which raises the limit, redraws the list and calls the hosting
 * DashboardFragment's loadDistrictLeaders. It then styles the rank badge of every row from that
 * position's ranking string.
 */
package com.draroto.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.LeaderboardItemBinding;
import com.draroto.fragments.DashboardFragment;
import com.draroto.models.dashboardmodel.Topleader;
import com.draroto.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class TopLeaderAdapter extends RecyclerView.Adapter<TopLeaderAdapter.LeaderViewHolder> {

    private Context context;
    private ArrayList<Topleader> leaders;
    /**
     * Starts at 5 and grows by 6 per footer click, giving limits of 5, 11, 17 and so on.
     */
    private int visibleCount = 5;
    private DashboardFragment host;

    public TopLeaderAdapter(Context context, ArrayList<Topleader> leaders, DashboardFragment host) {
        this.context = context;
        this.leaders = leaders;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Never exceeds the list size, so with 3 leaders and a limit of 5 there are 3 rows and no
        // footer.
        return Math.min(getVisibleCount(), leaders.size());
    }

    private int getVisibleCount() {
        return visibleCount;
    }

    @NonNull
    @Override
    public LeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_leaderboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderViewHolder holder, int position) {
        // With 10 leaders and a limit of 5, positions 0 to 3 show leaders and position 4 becomes
        // the footer in place of the fifth leader. A footer appears only when the list has at
        // least visibleCount entries.
        if (position != getVisibleCount() - 1) {
            holder.binding.contentLayout.setVisibility(View.VISIBLE);
            holder.binding.footerLayout.setVisibility(View.GONE);
            bindLeader(holder);
        } else {
            holder.binding.contentLayout.setVisibility(View.GONE);
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
            holder.binding.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 10 leaders the limit becomes 11, getItemCount returns 10 and no
                    // position equals 10, so all ten leaders show and the footer row is gone.
                    setVisibleCount(getVisibleCount() + 6);
                    notifyDataSetChanged();
                    host.loadDistrictLeaders();
                }
            });
        }

        int goldBg = R.drawable.ic_home_cup;

        // Runs for every row, the footer included, using that position's leader. Rankings are
        // compared as strings, so only exactly "1", "2" or "3" get the cup background.
        if ("1".equals(leaders.get(position).getRanking()) || "2".equals(leaders.get(position).getRanking()) || "3".equals(leaders.get(position).getRanking())) {
            holder.binding.nameText.setBackgroundResource(goldBg);
            holder.binding.nameText.setTextColor(Color.BLACK);
            // Bottom padding is in pixels; the else branch resets it to 0 so a recycled row does
            // not keep it.
            holder.binding.nameText.setPadding(0, 0, 0, 20);
        } else {
            holder.binding.nameText.setBackgroundResource(R.drawable.drawable_reward_badge_count);
            holder.binding.nameText.setTextColor(Color.WHITE);
            holder.binding.nameText.setPadding(0, 0, 0, 0);
        }
        holder.binding.rankText.setTextColor(Color.WHITE);
    }

    @SuppressLint("SetTextI18n")
    private void bindLeader(LeaderViewHolder holder) {
        Topleader leader = leaders.get(holder.getAdapterPosition());

        if (leader.getUserImage() != null && !leader.getUserImage().isEmpty()) {
            RequestCreator requestCreator = Picasso.get().load(leader.getUserImage());
            requestCreator.error(R.drawable.short_placeholder_image);
            requestCreator.placeholder(R.drawable.short_placeholder_image);
            requestCreator.transform(new CircleTransform());
            requestCreator.into(holder.binding.rankImage);
        } else {
            // Cancelling stops an earlier Picasso load for this recycled ImageView from replacing
            // the placeholder once it finishes.
            Picasso.get().cancelRequest(holder.binding.rankImage);
            holder.binding.rankImage.setImageResource(R.drawable.short_placeholder_image);
        }
        // Field pairing as written: scoreText holds the full name, nameText the ranking and
        // rankText the rating label.
        holder.binding.scoreText.setText(leader.getFullName());
        holder.binding.nameText.setText(leader.getRanking());
        holder.binding.rankText.setText(context.getString(R.string.ratings) + " " + leader.getRating());
    }

    public class LeaderViewHolder extends RecyclerView.ViewHolder {

        private LeaderboardItemBinding binding;

        public LeaderViewHolder(View itemView) {
            super(itemView);

            try {
                binding = LeaderboardItemBinding.bind(itemView);
                // The colour is set once per holder at creation, so every bind reuses it.
                binding.scoreText.setTextColor(ContextCompat.getColor(context, R.color.background));
            } catch (Exception ex) {
                // binding or colour lookup failures are ignored
            }
        }
    }

    private void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }
}
