/*
 * Supplies a list view with one row per FestivalModel, showing the festival's date and weekday on
 * one line and its name beneath. The activity passed in provides the layout inflater. The list
 * passed in is read directly on every call, so its size and contents at that moment decide which
 * rows appear. Rows follow the view-holder pattern: a row is inflated and its child views looked
 * up once, and the holder stored as the view's tag is reused when the list view hands that row
 * back for another position.
 */
package com.velbenia.hindipanchangcalendar.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.Model.FestivalModel;
import com.velbenia.hindipanchangcalendar.R;

import java.util.ArrayList;

public class FestivalAdapter extends BaseAdapter {
    ArrayList<FestivalModel> festivalModels;
    Activity activity;

    public FestivalAdapter(Activity activity, ArrayList<FestivalModel> festivalModels) {
        this.activity = activity;
        this.festivalModels = festivalModels;
    }

    @Override
    public int getCount() {
        // The count tracks the shared list as it is now, so a change to that list appears once the
        // list view is told to refresh.
        return festivalModels.size();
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
        // A null view means the list view has no recycled row to offer, so this is the only path
        // that inflates and looks up child views.
        if (view == null) {
            LayoutInflater layinf = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = layinf.inflate(R.layout.festival_list, parent, false);
            holder = new ViewHolder();
            holder.date_day_tv = view.findViewById(R.id.date_day_tv);
            holder.below_date_day_tv = view.findViewById(R.id.below_date_day_tv);
            holder.plus_sign = view.findViewById(R.id.plus_sign);
            view.setTag(holder);
        } else {
            holder=(ViewHolder) view.getTag();
        }

        FestivalModel model = festivalModels.get(position);
        // Date and weekday are joined with a comma and a space, so a date of 15 Aug and a week of
        // Friday show as "15 Aug, Friday"; a null part shows as the text null through string
        // concatenation.
        holder.date_day_tv.setText(model.getFestivalDate() + ", " + model.getWeek());
        holder.below_date_day_tv.setText(model.getFestivalName());
        holder.plus_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return view;
    }

    public static class ViewHolder {
        TextView date_day_tv;
        TextView below_date_day_tv;
        ImageView plus_sign;
    }
}
