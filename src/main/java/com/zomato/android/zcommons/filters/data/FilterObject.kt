/*
 * Gson-mapped data models for filter UI, grouped under FilterObject, whose only state is an id
 * that drives its equality, hash and text form. FilterContainer describes a filter modal holding a
 * flat list of FilterItem, a list of FilterSections, or both, plus its buttons and header configs.
 * FilterButtonState and FilterItem both implement FilterInterface, so code can key either kind by
 * a single ID string. FilterItem mixes JSON-mapped fields (@Expose with @SerializedName) with
 * client-side state that carries no @Expose, such as parentModalMapKey, thumbDrawable, disabled
 * and the extra tracking lists. getFilterID reads the item's post_key as JSON text.
 */
package com.zomato.android.zcommons.filters.data

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AnimationHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.lib.data.checkbox.BaseRadioItemData
import com.zomato.ui.lib.init.UiLibBridge
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Identity of a FilterObject is its id alone: equals, hashCode and toString below ignore
 * everything else, and the nested types hold no reference back to an instance.
 */
class FilterObject(val id: String? = null) {

    /**
     * State of one filter button as sent in JSON; prefixIconColor is the only constructor
     * parameter without a default, so Kotlin callers must always pass it, even if only as null.
     */
    data class FilterButtonState(

        @Expose
        @SerializedName("title") var textData: TextData? = null,

        @Expose
        @SerializedName("modal_header")
        var modalHeader: ModalHeader? = null,

        @Expose
        @SerializedName("accessibility_info")
        val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose
        @SerializedName("selected_title") val selectedtextData: TextData? = null,

        @Expose
        @SerializedName("count")
        var count: Int = 0,

        @Expose
        @SerializedName("count_tag")
        var countTag: CountTag? = null,

        @Expose
        @SerializedName("prefix_icon_color")
        val prefixIconColor: ColorData?,

        @Expose
        @SerializedName("color")
        var bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,

        @Expose
        @SerializedName("modal_key")
        val modalKey: String? = null,

        @Expose
        @SerializedName("should_hide_left_pane")
        val shouldHideLeftPane: Boolean? = null,

        @Expose
        @SerializedName("is_toggle_button")
        var isToggleButton: Boolean? = null,

        @Expose
        @SerializedName("is_applied")
        var isApplied: Boolean? = null,

        @Expose
        @SerializedName("selected_click_action")
        val selectedClickAction: ActionItemData? = null,

        @Expose
        @SerializedName("unselected_click_action")
        val unselectedClickAction: ActionItemData? = null) : BaseTrackingData(), FilterInterface {
        // ID is the title text, or "" when the title or its text is null, so two buttons with the
        // same title text share an ID and every untitled button has the ID "".
        override val ID: String
            get() = textData?.text ?: ""
    }

    /**
     * Contents of one filter modal, tied to the opening button by modal_key (modelID); JSON keys
     * starting with an underscore, such as _is_selected_by_user and _apply_automatically, fill
     * mutable fields, and shouldApplyAuto starts as false when built from Kotlin.
     */
    data class FilterContainer(

        @Expose
        @SerializedName("title") val textData: TextData? = null,

        @Expose
        @SerializedName("filter_type") val filterType: String? = null,

        @Expose
        @SerializedName("modal_key") val modelID: String? = null,

        @Expose @SerializedName("search")
        val searchData: SearchData.SearchItem? = null,

        @Expose @SerializedName("filters")
        val filterItemList: List<FilterItem>? = null,

        @Expose @SerializedName("filter_sections")
        val sectionalFilterList: List<FilterSections>? = null,

        @Expose @SerializedName("top_label")
        val topLabel: String? = null,

        @Expose @SerializedName("bottom_label")
        val bottomLabel: String? = null,

        @Expose @SerializedName("action_button")
        var actionButton: ButtonData? = null,

        @Expose @SerializedName("action_button2")
        var actionButton2: ButtonData? = null,

        @Expose @SerializedName("accessibility_info")
        override val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose @SerializedName("modal_config")
        val modalConfig: ModalConfig? = null,

        @Expose @SerializedName("_is_selected_by_user")
        var isSelectedByUser: Boolean? = null,

        @Expose @SerializedName("_subtitle")
        var subTitle: String? = null,

        @Expose @SerializedName("_apply_automatically")
        var shouldApplyAuto: Boolean? = false,

        @Expose @SerializedName("modals_title_append_config")
        val modelTitleAppendConfig: ModalTitleAppendConfig? = null,

        @Expose @SerializedName("selected_filter_section_config")
        val selectedFilterSectionConfig: SelectedFilterSectionConfigData? = null) : BaseTrackingData(), Serializable, ContentDescribable

    /**
     * One selectable filter; isApplied is the mutable selection flag, key holds the post_key text
     * that getFilterID parses as a JSON object, and the override fields satisfy the tracking,
     * interaction, identity, action and animation interfaces listed in the supertypes.
     */
    data class FilterItem(

        @Expose @SerializedName("title")
        var textData: TextData? = null,

        @Expose @SerializedName("selected_title")
        val selectedtextData: TextData? = null,

        @Expose @SerializedName("subtitle")
        val subtitleData: TextData? = null,

        @Expose @SerializedName("image")
        var image: ImageData? = null,

        @Expose @SerializedName("cross_icon")
        var crossIcon: IconData? = null,

        @Expose @SerializedName("prefix_image")
        var prefixImage: ImageData? = null,

        @Expose @SerializedName("post_key")
        val key: String? = null,

        @Expose @SerializedName("key_identifier")
        val keyIdentifier: String? = null,

        @Expose @SerializedName("menu_header")
        val sectionHeader: SectionHeader? = null,

        @Expose @SerializedName("alignment")
        val alignment: String? = null,

        @Expose @SerializedName("is_disabled")
        val isDisabled: Boolean? = null,

        @Expose @SerializedName("is_applied")
        var isApplied: Boolean = false,

        @Expose @SerializedName("is_hidden")
        val isHidden: Boolean = false,

        @Expose @SerializedName("accessibility_info")
        val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose @SerializedName("is_default")
        val isDefaultApplied: Boolean = false,

        @Expose @SerializedName("modal_key")
        val parentModelID: String? = null,

        @Expose @SerializedName("v2_modal_key")
        val v2ParentModalID: String? = null,

        @Expose @SerializedName("scroll_to_section_id")
        val scrollToSectionId: String? = null,

        @Expose @SerializedName("modal_header")
        var modalHeader: ModalHeader? = null,

        @Expose @SerializedName("should_hide_left_pane")
        val shouldHideLeftPane: Boolean? = null,

        @Expose @SerializedName("tooltip")
        val tooltip: ZTooltipDataContainer? = null,

        var parentModalMapKey: String? = null,

        @Expose @SerializedName("active_color")
        val activeColorData: ColorData? = null,

        @Expose @SerializedName("bottom_sheet")
        val bottomSheet: SearchData.FilterDialogObject? = null,

        @Expose @SerializedName("color")
        val colorData: ColorData? = null,

        @Expose @SerializedName("recommend_filters")
        val recommendedFilters: ArrayList<String>? = null,

        @Expose @SerializedName("color_config")
        var colorConfig: RailFilterColorConfig? = null,

        @Expose @SerializedName("prefix_icon_config")
        var prefixIconConfig: RailFilterIconConfig? = null,

        @Expose @SerializedName("_originalSuggestedPosition")
        var originalSuggestedPosition: Int? = null,

        @Expose @SerializedName("click_action")
        val clickAction: ActionItemData? = null,

        @Expose @SerializedName("tour_object")
        val guidedTourData: GuidedTourData? = null,

        @Expose @SerializedName("_info_texts")
        val infoTexts: ArrayList<TextData>? = null,

        @Expose @SerializedName("tracking_data")
        override val trackingDataList: List<TrackingData>? = null,

        @Expose @SerializedName("filter_title_append_config")
        val filterTitleAppendConfig: FilterTitleAppendConfig? = null,

        @Expose @SerializedName("is_sub_tab_filter")
        val isFilterForSubTab: Boolean? = false,

        @Expose @SerializedName("should_toggle_filter")
        val shouldToggleFilter: Boolean? = false,

        val cleverTapTrackingDataList: List<TrackingData>? = null,
        val appsFlyerTrackingDataList: List<TrackingData>? = null,
        val appsEventMetaDataList: List<TrackingData>? = null,
        val firebaseTrackingList: List<TrackingData>? = null,
        override var isTracked: Boolean = false,
        override var isTrackingScheduled: Boolean = false,
        var filterDisplayType: FilterDisplayType = FilterDisplayType.DEFAULT,
        var thumbDrawable: Drawable? = null,
        var temporalHidden: Boolean? = false,
        var shouldHideCross: Boolean? = null,
        @Expose @SerializedName("menu_item_filters")
        val menuItemFilters: ArrayList<String>? = null,

        @Expose @SerializedName("customisation_filters")
        val menuCustomisationFilters: ArrayList<String>? = null,

        @Expose @SerializedName("offer_item_filters")
        val offerItemFilters: ArrayList<String>? = null,

        @Expose @SerializedName("priority")
        val priority: Int? = null,

        @Expose @SerializedName("should_animate")
        override var shouldAnimate: Boolean? = null,

        @Expose @SerializedName("id")
        override var id: String? = null,

        @Expose @SerializedName("section_id")
        val sectionId: String? = null,

        var parentID: String? = null,

        val firestoreTrackingList: List<TrackingData>? = null,

        @Expose @SerializedName("type")
        val viewType: FilterViewType? = FilterViewType.DEFAULT,

        @Expose @SerializedName("can_disable")
        val canDisable: Boolean? = null,

        @Expose @SerializedName("is_single_select_filter")
        val onlySingleSelect: Boolean? = null,

        @Expose @SerializedName("selected_action_data")
        val selectedActionData: FilterSelectionActionData? = null,

        @Expose @SerializedName("unselected_action_data")
        val unSelectedActionData: FilterSelectionActionData? = null,

        var disabled: Boolean? = false,

        @Expose @SerializedName("should_fix_row_position")
        val shouldFixRowPosition: Boolean? = null,

        @Expose @SerializedName("comparison_hash")
        val comparisonHash: String? = null,

        @Expose @SerializedName("corner_radius")
        override var cornerRadius: Int? = null,

        @Expose @SerializedName("animation_config")
        override var animationConfig: AnimationConfig? = null,

        override var eventTrackingConfig: TrackingConfig? = null) : BaseRadioItemData(), FilterInterface, TrackingSource, SnippetInteractionListener, IdentifiableData, ActionDataHolder, AnimationHolder {

        // Prefers a non-empty parentModelID, then key, then "": parentModelID "sort" gives "sort";
        // parentModelID "" with key "k" gives "k"; both null gives "". The filterID property below
        // returns this value, and its getter is renamed with JvmName because the default JVM name
        // getFilterID would clash with the getFilterID() function.
        override val ID: String
            get() = parentModelID?.takeIf { it.isNotEmpty() } ?: (key ?: "")

        /**
         * The filter's id ([ID]) under the name the filter sheet reads it by.
         */
        @get:JvmName("getFilterIDValue")
        val filterID: String
            get() = ID
        // Declared in the class body, not the constructor, so the generated equals, hashCode,
        // toString and copy ignore it, and a copy starts again at false.
        var animationShown: Boolean = false

        // Also a body property, so it is outside data-class equality and copy() resets it to
        // false.
        var hasModalContent: Boolean? = false

        // Always returns false; together with disableImpressionTracking, an item never switches
        // off either kind of tracking through these two methods.
        override fun disableClickTracking(): Boolean {
            return false
        }

        override fun disableImpressionTracking(): Boolean {
            return false
        }

        // Reads the filter id from the JSON in key, preferring the entry named by keyIdentifier.
        fun getFilterID(): String? {
            // A null post_key returns null at once, without parsing and without logging.
            if (key == null)
                return null
            try {
                // Throws JSONException when key is not the text of a JSON object, for example a
                // plain word; the catch below logs it and the method returns null.
                val jsonObject = JSONObject(key)
                // With keyIdentifier set, scans the object's names and returns the value stored
                // under the one equal to keyIdentifier; with no such name it falls through to the
                // loop below.
                if (keyIdentifier != null) {
                    // The loop variable key shadows the property key, so inside both loops key
                    // means a JSON name, not the post_key text.
                    for (key in jsonObject.keys())
                        if (key == keyIdentifier)
                            return jsonObject.getString(key)
                }
                // Fallback returns the value of the first name keys() yields, since has() is true
                // for every name taken from the object itself.
                for (key in jsonObject.keys())
                    if (jsonObject.has(key))
                        // For example, with key {"a":"1","b":"2"} and keyIdentifier "b" the first
                        // loop returns "2"; with keyIdentifier "c" or null this loop returns the
                        // value of whichever name comes first.
                        return jsonObject.getString(key)
            } catch (e: JSONException) {
                // Logging happens only when UiLibBridge.delegate is set; otherwise the parse error
                // is dropped silently and the method still returns null.
                UiLibBridge.delegate?.logException(e)
            }
            // Also reached for an empty object {}, where neither loop runs.
            return null
        }
    }

    /**
     * title has no default, so Kotlin callers must pass it even when null;
     * shouldAppendCountInTitle is optional.
     */
    data class FilterTitleAppendConfig(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("should_append_count_in_title") @Expose val shouldAppendCountInTitle: Boolean? = null) : Serializable

    /**
     * Title and visibility flag for a section listing already selected filters; both are optional.
     */
    data class SelectedFilterSectionConfigData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("should_show_selected_section") @Expose val shouldShowSelectedSection: Boolean? = null
    ): Serializable

    /**
     * Text and background color of the count tag that FilterButtonState carries next to its count.
     */
    data class CountTag(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
    ): Serializable

    /**
     * Title plus a flag for showing the selection count, read by FilterContainer through
     * modals_title_append_config.
     */
    data class ModalTitleAppendConfig(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("should_show_selection_count") @Expose val shouldShowSelectionCount: Boolean? = null) : Serializable

    /**
     * Pairs default_* and selected_* values for background, border and text colors so a rail
     * filter can switch between unselected and selected styles; every field is nullable, so
     * readers must handle each one missing.
     */
    data class RailFilterColorConfig(
        @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
        @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
        @SerializedName("default_border_color") @Expose val defaultBorderColor: ColorData? = null,
        @SerializedName("selected_border_color") @Expose val selectedBorderColor: ColorData? = null,
        @SerializedName("default_text_color") @Expose val defaultTextColor: ColorData? = null,
        @SerializedName("selected_text_color") @Expose val selectedTextColor: ColorData? = null,
        @SerializedName("should_hide_cross") @Expose val shouldHideCross: Boolean? = null,
        @SerializedName("should_disable_caching") @Expose val shouldDisableCaching: Boolean? = null,
        @SerializedName("selection_type") @Expose val selectionType: SelectionType? = null,
        @SerializedName("disable_single_selection_pill_on_tap") @Expose val disableSingleSelectionPillOnTap: Boolean? = null,
        @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = null,
        @SerializedName("selected_bg_gradient") @Expose val selectedBgGradient: GradientColorData? = null,
        @SerializedName("selected_border") @Expose val selectedBorder: Border? = null,
        @SerializedName("default_border") @Expose val defaultBorder: Border? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("should_enable_sticky_multi_rail_filter") @Expose val shouldEnableStickyMultiRailFilter: Boolean? = null,
        @SerializedName("impression_action") @Expose val impressionAction: ActionItemData? = null,
        @SerializedName("should_disable_filters_with_zero_items") @Expose val shouldDisableFiltersWithZeroItems: Boolean? = null
    ) : Serializable

    /**
     * Prefix icon for the unselected and the selected state of a rail filter; either may be null.
     */
    data class RailFilterIconConfig(
        @SerializedName("default_prefix_icon") @Expose val defaultPrefixIcon: IconData? = null,
        @SerializedName("selected_prefix_icon") @Expose val selectedPrefixIcon: IconData? = null
    ) : Serializable

    /**
     * Has a single constant mapped from "single_select"; Gson reads any other string in
     * selection_type as null.
     */
    enum class SelectionType {
        @SerializedName("single_select") SINGLE_SELECT
    }

    /**
     * Optional right-hand button and clear-all visibility flag for a filter modal.
     */
    data class ModalConfig(
        @Expose @SerializedName("right_button")
        val rightButtonData: ButtonData? = null,
        
        @Expose @SerializedName("should_hide_clear_all_button")
        val shouldHideClearAllButton: Boolean? = null

    ) : Serializable

    /**
     * Extends Serializable, so FilterButtonState and FilterItem are Serializable through this
     * interface even though neither names Serializable itself.
     */
    interface FilterInterface : Serializable {
        val ID : String
    }

    enum class FilterDisplayType(val value: String) {
        SELECTED("selected"),
        DEFAULT("default")
    }

    enum class FilterViewType() {
        @SerializedName("toggle")
        TOGGLE,
        @SerializedName("default")
        DEFAULT
    }

    /**
     * value holds the lowercase string form, e.g. RIGHT.value is "right", while
     * FilterItem.alignment itself is a plain String.
     */
    enum class FilterActionAlignment(val value: String) {
        RIGHT("right"),
        LEFT("left")
    }

    /**
     * Named but empty companion, reachable as FilterObject.Defaults.
     */
    companion object Defaults

    /**
     * Two instances are equal when they are the same reference or both are FilterObject with equal
     * ids; two instances with null ids are equal, and subclasses count as FilterObject here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterObject) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Matches equals: a null id hashes to 0 and equal ids give equal hashes.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Prints only the id, e.g. FilterObject(id=null) when no id was given.
     */
    override fun toString(): String {
        return "FilterObject(id=$id)"
    }

}
