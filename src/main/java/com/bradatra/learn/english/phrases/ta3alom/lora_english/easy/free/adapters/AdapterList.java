/*
 * Turns ListItems into list rows: getView reuses the row view that ListView hands back, inflates
 * the layout given to the constructor only when there is none, and writes the item's title into
 * it, so that layout must contain txtTitlePost.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.R;

import java.util.List;

/**
 * Shows each item's title in the row layout's txtTitlePost.
 */
public class AdapterList extends ArrayAdapter<ListItems> {

    private final int layout;

    public AdapterList(Context context, int layout, List<ListItems> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // attachToRoot is false because ListView adds the row itself; passing parent still
            // applies its layout params.
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        TextView txtTitlePost = row.findViewById(R.id.txtTitlePost);
        txtTitlePost.setText(getItem(position).getTitle());
        return row;
    }
}
