/*
 * Describes how a filters bottom sheet is set up, as read from JSON through Gson. It covers the
 * header, the filter sections, several action buttons, a colour, flags for scrolling, resetting
 * and keeping filters, a toast and a version string. Every property is nullable and defaults to
 * null, so any key missing from the JSON stays null. The nested enum links version strings to
 * constants.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class V2FiltersBottomSheetInitModel(
    @SerializedName("header") @Expose
    var header: Header? = null,
    @SerializedName("v2_modal_key") @Expose
    val v2ModalID: String? = null,
    @SerializedName("bg_color") @Expose
    val bgColor: ColorData? = null,
    @SerializedName("filter_sections") @Expose
    var filterSections: List<FilterSection>? = null,
    @SerializedName("action_button") @Expose
    var actionButtonData: ButtonData? = null,
    @SerializedName("should_scroll_to_section") @Expose
    var shouldScrollToSection: Boolean? = null,
    @SerializedName("scroll_to_section_id") @Expose
    val scrollToSectionId: String? = null,
    @SerializedName("should_show_panel") @Expose
    var shouldShowSidePanel: Boolean? = null,
    @SerializedName("secondary_action_button") @Expose
    var secondaryActionButtonData: ButtonData? = null,
    @SerializedName("top_right_action_button") @Expose
    var topRightActionButtonData: ButtonData? = null,
    @SerializedName("common_filter_modal_params") @Expose
    var commonFilterModalParams: SearchData.CommonFilterModalParams? = null,
    @SerializedName("should_ignore_decoration") @Expose
    var shouldIgnoreDecoration: Boolean? = null,
    @SerializedName("should_reset_all_filters") @Expose
    var shouldResetAllFilters: Boolean? = null,
    @SerializedName("toast") @Expose
    val toast: TextData? = null,
    @SerializedName("version") @Expose
    val version: String? = null,
    @SerializedName("should_retain_unapplied_filters") @Expose
    val shouldRetainUnAppliedFilters: Boolean? = null
) : Serializable {

    // Links each constant to its string in type, so VERSION_2 stands for "v2".
    enum class V2FiltersBottomSheetVersionType(val type: String) {
        VERSION_1("v1"),
        VERSION_2("v2")
    }

    companion object
}
