package com.melmero.smartparcel.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commons.resolver.model.ProductInfo;
import com.melmero.commons.resolver.model.impl.ProductInfoImpl;
import com.melmero.smartparcel.SmartParcel;

public class ProductDBAdapter {

	public static final String IDX = "idx";
	public static final String COMPANY = "company";
	public static final String INVOICE = "invoice";
	public static final String SHOPPINGCOMPANY = "shoppingcompany";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String IMAGEURL = "imageurl";
	public static final String INFOURL = "infourl";
	public static final String PRICE = "price";
	public static final String MEMO = "memo";

	private static final String TAG = "SmartParcel - ProductDBAdapter";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	/**
	 * In the create statement only idx has a type (integer primary key) and memo is text. The
	 * other columns have no declared type, so SQLite keeps each value's bound type.
	 */
	private static final String DATABASE_TABLE = "product";
	private static final String DATABASE_NAME = ".product";
	/**
	 * Raising this makes onUpgrade drop the product table, and every stored row is lost.
	 */
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Database creation sql statement
	 */
	private static final String CREATE_TABLE_MESSAGE = "create table product (idx integer primary key, " + COMPANY + ", "+INVOICE+", "+SHOPPINGCOMPANY+", "+NUMBER+", "+NAME+", "+IMAGEURL+", "+INFOURL+", "+PRICE+", "+MEMO+" text);";

	private final Context mCtx;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_MESSAGE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// The drop must come before onCreate, or the create statement fails because the table
			// already exists.
			db.execSQL("DROP TABLE IF EXISTS product");
			onCreate(db);
		}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public ProductDBAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the database. If it cannot be opened, try to create a new instance
	 * of the database. If it cannot be created, throw an exception to signal
	 * the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public ProductDBAdapter open() throws SQLException {
		// Each call builds a new helper. close() needs open() to have run first, since mDbHelper
		// is null until then.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}
	
	public boolean isOpen() {
		boolean isOpened = false;
		// Returns false before open() has been called, because mDb is still null.
		if(mDb != null) isOpened = mDb.isOpen();
		return isOpened;
	}

	public void close() {
		mDbHelper.close();
	}
	
	
	
	/**
	 * Insert a new item unless a row with the same idx, company, invoice and
	 * shopping company already exists.
	 * 
	 * @return true if the item was inserted, false otherwise
	 */
	public boolean insertItem(int idx, String preCompanyCode, 
			String invoice, String companyCode, String number, String imei) {
		
		// A row with the same idx but other fields differing passes this check, then insert hits
		// the primary key, returns -1 and this method returns false.
		Cursor c = fetchWhereProductInfo(idx, preCompanyCode, invoice, companyCode);
		if(SmartParcel.isDebugBuild) {
			Log.e("", "-----------------------------------------------------");
			Log.e(TAG, "insertItem");
			Log.e(TAG, ""+c.getCount());
			Log.e(TAG, ""+preCompanyCode);
			Log.e(TAG, ""+invoice);
			Log.e(TAG, ""+companyCode);
			Log.e(TAG, ""+number);
			Log.e(TAG, ""+imei);
			Log.e("", "-----------------------------------------------------");
		}
		boolean exists = c.getCount() > 0;
		c.close();
		if(exists) return false;
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(IDX, idx);
		// Mapping: preCompanyCode goes to company, companyCode to shoppingcompany, and imei to the
		// name column.
		initialValues.put(COMPANY, preCompanyCode);
		initialValues.put(INVOICE, invoice);
		initialValues.put(SHOPPINGCOMPANY, companyCode);
		initialValues.put(NUMBER, number);
		initialValues.put(NAME, imei);

		return (mDb.insert(DATABASE_TABLE, null, initialValues)>0);
	}

	public boolean updateItem(int idx, String price, String memo) {
		ContentValues args = new ContentValues();
		args.put(PRICE, price);
		args.put(MEMO, memo);
		
		// Matches by idx only. Price and memo of that row are overwritten, and a null argument
		// stores SQL NULL.
		return mDb.update(DATABASE_TABLE, args, IDX+"='"+idx+"'", null) > 0;
	}
	
	public boolean updateInfo(ProductInfo prdInfo) {
		if(prdInfo == null) return false;
		
		ContentValues args = new ContentValues();
		args.put(IMAGEURL, prdInfo.getImg_url());
		args.put(INFOURL, prdInfo.getInfo_url());
		
		// Matches every row whose number equals prdInfo.getId(), so several rows can change. A
		// null prdInfo returns false without touching the database.
		return mDb.update(DATABASE_TABLE, args, NUMBER+"=?", new String[]{String.valueOf(prdInfo.getId())}) > 0;
	}	

	/**
	 * Delete the item with the given idx
	 *
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteItem(int idx) {
		return mDb.delete(DATABASE_TABLE, IDX+"="+idx, null) > 0;
	}

	/**
	 * Delete all items
	 * 
	 * @return true if anything was deleted, false otherwise
	 */
	public boolean deleteItemAll() {

		// A null where clause deletes every row. An already empty table returns false.
		return mDb.delete(DATABASE_TABLE, null, null) > 0;
	}
	
	/**
	 * fetch where query 
	 * 
	 * @return Cursor over the matching rows
	 */
	public Cursor fetchWhereProductInfo(int idx, String company, String invoice, String shoppingCompany) {
		String where = "idx=? AND company=? AND invoice=? AND shoppingcompany=?";
		if(SmartParcel.isDebugBuild) {
			Log.e(TAG, "fetchWhereProductInfo");
			Log.e(TAG, where);
		}
		
		// String.valueOf turns a null argument into the text "null", so it matches only rows
		// storing that text, never SQL NULL.
		Cursor mCursor = mDb.query(DATABASE_TABLE, null, where,
				new String[]{String.valueOf(idx), String.valueOf(company), String.valueOf(invoice), String.valueOf(shoppingCompany)},
				null, null, null);

		return mCursor;

	}
	
	/**
	 * fetch where query 
	 * 
	 * @return true if the first row with the given number has image and info urls
	 */
	public boolean isProductInfo(String imei) {
		String where = "number=?";
		if(SmartParcel.isDebugBuild) {
			Log.e(TAG, "fetchWhereProductInfo");
			Log.e(TAG, where);
		}
		
		Cursor mCursor = mDb.query(DATABASE_TABLE, null, where, new String[]{String.valueOf(imei)}, null,
				null, null);
		
		boolean isInfo = false;
		
		// Column 6 is imageurl and column 7 is infourl, by create-statement order with all columns
		// queried, so reordering columns breaks these indexes. Only the first matching row is
		// checked, and both must be non-empty and not the text "null".
		if(mCursor.getCount() > 0 && mCursor.moveToNext()) {
			if(!TextUtils.equals("null", mCursor.getString(6)) && !TextUtils.isEmpty(mCursor.getString(6))
					&& !TextUtils.equals("null", mCursor.getString(7)) && !TextUtils.isEmpty(mCursor.getString(7))) {
				isInfo = true;
			}
		}

		mCursor.close();
		return isInfo;
	}

	/**
	 * fetch where query
	 * 
	 * @return the first product info with the given number, or null
	 */
	public ProductInfo fetchWhereProductInfo(String imei) {
		
		Gson gson = new GsonBuilder().create();	
		
		String where = "number=?";
		if(SmartParcel.isDebugBuild) {
			Log.e(TAG, "fetchWhereProductInfo");
			Log.e(TAG, where);
		}
		
		Cursor mCursor = mDb.query(DATABASE_TABLE, null, where, new String[]{String.valueOf(imei)}, null,
				null, null);

		ProductInfo productInfo = null;
		
		if(mCursor.getCount() > 0) {

			while(mCursor.moveToNext()) {
				
				// Index 4 is number and becomes id, 5 is name and becomes item_name, and 6 and 7
				// are the two urls. A null column is written by %s as "null" inside the quotes.
				String jsonData = String.format("{\"id\": \"%s\",\"img_url\": \"%s\",\"info_url\": \"%s\",\"item_name\": \"%s\"}",
						mCursor.getString(4), mCursor.getString(6), mCursor.getString(7), mCursor.getString(5));
				
				productInfo = gson.fromJson(jsonData, ProductInfoImpl.class);
				// Only the first matching row is converted, and any later rows with the same
				// number are ignored.
				break;
			}
		}
		
		mCursor.close();
		return productInfo;
	}	
}
