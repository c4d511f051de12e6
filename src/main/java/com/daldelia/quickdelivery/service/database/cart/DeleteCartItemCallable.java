/*
 * Deletes the cart rows matching one product id, using the DAO's shared delete statement inside a
 * transaction, and returns Unit.
 */
package com.daldelia.quickdelivery.service.database.cart;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCartItemCallable implements Callable {
    public final CartDaoImpl dao;
    public final int pid;

    public DeleteCartItemCallable(CartDaoImpl cartDaoImpl, int i) {
        this.dao = cartDaoImpl;
        pid = i;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        final SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteByProductIdStatement;
        final RoomDatabase roomDatabase = this.dao.database;
        final SupportSQLiteStatement stmt__ = sharedSQLiteStatement.acquire();
        stmt__.bindLong(1, pid);

        try {
            roomDatabase.beginTransaction();
            try {
                // The transaction is marked successful only after the delete returns, so a failing
                // delete is rolled back by endTransaction.
                stmt__.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Hands the statement back to its shared holder even when the delete throws.
            sharedSQLiteStatement.release(stmt__);
        }
    }


}
