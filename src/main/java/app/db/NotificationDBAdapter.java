/*
 * Keeps notification rows, each holding a shop, order number, product number, company and invoice,
 * in table notification of the SQLite file .notification. insertNotification is the write path.
 * When a company and an invoice arrive, it first clears the shop's rows that have no order number.
 * It then inserts a new row, or fills in an existing one through updateNotification when that row
 * was missing company or invoice. Readers fetch the newest 50 rows and set is_new to 0 to mark
 * them read; open() must run before any of this, since all methods share the cached db.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.ShopDiaryNotiInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationDBAdapter {

    private final Context context;
    private NotificationDatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public NotificationDBAdapter(Context context) {
        this.context = context;
    }

    /**
     * idx is written into the SQL as a quoted literal; the INTEGER affinity of idx still lets '7'
     * match key 7. An idx that is not present deletes nothing.
     */
    public void deleteNotificationByIdx(int idx) {
        String selection = String.format("idx='%d'", new Object[]{Integer.valueOf(idx)});
        if (ShoppingDiaryManager.isDebug) {
            Log.e("SmartParcel - NotificationDBAdapter", "deletListeItem");
            Log.e("SmartParcel - NotificationDBAdapter", selection);
        }
        db.delete("notification", selection, null);
    }

    public void deleteAll() {
        db.delete("notification", null, null);
    }

    /**
     * Only rows for this shop without an order number (null or empty) are removed; rows tied to an
     * order stay.
     */
    public void deleteNotificationsByShop(String shop) {
        String where = "shop=? AND (order_no is null OR order_no='')";
        db.delete("notification", where, new String[]{String.valueOf(shop)});
    }

    /**
     * Newest 50 rows, ordered by reg_date as stored text.
     */
    public Cursor fetchNotifications() {
        if (ShoppingDiaryManager.isDebug)
            Log.e("SmartParcel - NotificationDBAdapter", "fetchWhereNotificationInfo");
        return db.query("notification", null, null, null, null, null, "reg_date desc", "50");
    }

    /**
     * String.valueOf turns a null argument into the text "null", so a null order or product number
     * matches only rows holding that text, never SQL NULL.
     */
    public Cursor fetchPurchaseInfo(String shop, String orderNo, String productNo) {
        String where = "shop=? AND order_no=? AND product_no=?";
        if (ShoppingDiaryManager.isDebug) {
            Log.e("SmartParcel - NotificationDBAdapter", "fetchWherePurchaseInfo");
            Log.e("SmartParcel - NotificationDBAdapter", where);
        }
        return db.query("notification", null, where, new String[]{String.valueOf(shop), String.valueOf(orderNo), String.valueOf(productNo)}, null, null, null);
    }

    /**
     * Returns true when a row was inserted or updated, and false when an existing row was left as
     * it was.
     */
    public boolean insertNotification(ShopDiaryNotiInfo pNotiInfo) {
        final String cyShop = pNotiInfo.getShop();
        final String cyOrder = pNotiInfo.getOrderNo();
        final String cyItem = pNotiInfo.getItem();
        final String cyAgency = pNotiInfo.getCompany();
        final String cyNumber = pNotiInfo.getInvoice();
        final String cyDate = pNotiInfo.getDate();
        final boolean cyIsNew = pNotiInfo.isNew();
        final String cyJson = ShoppingDiaryUtils.shopDiaryNotiInfoToJson(pNotiInfo);
        final boolean isComplete = pNotiInfo.isComplete();
        final String cyCode = pNotiInfo.getProductNo();
        pNotiInfo.isCancel();
        // A notification that has both company and invoice first removes the shop's order-less
        // rows, before the lookup below.
        if (!TextUtils.isEmpty(cyAgency) && !TextUtils.isEmpty(cyNumber)) {
            deleteNotificationsByShop(cyShop);
        }
        Cursor c = this.fetchPurchaseInfo(cyShop, cyOrder, cyCode);

        if (c.getCount() > 0 && c.moveToNext()) {
            // Columns 4 and 5 are company and invoice, following the create statement's order.
            String cyPrev_agency = c.getString(4);
            String cyPrev_number = c.getString(5);

            // An existing row changes only when the new notification has both company and invoice,
            // or is complete, and the stored row lacks company or invoice. For example, an empty
            // stored company with a new company and invoice is updated, while a row that already
            // holds both returns false.
            if (!TextUtils.isEmpty(cyAgency) && !TextUtils.isEmpty(cyNumber) || isComplete) {
                if (isTrackingMissing(cyPrev_agency, cyPrev_number, cyAgency, cyNumber)) {
                    c.close();
                    return this.updateNotification(pNotiInfo);
                } else {
                    c.close();
                    return false;
                }
            } else {
                c.close();
                return false;
            }
        } else {
            c.close();

            // A new row takes reg_date from the notification's own date; is_new is bound as 1 or
            // 0.
            ContentValues values = new ContentValues();
            values.put("shop", cyShop);
            values.put("order_no", cyOrder);
            values.put("item", cyItem);
            values.put("company", cyAgency);
            values.put("invoice", cyNumber);
            values.put("reg_date", cyDate);
            values.put("is_new", Boolean.valueOf(cyIsNew));
            values.put("json_string", cyJson);
            values.put("product_no", cyCode);
            return db.insert("notification", null, values) > 0L;
        }
    }

    /**
     * Must run before any other method; returns this so it can be chained after the constructor.
     */
    public NotificationDBAdapter open() {
        dbHelper = new NotificationDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void markAllAsRead() {
        ContentValues values = new ContentValues();
        values.put("is_new", Integer.valueOf(0));
        db.update("notification", values, "is_new=1", null);
    }

    /**
     * Clears is_new only when both idx and shop match, so an idx that belongs to another shop
     * changes nothing.
     */
    public void markAsRead(int idx, String shop) {
        String selection = "idx=? AND shop=?";
        ContentValues values = new ContentValues();
        values.put("is_new", Integer.valueOf(0));
        db.update("notification", values, selection, new String[]{String.valueOf(idx), String.valueOf(shop)});
    }

    /**
     * Rewrites company, invoice, json_string and reg_date for the matching shop, order and
     * product, and leaves item and is_new untouched. reg_date becomes the current time in the
     * default time zone, as yyyy-MM-dd HH:mm:ss, which sorts chronologically as text.
     */
    public boolean updateNotification(ShopDiaryNotiInfo pNotiInfo) {
        String cyShop = pNotiInfo.getShop();
        String cyOrder = pNotiInfo.getOrderNo();
        String cyAgency = pNotiInfo.getCompany();
        String cyNumber = pNotiInfo.getInvoice();
        final String cyColumn = "shop=? AND order_no=? AND product_no=?";
        String cyJson = ShoppingDiaryUtils.shopDiaryNotiInfoToJson(pNotiInfo);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String cyDate = simpleDateFormat.format(Long.valueOf(date.getTime()));
        ContentValues cyValues = new ContentValues();
        cyValues.put("company", cyAgency);
        cyValues.put("invoice", cyNumber);
        cyValues.put("reg_date", cyDate);
        cyValues.put("json_string", cyJson);
        return db.update("notification", cyValues, cyColumn, new String[]{String.valueOf(cyShop), String.valueOf(cyOrder), String.valueOf(pNotiInfo.getProductNo())}) > 0;
    }

    public void close() {
        dbHelper.close();
    }

    private static class NotificationDatabaseHelper extends SQLiteOpenHelper {
        public NotificationDatabaseHelper(Context context) {
            super(context, ".notification", null, 2);
        }

        /**
         * is_new defaults to 1, so any row inserted without it counts as unread.
         */
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table notification (idx INTEGER PRIMARY KEY AUTOINCREMENT, shop, order_no, item, company, invoice, reg_date, is_new INTEGER default 1, json_string TEXT, product_no);");
        }

        /**
         * Only step i=1 changes the schema, adding product_no, which stays null in rows that
         * already exist; no rows are removed.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            for (int i = oldVersion; i < newVersion; i++) {
                if (i == 1) db.execSQL("ALTER TABLE notification ADD COLUMN product_no");
            }
        }
    }

    /**
     * Returns true when the stored company or invoice is null or empty, and false when both are
     * set.
     */
    public boolean isTrackingMissing(String pPrev_agency, String pPrev_number, String pAgency, String pNumber) {
        if (TextUtils.isEmpty(pPrev_agency) || TextUtils.isEmpty(pPrev_number)) {//대행사, 송장번호 등록에 새로 등록 된 것.
            return true;
        } else {//기존 것 중 업데이트가 필요 한 것만 등록되게 한다.
            return false;
        }
    }
}
