/*
 * Holds the fields of an image card as read from JSON by Gson and turns them into the
 * ImageAspirationCardData that the list displays. The transformer reads the wrapper it is given as
 * an argument, not the receiver, and copies most fields across unchanged.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.media.Media

/**
 * Every field is nullable and defaults to null, so any JSON key that is absent stays null.
 */
class ImageAspirationCardDataWrapper(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("badges") val badges: List<BadgeData>? = null,
    @Expose @SerializedName("visible_cards") val visibleCards: Float? = null,
    @Expose @SerializedName("section_count") val sectionCount: Int? = null,
    @Expose @SerializedName("layout_type") val layoutType: String? = null,
    @Expose @SerializedName("top_right_selectable_icon")
    val topRightSelectableIconData: SelectableIconData? = null,
    @Expose @SerializedName("overlay_badges")
    val overlayBadgeData: List<OverlayBadgeData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("identity") val identificationData: IdentificationData? = null): UniversalRvData, CuratedDataTransformer {
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // If data is null or of another type, as? yields null, every argument below becomes null,
        // and an empty card is returned instead of an exception.
        val wrapper = data as? ImageAspirationCardDataWrapper
        // The unnamed arguments map by position to ImageAspirationCardData's parameters. The
        // selectable icon goes through applyGlobalAppStoreChanges first. A span config is built
        // only when sectionCount is present: sectionCount 2 with no layoutType still calls
        // create(2, null), while a missing sectionCount leaves spanLayoutConfig null even if
        // layoutType is set.
        return ImageAspirationCardData(wrapper?.media,
            wrapper?.titleData,
            wrapper?.subtitleData,
            wrapper?.badges,
            wrapper?.visibleCards,
            wrapper?.clickAction,
            wrapper?.secondaryClickActions,
            wrapper?.topRightSelectableIconData?.applyGlobalAppStoreChanges(),
            overlayBadgeData = wrapper?.overlayBadgeData,
            spanLayoutConfig = wrapper?.sectionCount
                ?.let { sectionCount ->
                SpanLayoutConfig.Companion.create(
                    sectionCount, wrapper.layoutType)
            }
        )
    }
}
