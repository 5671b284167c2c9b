/*
 * Runs the app's main screen: a four-page tab pager of fragments plus timed prompts. onCreate
 * reads the last saved date from DatabaseHandler, builds the pager, bumps the launch count in
 * AppPreferences, queues a rate-app check ten seconds out and copies the launching intent's extras
 * into static fields. While the activity is in the foreground a Timer requests an interstitial ad
 * every minute, and the loadAd flag set by onStart and onStop decides whether a loaded ad is
 * shown. The rate dialog's buttons write back to AppPreferences and to the database's date table.
 */
package com.velbenia.hindipanchangcalendar.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.fragments.Festivals;
import com.velbenia.hindipanchangcalendar.fragments.MahuratF;
import com.velbenia.hindipanchangcalendar.fragments.PanchangF;
import com.velbenia.hindipanchangcalendar.fragments.Rashiphal;
import com.velbenia.hindipanchangcalendar.support.utilities.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends FragmentActivity so the pager adapter can use getSupportFragmentManager.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Index of the page whose tab shows the bottom marker; starts at 0 and is rewritten by
     * onPageSelected before setTabDefault redraws the markers.
     */
    int selectedIndex=0;
    /**
     * These statics are overwritten from the launching intent on each onCreate and hold null for
     * any extra that intent lacks; being static, they outlive this instance and are shared with
     * any class that reads them.
     */
    public static String Heading;
    public static String sub_Heading;
    public static String  day__date_str;
    public static String  dateee;
    public static String  timee;
    public static String  popup;
    public static String titlee;
    public static String Remind_id;
    public CompactCalendarView compactCalendar;
    private AdView mBannerAd;
    private InterstitialAd interstitial, adView;
    /**
     * loadAd is true between onStart and onStop and gates whether a freshly loaded interstitial is
     * shown.
     */
    boolean isAdLoad = false, loadAd = true;
    /**
     * Ends up as the cat_id of the last row read in onCreate, or an empty string when the table
     * has no rows.
     */
    String datee = "";
    DatabaseHandler databaseHandler = new DatabaseHandler(this);
    /**
     * This timer never has a task scheduled on it. It is only cancelled, at the latest in
     * onDestroy.
     */
    private Timer timer = new Timer();
    final Handler handler = new Handler();
    private Handler mHandler;
    private Runnable displayAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this stays ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        setContentView(R.layout.activity_main);
        Utils.setCurrentActvityContext(this);
        /**
         * printing the signing key hash to log cat
         */
        try {
            // Logs a Base64 SHA digest of each signing certificate; if the package lookup or the
            // SHA algorithm fails, the exception is swallowed and startup goes on without the log.
            PackageInfo info = getPackageManager().getPackageInfo("com.velbenia.hindipanchangcalendar", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                String key = String.valueOf(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        // The cursor arrives already on its first row; the loop visits every row, so with rows A
        // then B datee becomes B. The Later button empties the table before adding, which normally
        // leaves at most one row.
        Cursor c = databaseHandler.get_date_detail();

        if (c.getCount() == 0) {
            datee = "";
        } else {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                datee = c.getString(0);
                c.moveToNext();
            }
        }
        c.close();

       setPager();
        // Runs on every onCreate, which includes recreation after a configuration change such as
        // rotation, so the count can rise without a fresh launch.
        AppPreferences.getInstance(getApplicationContext()).incrementLaunchCount();

        callAsynchronousTask();

         // getStringExtra returns null for a missing key, so a plain launch leaves all these
         // statics null.
         Intent intent = getIntent();
         titlee = intent.getStringExtra("title");
         Heading =  intent.getStringExtra("heading");
         sub_Heading = intent.getStringExtra("message");
         dateee = intent.getStringExtra("date");
         timee = intent.getStringExtra("time");
         day__date_str = intent.getStringExtra("day__date_str");
        Remind_id = intent.getStringExtra("notificationId");
        popup = intent.getStringExtra("popup");

         Log.e("Heading","Main==>"+Remind_id);
        Log.e("sub_Heading","sub_Heading==>"+sub_Heading);

    }

    public void setPager(){

        // Tab order fixes the positions used below, 0 to 3 in this order, which createTabView's
        // switch and setTabDefault's four-step loop both depend on.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                .add("पंचांग", PanchangF.class)
                .add("मुहूर्त", MahuratF.class)
                .add("त्यौहार", Festivals.class)
                .add("राशीफल", Rashiphal.class)
                .create());

        ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        final SmartTabLayout viewPagerTab = (SmartTabLayout)findViewById(R.id.viewpagertab);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final Resources res = getResources();
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View Tab = inflater.inflate(R.layout.custom_tab_icon, container, false);
                TextView title = (TextView) Tab.findViewById(R.id.custom_tab_text);
                title.setText(adapter.getPageTitle(position));
                ImageView icon = (ImageView) Tab.findViewById(R.id.custom_tab_icon);

                // Each tab is sized to a quarter of the screen width and a fifth of its height; on
                // a 1080 by 1920 display that is 270 by 384 pixels, so four tabs fill the width
                // exactly.
                final Display display = getWindowManager().getDefaultDisplay();
                LinearLayout lay = (LinearLayout) Tab.findViewById(R.id.lay_main);
                LinearLayout.LayoutParams params;

                int width = display.getWidth();
                int height = display.getHeight();
                params = new LinearLayout.LayoutParams(width /4,height /5);
                lay.setLayoutParams(params);

                // Icons follow the adapter's page order; any position past 3 throws, so adding a
                // page needs a new case here.
                switch (position) {
                    case 0:
                        icon.setImageDrawable(res.getDrawable(R.mipmap.swastika));
                        break;
                    case 1:
                        icon.setImageDrawable(res.getDrawable(R.mipmap.kalash));
                        break;
                    case 2:
                        icon.setImageDrawable(res.getDrawable(R.mipmap.diya));
                        break;
                    case 3:
                        icon.setImageDrawable(res.getDrawable(R.mipmap.rashiphal));
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }

                return Tab;
            }
        });

        // setViewPager builds the tab views through the provider set above, so it must come after
        // setCustomTabView and before setTabDefault, which looks the tabs up by index.
        viewPagerTab.setViewPager(viewPager);
        viewPagerTab.setDistributeEvenly(true);
        setTabDefault(viewPagerTab);

        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the index before redrawing lets setTabDefault mark the newly selected
                // tab; swipes and tab taps both arrive here.
                selectedIndex = position;
                setTabDefault(viewPagerTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Shows v_bottom_view only under the selected tab; with selectedIndex 2, tab 2 turns visible
     * and tabs 0, 1 and 3 invisible. INVISIBLE rather than GONE keeps each tab's layout size
     * unchanged.
     */
    public void setTabDefault(SmartTabLayout viewPagerTab) {
        for (int i = 0; i < 4; i++) {
            View tab = viewPagerTab.getTabAt(i);
            View Img = tab.findViewById(R.id.v_bottom_view);
            if (i == selectedIndex) {
                Img.setVisibility(View.VISIBLE);
            } else {
                Img.setVisibility(View.INVISIBLE);
            }
        }
    }

    //************interstitial ad
    public void showInterstileAds() {

        // Timer tasks run on a background thread, so the ad is built and loaded on the UI thread;
        // each call creates a new InterstitialAd and replaces the field, so displayInterstitial
        // acts on the latest one.
        MainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial = new InterstitialAd(MainActivity.this);
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitial.loadAd(adRequest);
                interstitial.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {

                        // The ad is shown as soon as it loads, unless the user has left this
                        // screen since.
                        if (loadAd) {
                            displayInterstitial();
                        }
                    }

                });
            }
        });
    }
    public void displayInterstitial() {
        // Does nothing if the most recently created interstitial has not finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    //***********************end interstitial ad

    public long getYear(long date_time) {

        // Converts epoch milliseconds to a year in the device's default time zone; 0 is returned
        // if anything throws.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date_time);

           return calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long getMonth(long date_time) {

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date_time);

            // Calendar.MONTH counts from 0, so adding 1 gives 1 for January and 12 for December,
            // the range getEnglishMonthName and getMonthName accept.
            return calendar.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Matches exact, case-sensitive English weekday names and returns an empty string for anything
     * else; a null argument makes the String switch throw NullPointerException.
     */
    public String getDay(String dayNo) {
        String str_date = "";
        switch (dayNo){

            case "Monday":
                str_date = "सोमवार";
                break;
            case "Tuesday":
                str_date = "मंगलवार";
                break;
            case "Wednesday":
                str_date = "बुधवार";
                break;
            case "Thursday":
                str_date = "गुरूवार";
                break;
            case "Friday":
                str_date = "शुक्रवार";
                break;
            case "Saturday":
                str_date = "शनिवार";
                break;
            case "Sunday":
                str_date = "रविवार";
                break;
        }

        return str_date;
    }


    /**
     * Returns a zero-padded two-digit month number rather than a name, for example 3 gives 03;
     * values outside 1 to 12 give an empty string.
     */
    public String getEnglishMonthName(int monthNumber)
    {
        String monthName="";
        switch (monthNumber)
        {
            case 1:
                monthName="01";
                break;
            case 2:
                monthName="02";
                break;
            case 3:
                monthName="03";
                break;
            case 4:
                monthName="04";
                break;
            case 5:
                monthName="05";
                break;
            case 6:
                monthName="06";
                break;
            case 7:
                monthName="07";
                break;
            case 8:
                monthName="08";
                break;
            case 9:
                monthName="09";
                break;
            case 10:
                monthName="10";
                break;
            case 11:
                monthName="11";
                break;
            case 12:
                monthName="12";
                break;
        }

        return monthName;
    }
    /**
     * Returns the Hindi month name for 1 to 12 and an empty string otherwise, so a zero-based
     * Calendar.MONTH must be shifted by 1 first.
     */
    public String getMonthName(int monthNumber)
    {
        String monthName="";
        switch (monthNumber)
        {
            case 1:
                monthName="जनवरी";
                break;
            case 2:
                monthName="फरवरी";
                break;
            case 3:
                monthName="मार्च";
                break;
            case 4:
                monthName="अप्रैल";
                break;
            case 5:
                monthName="मई";
                break;
            case 6:
                monthName="जून";
                break;
            case 7:
                monthName="जुलाई";
                break;
            case 8:
                monthName="अगस्त";
                break;
            case 9:
                monthName="सितंबर";
                break;
            case 10:
                monthName="अक्टूबर";
                break;
            case 11:
                monthName="नवंबर";
                break;
            case 12:
                monthName="दिसंबर";
                break;
        }

        return monthName;
    }

    //***************************************************************************************
   // **************************************For Rate App*************************************
   // ***************************************************************************************

    private void callAsynchronousTask() {
        // The 10000 ms delay gives 10 seconds. handler runs the task on the main thread's looper,
        // and onDestroy removes it if the activity goes first.
        handler.postDelayed(new Runnable() {
            public void run() {
                showRateAppDialogIfNeeded();
            }
        }, 10000);
    }

    /**
     * The dialog appears only while the app-rate flag is set and at least two launches are
     * counted, e.g. on the second onCreate after a fresh count. Cancel and Rate clear the flag,
     * ending the prompts; Later leaves it set, so the dialog returns ten seconds into the next
     * onCreate.
     */
    private void showRateAppDialogIfNeeded() {

        DateFormat df = DateFormat.getDateInstance();
        String currentDate = df.format(new Date());
        boolean isAppRate = AppPreferences.getInstance(getApplicationContext()).getAppRate();
        int launchCount = AppPreferences.getInstance(getApplicationContext()).getLaunchCount();

        if (isAppRate && launchCount >= 2) {
            timer.cancel();

            showDialog_rateUs();
        }
    }


    public void showDialog_rateUs() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dialouge);
        // Touches outside do not close the dialog, so the user picks a button, though the Back key
        // can still dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        final TextView cancel = (TextView) dialog.findViewById(R.id.cancel_btn);
        final TextView button_later = (TextView) dialog.findViewById(R.id.later);
        final TextView button_rate = (TextView) dialog.findViewById(R.id.rate);

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                // Resetting the count and clearing the flag together keep the prompt from showing
                // again.
                AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
                AppPreferences.getInstance(getApplicationContext()).setAppRate(false);
            }
        });

        button_later.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                String currentDate = DateFormat.getDateInstance().format(new Date());
                // Emptying the table before inserting keeps a single row holding today's date,
                // which onCreate later reads into datee.
                databaseHandler.resetTables("date");
                databaseHandler.add_date(currentDate);
            }
        });


        button_rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag is cleared before the store page opens, so the prompt stays off even if
                // the user backs out without rating.
                AppPreferences.getInstance(getApplicationContext()).setAppRate(false);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar")));
                dialog.dismiss();
            }
        });

        // Skips showing when the activity is already finishing, as the delayed check can run after
        // the user has left.
        if (!isFinishing()) {
            // show dialog
            dialog.show();
        }


    }


    @Override
    protected void onStart() {
        super.onStart();
        loadAd = true;
    }

    @Override
    protected void onStop() {
        // An interstitial that finishes loading after this is not shown.
        loadAd = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the queued rate-app check, so it
        // cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cancelled Timer cannot take new tasks, so each resume builds a new one; the first ad
        // request comes 60 seconds after resume and then every 60 seconds until onPause.
        myTimer1 = new Timer();
        myTimer1.schedule(new TimerTask() {
            @Override
            public void run() {
                showInterstileAds();
            }

        }, 60 * 1000, 60 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ad requests while the activity is not in the foreground; the next onResume starts
        // a fresh timer.
        myTimer1.cancel();
    }

    /**
     * Assigned in onResume, which always runs before onPause or a Back press, so those cancel
     * calls see a timer.
     */
    Timer myTimer1;

    @Override
    public void onBackPressed() {
        // Both timers are cancelled before super finishes the activity; cancelling an already
        // cancelled Timer has no effect.
        timer.cancel();
        myTimer1.cancel();
        super.onBackPressed();
    }

}
