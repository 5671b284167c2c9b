/*
 * Handles a thread's uncaught exception by building a plain-text crash report and logging it, then
 * asking the user whether to e-mail it. The report holds the time, locale, app version, device
 * build fields, internal storage sizes and the stack trace. The dialog is shown from a new thread
 * that prepares its own Looper, because AlertDialog needs a thread with a message queue. Either
 * button ends the process with System.exit, so the app never resumes after the dialog. The e-mail
 * activity is started through the static context that the constructor saves.
 */
package com.velbenia.hindipanchangcalendar.support.utilities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;

import com.velbenia.hindipanchangcalendar.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Locale;

/**
 * Receiver for Crash Errors
 */
public class UnCaughtException implements Thread.UncaughtExceptionHandler {

    private static final String RECIPIENT = "crash.reports@example.com";
    /**
     * This is static so the button listener can reach it, and each new instance overwrites it with
     * its own context.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    /**
     * @param context Context used to show the crash dialog and send the report
     */
    public UnCaughtException(Context context) {
        this.context = context;
        appContext = context;
    }

    private StatFs getStatFs() {
        File path = Environment.getDataDirectory();
        return new StatFs(path.getPath());
    }

    /**
     * Both counts are widened to long before they are multiplied, so large volumes do not overflow
     * int: 2,000,000 available blocks of 4096 bytes give 8,192,000,000 bytes.
     */
    private long getAvailableInternalMemorySize(StatFs stat) {
        long blockThreadSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockThreadSize;
    }

    /**
     * This uses the same block-count-times-block-size product over all blocks; for example, 1000
     * blocks of 4096 bytes give 4,096,000 bytes.
     */
    private long getTotalInternalMemorySize(StatFs stat) {
        long blockThreadSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockThreadSize;
    }

    /**
     * @param builder Crash report being built
     */
    private void addInformation(StringBuilder builder) {
        builder.append("Locale: ").append(Locale.getDefault()).append('\n');
        // If the package lookup fails, a fallback line naming the package is written and the rest
        // of the report is still built.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            builder.append("Version: ").append(pi.versionName).append('\n');
            builder.append("Package: ").append(pi.packageName).append('\n');
        } catch (Exception e) {
            Log.e("CustomExceptionHandler", "Error", e);
            builder.append("Could not get Version information for ").append(context.getPackageName()).append('\n');
        }
        builder.append("Phone Model: ").append(android.os.Build.MODEL).append('\n');
        builder.append("Android Version: ").append(android.os.Build.VERSION.RELEASE).append('\n');
        builder.append("Board: ").append(android.os.Build.BOARD).append('\n');
        builder.append("Brand: ").append(android.os.Build.BRAND).append('\n');
        builder.append("Device: ").append(android.os.Build.DEVICE).append('\n');
        builder.append("Host: ").append(android.os.Build.HOST).append('\n');
        builder.append("ID: ").append(android.os.Build.ID).append('\n');
        builder.append("Model: ").append(android.os.Build.MODEL).append('\n');
        builder.append("Product: ").append(android.os.Build.PRODUCT).append('\n');
        builder.append("Type: ").append(android.os.Build.TYPE).append('\n');
        // One StatFs snapshot of the data directory feeds both size lines, so the total and
        // available values come from the same read.
        StatFs stat = getStatFs();
        builder.append("Total Internal memory: ").append(getTotalInternalMemorySize(stat)).append('\n');
        builder.append("Available Internal memory: ").append(getAvailableInternalMemorySize(stat)).append('\n');
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            StringBuilder report = new StringBuilder();
            Date curDate = new Date();
            report.append("Error Report collected on : ").append(curDate.toString()).append('\n').append('\n');
            report.append("Informations :").append('\n');
            addInformation(report);
            report.append('\n').append('\n');
            report.append("Stack:\n");
            // The stack trace is printed into a StringWriter so it can be appended as text; the
            // PrintWriter is closed only after its buffer has been copied.
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            e.printStackTrace(printWriter);
            report.append(result.toString());
            printWriter.close();
            report.append('\n');
            report.append("**** End of current Report ***");
            Log.e(UnCaughtException.class.getName(), "Error while sendErrorMail" + report);
            sendErrorMail(report);
        } catch (Throwable ignore) {
            Log.e(UnCaughtException.class.getName(), "Error while sending error e-mail", ignore);
        }
    }

    /**
     * @param errorContent Crash report to send by e-mail
     */
    public void sendErrorMail(final StringBuilder errorContent) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        // The dialog runs on a separate thread, so the crashed thread returns from the handler
        // while the dialog is still up.
        Thread sendThread = new Thread() {
            @Override
            public void run() {

                // Prepare is called before the dialog is built so this thread has a message queue,
                // and Looper.loop below then blocks here serving it until a button ends the
                // process.
                Looper.prepare();
                builder.setTitle(context.getResources().getString(R.string.app_name));
                builder.create();

                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cancel ends the process without sending anything.
                                System.exit(0);
                            }
                        });
                builder.setPositiveButton("Report",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                final Intent intent = new Intent(Intent.ACTION_SEND);
                                String subject = context.getResources().getString(R.string.app_name)
                                        + " has crashed! Please Fix it!";
                                StringBuilder body = new StringBuilder(
                                        "Hey Sam").append('\n').append(
                                        '\n');
                                body.append(errorContent).append('\n')
                                        .append('\n');
                                // The message/rfc822 type limits the choice to apps that handle
                                // e-mail.
                                intent.setType("message/rfc822");
                                intent.putExtra(
                                        Intent.EXTRA_EMAIL,
                                        new String[]{"crash.reports@example.com"});
                                intent.putExtra(Intent.EXTRA_TEXT,
                                        body.toString());
                                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                                intent.setType("message/rfc822");
                                // The process ends right after the send activity is requested.
                                appContext.startActivity(intent);
                                System.exit(0);
                            }
                        });

                builder.setMessage("Oops !! Something went wrong.");
                builder.show();
                Looper.loop();
            }
        };
        sendThread.start();

    }

}
