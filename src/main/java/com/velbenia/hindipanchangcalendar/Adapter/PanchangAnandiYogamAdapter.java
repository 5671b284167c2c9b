/*
 * Binds a list of PanchangAnandiYogamM items to a list view, one row per item, showing only the
 * item's title in a single-text layout. The constructor keeps the activity, used for inflation,
 * and the list, which getCount and getView read directly. Rows are recycled: a new row is inflated
 * and its title view cached in a ViewHolder tag only when the list view passes no reusable view.
 */
package com.velbenia.hindipanchangcalendar.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.Model.PanchangAnandiYogamM;
import com.velbenia.hindipanchangcalendar.R;

import java.util.ArrayList;

public class PanchangAnandiYogamAdapter extends BaseAdapter {
    Activity context;
    ArrayList<PanchangAnandiYogamM> anandiYogamMs;

    public PanchangAnandiYogamAdapter(Activity context, ArrayList<PanchangAnandiYogamM> anandiYogamMs) {
        this.context = context;
        this.anandiYogamMs = anandiYogamMs;
    }

    @Override
    public int getCount() {
        return anandiYogamMs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater layinf = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = layinf.inflate(R.layout.list_item_common_single_text, parent, false);
            holder = new ViewHolder();
            holder.titleTV = view.findViewById(R.id.title_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PanchangAnandiYogamM m = anandiYogamMs.get(position);
        // The title is set on every bind, so a recycled row never keeps the previous item's text.
        holder.titleTV.setText(m.getTitle());
        return view;
    }

    /**
     * Holds the row's single title view, found once when the row is inflated.
     */
    public static class ViewHolder {
        TextView titleTV;
    }
}
