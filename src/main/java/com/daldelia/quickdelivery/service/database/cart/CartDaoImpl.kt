/*
 * Implements CartDao over the cart_table rows of CartItem using Room's lower-level adapters,
 * shared statements and cursors. The constructor builds an insertion adapter, a deletion adapter,
 * an update adapter and seven shared statements, all on the one RoomDatabase passed in. Most
 * suspend writes pass a Callable to CoroutinesRoom.execute. The inline callables acquire or
 * compile a statement, bind parameters by position, run it between beginTransaction and
 * endTransaction, then release or close it. Several operations delegate to CartDao's default
 * methods wrapped in withTransaction. getAll exposes the table as a Flow, while getProducts is a
 * blocking read.
 */
package com.daldelia.quickdelivery.service.database.cart

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.daldelia.quickdelivery.service.database.AppDatabaseConvertor
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every adapter and shared statement below is built from __db in init, and every transaction runs
 * on it, so one instance serves one database.
 */
class CartDaoImpl(
    val __db: RoomDatabase,
) : CartDao {
    /**
     * The adapter and statement vals are assigned once in init; each one compiles the SQL from its
     * createQuery and can be reused across calls.
     */
    val __insertAdapterOfCartItem: EntityInsertionAdapter<CartItem>

    val __deletionAdapterOfCartItem: EntityDeletionOrUpdateAdapter<CartItem>

    val __updateAdapterOfCartItem: EntityDeletionOrUpdateAdapter<CartItem>

    val __preparedStmtOfUpdateQuantityStatement: SharedSQLiteStatement

    val __preparedStmtOfUpdateAttributesStatement:
            SharedSQLiteStatement

    val __preparedStmtOfUpdateCartItemStatement: SharedSQLiteStatement

    val __preparedStmtOfClearCartStatement: SharedSQLiteStatement

    val __preparedStmtOfDeleteExceptCartTypeStatement:
            SharedSQLiteStatement

    val __preparedStmtOfDeleteByCartTypeStatement: SharedSQLiteStatement

    val __preparedStmtOfDeleteByProductIdStatement: SharedSQLiteStatement

    val __converter: AppDatabaseConvertor = AppDatabaseConvertor()

    init {
        // INSERT OR REPLACE means a row that would break a uniqueness constraint is deleted and
        // the new one inserted in its place, so inserting an existing entity overwrites it instead
        // of failing.
        this.__insertAdapterOfCartItem = object : EntityInsertionAdapter<CartItem>(__db) {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `cart_table` (`product_id`,`merchant_id`,`product_name`,`quantity`,`unavailable_quantity`,`price`,`mrp`,`unit`,`inventory`,`image_url`,`add_timestamp`,`updation_timestamp`,`meta`,`cart_type`,`merchant_type`,`group_id`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one CartItem to placeholders 1 to 17 in the column order of the INSERT above.
            // productId and unavailableQuantity are always bound; each other property becomes SQL
            // NULL when null, e.g. merchantId null and price 9.5 bind NULL at 2 and 9.5 at 6. Int
            // values go through toLong because integer binding takes a Long.
            public override fun bind(statement: SupportSQLiteStatement, entity: CartItem) {
                statement.bindLong(1, entity.productId.toLong())
                val merchantId = entity.merchantId
                if (merchantId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, merchantId.toLong())
                }
                val productName = entity.productName
                if (productName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, productName)
                }
                val quantity = entity.quantity
                if (quantity == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, quantity.toLong())
                }
                statement.bindLong(5, entity.unavailableQuantity.toLong())
                val price = entity.price
                if (price == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, price)
                }
                val mrp = entity.mrp
                if (mrp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, mrp)
                }
                val unit = entity.unit
                if (unit == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, unit)
                }
                val inventory = entity.inventory
                if (inventory == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, inventory.toLong())
                }
                val imageUrl = entity.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, imageUrl)
                }
                val addTimestamp = entity.addTimestamp
                if (addTimestamp == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, addTimestamp)
                }
                val updationTimestamp = entity.updationTimestamp
                if (updationTimestamp == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, updationTimestamp)
                }
                val meta = entity.meta
                if (meta == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, meta)
                }
                // cart_type is stored as the enum constant's name, or NULL, which is the same text
                // the clear and delete-by-type statements compare against.
                val _tmp: String?
                _tmp = entity.cartType?.name
                if (_tmp == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp)
                }
                val merchantType = entity.merchantType
                if (merchantType == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, merchantType)
                }
                val groupId = entity.groupId
                if (groupId == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, groupId.toLong())
                }
                val attributes = entity.attributes
                if (attributes == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, attributes)
                }
            }
        }
        // Deletion binds only product_id, so two CartItem values with the same productId delete
        // the same row.
        this.__deletionAdapterOfCartItem = CartItemDeletionAdapter(__db)
        // UPDATE OR ABORT rewrites all 17 columns of the rows whose product_id matches; on a
        // constraint violation SQLite aborts this statement and undoes its changes.
        this.__updateAdapterOfCartItem =
            object : EntityDeletionOrUpdateAdapter<CartItem>(__db) {
                public override fun createQuery(): String =
                    "UPDATE OR ABORT `cart_table` SET `product_id` = ?,`merchant_id` = ?,`product_name` = ?,`quantity` = ?,`unavailable_quantity` = ?,`price` = ?,`mrp` = ?,`unit` = ?,`inventory` = ?,`image_url` = ?,`add_timestamp` = ?,`updation_timestamp` = ?,`meta` = ?,`cart_type` = ?,`merchant_type` = ?,`group_id` = ?,`attributes` = ? WHERE `product_id` = ?"

                // Placeholders 1 to 17 are bound exactly as in the insert adapter; 18 binds
                // productId again for the WHERE clause, so product_id is matched and set to the
                // value it already holds.
                public override fun bind(statement: SupportSQLiteStatement, entity: CartItem) {
                    statement.bindLong(1, entity.productId.toLong())
                    val merchantId = entity.merchantId
                    if (merchantId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, merchantId.toLong())
                    }
                    val productName = entity.productName
                    if (productName == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, productName)
                    }
                    val quantity = entity.quantity
                    if (quantity == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, quantity.toLong())
                    }
                    statement.bindLong(5, entity.unavailableQuantity.toLong())
                    val price = entity.price
                    if (price == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindDouble(6, price)
                    }
                    val mrp = entity.mrp
                    if (mrp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindDouble(7, mrp)
                    }
                    val unit = entity.unit
                    if (unit == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, unit)
                    }
                    val inventory = entity.inventory
                    if (inventory == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindLong(9, inventory.toLong())
                    }
                    val imageUrl = entity.imageUrl
                    if (imageUrl == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindString(10, imageUrl)
                    }
                    val addTimestamp = entity.addTimestamp
                    if (addTimestamp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindString(11, addTimestamp)
                    }
                    val updationTimestamp = entity.updationTimestamp
                    if (updationTimestamp == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, updationTimestamp)
                    }
                    val meta = entity.meta
                    if (meta == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, meta)
                    }
                    val _tmp: String?
                    _tmp = entity.cartType?.name
                    if (_tmp == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, _tmp)
                    }
                    val merchantType = entity.merchantType
                    if (merchantType == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindString(15, merchantType)
                    }
                    val groupId = entity.groupId
                    if (groupId == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindLong(16, groupId.toLong())
                    }
                    val attributes = entity.attributes
                    if (attributes == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindString(17, attributes)
                    }
                    statement.bindLong(18, entity.productId.toLong())
                }
            }
        // Each shared statement is compiled once and reused: callers acquire it, bind, execute and
        // release it, and Room hands out a separate statement if the cached one is already
        // acquired.
        this.__preparedStmtOfUpdateQuantityStatement =
            UpdateQuantityStatement(__db)
        this.__preparedStmtOfUpdateAttributesStatement =
            UpdateAttributesStatement(__db)
        this.__preparedStmtOfUpdateCartItemStatement =
            UpdateCartItemStatement(__db)
        this.__preparedStmtOfClearCartStatement = ClearCartStatement(__db)
        this.__preparedStmtOfDeleteExceptCartTypeStatement =
            DeleteExceptCartTypeStatement(__db)
        this.__preparedStmtOfDeleteByCartTypeStatement =
            DeleteByCartTypeStatement(__db)
        this.__preparedStmtOfDeleteByProductIdStatement =
            DeleteByProductIdStatement(__db)
    }

    /** The database and the shared statements under the field names that the Java callables read. */
    @JvmField
    val database: RoomDatabase = __db

    @JvmField
    val deleteByProductIdStatement: SharedSQLiteStatement = __preparedStmtOfDeleteByProductIdStatement

    @JvmField
    val updateQuantityStatement: SharedSQLiteStatement = __preparedStmtOfUpdateQuantityStatement

    /**
     * CoroutinesRoom.execute with true runs the callable on Room's transaction executor and
     * suspends until it returns. The result of CartItemInsertCallable in mode 0 is cast unchecked
     * to List<Long>, so a wrong element type would only surface when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun addProducts(cartItems: List<CartItem>): List<Long> = CoroutinesRoom.execute(
        __db, true,
        CartItemInsertCallable(this, cartItems, 0)
    ) as List<Long>

    /**
     * CartItemBatchWriter receives this instance and the vararg array; insertProducts passes mode
     * 0 and deleteProducts mode 1.
     */
    override suspend fun insertProducts(vararg cartItems: CartItem): Unit =
        CoroutinesRoom.execute(
        __db, true, CartItemBatchWriter(this, cartItems, 0)
        )

    /**
     * Same callable class as addProducts but with mode 1; its return value is dropped, so callers
     * learn nothing about the rows touched.
     */
    override suspend fun updateProducts(cartItems: ArrayList<CartItem>) {
        CoroutinesRoom.execute(
        __db, true, CartItemInsertCallable(this, cartItems, 1)
        )
    }

    /**
     * withTransaction runs the inherited CartDao implementation in one transaction: if it throws,
     * everything written in the block is rolled back and the exception reaches the caller;
     * otherwise all of it commits together.
     */
    override suspend fun modifyItemsInCart(cartItems: List<CartItem>): CartOperation = __db.withTransaction {
        super.modifyItemsInCart(cartItems)
    }

    /**
     * Wrapped the same way, so the writes the default makes for both lists commit together or not
     * at all.
     */
    override suspend fun replaceProducts(
        newProducts: List<CartItem>,
        oldProducts: List<CartItem>,
    ): Unit = __db.withTransaction {
        super.replaceProducts(newProducts, oldProducts)
    }

    /**
     * Binds its 15 arguments to UpdateCartItemStatement's 15 placeholders purely by position, in
     * the order of the _argIndex values below; moving a bind call or editing that statement's SQL
     * changes which column a value lands in. Null arguments bind NULL into their column.
     */
    override suspend fun updateProductDetails(
        itemPrice: Double,
        itemMrp: Double,
        itemQty: Int,
        unavailableQty: Int,
        merchantId: Int,
        inventory: Int?,
        groupId: Int?,
        productName: String?,
        itemUnit: String?,
        imageUrl: String?,
        merchantType: String?,
        meta: Int?,
        attributes: String?,
        cartType: CartType?,
        updationTimestamp: String?,
    ): Unit = CoroutinesRoom.execute(
        __db, true,
        Callable<Unit> {
            // acquire returns the shared compiled statement, or a new one if another caller holds
            // it; the outer finally releases it even when the update throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCartItemStatement.acquire()
            var _argIndex: Int
            _argIndex = 1
            _stmt.bindDouble(_argIndex, itemPrice)
            _argIndex = 2
            _stmt.bindDouble(_argIndex, itemMrp)
            _argIndex = 3
            _stmt.bindLong(_argIndex, itemQty.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, unavailableQty.toLong())
            _argIndex = 5
            if (inventory == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, inventory.toLong())
            }
            _argIndex = 6
            if (groupId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, groupId.toLong())
            }
            _argIndex = 7
            if (productName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, productName)
            }
            _argIndex = 8
            if (itemUnit == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, itemUnit)
            }
            _argIndex = 9
            if (imageUrl == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, imageUrl)
            }
            _argIndex = 10
            if (merchantType == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, merchantType)
            }
            _argIndex = 11
            if (meta == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, meta.toLong())
            }
            _argIndex = 12
            if (attributes == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, attributes)
            }
            _argIndex = 13
            // Passes the enum constant's name, matching how the adapters store cart_type.
            val _tmp: String?
            _tmp = cartType?.name
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            _argIndex = 14
            if (updationTimestamp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, updationTimestamp)
            }
            _argIndex = 15
            _stmt.bindLong(_argIndex, merchantId.toLong())
            // endTransaction commits only if setTransactionSuccessful ran first. If
            // executeUpdateDelete throws, the update is rolled back, the statement is still
            // released, and the exception propagates out of the suspend call.
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateCartItemStatement.release(_stmt)
            }
            Unit
        }
    )

    /**
     * UpdateCartItemCallable receives this instance plus the arguments, with productId moved to
     * the end; the call's result is not returned.
     */
    override suspend fun updateProductQuantity(
        productId: Int,
        itemQty: Int,
        unavailableQty: Int,
        meta: String?,
        attributes: String,
        updationTimestamp: String?,
    ) {
        CoroutinesRoom.execute(
        __db, true,
        UpdateCartItemCallable(this, itemQty, unavailableQty, meta, attributes, updationTimestamp, productId)
        )
    }

    /**
     * handle binds the entity through the update adapter and executes it inside the transaction.
     * Its affected-row count is discarded, so updating a productId that has no row changes nothing
     * and raises no error.
     */
    override suspend fun updateProduct(cartItem: CartItem): Unit = CoroutinesRoom.execute(
        __db, true,
        Callable<Unit> {
            __db.beginTransaction()
            try {
                __updateAdapterOfCartItem.handle(cartItem)
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
            }
        }
    )

    /**
     * Binds attributes to placeholder 1 and productId to 2, matching UpdateAttributesStatement; a
     * productId with no row updates nothing.
     */
    override suspend fun updateProductAttributes(
        productId: Int,
        attributes: String,
    ): Unit = CoroutinesRoom.execute(
        __db, true,
        Callable<Unit> {
            val _stmt: SupportSQLiteStatement =
                __preparedStmtOfUpdateAttributesStatement.acquire()
            var _argIndex: Int
            _argIndex = 1
            _stmt.bindString(_argIndex, attributes)
            _argIndex = 2
            _stmt.bindLong(_argIndex, productId.toLong())
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateAttributesStatement.release(_stmt)
            }
            Unit
        }
    )

    /**
     * Compiles a new statement on every call instead of using a shared one, so it is closed in the
     * outer finally rather than released.
     */
    override suspend fun updateProductTimestamp(productId: Int, timestamp: String) {
        CoroutinesRoom.execute(
            __db, true,
            Callable<Unit> {
                val _stmt: SupportSQLiteStatement =
                    __db.compileStatement("UPDATE cart_table SET updation_timestamp = ? WHERE product_id = ?")
                // Binding sits inside this try, so a failed bind still closes the statement.
                try {
                    _stmt.bindString(1, timestamp)
                    _stmt.bindLong(2, productId.toLong())
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    _stmt.close()
                }
            }
        )
    }

    /**
     * Single-item counterpart of modifyItemsInCart, wrapped in withTransaction the same way so the
     * default's writes commit or roll back together.
     */
    override suspend fun modifyItemInCart(item: CartItem): CartOperation = __db.withTransaction {
        super.modifyItemInCart(item)
    }

    /**
     * The default implementation runs inside withTransaction, so a failure part way through leaves
     * no partial change behind.
     */
    override suspend fun decrementProductQuantity(
        item: CartItem,
        quantity: Int,
    ): CartOperation = __db.withTransaction {
        super.decrementProductQuantity(item, quantity)
    }

    // Uses the default implementation declared on CartDao.
    override suspend fun decrementItemByProductId(
        productId: Int,
        quantity: Int,
    ): CartOperation = super.decrementItemByProductId(productId, quantity)

    /**
     * Same transactional wrapping around the inherited increment logic.
     */
    override suspend fun incrementProductQuantity(cartItem: CartItem): CartOperation =
        __db.withTransaction {
            super.incrementProductQuantity(cartItem)
        }

    /**
     * The whole array is handled in one transaction, so a failure rolls back every change the
     * default made for it.
     */
    override suspend fun updateProductsPriceAndQuantity(cartItems: Array<CartItem>): Unit =
        __db.withTransaction {
            super.updateProductsPriceAndQuantity(cartItems)
        }

    /**
     * Same CartItemBatchWriter as insertProducts, with mode 1.
     */
    override suspend fun deleteProducts(vararg cartItems: CartItem): Unit =
        CoroutinesRoom.execute(
        __db, true, CartItemBatchWriter(this, cartItems, 1)
        )

    /**
     * DeleteCartItemCallable receives this instance, whose public fields include
     * deleteByProductIdStatement; only productId is passed along.
     */
    override suspend fun deleteProductById(productId: Int) {
        CoroutinesRoom.execute(
        __db, true,
        DeleteCartItemCallable(this, productId)
        )
    }

    /**
     * Keeps only the rows of the given type and deletes all others: with rows typed A, B and NULL,
     * clearCart(A) removes the B and NULL rows. The IS NULL branch in
     * DeleteExceptCartTypeStatement is needed because cart_type != 'A' evaluates to NULL, not
     * true, for a NULL column.
     */
    override suspend fun clearCart(cartType: CartType): Unit = CoroutinesRoom.execute(
        __db, true,
        Callable<Unit> {
            val _stmt: SupportSQLiteStatement =
                __preparedStmtOfDeleteExceptCartTypeStatement.acquire()
            var _argIndex: Int
            _argIndex = 1
            val _tmp: String?
            _tmp = cartType?.name
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteExceptCartTypeStatement.release(_stmt)
            }
            Unit
        }
    )

    /**
     * Deletes only rows whose cart_type equals the name; a NULL cart_type never satisfies =, so
     * those rows survive. Example: with rows A, B and NULL, clearCartOfType(A) leaves B and NULL.
     */
    override suspend fun clearCartOfType(cartType: CartType): Unit = CoroutinesRoom.execute(
        __db, true,
        Callable<Unit> {
            val _stmt: SupportSQLiteStatement =
                __preparedStmtOfDeleteByCartTypeStatement.acquire()
            var _argIndex: Int
            _argIndex = 1
            val _tmp: String?
            _tmp = cartType?.name
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteByCartTypeStatement.release(_stmt)
            }
            Unit
        }
    )

    /**
     * createFlow runs the query when collected and again whenever Room's invalidation tracker
     * reports a write to cart_table, emitting the full list each time; false means the read is not
     * wrapped in a transaction. The one acquired query object is reused for every emission.
     */
    public override fun getAll(): Flow<List<CartItem>> {
        val _sql: String = "SELECT * FROM cart_table  ORDER BY add_timestamp"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow<List<CartItem>>(
            __db, false,
            arrayOf<String>("cart_table"),
            (CartQueryCallable(this, _statement, 0) as Callable<List<CartItem>>)
        )
    }

    // Distinct merchant types of the rows in the cart.
    override suspend fun getProductIds(): List<String> {
        // DISTINCT collapses duplicates, so three rows of one merchant type give a one-element
        // list.
        val _sql: String = "SELECT DISTINCT merchant_type FROM cart_table "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The cancellation signal lets a cancelled calling coroutine interrupt the query; false
        // means no transaction is opened for the read.
        return CoroutinesRoom.execute(
            __db, false,
            DBUtil.createCancellationSignal()!!,
            Callable<List<String>> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                // The finally closes the cursor and returns the pooled query whether or not
                // reading throws.
                try {
                    // Presized to the cursor's row count so the list never grows while filling.
                    val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item = _cursor.getString(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        )
    }

    // Deletes every cart row and returns the number of rows removed.
    override suspend fun deleteAllItems(): Int = CoroutinesRoom.execute(
        __db, true,
        Callable<Int> {
            val _stmt: SupportSQLiteStatement =
                __preparedStmtOfClearCartStatement.acquire()
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    // Returning from inside the nested try still runs both finally blocks:
                    // endTransaction commits because setTransactionSuccessful already ran, then
                    // the statement is released, and only then does the count reach the caller.
                    return@Callable _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfClearCartStatement.release(_stmt)
            }
        }
    )

    override suspend fun getCartCount(): Int {
        // An empty cart yields 0 from count(*) itself.
        val _sql: String = "SELECT count(*) FROM cart_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(
            __db, false,
            DBUtil.createCancellationSignal()!!,
            Callable<Int> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // count(*) always yields one row.
                    if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        )
    }

    /** Blocking read of every cart row, for callers outside a coroutine. */
    @Suppress("UNCHECKED_CAST")
    override fun getProducts(): List<CartItem> {
        // Room throws here when called inside a suspending withTransaction block, where a blocking
        // query could wait on the transaction that holds the connection.
        __db.assertNotSuspendingTransaction()
        val _sql: String = "SELECT * FROM cart_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Query type 0 maps the full rows; that callable releases its query when it is collected.
        return CartQueryCallable(this, _statement, 0).call() as List<CartItem>
    }

    /**
     * Only productId is bound here; reading the cursor is left to CartQueryCallable in mode 1, and
     * its result is cast unchecked to Int?.
     */
    override suspend fun getQuantityByProductId(productId: Int): Int? {
        val _sql: String = "SELECT quantity from cart_table WHERE product_id = ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int
        _argIndex = 1
        _statement.bindLong(_argIndex, productId.toLong())
        return CoroutinesRoom.execute(
            __db, false,
            DBUtil.createCancellationSignal()!!,
            (CartQueryCallable(this, _statement, 1) as Callable<Int?>)
        )
    }

    /**
     * Reads the inventory column; binding happens before execute, and the callable below releases
     * the query.
     */
    override suspend fun getQuantityLimit(productId: Int): Int? {
        val _sql: String = "SELECT inventory from cart_table WHERE product_id = ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int
        _argIndex = 1
        _statement.bindLong(_argIndex, productId.toLong())
        return CoroutinesRoom.execute(
            __db, false,
            DBUtil.createCancellationSignal()!!,
            Callable<Int?> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: Int?
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = _cursor.getInt(0)
                        }
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        )
    }

    /**
     * Same shape as getQuantityByProductId but hands the query to CartQueryCallable in mode 2 and
     * casts the result to CartItem?.
     */
    override suspend fun getItemByProductId(productId: Int): CartItem? {
        val _sql: String = "SELECT * from cart_table WHERE product_id = ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int
        _argIndex = 1
        _statement.bindLong(_argIndex, productId.toLong())
        return CoroutinesRoom.execute(
            __db, false,
            DBUtil.createCancellationSignal()!!,
            (CartQueryCallable(this, _statement, 2) as Callable<CartItem?>)
        )
    }
}
