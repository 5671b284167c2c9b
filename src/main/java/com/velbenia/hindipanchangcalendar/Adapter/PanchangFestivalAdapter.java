/*
 * Shows each PanchangModel in a list view as one row holding only its festival text. The activity
 * supplies the inflater, and the list given to the constructor is read on every count and bind
 * call. A row is inflated from list_item_festival only when no recycled view is offered; otherwise
 * the ViewHolder saved in the view's tag gives the festival text view directly.
 */
package com.velbenia.hindipanchangcalendar.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.Model.PanchangModel;
import com.velbenia.hindipanchangcalendar.R;

import java.util.ArrayList;

public class PanchangFestivalAdapter extends BaseAdapter {
    Activity context;
    ArrayList<PanchangModel> panchangFestivalMs;

    public PanchangFestivalAdapter(Activity context, ArrayList<PanchangModel> panchangFestivalMs) {
        this.context = context;
        this.panchangFestivalMs = panchangFestivalMs;
    }

    @Override
    public int getCount() {
        return panchangFestivalMs.size();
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
            view = layinf.inflate(R.layout.list_item_festival, parent, false);
            holder = new ViewHolder();
            holder.titleTV = view.findViewById(R.id.festival_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PanchangModel m = panchangFestivalMs.get(position);
        // Set on every bind so reused rows show the festival for their new position.
        holder.titleTV.setText(m.getFestival());
        return view;
    }

    /**
     * Caches the festival text view so rebinding skips findViewById.
     */
    public static class ViewHolder {
        TextView titleTV;
    }
}
