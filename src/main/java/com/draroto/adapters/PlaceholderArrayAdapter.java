/*
 * An ArrayAdapter of strings that builds each row with the superclass and returns the superclass
 * count unchanged. For a row whose position equals getCount, it sets the text1 view to the item at
 * that position.
 */
package com.draroto.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PlaceholderArrayAdapter extends ArrayAdapter<String> {

    /**
     * No items are passed in here; resource is the row layout that the superclass inflates for
     * every item.
     */
    public PlaceholderArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (position == getCount()) {
            ((TextView) view.findViewById(android.R.id.text1)).setText("");
            ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(getCount())); //change the text
        }
        return view;
    }
}
