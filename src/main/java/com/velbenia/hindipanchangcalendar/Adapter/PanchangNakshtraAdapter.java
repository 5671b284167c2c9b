/*
 * Lists PanchangTithiM entries held in panchangNakshtraMs as rows of a title with start and end
 * times in the shared double-text layout. The activity supplies the inflater. Rows are reused
 * through a ViewHolder in the view's tag. Each bind trims the strings and removes literal
 * backslash-n pairs from the times before setting them on the cached views.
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

public class PanchangNakshtraAdapter extends BaseAdapter {
    Activity context;
    ArrayList<PanchangTithiM> panchangNakshtraMs;

    public PanchangNakshtraAdapter(Activity context, ArrayList<PanchangTithiM> panchangNakshtraMs) {
        this.context = context;
        this.panchangNakshtraMs = panchangNakshtraMs;
    }

    @Override
    public int getCount() {
        return panchangNakshtraMs.size();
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

        PanchangTithiM m = panchangNakshtraMs.get(position);
        // After the trim, the regex deletes every two-character backslash-n sequence rather than
        // real newlines; for example, 6:40 then a backslash, n and PM becomes 6:40PM. Whitespace
        // beside a removed pair is kept, and a null time throws.
        String startTime = m.getStartTime().trim().replaceAll("\\\\n", "");
        String endTime = m.getEndTime().trim().replaceAll("\\\\n", "");
        // The title is only trimmed; backslash-n pairs in it are displayed unchanged.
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
