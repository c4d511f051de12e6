/*
 * A Room data-access interface over the cart table of CartItem rows. Generated SQL queries sit
 * alongside default-method transactions that read the stored row, decide what to do, and then
 * write. Reads come either as a Flow that re-emits, or as one-shot suspend queries. The
 * @Transaction helpers call those queries so that each read and the writes that follow run as one
 * database transaction. Timestamps are stored as strings of System.currentTimeMillis(), and the
 * mutating helpers report their outcome as a CartOperation value.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import kotlinx.coroutines.flow.Flow

@Dao
interface CartDao {
    /**
     * Room re-runs this query and emits the whole list again whenever the observed table changes,
     * so collectors always see complete snapshots.
     */
    @Query("select * from cart")
    fun getAll(): Flow<List<CartItem>>

    @Query("select product_id from cart")
    suspend fun getProductIds(): List<String>

    /**
     * Counts rows, not summed quantities: a product stored with quantity 3 adds 1 to the result.
     */
    @Query("select count(*) from  cart")
    suspend fun getCartCount(): Int

    /**
     * Uses Room's default ABORT strategy, so a row that conflicts makes the insert throw. The
     * returned row ids follow the order of the input list.
     */
    @Insert
    suspend fun addProducts(products: List<CartItem>): List<Long>

    /**
     * With IGNORE, a conflicting row is skipped silently and the stored row is left as it was;
     * this is why replaceProducts deletes before it inserts.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProducts(vararg cartItems: CartItem)

    @Query(
        """UPDATE cart SET quantity = :quantity, unavailable_quantity= :unavailableQuantity, updation_timestamp = :updationTimestamp ,attributes =:attributes, 
        meta = :meta  WHERE product_id = :productId"""
    )
    /**
     * Overwrites all five columns of the matching row; a null meta or attributes clears the stored
     * value rather than keeping it.
     */
    suspend fun updateProductQuantity(
        productId: Int,
        quantity: Int,
        unavailableQuantity: Int,
        meta :String?,
        updationTimestamp: String,
        attributes:String?
    )

    @Query(
        """UPDATE cart SET mrp= :mrp, product_price = :price,  quantity = :quantity, 
                unavailable_quantity= :unavailableQuantity, inventory = :inventory, 
                product_name = :productName, unit = :unit, product_image_url = :imageUrl,
                meta = :meta, group_id = :groupId,merchant_type =:merchantType, cart_type = :cartType , attributes = :attributes  
                where product_id = :productId and merchant_id = :merchantId;"""
    )
    /**
     * The row must match both product_id and merchant_id. In SQL, comparing with a null merchantId
     * is never true, so no row changes in that case.
     */
    suspend fun updateProductDetails(
        mrp: Double,
        price: Double,
        quantity: Int,
        unavailableQuantity: Int,
        productId: Int,
        merchantId: Int?,
        inventory: Int?,
        productName: String?,
        unit: String?,
        imageUrl: String?,
        meta: String?,
        groupId: Int?,
        merchantType: String?,
        cartType: CartType?,
        attributes: String?
    )


    /**
     * Only the timestamp changes; quantity and every other column stay as stored.
     */
    @Query("update cart set updation_timestamp = :timestamp where product_id = :productId")
    suspend fun updateProductTimestamp(productId: Int, timestamp: String)

    @Query("UPDATE cart_table SET attributes = :attributes WHERE product_id = :productId")
    suspend fun updateProductAttributes(productId: Int, attributes: String)

    /**
     * Empties the cart of every type and returns how many rows went.
     */
    @Query("DELETE FROM cart_table")
    suspend fun deleteAllItems(): Int

    /**
     * Blocking form of [getAll]'s rows, for callers that aren't in a coroutine.
     */
    @Query("SELECT * FROM cart_table")
    fun getProducts(): List<CartItem>

    /**
     * Removes only rows of the given cart type and leaves rows of other types in place.
     */
    @Query("delete from cart  where cart_type= :cartType")
    suspend fun clearCart(cartType: CartType)

    @Query("delete from cart where cart_type= :cartType")
    suspend fun clearCartOfType(cartType: CartType)

    /**
     * Returns null when no row exists for the product; the increment and decrement transactions
     * use that null to mean the item is not in the cart.
     */
    @Query("select quantity from cart where product_id = :productId")
    suspend fun getQuantityByProductId(productId: Int): Int?

    @Query("select quantity_limit from cart where product_id = :productId")
    suspend fun getQuantityLimit(productId: Int): Int?


    @Query("select * from cart where product_id = :productId")
    suspend fun getItemByProductId(productId: Int): CartItem?

    @Delete
    suspend fun deleteProducts(vararg unservedItems: CartItem)

    /**
     * Deletes by id alone, so no full entity is needed, unlike deleteProducts.
     */
    @Query("DELETE FROM cart WHERE product_id = :productId")
    suspend fun deleteProductById(productId: Int)

    @Update
    suspend fun updateProducts(productsWithServerUpdation: ArrayList<CartItem>)

    @Update
    suspend fun updateProduct(productsWithServerUpdation: CartItem)

    /**
     * Merges into the stored row when one exists; otherwise inserts a new row. Returns
     * ITEM_UPDATED in both cases.
     */
    @Transaction
    suspend fun modifyItemInCart(cartItem: CartItem): CartOperation {
        val presentCartItem: CartItem? = getItemByProductId(cartItem.productId)
        // Read once, so a newly inserted row gets identical add and update timestamps.
        val updationTimestamp = System.currentTimeMillis().toString()

        if (presentCartItem != null) {
            updateProduct(mergeCartItem(presentCartItem, cartItem))
        } else {
            // A missing or non-positive quantity becomes 1: null or 0 gives 1, and 3 stays 3.
            val quantityToBeInserted = if((cartItem.quantity?:0) >0) cartItem.quantity else 1
            insertProducts(
                cartItem.copy(
                    quantity = quantityToBeInserted,
                    addTimestamp = updationTimestamp,
                    updationTimestamp = updationTimestamp,
                )
            )
        }

        return CartOperation.ITEM_UPDATED
    }

    /**
     * Batch form of modifyItemInCart. Each item is looked up one at a time, but the writes are
     * grouped into one update call and one insert call. New items are inserted exactly as given,
     * with no quantity default and no timestamps set.
     */
    @Transaction
    suspend fun modifyItemsInCart(cartItems: List<CartItem>): CartOperation {
        val updatedProducts = ArrayList<CartItem>()
        val newProducts = ArrayList<CartItem>()

        cartItems.forEach { cartItem ->

            val presentCartItem: CartItem? = getItemByProductId(cartItem.productId)

            if (presentCartItem != null) {
                val updatedCartItem: CartItem = mergeCartItem(
                    presentCartItem,
                    cartItem,
                )
                updatedProducts.add(updatedCartItem)
                // Skips to the next item so that a merged item is not also added to newProducts.
                return@forEach
            }

            newProducts.add(cartItem)
        }

        // The emptiness checks avoid calling the DAO with an empty list.
        if (updatedProducts.isNotEmpty()) {
            updateProducts(updatedProducts)
        }
        if (newProducts.isNotEmpty()) {
            addProducts(newProducts)
        }

        return CartOperation.ITEM_UPDATED
    }

    /**
     * Deletes the given old items and then inserts the given new items.
     *
     * @param newProducts - items to be inserted.
     * @param oldProducts - items to be deleted.
     */

    @Transaction
    suspend fun replaceProducts(newProducts: List<CartItem>, oldProducts: List<CartItem>){
        // Deleting first frees the keys, so new rows that share a key with old ones are not
        // dropped by insertProducts' IGNORE strategy.
        deleteProducts(*oldProducts.toTypedArray())
        insertProducts(*newProducts.toTypedArray())
    }

    /**
     * Updates the stored details of every item whose mrp, price and quantity are set.
     * @param items - items to be updated
     *
     */
    @Transaction
    suspend fun updateProductsPriceAndQuantity(items:Array<CartItem>){
        // An item with a null mrp, price or quantity is skipped without error, because
        // updateProductDetails takes non-null values for these.
        items.forEach{
            val mrp = it.mrp ?: return@forEach
            val price = it.price ?: return@forEach
            val quantity = it.quantity ?: return@forEach
            updateProductDetails(
                mrp= mrp,
                price=price,
                quantity= quantity,
                unavailableQuantity = it.unavailableQuantity,
                productId =it.productId,
                merchantId = it.merchantId,
                inventory = it.inventory,
                productName = it.productName,
                unit = it.unit,
                imageUrl = it.imageUrl,
                meta = it.meta,
                groupId = it.groupId,
                merchantType= it.merchantType,
                cartType=it.cartType,
                attributes = it.attributes
            )
        }
    }

    /**
     * For each field, a non-null value on the new item wins and null keeps the stored value. For
     * example, stored quantity 2 merged with new quantity null stays 2, while new quantity 5
     * replaces it with 5 rather than adding. unavailableQuantity is always taken from the new
     * item, and the update timestamp is always the current time. Any CartItem property not passed
     * here takes its constructor default, not the stored value.
     */
    private fun mergeCartItem(
        presentCartItem: CartItem,
        newCartItem: CartItem,
    ): CartItem {
        return CartItem(
            productId = newCartItem.productId,
            cartType = newCartItem.cartType ?:presentCartItem.cartType,
            merchantId = newCartItem.merchantId ?: presentCartItem.merchantId,
            productName = newCartItem.productName ?: presentCartItem.productName,
            quantity = newCartItem.quantity ?: presentCartItem.quantity,
            unavailableQuantity = newCartItem.unavailableQuantity,
            price = newCartItem.price ?: presentCartItem.price,
            mrp = newCartItem.mrp ?: presentCartItem.mrp,
            merchantType = newCartItem.merchantType ?: presentCartItem.merchantType,
            unit = newCartItem.unit ?: presentCartItem.unit,
            inventory = newCartItem.inventory ?: presentCartItem.inventory,
            imageUrl = newCartItem.imageUrl ?: presentCartItem.imageUrl,
            addTimestamp = newCartItem.addTimestamp ?: presentCartItem.addTimestamp,
            updationTimestamp = System.currentTimeMillis().toString(),
            meta = newCartItem.meta ?: presentCartItem.meta,
            groupId = newCartItem.groupId ?: presentCartItem.groupId,
            attributes = newCartItem.attributes ?: presentCartItem.attributes
        )
    }


    /**
     * Passing the same amount as stored removes the row: stored 3 minus 1 becomes 2, while stored
     * 2 minus 2 deletes it. A missing row returns ITEM_MIN_REACHED and writes nothing. Unavailable
     * quantity, meta and attributes come from the passed item.
     */
    @Transaction
    suspend fun decrementProductQuantity(cartItem: CartItem, quantity: Int): CartOperation {
        val currentTimestamp = System.currentTimeMillis().toString();
        val oldQuantity = getQuantityByProductId(cartItem.productId);

        if (oldQuantity == null)
            return CartOperation.ITEM_MIN_REACHED

        if (oldQuantity<= quantity)
            // @Delete matches the passed item by primary key, so only its key fields need to match
            // the stored row.
            deleteProducts(cartItem)
        else
            updateProductQuantity(
                productId = cartItem.productId,
                quantity = oldQuantity - quantity,
                updationTimestamp =currentTimestamp,
                unavailableQuantity = cartItem.unavailableQuantity,
                meta= cartItem.meta,
                attributes = cartItem.attributes
            )
        return CartOperation.ITEM_REMOVED
    }

    /**
     * Same decrement keyed by id. Because it reads the whole stored row, the unavailable quantity,
     * meta and attributes are kept from the database rather than supplied by the caller. A missing
     * row or a null stored quantity returns ITEM_MIN_REACHED.
     */
    @Transaction
    suspend fun decrementItemByProductId(
        productId: Int,
        quantity: Int
    ): CartOperation {
        val cartItem = getItemByProductId(productId)
            ?: return CartOperation.ITEM_MIN_REACHED

        val oldQuantity = cartItem.quantity ?: return CartOperation.ITEM_MIN_REACHED

        // A result of zero or less deletes the row; for example, 1 - 1 = 0 removes it.
        if (oldQuantity - quantity <=0)
            deleteProductById(productId)
        else
            updateProductQuantity(
                productId = productId,
                quantity = oldQuantity - quantity,
                unavailableQuantity = cartItem.unavailableQuantity,
                meta = cartItem.meta,
                updationTimestamp = System.currentTimeMillis().toString(),
                attributes = cartItem.attributes
            )
        return CartOperation.ITEM_REMOVED
    }

    /**
     * An absent product is inserted with at least quantity 1, unless its inventory is exactly 0,
     * in which case ITEM_MAX_REACHED is returned; a null inventory is allowed. A present product
     * has the item's quantity added to the stored one.
     */
    @Transaction
    suspend fun incrementProductQuantity(cartItem: CartItem): CartOperation {
        val updationTimestamp = System.currentTimeMillis().toString()
        val oldQuantity = getQuantityByProductId(cartItem.productId)
        val quantityLimit = getQuantityLimit(cartItem.productId)

        if (oldQuantity == null) {
            if(cartItem.inventory ==0 )
                return CartOperation.ITEM_MAX_REACHED
            val quantityToBeInserted = if((cartItem.quantity?:0) >0) cartItem.quantity else 1
            insertProducts(
                cartItem.copy(
                    quantity = quantityToBeInserted,
                    addTimestamp = updationTimestamp,
                    updationTimestamp = updationTimestamp,
                )
            )
        } else {
            // A quantity of 0 or null counts as 1: stored 2 plus 0 gives 3, and stored 2 plus 3
            // gives 5.
            val quantityToBeAdded =if(cartItem.quantity==0) 1 else cartItem.quantity
            updateProductQuantity(
                productId = cartItem.productId,
                quantity = oldQuantity + (quantityToBeAdded?:1),
                updationTimestamp = updationTimestamp,
                unavailableQuantity = cartItem.unavailableQuantity,
                meta = cartItem.meta,
                attributes = cartItem.attributes
            )
        }

        // ITEM_ADDED is returned both when a row is inserted and when a quantity is raised.
        return CartOperation.ITEM_ADDED
    }


}
