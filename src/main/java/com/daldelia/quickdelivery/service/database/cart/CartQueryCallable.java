package com.daldelia.quickdelivery.service.database.cart;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calvizo.calvizoCommonsKit.cart.models.CartType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of three read queries against the cart table and maps the cursor to results.
 */
public final class CartQueryCallable implements Callable {
    // 0 reads all cart items, 1 reads a single integer, anything else reads one cart item
    public final int queryType;
    public final CartDaoImpl dao;
    public final RoomSQLiteQuery tmpStatement;

    public CartQueryCallable(CartDaoImpl cartDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryType = i;
        this.dao = cartDaoImpl;
        this.tmpStatement = roomSQLiteQuery;
    }

    /**
     * Query types 1 and other values release the query after one use, so those instances must run
     * only once; type 0 keeps the query so it can be rerun.
     */
    @Override
    public final Object call() {
        int i5 = this.queryType;
        RoomSQLiteQuery roomSQLiteQuery2 = this.tmpStatement;
        switch (i5) {
            case 0:
                CartDaoImpl cartDaoImpl2 = this.dao;
                // Type 0 never releases the query here; finalize releases it instead, which fits a
                // query that may run many times.
                Cursor cursorQuery = DBUtil.query(cartDaoImpl2.database, roomSQLiteQuery2, false, null);
                try {
                    // Column lookup by name throws if the query result lacks any of these columns,
                    // so all selected queries must return the full cart row.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "product_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "merchant_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "product_name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "quantity");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unavailable_quantity");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "price");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mrp");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unit");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "inventory");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "image_url");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "add_timestamp");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updation_timestamp");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "meta");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cart_type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "merchant_type");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "group_id");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attributes");
                    // The list is presized to the row count; an empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // product_id and unavailable_quantity are read as primitives, so a NULL
                        // there becomes 0 rather than null.
                        int i8 = cursorQuery.getInt(columnIndexOrThrow);
                        Integer valueOf = cursorQuery.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow2));
                        String string7 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                        Integer valueOf2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow4));
                        int i9 = cursorQuery.getInt(columnIndexOrThrow5);
                        Double dValueOf = cursorQuery.isNull(columnIndexOrThrow6) ? null : Double.valueOf(cursorQuery.getDouble(columnIndexOrThrow6));
                        Double dValueOf2 = cursorQuery.isNull(columnIndexOrThrow7) ? null : Double.valueOf(cursorQuery.getDouble(columnIndexOrThrow7));
                        String string8 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                        Integer num2 = cursorQuery.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow9));
                        String string9 = cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10);
                        String string10 = cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12);
                        String string12 = cursorQuery.isNull(columnIndexOrThrow13) ? null : cursorQuery.getString(columnIndexOrThrow13);
                        String string13 = cursorQuery.isNull(columnIndexOrThrow14) ? null : cursorQuery.getString(columnIndexOrThrow14);
                        cartDaoImpl2.get__converter().getClass();
                        // CartType.valueOf throws IllegalArgumentException for a stored name that
                        // matches no constant, aborting the whole read.
                        CartType cartTypeValueOf = string13 != null ? CartType.valueOf(string13) : null;
                        String string5 = cursorQuery.isNull(columnIndexOrThrow15) ? null : cursorQuery.getString(columnIndexOrThrow15);
                        Integer num3 = cursorQuery.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow16));
                        String string6 = cursorQuery.isNull(columnIndexOrThrow17) ? null : cursorQuery.getString(columnIndexOrThrow17);
                        arrayList.add(new CartItem(i8, valueOf, string7, valueOf2, i9, dValueOf, dValueOf2, string8, num2, string9, string10, string11, string12, cartTypeValueOf, string5, num3, string6));
                    }
                    // Closed on both the normal and the failure path so the cursor never leaks.
                    cursorQuery.close();
                    return arrayList;
                } catch (Throwable th) {
                    cursorQuery.close();
                    throw th;
                }
            case 1:
                CartDaoImpl cartDaoImpl3 = this.dao;
                Cursor cursorQuery2 = DBUtil.query(cartDaoImpl3.database, roomSQLiteQuery2, false, null);
                try {
                    // Returns null both when there is no row and when the first column is NULL, so
                    // callers cannot tell these cases apart.
                    Integer numValueOf = cursorQuery2.moveToFirst() ? (cursorQuery2.isNull(0) ? null : Integer.valueOf(cursorQuery2.getInt(0))) : null;
                    cursorQuery2.close();
                    // Released only after the cursor is closed, on success and failure alike.
                    roomSQLiteQuery2.release();
                    return numValueOf;
                } catch (Throwable th2) {
                    cursorQuery2.close();
                    roomSQLiteQuery2.release();
                    throw th2;
                }
            // Reads only the first row; any further rows are ignored and no row yields null.
            default:
                CartDaoImpl cartDaoImpl4 = this.dao;
                Cursor cursorQuery3 = DBUtil.query(cartDaoImpl4.database, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "product_id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "merchant_id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "product_name");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "quantity");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "unavailable_quantity");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "price");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "mrp");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "unit");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "inventory");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "image_url");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "add_timestamp");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "updation_timestamp");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "meta");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "cart_type");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "merchant_type");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "group_id");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "attributes");
                    CartItem cartItem;
                    if (cursorQuery3.moveToFirst()) {
                        int i12 = cursorQuery3.getInt(columnIndexOrThrow18);
                        Integer valueOf3 = cursorQuery3.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursorQuery3.getInt(columnIndexOrThrow19));
                        String string14 = cursorQuery3.isNull(columnIndexOrThrow20) ? null : cursorQuery3.getString(columnIndexOrThrow20);
                        Integer valueOf4 = cursorQuery3.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(cursorQuery3.getInt(columnIndexOrThrow21));
                        // A NULL unavailable_quantity reads as 0 here, matching the list case.
                        int i13 = cursorQuery3.getInt(columnIndexOrThrow22);
                        Double dValueOf3 = cursorQuery3.isNull(columnIndexOrThrow23) ? null : Double.valueOf(cursorQuery3.getDouble(columnIndexOrThrow23));
                        Double dValueOf4 = cursorQuery3.isNull(columnIndexOrThrow24) ? null : Double.valueOf(cursorQuery3.getDouble(columnIndexOrThrow24));
                        String string15 = cursorQuery3.isNull(columnIndexOrThrow25) ? null : cursorQuery3.getString(columnIndexOrThrow25);
                        Integer valueOf5 = cursorQuery3.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(cursorQuery3.getInt(columnIndexOrThrow26));
                        String string16 = cursorQuery3.isNull(columnIndexOrThrow27) ? null : cursorQuery3.getString(columnIndexOrThrow27);
                        String string17 = cursorQuery3.isNull(columnIndexOrThrow28) ? null : cursorQuery3.getString(columnIndexOrThrow28);
                        String string18 = cursorQuery3.isNull(columnIndexOrThrow29) ? null : cursorQuery3.getString(columnIndexOrThrow29);
                        String string19 = cursorQuery3.isNull(columnIndexOrThrow30) ? null : cursorQuery3.getString(columnIndexOrThrow30);
                        String string20 = cursorQuery3.isNull(columnIndexOrThrow31) ? null : cursorQuery3.getString(columnIndexOrThrow31);
                        cartDaoImpl4.get__converter().getClass();
                        CartType cartType;
                        if (string20 != null) {
                            // Same valueOf rule as the list case: an unknown stored name throws
                            // and the cursor is still closed in the catch.
                            cartType = CartType.valueOf(string20);
                        } else {
                            cartType = null;
                        }
                        String string21 = cursorQuery3.isNull(columnIndexOrThrow32) ? null : cursorQuery3.getString(columnIndexOrThrow32);
                        Integer numValueOf2 = cursorQuery3.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursorQuery3.getInt(columnIndexOrThrow33));
                        String string4;
                        if (cursorQuery3.isNull(columnIndexOrThrow34)) {
                            string4 = null;
                        } else {
                            string4 = cursorQuery3.getString(columnIndexOrThrow34);
                        }
                        cartItem = new CartItem(i12, valueOf3, string14, valueOf4, i13, dValueOf3, dValueOf4, string15, valueOf5, string16, string17, string18, string19, cartType, string21, numValueOf2, string4);
                    } else {
                        cartItem = null;
                    }
                    cursorQuery3.close();
                    // Release after close, mirroring the single-integer case.
                    roomSQLiteQuery2.release();
                    return cartItem;
                } catch (Throwable th3) {
                    cursorQuery3.close();
                    roomSQLiteQuery2.release();
                    throw th3;
                }
        }
    }

    /**
     * Only type 0 frees its query here, because the other types already released it in call();
     * releasing twice would return the same query to the pool again.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                this.tmpStatement.release();
                break;
            // Other types skip the release since call() has already done it.
            default:
                super.finalize();
                break;
        }
    }
}
