/*
 * Feeds a list view with MuhuratModel rows, each showing a star line and one or two detail lines.
 * getView reuses rows through a ViewHolder kept in the view's tag. It chooses between showing one
 * detail and showing two by comparing the two detail strings. It also attaches a click handler to
 * the plus icon that logs the same text. Rows are read from the list handed to the constructor
 * each time a position is bound.
 */
package com.velbenia.hindipanchangcalendar.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.Model.MuhuratModel;
import com.velbenia.hindipanchangcalendar.R;

import java.util.ArrayList;

public class MuhuratAdapter extends BaseAdapter {
    ArrayList<MuhuratModel> muhuratModels;
    Activity activity;
    int pos;

    public MuhuratAdapter(ArrayList<MuhuratModel> muhuratModels, Activity activity) {
        this.muhuratModels = muhuratModels;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return muhuratModels.size();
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
        pos = position;
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in; otherwise the holder stored
        // in the tag spares the four findViewById lookups.
        if (view == null) {
            LayoutInflater layinf = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = layinf.inflate(R.layout.muhurat_list, parent, false);
            holder = new ViewHolder();
            holder.date_day_tv_muhurat = (TextView) view.findViewById(R.id.date_day_tv_muhurat);
            holder.below_date_day_tv_muhurat = (TextView) view.findViewById(R.id.below_date_day_tv_muhurat);
            holder.below_date_day_tv_muhurat_another = (TextView) view.findViewById(R.id.below_date_day_tv_muhurat_another);
            holder.plus_sign_muhurat = (ImageView) view.findViewById(R.id.plus_sign_muhurat);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final so the anonymous click listener below can capture it. Because every bind
        // sets a fresh listener, a recycled row always logs the model for its current position,
        // never the one it showed before.
        final MuhuratModel modelMuhurat = muhuratModels.get(position);

        // When both details are equal only the first is shown, and the second text view is cleared
        // so a recycled view drops the text it showed before. Throws if the first detail is null.
        if (modelMuhurat.getMuhurthDetailFirst().equals(modelMuhurat.getMuhurthDetailSecond())) {
            holder.date_day_tv_muhurat.setText(modelMuhurat.getMuhurthStar());
            holder.below_date_day_tv_muhurat.setText(modelMuhurat.getMuhurthDetailFirst());
            holder.below_date_day_tv_muhurat_another.setText("");

        } else {
            // The star line is set in both branches, so a recycled row never keeps an earlier
            // star.
            holder.date_day_tv_muhurat.setText(modelMuhurat.getMuhurthStar());
            holder.below_date_day_tv_muhurat.setText(modelMuhurat.getMuhurthDetailFirst());
            holder.below_date_day_tv_muhurat_another.setText(modelMuhurat.getMuhurthDetailSecond());

        }


        // On tap, the star and details are logged on separate lines under the tag muhurt. The
        // second detail is left out when it equals the first, matching what the row shows; a null
        // first detail throws here as well.
        holder.plus_sign_muhurat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelMuhurat.getMuhurthDetailFirst().equals(modelMuhurat.getMuhurthDetailSecond())) {
                    Log.e("muhurt", "===>" + modelMuhurat.getMuhurthStar() + "\n" + modelMuhurat.getMuhurthDetailFirst());
                } else {
                    Log.e("muhurt", "===>" + modelMuhurat.getMuhurthStar() + "\n" + modelMuhurat.getMuhurthDetailFirst() + "\n" + modelMuhurat.getMuhurthDetailSecond());
                }
            }
        });
        return view;
    }

    /**
     * Caches the four child views of a muhurat_list row so that rebinding a recycled row needs no
     * lookups.
     */
    public static class ViewHolder {
        TextView date_day_tv_muhurat;
        TextView below_date_day_tv_muhurat;
        TextView below_date_day_tv_muhurat_another;
        ImageView plus_sign_muhurat;
    }
}
