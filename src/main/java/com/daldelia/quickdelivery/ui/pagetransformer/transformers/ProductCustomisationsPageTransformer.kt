/*
 * Turns a page JSON response into a page whose placeholder snippets become one product card per
 * cart customisation of a product group. parse first swaps the #product_id and #bundle_offer_id
 * tokens in the raw JSON text for values from apiParams, then deserialises it. For each
 * placeholder it reads the group's cart items, from the bundle helper when a bundle offer id is
 * set and from CartUtils otherwise. buildSnippetsForCustomisations splits each item by
 * customisation and buildCartItemSnippet builds each card, and a shared separator follows every
 * card. Snippets of any other type pass through in their original order.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers

import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddToBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFromBundleData
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.DashedUnderlineData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.BundleData
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toLongOrNull
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartStyles
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * Reads the keys product_id, group_id and bundle_offer_id from the body params of apiParams; with
 * null apiParams every placeholder expands to nothing.
 */
class ProductCustomisationsPageTransformer(private val apiParams: ApiParams? = null) : PageResponseParser {

    // Separator snippet placed after every cart item snippet
    private val lazyData = lazy {
        // Created once on first use, so the list holds this one separator instance many times
        // over.
        CwBaseSnippetModel("spacing_separator_snippet_type_1", null, null, null)
    }

    override fun parse(element: JsonElement): CwBasePageResponse? {
        // The product_id value is cast with as? Long inside a string template, so when the key is
        // absent or holds another type the literal text null is inserted.
        val elementToParse = element.asJsonObject.toString().replace("#product_id", "${apiParams?.bodyParamsMap?.get("product_id") as? Long}")
        // A non-empty offer id becomes an underscore-prefixed suffix, e.g. offer 42 gives "_42";
        // otherwise the token is removed by replacing it with an empty string.
        val finalElementToParse = elementToParse.replace("#bundle_offer_id", "${if(getBundleOfferId().isNullOrEmpty().not()) getBundleOfferId()?.let { "_$it" } else ""}")
        // If the substituted text deserialises to null, the untouched element is parsed instead.
        val response = CommonsKitConfig.gson.fromJson(finalElementToParse, CwBasePageResponse::class.java) ?: CommonsKitConfig.gson.fromJson(element, CwBasePageResponse::class.java)
        // Stays null when the response, its inner response or its snippet list is null, and the
        // copy below then carries null snippets.
        val snippets: ArrayList<CwBaseSnippetModel>? = if(response != null) {
            response.response?.snippets?.let {
                val outputList = arrayListOf<CwBaseSnippetModel>()
                for (snippetData in it){
                    val data: List<CwBaseSnippetModel> = (if (snippetData.type == PLACEHOLDER_SNIPPET_TYPE_1) {
                        // group_id goes through toLongOrNull then toInt; when that yields null the
                        // placeholder contributes an empty list through the elvis below.
                        toLongOrNull(apiParams?.bodyParamsMap?.get("group_id"))?.toInt()?.let { installedGroupId ->
                            if(getBundleOfferId() != null) {
                                // Bundle path: each grouped item is wrapped in CartItemData and
                                // the offer id is passed on, so its steppers use bundle actions;
                                // the !! relies on the null check just above, which reads the same
                                // map.
                                CartBundleHelper.getCartItemsByGroup(installedGroupId, getBundleOfferId()!!)?.flatMap { buildSnippetsForCustomisations(CartItemData(it), getBundleOfferId()).interleaveWithPlaceholder() }
                            } else {
                                // Non-bundle path: bundleId stays at its null default, so the
                                // cards get plain add-to-cart and remove-from-cart actions.
                                CartUtils.trimGroupItems(installedGroupId)?.flatMap { buildSnippetsForCustomisations(it).interleaveWithPlaceholder() }
                            }
                        }
                    } else {
                        listOf(snippetData)
                    }) ?: emptyList()
                    outputList.addAll(data)
                }
                outputList
            }
        } else {
            null
        }
        // Copies keep every other field of the response and only swap in the rebuilt snippet list.
        return response?.copy(
            response = response.response?.copy(
                snippets = snippets
            )
        )

    }

    /**
     * Adds the separator after every item, the last one included, e.g. [A, B] becomes [A, S, B,
     * S].
     */
    private fun List<CwBaseSnippetModel>.interleaveWithPlaceholder(): ArrayList<CwBaseSnippetModel> {
        val list = ArrayList<CwBaseSnippetModel>()
        forEach { item ->
            list.addAll(listOf(
                item,
                lazyData.value
            ))
        }
        return list
    }

    /**
     * Returns null when there is no ui data, the product name is null or empty, or the quantity is
     * exactly zero; callers drop these nulls.
     */
    private fun buildCartItemSnippet(cartItemData: CartItemData, bundleId: String?): CwBaseSnippetModel? {

        val itemUiData = cartItemData.cartItemUiData ?: return null

        if (itemUiData.productName.isNullOrEmpty()) {
            return null
        }

        // A null quantity passes this check and still yields a card.
        if (itemUiData.quantity != null && itemUiData.quantity == ZERO) {
            return null
        }

        val identificationData = IdentificationData("product_${itemUiData.productId}", null)

        // Payload for the stepper actions: quantity is fixed at 1 so each tap adds or removes one
        // unit, and only the first customisation is kept, its quantity also set to 1. A null or
        // empty merchant type falls back to "express".
        val product = Product(
            productId = itemUiData.productId,
            quantity = 1,
            unavailableQuantity = itemUiData.unavailableQuantity,
            merchantType = itemUiData.merchantType.takeUnless { it.isNullOrEmpty() } ?: "express",
            inventory = itemUiData.inventory,
            name = itemUiData.productName,
            merchantId = itemUiData.merchantId,
            price = itemUiData.price,
            mrp = itemUiData.mrp?.toInt(),
            imageUrl = itemUiData.imageUrl,
            unit = itemUiData.unit,
            groupId = itemUiData.groupId,
            cartType = itemUiData.cartType,
            additionalInfo = itemUiData.meta,
            attributes = itemUiData.attributes?.copy(customisations = itemUiData.attributes?.customisations?.firstOrNull()?.copy(quantity = 1)?.let { listOf(it) } ?: emptyList())
        )

        // Maps the action product back to ui data; a null productId, quantity or
        // unavailableQuantity becomes 0.
        fun Product.toCartItemUiData() = CartItemUiData(
            productId = productId ?: 0,
            quantity = quantity ?: 0,
            price = price,
            merchantId = merchantId,
            productName = name,
            unavailableQuantity = unavailableQuantity ?: 0,
            mrp = mrp?.toDouble(),
            unit = unit,
            inventory = inventory,
            imageUrl = imageUrl,
            meta = additionalInfo,
            groupId = groupId,
            merchantType = merchantType,
            cartType = cartType,
            attributes = attributes
        )

        // Holds exactly one action: add_to_bundle with the offer id when bundleId is set,
        // otherwise add_to_cart.
        val atcActions = listOf(
            if (bundleId != null) {
                CalvizoGenericActionData(
                    "add_to_bundle",
                    AddToBundleData(
                        offerId = bundleId,
                        cartItemUiData = product.toCartItemUiData(),
                    )
                )
            } else {
                CalvizoGenericActionData(
                    "add_to_cart",
                    AtcActionData(
                        cartItemUiData = product.toCartItemUiData()
                    )
                )
            }
        )

        // Mirrors the add actions with remove_from_bundle or remove_from_cart on the same one-unit
        // product.
        val rfcActions = listOf(
            if (bundleId != null) {
                CalvizoGenericActionData(
                    "remove_from_bundle",
                    RemoveFromBundleData(
                        offerId = bundleId,
                        cartItemUiData = product.toCartItemUiData()
                    )
                )
            } else {
                CalvizoGenericActionData(
                    "remove_from_cart",
                    RfcActionData(
                        cartItemUiData = product.toCartItemUiData()
                    )
                )
            }
        )

        // The displayed product is built from the item itself, so it keeps the real quantity,
        // unlike the one-unit action product; only its unit text is enriched with option names.
        val updateProductData = itemUiData.copy(
            unit = getFormattedUnitString(itemUiData.unit, itemUiData.attributes)
        ).toProduct().apply {
            imageBorderData = Border(
                width = 1f,
                colors = arrayListOf(
                    ColorData("grey", shadeId = "100")
                )
            )
            // An existing cta from toProduct is kept; a default add-to-cart style is used only
            // when it is null.
            cta = this.cta ?: BCtaData(ProductCtaStyles.atc_default, null, null, countType = CountType.DEFAULT)
            this.atcActions = StepperActions(
                default = atcActions.map {
                    it.toActionItemData()
                }
            )
            this.rfcActions = StepperActions(
                default = rfcActions.map {
                    it.toActionItemData()
                }
            )
        }

        // The Edit key adds the offer id suffix when one is set, e.g. product 7 with offer 3 gives
        // "consume_product_7_3", while the background tap key below never has it.
        val editActionId = "consume_product_${itemUiData.productId}${getBundleOfferId()?.takeIf { it.isNotEmpty() }?.let { "_$it" } ?: ""}"

        // Called once per action so each gets its own map. product_id is always present and
        // customisation_options only when the first customisation has options; isCustomisable is
        // true whenever the customisation list is non-null, even if empty.
        fun buildConsumePayload(): MutableMap<String, Any> {
            val payload = mutableMapOf<String, Any>("product_id" to itemUiData.productId)
            itemUiData.attributes?.customisations?.firstOrNull()?.options?.let {
                payload["customisation_options"] = it
            }
            payload["product_details"] = ProductCustomisationState.ProductDetails(
                productId = itemUiData.productId,
                isCustomisable = itemUiData.attributes?.customisations != null,
                price = itemUiData.price,
                mrp = itemUiData.mrp
            )
            return payload
        }

        // Tapping the card background fires this consume action without the offer suffix.
        val actionData = ActionItemData(
            actionType = "consume_actions",
            actionData = ConsumeActionsData(
                key = "consume_product_${itemUiData.productId}",
                extras = buildConsumePayload()
            )
        )

        // Total MRP of the item including its customisation options, for the whole quantity
        val totalMrp = updateProductData.quantity?.let { quantity ->
            (updateProductData.attributes?.customisations?.firstOrNull()?.options?.sumOf { it.mrp.intOrZero() * (it.unit ?: 1) }.intOrZero() + updateProductData.mrp.intOrZero()) * quantity
        } ?: 0

        QuickDeliveryLib.callback.getCartConfig()

        // Price text shows the item's total normal price as a whole number in black, or "FREE" in
        // blue when that total is zero or below.
        val cardData = CartDataProvider.createCartItemProductCardData(
            product = updateProductData,
            isPrintCartIneligibleItem = false,
            config = LayoutConfig(
                marginTop = 12, marginRight = 12, marginBottom = 12, marginLeft = 12
            ),
            bgClickAction = actionData,
            totalNormalPriceData = TextData(
                text = String.format(ResourceUtils.getString(R.string.qd_price_format), cartItemData.getTotalNormalPrice().toInt()).takeIf { cartItemData.getTotalNormalPrice() > 0 } ?: "FREE",
                colorData = CartStyles.blackColor.takeIf { cartItemData.getTotalNormalPrice() > 0 } ?: CartStyles.blueColor,
                textSizeData = CartStyles.semiboldSmallTextSize,
                maxLines = 1,
                isMarkdown = true
            ),
            totalMrpData = TextData(
                text = String.format(ResourceUtils.getString(R.string.qd_mrp_strike_format), totalMrp),
                colorData = CartStyles.greyColor,
                textSizeData = CartStyles.regularTextSize,
                maxLines = 1,
                isMarkdown = true
            ).takeIf {
                // This unit MRP counts option units, like the total above.
                val unitMrp = (itemUiData.mrp ?: 0.0) + updateProductData.attributes?.customisations?.firstOrNull()?.options?.sumOf { it.mrp.intOrZero() * (it.unit ?: 1) }.intOrZero()
                // The struck MRP is dropped when the unit MRP is zero or the price already equals
                // quantity times unit MRP. Example: MRP 100 plus one option with MRP 20 and unit 2
                // gives a unit MRP of 140; at quantity 3 the struck total is 420, hidden when the
                // total price is exactly 420.
                unitMrp != 0.0 && cartItemData.getTotalNormalPrice() != cartItemData.getItemQuantity() * unitMrp
            },
            promoOfferText = MarkdownTextData(
                textData = TextData(
                    text = "<u>Edit<u>",
                    colorData = ColorData("green", shadeId = "700"),
                    textSizeData = TextSizeData("semibold", "200"),
                    isMarkdown = true
                ),
                markdownData = MarkdownData(
                    dashedUnderlineConfig = DashedUnderlineData(ColorData("green", shadeId = "700"), 5f, 3f, 5f, 10f)
                ),
                clickAction = ActionItemData(
                    actionType = "consume_actions",
                    actionData = ConsumeActionsData(
                        key = editActionId,
                        extras = buildConsumePayload()
                    )
                )
            ),
            multilineDetailsSecondLine = getBundleOfferId()?.let { BundleData(offerId = it) },
        ).apply {
            shouldRemoveStateListAnimator = true
            this.identificationData = identificationData
            // Sets the minimum valid quantity of the card to one.
            minimumValidQuantity = 1
        }

        // Tracking is built from the unformatted item, so it carries the original unit text and
        // the real quantity.
        val trackedProduct = itemUiData.toProduct()
        val eventNames = HashMap<String, Any?>()
        // Maps each interaction to the event name or entry source it reports.
        eventNames["ADD_TO_CART"] = hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)
        eventNames["REMOVE_FROM_CART"] = hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event)
        eventNames["DISABLED_ADD_TO_CART"] = hashMapOf("event_name" to "Insufficient Inventory Atc Clicked")
        eventNames["PROMO_OFFER_TEXT"] = hashMapOf("entry_source_name" to "Edit")
        val commonPayload = HashMap<String, Any?>()
        commonPayload["widget_name"] = "cart_order_item"
        val clickPayload = HashMap<String, Any?>()
        clickPayload["merchant_type"] = trackedProduct.merchantType
        clickPayload["product_id"] = trackedProduct.productId
        // Click properties assume one unit when quantity is null, while impressions below fall
        // back to 0.
        clickPayload.putAll(ProductTrackingHelper.productProperties(trackedProduct, trackedProduct.quantity ?: 1))
        clickPayload["products"] = arrayListOf(trackedProduct)
        val impressionPayload = ProductTrackingHelper.productProperties(trackedProduct, trackedProduct.quantity ?: 0)
        val trackingData = BaseTrackingData(
            commonPayload = commonPayload,
            impressionPayload = impressionPayload,
            clickPayload = clickPayload,
            eventNames = eventNames
        )

        // Wraps the card data and tracking in a cart item card snippet with zero layout spacing.
        return CwBaseSnippetModel(
            "cart_item_product_card_snippet",
            cardData,
            trackingData,
            CwLayoutDetails("0,0,0,0")
        )
    }

    // Appends the first customisation's option names to the unit, steppers last as "<units> x <name>"
    private fun getFormattedUnitString(unit: String?, attributes: Attributes?): String? {
        // Only the first customisation's options are listed; with none, the unit comes back
        // unchanged.
        val options = attributes?.customisations?.firstOrNull()?.options
        if (options.isNullOrEmpty()) {
            return unit
        }
        // Each group is ordered by option id. Example: unit "500 g", a Topping option "Cheese"
        // with id 2 and a Stepper "Olives" with id 1 and unit 3 give "500 g, Cheese, 3 x Olives".
        val optionNames = options.filter { it.type != "Stepper" }.sortedBy { it.id }.map { it.name ?: "" }
        val stepperNames = options.filter { it.type == "Stepper" }.sortedBy { it.id }.map { "${it.unit ?: 1} x ${it.name ?: ""}" }
        // A null unit is left out, so only the option names are listed.
        return (listOfNotNull(unit) + optionNames + stepperNames).joinToString(", ")
    }

    /**
     * Uses the value's toString, so a value of any type becomes text; null when the key is absent
     * or apiParams is null.
     */
    private fun getBundleOfferId() = apiParams?.bodyParamsMap?.get("bundle_offer_id")?.toString()

    /**
     * Makes one card per customisation, each from a copy holding only that customisation and its
     * quantity; an item with no customisations, null or empty, yields at most one card.
     */
    private fun buildSnippetsForCustomisations(
       cartItemData: CartItemData,
       bundleId : String? = null
    ):  List<CwBaseSnippetModel> {
        val cartItemUiData = cartItemData.cartItemUiData ?: return emptyList()
        cartItemUiData.attributes?.customisations?.takeIf { it.isNotEmpty() }?.let {
            val list = mutableListOf<CwBaseSnippetModel>()
            it.forEach { customisation ->
                val data = CartItemData(
                    cartItemUiData = cartItemUiData.copy(
                        quantity = customisation.quantity,
                        attributes = Attributes(
                            customisations = listOf(customisation)
                        )
                    ),
                    addTimestamp = cartItemData.addTimestamp
                )
                // A customisation whose card fails the checks, such as a zero quantity, is
                // silently dropped.
                buildCartItemSnippet(data, bundleId)?.let {
                    list.add(it)
                }
            }
            return list
        }
        return listOfNotNull(buildCartItemSnippet(cartItemData, bundleId))
    }

    companion object {
        /**
         * Quantity value that makes buildCartItemSnippet skip an item.
         */
        const val ZERO = 0
        /**
         * Snippet type that parse replaces with the cards for the requested group.
         */
        const val PLACEHOLDER_SNIPPET_TYPE_1 = "placeholder_snippet_type_1"
    }
}
