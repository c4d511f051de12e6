/*
 * Defines the JSON payload for a form bottom sheet and its nested parts, mapped by Gson
 * annotations and kept Java-serializable so the whole object graph can be written out as one unit.
 * GenericFormBottomSheetData holds the sheet's header, snippet items, bottom buttons, dismiss
 * actions, layout flags and spacing. Its nested Header, PageSpacingConfigData and
 * ConsumeFocusConfig types fill some of those fields, and BottomSheetConfigData is reached through
 * Header. SubmitResponseData stands apart and models a reply that carries success and failure
 * actions on top of BaseResponse. Nothing here runs logic: values come from deserialization,
 * constructor defaults or later assignment to the var fields.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.BaseResponse
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, and Gson
 * can build through it. Keys absent from the JSON then keep their defaults. These are null except
 * shouldForceOpen, shouldOpenOverlappingBottomSheet and shouldNotDismissOnCheckoutTap, which start
 * false. header reads either "header" or "header_data", and items reads either "results" or
 * "items", but on output only "header" and "results" are written. parentData has no
 * SerializedName, so its key is the field name itself. It nests a whole sheet of this same type,
 * so a chain that loops back on itself makes Gson recurse without end.
 */
open class GenericFormBottomSheetData(
    @SerializedName(alternate = ["header_data"], value = "header")
    @Expose
    var header: Header? = null,
    @SerializedName(alternate = ["items"], value = "results")
    @Expose
    var items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    var bottomButton2: ButtonData? = null,
    @SerializedName("page_id")
    @Expose
    val pageId: String? = null,
    @SerializedName("should_show_overlay_cross")
    @Expose
    val shouldShowOverlayCross: Boolean? = null,
    @SerializedName("should_hide_overlay_cross")
    @Expose
    val shouldHideOverlayCross: Boolean? = null,
    @SerializedName("should_show_header_right_cross_button")
    @Expose
    val shouldShowHeaderRightCross: Boolean? = null,
    @SerializedName("show_snippet_as_sections")
    @Expose
    val showSnippetAsSections: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("dismiss_action")
    @Expose
    val dismissAction: ActionItemData? = null,
    @SerializedName("processing_dismiss_action")
    @Expose
    val processingDismissAction: ActionItemData? = null,
    @SerializedName("no_input_dismiss_action")
    @Expose
    val noInputDismissAction: ActionItemData? = null,
    @SerializedName("bg_gradient_data")
    @Expose
    val bgGradientColorData: GradientColorData? = null,
    @Expose
    var parentData: GenericFormBottomSheetData? = null,
    @SerializedName("tab_data")
    @Expose
    val tabData: SearchTabData? = null,
    @SerializedName("bottom_sticky_snippet")
    @Expose
    val bottomStickySnippetData: BottomStickySnippetData? = null,
    @SerializedName("bottom_buttons_header_snippet")
    @Expose
    val bottomButtonHeaderSnippetData: SnippetResponseData? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("buttons_container_bg_color")
    @Expose
    var bottomContainerBgColor: ColorData? = null,
    @SerializedName("horizontal_bottom_buttons")
    @Expose
    val horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null,
    @SerializedName("should_check_sheet_validity")
    @Expose
    val shouldCheckSheetValidity: Boolean? = null,
    @SerializedName("bottom_sheet_height_anchor")
    @Expose
    val heightAnchor: Float? = null,
    @SerializedName("should_dismiss_on_swipe")
    @Expose
    val shouldDismissOnSwipe: Boolean? = null,
    @SerializedName("should_force_open")
    @Expose
    val shouldForceOpen: Boolean? = false,
    @SerializedName("should_allow_extra_dim")
    @Expose
    var shouldAllowExtradim: Boolean? = null,
    @SerializedName("should_open_overlaping_bottom_sheet")
    @Expose
    val shouldOpenOverlappingBottomSheet: Boolean? = false,
    @SerializedName("should_not_dismiss_on_checkout_tap")
    @Expose
    val shouldNotDismissOnCheckoutTap: Boolean? = false,
    @SerializedName("consume_focus_config")
    @Expose
    val consumeFocusConfig: ConsumeFocusConfig? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("should_stringify_custom_data")
    @Expose
    val shouldStringifyFormDataInRequest: Boolean? = null,
    @SerializedName("should_show_partial_loader")
    @Expose
    val shouldShowPartialLoader: Boolean? = null,
    @SerializedName("store_id")
    @Expose
    var storeId: Int? = null,
    @SerializedName("hide_bottom_container_shadow")
    @Expose
    var shouldHideBottomContainerShadow: Boolean? = null,
    @SerializedName("form_id")
    @Expose
    var formId: String? = null,
    @SerializedName("page_spacing_config")
    @Expose
    val pageSpacingConfig: PageSpacingConfigData? = null
) : BaseTrackingData(), Serializable {

    // This is declared in the body without @Expose, so it lies outside the constructor and has no
    // JSON key, and only direct assignment sets it. When Gson is configured to keep only @Expose
    // fields, it is neither read nor written.
    var customWindowDimAmount: Float? = null

    // Because Header is a data class, equals, hashCode and copy cover exactly these seven fields.
    // The spacing_config key nests a BottomSheetConfigData.
    data class Header(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("spacing_config")
        @Expose
        val headerSpacingConfig: BottomSheetConfigData? = null,
        @SerializedName("should_hide_title")
        @Expose
        val shouldHideTitle: Boolean? = null
    ) : Serializable

    // Holds four independent optional paddings, each null when its key is absent. No unit is
    // attached to them here.
    data class BottomSheetConfigData(
        @SerializedName("top_padding")
        @Expose
        val topPadding: Int? = null,
        @SerializedName("bottom_padding")
        @Expose
        val bottomPadding: Int? = null,
        @SerializedName("start_padding")
        @Expose
        val startPadding: Int? = null,
        @SerializedName("end_padding")
        @Expose
        val endPadding: Int? = null
    ) : Serializable


    // Both parts reuse ItemSpacing, and either one may be null independently of the other.
    data class PageSpacingConfigData(
        @SerializedName("spacing")
        @Expose
        val spacing: ItemSpacing? = null,
        @SerializedName("padding")
        @Expose
        val padding: ItemSpacing? = null
    ) : Serializable

    // As a data class, its equals and hashCode compare only these three actions and ignore any
    // state inherited from BaseResponse. success_action_list and success_action are separate keys,
    // so a response may carry both at once.
    data class SubmitResponseData(
        @SerializedName("success_action_list")
        @Expose
        val successActionList: List<ActionItemData>? = null,
        @SerializedName("success_action")
        @Expose
        val successAction: ActionItemData? = null,
        @SerializedName("failure_action")
        @Expose
        val failureAction: ActionItemData? = null
    ) : BaseResponse(), Serializable

    // Pairs a focus flag with an input field id as two independent optional values. Nothing here
    // ties one to the other or checks that the id matches an existing field.
    data class ConsumeFocusConfig(
        @SerializedName("should_consume_focus")
        @Expose
        val shouldConsumeFocus: Boolean? = null,
        @SerializedName("input_field_id")
        @Expose
        val inputFieldId: String? = null
    ) : Serializable

    // Declares no members. An empty companion still lets extension functions written against
    // GenericFormBottomSheetData.Companion be called on the class name.
    companion object



}
