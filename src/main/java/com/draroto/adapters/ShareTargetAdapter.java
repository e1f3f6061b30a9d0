/*
 * Shows a list of resolved share targets as rows of icon and label, and reports a tap on a row to
 * a listener together with that row's adapter position. The caller keeps ownership of the
 * ResolveInfo list. The listener can call getItem with the reported position to get back the
 * ResolveInfo that was tapped.
 */
package com.draroto.adapters;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.ShareItemBinding;
import com.draroto.listeners.ViewPositionListener;

import java.util.List;

public class ShareTargetAdapter extends RecyclerView.Adapter<ShareTargetAdapter.ShareTargetViewHolder> {
    private final PackageManager packageManager;
    private final List<ResolveInfo> resolveInfos;
    private final ViewPositionListener listener;

    public ShareTargetAdapter(PackageManager packageManager, List<ResolveInfo> resolveInfos, ViewPositionListener listener) {
        this.packageManager = packageManager;
        this.resolveInfos = resolveInfos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShareTargetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that RecyclerView can add it to the
        // parent itself.
        return new ShareTargetViewHolder(ShareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareTargetAdapter.ShareTargetViewHolder holder, int position) {
        ResolveInfo resolveInfo = resolveInfos.get(position);
        // The icon and label are loaded from the PackageManager on every bind and are not cached,
        // so rebinding a recycled row loads them again.
        holder.binding.iconImage.setImageDrawable(resolveInfo.loadIcon(packageManager));
        holder.binding.titleText.setText(resolveInfo.loadLabel(packageManager));
    }

    @Override
    public int getItemCount() {
        return resolveInfos.size();
    }

    public ResolveInfo getItem(int position) {
        return resolveInfos.get(position);
    }

    class ShareTargetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ShareItemBinding binding;

        public ShareTargetViewHolder(@NonNull ShareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The whole row is the click target, and the holder handles the click itself.
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing. getBindingAdapterPosition can return
            // NO_POSITION (-1) while the row is being removed, and that value is passed on
            // unchanged.
            if (listener != null)
                listener.onViewPositioned(view, getBindingAdapterPosition());
        }
    }
}
