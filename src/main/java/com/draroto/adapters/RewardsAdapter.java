/*
 * Lists wallet reward entries by wrapping each RESULT in a ResultDataModel, which also says
 * whether to show a date header, and handing that model to the row's data binding. A header
 * appears whenever an entry's created date differs from the entry just before it. Entries with the
 * same date therefore share one header only when they sit next to each other in the list.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.RewardDetailsBinding;
import com.draroto.models.walletmodel.RESULT;
import com.draroto.models.walletmodel.ResultDataModel;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.util.ArrayList;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardViewHolder> {

    private Context context;
    private ArrayList<RESULT> items;

    public RewardsAdapter(Context context, ArrayList<RESULT> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_rewards_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        // The position argument is not used; bindItem reads the holder's adapter position, which
        // matches it during a normal bind.
        bindItem(holder);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {

        private RewardDetailsBinding binding;

        public RewardViewHolder(View itemView) {
            super(itemView);
        }

        private int currentPosition() {
            // Returns NO_POSITION (-1) for a row being removed, and currentItem would then fail on
            // the list lookup.
            return this.getAdapterPosition();
        }

        private RESULT currentItem() {
            return items.get(currentPosition());
        }
    }

    private void bindItem(RewardViewHolder holder) {
        try {
            // The binding is taken from the item view on each bind. Any exception is printed and
            // leaves the row as it was.
            holder.binding = DataBindingUtil.bind(holder.itemView);
            ResultDataModel model = new ResultDataModel();
            model.setDate(holder.currentItem());
            model.setShowDate(shouldShowDate(holder.currentPosition()));
            holder.binding.setModel(model);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // The date header is shown for the first item and whenever the date changes from the previous item
    private boolean shouldShowDate(int position) {
        // Example: if positions 0, 1 and 2 have the dates A, A and B, headers show at 0 and 2. The
        // getItemCount check is reached only when position is above 0.
        return position <= 0 || getItemCount() <= 0 || CommonUtils.isDateDifferent(items.get(position).getCreatedDate(), items.get(position - 1).getCreatedDate());
    }
}
