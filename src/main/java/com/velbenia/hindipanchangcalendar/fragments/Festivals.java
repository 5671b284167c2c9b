/*
 * Shows one month of festivals from DatabaseAccess in a list, lets the user step the month with
 * two arrow buttons, and turns a tapped row into share text or a stored, scheduled reminder.
 * onCreateView opens the festival database and seeds the static reminderID from the reminder
 * database. onViewCreated wires the buttons and loads the current month, and onResume loads the
 * current month again and resets calendarObj, which the arrows step from. Each month load turns
 * monthForDB and yearForDB into a first-day and last-day yyyy-MM-dd pair, queries the festivals
 * between them, sets a new FestivalAdapter and stretches the list to fit its rows. A row's plus
 * button copies its id, date line and name into Remind_id, Heading and sub_Heading, which the
 * share and reminder dialogs then read, with popupDate naming the month.
 */
package com.velbenia.hindipanchangcalendar.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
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
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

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
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.velbenia.hindipanchangcalendar.Model.FestivalModel;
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
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Fragment state is shared between the list, the arrow handlers and the dialogs through plain
 * fields, so the order matters: a row click must set Remind_id, Heading and sub_Heading before
 * showDialog, and the date picker must set outputDateStr before the time picker can accept a time.
 */
public class Festivals extends Fragment {

    /**
     * Inflated once in onCreateView; every view lookup outside the dialogs goes through it, so
     * initializeUI and the ad methods need onCreateView to have run first.
     */
    View rootView;
    private AdView mBannerAd;
    ListView listview_festivals;
    NativeExpressAdView mAdViewSec;
    FestivalAdapter festivalAdapter;
    /**
     * Replaced with a fresh query result on each month load rather than cleared and refilled; the
     * adapter built with it holds its own reference.
     */
    ArrayList<FestivalModel> festivalModels;
    DatabaseAccess dbAccess;
    ShoppingCartDatabase shopdb;
    /**
     * Treated as a 1-based month number: one is subtracted before it is passed to
     * GregorianCalendar, whose months count from 0.
     */
    String monthForDB;
    String yearForDB;
    TextView tvTitle;
    VideoController mVideoControllerSec;
    /**
     * Shared by the time picker callback and the save handler; the save handler recomputes
     * calculated and currentmillis from the dialog's text before it checks or schedules anything.
     */
    long currentmillis, calculated, passedMilis;
    private InterstitialAd interstitial;
    NativeExpressAdView mAdView;
    VideoController mVideoController;


    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Rebuilt with monthForDB and yearForDB on each month load, and parsed with the pattern
     * MM-yyyy in share and showRemindDialog to name the month in their text.
     */
    String popupDate;
    TextView time, date, message, day_date, remind_heading;
    EditText title;
    ImageButton time_image, date_image;
    Button save, cancel;
    /**
     * Static, so every instance of this fragment shares one counter. It is set in onCreateView
     * from the reminder database and advanced by generateUniqueID before each save, and the saved
     * row and the notification both use it.
     */
    private static int reminderID;
    private int cal_year;
    private int cal_month;
    private int cal_day;
    int selectedMonth = 0;
    /**
     * These three hold the row whose plus sign was tapped last; the share text, the duplicate
     * check and the saved reminder all read them.
     */
    String Remind_id = "";
    String Heading = "";
    String sub_Heading = "";
    /**
     * Holds the picked reminder date as yyyy/MM/dd; onTimeSet joins it with the picked time to
     * check that the time is still to come. It stays empty until a date is picked.
     */
    String outputDateStr = "";
    /**
     * The month being shown. Only its month and year are read, and each arrow press adds or
     * removes one month from it.
     */
    Calendar calendarObj;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides building the view, this opens the festival database for the life of the view and
        // reads the reminder table to choose the next reminder number.
        rootView = inflater.inflate(R.layout.f_festivals, container, false);
        MobileAds.initialize(getActivity(), ADMOB_APP_ID);
        listview_festivals = (ListView) rootView.findViewById(R.id.listview_festivals);
        festivalModels = new ArrayList<>();
        dbAccess = new DatabaseAccess(getActivity());
        dbAccess.open();
        shopdb = new ShoppingCartDatabase(getActivity());
        // The loop keeps the first column of the last row it reaches. With rows holding 3, 5 and
        // 7, reminderID ends at 7, and the next save stores 8 because generateUniqueID adds one
        // first. With no rows the first saved reminder gets 1.
        Cursor cur = shopdb.getDetail();
        if (cur.getCount() == 0) {
            reminderID = 0;
        } else {
            cur.moveToFirst();
            for (int i = 0; i < cur.getCount(); i++) {
                // Integer.parseInt throws NumberFormatException if the first column does not hold
                // a plain integer.
                reminderID = Integer.parseInt(cur.getString(0));
                cur.moveToNext();
            }
        }
        // The cursor is only needed to seed reminderID, so it is closed before the view is
        // returned.
        cur.close();
        Log.e("reminderID", "===>" + reminderID);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView's caller because it looks up views in rootView and
        // sets listeners on them, which needs the inflated layout.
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
        // On first display this runs after onViewCreated, so the current month is queried and
        // bound twice; on return from another screen it drops whatever month the arrows had
        // reached.
        super.onResume();
        MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        long today = System.currentTimeMillis();
        // onResume always resets the title and list to the current month, and calendarObj, which
        // the arrows step from, with them.
        calendarObj = Calendar.getInstance();
        // tvTitle is found in initializeUI, which runs before onResume, so it is set here;
        // initializeUI itself does not write the title at start.
        tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(today)) + " - " + mainActivity.getYear(today));
        monthForDB = String.valueOf(mainActivity.getMonth(today));
        yearForDB = String.valueOf(mainActivity.getYear(today));
        popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(today)) + "-" + yearForDB;


        // For March 2027, monthForDB is "3", so this is GregorianCalendar(2027, 2, 1) and
        // startdate becomes "2027-03-01".
        GregorianCalendar cal = new GregorianCalendar(Integer.valueOf(yearForDB), Integer.valueOf(monthForDB) - 1, 1);
        Date monthstart = new Date(cal.getTime().getTime());

        String startdate = new SimpleDateFormat("yyyy-MM-dd").format(monthstart);
        // getMonth and getYear read the month and year back out of startdate, giving "03" and
        // "2027" for the example above.
        String endmonth = getMonth(startdate);
        String endYear = getYear(startdate);

        // Day 0 of the next month is taken to mean the last day of this one. Month index 3 with
        // day 0 rolls back to March 31. For December, month index 12 rolls into January of the
        // next year, and day 0 brings it back to December 31, so the year needs no special case.
        Date monthend = new GregorianCalendar(Integer.valueOf(endYear), Integer.valueOf(endmonth), 0).getTime();
        String enddate = new SimpleDateFormat("yyyy-MM-dd").format(monthend);
        // Both bounds are yyyy-MM-dd strings for the first and last day of the shown month.
        festivalModels = dbAccess.getFestival(startdate, enddate);
        // A new adapter is bound on each load rather than notifying the old one, so the list
        // always shows exactly the latest query.
        festivalAdapter = new FestivalAdapter(getActivity(), festivalModels);
        listview_festivals.setAdapter(festivalAdapter);
        // Must follow setAdapter: the helper measures the rows of whatever adapter the list holds
        // at the time of the call.
        setListViewHeightBasedOnItemsAccess(listview_festivals);
    }

    public void initializeUI() {
        // Kept final so the arrow listeners can use it. The cast fails with ClassCastException if
        // the current activity context is not a MainActivity.
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        long today = System.currentTimeMillis();
        monthForDB = String.valueOf(mainActivity.getMonth(today));
        yearForDB = String.valueOf(mainActivity.getYear(today));
        popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(today)) + "-" + yearForDB;
        calendarObj = Calendar.getInstance();
        calendarObj.add(Calendar.DAY_OF_MONTH, selectedMonth);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_month);
        Button right_arrow = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        Button left_arrow = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);
        final ImageButton left_arro_default = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        final ImageButton right_arrow_default = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);
        ImageButton reminder_number = (ImageButton) rootView.findViewById(R.id.ib_reminder);
        // Opens the reminder list screen; nothing is passed with the intent.
        reminder_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Reminder_notification.class);
                startActivity(intent);
            }
        });
        // Steps forward one month. If that lands in the year 2021, the step is undone and the
        // right arrow image turns grey. Otherwise the shown month is reloaded the same way as at
        // start, and the left arrow gets its normal image back.
        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a month to a day such as January 31 clamps to the end of February; only
                // the month and year are read afterwards, so the day does not matter.
                calendarObj.add(Calendar.MONTH, 1);
                Date date = calendarObj.getTime();
                monthForDB = String.valueOf(mainActivity.getMonth(date.getTime()));
                yearForDB = String.valueOf(mainActivity.getYear(date.getTime()));
                if (!yearForDB.equals("2021")) {
                    tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(date.getTime())) + " - " + mainActivity.getYear(date.getTime()));
                    GregorianCalendar cal = new GregorianCalendar(Integer.valueOf(yearForDB), Integer.valueOf(monthForDB) - 1, 1);
                    Date monthstart = new Date(cal.getTime().getTime());
                    String startdate = new SimpleDateFormat("yyyy-MM-dd").format(monthstart);
                    String endmonth = getMonth(startdate);
                    String endYear = getYear(startdate);
                    Date monthend = new GregorianCalendar(Integer.valueOf(endYear), Integer.valueOf(endmonth), 0).getTime();
                    String enddate = new SimpleDateFormat("yyyy-MM-dd").format(monthend);
                    popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(date.getTime())) + "-" + yearForDB;
                    festivalModels = dbAccess.getFestival(startdate, enddate);
                    festivalAdapter = new FestivalAdapter(getActivity(), festivalModels);
                    listview_festivals.setAdapter(festivalAdapter);
                    setListViewHeightBasedOnItemsAccess(listview_festivals);
                    // A blocked left step greys the left arrow, and any successful forward step
                    // restores it.
                    left_arro_default.setBackgroundResource(R.mipmap.left_arrow);

                } else {
                    // Puts calendarObj back on the last allowed month, so later presses start from
                    // a month that is shown.
                    calendarObj.add(Calendar.MONTH, -1);
                    right_arrow_default.setBackgroundResource(R.drawable.right_arrowgrey);
                }
            }
        });

        // Mirror of the right arrow: steps back one month, refusing any month in the year 2016 by
        // stepping forward again and greying the left arrow.
        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarObj.add(Calendar.MONTH, -1);
                Date date = calendarObj.getTime();
                monthForDB = String.valueOf(mainActivity.getMonth(date.getTime()));
                yearForDB = String.valueOf(mainActivity.getYear(date.getTime()));

                if (!yearForDB.equals("2016")) {
                    tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(date.getTime())) + " - " + mainActivity.getYear(date.getTime()));
                    GregorianCalendar cal = new GregorianCalendar(Integer.valueOf(yearForDB), Integer.valueOf(monthForDB) - 1, 1);
                    Date monthstart = new Date(cal.getTime().getTime());
                    String startdate = new SimpleDateFormat("yyyy-MM-dd").format(monthstart);
                    String endmonth = getMonth(startdate);
                    String endYear = getYear(startdate);
                    Date monthend = new GregorianCalendar(Integer.valueOf(endYear), Integer.valueOf(endmonth), 0).getTime();
                    String enddate = new SimpleDateFormat("yyyy-MM-dd").format(monthend);
                    popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(date.getTime())) + "-" + yearForDB;
                    festivalModels = dbAccess.getFestival(startdate, enddate);
                    festivalAdapter = new FestivalAdapter(getActivity(), festivalModels);
                    listview_festivals.setAdapter(festivalAdapter);
                    setListViewHeightBasedOnItemsAccess(listview_festivals);
                    // Any successful backward step restores the right arrow image a blocked
                    // forward step may have greyed.
                    right_arrow_default.setBackgroundResource(R.mipmap.right_arrow);

                } else {
                    // Undoes the backward step so calendarObj matches the month still on screen.
                    calendarObj.add(Calendar.MONTH, 1);
                    left_arro_default.setBackgroundResource(R.drawable.left_arrowgrey);
                }
            }
        });
        // First load of the current month, built the same way as in onResume and the arrow
        // handlers.
        GregorianCalendar cal = new GregorianCalendar(Integer.valueOf(yearForDB), Integer.valueOf(monthForDB) - 1, 1);
        Date monthstart = new Date(cal.getTime().getTime());
        String startdate = new SimpleDateFormat("yyyy-MM-dd").format(monthstart);
        String endmonth = getMonth(startdate);
        String endYear = getYear(startdate);

        Date monthend = new GregorianCalendar(Integer.valueOf(endYear), Integer.valueOf(endmonth), 0).getTime();
        String enddate = new SimpleDateFormat("yyyy-MM-dd").format(monthend);
        festivalModels = dbAccess.getFestival(startdate, enddate);
        festivalAdapter = new FestivalAdapter(getActivity(), festivalModels);
        listview_festivals.setAdapter(festivalAdapter);
        setListViewHeightBasedOnItemsAccess(listview_festivals);
        mBannerAd = (AdView) rootView.findViewById(R.id.banner_AdView);
        // Without a connection the banner is hidden with GONE, so it takes no space in the layout.
        if (Utils.isInternetAvaliable()) {
            showBannerAd();
        } else {
            mBannerAd.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a banner ad for the AdView found in initializeUI; it relies on that lookup having
     * run.
     */
    private void showBannerAd() {

        //Setup ads
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }

    /**
     * Returns the two-digit month of a yyyy-MM-dd string, such as "03" for "2027-03-01". If
     * parsing fails, the calendar keeps the current time, so the current month is returned
     * instead.
     */
    public String getMonth(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(inputFormat.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(calendar.getTime());
    }

    /**
     * Returns the four-digit year of a yyyy-MM-dd string. As in getMonth, a parse failure leaves
     * the current time in place and gives the current year.
     */
    public String getYear(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(inputFormat.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(calendar.getTime());
    }


    /**
     * Requests an app-install native ad. When one arrives it is inflated from ad_app_install,
     * filled by populateAppInstallAdView and placed in fl_adplaceholder; a failed load leaves the
     * placeholder as it was.
     */
    public void showNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(ad, adView);
                // Removing the old children first keeps only the newest ad in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the ad view, fills headline, body, button and icon, then
     * shows either the video in the MediaView or the first image. Price, store and rating views
     * are hidden when the ad has none of them. setNativeAd comes last, after every asset view has
     * been registered and filled.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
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
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // When the ad has video, the image view is removed from layout with GONE and the MediaView
        // shows the video; otherwise the MediaView is removed and the ad's first image fills the
        // image view.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            float mediaAspectRatio = vc.getAspectRatio();
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the space of a missing price, store or rating, so
            // the other assets do not shift.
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    // -------------------------------Second Ad----------------------------------------------------
    public void showNativeAdsSec() {
        // Shows the second native express ad view, starts any video muted, and loads an ad into
        // it.
        mAdViewSec = rootView.findViewById(R.id.adViewSec);
        mAdViewSec.setVisibility(View.VISIBLE);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        mAdViewSec.setVideoOptions(videoOptions);
        mVideoControllerSec = mAdViewSec.getVideoController();
        mVideoControllerSec.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        mAdViewSec.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mVideoControllerSec.hasVideoContent();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewSec.loadAd(adRequest);
        // This listener takes the place of the one set before loadAd; it makes the view visible on
        // load and hides it with GONE when loading fails.
        mAdViewSec.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdViewSec.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                mAdViewSec.setVisibility(View.GONE);
            }
        });
    }
    // -------------------------------Second Ad End------------------------------------------------

    public class FestivalAdapter extends BaseAdapter {
        /**
         * Binds each FestivalModel to a festival_list row: the date and weekday on one line, the
         * festival name below it, and a plus sign that opens the share or remind choice.
         */
        ArrayList<FestivalModel> festivalModels;
        Activity activity;

        public FestivalAdapter(Activity activity, ArrayList<FestivalModel> festivalModels) {
            this.activity = activity;
            this.festivalModels = festivalModels;
        }

        /**
         * Holds the row's views so a recycled row does not need findViewById again.
         */
        public class ViewHolder {
            TextView date_day_tv, below_date_day_tv;
            ImageView plus_sign;
        }

        @Override
        public int getCount() {
            return festivalModels.size();
        }

        /**
         * Returns the position itself rather than the model; callers must index festivalModels to
         * get the festival.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list hands one back, reading its ViewHolder from the tag;
         * otherwise inflates a new row and tags it. Either way the text and click listener are set
         * anew, since a recycled row may still hold another festival.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder = null;

            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.festival_list, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.date_day_tv = (TextView) rowView.findViewById(R.id.date_day_tv);
                viewHolder.below_date_day_tv = (TextView) rowView.findViewById(R.id.below_date_day_tv);
                viewHolder.plus_sign = (ImageView) rowView.findViewById(R.id.plus_sign);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }
            final FestivalModel modelFestival = festivalModels.get(position);
            viewHolder.date_day_tv.setText(modelFestival.getFestivalDate() + ", " + modelFestival.getWeek());
            viewHolder.below_date_day_tv.setText(modelFestival.getFestivalName());
            // The listener is replaced on every bind so that a recycled row reports the festival
            // now at its position, captured in modelFestival.
            viewHolder.plus_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the fragment fields that showDialog, share and showRemindDialog read;
                    // these must be set before showDialog opens.
                    Remind_id = "";
                    Remind_id = modelFestival.getId();
                    Heading = modelFestival.getFestivalDate() + ", " + modelFestival.getWeek();
                    sub_Heading = modelFestival.getFestivalName();
                    Log.e("muhurt", "===>" + Heading + "\n" + sub_Heading);

                    showDialog();

                }
            });

            return rowView;
        }
    }

    /**
     * Sets the list's height to the sum of its row heights plus its dividers, so the list shows
     * all rows at once. With three rows of 120 pixels and a 2-pixel divider, the height is 360 + 2
     * × 2 = 364. Returns false, changing nothing, when no adapter is set.
     */
    public static boolean setListViewHeightBasedOnItemsAccess(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Passing null makes the adapter inflate a fresh row just for measuring, so the
                // rows on screen are left alone.
                View item = listAdapter.getView(itemPos, null, listView);

                // Measure specs of 0 mean unspecified size, so each row reports the height its
                // content wants.
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // There is one divider fewer than there are rows.
            int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens a title-less, transparent dialog with two choices: share the tapped festival, or set a
     * reminder for it. Either choice closes this dialog.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_dialouge);


        LinearLayout share_btn = (LinearLayout) dialog.findViewById(R.id.share_ly);
        LinearLayout remind_btn = (LinearLayout) dialog.findViewById(R.id.remind_ly);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
                dialog.dismiss();

            }
        });
        remind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the reminder database check for Remind_id returns true, only a toast is
                // shown and no reminder dialog opens.
                if (shopdb.CheckIsDataAlreadyInDBorNotReadyStock(Remind_id)) {
                    Toast.makeText(getActivity(), "This Reminder is already added by you", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    showRemindDialog();
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    /**
     * Sends the festival as plain text through the system chooser: the store page link, then a
     * heading with the Hindi month name and year of the shown month, then the row's date line and
     * festival name.
     */
    public void share() {
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        String monthName = "";
        String monthNumber = "";
        String year = "";
        // popupDate is built as the two-digit month from getEnglishMonthName + "-" + year, such as
        // "03-2027". If parsing it fails, monthNumber and year stay empty.
        String popupDateForShare = popupDate;
        try {
            // The MM-yyyy pattern matches the format of popupDate; monthName is formatted but not
            // used in the text below.
            Date outputdate = new SimpleDateFormat("MM-yyyy").parse(popupDateForShare);
            monthNumber = new SimpleDateFormat("MM").format(outputdate);
            year = new SimpleDateFormat("yyyy").format(outputdate);
            monthName = new SimpleDateFormat("MMMM-yyyy").format(outputdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getMonthName takes the month number, so "03" becomes 3 before the lookup.
        String monthHindi = mainActivity.getMonthName(Integer.valueOf(monthNumber));
        String url = "https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar";
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // Clears the receiving app's activity from this task when the task is reset, so returning
        // to this app does not land in the share target.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        i.putExtra(Intent.EXTRA_TEXT, url + "\n" + "त्यौहार - " + monthHindi + "-" + year + "\n" + Heading + "\n" + sub_Heading);
        Utils.getCurrentActivityContext().startActivity(Intent.createChooser(i, "Share via"));
    }

    /**
     * Builds the reminder dialog for the tapped festival. Its heading shows Heading, the Hindi
     * month and year of the shown month, and sub_Heading as the message. The user picks a date and
     * then a time, types a title, and saves. Save validates the fields, stores the reminder and
     * schedules its notification.
     */
    public void showRemindDialog() {
        final Dialog dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(R.layout.remind_dialog);
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        String monthName = "";
        String monthNumber = "";
        String year = "";
        // Same month and year parsing as in share; it gives the Hindi heading of the dialog.
        String popupDateForShare = popupDate;
        try {
            Date outputdate = new SimpleDateFormat("MM-yyyy").parse(popupDateForShare);
            monthNumber = new SimpleDateFormat("MM").format(outputdate);
            year = new SimpleDateFormat("yyyy").format(outputdate);
            monthName = new SimpleDateFormat("MMMM-yyyy").format(outputdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String monthHindi = mainActivity.getMonthName(Integer.valueOf(monthNumber));
        // The dialog's views are kept in fragment fields so the picker callbacks and the save
        // handler can reach them; each new dialog replaces them.
        time = (TextView) dialog1.findViewById(R.id.remind_time);
        date = (TextView) dialog1.findViewById(R.id.remind_date);
        day_date = (TextView) dialog1.findViewById(R.id.day_date);
        day_date.setVisibility(View.VISIBLE);
        title = (EditText) dialog1.findViewById(R.id.remind_title);
        message = (TextView) dialog1.findViewById(R.id.remind_message_heading);
        remind_heading = (TextView) dialog1.findViewById(R.id.head);
        save = (Button) dialog1.findViewById(R.id.remind_save);
        cancel = (Button) dialog1.findViewById(R.id.remind_cancel);

        time_image = (ImageButton) dialog1.findViewById(R.id.time_image);
        date_image = (ImageButton) dialog1.findViewById(R.id.date_image);
        LinearLayout time_ly = (LinearLayout) dialog1.findViewById(R.id.time_ly);
        LinearLayout date_ly = (LinearLayout) dialog1.findViewById(R.id.date_ly);
        LinearLayout edit_ly = (LinearLayout) dialog1.findViewById(R.id.edit_ly);
        remind_heading.setText(Heading);
        day_date.setText("त्यौहार - " + monthHindi + "-" + year);
        day_date.setTypeface(null, Typeface.BOLD);
        remind_heading.setTypeface(null, Typeface.BOLD);
        message.setText(sub_Heading);

        // Outline the title field once its text grows past 19 characters
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 19) {
                    edit_ly.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));
                } else {
                    edit_ly.setBackgroundResource(0);
                }
            }
        });


        // Opens a 24-hour time picker set to the current time. A picked time is accepted only if,
        // joined with the picked date, it is not in the past.
        time_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                //		time picker dialog

                TimePickerDialog tpd = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        // Hours are not padded: 9:05 gives "9:05:00", and Fdate becomes
                        // "2027/03/14 9:05:00:00". The parse reads only as far as the pattern
                        // needs, so the trailing ":00" is ignored.
                        final String time;
                        if (minute < 10)
                            time = hourOfDay + ":" + "0" + minute + ":00";
                        else

                            time = hourOfDay + ":" + minute + ":00";

                        String Fdate = (outputDateStr) + " " + time + ":" + "00";
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                        // Formatting now to whole seconds and parsing it back drops the
                        // milliseconds, so currentmillis is on the same one-second scale as
                        // calculated.
                        String currentDateandTime = sdf.format(new Date());

                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = format.parse(currentDateandTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // If no date has been picked, outputDateStr is empty, the parse of Fdate
                        // fails, and calculated keeps its last value.
                        currentmillis = date.getTime();

                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        Date date11 = null;
                        try {
                            date11 = format1.parse(Fdate);
                            calculated = date11.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // A time already past on the picked date is refused and the time text is
                        // left as it was.
                        if (currentmillis > calculated) {
                            Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // Turns 24-hour text into 12-hour text, for example "21:07:00"
                                // into "09:07 PM".
                                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                                Date dt = sdf1.parse(time);

                                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

                                String date_tyme = sdf2.format(dt);
                                String str;
                                // The time is formatted in English, so the stored time text has
                                // "AM" or "PM" whatever the device locale; "a.m." and "am" forms
                                // are turned into the same.
                                if (date_tyme.contains("a.m.") == true) {
                                    str = date_tyme.replace("a.m.", "AM");
                                } else {
                                    str = date_tyme.replace("p.m.", "PM");
                                }
                                String dateTyme;
                                if (str.contains("am") == true) {
                                    dateTyme = str.replace("am", "AM");
                                } else {
                                    dateTyme = str.replace("pm", "PM");
                                }
                                // The qualified name is needed because the local time string hides
                                // the TextView field of the same name.
                                Festivals.this.time.setText(dateTyme);


                            } catch (Exception ce) {
                                ce.printStackTrace();
                            }

                        }
                    }

                }, hour, minute, true);
                tpd.setTitle("Select Time");
                tpd.show();
            }
        });

        // Opens a date picker at today. A picked date is shown as dd-MM-yyyy and kept as
        // yyyy/MM/dd in outputDateStr for the time check.
        date_ly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                cal_year = c.get(Calendar.YEAR);
                cal_month = c.get(Calendar.MONTH);
                cal_day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String outputDateStrDate = "";
                        java.text.DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        java.text.DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                        java.text.DateFormat outputFormat1 = new SimpleDateFormat("yyyy/MM/dd");

                        // monthOfYear counts from 0, hence the +1. The parts are not padded, so 4
                        // March 2027 gives "2027-3-4"; the parse still reads it as 2027-03-04.
                        String inputdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        //************** selected date**************

                        Date date = null;
                        try {
                            date = inputFormat.parse(inputdate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        outputDateStr = outputFormat1.format(date);
                        outputDateStrDate = outputFormat.format(date);
                        /*this is your selected date*/
                        Festivals.this.date.setText(outputDateStrDate);

                    }
                }, cal_year, cal_month, cal_day);
                // The minimum is one second before now, so past days cannot be picked but today
                // stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances reminderID by one before anything is stored, so the row and the
                // notification below both use the new number.
                generateUniqueID();
                String Rm_title = title.getText().toString().trim();
                // Rm_date and Rm_time are the text shown in the dialog, dd-MM-yyyy and hh:mm
                // AM/PM, and the delay below is worked out from them.
                String Rm_date = date.getText().toString().trim();
                String Rm_time = time.getText().toString().trim();
                // The message view holds sub_Heading, so this checks that the tapped festival has
                // a name.
                String Rm_hading = message.getText().toString().trim();
                String Rm_day_date = day_date.getText().toString().trim();
                // The delay comes from the date and time the dialog shows, so a time picked for
                // another date, or rejected after it, is not used.
                calculated = Utils.getReminderMillis(Rm_date, Rm_time);
                currentmillis = System.currentTimeMillis();
                // The delay until the reminder is due: a reminder at 10:00 checked at 09:30 gives
                // 1,800,000 milliseconds.
                passedMilis = calculated - currentmillis;

                // The fields are checked in order: title, then date, then time, then message, then
                // that the time is still to come. Only the first failing one is reported.
                if (Rm_title.length() == 0) {
                    // Focusing the field along with the error shows the error next to the title
                    // box.
                    title.requestFocus();
                    title.setError("Please enter remind title");
                } else if (Rm_date.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (Rm_time.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind time", Toast.LENGTH_SHORT).show();
                } else if (Rm_hading.length() == 0) {
                    Toast.makeText(getActivity(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else if (currentmillis > calculated) {
                    Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else {
                    // The reminder row is keyed by reminderID as text and keeps the title, date,
                    // time, festival name, date line and month heading; the last four columns are
                    // left empty.
                    shopdb.Add_cart(String.valueOf(reminderID), Rm_title, Rm_date, Rm_time, sub_Heading, Heading, Rm_day_date, "", "", "", "");
                    dialog1.dismiss();
                    Toast.makeText(getActivity(), "Reminder Added Successfully", Toast.LENGTH_SHORT).show();
                    // Scheduled only after the row is stored, with the same reminderID and texts,
                    // and with passedMilis as the delay from now.
                    Utils.setNotificationScheduler(getActivity(), passedMilis, reminderID, Rm_title, Rm_date, Rm_time, sub_Heading, Heading, Rm_day_date);
                }
            }
        });
        // Closes the dialog without storing anything; reminderID was not advanced, so no number is
        // used up.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();

            }
        });
        dialog1.show();
    }

    /**
     * Returns the current number in the form "Reminder-n" and then adds one: with reminderID at 7
     * it returns "Reminder-7" and leaves 8. Being static and synchronized, the read and increment
     * happen under the class lock.
     */
    public static synchronized String generateUniqueID() {
        String id = "Reminder-" + reminderID;
        reminderID++;
        return id;
    }

}
