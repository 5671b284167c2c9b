/*
 * Static helpers shared by the app's screens: progress spinners, keyboard control, screen metrics,
 * toasts, small private text files, reminder alarms and a dialog for editing a reminder. Several
 * methods read the context stored by setCurrentActvityContext instead of taking one, so that call
 * must come first or they fail on a null context. The reminder dialog's time picker, date picker
 * and save button share the static fields currentmillis, calculated and passedMilis. On save, the
 * reminder is written to ShoppingCartDatabase and setNotificationScheduler builds a notification
 * and sets an alarm that broadcasts to AlarmReceiver when it fires.
 */
package com.velbenia.hindipanchangcalendar.support.utilities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.velbenia.hindipanchangcalendar.R;
import com.velbenia.hindipanchangcalendar.activities.MainActivity;
import com.velbenia.hindipanchangcalendar.support.ShoppingCartDatabase;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Utils {
	/**
	 * Last context given to setCurrentActvityContext; it stays referenced until the next call
	 * replaces it, and is null before the first call.
	 */
	private static Context mContext;
	private static ProgressDialog pDialog;
	/**
	 * The one spinner the show methods build; hideTransparentProgressDialog acts only on whichever
	 * was built last.
	 */
	private static ACProgressFlower dialog;
	public static ShoppingCartDatabase shopdb;

	private static ConnectionDetector cd;
	public static long passedMilis;

	/**
	 * Every exception is swallowed, including the NullPointerException thrown when no spinner has
	 * been built yet, so calling this before any show does nothing.
	 */
	public static void hideTransparentProgressDialog() {
		try {
			if (dialog.isShowing())
				dialog.dismiss();
		} catch (Exception e) {

		}
	}

	/**
	 * Builds and shows a new clockwise white-on-dark-grey spinner and stores it, without
	 * dismissing a spinner stored earlier, unlike the titled variant below.
	 */
	public static void showTransparentDialog(Context context) {

		dialog = new ACProgressFlower.Builder(context).direction(cc.cloudist.acplibrary.ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
		dialog.show();

	}

	/**
	 * Dismisses any earlier spinner before building one that shows the text st; a
	 * BadTokenException, raised when the context's window is no longer valid, is ignored and
	 * nothing is shown.
	 */
	public static void showTransparentDialogWithTitle(Context context, String st) {
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new ACProgressFlower.Builder(context).direction(cc.cloudist.acplibrary.ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).text(st).fadeColor(Color.DKGRAY).build();
		try {
			if (!dialog.isShowing())
				dialog.show();
		} catch (WindowManager.BadTokenException e) {

		}
	}

	/**
	 * A new ConnectionDetector is built on the stored context at every call, and its
	 * isConnectingToInternet result is returned unchanged.
	 */
	public static boolean isInternetAvaliable() {

		cd = new ConnectionDetector(Utils.getCurrentActivityContext());
		Boolean isInternetPresent = false;
		// Check if Internet present
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Besides storing the context, this installs an UnCaughtException handler as the default for
	 * all threads, replacing the previous default handler each time it is called.
	 */
	public static void setCurrentActvityContext(Context context) {
		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(context));
		Utils.mContext = context;
	}


	public static Context getCurrentActivityContext() {

		return mContext;
	}

	/**
	 * c must be an Activity or the cast throws ClassCastException; when no view has focus there is
	 * no window token to hide from, so nothing happens.
	 */
	public static void hideSoftKeyboard(Context c) {
		Activity a = (Activity) c;

		if (a.getCurrentFocus() != null) {
			InputMethodManager inputManager = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);

			inputManager.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 0);
		}

	}


	/**
	 * toggleSoftInput flips the keyboard's state, so calling this while the keyboard is showing
	 * can close it; any exception is only printed.
	 */
	public static void openSoftKeyboard(Context c) {
		try{
			InputMethodManager inputManager;
			inputManager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Reads the system resources, so the size does not depend on the stored context.
	 */
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * The scale is densityDpi / 160; on a 480 dpi screen it is 3.0, so 10 dp gives 30 px. Needs
	 * the stored context.
	 */
	public static float convertDpToPixel(float dp) {
		Resources resources = mContext.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * Inverse of convertDpToPixel: 30 px on a 480 dpi screen gives 10 dp.
	 */
	public static float convertPixelsToDp(float px) {
		Resources resources = mContext.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	public static void showToast(String string) {
		Toast.makeText(getCurrentActivityContext(), string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes data to the app-private file named type + ".txt", replacing any earlier content; a
	 * failure is only logged.
	 */
	public static void writeToFile(String data, Context context, String type) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(type + ".txt", Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}
	}

	/**
	 * readLine drops line breaks and the lines are joined with no separator, so text written as
	 * "a\nb" reads back as "ab". A missing file or read error is logged and "" is returned, the
	 * same as for an empty file.
	 */
	public static String readFromFile(Context context, String type) {

		String ret = "";

		try {
			InputStream inputStream = context.openFileInput(type + ".txt");

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}

				inputStream.close();
				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			Log.e("login activity", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("login activity", "Can not read file: " + e.toString());
		}

		return ret;
	}

	/**
	 * Same as writeToFile with the fixed name "home".
	 */
	public static void writeHomeContent(String data, Context context) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("home" + ".txt", Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}
	}

	/**
	 * Same as readFromFile for the fixed file "home.txt".
	 */
	public static String readHomeContent(Context context) {

		String ret = "";

		try {
			InputStream inputStream = context.openFileInput("home" + ".txt");

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}

				inputStream.close();
				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			Log.e("login activity", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("login activity", "Can not read file: " + e.toString());
		}

		return ret;
	}

	/**
	 * The notification body stacks title, head, date, time and the message with its HTML markup
	 * removed. Tapping it opens MainActivity with the reminder fields and popup "1" as extras. id
	 * is the request code of both PendingIntents, and with FLAG_CANCEL_CURRENT, scheduling the
	 * same id again replaces the earlier intents, so one alarm per id is kept.
	 */
	public static void setNotificationScheduler(Context context, long delayMillis, int id, String title, String date, String time, String message, String head, String dayDate) {
		int RequestCode=id;
		Notification notification;
		String msg = String.valueOf(Html.fromHtml(message));
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(context);
		mBuilder.setContentTitle(context.getString(R.string.app_name))
				.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(title + "\n" + head + "\n" + date + "\n" + time + "\n" + msg))
				.setAutoCancel(true)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(((BitmapDrawable) (context.getResources().getDrawable(R.mipmap.ic_launcher))).getBitmap())
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		String reminderId = String.valueOf(id);
		Intent notificationIntent = new Intent(context, MainActivity.class);
		notificationIntent.putExtra("notificationId", reminderId);
		notificationIntent.putExtra("title", title);
		notificationIntent.putExtra("heading", head);
		notificationIntent.putExtra("date", date);
		notificationIntent.putExtra("time", time);
		notificationIntent.putExtra("message", message);
		notificationIntent.putExtra("day__date_str", dayDate);
		notificationIntent.putExtra("popup", "1");
		PendingIntent destinationIntent = PendingIntent.getActivity(context, RequestCode, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setContentIntent(destinationIntent);
		notification = mBuilder.build();

		// The delay counts from elapsedRealtime, which runs through sleep and ignores wall-clock
		// changes; a delay of 600000 fires ten minutes after this call even if the user changes
		// the clock.
		long futureInMillis = SystemClock.elapsedRealtime() + delayMillis;

		Intent notificationIntent2 = new Intent(context, AlarmReceiver.class);
		notificationIntent2.putExtra(AlarmReceiver.NOTIFICATION_ID, RequestCode);
		notificationIntent2.putExtra(AlarmReceiver.NOTIFICATION, notification);
		notificationIntent2.putExtra("title", title);
		notificationIntent2.putExtra("heading", head);
		notificationIntent2.putExtra("date", date);
		notificationIntent2.putExtra("time", time);
		notificationIntent2.putExtra("message", message);
		notificationIntent2.putExtra("day__date_str", dayDate);
		notificationIntent2.putExtra("Remind_id", reminderId);

		PendingIntent contentIntent2 = PendingIntent.getBroadcast(context, RequestCode, notificationIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager alarmMgr2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmMgr2.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, contentIntent2);

	}
	/**
	 * PendingIntent matching ignores extras, so an intent with the same receiver class and request
	 * code finds the alarm set by setNotificationScheduler for that id, and cancel removes it.
	 * Uses the stored context.
	 */
	public static void unsetAlarm(int rquestCode) {
		Intent alarmIntent = new Intent(Utils.getCurrentActivityContext(), AlarmReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(Utils.getCurrentActivityContext(), rquestCode, alarmIntent, 0);
		AlarmManager manager = (AlarmManager) Utils.getCurrentActivityContext().getSystemService(Context.ALARM_SERVICE);
		Log.e("idddd","=====>"+rquestCode);
		manager.cancel(pendingIntent);
	}
	/**
	 * The moment that a reminder's "dd-MM-yyyy" date and "hh:mm AM" time stand for, in ms, or 0
	 * when they don't parse.
	 */
	public static long getReminderMillis(String date, String time) {
		try {
			// Locale.ENGLISH makes "AM"/"PM" parse whatever the device language is; the result is
			// read in the device's default time zone.
			return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).parse(date + " " + time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
	/**
	 * Dialog state kept in static fields, so only one reminder dialog's picks are tracked at a
	 * time.
	 */
	public static String outputDateStr= "";
	public static int cal_day;
	public static int cal_month;
	public static int cal_year;
	/**
	 * Zero means no acceptable time has been picked; otherwise the current moment when the last
	 * accepted time was picked. Save refuses while it is zero.
	 */
	public static long currentmillis;
	/**
	 * Epoch millis of the picked date plus time.
	 */
	public static long calculated;

	/**
	 * Shows a reminder opened from a notification so it can be edited; save updates the stored row
	 * and reschedules its alarm using passedMilis from the time picker.
	 */
	public static void showRemindDialog_notification(final String headingg, final String messagee, String title, String date, String time, final String Remind_id, final String day_date_str) {
		MainActivity.popup=null;
		// No time is picked in this dialog yet, so save refuses until one is.
		currentmillis = 0;
		final Dialog dialog = new Dialog(Utils.getCurrentActivityContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.remind_dialog);
		final TextView time1 = (TextView) dialog.findViewById(R.id.remind_time);
		final TextView date1 = (TextView) dialog.findViewById(R.id.remind_date);
		final TextView day_date = (TextView) dialog.findViewById(R.id.day_date);
		final TextView message = (TextView) dialog.findViewById(R.id.remind_message_heading);
		day_date.setVisibility(View.VISIBLE);
		final EditText title1 = (EditText) dialog.findViewById(R.id.remind_title);
		final TextView head = (TextView) dialog.findViewById(R.id.head);
		Button rem_save = (Button) dialog.findViewById(R.id.remind_save);
		Button rem_cancel = (Button) dialog.findViewById(R.id.remind_cancel);
		rem_save.setText("Update");
		rem_cancel.setText("Ok");
		ImageButton time_image = (ImageButton) dialog.findViewById(R.id.time_image);
		ImageButton date_image = (ImageButton) dialog.findViewById(R.id.date_image);
		LinearLayout time_ly = (LinearLayout) dialog.findViewById(R.id.time_ly);
		LinearLayout date_ly = (LinearLayout) dialog.findViewById(R.id.date_ly);
		final LinearLayout edit_ly = (LinearLayout)dialog.findViewById(R.id.edit_ly);
		head.setText(headingg);
		head.setTypeface(null, Typeface.BOLD);
		day_date.setText(day_date_str);
		day_date.setTypeface(null,Typeface.BOLD);
		title1.setText(title);
		date1.setText(date);
		time1.setText(time);
		message.setText(Html.fromHtml(messagee));

		title1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A title longer than 19 characters gets a border drawn around its field; a
				// shorter one has the background removed.
				int length=editable.length();
				if (length > 19) {


					edit_ly.setBackgroundDrawable(Utils.getCurrentActivityContext().getResources().getDrawable(R.drawable.edit_text_border));


				} else {
					edit_ly.setBackgroundResource(0);

				}
			}
		});

		time_ly.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				// A 24-hour picker that opens at the current hour and minute.
				TimePickerDialog mTimePicker = new TimePickerDialog(Utils.getCurrentActivityContext(), new TimePickerDialog.OnTimeSetListener()
				{
					@Override
					public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes)
					{
						// Minutes are zero-padded, 5 becomes "05"; hours are not, so 9:05 gives
						// "9:05:00", which the HH pattern below still parses.
						String minutestr="";

							if(minutes<10){
								minutestr = "0"+String.valueOf(minutes);
							}
							else {
								minutestr = String.valueOf(minutes);
							}


						String selectedTime= hourOfDay + ":" +minutestr+":00";

						outputDateStr ="";
						// The date field holds dd-MM-yyyy text, the stored form that the date
						// picker below also writes.
						outputDateStr =date1.getText().toString().trim();

						Date dates = null;

						SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
						try {
							dates = inputFormat.parse(outputDateStr);
						} catch (ParseException e1) {
							e1.printStackTrace();
						}
						SimpleDateFormat output = new SimpleDateFormat("yyyy/MM/dd");
						String formatted = output.format(dates);
						String input = formatted+" "+selectedTime;

						Log.e("format", "===>" +formatted);
						Log.e("Date_time", "===>" +input);

						// Now is formatted and parsed again to drop milliseconds. Picked times
						// always have zero seconds, so at 10:30:15 picking 10:30 gives 10:30:00,
						// which is earlier than now, and the pick is refused.
						Date currentTime = new Date();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						String currentTimestr = sdf.format(currentTime);

						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


						try {
							currentTime =  sdf1.parse(currentTimestr);
						} catch (ParseException e) {
							e.printStackTrace();				}
						currentmillis=currentTime.getTime();
						SimpleDateFormat finalformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						try {
							calculated =  finalformat.parse(input).getTime();
						} catch (ParseException e) {
							e.printStackTrace();				}

						// A time earlier than now is not written to the field, and save refuses until
						// a later one is picked. An equal time is accepted and shown as stored, for
						// example "10:30 AM".
						if(currentmillis>calculated){
							Toast.makeText(getCurrentActivityContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
							currentmillis = 0;
						}
						else {
							time1.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(calculated)));
						}



						// Delay until the reminder: picking 10:45 at 10:30:15 gives 885000 ms.
						// After a refused pick, currentmillis is zero and this holds the raw epoch
						// value, but save is blocked in that case.
						passedMilis = calculated - currentmillis;


					}
				}, hour, minute, true);

				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});
		date_ly.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Calendar calendar = Calendar.getInstance();
				cal_year = calendar.get(Calendar.YEAR);
				cal_month = calendar.get(Calendar.MONTH);
				cal_day = calendar.get(Calendar.DAY_OF_MONTH);
				// The date picker opens on today; the values are kept in the static cal_ fields.
				final DatePickerDialog datePicker = new DatePickerDialog(Utils.getCurrentActivityContext(),
						new DatePickerDialog.OnDateSetListener() {

							public void onDateSet(DatePicker view, int year, int monthOfYear,	int dayOfMonth) {
								SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
								SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
								SimpleDateFormat output2 = new SimpleDateFormat("yyyy/MM/dd");
								// The picker's month is zero-based, hence the +1; unpadded parts
								// such as "2-3" still parse because SimpleDateFormat accepts fewer
								// digits for numeric fields.
								String a = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;

								Date dates = null;
								try {
									dates = input .parse(a);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								// this will be your output
								outputDateStr =output2.format(dates);
								// this will be your output
								String date_output = output.format(dates);
								date1.setText(date_output);
								// A time picked before is for the old date, so it has to be picked again.
								currentmillis = 0;
							}
						}, cal_year, cal_month, cal_day);
				// Days before today cannot be chosen.
				datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
				datePicker.show();


			}
		});
		rem_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checks run in order: title, date, an accepted time, then message; only the first
				// failing check is reported.
				String title_text =title1.getText().toString().trim();
				String date_text =date1.getText().toString().trim();
				String time_text =time1.getText().toString().trim();
				String msg_text =message.getText().toString().trim();
				String day_date_str_ =day_date.getText().toString().trim();
				Log.e("currentmillis","===>"+currentmillis);
				Log.e("calculated","===>"+calculated);

				if (title_text.length() == 0) {
					title1.requestFocus();
					title1.setError("Please enter remind title");
				} else if (date_text.length() == 0) {
					Toast.makeText(getCurrentActivityContext(), "Please select remind date", Toast.LENGTH_SHORT).show();
				}
				else if (currentmillis == 0) {
					Toast.makeText(getCurrentActivityContext(), "Please choose upcoming time", Toast.LENGTH_SHORT).show();
				}

				else if (msg_text.length() == 0) {
					Toast.makeText(getCurrentActivityContext(), "Your reminder is empty", Toast.LENGTH_SHORT).show();
				} else {
					shopdb = new ShoppingCartDatabase(Utils.getCurrentActivityContext());
					// Saves the original messagee and headingg passed in, not the displayed
					// message text, which has its HTML removed and is only checked for emptiness.
					shopdb.update_byID(Remind_id,title_text,date_text,time_text,messagee,headingg,day_date_str_,"","","");
					dialog.dismiss();
					Toast.makeText(getCurrentActivityContext(), "Reminder Updated Successfully", Toast.LENGTH_SHORT).show();
					// Remind_id must be a decimal integer or parseInt throws
					// NumberFormatException; reusing it as the alarm id replaces the reminder's
					// earlier alarm.
					Utils.setNotificationScheduler(Utils.getCurrentActivityContext(),passedMilis,Integer.parseInt(Remind_id), title_text, date_text, time_text, messagee,headingg,day_date_str_);
				}

			}

		});
		rem_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});
		dialog.show();

	}

	public static void postExceptionOnServer(JSONObject msg) {

	}
}
