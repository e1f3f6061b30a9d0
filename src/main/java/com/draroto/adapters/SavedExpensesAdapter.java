/*
 * Lists the expenses saved so far in AddExpensesActivity, each with its own nested list of
 * attached images. The adapter takes no constructor arguments. It picks up its context and the
 * activity's expenseList when it is attached, so it works only inside that activity and only after
 * attachment. Tapping a row's icon removes that expense from the shared list and rebinds all rows.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.activities.AddExpensesActivity;
import com.draroto.databinding.ExpensesBinding;
import com.draroto.models.expensesmodel.ExpensesModel;
import com.stalinani.R;

import java.util.ArrayList;

public class SavedExpensesAdapter extends RecyclerView.Adapter<SavedExpensesAdapter.SavedExpenseViewHolder> {

    private Context context;
    private ArrayList<ExpensesModel> expenses;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Until this runs, context and expenses are unset, so the adapter cannot count or create
        // rows.
        context = recyclerView.getContext();
        // The expense list is owned by the hosting activity
        expenses = ((AddExpensesActivity) context).expenseList;
    }

    @Override
    public void onBindViewHolder(@NonNull SavedExpenseViewHolder holder, int position) {
        bindExpense(holder);
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    @NonNull
    @Override
    public SavedExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedExpenseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_saved_expense_particular, parent, false));
    }

    private void bindExpense(SavedExpenseViewHolder holder) {
        holder.binding.setExpenses(expenses.get(holder.getAdapterPosition()));
        // Each bind creates a new layout manager and UploadAdapter from the expense's image list,
        // so the nested list always matches the row's current expense.
        holder.binding.expensesList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.binding.expensesList.setAdapter(new UploadAdapter(expenses.get(holder.getAdapterPosition()).getAddedImageList()));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        ViewCompat.setNestedScrollingEnabled(holder.binding.expensesList, false);
        holder.binding.expensesList.getAdapter().notifyDataSetChanged();
    }

    public class SavedExpenseViewHolder extends RecyclerView.ViewHolder {

        private ExpensesBinding binding;

        public SavedExpenseViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // A tap that arrives while the holder has no adapter position is ignored
                    // rather than removing an unrelated index.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This removes from the activity's own list, so the activity sees the removal
                    // as well.
                    expenses.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
