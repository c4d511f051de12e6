/*
 * Turns a cart quantity change into an update for the V3 cart strip snippet. It merges the
 * incoming cart items with the print configurations when print cart is enabled. From that list it
 * derives the total quantity, the product ids ordered newest first and their images. It then
 * compares the unique-product count already held in the snippet data with the new count and picks
 * one of five payloads: first product added, another product added, count changed, strip removed
 * or item removed. Every branch reads the old snippet values before updateStripData overwrites
 * them in place. Checkout ETA updates pass through unchanged, and any other input goes to the base
 * updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.CartStripDimensions
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripLottieData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3VR.CartStripPayload
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.eta.UpdateCheckoutEta
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstCommonElement
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.toCartItemData
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.CrossFadeConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

class CartStripV3DataUpdater : SnippetDataUpdater<CartStripDataV3Data> {
    override fun update(
        currentData: CartStripDataV3Data,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // The snippet data is changed in place through this reference, so later reads of item
        // after updateStripData see the new values, not the old ones.
        val item = currentData
        val data: Any? = when (updaterData) {
            is ItemsQuantityUpdaterData -> {
                // Copies the incoming list so that adding print items never changes the caller's
                // list. A null list leaves cartItems null, which makes data null and hands the
                // update to the base updater.
                val cartItems = updaterData.data?.let { originalList ->
                    val combinedList = ArrayList(originalList)
                    if (CartDataProvider.isPrintCartEnabled()) {
                        CartDataProvider.getPrintConfigs()?.let { printConfigs ->
                            combinedList.addAll(printConfigs.map { it.toCartItemData() })
                        }
                    }
                    combinedList
                }
                
                cartItems?.let {
                    // Only the total quantity below is limited to this cart type. The
                    // unique-product list is not.
                    val cartType = if (CartDataProvider.isPrintCart()) CartType.PRINT else CartType.PRODUCT
                    
                    // Items that count toward the total quantity: they must match the active cart
                    // type and pass the pre-cart check. Items with quantity zero can still match
                    // here.
                    val eligibleCartItems = it
                        .filter { cartItem -> 
                            cartItem.cartItemUiData?.cartType == cartType &&
                            CartUtils.isPreCartEligible(cartItem.cartItemUiData?.meta)
                        }
                    
                    // Products shown as avatars: any cart type with a positive quantity that
                    // passes the pre-cart check, ordered newest first by addTimestamp.
                    val uniqueCartItems = it
                        .filter { cartItem -> 
                            (cartItem.cartItemUiData?.quantity ?: 0) > 0 &&
                            CartUtils.isPreCartEligible(cartItem.cartItemUiData?.meta)
                        }
                        .sortedByDescending { cartItem -> cartItem.addTimestamp }
                    
                    // Adds up quantities, not products. For example, two units of A and three of B
                    // give 5, with null quantities counted as 0.
                    val quantity = eligibleCartItems.sumOf { cartItem -> 
                        cartItem.cartItemUiData?.quantity ?: 0 
                    }
                    
                    // Items without a productId are dropped, so this list can be shorter than
                    // uniqueCartItems and cartImages.
                    val uniqueItems = ArrayList(
                        uniqueCartItems
                            .mapNotNull { cartItem -> cartItem.cartItemUiData?.productId }
                    )
                    
                    // One entry per unique item, newest first. An entry is null when the item has
                    // no image URL.
                    val cartImages = buildCartImages(uniqueCartItems)
                    
                    val cartCount = CartUtils.getCartItemCount(it)
                    val cartTitle = CartDataProvider.getCartTitle()
                    val quantityText = createQuantityText(
                        ViewBackgroundUtils.buildQuantityString(cartTitle, cartCount, quantity, true)
                    )
                    
                    // The stored animation is read once and its preference removed right away, so
                    // a later update does not replay it. When animation is not requested, the
                    // stored value is left alone.
                    val lottieData = if (updaterData.shouldAnimate == true) {
                        val lottie = getCalvizoValue("cart_strip_lottie") as? CartStripLottieData
                        with(AppStorePreferencesManager) {
                            getDefaultPreferencesManager().removePreference("cart_strip_lottie")
                        }
                        lottie
                    } else {
                        null
                    }
                    
                    when {
                        // More unique products than before means something new was added. For
                        // example, old [A] and new [B, A] take this branch.
                        item.uniqueItems.size < uniqueCartItems.size -> {
                            // A stored quantity of zero means the strip held nothing before this
                            // update, so the first-product animation is used.
                            if (item.quantity == 0) {
                                updateStripData(
                                    item,
                                    cartCount,
                                    quantityText,
                                    uniqueItems,
                                    cartImages
                                )
                                // Animation defaults to on when the updater does not say.
                                CartStripPayload.AddFirstProduct(
                                    CartStripUpdateData(
                                        shouldAnimate = updaterData.shouldAnimate ?: true,
                                        cartStripLottieData = lottieData
                                    )
                                )
                            } else {
                                // Must run before updateStripData, because that call replaces
                                // item.cartImages with the new list.
                                val prevItemImage = getFirstCommonElement(
                                    item.cartImages,
                                    cartImages
                                )
                                updateStripData(
                                    item,
                                    cartCount,
                                    quantityText,
                                    uniqueItems,
                                    cartImages
                                )
                                CartStripPayload.AddUniqueProduct(
                                    CartStripUpdateData(
                                        prevItemImage,
                                        cartImages = buildCartImages(uniqueCartItems).filterNotNull(),
                                        cartStripLottieData = lottieData
                                    )
                                )
                            }
                        }
                        
                        (item.uniqueItems.size <= uniqueCartItems.size && it.any { cartItem ->
                            CartUtils.isPreCartEligible(cartItem.cartItemUiData?.meta)
                        }) -> {
                            // Reached only when the old and new unique counts are equal, because
                            // the strictly-less case is taken above, and when at least one item
                            // passes the pre-cart check, even one with quantity zero.
                            val newQuantityText = createQuantityText(
                                ViewBackgroundUtils.buildQuantityString(
                                    CartDataProvider.getCartTitle(),
                                    cartCount,
                                    quantity,
                                    true
                                )
                            )
                            // Only send a new image list when the quantity text actually changed
                            val updateData = if (item.quantityText.hashCode() != newQuantityText.hashCode()) {
                                // The image list is rebuilt without nulls for the payload, while
                                // the snippet keeps its own filtered copy.
                                CartStripUpdateData(
                                    cartImages = buildCartImages(uniqueCartItems).filterNotNull()
                                )
                            } else {
                                null
                            }
                            updateStripData(
                                item,
                                cartCount,
                                newQuantityText,
                                uniqueItems,
                                cartImages
                            )
                            // A null updateData still produces an UpdateCount payload, just
                            // without new images.
                            CartStripPayload.UpdateCount(updateData)
                        }
                        
                        // Reached when nothing with a positive quantity is left and no item passes
                        // the pre-cart check. The old images are kept on the snippet rather than
                        // the empty new list.
                        uniqueCartItems.isEmpty() -> {
                            updateStripData(
                                item,
                                cartCount,
                                quantityText,
                                uniqueItems,
                                item.cartImages
                            )
                            CartStripPayload.RemoveCartStrip
                        }
                        
                        else -> {
                            // Finds where the first still-present product sat in the old
                            // uniqueItems. If none is found, the index is -1. Its image is read
                            // from the new list, which keeps nulls so it lines up with uniqueItems.
                            item.uniqueItems.indexOf(getFirstCommonElement(
                                uniqueCartItems.map {
                                        // Only product ids are compared, so items without a
                                        // productId are never matched here.
                                        cartItem -> cartItem.cartItemUiData?.productId
                                },
                                item.uniqueItems
                            )).let { index ->
                                val updatedData = CartStripUpdateData(
                                    cartImage = CommonUtils.getItemAtIndex(uniqueItems.indexOf(item.uniqueItems.getOrNull(index)), cartImages),
                                    previousItemCount = item.uniqueItems.size,
                                    position = index,
                                    cartImages = buildCartImages(uniqueCartItems).filterNotNull()
                                )
                                // The payload above has already taken the old uniqueItems size and
                                // index, so the snippet can now be overwritten. Example: old [A,
                                // B, C] and new [A, C] give previousItemCount 3.
                                updateStripData(
                                    item,
                                    cartCount,
                                    quantityText,
                                    uniqueItems,
                                    cartImages
                                )
                                CartStripPayload.RemoveItem(updatedData)
                            }
                        }
                    }
                }
            }
            is UpdateCheckoutEta -> updaterData
            else -> null
        }
        // For ItemsQuantityUpdaterData, data is null only when the incoming list is null, because
        // every when branch returns a payload.
        return if (data != null) {
            // The cast throws if a checkout ETA value or payload is not Serializable.
            ItemUpdaterHelper.UpdatePayload.ReplacePayload(data as Serializable)
        } else {
            super.update(currentData, details, updaterData, updaterCallback)
        }
    }
    
    /**
     * Mutates the snippet data directly and returns nothing. Nulls are stripped from the stored
     * images, so the stored list can be shorter than uniqueItems.
     */
    private fun updateStripData(
        item: CartStripDataV3Data,
        cartCount: Int,
        quantityText: TextData?,
        uniqueItems: ArrayList<Int>,
        cartImages: List<ImageData?>?
    ) {
        // Stores the count from CartUtils, not the summed quantity. The check item.quantity == 0
        // above reads this value on the next update.
        item.quantity = cartCount
        item.quantityText = quantityText
        item.uniqueItems = uniqueItems
        item.cartImages = cartImages.orEmpty().filterNotNull()
    }
    
    /**
     * Sorts oldest first, then returns a reversed view, so the result is newest first, matching
     * uniqueCartItems. Nulls stay in place for items that have no image.
     */
    private fun buildCartImages(cartItems: List<CartItemData>): MutableList<ImageData?> {
        return cartItems.sortedBy { it.addTimestamp }.map { cartItem ->
            cartItem.cartItemUiData?.imageUrl?.let { imageUrl ->
                ImageData(
                    url = imageUrl,
                    bgColor = ColorData(
                        color = "white",
                        shade = "900"
                    ),
                    aspectRatio = 1f,
                    type = ImageType.CIRCLE,
                    scaleType = ScaleType.FIT_XY,
                    border = Border(
                        2f,
                        arrayListOf(
                            ColorData(
                                color = "green",
                                shade = "700"
                            )
                        )
                    ),
                    crossFadeConfig = CrossFadeConfig(false)
                )
                    .apply {
                        // Each avatar is sized as a square of the strip's base size.
                        imageDimensionInterface = SimpleImageDimension(
                            width = CartStripDimensions.baseSize,
                            height = CartStripDimensions.baseSize
                        )
                    }
            }
        }.toMutableList().asReversed()
    }
    
    /**
     * Wraps the built quantity string in the strip's fixed text color and size.
     */
    private fun createQuantityText(quantityText: String): TextData {
        return TextData(
            text = quantityText,
            textColor = ColorData(
                color = "white",
                shade = "900"
            ),
            
            textSizeData = TextSizeData(
                weight = "regular",
                size = "200"
            )
        )
    }
}
