/*
 * Keeps a 3D add-to-cart product strip snippet in step with cart, customisation, variant, offer,
 * notify-me, sticky and receiver-strip events. The update method picks a branch by the runtime
 * type of the incoming updater data. It mutates or rebuilds the snippet data and wraps any
 * non-null result in a replace payload, otherwise deferring to the base updater. Quantity branches
 * read the cart through findCartItem and read the shared customisation state from the default
 * preferences store, keyed by the snippet's storageKey. They then recompute stepper counts and,
 * through updatePriceDetails, the shown price texts. Variant switches go through buildVariantData,
 * which copies the matching entry from the snippet's variantList.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.base.utility.extensions.clone
import com.calvizo.base.utility.extensions.orZero
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProductAtcStripData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateReceiverStripPayload
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeUpdatedData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleProducts
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.selectors.findProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload.ReplacePayload
import com.daldelia.quickdelivery.ui.screens.receiverDetails.ReceiverDetailsHelper
import com.daldelia.quickdelivery.ui.snippets.data.ProductStrip3DData
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Holds no state of its own; every call reads the cart and the global store afresh, so what it
 * shows is whatever those sources hold at call time.
 */
class ProductAtcStripType3DDataUpdater : SnippetDataUpdater<ProductAtcStripType3DData> {
    /**
     * Many branches mutate currentData in place and return that same object, so the replace
     * payload asks for a rebind of the same instance rather than carrying a new one.
     */
    override fun update(
        currentData: ProductAtcStripType3DData,
        cwLayoutDetails: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        val snippet =
            when (updaterData) {
                is ItemsQuantityUpdaterData? -> {
                    // Runs only when there is quantity data and either the event is a bundle
                    // update or this strip has no bundle offer. A bundle strip therefore ignores
                    // plain quantity updates, which fall through to the base updater.
                    if (updaterData?.data != null && (updaterData.isBundleUpdate || currentData.bundleOfferId.isNullOrEmpty())) {

                        val cartItemData = findCartItem(currentData)
                        val productCustomisationState =
                            findProductCustomisationState(
                                getDefaultPreferencesManager().state, currentData.storageKey
                            )
                        val selectedOptions =
                            productCustomisationState.selectedCustomisation
                        val addOnsOptions =
                            productCustomisationState.addOnsCustomisationOptions
                        val productDetails = productCustomisationState.productDetails
                        val cartItemUiData = cartItemData?.cartItemUiData
                        // A product counts as customised if its stored details say so or its cart
                        // entry carries customisations; this flag and the combined option set are
                        // passed to both quantity helpers below.
                        val anyOptionSelected = (productDetails?.isCustomisable == true)
                                || cartItemUiData?.attributes?.customisations != null
                        val allOptions =
                            selectedOptions + addOnsOptions
                        val selectedQuantity =
                            cartItemData?.cartItemUiData?.let {
                                with(CartBundleHelper) { it.getTotalBundleQuantity(allOptions, anyOptionSelected) }
                            }
                        // On a bundle update nothing is subtracted, so the stepper shows the full
                        // cart quantity; otherwise the quantity held inside bundles is removed.
                        // Example: a total of 5 with 2 in bundles gives 3 normally and 5 for a
                        // bundle update.
                        val updatedCartQuantity = if (updaterData.isBundleUpdate) null else selectedQuantity
                        val mainQuantity = updatedCartQuantity.orZero()
                        val totalQuantity =
                            cartItemData?.cartItemUiData?.getItemQuantity(allOptions, anyOptionSelected)
                        // With no cart item the total is null and the count falls to 0.
                        val actualQuantity = totalQuantity?.minus(mainQuantity) ?: 0
                        // The stepper count is written only when it differs; if ctaData or
                        // stepperData is null, nothing is stored.
                        if (actualQuantity != (currentData.ctaData?.stepperData?.count ?: 0)) {
                            currentData.ctaData?.stepperData?.apply {
                                count = actualQuantity
                            }
                        }
                        updatePriceDetails(currentData, selectedOptions, addOnsOptions, productCustomisationState.productDetails)
                        // Receiver names are shown only while the product is in the cart after
                        // bundle quantity is subtracted; at zero, any existing strip is cleared.
                        if (actualQuantity > 0) {
                            currentData.receiverStripData = ReceiverDetailsHelper.getReceiverNames(cartItemData, currentData)
                        }
                        else if(currentData.receiverStripData!=null) {
                            currentData.receiverStripData = null
                        }
                        currentData
                    } else null
                }

                is OfferStripChangePayload -> {
                    currentData.apply {
                        // The shadow is shown only when the offer card list is null or empty.
                        showShadow = updaterData.offerCardList.isNullOrEmpty() || false
                    }
                }

                is ProductVariantState -> run variantUpdate@{
                    // A strip without a group id, or whose group has no entry in the variant map
                    // (looked up with the group id as an Int), is not handled here and goes to the
                    // base updater.
                    val groupId = currentData.groupId ?: return@variantUpdate null
                    val variantDetails =
                        updaterData.variantMap[groupId.toInt()] ?: return@variantUpdate null
                    // While a variant change is loading, the strip only toggles its loader.
                    // isLoading stays true until the strip's own id equals the selected variant's
                    // product id, and the same data is returned.
                    if (currentData.showLoading && updaterData.type == "variant_change") {
                        currentData.isLoading = !currentData.identificationData?.id.equals(variantDetails.productId.toString())
                        currentData
                    } else {
                        // A variant with a bundle offer whose bundle products exist in the store
                        // is first built in bundle mode, where buildVariantData subtracts no
                        // bundle quantity. When that is not the case or the build yields null, it
                        // is built in normal mode.
                        val isBundleDetails = variantDetails.bundleOfferId != null
                        val mergeBundleProducts =
                            (getDefaultPreferencesManager().state as Map<String, Any>).getBundleProducts(variantDetails.bundleOfferId)
                        (if (isBundleDetails && mergeBundleProducts != null) {
                            buildVariantData(
                                currentData,
                                variantDetails.productId.toString(),
                                true
                            )
                        } else {
                            null
                        }) ?: buildVariantData(
                            currentData,
                            variantDetails.productId.toString(),
                            false
                        )
                    }
                }

                is NotifyMeUpdatedData -> {
                    // A matching notified product id returns the unchanged data, so the row is
                    // replaced and rebinds. Ids are compared as integers, and a non-numeric strip
                    // id becomes null here.
                    if (updaterData.notifiedProductId == currentData.identificationData?.id?.toIntOrNull()) currentData else null
                }

                is UpdateStickySnippetPayload -> {
                    // Sticky payload data is converted only when it is a ProductStrip3DData that
                    // also implements CuratedDataTransformer and the result is a
                    // ProductAtcStripType3DData.
                    val transformedData =
                        (updaterData.snippet?.data as? ProductStrip3DData)?.let {
                            (it as? CuratedDataTransformer)?.transformToCuratedData(
                                it
                            ) as? ProductAtcStripType3DData
                        }
                    if (transformedData != null) {
                        // The current strip takes the new CTA data, and the result of a second
                        // transform becomes the replacement. If conversion fails the result is
                        // null and the base updater handles the event.
                        currentData.ctaData = transformedData.ctaData
                    }
                    (updaterData.snippet?.data as? ProductStrip3DData)?.let {
                        (it as? CuratedDataTransformer?)?.transformToCuratedData(
                            it
                        )
                    } as? ProductAtcStripType3DData
                }
                is UpdateProductAtcStripData? -> {
                    val cartItemData = findCartItem(currentData)

                    val productCustomisationState =
                        findProductCustomisationState(
                            getDefaultPreferencesManager().state, currentData.storageKey
                        )
                    val selectedOptions =
                        productCustomisationState.selectedCustomisation
                    val addOnsOptions =
                        productCustomisationState.addOnsCustomisationOptions
                    val productDetails = productCustomisationState.productDetails
                    val cartItemUiData = cartItemData?.cartItemUiData
                    val anyOptionSelected = (productDetails?.isCustomisable == true)
                            || cartItemUiData?.attributes?.customisations != null

                    val allOptions =
                        selectedOptions + addOnsOptions
                    val selectedQuantity =
                        cartItemData?.cartItemUiData?.let {
                            with(CartBundleHelper) { it.getTotalBundleQuantity(allOptions, anyOptionSelected) }
                        }
                    // Unlike the ItemsQuantityUpdaterData branch, bundle quantity is always
                    // subtracted here.
                    val mainQuantity = selectedQuantity.orZero()

                    val totalQuantity =
                        cartItemData?.cartItemUiData?.getItemQuantity(allOptions, anyOptionSelected)
                    val actualQuantity = (totalQuantity?.minus(mainQuantity)).orZero()
                    if (actualQuantity != (currentData.ctaData?.stepperData?.count ?: 0)) {
                        currentData.ctaData?.stepperData?.apply {
                            count = actualQuantity
                        }
                    }
                    // Stepper count and prices on currentData are updated before the id check, so
                    // a strip with a different id still has these fields changed even though the
                    // branch returns null.
                    updatePriceDetails(currentData, selectedOptions, addOnsOptions, productCustomisationState.productDetails)
                    val identificationData = currentData.identificationData
                    // On an id match the replacement is the updater data object itself, not
                    // currentData.
                    if (identificationData?.id == updaterData.identificationData?.id)
                        updaterData else null
                }
                is UpdateReceiverStripPayload? -> {
                    val idData = updaterData?.identificationData
                    // A missing payload id is compared as an empty string.
                    val idPayload: String = idData?.id ?: ""
                    if (idPayload == currentData.identificationData?.id) {
                        val cartItems: List<CartItemData>? = CartManager.cartItems.value
                        if (cartItems != null) {
                            // The cart entry is chosen by the payload's product id, compared as a
                            // string against the cart item's product id converted with toString.
                            val cartItemData = cartItems.firstOrNull {
                                it.cartItemUiData?.productId?.toString() == updaterData?.productId
                            }
                            if (cartItemData != null) {
                                val quantity =
                                    cartItemData.cartItemUiData?.quantity ?: 0
                                // A cart entry with quantity 0 leaves the strip as it is; only a
                                // positive quantity replaces it with receiver names built from the
                                // payload's strip states.
                                if (quantity > 0) {
                                    currentData.receiverStripData = ReceiverDetailsHelper.getReceiverNames(cartItemData, updaterData as ReceiverStripStatesProvider)
                                }
                            }
                            else {
                                // When the product is not in the cart, or the cart list is unset,
                                // the strip falls back to the payload's addBottomStripData, which
                                // may be null.
                                currentData.receiverStripData = updaterData.receiverStripStates?.addBottomStripData
                            }
                        }
                        else {
                            currentData.receiverStripData = updaterData.receiverStripStates?.addBottomStripData
                        }
                        currentData
                    } else null

                }

                else -> null
            }
        // A null result from every branch defers to SnippetDataUpdater's default update.
        return if (snippet != null) {
            ReplacePayload(snippet)
        } else super.update(currentData, cwLayoutDetails, updaterData, updaterCallback)
    }

    /**
     * Recomputes the MRP and selling-price texts from the product's base prices plus each selected
     * and add-on option weighted by its unit count. Does nothing when the product details are
     * missing.
     */
    private fun updatePriceDetails(
        data: ProductAtcStripType3DData,
        selectedOptions: Set<CustomisationOption>,
        addOnsOptions: Set<CustomisationOption>,
        productDetails : ProductCustomisationState.ProductDetails?
    ) {
        val productDetails = productDetails ?: return
        val totalMrp = productDetails.mrp?.let { mrp ->
            var mrpIteratable = 0
            selectedOptions.forEach {
                // Option units and prices are truncated with toInt, and missing values count as 0.
                // Example: a base MRP of 100 with one option of 2 units at MRP 30 gives 160.
                val unitIteratable = (it.unit?.toInt()).orZero()
                val priceIteratable = (it.mrp?.toInt()).orZero()
                mrpIteratable += (unitIteratable * priceIteratable)
            }

            addOnsOptions.forEach {
                val unitIteratable = (it.unit?.toInt()).orZero()
                val priceIteratable = (it.mrp?.toInt()).orZero()
                mrpIteratable += (unitIteratable * priceIteratable)
            }

            mrpIteratable + mrp
        }?.toInt()

        val totalPrice = productDetails.price?.let { price ->
            var priceIteratable = 0
            selectedOptions.forEach {
                val unitIteratable = (it.unit?.toInt()).orZero()
                priceIteratable += unitIteratable * (it.price?.toInt()).orZero()

            }
            addOnsOptions.forEach {
                val unitIteratable = (it.unit?.toInt()).orZero()
                priceIteratable += unitIteratable * (it.price?.toInt()).orZero()
            }

            priceIteratable + price
        }?.toInt()

        // The MRP text is updated only when a template exists and the MRP total differs from the
        // price total. When they are equal, including when both are null, infoText2 keeps its
        // previous value rather than being cleared.
        if (data.mrpTemplate?.text?.let { if (totalMrp == totalPrice) null else it } != null) {
            // The template text is used as a format pattern with the total, and the formatted text
            // is set on the clone that is assigned to infoText2.
            data.infoText2 = data.mrpTemplate?.text
                ?.format(totalMrp)
                ?.let {
                    data.mrpTemplate?.clone()?.apply {
                        text = it
                    }
                }
        }

        // The price text is refreshed whenever the normal price template has text, regardless of
        // the MRP comparison.
        data.normalPriceTemplate?.text
            ?.format(totalPrice)
            ?.let { data.infoText = data.normalPriceTemplate.clone()?.apply { text = it } }
    }

    /**
     * Returns a copy of the variantList entry whose id matches, or null when no entry matches.
     * showShadow, variantList and storageKey are carried over from the current strip so the new
     * variant keeps them. The copy is returned whenever a match exists.
     */
    private fun buildVariantData(
        data: ProductAtcStripType3DData,
        id: String,
        isBundleDetails: Boolean
    ) = run {
        val currentVariantData =
            data.variantList?.filterIsInstance<ProductAtcStripType3DData>()?.firstOrNull {
                it.identificationData?.id == id
            }
        currentVariantData?.copy(
            showShadow = data.showShadow,
            variantList = data.variantList,
            storageKey = data.storageKey
        )?.apply {
            // Customisation state is read with the current strip's storageKey, which the copy also
            // keeps.
            val productCustomisationState =
                findProductCustomisationState(
                    getDefaultPreferencesManager().state, data.storageKey
                )
            // The tracking list is reassigned from the matched entry after copying.
            trackingDataList = currentVariantData.trackingDataList
            updatePriceDetails(this, productCustomisationState.selectedCustomisation, productCustomisationState.addOnsCustomisationOptions, productCustomisationState.productDetails)


            // Stepper counts are recomputed only when the cart list is set.
            val cartItems: List<CartItemData>? = CartManager.cartItems.value
            if (cartItems != null) {
                // A missing count type is treated as DEFAULT.
                when (ctaData?.countType ?: CountType.DEFAULT) {
                    CountType.DEFAULT -> {
                        val cartItemData = cartItems.firstOrNull {
                            identificationData?.id == it.cartItemUiData?.productId.toString()
                        }
                        val customisationSharedPref =
                            findProductCustomisationState(
                                getDefaultPreferencesManager().state, storageKey
                            )
                        // Uses the no-argument bundle quantity, unlike the update branches, which
                        // pass the option set and the customisation flag.
                        val selectedBundleQuantity =
                            cartItemData?.cartItemUiData?.let { with(CartBundleHelper) { it.getTotalBundleQuantity() } }.orZero()
                        // In bundle mode nothing is subtracted. Example: a cart total of 4 with 1
                        // in bundles gives 4 in bundle mode and 3 otherwise.
                        val mainQuantity = if (isBundleDetails) null else selectedBundleQuantity
                        val totalQuantity =
                            cartItemData?.cartItemUiData?.getItemQuantity(
                                combo = customisationSharedPref.selectedCustomisation + customisationSharedPref.addOnsCustomisationOptions,
                                unserviceable = (customisationSharedPref.productDetails?.isCustomisable == true)
                                        || cartItemData?.cartItemUiData?.attributes?.customisations != null
                            )

                        val actualQuantity =
                            (totalQuantity.orZero()) - mainQuantity.orZero()
                        if (actualQuantity != (ctaData?.stepperData?.count ?: 0)) {
                            ctaData?.stepperData?.apply {
                                count = actualQuantity
                            }
                            this
                        } else null
                    }

                    // GROUP sums over all cart items sharing the copy's groupId, so the stepper
                    // shows the whole group. Example: items of 3 and 2 with 1 in bundles give 4,
                    // or 5 in bundle mode.
                    CountType.GROUP -> {
                        val groupCartItems =
                            cartItems.filter {
                                it.cartItemUiData?.groupId == groupId
                            }
                        val mainQuantity = if (isBundleDetails) null else
                            groupCartItems.sumOf {
                                it.cartItemUiData?.let { with(CartBundleHelper) { it.getTotalBundleQuantity() } }.orZero()
                            }
                        val groupQuantity =
                            groupCartItems.sumOf { it.cartItemUiData?.quantity.orZero() } - mainQuantity.orZero()
                        // Unlike DEFAULT, the group count is written without checking whether it
                        // changed.
                        ctaData?.stepperData?.apply {
                            count = groupQuantity
                        }
                        this
                    }
                }
            } else null
        }
    }

    /**
     * Looks up the strip's product among the merged bundle products when the strip has a bundle
     * offer id, wrapping the match in a new CartItemData; otherwise it searches CartManager's cart
     * list. Returns null when nothing matches or the cart list is unset.
     */
    fun findCartItem(data: ProductAtcStripType3DData): CartItemData? {
        return if (data.bundleOfferId != null) {
            val bundleDetails =
                (getDefaultPreferencesManager().state as Map<String, Any>).mergeBundleProducts(
                    data.bundleOfferId
                )
            bundleDetails?.firstOrNull {
                // Matching is a string comparison of the strip's id with the product id converted
                // by toString.
                data.identificationData?.id == it.productId.toString()
            }?.run {
                CartItemData(this)
            }
        } else {
            CartManager.cartItems.value?.firstOrNull {
                data.identificationData?.id == it.cartItemUiData?.productId.toString()
            }
        }
    }
}
