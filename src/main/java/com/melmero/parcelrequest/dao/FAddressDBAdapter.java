/*
 * Keeps an address book of parcel contacts in one SQLite table, wrapping a SQLiteOpenHelper that
 * creates the table or upgrades it step by step to version 3. open() must run before any other
 * call, because it sets the database handle that every query, insert, update and delete uses, and
 * close() releases it. Rows come in from either user-info class or from raw strings, and
 * duplicates are found by name, zip code and first phone. addressList() turns the rows whose type
 * is "1" into InputUserInfoModel objects, newest idx first.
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

import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.domain.model.InputUserInfoModel;
import com.melmero.parcelrequest.model.RequestInputUserInfo;

import java.util.ArrayList;

public class FAddressDBAdapter {
  
  // AddressTable 필드
  public static final String IDX = "idx";
  public static final String NAME = "name";
  public static final String ZIPCODE = "zipcode";
  public static final String SNDADDR = "sndaddr";  //송화인주소
  public static final String ADDR1 = "addr1";
  public static final String ADDR2 = "addr2";
  public static final String PHONNUM1 = "phone1";
  public static final String PHONNUM2 = "phone2";
  public static final String TYPE = "type";
  public static final String FULLADD = "fulladd";
  public static final String COMPANY = "company";
  
  private static final String TAG = FAddressDBAdapter.class.getSimpleName();
  
  private static final String DATABASE_NAME = ".faddress";
  private static final String DATABASE_TABLE = "faddress";
  /**
   * Raising this number makes onUpgrade run for existing databases, so each new version needs a
   * matching case there.
   */
  private static final int DATABASE_VERSION = 3;
  
  /**
   * addressList reads columns by position 0 to 10 in this order, and the upgrade path appends
   * fulladd and then company in the same order, so fresh and upgraded tables line up.
   */
  private static final String CREATE_TABLE_MESSAGE = "create table " + DATABASE_TABLE + " (" +
      IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
      NAME + " TEXT, " +
      ZIPCODE + " TEXT, " +
      SNDADDR + " TEXT, " +
      ADDR1 + " TEXT, " +
      ADDR2 + " TEXT, " +
      PHONNUM1 + " TEXT, " +
      PHONNUM2 + " TEXT, " +
      TYPE + " INTEGER," +
      FULLADD + " TEXT," +
      COMPANY + " TEXT" + ");";
  
  private final Context mCtx;
  private DatabaseHelper mDbHelper;
  private SQLiteDatabase mDb;
  
  private static class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL(CREATE_TABLE_MESSAGE);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
      // Applies each missing step in turn; for example, going from 1 to 3 runs case 1 (adds
      // fulladd) and then case 2 (adds company), while going from 2 to 3 runs only case 2.
      for(int version = oldVer; version < newVer; version++) {
        if(RequestManager.isDebug) {
          Log.d(TAG, "onUpgrade : " + version);
        }
        switch (version) {
          case 1:
            db.execSQL("ALTER TABLE faddress ADD COLUMN fulladd TEXT");
            break;
          case 2:
            // Rows that already exist get the default value 1 in the new company column.
            db.execSQL("ALTER TABLE faddress ADD COLUMN company TEXT DEFAULT 1");
            break;
        }
      }
    }
  }
  
  public FAddressDBAdapter(Context context) {
    this.mCtx = context;
  }
  
  /**
   * getWritableDatabase creates the file or runs onCreate/onUpgrade on first use, and it can
   * throw; a new helper is built on every call.
   */
  public FAddressDBAdapter open() throws SQLException {
    mDbHelper = new DatabaseHelper(mCtx);
    mDb = mDbHelper.getWritableDatabase();
    return this;
  }
  
  /**
   * Needs open() to have run first, since mDb is null until then.
   */
  public boolean isOpen() {
    if (mDb.isOpen()) {
      return true;
    } else {
      return false;
    }
  }
  
  public void close() {
    mDbHelper.close();
  }
  
  /**
   * Looks up one row by its primary key idx; on any query error the exception is printed and null
   * is returned, so callers must check for null.
   */
  public Cursor select(int num) {
    String whereClause = IDX + "='" + num + "'";
    Cursor cursor = null;
    try {
      cursor = mDb.query(DATABASE_TABLE, null, whereClause, null, null, null, ("idx DESC"), null);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return cursor;
  }
  
  /** 주소록 중복 체크
   * 이름, 우편번호, 전화번호 다 같을 경우 중복으로 처리
   */
  public boolean checkDuplication(InputUserInfoModel model) {
    boolean result = true;
    try {
      Cursor cursor = select(model.getUserName(), model.getUserZipcode(), model.getUserPhone1());
      if(cursor != null) {
        if(cursor.getCount() == 0) {
          result = false;
        }
        cursor.close();
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
    
    return result;
  }
  /** 이름, 우편번호, 전화번호가 다 같은 항목 조회
   */
  public Cursor select(String senderName, String senderZipCode, String senderPhone1) {
    // Uses bound arguments; String.valueOf turns a null field into the text "null", which matches
    // only rows that hold that exact text.
    String whereClause = NAME + "=? AND " + ZIPCODE + "=? AND " + PHONNUM1 + "=?";
    String[] whereArgs = { String.valueOf(senderName), String.valueOf(senderZipCode), String.valueOf(senderPhone1) };
    Cursor cursor = null;
    try {
      cursor = mDb.query(DATABASE_TABLE, null, whereClause, whereArgs, null, null, null, null);
    } catch(Exception e) {
      e.printStackTrace();
    }
    
    return cursor;
  }
  /**
   * SQLiteDatabase.insert returns -1 on failure, and this overload logs only positive row ids in
   * debug builds, so a failed insert goes unreported to the caller.
   */
  public void insertItem(RequestInputUserInfo userInfo, int type) {
    ContentValues values = new ContentValues();
    values.put(NAME, userInfo.getUserName());
    values.put(ZIPCODE, userInfo.getUserZipcode());
    values.put(SNDADDR, userInfo.getSendAddr());
    values.put(ADDR1, userInfo.getUserAddr1());
    values.put(ADDR2, userInfo.getUserAddr2());
    values.put(PHONNUM1, userInfo.getUserPhone1());
    values.put(PHONNUM2, userInfo.getUserPhone2());
    values.put(TYPE, type);
    values.put(FULLADD, userInfo.getAddrFull());
    values.put(COMPANY, userInfo.getCompany());
    long result = mDb.insert(DATABASE_TABLE, null, values);
    
    if(result > 0 && RequestManager.isDebug) {
      Log.d(TAG, "주소록 DB 등록 : " + result);
    }
  }
  public void insertItem(InputUserInfoModel model, int type) {
    ContentValues values = new ContentValues();
    values.put(NAME, model.getUserName());
    values.put(ZIPCODE, model.getUserZipcode());
    values.put(SNDADDR, model.getSendAddr());
    values.put(ADDR1, model.getUserAddr1());
    values.put(ADDR2, model.getUserAddr2());
    values.put(PHONNUM1, model.getUserPhone1());
    values.put(PHONNUM2, model.getUserPhone2());
    values.put(TYPE, type);
    values.put(FULLADD, model.getAddrFull());
    values.put(COMPANY, model.getCompany());
    long result = mDb.insert(DATABASE_TABLE, null, values);
    
    if(result > 0 && RequestManager.isDebug) {
      Log.d(TAG, "주소록 DB 등록 : " + result);
    }
  }
  /**
   * Returns true only when insert gave a positive row id; unlike the model overloads, it logs the
   * result even when the insert failed.
   */
  public boolean insertItem(String _name, String _zipcode, String _sndaddr, String _addr1, String _addr2, String _phone1, String _phone2, int _type , String _full_addr, String _company) {
    ContentValues values = new ContentValues();
    values.put(NAME, _name);
    values.put(ZIPCODE, _zipcode);
    values.put(SNDADDR, _sndaddr);
    values.put(ADDR1, _addr1);
    values.put(ADDR2, _addr2);
    values.put(PHONNUM1, _phone1);
    values.put(PHONNUM2, _phone2);
    values.put(TYPE, _type);
    values.put(FULLADD, _full_addr);
    values.put(COMPANY, _company);
    long result = mDb.insert(DATABASE_TABLE, null, values);
    
    if(RequestManager.isDebug) {
      Log.d(TAG, "주소록 DB 등록 : " + result);
    }
    return result > 0;
  }
  
  /**
   * Checks first that the idx exists, then overwrites every column except type, so a row keeps the
   * type it was inserted with; any exception, including one from a null cursor, is logged rather
   * than thrown.
   */
  public void updateItem(int _id, RequestInputUserInfo userInfo) {
    try {
      Cursor idxCursor = select(_id);
      int count = idxCursor.getCount();
      idxCursor.close();
      long result = 0;
      if(count > 0) {
        ContentValues values = new ContentValues();
        values.put(NAME, userInfo.getUserName());
        values.put(ZIPCODE, userInfo.getUserZipcode());
        values.put(SNDADDR, userInfo.getSendAddr());
        values.put(ADDR1, userInfo.getUserAddr1());
        values.put(ADDR2, userInfo.getUserAddr2());
        values.put(PHONNUM1, userInfo.getUserPhone1());
        values.put(PHONNUM2, userInfo.getUserPhone2());
        values.put(FULLADD, userInfo.getAddrFull());
        values.put(COMPANY, userInfo.getCompany());
        
        result = mDb.update(DATABASE_TABLE, values, IDX + "='" + _id + "'", null);
      }
      
      if(result > 0 && RequestManager.isDebug) {
        Log.d(TAG, "주소록 DB 업데이트 : " + result);
      }
    } catch(Exception e) {
      Log.e(TAG, "updateItem failed", e);
    }
  }
  
  /** 주소록 아이템 업데이트
   */
  public void updateItem(int _id, InputUserInfoModel model) {
    try {
      Cursor idxCursor = select(_id);
      int count = idxCursor.getCount();
      idxCursor.close();
      long result = 0;
      if(count > 0) {
        ContentValues values = new ContentValues();
        values.put(NAME, model.getUserName());
        values.put(ZIPCODE, model.getUserZipcode());
        values.put(SNDADDR, model.getSendAddr());
        values.put(ADDR1, model.getUserAddr1());
        values.put(ADDR2, model.getUserAddr2());
        values.put(PHONNUM1, model.getUserPhone1());
        values.put(PHONNUM2, model.getUserPhone2());
        values.put(FULLADD, model.getAddrFull());
        values.put(COMPANY, model.getCompany());
        
        result = mDb.update(DATABASE_TABLE, values, IDX + "='" + _id + "'", null);
      }
      
      if(result > 0 && RequestManager.isDebug) {
        Log.d(TAG, "주소록 DB 업데이트 : " + result);
      }
    } catch(Exception e) {
      Log.e(TAG, "updateItem failed", e);
    }
  }
  
  /**
   * Returns every row, newest idx first; the caller owns the cursor and must close it.
   */
  public Cursor fetchFAddressInfo() {
    return mDb.query(DATABASE_TABLE, null, null, null, null, null, "idx desc");
  }
  
  //주소록 목록 보기
  public ArrayList<InputUserInfoModel> addressList() {
    Cursor cursor = fetchFAddressInfo();
    if (cursor == null) {
      return null;
    }
    
    ArrayList<InputUserInfoModel> addressList = new ArrayList<InputUserInfoModel>();
    
    if (cursor.getCount() > 0) {
      while (cursor.moveToNext()) {
        // Column 8 is type; SQLite hands back the stored integer as text, so a row with type 1
        // compares equal to "1" and all other rows are skipped.
        String type = cursor.getString(8);
        if (TextUtils.equals(type, "1")) {
          int idx         = cursor.getInt(0);
          String name     = cursor.getString(1);
          String zipcode  = cursor.getString(2);
          String sndaddr  = cursor.getString(3);
          String addr1    = cursor.getString(4);
          String addr2    = cursor.getString(5);
          String phone1   = cursor.getString(6);
          String phone2   = cursor.getString(7);
          // The table has no column for these fields, so each model gets an empty phone3, printYN
          // "0" and an empty lastItem.
          String phone3   = "";
          String fulladdr = cursor.getString(9);
          String printYN  = "0";
          String company  = cursor.getString(10);
          String lastItem = "";
          
          InputUserInfoModel adressModel = new InputUserInfoModel(idx, name, zipcode, sndaddr, addr1, addr2, phone1, phone2, phone3, fulladdr, printYN, company, lastItem);
          addressList.add(adressModel);
        }
      }
    }
    
    cursor.close();
    return addressList;
  }
  
  /**
   * Returns true when at least one row whose idx equals num was removed, and false when no row
   * matched.
   */
  public boolean deleteItem(int num) {
    boolean result = false;
    result = mDb.delete(DATABASE_TABLE, IDX + "=" + num, null) > 0;
    
    return result;
  }
  
  //주소록 전체 삭제하기
  public long deleteItemAll() {
    return mDb.delete(DATABASE_TABLE, null, null);
  }
}
