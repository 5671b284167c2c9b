/*
 * Opens the Calendar_Hindi.db database, which SQLiteAssetHelper supplies from the app's assets, at
 * version 1 with the default cursor factory.
 */
package com.velbenia.hindipanchangcalendar.support;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper
{
    private static final String DATABASE_NAME = "Calendar_Hindi.db";

    private static final int DATABASE_VERSION = 1;



    public MyDatabase(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
