/*
 * Holds the models that Gson fills from search and filter JSON, nested inside SearchData, which
 * itself carries only a search id. FilterInfo ties the filter payload together: it points at a
 * FilterDialogObject for the modal, a v2 modal variant, and primary and secondary rail item lists,
 * with flags on how the rail behaves. BillBoardInfo and its OverlayData describe a header card,
 * while LocationInfo, SearchItem, StrippedFilterInfo and CommonFilterModalParams are small
 * standalone holders. No class here holds logic beyond field storage and two toString overrides.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.v2_filters.data.V2ModalFiltersData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchData(
    @JvmField
    val searchId: String? = null
) {

    /**
     * Prints the id under the label id rather than the property name, so a searchId of 42 gives
     * SearchData(id=42).
     */
    override fun toString(): String = "SearchData(id=$searchId)"

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
     * and keys absent from the JSON keep their null defaults. id and shouldCenterAlign are var, so
     * the object can change after parsing; since data-class equality and hashCode include them,
     * changing one after the object sits in a hash-based collection changes its hash.
     * shouldStickOn is read as a String, not a Boolean.
     */
    data class FilterInfo(
        @Expose
        @SerializedName("modal_filters")
        val filterDialogObject: FilterDialogObject? = null,

        @Expose
        @SerializedName("v2_modal_filters")
        val v2ModalFilters: V2ModalFiltersData? = null,

        @Expose
        @SerializedName("rail_filters")
        val railFilters: List<FilterObject.FilterItem>? = null,

        @Expose
        @SerializedName("secondary_rail_filters")
        val secondaryRailFilters: List<FilterObject.FilterItem>? = null,

        @Expose
        @SerializedName("filter_list_key")
        val filterListKey: String? = null,

        @Expose
        @SerializedName("rail_filters_config")
        val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,

        @Expose
        @SerializedName("should_stick_on")
        val shouldStickOn: String? = null,

        @Expose
        @SerializedName("should_center_align")
        var shouldCenterAlign: Boolean? = null,

        @Expose
        @SerializedName("id")
        override var id: String? = null,

        @Expose
        @SerializedName("reload_data_below_filter_rail")
        val reloadDataBelowFilterRail: Boolean? = null,

        @Expose
        @SerializedName("dont_reset_prefetch_data_on_filter_tap")
        val dontResetPrefetchingOnFilterTap: Boolean? = null,

        @Expose
        @SerializedName("remove_tabs_post_body_params")
        val shouldRemoveTabsCustomParams: Boolean? = null,

        @Expose
        @SerializedName("should_show_gradient")
        val shouldShowGradient: Boolean? = null,

        @Expose
        @SerializedName("layout_optimization")
        val layoutOptimization: Boolean? = null,

        @Expose
        @SerializedName("sticky_filters_ordering")
        val stickyFiltersOrdering: List<String>? = null,

    ) : Serializable, IdentifiableData

    /**
     * Coordinates arrive as nullable Doubles, so a missing latitude or longitude stays null rather
     * than 0.0 and callers must check both.
     */
    data class LocationInfo(
        @Expose
        @SerializedName("location_id")
        val locationId: String? = null,

        @Expose
        @SerializedName("location_type")
        val locationType: String? = null,

        @Expose
        @SerializedName("longitude")
        val longitude: Double? = null,

        @Expose
        @SerializedName("latitude")
        val latitude: Double? = null,

        @Expose
        @SerializedName("location_name")
        val locationName: String? = null
    ) : Serializable

    data class SearchItem(
        @Expose
        @SerializedName("placeholder")
        val placeholder: String? = null

    ) : Serializable {
        /**
         * With a placeholder of Search this yields SearchItem(placeholder=Search).
         */
        override fun toString(): String = "SearchItem(placeholder=$placeholder)"
    }

    /**
     * Unlike its siblings this is a plain class, so equals and hashCode compare identity, not
     * field values. bottomStartImage and bottomStartTitle have no defaults, so code that builds
     * one directly must pass them, even as null.
     */
    class OverlayData(
        @Expose
        @SerializedName("bottom_start_image")
        val bottomStartImage: ImageData?,

        @Expose
        @SerializedName("bottom_start_title")
        val bottomStartTitle: TextData?,

        @Expose
        @SerializedName("bottom_start_subtitle1")
        val bottomStartSubtitle1: TextData? = null,

        @Expose
        @SerializedName("gravity")
        val alignment: String? = null
    ) : Serializable

    /**
     * bgColor is a var because it overrides the BgColorHolder property, so it can be reassigned
     * after parsing while the rest stay read-only. Java serialization of an instance succeeds only
     * when every non-null field value is itself serializable.
     */
    data class BillBoardInfo(
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,

        @Expose
        @SerializedName("media_content")
        val media: Media? = null,

        @Expose
        @SerializedName("overlay_data")
        val overlayData: OverlayData? = null,

        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,

        @Expose
        @SerializedName("bottom_animated_button")
        val bottomAnimatedButton: GameButtonDataType1? = null,

        @Expose
        @SerializedName("header_counter")
        val headerCounterData: TextSwitcherCustomViewData? = null,

        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,

        @Expose
        @SerializedName("header_item")
        val headerItem: SnippetResponseData? = null,

        @Expose
        @SerializedName("header_bg_color")
        val headerBgColor: ColorData? = null,

        @Expose
        @SerializedName("image_bg_gradient")
        val imageBgGradient: GradientColorData? = null

    ): BgColorHolder, Serializable

    /**
     * Has no Gson annotations and no defaults, so it is built in code with both values present;
     * two instances are equal when the keys match and the sets hold the same strings, in any
     * order.
     */
    data class StrippedFilterInfo(
        val filterKey: String,
        val filterSet: Set<String>

    ): Serializable

    /**
     * The JSON key modals feeds filterContainerList; the three FilterButtonState fields are
     * independent, so any may be null when the response omits it.
     */
    data class FilterDialogObject(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("filter_button_state")
        val filterButtonState: FilterObject.FilterButtonState? = null,

        @Expose
        @SerializedName("modals")
        val filterContainerList: List<FilterObject.FilterContainer>? = null,

        @Expose
        @SerializedName("leading_filter_button")
        val leadingFilterButtonState: FilterObject.FilterButtonState? = null,

        @Expose
        @SerializedName("trailing_filter_button")
        val trailingFilterButtonState: FilterObject.FilterButtonState? = null,

        ): java.io.Serializable

    /**
     * postback_params stays an unparsed string, so any structure inside it must be decoded by
     * whoever reads it.
     */
    data class CommonFilterModalParams(
        @Expose
        @SerializedName("postback_params")
        val postBackParams: String? = null,
    ): java.io.Serializable
}
