/*
 * Posts a notification that was built before scheduling and carried in the intent, under an id
 * that is also read from the intent; both come from the extras keyed by the two constants below.
 */
package com.velbenia.hindipanchangcalendar.support.utilities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that shows a scheduled notification
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static String NOTIFICATION = "notification";
    public static String NOTIFICATION_ID = "notification_id";


    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = (Notification) intent.getParcelableExtra(NOTIFICATION);


            // A missing id extra gives 0, and posting with an id that is already showing replaces
            // that notification.
            int id = intent.getIntExtra(NOTIFICATION_ID, 0);
            intent.getStringExtra("title");
            intent.getStringExtra("heading");
            intent.getStringExtra("date");
            intent.getStringExtra("time");
            intent.getStringExtra("message");
            intent.getStringExtra("Remind_id");
            intent.getStringExtra("day__date_str");
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the receiver returns normally.
            e.printStackTrace();
        }
    }
}
