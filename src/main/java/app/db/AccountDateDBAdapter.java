/*
 * Records when each pair of shop code and id was first stored, in table date of the SQLite file
 * .accountdate. open() must run first, because both methods use the cached db. insertAccountDate
 * adds a pair at most once, and getRegDate reads its reg_date back, or "" when the pair is absent.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melmero.log.SLog;

public class AccountDateDBAdapter {

    private SQLiteDatabase db;
    private AccountDateDatabaseHelper dbHelper;
    private Context context;

    public AccountDateDBAdapter(Context context) {
        this.context = context;
    }

    /**
     * The placeholders bind shop_code first and then id, so pCode is passed before pId even though
     * the parameter list puts pId first.
     */
    private Cursor fetchAccountDate(String pId, String pCode) {
        String selection = String.format("%s=? and %s=?", new Object[]{"shop_code", "id"});
        SLog.e("fetchWhereAccount");
        SLog.e(selection);
        return db.query("date", null, selection, new String[]{String.valueOf(pCode), String.valueOf(pId)}, null, null, null);
    }

    public String getRegDate(String pId, String pCode) {
        String result;
        Cursor c = fetchAccountDate(pId, pCode);
        if (c.moveToNext()) {
            SLog.e("shopCode : " + c.getString(1));
            SLog.e("id : " + c.getString(2));
            SLog.e("regDate : " + c.getString(3));
            // Index 3 is reg_date, because a query for all columns returns them in create order:
            // idx, shop_code, id, reg_date.
            result = c.getString(3);
        } else {
            result = "";
        }
        c.close();
        return result;
    }

    /**
     * Returns the new idx, or -1 when the pair already exists or the insert fails. reg_date is
     * left out, so SQLite fills in CURRENT_TIMESTAMP, which is UTC text of the form YYYY-MM-DD
     * HH:MM:SS.
     */
    public long insertAccountDate(String id, String pCode) {
        SLog.e("++INSERT in AccountDate DB++");
        SLog.e("id : " + id);
        SLog.e("shopCode : " + pCode);
        long result = -1L;
        final Cursor c = fetchAccountDate(id, pCode);
        if (c.getCount() <= 0) {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("shop_code", pCode);
            result = db.insert("date", null, values);
            SLog.e("index : " + result);
        }
        c.close();
        return result;
    }

    public AccountDateDBAdapter open() {
        dbHelper = new AccountDateDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    private static class AccountDateDatabaseHelper extends SQLiteOpenHelper {
        public AccountDateDatabaseHelper(Context context) {
            super(context, ".accountdate", null, 2);
        }

        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
            db.disableWriteAheadLogging();
        }

        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table date (idx INTEGER PRIMARY KEY AUTOINCREMENT, shop_code TEXT, id TEXT, reg_date TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP);");
        }

        /**
         * Only logs; no table is changed, so a version 1 file keeps its schema and rows.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        }
    }
}
