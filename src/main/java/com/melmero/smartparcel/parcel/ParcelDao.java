/*
 * Keeps the app's tracked parcels in one SQLite table and runs every read and write against it.
 * open() builds the helper and a writable database handle, and the update, query and delete
 * methods all use that handle until close() releases it. Each update matches a row by idx,
 * carrier, tracking number and shop code together. Shipping-status updates that mark a parcel
 * finished also cancel that parcel's alarm through the application object. Query methods return
 * open Cursors that the caller must close, or null when the query throws.
 */
package com.melmero.smartparcel.parcel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.util.CommonFunction;

public class ParcelDao {
	final String limitFormat = "%d, 20";
	private ParcelDbHelper mHelper;
	private SQLiteDatabase mDB;
	private Context mCtx;
	
	/**
	 * Static, so every ParcelDao shares one application reference, which each constructor
	 * reassigns; it is used only to cancel alarms.
	 */
	static SmartParcel app;

	/**
	 * The constructor does not touch the database; open() must be called before any method that
	 * uses mDB.
	 */
	public ParcelDao(Context context) {
		app = (SmartParcel)context.getApplicationContext ();
		mCtx = context;		
	}
	/**
	 * Returns the number of rows changed, 0 when no row matches all four keys. Company and number
	 * appear both in the WHERE clause and in the new values, so those columns keep the values they
	 * already had. A null argument goes through String.valueOf(Object) and becomes the text
	 * "null", which matches only rows that store that text.
	 */
	public int updateParcel(int idx, String name, String company,  String shopcompany,  String number, String pushStatus){
		int nRepeat;
		
		String strWhere = "idx=? AND " + "ParcelCompany=? AND " + "ParcelNumber=? AND ParcelShoppingCompany=?";
		String[] whereArgs = {String.valueOf(idx), String.valueOf(company), String.valueOf(number), String.valueOf(shopcompany)};
		ContentValues args = new ContentValues();
		args.put("ParcelName", name);
		args.put("ParcelCompany", company);
		args.put("ParcelNumber", number);
		args.put("ParcelPushStatus", pushStatus);		
		nRepeat = mDB.update("Parcel", args, strWhere, whereArgs);
		return nRepeat;
	}
	
	public int updateShippingStatus(int idx, String name, String company, String shopcompany,  String number, String status, String complete, int level) {
		int nRepeat;
		
		// The current time is written as StatusChangeDate on every call, whether or not the status
		// changed.
		String currentDateTime = CommonFunction.getCurrentDateTime();
		String strWhere = "idx=? AND " + "ParcelCompany=? AND " + "ParcelNumber=? AND ParcelShoppingCompany=?";
		String[] whereArgs = {String.valueOf(idx), String.valueOf(company), String.valueOf(number), String.valueOf(shopcompany)};
		
		if (SmartParcel.isDebugBuild) {
			Log.e("", "UpdateShippingStatus");
			Log.e("", strWhere);
			Log.e(TAG, "-----------------------------------------");
			Log.e(TAG, "" + idx + " / " +name+ " / " + company + " / " + number);
			Log.e(TAG, status + " / " + complete + " / " + currentDateTime + " / " + shopcompany);
			Log.e(TAG, "-----------------------------------------");
			if (mDB != null) {
				Log.e(TAG, "mDB Null 아니야!!");
			} else {
				Log.e(TAG, "mDB Null 이야!!");
			}
		}

		ContentValues args = new ContentValues();
		args.put("ParcelName", name);
		args.put("ParcelCompany", company);
		args.put("ParcelNumber", number);
		args.put("ShippingStatus", status);
		args.put("ShippingComplete", complete);
		args.put("StatusChangeDate", currentDateTime);
		args.put("level", level);
		
		// The alarm is cancelled before the update runs, so it is cancelled even when no row
		// matches.
		if (TextUtils.equals("Y", complete) || TextUtils.equals("C", complete) ) {
			app.cancelAlarm(idx);
		}
		
		nRepeat = mDB.update("Parcel", args, strWhere, whereArgs);
		
		return nRepeat;
	}
	
	/**
	 * Same matching and return value as updateShippingStatus. StatusChangeDate comes from the
	 * caller and is written only when complete is "Y" or "C"; otherwise the column keeps its old
	 * value. Here currentDateTime only appears in the debug log.
	 */
	public int updateShippingStatusWithDate(int idx, String name, String company, String shopcompany, String number, String status, String complete, String statusChangeDate, int level) {

		String currentDateTime =CommonFunction.getCurrentDateTime();

		String strWhere = "idx=? AND " + "ParcelCompany=? AND " + "ParcelNumber=? AND ParcelShoppingCompany=?";
		String[] whereArgs = {String.valueOf(idx), String.valueOf(company), String.valueOf(number), String.valueOf(shopcompany)};
		
		if (SmartParcel.isDebugBuild) {
			Log.e("", "UpdateShippingStatus");
			Log.e("", strWhere);
			Log.e(TAG, "-----------------------------------------");
			Log.e(TAG, "" + idx + " / " + name + " / " + company + " / " + number );
			Log.e(TAG, status + " / " + complete + " / " + currentDateTime + " / " + shopcompany + " / " + statusChangeDate);
			Log.e(TAG, "-----------------------------------------");
			if (mDB != null) {
				Log.e(TAG, "mDB Null 아니야!!");
			} else {
				Log.e(TAG, "mDB Null 이야!!");
			}
		}
		

		ContentValues args = new ContentValues();
		args.put("ParcelName", name);
		args.put("ParcelCompany", company);
		args.put("ParcelNumber", number);
		args.put("ShippingStatus", status);
		args.put("ShippingComplete", complete);
		args.put("level", level);
		
		if (TextUtils.equals("Y", complete) || TextUtils.equals("C", complete) ) {
			args.put("StatusChangeDate", statusChangeDate);
			app.cancelAlarm(idx);
		}
		
		return mDB.update("Parcel", args, strWhere, whereArgs);
	}

	/**
	 * Sorts newest ParcelDate first and breaks ties by the higher idx; ParcelDate has no declared
	 * type, so the order follows the stored values.
	 */
	public Cursor queryAllParcels () {
		Cursor c = null;
		try {
			c = mDB.query("Parcel", null, null, null, null, null, "ParcelDate DESC, idx DESC", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;

	}
	/**
	 * Each call builds a new helper; getWritableDatabase runs onCreate or onUpgrade first when the
	 * file is missing or older than version 7.
	 */
	public ParcelDao open() {
		mHelper = new ParcelDbHelper(mCtx);
		mDB = mHelper.getWritableDatabase();
		return this;
	}	

	public Cursor selectByIdx(int idx) {
		Cursor c = null;
		String strWhere = "idx=?";
		String[] whereArgs = {String.valueOf(idx)};

		if (SmartParcel.isDebugBuild) {
			Log.d("", "selection : " + strWhere);
		}
		try {
			c = mDB.query("Parcel", null, strWhere, whereArgs, null, null, "idx DESC", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}
	
	/**
	 * Returns every row whose carrier, tracking number and shop code all match, highest idx first.
	 */
	public Cursor selectByCompanyAndNumber(String company, String number, String shopcompany) {
		Cursor c = null;
		String strWhere = "ParcelCompany=? AND ParcelNumber=? AND ParcelShoppingCompany=?";
		String[] whereArgs = {String.valueOf(company), String.valueOf(number), String.valueOf(shopcompany)};

		if (SmartParcel.isDebugBuild) {
			Log.d("", "selection : " + strWhere);
		}
		
		try {
			c = mDB.query("Parcel", null, strWhere, whereArgs, null, null, "idx DESC", null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return c;
	}

	/**
	 * Returns MAX(idx) + 1. For example, rows with idx 3 and 7 give 8. On an empty table MAX is
	 * NULL, getInt reads it as 0, and the result is 1.
	 */
	public int getNextIdx() {
		int nIdx = 0;
		Cursor c = null;
		String []where = {"MAX(idx) as MAX"};
		
		try {
			c = mDB.query("Parcel", where, null,
					null, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		if(SmartParcel.isDebugBuild) System.out.printf("c.getColumnCount : %d \n", c.getColumnCount());
		if(SmartParcel.isDebugBuild) System.out.printf("c.getCount : %d \n", c.getCount());
		while (c.moveToNext()) {						
			nIdx = c.getInt(c.getColumnIndex("MAX"));
			// Reads the same single result column again, by position; the value is only logged.
			int nParcelIdx = c.getInt(0);
			
			if (SmartParcel.isDebugBuild) {
				Log.e(TAG, "c.getColumnIndex(\"MAX\") : " + c.getColumnIndex("MAX"));
				System.out.printf("nIdx : %d", nIdx);
				Log.d(TAG, "nParcelIdx : " + nParcelIdx);
			}			
		}
		c.close();
		
		return nIdx+1;
	}
	
	
	public Cursor selectPendingShipping() {
		Cursor c = null;
		//최근 10일 이내에 등록된, 배송완료되지 않은 폴링 대상 아이템들
		String strWhere = String.format("isPolling=1 AND (ShippingComplete='N' OR " +
				"ShippingComplete='') AND ParcelDate > '%s'", CommonFunction.getTimetoDateString(CommonFunction.getOldDate(10)));

		// ParcelDate is compared as text against the formatted cutoff, so the stored dates and
		// CommonFunction's formatter must produce strings that sort in time order.
		try {			
			c = mDB.query("Parcel", null, strWhere, null, null, null, null, null);
			if(SmartParcel.isDebugBuild) Log.d(TAG,"selectShippingComplete / c.getCount() : " + c.getCount());	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return c;
	}



	/**
	 * Unlike the update methods, this query does not filter by shop code, so it can return rows
	 * from several shops that share a carrier and number.
	 */
	public Cursor selectPendingShippingByNumber(int idx, String company, String number) {
		Cursor c = null;
		//해당 운송장 중 배송완료되지 않은 폴링 대상 아이템들
		String strWhere = "isPolling=1 AND ParcelCompany=? AND ParcelNumber=? AND "+
		"(ShippingComplete='N' OR ShippingComplete='')";
		String[] whereArgs = {String.valueOf(company), String.valueOf(number)};

		try {
			c = mDB.query("Parcel", null, strWhere, whereArgs, null, null, null, null);
			if(SmartParcel.isDebugBuild) {
				Log.d(TAG, strWhere);
				Log.d(TAG, "selectShippingComplete / c.getCount() : " + c.getCount());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	
	/**
	 * Returns true when at least one row with this idx had its estimate overwritten.
	 */
	public boolean updateEstimate(int idx, String estimate) {
		if(SmartParcel.isDebugBuild) {
			Log.e("", "updateParcelEstimate : " + estimate);
			Log.e("", "updateParcelEstimate : " + estimate);			
		}
		
		ContentValues args = new ContentValues();
		args.put("estimate", estimate);
		return mDB.update("Parcel", args, "idx=?", new String[] {String.valueOf(idx)}) > 0;
	}
	
	private static final String TAG = "a";

	/**
	 * Schema version 7. A new install gets the full table from onCreate; an existing database is
	 * brought forward one step at a time in onUpgrade.
	 */
	private static class ParcelDbHelper extends SQLiteOpenHelper {
		private static final String DATABASE_NAME = "parcel.db";
		private static final int DATABASE_VERSION = 7;
		private static final String TABLE_NAME = "Parcel";
		/**
		 * Apart from idx, the columns have no declared type, so SQLite keeps each value in
		 * whatever type it was written with.
		 */
		private static final String TABLE_CREATE = "CREATE TABLE IF NOT exists "+TABLE_NAME+"("+
				"idx INTEGER PRIMARY KEY AUTOINCREMENT, "+				
				"ParcelName, ParcelCompany, ParcelNumber,"+
				" ParcelDate, ParcelPushStatus DEFAULT 'N', "+ 
				"ShippingComplete DEFAULT 'N'," +
				"ShippingStatus DEFAULT ' ', "+				
				"StatusChangeDate DEFAULT ' ', "+
				"ParcelShoppingCompany DEFAULT '', "+ //쇼핑몰코드(쇼핑몰이용자어플적용)
				"Product DEFAULT '', " +	//제품번호(쇼핑몰이용자어플적용)
				"isPolling DEFAULT 0, " +	//auto polling 여부. (쇼핑몰이용자어플적용)
				"purchase_site DEFAULT ''," +
				"msg_body DEFAULT '', " +
				"product_code DEFAULT '', " +
				"estimate DEFAULT '', " +
				"purchase_no DEFAULT '', " +
				"level DEFAULT 1, " +
				"is_receive DEFAULT 1, " +
                "option TEXT"+
				")";

		public ParcelDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(TABLE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DatabaseHelper",
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + ", which will destroy all old data");

            // Runs one step for each version from oldVersion up to newVersion - 1. For example, 4
            // to 7 runs cases 4, 5 and 6 and adds level, is_receive and option. Steps with no case
            // do nothing.
            for (int i = oldVersion; i < newVersion; i++) {
                switch (i) {
	                case 4:
	                	db.execSQL("ALTER TABLE "+TABLE_NAME+" ADD COLUMN level DEFAULT 1");
	                	break;
	                	
	                case 5:
	                	db.execSQL("ALTER TABLE "+TABLE_NAME+" ADD is_receive DEFAULT 1");
		                break;

                    case 6:
                        db.execSQL("ALTER TABLE "+TABLE_NAME+" ADD option TEXT");
                        break;
                }
            }
		}
	}

	/**
	 * Closing the helper closes mDB as well, after which isOpen() returns false.
	 */
	public void close() {
		mHelper.close();
	}
	
	public long deleteAll() {
		return mDB.delete("Parcel", null, null);
	}
	
	/**
	 * False before open() has run and after close().
	 */
	public boolean isOpen() {
		if (mDB != null && mDB.isOpen()) {
			return true;
		} else {
			return false;
		}
	}
}
