/*
 * Shows one month of auspicious-time entries of one chosen kind, read through
 * DatabaseAccess.getMuhurth with the kind, a month name and a year string, and lets the user share
 * an entry or turn it into a stored, scheduled reminder. The month arrows and the four kind tabs
 * update the fields dbMonth, dbYear, popupDate and muhurthType, then rebuild the adapter and
 * resize the list, so each query reads whatever those fields hold at that moment. Tapping a row's
 * plus icon copies that row into Heading and sub_Heading, which the share and remind dialogs
 * opened next read back. In the remind dialog the time picker checks the chosen time against the
 * date the date picker left in outputDateStr. Saving writes the row under the static reminderID
 * counter to ShoppingCartDatabase and passes the same id and a delay to
 * Utils.setNotificationScheduler.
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
import android.text.Html;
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
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.velbenia.hindipanchangcalendar.Model.MuhuratModel;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.activities.MainActivity;
import com.velbenia.hindipanchangcalendar.activities.Reminder_notification;
import com.velbenia.hindipanchangcalendar.support.DatabaseAccess;
import com.velbenia.hindipanchangcalendar.support.ShoppingCartDatabase;
import com.velbenia.hindipanchangcalendar.support.utilities.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fields carry state between the list, its row listeners and the dialogs. Every cast of
 * Utils.getCurrentActivityContext to MainActivity requires that activity to be the current one, or
 * it throws ClassCastException.
 */
public class MahuratF extends Fragment {
    /**
     * The app id goes to MobileAds.initialize on each onCreateView; the ad unit id below is used
     * only by showNativeAds.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    View rootView;
    ImageButton arrowLeft, arrowRight;
    ImageButton date_image, time_image;
    NativeExpressAdView mAdView;
    private AdView mBannerAd;
    TextView message, time, date, day_date, remind_heading;
    EditText title;
    Button save, cancel;
    int grayColor, whiteColor;
    ListView list_muhurat;
    ArrayList<MuhuratModel> muhuratModels;
    MuhuratAdapter muhuratAdapter;
    VideoController mVideoController;
    private InterstitialAd interstitial;

    TextView tvTitle;
    String dbMonth, dbYear;
    DatabaseAccess dbAccess;

    private int cal_year, cal_month, cal_day;
    ShoppingCartDatabase shopdb;
    /**
     * Days added to today before month navigation starts; at 0 the arrows step from the current
     * month.
     */
    int selectedMonth = 0;
    /**
     * Default kind, matching the first tab painted white in initializeUI; each tab click replaces
     * it, and every later query and the share and reminder texts use the current value.
     */
    String muhurthType = "विवाह मुहूर्त";
    /**
     * Static, so it is shared by all instances: onCreateView reloads it from the stored rows, and
     * generateUniqueID advances it before each save attempt.
     */
    private static int reminderID;
    String Remind_id = "";
    /**
     * Set by a row's plus-icon click and read by share and showRemindDialog; sub_Heading may hold
     * two detail lines joined by an HTML break, which those readers render through Html.fromHtml.
     */
    String Heading = "";
    String sub_Heading = "";
    TextView tv_vivah_mahurat, tv_namkaran_mahurat, tv_grahpravesh, tv_vahan_mahurat;
    /**
     * The remind dialog's chosen date as yyyy/MM/dd, written by the date picker and read by the
     * time picker's upcoming-time check; empty until a date is picked.
     */
    String outputDateStr = "";
    String popupDate;
    /**
     * Epoch milliseconds: calculated is the reminder moment, currentmillis the moment of the check
     * and passedMilis their difference, which save hands to the scheduler as the delay.
     */
    long currentmillis, calculated, passedMilis;

    /**
     * Inflates the layout, opens the muhurat database for the lifetime of this view and seeds
     * reminderID from the reminder store, so the counter is set before any dialog can save.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_mahurat, container, false);
        MobileAds.initialize(getActivity(), ADMOB_APP_ID);
        final Calendar c = Calendar.getInstance();
        dbAccess = new DatabaseAccess(getActivity());
        dbAccess.open();
        shopdb = new ShoppingCartDatabase(getActivity());
        Cursor cursor;
        // The loop walks every row and keeps column 0 of the last one in cursor order, not the
        // largest: rows holding 3, 5 and 7 leave reminderID at 7, and rows in the order 7, 5, 3
        // leave it at 3. An empty result resets it to 0, and a non-numeric column 0 makes
        // Integer.parseInt throw NumberFormatException.
        cursor = shopdb.getDetail();
        if (cursor.getCount() == 0) {
            reminderID = 0;
        } else {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reminderID = Integer.parseInt(cursor.getString(0));
                cursor.moveToNext();
            }
        }
        cursor.close();
        Log.e("reminderID", "===>" + reminderID);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tvTitle must be found before initializeUI runs, because initializeUI writes the title
        // first thing.
        tvTitle = (TextView) rootView.findViewById(R.id.tv_month);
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
     * Wires all views and listeners, then shows the current month's entries of the default kind.
     * aCalendar is captured by both arrow listeners and is the only record of the displayed month:
     * each arrow moves it by one month and derives dbMonth, dbYear, popupDate and the title from
     * it.
     */
    public void initializeUI() {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.add(Calendar.DATE, selectedMonth);
        // Month names and numbers all come from the activity's getMonth, getMonthName and
        // getEnglishMonthName helpers, so the query key dbMonth is exactly the text getMonthName
        // returns.
        final MainActivity activity = (MainActivity) Utils.getCurrentActivityContext();
        long time = System.currentTimeMillis();
        // The title is built from the current time, not from aCalendar; the two name the same
        // month while selectedMonth adds no days.
        tvTitle.setText(activity.getMonthName((int) activity.getMonth(time)) + " - " + activity.getYear(time));
        dbYear = String.valueOf(activity.getYear(time));
        dbMonth = activity.getMonthName((int) activity.getMonth(time));
        // popupDate pairs the two-digit month from getEnglishMonthName with the year, such as
        // "03-2027". The share and remind dialogs later parse it back into a month number.
        popupDate = activity.getEnglishMonthName((int) activity.getMonth(time)) + "-" + dbYear;

        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.ib_reminder);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Reminder_notification.class);
                startActivity(intent);
            }
        });

        // The custom buttons take the clicks; the arrow ImageButtons only change their background
        // to show whether a bound has been reached.
        final Button rightArrowCustom = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        final Button leftArrowCustom = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);

        arrowLeft = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        arrowRight = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);

        tv_vivah_mahurat = (TextView) rootView.findViewById(R.id.tv_vivah_mahurat);
        tv_namkaran_mahurat = (TextView) rootView.findViewById(R.id.tv_namkaran_mahurat);
        tv_grahpravesh = (TextView) rootView.findViewById(R.id.tv_grahpravesh);
        tv_vahan_mahurat = (TextView) rootView.findViewById(R.id.tv_vahan_mahurat);
        list_muhurat = (ListView) rootView.findViewById(R.id.list_muhurat);
        // White marks the selected kind tab and gray the others; the first tab starts white to
        // match the default muhurthType.
        whiteColor = Color.parseColor("#FFFFFF");
        grayColor = Color.parseColor("#A2A2A2");
        tv_vivah_mahurat.setTextColor(whiteColor);

        rightArrowCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upper bound: at year string 2020 with month name दिसंबर the click only greys the
                // right arrow and leaves aCalendar, the fields and the list unchanged. The
                // comparison depends on getMonthName returning exactly this text.
                if (dbYear.equals("2020") && dbMonth.equals("दिसंबर")) {
                    arrowRight.setBackgroundResource(R.drawable.right_arrowgrey);
                } else {
                    // Calendar.add carries into the year, so one step past the twelfth month lands
                    // on the first month of the next year, and dbYear follows it.
                    aCalendar.add(Calendar.MONTH, 1);
                    Date date = aCalendar.getTime();
                    dbMonth = activity.getMonthName((int) activity.getMonth(date.getTime()));
                    dbYear = String.valueOf(activity.getYear(date.getTime()));
                    popupDate = activity.getEnglishMonthName((int) activity.getMonth(date.getTime())) + "-" + dbYear;
                    tvTitle.setText(activity.getMonthName((int) activity.getMonth(date.getTime())) + " - " + activity.getYear(date.getTime()));
                    // Each step builds a new adapter and resizes the list, because the list height
                    // was fixed to the rows it held before.
                    muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
                    muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
                    list_muhurat.setAdapter(muhuratAdapter);
                    MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);
                    // A forward step leaves the lower bound, so the left arrow gets its normal
                    // image back.
                    arrowLeft.setBackgroundResource(R.mipmap.left_arrow);
                }
            }
        });
        leftArrowCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lower bound: year string 2017 with month name जनवरी stops the backward step the
                // same way and greys the left arrow.
                if (dbYear.equals("2017") && dbMonth.equals("जनवरी")) {
                    arrowLeft.setBackgroundResource(R.drawable.left_arrowgrey);
                } else {
                    aCalendar.add(Calendar.MONTH, -1);
                    Date date = aCalendar.getTime();
                    dbMonth = activity.getMonthName((int) activity.getMonth(date.getTime()));
                    dbYear = String.valueOf(activity.getYear(date.getTime()));
                    popupDate = activity.getEnglishMonthName((int) activity.getMonth(date.getTime())) + "-" + dbYear;
                    tvTitle.setText(activity.getMonthName((int) activity.getMonth(date.getTime())) + " - " + activity.getYear(date.getTime()));
                    muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
                    muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
                    list_muhurat.setAdapter(muhuratAdapter);
                    MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);
                    // A backward step leaves the upper bound, so the right arrow gets its normal
                    // image back.
                    arrowRight.setBackgroundResource(R.mipmap.right_arrow);
                }
            }
        });

        // Each tab repaints all four labels so exactly one is white, sets muhurthType and reloads
        // the list for the month already shown; the month fields stay as they are.
        tv_vivah_mahurat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_namkaran_mahurat.setTextColor(grayColor);
                tv_grahpravesh.setTextColor(grayColor);
                tv_vahan_mahurat.setTextColor(grayColor);
                tv_vivah_mahurat.setTextColor(whiteColor);
                muhuratModels = new ArrayList<>();
                muhurthType = "विवाह मुहूर्त";
                muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
                muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
                list_muhurat.setAdapter(muhuratAdapter);
                MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);
            }
        });

        tv_namkaran_mahurat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_vivah_mahurat.setTextColor(grayColor);
                tv_grahpravesh.setTextColor(grayColor);
                tv_vahan_mahurat.setTextColor(grayColor);
                tv_namkaran_mahurat.setTextColor(whiteColor);
                muhuratModels = new ArrayList<>();
                muhurthType = "नामकरण मुहूर्त";
                muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
                muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
                list_muhurat.setAdapter(muhuratAdapter);
                MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);
            }
        });

        tv_grahpravesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_grahpravesh.setTextColor(whiteColor);
                tv_vivah_mahurat.setTextColor(grayColor);
                tv_namkaran_mahurat.setTextColor(grayColor);
                tv_vahan_mahurat.setTextColor(grayColor);
                muhuratModels = new ArrayList<>();
                muhurthType = "गृहप्रवेश मुहूर्त";
                muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
                muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
                list_muhurat.setAdapter(muhuratAdapter);
                MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);
            }
        });

        tv_vahan_mahurat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_vahan_mahurat.setTextColor(whiteColor);
                tv_grahpravesh.setTextColor(grayColor);
                tv_vivah_mahurat.setTextColor(grayColor);
                tv_namkaran_mahurat.setTextColor(grayColor);
                muhuratModels = new ArrayList<>();
                muhurthType = "वाहन मुहूर्त";
                muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
                muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
                list_muhurat.setAdapter(muhuratAdapter);
                MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);
            }
        });


        // Initial load for the default kind and the current month, run after every listener is in
        // place.
        muhuratModels = dbAccess.getMuhurth(muhurthType, dbMonth, dbYear);
        muhuratAdapter = new MuhuratAdapter(muhuratModels, getActivity());
        list_muhurat.setAdapter(muhuratAdapter);
        MahuratF.setListViewHeightBasedOnItemsAccess(list_muhurat);

        mBannerAd = (AdView) rootView.findViewById(R.id.banner_AdView);
        // The banner is requested only when Utils reports a connection; otherwise it is hidden
        // with GONE, so it takes no space.
        if (Utils.isInternetAvaliable()) {
            showBannerAd();
        } else {
            mBannerAd.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an ad for the banner found in initializeUI, so it has to run after mBannerAd is
     * assigned.
     */
    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }

    /**
     * Requests one native app-install ad. When it arrives, the ad layout is inflated and filled,
     * and it replaces any earlier view in the placeholder. A failed load does nothing, so the
     * placeholder keeps what it had.
     */
    public void showNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ADMOB_AD_UNIT_ID);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Maps the ad's assets onto the inflated views. Each view is registered with the ad view
     * before its content is set, and setNativeAd runs last, after all assets are registered.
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
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);
        // A video ad uses the MediaView and hides the still image; otherwise the first image of
        // the ad is shown and the MediaView is hidden, so exactly one of the two stays visible.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            vc.getAspectRatio();
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((NativeAd.Image) nativeAppInstallAd.getImages().get(0)).getDrawable());
        }
        // A null optional asset is made INVISIBLE rather than GONE, so the layout keeps its space;
        // a present one is shown and filled.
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAppInstallAd);

    }

    // Sizes the list to the total height of all its rows so it can sit inside a scrolling parent.
    public static boolean setListViewHeightBasedOnItemsAccess(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int count = listAdapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                // Each row is built fresh through getView and measured with 0 specs, which are
                // UNSPECIFIED, so it reports its natural height.
                View view = listAdapter.getView(i, null, listView);
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            }
            // Dividers lie only between rows. Example: three rows of 60 px with a 2 px divider
            // give 3*60 + 2*2 = 184 px.
            totalHeight += listView.getDividerHeight() * (count - 1);
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
            return true;
        } else {
            // Without an adapter the list is left as it is and false is returned.
            return false;
        }

    }


    /**
     * Binds MuhuratModel rows to the muhurat_list layout. It is an inner class because each row's
     * plus icon writes the fragment's Heading and sub_Heading fields and opens the fragment's
     * dialog.
     */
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
            // The list passed to the constructor is kept by reference, so the count follows that
            // list; a null list throws NullPointerException here.
            return muhuratModels.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the model; a caller that needs the model has to read
            // muhuratModels itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            this.pos = position;
            final ViewHolder holder;
            // Rows are inflated once and then reused, and the holder kept as the view tag saves
            // the view lookups on each recycled row.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.muhurat_list, parent, false);
                holder = new ViewHolder();
                holder.date_day_tv_muhurat = (TextView) convertView.findViewById(R.id.date_day_tv_muhurat);
                holder.below_date_day_tv_muhurat = (TextView) convertView.findViewById(R.id.below_date_day_tv_muhurat);
                holder.below_date_day_tv_muhurat_another = (TextView) convertView.findViewById(R.id.below_date_day_tv_muhurat_another);
                holder.plus_sign_muhurat = (ImageView) convertView.findViewById(R.id.plus_sign_muhurat);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MuhuratModel modelMuhurat = muhuratModels.get(position);
            // When both detail texts are equal, only one detail line is set and the extra line is
            // cleared. Otherwise the second detail goes in the extra line.
            if (modelMuhurat.getMuhurthDetailFirst().equals(modelMuhurat.getMuhurthDetailSecond())) {
                holder.date_day_tv_muhurat.setText(modelMuhurat.getMuhurthStar());
                holder.below_date_day_tv_muhurat.setText(modelMuhurat.getMuhurthDetailFirst());
                holder.below_date_day_tv_muhurat_another.setText("");
            } else {
                holder.date_day_tv_muhurat.setText(modelMuhurat.getMuhurthStar());
                holder.below_date_day_tv_muhurat.setText(modelMuhurat.getMuhurthDetailFirst());
                holder.below_date_day_tv_muhurat_another.setText(modelMuhurat.getMuhurthDetailSecond());
            }

            // The listener is set again on every bind, so a recycled row always acts on the model
            // bound last, captured here as modelMuhurat.
            holder.plus_sign_muhurat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Remind_id = "";
                    Remind_id = modelMuhurat.getId();
                    // Copies the row into the shared fields before showDialog. Two different
                    // details are joined with an HTML line break, which Html.fromHtml turns back
                    // into a new line in the dialog and in the shared text.
                    if (modelMuhurat.getMuhurthDetailFirst().equals(modelMuhurat.getMuhurthDetailSecond())) {
                        Heading = modelMuhurat.getMuhurthStar();
                        sub_Heading = modelMuhurat.getMuhurthDetailFirst();
                        Log.e("muhurt", "===>" + Heading + "\n" + sub_Heading);
                    } else {
                        Heading = modelMuhurat.getMuhurthStar();
                        sub_Heading = modelMuhurat.getMuhurthDetailFirst() + "<br />" + modelMuhurat.getMuhurthDetailSecond();
                        Log.e("muhurt", "===>" + Heading + "\n" + sub_Heading);
                    }
                    showDialog();
                }
            });
            return convertView;
        }

        /**
         * Keeps the row's four views so a recycled row can be bound without new lookups.
         */
        public class ViewHolder {
            TextView date_day_tv_muhurat, below_date_day_tv_muhurat, below_date_day_tv_muhurat_another;
            ImageView plus_sign_muhurat;
        }
    }


    /**
     * Shows a chooser with two rows in an untitled window with a transparent background; each row
     * runs its action and then dismisses the chooser. It passes no data itself: share and
     * showRemindDialog read the fields the row click has just set.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
     * Builds a plain-text share of the selected entry with the store link, the kind with month
     * name and year, the heading and the details, and hands it to the system chooser.
     */
    public void share() {
        // Html.fromHtml turns the break in a two-detail sub_Heading into a new line, so each
        // detail is shared on its own line.
        String desc1 = String.valueOf(Html.fromHtml(sub_Heading));
        MainActivity a = (MainActivity) Utils.getCurrentActivityContext();
        String date2 = popupDate;
        String mon2 = "";
        String year = "";
        String day = "";
        try {
            // popupDate is parsed back into a month number so that getMonthName can supply the
            // month's name; for example "03-" followed by the year gives mon2 "03" and the number
            // 3. If the parse fails, mon2 stays empty and Integer.valueOf below throws
            // NumberFormatException.
            Date date1 = new SimpleDateFormat("MM-yyyy").parse(date2);
            mon2 = new SimpleDateFormat("MM").format(date1);
            year = new SimpleDateFormat("yyyy").format(date1);
            day = new SimpleDateFormat("MMMM-yyyy").format(date1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String monthName = a.getMonthName(Integer.valueOf(mon2));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar"
                + "\n" + muhurthType + " - " + monthName + "-" + year + "\n" + Heading + "\n" + desc1);
        Utils.getCurrentActivityContext().startActivity(Intent.createChooser(i, "Share via"));


    }


    /**
     * Builds the reminder form prefilled with the chosen entry. Date and time are picked
     * separately, and save checks the fields in order: title, date, time, message, then that the
     * time is still to come.
     */
    public void showRemindDialog() {
        // The form's views go into fields so that the picker and save listeners below can read and
        // write them.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.remind_dialog);

        MainActivity a = (MainActivity) Utils.getCurrentActivityContext();
        String date2 = popupDate;
        String mon2 = "";
        String year = "";
        String day = "";
        try {
            // Same month parsing as in share; here it supplies the month name for the kind line.
            Date date1 = new SimpleDateFormat("MM-yyyy").parse(date2);
            mon2 = new SimpleDateFormat("MM").format(date1);
            year = new SimpleDateFormat("yyyy").format(date1);
            day = new SimpleDateFormat("MMMM-yyyy").format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String monthName = a.getMonthName(Integer.valueOf(mon2));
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
        LinearLayout edit_ly = (LinearLayout) dialog.findViewById(R.id.edit_ly);

        // The header shows the heading, the kind with month and year, and the rendered details;
        // the details view is what save tests for emptiness.
        remind_heading.setText(Heading);
        remind_heading.setTypeface(null, Typeface.BOLD);
        day_date.setText(muhurthType + " - " + monthName + "-" + year);
        day_date.setTypeface(null, Typeface.BOLD);
        message.setText(Html.fromHtml(sub_Heading));

        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // From the 20th character on, the title box gets a border; at 19 characters or
                // fewer the background is cleared again.
                if (editable.length() > 19) {
                    edit_ly.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));
                } else {
                    edit_ly.setBackgroundResource(0);
                }
            }
        });


        time_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock opens at the current hour and minute, and the last argument true puts
                // it in 24-hour mode.
                final Calendar c = Calendar.getInstance();
                int hours, mins;
                hours = c.get(Calendar.HOUR_OF_DAY);
                mins = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                String AM_PM;
                                String min = (minute < 10) ? "0" + minute : String.valueOf(minute);
                                String s = hourOfDay + ":" + min + ":00";
                                // Example: hour 21 and minute 5 give s "21:05:00", and outputDate
                                // is the picked yyyy/MM/dd date followed by " 21:05:00:00".
                                // DateFormat.parse stops once the pattern is matched, so the extra
                                // ":00" is ignored.
                                String outputDate = outputDateStr + " " + s + ":00";
                                // Formatting now and parsing it back drops the milliseconds, so
                                // currentmillis holds the current whole second.
                                String TimeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = null;
                                try {
                                    date = outputFormat.parse(TimeStamp);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                currentmillis = date.getTime();
                                SimpleDateFormat outputFormat_2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                // If no date has been picked, outputDateStr is empty, the parse
                                // fails, and calculated keeps whatever value it held before.
                                try {
                                    Date date_2 = outputFormat_2.parse(outputDate);
                                    calculated = date_2.getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // A time before now is refused and the time field keeps its
                                // earlier text; otherwise the 24-hour string is turned into
                                // 12-hour text.
                                if (currentmillis > calculated) {
                                    Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Parsing s and formatting it with hh:mm a turns 21:05:00
                                        // into 09:05 PM.
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                        Date dt2 = sdf.parse(s);
                                        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                        String am_pm = sdf1.format(dt2);
                                        // The 12-hour marker is formatted in English, whatever
                                        // the device locale. The "a.m."/"p.m." and lowercase forms
                                        // are all turned into "AM" or "PM", so the field always
                                        // shows for example "09:05 PM".
                                        if (am_pm.contains("a.m.")) {
                                            AM_PM = am_pm.replace("a.m.",
                                                    "AM");
                                        } else {
                                            AM_PM = am_pm.replace("p.m.",
                                                    "PM");
                                        }

                                        if (AM_PM.contains("am")) {
                                            AM_PM = AM_PM.replace("am",
                                                    "AM");
                                        } else {
                                            AM_PM = AM_PM.replace("pm",
                                                    "PM");
                                        }

                                        time.setText(AM_PM);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, hours, mins, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });

        date_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // The calendar opens on today.
                cal_year = c.get(Calendar.YEAR);
                cal_month = c.get(Calendar.MONTH);
                cal_day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear counts from 0, hence the +1 below. The unpadded
                                // string, such as the year followed by "-3-5", is still accepted
                                // by the yyyy-MM-dd parser, because numeric fields take fewer
                                // digits when parsing.
                                DateFormat input_Format = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                DateFormat output_Format = new SimpleDateFormat(
                                        "dd-MM-yyyy");
                                DateFormat output_Format_2 = new SimpleDateFormat(
                                        "yyyy/MM/dd");
                                String strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                Date dateObj = null;
                                try {
                                    dateObj = input_Format.parse(strDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Two forms are kept: outputDateStr as yyyy/MM/dd for the time
                                // check, and dd-MM-yyyy in the date field, which save reads.
                                // Example: monthOfYear 2 and day 5 give "/03/05" after the year
                                // and "05-03-" before it.
                                outputDateStr = output_Format_2.format(dateObj);
                                String outputDate = output_Format.format(dateObj);
                                date.setText(outputDate);
                            }
                        }, cal_year, cal_month, cal_day);
                // A minimum of one second before now keeps today selectable while blocking earlier
                // days.
                datePickerDialog.getDatePicker().setMinDate((System.currentTimeMillis()) - 1000);
                datePickerDialog.show();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // generateUniqueID runs before the checks, so every press advances reminderID,
                // even one that is refused; the stored id is the value after the increment, for
                // example 8 when onCreateView loaded 7.
                generateUniqueID();
                String title_str = title.getText().toString().trim();
                String date_str = date.getText().toString().trim();
                String time_str = time.getText().toString().trim();
                String message_str = message.getText().toString().trim();
                String day_str = day_date.getText().toString().trim();
                // The delay comes from the date and time the dialog shows, so a time picked for
                // another date, or rejected after it, is not used.
                calculated = Utils.getReminderMillis(date_str, time_str);
                currentmillis = System.currentTimeMillis();
                passedMilis = calculated - currentmillis;

                if (title_str.length() == 0) {
                    title.requestFocus();
                    title.setError("Please enter remind title");
                } else if (date_str.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind date", Toast.LENGTH_SHORT).show();
                } else if (time_str.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind time", Toast.LENGTH_SHORT).show();
                } else if (message_str.length() == 0) {
                    Toast.makeText(getActivity(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
                } else if (currentmillis > calculated) {
                    Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                } else {

                    // The row stores the counter as its id, the typed title, the shown date and
                    // time, the raw details with any HTML break, the heading and the kind line,
                    // with the last four columns empty. The same reminderID and the passedMilis
                    // delay then go to Utils.setNotificationScheduler.
                    shopdb.Add_cart(String.valueOf(reminderID), title_str, date_str, time_str, sub_Heading, Heading, day_str, "", "", "", "");
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Reminder Added Successfully", Toast.LENGTH_SHORT).show();
                    Utils.setNotificationScheduler(getActivity(), passedMilis, reminderID, title_str, date_str, time_str, sub_Heading, Heading, day_str);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Synchronized on the class, so concurrent calls each get a distinct value. Returns the value
     * before the step with a Reminder- prefix: with reminderID at 4 it returns Reminder-4 and
     * leaves the counter at 5.
     */
    public static synchronized String generateUniqueID() {
        String id = "Reminder-" + reminderID;
        reminderID++;
        return id;
    }

}
