/*
 * Builds the parts of a cart preview page: product card snippets for cart items, compact snippets
 * for unavailable items, separators, and header updates whose click actions delete or adjust cart
 * items. The companion's convertResponse gathers the current cart items and appends print configs
 * as cart items. It then hands the list to a new transformer inside an IO coroutine, cancelling
 * the job the previous call started. The snippet builders report item identifications through a
 * header callback, queue list updaters for out-of-stock items, and read instance counters that
 * feed tracking attributes. The companion also holds shared objects (bottom sheet config, layout
 * cache params, a lazily created preference listener), helpers that rewrite the item count inside
 * header text, and a loader for a bundled fallback page.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview

import android.content.SharedPreferences
import com.calvizo.calvizoCommonsKit.R.plurals
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemovePrintConfigActionData
import com.calvizo.calvizoCommonsKit.base.preferences.constants.NumericPatternHolder
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import com.calvizo.calvizoCommonsKit.models.interaction.SnippetListUpdaterActionData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.DeeplinkBuilder
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveContainerSnippetChildrenPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R.string
import com.daldelia.quickdelivery.base.CompletionCallback
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CartDBPayloadData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.CartItemMapper
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.daldelia.quickdelivery.common.utils.CartActions
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartStyles
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * convertResponse creates a new instance on every call, so the lists, counters and maps below
 * start empty for each conversion. bxGyConfigMap supplies campaign overlays, looked up by an
 * item's applied tag; when the map is null, no item gets an overlay.
 */
class CartPreviewPageTransformer(
    private val bxGyConfigMap: HashMap<String, BxGyConfig>?,
    private val saveForLaterEnabled: Boolean = run {
        /**
         * The default is computed once per construction. Library initialization is ensured before
         * remote config is read, and the flag is inverted, so the feature is on unless the remote
         * switch turns it off.
         */
        QuickDeliveryLib.ensureInitialized()
        !RemoteConfigUtils.remoteConfig.getBoolean("save_for_later_disabled")
    }
) {

    private val snippets = mutableListOf<CwBaseSnippetModel>()
    private val products = mutableListOf<Product>()
    private var separatorSnippet: CwBaseSnippetModel? = null
    private var pendingSnippet: CwBaseSnippetModel? = null
    var hasChanges = false
    // Used in header tracking: total_products_in_stock is this value minus the size of the product
    // list passed to updateHeaderSnippet.
    private var totalProductCount: Int = 0
    // Copied into each snippet's tracking attributes at build time, so a snippet carries the value
    // this field held when it was created.
    private var itemsInCart: Int = 0
    private var totalSavings: Double = 0.0
    private var totalMrp: Double = 0.0
    var outOfStockIds: ArrayList<IdentificationData> = ArrayList()
    var inStockIds: ArrayList<IdentificationData> = ArrayList()

    private val oosSnippets = mutableListOf<CwBaseSnippetModel>()
    // Its size is reported as unique_products_out_of_stock for the "oos" header, independently of
    // the product list given to updateHeaderSnippet.
    private val outOfStockProducts = mutableListOf<Product>()
    // Keyed by the item's identification id. A repeated id replaces the earlier payload but keeps
    // its first insertion position, so iteration follows the order in which items were first
    // marked out of stock.
    private val pendingUpdaters = LinkedHashMap<String, CwSnippetListUpdaterPayload>()
    // This list is what the header's right icon click action hands to SnippetListUpdaterActionData
    // as the ids to act on.
    private val removedIds = ArrayList<String>()

    companion object {
        var isPreviewActive: Boolean = false

        /**
         * True while the cart has items and [preferenceChangeListener] is registered; ConfigCall
         * sets it on each transition, so the listener is never registered twice.
         */
        var isConverting: Boolean = false

        // A single instance is shared by every caller of getBottomSheetConfig, so any mutation by
        // a caller is seen by all later callers. Height is capped with a screen factor of 0.85,
        // and the sheet stays open when another dialog opens.
        private val bottomSheetConfig = CwBottomSheetConfig("cart_preview").apply {
            heightConfig = BaseBottomSheetConfig.HeightConfig(
                shouldShowHandleWhenNotFullWidth = true,
                maxHeightConfig = SizeConfig(screenFactor = 0.85f)
            )
            outerIcon = BaseDialogConfig.createCloseIcon()
            shouldPersistOnNewDialogOpen = true
        }

        @JvmStatic
        fun getBottomSheetConfig(): CwBottomSheetConfig {
            return bottomSheetConfig
        }

        // Resolved on first use, so ResourceUtils must be able to read strings by the time a print
        // item's CTA is built.
        private val printPreviewText: String by lazy {
            ResourceUtils.getString(string.qd_preview)
        }

        /** Converts the preview again when the print config changes (see [PrintConfigPreferenceListener]). */
        val preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
            CompletionCallback(29).invoke() as SharedPreferences.OnSharedPreferenceChangeListener
        }

        var convertJob: Job? = null

        @JvmStatic
        fun convertResponse(
            cartItems: List<CartItemData>? = CartManager.cartItems.value,
            bxGyConfigs: HashMap<String, BxGyConfig>? =
                InformationStripRulesSelectors.selectInformationStripRulesState(getDefaultPreferencesManager().state).bxGyConfigMap
        ) {
            // Cancels any job left by the previous call before starting a new one, so conversions
            // started earlier are asked to stop. Cancellation only takes effect at the suspending
            // points of the running conversion.
            convertJob?.cancel()
            val transformer =
                CartPreviewPageTransformer(bxGyConfigs)

            // toMutableList makes a new list, so appending print configs never alters the caller's
            // list. The default arguments are evaluated on each call, reading the live cart items
            // and the BxGy map from preferences state.
            val cartItemsList = cartItems?.toMutableList()
            // Print configs are only appended when a cart item list was given
            if (cartItemsList != null && CartDataProvider.hasPrintConfigs()) {
                val printConfigs: List<PrintConfig>? = CartDataProvider.getPrintConfigs()
                if (printConfigs != null) {
                    for (item in printConfigs) {
                        cartItemsList.add(CartItemMapper.toCartItemData(item))
                    }
                }
            }
            // A null cart list becomes an empty list, and in that case no print configs are
            // appended either.
            val items: List<CartItemData> = cartItemsList ?: emptyList()
            // A new scope is made per call and is referenced only through convertJob. Any
            // exception thrown in the job is passed to this empty handler rather than to the
            // default uncaught-exception handler.
            val scope =
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
            convertJob = scope.launch {
                transformer.convertResponseInternal(items)
            }
        }

        // Shared instances: both getters return the same ApiParams objects on every call.
        private val unmodifiedLayoutParams =
            ApiParams(url = "/v1/layout/cart_preview_unmodified")
        private val modifiedLayoutParams =
            ApiParams(url = "/v1/layout/cart_preview_modified")

        @JvmStatic
        fun getModifiedParams(): ApiParams {
            return modifiedLayoutParams
        }

        /** The cache key of the cart preview template as the server sent it. */
        @JvmStatic
        fun getUnmodifiedParams(): ApiParams {
            return unmodifiedLayoutParams
        }

        @JvmStatic
        fun loadFallbackPage(): CwBasePageResponse {
            // Timber.tag applies only to the next log call, so it must stay directly before
            // Timber.d. Logging a Throwable records the stack of whoever picked the fallback.
            Timber.tag("CART_PREVIEW")
            Timber.d(Throwable("Cart preview fallback picked"))
            // The reader is closed by use. A missing asset throws an IOException from open, and
            // malformed JSON makes Gson throw, so callers get an exception rather than a partial
            // page.
            return ResourceUtils.context
                .assets
                .open("cart/preview_template.json")
                .bufferedReader()
                .use { it.readText() }
                .let { CommonsKitConfig.gson.fromJson(it, CwBasePageResponse::class.java) }
        }

        fun replaceItemCountText(itemCountData: TextData?, itemCount: Int): String? {
            // Picks which phrase to look for from the current text. Text without "item is" is
            // matched against "items are".
            val unitText = when {
                itemCountData?.text?.contains("item is") == true -> "item is"
                else -> "items are"
            }
            // Only counts above 1 get the plural form. For example, 1 and 0 both produce "<n> item
            // is", while 3 produces "3 items are".
            val newText =
                "$itemCount" + if (itemCount > 1) " items are" else " item is"
            // Replaces every match of the numeric pattern followed by a space and the phrase. For
            // example, if the pattern matches "3", then "3 items are unavailable" with itemCount 1
            // becomes "1 item is unavailable". The result is null when the data or its text is
            // null, and the text is unchanged when nothing matches.
            return itemCountData?.text?.replace("${NumericPatternHolder.NUMERIC_REGEX} $unitText".toRegex(), newText)
        }

        fun replaceItemText(itemCountData: TextData, itemCount: Int): String? {
            // "items" is checked first because the word "item" also appears inside it. For
            // example, "2 items" with a count of 5 becomes "5 items", and with a count of 1
            // becomes "1 item".
            val unitText =
                if (itemCountData.text?.contains("items") == true) "items" else "item"
            val newText =
                "$itemCount" + if (itemCount > 1) " items" else " item"
            return itemCountData.text?.replace("${NumericPatternHolder.NUMERIC_REGEX} $unitText".toRegex(), newText)
        }
    }

    private suspend fun convertResponseInternal(cartItems: List<CartItemData>?) {

    }


    // Passes count both as the plural selector and as the format argument. The result is
    // lowercased with Locale.ROOT so it does not depend on the device locale. A null count returns
    // null without touching resources.
    private fun formatItemCount(count: Int?): String? {
        if (count == null) return null
        return ResourceUtils.getQuantityString(
            plurals.qd_grocery_item,
            count,
            count
        ).lowercase(Locale.ROOT)
    }

    private fun isValidItem(uiData: CartItemUiData): Boolean {
        // A non-empty name is required, plus a quantity or unavailable quantity other than zero. A
        // null quantity is not equal to 0, so it passes the first check.
        return !uiData.productName.isNullOrEmpty() &&
                (uiData.quantity != 0 || uiData.unavailableQuantity != 0)
    }

    private fun createCartItemSnippet(
        itemData: CartItemData,
        oos: Boolean,
        addedInCurrentSession: MarkdownTextData?,
        async: Boolean? = false,
        shouldReviseTopPadding: Boolean? = false,
        disabledShowTopSeparator: Boolean,
        header: ((IdentificationData) -> Unit)
    ): CwBaseSnippetModel? {
        // Returns null, and never calls header, when there is no UI data or the item fails
        // isValidItem.
        val uiData = itemData.cartItemUiData ?: return null
        val meta = uiData.meta
        if (!isValidItem(uiData)) return null

        // Only campaign items with a non-blank applied tag look up an overlay. Any other item, or
        // a tag missing from bxGyConfigMap, leaves bgOverlay null.
        val campaignItemData = uiData.takeIf { it.isCampaignItem && !uiData.appliedTag.isNullOrBlank() }
        // Background overlay of the BxGy campaign this item belongs to, if any
        val bgOverlay = run {
            if (campaignItemData == null) return@run null
            val bxGyUiData = bxGyConfigMap?.get(campaignItemData.appliedTag)?.uiData?.copy()
            val margin = bxGyUiData?.bgOverlayData?.margin
            // The margin is a comma-separated string of four ints. A non-numeric part makes toInt
            // throw NumberFormatException, and missing parts fall back to 0 below.
            val marginValues = margin?.split(",")?.map { it.toInt() }
            val cornerRadiusBottom = bxGyUiData?.bgOverlayData?.bottomRadius
            // The top margin and top radius are always set to 0. For example, margin "8,4,8,6"
            // becomes "8,0,8,6" with the configured bottom radius when shouldReviseTopPadding is
            // true. Otherwise it becomes "8,0,8,0" with a bottom radius of 0.
            if (shouldReviseTopPadding == true) {
                bxGyUiData?.bgOverlayData?.copy(
                    margin = "${marginValues?.getOrNull(0) ?: 0},0,${marginValues?.getOrNull(2) ?: 0},${marginValues?.getOrNull(3) ?: 0}",
                    bottomRadius = cornerRadiusBottom,
                    topRadius = 0f
                )
            } else {
                bxGyUiData?.bgOverlayData?.copy(
                    margin = "${marginValues?.getOrNull(0) ?: 0},0,${marginValues?.getOrNull(2) ?: 0},0",
                    bottomRadius = 0f,
                    topRadius = 0f
                )
            }
        }

        // The id has the form "product_<productId>". It is sent to header before the snippet is
        // built and is also set on the card data further down.
        val identificationData = IdentificationData("product_${uiData.productId}", null)
        header.invoke(identificationData)

        // Built only as the input to the add and remove cart action lists. A null or empty
        // merchant type becomes "express", and mrp is truncated to an Int.
        val newProduct = Product(
            productId = uiData.productId,
            unavailableQuantity = uiData.unavailableQuantity,
            merchantType = uiData.merchantType.takeUnless { it.isNullOrEmpty() } ?: "express",
            inventory = uiData.inventory,
            name = uiData.productName,
            merchantId = uiData.merchantId,
            price = uiData.price,
            mrp = uiData.mrp?.toInt(),
            imageUrl = uiData.imageUrl,
            unit = uiData.unit,
            groupId = uiData.groupId,
            cartType = uiData.cartType,
            additionalInfo = meta
        )

        // rfcActionList is mutable because the out-of-stock branch appends to it.
        val atcActionList = CartActions.addToCartActions(null, newProduct)
        val rfcActionList: MutableList<CalvizoGenericActionData> =
            CartActions.removeFromCartActions(null, newProduct)

        // For an out-of-stock item, removing it from the cart also queues a container-children
        // removal under its id. The remove actions are followed by a snippet list update and a
        // header refresh, in that order.
        if (oos) {
            val id = uiData.identificationData?.id
            if (id != null) {
                pendingUpdaters[id] = CwSnippetListUpdaterPayload(
                    "remove_container_snippet_children",
                    RemoveContainerSnippetChildrenPayload(childIds = listOf(id))
                )
            }
            // A null id still yields a one-element list containing an empty string.
            val uuid = listOf(id ?: "")
            rfcActionList.add(
                CalvizoGenericActionData(
                    type = "update_snippet_list",
                    data = SnippetListUpdaterActionData(uuid)
                )
            )

            rfcActionList.add(
                CalvizoGenericActionData(
                    type = "update_disrupted_header"
                )
            )
        }

        // An existing CTA is kept. Only when there is none does a print item get an outlined
        // preview button with a deeplink, while other items get the default stepper CTA.
        val product = uiData.toProduct()
        product.cta =
            product.cta ?: if (product.cartType == CartType.PRINT) {
                BCtaData(
                    ProductCtaStyles.custom,
                    "",
                    null,
                    ButtonDataWithLoader().apply {
                        text = printPreviewText
                        type = "outline"
                        color = ColorData("theme", "500")
                        bgColor = ColorData("white", "700")
                        borderColor = ColorData("green", "700")
                        clickAction = ActionItemData(
                            actionData = CalvizoDeeplinkActionData(
                                deeplink = "daldelia://print_preview_page?source=cart"
                            )
                        )
                    }
                )
            } else {
                BCtaData(
                    ProductCtaStyles.atc_default,
                    null,
                    null,
                    countType = CountType.DEFAULT
                )
            }

        // Print items keep whatever stepper actions toProduct gave them. All other items get the
        // add and remove action lists built above.
        if (product.cartType != CartType.PRINT) {
            product.atcActions = StepperActions(default = atcActionList.map { it.toActionItemData() })
            product.rfcActions = StepperActions(default = rfcActionList.map { it.toActionItemData() })
        }

        // Right margin is 0 when async is true and 12 otherwise. The background tap opens the
        // product detail deeplink, except for print items, which get no background action.
        val atomicItemData = CartDataProvider.createCartItemProductCardData(
            product = product,
            isPrintCartIneligibleItem = false,
            config = LayoutConfig(marginTop = 12, marginBottom = 12, marginLeft = 12, marginRight = if (async == true) 0 else 12),
            bgClickAction = ActionItemData(
                actionType = "calvizo_deeplink",
                actionData = DeeplinkActionData(
                    DeeplinkBuilder.buildPdpDeeplink(
                        productId = uiData.productId.toString(),
                        merchantId = uiData.merchantId.toString()
                    ),
                    null,
                    null,
                    null,
                    null
                )
            ).takeIf { itemData.cartItemUiData?.cartType != CartType.PRINT },
            totalNormalPriceData = if (itemData.getTotalNormalPrice() > 0) {
                // A positive total is formatted as an Int, so fractions are truncated, and shown
                // in black. A total of zero or less shows "FREE" in blue, because the takeIf falls
                // through to the blue color.
                TextData(
                    text = "${
                        String.format(
                            ResourceUtils.getString(string.qd_price_format),
                            itemData.getTotalNormalPrice().toInt()
                        )
                    }",
                    color = CartStyles.blackColor.takeIf { itemData.getTotalNormalPrice() > 0 }
                        ?: CartStyles.blueColor,
                    fontData = CartStyles.semiboldSmallTextSize,
                    maxLines = 1,
                    minLines = 1
                )
            } else {
                TextData(
                    text = "FREE",
                    color = CartStyles.blackColor.takeIf { itemData.getTotalNormalPrice() > 0 }
                        ?: CartStyles.blueColor,
                    fontData = CartStyles.semiboldSmallTextSize,
                    maxLines = 1,
                    minLines = 1
                )
            },
            totalMrpData = TextData(
                text =
                    String.format(
                        ResourceUtils.getString(string.qd_mrp_strike_format),
                        product.quantity?.let { quantity -> (product.mrp ?: 0) * quantity } ?: 0
                    ),
                color = CartStyles.greyColor,
                fontData = CartStyles.regularTextSize,
                maxLines = 1,
                minLines = 1
            ).takeIf {
                // The struck-out MRP text is shown only when the UI mrp is non-zero and the total
                // normal price differs from quantity times mrp. For example, mrp 100 and quantity
                // 2 with a total of 180 shows the MRP of 200, while a total of exactly 200.0 hides
                // it. The text itself uses product.mrp from toProduct.
                !(((itemData.cartItemUiData?.mrp ?: 0.0) == 0.0) || itemData.getTotalNormalPrice() == itemData.getItemQuantity() * (itemData.cartItemUiData?.mrp
                    ?: 0.0))
        },
            promoOfferText = addedInCurrentSession
        )
        atomicItemData.shouldRemoveStateListAnimator = true
        atomicItemData.identificationData = identificationData
        atomicItemData.minimumValidQuantity = 1
        // A null overlay clears any background on the card, which covers non-campaign items.
        atomicItemData.backgroundOverlay = bgOverlay

        // Tracking reads the result of a second toProduct() call rather than `product`, which had
        // its CTA and actions set above.
        val trackedProduct = uiData.toProduct()

        // The snippet gets a top border only when disabledShowTopSeparator is true.
        return CwBaseSnippetModel(
            type = "cart_item_product_card_snippet",
            data = atomicItemData,
            tracking = BaseTrackingData(
                widgetData = hashMapOf("widget_name" to "cart_order_item"),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.ProductShown.event),
                delayedImpressionData = BaseTrackingData.DelayedImpressionTrackingData(
                    mapOf("event_name" to AnalyticsEvent.ProductInViewShown.event),
                    800L,
                    60
                ),
                itemData = ProductTrackingHelper.productProperties(trackedProduct, trackedProduct.quantity ?: 0),
                commonAttributes = hashMapOf<String, Any?>(
                    "items_in_cart" to itemsInCart,
                    "merchant_type" to trackedProduct.merchantType,
                    "product_id" to trackedProduct.productId
                ).apply {
                    // Entries from productProperties are added after the three fixed keys, so any
                    // key they share overwrites the fixed value. Here the quantity defaults to 1,
                    // whereas itemData above defaults it to 0.
                    putAll(ProductTrackingHelper.productProperties(trackedProduct, trackedProduct.quantity ?: 1))
                    put("products", arrayListOf(trackedProduct))
                },
                onClickTrackingEvents = hashMapOf(
                    "ADD_TO_CART" to
                            mapOf("event_name" to AnalyticsEvent.ProductAdded.event),
                    "REMOVE_FROM_CART" to
                            mapOf("event_name" to AnalyticsEvent.ProductRemoved.event),
                    "DISABLED_ADD_TO_CART" to
                            mapOf("event_name" to "Insufficient Inventory Atc Clicked")
                )
            ),
            layoutDetails = CwLayoutDetails(
                borders = "0,1,0,0".takeIf { disabledShowTopSeparator } ?: "0,0,0,0"
            )
        )
    }

    private fun buildUnavailableSnippet(
        uiData: CartItemUiData,
        itemMoved: Boolean,
        header: ((IdentificationData) -> Unit)
    ): CwBaseSnippetModel? {

        // Invalid items return null before header is called.
        if (!isValidItem(uiData)) return null

        // header is called only when the item has identification data, and the same object is set
        // on the snippet data.
        val id = uiData.identificationData?.also { header.invoke(it) }

        // When the item was not moved, its regular quantity counts too. For example, unavailable 2
        // and quantity 3 give 5 ("5 unit • <unit>"), while itemMoved true gives 2. An amount of
        // zero or less shows only the unit.
        val itemAmount =
            uiData.unavailableQuantity +
                    (uiData.quantity?.takeIf { itemMoved != true } ?: 0)

        return CwBaseSnippetModel(
            type = "z_v3_image_text_snippet_type_30",
            data = ZV3ImageTextSnippetType30Data(
                image = ImageData(
                    url = uiData.imageUrl.orEmpty(),
                    width = 40,
                    height = 40,
                    type = ImageType.ROUNDED,
                    border = Border(
                        width = 1f,
                        colors = arrayListOf(ColorData("grey", "200")),
                        radius = 8f
                    )
                ),
                title = TextData(
                    text = uiData.productName,
                    fontData = TextSizeData("medium", "300"),
                    color = ColorData("grey", "800"),
                    maxLines = 1
                ),
                subtitle = TextData(
                    text =
                        "${
                            "".takeIf { itemAmount <= 0 }
                                ?: "$itemAmount unit \u2022 "
                        }${uiData.unit}",
                    fontData = TextSizeData("regular", "100"),
                    color = ColorData("grey", "600")
                ),
                cornerRadius = 8f,
                padding = "12,12,12,0"
            ).apply {
                identificationData = id
            }
        )
    }

    // Returns a new snippet on each call, with the same indigo shade for the line and its
    // background.
    private fun createSeparatorSnippet() =
        CwBaseSnippetModel(
            type = "separator_v2_data",
            data = SeparatorV2Data(
                color = ColorData("indigo", "050"),
                bgColor = ColorData("indigo", "050"),
                type = "small"
            )
        )

    private fun updateHeaderSnippet(
        headerSnippet: CwBaseSnippetModel,
        productList: ArrayList<Product>,
        type: String,
        originalCartList: List<CartItemData>?
    ) {
        // Nothing happens unless the header data is a GridContainerData. Within it, only header
        // children whose identification id equals type are updated.
        val containerGrid = headerSnippet.data as? GridContainerData
        containerGrid?.items?.forEach { button ->
            if (button.data is BImageTextSnippetHeaderType &&
                button.data?.identificationData?.id == type
            ) {
                button.data.apply {
                    // The item count in the title becomes the size of productList, for example "3
                    // items are" for three products.
                    val titleText = replaceItemCountText(titleData, productList.size)
                    titleData?.text = titleText
                    val id = removedIds
                    rightIconData?.clickAction =
                        ActionItemData(
                            actionType = "update_snippet_list",
                            actionData = SnippetListUpdaterActionData(id)
                        )
                    // Cart changes applied when the header's action is triggered
                    rightIconData?.secondaryClickActions = mutableListOf<ActionItemData>().apply {
                        // Products are sorted into three groups. Those with a non-zero quantity, a
                        // cached ETA and some unavailable units are updated to clear their
                        // unavailability. Print products without an ETA are removed through the
                        // print-config path. All other products without an ETA are deleted.
                        val priceParamsList = ArrayList<CartItemUiData>()
                        val instantParamsList = ArrayList<CartItemUiData>()
                        var hasPrintItems = false
                        for (item in productList) {
                            val priceParams = CartItemMapper.getProductParams(item)
                            val merchantType =
                                priceParams.merchantType.takeIf { !it.isNullOrEmpty() } ?: "express"
                            // Only products with a non-zero quantity consult the ETA cache. A zero
                            // or null quantity leaves etaList null, so such products fall to the
                            // print or delete branches.
                            val etaList = if ((item.quantity ?: 0) != 0) {
                                EtaCache.getProductEtaDetails(merchantType, null, null)?.eta
                            } else {
                                null
                            }
                            // A product that has an ETA but no unavailable units is left out of
                            // all three groups.
                            if (etaList != null) {
                                item.takeIf {
                                    (it.quantity ?: 0) != 0 && (it.unavailableQuantity ?: 0) > 0
                                }?.run {
                                    instantParamsList.add(
                                        CartItemMapper.toCartItemUiData(
                                            copy(availableQuantity = null, unavailableQuantity = 0)
                                        )
                                    )
                                }
                            } else if (item.cartType == CartType.PRINT) {
                                // Print products are not deleted individually. Their presence only
                                // sets this flag, which triggers the removal of all print items
                                // below.
                                hasPrintItems = true
                            } else {
                                // The product is deleted as-is, with its merchant type unchanged.
                                priceParamsList.add(
                                    CartItemMapper.toCartItemUiData(item)
                                )
                            }
                        }
                        when {
                            // The delete action is added first, then the update action, then the
                            // print removal actions. The actions are added in this order.
                            priceParamsList.isNotEmpty() -> {
                                add(
                                    ActionItemData(
                                        actionType = "oos_modify_cart",
                                        actionData = CalvizoModifyCartActionData(
                                            payload = CartDBPayloadData(deleteItemsV2 = priceParamsList),
                                            subtype = "delete"
                                        )
                                    )
                                )
                            }
                        }

                        // These copies set availableQuantity to null and unavailableQuantity to 0,
                        // so the update keeps only the available quantity.
                        if (instantParamsList.isNotEmpty()) {
                            add(
                                ActionItemData(
                                    actionType = "oos_modify_cart",
                                    actionData = CalvizoModifyCartActionData(
                                        payload = CartDBPayloadData(updateItemsV2 = instantParamsList),
                                        subtype = "update"
                                    )
                                )
                            )
                        }

                        // The print config is removed before its cart items are deleted.
                        if (hasPrintItems) {
                            add(
                                ActionItemData(
                                    actionType = "remove_print_config",
                                    actionData = RemovePrintConfigActionData()
                                )
                            )
                            add(
                                ActionItemData(
                                    actionType = "oos_modify_cart",
                                    actionData = CalvizoModifyCartActionData(
                                        payload = originalCartList?.filter {
                                            // Deletes every print item in originalCartList, not
                                            // only those in productList. When originalCartList is
                                            // null, the payload is null.
                                            it.cartItemUiData?.cartType == CartType.PRINT
                                        }?.mapNotNull { it.cartItemUiData }?.let {
                                            CartDBPayloadData(deleteItemsV2 = it)
                                        },
                                        subtype = "delete"
                                    )
                                )
                            )
                        }
                    }

                    // Tracking is rebuilt only when the header child already has tracking data,
                    // and the new map replaces its commonAttributes entirely.
                    button.tracking?.let { trackingData ->
                        val inStockCount = productList.size
                        val map = HashMap<String, Any?>()
                        map["items_in_cart"] = this@CartPreviewPageTransformer.itemsInCart
                        // Computed as totalProductCount minus the list size. For example, 10 and 3
                        // give 7, while unique_products_in_stock is reported as 3.
                        map["total_products_in_stock"] =
                            this@CartPreviewPageTransformer.totalProductCount - inStockCount
                        map["unique_products_in_stock"] = inStockCount
                        map["widget_title"] = titleText
                        if (type == "oos") {
                            // Product ids that are null are reported as "0". The out-of-stock
                            // total sums unavailable quantities, counting null as 0.
                            map["oos_pid_list"] =
                                productList.map { o ->
                                    (o.productId ?: 0).toString()
                                }
                            map["total_products_out_of_stock"] =
                                productList.sumOf { o ->
                                    o.unavailableQuantity ?: 0
                                }
                            map["unique_products_out_of_stock"] = outOfStockProducts.size
                        }
                        map["products"] = productList
                        trackingData.commonAttributes = map
                    }
                }
            }
        }
    }
}
