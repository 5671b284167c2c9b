/*
 * Shows one database row for one of twelve selectable signs and one month: a sign name, four
 * labelled lines, a description and an image. The user can step month by month, share the text or
 * save it as a timed reminder. The fields dbRashi, dbMonth and dbYear form the shared query key:
 * the arrow handlers change the month, onClick changes the sign, and each then calls
 * dbAccess.getRashi and fills the text views from the first row. onCreateView opens dbAccess and
 * reads the static reminderID from shopdb, and initializeUI, which onViewCreated calls after it,
 * uses both. The plus button copies the shown text into the R_ fields and sub_Heading, then
 * showDialog leads to share() or to showRemindDialog(), whose save button writes a row through
 * shopdb and schedules a notification with Utils.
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
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.velbenia.hindipanchangcalendar.Model.RashiModel;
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
import java.util.List;
import java.util.Locale;

/**
 * Registered in initializeUI as the click listener of the twelve sign views, so onClick here only
 * handles those views. Every other button gets its own anonymous listener.
 */
public class Rashiphal extends Fragment implements OnClickListener {

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    View rootView;
    DatabaseAccess dbAccess;
    /**
     * Holds the rows of the last getRashi call. Only element 0 is ever read, so extra rows for the
     * same sign, month and year key are ignored.
     */
    ArrayList<RashiModel> rashiModels;
    /**
     * The sign name, the four labelled lines and the description. The plus_sign handler reads
     * their shown text back, so whatever these views display is exactly what gets shared or saved
     * in a reminder.
     */
    TextView rashiTV, aamdaniTV, vyayTV, aadarTV, anadarTV, detailTV;
    private AdView mBannerAd;
    ShoppingCartDatabase shopdb;
    /**
     * Static, so it is shared by every instance of this fragment. onCreateView sets it from
     * shopdb, generateUniqueID raises it by one, and the save button passes it to shopdb and the
     * notification scheduler.
     */
    private static int reminderID = 0;
    private InterstitialAd interstitial;
    TextView
            meshRashiTV,
            vrishaRashiTV,
            mithunRashiTV,
            karkRashiTV,
            singhRashiTV,
            virshichkRashiTV,
            kanyaRashiTV,
            tulaRashiTV,
            dhanuRashiTV,
            makarRashiTV,
            kumbhaRashiTV,
            meenRashiTV;
    /**
     * The sign part of the database key. It starts as the first sign, which matches the white
     * highlight on meshRashiTV and the image that initializeUI sets. Each case in onClick replaces
     * it.
     */
    String dbRashi = "मेष राशि";
    /**
     * dbMonth holds the month name exactly as MainActivity.getMonthName returns it, and dbYear the
     * year as a string. Both go straight into getRashi, and the arrow handlers compare them with
     * fixed strings to find the ends of the range.
     */
    String dbMonth;
    String dbYear;
    /**
     * Month and year in "MM-yyyy" form. It is rebuilt whenever the month changes, and share() and
     * showRemindDialog() parse it back to get the month number and the year.
     */
    String popupDate;
    TextView tvTitle;
    RelativeLayout commingSoonLay;
    View dividerView;
    ImageView raashiImg;
    /**
     * The time picker and the save button share currentmillis and calculated, and each handler
     * overwrites them. calculated keeps its previous value, 0 before any assignment, when a parse
     * fails. passedMilis is the delay handed to the notification scheduler.
     */
    long currentmillis, calculated, passedMilis;

    /**
     * Today's date, refreshed on each tap of the date row. It becomes the date the picker opens
     * on.
     */
    private int cal_day, cal_month, cal_year;
    TextView time, date, message, remind_heading, day_date;
    Button save, cancel;
    EditText title;
    ImageButton time_image, date_image;
    NativeExpressAdView mAdView;
    ImageButton plus_sign;

    /**
     * Per-sign key given to shopdb's duplicate check before the reminder dialog opens. Each case
     * in onClick sets its own value, and the default belongs to the first sign, which is the one
     * selected at start.
     */
    String Remind_id = "0001";
    /**
     * Starts as a short label and is used as the reminder heading and share heading until a sign
     * is tapped. After that, onClick sets it to the full dbRashi string.
     */
    String Heading = "मेष";
    /**
     * Trimmed copies of the shown lines, taken when plus_sign is tapped. showRemindDialog builds
     * its message and sub_Heading from them, so they must be set before that dialog opens, which
     * the plus_sign path guarantees.
     */
    String R_aamdani, R_vyy, R_aadar, R_aanadar, R_detail;
    /**
     * HTML with the four lines in bold, joined by line breaks, followed by the description.
     * share() turns it into plain text, and the save button stores it as the reminder body.
     */
    String sub_Heading = "";
    /**
     * Set by the date picker in "yyyy/MM/dd" form and read by the time picker. It stays empty
     * until a date is chosen, and in that case the time picker's parse of the combined date and
     * time fails.
     */
    String outputDateStr = "";
    String discription = "";
    VideoController mVideoController;
    /**
     * Inflates the layout, initialises the ads SDK, opens the sign database and sets reminderID
     * from shopdb before any view wiring happens. rashiModels starts empty here and is filled by
     * initializeUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.f_rashiphal, container, false);

        MobileAds.initialize(getActivity(), ADMOB_APP_ID);

        Calendar cal = Calendar.getInstance();
        dbAccess = new DatabaseAccess(getActivity());                   // Database Initialization.
        dbAccess.open();
        shopdb = new ShoppingCartDatabase(getActivity());
        Cursor cr = shopdb.getDetail();

        if (cr.getCount() == 0) {
            reminderID = 0;
        } else {
            cr.moveToFirst();
            // Visits every row and overwrites reminderID each time, so it ends as column 0 of the
            // last row, parsed as an int. If the rows in cursor order hold 3, 7 and 5, reminderID
            // becomes 5. With no rows the branch above resets it to 0.
            for (int i = 0; i < cr.getCount(); i++) {
                reminderID = Integer.parseInt(cr.getString(0));
                cr.moveToNext();
            }
        }
        cr.close();
        Log.e("reminderID", "===>" + reminderID);
        rashiModels = new ArrayList<>();
        return rootView;
    }

    /**
     * tvTitle is looked up before initializeUI runs because initializeUI writes the current month
     * into it at once. Calling them in the other order would dereference a null field.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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
     * Wires every control and shows the current month for the default sign. cal is local and
     * final, but both arrow listeners capture it, so it is the one month cursor they share. The
     * cast requires Utils.getCurrentActivityContext() to return a MainActivity.
     */
    public void initializeUI() {
        final Calendar cal = Calendar.getInstance();
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();

        long currentDateTime = System.currentTimeMillis();
        // The title, dbMonth, dbYear and popupDate all come from the same currentDateTime, so the
        // heading shown and the key queried name the same month.
        tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(currentDateTime)) + " - " + mainActivity.getYear(currentDateTime));
        dbMonth = mainActivity.getMonthName((int) mainActivity.getMonth(currentDateTime));
        dbYear = String.valueOf(mainActivity.getYear(currentDateTime));
        // popupDate joins the two-digit month from getEnglishMonthName to the year with "-", such
        // as "03-2027". share() and showRemindDialog() parse it as "MM-yyyy", and Integer.valueOf
        // later needs the month part to come out as a number.
        popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(currentDateTime)) + "-" + dbYear;

        Button nextArrow = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
        Button preArrow = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);

        final ImageButton leftArrow = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
        final ImageButton rightArrow = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);

        commingSoonLay = (RelativeLayout) rootView.findViewById(R.id.comming_soon_lay);

        ImageButton remind_CustomCalendar = (ImageButton) rootView.findViewById(R.id.ib_reminder);

        // Opens the Reminder_notification activity; nothing from this fragment is passed in the
        // intent.
        remind_CustomCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Reminder_notification.class);
                startActivity(intent);
            }
        });


        rashiTV =  rootView.findViewById(R.id.rashi_name_tv);
        aamdaniTV =  rootView.findViewById(R.id.aamdani_tv);
        vyayTV =  rootView.findViewById(R.id.viyay_tv);
        aadarTV =  rootView.findViewById(R.id.aadar_tv);
        anadarTV =  rootView.findViewById(R.id.another_tv);
        detailTV =  rootView.findViewById(R.id.detail_tv);

        raashiImg =  rootView.findViewById(R.id.rashi_img);
        // The default image matches the default dbRashi, so the first screen agrees with the first
        // sign's highlight.
        raashiImg.setImageResource(R.mipmap.mesh_raashi);

        dividerView = rootView.findViewById(R.id.divider_view);

        plus_sign =  rootView.findViewById(R.id.plus_sign);
        // Snapshots the currently shown texts and builds the HTML in sub_Heading before opening
        // the choice dialog, so sharing and the reminder both use the month and sign on screen at
        // the moment of the tap.
        plus_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                R_aamdani = aamdaniTV.getText().toString().trim();
                R_vyy = vyayTV.getText().toString().trim();
                R_aadar = aadarTV.getText().toString().trim();
                R_aanadar = anadarTV.getText().toString().trim();
                R_detail = detailTV.getText().toString().trim();

                sub_Heading = "<b>" + R_aamdani + "</b><br /><b>" + R_vyy +
                        "</b><br /><b>" + R_aadar + "</b><br /><b>" + R_aanadar +
                        "</b><br />" + R_detail;
                showDialog();
            }
        });

        // At the fixed last month the handler only greys the right arrow and leaves cal and the
        // fields untouched. Otherwise it moves cal one month forward, recomputes dbMonth, dbYear,
        // popupDate and the title from it, and reloads the row for the current sign. The bound
        // compares strings, so it depends on getMonthName returning exactly that month name.
        nextArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dbYear.equals("2020") && dbMonth.equals("दिसंबर")) {
                    rightArrow.setBackgroundResource(R.drawable.right_arrowgrey);
                } else {
                    // Calendar.add rolls the year over, so one step forward from the twelfth month
                    // gives the first month of the following year, and dbYear changes with it.
                    cal.add(cal.MONTH, +1);
                    Date dt = cal.getTime();

                    dbMonth = mainActivity.getMonthName((int) mainActivity.getMonth(dt.getTime()));
                    dbYear = String.valueOf(mainActivity.getYear(dt.getTime()));
                    popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(dt.getTime())) + "-" + dbYear;
                    tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(dt.getTime())) + " - " + mainActivity.getYear(dt.getTime()));

                    rashiModels = new ArrayList<>();
                    rashiModels.clear();
                    // The query keeps the selected dbRashi and uses the new month, so the chosen
                    // sign stays selected while the user moves through months.
                    rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                    // With a row, the image and divider show and the coming-soon layout hides.
                    // With none, every text is blanked and the coming-soon layout takes their
                    // place, so the two branches always set opposite visibility.
                    if (rashiModels.size() > 0) {
                        RashiModel rashiModel = rashiModels.get(0);

                        rashiTV.setText(rashiModel.getRashi());
                        aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                        vyayTV.setText("व्यय - " + rashiModel.getVyay());
                        aadarTV.setText("आदर - " + rashiModel.getAadar());
                        anadarTV.setText("अनादर - " + rashiModel.getAnader());
                        detailTV.setText(rashiModel.getDescription());
                        commingSoonLay.setVisibility(View.GONE);
                        raashiImg.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        rashiTV.setText("");
                        aamdaniTV.setText("");
                        vyayTV.setText("");
                        aadarTV.setText("");
                        anadarTV.setText("");
                        detailTV.setText("");
                        commingSoonLay.setVisibility(View.VISIBLE);
                        raashiImg.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                    // After any successful forward step there is an earlier month to return to, so
                    // the left arrow gets its normal look back in case the lower bound had greyed
                    // it.
                    leftArrow.setBackgroundResource(R.mipmap.left_arrow);
                }
            }
        });

        // Mirrors the forward handler: at the fixed first month it only greys the left arrow;
        // otherwise it moves cal back one month, recomputes the key and the title, reloads, and
        // restores the right arrow's normal look.
        preArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dbYear.equals("2018") && dbMonth.equals("जनवरी")) {
                    leftArrow.setBackgroundResource(R.drawable.left_arrowgrey);
                } else {
                    // Moving back from the first month of a year rolls cal to the twelfth month of
                    // the previous year, and dbYear follows.
                    cal.add(cal.MONTH, -1);
                    Date dt = cal.getTime();

                    dbMonth = mainActivity.getMonthName((int) mainActivity.getMonth(dt.getTime()));
                    dbYear = String.valueOf(mainActivity.getYear(dt.getTime()));
                    popupDate = mainActivity.getEnglishMonthName((int) mainActivity.getMonth(dt.getTime())) + "-" + dbYear;
                    tvTitle.setText(mainActivity.getMonthName((int) mainActivity.getMonth(dt.getTime())) + " - " + mainActivity.getYear(dt.getTime()));

                    rashiModels = new ArrayList<>();
                    rashiModels.clear();
                    rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                    if (rashiModels.size() > 0) {
                        RashiModel rashiModel = rashiModels.get(0);

                        rashiTV.setText(rashiModel.getRashi());
                        aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                        vyayTV.setText("व्यय - " + rashiModel.getVyay());
                        aadarTV.setText("आदर - " + rashiModel.getAadar());
                        anadarTV.setText("अनादर - " + rashiModel.getAnader());
                        detailTV.setText(rashiModel.getDescription());
                        commingSoonLay.setVisibility(View.GONE);
                        raashiImg.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        rashiTV.setText("");
                        aamdaniTV.setText("");
                        vyayTV.setText("");
                        aadarTV.setText("");
                        anadarTV.setText("");
                        detailTV.setText("");
                        commingSoonLay.setVisibility(View.VISIBLE);
                        raashiImg.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                    rightArrow.setBackgroundResource(R.mipmap.right_arrow);
                }
            }
        });

        meshRashiTV = (TextView) rootView.findViewById(R.id.mesh_rashi);
        vrishaRashiTV = (TextView) rootView.findViewById(R.id.vrisha_rashi);
        mithunRashiTV = (TextView) rootView.findViewById(R.id.mithun_rashi);
        karkRashiTV = (TextView) rootView.findViewById(R.id.kark_rashi);
        singhRashiTV = (TextView) rootView.findViewById(R.id.singh_rashi);
        kanyaRashiTV = (TextView) rootView.findViewById(R.id.kanya_rashi);
        tulaRashiTV = (TextView) rootView.findViewById(R.id.tula_rashi);
        virshichkRashiTV = (TextView) rootView.findViewById(R.id.virshichk_rashi);
        dhanuRashiTV = (TextView) rootView.findViewById(R.id.dhanu_rashi);
        makarRashiTV = (TextView) rootView.findViewById(R.id.makar_rashi);
        kumbhaRashiTV = (TextView) rootView.findViewById(R.id.kubha_rashi);
        meenRashiTV = (TextView) rootView.findViewById(R.id.meen_rashi);

        // Highlight the default selection
        meshRashiTV.setTextColor(Color.parseColor("#FFFFFF"));

        // The twelve sign views share this fragment as their listener, and onClick tells them
        // apart by view id.
        meshRashiTV.setOnClickListener(this);
        vrishaRashiTV.setOnClickListener(this);
        mithunRashiTV.setOnClickListener(this);
        karkRashiTV.setOnClickListener(this);
        singhRashiTV.setOnClickListener(this);
        kanyaRashiTV.setOnClickListener(this);
        tulaRashiTV.setOnClickListener(this);
        virshichkRashiTV.setOnClickListener(this);
        dhanuRashiTV.setOnClickListener(this);
        makarRashiTV.setOnClickListener(this);
        kumbhaRashiTV.setOnClickListener(this);
        meenRashiTV.setOnClickListener(this);

        rashiModels = new ArrayList<>();
        rashiModels.clear();
        // The first load uses the default sign together with the current month worked out above.
        rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
        // When there is no row, get(0) throws IndexOutOfBoundsException, which is caught here. The
        // views then keep their empty layout text, and the coming-soon layout takes the place of
        // the image and divider, as on the arrows.
        try {
            RashiModel rashiModel = rashiModels.get(0);

            rashiTV.setText(rashiModel.getRashi());
            aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
            vyayTV.setText("व्यय - " + rashiModel.getVyay());
            aadarTV.setText("आदर - " + rashiModel.getAadar());
            anadarTV.setText("अनादर - " + rashiModel.getAnader());
            detailTV.setText(rashiModel.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
            commingSoonLay.setVisibility(View.VISIBLE);
            raashiImg.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }


        // The banner loads only when Utils reports a connection. Otherwise it is set to GONE, so
        // it takes no room in the layout.
        mBannerAd = rootView.findViewById(R.id.banner_AdView);
        if (Utils.isInternetAvaliable())
            showBannerAd();
        else
            mBannerAd.setVisibility(View.GONE);

    }


    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }


    /**
     * Handles taps on the twelve sign views. Every case follows the same steps: it dims all twelve
     * to #bdbaba, sets its own view to #FFFFFF, swaps the image, sets dbRashi, Heading and
     * Remind_id, and reloads with the unchanged dbMonth and dbYear. Only a found row changes the
     * text; with no row the earlier text and the coming-soon visibility stay as they were.
     */
    @Override
    public void onClick(View v) {


        final int id = v.getId();
        final MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();


        long currentDateTime = System.currentTimeMillis();

        // The switch reads the id again, and each case names one sign view's id. A view with any
        // other id falls through with no effect.
        switch (v.getId()) {
            case R.id.mesh_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.mesh_raashi);

                dbRashi = "मेष राशि";
                // From here on, Heading equals the full database key, so the reminder heading and
                // the share heading use that string instead of the short initial label.
                Heading = dbRashi;
                // Each sign has its own fixed code, and showDialog passes it to the duplicate
                // check. Tapping the same sign twice gives the same code, so a second reminder for
                // that sign is refused.
                Remind_id = "0001";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;
            case R.id.vrisha_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.vrshabh_rashi);

                dbRashi = "वृष राशि";
                Heading = dbRashi;
                Remind_id = "0002";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.mithun_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.mithun_raashi);

                dbRashi = "मिथुन राशि";
                Heading = dbRashi;
                Remind_id = "0003";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {

                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.kark_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.kark_raashi);

                dbRashi = "कर्क राशि";
                Heading = dbRashi;
                Remind_id = "0004";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.singh_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.singh_raashi);

                dbRashi = "सिंह राशि";
                Heading = dbRashi;
                Remind_id = "0005";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.kanya_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.kanya_raashi);

                dbRashi = "कन्या राशि";
                Heading = dbRashi;
                Remind_id = "0006";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.tula_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.tula_raashi);

                dbRashi = "तुला राशि";
                Heading = dbRashi;
                Remind_id = "0007";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.virshichk_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.vrishik_raashi);

                dbRashi = "वृश्चिक राशि";
                Heading = dbRashi;
                Remind_id = "0008";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.dhanu_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));

                raashiImg.setImageResource(R.mipmap.dhanu_raashi);

                dbRashi = "धनु राशि";
                Heading = dbRashi;
                Remind_id = "0009";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.makar_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.makar_raashi);

                dbRashi = "मकर राशि";
                Heading = dbRashi;
                Remind_id = "00010";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;
            case R.id.kubha_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                meenRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                raashiImg.setImageResource(R.mipmap.kumbha_raashi);

                dbRashi = "कुम्भ राशि";
                Heading = dbRashi;
                Remind_id = "00011";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;

            case R.id.meen_rashi:
                meshRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                vrishaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                mithunRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                karkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                singhRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kanyaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                tulaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                virshichkRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                dhanuRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                makarRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                kumbhaRashiTV.setTextColor(Color.parseColor("#bdbaba"));
                meenRashiTV.setTextColor(Color.parseColor("#FFFFFF"));
                raashiImg.setImageResource(R.mipmap.meen_raashi);

                dbRashi = "मीन राशि";
                Heading = dbRashi;
                Remind_id = "00012";
                rashiModels = new ArrayList<>();
                rashiModels = dbAccess.getRashi(dbRashi, dbMonth, dbYear);
                if (rashiModels.size() > 0) {
                    RashiModel rashiModel = rashiModels.get(0);

                    rashiTV.setText(rashiModel.getRashi());
                    aamdaniTV.setText("आमदनी - " + rashiModel.getAamdani());
                    vyayTV.setText("व्यय - " + rashiModel.getVyay());
                    aadarTV.setText("आदर - " + rashiModel.getAadar());
                    anadarTV.setText("अनादर - " + rashiModel.getAnader());
                    detailTV.setText(rashiModel.getDescription());
                }
                break;
        }
    }

    public void showNativeAds() {
        // Builds an AdLoader that asks only for app-install native ads. When one arrives, it
        // inflates ad_app_install, fills it through populateAppInstallAdView and replaces whatever
        // the placeholder frame held before.
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), "ca-app-pub-0000000000000000/0000000000");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                FrameLayout frameLayout =
                        (FrameLayout)rootView.findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(appInstallAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOption = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOption).build();
        builder.withNativeAdOptions(adOptions);

        // The failure callback is empty, so when loading fails the placeholder frame keeps its
        // current contents.
        AdLoader loader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAppInstallAdView, fills it from the ad and then
     * binds the ad object last. Required text and the icon are set directly; price, store and
     * rating are shown only when the ad supplies them.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {

        // Get the video controller for the ad.
        VideoController vc = nativeAppInstallAd.getVideoController();

            // The VideoController calls this object when events occur in the video lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                    super.onVideoEnd();
                }
            });


        // The asset views are registered before their content is set. The view's getters used just
        // below return these registrations, so these calls must come first.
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

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Show the media view for video ads, otherwise the first image.
        if (vc.hasVideoContent()) {
            // A video ad uses the MediaView and hides the static image view. Otherwise the first
            // entry of getImages() fills the image view and the MediaView is hidden, so in the
            // non-video case the ad is expected to carry at least one image.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            float aspectRatio = vc.getAspectRatio();

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }


        // Optional assets are hidden when missing.
        if (nativeAppInstallAd.getPrice() == null) {
            // A missing price makes its view INVISIBLE, not GONE, so it keeps its space and the
            // layout around it does not shift. The store and rating views follow the same rule.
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

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * A title-less dialog on a transparent background, offering two choices. Share runs share()
     * and closes the dialog. Remind first checks shopdb for the current Remind_id; a known id
     * shows a toast, a new one opens the reminder dialog. The dialog closes in either case.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.share_dialouge);

        LinearLayout share_ly = (LinearLayout) dialog.findViewById(R.id.share_ly);
        LinearLayout remind_ly = (LinearLayout) dialog.findViewById(R.id.remind_ly);

        share_ly.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                share();
                dialog.dismiss();
            }

        });
        remind_ly.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Boolean isDuplicate;
                // The check uses the per-sign code in Remind_id, not the month, so it compares by
                // sign alone.
                isDuplicate = shopdb.CheckIsDataAlreadyInDBorNotReadyStock(Remind_id);
                if (isDuplicate) {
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
     * Builds a plain-text share from the fields that plus_sign and the month navigation last set,
     * and starts the system chooser through the current activity.
     */
    public void share() {

        MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();
        String m = "";
        String y = "";
        try {
            // popupDate is parsed back so the month can be given to getMonthName as a number and
            // the year reformatted. A month part of "03" gives m = "03", and Integer.valueOf turns
            // that into 3.
            Date date = new SimpleDateFormat("MM-yyyy").parse(popupDate);
            m = new SimpleDateFormat("MM").format(date);
            y = new SimpleDateFormat("yyyy").format(date);
            String month_name = new SimpleDateFormat("MMMM-yyyy").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String monthHindi = mainActivity.getMonthName(Integer.valueOf(m));
        // Html.fromHtml reads the bold tags and line breaks in sub_Heading, and String.valueOf
        // keeps only the characters, so the shared text is plain with one line per entry.
        discription = String.valueOf(Html.fromHtml(sub_Heading));

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        // The text has four parts, each on its own line: a fixed first line, the month heading
        // built from monthHindi and y, the sign in Heading, and the plain description.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velbenia.hindipanchangcalendar" + "\n" + "राशीफल - " + monthHindi + "-" + y + "\n" + Heading + "\n" + discription);
        Utils.getCurrentActivityContext().startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    /**
     * Builds the reminder form: the heading and month line come from Heading and popupDate, the
     * message from the R_ fields. The time and date rows open pickers, and save checks the inputs,
     * stores a row in shopdb and schedules the notification.
     */
    public void showRemindDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.remind_dialog);

        MainActivity mainActivity = (MainActivity) Utils.getCurrentActivityContext();

        String m = "";
        String y = "";
        try {
            Date date = new SimpleDateFormat("MM-yyyy").parse(popupDate);
            m = new SimpleDateFormat("MM").format(date);
            y = new SimpleDateFormat("yyyy").format(date);
            String month_name = new SimpleDateFormat("MMMM-yyyy").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String monthHindi = mainActivity.getMonthName(Integer.valueOf(m));


        time = (TextView) dialog.findViewById(R.id.remind_time);
        date = (TextView) dialog.findViewById(R.id.remind_date);
        day_date = (TextView) dialog.findViewById(R.id.day_date);
        // The month line is shown here, and save later reads its text as the reminder's day field.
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

        remind_heading.setText(Heading);
        day_date.setText("राशीफल - " + monthHindi + "-" + y);

        day_date.setTypeface(null, Typeface.BOLD);
        remind_heading.setTypeface(null, Typeface.BOLD);

        // sub_Heading is rebuilt from the same R_ fields that the plus button used, so it matches
        // the message shown below and the body that save stores.
        sub_Heading = "<b>" + R_aamdani + "</b><br /><b>" + R_vyy +
                "</b><br /><b>" + R_aadar + "</b><br /><b>" + R_aanadar +
                "</b><br />" + R_detail;

        // The message shows the same four bold lines and description as sub_Heading. save reads
        // the rendered text of this view as R_message, and a blank message stops the save.
        message.setText(Html.fromHtml("<b>"+R_aamdani+"</b><br>"+"<b>"+R_vyy+"</b><br>"+
        "<b>"+R_aadar+"</b><br>"+"<b>"+R_aanadar+"</b><br>"+R_detail));

        Log.e("Remind_id", "=====>" + Remind_id);
        Log.e("remind_heading", "=====>" + Heading);
        Log.e("sub_Heading", "=====>" + sub_Heading);


        // Once the title is longer than 19 characters, the edit row gets a bordered background; at
        // 19 or fewer, background resource 0 removes it again. The check runs after every edit.
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a 20-character title sets the border, and deleting one character takes
                // it away again.
                if (s.length() > 19) {
                    edit_ly.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));
                } else {
                    edit_ly.setBackgroundResource(0);
                }
            }
        });

        // Opens a 24-hour time picker set to the current time. The chosen time is checked against
        // outputDateStr, so a date should be picked first for the check to use it.
        time_ly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar now = Calendar.getInstance();
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        // Only the minutes are padded, so 9:05 gives "9:05:00". The hour stays
                        // unpadded, which the lenient parse still accepts.
                        String h = minute < 10 ? "0" + minute : String.valueOf(minute);
                        String time = String.valueOf(hourOfDay) + ":" + h + ":" + "00";
                        // The date and time are joined with an extra ":00" at the end, for example
                        // outputDateStr followed by " 9:05:00:00". DateFormat.parse(String) stops
                        // after the seconds and ignores the trailing text.
                        String OurDate = outputDateStr + " " + time + ":00";
                        // Formatting now and parsing it back drops the milliseconds, so
                        // currentmillis holds whole seconds.
                        String SelectedDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());                  //current date n time

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(SelectedDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        currentmillis = date.getTime();
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        Date date1;
                        try {
                            date1 = simpleDateFormat1.parse(OurDate);
                            calculated = date1.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // A time that is not later than now gives a toast and leaves the time view
                        // unchanged. If no date was picked, the parse failed and calculated kept
                        // its old value, 0 before any assignment, so this check sends the toast.
                        if (currentmillis > calculated) {
                            Toast.makeText(getActivity(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                Date date2 = new SimpleDateFormat("HH:mm:ss").parse(time);
                                // "hh:mm a" is formatted in English, whatever the device locale.
                                // Both passes below bring an "a.m." or "am" marker to "AM" or
                                // "PM". Example: "09:05 a.m." becomes "09:05 AM".
                                DateFormat date_style = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                String date_output = date_style.format(date2);
                                String date_outputreplace;
                                if(date_output.contains("a.m.")){
                                    date_outputreplace = date_output.replace("a.m.", "AM");
                                }
                                else{
                                    date_outputreplace = date_output.replace("p.m.", "PM");
                                }
                                String date_outputreplace1;
                                if (date_output.contains("am")) {
                                    date_outputreplace1 = date_outputreplace.replace("am", "AM");
                                } else {
                                    date_outputreplace1 = date_outputreplace.replace("pm", "PM");
                                }
                                Rashiphal.this.time.setText(date_outputreplace1);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Opens a date picker set to today. The chosen date is stored in two forms: outputDateStr
        // as "yyyy/MM/dd" for the time check, and the date view as "dd-MM-yyyy" for save to read.
        date_ly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get current date
                final Calendar c = Calendar.getInstance();
                cal_year = c.get(Calendar.YEAR);
                cal_month = c.get(Calendar.MONTH);
                cal_day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                        DateFormat outputFormatDB = new SimpleDateFormat("yyyy/MM/dd");
                        Date inputDate = null;
                        // The picker's month is zero-based, so i1 + 1 gives the calendar month; a
                        // picker month of 2 becomes 3. Single-digit months and days parse because
                        // SimpleDateFormat accepts them.
                        String selectedDate = i + "-" + (i1 + 1) + "-" + i2;

                        try {
                            inputDate = inputFormat.parse(selectedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        outputDateStr = outputFormatDB.format(inputDate);
                        String strDate = outputFormat.format(inputDate);

                        date.setText(strDate);
                    }
                }, cal_year, cal_month, cal_day);
                // Days before today cannot be chosen, while today stays selectable.
                dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dpd.show();
            }
        });

        // Collects the form, works out the delay, checks the inputs in order and, only when all
        // pass, saves and schedules. generateUniqueID runs first and raises reminderID, so the
        // saved id is one more than the value loaded at start: a last stored id of 5 saves as 6.
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                generateUniqueID();

                String R_title = title.getText().toString().trim();
                String R_date = date.getText().toString().trim();
                String R_time = time.getText().toString().trim();
                String R_message = message.getText().toString().trim();
                String R_day = day_date.getText().toString().trim();
                // The delay comes from the date and time the dialog shows, so a time picked for
                // another date, or rejected after it, is not used.
                calculated = Utils.getReminderMillis(R_date, R_time);
                currentmillis = System.currentTimeMillis();
                // Example: with the shown date and time 90 seconds from now, passedMilis is 90000,
                // the delay given to the scheduler.
                passedMilis = calculated - currentmillis;


                // Checks run in the order title, date, time, message, upcoming time, and only the
                // first failing one is reported.
                if (R_title.length() == 0) {
                    title.requestFocus();
                    title.setError("Please enter remind title");
                } else if (R_date.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind date",
                            Toast.LENGTH_SHORT).show();
                } else if (R_time.length() == 0) {
                    Toast.makeText(getActivity(), "Please select remind time",
                            Toast.LENGTH_SHORT).show();
                } else if (R_message.length() == 0) {
                    Toast.makeText(getActivity(), "Your reminder is empty",
                            Toast.LENGTH_SHORT).show();
                } else if (currentmillis > calculated) {
                    Toast.makeText(getActivity(), "Please choose upcoming time",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The row stores the id, title, date, time, HTML body, heading and month line;
                    // the four trailing columns get empty strings.
                    shopdb.Add_cart(String.valueOf(reminderID), R_title, R_date, R_time, sub_Heading, Heading, R_day, "", "", "", "");
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Reminder Added Successfully",
                            Toast.LENGTH_SHORT).show();

                    // passedMilis is the delay worked out above from the shown date and time.
                    Utils.setNotificationScheduler(getActivity(), passedMilis, reminderID, R_title, R_date, R_time, sub_Heading, Heading, R_day);
                }
            }

        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Returns "Reminder-" followed by the value reminderID held before the increment, then raises
     * reminderID by one; with reminderID at 6 it returns "Reminder-6" and leaves 7. It is
     * synchronized on the class because the counter is static.
     */
    public synchronized static String generateUniqueID() {
        String id = "Reminder-" + reminderID;
        reminderID++;
        return id;
    }

}
