package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.calvizo.calvizoCommonsKit.cart.CartChangesNotifier
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import android.content.Context
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.base.utility.extensions.clone
import com.calvizo.base.utility.extensions.gson
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.product.BundleData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.store.volatileData.actions.OneTimeIdentifierAction
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.CustomisationMerger
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.style.CwToolbarStyle
import com.calvizo.preferences.PreferencesManager
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.service.store.cart.actions.CartItemsUpdateAction
import com.daldelia.quickdelivery.service.store.cart.actions.CartStateAction
import com.daldelia.quickdelivery.service.store.cart.selectors.getCartState
import com.daldelia.quickdelivery.service.store.cart.state.CartState
import com.daldelia.quickdelivery.service.store.cart.state.models.CartContainer
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.service.store.promotion.selectors.selectPromotionData
import com.daldelia.quickdelivery.service.store.cart.actions.CartDataUpdateAction
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartData
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.CartRepository
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartApiUtils
import com.daldelia.quickdelivery.ui.screens.cart.models.OfseContactData
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartStyles
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.models.PaymentInstrument

object CartDataProvider {

    @JvmField
    var contactId: String? = null

    @JvmField
    var quickCheckoutCartId: String? = null

    /** The cart's meta string from the cart bottom sheet model, sent back as "meta" in cart calls. */
    @JvmField
    var meta: String? = null

    /** The id of the cart that the server last reported as checked out, if any. */
    @JvmField
    var checkedOutCartId: String? = null

    @JvmStatic
    fun printConfigsIfPrintCart(): List<PrintConfig>? =
        if (isCartType(CartType.PRINT)) {
            getPrintConfigs()
        } else {
            null
        }

    @JvmStatic
    fun resetCart() {
        // Resetting a quick checkout cart only switches the source back to "CHECKOUT" and leaves
        // the regular cart's database rows, store state and instant cache in place.
        if (isQuickCheckout()) {
            moveToCheckout()
        } else {
            QuickDeliveryLib.getCartDBManager().clearCart {}
            getDefaultPreferencesManager().dispatch(CartStateAction.Reset)
            InstantCartHelper.clearCache()
        }
        // These resets run for both cart sources.
        getDefaultPreferencesManager().dispatch(PromotionDependentPaymentActions.Reset)
        OneTimeIdentifierUtils.apply {
            getDefaultPreferencesManager().dispatch(OneTimeIdentifierAction.RemoveAll)
        }
    }

    /**
     * Empties the cart completely: what [resetCart] clears, and also the stored cart id, its
     * creation time, the print preferences and the contact ([clearCartData]).
     */
    @JvmStatic
    fun clearCart() {
        resetCart()
        clearCartData()
    }

    /** Whether the app holds a cart: one whose id was stored when the server created it. */
    @JvmStatic
    fun isCartPresent(): Boolean = getCartId().isNotEmpty()

    /** Whether the cart database holds any row, as it was last read. */
    @JvmStatic
    fun isCartNotEmpty(): Boolean =
        !QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.isNullOrEmpty()

    @JvmStatic
    fun clearCartData() {
        CartUtils.saveCartId(null)
        // -1 is written to "cart_created_time" as the no-cart marker.
        PreferencesManager.instance.putLong(-1L, "cart_created_time")
        PrintCartManager.clearPrintPreferences()
        CartDataProvider.contactId = null
    }

    fun createCartItemProductCardData(
        product: Product?,
        isPrintCartIneligibleItem: Boolean?,
        config: LayoutConfig,
        bgClickAction: ActionItemData?,
        normalPriceData: TextData? = null,
        mrpData: TextData? = null,
        totalNormalPriceData: TextData?,
        totalMrpData: TextData?,
        backgroundOverlay: BackgroundOverlayData? = null,
        promoOfferText: MarkdownTextData? = null,
        renderedTextData: CustomStripData? = null,
        serializedCwMetadata: String? = null,
        paddingStringOverride: String? = null,
        deliveryRateImageData: ImageData? = null,
        areLabelsOnBothSides: Boolean? = null,
        multilineDetailsSecondLine: BundleData? = null,
    ): CartItemProductCardData {
        // Falls back to inventoryLimit when inventory is null, and to 0 when the product is null,
        // so the stepper always gets a number.
        val inventory = product.let { it?.inventory ?: it?.inventoryLimit } ?: 0
        // The padding string has the form "left,top,right,bottom", e.g. "12,0,12,8".
        val paddingString = paddingStringOverride ?: run {
            val leftPadding = config.paddingLeft ?: 0
            // A background overlay drops the top padding to 0; the other sides keep the layout
            // config values, with 0 for any that are missing.
            val topPadding = if (backgroundOverlay != null) 0 else (config.paddingTop ?: 0)
            val rightPadding = config.paddingRight ?: 0
            val bottomPadding = config.paddingBottom ?: 0
            "$leftPadding,$topPadding,$rightPadding,$bottomPadding"
        }

        // Shortens a "Sending ..." recipient list in the strip title to the first two names and a count
        val dynamicDeliveryRateString = renderedTextData?.title?.text?.takeIf { rateStatus ->
            rateStatus.contains("Sending")
        }?.let {
            // Duplicate names are dropped before counting, so "A, B, A, C" becomes "A, B...+1
            // more" rather than "+2 more".
            val recipientNamesList: List<String> = it.split(", ").distinct()
            when {
                // With three or more names, only the first two are kept, e.g. "A, B, C, D" gives
                // "A, B...+2 more"; two or fewer are joined back unchanged.
                recipientNamesList.size > 2 -> {
                    val remainingCount = recipientNamesList.size - 2
                    "${recipientNamesList[0]}, ${recipientNamesList[1]}...+$remainingCount more"
                }

                else -> recipientNamesList.joinToString(", ")
            }
        }

        val stepperLayoutConfig = StepperData.LayoutConfig(
            text = TextData(
                text = null,
                colorData = ColorData("green", "700"),
                fontData = TextSizeData("bold", "400"),
            ),
            iconColor = ColorData("green", "700"),
            bgColor = ColorData("green", "100"),
            borderColor = if (areLabelsOnBothSides != null) ColorData("black", "700") else ColorData("green", "700"),
            borderWidth = if (areLabelsOnBothSides != null) 1.1f else 1f,
        )
        val stepperDimensionLayoutData = StepperData.LayoutConfig(
            text = TextData(
                text = "",
                colorData = ColorData("white", "900"),
                fontData = TextSizeData("bold", "400"),
            ),
            iconColor = ColorData("white", "900"),
            bgColor = ColorData("green", "700"),
            borderColor = if (areLabelsOnBothSides != null) ColorData("black", "700") else null,
            borderWidth = if (areLabelsOnBothSides != null) 1.1f else null,
        )

        // Puts the shortened recipient list into a copy of the strip title
        val finalRenderedTextData = dynamicDeliveryRateString?.let { rateString ->
            renderedTextData?.copy(
                title = renderedTextData.title.clone()?.apply {
                    text = rateString
                },
            )
        } ?: renderedTextData

        val topRightIcon = product?.tagImageUrl?.let {
            ImageData(
                url = it,
                width = 24,
                height = 24,
                type = ImageType.RECTANGLE,
                placeHolderColor = ColorData("white", "500"),
            )
        }
        val stepperData = StepperData(
            size = StepperSize.SMALL,
            count = product?.quantity,
            inventory = inventory,
            zeroLayoutConfig = stepperLayoutConfig,
            nonZeroLayoutConfig = stepperDimensionLayoutData,
            incrementActions = product?.atcActions,
            decrementActions = product?.rfcActions,
        )
        val builder = CartItemProductCardData(
            tagImage = topRightIcon,
            padding = paddingString,
            unavailableQuantity = product?.unavailableQuantity,
            customStripData = finalRenderedTextData,
            areLabelsOnBothSides = areLabelsOnBothSides,
            bundleData = multilineDetailsSecondLine,
        )

        return builder.apply {
            // Serialized metadata, when present, takes the place of the layout background colour.
            bgColorHex = serializedCwMetadata ?: config.bgColor
            identificationData = product?.identificationData
            this.stepperData = stepperData
            clickAction = product?.clickAction
            bCtaData = product?.cta
            // A delivery rate image takes priority over the product image and gets 72 by 72 only
            // where its width or height is unset; the product image is always 72 by 72.
            mediaContainer = deliveryRateImageData?.run {
                width = this.width ?: 72
                height = this.height ?: 72
                MediaContainer(imageData = this)
            } ?: product?.run {
                imageUrl?.let {
                    MediaContainer(
                        imageData = ImageData(
                            url = it,
                            width = 72,
                            height = 72,
                            border = imageBorderData,
                            placeHolderColor = ColorData("grey", "050"),
                            clickAction = clickAction
                                ?: bgClickAction,
                        ),
                    )
                }
            }
            displayName = product?.run {
                TextData(
                    text = name,
                    colorData = when {
                        // Ineligible print items with no stock are greyed out; every other product
                        // keeps the black title.
                        isPrintCartIneligibleItem == true && inventory <= 0 -> CartStyles.greyColor
                        else -> CartStyles.blackColor
                    },
                    fontData = CartStyles.semiboldLargeTextSize,
                    lines = titleMaxLine ?: 2,
                )
            }
            variant = product?.let {
                BaseProductCardData.ProductVariant(
                    textVariantData = TextData(
                        text = product.unit,
                        colorData = CartStyles.greyColor,
                        fontData = CartStyles.regularTextSize,
                        lines = 2,
                    ),
                )
            }
            this.normalPriceData = normalPriceData
            this.mrpData = mrpData
            // Totals are always wrapped, even when the given TextData is null.
            this.totalNormalPriceData = BaseProductCardData.PricingData(totalNormalPriceData)
            this.totalMrpData = BaseProductCardData.PricingData(totalMrpData)
            this.promoOfferText = promoOfferText
            this.backgroundOverlay = backgroundOverlay
            // This overrides the clickAction set above, so a missing product click action falls
            // back to the background click action.
            clickAction = product?.clickAction ?: bgClickAction
            productId = product?.productId?.toString()
            merchantId = product?.merchantId?.toString()
            merchantType = product?.merchantType
            minimumValidQuantity = product?.minimumValidQuantity
        }
    }

    @JvmStatic
    fun deleteNonHybridCartItems(onComplete: () -> Unit = {}) {
        // Runs on the IO dispatcher, so onComplete is invoked off the main thread once the
        // deletion calls return.
        CoroutineScope(Dispatchers.IO).launch {
            PrintCartManager.clearPrintPreferences()
            // With split cart, only print items go; otherwise everything except hybrid items is
            // removed.
            if (isSplitCartEnabled()) {
                QuickDeliveryLib.getCartDBManager().deleteCartByType(CartType.PRINT)
            } else {
                QuickDeliveryLib.getCartDBManager().deleteCartExceptType(CartType.HYBRID)
            }
            onComplete()
        }
    }

    /**
     * Drops the cart's products (every row that is not a print item), as a print flow that can't
     * share the cart with them asks.
     */
    @JvmStatic
    fun discardProducts() {
        CoroutineScope(Dispatchers.IO).launch {
            QuickDeliveryLib.getCartDBManager().deleteCartExceptType(CartType.PRINT)
        }
    }

    /**
     * Forgets the server's cart (its stored id, creation time and kept instant response) while the
     * local items stay, so the reload that follows builds the cart afresh from them.
     */
    @JvmStatic
    fun reinitCart() {
        CartUtils.saveCartId(null)
        PreferencesManager.instance.putLong(-1L, "cart_created_time")
        InstantCartHelper.clearCache()
    }

    /**
     * Whether the cart is kept in the store's cart container rather than in the cart database:
     * so it is for a quick checkout cart, as [getCartItems] and [getCartId] read it.
     */
    @JvmStatic
    fun isCartContainerEnabled(): Boolean = isQuickCheckout()

    /**
     * Whether the cart screen follows the store (redux) cart instead of the cart database: the
     * quick checkout cart lives only in the store's container.
     */
    @JvmStatic
    fun isReduxCartEnabled(): Boolean = isQuickCheckout()

    /**
     * Whether the cart screen is laid out with padding inside its container (the quick checkout
     * cart): then the container's layout sets the toolbar, not the cart view model.
     */
    @JvmStatic
    fun isCartPaddingEnabled(): Boolean = isQuickCheckout()

    /**
     * Whether the cart response leaves the toolbar config out: so it does for the padded quick
     * checkout cart, whose container configures the toolbar.
     */
    @JvmStatic
    fun shouldSkipToolbarConfig(): Boolean = isCartPaddingEnabled()

    /**
     * Whether cart requests go without the applied promo codes: the promotion state kept per
     * payment instrument belongs to the regular cart, not to a quick checkout cart.
     */
    @JvmStatic
    fun shouldSkipPromoCodes(): Boolean = isQuickCheckout()

    /**
     * Drops the print part of the cart before a new print flow starts: the print rows of the cart
     * database and the stored print preferences; product rows stay.
     */
    @JvmStatic
    fun resetPrintCart() {
        PrintCartManager.clearPrintPreferences()
        checkedOutCartId = null
        CoroutineScope(Dispatchers.IO).launch {
            QuickDeliveryLib.getCartDBManager().deleteCartByType(CartType.PRINT)
        }
    }

    /**
     * Removes a print file from the cart: its print config goes; once no print config is left the
     * print rows and print preferences go too ([resetPrintCart]). The print configs live outside
     * the cart database, so the cart screens are told to reload.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun deleteFile(data: DeleteFileData, context: Context, pageId: String?) {
        val printId = data.printConfig?.printId ?: return
        removePrintConfig(listOf(printId))
        if (!hasPrintConfigs()) {
            resetPrintCart()
        }
        CartChangesNotifier.cartChangesLd.postValue(printId)
    }

    /** Whether a print cart is going on: the cart holds print items. */
    @JvmStatic
    fun isPrintCartActive(): Boolean = isCartType(CartType.PRINT)

    /**
     * Whether the print items held are those of the cart the server reported as checked out: the
     * cart id is still that one, or was cleared with it and no new cart came since.
     */
    @JvmStatic
    fun isPrintCartCheckedOut(): Boolean {
        val checkedOutId = checkedOutCartId ?: return false
        val cartId = getCartId()
        return isPrintCartActive() && (cartId.isEmpty() || cartId == checkedOutId)
    }

    /**
     * Sends the local cart to the server (POST v5/carts without a cart id, PATCH v5/carts/{id}
     * with one) and keeps the cart that comes back, as the cart page does with its response.
     */
    private suspend fun syncCartWithServer(): CartResponse {
        val cartType = getCartType()
        val paymentIdentifier = CartUtils.normalizeCartType(cartType)
        val body = CartApiUtils.getCartRequestBodyParams(cartType, paymentIdentifier)
        val service = CartRepository().service
        val cartId = getCartId()
        val json = if (cartId.isEmpty()) {
            service.postResponse("v5/carts", body)
        } else {
            service.patchResponse("v5/carts/$cartId", body)
        }
        val response = gson.fromJson(json, CartResponse::class.java)
        handleCartResponse(response)
        getDefaultPreferencesManager().dispatch(
            CartDataUpdateAction.SetCartData(cartData = response.cartData ?: CartData())
        )
        return response
    }

    /**
     * Creates the cart on the server from the local items and print configs, then runs
     * [onCartCreated] on the main thread once the new cart is stored.
     */
    @JvmStatic
    fun createCart(onCartCreated: () -> Unit) {
        CoroutineScope(Dispatchers.IO + CommonUtils.exceptionHandler).launch {
            syncCartWithServer()
            withContext(Dispatchers.Main) { onCartCreated() }
        }
    }

    /** Brings the server's cart up to date with the local items and stores what it returns. */
    @JvmStatic
    fun refresh() {
        CoroutineScope(Dispatchers.IO + CommonUtils.exceptionHandler).launch {
            syncCartWithServer()
        }
    }

    @JvmStatic
    fun addShareCartExtras(cartExtras: LinkedTreeMap<String, Any?>) {
        cartExtras["show_share_cart_preview"] =
            PreferencesManager.instance.getBoolean("show_share_cart_preview", true)
        cartExtras["contact_id"] = contactId
        cartExtras["ofse_contact"] = getOfseContactData(LocationAddressHelper.address?.addressId)
    }

    @JvmStatic
    fun getCartId(): String {
        return if (isQuickCheckout()) {
            // The quick checkout id comes from the store container; an empty string stands in when
            // there is none.
            getCartContainer()?.cartId ?: ""
        } else {
            PreferencesManager.instance.getString("cart_id", "")
        }
    }

    @JvmStatic
    suspend fun getCartItems(): List<CartItem> {
        return if (isQuickCheckout()) {
            getCartContainer()?.cartItems ?: emptyList()
        } else {
            // Takes the first emission of the DAO flow, so this is a one-time snapshot rather than
            // a live stream.
            QuickDeliveryLib.getCartDBManager().cartDao.getAll().first()
        }
    }

    @JvmStatic
    fun getCartType(): String = (if (isCartType(CartType.PRINT) && !isQuickCheckout()) {
        CartType.PRINT
    } else {
        CartType.PRODUCT
    }).value

    @JvmStatic
    fun getCartContainer(): CartContainer? {
        val cartState: CartState =
            getDefaultPreferencesManager().state.getCartState()
        val cartSource = cartState.currentCartSource
        // Null when no container has been stored for the current cart source.
        return cartState.cartContainerMap[cartSource]
    }

    @JvmStatic
    fun toolbarConfig(bCtaData: ButtonData?, cartResponse: CartResponse?): CwToolbarConfig =
        CwToolbarConfig(
            title = TextData(ResourceUtils.getString(R.string.qd_cart_title)),
            style = CwToolbarStyle("DEFAULT"),
            leftIcon = IconDataV2().apply {
                _code = ResourceUtils.getString(com.calvizo.calvizoCommonsKit.R.string.qd_search_back_icon)
                fontSize = "600"
            },
            deprecatedRightIcons = cartResponse?.toolbarConfig?.deprecatedRightIcons,
            elevation = 8,
            rightButton = bCtaData,
        )

    @JvmStatic
    fun getPrintConfigs(): MutableList<PrintConfig>? {
        val configType = object : TypeToken<MutableList<PrintConfig>>() {}
        return PreferencesManager.instance.getObject(
            "print_config",
            configType,
            null,
        )
    }

    /** Whether any print config is stored, so print items belong in the cart's lists. */
    @JvmStatic
    fun hasPrintConfigs(): Boolean = !getPrintConfigs().isNullOrEmpty()

    @JvmStatic
    fun getPaymentInstrument(identifier: String): PaymentInstrument? =
        selectPromotionData(
            identifier,
            getDefaultPreferencesManager().state,
        )

    @JvmStatic
    fun modifyCart(context: Context?, actionData: CalvizoModifyCartActionData, functionsId: Int) {
        // A quick checkout cart lives only in the global store's container, not in the cart
        // database, so edits go through store actions and the "subtype" is ignored.
        if (isQuickCheckout()) {
            // Nothing is dispatched when there is no payload.
            val payload = actionData.payload ?: return
            val addedItemsList = mutableListOf<CartItem>()
            val removedItemsList = mutableListOf<CartItem>()
            payload.addItem?.let {
                addedItemsList.add(it.toDbEntity())
            }
            payload.addItems?.let {
                // addItem and addItems are both collected, so a payload carrying both adds all of
                // them.
                addProductsTo(addedItemsList, it)
            }
            payload.deleteItems?.let {
                addProductsTo(removedItemsList, it)
            }
            // Added items are applied once the removal has been dispatched
            getDefaultPreferencesManager().dispatch(
                CartItemsUpdateAction.Delete(removedItemsList),
                { getDefaultPreferencesManager().dispatch(CartItemsUpdateAction.Add(addedItemsList)) },
            )
        } else {
            val payload = actionData.payload
            // Subtypes other than the ones listed are ignored.
            when (actionData.subtype) {
                "add" -> {
                    (
                        (payload?.addItemsV2 ?: payload?.addItems.toCartItemUiDataList())
                            ?: payload?.addItem?.let { listOf(it.toCartItemUiData()) }
                        )?.let { itemsToAdd ->
                        QuickDeliveryLib.getCartDBManager().addItemsToCart(itemsToAdd)
                    }
                }

                "update" -> {
                    QuickDeliveryLib.getCartDBManager().modifyItemsOfCart(
                        payload?.updateItemsV2 ?: payload?.updateItems.toCartItemUiDataList(),
                        context,
                        functionsId,
                        payload?.shouldNotifyItemCountModified,
                    )
                }

                "delete" -> {
                    QuickDeliveryLib.getCartDBManager().removeItemsFromCart(
                        payload?.deleteItemsV2 ?: payload?.deleteItems.toCartItemUiDataList(),
                        context,
                        functionsId,
                        payload?.shouldNotifyItemCountModified,
                    )
                }

                "remove_items" -> {
                    // Unlike "delete", this path subtracts the incoming customisations and bundle
                    // data from what the local cart row already holds, so only the removed part is
                    // taken off and the rest of the item's attributes stay.
                    payload?.deleteItemsV2?.let { itemsToRemove ->
                        val updatedItemsToRemove = itemsToRemove.map { item ->
                            val cartItem = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.find {
                                it.productId == item.productId
                            }
                            val localAttributes = cartItem?.attributes?.parseAttributes()
                            val mergedCustomisations = CustomisationMerger.subtractCustomisations(
                                localAttributes?.customisations,
                                item.attributes?.customisations,
                            )
                            val mergedOfferMap = CartBundleHelper.subtractBundleMaps(
                                localAttributes?.offerIdToBundleDataMap,
                                item.attributes?.offerIdToBundleDataMap,
                            )
                            // When the incoming item has no attributes, a fresh Attributes is
                            // built so the merged values are still written; the item's other
                            // fields come from the payload unchanged.
                            val mergedAttributes = item.attributes?.copy(
                                customisations = mergedCustomisations,
                                offerIdToBundleDataMap = mergedOfferMap,
                            ) ?: Attributes(
                                customisations = mergedCustomisations,
                                offerIdToBundleDataMap = mergedOfferMap,
                            )
                            item.copy(attributes = mergedAttributes)
                        }
                        QuickDeliveryLib.getCartDBManager().decrementCartItemQuantities(
                            context,
                            functionsId,
                            updatedItemsToRemove.map { it.uiDataToDbEntity() },
                        )
                    }
                }

                "add_items" -> {
                    // Mirror of "remove_items": customisations are merged and bundle counts are
                    // summed with the local row before incrementing, so repeated adds build on the
                    // existing attributes rather than replacing them.
                    payload?.addItemsV2?.let { itemsToAdd ->
                        val updatedItemsToAdd = itemsToAdd.map { item ->
                            val cartItem = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.find {
                                it.productId == item.productId
                            }
                            val localAttributes = cartItem?.attributes?.parseAttributes()
                            val mergedCustomisations = CustomisationMerger.mergeCustomisations(
                                localAttributes?.customisations,
                                item.attributes?.customisations,
                            )
                            val mergedOfferMap = CartBundleHelper.mergeBundleMapsSummed(
                                localAttributes?.offerIdToBundleDataMap,
                                item.attributes?.offerIdToBundleDataMap,
                            )
                            val mergedAttributes = item.attributes?.copy(
                                customisations = mergedCustomisations,
                                offerIdToBundleDataMap = mergedOfferMap,
                            ) ?: Attributes(
                                customisations = mergedCustomisations,
                                offerIdToBundleDataMap = mergedOfferMap,
                            )
                            item.copy(attributes = mergedAttributes)
                        }
                        QuickDeliveryLib.getCartDBManager().incrementCartItemQuantities(
                            context,
                            functionsId,
                            updatedItemsToAdd.map { it.uiDataToDbEntity() },
                        )
                    }
                }

                "force_update" -> {
                    QuickDeliveryLib.getCartDBManager().forceUpdateItems(
                        payload?.addItemsV2 ?: payload?.addItems.toCartItemUiDataList(),
                        payload?.deleteItemsV2 ?: payload?.deleteItems.toCartItemUiDataList(),
                        payload?.updateItemsV2 ?: payload?.updateItems.toCartItemUiDataList(),
                    )
                }

                else -> {}
            }
        }
    }

    @JvmStatic
    fun isCartType(cartType: CartType): Boolean =
        QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.any { item ->
            item.cartType == cartType
        } == true

    @JvmStatic
    fun isEmiPlanNotApplied() =
        (getCalvizoValue("applied_emi_plan") as? EmiData)?.emiCode == null

    /**
     * The personalised card in the cart: the item whose meta holds a "card" entry, as saved by the
     * personalised card flow; null when the cart holds none.
     */
    @JvmStatic
    fun getPersonalisedCardItem(): CartItemUiData? =
        CartManager.cartItems.value?.firstNotNullOfOrNull { item ->
            item.cartItemUiData?.takeIf { it.meta?.get("card") != null }
        }

    @JvmStatic
    fun isPrintCart(): Boolean = getCartType() == CartType.PRINT.value

    @JvmStatic
    fun isSplitCartEnabled(): Boolean =
        HostAppUtils.appFlavors?.contains("paas-cart-merge-enabled") == true

    /**
     * Whether print items may stand in the regular cart next to products: the same
     * "paas-cart-merge-enabled" rollout that [isSplitCartEnabled] reads.
     */
    @JvmStatic
    fun isPrintCartEnabled(): Boolean = isSplitCartEnabled()

    /**
     * Whether the cart currently combines print configs with the product items: print may join
     * the cart ([isPrintCartEnabled]) and print configs are stored ([hasPrintConfigs]).
     */
    @JvmStatic
    fun isCombinedCart(): Boolean = isPrintCartEnabled() && hasPrintConfigs()

    /** Title of the cart, as the cart toolbar shows it and the cart strips count under it. */
    @JvmStatic
    fun getCartTitle(): String = ResourceUtils.getString(R.string.qd_cart_title)

    /**
     * The share icon is left out for a quick checkout cart, which lives only in the store's
     * container, and for a print cart, whose items are the user's own files.
     */
    @JvmStatic
    fun shouldHideShareIcon(): Boolean = isQuickCheckout() || isPrintCart()

    @JvmStatic
    fun hasPrintItemsWithQuantity(): Boolean =
        QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.any {
            // Print rows at quantity 0 do not count.
            it.cartType == CartType.PRINT && (it.quantity ?: 0) > 0
        } == true

    /**
     * The counterpart of [hasPrintItemsWithQuantity]: true when some non-print row has a quantity
     * above 0.
     */
    @JvmStatic
    fun hasNonPrintItemsInCart(): Boolean =
        QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.any {
            it.cartType != CartType.PRINT && (it.quantity ?: 0) > 0
        } == true

    /**
     * The instant cart caches the regular cart only: responses of a quick checkout cart must not
     * replace it, as [resetCart] also leaves the instant cache alone for that source.
     */
    @JvmStatic
    fun shouldSkipInstantCart(): Boolean = isQuickCheckout()

    @JvmStatic
    fun isQuickCheckout(): Boolean {
        val cartState: CartState =
            getDefaultPreferencesManager().state.getCartState()
        // Any other cart source, including "CHECKOUT", is treated as the regular database-backed
        // cart.
        return cartState.currentCartSource == "QUICK_CHECKOUT"
    }

    @JvmStatic
    fun removePrintConfig(printIds: List<String>) {
        val configType = object : TypeToken<MutableList<PrintConfig>>() {}
        val cardPrintConfigs: MutableList<PrintConfig>? = PreferencesManager.instance.getObject(
            "personalised_card_print_config",
            configType,
            null,
        )
        val itemPrintConfigs = getPrintConfigs()
        // Ids are removed from both the personalised card configs and the item print configs, and
        // each list is written back even when it was absent.
        cardPrintConfigs?.removeAll { it.printId in printIds }
        PreferencesManager.instance.putObject("personalised_card_print_config", cardPrintConfigs)
        itemPrintConfigs?.removeAll { it.printId in printIds }
        PreferencesManager.instance.putObject("print_config", itemPrintConfigs)
    }

    @JvmStatic
    fun moveToCheckout() {
        getDefaultPreferencesManager().dispatch(CartStateAction.UpdateCartSource("CHECKOUT"))
        getDefaultPreferencesManager().dispatch(CartStateAction.ResetQuickCheckoutState)
        quickCheckoutCartId = null
    }

    @JvmStatic
    fun isAtcPrintCatalogueProduct(atcActionData: AtcActionData?): Boolean {
        if (atcActionData == null) return false
        val cartItemUiData = atcActionData.cartItemUiData
        val metaMap = cartItemUiData?.meta
        if (isPrintCart()) {
            // A missing "print_type" defaults to 1.
            val printType = PreferencesManager.instance.getInt("print_type", 1)
            if (PrintUtils.isErrorStatus(printType)) {
                // Only a Boolean true in the meta map qualifies; a missing key or any other type
                // gives false.
                return metaMap?.get("is_paas_catalogue_product") as? Boolean == true
            }
        }
        return false
    }

    @JvmStatic
    fun handleCartResponse(responseData: CartResponse) {
        // A quick checkout response replaces the store container wholesale with the returned cart
        // id and items.
        if (isQuickCheckout()) {
            val modifiedCartItems = responseData.cartData?.items
            val dbCartItems = mutableListOf<CartItem>()
            modifiedCartItems?.forEach { item ->
                dbCartItems.add(item.toDbEntity())
            }
            getDefaultPreferencesManager().dispatch(
                CartStateAction.UpdateCartContainer(
                    CartContainer(
                        cartId = responseData.cartId,
                        cartItems = dbCartItems,
                    ),
                ),
            )
        } else {
            // Cached responses do not touch the database or the saved cart id.
            if (responseData.isCached != true) {
                QuickDeliveryLib.getCartDBManager().updateItemDetailsInCart(responseData.cartData?.items)
                CartUtils.saveCartId(responseData.cartId)
            }
        }
    }

    fun getOfseContactData(ofseAndroidContactAddressId: Int?): OfseContactData? {
        var ofseContactData: OfseContactData? = null
        // Contact data is read from the local form only when no address id is set (null or -1);
        // any real address id returns null.
        if (ofseAndroidContactAddressId == null || ofseAndroidContactAddressId == -1) {
            val ofseLocalElementsMap =
                FormDataHelper.getFormElementsByIds(listOf("ofse_input_bottomsheet_form_local"))
            val formNameElement = ofseLocalElementsMap["ofse_input_bottomsheet_form_local"]?.get(
                "ofse_input_receiver_name",
            )
            val formNumberElement = ofseLocalElementsMap["ofse_input_bottomsheet_form_local"]?.get(
                "ofse_input_receiver_number",
            )
            val receiverName = formNameElement?.data as? String
            val receiverNumber = formNumberElement?.data as? String
            // Both name and number must be non-empty, otherwise null is returned.
            if (!receiverName.isNullOrEmpty() && !receiverNumber.isNullOrEmpty()) {
                ofseContactData =
                    OfseContactData(receiverName, receiverNumber)
            }
        }
        return ofseContactData
    }

    /**
     * The sender of a gift: the signed-in user's stored name and phone number, or null when
     * neither is stored.
     */
    fun getOfseSenderContactData(): OfseContactData? {
        val senderName = PreferencesManager.instance.getString("user_name", "")
        val senderPhone = PreferencesManager.instance.getString("cell", "")
        if (senderName.isEmpty() && senderPhone.isEmpty()) {
            return null
        }
        return OfseContactData(
            receiverName = senderName.takeIf { it.isNotEmpty() },
            receiverPhone = senderPhone.takeIf { it.isNotEmpty() }
        )
    }

    fun checkAndDeleteNonHybrid() {
        // Only relevant when print items with quantity exist and the split cart is off, since then
        // print and product items share one cart.
        if (hasPrintItemsWithQuantity() && !isSplitCartEnabled()) {
            deleteNonHybridCartItems()
        }
    }
}
