/*
 * Shows the users who completed a task, each with data-bound details and a round profile picture.
 * The user object is passed to the row's binding for its text. Picasso then loads the picture
 * fitted, center-cropped and made circular. The default avatar is used as placeholder, on load
 * error, and when the user has no image URL.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.databinding.TaskCompletedBinding;
import com.draroto.models.taskcompleted.RESULT;
import com.draroto.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import java.util.ArrayList;

public class TaskCompletedUsersAdapter extends RecyclerView.Adapter<TaskCompletedUsersAdapter.TaskCompletedUserViewHolder> {


    private ArrayList<RESULT> users;
    private Context context;

    public TaskCompletedUsersAdapter(Context context, ArrayList<RESULT> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCompletedUserViewHolder holder, int position) {

        // The position is read from the holder, and the same object is both bound and used for the
        // image check.
        RESULT result = users.get(holder.getAdapterPosition());
        holder.binding.setResult(result);

        // A null or empty URL skips Picasso, since there is nothing to load.
        if (result.getUserImage() != null && !result.getUserImage().isEmpty()) {
            RequestCreator requestCreator = Picasso.get()
                    .load(users.get(holder.getAdapterPosition()).getUserImage());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.transform(new CircleTransform());
            requestCreator.placeholder(R.drawable.circular_avtaar);
            requestCreator.error(R.drawable.circular_avtaar);
            requestCreator.into(holder.binding.image);
        } else {
            // Cancelling stops a pending load for the user previously shown in this recycled view
            // from overwriting the default avatar.
            Picasso.get().cancelRequest(holder.binding.image);
            holder.binding.image.setImageResource(R.drawable.circular_avtaar);

        }

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public TaskCompletedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil inflates the layout and returns its binding, so the holder needs no view
        // lookups.
        return new TaskCompletedUserViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_task_completed_users, parent, false));
    }

    public class TaskCompletedUserViewHolder extends RecyclerView.ViewHolder {

        TaskCompletedBinding binding;

        public TaskCompletedUserViewHolder(TaskCompletedBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
