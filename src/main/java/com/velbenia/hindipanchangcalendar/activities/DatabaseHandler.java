/*
 * Keeps a one-table SQLite store, hindi.db, holding text values in a cat_id column, with
 * SQLiteOpenHelper creating the table on first open and dropping and recreating it on a version
 * change. add_date inserts one value, get_date_detail returns every stored value in a cursor,
 * resetTables empties a table and getRowCount counts rows; each of these four opens the database
 * through the helper.
 */
package com.velbenia.hindipanchangcalendar.activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper
{
    private static String LOGCAT = null;

    public SQLiteDatabase sqliteDB;

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "hindi.db";

    private static final String TABLE_date = "date";

    private static final String column_cat_id = "cat_id";


    public DatabaseHandler(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.e(LOGCAT, "Create database");
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // IF NOT EXISTS lets the statement run again after onUpgrade has dropped the table; Id, as
        // INTEGER PRIMARY KEY, is filled by SQLite on insert.
        String CREATE_TABLE_CATEGORIES = "CREATE TABLE IF NOT EXISTS "
                + TABLE_date + "(Id"
                + " INTEGER PRIMARY KEY,"
                + column_cat_id + " TEXT)";

        db.execSQL(CREATE_TABLE_CATEGORIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any stored rows are lost when DATABASE_VERSION rises, since the table is dropped rather
        // than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_date);
        onCreate(db);
    }



    /**
     * Adds a new row on each call, so callers wanting a single value must call resetTables first,
     * as MainActivity's Later button does.
     */
    public void add_date(String cat_id)
    {
         SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column_cat_id, cat_id);

        Log.e("date", values.toString());
        db.insert(TABLE_date, null, values);

        db.close();
    }

    public Cursor get_date_detail()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = new String[]
                {
                        column_cat_id

                };
        // An empty selection string adds no WHERE clause, so all rows come back; the cursor is
        // left on the first row and the caller must close it.
        Cursor c = db.query(TABLE_date, columns, "", null, null, null, null);
        c.moveToFirst();
        return c;
    }

    public void resetTables(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(table, null, null);
    }

    public int getRowCount() {

        String countQuery = "SELECT  * FROM " + TABLE_date;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        // return row count
        return rowCount;
    }

   public void open() {
       this.sqliteDB = this.getWritableDatabase();
       this.sqliteDB = this.getReadableDatabase();
   }

    @Override
    public void close() {
        if (sqliteDB != null)
            sqliteDB.close();
    }



}
