/*
 * Runs a prepared Room query on the cart DAO's database and turns the cursor into Java values,
 * with the branch fixed at construction by queryType. Branch 0 maps every row to a CartItem and
 * returns an ArrayList. Branch 1 returns the first column of the first row as an Integer. Every
 * other value maps only the first row to a CartItem or returns null. Each branch closes its cursor
 * on success and on failure, but only branches 1 and default release the query inside call();
 * branch 0 leaves that to finalize, so call() can run the same query more than once.
 */
package com.daldelia.quickdelivery.service.database.cart;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calvizo.calvizoCommonsKit.cart.models.CartType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CartQueryCallable implements Callable {
    // 0 reads all cart items, 1 reads a single integer, anything else reads one cart item
    public final int queryType;
    /**
     * Supplies the database the query runs against and the converter whose presence is checked
     * while rows are mapped.
     */
    public final CartDaoImpl dao;
    /**
     * Query executed by every branch; where it is released depends on queryType, as noted at each
     * release point below.
     */
    public final RoomSQLiteQuery tmpStatement;

    public CartQueryCallable(CartDaoImpl cartDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
        this.queryType = queryType;
        this.dao = cartDaoImpl;
        this.tmpStatement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery2 = this.tmpStatement;
        switch (this.queryType) {
            case 0:
                CartDaoImpl cartDaoImpl2 = this.dao;
                // From here on every exit path of this branch must close the cursor.
                Cursor cursorQuery = DBUtil.query(cartDaoImpl2.database, roomSQLiteQuery2, false, null);
                try {
                    // Indices are looked up by name once, before the loop, so each row is read by
                    // position. A result lacking any of these seventeen columns makes
                    // getColumnIndexOrThrow throw before any row is read, and the catch below
                    // still closes the cursor.
                    int indexOfProductId = CursorUtil.getColumnIndexOrThrow(cursorQuery, "product_id");
                    int indexOfMerchantId = CursorUtil.getColumnIndexOrThrow(cursorQuery, "merchant_id");
                    int indexOfProductName = CursorUtil.getColumnIndexOrThrow(cursorQuery, "product_name");
                    int indexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursorQuery, "quantity");
                    int indexOfUnavailableQuantity = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unavailable_quantity");
                    int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursorQuery, "price");
                    int indexOfMrp = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mrp");
                    int indexOfUnit = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unit");
                    int indexOfInventory = CursorUtil.getColumnIndexOrThrow(cursorQuery, "inventory");
                    int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursorQuery, "image_url");
                    int indexOfAddTimestamp = CursorUtil.getColumnIndexOrThrow(cursorQuery, "add_timestamp");
                    int indexOfUpdationTimestamp = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updation_timestamp");
                    int indexOfMeta = CursorUtil.getColumnIndexOrThrow(cursorQuery, "meta");
                    int indexOfCartType = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cart_type");
                    int indexOfMerchantType = CursorUtil.getColumnIndexOrThrow(cursorQuery, "merchant_type");
                    int indexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursorQuery, "group_id");
                    int indexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attributes");
                    // Capacity is preset to the row count, so a five-row result fills the list
                    // without it having to grow.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // The cursor starts before the first row and moveToNext returns false when
                    // rows run out, so an empty result returns an empty list, not null.
                    while (cursorQuery.moveToNext()) {
                        // product_id and unavailable_quantity are read as primitive ints with no
                        // isNull check; every other column turns SQL NULL into a Java null.
                        int productId = cursorQuery.getInt(indexOfProductId);
                        Integer merchantId = cursorQuery.isNull(indexOfMerchantId) ? null : Integer.valueOf(cursorQuery.getInt(indexOfMerchantId));
                        String productName = cursorQuery.isNull(indexOfProductName) ? null : cursorQuery.getString(indexOfProductName);
                        Integer quantity = cursorQuery.isNull(indexOfQuantity) ? null : Integer.valueOf(cursorQuery.getInt(indexOfQuantity));
                        int unavailableQuantity = cursorQuery.getInt(indexOfUnavailableQuantity);
                        Double price = cursorQuery.isNull(indexOfPrice) ? null : Double.valueOf(cursorQuery.getDouble(indexOfPrice));
                        Double mrp = cursorQuery.isNull(indexOfMrp) ? null : Double.valueOf(cursorQuery.getDouble(indexOfMrp));
                        String unit = cursorQuery.isNull(indexOfUnit) ? null : cursorQuery.getString(indexOfUnit);
                        Integer inventory = cursorQuery.isNull(indexOfInventory) ? null : Integer.valueOf(cursorQuery.getInt(indexOfInventory));
                        String imageUrl = cursorQuery.isNull(indexOfImageUrl) ? null : cursorQuery.getString(indexOfImageUrl);
                        String addTimestamp = cursorQuery.isNull(indexOfAddTimestamp) ? null : cursorQuery.getString(indexOfAddTimestamp);
                        String updationTimestamp = cursorQuery.isNull(indexOfUpdationTimestamp) ? null : cursorQuery.getString(indexOfUpdationTimestamp);
                        String meta = cursorQuery.isNull(indexOfMeta) ? null : cursorQuery.getString(indexOfMeta);
                        String cartTypeName = cursorQuery.isNull(indexOfCartType) ? null : cursorQuery.getString(indexOfCartType);
                        // getClass() on the converter only forces a NullPointerException if it is
                        // null; the text-to-enum mapping itself is done inline on the next line.
                        cartDaoImpl2.get__converter().getClass();
                        // CartType.valueOf needs the stored text to match a constant name exactly
                        // and throws IllegalArgumentException otherwise, which aborts the whole
                        // list read; a NULL cart_type gives a null cartType.
                        CartType cartType = cartTypeName != null ? CartType.valueOf(cartTypeName) : null;
                        String merchantType = cursorQuery.isNull(indexOfMerchantType) ? null : cursorQuery.getString(indexOfMerchantType);
                        Integer groupId = cursorQuery.isNull(indexOfGroupId) ? null : Integer.valueOf(cursorQuery.getInt(indexOfGroupId));
                        String attributes = cursorQuery.isNull(indexOfAttributes) ? null : cursorQuery.getString(indexOfAttributes);
                        // The CartItem constructor takes its values by position in the same order
                        // as the columns above, so reordering these arguments would swap fields.
                        arrayList.add(new CartItem(productId, merchantId, productName, quantity, unavailableQuantity, price, mrp, unit, inventory, imageUrl, addTimestamp, updationTimestamp, meta, cartType, merchantType, groupId, attributes));
                    }
                    // Only the cursor is closed here; tmpStatement stays unreleased and finalize
                    // releases it.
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
                    // moveToFirst returns false on an empty result, giving null; otherwise column
                    // 0 of the first row is returned, or null when it holds SQL NULL. For example,
                    // a first row holding 3 yields Integer 3, and any later rows are ignored.
                    Integer numValueOf = cursorQuery2.moveToFirst() ? (cursorQuery2.isNull(0) ? null : Integer.valueOf(cursorQuery2.getInt(0))) : null;
                    // This branch releases the query right after closing the cursor, on the
                    // success path and in the catch alike.
                    cursorQuery2.close();
                    roomSQLiteQuery2.release();
                    return numValueOf;
                } catch (Throwable th2) {
                    cursorQuery2.close();
                    roomSQLiteQuery2.release();
                    throw th2;
                }
            default:
                CartDaoImpl cartDaoImpl4 = this.dao;
                Cursor cursorQuery3 = DBUtil.query(cartDaoImpl4.database, roomSQLiteQuery2, false, null);
                try {
                    // Same name-based index lookup as the list branch, with the same exception
                    // when a column is missing.
                    int indexOfProductId = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "product_id");
                    int indexOfMerchantId = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "merchant_id");
                    int indexOfProductName = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "product_name");
                    int indexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "quantity");
                    int indexOfUnavailableQuantity = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "unavailable_quantity");
                    int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "price");
                    int indexOfMrp = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "mrp");
                    int indexOfUnit = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "unit");
                    int indexOfInventory = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "inventory");
                    int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "image_url");
                    int indexOfAddTimestamp = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "add_timestamp");
                    int indexOfUpdationTimestamp = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "updation_timestamp");
                    int indexOfMeta = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "meta");
                    int indexOfCartType = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "cart_type");
                    int indexOfMerchantType = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "merchant_type");
                    int indexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "group_id");
                    int indexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "attributes");
                    CartItem cartItem;
                    // Only the first row is mapped; extra rows are ignored and an empty result
                    // gives null.
                    if (cursorQuery3.moveToFirst()) {
                        int productId = cursorQuery3.getInt(indexOfProductId);
                        Integer merchantId = cursorQuery3.isNull(indexOfMerchantId) ? null : Integer.valueOf(cursorQuery3.getInt(indexOfMerchantId));
                        String productName = cursorQuery3.isNull(indexOfProductName) ? null : cursorQuery3.getString(indexOfProductName);
                        Integer quantity = cursorQuery3.isNull(indexOfQuantity) ? null : Integer.valueOf(cursorQuery3.getInt(indexOfQuantity));
                        int unavailableQuantity = cursorQuery3.getInt(indexOfUnavailableQuantity);
                        Double price = cursorQuery3.isNull(indexOfPrice) ? null : Double.valueOf(cursorQuery3.getDouble(indexOfPrice));
                        Double mrp = cursorQuery3.isNull(indexOfMrp) ? null : Double.valueOf(cursorQuery3.getDouble(indexOfMrp));
                        String unit = cursorQuery3.isNull(indexOfUnit) ? null : cursorQuery3.getString(indexOfUnit);
                        Integer inventory = cursorQuery3.isNull(indexOfInventory) ? null : Integer.valueOf(cursorQuery3.getInt(indexOfInventory));
                        String imageUrl = cursorQuery3.isNull(indexOfImageUrl) ? null : cursorQuery3.getString(indexOfImageUrl);
                        String addTimestamp = cursorQuery3.isNull(indexOfAddTimestamp) ? null : cursorQuery3.getString(indexOfAddTimestamp);
                        String updationTimestamp = cursorQuery3.isNull(indexOfUpdationTimestamp) ? null : cursorQuery3.getString(indexOfUpdationTimestamp);
                        String meta = cursorQuery3.isNull(indexOfMeta) ? null : cursorQuery3.getString(indexOfMeta);
                        String cartTypeName = cursorQuery3.isNull(indexOfCartType) ? null : cursorQuery3.getString(indexOfCartType);
                        // Same converter null check and enum parsing as the list branch, so an
                        // unknown cart_type name throws here too.
                        cartDaoImpl4.get__converter().getClass();
                        CartType cartType;
                        if (cartTypeName != null) {
                            cartType = CartType.valueOf(cartTypeName);
                        } else {
                            cartType = null;
                        }
                        String merchantType = cursorQuery3.isNull(indexOfMerchantType) ? null : cursorQuery3.getString(indexOfMerchantType);
                        Integer groupId = cursorQuery3.isNull(indexOfGroupId) ? null : Integer.valueOf(cursorQuery3.getInt(indexOfGroupId));
                        String attributes;
                        if (cursorQuery3.isNull(indexOfAttributes)) {
                            attributes = null;
                        } else {
                            attributes = cursorQuery3.getString(indexOfAttributes);
                        }
                        cartItem = new CartItem(productId, merchantId, productName, quantity, unavailableQuantity, price, mrp, unit, inventory, imageUrl, addTimestamp, updationTimestamp, meta, cartType, merchantType, groupId, attributes);
                    } else {
                        cartItem = null;
                    }
                    // The cursor is closed before the query is released, in the same order as in
                    // branch 1.
                    cursorQuery3.close();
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
     * Releases tmpStatement only for queryType 0, the one branch whose call() does not release it;
     * every other type releases in call() and defers here to Object's finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                this.tmpStatement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
