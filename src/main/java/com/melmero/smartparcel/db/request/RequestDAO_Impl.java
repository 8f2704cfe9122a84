/*
 * Runs the refavorite query by hand through Room's helpers. It takes a pooled statement and opens
 * a transaction, then reads each cursor row into a ParcelRequestEntity by column name. The cursor,
 * the statement and the transaction are closed in reverse order. The instance keeps only the
 * RoomDatabase passed to its constructor.
 */
package com.melmero.smartparcel.db.request;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestDAO_Impl implements RequestDAO {
    private final RoomDatabase db;
    /**
     * No type converters are needed here, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public RequestDAO_Impl(RoomDatabase database) {
        super();
        this.db = database;
    }

    @Override
    public List<ParcelRequestEntity> getRequest() {
        final String sql = "SELECT * FROM refavorite";
        // Zero bind arguments. The statement comes from Room's shared pool and must be released in
        // the inner finally.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        RoomDatabase roomDatabase = RequestDAO_Impl.this.db;
        // Room's check that fails when this is called from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        List<ParcelRequestEntity> result = null;
        roomDatabase = RequestDAO_Impl.this.db;
        roomDatabase.beginTransaction();
        try {
            // The cursor is not copied (false) and no cancellation signal is given.
            final Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
            try {
                // Indices are looked up once, before the loop. A missing column throws
                // IllegalArgumentException before any row is read.
                final int indexIdx = CursorUtil.getColumnIndexOrThrow(cursor, "idx");
                final int indexSendUser = CursorUtil.getColumnIndexOrThrow(cursor, "senduser");
                final int indexReceiveUser = CursorUtil.getColumnIndexOrThrow(cursor, "receiveuser");
                final int indexProduct = CursorUtil.getColumnIndexOrThrow(cursor, "product");
                final int indexDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int indexOrdNum = CursorUtil.getColumnIndexOrThrow(cursor, "ordnum");
                final int indexLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                final int indexSendData = CursorUtil.getColumnIndexOrThrow(cursor, "send_data");
                final int indexRsvNum = CursorUtil.getColumnIndexOrThrow(cursor, "rsvnum");
                // Sized to the row count, so a table of 5 rows gives a list of capacity 5.
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each isNull check keeps SQL NULL as Java null instead of 0 or an empty
                    // string.
                    final Integer idx = cursor.isNull(indexIdx) ? null : Integer.valueOf(cursor.getInt(indexIdx));
                    final String sendUser = cursor.isNull(indexSendUser) ? null : cursor.getString(indexSendUser);
                    final String receiveUser = cursor.isNull(indexReceiveUser) ? null : cursor.getString(indexReceiveUser);
                    final String product = cursor.isNull(indexProduct) ? null : cursor.getString(indexProduct);
                    final Long date = cursor.isNull(indexDate) ? null : Long.valueOf(cursor.getLong(indexDate));
                    final String ordNum = cursor.isNull(indexOrdNum) ? null : cursor.getString(indexOrdNum);
                    final Integer level = cursor.isNull(indexLevel) ? null : Integer.valueOf(cursor.getInt(indexLevel));
                    final String sendData = cursor.isNull(indexSendData) ? null : cursor.getString(indexSendData);
                    final String rsvNum = cursor.isNull(indexRsvNum) ? null : cursor.getString(indexRsvNum);
                    result.add(new ParcelRequestEntity(idx, sendUser, receiveUser, product, date, ordNum, level, sendData, rsvNum));
                }
                // Marked successful only after every row has been read. If any read throws,
                // endTransaction rolls the transaction back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                // The cursor is closed before the statement goes back to the pool.
                cursor.close();
                statement.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
        // Never null on a normal return: an empty table gives an empty list, and any failure
        // throws instead.
        return result;
    }
}
