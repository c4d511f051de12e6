/*
 * Converts a promo carousel parsed from JSON into a multi-offer strip for display. Only items
 * whose data is a promo card are kept, each converted in turn after its tracking is bound, then
 * wrapped with indicator, nudge, color and corner settings. Items, the background color and
 * identificationData come from the argument, while indicator config, nudge and secondary actions
 * come from the receiving instance.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.PromoContainerUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCardSnippet.PromoCardSnippetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.helpers.MultiOfferStripUpdateHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BPromoCarouselData(
    @Expose
    @SerializedName("items")
    val items: List<CwBaseSnippetModel>? = null,

    @Expose
    @SerializedName("container_ui")
    val containerUiData: PromoContainerUiData? = null,

    @Expose
    @SerializedName("show_shadow")
    val showShadow: Boolean? = false,

    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData?  {
        // Any other input leaves finData null, so items and identificationData become null and the
        // background falls back to the default color.
        val finData = data as? BPromoCarouselData
        // Tracking is bound before the promo-card check, so it is attached even to items that are
        // then dropped. For example, three items with one non-promo card yield two, and a list
        // with no promo cards yields null rather than an empty list.
        val items = finData?.items?.mapNotNull { snippet ->
            snippet.tracking?.let { tracking ->
                TrackingDataBinder.attachTrackingData(snippet.data, tracking)
            }
            (snippet.data as? PromoCardSnippetData)?.transformToCuratedData(
                snippet.data ?: return@mapNotNull null
            )
        }?.takeIf { it.isNotEmpty() }

        return MultipleOfferStripSnippetData(
            items = items,
            indicatorConfig = containerUiData?.indicatorConfig,
            indicatorsBottomGap = 0f,
            bgColorHex = finData?.bgColorHex ?: "#f7faff",
            nudge = MultiOfferStripUpdateHandler().createNudgeData(
                data = containerUiData?.rightNudgeData
            ),
            secondaryClickActions = secondaryClickActions
        ).apply {
            identificationData = finData?.identificationData
            topRadius = 16f
            bottomRadius = 16f
            isPageVisible = true
        }
    }
}
