/*
 * Turns a list of PanchangTithiM entries into list rows, each showing a title plus start and end
 * times in the double-text layout. The constructor keeps the activity for inflation and the list,
 * which is read on every call. A ViewHolder in the view tag avoids repeated lookups on recycled
 * rows. Time strings are trimmed and then cleared of literal backslash-n pairs.
 */
package com.velbenia.hindipanchangcalendar.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.Model.PanchangTithiM;
import com.velbenia.hindipanchangcalendar.R;

import java.util.ArrayList;

public class PanchangTithiAdapter extends BaseAdapter {
    Activity context;
    ArrayList<PanchangTithiM> panchangTithiMs;

    public PanchangTithiAdapter(Activity context, ArrayList<PanchangTithiM> panchangTithiMs) {
        this.context = context;
        this.panchangTithiMs = panchangTithiMs;
    }

    @Override
    public int getCount() {
        return panchangTithiMs.size();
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
            view = layinf.inflate(R.layout.list_item_common_double_text, parent, false);
            holder = new ViewHolder();
            holder.titleTV = view.findViewById(R.id.title_tv);
            holder.startTimeTV = view.findViewById(R.id.time_start_tv);
            holder.endTimeTV = view.findViewById(R.id.time_end_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PanchangTithiM m = panchangTithiMs.get(position);
        // The trim happens before the regex, which removes each literal backslash-then-n pair, not
        // newline characters; for example, 11:20 then a backslash, n and AM becomes 11:20AM.
        // Spaces beside a removed pair stay, and a null start or end time throws.
        String startTime = m.getStartTime().trim().replaceAll("\\\\n", "");
        String endTime = m.getEndTime().trim().replaceAll("\\\\n", "");
        // Titles are trimmed but keep any backslash-n text.
        holder.titleTV.setText(m.getTitle().trim());
        holder.startTimeTV.setText(startTime);
        holder.endTimeTV.setText(endTime);
        return view;
    }

    public static class ViewHolder {
        TextView titleTV;
        TextView startTimeTV;
        TextView endTimeTV;
    }
}
