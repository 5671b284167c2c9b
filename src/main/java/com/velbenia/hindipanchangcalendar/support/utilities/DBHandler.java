/*
 * Keeps chat messages in one SQLite table and finds when the last message with a given user and
 * room type was stored. The table is created when the database is first opened. The lookup reads
 * the newest row by id and closes the database afterwards, so each call opens it again.
 */
package com.velbenia.hindipanchangcalendar.support.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database for Chat
 */
public class DBHandler extends SQLiteOpenHelper {
    /**
     * The constructor always passes this version, so onUpgrade runs only if this number is raised.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "chat.db";
    // Chat Table Columns names
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CHATTYPE = "chat_type";
    public static final String COLUMN_TIMESTAMP = "app_timestamp";
    public static final String COLUMN_CURRENTUSERID = "sender_id";
    public static final String COLUMN_OTHERUSERID = "receiver_id";
    public static final String COLUMN_ISMYMSG = "is_me";
    public static final String COLUMN_MSGTYPE = "msg_type";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_READSTATUS = "read_status";
    public static final String COLUMN_DELETE = "is_deleted";
    public static final String COLUMN_USERNAME = "user_fullname";
    public static final String COLUMN_FILETYPE = "file_type";
    public static final String COLUMN_FILESIZE = "file_size";
    public static final String COLUMN_FILEPATH = "file_path";
    public static final String COLUMN_THUMBURL = "thumb_url";
    public static final String COLUMN_FILEORIGNAME = "orig_name";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    private static final String TABLE_CHATCOMMENT = "chatcomment";

    /**
     * The name and version arguments are not used: the file name and version come from the
     * constants above, and only the factory is passed on.
     */
    public DBHandler(Context context, String name,
                     SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLite gives the declared types LONG, FLOAT and DOUBLE numeric affinity, so timestamps,
        // file sizes and coordinates written there are kept as numbers when they convert.
        String CREATE_CHATCOMMENT_TABLE = "CREATE TABLE " + TABLE_CHATCOMMENT + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_ISMYMSG + " INTEGER," + COLUMN_READSTATUS + " INTEGER," + COLUMN_TIMESTAMP + " LONG,"
                + COLUMN_CURRENTUSERID + " INTEGER," + COLUMN_OTHERUSERID + " INTEGER," + COLUMN_DELETE + " TEXT,"
                + COLUMN_MESSAGE + " TEXT," + COLUMN_MSGTYPE + " TEXT," + COLUMN_CHATTYPE + " TEXT," + COLUMN_USERNAME + " TEXT,"
                + COLUMN_FILEPATH + " TEXT," + COLUMN_FILETYPE + " TEXT," + COLUMN_FILESIZE + " FLOAT," + COLUMN_THUMBURL + " TEXT,"
                + COLUMN_FILEORIGNAME + " TEXT," + COLUMN_LATITUDE + " DOUBLE," + COLUMN_LONGITUDE + " DOUBLE" + ")";

        // create chat table
        try
        {
            // This is a plain CREATE TABLE without IF NOT EXISTS, and a failure here is logged
            // rather than thrown.
            db.execSQL(CREATE_CHATCOMMENT_TABLE);
        }
            catch(Exception e)
            {
                Log.e("Error = " , e.getMessage());
            }
        }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    /**
     * @param receiverID ID of User
     * @param roomType   Group or Private
     * @return Time Stamp of Message
     */
    public String fetchLastTimeStamp(String receiverID, String roomType) {
        String returnVal = "";
        // Sorting by id in descending order and taking one row picks the most recently inserted
        // message for this user and room type, not the row with the largest timestamp.
        String query = "SELECT " + COLUMN_TIMESTAMP + " FROM " + TABLE_CHATCOMMENT + " where " + COLUMN_OTHERUSERID + "=?"
                + " AND " + COLUMN_CHATTYPE + "=? ORDER BY " + COLUMN_ID + " DESC LIMIT 0,1";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(receiverID), String.valueOf(roomType)});
        // With no matching row, "" is returned.
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            // The timestamp is read as a long and turned into its decimal text; for example, 1234
            // becomes "1234".
            returnVal = String.valueOf(cursor.getLong(0));
        }
        cursor.close();
        // Because the database is closed here, the next getWritableDatabase call opens a new
        // connection.
        db.close();
        return returnVal;
    }
}
