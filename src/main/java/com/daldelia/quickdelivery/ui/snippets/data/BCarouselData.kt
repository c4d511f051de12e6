/*
 * Describes a carousel snippet parsed from JSON with Gson and turns it into BViewPagerData for
 * display. transformToCuratedData takes the items from the argument (cast to BCarouselData),
 * curates each child that is itself a CuratedDataTransformer, binds each item's tracking, and
 * adjusts type-68 image-text children. Most pager settings are read from this instance's own
 * fields. Visible cards, identification data, border, form id, rules and current position are read
 * from the argument instead, so the two sources only agree when the argument is this same object.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IndicatorData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.OverlayHighlightData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Every field defaults to null, so keys missing from the JSON stay null. items_spacing also
 * accepts item_spacing, and item_transformer_type also accepts page_transformer_type.
 */
data class BCarouselData(
    @SerializedName("items") @Expose var items: List<CwBaseSnippetModel>? = null,
    @SerializedName("current_position") @Expose var currentPosition: Int? = null,
    @SerializedName("auto_scroll_time") @Expose val autoScrollTime: Double? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("visible_cards") @Expose override var visibleCards: Float? = null,
    @SerializedName("indicator") @Expose var indicator: IndicatorData? = null,
    @SerializedName("items_spacing", alternate = ["item_spacing"]) @Expose
    var itemsSpacing: Int? = null,
    @SerializedName("is_cyclic") @Expose var isCyclic: Boolean? = null,
    @SerializedName("off_screen_page_limit") @Expose var offScreenPageLimit: Int? = null,
    @SerializedName("layout_data") @Expose var layoutData: LayoutData? = null,
    @SerializedName("restart_auto_scroll_delay") @Expose val restartAutoScrollDelay: Long? = null,
    @SerializedName("identification_data") @Expose
    override var identificationData: IdentificationData? = null,
    @SerializedName("secondary_click_actions") @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("overlay_data") @Expose val overlayHighlightData: OverlayHighlightData? = null,
    @SerializedName("should_remove_animator") @Expose var shouldRemoveAnimation: Boolean? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bg_color_hex") @Expose var bgColorHex: String? = null,
    @SerializedName("form_id") @Expose var formId: String? = null,
    @SerializedName("rules") @Expose val rules: List<RuleModel>? = null,
    @SerializedName("item_transformer_type", alternate = ["page_transformer_type"]) @Expose
    val itemTransformerType: String? = null,
    @SerializedName("overlay_badges") @Expose val overlayBadgeData: List<OverlayBadgeData>? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {
    // If the argument is null or not a BCarouselData, the safe cast gives null. The pager then has
    // no items and null argument-sourced fields, but it still carries this object's own settings.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val carouselData = data as? BCarouselData
        // mapNotNull drops an entry only when its resulting data is null. Children that are
        // transformers always return a non-null value, so only items with null data are dropped.
        val tempList = carouselData?.items?.mapNotNull { item ->
            val data =
                if (item.data is CuratedDataTransformer) {
                    (item.data as CuratedDataTransformer).transformToCuratedData(item.data)
                } else {
                    item.data
                }
            // Tracking is bound to the already transformed object, so it sits on the data the
            // pager receives and not on the raw child.
            item.tracking?.let { TrackingDataBinder.attachTrackingData(data, it) }
            (data as? BVImageTextSnippetType68Data)?.apply {
                // A missing should_remove_animator counts as false, so the state-list animator is
                // kept unless the payload asks otherwise.
                shouldRemoveStateListAnimator = this@BCarouselData.shouldRemoveAnimation ?: false
                shouldShowImageOverlay = false
            }
            data
        } ?: emptyList<UniversalRvData>()

        // Copies the curated items into a fresh mutable list, which is what the pager is given.
        val finalItems = mutableListOf<UniversalRvData>().apply {
            addAll(tempList)
        }

        val autoHeight = layoutData
        // Auto-scroll is requested whenever auto_scroll_time is present, even if its value is 0;
        // only a missing value turns it off.
        val shouldCollapseGesture = autoScrollTime != null
        // The system service is cast with as?, so if no AccessibilityManager comes back, the
        // decision falls back to the auto_scroll_time check alone.
        val accessibilityBridge = AtomicLibInit.requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as?
                AccessibilityManager

        // isCyclic is passed as true for both null and true; only an explicit false turns cycling
        // off. For example, a payload without is_cyclic gives a cyclic pager.
        return BViewPagerData(
            items = finalItems,
            layoutData = autoHeight,
            // Auto scrolling stays off while accessibility services are enabled
            enableAutoScroll = if (accessibilityBridge != null && accessibilityBridge.isEnabled) false else shouldCollapseGesture,
            cornerRadius = cornerRadius,
            autoScrollDuration = autoScrollTime,
            isCyclic = isCyclic != false,
            indicator = indicator,
            itemsSpacing = itemsSpacing,
            offScreenPageLimit = offScreenPageLimit,
            secondaryClickActions = secondaryClickActions,
            overlayHighlightData = overlayHighlightData,
            itemTransformerType = itemTransformerType,
            bgColor = bgColor,
            bgColorHex = bgColorHex,
            bgImage = bgImage,
            overlayBadgeData = overlayBadgeData,
            restartAutoScrollDelay = restartAutoScrollDelay
        ).apply {
            // Each pager built here starts marked as visible, whatever the payload says.
            isPageVisible = true
            visibleCards = carouselData?.visibleCards
            identificationData = carouselData?.identificationData
            border = carouselData?.border
            formId = carouselData?.formId
            rules = carouselData?.rules
            // The position is set only when the payload gives one; otherwise the pager keeps its
            // own default.
            carouselData?.currentPosition?.let { currentPosition = it }
        }
    }
}
