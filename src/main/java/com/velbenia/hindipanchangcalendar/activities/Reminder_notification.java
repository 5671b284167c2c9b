/*
 * Shows the saved reminders in a list and lets the user delete, share or edit each one. onCreate
 * reads every row from the database through sdb into feeditem, reverses that list, and hands it to
 * the inner NotificationAdapter. The adapter renders each row and marks it as set or ended by
 * comparing the row's stored date and time with the clock. Delete and update both write to the
 * database, change the alarm for that reminder id through Utils, and then rebuild feeditem from a
 * fresh cursor so the list matches the table. The edit dialog reads the clicked row from activity
 * fields, and its widgets are stored in activity fields that its picker and save callbacks read.
 */
package com.velbenia.hindipanchangcalendar.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.velbenia.hindipanchangcalendar.Model.NotificationModel;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.support.ShoppingCartDatabase;
import com.velbenia.hindipanchangcalendar.support.utilities.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One activity instance owns the list, the adapter and the edit dialog. The adapter is an inner
 * class, so its methods read and write the fields below directly rather than through parameters.
 */
@SuppressWarnings("deprecation")
public class Reminder_notification extends FragmentActivity {

    /**
     * Holds the plain-text form of a row's description, filled just before a share intent is built
     * from it.
     */
    String discription = "";
    /**
     * Remind_id, R_Title, Heading, R_Date, R_Time, sub_Heading and R_DayDate hold the row the user
     * chose to edit. The edit click fills them and showRemindDialog and save read them, so they
     * must be set before the dialog opens. finalDate and outtime are scratch values rewritten by
     * each getView call and by the time picker.
     */
    String Remind_id = "", Heading = "", sub_Heading = "", R_Title = "", R_Date = "", R_Time = "", R_DayDate = "", finalDate = "", outtime = "";
    /**
     * Backing list for the adapter. The same list object is passed to NotificationAdapter, so
     * clearing and refilling it here and then calling notifyDataSetChanged is how the shown list
     * refreshes.
     */
    private List<NotificationModel> feeditem;
    String outputDateStr = "";
    Button cancel, save;
    /**
     * message, date, time, day_date and remind_heading point at the open edit dialog's views once
     * showRemindDialog runs; no_item is the activity's empty-list label.
     */
    TextView message, date, time, day_date, remind_heading, no_item;
    EditText title;
    /**
     * Starting day, month and year for the date picker, reset to today each time the picker is
     * opened.
     */
    private int cal_day;
    private int cal_month;
    private int cal_year;
    /**
     * sdb is built on the application context and serves every read, count and delete here; shopdb
     * is built on this activity and is used only for the update in save.
     */
    ShoppingCartDatabase sdb, shopdb;
    ImageButton back, date_image, time_image;
    ListView list;
    NotificationAdapter listadapter;
    /**
     * Millisecond values shared by getView, the time picker and save: currentmillis is now,
     * calculated is a reminder's due time, and passedMilis is calculated minus currentmillis, the
     * delay handed to the scheduler.
     */
    long currentmillis, calculated, passedMilis;

    @SuppressWarnings({"deprecation"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because Android throws if a window
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reminder_notification);
        shopdb = new ShoppingCartDatabase(this);
        sdb = new ShoppingCartDatabase(getApplicationContext());
        list = (ListView) findViewById(R.id.list_notification);
        feeditem = new ArrayList<>();
        no_item = (TextView) findViewById(R.id.no_item);
        back = (ImageButton) findViewById(R.id.back);
        TextView caln = (TextView) findViewById(R.id.calandar);
        // The empty label and the list are swapped from the row count before any data loads; zero
        // rows shows only the label.
        if (sdb.getProfilesCount() == 0) {
            no_item.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            no_item.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
        // The adapter is bound to the still-empty list first; rows are added below and
        // notifyDataSetChanged makes them appear.
        listadapter = new NotificationAdapter(this, feeditem);
        list.setAdapter(listadapter);
        // Column order in each cursor row: 0 id, 1 title, 2 date, 3 time, 4 description, 5
        // heading, 6 day-date text. The same mapping is repeated after a delete and after an
        // update.
        Cursor cur = sdb.getDetail();
        if (cur != null) {
            // The loop is bounded by getCount, so with zero rows it does not run and the list
            // stays empty.
            cur.moveToFirst();
            for (int i = 0; i < cur.getCount(); i++) {
                NotificationModel catData = new NotificationModel();
                catData.setId(cur.getString(0));
                catData.setTitle(cur.getString(1));
                catData.setDate(cur.getString(2));
                catData.setTime(cur.getString(3));
                catData.setDiscription(cur.getString(4));
                catData.setHeading(cur.getString(5));
                catData.setDayDate(cur.getString(6));
                feeditem.add(catData);
                cur.moveToNext();
            }
            cur.close();
            // Reversing after the load shows rows in the opposite order to the cursor; the delete
            // and update reloads reverse too, so the order stays the same across refreshes.
            Collections.reverse(feeditem);
            listadapter.notifyDataSetChanged();

        }

        // The back button and the calendar label both just close this activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        caln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adapter over feeditem. It keeps the list reference passed in, so changes the outer class
     * makes show up after notifyDataSetChanged. The inflater is fetched from the activity on the
     * first getView call and reused after that.
     */
    public class NotificationAdapter extends BaseAdapter {
        public List<NotificationModel> notification_item;
        Context context;
        private Activity activity;
        private LayoutInflater inflater;

        public NotificationAdapter(Activity a, List<NotificationModel> notification_item) {
            activity = a;
            this.notification_item = notification_item;
        }

        @Override
        public int getCount() {
            return notification_item.size();
        }

        @Override
        public Object getItem(int position) {
            return notification_item.get(position);
        }

        /**
         * indexOf returns the first index whose element equals the item at position, which is
         * position itself unless an earlier element compares equal.
         */
        @Override
        public long getItemId(int position) {
            return notification_item.indexOf(getItem(position));
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row view and fills a new holder, so the listeners set below
            // capture this call's item and position.
            ViewHolder holder = new ViewHolder();
            if (inflater == null)
                inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.notification_list_item, null);

            final NotificationModel item = notification_item.get(position);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.share = (TextView) convertView.findViewById(R.id.share);
            holder.delete = (TextView) convertView.findViewById(R.id.delete);
            holder.edit = (TextView) convertView.findViewById(R.id.edit);
            holder.discription = (TextView) convertView.findViewById(R.id.discription);
            holder.day_date = (TextView) convertView.findViewById(R.id.day_date);
            holder.reminder_expired = (TextView) convertView.findViewById(R.id.reminder_expired);
            holder.main_ly = (LinearLayout) convertView.findViewById(R.id.main_ly);
            holder.title.setText(item.getTitle());
            holder.message.setText(item.getHeading());
            holder.time.setText(item.getTime());
            holder.date.setText(item.getDate());
            // Descriptions are stored as HTML and rendered through Html.fromHtml rather than shown
            // as raw markup.
            holder.discription.setText(Html.fromHtml(item.getDiscription()));
            holder.day_date.setText(item.getDayDate());
            String output;
            String timewp;
            Date currentTime = null;

            // Stored dates are "dd-MM-yyyy" text. They are converted to "yyyy/MM/dd" so they can
            // be joined with a 24-hour time and parsed as one "yyyy/MM/dd HH:mm:ss" value below.
            String inputpattern = item.getDate().toString();
            String inputDateFormat = "dd-MM-yyyy";
            String outputDateFormat = "yyyy/MM/dd";

            SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat);
            Date date = null;
            try {
                date = inputFormat.parse(inputpattern);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputformat = new SimpleDateFormat(outputDateFormat);

            try {
                finalDate = outputformat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            timewp = item.getTime();
            Log.e("timeee", "====>" + timewp);
            // Stored times are 12-hour text ending in AM or PM. The English locale lets that
            // marker parse whatever the device locale is; "07:30 PM" becomes "19:30:00".
            SimpleDateFormat inputFormat1 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            SimpleDateFormat outputFormat1 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            String time;
            outtime = "";
            try {
                Date date1 = inputFormat1.parse(timewp);
                outtime = outputFormat1.format(date1);
                Log.e("outtime", "====>" + outtime);
            } catch (ParseException e) {
                Log.e("ParseException", "====>" + e);
            }
            // Both parts of this string are activity fields, not locals. If the date parse above
            // fails, the string reuses the date left by the previously rendered row; a failed time
            // parse leaves the time empty, so the row counts as ended. With "dd-MM-yyyy" date
            // "05-03-2024" and stored time "07:30 PM", the string becomes "2024/03/05 19:30:00".
            time = finalDate + " " + outtime;
            Log.e("Date_time", "====>" + time);

            // Formatting now and parsing it back drops the milliseconds, so currentmillis is a
            // whole second. A reminder due at 19:30:00 still counts as set at 19:30:00.500 and
            // ends from 19:30:01.
            String currentdate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                currentTime = simpleDateFormat.parse(currentdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            currentmillis = currentTime.getTime();

            SimpleDateFormat passedTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date passedTime1;

            // calculated is reset so a due time from the previously rendered row cannot carry into
            // this one; if the parse below fails it stays 0, earlier than any current time.
            calculated = 0;
            try {
                passedTime1 = passedTime.parse(time);
                calculated = passedTime1.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The label uses the stored text rather than the parsed values, so it reads exactly as
            // saved: the date text, a space, then the time text.
            output = item.getDate() + " " + item.getTime();

            // calculated, currentmillis and passedMilis are activity fields, so they hold whatever
            // the last getView call left. The edit dialog's save works them out again from its own
            // date and time, so scrolling the list does not change what save sees.
            passedMilis = calculated - currentmillis;
            Log.e("currentmillis", "===>" + currentmillis);
            Log.e("calculated", "===>" + calculated);
            Log.e("passedMilis", "===>" + passedMilis);

            // The comparison is strict, so a due time equal to the current second still shows as
            // set. Ended rows get the red colour resource, others the fixed teal colour.
            if (currentmillis > calculated) {
                holder.reminder_expired.setText("Reminder End on " + output);
                holder.reminder_expired.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.reminder_expired.setText("Reminder Set on " + output);
                holder.reminder_expired.setTextColor(Color.parseColor("#007065"));
            }

            // Delete goes through a confirmation dialog first; nothing is removed on this click
            // alone.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Confirm_delete(item.getId());

                }
            });

            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The description's HTML is turned into plain text for sharing. The shared
                    // text carries the app's store page address, then title, heading, time, date
                    // and description, one per line.
                    discription = String.valueOf(Html.fromHtml(item.getDiscription()));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.putExtra(Intent.EXTRA_SUBJECT, item.getTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar"+"\n"+item.getTitle() + "\n" + item.getHeading() + "\n" + item.getTime() + "\n" + item.getDate() + "\n" + discription);
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
            });

            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row is copied into activity fields before the dialog opens, because
                    // showRemindDialog and its save handler read them from there. The id is also
                    // passed directly and is the key the database update uses.
                    Remind_id = item.getId();
                    R_Title = item.getTitle();
                    Heading = item.getHeading();
                    R_Date = item.getDate();
                    R_Time = item.getTime();
                    sub_Heading = item.getDiscription();
                    R_DayDate = item.getDayDate();

                    showRemindDialog(Remind_id);
                }
            });

            return convertView;
        }

        /**
         * Only OK deletes; Cancel closes the dialog and leaves the row, its alarm and the list
         * untouched.
         */
        private void Confirm_delete(final String id) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Reminder_notification.this);
            alertDialog.setTitle("Delete");
            alertDialog.setMessage("Do you want to delete this record?");
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Delet_Notification(id);

                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

        private void Delet_Notification(final String id) {
            // The count is taken before the delete and reduced by one, giving the rows left
            // afterwards; deleting the only row gives 0 and shows the empty label.
            int i = sdb.getProfilesCount() - 1;
            // The alarm is cancelled under the id parsed as an int, the number save passes to
            // setNotificationScheduler. If the parse throws, nothing has been deleted yet.
            Utils.unsetAlarm(Integer.parseInt(id));

            if (i == 0) {
                no_item.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            } else {
                no_item.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }
            // After the delete, feeditem is cleared and rebuilt from a fresh cursor with the same
            // column mapping and reverse as onCreate.
            sdb.deletecart(id);
            feeditem.clear();
            Cursor cur = sdb.getDetail();
            // With no rows left the cursor is just closed and the loop skipped; feeditem was
            // already cleared and the empty label was shown above.
            if (cur.getCount() == 0) {
                cur.close();
            } else {

                if (cur != null) {
                    cur.moveToFirst();
                    for (int i1 = 0; i1 < cur.getCount(); i1++) {
                        NotificationModel catData = new NotificationModel();
                        catData.setId(cur.getString(0));
                        catData.setTitle(cur.getString(1));
                        catData.setDate(cur.getString(2));
                        catData.setTime(cur.getString(3));
                        catData.setDiscription(cur.getString(4));
                        catData.setHeading(cur.getString(5));
                        catData.setDayDate(cur.getString(6));
                        feeditem.add(catData);
                        cur.moveToNext();
                    }
                    cur.close();
                    Collections.reverse(feeditem);
                    listadapter.notifyDataSetChanged();

                }
            }
        }

        /**
         * Builds the edit dialog for the row the edit click copied into the activity fields. The
         * fields prefill the views; the time and date pickers check and rewrite the time and date
         * text; save validates, updates the row under Remind_id_update, reschedules its alarm and
         * reloads the list.
         */
        public void showRemindDialog(final String Remind_id_update) {
            final Dialog dialog = new Dialog(Reminder_notification.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.remind_dialog);

            // Assigning the dialog's views to activity fields is what lets the picker callbacks
            // and save read this dialog; opening another dialog repoints them.
            time = (TextView) dialog.findViewById(R.id.remind_time);
            date = (TextView) dialog.findViewById(R.id.remind_date);
            day_date = (TextView) dialog.findViewById(R.id.day_date);
            day_date.setVisibility(View.VISIBLE);
            title = (EditText) dialog.findViewById(R.id.remind_title);
            message = (TextView) dialog.findViewById(R.id.remind_message_heading);
            remind_heading = (TextView) dialog.findViewById(R.id.head);
            save = (Button) dialog.findViewById(R.id.remind_save);
            cancel = (Button) dialog.findViewById(R.id.remind_cancel);
            time_image = (ImageButton) dialog.findViewById(R.id.time_image);
            date_image = (ImageButton) dialog.findViewById(R.id.date_image);
            LinearLayout time_ly = (LinearLayout) dialog.findViewById(R.id.time_ly);
            LinearLayout date_ly = (LinearLayout) dialog.findViewById(R.id.date_ly);
            final LinearLayout edit_ly = (LinearLayout) dialog.findViewById(R.id.edit_ly);

            // The save button is labelled Update and the cancel button Ok; Ok only dismisses.
            save.setText("Update");
            cancel.setText("Ok");
            title.setText(R_Title);
            remind_heading.setText(Heading);
            remind_heading.setTypeface(null, Typeface.BOLD);
            // sub_Heading is rendered from HTML for display; save writes sub_Heading back, not
            // this view's text, so the stored HTML is kept.
            message.setText(Html.fromHtml(sub_Heading));
            time.setText(R_Time);
            date.setText(R_Date);
            day_date.setText(R_DayDate);
            day_date.setTypeface(null, Typeface.BOLD);

            title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // A title longer than 19 characters draws a border drawable around the edit
                    // area, and 19 or fewer removes the background; typing a 20th character shows
                    // the border.
                    if (s.length() > 19) {
                        edit_ly.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));
                    } else {
                        edit_ly.setBackgroundResource(0);
                    }
                }
            });

            time_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at the current hour and minute and, from the last argument,
                    // uses a 24-hour clock.
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    cal_month = mcurrentTime.get(Calendar.MONTH);
                    cal_day = mcurrentTime.get(Calendar.DAY_OF_MONTH);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(Reminder_notification.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // The minute is zero-padded and the hour is not: 19:05 gives
                            // "19:05:00" and 9:05 gives "9:05:00".
                            String sel_time = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + ":00";
                            String time;
                            Date currentTime = null;

                            outputDateStr = "";
                            // The chosen time is checked against the date currently shown in the
                            // dialog, so a time earlier than now is accepted only when a later
                            // date is already shown.
                            outputDateStr = date.getText().toString().trim();
                            String inputDateFormat = "dd-MM-yyyy";
                            String outputDateFormat = "yyyy/MM/dd";

                            SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat);
                            Date date = null;
                            try {
                                date = inputFormat.parse(outputDateStr);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat outputformat = new SimpleDateFormat(outputDateFormat);
                            try {
                                finalDate = outputformat.format(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            time = finalDate + " " + sel_time;
                            String currentdate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                            try {
                                currentTime = simpleDateFormat.parse(currentdate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // currentmillis and calculated are shared with getView. Here they only
                            // decide whether the chosen time is accepted; save works them out
                            // again from the dialog's fields.
                            currentmillis = 0;
                            currentmillis = currentTime.getTime();

                            SimpleDateFormat passedTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date passedTime1;
                            try {
                                passedTime1 = passedTime.parse(time);
                                calculated = 0;
                                calculated = passedTime1.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // A chosen time earlier than now is rejected. The time field keeps its
                            // old text, which is what save checks.
                            if (currentmillis > calculated) {
                                Toast.makeText(getApplicationContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    // Converts the 24-hour value to 12-hour English text;
                                    // "19:30:00" becomes "07:30 PM".
                                    String _24HourTime = sel_time;
                                    SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss");
                                    SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                    Date _24HourDt = _24HourSDF.parse(_24HourTime);
                                    String _12Hourance = _12HourSDF.format(_24HourDt);
                                    String regional_time = "";
                                    // The time is formatted in English whatever the device locale,
                                    // because the stored and displayed text must be "AM"/"PM" to
                                    // match the "hh:mm aa" parse with Locale.ENGLISH in getView.
                                    // Example: 19:30 becomes "07:30 PM".
                                    if (_12Hourance.contains("a.m.")) {
                                        regional_time = _12Hourance.replace("a.m.", "AM");
                                    } else {
                                        regional_time = _12Hourance.replace("p.m.", "PM");

                                    }
                                    // After the dotted markers are handled, lowercase am and pm
                                    // are uppercased as well, so the text ends in AM or PM either
                                    // way.
                                    if (regional_time.contains("am")) {
                                        regional_time = regional_time.replace("am", "AM");
                                    } else {
                                        regional_time = regional_time.replace("pm", "PM");

                                    }
                                    // The outer-class qualifier is needed because the local String
                                    // time shadows the field; this sets the dialog's time view,
                                    // which save reads.
                                    Reminder_notification.this.time.setText(regional_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });

            date_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on today because the cal fields are reset here on every
                    // open.
                    Calendar mcurrentTime = Calendar.getInstance();
                    cal_year = mcurrentTime.get(Calendar.YEAR);
                    cal_month = mcurrentTime.get(Calendar.MONTH);
                    cal_day = mcurrentTime.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog mdatepicker = new DatePickerDialog(Reminder_notification.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat y1 = new SimpleDateFormat("yyyy-MM-dd");
                            DateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy");
                            DateFormat inputFormat2 = new SimpleDateFormat("yyyy/MM/dd");

                            // monthOfYear is zero-based, hence the +1. Month index 2 and day 5
                            // give "<year>-3-5", which the lenient parse accepts and which is
                            // shown as "05-03-<year>".
                            String dataString1 = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            Date date = null;

                            try {
                                date = y1.parse(dataString1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // outputDateStr gets the "yyyy/MM/dd" form here; the time picker
                            // overwrites it with the dialog's "dd-MM-yyyy" text.
                            String formattedDate2 = inputFormat2.format(date);
                            outputDateStr = formattedDate2;

                            String formattedDate = inputFormatter.format(date);
                            // Only the date text changes here. Save works the expiry check and the
                            // delay out from this date and the shown time.
                            Reminder_notification.this.date.setText(formattedDate);

                        }
                    }, cal_year, cal_month, cal_day);
                    // Days before today cannot be picked and today still can; a time earlier than
                    // now on today is then caught by the time picker and save.
                    mdatepicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    mdatepicker.show();
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // save data to database
                    String title_db = title.getText().toString().trim();
                    // Every value comes from the dialog's views, so a date or time picked in the
                    // dialog is used even if the other was left as loaded.
                    String date_db = date.getText().toString().trim();
                    String time_db = time.getText().toString().trim();
                    String msg_db = message.getText().toString().trim();
                    String day_date_db = day_date.getText().toString().trim();
                    // The expiry check and the delay come from the date and time this dialog
                    // shows, whether or not a time was picked in it.
                    calculated = Utils.getReminderMillis(date_db, time_db);
                    currentmillis = System.currentTimeMillis();
                    passedMilis = calculated - currentmillis;

                    // Checks run in order: title, date, due time not in the past, message. The
                    // first failure shows a hint and leaves the dialog open with nothing written;
                    // a due time equal to now passes.
                    if (title_db.length() == 0) {
                        title.requestFocus();
                        title.setError("Please enter remind title");
                    } else if (date_db.length() == 0) {
                        Toast.makeText(getApplicationContext(), "Please select remind date", Toast.LENGTH_SHORT).show();
                    } else if (currentmillis > calculated) {
                        Toast.makeText(getApplicationContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                    } else if (msg_db.length() == 0) {
                        Toast.makeText(getApplicationContext(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        // Title, date, time and day-date come from the dialog, but the description
                        // and heading come from the fields copied at the edit click; the last
                        // three arguments are written as empty strings.
                        shopdb.update_byID(Remind_id_update, title_db, date_db, time_db, sub_Heading, Heading, day_date_db, "", "", "");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Reminder Updated Successfully", Toast.LENGTH_SHORT).show();
                        // The scheduler's delay is passedMilis, worked out above from the dialog's
                        // date and time. The alarm id is the parsed reminder id, the same id
                        // Delet_Notification passes to unsetAlarm. A non-numeric id throws
                        // NumberFormatException.
                        Utils.setNotificationScheduler(getApplicationContext(), passedMilis, Integer.parseInt(Remind_id), title_db, date_db, time_db, sub_Heading, Heading, day_date_db);

                        // The row count is read after the update, so the empty label shows only if
                        // the table has no rows.
                        if (sdb.getProfilesCount() == 0) {
                            no_item.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        } else {
                            no_item.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                        }
                        // Reloads feeditem with the same mapping and reverse as onCreate, so the
                        // edited row shows its new text and set or ended label.
                        feeditem.clear();
                        Cursor cur = sdb.getDetail();
                        if (cur.getCount() == 0) {

                        } else {

                            if (cur != null) {
                                cur.moveToFirst();
                                for (int i1 = 0; i1 < cur.getCount(); i1++) {
                                    NotificationModel catData = new NotificationModel();
                                    catData.setId(cur.getString(0));
                                    catData.setTitle(cur.getString(1));
                                    catData.setDate(cur.getString(2));
                                    catData.setTime(cur.getString(3));
                                    catData.setDiscription(cur.getString(4));
                                    catData.setHeading(cur.getString(5));
                                    catData.setDayDate(cur.getString(6));
                                    feeditem.add(catData);
                                    cur.moveToNext();
                                }
                                cur.close();
                                Collections.reverse(feeditem);
                                listadapter.notifyDataSetChanged();

                            }
                        }

                    }
                }
            });
            // Closing here writes nothing, so any date or time picked in the dialog is discarded.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }

        /**
         * Holds one row's views for a single getView call; a new holder is made for every call.
         */
        class ViewHolder {
            TextView date, message, time, title, share, delete, edit, discription, day_date, reminder_expired;
            LinearLayout main_ly;
        }

    }
}
