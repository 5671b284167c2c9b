package com.velbenia.hindipanchangcalendar.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * SQlite Database for Shopping Cart Products
 */
public class ShoppingCartDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase sqliteDB;

    /**
     * DB Constructor for Shopping Cart Products
     *
     * @param context activity Context
     */
    public ShoppingCartDatabase(Context context) {
        // Version 1 of "Shoppingcart.db"; raising this number runs onUpgrade, which drops both
        // tables and loses every cart and viewed row.
        super(context, "Shoppingcart.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except Id is TEXT, so price, qty and discount come back as strings and any
        // arithmetic or numeric sort needs parsing by the caller.
        String CREATE_CARTTABLE = "CREATE TABLE IF NOT EXISTS shoppinglist ( " +
                "Id INTEGER PRIMARY KEY, productid TEXT, dessort TEXT, modelno TEXT,price TEXT,img TEXT,qty TEXT,discount TEXT,productqty TEXT,attribute_name TEXT," +
                "attribute_id TEXT,attribute_price TEXT)";
        db.execSQL(CREATE_CARTTABLE);

        String CREATE_VIEWEDTABLE = "CREATE TABLE IF NOT EXISTS viewed ( " +
                "Id INTEGER PRIMARY KEY,  dessort TEXT,price TEXT,img TEXT,productid TEXT,weight TEXT, usdprice TEXT)";
        db.execSQL(CREATE_VIEWEDTABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade keeps no data: both tables are dropped before onCreate rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS shoppinglist");
        db.execSQL("DROP TABLE IF EXISTS viewed");
        onCreate(db);
    }

    /**
     * Added to Shopping Cart Products
     *
     * @param productid       ID of Product
     * @param name            Name
     * @param price           Product Price
     * @param image           Product Image
     * @param model           Product Model Number
     * @param quantity        Added Product Quantity at that Time
     * @param discount        Product Discount Price
     * @param available_stock Available Stock Left
     * @param attributeName   Product Attribute
     * @param attributeID     ID of Attribute
     * @param attributePrice  Price Attribute
     */
    public void Add_cart(String productid, String name, String price, String image, String model, String quantity, String discount,
                         String available_stock, String attributeName, String attributeID, String attributePrice) {
        // Each insert opens the writable database and closes it again right after, so a cursor
        // from getDetail on the same helper may be left on a closed connection.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("productid", productid);
        values.put("dessort", name); // Name
        values.put("price", price);
        values.put("img", image);
        values.put("modelno", model);
        values.put("qty", quantity);//qty
        values.put("discount", discount);
        values.put("productqty", available_stock);
        values.put("attribute_name", attributeName);
        values.put("attribute_id", attributeID);
        values.put("attribute_price", attributePrice);
        Log.e("List Itemmmmm", values.toString());
        // Inserting Row
        db.insert("shoppinglist", null, values);
        db.close(); // Closing database connection

    }

    /**
     * Add Item to DB History
     *
     * @param dessort Name
     * @param price   Its Price
     * @param img     its URl
     * @param id      Product ID
     * @param weight  Item Weight
     * @param usd     USD Price
     */
    public void Add_viewed(String dessort, String price, String img, String id,String weight,String usd) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("dessort", dessort); // Name
        values.put("price", price);
        values.put("img", img);
        values.put("productid", id);
        values.put("weight", weight);
        values.put("usdprice", usd);

        Log.e("List Item_viewed", values.toString());
        // Inserting Row
        db.insert("viewed", null, values);
        db.close(); // Closing database connection

    }

    /**
     * Fetch Item from DB
     *
     * @return Cursor of DB
     */
    public Cursor getDetail() {
        // The empty selection and order strings mean every cart row is returned in no set order;
        // the cursor is already on the first row, or past the end when the cart is empty.
        SQLiteDatabase db = this.getWritableDatabase();

        // The Id column is not selected, so callers can only tell rows apart by productid and
        // attribute_id.
        Cursor mCursor = db.query("shoppinglist", new String[] { "productid","dessort", "price", "img","modelno","qty","discount","productqty","attribute_name","attribute_id","attribute_price" },"" ,null, null, null, "");
        mCursor.moveToFirst();
        return mCursor;
    }

    /**
     * Fetch Item from DB
     *
     * @return Cursor of DB
     */
    public Cursor getDetail_Viewed() {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db
                .query("viewed", new String[] { "dessort",
                        "price", "img","productid","weight","usdprice" }, "", null, null,
                        null, "productid DESC");
        // The caller owns this cursor and must close it; on an empty table moveToFirst returns
        // false and the cursor has no current row.
        mCursor.moveToFirst();
        return mCursor;
    }

    /**
     * Update Item from DB ID
     *
     * @param productID   ID of Item
     * @param dessort     Name
     * @param price       Price
     * @param img         URl
     * @param modelno     Number
     * @param qty         Selected Quantity
     * @param productqty  Product Quantity
     * @param attributeName  Attribute Name Selected
     * @param attributeID    Attribute ID
     * @param attributePrice Attribute Price
     */
    public void update_byID(String productID,String dessort, String price, String img,String modelno,String qty,String productqty,
                            String attributeName,String attributeID,String attributePrice)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("productid", productID);
        values.put("dessort", dessort); // Name
        values.put("price", price);
        values.put("img", img);
        values.put("modelno", modelno);
        values.put("qty", qty);//qty
        values.put("productqty", productqty);
        values.put("attribute_name", attributeName);
        values.put("attribute_id", attributeID);
        values.put("attribute_price", attributePrice);

        Log.e("List Itemmmmm", values.toString());
        Log.e("List Itemmmmm", values.toString());
        // Matches on productid alone, so every cart row for that product is overwritten, whatever
        // its attribute; zero matches is not an error and inserts nothing.
        db.update("shoppinglist", values,"productid"+"=?", new String[]{String.valueOf(productID)});
    }


    /**
     * Update Item to DB History
     *
     * @param id      Product ID
     * @param dessort Name
     * @param price   Its Price
     * @param img     its URl
     */
    public void update_byID_Viewed(String id, String dessort, String price, String img) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("productid", id);
        values.put("dessort", dessort); // Name
        values.put("price", price);
        values.put("img", img);
        Log.e("List Itemmmmm", values.toString());
        db.update("viewed", values,"productid"+"=?", new String[]{String.valueOf(id)});
    }

    /**
     * Open DB Read and Write Mode
     */
    public void open() {
        // Both calls return the same connection object held by the helper, so sqliteDB ends up
        // pointing at one shared database.
        this.sqliteDB = this.getWritableDatabase();
        this.sqliteDB = this.getReadableDatabase();

    }

    /**
     * Close DB
     */
    @Override
    public void close()
    {
        // Only the database opened by open() is closed here; connections taken directly by other
        // methods are not closed by this call.
        if(sqliteDB!=null){
            sqliteDB.close();
        }
    }

    /**
     * Checks Item in Cart
     *
     * @param fieldValue ID of Item
     * @return true if added or False
     */
    public boolean CheckIsDataAlreadyInDBorNotReadyStock(String fieldValue) {

        SQLiteDatabase db = this.getReadableDatabase();

        // Any number of matching rows counts as present; duplicates from repeated Add_cart calls
        // are not detected as such.
        String Query = "Select * from shoppinglist where productid=?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(fieldValue)});

        Log.e("proid", "i"+fieldValue);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    /**
     * Checks Item in Cart
     *
     * @param fieldValue  ID of Item
     * @param attributeID Attribute ID
     * @return true if added or False
     */
    public boolean CheckIsDataAlreadyInDBorNotReadyStockatrribute(String fieldValue, String attributeID) {

        SQLiteDatabase db = this.getReadableDatabase();

        // With an empty attributeID this matches only rows stored with an empty-string
        // attribute_id, not rows where it is NULL.
        String Query = "Select * from shoppinglist where productid=? and attribute_id = " + "''";
        String[] args = new String[]{String.valueOf(fieldValue)};
        // A null attributeID throws NullPointerException here.
        if (!attributeID.isEmpty()) {
            Log.e("idd",  "if part " +attributeID);
            Query = "Select * from shoppinglist where productid=? and attribute_id = ?";
            args = new String[]{String.valueOf(fieldValue), attributeID};
        }
        Cursor cursor = db.rawQuery(Query, args);

        Log.e("proid", "i"+fieldValue);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * @param fieldValue itemId
     * @return if data already exist return true
     */
    public boolean CheckIsDataAlreadyInDBorNot_Viewed(String fieldValue) {

        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "Select * from viewed where productid=?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(fieldValue)});

        Log.e("proid", "i"+fieldValue);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    /**
     * delete
     *
     * @param value itemid
     */
    public void delete(String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every cart row for the product, across all its attributes.
        db.execSQL("delete from shoppinglist where productid=?", new Object[]{String.valueOf(value)});

    }

    /**
     * deleteCart
     *
     * @param value itemid
     */
    public void deletecart(String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from shoppinglist where productid=?", new Object[]{String.valueOf(value)});
    }

    /**
     * UPDATE cart
     *
     * @param plid       productlistingid
     * @param val        qty
     * @param val2       productprice
     * @param val3       modelno
     * @param val4       productdescription
     * @param itemdetail image
     * @return cursor
     */
    public Cursor updatedata(String plid, String val, String val2,String val3,String val4,String itemdetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        // rawQuery with UPDATE builds a cursor with no rows; the update is applied only once the
        // cursor steps, and moveToFirst below does that.
        Cursor mCursor = db.rawQuery("UPDATE shoppinglist SET productid =?,dessort =?,modelno =?,price =?"+
                ",img =?,qty =? WHERE productid = ?", new String[]{String.valueOf(plid), String.valueOf(val4),
                String.valueOf(val3), String.valueOf(val2), String.valueOf(itemdetail), String.valueOf(val),
                String.valueOf(plid)});
        mCursor.moveToFirst();
        return mCursor;
    }

    /**
     * DeleteAll Items
     */
    public void deleteallcartitem() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row in the cart table.
        db.delete("shoppinglist", null, null);
    }

    /**
     * Product Count
     *
     * @return count
     */
    public int getProfilesCount() {
        int count = 0;
        // Counts by loading every row into a cursor rather than using COUNT(*), so the cost grows
        // with the size of the cart.
        String countQuery = "SELECT  * FROM " + "shoppinglist";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }
}
