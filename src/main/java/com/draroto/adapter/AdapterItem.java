package com.draroto.adapter;

import android.view.ViewGroup;

/**
 * An item shown in an {@link ItemAdapter}.
 * <p>
 * Subclasses provide the view holder of the item and bind it.
 *
 * @param <T> the view holder type of this item
 */
abstract public class AdapterItem<T extends ItemAdapter.ItemViewHolder> {

    /**
     * Set by ItemAdapter.selectItem and read by subclasses in bindViewHolder.
     */
    protected boolean selected;

    /**
     * Returns this so calls can be chained; setting the flag alone does not notify the adapter.
     */
    public AdapterItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Factory method, Function should return an implementation of a view holder for the provided parent.
     */
    abstract public T createViewHolder(ViewGroup parent);

    /**
     * This callback is invoked when an item should update what is displayed.
     * It is called after {@link #createViewHolder(ViewGroup)}.
     */
    abstract public void bindViewHolder(T viewHolder);

    /**
     * Method to be overridden by views where selecting them is not allowed.
     *
     * @return true by default
     */
    public boolean isSelectable() {
        // Items that are not selectable are skipped by ItemAdapter.selectItem.
        return true;
    }
}
