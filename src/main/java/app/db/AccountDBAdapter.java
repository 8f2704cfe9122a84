/*
 * Keeps one row per shop code in table _1 of the SQLite file ._1, and offers queries, inserts,
 * updates and deletes on it. open() must run first: it builds the helper and caches the writable
 * database in db, which every other method uses, and close() releases it. insertItem is the main
 * write path. It checks whether the shop already has a row, then updates, deletes or inserts
 * according to the auto-login and safe-number flags. On the safe-number and insert paths it also
 * passes the credentials to SafeLoginManager.setSafeAccount. The flags in _3, _4 and _8 are stored
 * as 1 or 0, and the fetch methods filter on them; syncPartners and updateSafeLoginBySpid find
 * rows by spid instead of by shop.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melmero.encrypt.model.Account;
import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.safelogin.PartnerInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountDBAdapter {

    /**
     * Tag for the Log.d call in insertItem, which prints only when SafeLoginManager.isLogcat is
     * set.
     */
    private static final String TAG = "a";

    private final Context context;
    /**
     * Both stay null until open() runs, so any query or write made before that throws
     * NullPointerException.
     */
    private AccountDatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public AccountDBAdapter(Context context) {
        this.context = context;
    }

    /**
     * shop is the table's primary key, so at most one row is removed; the result is true only if
     * that row existed.
     */
    public boolean deleteByShop(String shop) {
        String where = "shop=?";
        return db.delete("_1", where, new String[]{String.valueOf(shop)}) > 0;
    }

    /**
     * Returns every row with all columns in table order; the caller owns the cursor and must close
     * it.
     */
    public Cursor fetchAllAccounts() {
        SLog.e("fetchWhereAllAccount");
        return db.query("_1", null, null, null, null, null, null);
    }

    /**
     * Rows with _3 equal to 1, ordered by contime as stored text, largest first; the format call
     * has no arguments and just returns the literal.
     */
    public Cursor fetchAutoLoginAccounts() {
        SLog.e("fetchAutoLoginAccount");
        String selection = String.format("_3=1", new Object[0]);
        SLog.e(selection);
        return db.query("_1", null, selection, null, null, null, "contime DESC");
    }

    /**
     * Builds {"spIdList":[{"spId":...},...]} from the spid of every row whose _4 is 1, so rows
     * with spids A and B give {"spIdList":[{"spId":"A"},{"spId":"B"}]}. When no row matches it
     * returns "" rather than an empty list.
     */
    public String fetchSafeLoginSpIds() throws JSONException {
        SLog.e("fetchSafeLoginAccount");
        String str = String.format("_4=1", new Object[0]);
        SLog.e(str);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = db.query("_1", new String[]{"spid"}, str, null, null, null, null);
        SLog.e("fetchSafeLoginAccount : " + cursor.getCount());
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                String spId = cursor.getString(0);
                jsonArray.put(new JSONObject().put("spId", spId));
            }
            jsonObject.put("spIdList", jsonArray);
            str = jsonObject.toString();
            cursor.close();
            return str;
        }
        cursor.close();
        return "";
    }

    /**
     * Returns the shop's spid when that row's _4 is 1, else "". Because shop is the primary key
     * the loop reads at most one row; if more matched, the last one read would win.
     */
    public String fetchSafeLoginSpid(String shop) {
        String spId = "";
        String selection = "_4=1 AND shop=?";
        SLog.e("fetchSafeLoginAccount");
        SLog.e(selection);
        Cursor cursor = db.query("_1", new String[]{"spid"}, selection, new String[]{String.valueOf(shop)}, null, null, null);
        if (cursor.getCount() != 0)
            while (cursor.moveToNext()) {
                spId = cursor.getString(0);
                SLog.e("spid : " + spId);
            }
        else {
            cursor.close();
            return "";
        }
        cursor.close();
        SLog.e("spid !!! : " + spId);
        return spId;
    }

    /**
     * Zero or one full rows for the shop; insertItem uses the count to choose between changing an
     * existing row and inserting.
     */
    public Cursor fetchAccountsByShop(String shop) {
        String selection = "shop=?";
        SLog.e("fetchWhereAccount");
        SLog.e(selection);
        return db.query("_1", null, selection, new String[]{String.valueOf(shop)}, null, null, null);
    }

    /**
     * The null test also catches rows made by insertItem, which never writes _4, so such rows
     * count as non-safe until an update sets it.
     */
    public Cursor fetchNonSafeLoginAccounts() {
        SLog.e("fetchisNonSafeLoginAccount");
        String selection = String.format("_4=0 or _4 is null", new Object[0]);
        SLog.e(selection);
        return db.query("_1", null, selection, null, null, null, null);
    }

    /**
     * Saves or refreshes the credentials for loginInfo's shop and returns true only when a new row
     * was inserted. Every path that finds an existing row returns false, even when it updated that
     * row.
     */
    public boolean insertItem(final LoginInfo loginInfo, final Account account, boolean pIsSafeNumberSet, final String pConTime, final boolean pSafeNumberOption) {
        String cyShop = loginInfo.getShopDiaryCompany().getCode();
        String cyId = account.getId();
        String cyPw = account.getPw();
        boolean cyAuto = loginInfo.isAutoLogin();
        Cursor c = fetchAccountsByShop(cyShop);
        SLog.e("-----------------------------------------------------");
        SLog.e("insertItem");
        SLog.e("c.getCount() : " + c.getCount());
        SLog.e("loginInfo.toString() : " + loginInfo.toString());
        SLog.e("account.toString() : " + account.toString());
        SLog.e("isSafe : " + pIsSafeNumberSet);
        SLog.e("conTime : " + pConTime);
        SLog.e("-----------------------------------------------------");

        SLog.w("-----------------------------------------------------");
        SLog.w("insertItem");
        SLog.w("c.getCount() : " + c.getCount());
        SLog.w("loginInfo.toString() : " + loginInfo.toString());
        SLog.w("account.toString() : " + account.toString());
        SLog.w("isSafe : " + pIsSafeNumberSet);
        SLog.w("conTime : " + pConTime);
        SLog.w("-----------------------------------------------------");

        // snippet is the first three characters of loginInfo's id, or the whole id when shorter:
        // "abcdef" gives "abc" and "ab" stays "ab". It comes from loginInfo, not from account.
        int length = loginInfo.getId().length();
        final String cySnippet = length < 3 ? loginInfo.getId() : loginInfo.getId().substring(0, 3);
        // Existing row: with a safe number set, the outcome is left to the setSafeAccount
        // callback. Otherwise auto-login rewrites the row with an empty spid, and no auto-login
        // deletes it.
        if (c.getCount() > 0) {
            if (pIsSafeNumberSet) {
                if (SafeLoginManager.isLogcat)
                    Log.d(TAG, "보안연결 사용중 데이터 업데이트!!");
                SafeLoginManager.getInstance(context).setSafeAccount(context, cyShop, cyId, cyPw, cySnippet, true, new Handler.Callback() {
                    public boolean handleMessage(Message message) {
                        // arg1 1 only logs the message text and any value not listed is ignored.
                        // arg1 3 falls out of the switch into the code below, which keeps the row
                        // with _4 cleared and spid emptied when auto-login is on at that moment,
                        // or deletes the row otherwise.
                        switch (message.arg1) {
                            default:
                                return false;
                            case 1:
                                SLog.e((String) message.obj);
                                return false;
                            case 3:
                        }
                        SLog.e("AccountDBAdapter InsertItem no install SafeApplication");
                        if (loginInfo.isAutoLogin()) {
                            AccountDBAdapter.this.updateAccountAll(loginInfo.getShopDiaryCompany().getCode(), account.getId(), account.getPw(), loginInfo.isAutoLogin(), false, cySnippet, "", pConTime, pSafeNumberOption);
                            return false;
                        }
                        AccountDBAdapter.this.deleteByShop(loginInfo.getShopDiaryCompany().getCode());
                        return false;
                    }
                });
            } else if (cyAuto) {
                updateAccountAll(cyShop, cyId, cyPw, cyAuto, pIsSafeNumberSet, cySnippet, "", pConTime, pSafeNumberOption);
            } else {
                deleteByShop(cyShop);
            }
            c.close();
            return false;
        }
        c.close();
        // No existing row and no auto-login: nothing is stored and setSafeAccount is not called.
        if (!cyAuto)
            return false;
        SLog.w("-----------------------------------------------------");
        SLog.w("insertItem");
        SLog.w("c.getCount() : " + c.getCount());
        SLog.w("loginInfo.toString() : " + loginInfo.toString());
        SLog.w("account.toString() : " + account.toString());
        SLog.w("isSafe : " + pIsSafeNumberSet);
        SLog.w("-----------------------------------------------------");
        // The new row leaves _4 and spid unset, so _4 is null and the row matches
        // fetchNonSafeLoginAccounts until an update writes it; the Boolean values are bound as 1
        // or 0.
        final ContentValues cyInitialValues = new ContentValues();
        cyInitialValues.put("shop", cyShop);
        cyInitialValues.put("_1", cyId);
        cyInitialValues.put("_2", cyPw);
        cyInitialValues.put("_3", Boolean.valueOf(cyAuto));
        cyInitialValues.put("snippet", cySnippet);
        cyInitialValues.put("contime", pConTime);
        cyInitialValues.put("_8", Boolean.valueOf(pSafeNumberOption));
        if (pIsSafeNumberSet)
            SLog.d("보안연결 사용중 데이터 추가!");
        // Its callback only logs, and only when SafeLoginManager.isLogcat is set, so the insert
        // below does not depend on the message it receives.
        SafeLoginManager.getInstance(context).setSafeAccount(context, cyShop, cyId, cyPw, cySnippet, false, new Handler.Callback() {
            public boolean handleMessage(Message message) {
                if (SafeLoginManager.isLogcat) {
                    switch (message.arg1) {
                        case 1:
                            SLog.e((String) message.obj);
                            break;
                        case 3:
                            SLog.e("AccountDBAdapter InsertItem no install SafeApplication");
                            break;
                    }
                }
                return false;
            }
        });
        // insert returns -1 on failure, which gives false; the lookup above has already found no
        // row for this shop.
        return this.db.insert("_1", null, cyInitialValues) > 0L;
    }

    /**
     * Returns 0 for a null shop and -1 when the shop has no row. Otherwise it returns 1 if that
     * row's _3 is 1 and 0 for any other value, so a row saved with auto-login true gives 1.
     */
    public int checkAutoLogin(String shop) {
        if (shop == null)
            return 0;

        final String selection = "shop=?";
        int result = -1;
        Cursor cursor = db.query("_1", new String[]{"_3"}, selection, new String[]{shop}, null, null, null);
        if (cursor.getCount() != 0) {
            result = 0;
            while (cursor.moveToNext()) {
                // Debug dump of the current row; the query selects only _3, so it prints that
                // single column.
                if (ShoppingDiaryManager.isDebug) {
                    SLog.e("****************************************************************");
                    int i = 0;
                    while (i < cursor.getColumnCount()) {
                        System.out.println(cursor.getColumnName(i) + "::::" + cursor.getString(i));
                        i++;
                    }
                }
                // With several rows the last one read would decide, but shop is the primary key,
                // so there is at most one.
                if (cursor.getInt(0) == 1)
                    result = 1;
                else
                    result = 0;
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Must run before any other method. getWritableDatabase creates the file and table on first
     * use, or runs onUpgrade when the stored version is below 5, and throws if the database cannot
     * be opened. Returning this allows new AccountDBAdapter(ctx).open().
     */
    public AccountDBAdapter open() {
        dbHelper = new AccountDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * For each partner it writes the partner's user id and password into the row whose spid equals
     * the partner's spid, clears _4 and blanks spid; a partner with no matching row changes
     * nothing. The callback then runs once, on the calling thread, with an empty Message, even for
     * an empty list.
     */
    public void syncPartners(ArrayList<PartnerInfo> pPartnerInfos, Handler.Callback pCallback) {
        for (PartnerInfo info : pPartnerInfos) {
            this.updateSafeLoginBySpid(info.getUserId(), info.getUserPwd(), false, info.getSpid());
        }
        pCallback.handleMessage(new Message());
    }

    /**
     * Changes only contime; false when the shop has no row.
     */
    public boolean updateContime(String pShop, String pConTime) {
        String selection = "shop=?";
        ContentValues values = new ContentValues();
        values.put("contime", pConTime);
        return this.db.update("_1", values, selection, new String[]{String.valueOf(pShop)}) > 0L;
    }

    /**
     * Unlike updateAccountAll, this leaves _3, snippet, spid, contime and _8 as they were.
     */
    public boolean updateAccount(String pShop, String pId, String pPw, boolean pIsSafe) {
        String where = "shop=?";
        ContentValues contentValues = new ContentValues();
        contentValues.put("_1", pId);
        contentValues.put("_2", pPw);
        contentValues.put("_4", Boolean.valueOf(pIsSafe));
        return db.update("_1", contentValues, where, new String[]{String.valueOf(pShop)}) > 0L;
    }

    /**
     * Overwrites every column except shop. It returns false when the shop has no row, because
     * update never inserts.
     */
    public boolean updateAccountAll(String pShop, String pId, String pPw, boolean pIsAuto, boolean pIsSafe, String pSnippet, String pSpid, String pConTime, boolean pSafeNumberOption) {
        String cyShop = "shop=?";
        ContentValues cyValues = new ContentValues();
        cyValues.put("_1", pId);
        cyValues.put("_2", pPw);
        cyValues.put("_3", Boolean.valueOf(pIsAuto));
        cyValues.put("_4", Boolean.valueOf(pIsSafe));
        cyValues.put("snippet", pSnippet);
        cyValues.put("spid", pSpid);
        cyValues.put("contime", pConTime);
        cyValues.put("_8", Boolean.valueOf(pSafeNumberOption));
        return db.update("_1", cyValues, cyShop, new String[]{String.valueOf(pShop)}) > 0L;
    }

    /**
     * Blanks _1 and _2 to empty strings instead of deleting the row, so _3, snippet, contime and
     * _8 are kept.
     */
    public boolean resetAccount(String pShop, String pSpid, boolean pIsSafe) {
        final String cyShop = "shop=?";
        ContentValues cyValues = new ContentValues();
        cyValues.put("_1", "");
        cyValues.put("_2", "");
        cyValues.put("_4", Boolean.valueOf(pIsSafe));
        cyValues.put("spid", pSpid);
        return db.update("_1", cyValues, cyShop, new String[]{String.valueOf(pShop)}) > 0L;
    }

    /**
     * Matches on spid and then sets spid to "", so calling again with the same spid finds no row
     * and returns false.
     */
    public boolean updateSafeLoginBySpid(String pId, String pPw, boolean pIsSafe, String pSpid) {
        final String cyShop = "spid=?";
        ContentValues cyValues = new ContentValues();
        cyValues.put("_1", pId);
        cyValues.put("_2", pPw);
        cyValues.put("_4", Boolean.valueOf(pIsSafe));
        cyValues.put("spid", "");
        return db.update("_1", cyValues, cyShop, new String[]{String.valueOf(pSpid)}) > 0L;
    }

    /**
     * Closes the database opened by open() and throws NullPointerException if open() never ran;
     * call open() again before further use.
     */
    public void close() {
        dbHelper.close();
    }

    public void deleteAll() {
        db.delete("_1", null, null);
    }

    /**
     * Opens the file ._1 at schema version 5; SQLiteOpenHelper compares this with the file's
     * stored version to choose onCreate or onUpgrade.
     */
    private static class AccountDatabaseHelper extends SQLiteOpenHelper {
        public AccountDatabaseHelper(Context context) {
            super(context, "._1", null, 5);
        }

        /**
         * onConfigure runs on every open, before onCreate or onUpgrade, so write-ahead logging is
         * off for all schema and data work.
         */
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
            db.disableWriteAheadLogging();
        }

        /**
         * The columns have no declared types, so SQLite keeps each value as given. New installs
         * get all nine columns here and never run onUpgrade.
         */
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table _1 (shop primary key, _1, _2, _3, _4, snippet, spid, contime, _8);");
        }

        /**
         * Step i moves the schema from version i to i+1, so only the missing steps run: going from
         * 3 to 5 runs i=3 and i=4. Going from 1 to 5, step 2 has already added contime, so step
         * 3's repeat throws and the empty catch lets the loop go on.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (int i = oldVersion; i < newVersion; i++)
                switch (i) {
                    case 1:
                        db.execSQL("ALTER TABLE _1 ADD COLUMN _4 DEFAULT false");
                        db.execSQL("ALTER TABLE _1 ADD COLUMN snippet DEFAULT ''");
                        db.execSQL("ALTER TABLE _1 ADD COLUMN spid DEFAULT ''");
                        continue;
                    case 2:
                        db.execSQL("ALTER TABLE _1 ADD COLUMN contime DEFAULT ''");
                        continue;
                    case 3:
                        try {
                            db.execSQL("ALTER TABLE _1 ADD COLUMN contime DEFAULT ''");
                        } catch (Exception e) {
                        }
                        continue;
                    case 4:
                        try {
                            db.execSQL("ALTER TABLE _1 ADD COLUMN _8 DEFAULT false");
                        } catch (Exception e) {
                        }
                        continue;
                }
        }
    }
}
