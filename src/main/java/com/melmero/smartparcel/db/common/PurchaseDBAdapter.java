/*
 * Stores shopping purchases and per-shop alarm settings in a local SQLite database. Most purchase
 * rows are found by the combination of shop, order number, product number and option. open() must
 * run before any other call, because it creates the helper and sets mDb, which every query and
 * update reads, and close() releases it. Each purchase row holds indexed columns plus a Gson JSON
 * copy of the whole entity, and the getters rebuild an entity from that JSON and then overlay
 * column values such as company, invoice and memo. Rows are hidden either permanently through
 * is_delete = 1 or temporarily through a non-empty delete_date, and most read queries filter on
 * both.
 */
package com.melmero.smartparcel.db.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.log.SLog;
import com.melmero.smartparcel.db.GiftDatabaseRepository;
import com.melmero.smartparcel.db.gift.GiftEntity;
import com.melmero.smartparcel.db.purchase.MessageEntity;
import com.melmero.smartparcel.db.purchase.PurchaseEntity;
import com.melmero.smartparcel.db.purchase.PurchaseEntityStatus;

import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PurchaseDBAdapter {
    private static final String TAG = PurchaseDBAdapter.class.getSimpleName();

    public static final String IDX = "idx";
    public static final String SHOP = "shop";
    public static final String ORDER_NO = "order_no";
    public static final String ITEM = "item";
    public static final String JSON_STRING = "json_string";
    public static final String COMPANY = "company";
    public static final String INVOICE = "invoice";
    public static final String PURCHASE_DATE = "purchase_date";
    public static final String IS_NEW = "is_new";
    public static final String IS_COMPLETE = "is_complete";
    public static final String OPTION = "option";
    public static final String STATUS = "status";
    public static final String PRODUCT_NO = "product_no";
    public static final String E_CATEGORY = "e_category";
    public static final String E_MODEL_NO = "e_model_no";
    public static final String IS_DELETE = "is_delete";
    public static final String IS_DELETE_LIST = "is_delete_list";
    public static final String DELETE_DATE = "delete_date";
    public static final String MEMO = "memo";
    public static final String TRACKING_STATUS = "tracking_status";
    public static final String ORIGIN_JSON = "origin_json";
    /**
     * The column named by this constant is is_modify; a row flagged 1 keeps its json_string when
     * merges come in, while origin_json keeps following the incoming data.
     */
    public static final String IS_MODITY = "is_modify";
    
    /**
     * These two columns exist only in the alarm table, next to SHOP.
     */
    public static final String ALARM_TIME = "alarm_time";
    public static final String HOUR = "hour";

    private static final String DATABASE_NAME = ".purchase";
    private static final String DATABASE_TABLE = "purchase";
    private static final String ALARM_TABLE_NAME = "alarm";

    /**
     * onUpgrade applies one case per step from version i to i+1, so cases 1 to 7 bring any older
     * database up to 8, and raising this number needs a matching new case.
     */
    private static final int DATABASE_VERSION = 8;

    /**
     * Both handles stay null until open() runs, and every other method reads mDb.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * The numeric cursor reads in this class depend on this column order: 0 idx, 1 shop, 2
     * order_no, 3 item, 4 company, 5 invoice, 6 purchase_date, 7 json_string, 8 memo, 9
     * tracking_status, 10 is_delete, 11 is_new, 12 is_complete, 13 option, 14 status, 15
     * product_no, 16 e_category, 17 e_model_no, 18 is_delete_list, 19 delete_date, 20 origin_json,
     * 21 is_modify. Columns declared without a type get no SQLite type affinity, so each value
     * keeps the type it was bound with.
     */
    private static final String CREATE_TABLE_MESSAGE = "create table purchase (" +
            "idx INTEGER PRIMARY KEY AUTOINCREMENT, "

            + SHOP + ", " + ORDER_NO + ", " + ITEM + ", " + COMPANY + ", "
            + INVOICE + ", " + PURCHASE_DATE + ", " + JSON_STRING + " TEXT, "
            + MEMO + " TEXT, " + TRACKING_STATUS + " TEXT, "
            + IS_DELETE + " INTEGER default 0, "
            + IS_NEW + " default 1, "
            + IS_COMPLETE + " default 0, "
            + OPTION + " TEXT, " + STATUS + " TEXT, " + PRODUCT_NO + ", "
            + E_CATEGORY + " TEXT, " + E_MODEL_NO + " TEXT, "
            + IS_DELETE_LIST  + " default 0, "
            + DELETE_DATE + " TEXT default '', "
            + ORIGIN_JSON + " TEXT default '', "
            + IS_MODITY + " default 0);";

    /**
     * The alarm table has no key constraint; insertAlarmListItem checks for an existing row before
     * inserting, which keeps one row per shop.
     */
    private static final String CREATE_TABLE_ALARM = "create table " + ALARM_TABLE_NAME + " (" +
            SHOP + ", "
            + ALARM_TIME + ", " + HOUR
            + ")";

    private final Context mCtx;

    /**
     * The helper is a non-static inner class, so onUpgrade can call the outer processV3 on the
     * database it is upgrading.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            // Passing a null cursor factory makes queries return the default cursor type.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // A fresh install gets the final schema in one pass, including every column that the
            // upgrade steps add, so onUpgrade does not run for it.
            db.execSQL(CREATE_TABLE_MESSAGE);
            db.execSQL(CREATE_TABLE_ALARM);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("DatabaseHelper", "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");

            // Each loop pass applies one upgrade step in order. For example, going from version 5
            // to 8 runs case 5, then case 6, then case 7. The steps alter the existing tables in
            // place.
            for(int i=oldVersion; i< newVersion; i++) {
                switch (i) {
                    case 1:
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + OPTION + " TEXT");
                        break;
                    case 2:
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + STATUS + " TEXT");
                        // This step (version 2 to 3) creates the alarm table for databases that
                        // were made before it existed.
                        db.execSQL(CREATE_TABLE_ALARM);
                        break;
                    case 3:
                        // product_no is added without a type, and processV3 then fills it from
                        // each row's JSON and removes the duplicate rows that this can create.
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + PRODUCT_NO);
                        processV3(db);
                        break;
                    case 4:
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + E_CATEGORY + " TEXT");
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + E_MODEL_NO + " TEXT");
                        break;
                    case 5:
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + IS_DELETE_LIST + " default 0");
                        break;
                    case 6:
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + DELETE_DATE + " TEXT default ''");
                        break;
                    case 7:
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + ORIGIN_JSON + " TEXT default ''");
                        // Copies the current json_string into origin_json for every existing row,
                        // so both columns start out equal, as they do for new inserts.
                        db.execSQL("UPDATE " + DATABASE_TABLE + " SET " + ORIGIN_JSON + " = " + JSON_STRING);
                        // The default of 0 marks every pre-existing row as not modified.
                        db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + IS_MODITY + " default 0");
                        break;
                }
            }
        }
    }

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     * 
     * @param ctx the Context within which to work
     */
    public PurchaseDBAdapter(Context ctx) {
        // Only the context is stored here; no database is opened until open() is called.
        this.mCtx = ctx;
    }

    /**
     * Open the purchase database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialization call)
     * @throws SQLException if the database could be neither opened or created
     */
    public PurchaseDBAdapter open() throws SQLException {
        // getWritableDatabase is where onCreate or onUpgrade runs, so schema changes take effect
        // on the first open after an install or a version change.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper also closes the mDb it handed out.
        mDbHelper.close();
    }

    public boolean isOpen() {
        // Relies on mDb having been set by open().
        if(mDb.isOpen()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Merges an incoming purchase into the table and reports what changed. A row that matches
     * shop, order number, product number and option is updated only when the incoming order number
     * is non-empty; otherwise a new row is inserted, so purchases without an order number add a
     * row on every call. Later steps overwrite the result of earlier ones. For example, a changed
     * purchase date first sets UPDATE_PURCHASE_DATE, and an updatable invoice then turns it into
     * UPDATE_TRACKING_INFO.
     */
    public PurchaseEntityStatus insertItem(PurchaseEntity purchaseInfo) {
        PurchaseEntityStatus result = PurchaseEntityStatus.NONE;
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String item = purchaseInfo.getItem();
        String company = purchaseInfo.getCompany();
        String invoice = purchaseInfo.getInvoice();
        String purchase_date = purchaseInfo.getPurchaseDate();
        String option = purchaseInfo.getOrderOption();
        boolean isComplete = purchaseInfo.isComplete();
        boolean isCanceled = purchaseInfo.isCancel();
        String status = purchaseInfo.getStatus();
        String product_no = purchaseInfo.getProductNum();
        String memo = purchaseInfo.getMemo();
        String e_category = purchaseInfo.getCategory();
        String e_model_no = purchaseInfo.getEmodelNo();
        // A cancelled purchase counts as complete, so it is stored with is_complete = 1 and always
        // enters the status update below.
        if(purchaseInfo.isCancel()) {
            isComplete = true;
        }

        long rowId;
        // Only the first matching row is used. The lookup has no delete filter, so a hidden row
        // with the same key is merged into rather than a new row being inserted.
        Cursor c = fetchWherePurchaseInfo(shop, orderNo, product_no, option);

        // An empty order number skips the update path even when a row matches, so such a purchase
        // is inserted again each time.
        if (c.getCount() > 0 && c.moveToNext() && !orderNo.isEmpty()) {
            // 기존 아이템이 있는 경우 업데이트
            rowId = c.getLong(0);
            String db_company = c.getString(4);
            String db_invoice = c.getString(5);
            // is_complete was bound from a boolean, which Android stores as 1 or 0; here it
            // becomes Y or N for the comparisons below.
            String db_is_complete = c.getInt(12) == 1 ? "Y" : "N";
            String db_status = c.getString(14);
            String db_category = c.getString(16);
            boolean isDeleteInList = c.getInt(18) == 1;
            // is_modify at index 21 decides whether the updates below replace json_string or only
            // patch fields into the stored JSON.
            boolean isModify = c.getInt(21) == 1;
            SLog.e("product : " + item + " isModify: " + isModify);
            String db_json_string = c.getString(7);

            SLog.d("ORDER_NO : " + c.getString(2));
            SLog.d("ITEM : " + c.getString(3));
            SLog.d("isDeleteInList : "+ isDeleteInList);

            // 기존 아이템 상태값 업데이트
            if(!TextUtils.equals(db_status, status) || isComplete) {
                updateItemStatus(purchaseInfo, isComplete, isModify,
                        db_json_string);
                // The stored purchase_date at index 6 is compared only inside this status branch.
                // A changed date with an unchanged, incomplete status is therefore not reported.
                if(!TextUtils.equals(c.getString(6), purchaseInfo.getPurchaseDate())) {
                    result = PurchaseEntityStatus.UPDATE_PURCHASE_DATE;
                }
            }

            PurchaseEntity db_purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(db_json_string);

            boolean direct_tracking_solution = db_purchaseInfo.isDirectTracking();
            boolean direct_tracking_apk = purchaseInfo.isDirectTracking();

            // Tracking is considered when the incoming data has both a company and an invoice, or
            // when it is neither cancelled nor a coupon. A cancelled purchase without tracking
            // data skips this block.
            if((!TextUtils.isEmpty(company) && !TextUtils.isEmpty(invoice))
                    || (!purchaseInfo.isCancel() && !purchaseInfo.isCoupon())) {

                // 기존 아이템 배송정보 업데이트
                if(isTrackingInfoUpdatable(db_company, db_invoice, company, invoice)) {
                    updateTrackingInfo(purchaseInfo, isModify,
                                db_json_string);
                    result = PurchaseEntityStatus.UPDATE_TRACKING_INFO;
                } else if(!TextUtils.isEmpty(purchaseInfo.getCompany()) 
                        && purchaseInfo.getCompany().equals("36")
                        && db_is_complete.equals("N") 
                        && purchaseInfo.isComplete()) {
                    // Reached only for company code "36" when the stored row is incomplete and the
                    // incoming one is complete. The tracking columns are rewritten even though the
                    // tracking check failed, and the result is UPDATE_STATUS.
                    updateTrackingInfo(purchaseInfo, isModify,
                            db_json_string);
                    result = PurchaseEntityStatus.UPDATE_STATUS;
                }

            }

            // 새 정보에 배송정보가 없으면 기존 배송정보 유지
            if(!TextUtils.isEmpty(db_invoice) && !TextUtils.isEmpty(db_company)
                    && TextUtils.isEmpty(invoice) && TextUtils.isEmpty(company)) {
                purchaseInfo.setCompany(db_company);
                purchaseInfo.setInvoice(db_invoice);
            }

            // Detects the change from incomplete to complete for purchases that have no invoice on
            // either side, and flags it on the entity and in the result.
            if(TextUtils.isEmpty(db_invoice) && TextUtils.isEmpty(invoice)
                    && db_is_complete.equals("N") && isComplete) {
                result = PurchaseEntityStatus.UPDATE_STATUS;
                purchaseInfo.setDoChangedComplete(true);
            }

            // This runs after every edit to purchaseInfo, so origin_json receives the merged
            // entity. When isModify is set, json_string keeps the edited version and only
            // origin_json and purchase_date change.
            updateJsonString(purchaseInfo, PurchaseEntity.getPurchaseInfoToJson(purchaseInfo), isModify);

        } else {
            // 일치하는 항목이 없거나 주문번호가 없으면 신규 insert
            String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);
            // A new row starts with json_string and origin_json equal, is_new 1 and is_modify 0,
            // and is_complete is stored as 1 or 0.
            ContentValues initialValues = new ContentValues();
            initialValues.put(SHOP, shop);
            initialValues.put(ORDER_NO, orderNo);
            initialValues.put(ITEM, item);
            initialValues.put(COMPANY, company);
            initialValues.put(INVOICE, invoice);
            initialValues.put(PURCHASE_DATE, purchase_date);
            initialValues.put(JSON_STRING, json_string);
            initialValues.put(IS_NEW, 1);
            initialValues.put(IS_COMPLETE, isComplete);
            initialValues.put(OPTION, option);
            initialValues.put(STATUS, status);
            initialValues.put(PRODUCT_NO, product_no);
            initialValues.put(E_CATEGORY, e_category);
            initialValues.put(E_MODEL_NO, e_model_no);
            initialValues.put(ORIGIN_JSON, json_string);
            initialValues.put(MEMO, memo);
            initialValues.put(IS_MODITY, 0);
            result = PurchaseEntityStatus.INSERT_ITEM;
            // insert returns the new idx, or -1 on failure, and that value is what the gift record
            // below links to.
            rowId = mDb.insert(DATABASE_TABLE, null, initialValues);
        }

        // Gift records are written only for purchases with shop "52" that are flagged as gifts,
        // using the existing or newly inserted idx.
        if (purchaseInfo.getShop().equals("52") &&
                purchaseInfo.isGift()) {
            insertGiftInfo(purchaseInfo, rowId);
        }

        // A coupon returns here with its result and skips the block below.
        if(purchaseInfo.isCoupon()) {
            c.close();
            return result;
        }

        if(result == PurchaseEntityStatus.INSERT_ITEM
                || result == PurchaseEntityStatus.UPDATE_TRACKING_INFO
                || result == PurchaseEntityStatus.UPDATE_STATUS
                || result == PurchaseEntityStatus.UPDATE_PURCHASE_DATE) {
            SLog.e("purchaseDB purchaseInfo : " + purchaseInfo);
            if(purchaseInfo.isAddGoods()
                    || (TextUtils.isEmpty(invoice)
                    && TextUtils.isEmpty(company)
                    && TextUtils.isEmpty(orderNo))) {
                return result;
            }

            Message msg = new Message();
            msg.what = 1000;
            msg.arg1 = result.getValue();
            msg.obj = purchaseInfo;
            SLog.d("쇼핑다이어리에서 DB instert!! msg.what = 5000!!!!");
        }

        c.close();
        return result;
    }

    /**
     * Variant of insertItem that takes a delete flag, an original JSON and a modify flag from the
     * caller. On update it uses the isModify argument instead of the stored flag and writes
     * originJson as given. A new row takes is_delete, delete_date and origin_json, with
     * origin_json falling back to json_string when originJson is empty. It does not keep stored
     * tracking values or report UPDATE_PURCHASE_DATE.
     */
    public PurchaseEntityStatus insertItem(PurchaseEntity purchaseInfo, int isDelete, String originJson,
                                           boolean isModify) {
        PurchaseEntityStatus result = PurchaseEntityStatus.NONE;
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String item = purchaseInfo.getItem();
        String company = purchaseInfo.getCompany();
        String invoice = purchaseInfo.getInvoice();
        String purchase_date = purchaseInfo.getPurchaseDate();
        String option = purchaseInfo.getOrderOption();
        boolean isComplete = purchaseInfo.isComplete();
        boolean isCanceled = purchaseInfo.isCancel();
        String status = purchaseInfo.getStatus();
        String product_no = purchaseInfo.getProductNum();
        String delete_date = purchaseInfo.getDeleteDate();
        String e_category = purchaseInfo.getCategory();
        String e_model_no = purchaseInfo.getEmodelNo();
        if(purchaseInfo.isCancel()) {
            isComplete = true;
        }
        // Serialized once, before any update changes the entity, and used only on the insert path.
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);

        long rowId;
        Cursor c = fetchWherePurchaseInfo(shop, orderNo, product_no, option);

        if (c.getCount() > 0 && c.moveToNext() && !orderNo.isEmpty()) {
            // 기존 아이템이 있는 경우 업데이트
            rowId = c.getLong(0);
            String db_company = c.getString(4);
            String db_invoice = c.getString(5);
            String db_is_complete = c.getInt(12) == 1 ? "Y" : "N";
            String db_status = c.getString(14);
            String db_category = c.getString(16);
            String db_json_string = c.getString(7);

            // 기존 아이템 상태값 업데이트
            if(!TextUtils.equals(db_status, status) || isComplete) {
                updateItemStatus(purchaseInfo, isComplete, isModify,
                        db_json_string);
            }

            if((!TextUtils.isEmpty(company) && !TextUtils.isEmpty(invoice))
                    || (!purchaseInfo.isCancel() && !purchaseInfo.isCoupon())) {

                // 기존 아이템 배송정보 업데이트
                if(isTrackingInfoUpdatable(db_company, db_invoice, company, invoice)) {
                    updateTrackingInfo(purchaseInfo, isModify,
                                db_json_string);

                    int min = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    result = PurchaseEntityStatus.UPDATE_TRACKING_INFO;
                } else if(!TextUtils.isEmpty(purchaseInfo.getCompany()) 
                        && purchaseInfo.getCompany().equals("36")
                        && db_is_complete.equals("N") 
                        && purchaseInfo.isComplete()) {
                    updateTrackingInfo(purchaseInfo, isModify,
                            db_json_string);
                    int min = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    result = PurchaseEntityStatus.UPDATE_STATUS;
                }

            }

            // originJson goes into origin_json unchanged, even when it is empty, whereas the
            // insert path below falls back to json_string.
            updateJsonString(purchaseInfo, originJson, isModify);

        } else {
            // 일치하는 항목이 없거나 주문번호가 없으면 신규 insert
            ContentValues initialValues = new ContentValues();
            initialValues.put(SHOP, shop);
            initialValues.put(ORDER_NO, orderNo);
            initialValues.put(ITEM, item);
            initialValues.put(COMPANY, company);
            initialValues.put(INVOICE, invoice);
            initialValues.put(PURCHASE_DATE, purchase_date);
            initialValues.put(JSON_STRING, json_string);
            initialValues.put(IS_NEW, 1);
            initialValues.put(IS_COMPLETE, isComplete);
            initialValues.put(OPTION, option);
            initialValues.put(STATUS, status);
            initialValues.put(PRODUCT_NO, product_no);
            initialValues.put(E_CATEGORY, e_category);
            initialValues.put(E_MODEL_NO, e_model_no);
            initialValues.put(IS_DELETE, isDelete);
            initialValues.put(DELETE_DATE, delete_date);

            // Both null and empty originJson fall back to the entity's own JSON.
            if(TextUtils.isEmpty(originJson)) {
                initialValues.put(ORIGIN_JSON, json_string);
            } else {
                initialValues.put(ORIGIN_JSON, originJson);
            }
            // The flag is stored as 1 or 0; 1 makes later merges patch the stored JSON instead of
            // replacing it.
            initialValues.put(IS_MODITY, isModify);
            result = PurchaseEntityStatus.INSERT_ITEM;
            rowId = mDb.insert(DATABASE_TABLE, null, initialValues);
        }

        if (purchaseInfo.getShop().equals("52") &&
                purchaseInfo.isGift()) {
            insertGiftInfo(purchaseInfo, rowId);
        }

        c.close();
        return result;
    }

    /**
     * Always inserts, without looking for an existing row, so repeated calls create rows with the
     * same key.
     */
    public MessageEntity insertPurchaseInfo(PurchaseEntity purchaseEntity) {
        String shop = purchaseEntity.getShop();
        String orderNo = purchaseEntity.getOrderNo();
        String item = purchaseEntity.getItem();
        String company = purchaseEntity.getCompany();
        String invoice = purchaseEntity.getInvoice();
        String purchase_date = purchaseEntity.getPurchaseDate();
        String option = purchaseEntity.getOrderOption();
        boolean isComplete = purchaseEntity.isComplete();
        boolean isCanceled = purchaseEntity.isCancel();
        String status = purchaseEntity.getStatus();
        String product_no = purchaseEntity.getProductNum();
        String memo = purchaseEntity.getMemo();
        String e_category = purchaseEntity.getCategory();
        String e_model_no = purchaseEntity.getEmodelNo();
        if(purchaseEntity.isCancel()) {
            isComplete = true;
        }
        String jsonString = PurchaseEntity.getPurchaseInfoToJson(purchaseEntity);
        ContentValues initialValues = new ContentValues();
        initialValues.put(SHOP, shop);
        initialValues.put(ORDER_NO, orderNo);
        initialValues.put(ITEM, item);
        initialValues.put(COMPANY, company);
        initialValues.put(INVOICE, invoice);
        initialValues.put(PURCHASE_DATE, purchase_date);
        initialValues.put(JSON_STRING, jsonString);
        initialValues.put(IS_NEW, 1);
        initialValues.put(IS_COMPLETE, isComplete);
        initialValues.put(OPTION, option);
        initialValues.put(STATUS, status);
        initialValues.put(PRODUCT_NO, product_no);
        initialValues.put(E_CATEGORY, e_category);
        initialValues.put(E_MODEL_NO, e_model_no);
        initialValues.put(ORIGIN_JSON, jsonString);
        initialValues.put(MEMO, memo);
        initialValues.put(IS_MODITY, 0);
        long rowId = mDb.insert(DATABASE_TABLE, null, initialValues);
        // The message code is 1000 with INSERT_ITEM when the entity is not an added item and has
        // at least one of invoice, company or order number; otherwise it is -1 with NONE. The
        // rowId is returned in both cases and is -1 if the insert failed.
        if(!purchaseEntity.isAddGoods()
                && (!TextUtils.isEmpty(invoice)
                || !TextUtils.isEmpty(company)
                || !TextUtils.isEmpty(orderNo)) ) {
            return new MessageEntity(1000, purchaseEntity, rowId, PurchaseEntityStatus.INSERT_ITEM);
        } else {
            return new MessageEntity(-1, purchaseEntity, rowId, PurchaseEntityStatus.NONE);
        }
    }

    /**
     * Overwrites an existing row, found by the entity's idx, with the entity's values, and leaves
     * order_no, is_complete, origin_json, tracking_status and the delete columns as they were. The
     * lookup goes through fetchWherePurchaseInfo(long), so a row that is deleted or has a
     * delete_date is not updated and the result stays NONE. The only other possible result is
     * UPDATE_STATUS.
     */
    public MessageEntity updateItem(PurchaseEntity purchaseInfo, boolean messageFlag) {
        PurchaseEntityStatus result = PurchaseEntityStatus.NONE;
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String item = purchaseInfo.getItem();
        String company = purchaseInfo.getCompany();
        String invoice = purchaseInfo.getInvoice();
        String purchase_date = purchaseInfo.getPurchaseDate();
        String option = purchaseInfo.getOrderOption();
        String status = purchaseInfo.getStatus();
        String product_no = purchaseInfo.getProductNum();
        String e_category = purchaseInfo.getCategory();
        String e_model_no = purchaseInfo.getEmodelNo();
        String memo = purchaseInfo.getMemo();
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);
        // The cursor serves only as an existence check; the update itself matches on idx again.
        Cursor c = fetchWherePurchaseInfo(purchaseInfo.getIdx());

        if(c.getCount() > 0 && c.moveToNext()) {
            String where = String.format("idx=%d", purchaseInfo.getIdx());
            // 기존 아이템 전체 업데이트

            ContentValues values = new ContentValues();
            values.put(SHOP, shop);
            values.put(ITEM, item);
            values.put(COMPANY, company);
            values.put(INVOICE, invoice);
            values.put(PURCHASE_DATE, purchase_date);
            values.put(JSON_STRING, json_string);
            // Setting is_new back to 1 marks the edited row as new again.
            values.put(IS_NEW, 1);
            values.put(OPTION, option);
            values.put(STATUS, status);
            values.put(PRODUCT_NO, product_no);
            values.put(E_CATEGORY, e_category);
            values.put(E_MODEL_NO, e_model_no);

            // Only rows with an order number are flagged as modified. From then on, insertItem
            // merges keep this json_string and patch it rather than replace it.
            if(!TextUtils.isEmpty(orderNo)) {
                values.put(IS_MODITY, 1);
            }

            values.put(MEMO, memo);

            // The status is reported only when the UPDATE changed at least one row.
            int updateCount = mDb.update(DATABASE_TABLE, values, where, null);
            if(updateCount > 0) {
                // 업데이트가 성공 한 경우만 업데이트 체크
                result = PurchaseEntityStatus.UPDATE_STATUS;
            }
        }

        if (purchaseInfo.getShop().equals("52") &&
                purchaseInfo.isGift()) {
            // The gift record is sent even when no purchase row was updated, using the entity's
            // own idx.
            insertGiftInfo(purchaseInfo, purchaseInfo.getIdx());
        }

        if(purchaseInfo.isCoupon() || !messageFlag) {
            c.close();
            return new MessageEntity(-1, purchaseInfo, -1, result);
        }

        // At this point the result is NONE or UPDATE_STATUS, and only UPDATE_STATUS with some
        // tracking or order data leads to message code 1000.
        if(result == PurchaseEntityStatus.INSERT_ITEM
                || result == PurchaseEntityStatus.UPDATE_TRACKING_INFO
                || result == PurchaseEntityStatus.UPDATE_STATUS) {
            SLog.e("purchaseDB purchaseInfo : " + purchaseInfo);
            if(purchaseInfo.isAddGoods()
                    || (TextUtils.isEmpty(invoice)
                    && TextUtils.isEmpty(company)
                    && TextUtils.isEmpty(orderNo))) {
                return new MessageEntity(-1, purchaseInfo, -1, result);
            } else {
                c.close();
                SLog.d("쇼핑다이어리에서 DB instert!! msg.what = 5000!!!!");
                return new MessageEntity(1000, purchaseInfo, -1, result);
            }

        } else {
            return new MessageEntity(-1, purchaseInfo, -1, result);
        }
    }

    /**
     * Rewrites json_string and e_category for the row with the four-part key, and returns true
     * when at least one row changed.
     */
    public boolean updateCategoryInfo(PurchaseEntity purchaseInfo) {
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();
        String catecory = purchaseInfo.getCategory();
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        values.put(JSON_STRING, json_string);
        values.put(E_CATEGORY, catecory);
        int updateCount = mDb.update(DATABASE_TABLE, values, where, null);
        if(updateCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mark the given purchase as deleted
     * 
     * @param purchaseEntity purchase to delete
     * @return true if updated, false otherwise
     */
    public boolean deleteItem(PurchaseEntity purchaseEntity) {
        // shop, order_no, product_no, option 조합으로 삭제 처리
        String shop = purchaseEntity.getShop();
        String orderNo = purchaseEntity.getOrderNo();
        String product_no = purchaseEntity.getProductNum();
        String option = purchaseEntity.getOrderOption();
        String where;
        // Without an order number, the key could also match other items that share the shop, the
        // empty order number, the product number and the option, so the item name narrows the
        // match.
        if(TextUtils.isEmpty(orderNo)) {
            String item = purchaseEntity.getItem();
            where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s AND item=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    DatabaseUtils.sqlEscapeString(option),
                    quote(item));
        } else {
            where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    DatabaseUtils.sqlEscapeString(option));

        }
        ContentValues values = new ContentValues();
        // is_delete = 1 hides the row from the filtered queries but keeps it in the table, and
        // restorePurchase does not reset this flag.
        values.put(IS_DELETE, 1);
        return mDb.update(DATABASE_TABLE, values, where, null) > 0;

    }

    /**
     * Upgrade step for version 3. It runs on the database handed to onUpgrade because mDb is not
     * yet assigned during that call. For every row it parses json_string at index 7 and calls
     * updateItemV3. Exceptions are printed and swallowed, so the upgrade goes on even if only some
     * rows were processed.
     */
    public void processV3(SQLiteDatabase tempDb) {
        try {
            // Passing null for every clause reads all rows with all columns.
            Cursor c = tempDb.query(DATABASE_TABLE, null, null, null, null, null, null);
            if(c.getCount() > 0) {
                while (c.moveToNext()) {
                    int tempIndex = c.getInt(0);
                    String json_string = c.getString(7);
                    PurchaseEntity purchaseInfo = getPurchaseInfoFromJson(json_string);
                    updateItemV3(tempDb, tempIndex, purchaseInfo);
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills product_no from the JSON, and for shop "02" also replaces order_no with the pack
     * number. It then deletes the rows of that shop and order number that repeat another row's
     * product number and option.
     */
    public void updateItemV3(SQLiteDatabase database, int index, PurchaseEntity purchaseInfo) {
        // idx is compared with quoted text; SQLite applies the integer column's affinity to the
        // literal, so '5' matches idx 5.
        String where = String.format("idx='%d'", index);


        ContentValues values = new ContentValues();
        if(TextUtils.equals("02", purchaseInfo.getShop())) {
            values.put(ORDER_NO, purchaseInfo.getPackNo());
        }

        values.put(PRODUCT_NO, purchaseInfo.getProductNum());
        database.update(DATABASE_TABLE, values, where, null);

        // Keeps the lowest idx in each shop, order, product and option group. For example, if rows
        // 3, 7 and 9 share all four values, rows 7 and 9 are deleted.
        String query = String.format("DELETE FROM " + DATABASE_TABLE + " WHERE "
                        + SHOP + "=%s and " + ORDER_NO + "=%s and "
                        + IDX + " NOT IN(SELECT MIN(idx) FROM " + DATABASE_TABLE + " where "
                        + SHOP + "=%s and " + ORDER_NO + "=%s "
                        + "GROUP BY " + SHOP + ", " + ORDER_NO + ", " + PRODUCT_NO + ", " + OPTION + ");",
                quote(purchaseInfo.getShop()),
                quote(purchaseInfo.getOrderNo()),
                quote(purchaseInfo.getShop()),
                quote(purchaseInfo.getOrderNo()));
        database.execSQL(query);

    }

    /**
     * Clears the new flag on every row that has it, in a single statement.
     */
    public void updateAllNewItem() {
        ContentValues values = new ContentValues();
        values.put(IS_NEW, 0);
        mDb.update(DATABASE_TABLE, values, IS_NEW + "=1", null);
    }

    /**
     * For rows with shop "14" whose JSON says both cancelled and complete, both flags are cleared
     * in the JSON only; the is_complete and status columns keep their values.
     */
    public void updateCoupangJson(Context context) {
        String where = String.format("shop='%s'", "14");
        Cursor c = mDb.query(DATABASE_TABLE, null, where, null, null, null, null);

        if (c.getCount() > 0) {
            while(c.moveToNext()) {
                int index = c.getInt(0);
                String json_string = c.getString(7);

                PurchaseEntity purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                // Only rows where both flags are true are rewritten; rows that are only cancelled
                // or only complete are left alone.
                if(purchaseInfo.isCancel() && purchaseInfo.isComplete()) {

                    purchaseInfo.setCanceled(false);
                    purchaseInfo.setCompleted(false);

                    ContentValues values = new ContentValues();
                    values.put(JSON_STRING, PurchaseEntity.getPurchaseInfoToJson(purchaseInfo));

                    String u_where = String.format("idx='%d'", index);
                    mDb.update(DATABASE_TABLE, values, u_where, null);
                }
            }
        }
    }

    public void updateCoupangPurchaseDate(Context context) {
    }

    /**
     * Writes the memo and json_string. shop and order_no are written back with the same values
     * that were used to find the row.
     */
    public boolean updateMemo(PurchaseEntity purchaseInfo) {
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String memo = purchaseInfo.getMemo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        values.put(SHOP, shop);
        values.put(ORDER_NO, orderNo);
        values.put(MEMO, memo);
        values.put(JSON_STRING, json_string);
        int updateCount = mDb.update(DATABASE_TABLE, values, where, null);
        if(updateCount > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * With isModify set, the stored JSON in dbValue is patched with only the new status and
     * completion, so other edits survive; otherwise the incoming entity's JSON replaces it.
     * Returns true when at least one row changed.
     */
    public boolean updateItemStatus(PurchaseEntity purchaseInfo, boolean isComplete,
                                    boolean isModify, String dbValue) {
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();
        String status = purchaseInfo.getStatus();
        String json_string;

        // dbValue must be the row's current json_string, as insertItem passes it from index 7.
        if (isModify) {
            PurchaseEntity db_purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(dbValue);
            db_purchaseInfo.setStatus(status);
            db_purchaseInfo.setCompleted(isComplete);

            json_string = PurchaseEntity.getPurchaseInfoToJson(db_purchaseInfo);
        } else {
            json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);
        }

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        values.put(STATUS, status);
        values.put(JSON_STRING, json_string);
        values.put(IS_COMPLETE, isComplete);

        int updateCount = mDb.update(DATABASE_TABLE, values, where, null);
        if(updateCount > 0) {
            return true;
        } else {
            return false;
        }



    }

    /**
     * Clears the buy-decision tag on the caller's own entity before serializing, so the object
     * passed in is changed as well; the number of updated rows is not returned.
     */
    public void updatePurchaseDecision(PurchaseEntity purchaseInfo) {
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();
        // Only json_string is written; no column holds the tag separately.
        purchaseInfo.setBuyDecisionTag("");
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        values.put(JSON_STRING, json_string);
        mDb.update(DATABASE_TABLE, values, where, null);
    }

    /**
     * Uses the same isModify scheme as updateItemStatus, but patches only invoice and company into
     * the stored JSON before writing them to the columns.
     */
    public boolean updateTrackingInfo(PurchaseEntity purchaseInfo, boolean isModify, String dbValue) {

        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();
        String company = purchaseInfo.getCompany();
        String invoice = purchaseInfo.getInvoice();
        String json_string;

        if(isModify) {
            PurchaseEntity db_purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(dbValue);
            db_purchaseInfo.setInvoice(invoice);
            db_purchaseInfo.setCompany(company);

            json_string = PurchaseEntity.getPurchaseInfoToJson(db_purchaseInfo);
        } else {
            json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);
        }

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        values.put(COMPANY, company);
        values.put(INVOICE, invoice);
        values.put(JSON_STRING, json_string);

        // 배송정보가 업데이트되면 해당 쇼핑몰 알람 삭제
        deleteAlarmItem(shop);

        // The shop's alarm row was already deleted before this update, whether or not any purchase
        // row matches.
        int updateCount = mDb.update(DATABASE_TABLE, values, where, null);
        if(updateCount > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Stores the tracking status as JSON text in tracking_status and also refreshes the full
     * entity JSON, so both carry the same status.
     */
    public boolean updateTrackingStatus(PurchaseEntity purchaseEntity) {
        String shop = purchaseEntity.getShop();
        String orderNo = purchaseEntity.getOrderNo();
        String product_no = purchaseEntity.getProductNum();
        String option = purchaseEntity.getOrderOption();
        // The same conversion runs in reverse in the getters that read index 9 through
        // getTrackingStatusFromJson.
        String tracking_status = PurchaseEntity.getTrackingStatusToJson(purchaseEntity.getTrackingStatus());
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseEntity);

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        values.put(TRACKING_STATUS, tracking_status);
        values.put(JSON_STRING, json_string);

        int updateCount = mDb.update(DATABASE_TABLE, values, where, null);
        if(updateCount > 0) {
            return true;
        } else {
            return false;
        }

    }



    /**
     * Returns the first active row for the key. The entity is built from json_string, and idx,
     * category, company, invoice, memo and tracking status are then overlaid from the columns. It
     * returns null when no row matches or when the JSON has no purchase date.
     */
    public PurchaseEntity getPurchaseInfo(String shop, String orderNo, String product_no, String option) {
        Cursor c = fetchWherePurchaseInfo(shop, orderNo, product_no, option, " AND " + IS_DELETE + "=0 AND ("
                + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)");
        PurchaseEntity purchaseInfo = null;

        if (c.getCount() > 0 && c.moveToNext()) {
            int index = c.getInt(0);
            String db_company = c.getString(4);
            String db_invoice = c.getString(5);
            String db_memo = c.getString(8);
            // Index 9 is tracking_status in the onCreate column layout, so this value is the JSON
            // tracking status and not the status column at index 14.
            String db_status = c.getString(9);
            String json_string = c.getString(7);

            purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(json_string);

            // A row whose JSON has no purchase date is treated as missing and yields null.
            if(!TextUtils.isEmpty(purchaseInfo.getPurchaseDate())) {
                purchaseInfo.setIdx(index);
                purchaseInfo.setCategory(c.getString(16));
                purchaseInfo.setCompany(db_company);
                purchaseInfo.setInvoice(db_invoice);
                purchaseInfo.setCompanyName(purchaseInfo.getCompanyName());
                purchaseInfo.setMemo(db_memo);
                purchaseInfo.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));
            } else {
                purchaseInfo = null;
            }
        }

        c.close();
        return purchaseInfo;
    }

    /**
     * Reads origin_json at index 20 for the active row with this idx and returns null when there
     * is none.
     */
    public PurchaseEntity getOriginPurchaseInfo(long idx) {
        Cursor c = fetchWherePurchaseInfo(idx);
        PurchaseEntity purchaseInfo = null;

        if (c != null) {
            while(c.moveToNext()) {
                // idx is unique, so the loop sets the result at most once.
                String json_string = c.getString(20);

                purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(json_string);
            }
            c.close();
        }

        return purchaseInfo;
    }

    /**
     * Reads is_modify at index 21. It returns false when the row does not exist or is hidden by
     * either delete marker.
     */
    public boolean isModify(long idx) {
        Cursor c = fetchWherePurchaseInfo(idx);
        if(c == null) {
            return false;
        }

        boolean isModify = false;
        if (c.getCount() > 0) {
            while(c.moveToNext()) {
                isModify = c.getInt(21) == 1;
            }
        }

        c.close();
        return isModify;
    }

    /**
     * Returns true when more than one active row shares the invoice. An empty invoice is compared
     * with '' and so counts rows whose invoice is empty.
     */
    public boolean isMultiplePurchaseInfo(String invoice) {
        Cursor c = fetchWherePurchaseInfo(invoice);
        boolean isMultiple = false;

        if (c != null) {
            if(c.getCount() > 1) {
                isMultiple = true;
            }

            c.close();
        }
        return isMultiple;
    }


    /**
     * Looks a purchase up by shop, order number and item name. Unlike the four-key version it
     * applies no delete filters and does not set idx on the result, and it returns null when no
     * row matches or the JSON lacks a purchase date.
     */
    public PurchaseEntity getPurchaseInfo(String shop, String orderNo, String item) {
        Cursor c = fetchWherePurchaseInfo(shop, orderNo, item);
        PurchaseEntity purchaseInfo = null;

        if (c.getCount() > 0 && c.moveToNext()) {
            String db_company = c.getString(4);
            String db_invoice = c.getString(5);
            String db_memo = c.getString(8);
            String db_status = c.getString(9);
            String json_string = c.getString(7);
            purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(json_string);

            if(!TextUtils.isEmpty(purchaseInfo.getPurchaseDate())) {
                purchaseInfo.setCategory(c.getString(16));
                purchaseInfo.setCompany(db_company);
                purchaseInfo.setInvoice(db_invoice);
                purchaseInfo.setCompanyName(purchaseInfo.getCompanyName());
                purchaseInfo.setMemo(db_memo);
                purchaseInfo.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));
            } else {
                purchaseInfo = null;
            }
        }

        c.close();
        return purchaseInfo;
    }


    /**
     * Returns the entities that fetchWherePurchaseInfoWithItem finds, filtered in memory by
     * purchaseType. A value of 3 keeps only complete rows, 2 keeps only incomplete rows, and any
     * other value keeps all.
     */
    public ArrayList<PurchaseEntity> getPurchaseInfoWithItem(String item, 
                                                        ArrayList<String> shopCodeList,
                                                        ArrayList<String> companyList, 
                                                        int purchaseType) {
        Cursor c = fetchWherePurchaseInfoWithItem(item, shopCodeList, companyList);
        ArrayList<PurchaseEntity> purchaseList = new ArrayList<>();
        PurchaseEntity purchaseInfo;
        
        if(c.getCount() > 0) {
            while(c.moveToNext()) {
                boolean isComplete = c.getInt(12) == 1;
                // Completion comes from the is_complete column at index 12, not from the JSON.
                if(purchaseType == 3 && !isComplete) {
                    continue;
                } else if(purchaseType == 2 && isComplete) {
                    continue;
                }
                String json_string = c.getString(7);
                String invoice = c.getString(5);
                purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                // Only the invoice column is overlaid here; company, memo and tracking status stay
                // as the JSON has them.
                purchaseInfo.setInvoice(invoice);


                purchaseList.add(purchaseInfo);
            }
        }

        c.close();
        return purchaseList;

    }

    /**
     * Returns the product image from the JSON of the first row with the key, or an empty string
     * when there is none. Deleted rows are included.
     */
    public String fetchProductImg(String shop, String orderNo, String product_no, String option) {
        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        Cursor c = mDb.query(DATABASE_TABLE, new String[]{JSON_STRING}, where, null, null, null, null);
        if(c.getCount() > 0 && c.moveToNext()) {
            return PurchaseEntity.getPurchaseInfoFromJson(c.getString(0)).getProductImg();
        }
        return "";
    }

    /**
     * Returns every row with is_delete 0, including temporarily deleted ones, newest purchase date
     * first; the caller must close the cursor.
     */
    public Cursor fetchPurchaseInfo() {

        return mDb.query(DATABASE_TABLE, null, IS_DELETE + "=0", null, null, null, PURCHASE_DATE + " desc");
    }

    /**
     * Returns pages of 100 dated rows that are not hidden by either marker, newest first. Returns
     * null if the query throws.
     */
    public Cursor selectPurchaseAllInfo(String shop, int page) {

        String where = String.format(PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND "
                        + SHOP + "=%s AND "
                + IS_DELETE + "=0 AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)",
                quote(shop));
        
        // Shop "00" drops the shop condition and covers all shops.
        if (TextUtils.equals(shop, "00")) {
            where = PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND " + IS_DELETE + "=0 AND "
                    + "(" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)";
        }

        // The limit is an offset and a count. For example, page 2 gives "200, 100", which skips
        // 200 rows and returns the next 100, and page -1 removes the limit entirely.
        String limit = (page * 100) + ", 100";
        if(page == -1) {
            limit = null;
        }

        Cursor c = null;
        try {
            c = mDb.query(DATABASE_TABLE,
                    null,
                    where,
                    null,
                    null,
                    null,
                    PURCHASE_DATE + " DESC",
                    limit);
            SLog.d(TAG, "selectPreTrackingInfo / c.getCount() : " + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }


    /**
     * Selects incomplete, not permanently deleted rows of one shop that have no invoice and a
     * purchase date later than CommonFunction's pre-purchase date; delete_date is not checked.
     * Returns null if the query throws.
     */
    public Cursor selectPreTrackingInfo(String shop) {

        String selection = String.format(SHOP + "=%s AND "
                        + IS_COMPLETE + "=0 AND "
                        + IS_DELETE + "=0 AND "
                + "(" + INVOICE + "='' OR " + INVOICE + " is null) AND "
                + PURCHASE_DATE + " > '%s'",
                quote(shop),
                CommonFunction.Companion.getPrePurchaseDate()) ;

        Cursor c = null;
        try {
            // Grouping by shop collapses the result to one row per shop, here at most one, and
            // SQLite takes the other columns from an arbitrary row of the group.
            c = mDb.query(DATABASE_TABLE,
                    null,
                    selection,
                    null,
                    SHOP,
                    null,
                    null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }

    /**
     * Same conditions as the shop version across all shops, giving one row per shop that has such
     * a purchase.
     */
    public Cursor selectPreTrackingInfo() {

        String selection = IS_COMPLETE + "=0 AND "
                + IS_DELETE + "=0 AND "
                + "(" + INVOICE + "='' OR " + INVOICE + " is null) AND "
                + PURCHASE_DATE + " > '" + CommonFunction.Companion.getPrePurchaseDate() + "'";


        Cursor c = null;
        try {
            c = mDb.query(DATABASE_TABLE,
                    null,
                    selection,
                    null,
                    SHOP,
                    null,
                    null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }

    /**
     * Selects rows for the chart. Shop "00" means all shops, and pre_month 0 removes the date
     * bound; otherwise purchase_date must be later than getPrePurchaseDateMonth(pre_month). The
     * seventh query argument is orderBy, so rows are sorted by shop, not grouped. Returns null on
     * an exception.
     */
    public Cursor selectPurchaseChartInfo(int pre_month, String shop) {

        String selection;

        if(TextUtils.equals(shop, "00")) {
            selection = String.format(IS_DELETE + "=0 AND "
                            + PURCHASE_DATE + " > '%s'",
                    CommonFunction.Companion.getPrePurchaseDateMonth(pre_month));

            // For all shops with pre_month 0, this replaces the date condition built just above.
            if(pre_month == 0) {
                selection = IS_DELETE + "=0";
            }

        } else {
            if(pre_month == 0) {
                selection = String.format(IS_DELETE + "=0 AND "
                                + SHOP + "=%s",
                        quote(shop));
            } else {
                selection = String.format(IS_DELETE + "=0 AND "
                                + SHOP + "=%s AND "
                                + PURCHASE_DATE + " > '%s'",
                        quote(shop),
                        CommonFunction.Companion.getPrePurchaseDateMonth(pre_month));
            }

        }

        // Appended in every branch so that temporarily deleted rows are left out.
        selection += " AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)";

        Cursor c = null;
        try {
            c = mDb.query(DATABASE_TABLE,
                    null,
                    selection,
                    null,
                    null,
                    null,
                    SHOP,
                    null);
            SLog.d(TAG, "selectPreTrackingInfo / c.getCount() : " + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }

    /**
     * Selects dated rows from the first day of the given month, computed by getMonthFirstDate, up
     * to prePurchaseDateMonth, both ends included. The comparison is on text, which follows
     * calendar order only when both sides use the same zero-padded layout.
     */
    public Cursor selectPurchaseChartInfo(String prePurchaseDateMonth, String shop) {
		String selection;

        if(TextUtils.equals(shop, "00")) {
            selection = String.format(PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND " + IS_DELETE + "=0 AND "
                            + PURCHASE_DATE + " >= %s AND "
                            + PURCHASE_DATE + " <= %s",
                    quote(CommonFunction.Companion.getMonthFirstDate(prePurchaseDateMonth)),
                    quote(prePurchaseDateMonth));

        } else {
			selection = String.format(PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND " + IS_DELETE + "=0 AND "
                    + SHOP + "=%s AND "
					+ PURCHASE_DATE + " >= %s AND "
					+ PURCHASE_DATE + " <= %s",
                    quote(shop),
					quote(CommonFunction.Companion.getMonthFirstDate(prePurchaseDateMonth)),
					quote(prePurchaseDateMonth));
        }

        selection += " AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)";

        Cursor c = null;
        try {
            SLog.d("selectPreTrackingInfo / selection : " + selection);
            c = mDb.query(DATABASE_TABLE,
                    null,
                    selection,
                    null,
                    null,
                    null,
                    SHOP,
                    null);
            SLog.d("selectPreTrackingInfo / c.getCount() : " + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }

    /**
     * Selects rows whose purchase_date text equals currentDate exactly, for one shop or for all
     * shops with "00", sorted by shop.
     */
    public Cursor selectPurchaseList(String currentDate, String shop) {
		String selection;

        if(TextUtils.equals(shop, "00")) {
            selection = String.format(PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND " + IS_DELETE + "=0 AND "
							+ PURCHASE_DATE + " = %s",
					quote(currentDate));

        } else {
			selection = String.format(PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND " + IS_DELETE + "=0 AND "
                    + SHOP + "=%s AND "
					+ PURCHASE_DATE + " = %s",
                    quote(shop),
					quote(currentDate));
        }

        selection += " AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)";


        Cursor c = null;
        try {
            SLog.d("selectPurchaseList / selection : " + selection);
            c = mDb.query(DATABASE_TABLE,
                    null,
                    selection,
                    null,
                    null,
                    null,
                    SHOP,
                    null);
            SLog.d("selectPurchaseList / c.getCount() : " + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return c;
    }

    /**
     * Does not filter on either delete marker, so hidden rows are returned too.
     */
    public Cursor fetchWherePurchase(String shop, String orderNo, String product_no, String invoice) {

        String selection;

        // invoice is dereferenced, so it must not be null. An empty invoice drops the invoice
        // condition and matches on shop, order number and product number only.
        if(invoice.isEmpty()) {
            selection = String.format(SHOP + "=%s AND "
                            + ORDER_NO + "=%s AND "
                            + PRODUCT_NO + "=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no));
        } else {
            selection = String.format(SHOP + "=%s AND "
                            + ORDER_NO + "=%s AND "
                            + PRODUCT_NO + "=%s AND "
                            + INVOICE + "=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    quote(invoice));
        }

        return mDb.query(DATABASE_TABLE, null, selection, null, null, null, null);
    }

    /**
     * Returns rows that are temporarily deleted, meaning not permanently deleted but with a
     * delete_date. The newest delete date comes first, and ties go to the higher idx.
     */
    public Cursor fetchWhereTemporarilyDeletedPurchase() {
        String selection = String.format(IS_DELETE + " = 0 AND (" + DELETE_DATE + " != '' AND " + DELETE_DATE + " IS NOT NULL)");

        return mDb.query(DATABASE_TABLE,
                null,
                selection,
                null,
                null,
                null,
                DELETE_DATE + " DESC, " + IDX + " DESC");
    }

    /**
     * The item is escaped and quoted like the option; there are no delete filters.
     */
    public Cursor fetchWherePurchaseInfo(String shop, String orderNo, String item) {
        String where = String.format("shop=%s AND order_no=%s AND item=%s",
                quote(shop),
                quote(orderNo),
                DatabaseUtils.sqlEscapeString(item));

        return mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
    }

    /**
     * Returns purchase_date at index 6 for the idx, or an empty string when no row exists; deleted
     * rows are included.
     */
    public String getPurchaseDate(Long idx) {

        String where = String.format("idx='%d'",
                idx);

        Cursor c = mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
        String orderDate = "";
        
        if (c.getCount() > 0 && c.moveToNext()) {
            orderDate = c.getString(6);
        }
        return orderDate;
    }

    /**
     * Returns active rows with this invoice. Because quote turns null into text, a null invoice
     * matches rows whose invoice is the string 'null'.
     */
    public Cursor fetchWherePurchaseInfo(String invoice) {
        String where = String.format("invoice=%s AND " 
                + IS_DELETE + " = 0 AND ("
                + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)",
                quote(invoice));

        return mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
    }

    /**
     * Like the invoice lookup, but the company must match as well.
     */
    public Cursor fetchWherePurchaseInfo(String invoice, String company) {
        String where = String.format("invoice=%s AND company=%s"
                + " AND " + IS_DELETE + " = 0 AND ("
                + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)",
                quote(invoice),
                quote(company));

        return mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
    }

    /**
     * Returns every row with the four-part key, hidden ones included. insertItem and the mutating
     * methods depend on this lookup.
     */
    public Cursor fetchWherePurchaseInfo(String shop, String orderNo, String product_no, String option) {
        // A null option is matched as the empty string, so it finds rows whose option is '' but
        // not rows that hold SQL NULL.
        if(option == null) {
            option = "";
        }

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        return mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
    }

    // extraWhere 는 기본 조건 뒤에 그대로 덧붙는다
    public Cursor fetchWherePurchaseInfo(String shop, String orderNo, String product_no, String option,
                                         String extraWhere) {
        if(option == null) {
            option = "";
        }

        // extraWhere becomes part of the String.format pattern, so a literal percent sign in it
        // must be written as %%, or formatting throws or alters the clause.
        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s" + extraWhere,
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        return mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
    }

    /**
     * Matches only active rows, and every idx-based getter that calls this inherits that filter.
     */
    public Cursor fetchWherePurchaseInfo(long idx) {
        String where = String.format("idx=%d AND " + IS_DELETE + " = 0 AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)",
                idx);

        return mDb.query(DATABASE_TABLE, null, where, null, null, null, null);
    }

    /**
     * Builds a filter for active rows. For example, item "cup", shops 01 and 03, and no companies
     * give an item LIKE clause bound to %cup% followed by AND (shop = '01' OR shop = '03').
     */
    public Cursor fetchWherePurchaseInfoWithItem(String item, 
                                                 ArrayList<String> shopCodeList, 
                                                 ArrayList<String> companyList) {
        String where;
        String[] whereArgs = null;
        
        // An empty or null item leaves whereArgs null, with no placeholder in the clause.
        if(TextUtils.isEmpty(item)) {
            where = IS_DELETE + " = 0 AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)";
        } else {
            where = IS_DELETE + " = 0 AND (" + DELETE_DATE + " = '' OR "  + DELETE_DATE + " IS NULL)"
                    + " AND " + ITEM + " LIKE ?";
            // The item is bound rather than inlined, so quotes in it need no escaping, but % and _
            // in it still act as LIKE wildcards.
            whereArgs = new String[]{"%" + item + "%"};
        }

        // Empty lists add no condition, so they mean any shop or any company.
        if(!shopCodeList.isEmpty()) {
            where = where + " AND (";
            for(String code : shopCodeList) {
                where = where + SHOP + " = " + quote(code);
                // The closing parenthesis is added when indexOf places the element at the last
                // position; otherwise OR joins it to the next element.
                if(shopCodeList.indexOf(code) == shopCodeList.size() - 1) {
                    where = where + ")";
                } else {
                    where = where + " OR ";
                }
            }
        }

        if(!companyList.isEmpty()) {
            where = where + " AND (";
            for(String comp : companyList) {
                where = where + COMPANY + " = " + quote(comp);
                if(companyList.indexOf(comp) == companyList.size() - 1) {
                    where = where + ")";
                } else {
                    where = where + " OR ";
                }
            }
        }

        SLog.d("fetchWherePurchaseInfoWithItem query : " + where);
        return mDb.query(DATABASE_TABLE, null, where, whereArgs, null, null, null);
    }

    /**
     * Empties company and invoice for the idx and returns the number of rows changed, 0 or 1;
     * deleted rows are included.
     */
    public long deleteInvoiceInfo(long idx) {
        String where = String.format("idx=%d", idx);
        ContentValues values = new ContentValues();
        values.put(COMPANY, "");
        values.put(INVOICE, "");
        return mDb.update(DATABASE_TABLE, values, where, null);
    }

    /**
     * Deletes every alarm row for the shop and returns true if any were removed.
     */
    public boolean deleteAlarmItem(String shop) {
        String where = String.format("shop=%s", quote(shop));
        return mDb.delete(ALARM_TABLE_NAME, where, null) > 0;
    }

    /**
     * Delete all the purchases in the database
     * 
     * @return number of deleted rows
     */
    public long deleteItemAll() {

        // Physically removes every purchase row, unlike the soft delete in deleteItem; the alarm
        // table is untouched.
        return mDb.delete(DATABASE_TABLE, null, null);
    }


    public boolean deleteAllAlarmItem() {

        return mDb.delete(ALARM_TABLE_NAME, null, null) > 0;
    }

    /*
        insert alarm info
     */

    public boolean insertAlarmListItem(String shop, long timeInMillis, int hour) {

        // Works as an upsert: an existing row for the shop is updated, and otherwise a new row is
        // inserted.
        Cursor cursor = fetchWhereAlarm(shop);
        if(cursor.getCount() > 0) {
            cursor.close();
            return updateAlarm(shop, timeInMillis, hour);
        }
        cursor.close();
        ContentValues initialValues = new ContentValues();
        initialValues.put(SHOP, shop);
        initialValues.put(ALARM_TIME, timeInMillis);
        initialValues.put(HOUR, hour);

        // insert returns the new row id, or -1 on failure, so greater than zero means the row was
        // written.
        return mDb.insert(ALARM_TABLE_NAME, null, initialValues) > 0;
    }

    /**
     * Returns all alarm rows unordered; the caller closes the cursor.
     */
    public Cursor fetchAlarmList() {
        return mDb.query(ALARM_TABLE_NAME,
                null, null, null, null, null, null);
    }

    /**
     * Used by insertAlarmListItem to decide between update and insert.
     */
    public Cursor fetchWhereAlarm(String shop) {
        String where = String.format("shop=%s",
                quote(shop));

        return mDb.query(ALARM_TABLE_NAME, null, where, null, null, null, null);
    }

    /**
     * Overwrites the time and hour of every alarm row for the shop and returns true if any row
     * changed.
     */
    public boolean updateAlarm(String shop, long timeInMillis, int hour) {

        String where = String.format("shop=%s",
                quote(shop));

        ContentValues values = new ContentValues();
        values.put(ALARM_TIME, timeInMillis);
        values.put(HOUR, hour);

        return mDb.update(ALARM_TABLE_NAME, values, where, null) > 0;
    }


    
    /**
     * Sets is_delete_list = 1 on matching rows, each addressed by its own idx.
     */
    public void deletePurchaseItemInList(String productNum, String orderNo, String shopCode, String option, String invoice) {
        SLog.d("++deletePurchaseItemInList++");

        SLog.d("productNum : " + productNum);
        SLog.d("orderNo : " + orderNo);
        SLog.d("shopCode : " + shopCode);
        SLog.d("option : " + option);
        SLog.d("invoice : " + invoice);

        Cursor c;
        // With an invoice, every active row sharing it is marked. Without one, the rows with the
        // four-part key are marked, including hidden ones.
        if(!TextUtils.isEmpty(invoice)) {
            c = fetchWherePurchaseInfo(invoice);
        } else {
            c = fetchWherePurchaseInfo(shopCode, orderNo, productNum, option);
        }
        
        if(c == null) {
            return;
        }

        if (c.getCount() > 0) {
            while(c.moveToNext()) {
                int tempIndex = c.getInt(0);
                SLog.d("tempIndex : " + tempIndex);

                ContentValues values = new ContentValues();
                values.put(IS_DELETE_LIST, 1);

                String where = String.format("idx='%d'", tempIndex);
                mDb.update(DATABASE_TABLE, values, where, null);


            }
        }

        c.close();
    }

    /**
     * Clears delete_date so the row shows up again. is_delete is not touched, so permanently
     * deleted rows stay hidden.
     */
    public boolean restorePurchase(PurchaseEntity purchaseInfo) {
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();

        String where;
        // Rows without an order number are also matched on item name, following the same rule as
        // deleteItem.
        if(TextUtils.isEmpty(orderNo)) {
            String item = purchaseInfo.getItem();
            where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s AND item=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    DatabaseUtils.sqlEscapeString(option),
                    quote(item));
        } else {
            where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    DatabaseUtils.sqlEscapeString(option));

        }

        ContentValues values = new ContentValues();
        values.put(DELETE_DATE, "");
        return mDb.update(DATABASE_TABLE, values, where, null) > 0;
    }
    
    /**
     * Sets delete_date to the given text, which hides the row from queries that require an empty
     * or null delete_date and lists it in fetchWhereTemporarilyDeletedPurchase. Passing an empty
     * string has the same effect as restorePurchase.
     */
    public boolean deletePurchaseTemporarily(PurchaseEntity purchaseEntity, String currentDateString) {
        String shop = purchaseEntity.getShop();
        String orderNo = purchaseEntity.getOrderNo();
        String product_no = purchaseEntity.getProductNum();
        String option = purchaseEntity.getOrderOption();
        String where;
        if(TextUtils.isEmpty(orderNo)) {
            String item = purchaseEntity.getItem();
            where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s AND item=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    DatabaseUtils.sqlEscapeString(option),
                    quote(item));
        } else {
            where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                    quote(shop),
                    quote(orderNo),
                    quote(product_no),
                    DatabaseUtils.sqlEscapeString(option));

        }
        ContentValues values = new ContentValues();
        // Any non-empty text counts as deleted, and the temporary-delete listing sorts on this
        // text in descending order.
        values.put(DELETE_DATE, currentDateString);
        return mDb.update(DATABASE_TABLE, values, where, null) > 0;
    }

    /**
     * Clears the new flag for the single row with the four-part key.
     */
    public void updateNewItem(PurchaseEntity purchaseInfo) {
        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(purchaseInfo.getShop()),
                quote(purchaseInfo.getOrderNo()),
                quote(purchaseInfo.getProductNum()),
                DatabaseUtils.sqlEscapeString(purchaseInfo.getOrderOption()));

        ContentValues values = new ContentValues();
        values.put(IS_NEW, 0);
        mDb.update(DATABASE_TABLE, values, where, null);
    }

    /**
     * Migration pass over rows with shop "02" that moves the JSON pack number into order_no and
     * product_no from the JSON into its column, then removes the duplicates this creates.
     */
    public void updateGmarketOrderNo() {

        String where = String.format("shop='02'");
        Cursor c = mDb.query(DATABASE_TABLE, null, where, null, null, null, null);

        if (c.getCount() > 0) {
            while(c.moveToNext()) {
                int index = c.getInt(0);
                String json_string = c.getString(7);


                ContentValues values = new ContentValues();
                PurchaseEntity purchaseEntity = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                String db_orderNo = c.getString(2);

                // When order_no is empty, the JSON order number is copied into the pack number and
                // the JSON is re-serialized for writing.
                if(TextUtils.isEmpty(db_orderNo)) {
                    purchaseEntity.setPackNo(purchaseEntity.getOrderNo());
                    json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseEntity);
                    values.put(JSON_STRING, json_string);
                }


                // A row whose pack number already equals order_no is skipped, which includes rows
                // where both are empty.
                if(TextUtils.equals(purchaseEntity.getPackNo(), db_orderNo)) {
                    continue;
                }


                // values may already hold the re-serialized JSON from above, so one update writes
                // the JSON and both columns together.
                values.put(ORDER_NO, purchaseEntity.getPackNo());
                values.put(PRODUCT_NO, purchaseEntity.getProductNum());
                String where_u = String.format("idx='%d'", index);
                mDb.update(DATABASE_TABLE, values, where_u, null);

                Cursor cursor = fetchWherePurchaseInfo(purchaseEntity.getShop(),
                        purchaseEntity.getOrderNo(),
                        purchaseEntity.getProductNum(),
                        purchaseEntity.getOrderOption());

                // More than one row for the key means this update created a duplicate. The delete
                // keeps the lowest idx in each shop, order, product and option group of this shop
                // and order number.
                if(cursor.getCount() > 1) {
                    String query = String.format("DELETE FROM " + DATABASE_TABLE + " WHERE "
                                    + SHOP + "=%s and " + ORDER_NO + "=%s and "
                                    + IDX + " NOT IN(SELECT MIN(idx) FROM " + DATABASE_TABLE + " where "
                                    + SHOP + "=%s and " + ORDER_NO + "=%s "
                                    + "GROUP BY " + SHOP + ", " + ORDER_NO + ", " + PRODUCT_NO + ", " + OPTION + ");",
                                    quote(purchaseEntity.getShop()),
                                    quote(purchaseEntity.getOrderNo()),
                            quote(purchaseEntity.getShop()),
                            quote(purchaseEntity.getOrderNo()));
                    mDb.execSQL(query);
                }
                
                
            }
        }

    }

    /**
     * Always writes origin_json and purchase_date, and writes json_string only when the row is not
     * marked as modified. Returns the number of rows updated.
     */
    public long updateJsonString(PurchaseEntity purchaseInfo, String originJson, boolean isModify) {
        String shop = purchaseInfo.getShop();
        String orderNo = purchaseInfo.getOrderNo();
        String product_no = purchaseInfo.getProductNum();
        String option = purchaseInfo.getOrderOption();
        String purchaseDate = purchaseInfo.getPurchaseDate();
        String json_string = PurchaseEntity.getPurchaseInfoToJson(purchaseInfo);

        String where = String.format("shop=%s AND order_no=%s AND product_no=%s AND option=%s",
                quote(shop),
                quote(orderNo),
                quote(product_no),
                DatabaseUtils.sqlEscapeString(option));

        ContentValues values = new ContentValues();
        // Modified rows keep their json_string, which protects edits from incoming data.
        if(!isModify) {
            values.put(JSON_STRING, json_string);
        }
        values.put(ORIGIN_JSON, originJson);
        values.put(PURCHASE_DATE, purchaseDate);
        return mDb.update(DATABASE_TABLE, values, where, null);
    }

    /**
     * Returns the shop column of rows with no order number, either NULL or empty, newest idx
     * first. Shops repeat once per row, deleted rows are included, and an error gives the list
     * built so far.
     */
    public ArrayList<String> getDirectlyShopNames() {
    	ArrayList<String> shopNames = new ArrayList<>();

    	try {
			Cursor cursor = mDb.query(DATABASE_TABLE,
					null,
					ORDER_NO + " IS NULL OR " + ORDER_NO + " = ''",
					null, null, null,
					IDX + " desc");

			if(cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String shopName = cursor.getString(1);
					shopNames.add(shopName);
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

    	return shopNames;
	}

    /**
     * Returns the earliest purchase date text among dated rows that are not hidden, skipping rows
     * whose JSON marks a gift. Returns an empty string when there is none or on an error.
     */
    public String getOldestDate() {
    	String dateString = "";

    	try {
			Cursor cursor = mDb.query(DATABASE_TABLE,
					null, PURCHASE_DATE + " IS NOT NULL AND " + PURCHASE_DATE + " != '' AND " + IS_DELETE + "=0 AND (" + DELETE_DATE + " = '' OR " + DELETE_DATE + " IS NULL)",
					null, null, null,
					PURCHASE_DATE + " ASC");

			SLog.d("selectPreTrackingInfo / c.getCount() : " + cursor.getCount());
			if(cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String json_string = cursor.getString(7);
					PurchaseEntity purchaseEntity = PurchaseEntity.getPurchaseInfoFromJson(json_string);
					// Rows are in ascending date order, so the first non-gift row gives the oldest
					// date.
					if(purchaseEntity.isGift()) {
						continue;
					} else {
						dateString = cursor.getString(6);
						break;
					}
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

    	return dateString;
	}


    /**
     * Parses the leading year and month, moves back one month, and formats the first day with a
     * literal 01. For example, January yields day 01 of December of the previous year. Returns
     * null when parsing fails.
     */
    public String getPrePurchaseDateMonth(String month) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat firstDayFormat = new SimpleDateFormat("yyyy-MM-01");

        Date date = null;
        try {
            // DateFormat.parse(String) ignores text after the matched pattern, so a full date with
            // a day part parses to its month.
            date = simpleDateFormat.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        calendar.add(Calendar.MONTH,-1);

        Log.e("TAG", "getPrePurchaseDateMonth : " + firstDayFormat.format(calendar.getTime()));
        return firstDayFormat.format(calendar.getTime());
    }

    /**
     * Performs the same computation as the one-argument form, and flag does not affect the result.
     */
    public String getPrePurchaseDateMonth(String month, boolean flag) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat firstDayFormat = new SimpleDateFormat("yyyy-MM-01");

        Date date = null;
        try {
            date = simpleDateFormat.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        calendar.add(Calendar.MONTH,-1);

        Log.e("TAG", "getPrePurchaseDateMonth : " + firstDayFormat.format(calendar.getTime()));
        return firstDayFormat.format(calendar.getTime());
    }

    /**
     * Copies company, invoice and memo from the first row with the entity's key into the entity
     * and returns the same object, unchanged when no row matches.
     */
    private PurchaseEntity setPreviousData(PurchaseEntity entity) {
        Cursor cursor = fetchWherePurchaseInfo(entity.getShop(),
                entity.getOrderNo(),
                entity.getProductNum(),
                entity.getOrderOption());

        if(cursor.getCount() > 0) {
            if(cursor.moveToNext()) {
                String company = cursor.getString(4);
                String invoice = cursor.getString(5);
                String memo = cursor.getString(8);
                entity.setCompany(company);
                entity.setInvoice(invoice);
                entity.setCompanyName(entity.getCompanyName());
                entity.setMemo(memo);
            }
        }

        cursor.close();
        return entity;
    }

    /**
     * Wraps the text in single quotes and doubles any embedded quote, so a'b becomes 'a''b'.
     * String.valueOf turns null into "null", so a null key compares against the text 'null', never
     * against SQL NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Parses the JSON with Gson; the pretty-printing setting affects only output, not parsing.
     * processV3 uses this during an upgrade, while the other methods call
     * PurchaseEntity.getPurchaseInfoFromJson.
     */
    private PurchaseEntity getPurchaseInfoFromJson(String json) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.fromJson(json, PurchaseEntity.class);
    }
    
    /**
     * Cancellation takes precedence over completion, so a purchase that is both cancelled and
     * complete gets state C, one that is only complete gets Y, and any other gets U.
     */
    private void insertGiftInfo(PurchaseEntity purchaseEntity, long index) {
        String state = "U";
        if (purchaseEntity.isCancel()) {
            state = "C";
        } else if (purchaseEntity.isComplete()) {
            state = "Y";
        }

        String shopLoginID = !TextUtils.isEmpty(purchaseEntity.getShopLoginId()) ? purchaseEntity.getShopLoginId() : "";
        SLog.e("shopLoginId : " + shopLoginID);

        // The first argument is null and index links the gift to the purchase row. The gift flag
        // is 1 in every shown call, because the callers check isGift first.
        GiftEntity giftEntity = new GiftEntity(null, index, purchaseEntity.getItem(), purchaseEntity.getShop(),
                purchaseEntity.getBrand(), purchaseEntity.getPrice(), purchaseEntity.getProductImg(),
                purchaseEntity.getExpireDate(), state, purchaseEntity.isGift() ? 1 : 0, shopLoginID);

        GiftDatabaseRepository giftDatabaseRepository = GiftDatabaseRepository.Companion.getInstance(mCtx);

        // The write runs asynchronously on the io scheduler, so this method returns before the
        // gift row exists, and errors are only logged.
        giftDatabaseRepository
                .insertGiftInfo(giftEntity)
                .subscribeOn(Schedulers.io())
                .subscribe((i) -> {

                }, (throwable) -> {
                    SLog.e(throwable.getMessage());
                });
    }

    /**
     * Returns active rows with this invoice that have a purchase date, with idx, company, memo and
     * tracking status overlaid. Returns an empty list when there are none.
     */
    public ArrayList<PurchaseEntity> getPurchaseInfo(String invoice) {
        Cursor c = fetchWherePurchaseInfo(invoice);
        PurchaseEntity entity;
        ArrayList<PurchaseEntity> purchaseInfoList = new ArrayList<>();
        if (c != null) {
            while(c.moveToNext()) {
                int idx = c.getInt(0);
                String company = c.getString(4);
                String db_memo = c.getString(8);
                String db_status = c.getString(9);
                String json_string = c.getString(7);

                entity = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                // Rows whose JSON lacks a purchase date are skipped rather than returned as null.
                if(!TextUtils.isEmpty(entity.getPurchaseDate())) {
                    entity.setIdx(idx);
                    entity.setCompany(company);
                    entity.setInvoice(invoice);
                    entity.setCompanyName(entity.getCompanyName());
                    entity.setMemo(db_memo);
                    entity.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));

                    purchaseInfoList.add(entity);
                }


            }

        }

        c.close();

        return purchaseInfoList;
    }

    /**
     * Same as the invoice version, but the company must also match representCompanyCode.
     */
    public ArrayList<PurchaseEntity> getPurchaseInfo(String invoice, String representCompanyCode) {
        Cursor c = fetchWherePurchaseInfo(invoice, representCompanyCode);
        PurchaseEntity entity;
        ArrayList<PurchaseEntity> purchaseInfoList = new ArrayList<>();
        if (c != null) {
            while(c.moveToNext()) {
                int idx = c.getInt(0);
                String company = c.getString(4);
                String db_memo = c.getString(8);
                String db_status = c.getString(9);
                String json_string = c.getString(7);

                entity = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                if(!TextUtils.isEmpty(entity.getPurchaseDate())) {
                    entity.setIdx(idx);
                    entity.setCompany(company);
                    entity.setInvoice(invoice);
                    entity.setCompanyName(entity.getCompanyName());
                    entity.setMemo(db_memo);
                    entity.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));

                    purchaseInfoList.add(entity);
                }
            }

        }

        c.close();

        return purchaseInfoList;
    }

    /**
     * Among active rows sharing the entity's invoice, keeps those whose JSON addPrdNo equals the
     * entity's product number.
     */
    public ArrayList<PurchaseEntity> getAddPurchaseInfo(PurchaseEntity purchaseEntity) {
        Cursor c = fetchWherePurchaseInfo(purchaseEntity.getInvoice());
        ArrayList<PurchaseEntity> arrayList = new ArrayList<>();
        if (c != null) {
            while(c.moveToNext()) {
                String company = c.getString(4);
                String db_memo = c.getString(8);
                String db_status = c.getString(9);
                String json_string = c.getString(7);

                PurchaseEntity entity = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                if(TextUtils.equals(purchaseEntity.getProductNum(), entity.getAddPrdNo())) {
                    entity.setCompany(company);
                    entity.setInvoice(purchaseEntity.getInvoice());
                    entity.setCompanyName(entity.getCompanyName());
                    entity.setMemo(db_memo);
                    entity.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));
                    arrayList.add(entity);
                }


            }

            c.close();
        }

        // Returns null instead of an empty list when nothing matches, so callers must check for
        // null.
        if(arrayList.size() == 0) {
            return null;
        }
        return arrayList;
    }

    /**
     * The complement of getAddPurchaseInfo: it keeps rows sharing the invoice whose addPrdNo
     * differs from the entity's product number, and also returns null when the list is empty.
     */
    public ArrayList<PurchaseEntity> getOptions(PurchaseEntity purchaseEntity) {
        Cursor c = fetchWherePurchaseInfo(purchaseEntity.getInvoice());
        ArrayList<PurchaseEntity> arrayList = new ArrayList<>();
        if (c != null) {
            while(c.moveToNext()) {
                String company = c.getString(4);
                String db_memo = c.getString(8);
                String db_status = c.getString(9);
                String json_string = c.getString(7);

                PurchaseEntity entity = PurchaseEntity.getPurchaseInfoFromJson(json_string);
                if(!TextUtils.equals(purchaseEntity.getProductNum(), entity.getAddPrdNo())) {
                    entity.setCompany(company);
                    entity.setInvoice(purchaseEntity.getInvoice());
                    entity.setCompanyName(entity.getCompanyName());
                    entity.setMemo(db_memo);
                    entity.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));
                    arrayList.add(entity);
                }


            }

            c.close();
        }

        if(arrayList.size() == 0) {
            return null;
        }
        return arrayList;
    }

    /**
     * Rebuilds the active row with this idx and overlays its columns. Unlike the other getters it
     * does not check for a purchase date, and it returns null when the row is missing or hidden.
     */
    public PurchaseEntity getPurchaseInfo(long idx) {
        Cursor c = fetchWherePurchaseInfo(idx);
        PurchaseEntity purchaseInfo = null;

        if (c != null) {
            while(c.moveToNext()) {
                int index = c.getInt(0);
                String db_company = c.getString(4);
                String db_invoice = c.getString(5);
                String db_memo = c.getString(8);
                String db_status = c.getString(9);
                String json_string = c.getString(7);

                purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(json_string);

                purchaseInfo.setIdx(index);
                purchaseInfo.setCompany(db_company);
                purchaseInfo.setInvoice(db_invoice);
                purchaseInfo.setCompanyName(purchaseInfo.getCompanyName());
                purchaseInfo.setMemo(db_memo);
                purchaseInfo.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));
            }
            c.close();
        }

        return purchaseInfo;
    }

    /**
     * Fills the passed entity in place from the first row with its key: idx, category, company,
     * invoice, memo and tracking status. It does not read the JSON and applies no delete filters,
     * and the entity comes back unchanged when no row matches.
     */
    public PurchaseEntity getPurchaseInfo(PurchaseEntity entity) {
        Cursor c = fetchWherePurchaseInfo(entity.getShop(),
                entity.getOrderNo(),
                entity.getProductNum(),
                entity.getOrderOption());

        if (c.getCount() > 0 && c.moveToNext()) {
            int index = c.getInt(0);
            String db_company = c.getString(4);
            String db_invoice = c.getString(5);
            String db_memo = c.getString(8);
            String db_status = c.getString(9);

            entity.setIdx(index);
            entity.setCategory(c.getString(16));
            entity.setCompany(db_company);
            entity.setInvoice(db_invoice);
            entity.setCompanyName(entity.getCompanyName());
            entity.setMemo(db_memo);
            entity.setTrackingStatus(PurchaseEntity.getTrackingStatusFromJson(db_status));
        }

        c.close();
        return entity;
    }

    /**
     * Returns true only when the new data has a company or an invoice, and at least one stored
     * field is empty and differs from the new value. For example, stored company 04 with an empty
     * invoice and new values 04 and 123 give true. Stored values 04 and 123 with new values 05 and
     * 999 give false, because both stored fields are filled.
     */
    public boolean isTrackingInfoUpdatable(String currentCompanyCode, String currentInvoice, String companyCode, String invoice) {
        boolean isUpdatable = false;

        if(!TextUtils.isEmpty(companyCode) || !TextUtils.isEmpty(invoice)) {
            // Each side passes when the values are equal or the stored value is non-empty; when
            // both sides pass, nothing new can be written.
            if ((TextUtils.equals(currentCompanyCode, companyCode) || !TextUtils.isEmpty(currentCompanyCode))
                    && (TextUtils.equals(currentInvoice, invoice) || !TextUtils.isEmpty(currentInvoice))) {
                isUpdatable = false;
            } else {
                isUpdatable = true;
            }
        }

        return isUpdatable;
    }

}
