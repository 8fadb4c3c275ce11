/*
 * Feeds a grid of appointment time slots, turning each slot model into a text cell whose
 * background, text colour and weight show whether it is selected, open or blocked. getView reuses
 * recycled cells through a ViewHolder kept in the view's tag, and the count comes straight from
 * the slot list.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syberel.healthhub.Models.GridObjectModel;
import com.syberel.healthhub.R;

import java.util.ArrayList;

public class TextViewAdapter extends BaseAdapter {

    ArrayList<GridObjectModel> available_slots;
    Context context;
    private LayoutInflater mInflater;

    public TextViewAdapter(Context context, ArrayList<GridObjectModel> slots) {
        available_slots = slots;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return available_slots.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the slot model, so callers of getItem get an Integer
        // and must look the slot up in available_slots themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridObjectModel av = available_slots.get(position);

        ViewHolder holder;
        if (convertView == null) {
            // Inflates with a null parent. The holder is stored as the view's tag so that a
            // recycled cell skips findViewById.
            convertView = mInflater.inflate(R.layout.book_appointment_time_cell, null);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.time_slots);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(av.getName());
        // Copies the shown time so accessibility services read the same text.
        holder.text.setContentDescription(holder.text.getText());

        // The selected state (1) is checked first, so a selected slot is styled as selected even
        // when isAvailable is false. Every branch sets background, colour and typeface, so
        // recycled cells never keep old styling.
        if (av.getState() == 1) {
            holder.text.setBackgroundResource(R.drawable.frame_rounded_corner_selected);
            holder.text.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.text.setTypeface(null, Typeface.BOLD);

        } else if (av.isAvailable()) {
            holder.text.setBackgroundResource(R.drawable.frame_rounded_corner_deselected);
            holder.text.setTextColor(context.getResources().getColor(R.color.colorUnblocked));
            holder.text.setTypeface(null, Typeface.BOLD);
        } else {
            holder.text.setBackgroundResource(R.drawable.frame_rounded_corner_blocked);
            holder.text.setTextColor(context.getResources().getColor(R.color.colorBlocked));
            holder.text.setTypeface(null, Typeface.NORMAL);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView text;
    }
}
