/*
 * Shows a capped list of top leaders, with the last row inside the cap turned into a "show more"
 * footer instead of a leader. getItemCount returns the smaller of the cap and the list size, so
 * the footer appears only when the list holds at least as many entries as the cap. Tapping the
 * footer raises the cap by six, rebinds every row and calls the fragment's loadLeaders. Every
 * bound row, footer included, also gets a cup style or a plain badge style on its rank text,
 * depending on the leader's ranking.
 */
package com.draroto.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class LeaderboardAdapter2 extends RecyclerView.Adapter<LeaderboardAdapter2.LeaderboardViewHolder> {

    private ArrayList<Topleader> topLeaders;
    private Context context;
    private DashboardFragment callback;

    /**
     * Number of rows shown, counting the footer; it starts at 5 and only grows, by 6 for each
     * footer tap.
     */
    private int itemLimit = 5;

    public LeaderboardAdapter2(Context context, ArrayList<Topleader> topLeaders, DashboardFragment callback) {

        this.context = context;
        this.topLeaders = topLeaders;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Example: a cap of 5 with 12 leaders gives 5 rows, four leaders and the footer; a cap of
        // 5 with 3 leaders gives 3 leader rows and no footer.
        return Math.min(getItemLimit(), topLeaders.size());
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_leaderboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {

        // The last row within the limit acts as a "show more" footer
        if (position != getItemLimit() - 1) {
            holder.binding.contentLayout.setVisibility(LinearLayout.VISIBLE);
            holder.binding.footerLayout.setVisibility(LinearLayout.GONE);


            // Leader data is bound only on non-footer rows, so the footer row never shows a name,
            // picture or rating.
            bindTopLeader(holder);
        } else {
            holder.binding.contentLayout.setVisibility(LinearLayout.GONE);
            holder.binding.footerLayout.setVisibility(LinearLayout.VISIBLE);
            // Example: with a cap of 5, a tap raises it to 11, so positions 0 to 9 show leaders
            // and position 10 becomes the new footer, provided the list has at least 11 entries.
            holder.binding.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemLimit(getItemLimit() + 6);
                    notifyDataSetChanged();
                    callback.loadLeaders();
                }
            });
        }

        // Top three ranks get the cup badge
        if (topLeaders.get(position).getRanking() != null && (topLeaders.get(position).getRanking().equals("1") || topLeaders.get(position).getRanking().equals("2") || topLeaders.get(position).getRanking().equals("3"))) {
            // Ranking is compared as a string, so only the exact values "1", "2" or "3" match, and
            // a null ranking takes the plain style. Each branch sets the background, text color
            // and padding, so a recycled view never keeps the other style.
            holder.binding.nameText.setBackgroundResource(R.drawable.ic_home_cup);
            holder.binding.nameText.setTextColor(Color.BLACK);
            holder.binding.nameText.setPadding(0, 0, 0, 20);
        } else {
            holder.binding.nameText.setBackgroundResource(R.drawable.drawable_reward_badge_count);
            holder.binding.nameText.setTextColor(Color.WHITE);
            holder.binding.nameText.setPadding(0, 0, 0, 0);
        }

        holder.binding.rankText.setTextColor(Color.WHITE);
    }

    @SuppressLint("SetTextI18n")
    private void bindTopLeader(LeaderboardViewHolder holder) {

        // The position is read from the holder rather than passed in by onBindViewHolder.
        Topleader leader = topLeaders.get(holder.getAdapterPosition());

        if (leader.getUserImage() != null && !leader.getUserImage().isEmpty()) {
            RequestCreator requestCreator = Picasso.get()
                    .load(leader.getUserImage());
            requestCreator.error(R.drawable.short_placeholder_image);
            requestCreator.placeholder(R.drawable.short_placeholder_image);
            requestCreator.transform(new CircleTransform());
            requestCreator.into(holder.binding.rankImage);
        } else {
            // Cancelling stops an earlier Picasso load on a recycled view from later replacing the
            // placeholder with another leader's photo.
            Picasso.get().cancelRequest(holder.binding.rankImage);
            holder.binding.rankImage.setImageResource(R.drawable.short_placeholder_image);
        }


        holder.binding.scoreText.setText(leader.getFullName());
        holder.binding.nameText.setText(leader.getRanking());
        // The text is the localized ratings label, then a space, then the leader's rating.
        holder.binding.rankText.setText(context.getString(R.string.ratings) + " " + leader.getRating());
    }

    private void setItemLimit(int itemLimit) {
        this.itemLimit = itemLimit;
    }

    private int getItemLimit() {
        return itemLimit;
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        private LeaderboardItemBinding binding;

        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            try {
                // Any exception from binding or coloring is caught and ignored, and in that case
                // binding is left unset.
                binding = LeaderboardItemBinding.bind(itemView);
                binding.scoreText.setTextColor(ContextCompat.getColor(context, R.color.background));
            } catch (Exception e) {

            }

        }
    }
}
