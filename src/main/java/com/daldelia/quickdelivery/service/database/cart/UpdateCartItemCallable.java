/*
 * Binds a quantity, unavailable quantity, unit, product id, merchant type and group id to the
 * DAO's shared update statement, runs it in one transaction and returns Unit.
 */
package com.daldelia.quickdelivery.service.database.cart;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateCartItemCallable implements Callable {
    public final CartDaoImpl dao;

    public final int gid;
    public final String mtype;
    public final int qty;
    /**
     * Product id is held as a String here and bound as text.
     */
    public final String pid;
    public final String unit;
    public final int unavailableQuantity;

    /**
     * Argument order differs from field order: the quantity, the unavailable quantity, then
     * unit, product id, merchant type and group id.
     */
    public UpdateCartItemCallable(CartDaoImpl dao, int qty, int unavailableQuantity, String unit, String pid, String mtype, int gid) {
        this.dao = dao;
        this.qty = qty;
        this.unavailableQuantity = unavailableQuantity;
        this.unit = unit;
        this.pid = pid;
        this.mtype = mtype;
        this.gid = gid;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        final SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateQuantityStatement;
        final RoomDatabase roomDatabase = this.dao.database;
        final SupportSQLiteStatement stmt__ = sharedSQLiteStatement.acquire();
        // Parameters 1 to 6 are bound in this order, which must match the placeholders of the
        // update statement.
        stmt__.bindLong(1, qty);
        stmt__.bindLong(2, unavailableQuantity);
        // unit and mtype may be null and are then bound as SQL NULL; pid has no null branch.
        if (unit == null) {
            stmt__.bindNull(3);
        } else {
            stmt__.bindString(3, unit);
        }
        stmt__.bindString(4, pid);
        if (mtype == null) {
            stmt__.bindNull(5);
        } else {
            stmt__.bindString(5, mtype);
        }
        stmt__.bindLong(6, gid);
        try {
            // The update counts only if setTransactionSuccessful is reached; a throwing update is
            // rolled back.
            roomDatabase.beginTransaction();
            try {
                stmt__.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(stmt__);
        }
    }


}
