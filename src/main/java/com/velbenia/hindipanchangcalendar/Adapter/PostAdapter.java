/*
 * Lists Post_Model entries by name and opens a detail screen when a row is tapped. getView
 * recycles rows through a ViewHolder tag and sets the title text. It then attaches a click
 * listener to the row's main layout. That listener packs the post's name, five titles and five
 * image values into Intent extras under fixed keys and starts the Post_detail activity from the
 * stored activity. The list given to the constructor is read directly on each call.
 */
package com.velbenia.hindipanchangcalendar.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbenia.hindipanchangcalendar.Model.Post_Model;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.activities.Post_detail;

import java.util.List;

public class PostAdapter extends BaseAdapter {

    Activity context;
    private List<Post_Model> postMs;

    public PostAdapter(Activity context, List<Post_Model> postMs) {
        this.context = context;
        this.postMs = postMs;
    }

    @Override
    public int getCount() {
        return postMs.size();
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
            view = layinf.inflate(R.layout.list_item_post, parent, false);
            holder = new ViewHolder();
            holder.postImg = view.findViewById(R.id.post_img);
            holder.titleTV = view.findViewById(R.id.post_title_tv);
            holder.main_ly = view.findViewById(R.id.main_ly);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Effectively final, so the click listener can capture it. A fresh listener is set on
        // every bind, so a recycled row opens the post now at its position, not the one it held
        // before.
        Post_Model list = postMs.get(position);

        holder.titleTV.setText(list.getName());
        holder.main_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Post_detail.class);
                // The key strings Title_name, title1 to title5 and image1 to image5 form the
                // contract with the receiving activity, which finds each value only under the
                // exact same key.
                intent.putExtra("Title_name", list.getName());

                intent.putExtra("title1", list.getTitle1());
                intent.putExtra("title2", list.getTitle2());
                intent.putExtra("title3", list.getTitle3());
                intent.putExtra("title4", list.getTitle4());
                intent.putExtra("title5", list.getTitle5());

                intent.putExtra("image1", list.getImage1());
                intent.putExtra("image2", list.getImage2());
                intent.putExtra("image3", list.getImage3());
                intent.putExtra("image4", list.getImage4());
                intent.putExtra("image5", list.getImage5());
                // The stored context is an Activity, so the new screen starts in the current task
                // without needing a new-task flag.
                context.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * Caches the row's main layout, image and title views, found once at inflation.
     */
    public static class ViewHolder {
        LinearLayout main_ly;
        ImageView postImg;
        TextView titleTV;
    }
}
