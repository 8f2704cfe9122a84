/*
 * Stores three text values, month_chk, day_chk and cur_day, for each shop code in table cycle of
 * the SQLite file .shopcycledb. insertCycle adds a shop only when it has no row yet, and
 * updateCycle changes only shops that already have one, so callers choose between them by whether
 * the shop exists. open() must run before the query and write methods, while close() does nothing
 * if open() never ran.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melmero.log.SLog;

public class ShopCycleDBAdapter {

    private SQLiteDatabase db;
    private ShopCycleDatabaseHelper dbHelper;
    private final Context context;

    public ShopCycleDBAdapter(Context context) {
        this.context = context;
    }

    private static class ShopCycleDatabaseHelper extends SQLiteOpenHelper {
        public ShopCycleDatabaseHelper(Context context) {
            super(context, ".shopcycledb", null, 1);
        }
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table cycle (idx INTEGER PRIMARY KEY AUTOINCREMENT, shop_code TEXT, month_chk TEXT, day_chk TEXT, cur_day TEXT);");
        }
        /**
         * Any version change drops table cycle and recreates it empty; the loop only logs each
         * step number.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS cycle");
            onCreate(db);
            for (int i = oldVersion; i < newVersion; ++i) {
                Log.e("", "onUpgrade : " + i);
            }

        }
    }

    public void close() {
        if (dbHelper != null)
            this.dbHelper.close();
    }

    /**
     * Returns null instead of throwing when the query fails, so callers must check for null before
     * using the result.
     */
    public Cursor fetchAllCycles() {
        try {
            return db.query("cycle", null, null, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when a new row was inserted. An existing row for shopCode is left
     * unchanged and gives false.
     */
    public boolean insertCycle(String shopCode, String monthChk, String dayChk, String curDay) {
        Cursor c = fetchByShopCode(shopCode);

        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_code", shopCode);
        initialValues.put("month_chk", monthChk);
        initialValues.put("day_chk", dayChk);
        initialValues.put("cur_day", curDay);
        SLog.e(shopCode + " : c.getCount() = " + c.getCount());
        long result = 0L;
        if (c.getCount() <= 0) {
            result = db.insert("cycle", null, initialValues);
        }
        c.close();
        return result > 0L;
    }

    public ShopCycleDBAdapter open() {
        dbHelper = new ShopCycleDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Updates every row with this shop_code and returns true when at least one changed; a shop
     * with no row is not inserted.
     */
    public boolean updateCycle(String shopCode, String monthChk, String dayChk, String curDay) {
        Cursor c = fetchByShopCode(shopCode);

        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_code", shopCode);
        initialValues.put("month_chk", monthChk);
        initialValues.put("day_chk", dayChk);
        initialValues.put("cur_day", curDay);

        long result = 0L;
        if (c.getCount() > 0) {
            result = db.update("cycle", initialValues, "shop_code=?", new String[]{String.valueOf(shopCode)});
        }
        c.close();
        return result > 0L;
    }


    public void deleteAll() {
        db.delete("cycle", null, null);
    }

    /**
     * Newest row first by idx. The exception is swallowed, so a failed query returns null.
     */
    public Cursor fetchByShopCode(String shopCode) {
        Cursor cursor = null;
        try {
            cursor = db.query("cycle", null, "shop_code=?", new String[]{String.valueOf(shopCode)}, null, null, "idx DESC", null);
        } catch (Exception e) {
        }
        return cursor;
    }

    /**
     * Matches cur_day as exact text, newest row first; returns null when the query throws.
     */
    public Cursor fetchByCurDay(String curDay) {
        Cursor cursor = null;
        try {
            cursor = db.query("cycle", null, "cur_day=?", new String[]{String.valueOf(curDay)}, null, null, "idx DESC", null);
        } catch (Exception e) {
        }
        return cursor;
    }
}
