/*
 * Runs the stories DAO's shared update-current-story-index statement once inside a Room
 * transaction and returns Unit on success. The statement is acquired, bound, executed and
 * released. Release sits in the outer finally, so it happens even when beginning or running the
 * transaction throws.
 */
package com.zomato.android.zcommons.zStories.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DbUpdateCallable implements Callable {
    public final ZStoriesDAOImpl database;
    public final int rowId;
    public final String key;

    public DbUpdateCallable(ZStoriesDAOImpl dao, int rowId, String key) {
        this.database = dao;
        this.rowId = rowId;
        this.key = key;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        ZStoriesDAOImpl zStoriesDAOImpl = this.database;
        SharedSQLiteStatement sharedSQLiteStatement = zStoriesDAOImpl.get__preparedStmtOfUpdateCurrentStoryIndex();
        RoomDatabase roomDatabase = zStoriesDAOImpl.get__db();
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // Placeholders are 1-based: index 1 gets rowId widened to long, and index 2 gets key.
        statement.bindLong(1, this.rowId);
        statement.bindString(2, this.key);
        try {
            roomDatabase.beginTransaction();
            try {
                // setTransactionSuccessful is reached only after the update succeeds. If
                // executeUpdateDelete throws, endTransaction rolls the work back.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
