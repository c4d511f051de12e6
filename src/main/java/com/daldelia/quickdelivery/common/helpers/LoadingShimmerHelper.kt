/*
 * Chooses the loading shimmer layout for a screen from the page name in the request URL. A
 * food-library table is consulted first for four page names; otherwise the app's own table picks a
 * layout, with variants chosen by orientation, app flavors or whether a transition is enabled.
 * Null means no shimmer layout.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.bistro.R as BistroR
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlayIdResolver
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.util.Locale

class LoadingShimmerHelper : LoadingErrorOverlayIdResolver {

    /**
     * Returns a layout resource id, or null when nothing matches.
     */
    override fun resolveOverlayId(
        params: ApiParams?,
        orientation: String?,
        isTransitionEnabled: Boolean,
    ) : Int? {
        // The name is taken from the URL without its query; with no name, no layout is chosen.
        // Every branch below compares against an upper-cased literal, so only an upper-case name
        // matches.
        val screenName = CwWidgetUtils.getPageNameFromUrl(UrlUtils.buildUrlWithoutQuery(params))
            ?: return null

        QuickDeliveryLib.getQuickDeliverySDKCallback()
        // Fetched up front but used only by the feed branch.
        val consumerAppCallbacks =
            ConsumerAppSdkInit.getCallbacks()

        // Food screens use their own shimmers and take precedence
        val foodScreenShimmer = when (screenName) {
            "listing_widgets".uppercase(Locale.ROOT) ->
                BistroR.layout.shimmer_food_plp_with_filter
            "bottom_sheet/listing_widgets".uppercase(Locale.ROOT) ->
                BistroR.layout.shimmer_food_plp_with_filter
            "auto_suggest".uppercase(Locale.ROOT) ->
                BistroR.layout.shimmer_food_slp_with_auto_suggest
            "search".uppercase(Locale.ROOT) ->
                BistroR.layout.shimmer_food_slp
            else -> null
        }

        // A name matched by the food table returns here, so the food layout wins over any app
        // entry with the same name.
        if (foodScreenShimmer != null) {
            return foodScreenShimmer
        }

        // E.g. the listing name with orientation "vertical" gives the tab shimmer, while any other
        // orientation, null included, gives the category shimmer; the product name yields a layout
        // only when a transition is enabled.
        return when (screenName) {
            "feed".uppercase(Locale.ROOT) ->
                consumerAppCallbacks.getFeedShimmerLayout()
            "listing".uppercase(Locale.ROOT), "bottom_sheet/listing".uppercase(Locale.ROOT) ->
                if (orientation == "vertical") R.layout.qd_tab_layout_shimmer else R.layout.qd_plp_category_shimmer
            "listing_widgets".uppercase(Locale.ROOT), "bottom_sheet/listing_widgets".uppercase(Locale.ROOT) ->
                if (orientation == "vertical") R.layout.shimmer_plp_3_cards_with_filter else R.layout.shimmer_plp_2_cards_with_filter
            "tabs".uppercase(Locale.ROOT) ->
                R.layout.qd_tab_layout_shimmer
            "auto_suggest".uppercase(Locale.ROOT) ->
                if (HostAppUtils.appFlavors?.contains("slp-3-cards") == true) R.layout.qd_shimmer_slp_with_autosuggest_v16 else R.layout.qd_shimmer_slp_with_autosuggest
            "search".uppercase(Locale.ROOT) ->
                if (HostAppUtils.appFlavors?.contains("slp-3-cards") == true) R.layout.shimmer_qd_plp_3_filter else R.layout.qd_shimmer_slp
            "category_catalogue_listing".uppercase(Locale.ROOT) ->
                R.layout.qd_category_catalogue_layout_shimmer
            "cart".uppercase(Locale.ROOT), "carts".uppercase(Locale.ROOT) ->
                R.layout.qd_cart_page_shimmer_layout
            "applied_offer_details".uppercase(Locale.ROOT) ->
                R.layout.qd_cart_page_shimmer_layout
            "product".uppercase(Locale.ROOT) ->
                if (isTransitionEnabled) R.layout.shimmer_qd_pdp_transition else null
            else -> null
        }
    }
}
