/*
 * Stores delivery addresses in a SQLite table and counts how often each is chosen. insertItem
 * either adds a new seq or adds one to the count of an existing seq, and it always records that
 * seq as the most recent choice in the alarm preferences. fetchMajorAddressInfo returns that
 * recent address, or the most used one when none has been recorded. open() must run before any
 * query, and the database handle is static, so all instances share it.
 */
package com.melmero.smartparcel.praise;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.smartparcel.SmartParcel;

public class AddressDBAdapter {
	public static final String IDX = "idx",
							   ADDRESSSEQ = "seq",
							   ADDRESS = "address", 
							   ZIPCODE = "zipcode",
							   FREQUENCY = "frequency";

	private static final String TAG = AddressDBAdapter.class.getSimpleName();

	private DatabaseHelper mDbHelper;	
	/**
	 * Static, so a later open() on any instance replaces the handle that every instance uses.
	 */
	private static SQLiteDatabase mDb;
	
	private static final String DATABASE_NAME = ".address";
	private static final String TABLE_NAME = "address";
	private static final int DATABASE_VERSION = 1;
	
	private final Context mCtx;

	/**
	 * The fetch methods read columns by position: 1 is seq, 2 is address, 3 is zipcode. Reordering
	 * this statement would break them.
	 */
	private static final String CREATE_TABLE =
		    "create table "+ TABLE_NAME +" (" +
		    IDX  + " integer PRIMARY KEY AUTOINCREMENT, "
		    + ADDRESSSEQ + ", "
		    + ADDRESS + ", "
		    + ZIPCODE + ", "
		    + FREQUENCY + ")";
	
	private static class DatabaseHelper extends SQLiteOpenHelper {	    
	    public DatabaseHelper(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }

	    @Override
	    public void onCreate(SQLiteDatabase db) {
	        db.execSQL(CREATE_TABLE);
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        // Only logs. With the version at 1 there is no older schema to migrate from.
	        Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to "
	                + newVersion + ", which will destroy all old data");
	    }
	}
	
	    
    public AddressDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Returns every row, highest frequency first, or null when the query throws.
     */
    public Cursor fetchAddressInfo() {
    	Cursor c = null;
    	
    	try {
			c = mDb.query(TABLE_NAME, null, null, null, null, null, FREQUENCY + " desc", null);
			
			if(SmartParcel.isDebugBuild) Log.d(TAG,"fetchAddressInfo / c.getCount() : " + c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}     	
        return c;
    }
    
    /**
     * With no recent seq stored, returns the most used address. Otherwise it returns the stored
     * seq's row, and gives null with no fallback when that row is gone.
     */
    public AddressInfo fetchMajorAddressInfo() {
		SmartParcel app = (SmartParcel) mCtx.getApplicationContext();
		String selectedAddressSeq = app.getAlarmPreferences().getString("NICE_DELIVER_RECENT_SEQ", "");
		if(TextUtils.isEmpty(selectedAddressSeq)) {

			// "limit 1" is appended to the orderBy text, so the SQL ends in ORDER BY frequency
			// desc limit 1 and yields at most one row.
			Cursor c = mDb.query(TABLE_NAME, null, null, null, null, null, FREQUENCY + " desc" + " limit 1", null);
			if (SmartParcel.isDebugBuild)
				Log.d(TAG, "fetchAddressInfo / c.getCount() : " + c.getCount());

			if (c.getCount() > 0) {
				// The loop returns on its first row, closing the cursor first; the close below
				// runs only when there were no rows.
				while (c.moveToNext()) {
					String seq = c.getString(1);
					String address = c.getString(2);
					String zipcode = c.getString(3);
					AddressInfo addressInfo = new AddressInfo(address, zipcode, seq);
					c.close();
					return addressInfo;
				}
			}
			c.close();
			return null;
		}else {
			return fetchWhereAddressInfo(selectedAddressSeq);
		}
    }
    
    /**
     * Returns the first row whose seq equals addressSeq, or null when none does.
     */
    public AddressInfo fetchWhereAddressInfo(String addressSeq) {
    	Cursor c = null;
    	String strWhere = ADDRESSSEQ + "=?";
    	String[] whereArgs = {String.valueOf(addressSeq)};

		if (SmartParcel.isDebugBuild) {
			Log.e(TAG, "fetchWhereAddressInfo");
			Log.e(TAG, strWhere);
		}

        c = mDb.query(TABLE_NAME, null, strWhere, whereArgs, null, null, null);
        if(SmartParcel.isDebugBuild) Log.d(TAG,"fetchAddressInfo / c.getCount() : " + c.getCount());

        if (c.getCount() > 0) {
			while (c.moveToNext()) {
				String seq = c.getString(1);
				String address = c.getString(2);
				String zipcode = c.getString(3);
				AddressInfo addressInfo = new AddressInfo(address, zipcode, seq);
				c.close();
				return addressInfo;
			}
		}

        c.close();
        return null;
    }

    /**
     * Returns true only when a new row is inserted. A seq that already exists gets its frequency
     * raised by one and returns false. The seq is saved as the recent choice in both cases.
     */
    public boolean insertItem(String address_seq, String address, String zip, String frequency) {
    	AddressInfo tmpAddressInfo = fetchWhereAddressInfo(address_seq);

		SmartParcel app = (SmartParcel) mCtx.getApplicationContext();

		if (SmartParcel.isDebugBuild) {
			Log.e(TAG, "------------------------------------------------");
			Log.e(TAG, "insertItem");
			Log.e(TAG, "seq : " + address_seq);
			Log.e(TAG, "address : " + address);
			Log.e(TAG, "zipcode : " + zip);
			Log.e(TAG, "------------------------------------------------");
		}

		//최신선택주소를 저장한다.
		app.getAlarmPreferences().edit().putString("NICE_DELIVER_RECENT_SEQ", address_seq).commit();

    	if (tmpAddressInfo == null) {
    		ContentValues args = new ContentValues();
            args.put("seq", address_seq);
            args.put("address", address);
            args.put("zipcode", zip);

            // A missing or empty frequency starts at 1. "3" is stored as 3, and a non-numeric
            // value such as "abc" falls back to 1.
            if (frequency == null || frequency.length() == 0) {
            	args.put("frequency", 1);
            } else {
	        	try {
		            int freq = Integer.parseInt(frequency);
		            args.put("frequency", freq);
	            } catch (NumberFormatException e) {
		            e.printStackTrace();

		            args.put("frequency", 1);
	            }
            }

            return mDb.insert(TABLE_NAME, null, args) > 0;
    	} else {
			updateAddressPrequency(address_seq);
    	}
    	return false;
    }
    
    public AddressDBAdapter open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        
        return this;
    }
    
    /**
     * Passes a null frequency, so a new address starts with a count of 1.
     */
    public boolean insertItem(String address_seq, String address, String zipcode) {
    	return insertItem(address_seq, address, zipcode, null);
    }

    public void close() {
    	mDbHelper.close();
    }

    public long deleteItemAll() {
    	return mDb.delete(TABLE_NAME, null, null);
    }

    public boolean isOpen() {
    	return (mDb.isOpen());
    }
    
    /**
     * Raises frequency by one in SQL for every row with this seq, for example from 2 to 3, without
     * reading the row first.
     */
    public void updateAddressPrequency(String address_seq) {
    	String sql = String.format(
    			"UPDATE %s SET %s = %s + 1 WHERE %s = ?"
				, TABLE_NAME, FREQUENCY, FREQUENCY, ADDRESSSEQ
    			);

    	mDb.execSQL(sql, new Object[] { address_seq });    	
    }
}
