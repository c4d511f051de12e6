/*
 * Keeps the cart table and the app's in-memory cart views in sync. The init block collects every
 * emission of the DAO's full-cart flow and checks whether the rows differ from the last posted
 * list. When they do, it updates this LiveData, the shared cart list, the rule engine and the
 * info-strip store, and may refresh the cart data provider. Each mutating method starts its own IO
 * coroutine, calls the DAO, and in most cases then sends a pair of item-count actions. Those
 * actions are sent on the IO coroutine, after the DAO calls return.
 */
package com.daldelia.quickdelivery.service.database.cart

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.base.cart.uiDataToDbEntity
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class CartDBManager(
    val cartDao: CartDao
) {
    /**
     * Recomputed on each emission and read only inside the same collector, so it holds no state
     * between emissions beyond the latest comparison.
     */
    private var cartChanged: Boolean = false
    val cartItemsLiveData: MutableLiveData<List<CartItem>?> = MutableLiveData()
    init {
        CoroutineScope(Dispatchers.IO).launch {
            cartDao.getAll().collect { cartItems ->
                val oldCartItems = cartItemsLiveData.value
                // Rows are compared position by position, so a reorder counts as a change.
                // Example: an old list of 3 rows and a new list of 3 rows whose second row fails
                // isTheSameAs gives true; a first emission, with no posted value yet, also gives
                // true.
                cartChanged = oldCartItems == null
                        || oldCartItems.size != cartItems.size
                        || !cartItems.indices.all { oldCartItems[it].isTheSameAs(cartItems[it]) }

                if (cartChanged) {
                    // Receives whether the new cart is empty, before any observer is given the new
                    // list.
                    InstantCartHelper.handleCacheChange(cartItems.isEmpty())
                    cartItemsLiveData.postValue(cartItems)
                    val cartDataList = cartItems.map {
                        it.toCartItemData()
                    }.toList()

                    // Shared cart state gets the UI-model form of the rows, not the database
                    // entities.
                    CartManager.cartItems.postValue(cartDataList)
                    // The rule engine is given the new cart list together with the buy-x-get-y
                    // config read from the current store state.
                    RuleEngine.refreshEvaluatorData(
                        cartItemsList = cartDataList,
                        bxgyConfig = InformationStripRulesSelectors.selectInformationStripRulesState(getDefaultPreferencesManager().state).bxGyConfigMap
                    )
                    // The info-strip update is dispatched only after the rule engine has the new
                    // cart list.
                    getDefaultPreferencesManager().dispatch(
                        InformationStripRulesAction.UpdateInfoStripData()
                    )
                    // Splits items by whether their meta makes them pre-cart eligible; the second
                    // list holds all the others.
                    val (preCartQueried, cartQueried) = cartDataList.partition {
                        CartUtils.isPreCartEligible(it.cartItemUiData?.meta)
                    }
                    val printMessageExist =
                        cartDataList.find { it.cartItemUiData?.cartType == CartType.PRINT }
                    // Refresh happens only when the cart has an ordinary item, no pre-cart item
                    // and no PRINT item. Example: one ordinary item plus one pre-cart item gives
                    // no refresh.
                    if (cartQueried.isNotEmpty() && preCartQueried.isNullOrEmpty() && printMessageExist == null) {
                        CartDataProvider.refresh()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Deletes rows one product id at a time on a background coroutine, so the collector may
         * see several emissions for one call.
         */
        fun deleteItems(
            cartDataBaseManager: CartDBManager,
            productIds: ArrayList<Int>
        ) {
            val onComplete: () -> Unit = {}
            CoroutineScope(Dispatchers.IO).launch {
                productIds.forEach {
                    cartDataBaseManager.cartDao.deleteProductById(it)
                }
                onComplete()
            }
        }

        fun notifyItemCountModified(page: Int, context: Context?) {
            // Sends two actions in this order: a forced ITEM_COUNT_MODIFY observer trigger, then a
            // page-scoped item-count action. A null context is passed through unchanged.
            ActionManager.handleActions(
                context, arrayListOf(
                    ActionItemData(
                        actionType = "trigger_observers",
                        actionData = TriggerObserversActionData(
                            trigger = "ITEM_COUNT_MODIFY",
                            isForced = true
                        )
                    ),
                    ActionItemData(
                        actionType = "handle_item_count_modify",
                        pageId = page
                    )
                )
            )
        }
    }

    fun updateProductAttribute(
        context: Context?,
        productId: Int,
        pageId: Int,
        attributes: String?,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null attributes value is stored as an empty string.
            cartDao.updateProductAttributes(productId, attributes ?: "")
            notifyItemCountModified(pageId, context)
        }
    }

    fun incrementProductQuantity(context: Context?, cartItem: CartItem, pageId: Int) {
        // A null inventory is only logged at debug level; the increment still runs.
        if (cartItem.inventory == null) {
            val throwable = Throwable("null inventory for product $cartItem")
            Timber.d(throwable)
        }

        CoroutineScope(Dispatchers.IO).launch {
            cartDao.incrementProductQuantity(cartItem)
            notifyItemCountModified(pageId, context)
        }
    }

    fun decrementProductQuantity(context: Context?, cartItem: CartItem, pageId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Always decrements by exactly one unit.
            cartDao.decrementProductQuantity(cartItem, quantity = 1)
            notifyItemCountModified(pageId, context)
        }
    }

    fun decrementCartItemQuantities(
        context: Context?,
        pageId: Int,
        products: List<CartItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            products.forEach {
                // Each row is decremented by its own quantity, or by 1 when that quantity is null.
                cartDao.decrementProductQuantity(it, quantity = it.quantity ?: 1)
            }
            // This call runs after all the updates above have completed.
            notifyItemCountModified(pageId, context)
        }
    }

    fun decrementItemByProductId(
        context: Context?,
        productId: Int,
        decrementQuantity: Int,
        pageId: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            cartDao.decrementItemByProductId(productId, decrementQuantity)
            notifyItemCountModified(pageId, context)
        }
    }

    fun incrementCartItemQuantities(
        context: Context?,
        pageId: Int,
        products: List<CartItem>
    ) {
        // An empty list returns here, so no coroutine starts and no notification is sent. By
        // contrast, decrementCartItemQuantities still notifies for an empty list.
        if (products.isEmpty()) return
        CoroutineScope(Dispatchers.IO).launch {
            products.forEach {
                if (it.inventory == null) {
                    val throwable = Throwable("null inventory for product $it")
                    Timber.d(throwable)
                }
                cartDao.incrementProductQuantity(it)
            }
            notifyItemCountModified(pageId, context)
        }
    }

    fun removeItemsFromCart(
        cartItems: List<CartItemUiData>?,
        context: Context?,
        pageId: Int,
        shouldNotifyItemCountModified: Boolean?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null list deletes nothing and sends no notification. A null flag is treated like
            // false.
            cartItems?.let {
                cartDao.deleteProducts(
                    *it.map { cartItemUiData -> uiDataToDbEntity(cartItemUiData) }.toTypedArray()
                )
                shouldNotifyItemCountModified?.let { notify ->
                    if (notify) {
                        notifyItemCountModified(pageId, context)
                    }
                }
            }
        }
    }

    fun addItemsToCart(
        cartItems: List<CartItemUiData>?,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Each item is written separately, and no item-count notification is sent afterwards.
            cartItems?.forEach {
                cartDao.modifyItemInCart(uiDataToDbEntity(it))
            }
        }
    }

    fun clearCart(onSuccess: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // onSuccess runs only when at least one row was deleted, and it runs on the IO
            // coroutine, not the main thread.
            if (cartDao.deleteAllItems() > 0) {
                onSuccess()
            }
        }
    }

    /** Deletes every row of [cartType]; callers run it on their own IO coroutine. */
    suspend fun deleteCartByType(cartType: CartType) {
        cartDao.clearCartOfType(cartType)
    }

    /** Deletes every row whose cart type is not [cartType], keeping only that type's rows. */
    suspend fun deleteCartExceptType(cartType: CartType) {
        // Works on a single snapshot of the table taken by first(), not on the live flow.
        val itemsToDelete = cartDao.getAll().first().filter { it.cartType != cartType }
        if (itemsToDelete.isNotEmpty()) {
            cartDao.deleteProducts(*itemsToDelete.toTypedArray())
        }
    }

    fun modifyItemsOfCart(
        cartItems: List<CartItemUiData>?,
        context: Context?,
        pageId: Int,
        shouldNotifyItemCountModified: Boolean?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val filteredCartItems: ArrayList<CartItem> = arrayListOf()
            // A null list ends the coroutine before any DAO call or notification.
            if (cartItems == null) return@launch
            cartItems.forEach {
                // Items whose product has no row yet are skipped, so this method updates existing
                // rows but does not insert new ones.
                if (cartDao.getItemByProductId(it.productId) != null) {
                    filteredCartItems.add(uiDataToDbEntity(it))
                }
            }
            cartDao.modifyItemsInCart(filteredCartItems)
            shouldNotifyItemCountModified?.let { notify ->
                if (notify) {
                    notifyItemCountModified(pageId, context)
                }
            }
        }
    }

    fun forceUpdateItems(
        addCartItems: List<CartItemUiData>?,
        removeCartItems: List<CartItemUiData>?,
        updateCartItems: List<CartItemUiData>?,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val addList = addCartItems?.map { uiDataToDbEntity(it) } ?: emptyList()
            val removeList = removeCartItems?.map { uiDataToDbEntity(it) } ?: emptyList()
            val updateList = updateCartItems?.map { uiDataToDbEntity(it) } ?: emptyList()
            // Updates are applied whenever the list is non-null, even when it is empty, and always
            // before the add/remove replacement.
            updateCartItems?.let {
                cartDao.modifyItemsInCart(updateList)
            }
            // The replacement runs only if at least one of the add or remove lists has items.
            if (addCartItems.isNullOrEmpty() && removeCartItems.isNullOrEmpty()) return@launch
            cartDao.replaceProducts(addList, removeList)
        }
    }

    fun addPreloadedItems(successCallback: (Boolean) -> Unit, cartItems: List<CartItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            // The callback gets true when the DAO returns a non-empty result for the insert, and
            // it is invoked on the IO coroutine.
            successCallback.invoke(cartDao.addProducts(cartItems).isNotEmpty())
        }
    }

    fun updateItemDetailsInCart(products: List<Product>?) {
        CoroutineScope(Dispatchers.IO).launch {
            val removedItems = arrayListOf<CartItem>()
            products?.forEach {
                // Products that productToDbEntity maps to null are left out of the update.
                productToDbEntity(it)?.let { cartItem -> removedItems.add(cartItem) }
            }
            cartDao.updateProductsPriceAndQuantity(removedItems.toTypedArray())
        }
    }

    suspend fun setCartItemMeta(metaMap: Map<Int, Any?>) {
        // Must be called from a coroutine. It reads one snapshot of all cart rows and writes them
        // back in a single update.
        val cachedCartItems = cartDao.getAll().first()
        val updatedItems = arrayListOf<CartItem>()
        cachedCartItems.forEach {
            // A cached row's meta is overwritten only when metaMap has an entry for its product;
            // other rows keep their existing meta.
            if (metaMap.containsKey(it.productId)) {
                // Any?.toString() turns a null map value into the text "null". For example, {5:
                // null} sets product 5's meta to "null".
                it.meta = metaMap[it.productId].toString()
            }
            updatedItems.add(it)
        }
        // Every cached row is written back, including rows whose meta was not changed.
        cartDao.updateProducts(updatedItems)
    }
}
