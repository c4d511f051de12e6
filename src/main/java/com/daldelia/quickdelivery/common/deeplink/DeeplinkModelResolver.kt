/*
 * Turns a deeplink string into a screen model for the caller to launch. It picks a builder by the
 * deeplink's host or first segment and reads the query parameters. Before building, it checks
 * whether the link points back at the page or bottom sheet it was opened from; if so, it marks the
 * model for reload instead of a new screen. Most branches wrap a layout URL and the parameters in
 * ApiParams for a widgetized, split-screen, bottom-sheet or dedicated screen model. A few act
 * directly or return null. After building, the deeplink is stored in the model's extras under
 * "source_deeplink", the same key the reload check reads from a bottom sheet's arguments, and the
 * model's nav type is filled if it is unset.
 */
package com.daldelia.quickdelivery.common.deeplink

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.IExtrasProvider
import com.calvizo.calvizoCommonsKit.models.base.INavTypeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.utils.extensions.getAllowedHost
import com.calvizo.calvizoCommonsKit.utils.extensions.getHostOrFirstSegment
import com.calvizo.calvizoCommonsKit.utils.extensions.getQueryParameters as getQueryParameterMap
import com.calvizo.calvizoCommonsKit.utils.extensions.getSourceDeeplink
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.init.QuickDeliveryLib as QuickDeliverySDKInit
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheetDeeplinkModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivity
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartApiUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.daldelia.quickdelivery.ui.screens.cart.views.CartBottomSheetDataModel
import com.daldelia.quickdelivery.ui.screens.cwOrderRating.OrderRatingActivity
import com.daldelia.quickdelivery.ui.screens.deleteAccount.DeleteAccountActivity
import com.daldelia.quickdelivery.ui.screens.eCard.ECardActivity
import com.daldelia.quickdelivery.ui.screens.gifting.views.GiftingActivity
import com.daldelia.quickdelivery.ui.screens.pdp.PdpActivity
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryActivity
import com.daldelia.quickdelivery.ui.screens.personalizedCard.PersonalizedCardBottomSheet
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingBottomSheet
import com.daldelia.quickdelivery.ui.screens.search.views.SearchActivity
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitScreenActivity
import com.daldelia.quickdelivery.ui.screens.stories.BStoriesActivity
import com.daldelia.quickdelivery.ui.screens.webView.WebViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.util.Locale

object DeeplinkModelResolver {

    /**
     * Returns null when no branch matches or a required parameter is missing or invalid. "home"
     * also returns null, because it navigates directly through the host callback instead of
     * returning a model.
     */
    fun resolveModel(
        context: Context? = null,
        data: CalvizoDeeplinkActionData? = null,
        uriString: String,
        extraData: Map<String, Any?>? = null
    ): QDBaseModel? {
        val uri = Uri.parse(uriString)
        val host = uriString.getHostOrFirstSegment()
        val params = uri.getQueryParameterMap(null)

        // With no usable host, the real link may be nested in the deep_link_value parameter. The
        // method resolves it recursively with the same context, data and extras, and returns null
        // if that parameter is absent or blank.
        if (host.isNullOrBlank()) {
            val deepLinkValue = params["deep_link_value"]?.toString()
            return if (deepLinkValue.isNullOrBlank()) null
            else resolveModel(context = context, data = data, uriString = deepLinkValue, extraData = extraData)
        }

        // flavor is passed to the layout URL builders and also decides, for "store", whether the
        // first path segment is dropped.
        val flavor = uriString.getAllowedHost()

        val sourcePageDeeplink =
            getSourceDeeplink(ViewUtils.getActivity(context)?.intent)

        // Reads the deeplink that opened the topmost bottom sheet, if the last fragment is one. It
        // is taken from the serialized "bottom_sheet_data" argument's extras. Any failure while
        // reading yields null, and a null result falls back to the page's own source deeplink.
        val currentBottomSheetSourcePageDeeplink = try {
            (((context as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.lastOrNull() as? BottomSheetDialogFragment)
                ?.arguments?.run {
                    // Android 13 (Tiramisu) and later take the typed getSerializable overload;
                    // older versions use the deprecated untyped one with a safe cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable("bottom_sheet_data", java.io.Serializable::class.java) as IExtrasProvider?
                    else getSerializable("bottom_sheet_data") as? IExtrasProvider
                })?.extras?.get("source_deeplink") as? String
        } catch (e: Exception) {
            null
        } ?: sourcePageDeeplink

        // When there is no bottom sheet, both entries hold the page deeplink, so the page is
        // effectively compared twice.
        val matchAttemptParams =
            listOf(currentBottomSheetSourcePageDeeplink, sourcePageDeeplink)

        var isReloadRequired: NavigationType? =
            if (matchAttemptParams.any { it?.trim() == uriString.trim() }) NavigationType.RELOAD else null

        // Without an exact match, a matching host alone also means reload. host is non-blank here,
        // so a null source host never matches.
        if (isReloadRequired == null) {
            val sourcePageHost = sourcePageDeeplink?.getHostOrFirstSegment()
            val currentBottomSheetSourcePageHost =
                currentBottomSheetSourcePageDeeplink?.getHostOrFirstSegment()
            val currentDeeplinkHost = uriString.getHostOrFirstSegment()

            val excludedHosts = listOf(
                "collection-products",
                "dynamic-collection",
                "layout",
                "widgetized"
            )

            // For these hosts, different links share the same host, so only an exact string match
            // from the step above can trigger a reload.
            if (currentDeeplinkHost !in excludedHosts) {
                if (sourcePageHost == currentDeeplinkHost || currentBottomSheetSourcePageHost == currentDeeplinkHost) {
                    isReloadRequired = NavigationType.RELOAD
                }
            }
        }

        // Screen transition data always overrides the reload decision, even after an exact match.
        if (data?.screenTransitionData != null) {
            isReloadRequired = null
        }

        // A `return null` inside a branch exits the whole method, so the also block below runs
        // only for the value a branch produces.
        return when (host) {
            "home" -> {
                QuickDeliverySDKInit.callback.openHome(context as? FragmentActivity, params, false)
                null
            }

            "product",
            "pdp",
            -> {
                // Covers both "product" and "pdp". It returns null when no numeric product id can
                // be found.
                buildProductModel(params, extraData) ?: return null
            }

            "web-internal" -> {
                // toBooleanStrictOrNull accepts only lowercase "true" or "false". Any other value,
                // such as "TRUE", gives null. A missing show_toolbar is read as "true" and a
                // missing enable_refresh as "false".
                WebViewModel(
                    true,
                    headerTitle = params["header_title"],
                    showToolbar = (params["show_toolbar"] ?: "true").toBooleanStrictOrNull(),
                    webUrl = params["url"],
                    enableRefresh = (params["enable_refresh"] ?: "false").toBooleanStrictOrNull(),
                    shouldHandleAllErrors = params["should_handle_all_errors"]?.toBooleanStrictOrNull()
                )
            }

            "listing",
            "dynamic-collection",
            "collection-products",
            -> {
                buildListingModel(params, flavor)
            }

            "widgetized" -> {
                // Check if this is a gifting details deeplink
                val path = uri.path
                // Only the exact path "/gifting_details" goes to the gifting parser, which
                // receives the full original string. Every other path sends the full deeplink as
                // the layout URL, along with its params.
                when (path) {
                    "/gifting_details" -> {
                        GiftingActivity.parseGiftingModel(uriString)
                    }

                    else -> CwActivity.getModel(
                        ApiParams(url = uriString),
                        params
                    )
                }
            }

            "share-cart" -> {
                GenericBottomSheetDeeplinkModel(data = null, params = params)
            }

            "layout" -> {
                // The id must satisfy CwWidgetUtils.matchesPattern; otherwise the method returns
                // null. The id is left out of the forwarded query parameters because it is already
                // in the layout URL.
                val layoutId = params["widget_layout_id"]
                    ?.toString()
                    ?.takeIf { CwWidgetUtils.matchesPattern(it) }
                    ?: return null

                val queryParams =
                    params.mapValues { it.value.toString() }.filterKeys { it != "widget_layout_id" }

                val url = CwWidgetUtils.buildLayoutUrl(layoutId, flavor)
                CwActivity.getModel(
                    ApiParams(
                        url = url,
                        queryParamsMap = queryParams
                    )
                )
            }

            "usecase" -> {
                val url = Uri.Builder().apply {
                    scheme("daldelia").authority("widgetized").appendPath("usecase")
                    for (segment in uri.pathSegments) {
                        appendPath(segment)
                    }
                }.build().toString()
                CwActivity.getModel(
                    ApiParams(url = url)
                )
            }

            "usecase_listing" -> {
                val queryParams = params.mapValues { it.value.toString() }
                val url = CwWidgetUtils.buildLayoutUrl("usecase_listing", flavor)
                CwActivity.getModel(
                    ApiParams(
                        url = url, queryParamsMap = queryParams
                    )
                )
            }

            "rider-rating" -> {
                RiderRatingBottomSheet.RiderRatingDeeplinkModel(
                    params["order_id"] ?: "",
                    params["rating"],
                    params["rider_name"] ?: ""
                )
            }

            "cart" -> {
                // The cart request always carries is_initial_call=true. shared_cart_id may be null
                // when the link has none.
                val cartBody = CartApiUtils.buildCartParams(
                    mapOf(
                        "is_initial_call" to true,
                        "shared_cart_id" to params["shared_cart_id"]
                    )
                )
                val source = params["source"]
                // Only the exact, case-sensitive value QUICK_CHECKOUT opens the cart as a bottom
                // sheet. Any other source, or none, opens the full cart screen.
                if (source == "QUICK_CHECKOUT")
                    CartBottomSheetDataModel(
                        productIds = params["product_ids"],
                        cartSource = params["source"],
                        cartType = params["cart_type"],
                        meta = params["meta"],
                        sharedCartId = params["shared_cart_id"],
                        apiParams = cartBody
                    )
                else
                    CartActivity.CartDataModel(
                        apiParams = cartBody,
                        cartType = params["cart_type"],
                        sharedCartId = params["shared_cart_id"]
                    )
            }

            "search-products" -> {
                buildSearchModel(params)
            }

            "stories" -> {
                val url = uriString.replace("daldelia://", "/v1/layout/")
                BStoriesActivity.BStoriesScreenModel(ApiParams(url = url))
            }

            "order-history-detail" -> {
                val orderId =
                    params["order_id"]?.toString()?.toIntOrNull() ?: return null

                val queryParams =
                    params.mapValues { it.value.toString() }
                        .filterKeys { it != "order_id" }

                val url =
                    String.format(
                        Locale.getDefault(),
                        "daldelia://widgetized/order_details/%d",
                        orderId
                    )

                CwActivity.getModel(
                    ApiParams(
                        url = url,
                        queryParamsMap = queryParams
                    )
                )
            }

            "category-catalogue-listing" -> {
                // The catalogue section and the widget section load from two layout URLs with the
                // same query parameters, shown side by side horizontally.
                val queryParams = params.mapValues { it.value.toString() }
                val url =
                    CwWidgetUtils.buildLayoutUrl("category_catalogue_listing", flavor)
                val catalogueSectionConfig =
                    ApiParams(url = url, queryParamsMap = queryParams)
                val widgetSectionUrl =
                    CwWidgetUtils.buildLayoutUrl("category_catalogue_listing_widgets", flavor)
                val widgetSectionConfig =
                    ApiParams(url = widgetSectionUrl, queryParamsMap = queryParams)

                SplitScreenActivity.SplitScreenModel(
                    primaryApiParams = catalogueSectionConfig,
                    detailApiParams = widgetSectionConfig,
                    defaultPageOrientation = "horizontal",
                )
            }

            "tab-layouts" -> {
                // Same split as the catalogue listing, but with the tabs layouts and a vertical
                // orientation.
                val queryParams = params.mapValues { it.value.toString() }
                val url =
                    CwWidgetUtils.buildLayoutUrl("tabs", flavor)
                val catalogueSectionConfig =
                    ApiParams(url = url, queryParamsMap = queryParams)
                val widgetSectionUrl =
                    CwWidgetUtils.buildLayoutUrl("tabs/widgets", flavor)
                val widgetSectionConfig =
                    ApiParams(url = widgetSectionUrl, queryParamsMap = queryParams)
                SplitScreenActivity.SplitScreenModel(
                    primaryApiParams = catalogueSectionConfig,
                    detailApiParams = widgetSectionConfig,
                    defaultPageOrientation = "vertical",
                )
            }

            "e_card" -> {
                // Unlike most branches, the parameters are sent as the request body, not as query
                // parameters.
                val queryParams = params.mapValues { it.value.toString() }
                val url = CwWidgetUtils.buildLayoutUrl("e_card", flavor)
                ECardActivity.ECardDataModel(
                    ApiParams(
                        url = url, bodyParamsMap = queryParams
                    )
                )
            }

            "personalized_card" -> {
                // A POST to a fixed layout path, shown in a bottom sheet that defaults to 0.7 of
                // the screen height.
                val queryParams = params.mapValues { it.value.toString() }
                val path = "/v1/layout/personalized_card"
                val config =
                    ApiParams(
                        url = path,
                        requestMethod = RequestMethodType.POST,
                        queryParamsMap = queryParams
                    )
                val bottomSheetConfig = CwBottomSheetConfig.createWithHeight(
                    heightConfig = BaseBottomSheetConfig.HeightConfig(
                        defaultHeightConfig = SizeConfig(screenFactor = 0.7f),
                    )
                )
                PersonalizedCardBottomSheet.PersonalizedCardBottomSheetModel(
                    apiParams = config,
                    config = bottomSheetConfig,
                )
            }

            "track-order",
            "thank-you",
            -> {
                // The params are copied into a new LinkedHashMap before the track-order or
                // thank-you model is parsed.
                CrystalActivity.parseTrackOrderModel(LinkedHashMap<String, Any?>(params))
            }

            "delete_account_reasons_page" -> {
                // Requires the host app's delete-account setup to be available
                QuickDeliverySDKInit.callback
                ConsumerAppSdkInit.getCallback().deleteAccountCallback
                // A relative JSON path, unlike the "/v1/layout/" paths used elsewhere.
                val url = "delete_account/reasons_page.json"
                CwActivity.getModel(
                    ApiParams(url = url), params
                )
            }

            "delete_account_feedback_page" -> {
                // Requires the host app's delete-account setup to be available
                QuickDeliverySDKInit.callback
                ConsumerAppSdkInit.getCallback().deleteAccountCallback
                val url = "delete_account/feedback_page.json"
                // Feedback parameters travel in the request body.
                val apiParams = ApiParams(url = url, bodyParamsMap = params)
                DeleteAccountActivity.DeleteAccountModel(apiParams)
            }

            "share_address" -> {
                val url = "/v1/layout/shared_address_details"
                // Every value is stringified and posted as the body of a default-sized widgetized
                // bottom sheet.
                val requestBody = params.map { it.key to it.value.toString() }.toMap()
                val modelConfig = ApiParams(
                    url = url,
                    bodyParamsMap = requestBody,
                    requestMethod = RequestMethodType.POST
                )
                val config = CwBottomSheetConfig.createDefault()
                CwBottomSheetFragment.createModel(modelConfig, config)
            }

            "promo_list" -> {
                val url = Uri.Builder().apply {
                    scheme("daldelia").authority("widgetized").appendPath("promo_list")
                    for (segment in uri.pathSegments) {
                        appendPath(segment)
                    }
                }.build().toString()
                CwActivity.getModel(
                    ApiParams(url)
                )
            }

            "store" -> {
                // Store page url built from the deeplink's path segments; under a tab-type host
                // (daldelia://home_tabs/store/12) the first of them is "store" itself.
                val url = uri.pathSegments.drop(if (flavor != null) 1 else 0).joinToString("/", prefix = "daldelia://widgetized/store/")
                CwActivity.getModel(
                    ApiParams(url)
                )
            }

            "print_landing_page",
            "print_preview_page",
            -> {
                // The host is passed on so the one builder can tell the landing page from the
                // preview page.
                CalvizoPrintActivity.createPrintDataModel(host, LinkedHashMap<String, Any>(params))
            }

            "items_rating" -> {
                OrderRatingActivity.getModel(params)
            }

            "pdp_gallery" -> {
                // The gallery comes from extraData, not the URI. Without a PdpGalleryData entry,
                // both the URLs and the position are null.
                val galleryData = (extraData?.get("gallery_data") as? PdpGalleryData)
                PdpGalleryActivity.PdpModel(
                    imageUrls = galleryData?.urls, position = galleryData?.position
                )
            }

            else -> null
        }.also { model ->
            // Only a mutable extras map (the LinkedHashMap the models hold) records the deeplink.
            ((model as? IExtrasProvider)?.extras as? MutableMap<String, Any?>)?.let {
                // The reload check reads this key back from a bottom sheet's extras, so a later
                // identical link opened from this screen is detected.
                it["source_deeplink"] = uriString
            }
            (model as? INavTypeProvider)?.let {
                // A nav type the builder already set is kept; only an unset one takes the reload
                // decision.
                it.navType = it.navType ?: isReloadRequired
            }
        }
    }

    /**
     * The primary section is the catalogue ("listing") and the detail section is its widgets; both
     * use the same query parameters.
     */
    private fun buildListingModel(
        params: Map<String, Any?>, flavor: String?
    ): QDBaseModel {
        val splitType: String
        val divider: String
        // A null flavor list counts as not v2. The default is a horizontal split with an elevated
        // divider, while plp-v2 switches to a vertical split with a collapsible divider.
        val isV2 = HostAppUtils.appFlavors?.contains("plp-v2") == true

        val queryParams = params.mapValues { it.value.toString() }

        val catalogueSectionUrl = CwWidgetUtils.buildLayoutUrl("listing", flavor)
        val catalogueSectionConfig =
            ApiParams(url = catalogueSectionUrl, queryParamsMap = queryParams)

        val widgetSectionUrl = CwWidgetUtils.buildLayoutUrl("listing_widgets", flavor)
        val widgetSectionConfig = ApiParams(url = widgetSectionUrl, queryParamsMap = queryParams)

        if (isV2.not()) {
            splitType = "horizontal"
            divider = "elevated"
        } else {
            // plp-v2 flavor
            splitType = "vertical"
            divider = "collapsible"
        }

        return SplitScreenActivity.SplitScreenModel(
            primaryApiParams = catalogueSectionConfig,
            detailApiParams = widgetSectionConfig,
            defaultPageOrientation = splitType,
            pageBehaviour = divider,
        )
    }

    /**
     * A "query" parameter is renamed to "q" before it reaches the search, empty-search and
     * auto-suggest requests.
     */
    private fun buildSearchModel(params: Map<String, Any?>): QDBaseModel {
        val queryParams =
            params.mapValues { it.value.toString() }
                .mapKeys { if (it.key == "query") "q" else it.key }

        // The hint comes from the link's own "hint" first, then the host app's hint text, then the
        // SDK's string resource.
        val hint = queryParams["hint"]
            ?: HostAppUtils.getSearchHintText()
            ?: ResourceUtils.getString(QuickDeliverySDKInit.callback.searchBarHintRes())

        // The host app's search bar config is converted through Gson into SearchBarUIConfig.
        // ThrowableLogger is passed to the conversion, and a null result falls back to the default
        // config before the hint is applied.
        val searchBarUIConfig = (JsonUtils.convert(
            HostAppUtils.searchBarUIConfig,
            JsonUtils.gson,
            SearchBarConfigTypeToken(),
            ThrowableLogger
        ) ?: SearchBarUIConfig.createDefault()).curateWithHintText(hint!!)

        // Auto-suggestions stay on unless the link carries exactly "false". When they are off, the
        // model gets null instead of the auto-suggest POST params.
        val enableAutoSuggestions =
            queryParams["enable_auto_suggestions"]?.toBooleanStrictOrNull() ?: true

        val searchApiParams = ApiParams(url = "/v1/layout/search", queryParamsMap = queryParams)
        val emptySearchApiParams = ApiParams(url = "/v1/layout/empty_search", queryParamsMap = queryParams)
        val autoSuggestApiParams = ApiParams(
            url = "/v1/actions/auto_suggest",
            requestMethod = RequestMethodType.POST,
            queryParamsMap = queryParams
        )

        return SearchActivity.SearchModel(
            if (enableAutoSuggestions) autoSuggestApiParams else null,
            searchApiParams,
            emptySearchApiParams,
            searchBarUIConfig
        )
    }

    private fun buildProductModel(
        params: Map<String, Any?>,
        extraData: Map<String, Any?>?
    ): QDBaseModel? {
        // An id that is missing, non-numeric or too large for Int gives null here.
        val productId = (params["product_id"] ?: params["productId"])?.toString()?.toIntOrNull()
        // The fallback takes the first run of digits in "expr". For example, "id=4521&x=9" gives
        // 4521. With no digits at all, the method returns null.
        val finalProductId = productId ?: run {
            val expr = params["expr"]?.toString()
            expr?.let {
                Regex("\\d+").find(it)?.value?.toIntOrNull()
            }
        } ?: return null
        // The id keys are removed so the product id travels only in the URL path.
        val queryParams =
            params.mapValues { it.value.toString() }.filterKeys {
                it != "product_id" && it != "productId" && it != "expr"
            }
        val url = String.format(
            Locale.getDefault(),
            "/v1/layout/product/%d",
            finalProductId
        )
        // extraData from the caller becomes the request body of the product page call.
        val config = ApiParams(url = url, queryParamsMap = queryParams, body = extraData)
        return PdpActivity.getModel(config, LinkedHashMap<String, Any>())
    }
}
