/*
 * Displays a list of AdapterItem objects in a RecyclerView, giving each distinct item class its
 * own view type and letting at most one selectable item be selected. The constructor scans the
 * list once to map classes to view type numbers and to keep one sample item per type;
 * getItemViewType and onCreateViewHolder read those maps, and onBindViewHolder hands each holder
 * back to the item at its position. Holders forward taps to onItemClicked, which runs selectItem
 * to clear the old selection, mark the new one and tell the listener. The adapter keeps the given
 * list itself and reads it on every call.
 */
package com.draroto.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recycler adapter that shows {@link AdapterItem}s, one view type per item class,
 * with at most one selected item.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    private List<AdapterItem> items;
    private SparseArray<AdapterItem> itemsByViewType;
    /**
     * Maps each item class to a view type number given in order of first appearance;
     * itemsByViewType maps that number back to the first item of that class.
     */
    private Map<Class<? extends AdapterItem>, Integer> viewTypeIndex;
    private SelectionListener itemSelectedListener;

    /**
     * Creates an adapter for the given items.
     */
    public ItemAdapter(List<AdapterItem> items) {
        this.items = items;
        viewTypeIndex = new HashMap<>();
        itemsByViewType = new SparseArray<>();
        // View types are computed only here, from the list as it is at construction time.
        indexItemTypes();
    }

    /**
     * Example: items Option, Spacer, Option give Option type 0 and Spacer type 1, with the first
     * Option and the Spacer kept as the factories for their types.
     */
    private void indexItemTypes() {
        int counter = 0;
        for (AdapterItem item : items) {
            if (!viewTypeIndex.containsKey(item.getClass())) {
                viewTypeIndex.put(item.getClass(), counter);
                itemsByViewType.put(counter, item);
                counter++;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AdapterItem item = items.get(position);
        item.bindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = items.get(position);
        return viewTypeIndex.get(item.getClass());
    }

    /**
     * Selects an item at the given position.
     *
     * @param position the position of the item, should be a valid position.
     */
    public void selectItem(int position, boolean callListener) {
        // An out-of-range position, including -1 from a detached holder, makes items.get throw;
        // the catch below prints it and the selection stays as it was.
        try {
            AdapterItem item = items.get(position);
            // Non-selectable items such as spacers leave the current selection and the listener
            // untouched.
            if (!item.isSelectable()) return;

            /*
            Deselect previous selection
             */
            for (int i = 0; i < items.size(); i++) {
                AdapterItem prevItem = items.get(i);

                if (prevItem.isSelected()) {
                    prevItem.setSelected(false);
                    notifyItemChanged(i);
                    break;
                }
            }

            /*
            Select the item in the argument
             */
            item.setSelected(true);
            notifyItemChanged(position);

            /*
            Notify the listener of this new selection
             */
            if (callListener && itemSelectedListener != null) {
                // onItemClicked always passes true, so taps always reach the listener; other
                // callers of selectItem can pass false to change the selection without a callback.
                itemSelectedListener.onItemSelected(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder comes from the first item of this class, whichever item of the class is later
        // bound to it, so per-item state belongs in bindViewHolder.
        AdapterItem item = itemsByViewType.get(viewType);
        ItemViewHolder viewHolder = item.createViewHolder(parent);
        // Set here so the holder's click handler can reach this adapter.
        viewHolder.adapter = this;
        return viewHolder;
    }

    public void onItemClicked(int position) {
        selectItem(position, true);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        // Registers the single callback that selectItem notifies; passing null stops the
        // callbacks.
        this.itemSelectedListener = selectionListener;
    }


    public interface SelectionListener {
        void onItemSelected(int index);
    }

    abstract public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemAdapter adapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position in the adapter, which can
            // differ from the position it was bound at after the list changes.
            adapter.onItemClicked(getAdapterPosition());
        }
    }
}
