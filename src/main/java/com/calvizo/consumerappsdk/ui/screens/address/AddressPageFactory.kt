/*
 * Builds widgetized page responses for address screens locally, chosen by a page type string.
 * Snippets come from AddressSnippetFactory for the same type. The far-away prompt adds tracking
 * metadata and the options page adds a layout config. Any other type gives null.
 */
package com.calvizo.consumerappsdk.ui.screens.address

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.AddressSnippetFactory
import com.zomato.ui.atomiclib.data.ColorData

object AddressPageFactory {

    /**
     * address is passed on only for ADDRESS_OPTIONS and source only for FAR_AWAY_ADDRESS_PROMPT,
     * so the other argument is ignored. If createSnippet returns null, snippets is null but
     * isSuccess is still true.
     */
    fun buildPageResponse(addressPageType: String, address: Address? = null, source: SearchAddressScreenSource? = null): CwBasePageResponse? {
        return when (addressPageType) {
            "FAR_AWAY_ADDRESS_PROMPT" -> {
                // The PageMeta carries the page type, so the "Far Away Address Bottom Sheet Visit"
                // event is tagged with FAR_AWAY_ADDRESS_PROMPT.
                val pageMeta = PageMeta(pageType = addressPageType)
                CwBasePageResponse(
                    isSuccess = true,
                    response = CwResponse(
                        snippets = AddressSnippetFactory.createSnippet(addressPageType, source = source)?.buildSnippets(),
                        pageTrackingData = CwPageTrackingMeta("Far Away Address Bottom Sheet Visit", pageMeta),
                    )
                )
            }
            "ADDRESS_OPTIONS" -> {
                // No pageTrackingData is set here, so no visit event is attached. The layout uses
                // indigo shade 050 as background, and only the last of the four padding values is
                // nonzero.
                CwBasePageResponse(
                    isSuccess = true,
                    response = CwResponse(
                        snippets = AddressSnippetFactory.createSnippet(addressPageType, address = address)?.buildSnippets(),
                        layoutConfig = CwPageLayoutConfig(
                            bgColor = ColorData("indigo", "050"),
                            padding = "0,0,0,12"
                        )
                    )
                )
            }
            else -> null
        }
    }
}
