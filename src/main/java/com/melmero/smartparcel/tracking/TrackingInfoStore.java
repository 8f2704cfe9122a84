/*
 * Keeps tracking records in a local SQLite database named trackinginfo, holding one table of the
 * same name. The constructor opens a writable database at once, which makes the nested helper
 * create the table, or rebuild it on a version change. insertItem works as an upsert: it looks for
 * a row by idx, company and number, updates when one exists and inserts otherwise. close releases
 * the helper, while open only returns this and reopens nothing.
 */
package com.melmero.smartparcel.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melmero.smartparcel.SmartParcel;

public class TrackingInfoStore {

    private final Context context;
    /**
     * Opened in the constructor and used by every query and write; closing the helper closes it
     * too.
     */
    private SQLiteDatabase database;
    private TrackingInfoDbHelper dbHelper;

    public TrackingInfoStore(Context context) {
        this.context = context;
        this.dbHelper = new TrackingInfoDbHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
    }

    /**
     * The caller owns the returned cursor and must close it. Because idx is the primary key, at
     * most one row can match, so the descending order changes nothing.
     */
    public Cursor fetchTrackingInfo(int nIdx, String strParcelCompany, String strParcelNumber) {
        String strQuery = "idx=? AND ParcelCompany=? AND ParcelNumber=?";
        String[] args = new String[]{String.valueOf(nIdx), strParcelCompany, strParcelNumber};
        if (SmartParcel.isDebugBuild) {
            Log.e(TAG, "fetchWhereTrackingInfo");
            Log.e(TAG, strQuery);
        }
        return this.database.query("trackinginfo", null, strQuery, args, null, null, "idx desc");
    }

    public boolean insertItem(int nIdx, String strParcelCompany, String strParcelNumber, String strParcelShoppingCompany, String strItem, String strTrackingJson) {
        Cursor c = fetchTrackingInfo(nIdx, strParcelCompany, strParcelNumber);
        if (SmartParcel.isDebugBuild) {
            Log.e(TAG, "------------------------------------------------");
            Log.e(TAG, "insertItem");
            Log.e(TAG, c.getCount() + "");
            Log.e(TAG, "nIdx : " + nIdx);
            Log.e(TAG, "strParcelCompany : " + strParcelCompany);
            Log.e(TAG, "strParcelNumber : " + strParcelNumber);
            Log.e(TAG, "strParcelShoppingCompany : " + strParcelShoppingCompany);
            Log.e(TAG, "strItem : " + strItem);
            Log.e(TAG, "strTrackingJson : " + strTrackingJson);
            Log.e(TAG, "------------------------------------------------");
        }
        // The count is read and the cursor closed before either write, so no cursor stays open on
        // either path.
        int count = c.getCount();
        c.close();
        if (count > 0) {
            // The update path drops strParcelShoppingCompany, so an existing row keeps its old
            // shopping company.
            return updateItem(nIdx, strParcelCompany, strParcelNumber, strItem, strTrackingJson);
        }
        ContentValues values = new ContentValues();
        values.put("idx", Integer.valueOf(nIdx));
        values.put("parcelCompany", strParcelCompany);
        values.put("ParcelNumber", strParcelNumber);
        values.put("ParcelShoppingCompany", strParcelShoppingCompany);
        values.put("item", strItem);
        values.put("tracking_json", strTrackingJson);
        // SQLite's insert returns the new row id, or -1 on error, which gives false.
        return this.database.insert("trackinginfo", null, values) > 0;
    }

    /**
     * Matches rows by idx alone; the company and number are written as new values rather than used
     * as filters. Returns true when at least one row changed.
     */
    public boolean updateItem(int nIdx, String strParcelCompany, String strParcelNumber, String strItem, String strTrackingJson) {
        ContentValues values = new ContentValues();
        values.put("idx", Integer.valueOf(nIdx));
        values.put("parcelCompany", strParcelCompany);
        values.put("ParcelNumber", strParcelNumber);
        values.put("item", strItem);
        values.put("tracking_json", strTrackingJson);
        return this.database.update("trackinginfo", values, new StringBuilder().append("idx='").append(nIdx).append("'").toString(), null) > 0;
    }

    public void close() {
        this.dbHelper.close();
    }

    /**
     * Removes every row but keeps the table.
     */
    public boolean deleteAll() {
        return this.database.delete("trackinginfo", null, null) > 0;
    }

    /**
     * Creates the table on first open; only idx is typed, as the integer primary key, and the
     * other columns have no declared type.
     */
    private static class TrackingInfoDbHelper extends SQLiteOpenHelper {
        public TrackingInfoDbHelper(Context context) {
            super(context, "trackinginfo", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table trackinginfo (idx integer primary key, ParcelCompany, ParcelNumber, ParcelShoppingCompany, item, purchase_site, address, tracking_json, ParcelStartDate, ParcelCompleteDate);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising the version passed to the constructor drops and recreates the table, losing
            // every stored record.
            Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS trackinginfo");
            onCreate(db);
        }
    }

    public boolean isOpen() {
        return this.database.isOpen();
    }

    /**
     * Returns the same instance without checking or reopening the database, so after close it
     * stays closed.
     */
    public TrackingInfoStore open() {
        return this;
    }

    private static final String TAG = "d";
}
