/*
 * Shows one post full-screen from data carried in the launching Intent: a heading, up to five text
 * paragraphs and up to five image file names. onCreate reads every extra first, then looks up the
 * views, then handles each of the five numbered slots the same way. An empty extra hides its view,
 * and a non-empty one is shown, as text or as an image fetched with Picasso from BASE_URL plus the
 * file name. The back button closes the screen.
 */
package com.velbenia.hindipanchangcalendar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velbenia.hindipanchangcalendar.R;

public class Post_detail extends FragmentActivity {
    /**
     * title fills the heading; title1 to title5 pair by number with textDis1 to textDis5.
     */
    String title,title1,title2,title3,title4,title5;
    /**
     * Bare file names, not full URLs, paired by number with image1 to image5.
     */
    String imagee1, imagee2, imagee3, imagee4, imagee5;
    TextView post_title;
    TextView textDis1,textDis2,textDis3,textDis4,textDis5;
    /**
     * Prefix joined to each image file name; it is assigned in onCreate before any image load uses
     * it.
     */
    String BASE_URL="";
    ImageButton back;
    ImageView image1,image2,image3,image4,image5;
    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once the
        // content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_post_detail);
        BASE_URL = "http://uploads.example/calendar/uploads/profile/";
        // The caller must put every text and image extra, at least as an empty string, because
        // each one is read and tested with isEmpty below.
        Intent i=getIntent();
        title= i.getStringExtra("Title_name");
        title1= i.getStringExtra("title1");
        title2= i.getStringExtra("title2");
        title3= i.getStringExtra("title3");
        title4= i.getStringExtra("title4");
        title5= i.getStringExtra("title5");

        imagee1= i.getStringExtra("image1");
        imagee2= i.getStringExtra("image2");
        imagee3= i.getStringExtra("image3");
        imagee4= i.getStringExtra("image4");
        imagee5= i.getStringExtra("image5");


        post_title= (TextView) findViewById(R.id.post_title);
        back= (ImageButton) findViewById(R.id.back);
        image1= (ImageView) findViewById(R.id.image1);
        image2= (ImageView) findViewById(R.id.image2);
        image3= (ImageView) findViewById(R.id.image3);
        image4= (ImageView) findViewById(R.id.image4);
        image5= (ImageView) findViewById(R.id.image5);

        textDis1= (TextView) findViewById(R.id.textDis1);
        textDis2= (TextView) findViewById(R.id.textDis2);
        textDis3= (TextView) findViewById(R.id.textDis3);
        textDis4= (TextView) findViewById(R.id.textDis4);
        textDis5= (TextView) findViewById(R.id.textDis5);
        post_title.setText(title);

        // GONE rather than INVISIBLE lets the layout close up around an unused slot. Setting
        // VISIBLE in the else branch keeps each slot's state decided here and not left to the
        // layout default.
        if(title1.isEmpty())
        {
            textDis1.setVisibility(View.GONE);
        }
        else
        {
            textDis1.setVisibility(View.VISIBLE);
            textDis1.setText(title1);
        }

        if(title2.isEmpty())
        {
            textDis2.setVisibility(View.GONE);
        }
        else
        {
            textDis2.setVisibility(View.VISIBLE);
            textDis2.setText(title2);
        }

        if(title3.isEmpty())
        {
            textDis3.setVisibility(View.GONE);
        }
        else
        {
            textDis3.setVisibility(View.VISIBLE);
            textDis3.setText(title3);
        }

        if(title4.isEmpty())
        {
            textDis4.setVisibility(View.GONE);
        }
        else
        {
            textDis4.setVisibility(View.VISIBLE);
            textDis4.setText(title4);
        }
        if(title5.isEmpty())
        {
            textDis5.setVisibility(View.GONE);
        }
        else
        {
            textDis5.setVisibility(View.VISIBLE);
            textDis5.setText(title5);
        }
        if (imagee1.isEmpty())
        {
            image1.setVisibility(View.GONE);
        }
        else {
            image1.setVisibility(View.VISIBLE);
            // For imagee1 "a.jpg" the request URL is BASE_URL followed by "a.jpg". Picasso fetches
            // it in the background and sets the bitmap when it arrives, using the application
            // context rather than the activity.
            Picasso.with(getApplicationContext()).load(BASE_URL+imagee1).into(image1);
        }
        if (imagee2.isEmpty())
        {
            image2.setVisibility(View.GONE);
        }
        else {
            image2.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(BASE_URL+imagee2).into(image2);
        }
        if (imagee3.isEmpty())
        {
            image3.setVisibility(View.GONE);
        }
        else {
            image3.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(BASE_URL+imagee3).into(image3);
        }
        if (imagee4.isEmpty())
        {
            image4.setVisibility(View.GONE);
        }
        else {
            image4.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(BASE_URL+imagee4).into(image4);
        }
        if (imagee5.isEmpty())
        {
            image5.setVisibility(View.GONE);
        }
        else {
            image5.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(BASE_URL+imagee5).into(image5);
        }
        // finish pops this screen, so the user returns to whichever activity started it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Post_detail.this.finish();
            }
        });
    }




}
