/*
 * Keeps the 3D cart strip snippet in step with cart changes by turning each incoming update object
 * into a payload for its view renderer. update picks a path by the update's type: quantity updates
 * go through buildQuantityPayload, FAB and checkout-ETA data are passed on whole as a replace
 * payload, and any other type goes to the base updater. buildQuantityPayload gathers the cart
 * entries and works out counts, unique product ids and a list of round logos ordered by recency.
 * It then compares these with the values last stored on the snippet data to choose an add, count,
 * remove-item or remove-strip payload. applyCartState changes the snippet data in place, so each
 * update is judged against the state left by the one before, and that old state must be read
 * before it is overwritten.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddFabData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.cart.models.ProductBundleData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.CartStripDimensions
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DVR
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripLottieData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.eta.UpdateCheckoutEta
import com.calvizo.calvizoCommonsKit.utils.extensions.firstExtraItem
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.longOrZero
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.toCartItemData
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.CrossFadeConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Holds no state of its own; all per-strip state lives on the CartStrip3DData it receives.
 */
class CartStrip3DDataUpdater : SnippetDataUpdater<UniversalRvData> {
    /**
     * Returns a replace payload when the update type is handled here and yields data; otherwise it
     * calls the base updater with the same arguments. A quantity update whose data list is null
     * therefore also ends up in the base updater.
     */
    override fun update(
        currentData: UniversalRvData,
        details: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // Unchecked cast: currentData must be a CartStrip3DData, or this throws
        // ClassCastException.
        val rootData = currentData as CartStrip3DData
        val newData: Serializable? = when (updaterData) {
            is ItemsQuantityUpdaterData -> buildQuantityPayload(rootData, updaterData)
            is AddFabData -> {
                // The FAB's single tracking data is expanded into its tracking list before the
                // object is handed on, which changes the incoming update; nothing changes when
                // fabData or its tracking data is null.
                updaterData.fabData?.trackingData?.let {
                    updaterData.fabData?.trackingDataList = TrackingDataBinder.buildTrackingDataList(it)
                }
                updaterData
            }
            is UpdateCheckoutEta -> updaterData
            else -> null
        }
        return when {
            newData != null -> ItemUpdaterHelper.UpdatePayload.ReplacePayload(newData)
            else -> {
                super.update(
                    rootData,
                    details,
                    updaterData,
                    updaterCallback
                )
            }
        }
    }

    /**
     * Builds the renderer payload for a quantity change and records the new cart state on
     * cartData; returns null only when the update carries no item list.
     */
    private fun buildQuantityPayload(
        cartData: CartStrip3DData,
        updateData: ItemsQuantityUpdaterData
    ): Serializable? {
        val data = updateData.data ?: return null
        // Copied to a mutable list so print configs can be appended without touching the update's
        // own list.
        val items = data.toMutableList()
        if (CartDataProvider.hasPrintConfigs()) {
            CartDataProvider.getPrintConfigs()?.map {
                it.toCartItemData()
            }?.let { items.addAll(it) }
        }
        // Only entries of the active cart type count toward the pre-cart quantity, while the
        // unique-id and logo lists below take eligible entries of any cart type.
        val cartType = if (CartDataProvider.isPrintCart()) CartType.PRINT else CartType.PRODUCT
        val preCartEligibleEntries = items.filter {
            it.cartItemUiData?.cartType == cartType && CartUtils.isPreCartEligible(it.cartItemUiData?.meta)
        }
        // Sorted newest first, so the unique id list stored on the strip runs from most to least
        // recently added.
        val availableQuantityEntries = items.filter {
            (it.cartItemUiData?.quantity ?: 0) > 0 && CartUtils.isPreCartEligible(it.cartItemUiData?.meta)
        }.sortedByDescending { it.addTimestamp }

        // Quantity of the matching cart type, without bundled units.
        val totalPreCartQuantity = preCartEligibleEntries.sumOf {
            val qty = it.cartItemUiData?.quantity
            // Example: quantity 5 with 2 bundled units adds 3; a null quantity adds 0 whatever its
            // bundles.
            if (qty == null) 0 else (qty - (intOrZero(it.cartItemUiData?.let {
                with(CartBundleHelper) { it.getTotalBundleQuantity() }
            })))
        }

        // Entries without a product id are dropped here, so this list can be shorter than
        // availableQuantityEntries, whose size is what the branches below compare against the
        // stored ids.
        val nonPreCartUniqueIds = availableQuantityEntries
            .mapNotNull {
                it.cartItemUiData?.productId
            }

        // Each entry is paired with whether it stands for bundled units.
        val bundleQuantityList = availableQuantityEntries
            .flatMap {
                val totalBundleQty = intOrZero(it.cartItemUiData?.let {
                    with(CartBundleHelper) { it.getTotalBundleQuantity() }
                })
                val qty = intOrZero(it.cartItemUiData?.quantity)
                when {
                    // Example: quantity 5 with a bundle total of 2 gives a paid copy of quantity 3
                    // and a bundle copy of quantity 2; a bundle total of 5 marks the whole entry
                    // as bundled; a total of 0 keeps it paid.
                    totalBundleQty == 0 -> listOf(it to false)
                    qty == totalBundleQty -> listOf(it to true)
                    else -> { // split into paid + bundle
                        val paidEntry = it.copy(cartItemUiData = it.cartItemUiData?.copy(quantity = qty - totalBundleQty))
                        val bundleEntry = it.copy(cartItemUiData = it.cartItemUiData?.copy(quantity = totalBundleQty))
                        listOf(paidEntry to false, bundleEntry to true)
                    }
                }
            }
        val bundleEntry = bundleQuantityList.filter { it.second }.map { it.first }
        val paidEntry = bundleQuantityList.filterNot { it.second }.map { it.first }
        // Insertion-ordered map from bundle to its newest add timestamp; a bundle seen on several
        // entries is kept once, with the largest timestamp, under the key's equality.
        val bundleDataList: MutableMap<ProductBundleData, Long> = LinkedHashMap()
        bundleEntry.forEach {
            val customisationBundles = it.cartItemUiData?.let {
                // An empty customisation list gives an empty, non-null result, so the item's own
                // bundles are then not used; only a null cartItemUiData or null customisations
                // fall back to them.
                it.attributes?.customisations?.flatMap {
                    it.offerIdToBundleDataMap.toBundlePairs()
                }
            }
            when {
                customisationBundles == null -> { // No customisations: use the item's own bundles
                    it.cartItemUiData?.attributes?.offerIdToBundleDataMap.toBundlePairs()
                }

                else -> customisationBundles
            }.forEach {
                val existing = bundleDataList.get(it.first)
                if (it.second > (existing ?: 0L)) {
                    bundleDataList.put(it.first, it.second)
                }
            }
        }
        // Logos from bundles (ranked by their newest offer timestamp) and from paid entries
        // (ranked by add timestamp) are merged and sorted together, so the most recently added
        // thing comes first whatever its kind. An entry without an image URL gets no logo (the
        // strip binds non-null images only).
        val brandLogos = (bundleDataList.entries.sortedByDescending { it.value }
            .map { it.key.imageUrl?.let { url -> ImageData(url).createCircleImage() } to it.value } +
                paidEntry.map { it.cartItemUiData?.imageUrl?.let { url -> ImageData(url).createCircleImage() } to longOrZero(it.addTimestamp?.toLong()) })
            .sortedByDescending { it.second }.mapNotNull { it.first }.toMutableList()
        val totalQuantity = CartUtils.getCartItemCount(items)
        val baseQuantityText = ViewBackgroundUtils.buildQuantityString(
            CartDataProvider.getCartTitle(),
            totalQuantity,
            totalPreCartQuantity,
            true
        ).createQuantityText()
        // The lottie is looked up only for animated updates, and its preference key is removed
        // right after the read, so only this one update uses it.
        val cartStripLottie = if (updateData.shouldAnimate == true) {
            val cartStripLottie = (getCalvizoValue("cart_strip_lottie") as? CartStripLottieData)
            with(AppStorePreferencesManager) { getDefaultPreferencesManager().removePreference("cart_strip_lottie") }
            cartStripLottie
        } else null
        // Branches are tried in order and compare the new entries with the state stored on
        // cartData by the previous update; each branch reads what it needs from that state before
        // applyCartState overwrites it.
        return when {
            // A new unique item was added
            cartData.uniqueItems.size < availableQuantityEntries.size -> {
                // An empty strip gets the first-product payload; shouldAnimate defaults to true
                // when the update leaves it null.
                if (cartData.quantity == 0) {
                    cartData.applyCartState(
                        totalQuantity,
                        baseQuantityText,
                        nonPreCartUniqueIds,
                        brandLogos
                    )
                    CartStrip3DVR.CartStrip3DPayload.AddFirstProduct(
                        CartStripUpdateData(
                            shouldAnimate = updateData.shouldAnimate ?: true,
                            cartStripLottieData = cartStripLottie
                        )
                    )
                } else {
                    // Taken from the old cartImages before applyCartState replaces them with
                    // brandLogos.
                    val prevCartImage = (cartData.cartImages firstExtraItem brandLogos)
                    cartData.applyCartState(
                        totalQuantity,
                        baseQuantityText,
                        nonPreCartUniqueIds,
                        brandLogos
                    )
                    CartStrip3DVR.CartStrip3DPayload.AddUniqueProduct(
                        CartStripUpdateData(
                            cartImage = prevCartImage,
                            cartImages = brandLogos,
                            cartStripLottieData = cartStripLottie
                        )
                    )
                }
            }

            // Only quantity update
            cartData.uniqueItems.size <= availableQuantityEntries.size && items.any { CartUtils.isPreCartEligible(it.cartItemUiData?.meta) } -> {
                // Reached only when the sizes are equal, since the strict case is caught above. It
                // is tested before the empty check, so when the strip stored no ids and no entry
                // has quantity, but some item is still pre-cart eligible, this count update wins
                // over RemoveCartStrip.
                val updatedQuantityText = ViewBackgroundUtils.buildQuantityString(
                    CartDataProvider.getCartTitle(),
                    totalQuantity,
                    totalPreCartQuantity,
                    true
                ).createQuantityText()
                // Text equality is judged by TextData hash codes, and a missing previous text
                // counts as 0; when they match, UpdateCount carries null data.
                val countUpdateData = if ((cartData.quantityText?.hashCode() ?: 0) != updatedQuantityText.hashCode()) {
                    CartStripUpdateData(cartImages = brandLogos)
                } else null
                cartData.applyCartState(
                    totalQuantity,
                    updatedQuantityText,
                    nonPreCartUniqueIds,
                    brandLogos
                )
                CartStrip3DVR.CartStrip3DPayload.UpdateCount(countUpdateData)
            }

            // Product quantity reaches zero.
            availableQuantityEntries.isEmpty() -> {
                // The previous images are kept rather than the new, possibly empty, logo list,
                // while the count, text and ids are refreshed.
                cartData.applyCartState(
                    totalQuantity,
                    baseQuantityText,
                    nonPreCartUniqueIds,
                    cartData.cartImages
                )
                CartStrip3DVR.CartStrip3DPayload.RemoveCartStrip
            }

            // Remove a cart item.
            else -> {
                // Reached when fewer eligible entries remain than stored unique ids, or when no
                // item is pre-cart eligible; the old size, removed id and index are read before
                // the state is overwritten.
                val itemsCount = cartData.uniqueItems.size
                val removedItemId =
                    (availableQuantityEntries.map { it.cartItemUiData?.productId } firstExtraItem cartData.uniqueItems)
                // indexOf returns -1 when the id is not among the stored unique ids, and that -1
                // is passed on as the position.
                val removedIndex = cartData.uniqueItems.indexOf(removedItemId)
                val currentImage = CommonUtils.getSafeItem(removedIndex, cartData.cartImages)
                cartData.applyCartState(
                    totalQuantity,
                    baseQuantityText,
                    nonPreCartUniqueIds,
                    brandLogos
                )
                CartStrip3DVR.CartStrip3DPayload.RemoveItem(
                    CartStripUpdateData(
                        cartImage = currentImage,
                        position = removedIndex,
                        previousItemCount = itemsCount,
                        cartImages = brandLogos
                    )
                )
            }
        }
    }

    /**
     * Flattens every offer's bundle list into (bundle, timestamp) pairs; bundles without an id or
     * add timestamp are dropped, and a null map gives an empty list.
     */
    private fun Map<String, List<ProductBundleData>>?.toBundlePairs(): List<Pair<ProductBundleData, Long>> {
        return this?.values?.flatMap {
            it.mapNotNull {
                val offerId = it.id
                val timestamp = it.addTimestamp
                if (offerId != null && timestamp != null) {
                    // The new key keeps only the id and image URL, so no other field of the source
                    // bundle reaches the map key.
                    ProductBundleData(
                        id = offerId,
                        imageUrl = it.imageUrl
                    ) to timestamp.toLong()
                } else {
                    null
                }
            }
        } ?: emptyList()
    }

    /**
     * Wraps a quantity string in the strip's text style; used for both the base and the updated
     * count text.
     */
    private fun String.createQuantityText(): TextData {
        return TextData(
            text = this,
            color = ColorData("white", "900"),
            size = TextSizeData("regular", "200")
        )
    }

    /**
     * Writes the four fields the next update compares against; it changes the snippet data in
     * place, which is how state carries from one update to the next.
     */
    private fun CartStrip3DData.applyCartState(
        quantity: Int,
        quantityText: TextData?,
        uniqueItems: List<Int>,
        cartImages: List<ImageData>
    ) {
        this.quantity = quantity
        this.quantityText = quantityText
        this.uniqueItems = uniqueItems
        this.cartImages = cartImages
    }

    /**
     * A new 2f border in a single colour, created again for every logo.
     */
    private fun capitalisedBorder(): Border {
        return Border(
            2f,
            arrayListOf(
                ColorData("green", "700")
            )
        )
    }

    /**
     * The receiver's image as a round logo: a new ImageData of the same url (its style fields are
     * fixed at construction).
     */
    private fun ImageData.createCircleImage(): ImageData = ImageData(
        url = url,
        bgColor = ColorData("white", "900"),
        type = ImageType.CIRCLE,
        border = capitalisedBorder(),
        scaleType = ScaleType.FIT_XY,
        crossFadeConfig = CrossFadeConfig(false)
    ).apply {
        // Square aspect ratio and equal width and height at the strip's base size, so the round
        // logo is not stretched.
        aspectRatio = 1f
        imageDimensionInterface =
            SimpleImageDimension(CartStripDimensions.baseSize, CartStripDimensions.baseSize)
    }
}
