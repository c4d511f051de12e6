/*
 * Turns a cart page JSON into a widgetized page response. parse decodes the JSON into a
 * CartResponse, runs preparation and missing-widget tracking, and hands it to
 * transformCartResponse, which updates shared cart state before buildPageResponse produces the
 * page. Building takes one of two routes: a hand-rolled pass over cached widgets that leaves
 * placeholders for carousel widgets and splices in carousel items held by InstantCartHelper, or
 * WidgetTransformers.transformAll. Each resulting item is then wrapped in a CwBaseSnippetModel and
 * given spacing and padding in two passes that look at its neighbours, after which placeholders
 * are expanded into carousel snippets. Shared state touched includes
 * SnippetTemplatizer.templateMap, CartDataProvider and the preferences store.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart

import com.calvizo.calvizoCommonsKit.R as CommonsR
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dummyGenericCwBaseSnippet.DummyGenericCwBaseSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.sticky.CwStickyDetails
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.service.store.cart.actions.CartDataUpdateAction
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartData
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.widgets.BType304Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.network.NetworkKit
import com.calvizo.performance.PerformanceManagers
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.factory.SnippetTemplatizer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.extensions.prepareCartResponse
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.helpers.CartMissingWidgetTracker
import timber.log.Timber

/**
 * Cart page parser; the companion functions are static and can also be called directly with an
 * already decoded CartResponse.
 */
class CartCwTransformer : PageResponseParser {
    /**
     * Returns a failed response (isSuccess false) instead of throwing. Any Exception from
     * decoding, preparation, tracking or building is logged at debug level and swallowed, so
     * callers see only the boolean.
     */
    override fun parse(element: JsonElement): CwBasePageResponse {
        return try {
            // Decodes with the NETWORK adapter factory; a null default tag is passed as an empty
            // string.
            val cartResponse = BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, NetworkKit.defaultTag.orEmpty())
                .fromJson(element, CartResponse::class.java)
            // prepareCartResponse and the missing-widget check run on the decoded object before
            // transformation, so whatever they change on cartResponse is what
            // transformCartResponse sees.
            cartResponse.prepareCartResponse()
            CartMissingWidgetTracker.checkMissingWidgets(cartResponse.objects)
            transformCartResponse(cartResponse)
        } catch (e: Exception) {
            Timber.d(e)
            CwBasePageResponse(false)
        }
    }

    companion object {
        @JvmStatic
        fun transformCartResponse(response: CartResponse): CwBasePageResponse {
            // A null or empty templateMap leaves the previously stored
            // SnippetTemplatizer.templateMap in place rather than clearing it.
            response.templateMap?.let {
                if (it.isNotEmpty()) {
                    SnippetTemplatizer.templateMap = it
                }
            }
            // CartDataProvider receives the whole response before the store update and the page
            // build.
            CartDataProvider.handleCartResponse(response)
            // A missing cartData is replaced by an empty CartData(), so the store always receives
            // a value.
            getDefaultPreferencesManager().dispatch(
                CartDataUpdateAction.SetCartData(
                    cartData = response.cartData ?: CartData()
                )
            )
            return buildPageResponse(response)
        }

        @JvmStatic
        fun buildPageResponse(response: CartResponse): CwBasePageResponse {
            val widgetRvData = response.objects?.let { objects ->
                val isCached = response.isCached == true
                // The hand-built route runs only for cached responses once InstantCartHelper
                // reports its handler ready; everything else goes through
                // WidgetTransformers.transformAll.
                val universalRvDataList = if (isCached && InstantCartHelper.isHandlerReady) {
                    val result = arrayListOf<UniversalRvData>()
                    // Holds the ids used to find insertion points for cached carousel items. An id
                    // is added for each carousel placeholder and whenever a header or snippet
                    // without identification data receives the widget's identity, so its length
                    // can differ from that of result.
                    val widgetIds = arrayListOf<String>()
                    // Null entries are dropped, then widgets are walked in response order.
                    objects.filterNotNull().forEachIndexed { _, item ->
                        // Carousel widgets get a placeholder that is replaced by their snippets later
                        if (item.type == 304 || item.type == 306) {
                            // Placeholders are matched to carousel widgets by order in the final
                            // step, so the nth placeholder becomes the snippets of the nth type
                            // 304 or 306 widget. A null id is stored as the text "null".
                            result.add(DummyGenericCwBaseSnippetData())
                            widgetIds.add(item.identity?.id.toString())
                            return@forEachIndexed
                        }

                        // The trace is started for every non-carousel widget and stopped once
                        // after the loop, with widget_type set to the current type each time.
                        PerformanceManagers.getFirebaseManager().startTrace("widget_transformation_time")
                        // A widget type with no mapper adds nothing here, not even a header.
                        val widgetTransformer = WidgetTransformers.getWidgetRvMapper(item.type)
                        PerformanceManagers.getFirebaseManager().putAttribute(
                            "widget_transformation_time",
                            "widget_type",
                            item.type.toString()
                        )
                        widgetTransformer?.also {
                            // A null headerConfig passes false for showHeader.
                            val headerSnippet = WidgetTransformers.createHeader(item, item.headerConfig?.showHeader ?: false)
                            headerSnippet?.let { header ->
                                if (header.identificationData == null) {
                                    header.identificationData = item.identity
                                    widgetIds.add(item.identity?.id.toString())
                                }
                                result.add(header)
                            }
                            // Types 114, 123, 267 and 241 contribute only their header on this
                            // route; their body snippets are not added.
                            if (item.type != 114 && item.type != 123 && item.type != 267 && item.type != 241) {
                                val snippets = it.toUniversalRvData(item)
                                snippets?.let { snippetList ->
                                    snippetList.forEach { snippet ->
                                        if (snippet is BaseSnippetData && snippet.identificationData == null) {
                                            snippet.identificationData = item.identity
                                            widgetIds.add(item.identity?.id.toString())
                                            // Returning from the forEach lambda only moves on to
                                            // the next snippet. A BaseSnippetData that was just
                                            // tagged is therefore not checked again by the holder
                                            // branch below, and its id is recorded once.
                                            return@forEach
                                        }
                                        // Reached by snippets that are not BaseSnippetData or that
                                        // already had identification data. The latter fail the
                                        // null check here too, so they are left untouched.
                                        if (snippet is IdentificationDataHolder && snippet.identificationData == null) {
                                            snippet.identificationData = item.identity
                                            widgetIds.add(item.identity?.id.toString())
                                        }
                                    }
                                    // All snippets are appended, whether or not they were tagged.
                                    result.addAll(snippetList)
                                }
                            }
                        }
                    }

                    // The top carousel items are inserted first, so the index found for the second
                    // carousel below already accounts for them in widgetIds.
                    val cachedTopCarouselItems = InstantCartHelper.cachedCartItemsAlt
                    if (cachedTopCarouselItems != null) {
                        // The insertion point is looked up with the id of the first cached item.
                        // Items are added by reference, so the spacing and padding passes below
                        // change these cached objects in place.
                        val topWidgetId = (CommonUtils.getOrNull(0, cachedTopCarouselItems) as? BaseSnippetData)?.identificationData?.id
                        val insertIndex = InstantCartHelper.findWidgetIndex(topWidgetId, widgetIds)
                        // The id goes into widgetIds at the same index where the items go into
                        // result.
                        widgetIds.add(insertIndex, topWidgetId.toString())
                        result.addAll(insertIndex, cachedTopCarouselItems)
                    }

                    val cachedCarouselItems = InstantCartHelper.cachedCartItems
                    if (cachedCarouselItems != null) {
                        // Same placement scheme as above, using the first cached item's id both
                        // for the lookup and for the entry stored in widgetIds.
                        val widgetId = (CommonUtils.getOrNull(0, cachedCarouselItems) as? BaseSnippetData)?.identificationData?.id
                        val caroselWidgetId = (CommonUtils.getOrNull(0, cachedCarouselItems) as? BaseSnippetData)?.identificationData?.id
                        val insertIndex = InstantCartHelper.findWidgetIndex(caroselWidgetId, widgetIds)
                        widgetIds.add(insertIndex, widgetId.toString())
                        result.addAll(insertIndex, cachedCarouselItems)
                    }
                    PerformanceManagers.getFirebaseManager().stopTrace("widget_transformation_time")
                    result
                } else {
                    // The second argument is true for non-cached responses and false for cached
                    // responses whose helper is not ready.
                    WidgetTransformers.transformAll(objects, !isCached)
                }

                // First wrapping pass: each item gets default colours and layout details. The data
                // objects themselves are mutated, not copied.
                universalRvDataList.map { data ->
                    val snippet = (data as? HasBgColorHex) ?: null
                    // Only a null bgColorHex is defaulted, here to the string form of the white
                    // colour resource.
                    snippet?.bgColorHex  = snippet?.bgColorHex ?: ResourceUtils.getString(R.color.white)
                    val headerSnippet = (data as? BgColorHolder) ?: null
                    // Likewise, a null bgColor on a BgColorHolder defaults to ColorData("white",
                    // "700").
                    headerSnippet?.bgColor  = headerSnippet?.bgColor ?: ColorData("white", "700")
                    val borderSnippet = (data as? BorderHolder) ?: null
                    borderSnippet?.border = borderSnippet?.border
                    // Alpha is masked off before formatting, so an ARGB int such as 0xFFEEF2FF
                    // becomes "#EEF2FF". The value is recomputed per item but does not depend on
                    // it.
                    val saveTotal = String.format("#%06X", ResourceUtils.getColor(R.color.sushi_indigo_050) and 0xFFFFFF)
                    val stickyData = data as? TotalSavingsData
                    CwBaseSnippetModel(
                        data = data,
                        layoutDetails = CwLayoutDetails(
                            "0,0,0,0",
                            if (stickyData != null && stickyData.isSticky) {
                                // Only a TotalSavingsData with isSticky true gets sticky details.
                                // Its sticky model is a new TotalSavingsData built from the same
                                // fields, with the fourth positional argument fixed to true, shown
                                // as a HEADER sticky with 0.75f.
                                CwStickyDetails(
                                    StickyType.HEADER,
                                    0.75f,
                                    CwBaseSnippetModel(
                                        data = TotalSavingsData(
                                            stickyData.header,
                                            stickyData.subHeader,
                                            stickyData.rightHeaderData,
                                            true,
                                            stickyData.isSticky,
                                            stickyData.strokeWidth,
                                            stickyData.strokeColor,
                                            stickyData.snippetBackgroundColor,
                                            stickyData.cornerRadii,
                                            bgColor = stickyData.bgColor,
                                            bottomRadius = stickyData.bottomRadius,
                                            topRadius = stickyData.topRadius,
                                            layoutConfigData = stickyData.layoutConfigData
                                        )
                                    )
                                )
                            } else {
                                null
                            },
                            saveTotal
                        )
                    )
                }.apply {
                    // First spacing pass writes a four-part spacing string into each model's
                    // layoutDetails, chosen from the item's type and its neighbours. The when
                    // branches are tried in order, and the first matching type wins.
                    forEachIndexed { index, item ->
                        val currentData = item.data
                        val prevData = CommonUtils.getOrNull(index - 1, this)?.data
                        val nextData = CommonUtils.getOrNull(index + 1, this)?.data
                        val spacing= when (currentData) {
                            is ImageTextSnippetDataType13,
                            is ImageTextSnippetDataType43,
                            is ButtonWithLoaderSnippetData -> "0,0,0,12"
                            is TotalSavingsData -> {
                                // A savings block directly after bill details, a separator or a
                                // carousel placeholder gets no top gap; otherwise it gets
                                // "0,12,0,0".
                                when (prevData) {
                                    is BillDetailItemData,
                                    is SeparatorV2Data,
                                    is DummyGenericCwBaseSnippetData -> "0,0,0,0"
                                    else -> "0,12,0,0"
                                }
                            }
                            is CrystalSnippetDataType6,
                            is GiftWrappingSnippetData,
                            is GridContainerData,
                            is CreditsStripData,
                            is CompoundButtonGroupSnippetDataType,
                            is DeliveryInstructionsV2Data,
                            is OrderedListData,
                            is HeaderType4Data -> "0,12,0,0"
                            is CartPromoStripData -> if (nextData is CartPromoStripData) "0,0,0,0" else "0,12,0,0"
                            is BillDetailItemData -> {
                                // Consecutive bill detail rows, or one after a separator, get
                                // "0,0,0,0", so only the first of a run gets the 12 gap.
                                if (prevData is BillDetailItemData || prevData is SeparatorV2Data) "0,0,0,0" else "0,12,0,0"
                            }
                            is CartShipmentData,
                            is ImageTextDataTypeHeader,
                            is ImageTextSnippetDataTypeHeaderLite -> "0,12,0,0"
                            is CartItemProductCardData -> {
                                // A card gets "0,1,0,0" only when neither it nor a preceding card
                                // has a backgroundOverlay and it does not follow a placeholder.
                                // For example, two plain cards in a row both get "0,1,0,0", while
                                // a card after an overlay card gets "0,0,0,0".
                                if (currentData.backgroundOverlay == null &&
                                    (prevData !is CartItemProductCardData || prevData.backgroundOverlay == null) &&
                                    prevData !is DummyGenericCwBaseSnippetData
                                ) {
                                    "0,1,0,0"
                                } else {
                                    "0,0,0,0"
                                }
                            }
                            is BTipSnippetData -> if (prevData !is HeaderType4Data) "0,12,0,0" else "0,0,0,0"
                            else -> "0,0,0,0"
                        }
                        item.layoutDetails?.spacing = spacing
                    }
                    // Second pass computes padding inside the snippet data itself. Top, bottom and
                    // side values are derived from neighbours, resolved to dimensions and written
                    // only for the types listed at the end.
                    forEachIndexed { index, item ->
                        val currentData = CommonUtils.getOrNull(index, this)?.data
                        val prevData = CommonUtils.getOrNull(index - 1, this)?.data
                        val nextData = CommonUtils.getOrNull(index + 1, this)?.data

                        // Types not listed never get top spacing from the rules below. A
                        // CustomSliderCardData qualifies only when it directly follows another
                        // one.
                        val needsTopSpacing = when (currentData) {
                            is BHorizontalContainerData -> false
                            is CustomSliderCardData -> prevData is CustomSliderCardData
                            is CompoundButtonGroupSnippetDataType,
                            is CartPromoStripData,
                            is BTipSnippetData,
                            is OrderedListData,
                            is CartItemProductCardData,
                            is ProductCardType2Data,
                            is ImageTextDataTypeHeader,
                            is ImageTextSnippetDataType14,
                            is V2ImageTextSnippetDataType10,
                            is ImageTextSnippetDataType43 -> true
                            else -> false
                        }
                        // Rules are checked top to bottom and the first match wins; a qualifying
                        // item that matches none gets null rather than 0. For example, a
                        // CartPromoStripData right after another one gets 8, and one after
                        // anything else gets 12.
                        val topSpacing: Int? = if (needsTopSpacing) {
                            when {
                                currentData is SeparatorV2Data && prevData is ZV3ImageTextSnippetType30Data -> 12
                                currentData is SeparatorV2Data && prevData is BillDetailItemData -> 0
                                currentData is V2ImageTextSnippetDataType10 -> 12
                                currentData is CompoundButtonGroupSnippetDataType -> 12
                                currentData is ImageTextDataTypeHeader && nextData is BHorizontalContainerData -> 0
                                currentData is BHorizontalContainerData &&
                                    CommonUtils.getOrNull(0, currentData.items) is ProductCardType2Data -> 4
                                currentData is CartPromoStripData && prevData !is CartPromoStripData -> 12
                                currentData is CartPromoStripData && prevData is CartPromoStripData -> 8
                                currentData is BTipSnippetData && prevData is HeaderType4Data -> 0
                                currentData is OrderedListData || currentData is BTipSnippetData -> 12
                                currentData is CustomSliderCardData -> 8
                                currentData is ImageTextSnippetDataType43 -> 4
                                currentData is SeparatorV2Data && prevData is CartItemProductCardData &&
                                    nextData !is CartItemProductCardData -> 12
                                // The smart cast lets this read prevData.bgColor. A card after a
                                // slider card without bgColor gets 0, ahead of the null-previous
                                // and overlay rules below.
                                currentData is CartItemProductCardData && prevData is CustomSliderCardData &&
                                    prevData.bgColor == null -> 0
                                currentData is CartItemProductCardData && prevData == null -> 6
                                currentData is CartItemProductCardData && prevData is CartShipmentData -> 12
                                currentData is CartItemProductCardData && prevData is DummyGenericCwBaseSnippetData -> 12
                                // Fallback for the remaining cards: 0 with a backgroundOverlay, 12
                                // without.
                                currentData is CartItemProductCardData -> if (currentData.backgroundOverlay != null) 0 else 12
                                else -> null
                            }
                        } else {
                            0
                        }

                        // A null and a false result both end up as 0 below, because only true
                        // enables the rules.
                        val needsBottomSpacing: Boolean? = when (currentData) {
                            is CompoundButtonGroupSnippetDataType,
                            is BTipSnippetData,
                            is OrderedListData,
                            is BHorizontalContainerData,
                            is GiftWrappingSnippetData,
                            is ImageTextSnippetDataType43,
                            is CartItemProductCardData,
                            is ButtonWithLoaderSnippetData -> true
                            is BillDetailItemData -> false
                            is CartPromoStripData -> nextData !is CartPromoStripData
                            is CustomSliderCardData -> nextData !is CartItemProductCardData && nextData !is CustomSliderCardData
                            is SnippetConfigSeparatorType,
                            is TotalSavingsData -> false
                            else -> null
                        }
                        // Worked example: a CartItemProductCardData after a CartShipmentData and
                        // before a ButtonWithLoaderSnippetData gets top 12 from the shipment rule,
                        // bottom 12 from the card rule and side 12, so its padding becomes
                        // "12,12,12,12".
                        val bottomSpacing: Int? = if (needsBottomSpacing == true) {
                            when {
                                currentData is ImageTextSnippetDataTypeHeaderLite && nextData is BHorizontalContainerData -> 0
                                currentData is CartPromoStripData && nextData !is CartPromoStripData -> 12
                                currentData is OrderedListData || currentData is BTipSnippetData -> 12
                                currentData is BHorizontalContainerData -> 0
                                currentData is CompoundButtonGroupSnippetDataType -> 12
                                // Returning null here, and at the separator rule below, leaves
                                // bottom spacing unresolved instead of falling through to the 8
                                // rule.
                                currentData is CustomSliderCardData && nextData is BHorizontalContainerData -> null
                                currentData is CustomSliderCardData && prevData is CartShipmentData &&
                                    nextData !is CartItemProductCardData -> 12
                                currentData is CustomSliderCardData && prevData is SeparatorV2Data -> null
                                // Any remaining slider card not preceded by a ZV3 type 30 snippet
                                // gets 8; one that is preceded by it falls to null.
                                currentData is CustomSliderCardData && prevData !is ZV3ImageTextSnippetType30Data -> 8
                                currentData is GiftWrappingSnippetData && currentData.mediaData == null -> 12
                                currentData is ImageTextSnippetDataType43 -> 12
                                currentData is ButtonWithLoaderSnippetData -> 12
                                currentData is CartItemProductCardData && nextData !is CustomSliderCardData &&
                                    nextData !is ImageTextSnippetDataType43 -> 12
                                else -> null
                            }
                        } else {
                            0
                        }

                        // The same side value is used for both start and end.
                        val sideSpacing = when (currentData) {
                            is OrderedListData,
                            is CartPromoStripData,
                            is ButtonWithLoaderSnippetData -> 12
                            is BTipSnippetData -> 0
                            is CustomSliderCardData -> 4
                            is CartItemProductCardData -> 12
                            is CompoundButtonGroupSnippetDataType -> 8
                            else -> 0
                        }

                        // Kotlin renders a null top or bottom as the text "null" inside this
                        // string. The dimension values are resolved separately, with
                        // CommonsR.dimen.dimen_0 passed alongside each value.
                        val padding = "$sideSpacing,$topSpacing,$sideSpacing,$bottomSpacing"
                        val topDimen = resolveSpacingDimen(topSpacing, CommonsR.dimen.dimen_0)
                        val bottomDimen = resolveSpacingDimen(bottomSpacing, CommonsR.dimen.dimen_0)
                        val sideDimen = resolveSpacingDimen(sideSpacing, CommonsR.dimen.dimen_0)
                        // Used only when a snippet's existing layoutConfigData is null; otherwise
                        // the copy keeps the other fields and replaces the four paddings.
                        val defaultLayoutConfig = LayoutConfigData(
                            paddingTop = topDimen,
                            paddingBottom = bottomDimen,
                            paddingStart = sideDimen,
                            paddingEnd = sideDimen
                        )
                        // A null spacing is not equal to 0, so a null top or bottom alone is
                        // enough to write padding. Items whose three values are all 0 keep their
                        // existing padding untouched.
                        if (bottomSpacing != 0 || topSpacing != 0 || sideSpacing != 0) {
                            // Types without a branch keep their data unchanged. String-padding
                            // types receive the padding text, and layout-config types receive
                            // resolved dimensions. GridContainerData gets the string as the first
                            // argument of copy, and a null layoutConfig stays null.
                            // CustomSliderCardData takes only bottomDimen from this pass, as the
                            // second positional argument, with the other three fixed to
                            // sushi_spacing_base.
                            when (val snippetData = item.data) {
                                is GridContainerData -> snippetData.layoutConfig = snippetData.layoutConfig?.copy(padding)
                                is CartItemProductCardData -> snippetData.padding = padding
                                is CustomSliderCardData -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        R.dimen.sushi_spacing_base,
                                        bottomDimen,
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_base
                                    ) ?: LayoutConfigData(
                                        R.dimen.sushi_spacing_base,
                                        bottomDimen,
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_base
                                    )
                                is ButtonWithLoaderSnippetData -> snippetData.padding = padding
                                is ImageTextSnippetDataType43 -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        paddingTop = topDimen,
                                        paddingBottom = bottomDimen,
                                        paddingStart = sideDimen,
                                        paddingEnd = sideDimen
                                    ) ?: defaultLayoutConfig
                                is ImageTextDataTypeHeader -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        paddingTop = topDimen,
                                        paddingBottom = bottomDimen,
                                        paddingStart = sideDimen,
                                        paddingEnd = sideDimen
                                    ) ?: defaultLayoutConfig
                                is CartPromoStripData -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        paddingTop = topDimen,
                                        paddingBottom = bottomDimen,
                                        paddingStart = sideDimen,
                                        paddingEnd = sideDimen
                                    ) ?: defaultLayoutConfig
                                is OrderedListData -> snippetData.padding = padding
                                is BHorizontalContainerData -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        paddingTop = topDimen,
                                        paddingBottom = bottomDimen,
                                        paddingStart = sideDimen,
                                        paddingEnd = sideDimen
                                    ) ?: defaultLayoutConfig
                                is CompoundButtonGroupSnippetDataType -> snippetData.padding = padding
                                is GiftWrappingSnippetData -> snippetData.padding = padding
                                is ZV3ImageTextSnippetType30Data -> snippetData.padding = padding
                                is BTipSnippetData -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        paddingTop = topDimen,
                                        paddingBottom = bottomDimen,
                                        paddingStart = sideDimen,
                                        paddingEnd = sideDimen
                                    ) ?: defaultLayoutConfig
                                is V2ImageTextSnippetDataType10 -> snippetData.layoutConfigData =
                                    snippetData.layoutConfigData?.copy(
                                        paddingTop = topDimen,
                                        paddingBottom = bottomDimen,
                                        paddingStart = sideDimen,
                                        paddingEnd = sideDimen
                                    ) ?: defaultLayoutConfig
                                else -> Unit
                            }
                        }
                    }
                }.let { cwSnippets ->
                    val horizontalCarouselSnippets = objects.filter { it.type == 304 || it.type == 306 }
                    // Counts the placeholders seen so far; each one takes the next type 304 or 306
                    // widget in response order.
                    var carouselIndex = 0
                    cwSnippets.map { model ->
                        (model.data as? BImageTextSnippetHeaderType)?.forceDefaultHeader = true
                        // A placeholder stays in the list as itself if its matching widget is
                        // missing, its data is not BType304Data, or its snippets are null.
                        if (model.data is DummyGenericCwBaseSnippetData) {
                            (CommonUtils.getOrNull(carouselIndex++, horizontalCarouselSnippets)?.data as? BType304Data)?.snippets
                                ?: listOf(model)
                        } else {
                            listOf(model)
                        }
                    }.flatMap {
                        // Flattening puts each placeholder's replacement snippets consecutively
                        // where the placeholder stood.
                        it
                    }
                }
            }
            // Page-level fields are filled whether or not snippets were built. Null page actions,
            // and actions whose toActionItemData returns null, are dropped. Without a server
            // pageConfig, force refresh is on unless the response was cached. The background falls
            // back to ColorData("indigo", "050") and the padding to "12,0,12,12" when the layout
            // config omits them.
            val responseData = CwResponse(
                snippets = widgetRvData,
                pageLevelComponents = CwPageLevelComponents(
                    sticky = response.pageLevelComponents?.sticky,
                    toolbarConfig = response.toolbarConfig
                ),
                pageTrackingData = CwPageTrackingMeta(
                    eventName = ScreenEventName.Cart.event,
                    leMeta = PageMeta(
                        null,
                        ScreenType.Cart.screenName,
                        null,
                        ScreenType.Cart.screenName,
                        customData = response.pageMeta?.customData
                    )
                ),
                pageActions = response.pageActions?.mapNotNull { it?.toActionItemData() },
                pageConfig = response.pageConfig ?: CwPageConfig(
                    isForceRefresh = response.isCached != true
                ),
                layoutConfig = CwPageLayoutConfig(
                    bgColor = response.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) }
                        ?: ColorData("indigo", "050"),
                    padding = response.layoutConfig?.padding ?: "12,0,12,12"
                ),
                subscribers = response.subscribers
            )

            // Always reports success; failures reach parse only as exceptions.
            return CwBasePageResponse(
                isSuccess = true,
                response = responseData
            )
        }
    }
}
