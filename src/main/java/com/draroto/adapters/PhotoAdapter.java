/*
 * Shows each biography RESULT as an image row, loading the item's image path into the row's image
 * view with Picasso. The list is held by reference, so the caller's changes to it show only after
 * the adapter is notified.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.BiographyItemBinding;
import com.draroto.models.biography.RESULT;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private LayoutInflater inflater;
    private List<RESULT> items;

    public PhotoAdapter(Context context, List<RESULT> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Picasso cancels any earlier request aimed at the same image view, so a recycled row
        // won't show the previous item's image when that older load finishes.
        Picasso.get()
                .load(items.get(position).getImagePath())
                .into(holder.binding.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated once per holder and reused across binds.
        return new PhotoViewHolder(BiographyItemBinding.inflate(inflater, parent, false));
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private BiographyItemBinding binding;

        public PhotoViewHolder(@NonNull @NotNull BiographyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
