/*
 * Icon-and-label option row for ItemAdapter whose look follows its selection state. Setter chains
 * fix the colors for the selected and unselected states, createViewHolder inflates the item_option
 * layout, and bindViewHolder applies the icon, its tint, the text color and the label, bold when
 * selected, each time the adapter rebinds the row.
 */
package com.draroto.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.stalinani.R;

public class OptionItem extends AdapterItem<OptionItem.OptionViewHolder> {
    private String label;
    private Drawable icon;
    /**
     * Colors are plain ints that hold 0 until the setters are called, and bindViewHolder uses
     * whichever pair matches isSelected.
     */
    private int textColorSelected, iconColorSelected;
    private int textColorUnselected, iconColorUnselected;

    public OptionItem(Drawable icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public OptionItem setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        return this;
    }

    public OptionItem setIconColorSelected(int iconColorSelected) {
        this.iconColorSelected = iconColorSelected;
        return this;
    }

    public OptionItem setTextColorUnselected(int textColorUnselected) {
        this.textColorUnselected = textColorUnselected;
        return this;
    }

    public OptionItem setIconColorUnselected(int iconColorUnselected) {
        this.iconColorUnselected = iconColorUnselected;
        return this;
    }

    @Override
    public OptionViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void bindViewHolder(OptionViewHolder viewHolder) {
        viewHolder.icon.setImageDrawable(icon);
        // The label goes through HtmlCompat in both states, so any markup it holds is rendered;
        // selection only wraps it in a bold tag, so a label Home shows as bold Home.
        String displayedText = isSelected() ? "<b>" + label + "</b>" : label;
        viewHolder.title.setTextColor(isSelected() ? textColorSelected : textColorUnselected);
        // setColorFilter tints the same drawable, so selection changes the icon color without
        // swapping the icon.
        viewHolder.icon.setColorFilter(isSelected() ? iconColorSelected : iconColorUnselected);
        viewHolder.title.setText(HtmlCompat.fromHtml(displayedText, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Returns this item unchanged; the context argument is not read.
     */
    public OptionItem withContext(Context context) {
        return this;
    }

    /**
     * View holder representing the icon and title for this option.
     */
    static class OptionViewHolder extends ItemAdapter.ItemViewHolder {

        private ImageView icon;
        private TextView title;

        public OptionViewHolder(View itemView) {
            super(itemView);

            // Both views must exist in item_option, since bindViewHolder uses them directly.
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }
}
