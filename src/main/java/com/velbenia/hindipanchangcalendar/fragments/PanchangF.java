/*
 * Shows the database row stored for a chosen calendar day and lets each section of it be shared or
 * turned into a scheduled reminder. onCreateView opens the DatabaseAccess connection, seeds the
 * static reminderID from the reminder table and sets up the CompactCalendarView listener.
 * onViewCreated then runs initializeUI, which binds the views, loads today's row, marks the dates
 * returned by getFestival, getAmavasya and getPoornima with coloured events, and shows the banner
 * ad. A day tap or month change fetches that date's rows into panchangModels and popupDate, and
 * setPanchangContent splits the first row's '|', '=' and '-' separated fields into text views and
 * into lists sized to fit their rows. Each section button stores Remind_id, Heading and
 * sub_Heading before showDialog runs, and its share and remind actions read those fields back;
 * onDestroyView closes the connection.
 */
package com.velbenia.hindipanchangcalendar.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.velbenia.hindipanchangcalendar.Adapter.PanchangAnandiYogamAdapter;
import com.velbenia.hindipanchangcalendar.Adapter.PanchangFestivalAdapter;
import com.velbenia.hindipanchangcalendar.Adapter.PanchangKaranAdapter;
import com.velbenia.hindipanchangcalendar.Adapter.PanchangNakshtraAdapter;
import com.velbenia.hindipanchangcalendar.Adapter.PanchangTithiAdapter;
import com.velbenia.hindipanchangcalendar.Adapter.PanchangYogamAdapter;
import com.velbenia.hindipanchangcalendar.Model.PanchangAnandiYogamM;
import com.velbenia.hindipanchangcalendar.Model.PanchangFestivalM;
import com.velbenia.hindipanchangcalendar.Model.PanchangModel;
import com.velbenia.hindipanchangcalendar.Model.PanchangTithiM;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.activities.MainActivity;
import com.velbenia.hindipanchangcalendar.activities.Reminder_notification;
import com.velbenia.hindipanchangcalendar.support.DatabaseAccess;
import com.velbenia.hindipanchangcalendar.support.ShoppingCartDatabase;
import com.velbenia.hindipanchangcalendar.support.utilities.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * One onClick serves all sixteen section buttons registered in initializeUI. It tells them apart
 * by comparing the clicked View with each button field, so those fields must hold the same objects
 * that received this listener.
 */
public class PanchangF extends Fragment implements View.OnClickListener {

    /**
     * time, date, message, remind_heading, day_date, title, save and cancel are reassigned to the
     * views of whichever reminder dialog was built last. The picker and save callbacks read these
     * fields, not locals, so they always act on the newest dialog.
     */
    TextView kaalTextFirst, kaalTextSecond, tvTitle, date, message, time, remind_heading, day_date;
    /**
     * After its adapter is set, each list gets a fixed height from
     * setListViewHeightBasedOnItemsAccess, so all its rows show at once.
     */
    ListView tithiList, nakshtraList, karanList, yogamList, festivalList;
    /**
     * Each of the sixteen plus buttons opens the share-or-remind dialog for one section, and
     * onClick maps each one to a Remind_id from "1" to "16".
     */
    ImageButton sun_plus_btn, kaal_plus_btn, day_plus_btn, tithi_plus_btn, nakshtra_plus_btn, karan_plus_btn, yogam_plus_btn, anandadiyogam_plus_btn, abhijeet_plus_btn, amrutha_plus_btn, rahu_plus_btn, yama_plus_btn, kulika_plus_btn, durmuhurtham_plus_btn, varjyam_plus_btn, festival_plus_btn;
    ImageButton time_image, date_image;
    /**
     * setPanchangContent fills these value views from the first row of panchangModels. A load that
     * throws partway leaves the views after the failing step with their previous text.
     */
    TextView sunRiseTimeTV, sunSetTimeTV, moonRiseTimeTV, moonSetRiseTV, suryaRashiTV, chandraRashiTV, varNameTV, anandiYogaTV, abhijeetMuhurthTV, amritKaalTV, rahuKaalTV, yamaGandamTV, kulikaTV, durmuhurthTV, varjyamTV;
    /**
     * These label views supply Heading: their current text becomes the title when the matching
     * plus button is tapped. Changing a label in the layout therefore changes the reminder and
     * share titles too.
     */
    TextView yama_text, kulika_text, durmuhurtham_text, varjyam_text, amrutha_text, festival_text, sun_text;
    TextView kaal_text, day_text, tithi_text, nakshtra_text, karan_text, yogam_text, anandadiyogam, abhijeet_text, rahu;
    RelativeLayout festivalLay;
    /**
     * Every setPanchangContent call replaces these adapters with new instances rather than
     * updating them in place.
     */
    PanchangTithiAdapter panchangTithiAdapter;
    PanchangYogamAdapter yogamAdapter;
    PanchangNakshtraAdapter nakshtraAdapter;
    PanchangKaranAdapter karanAdapter;
    PanchangFestivalAdapter panchangFestivalAdapter;
    PanchangAnandiYogamAdapter anandiYogamAdapter;
    Button save, cancel;
    ArrayList<PanchangAnandiYogamM> anandiYogamMs;
    ArrayList<PanchangFestivalM> panchangFestivalMs;
    /**
     * panchangModels holds the rows for the shown date, and every section reads only index 0.
     * festivalM, amavasyaM and poornimaM are read once in initializeUI to place the calendar
     * markers.
     */
    ArrayList<PanchangModel> panchangModels, festivalM, amavasyaM, poornimaM;
    /**
     * setPanchangContent rebuilds these from the tithi, nakshtra, yogam and karan fields on each
     * call, with one to three entries in each list.
     */
    ArrayList<PanchangTithiM> panchangNakshtraMs, panchangTithiMs, panchangYogamMs, panchangKaranMs;
    /**
     * Zero-padded yyyy-MM-dd of the day whose row is shown. It changes together with
     * panchangModels, and showRemindDialog and share turn it into the day line of a reminder or a
     * shared message.
     */
    String popupDate;
    /**
     * Reminder table. onCreateView reads it to seed reminderID, the new-reminder save adds rows
     * through Add_cart, and the edit dialog rewrites one row through update_byID.
     */
    ShoppingCartDatabase shopdb;
    private InterstitialAd interstitial;
    /**
     * The unit id goes to AdLoader in showNativeAds, and the app id goes to MobileAds.initialize
     * in onCreateView.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    /**
     * The time-picker callbacks and both save handlers share these three values. Each save
     * recomputes all three from the dialog's date and time text before using them, so values left
     * behind by a picker never reach storage.
     */
    long currentmillis, calculated, passedMilis;
    EditText title;
    View view;
    /**
     * The inflated layout is kept so that later methods, ad callbacks included, can look up views
     * after onCreateView returns.
     */
    View rootView;
    /**
     * Because this is static, every caller of newInstance shares one instance, and it stays
     * reachable after its view is destroyed.
     */
    static PanchangF fragment;
    VideoController mVideoController;
    NativeExpressAdView mAdView;
    /**
     * showNativeAdsSec and showNativeAdsThird bind the second and third slot views and their video
     * controllers when they run.
     */
    VideoController mVideoControllerSec;
    NativeExpressAdView mAdViewSec;
    VideoController mVideoControllerThird;
    NativeExpressAdView mAdViewThird;
    /**
     * Returns the shared instance, which stays null until newInstance has run once.
     */
    public PanchangF getInstance() {
        return PanchangF.fragment;
    }

    /**
     * Bound in initializeUI and loaded only when Utils.isInternetAvaliable returns true.
     */
    private AdView mBannerAd;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * all state held in its fields is shared between callers.
     */
    public PanchangF newInstance() {
        if (PanchangF.fragment == null) {
            PanchangF.fragment = new PanchangF();
        }
        return PanchangF.fragment;
    }

    /**
     * Order matters here. rootView must be inflated before setCalendarSettings looks up the
     * calendar, and dbAccess must be open before onViewCreated runs initializeUI, which queries
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_panchang, container, false);
        MobileAds.initialize(getActivity(), ADMOB_APP_ID);
        // This one connection serves every query during the view's lifetime, calendar clicks
        // included, and onDestroyView closes it.
        dbAccess = new DatabaseAccess(getActivity());
        dbAccess.open();

        shopdb = new ShoppingCartDatabase(getActivity());
        // Seeds reminderID from the existing reminders. The loop parses the first column of every
        // row and keeps the last value, so rows with ids 0, 1 and 2 in cursor order leave 2, and
        // the first save then uses 3 after generateUniqueID adds one. With no rows it starts at 0,
        // so the first saved id is 1.
        Cursor res = shopdb.getDetail();
        if (res.getCount() == 0) {
            reminderID = 0;
        } else {
            res.moveToFirst();
            for (int i = 0; i < res.getCount(); i++) {
                // Integer.parseInt throws NumberFormatException if the first column holds
                // non-integer text, so that column must stay numeric.
                reminderID = Integer.parseInt(res.getString(0));
                res.moveToNext();
            }
        }
        // Only the last id is kept, so the cursor can be closed before the view is built.
        res.close();
        Log.e("reminderID", "===>" + reminderID);
        // Starts as an empty list so the field exists before initializeUI fills it from today's
        // row.
        panchangModels = new ArrayList<>();

        tvTitle = (TextView) rootView.findViewById(R.id.tv_month);
        long millis = System.currentTimeMillis();
        // Utils.getCurrentActivityContext must return the hosting MainActivity, or the cast throws
        // ClassCastException. The same holds at every such cast below.
        MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(millis)) + " - " + mainActivity.getYear(millis));

        // setCalendarSettings looks up views in rootView, so it must run after the inflate above.
        setCalendarSettings();
        return rootView;
    }

    /**
     * initializeUI runs here, after onCreateView has set rootView, dbAccess, tvTitle and
     * compactCalendar, all of which it uses.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The connection opened in onCreateView goes with the view; the next view opens its own.
        dbAccess.close();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Configures the calendar and installs the listener that reloads the content on day taps and
     * month changes. dayNames is set by a field initializer, so it is already filled when this
     * runs from onCreateView.
     */
    public void setCalendarSettings() {
        compactCalendar = (CompactCalendarView) rootView.findViewById(R.id.compactcalendar_view);
        compactCalendar.setCalendarBackgroundColor(Color.parseColor("#ffffff"));
        compactCalendar.setCurrentSelectedDayBackgroundColor(Color.parseColor("#E4614E"));
        compactCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // The seven names are applied in order starting from the first day of week set above, so
        // they must be listed Sunday first.
        compactCalendar.setDayColumnNames(dayNames);
        // Turns off swiping between months, which leaves the two custom arrow buttons in
        // initializeUI as the way to change month. Those buttons are also where the first and last
        // month limits are applied.
        compactCalendar.shouldScrollMonth(false);
        // Only logs the events stored at a fixed timestamp; nothing depends on the result.
        Log.d("", "Events: " + compactCalendar.getEvents(1433701251000L));
        compactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {

            @Override
            public void onDayClick(Date dateClicked) {
                // The day's events are fetched only for the log line below.
                List<Event> eventsLoc = compactCalendar.getEvents(dateClicked);
                Log.d("", "Day was clicked: " + dateClicked + " with events " + eventsLoc);

                // Date.toString() is parsed back with the matching pattern, only to get a Date in
                // the default time zone whose fields can be read below. Its text is always
                // English, so the pattern is read in English whatever the device locale.
                String myDate = String.valueOf(dateClicked);

                SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);

                try {
                    Date date = sdf.parse(myDate);
                    System.out.println(date);

                    Calendar mcurrentTime = Calendar.getInstance();
                    mcurrentTime.setTime(date);
                    // Calendar months are zero-based, hence the plus one. The text is not padded,
                    // so 5 March 2018 gives 2018-3-5, which changeDateFormate turns into
                    // 2018-03-05.
                    String d = mcurrentTime.get(Calendar.YEAR) + "-" + (mcurrentTime.get(Calendar.MONTH) + 1) + "-" + mcurrentTime.get(Calendar.DAY_OF_MONTH);

                    // If the text cannot be parsed, changeDateFormate returns null, and that null
                    // is what getPanchang receives.
                    String c = changeDateFormate(d);

                    // The database is keyed by the padded "yyyy-MM-dd" date held in popupDate. The
                    // reminder and share texts are also built from popupDate and panchangModels
                    // later, so a date with no row keeps both, and the previous day's content.
                    ArrayList<PanchangModel> models = dbAccess.getPanchang(c);
                    if (models.isEmpty()) {
                        return;
                    }
                    popupDate = c;
                    panchangModels = models;

                    setPanchangContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.d("", "Month was scrolled to: " + firstDayOfNewMonth);
                MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
                tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(firstDayOfNewMonth.getTime())) + " - " + mainActivity.getYear(firstDayOfNewMonth.getTime()));
                long millis = System.currentTimeMillis();
                monthForDB = String.valueOf(mainActivity.getMonth(millis));
                yearForDB = String.valueOf(mainActivity.getYear(millis));

                // Loads the first day of the month now shown, using the same Date.toString round
                // trip and padding as onDayClick.
                String myDate = String.valueOf(firstDayOfNewMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
                try {
                    Date date = sdf.parse(myDate);
                    System.out.println(date);

                    Calendar mcurrentTime = Calendar.getInstance();
                    mcurrentTime.setTime(date);
                    String d = mcurrentTime.get(Calendar.YEAR) + "-" + (mcurrentTime.get(Calendar.MONTH) + 1) + "-" + mcurrentTime.get(Calendar.DAY_OF_MONTH);

                    String c = changeDateFormate(d);

                    // A month whose first day has no row keeps the previous day, as a tapped day
                    // does.
                    ArrayList<PanchangModel> models = dbAccess.getPanchang(c);
                    if (models.isEmpty()) {
                        return;
                    }
                    popupDate = c;
                    panchangModels = models;

                    setPanchangContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * onClick sets these before showDialog, and showDialog's two actions read them. Remind_id "1"
     * to "16" picks the section in showRemindDialog, and Heading is the section label's text.
     * sub_Heading is the HTML body, which share renders to plain text and the new-reminder save
     * stores.
     */
    String Remind_id = "", Heading = "", sub_Heading = "";
    /**
     * Because it is static, it outlives this view, and onCreateView reseeds it from the reminder
     * table each time it runs. generateUniqueID increments it before every save attempt.
     */
    private static int reminderID;

    /**
     * Binds the views, wires the buttons, loads today's row, places the calendar markers and shows
     * the banner. It must run after onCreateView, whose fields it uses.
     */
    public void initializeUI() {
        // When MainActivity.popup is set, the edit dialog opens for the reminder held in
        // MainActivity's static fields. popup is reset first, so the dialog opens once per
        // setting. That dialog uses only its own views and those fields, so it can open before
        // this fragment's views are bound below.
        if (MainActivity.popup != null) {
            Log.e("popup", "pop===>" + MainActivity.popup);
            MainActivity.popup = null;
            showRemindDialog_notification();
        }
        // With selectedMonth still at its initial 0, this leaves aCalendar at the moment the
        // fragment was created.
        aCalendar.add(Calendar.DAY_OF_MONTH, selectedMonth);
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        long millis = System.currentTimeMillis();
        tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(millis)) + " - " + mainActivity.getYear(millis));
        // Here monthForDB holds the month number as text, while the arrow handlers below store the
        // month name in it.
        monthForDB = String.valueOf(mainActivity.getMonth(millis));
        yearForDB = String.valueOf(mainActivity.getYear(millis));

        // The button bound to b_right_arrow_custom moves forward and the one bound to
        // ib_left_arrow_custom moves back. The variable names say the reverse, so go by the id and
        // the handler.
        final Button left_customArrow = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        final Button right_customArrow = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);

        // These two only change image: the bounds checks below grey one out at the first or last
        // month and restore the other after a move.
        final ImageButton arrowLeft = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        final ImageButton arrowRight = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);

        final ImageButton remind_plus_btn = (ImageButton) rootView.findViewById(R.id.ib_reminder);

        // Opens Reminder_notification as a separate activity.
        remind_plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent declareActivity = new Intent(getActivity(), Reminder_notification.class);
                startActivity(declareActivity);
            }
        });

        final RelativeLayout lay = (RelativeLayout) rootView.findViewById(R.id.square_ad_lay);

        // Reads the month currently shown, then either stays put or moves forward. The check
        // compares the month name from getMonthName with fixed Devanagari text and the year with
        // fixed text, so it depends on getMonthName returning exactly the string tested.
        left_customArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date firstDayOfNewMonth = compactCalendar.getFirstDayOfCurrentMonth();
                monthForDB = mainActivity.getMonthName((int) mainActivity.getMonth(firstDayOfNewMonth.getTime()));
                yearForDB = String.valueOf(mainActivity.getYear(firstDayOfNewMonth.getTime()));

                // December 2020 is the last month with data
                if (yearForDB.equals("2020") && monthForDB.equals("दिसंबर")) {
                    arrowRight.setBackgroundResource(R.drawable.right_arrowgrey);
                } else {
                    // After moving forward the first month is no longer shown, so arrowLeft gets
                    // its normal image back.
                    compactCalendar.showNextMonth();
                    arrowLeft.setBackgroundResource(R.mipmap.left_arrow);
                }
            }
        });

        // Mirrors the forward handler: on the first allowed month it stays and greys arrowLeft,
        // otherwise it shows the previous month and restores arrowRight's image.
        right_customArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date firstDayOfNewMonth = compactCalendar.getFirstDayOfCurrentMonth();
                monthForDB = mainActivity.getMonthName((int) mainActivity.getMonth(firstDayOfNewMonth.getTime()));
                yearForDB = String.valueOf(mainActivity.getYear(firstDayOfNewMonth.getTime()));

                // January 2017 is the first month with data
                if (yearForDB.equals("2017") && monthForDB.equals("जनवरी")) {
                    arrowLeft.setBackgroundResource(R.drawable.left_arrowgrey);
                } else {
                    compactCalendar.showPreviousMonth();
                    arrowRight.setBackgroundResource(R.mipmap.right_arrow);
                }
            }
        });

        // These lookups must come before the first setPanchangContent call below, which writes to
        // every one of them.
        festivalLay = (RelativeLayout) rootView.findViewById(R.id.festival_lay);
        festivalList = (ListView) rootView.findViewById(R.id.festival_list);
        tithiList = (ListView) rootView.findViewById(R.id.tithi_list);
        nakshtraList = (ListView) rootView.findViewById(R.id.nakshtra_list);
        karanList = (ListView) rootView.findViewById(R.id.karan_list);
        yogamList = (ListView) rootView.findViewById(R.id.yogam_list);
        sunRiseTimeTV = (TextView) rootView.findViewById(R.id.sun_rise_time_tv);
        sunSetTimeTV = (TextView) rootView.findViewById(R.id.sun_down_time_tv);
        moonRiseTimeTV = (TextView) rootView.findViewById(R.id.moon_rise_time_tv);
        moonSetRiseTV = (TextView) rootView.findViewById(R.id.moon_down_time_tv);
        suryaRashiTV = (TextView) rootView.findViewById(R.id.sun_rashi_tv);
        chandraRashiTV = (TextView) rootView.findViewById(R.id.moon_rashi_tv);
        kaalTextFirst = (TextView) rootView.findViewById(R.id.kaal_text_first);
        kaalTextSecond = (TextView) rootView.findViewById(R.id.kaal_text_second);
        varNameTV = (TextView) rootView.findViewById(R.id.day_name_tv);
        anandiYogaTV = (TextView) rootView.findViewById(R.id.anandi_yoga_tv);
        abhijeetMuhurthTV = (TextView) rootView.findViewById(R.id.abhijeet_muhurth_tv);
        amritKaalTV = (TextView) rootView.findViewById(R.id.amrit_kaal_tv);
        rahuKaalTV = (TextView) rootView.findViewById(R.id.rahu_kaal_tv);
        yamaGandamTV = (TextView) rootView.findViewById(R.id.yama_gandam_tv);
        kulikaTV = (TextView) rootView.findViewById(R.id.kulika_tv);
        durmuhurthTV = (TextView) rootView.findViewById(R.id.durmuhurth_tv);
        varjyamTV = (TextView) rootView.findViewById(R.id.varjyam_tv);

        // Label views whose text onClick reads as the Heading of a share or reminder.
        festival_text = (TextView) rootView.findViewById(R.id.festival_text);
        sun_text = (TextView) rootView.findViewById(R.id.sun_text);
        kaal_text = (TextView) rootView.findViewById(R.id.kaal_text);
        day_text = (TextView) rootView.findViewById(R.id.day_text);
        tithi_text = (TextView) rootView.findViewById(R.id.tithi_text);
        nakshtra_text = (TextView) rootView.findViewById(R.id.nakshtra_text);
        karan_text = (TextView) rootView.findViewById(R.id.karan_text);
        yogam_text = (TextView) rootView.findViewById(R.id.yogam_text);
        anandadiyogam = (TextView) rootView.findViewById(R.id.anandadiyogam);
        abhijeet_text = (TextView) rootView.findViewById(R.id.abhijeet_text);
        amrutha_text = (TextView) rootView.findViewById(R.id.amrutha_text);
        rahu = (TextView) rootView.findViewById(R.id.rahu);
        yama_text = (TextView) rootView.findViewById(R.id.yama_text);
        kulika_text = (TextView) rootView.findViewById(R.id.kulika_text);
        durmuhurtham_text = (TextView) rootView.findViewById(R.id.durmuhurtham_text);
        varjyam_text = (TextView) rootView.findViewById(R.id.varjyam_text);

        festival_plus_btn = (ImageButton) rootView.findViewById(R.id.festival_plus_btn);
        sun_plus_btn = (ImageButton) rootView.findViewById(R.id.sun_plus_btn);
        kaal_plus_btn = (ImageButton) rootView.findViewById(R.id.kaal_plus_btn);
        day_plus_btn = (ImageButton) rootView.findViewById(R.id.day_plus_btn);
        tithi_plus_btn = (ImageButton) rootView.findViewById(R.id.tithi_plus_btn);
        nakshtra_plus_btn = (ImageButton) rootView.findViewById(R.id.nakshtra_plus_btn);
        karan_plus_btn = (ImageButton) rootView.findViewById(R.id.karan_plus_btn);
        yogam_plus_btn = (ImageButton) rootView.findViewById(R.id.yogam_plus_btn);
        anandadiyogam_plus_btn = (ImageButton) rootView.findViewById(R.id.anandadiyogam_plus_btn);
        abhijeet_plus_btn = (ImageButton) rootView.findViewById(R.id.abhijeet_plus_btn);
        amrutha_plus_btn = (ImageButton) rootView.findViewById(R.id.amrutha_plus_btn);
        rahu_plus_btn = (ImageButton) rootView.findViewById(R.id.rahu_plus_btn);
        yama_plus_btn = (ImageButton) rootView.findViewById(R.id.yama_plus_btn);
        kulika_plus_btn = (ImageButton) rootView.findViewById(R.id.kulika_plus_btn);
        durmuhurtham_plus_btn = (ImageButton) rootView.findViewById(R.id.durmuhurtham_plus_btn);
        varjyam_plus_btn = (ImageButton) rootView.findViewById(R.id.varjyam_plus_btn);

        // All sixteen buttons go to this fragment's onClick, which identifies the section by
        // object identity.
        festival_plus_btn.setOnClickListener(this);
        sun_plus_btn.setOnClickListener(this);
        kaal_plus_btn.setOnClickListener(this);
        day_plus_btn.setOnClickListener(this);
        tithi_plus_btn.setOnClickListener(this);
        nakshtra_plus_btn.setOnClickListener(this);
        karan_plus_btn.setOnClickListener(this);
        yogam_plus_btn.setOnClickListener(this);
        anandadiyogam_plus_btn.setOnClickListener(this);
        abhijeet_plus_btn.setOnClickListener(this);
        amrutha_plus_btn.setOnClickListener(this);
        rahu_plus_btn.setOnClickListener(this);
        yama_plus_btn.setOnClickListener(this);
        kulika_plus_btn.setOnClickListener(this);
        durmuhurtham_plus_btn.setOnClickListener(this);
        varjyam_plus_btn.setOnClickListener(this);

        /*****************Set Content To Views*********************/
        try {
            // Get Current Date Time
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            // The default-locale pattern already pads, so changeDateFormate returns the same text;
            // for example, 2018-03-05 stays 2018-03-05.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());
            formattedDate = changeDateFormate(formattedDate);

            popupDate = formattedDate;
            // Unlike a tapped day, today's result is used without an empty check. If today has no
            // rows, get(0) in setPanchangContent throws, the catch below prints the exception, and
            // the layout keeps its default text.
            panchangModels = dbAccess.getPanchang(formattedDate);

            setPanchangContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every festival row whose festival text is longer than one character becomes a green
        // marker on its date.
        festivalM = dbAccess.getFestival();
        for (int i = 0; i < festivalM.size(); i++) {
            PanchangModel model = festivalM.get(i);

            if (model.getFestival().length() > 1) {
                String dateStr = model.getDate();

                Date d = null;
                // millis is reset for each row, so a date that fails to parse places its marker at
                // 0, the epoch, rather than at the previous row's date.
                millis = 0;
                // Dates are parsed in the default time zone, so each marker sits at local midnight
                // of its date; 2018-03-05 becomes the millis of 00:00 on that day.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    d = formatter.parse(dateStr);
                    System.out.println("Today is " + d.getTime());
                    millis = d.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Event ev = new Event(Color.GREEN, millis, "Some extra data that I want to store.");
                compactCalendar.addEvent(ev);
            }
        }

        // Each row from getAmavasya gets a black marker, with no text check and the same date
        // parsing.
        amavasyaM = dbAccess.getAmavasya();
        for (int i = 0; i < amavasyaM.size(); i++) {
            String dateStr = amavasyaM.get(i).getDate();
            Date d = null;
            millis = 0;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d = formatter.parse(dateStr);
                System.out.println("Today is " + d.getTime());
                millis = d.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Event ev = new Event(Color.BLACK, millis, "Some extra data that I want to store.");
            compactCalendar.addEvent(ev);
        }

        // Each row from getPoornima gets a light grey marker in the same way.
        poornimaM = dbAccess.getPoornima();
        for (int i = 0; i < poornimaM.size(); i++) {
            String dateStr = poornimaM.get(i).getDate();
            Date d = null;
            millis = 0;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d = formatter.parse(dateStr);
                System.out.println("Today is " + d.getTime());
                millis = d.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Event ev = new Event(Color.LTGRAY, millis, "Some extra data that I want to store.");
            compactCalendar.addEvent(ev);
        }

        // Without a connection the banner is set GONE, so it takes no space instead of showing an
        // empty slot.
        mBannerAd = (AdView) rootView.findViewById(R.id.banner_AdView);
        if (Utils.isInternetAvaliable()) {
            showBannerAd();
        } else {
            mBannerAd.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a default request with no targeting and loads it into the banner bound above.
     */
    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }

    /**
     * Requests one app-install native ad. When it arrives, it is inflated from ad_app_install,
     * filled by populateAppInstallAdView and put in place of anything already in fl_adplaceholder.
     * A failed load does nothing, so the placeholder keeps its contents.
     */
    public void showNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID);

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                // The placeholder is looked up on rootView when the ad arrives, which happens
                // after loadAd has returned.
                FrameLayout frameLayout =
                        (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(ad, adView);
                // The placeholder is cleared first, so a repeated load replaces the earlier ad
                // rather than stacking views.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // Default video options; what matters is that they pass through NativeAdOptions to the
        // loader.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The failure callback is empty, so a failed request leaves the layout as it was.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the second native express slot with video muted at start; the view becomes visible
     * when the ad loads and GONE when loading fails.
     */
    public void showNativeAdsSec() {
        mAdViewSec = (NativeExpressAdView) rootView.findViewById(R.id.ad_view_sec);
        VideoOptions videoOptionsSec = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        mAdViewSec.setVideoOptions(videoOptionsSec);
        mVideoControllerSec = mAdViewSec.getVideoController();
        mVideoControllerSec.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        // The listener set after loadAd below replaces this one, so its callbacks are not the ones
        // left in place.
        mAdViewSec.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mVideoControllerSec.hasVideoContent();
            }
        });
        mAdViewSec.loadAd(new AdRequest.Builder().build());

        // A view keeps a single AdListener, so this call replaces the one set above. Load results
        // arrive after loadAd returns, so this is the listener that shows or hides the slot.
        mAdViewSec.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                mAdViewSec.setVisibility(View.VISIBLE);
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdViewSec.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Registers each asset view with the ad view and fills the text, the icon, and either the
     * video or the first image. Optional price, store and rating are shown only when present, and
     * setNativeAd comes last, after every asset view is registered.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // Its hasVideoContent below decides between the MediaView and the plain image.
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        // Each setter tells the ad view which child shows which asset, so the ids must exist in
        // ad_app_install.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        // Only one of the two media views stays visible; the other is set GONE.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // With video, the MediaView shows it. Without video, the ad's first image is used, so such
        // an ad must carry at least one image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

            vc.getAspectRatio();
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            mainImageView.setImageDrawable(
                    ((NativeAd.Image) nativeAppInstallAd.getImages().get(0)).getDrawable());
        }

        // A missing price, store or rating makes its view INVISIBLE, which, unlike GONE, keeps its
        // space in the layout.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after all asset views are set and filled, which binds this view to the ad.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Same steps as showNativeAdsSec, for the third slot.
     */
    public void showNativeAdsThird() {
        mAdViewThird = (NativeExpressAdView) rootView.findViewById(R.id.ad_view_third);
        VideoOptions videoOptionsThird = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        mAdViewThird.setVideoOptions(videoOptionsThird);
        mVideoControllerThird = mAdViewThird.getVideoController();
        mVideoControllerThird.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        mAdViewThird.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mVideoControllerThird.hasVideoContent();
            }
        });
        mAdViewThird.loadAd(new AdRequest.Builder().build());

        // Replaces the listener set before loadAd, as in showNativeAdsSec.
        mAdViewThird.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                mAdViewThird.setVisibility(View.VISIBLE);
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdViewThird.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the two-digit month of a yyyy-MM-dd date; for example, 2018-03-05 gives 03. The
     * calendar starts at the current time, so a string that fails to parse yields the current
     * month.
     */
    public String getMonth(String inputDateStr) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM", Locale.US);

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(inputDateFormat.parse(inputDateStr).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String outputDateStr = outputDateFormat.format(cal.getTime());
        return outputDateStr;
    }

    /**
     * Returns the four-digit year of a yyyy-MM-dd date, so 2018-03-05 gives 2018. When parsing
     * fails it falls back to the current year.
     */
    public String getYear(String inputDateStr) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy", Locale.US);

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(inputDateFormat.parse(inputDateStr).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String outputDateStr = outputDateFormat.format(cal.getTime());
        return outputDateStr;
    }

    /**
     * Gives a ListView a fixed height equal to its rows plus dividers, so every row shows without
     * the list scrolling itself. Returns false and changes nothing when no adapter is set.
     */
    public static boolean setListViewHeightBasedOnItemsAccess(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Each row is obtained with no view to reuse and then measured, so the work grows
                // with the row count.
                View item = listAdapter.getView(itemPos, null, listView);
                // measure(0, 0) passes UNSPECIFIED for width and height, so each row reports its
                // natural size. Three rows of 60 px with 2 px dividers give 60+60+60 plus 2×2,
                // which is 184 px.
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() *
                    (numberOfItems - 1);

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // With zero rows the item sum is 0 and the divider term is minus one divider height,
            // so the result is that negative number.
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            // requestLayout makes the new height take effect on the next layout pass.
            listView.requestLayout();

            return true;

        } else {
            return false;
        }

    }

    /**
     * Fills every section view from panchangModels.get(0), so the list must hold at least one row.
     * The tithi, nakshtra, karan and yogam fields are split on '|' into entries, and each entry on
     * '=' and '-' into name, date and end. A missing separator makes nextToken throw
     * NoSuchElementException, which stops the method at that point.
     */
    public void setPanchangContent() {

        int size = panchangModels.size();
        PanchangModel model = panchangModels.get(0);
        String festvl = model.getFestival();
        // An empty festival text hides the whole festival section, while any other text, even a
        // single character, shows it.
        if (festvl.length() == 0) {
            festivalLay.setVisibility(View.GONE);
        } else {
            festivalLay.setVisibility(View.VISIBLE);
        }

        // The festival adapter gets the whole row list, not only the first row.
        panchangFestivalAdapter = new PanchangFestivalAdapter(getActivity(), panchangModels);
        festivalList.setAdapter(panchangFestivalAdapter);
        setListViewHeightBasedOnItemsAccess(festivalList);

        // trim() throws NullPointerException on a null field, so every column read here must be
        // non-null.
        String sunRiseTime = model.getSunRise().trim();
        String sunSetTime = model.getSunSet().trim();
        String moonRiseTime = model.getMoonRise().trim();
        String moonSetTime = model.getMoonSet().trim();

        sunRiseTimeTV.setText(sunRiseTime);
        sunSetTimeTV.setText(sunSetTime);
        moonRiseTimeTV.setText(moonRiseTime);
        moonSetRiseTV.setText(moonSetTime);

        // These fixed Devanagari prefixes also appear in the sun section's share and reminder
        // bodies, so a change here should be made there as well.
        suryaRashiTV.setText("सूर्या रासी: " + model.getSuryaRashi().trim());
        chandraRashiTV.setText("चंद्र रासी: " + model.getChandraRashi().trim());
        // Month and paksh go on the first line and kaal on the second; only kaal is trimmed.
        kaalTextFirst.setText(model.getHindiMonth() + " - " + model.getPaksh() + "\n" + model.getKaal().trim());
        kaalTextSecond.setText(model.getSamvatSurname().trim());
        varNameTV.setText(model.getVar().trim());

        // Entries look like "name=date-end", several entries separated by '|'
        String tithi = model.getTithi();
        // With a '|', only the first two entries are shown and any later ones are dropped. Without
        // one, the whole field is a single entry.
        if (tithi.contains("|")) {
            StringTokenizer st2 = new StringTokenizer(tithi, "|");
            // StringTokenizer skips empty tokens, so "||" acts as one separator and a leading '|'
            // produces no empty first entry.
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();
            // Skip the two leading characters of the following entry
            secondToken = secondToken.substring(1);
            // For example, a second part that reads "xyName=d2-e2" after trimming becomes
            // "Name=d2-e2" here.
            secondToken = secondToken.substring(1);

            // The first '=' splits the name from the values; text after a second '=' is dropped,
            // since only two tokens are taken.
            StringTokenizer st3 = new StringTokenizer(firstToken, "=");
            String name = st3.nextToken().trim();
            String values = st3.nextToken().trim();

            // The first '-' splits date from end, and anything after a further '-' is dropped, so
            // "5:10-6:20-x" gives 5:10 and 6:20.
            StringTokenizer st4 = new StringTokenizer(values, "-");
            String date = st4.nextToken().trim();
            String end = st4.nextToken().trim();

            StringTokenizer st5 = new StringTokenizer(secondToken, "=");
            String name2 = st5.nextToken().trim();
            String values2 = st5.nextToken().trim();

            StringTokenizer st6 = new StringTokenizer(values2, "-");
            String date2 = st6.nextToken().trim();
            String end2 = st6.nextToken().trim();

            // The first constructor argument is always an empty string for these rows.
            panchangTithiMs = new ArrayList<>();
            panchangTithiMs.add(new PanchangTithiM("", name, date, end));
            panchangTithiMs.add(new PanchangTithiM("", name2, date2, end2));
            panchangTithiAdapter = new PanchangTithiAdapter(getActivity(), panchangTithiMs);
            tithiList.setAdapter(panchangTithiAdapter);
            setListViewHeightBasedOnItemsAccess(tithiList);
        } else {

            // Single-entry form: the same '=' then '-' split, applied to the whole field.
            StringTokenizer st2 = new StringTokenizer(tithi, "=");
            String name = st2.nextToken().trim();
            String values = st2.nextToken().trim();

            StringTokenizer st3 = new StringTokenizer(values, "-");
            String date = st3.nextToken().trim();
            String end = st3.nextToken().trim();

            panchangTithiMs = new ArrayList<>();
            panchangTithiMs.add(new PanchangTithiM("", name, date, end));
            panchangTithiAdapter = new PanchangTithiAdapter(getActivity(), panchangTithiMs);
            tithiList.setAdapter(panchangTithiAdapter);
            setListViewHeightBasedOnItemsAccess(tithiList);
        }

        // The same two forms and parsing as the tithi field, shown through the nakshtra adapter.
        String nakshtra = model.getNakshtra();
        if (nakshtra.contains("|")) {
            StringTokenizer st2 = new StringTokenizer(nakshtra, "|");
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();
            secondToken = secondToken.substring(1);
            secondToken = secondToken.substring(1);

            StringTokenizer st3 = new StringTokenizer(firstToken, "=");
            String name = st3.nextToken().trim();
            String values = st3.nextToken().trim();

            StringTokenizer st4 = new StringTokenizer(values, "-");
            String date = st4.nextToken().trim();
            String end = st4.nextToken().trim();

            StringTokenizer st5 = new StringTokenizer(secondToken, "=");
            String name2 = st5.nextToken().trim();
            String values2 = st5.nextToken().trim();

            StringTokenizer st6 = new StringTokenizer(values2, "-");
            String date2 = st6.nextToken().trim();
            String end2 = st6.nextToken().trim();

            panchangNakshtraMs = new ArrayList<>();
            panchangNakshtraMs.add(new PanchangTithiM("", name, date, end));
            panchangNakshtraMs.add(new PanchangTithiM("", name2, date2, end2));
            nakshtraAdapter = new PanchangNakshtraAdapter(getActivity(), panchangNakshtraMs);
            nakshtraList.setAdapter(nakshtraAdapter);
            setListViewHeightBasedOnItemsAccess(nakshtraList);
        } else {

            StringTokenizer st2 = new StringTokenizer(nakshtra, "=");
            String name = st2.nextToken().trim();
            String values = st2.nextToken().trim();

            StringTokenizer st3 = new StringTokenizer(values, "-");
            String date = st3.nextToken().trim();
            String end = st3.nextToken().trim();

            panchangNakshtraMs = new ArrayList<>();
            panchangNakshtraMs.add(new PanchangTithiM("", name, date, end));
            nakshtraAdapter = new PanchangNakshtraAdapter(getActivity(), panchangNakshtraMs);
            nakshtraList.setAdapter(nakshtraAdapter);
            setListViewHeightBasedOnItemsAccess(nakshtraList);
        }

        // Count the separators to know whether there are two or three karan entries
        String karan = model.getKaran();
        // For example, "a=1-2|xyb=3-4" counts 1 and gives two rows, while "a=1-2|xyb=3-4|xyc=5-6"
        // counts 2 and gives three.
        int tokenCount = 0;
        for (int i = 0; i < karan.length(); i++) {
            if (karan.charAt(i) == '|') {
                tokenCount += 1;
            }
        }

        // Exactly one separator gives two entries. Every other count, zero included, takes the
        // three-entry branch, which needs at least three tokens or nextToken throws.
        if (tokenCount == 1) {
            StringTokenizer st2 = new StringTokenizer(karan, "|");
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();
            secondToken = secondToken.substring(1);
            secondToken = secondToken.substring(1);

            StringTokenizer st3 = new StringTokenizer(firstToken, "=");
            String name = st3.nextToken().trim();
            String values = st3.nextToken().trim();

            StringTokenizer st4 = new StringTokenizer(values, "-");
            String date = st4.nextToken().trim();
            String end = st4.nextToken().trim();

            StringTokenizer st5 = new StringTokenizer(secondToken, "=");
            String name2 = st5.nextToken().trim();
            String values2 = st5.nextToken().trim();

            StringTokenizer st6 = new StringTokenizer(values2, "-");
            String date2 = st6.nextToken().trim();
            String end2 = st6.nextToken().trim();

            panchangKaranMs = new ArrayList<>();
            panchangKaranMs.add(new PanchangTithiM("", name, date, end));
            panchangKaranMs.add(new PanchangTithiM("", name2, date2, end2));
            karanAdapter = new PanchangKaranAdapter(getActivity(), panchangKaranMs);
            karanList.setAdapter(karanAdapter);
            setListViewHeightBasedOnItemsAccess(karanList);
        } else {

            // Only the first three entries are read, so a fourth or later entry is ignored.
            StringTokenizer st2 = new StringTokenizer(karan, "|");
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();
            String thirdToken = st2.nextToken().trim();

            // Both later entries lose two leading characters, as the second entry does in the
            // other branches.
            secondToken = secondToken.substring(1);
            secondToken = secondToken.substring(1);
            thirdToken = thirdToken.substring(1);
            thirdToken = thirdToken.substring(1);

            StringTokenizer st3 = new StringTokenizer(firstToken, "=");
            String name = st3.nextToken().trim();
            String values = st3.nextToken().trim();

            StringTokenizer st4 = new StringTokenizer(values, "-");
            String date = st4.nextToken().trim();
            String end = st4.nextToken().trim();

            StringTokenizer st5 = new StringTokenizer(secondToken, "=");
            String name2 = st5.nextToken().trim();
            String values2 = st5.nextToken().trim();

            StringTokenizer st6 = new StringTokenizer(values2, "-");
            String date2 = st6.nextToken().trim();
            String end2 = st6.nextToken().trim();

            StringTokenizer st7 = new StringTokenizer(thirdToken, "=");
            String name3 = st7.nextToken().trim();
            String values3 = st7.nextToken().trim();

            StringTokenizer st8 = new StringTokenizer(values3, "-");
            String date3 = st8.nextToken().trim();
            String end3 = st8.nextToken().trim();

            panchangKaranMs = new ArrayList<>();
            panchangKaranMs.add(new PanchangTithiM("", name, date, end));
            panchangKaranMs.add(new PanchangTithiM("", name2, date2, end2));
            panchangKaranMs.add(new PanchangTithiM("", name3, date3, end3));
            karanAdapter = new PanchangKaranAdapter(getActivity(), panchangKaranMs);
            karanList.setAdapter(karanAdapter);
            setListViewHeightBasedOnItemsAccess(karanList);
        }

        // Parsed like the tithi field, except that a second part shorter than five characters
        // after trimming is dropped. "a=1-2|xyz" shows one row, while "a=1-2|xyb=3-4" shows two.
        String yogam = model.getYogam();
        if (yogam.contains("|")) {

            StringTokenizer st2 = new StringTokenizer(yogam, "|");
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();

            // A very short second part holds no real entry
            if (secondToken.length() < 5) {

                // Single-row result for the case where the second part is too short.
                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                panchangYogamMs = new ArrayList<>();
                panchangYogamMs.add(new PanchangTithiM("", name, date, end));
                yogamAdapter = new PanchangYogamAdapter(getActivity(), panchangYogamMs);
                yogamList.setAdapter(yogamAdapter);
                setListViewHeightBasedOnItemsAccess(yogamList);
            } else {
                // The second part is long enough to be an entry, so it gets the two-character skip
                // and then the '=' and '-' splits, as for tithi.
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();

                panchangYogamMs = new ArrayList<>();
                panchangYogamMs.add(new PanchangTithiM("", name, date, end));
                panchangYogamMs.add(new PanchangTithiM("", name2, date2, end2));
                yogamAdapter = new PanchangYogamAdapter(getActivity(), panchangYogamMs);
                yogamList.setAdapter(yogamAdapter);
                setListViewHeightBasedOnItemsAccess(yogamList);
            }
        } else {

            // No '|': the whole field is one entry.
            StringTokenizer st2 = new StringTokenizer(yogam, "=");
            String name = st2.nextToken().trim();
            String values = st2.nextToken().trim();

            StringTokenizer st3 = new StringTokenizer(values, "-");
            String date = st3.nextToken().trim();
            String end = st3.nextToken().trim();

            panchangYogamMs = new ArrayList<>();
            panchangYogamMs.add(new PanchangTithiM("", name, date, end));
            yogamAdapter = new PanchangYogamAdapter(getActivity(), panchangYogamMs);
            yogamList.setAdapter(yogamAdapter);
            setListViewHeightBasedOnItemsAccess(yogamList);
        }

        anandiYogaTV.setText(model.getAnandiYog().trim());
        abhijeetMuhurthTV.setText(model.getAbhijeetMuhurth().trim());

        // Two parts go on separate lines, each trimmed; a field with no '|' is shown as stored,
        // untrimmed.
        String amrit = model.getAmritkal();
        if (amrit.contains("|")) {
            StringTokenizer st2 = new StringTokenizer(amrit, "|");
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();

            amritKaalTV.setText(firstToken + "\n" + secondToken);
        } else {
            amritKaalTV.setText(amrit);
        }

        rahuKaalTV.setText(model.getRahu().trim());
        yamaGandamTV.setText(model.getYamGandam().trim());
        kulikaTV.setText(model.getKulik().trim());

        // Same two-line handling as amrit kaal, except that the single-part form is trimmed.
        String durMuhurth = model.getDurMuhurth();
        if (durMuhurth.contains("|")) {
            StringTokenizer st2 = new StringTokenizer(durMuhurth, "|");
            String firstToken = st2.nextToken().trim();
            String secondToken = st2.nextToken().trim();

            durmuhurthTV.setText(firstToken + "\n" + secondToken);
        } else {
            durmuhurthTV.setText(durMuhurth.trim());
        }

        varjyamTV.setText(model.getWarjym().trim());
    }

    /**
     * Turns "HH:mm:ss" into 12-hour "hh:mm a" with English markers; for example, 14:05:00 gives
     * 02:05 PM. The calendar starts at the current time, so unparseable text gives the current
     * time.
     */
    public String getTime(String inputDateStr) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(inputDateFormat.parse(inputDateStr).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String outputDateStr = outputDateFormat.format(cal.getTime());
        return outputDateStr;
    }

    /**
     * Year, month and day of the date picker's starting selection, refreshed to today each time a
     * picker opens.
     */
    private int cal_day, cal_month, cal_year, difference;
    /**
     * initializeUI adds this to aCalendar's day of month.
     */
    int selectedMonth = 0;
    CompactCalendarView compactCalendar;
    DatabaseAccess dbAccess;
    /**
     * final fixes only the reference; add() in initializeUI still changes the Calendar itself.
     */
    final Calendar aCalendar = Calendar.getInstance();
    /**
     * The arrow buttons overwrite monthForDB and yearForDB before each bounds check.
     */
    String checkYear, monthForDB, yearForDB;
    /**
     * Column names for the calendar header, in the order expected by the first day of week set in
     * setCalendarSettings.
     */
    String[] dayNames = new String[]{"रवि", "सोम", "मंगल", "बुध", "गुरू", "शुक्र", "शनि"};

    /**
     * Zero-pads a year-month-day string to yyyy-MM-dd, the form used as the database key; for
     * example, 2018-3-5 gives 2018-03-05. Default SimpleDateFormat parsing is lenient, so
     * 2018-13-1 rolls over to 2019-01-01. Text that cannot be parsed returns null after the
     * exception is printed.
     */
    public String changeDateFormate(String inputDateStr) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String outputDateStr = null;
        try {
            outputDateStr = outputDateFormat.format(inputDateFormat.parse(inputDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDateStr;
    }

    /**
     * Each branch sets Remind_id, takes Heading from the section's label and builds sub_Heading
     * from the first row, then opens showDialog. The checks are separate ifs, but a view equals at
     * most one button, so only one branch runs per tap.
     */
    @Override
    public void onClick(View v) {

        if (v == festival_plus_btn) {
            Remind_id = "1";
            Heading = "";
            Heading = festival_text.getText().toString().trim();

            // share uses the sub_Heading built here; showRemindDialog rebuilds its own from the
            // same row.
            String festivalHead = panchangModels.get(0).getFestival().trim();
            sub_Heading = "";
            sub_Heading = festivalHead.toString().trim();
            Log.e("Remind_id", "===>" + Remind_id);
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        if (v == sun_plus_btn) {
            Remind_id = "2";
            Heading = "";
            Heading = sun_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            String sunRiseTime = model.getSunRise().trim();
            String sunSetTime = model.getSunSet().trim();
            String moonRiseTime = model.getMoonRise().trim();
            String moonSetTime = model.getMoonSet().trim();

            sub_Heading = "";
            // HTML body with bold rashi lines and the rise and set times on separate lines. The
            // reminder dialog builds the same string, so the two should change together.
            sub_Heading = "<b>" + "सूर्या रासी: " + model.getSuryaRashi().trim() + "</b><br>" + "<large>" + sunRiseTime + "<br />" + sunSetTime + "</large>"
                    + "<br>" + "<b>" + "चंद्र रासी: " + model.getChandraRashi().trim() + "</b><br />" +
                    "<large>" + moonRiseTime + "<br />" + moonSetTime + "</large><br>";
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        if (v == kaal_plus_btn) {
            Remind_id = "3";
            Heading = "";
            Heading = kaal_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            // Month, paksh, kaal and samvat each go on their own line, using <br /> so that
            // Html.fromHtml in share keeps the breaks.
            sub_Heading = model.getHindiMonth() + "<br />" + model.getPaksh() + "<br />" + model.getKaal() + "<br />" + model.getSamvatSurname().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        if (v == day_plus_btn) {
            Remind_id = "4";
            Heading = "";
            Heading = day_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getVar().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        // Splits the tithi field exactly as setPanchangContent does, and renders each entry as a
        // bold name followed by its date and end on separate lines.
        if (v == tithi_plus_btn) {
            Remind_id = "5";
            Heading = "";
            Heading = tithi_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            String tithi = model.getTithi();
            // Two entries are joined with trailing <br> tags; a single entry ends after </large>
            // with none.
            if (tithi.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(tithi, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {

                StringTokenizer st2 = new StringTokenizer(tithi, "=");
                String name = st2.nextToken().trim();
                String values = st2.nextToken().trim();

                StringTokenizer st3 = new StringTokenizer(values, "-");
                String date = st3.nextToken().trim();
                String end = st3.nextToken().trim();
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
            showDialog();
        }

        // Nakshtra uses the same parsing and markup as the tithi branch.
        if (v == nakshtra_plus_btn) {
            Remind_id = "6";
            Heading = "";
            Heading = nakshtra_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            String nakshtra = model.getNakshtra();
            if (nakshtra.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(nakshtra, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {

                StringTokenizer st2 = new StringTokenizer(nakshtra, "=");
                String name = st2.nextToken().trim();
                String values = st2.nextToken().trim();

                StringTokenizer st3 = new StringTokenizer(values, "-");
                String date = st3.nextToken().trim();
                String end = st3.nextToken().trim();
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
            showDialog();
        }

        // Karan follows setPanchangContent's rule: one '|' gives two entries, and any other count
        // gives three.
        if (v == karan_plus_btn) {
            Remind_id = "7";
            Heading = "";
            Heading = karan_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);

            String karan = model.getKaran();
            int tokenCount = 0;
            for (int i = 0; i < karan.length(); i++) {
                if (karan.charAt(i) == '|') {
                    tokenCount += 1;
                }
            }

            if (tokenCount == 1) {
                StringTokenizer st2 = new StringTokenizer(karan, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);

            } else {
                StringTokenizer st2 = new StringTokenizer(karan, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                String thirdToken = st2.nextToken().trim();

                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);
                thirdToken = thirdToken.substring(1);
                thirdToken = thirdToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();

                StringTokenizer st7 = new StringTokenizer(thirdToken, "=");
                String name3 = st7.nextToken().trim();
                String values3 = st7.nextToken().trim();

                StringTokenizer st8 = new StringTokenizer(values3, "-");
                String date3 = st8.nextToken().trim();
                String end3 = st8.nextToken().trim();

                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>" + "<b>" + name3 + "</b><br /><large>" + date3 + "<br />" + end3 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
            showDialog();
        }

        // Yogam follows setPanchangContent's rule that a second part under five characters is
        // dropped.
        if (v == yogam_plus_btn) {
            Remind_id = "8";
            Heading = "";
            Heading = yogam_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);

            String yogam = model.getYogam();
            if (yogam.contains("|")) {

                StringTokenizer st2 = new StringTokenizer(yogam, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();

                if (secondToken.length() < 5) {

                    StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                    String name = st3.nextToken().trim();
                    String values = st3.nextToken().trim();

                    StringTokenizer st4 = new StringTokenizer(values, "-");
                    String date = st4.nextToken().trim();
                    String end = st4.nextToken().trim();

                    sub_Heading = "";
                    sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                    Log.e("sub_Heading", "===>" + sub_Heading);
                } else {
                    secondToken = secondToken.substring(1);
                    secondToken = secondToken.substring(1);

                    StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                    String name = st3.nextToken().trim();
                    String values = st3.nextToken().trim();

                    StringTokenizer st4 = new StringTokenizer(values, "-");
                    String date = st4.nextToken().trim();
                    String end = st4.nextToken().trim();

                    StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                    String name2 = st5.nextToken().trim();
                    String values2 = st5.nextToken().trim();

                    StringTokenizer st6 = new StringTokenizer(values2, "-");
                    String date2 = st6.nextToken().trim();
                    // The regex literal is \\n, which matches a backslash followed by the letter n
                    // stored as two characters, not a line break. Such pairs are removed only from
                    // the second entry's end.
                    String end2 = st6.nextToken().trim().replaceAll("\\\\n", "");
                    sub_Heading = "";
                    sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                            "<large>" + date2 + "<br />" + end2 + "</large>";
                    Log.e("sub_Heading", "===>" + sub_Heading);
                }
            } else {

                StringTokenizer st2 = new StringTokenizer(yogam, "=");
                String name = st2.nextToken().trim();
                String values = st2.nextToken().trim();

                StringTokenizer st3 = new StringTokenizer(values, "-");
                String date = st3.nextToken().trim();
                String end = st3.nextToken().trim();
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }

            showDialog();
        }

        // Plain single-value sections copy the trimmed field into sub_Heading without markup.
        if (v == anandadiyogam_plus_btn) {
            Remind_id = "9";
            Heading = "";
            Heading = anandadiyogam.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getAnandiYog().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        if (v == abhijeet_plus_btn) {
            Remind_id = "10";
            Heading = "";
            Heading = abhijeet_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getAbhijeetMuhurth().toString().trim();
            showDialog();
        }

        // Two amrit kaal parts are joined with <br />, so sharing puts them on separate lines; a
        // single part is used as stored, untrimmed.
        if (v == amrutha_plus_btn) {
            Remind_id = "11";
            Heading = "";
            Heading = amrutha_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);

            String amritkal = model.getAmritkal();
            if (amritkal.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(amritkal, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();

                sub_Heading = "";
                sub_Heading = firstToken + "<br />" + secondToken;
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {
                sub_Heading = "";
                sub_Heading = amritkal;
                Log.e("sub_Heading", "===>" + sub_Heading);
            }

            showDialog();
        }

        if (v == rahu_plus_btn) {
            Remind_id = "12";
            Heading = "";
            Heading = rahu.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getRahu().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        if (v == yama_plus_btn) {
            Remind_id = "13";
            Heading = "";
            Heading = yama_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getYamGandam().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        if (v == kulika_plus_btn) {
            Remind_id = "14";
            Heading = "";
            Heading = kulika_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getKulik().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }

        // Same two-part handling as amrit kaal.
        if (v == durmuhurtham_plus_btn) {
            Remind_id = "15";
            Heading = "";
            Heading = durmuhurtham_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            String durmuhurtham = model.getDurMuhurth();
            if (durmuhurtham.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(durmuhurtham, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();

                sub_Heading = "";
                sub_Heading = firstToken + "<br />" + secondToken;
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {
                sub_Heading = "";
                sub_Heading = durmuhurtham;
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
            showDialog();
        }

        if (v == varjyam_plus_btn) {
            Remind_id = "16";
            Heading = "";
            Heading = varjyam_text.getText().toString().trim();

            PanchangModel model = panchangModels.get(0);
            sub_Heading = "";
            sub_Heading = model.getWarjym().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
            showDialog();
        }
    }

    /**
     * Offers share and remind for the section last chosen in onClick. Each action reads Heading
     * and sub_Heading, and then the dialog is dismissed.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.share_dialouge);
        LinearLayout share_ly = (LinearLayout) dialog.findViewById(R.id.share_ly);
        LinearLayout remind_ly = (LinearLayout) dialog.findViewById(R.id.remind_ly);

        share_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
                dialog.dismiss();
            }
        });

        remind_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemindDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * outputDateStr holds the date last picked in a reminder dialog as yyyy/MM/dd, which the
     * new-reminder time picker combines with the chosen time; it starts empty. discription holds
     * the plain-text form of sub_Heading that share builds.
     */
    String outputDateStr = "";
    String discription = "";

    /**
     * Builds the new-reminder dialog for the section chosen in onClick. The day line comes from
     * popupDate, and the message and sub_Heading are rebuilt from the first row according to
     * Remind_id. The pickers and the save button below act on this dialog's views through the
     * shared fields.
     */
    public void showRemindDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.remind_dialog);
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();

        String dateToFormat = popupDate;
        SimpleDateFormat sdfIndia = new SimpleDateFormat("yyyy-MM-dd");
        String dayOfWeek = "";
        String month = "";
        String day = "";
        String year = "";
        try {
            // popupDate must be a yyyy-MM-dd string; if parsing fails, month stays empty and
            // Integer.valueOf below throws NumberFormatException.
            Date date = sdfIndia.parse(dateToFormat);
            // mainActivity.getDay receives the English weekday name, so the locale here is fixed.
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            dayOfWeek = dayFormat.format(date);
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            month = monthFormat.format(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            day = dateFormat.format(date);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            year = yearFormat.format(date);
            SimpleDateFormat day_dateFormat = new SimpleDateFormat("EEEE dd-MMMM-yyyy");
            day_dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }

        String hindi_day_name = mainActivity.getDay(dayOfWeek);
        // For example, "03" becomes 3 before being passed to getMonthName.
        String hindiMonth_name = mainActivity.getMonthName(Integer.valueOf(month));

        // These assignments repoint the shared fields, so callbacks of an earlier dialog would now
        // act on this dialog's views.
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

        view = dialog.findViewById(R.id.view);

        /************Set The Headings*******************/
        remind_heading.setText(Heading);
        // For 5 March 2018 this reads the fixed prefix, the getDay result, then 05, the
        // getMonthName result and 2018. The save handler stores this text with the reminder.
        day_date.setText("पंचांग - " + hindi_day_name + " " + day + "-" + hindiMonth_name + "-" + year);
        remind_heading.setTypeface(null, Typeface.BOLD);
        day_date.setTypeface(null, Typeface.BOLD);

        title.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A title of 20 or more characters gets a border drawable around edit_ly; a
                // shorter one clears the background with resource 0.
                if (s.length() > 19) {
                    Drawable background = getResources().getDrawable(R.drawable.edit_text_border);
                    edit_ly.setBackgroundDrawable(background);
                } else {
                    edit_ly.setBackgroundResource(0);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // One block per section, matching the ids set in onClick. Each block shows the body in
        // message and resets sub_Heading, so the saved body follows the first row as it was when
        // this dialog opened.
        if (Remind_id.equals("1")) {
            String festivalHead = panchangModels.get(0).getFestival().trim();
            Log.e("Remind_id", "===>" + Remind_id);

            message.setText(festivalHead.trim());
            sub_Heading = "";
            // For plain sections sub_Heading is the message's trimmed text, which is the same as
            // the field value.
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        if (Remind_id.equals("2")) {
            Log.e("Remind_id", "===>" + Remind_id);

            PanchangModel model = panchangModels.get(0);
            String sunRiseTime = model.getSunRise().trim();
            String sunSetTime = model.getSunSet().trim();
            String moonRiseTime = model.getMoonRise().trim();
            String moonSetTime = model.getMoonSet().trim();

            // Rendered with Html.fromHtml for display, while sub_Heading below keeps the raw
            // markup, which save stores.
            message.setText(Html.fromHtml("<b>" + "सूर्या रासी: " + model.getSuryaRashi().trim() + "</b><br>" + "<large>" + sunRiseTime + "<br />" + sunSetTime + "</large>"
                    + "<br>" + "<b>" + "चंद्र रासी: " + model.getChandraRashi().trim() + "</b><br />" +
                    "<large>" + moonRiseTime + "<br />" + moonSetTime + "</large><br>"));

            sub_Heading = "";
            sub_Heading = "<b>" + "सूर्या रासी: " + model.getSuryaRashi().trim() + "</b><br>" + "<large>" + sunRiseTime + "<br />" + sunSetTime + "</large>"
                    + "<br>" + "<b>" + "चंद्र रासी: " + model.getChandraRashi().trim() + "</b><br />" +
                    "<large>" + moonRiseTime + "<br />" + moonSetTime + "</large><br>";
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        if (Remind_id.equals("3")) {
            Log.e("Remind_id", "===>" + Remind_id);

            PanchangModel model = panchangModels.get(0);
            // The display version uses newlines and the stored version uses <br />, so both show
            // the same line breaks.
            message.setText(model.getHindiMonth() + " - " + model.getPaksh() + "\n" + model.getKaal() + "\n" + model.getSamvatSurname().trim());

            sub_Heading = "";
            sub_Heading = model.getHindiMonth() + "<br />" + model.getPaksh() + "<br />" + model.getKaal() + "<br />" + model.getSamvatSurname().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        if (Remind_id.equals("4")) {
            Log.e("Remind_id", "===>" + Remind_id);

            PanchangModel model = panchangModels.get(0);
            message.setText(model.getVar().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        // Tithi is parsed as in setPanchangContent, with the rendered text going to message and
        // the markup to sub_Heading.
        if (Remind_id.equals("5")) {
            Log.e("Remind_id", "===>" + Remind_id);

            String tithi = panchangModels.get(0).getTithi();
            if (tithi.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(tithi, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>"));
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {
                StringTokenizer st2 = new StringTokenizer(tithi, "=");
                String name = st2.nextToken().trim();
                String values = st2.nextToken().trim();

                StringTokenizer st3 = new StringTokenizer(values, "-");
                String date = st3.nextToken().trim();
                String end = st3.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>"));
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
        }

        // Nakshtra is handled the same way as the tithi block.
        if (Remind_id.equals("6")) {
            Log.e("Remind_id", "===>" + Remind_id);

            String nakshtra = panchangModels.get(0).getNakshtra();
            if (nakshtra.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(nakshtra, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>"));
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {

                StringTokenizer st2 = new StringTokenizer(nakshtra, "=");
                String name = st2.nextToken().trim();
                String values = st2.nextToken().trim();

                StringTokenizer st3 = new StringTokenizer(values, "-");
                String date = st3.nextToken().trim();
                String end = st3.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>"));
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
        }

        // Karan has two or three entries depending on the count of '|' characters, as in
        // setPanchangContent.
        if (Remind_id.equals("7")) {
            Log.e("Remind_id", "===>" + Remind_id);
            String karan = panchangModels.get(0).getKaran();

            int tokenCount = 0;
            for (int i = 0; i < karan.length(); i++) {
                if (karan.charAt(i) == '|') {
                    tokenCount += 1;
                }
            }

            if (tokenCount == 1) {
                StringTokenizer st2 = new StringTokenizer(karan, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>"));

                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {
                StringTokenizer st2 = new StringTokenizer(karan, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();
                String thirdToken = st2.nextToken().trim();

                secondToken = secondToken.substring(1);
                secondToken = secondToken.substring(1);
                thirdToken = thirdToken.substring(1);
                thirdToken = thirdToken.substring(1);

                StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                String name = st3.nextToken().trim();
                String values = st3.nextToken().trim();

                StringTokenizer st4 = new StringTokenizer(values, "-");
                String date = st4.nextToken().trim();
                String end = st4.nextToken().trim();

                StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                String name2 = st5.nextToken().trim();
                String values2 = st5.nextToken().trim();

                StringTokenizer st6 = new StringTokenizer(values2, "-");
                String date2 = st6.nextToken().trim();
                String end2 = st6.nextToken().trim();

                StringTokenizer st7 = new StringTokenizer(thirdToken, "=");
                String name3 = st7.nextToken().trim();
                String values3 = st7.nextToken().trim();

                StringTokenizer st8 = new StringTokenizer(values3, "-");
                String date3 = st8.nextToken().trim();
                String end3 = st8.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>" +
                        "<b>" + name3 + "</b><br /><large>" + date3 + "<br />" + end3 + "</large><br>"));

                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                        "<large>" + date2 + "<br />" + end2 + "</large><br>" +
                        "<b>" + name3 + "</b><br /><large>" + date3 + "<br />" + end3 + "</large><br>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
        }

        // For yogam, a second part under five characters is dropped, and the second entry's end
        // has stored backslash-n pairs removed.
        if (Remind_id.equals("8")) {
            Log.e("Remind_id", "===>" + Remind_id);
            String yogam = panchangModels.get(0).getYogam();

            if (yogam.contains("|")) {

                StringTokenizer st2 = new StringTokenizer(yogam, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();

                if (secondToken.length() < 5) {
                    StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                    String name = st3.nextToken().trim();
                    String values = st3.nextToken().trim();

                    StringTokenizer st4 = new StringTokenizer(values, "-");
                    String date = st4.nextToken().trim();
                    String end = st4.nextToken().trim();
                    message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>"));

                    sub_Heading = "";
                    sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                    Log.e("sub_Heading", "===>" + sub_Heading);
                } else {
                    secondToken = secondToken.substring(1);
                    secondToken = secondToken.substring(1);

                    StringTokenizer st3 = new StringTokenizer(firstToken, "=");
                    String name = st3.nextToken().trim();
                    String values = st3.nextToken().trim();

                    StringTokenizer st4 = new StringTokenizer(values, "-");
                    String date = st4.nextToken().trim();
                    String end = st4.nextToken().trim();

                    StringTokenizer st5 = new StringTokenizer(secondToken, "=");
                    String name2 = st5.nextToken().trim();
                    String values2 = st5.nextToken().trim();

                    StringTokenizer st6 = new StringTokenizer(values2, "-");
                    String date2 = st6.nextToken().trim();
                    String end2 = st6.nextToken().trim().replaceAll("\\\\n", "");
                    message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                            "<large>" + date2 + "<br />" + end2 + "</large>"));

                    sub_Heading = "";
                    sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large><br>" + "<b>" + name2 + "</b><br />" +
                            "<large>" + date2 + "<br />" + end2 + "</large>";
                    Log.e("sub_Heading", "===>" + sub_Heading);
                }

            } else {

                StringTokenizer st2 = new StringTokenizer(yogam, "=");
                String name = st2.nextToken().trim();
                String values = st2.nextToken().trim();

                StringTokenizer st3 = new StringTokenizer(values, "-");
                String date = st3.nextToken().trim();
                String end = st3.nextToken().trim();
                message.setText(Html.fromHtml("<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>"));
                sub_Heading = "";
                sub_Heading = "<b>" + name + "</b><br>" + "<large>" + date + "<br />" + end + "</large>";
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
        }

        // For plain text sections, message shows the trimmed field and sub_Heading copies it.
        if (Remind_id.equals("9")) {
            Log.e("Remind_id", "===>" + Remind_id);
            PanchangModel model = panchangModels.get(0);
            message.setText(model.getAnandiYog().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        if (Remind_id.equals("10")) {
            Log.e("Remind_id", "===>" + Remind_id);
            PanchangModel model = panchangModels.get(0);
            message.setText(model.getAbhijeetMuhurth().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        // Two amrit kaal parts go on separate lines, with \n in the view and <br /> in the stored
        // body.
        if (Remind_id.equals("11")) {
            Log.e("Remind_id", "===>" + Remind_id);
            String amritkal = panchangModels.get(0).getAmritkal();

            if (amritkal.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(amritkal, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();

                message.setText(firstToken + "\n" + secondToken);
                sub_Heading = "";
                sub_Heading = firstToken + "<br />" + secondToken;
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {
                message.setText(amritkal);
                sub_Heading = "";
                sub_Heading = message.getText().toString().trim();
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
        }

        if (Remind_id.equals("12")) {
            Log.e("Remind_id", "===>" + Remind_id);
            PanchangModel model = panchangModels.get(0);
            message.setText(model.getRahu().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        if (Remind_id.equals("13")) {
            Log.e("Remind_id", "===>" + Remind_id);
            PanchangModel model = panchangModels.get(0);
            message.setText(model.getYamGandam().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        if (Remind_id.equals("14")) {
            Log.e("Remind_id", "===>" + Remind_id);
            PanchangModel model = panchangModels.get(0);
            message.setText(model.getKulik().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        // Same as the amrit kaal block, except that the one-part form is trimmed.
        if (Remind_id.equals("15")) {
            Log.e("Remind_id", "===>" + Remind_id);
            String durmuhurtham = panchangModels.get(0).getDurMuhurth();
            if (durmuhurtham.contains("|")) {
                StringTokenizer st2 = new StringTokenizer(durmuhurtham, "|");
                String firstToken = st2.nextToken().trim();
                String secondToken = st2.nextToken().trim();

                message.setText(firstToken + "\n" + secondToken);
                sub_Heading = "";
                sub_Heading = firstToken + "<br />" + secondToken;
                Log.e("sub_Heading", "===>" + sub_Heading);
            } else {
                message.setText(durmuhurtham.trim());
                sub_Heading = "";
                sub_Heading = message.getText().toString().trim();
                Log.e("sub_Heading", "===>" + sub_Heading);
            }
        }

        if (Remind_id.equals("16")) {
            Log.e("Remind_id", "===>" + Remind_id);
            PanchangModel model = panchangModels.get(0);
            message.setText(model.getWarjym().trim());
            sub_Heading = "";
            sub_Heading = message.getText().toString().trim();
            Log.e("sub_Heading", "===>" + sub_Heading);
        }

        // Opens a 24-hour time picker starting at the current time. A chosen time is accepted only
        // if, on the date last picked into outputDateStr, it is not before now; otherwise a toast
        // appears and the time text stays unchanged.
        time_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                String timeStr = "";
                                // Builds H:mm:00 with the minute padded, so 9:05 gives 9:05:00,
                                // 0:07 gives 00:07:00 and 14:30 gives 14:30:00.
                                int calHour = selectedHour;
                                String minutePrefix = (selectedMinute < 10) ? "0" : "";

                                if (calHour == 0) {
                                    timeStr = "00:" + minutePrefix + selectedMinute + ":00";
                                } else {
                                    timeStr = calHour + ":" + minutePrefix + selectedMinute + ":00";
                                }

                                // timeStr already ends in :00, so this text ends in :00:00. parse
                                // reads from the start and ignores trailing text, so 2018/03/05
                                // 14:30:00:00 parses as 14:30:00 on that date. If outputDateStr is
                                // empty the parse fails and calculated keeps its previous value.
                                String current_date_time = outputDateStr + " " + timeStr + ":00";

                                // Formatting now and parsing it back drops the milliseconds, so
                                // 14:30:12.345 becomes 14:30:12.000.
                                String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date current = null;
                                try {
                                    current = inputFormat.parse(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                currentmillis = current.getTime();

                                SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date d1 = null;
                                try {
                                    d1 = f.parse(current_date_time);
                                    calculated = d1.getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Only a strictly earlier moment is rejected, so a time equal to
                                // now passes.
                                if (currentmillis > calculated) {
                                    Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                                } else {
                                    SimpleDateFormat display = new SimpleDateFormat("HH:mm:ss");
                                    Date d2 = null;
                                    try {
                                        d2 = display.parse(timeStr);
                                        // English 12-hour text; for example, 14:30:00 gives 02:30
                                        // PM.
                                        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                        String finDate = format.format(d2);
                                        // Turns dotted or lowercase markers into AM or PM. Text
                                        // that already reads AM or PM matches none of the patterns
                                        // and passes through unchanged.
                                        if (finDate.contains("a.m.")) {
                                            finDate = finDate.replace("a.m.", "AM");
                                        } else {
                                            finDate = finDate.replace("p.m.", "PM");
                                        }

                                        if (finDate.contains("am")) {
                                            finDate = finDate.replace("am", "AM");
                                        } else {
                                            finDate = finDate.replace("pm", "PM");
                                        }

                                        // save reads this text back as time_str.
                                        time.setText(finDate);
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

        // Opens a date picker that starts at today and disables earlier days. The chosen date is
        // stored in outputDateStr as yyyy/MM/dd for the time picker, and shown as dd-MM-yyyy,
        // which save reads back.
        date_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                cal_year = mcurrentDate.get(Calendar.YEAR);
                cal_month = mcurrentDate.get(Calendar.MONTH);
                cal_day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int year, int month, int day_of_month) {

                        SimpleDateFormat input_format1 = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat output_format = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat change_format = new SimpleDateFormat("yyyy/MM/dd");

                        // DatePicker months are zero-based, hence the plus one. 5 March 2018 gives
                        // 2018-3-5, which the yyyy-MM-dd pattern still parses because a non-digit
                        // follows each field.
                        String input_date = year + "-" + (month + 1) + "-" + day_of_month;
                        Date date = null;
                        try {
                            date = input_format1.parse(input_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // For that date, outputDateStr becomes 2018/03/05 and the view shows
                        // 05-03-2018.
                        outputDateStr = change_format.format(date);
                        String output_date = output_format.format(date);
                        // The local Date named date hides the field, so the TextView has to be
                        // reached through PanchangF.this.
                        PanchangF.this.date.setText(output_date);
                    }
                }, cal_year, cal_month, cal_day);
                // The minimum is one second before now, which keeps today itself selectable.
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });

        // Validates the dialog in the order title, date, time, message, then future time, and
        // shows only the first problem found. On success it adds the reminder row, closes the
        // dialog and schedules the notification under the same id.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the checks, so every tap advances reminderID, including taps
                // the checks reject; the returned text is not used.
                generateUniqueID();
                String t_title = title.getText().toString().trim();
                String date_str = date.getText().toString().trim();
                String time_str = time.getText().toString().trim();
                String sub_heading = message.getText().toString().trim();
                String day_date_str = day_date.getText().toString().trim();
                // The delay comes from the date and time the dialog shows, so a time picked for
                // another date, or rejected after it, is not used.
                calculated = Utils.getReminderMillis(date_str, time_str);
                currentmillis = System.currentTimeMillis();
                // The delay until the reminder fires; for example, a target of 10:00:00 with now
                // at 09:58:00 gives 120000 ms.
                passedMilis = calculated - currentmillis;

                if (t_title.length() == 0) {
                    title.requestFocus();
                    title.setError("Please enter remind title");
                } else if (date_str.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (time_str.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind time", Toast.LENGTH_SHORT).show();
                } else if (sub_heading.length() == 0) {
                    Toast.makeText(getActivity(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else if (currentmillis > calculated) {
                    Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else {
                    // Stores the id as text, the title, the dd-MM-yyyy date, the displayed time,
                    // the HTML sub_Heading (not the message text checked above), Heading and the
                    // day line, followed by four empty strings.
                    shopdb.Add_cart(String.valueOf(reminderID), t_title, date_str, time_str, sub_Heading, Heading, day_date_str, "", "", "", "");
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Reminder Added Successfully", Toast.LENGTH_SHORT).show();
                    // The notification uses the same id as the stored row.
                    Utils.setNotificationScheduler(getActivity(), passedMilis, reminderID, t_title, date_str, time_str, sub_Heading, Heading, day_date_str);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shares the chosen section as plain text through the system chooser. The day line is built
     * from popupDate in the same way as in showRemindDialog.
     */
    public void share() {
        // Html.fromHtml strips the markup and turns <br> tags into line breaks, so the shared body
        // has one item per line.
        discription = String.valueOf(Html.fromHtml(sub_Heading));
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();

        // popupDate must parse as yyyy-MM-dd, since an empty month makes Integer.valueOf below
        // throw.
        String dateToFormat = popupDate;
        SimpleDateFormat sdfIndia = new SimpleDateFormat("yyyy-MM-dd");
        String dayOfWeek = "";
        String month = "";
        String day = "";
        String year = "";
        try {
            Date date = sdfIndia.parse(dateToFormat);
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            dayOfWeek = dayFormat.format(date);
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            month = monthFormat.format(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            day = dateFormat.format(date);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            year = yearFormat.format(date);
            SimpleDateFormat day_dateFormat = new SimpleDateFormat("EEEE dd-MMMM-yyyy");
            day_dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }

        String hindi_day_name = mainActivity.getDay(dayOfWeek);
        String hindiMonth_name = mainActivity.getMonthName(Integer.valueOf(month));

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        // The text is a fixed first line followed by the day line, Heading and the plain
        // description, each on its own line.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar" + "\n" + "पंचांग - " + hindi_day_name + " " + day + "-" + hindiMonth_name + "-" + year + "\n" + "" + Heading + "\n" + discription);
        // The chooser is started from the current activity context, not from the fragment.
        Utils.getCurrentActivityContext().startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Builds the same dialog as showRemindDialog, but to edit an existing reminder. The views are
     * filled from MainActivity's static fields, the buttons read Update and Ok, and save rewrites
     * the row under MainActivity.Remind_id instead of adding a new one.
     */
    public void showRemindDialog_notification() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.remind_dialog);
        new SimpleDateFormat("EEEE dd-MMMM-yyyy").format(new Date());

        // As in showRemindDialog, the shared fields are repointed to this dialog's views.
        time = (TextView) dialog.findViewById(R.id.remind_time);
        date = (TextView) dialog.findViewById(R.id.remind_date);
        title = (EditText) dialog.findViewById(R.id.remind_title);
        message = (TextView) dialog.findViewById(R.id.remind_message_heading);
        remind_heading = (TextView) dialog.findViewById(R.id.head);
        day_date = (TextView) dialog.findViewById(R.id.day_date);
        day_date.setVisibility(View.VISIBLE);
        save = (Button) dialog.findViewById(R.id.remind_save);
        cancel = (Button) dialog.findViewById(R.id.remind_cancel);
        // Only the labels change; cancel still just dismisses.
        save.setText("Update");
        cancel.setText("Ok");
        time_image = (ImageButton) dialog.findViewById(R.id.time_image);
        date_image = (ImageButton) dialog.findViewById(R.id.date_image);
        LinearLayout time_ly = (LinearLayout) dialog.findViewById(R.id.time_ly);
        LinearLayout date_ly = (LinearLayout) dialog.findViewById(R.id.date_ly);
        final LinearLayout edit_ly = (LinearLayout) dialog.findViewById(R.id.edit_ly);

        /************set Data*******************/
        remind_heading.setText(MainActivity.Heading);
        remind_heading.setTypeface(null, Typeface.BOLD);
        day_date.setText(MainActivity.day__date_str);
        day_date.setTypeface(null, Typeface.BOLD);
        title.setText(MainActivity.titlee);
        date.setText(MainActivity.dateee);
        time.setText(MainActivity.timee);
        // The stored body is HTML, so it is rendered for display.
        message.setText(Html.fromHtml(MainActivity.sub_Heading));

        title.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() > 19) {
                    Drawable background = getResources().getDrawable(R.drawable.edit_text_border);
                    edit_ly.setBackgroundDrawable(background);
                } else {
                    edit_ly.setBackgroundResource(0);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Differs from the new-reminder picker in two ways: the date comes from the dd-MM-yyyy
        // text in the date view, not from a previous date pick, and no extra :00 is appended.
        time_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                        String timeStr = "";
                        int calHour = hourOfDay;
                        int calMinute = minuteOfHour;

                        String minutePrefix = (calMinute < 10) ? "0" : "";

                        if (calHour == 0) {
                            timeStr = "00:" + minutePrefix + minuteOfHour + ":00";
                        } else {
                            timeStr = hourOfDay + ":" + minutePrefix + minuteOfHour + ":00";
                        }

                        // Overwrites the shared outputDateStr with the dd-MM-yyyy text, which
                        // stays there until the next date pick stores yyyy/MM/dd again.
                        outputDateStr = "";
                        outputDateStr = date.getText().toString().trim();

                        String input_date = outputDateStr;
                        Date date2 = null;
                        // A date text of 05-03-2018 parses to 5 March 2018 and becomes 2018/03/05
                        // below.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            date2 = simpleDateFormat.parse(input_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat change_format = new SimpleDateFormat("yyyy/MM/dd");


                        String change_date = change_format.format(date2);
                        // With a time of 14:30, the target is 2018/03/05 14:30:00.
                        String current_date_time = change_date + " " + timeStr;
                        Log.e("format", "===>" + change_date);
                        Log.e("Date_time", "===>" + current_date_time);

                        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        Date current = null;
                        try {
                            current = inputFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        currentmillis = current.getTime();

                        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        Date d1 = null;
                        try {
                            d1 = f.parse(current_date_time);
                            calculated = d1.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // A rejected time leaves the time text as it was.
                        if (currentmillis > calculated) {
                            Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                        } else {
                            SimpleDateFormat display = new SimpleDateFormat("HH:mm:ss");
                            Date d2 = null;
                            try {
                                d2 = display.parse(timeStr);
                                SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                String finDate = format.format(d2);
                                if (finDate.contains("a.m.")) {
                                    finDate = finDate.replace("a.m.", "AM");
                                } else {
                                    finDate = finDate.replace("p.m.", "PM");
                                }

                                if (finDate.contains("am")) {
                                    finDate = finDate.replace("am", "AM");
                                } else {
                                    finDate = finDate.replace("pm", "PM");
                                }

                                time.setText(finDate);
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

        // Same date picker as in showRemindDialog.
        date_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                cal_year = mcurrentDate.get(Calendar.YEAR);
                cal_month = mcurrentDate.get(Calendar.MONTH);
                cal_day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int year, int month, int day_of_month) {

                        SimpleDateFormat input_format1 = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat output_format = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat change_format = new SimpleDateFormat("yyyy/MM/dd");

                        String input_date = year + "-" + (month + 1) + "-" + day_of_month;
                        Date date = null;
                        try {
                            date = input_format1.parse(input_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        outputDateStr = change_format.format(date);
                        String output_date = output_format.format(date);
                        PanchangF.this.date.setText(output_date);
                    }
                }, cal_year, cal_month, cal_day);
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });

        // Checks title, date, future time, then message, with no separate empty-time check. On
        // success it updates the row and reschedules the notification under the stored id.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t_title = title.getText().toString().trim();
                String date_str = date.getText().toString().trim();
                String time_str = time.getText().toString().trim();
                String sub_heading = message.getText().toString().trim();
                String day_date_str = day_date.getText().toString().trim();
                // The check and the delay come from the date and time this dialog shows, not from
                // an earlier, rejected or other-date pick.
                calculated = Utils.getReminderMillis(date_str, time_str);
                currentmillis = System.currentTimeMillis();
                passedMilis = calculated - currentmillis;

                Log.e("currentmillis", "===>" + currentmillis);
                Log.e("calculated", "===>" + calculated);
                if (t_title.length() == 0) {
                    title.requestFocus();
                    title.setError("Please enter remind title");
                } else if (date_str.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (currentmillis > calculated) {
                    Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else if (sub_heading.length() == 0) {
                    Toast.makeText(getActivity(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else {
                    // Keeps the stored body and heading from MainActivity rather than this
                    // dialog's message text.
                    shopdb.update_byID(MainActivity.Remind_id, t_title, date_str, time_str, MainActivity.sub_Heading, MainActivity.Heading, day_date_str, "", "", "");
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Reminder Updated Successfully", Toast.LENGTH_SHORT).show();
                    // Integer.parseInt needs MainActivity.Remind_id to be integer text. The
                    // reschedule uses the same id as the row.
                    Utils.setNotificationScheduler(getActivity(), passedMilis, Integer.parseInt(MainActivity.Remind_id), t_title, date_str, time_str, MainActivity.sub_Heading, MainActivity.Heading, day_date_str);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returns "Reminder-" plus the current value and then increments it, so with reminderID at 2
     * it returns Reminder-2 and leaves 3. The method is synchronized on the class, so concurrent
     * calls to it each get a distinct value.
     */
    public static synchronized String generateUniqueID() {
        String generatedUniqueID = "Reminder-" + reminderID;
        reminderID = reminderID + 1;
        return generatedUniqueID;
    }
}
