/*
 * Implements the cool-down DAO on top of Room. insert writes one entity through the shared
 * insertion adapter inside a write transaction. getAll reads every row of aerobar_table back into
 * entities, newest tap first. Both methods hand a Callable to CoroutinesRoom.execute and return
 * its result through the given Continuation, so Kotlin callers see them as suspend functions. The
 * database and adapter fields are set once in the constructor and are used by both methods.
 */
package com.calvizo.consumerappsdk.database.aerobar;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AerobarDaoImpl implements AeroBarCoolDownDao {
    public final RoomDatabase database;
    /**
     * The adapter is built on the same database instance. Its statement uses INSERT OR REPLACE, so
     * insert overwrites a clashing row instead of failing.
     */
    public final AerobarInsertionAdapter insertionAdapter;

    public AerobarDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AerobarInsertionAdapter(database);
    }

    @Override
    public Object insert(final AeroBarCoolDownEntity entity,
            final Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context. The explicit begin and
        // end below still wrap the single insert, so endTransaction rolls it back if insert throws
        // before setTransactionSuccessful is reached.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<AeroBarCoolDownEntity>> continuation) {
        // The query has no bind arguments, hence a size of 0. DESC puts the largest tap_timestamp
        // first: rows tapped at 300 and 100 come back as 300, then 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM aerobar_table ORDER BY tap_timestamp DESC", 0);
        // Lets cancelling the calling coroutine also cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AeroBarCoolDownEntity>>() {
            @Override
            public List<AeroBarCoolDownEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is looked up by name once, before the loop.
                    // getColumnIndexOrThrow fails the whole read if the table lacks a column.
                    final int _cursorIndexOfAerobarId = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobar_id");
                    final int _cursorIndexOfImpressionTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_timestamp");
                    final int _cursorIndexOfTapTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_timestamp");
                    final int _cursorIndexOfImpressionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imp_count");
                    final int _cursorIndexOfTapCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_count");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    // Sized to the row count so the list need not grow. An empty table yields an
                    // empty list, not null.
                    final List<AeroBarCoolDownEntity> _result = new ArrayList<AeroBarCoolDownEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AeroBarCoolDownEntity _item;
                        final String _item_1;
                        _item_1 = _cursor.getString(_cursorIndexOfAerobarId);
                        final long _item_2;
                        _item_2 = _cursor.getLong(_cursorIndexOfImpressionTimeStamp);
                        final long _item_3;
                        _item_3 = _cursor.getLong(_cursorIndexOfTapTimeStamp);
                        final int _item_4;
                        _item_4 = _cursor.getInt(_cursorIndexOfImpressionCount);
                        final int _item_5;
                        _item_5 = _cursor.getInt(_cursorIndexOfTapCount);
                        final String _item_6;
                        _item_6 = _cursor.getString(_cursorIndexOfSessionId);
                        // Arguments follow the constructor's positions: id, impression time, tap
                        // time, impression count, tap count, session id.
                        _item = new AeroBarCoolDownEntity(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on success and on failure. The cursor is closed and the pooled
                    // statement is returned, so each getAll call acquires and frees its own
                    // statement.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

}
