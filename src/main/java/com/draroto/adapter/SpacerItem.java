/*
 * Blank, non-selectable row whose height is given in dp and converted to pixels when its view is
 * created.
 */
package com.draroto.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Non-selectable empty item of a fixed height in dp.
 */
public class SpacerItem extends AdapterItem<SpacerItem.SpacerViewHolder> {
    private int heightDp;

    public SpacerItem(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public SpacerViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new View(context);
        float px = context.getResources().getDisplayMetrics().density;
        // Density is pixels per dp, so 8 dp at density 2.75 gives 22 px; the cast drops any
        // fraction, so 22.6 becomes 22.
        int pixelsHeight = (int) (heightDp * px);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixelsHeight));
        return new SpacerViewHolder(view);
    }

    /**
     * Nothing to bind, since the height is fixed when the view is made.
     */
    @Override
    public void bindViewHolder(SpacerViewHolder viewHolder) {

    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    static class SpacerViewHolder extends ItemAdapter.ItemViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
