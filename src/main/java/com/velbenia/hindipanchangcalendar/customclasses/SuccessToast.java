/*
 * Shows a toast at the bottom of the screen built from the ca_success_toast layout: the success
 * image, then the caller's text after a "Success: " prefix whose word Success is bold. The boolean
 * picks how long it stays, true for Toast.LENGTH_LONG and false for Toast.LENGTH_SHORT.
 */
package com.velbenia.hindipanchangcalendar.customclasses;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velbenia.hindipanchangcalendar.R;

public class SuccessToast
{
    public static void show(Context context, String text, boolean duration)
    {
        View layout;
        ImageView imageView;
        TextView textView;

        LayoutInflater inflater;
        Typeface typeFace;
        SpannableString spannableString;
        StyleSpan boldspan;

        inflater = LayoutInflater.from(context);
        layout = inflater.inflate(R.layout.ca_success_toast, null);

        imageView = layout.findViewById(R.id.toast_image);
        imageView.setImageResource(R.mipmap.success);
        typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Medium.ttf");

        spannableString = new SpannableString("Success: "+text);
        boldspan = new StyleSpan(Typeface.BOLD);
        // The span runs from 0 up to but not including 7, the seven letters of "Success"; changing
        // the prefix means changing this end index to the new word's length, or the bold part
        // stops short or spills into the text.
        spannableString.setSpan(boldspan, 0, 7, 0);

        textView = layout.findViewById(R.id.toast_text);
        textView.setText(spannableString);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(duration? Toast.LENGTH_LONG: Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

    }
}
