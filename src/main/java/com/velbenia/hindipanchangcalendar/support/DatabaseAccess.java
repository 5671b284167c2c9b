/*
 * Reads calendar data (festivals, muhurths, rashis and daily panchang rows) from the SQLite
 * database opened through MyDatabase and turns each row into a model object. Callers get the
 * shared object from getInstance, call open() before any query and close() when done. Each query
 * runs rawQuery with its arguments bound as text, walks the cursor from the first row to past the
 * last, fills a model by column position, adds it to a new list, then closes the cursor. Because
 * columns are read by index from SELECT *, every mapping depends on the table's column order.
 */
package com.velbenia.hindipanchangcalendar.support;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbenia.hindipanchangcalendar.Model.FestivalModel;
import com.velbenia.hindipanchangcalendar.Model.MuhuratModel;
import com.velbenia.hindipanchangcalendar.Model.PanchangModel;
import com.velbenia.hindipanchangcalendar.Model.RashiModel;

import java.util.ArrayList;

public class DatabaseAccess
{
    /**
     * Created in the constructor; open() gets the database from it.
     */
    private SQLiteOpenHelper  openHelper;
    /**
     * Null until open() runs; every query method reads through it, so a query before open() throws
     * a NullPointerException.
     */
    private SQLiteDatabase database;
    /**
     * The shared object handed out by getInstance, created on its first call.
     */
    private static DatabaseAccess instance;



    /**
     * Public, so callers can also build separate instances, each with its own MyDatabase helper.
     */
    public DatabaseAccess(Context context)
    {
        this.openHelper = new MyDatabase(context);
    }



    public static DatabaseAccess getInstance(Context context)
    {
        // Only the context from the first call reaches MyDatabase; later calls return the same
        // object and ignore their argument.
        if (instance == null)
        {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }



    public void open()
    {
        // The writable open runs first; the readable handle obtained next replaces it in the
        // field, and that handle is what every query uses.
        database = openHelper.getWritableDatabase();
        database = openHelper.getReadableDatabase();
    }



    public void close()
    {
        // Does nothing if open() never ran; after closing, the field still refers to the closed
        // database, so queries need another open() first.
        if (database != null)
        {
            this.database.close();
        }
    }



    /**
     * Returns festivals whose date lies between startDate and endDate, both ends included,
     * earliest first. If the date column holds text, BETWEEN compares strings, so the arguments
     * must use the column's own format for the range to come out right.
     */
    public ArrayList<FestivalModel> getFestival(String startDate, String endDate)
    {
        String query = "SELECT * FROM festivals WHERE date BETWEEN ? AND ? order by date ASC ";
        ArrayList<FestivalModel> modelArrayList = new  ArrayList<FestivalModel>();
        FestivalModel model;

        // String.valueOf leaves a String unchanged but turns null into the text "null", so a null
        // argument is bound as that four-letter word and simply matches nothing it isn't equal to.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(startDate), String.valueOf(endDate)});
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new FestivalModel();

                // Indexes 0 to 9 must follow the festivals table's column order; the id column is
                // read as an int and stored as its decimal string, so id 42 becomes "42".
                model.setId(String.valueOf(cursor.getInt(0)));
                model.setDate(cursor.getString(1));
                model.setFestivalDate(cursor.getString(2));
                model.setWeek(cursor.getString(3));
                model.setFestivalName(cursor.getString(4));
                model.setFestivalDetail(cursor.getString(5));
                model.setLanguageType(cursor.getString(6));
                model.setStatus(cursor.getString(7));
                model.setModified(cursor.getString(8));
                model.setCreated(cursor.getString(9));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            // Any failure while mapping, such as an index past the last column, ends the loop; the
            // rows added before it are still returned.
            e.printStackTrace();
        }

        // Reached whether or not the loop threw, since the catch swallows the exception; a failure
        // inside rawQuery itself happens before the try and reaches the caller.
        cursor.close();
        return modelArrayList;
    }



    /**
     * Rows whose muhurth_type, month and year all equal the given values, bound as text through
     * String.valueOf as in getFestival; there is no ORDER BY, so rows come in whatever order
     * SQLite returns them.
     */
    public ArrayList<MuhuratModel> getMuhurth(String muhurthType, String month, String year)
    {
        String query = "SELECT * FROM muhurths WHERE muhurth_type = ? AND month = ? AND year = ?";
        ArrayList<MuhuratModel> modelArrayList = new  ArrayList<MuhuratModel>();
        MuhuratModel model;

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(muhurthType), String.valueOf(month), String.valueOf(year)});
        cursor.moveToFirst();
        int count = cursor.getCount();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new MuhuratModel();

                // Indexes 0 to 10 follow the muhurths column order, which ends with created then
                // modified, the reverse of the festivals mapping.
                model.setId(String.valueOf(cursor.getInt(0)));
                model.setYear(cursor.getString(1));
                model.setMonth(cursor.getString(2));
                model.setMuhurthType(cursor.getString(3));
                model.setMuhurthStar(cursor.getString(4));
                model.setMuhurthDetailFirst(cursor.getString(5));
                model.setMuhurthDetailSecond(cursor.getString(6));
                model.setLanguageType(cursor.getString(7));
                model.setStatus(cursor.getString(8));
                model.setCreated(cursor.getString(9));
                model.setModified(cursor.getString(10));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cursor.close();
        return modelArrayList;
    }



    /**
     * Same filter pattern as getMuhurth on the rashis table, keyed by rashi, month and year, with
     * no ordering.
     */
    public ArrayList<RashiModel> getRashi(String rashi, String month, String year)
    {
        String query = "SELECT * FROM rashis WHERE rashi = ? AND month = ? AND year = ? ";
        ArrayList<RashiModel> modelArrayList = new  ArrayList<RashiModel>();
        RashiModel model;

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(rashi), String.valueOf(month), String.valueOf(year)});
        cursor.moveToFirst();
        int rows = cursor.getCount();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new RashiModel();

                // Thirteen columns, 0 to 12; as in muhurths, created comes before modified.
                model.setId(String.valueOf(cursor.getInt(0)));
                model.setYear(cursor.getString(1));
                model.setMonth(cursor.getString(2));
                model.setRashi(cursor.getString(3));
                model.setAamdani(cursor.getString(4));
                model.setVyay(cursor.getString(5));
                model.setAadar(cursor.getString(6));
                model.setAnader(cursor.getString(7));
                model.setDescription(cursor.getString(8));
                model.setLanguageType(cursor.getString(9));
                model.setStatus(cursor.getString(10));
                model.setCreated(cursor.getString(11));
                model.setModified(cursor.getString(12));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cursor.close();
        return modelArrayList;
    }



    /**
     * Every panchangs row whose date equals the argument, returned as a list even when one row
     * matches; an unmatched date gives an empty list.
     */
    public ArrayList<PanchangModel> getPanchang(String date)
    {
        String query = "SELECT * FROM panchangs WHERE date = ?";
        ArrayList<PanchangModel> modelArrayList = new  ArrayList<PanchangModel>();
        PanchangModel model;

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(date)});
        cursor.moveToFirst();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new PanchangModel();

                // The 32 columns, 0 to 31, map in table order; getAmavasya, getPoornima and the
                // no-argument getFestival repeat this exact mapping, so a change to the panchangs
                // columns has to be made in all four places.
                model.setId(String.valueOf(cursor.getInt(0)));
                model.setDate(cursor.getString(1));
                model.setFestival(cursor.getString(2));
                model.setAmavasya(cursor.getString(3));
                model.setPoornima(cursor.getString(4));

                model.setSunRise(cursor.getString(5));
                model.setSunSet(cursor.getString(6));
                model.setMoonRise(cursor.getString(7));
                model.setMoonSet(cursor.getString(8));

                model.setSuryaRashi(cursor.getString(9));
                model.setChandraRashi(cursor.getString(10));
                model.setHindiMonth(cursor.getString(11));
                model.setPaksh(cursor.getString(12));
                model.setKaal(cursor.getString(13));

                model.setSamvatSurname(cursor.getString(14));
                model.setVar(cursor.getString(15));
                model.setTithi(cursor.getString(16));
                model.setNakshtra(cursor.getString(17));
                model.setKaran(cursor.getString(18));

                model.setYogam(cursor.getString(19));
                model.setAnandiYog(cursor.getString(20));
                model.setAbhijeetMuhurth(cursor.getString(21));
                model.setAmritkal(cursor.getString(22));
                model.setRahu(cursor.getString(23));

                model.setYamGandam(cursor.getString(24));
                model.setKulik(cursor.getString(25));
                model.setDurMuhurth(cursor.getString(26));
                model.setWarjym(cursor.getString(27));

                model.setLanguageType(cursor.getString(28));
                model.setStatus(cursor.getString(29));
                model.setModified(cursor.getString(30));
                model.setCreated(cursor.getString(31));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cursor.close();
        return modelArrayList;
    }



    /**
     * Every panchangs row whose amavasya column is exactly 'Y', with no date filter or order;
     * SQLite's default comparison is case-sensitive, so 'y' does not match.
     */
    public ArrayList<PanchangModel> getAmavasya()
    {
        String query = "SELECT * FROM panchangs WHERE amavasya = 'Y'";
        ArrayList<PanchangModel> modelArrayList = new  ArrayList<PanchangModel>();
        PanchangModel model;

        // The query has no placeholders, so the argument array is null.
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        int rows = cursor.getCount();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new PanchangModel();

                model.setId(String.valueOf(cursor.getInt(0)));
                model.setDate(cursor.getString(1));
                model.setFestival(cursor.getString(2));
                model.setAmavasya(cursor.getString(3));
                model.setPoornima(cursor.getString(4));

                model.setSunRise(cursor.getString(5));
                model.setSunSet(cursor.getString(6));
                model.setMoonRise(cursor.getString(7));
                model.setMoonSet(cursor.getString(8));

                model.setSuryaRashi(cursor.getString(9));
                model.setChandraRashi(cursor.getString(10));
                model.setHindiMonth(cursor.getString(11));
                model.setPaksh(cursor.getString(12));
                model.setKaal(cursor.getString(13));

                model.setSamvatSurname(cursor.getString(14));
                model.setVar(cursor.getString(15));
                model.setTithi(cursor.getString(16));
                model.setNakshtra(cursor.getString(17));
                model.setKaran(cursor.getString(18));

                model.setYogam(cursor.getString(19));
                model.setAnandiYog(cursor.getString(20));
                model.setAbhijeetMuhurth(cursor.getString(21));
                model.setAmritkal(cursor.getString(22));
                model.setRahu(cursor.getString(23));

                model.setYamGandam(cursor.getString(24));
                model.setKulik(cursor.getString(25));
                model.setDurMuhurth(cursor.getString(26));
                model.setWarjym(cursor.getString(27));

                model.setLanguageType(cursor.getString(28));
                model.setStatus(cursor.getString(29));
                model.setModified(cursor.getString(30));
                model.setCreated(cursor.getString(31));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cursor.close();
        return modelArrayList;
    }



    /**
     * Every panchangs row whose pournami column is exactly 'Y', unordered and with no date filter.
     */
    public ArrayList<PanchangModel> getPoornima()
    {
        String query = "SELECT * FROM panchangs WHERE pournami = 'Y'";
        ArrayList<PanchangModel> modelArrayList = new  ArrayList<PanchangModel>();
        PanchangModel model;

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        int rows = cursor.getCount();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new PanchangModel();

                model.setId(String.valueOf(cursor.getInt(0)));
                model.setDate(cursor.getString(1));
                model.setFestival(cursor.getString(2));
                model.setAmavasya(cursor.getString(3));
                model.setPoornima(cursor.getString(4));

                model.setSunRise(cursor.getString(5));
                model.setSunSet(cursor.getString(6));
                model.setMoonRise(cursor.getString(7));
                model.setMoonSet(cursor.getString(8));

                model.setSuryaRashi(cursor.getString(9));
                model.setChandraRashi(cursor.getString(10));
                model.setHindiMonth(cursor.getString(11));
                model.setPaksh(cursor.getString(12));
                model.setKaal(cursor.getString(13));

                model.setSamvatSurname(cursor.getString(14));
                model.setVar(cursor.getString(15));
                model.setTithi(cursor.getString(16));
                model.setNakshtra(cursor.getString(17));
                model.setKaran(cursor.getString(18));

                model.setYogam(cursor.getString(19));
                model.setAnandiYog(cursor.getString(20));
                model.setAbhijeetMuhurth(cursor.getString(21));
                model.setAmritkal(cursor.getString(22));
                model.setRahu(cursor.getString(23));

                model.setYamGandam(cursor.getString(24));
                model.setKulik(cursor.getString(25));
                model.setDurMuhurth(cursor.getString(26));
                model.setWarjym(cursor.getString(27));

                model.setLanguageType(cursor.getString(28));
                model.setStatus(cursor.getString(29));
                model.setModified(cursor.getString(30));
                model.setCreated(cursor.getString(31));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cursor.close();
        return modelArrayList;
    }



    /**
     * Though it shares a name with the two-argument method, this overload reads the panchangs
     * table rather than festivals and returns every row with no filter or order, so its cost grows
     * with the whole table.
     */
    public ArrayList<PanchangModel> getFestival()
    {
        String query = "SELECT * FROM panchangs";
        ArrayList<PanchangModel> modelArrayList = new  ArrayList<PanchangModel>();
        PanchangModel model;

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        int rows = cursor.getCount();

        try
        {
            while (!cursor.isAfterLast())
            {
                model = new PanchangModel();

                model.setId(String.valueOf(cursor.getInt(0)));
                model.setDate(cursor.getString(1));
                model.setFestival(cursor.getString(2));
                model.setAmavasya(cursor.getString(3));
                model.setPoornima(cursor.getString(4));

                model.setSunRise(cursor.getString(5));
                model.setSunSet(cursor.getString(6));
                model.setMoonRise(cursor.getString(7));
                model.setMoonSet(cursor.getString(8));

                model.setSuryaRashi(cursor.getString(9));
                model.setChandraRashi(cursor.getString(10));
                model.setHindiMonth(cursor.getString(11));
                model.setPaksh(cursor.getString(12));
                model.setKaal(cursor.getString(13));

                model.setSamvatSurname(cursor.getString(14));
                model.setVar(cursor.getString(15));
                model.setTithi(cursor.getString(16));
                model.setNakshtra(cursor.getString(17));
                model.setKaran(cursor.getString(18));

                model.setYogam(cursor.getString(19));
                model.setAnandiYog(cursor.getString(20));
                model.setAbhijeetMuhurth(cursor.getString(21));
                model.setAmritkal(cursor.getString(22));
                model.setRahu(cursor.getString(23));

                model.setYamGandam(cursor.getString(24));
                model.setKulik(cursor.getString(25));
                model.setDurMuhurth(cursor.getString(26));
                model.setWarjym(cursor.getString(27));

                model.setLanguageType(cursor.getString(28));
                model.setStatus(cursor.getString(29));
                model.setModified(cursor.getString(30));
                model.setCreated(cursor.getString(31));

                modelArrayList.add(model);
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cursor.close();
        return modelArrayList;
    }

}
