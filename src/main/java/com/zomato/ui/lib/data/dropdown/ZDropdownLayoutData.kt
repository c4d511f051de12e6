/*
 * Holds the server-sent description of a dropdown form field: its hint and options, which option
 * ids are selected, validation and error styling, and optional settings for dynamic search and
 * multi-selection chips. Keys map through Gson annotations, and the nested types cover the
 * fetched-options response, search settings and chip styling. Every constructor parameter of the
 * outer class has a default, so Kotlin also generates a no-argument constructor that Gson can use,
 * and missing keys keep those defaults.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

data class ZDropdownLayoutData(
    @SerializedName("hint") @Expose val hint: String? = null,
    @SerializedName("extra_hint") @Expose val extraHint: String? = null,
    @SerializedName("options") @Expose var options : ArrayList<ZDropdownOptionsData>? = null,
    @SerializedName("option_selected_id") @Expose var optionsSelectedID : ArrayList<String?>? = null,
    @SerializedName("id") @Expose override var id : String? = null,
    @SerializedName("force_dirty") @Expose val shouldForceDirty: Boolean? = null,
    @SerializedName("input_type") @Expose val inputType: String? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean?  = true,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName("value") @Expose val text: TextData? = null,
    @SerializedName("error_text") @Expose val errorText: String? = null,
    @SerializedName("ime_action") @Expose val imeAction: String? = null,
    @SerializedName("should_show_shake_animation") @Expose val shouldShowShakeAnimation : Boolean? = true,
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    @SerializedName("validation_regex") @Expose val validationRegex: String? = null,
    @SerializedName("error_text_color") @Expose val errorTextColor: ColorData? = null,
    @SerializedName("right_icon") @Expose val rightIcon : IconData? = null,
    @SerializedName("multi_selection_config") @Expose val multiSelectionConfig: MultiSelectionConfig? = null,
    @SerializedName("error_data") @Expose val errorData: TextData? = null,
    @SerializedName("default_selected") @Expose var isDefaultSelected: Boolean? = null,
    @SerializedName("allow_user_input") @Expose var isUserInputAllowed: Boolean? = null,
    @SerializedName("dynamic_search") @Expose var dynamicSearchData: DynamicSearchData? = null,
    var isValid : Boolean? = true,
    var isValueChanged : Boolean = false,
    var layoutConfigData: LayoutConfigData? = null
) : FormFieldData, Serializable {
    // Wraps the option list returned by an options-fetching API call, extending
    // APICallMultiActionResponse so it can be handled as that response type.
    data class FetchOptionsApiData(
        @SerializedName("options") @Expose val options: List<ZDropdownOptionsData>? = null
    ) : APICallMultiActionResponse(),Serializable

    // Pairs the API call used for searching with options shown as already selected before any
    // search runs.
    data class DynamicSearchData(
        @SerializedName("api_data") @Expose val apiData : ApiCallActionData? = null,
        @SerializedName("preselected_options") @Expose val preSelectedOptions: List<ZDropdownOptionsData>? = null,
    ) : Serializable

    // titleFont has no default, so unlike the other nested types this class gets no no-argument
    // constructor.
    data class MultiSelectionConfig(
        @SerializedName("pill_bgcolor") @Expose val chipBgColor: ColorData? = null,
        @SerializedName("title_color") @Expose val titleColor: ColorData? = null,
        @SerializedName("title_font") @Expose val titleFont: TextSizeData,
        @SerializedName("right_icon") @Expose val chipRightIcon: IconData? = null
    ) : Serializable
}
