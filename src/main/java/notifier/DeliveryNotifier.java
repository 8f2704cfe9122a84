package notifier;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * History of the delivery and shopping notifications the app has shown, kept in a small SQLite table.
 */
public class DeliveryNotifier {

    private final HistoryHelper helper;

    public DeliveryNotifier(Context context) {
        helper = new HistoryHelper(context.getApplicationContext());
    }

    /** Stores one notification; returns the new row id, or -1 when the insert fails. */
    public long saveNotification(int level, String date, String title, String content, String extra) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("date", date);
        values.put("title", title);
        values.put("content", content);
        values.put("extra", extra);
        values.put("reg_time", System.currentTimeMillis());
        return helper.getWritableDatabase().insert("history", null, values);
    }

    private static class HistoryHelper extends SQLiteOpenHelper {
        HistoryHelper(Context context) {
            super(context, ".notihistory", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table history (idx INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, date TEXT, title TEXT, content TEXT, extra TEXT, reg_time INTEGER);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
