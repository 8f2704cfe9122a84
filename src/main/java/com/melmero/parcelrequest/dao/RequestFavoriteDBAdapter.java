/*
 * Stores parcel reservation requests in a local SQLite table keyed in practice by order number,
 * with a soft delete held in delete_date where an empty or null value means the row is active. A
 * single writable connection in mDb, opened by the constructor, is shared by every query, insert,
 * update and delete. Remote sync methods turn a ReserveDataModel into a ReserveRequestModel and
 * hand it to insertItem when no local row exists, or update level, reservation number and delete
 * date in place when one does. Readers split rows into active and deleted sets by testing
 * delete_date, and getList maps active rows to RequestPastUsedInfo by column position.
 */
package com.melmero.parcelrequest.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo;
import com.melmero.parcelrequest.domain.model.ReserveDataModel;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps local copies of parcel reservation requests, one row per order number in normal use, with
 * a soft delete kept in delete_date. The constructor opens it, so mDb is set for every caller; open()
 * opens it again after close().
 */
public class RequestFavoriteDBAdapter {
	
	/*	DB Scheme
	 * 
	 * [refavorite]
	 * CREATE TABLE refavorite (idx INTEGER PRIMARY KEY AUTOINCREMENT, senduser TEXT, receiveuser TEXT, product TEXT, date LONG, ordnum TEXT, level INTEGER, 
	 * send_data TEXT, rsvnum TEXT, delete_Date TEXT default '');
	 */
	
	private static final String TAG = RequestFavoriteDBAdapter.class.getSimpleName();
	
	//DB Info.
	private static final String DATABASE_NAME = ".refavorite";
	private static final String DATABASE_TABLE = "refavorite";
	
	// 버전 정보 DB버전에 맞게
	private static final int DATABASE_VERSION = 4;
	
	/**
	 * Used only to build the open helper in open().
	 */
	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	/**
	 * Set by open() and used by every data method, so any of them called after close() and before
	 * open() works on a closed connection.
	 */
	private SQLiteDatabase mDb;
	
	//Column Field Define
	public static final String IDX = "idx";
	public static final String SENDUSER = "senduser";
	public static final String RECEIVEUSER = "receiveuser";
	public static final String PRODUCT = "product";
	public static final String REGDATE = "date";
	public static final String ORDNUM = "ordnum";
	public static final String LEVEL = "level";
	public static final String RSVNUM = "rsvnum";
	public static final String SENDDATA = "send_data";
	
	/**
	 * The create statement spells this column delete_Date; SQLite column names ignore case, so
	 * both spellings name the same column.
	 */
	public static final String DELETE_DATE = "delete_date";
	
	//Create Table...
	private static final String CREATE_TABLE_MESSAGE = "create table " + DATABASE_TABLE + " ("
			+ IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ SENDUSER + " TEXT, "
			+ RECEIVEUSER + " TEXT, "
			+ PRODUCT + " TEXT, "
			+ REGDATE + " LONG, "
			+ ORDNUM + " TEXT, "
			+ LEVEL + " INTEGER, "
			+ SENDDATA + " TEXT, "
			+ RSVNUM + " TEXT, "
			+ "delete_Date TEXT default '');";
	
	/**
	 * Creates the table on first use and upgrades older files step by step, keeping their existing
	 * rows.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		
    	/*버전업시 onUpgrade에 Alter 문장 필수*/
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        
        @Override
        public void onCreate(SQLiteDatabase mDb) {
        	// A new database gets the full version 4 layout at once, so onUpgrade never runs for
        	// it.
        	mDb.execSQL(CREATE_TABLE_MESSAGE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase mDb, int oldVersion, int newVersion) {
        	
        	// Each pass runs the step from version to version+1, so an old version of 2 with a new
        	// version of 4 runs case 2 (rsvnum) and then case 3 (delete_date), adding the columns
        	// in the same order as the create statement.
        	int version = oldVersion;
        	
        	while(version < newVersion){
        		switch(version){
        		case 1:
        			// version 2는 send_data column 추가 -> 추가 안되있으면 추가하고 기존데이터는 유지해야함
        			mDb.execSQL("ALTER TABLE refavorite ADD COLUMN send_data TEXT");
        			break;
        		case 2: 
        			// version 3는 rsvnum column 추가 -> 추가 안되있으면 추가하고 기존데이터는 유지해야함
        			mDb.execSQL("ALTER TABLE refavorite ADD COLUMN rsvnum TEXT");
        			break;
        		case 3: 
        			// version 4는 delete_date column 추가 -> 추가 안되있으면 추가하고 기존데이터는 유지해야함
        			mDb.execSQL("ALTER TABLE refavorite ADD COLUMN delete_date TEXT default ''");
        			break;
        		}
        		version++;
        	}
        }
    }
	
	/**
	 * Turns a yyyy-MM-dd string into epoch milliseconds as a decimal string by parsing it in the
	 * default time zone; if parsing fails, the input string is returned unchanged.
	 */
	private String convertDate(String inputDate) {
		String resultDate = inputDate;
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		try {
			Date getDate = sdf.parse(resultDate);
			resultDate = String.valueOf(getDate.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return resultDate;
	}

	//-- DB Connection . 
	public RequestFavoriteDBAdapter(Context ctx) {
		// open() runs here, so mDb is ready as soon as the constructor returns.
		mCtx = ctx;
		open();
	}
	
	/**
	 * Builds a new helper each call; getWritableDatabase creates or upgrades the file as needed
	 * and can throw if the database cannot be opened.
	 */
	public RequestFavoriteDBAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Closes the shared connection; open() must be called again before the data methods are used.
	 */
	public void close(){
		mDbHelper.close();
	}
	
	/**
	 * Removes every row, active and soft-deleted alike.
	 */
	public void deleteItemAll(){
		mDb.delete(DATABASE_TABLE, null, null);
	}

	/**
	 * Hard delete of one row by its key; returns true only if a row was removed.
	 */
	public boolean deleteItem(int idx){
		return mDb.delete(DATABASE_TABLE, IDX + "=" + idx, null) > 0;
	}
	
	/**
	 * Hard delete of every row with this order number, not just the newest one.
	 */
	public boolean deleteItem(String ordnum){
		String queryString = ORDNUM + "=?";
		return mDb.delete(DATABASE_TABLE, queryString, new String[]{String.valueOf(ordnum)}) > 0;
	}
	
	public boolean isOpen(){
		return mDb.isOpen() ? true:false;
	}
	
	/**
	 * If rows exist for the order, only level and reservation number are refreshed; otherwise a
	 * full request is rebuilt from the remote model and inserted as active. Returns true on both
	 * paths, whatever the update or insert reported.
	 */
	public boolean syncDataFromRemote(ReserveDataModel item) {
		String ordNum = item.getOrderNum();
		Cursor cursor = select(ordNum);

		if (cursor.getCount() > 0) {
			// The update matches every row with this order number, so it runs once for each
			// matching row and writes the same values each time.
			while (cursor.moveToNext()) {
				ContentValues values = new ContentValues();
				values.put(LEVEL, item.getStatus());
				values.put(RSVNUM, item.getReserveNum());

				String queryString = ORDNUM + "=?";
				long result = mDb.update(RequestFavoriteDBAdapter.DATABASE_TABLE, values, queryString, new String[]{String.valueOf(ordNum)});
				SLog.d("reserve data sync from remote update result : " + (result > 0));
			}
		} else {
			ReserveRequestModel model = new ReserveRequestModel();
			model.setOrdNum(item.getOrderNum());
			model.setLevel(item.getStatus());
			// Code "46" sets courier and company to "2" plus weight info; "05" sets them to "1";
			// any other code leaves both unset.
			if (TextUtils.equals(item.getCompanyCode(), "46")) {
				model.setCourierCode("2");
				model.setCompany("2");
				model.setWeightInfo(item.getProductWeight());
			} else if (TextUtils.equals(item.getCompanyCode(), "05")) {
				model.setCourierCode("1");
				model.setCompany("1");
			}
			// The remote date goes through convertDate so the stored value is milliseconds when it
			// parses.
			model.setRegDateForLocal(convertDate(item.getRegDate()));

			model.setProductName(item.getProductName());
			model.setPrice(item.getProductPrice());
			model.setProductCountInBox(item.getProductCount());

			model.setSndName(item.getSendUserName());
			model.setSndAddress1(item.getSendUserAddr1());
			model.setSndAddress2(item.getSendUserAddr2());
			// The phone and mobile fields both take the first remote phone value, for sender and
			// receiver alike.
			model.setSndTelNum(item.getSendUserPhone1());
			model.setSndHPH(item.getSendUserPhone1());
			model.setSndZip(item.getSendUserZipCode());

			model.setRcvName(item.getReceiveUserName());
			model.setRcvAddress1(item.getReceiveUserAddr1());
			model.setRcvAddress2(item.getReceiveUserAddr2());
			model.setRcvTelNum(item.getReceiveUserPhone1());
			model.setRcvHPH(item.getReceiveUserPhone1());
			model.setRcvZip(item.getReceiveUserZipCode());

			// Every code other than "46", including unknown ones, takes the else branch, which
			// calls replace on the visit date and so needs it to be non-null.
			if (TextUtils.equals(item.getCompanyCode(), "46")) {
				model.setPayTypeCU(item.getPayType());
			}else {
				model.setPicDate(item.getVisitDate().replace("-", ""));
				model.setPayTypeHJ(item.getPayType());
				model.setBoxTypeHJ(item.getProductWeight());
			}
			// An empty delete date marks the inserted row active; insertItem does not store a
			// reservation number, so the new row's rsvnum stays null until a later update.
			boolean resultBoolean = insertItem(model, "");
			SLog.d("reserve data sync from remote insert result : " + resultBoolean);
		}

		cursor.close();
		return true;
	}


	/**
	 * Same mapping as syncDataFromRemote, except that existing rows also get the remote delete
	 * date and a new row is inserted with it.
	 */
	public boolean syncDeletedDataFromRemote(ReserveDataModel item) {
		String orderNum = item.getOrderNum();
		Cursor cursor = select(orderNum);

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				ContentValues values = new ContentValues();
				values.put(DELETE_DATE, item.getDeleteDate());
				values.put(LEVEL, item.getStatus());
				values.put(RSVNUM, item.getReserveNum());

				String queryString = ORDNUM + "=?";
				long result = mDb.update(RequestFavoriteDBAdapter.DATABASE_TABLE, values, queryString, new String[]{String.valueOf(orderNum)});
				SLog.d("deleted reserve data sync from remote update result : " + (result > 0));
			}
		} else {
			ReserveRequestModel model = new ReserveRequestModel();
			model.setOrdNum(item.getOrderNum());
			model.setLevel(item.getStatus());
			if (TextUtils.equals(item.getCompanyCode(), "46")) {
				model.setCourierCode("2");
				model.setCompany("2");
				model.setWeightInfo(item.getProductWeight());
			} else if (TextUtils.equals(item.getCompanyCode(), "05")) {
				model.setCourierCode("1");
				model.setCompany("1");
			}
			model.setRegDateForLocal(convertDate(item.getRegDate()));

			model.setProductName(item.getProductName());
			model.setPrice(item.getProductPrice());
			model.setProductCountInBox(item.getProductCount());

			model.setSndName(item.getSendUserName());
			model.setSndAddress1(item.getSendUserAddr1());
			model.setSndAddress2(item.getSendUserAddr2());
			model.setSndTelNum(item.getSendUserPhone1());
			model.setSndHPH(item.getSendUserPhone1());
			model.setSndZip(item.getSendUserZipCode());

			model.setRcvName(item.getReceiveUserName());
			model.setRcvAddress1(item.getReceiveUserAddr1());
			model.setRcvAddress2(item.getReceiveUserAddr2());
			model.setRcvTelNum(item.getReceiveUserPhone1());
			model.setRcvHPH(item.getReceiveUserPhone1());
			model.setRcvZip(item.getReceiveUserZipCode());

			if (TextUtils.equals(item.getCompanyCode(), "46")) {
				model.setPayTypeCU(item.getPayType());
			}else {
				model.setPicDate(item.getVisitDate().replace("-", ""));
				model.setPayTypeHJ(item.getPayType());
				model.setBoxTypeHJ(item.getProductWeight());
			}
			// A non-empty remote delete date makes the new row appear in fetchWhereDeletedReserve
			// rather than getList.
			boolean resultBoolean = insertItem(model, item.getDeleteDate());
			SLog.d("reserve data sync from remote insert result : " + resultBoolean);
		}

		cursor.close();
		return true;
	}

	/**
	 * Sets the level for every row with this order number and writes the reservation number only
	 * if it differs from the stored one; returns true when at least one row changed, and false
	 * when none exist or an exception is caught.
	 */
	public boolean updateItem(String ordnum, String rsvnum, int newLevel){
		boolean resultFlag = false;
		
		try {
			//현재 ordnum으로 DB상 데이터 있는지 확인
			if(RequestManager.isDebug){
				Log.d(TAG, "updateItem!!!");
			}
			
			String curRsvNum = "";
			Cursor cursor = select(ordnum);
			int lineCnt = cursor.getCount();
			if(lineCnt > 0){
				while(cursor.moveToNext()){
					// Index 8 is rsvnum in the create statement's column order; rows arrive newest
					// first, so the value kept is the one from the oldest matching row.
					curRsvNum = cursor.getString(8);
				}
			}
			if(RequestManager.isDebug){
				Log.d(TAG, "이용내역 DB 업데이트!! (예약번호 발급)");
				Log.d(TAG, "해당 데이터가 있는지 : " + lineCnt);
				Log.d(TAG, "변경할 주문번호 : " + ordnum);
				Log.d(TAG, "예약번호 : " + rsvnum);
				Log.d(TAG, "넘어온 상태 값 : " + newLevel);
			}
			cursor.close();
			long execCnt = 0;
			
			if(lineCnt > 0){
				ContentValues contents = new ContentValues();
				// When the numbers match, only LEVEL is written, but update still counts the
				// matched rows, so the method still returns true.
				if(!TextUtils.equals(rsvnum, curRsvNum))
					contents.put(RSVNUM, rsvnum);
				contents.put(LEVEL, newLevel);
				
				String where = ORDNUM + "=?";
				execCnt = mDb.update(DATABASE_TABLE, contents, where, new String[]{String.valueOf(ordnum)});
			}
			
			if(execCnt > 0){
				if(RequestManager.isDebug){
					Log.d(TAG, "주소록 DB 업데이트 : " + execCnt);
				}
				resultFlag = true;
			}else{
				resultFlag = false;
			}
			
		} catch (Exception e) {
			e.getStackTrace();
			resultFlag = false;
		}
		return resultFlag;
	}
	
	/**
	 * Same as the three-argument form but writes only the level; returns false when no row has the
	 * order number.
	 */
	public boolean updateItem(String ordnum, int newLevel){
		boolean resultFlag = false;
		
		try {
			//현재 ordnum으로 DB상 데이터 있는지 확인
			if(RequestManager.isDebug){
				Log.d(TAG, "updateItem!!!");
			}
			Cursor cursor = select(ordnum);
			int lineCnt = cursor.getCount();
			if(RequestManager.isDebug){
				Log.d(TAG, "이용내역 DB 업데이트!! (예약 취소)");
				Log.d(TAG, "해당 데이터가 있는지 : " + lineCnt);
				Log.d(TAG, "변경할 주문번호 : " + ordnum);
				Log.d(TAG, "넘어온 상태 값 : " + newLevel);
			}
			cursor.close();
			long execCnt = 0;
			
			if(lineCnt > 0){
				ContentValues contents = new ContentValues();
				contents.put(LEVEL, newLevel);
				String where = ORDNUM + "=?";
				execCnt = mDb.update(DATABASE_TABLE, contents, where, new String[]{String.valueOf(ordnum)});
			}
			
			if(execCnt > 0){
				if(RequestManager.isDebug){
					Log.d(TAG, "주소록 DB 업데이트 : " + execCnt);
				}
				resultFlag = true;
			}else{
				resultFlag = false;
			}
			
		} catch (Exception e) {
			e.getStackTrace();
			resultFlag = false;
		}
		return resultFlag;
	}
	
	/**
	 * Soft delete: stores deleteDate on one row so it leaves getList and shows in
	 * fetchWhereDeletedReserve; other rows with the same order number are left unchanged.
	 */
	public boolean deleteReserveTemporarily(String ordnum, String deleteDate) {
		
		boolean resultFlag = false;
		int execCnt = 0;
		Cursor cursor = select(ordnum);
		if (cursor == null) {
			return false;
		}
		// only the newest row for this order number is marked
		if (cursor.getCount() > 0 && cursor.moveToNext()) {
			// Column 0 is idx; targeting it limits the update to that single row.
			int id = cursor.getInt(0);
			ContentValues values = new ContentValues();
			values.put(DELETE_DATE, deleteDate);
			
			String queryString = String.format("idx='%d'", id);
			execCnt = mDb.update(DATABASE_TABLE, values, queryString, null);
		}
		
		cursor.close();
		resultFlag = execCnt > 0;
		return resultFlag;
	}
	
	/**
	 * Clears delete_date on the newest row for the order number so it counts as active again;
	 * returns false when no row matched.
	 */
	public boolean restoreReserve(String ordnum) {
		boolean resultFlag = false;
		int execCnt = 0;
		Cursor cursor = select(ordnum);
		if (cursor == null) {
			return false;
		}
		if (cursor.getCount() > 0 && cursor.moveToNext()) {
			int id = cursor.getInt(0);
			ContentValues values = new ContentValues();
			// An empty string satisfies the active filter, just as null does.
			values.put(DELETE_DATE, "");// 삭제 날짜 초기화
			String queryString = String.format("idx='%d'", id);
			execCnt = mDb.update(DATABASE_TABLE, values, queryString, null);
		}

		cursor.close();
		resultFlag = execCnt > 0;
		return resultFlag;
	}
	
	/**
	 * Inserts without checking for an existing order number and leaves rsvnum unset; returns true
	 * when insert yields a row id, since it reports -1 on failure.
	 */
	public boolean insertItem(String sendUser, String receiveUser, String product, long regDate, String ordNum, int level, String sendData, String deleteDate){
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(SENDUSER, sendUser);
		initialValues.put(RECEIVEUSER, receiveUser);
		initialValues.put(PRODUCT, product);
		initialValues.put(REGDATE, regDate);
		initialValues.put(ORDNUM, ordNum);
		initialValues.put(LEVEL, level);
		initialValues.put(SENDDATA, sendData);
		initialValues.put(DELETE_DATE, deleteDate);
		
		return mDb.insert(DATABASE_TABLE, null, initialValues) > 0;
	}
	
	/**
	 * All rows, soft-deleted included, newest key first.
	 */
	public Cursor fetchFavoriteInfo(){
		return mDb.query(DATABASE_TABLE, null, null, null,null, null, IDX + " desc");
	}
	
	/**
	 * Returns null if the query throws, so callers must test the result.
	 */
	public Cursor select(int idx){
		String queryString = IDX + "='" + idx + "'";
		
		try {
			return mDb.query(DATABASE_TABLE, null, queryString, null, null, null, IDX + " DESC", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Rows come highest idx first, which is why callers that read the first row get the most
	 * recently inserted one; null is returned on exception.
	 */
	public Cursor select(String ordnum){
		String queryString = ORDNUM + "=?";
		
		try {
			return mDb.query(DATABASE_TABLE, null, queryString, new String[]{String.valueOf(ordnum)}, null, null, IDX + " DESC", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The three most recently inserted rows by key, with soft-deleted rows included.
	 */
	public Cursor selectLately(){
		try {
			return mDb.query(DATABASE_TABLE, null, null, null, null, null, IDX + " DESC", "3");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	private Cursor fetchWhereReserveData() {
		// Both empty and null count as active, since rows created before the delete_date column
		// existed hold whatever the upgrade's default assigned and rows inserted without a delete
		// date get the column default.
		String selectionQuery = "(delete_date = '' OR delete_date IS NULL)";
		// The date column is declared LONG, which gives it numeric affinity in SQLite, so digit
		// strings from convertDate are stored as numbers and sort by value.
		return mDb.query(DATABASE_TABLE, null, selectionQuery, null, null, null, REGDATE + " DESC, " + IDX + " DESC");
	}
	
	
	/**
	 * Soft-deleted rows, most recent deletion first, with key order breaking ties.
	 */
	public Cursor fetchWhereDeletedReserve() {
		String selectionQuery = "(delete_date != '' AND delete_date IS NOT NULL)";
		return mDb.query(DATABASE_TABLE, null, selectionQuery, null, null, null, DELETE_DATE + " DESC, " + IDX + " DESC");
	}
	
	/**
	 * Builds one RequestPastUsedInfo per active row in date-descending order; returns an empty
	 * list when there are none.
	 */
	public ArrayList<RequestPastUsedInfo> getList(){
		int idx = 0;
		String sendUser = "";
		String receiveUser = ""; 
		String product = "";
		long regDate = 0;
		String ordNum = "";
		int level = 0;
		String sendData = "";
		String rsvnum = "";
		
		Cursor cursor = fetchWhereReserveData();
		
		ArrayList<RequestPastUsedInfo> dataList = new ArrayList<RequestPastUsedInfo>();
		if(cursor.getCount() > 0){
			while(cursor.moveToNext()){
				// Positions 0 to 8 follow the create statement's column order; delete_date at
				// position 9 is not read.
				idx = cursor.getInt(0);
				sendUser = cursor.getString(1);
				receiveUser = cursor.getString(2);
				product = cursor.getString(3);
				regDate = cursor.getLong(4);
				ordNum = cursor.getString(5);
				level = cursor.getInt(6);
				sendData = cursor.getString(7);
				rsvnum = cursor.getString(8);
				
				RequestPastUsedInfo info = new RequestPastUsedInfo(idx, sendUser, receiveUser, product, regDate, ordNum, level, sendData, rsvnum);
				dataList.add(info);
			}
		}
		
		cursor.close();
		
		return dataList;
	}
	
	/**
	 * Returns false for an empty order number without touching the database.
	 */
	public boolean insertItem(ReserveRequestModel reqValue, String deleteDate) {
		boolean resultFlag = false;
		
		String ordNum = reqValue.getOrdNum();
		if(TextUtils.isEmpty(ordNum))
			return resultFlag;
		//현재 ordnum으로 DB상 데이터 있는지 확인
		Cursor cursor = select(ordNum);
		int lineCnt = cursor.getCount();
		long execCnt = 0;
		ContentValues contents = new ContentValues();
		
		// contents is still empty here, so no update runs and an order number that already exists
		// makes the method return false.
		if(lineCnt > 0){
			String where = ORDNUM + "=?";
			if(contents.size() > 0)
				execCnt = mDb.update(DATABASE_TABLE, contents, where, new String[]{String.valueOf(ordNum)});
		}else{
			Gson gson = new Gson();
			// The sender, receiver and product parts are each stored as Gson JSON, and the whole
			// model is stored again in send_data.
			String sendUser = gson.toJson(reqValue.parseSendUserInfo());
			String receiveUser = gson.toJson(reqValue.parseReceiveUserInfo());
			String product = gson.toJson(reqValue.parseProductInfo());
			int level = reqValue.getLevel();
			String regDate = reqValue.getRegDateForLocal();
			String sendData = gson.toJson(reqValue);
			
			contents.put(SENDUSER, sendUser);
			contents.put(RECEIVEUSER, receiveUser);
			contents.put(PRODUCT, product);
			contents.put(REGDATE, regDate);
			contents.put(ORDNUM, ordNum);
			contents.put(LEVEL, level);
			contents.put(SENDDATA, sendData);
			contents.put(DELETE_DATE, deleteDate);
			
			// rsvnum is not written, so a new row starts with a null reservation number.
			execCnt = mDb.insert(DATABASE_TABLE, null, contents);
			
		}
		cursor.close();
		// insert returns the new row id, or -1 on failure, so a positive value means a row was
		// added.
		resultFlag = execCnt > 0 ? true:false;
		return resultFlag;
	}
	
	/**
	 * Inserts only when no row has this order number and returns false otherwise; with no delete
	 * date given, the column default of an empty string makes the new row active.
	 */
	public boolean insertItem(RequestPastUsedInfo mItem) {
		boolean resultFlag = false;
		
		String ordNum = mItem.getOrdNum();
		//현재 ordnum으로 DB상 데이터 있는지 확인
		Cursor cursor = select(ordNum);
		long resultLong = 0;
		ContentValues contents = new ContentValues();
		
		if(cursor.getCount() > 0){
			String where = ORDNUM + "=?";
			if(contents.size() > 0)
				resultLong = mDb.update(DATABASE_TABLE, contents, where, new String[]{String.valueOf(ordNum)});
		}else{
			contents.put(SENDUSER, mItem.getSendJson());
			contents.put(RECEIVEUSER, mItem.getReceiveJson());
			contents.put(PRODUCT, mItem.getProductJson());
			contents.put(REGDATE, mItem.getRegDate());
			contents.put(ORDNUM, mItem.getOrdNum());
			contents.put(LEVEL, mItem.getLevel());
			contents.put(SENDDATA, mItem.getSendDataJson());
			
			// Stores the item's ready-made JSON strings as they are, without Gson conversion.
			resultLong = mDb.insert(DATABASE_TABLE, null, contents);
		}
		resultFlag = resultLong > 0 ? true:false;
		cursor.close();
		return resultFlag;
	}
	
}
