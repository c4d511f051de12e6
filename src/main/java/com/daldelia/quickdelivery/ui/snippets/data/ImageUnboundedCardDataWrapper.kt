/*
 * Holds the image, text, badges, actions and layout hints of a card as read from JSON by Gson, and
 * turns them into an ImageUnboundedCardData for display. transformToCuratedData copies the fields
 * from the object it is given and changes only the selectable icon. It builds a span layout config
 * only when a section count exists, and sets identity data last.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every property is nullable with a null default, so JSON missing any key still deserializes;
 * bgColorHex is the only var.
 */
data class ImageUnboundedCardDataWrapper(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("badges") @Expose val badges: List<BadgeData>? = null,
    @SerializedName("visible_cards") @Expose val visibleCards: Float? = null,
    @SerializedName("bg_color_hex") @Expose var bgColorHex: String? = null,
    @SerializedName("top_right_selectable_icon")
    @Expose
    val topRightSelectableIconData: SelectableIconData? = null,
    @SerializedName("overlay_badges") @Expose val overlayBadgeData: List<OverlayBadgeData>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("identity") @Expose val identificationData: IdentificationData? = null,
    @SerializedName("section_count") @Expose val sectionCount: Int? = null,
    @SerializedName("layout_type") @Expose val layoutType: String? = null,
) :
    UniversalRvData,
    CuratedDataTransformer {
    /**
     * Values come from the data argument rather than from this, except layoutType.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // This is a safe cast. For any other UniversalRvData it is null, so every value below is
        // null and an empty ImageUnboundedCardData is still returned.
        val it = data as? ImageUnboundedCardDataWrapper
        val imageData = it?.imageData
        val titleData = it?.titleData
        val subtitleData = it?.subtitleData
        val badges = it?.badges
        val visibleCards = it?.visibleCards
        // Only this value is transformed rather than copied; a null icon skips the call.
        val topRightSelectableIconData = it?.topRightSelectableIconData?.applyGlobalAppStoreChanges()
        val overlayBadgeData = it?.overlayBadgeData
        val clickAction = it?.clickAction
        val secondaryClickActions = it?.secondaryClickActions
        val bgColorHex = it?.bgColorHex
        // The layout type is taken from this instance and defaults to "grid"
        val spanLayoutConfig = it?.sectionCount?.let {
            // Inside let, it is the non-null section count, shadowing the cast wrapper. For
            // example, sectionCount 2 with layoutType unset calls create(2, "grid"), while a null
            // sectionCount leaves the config null.
            SpanLayoutConfig.create(
                it,
                layoutType ?: "grid",
            )
        }
        val imageData1 = ImageUnboundedCardData(
            imageData = imageData,
            titleData = titleData,
            subtitleData = subtitleData,
            badges = badges,
            visibleCards = visibleCards,
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions,
            bgColorHex = bgColorHex,
            overlayBadgeData = overlayBadgeData,
            topRightSelectableIconData = topRightSelectableIconData,
            spanLayoutConfig = spanLayoutConfig,
        )

        // Identity is not passed to the constructor above, so it is set on the built object before
        // returning.
        imageData1.identificationData = it?.identificationData
        return imageData1
    }
}
