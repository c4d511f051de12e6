/*
 * Holds the data for one phone number input field, read from JSON through Gson. Properties marked
 * with @Expose and @SerializedName map to the named JSON keys. inputData, isValid, requestObject,
 * countryCodeChangeable and focusedBoxStrokeColor carry no such annotation, so they are not tied
 * to any JSON key and serve as state kept at runtime.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.FormFieldInputDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * The class serves as a list item through UniversalRvData, as a form field through FormFieldData
 * and as a source of inputData, and it also inherits the tracking fields of BaseTrackingData. Most
 * properties default to null, so code that reads them must handle their absence. The exceptions
 * are isOptional, enableCountryPicker and isReadOnly, which default to false, isValid, which
 * defaults to true, and inputData, which starts as an empty map.
 */
data class PhoneNumberData(
    @Expose @SerializedName("country_isd_code") var countryIsdCode: Int? = null,
    @Expose @SerializedName("country_flag_url") var countryFlagUrl: String? = null,
    @Expose @SerializedName("should_show_country_selector") var shouldShowCountrySelector: Boolean? = null,
    @Expose @SerializedName("value") var value: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("max_length") val maxLength: Int? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("help_text") val helpText: TextData? = null,
    @Expose @SerializedName("error_text") val errorText: TextData? = null,
    @Expose @SerializedName("contact_id") var contactId: TextData? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = false,
    @Expose @SerializedName("validation_regex") val validationRegex: String? = null,
    @Expose @SerializedName("enable_country_picker") var enableCountryPicker: Boolean? = false,
    @Expose @SerializedName("ime_action") val imeAction: String? = null,
    override val inputData: HashMap<String, Any?>? = HashMap(),
    var isValid: Boolean? = true,
    var requestObject: PhoneNumberDataStateInfo? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("initial_error_text") var initialErrorText: TextData? = null,
    @Expose @SerializedName("is_read_only") val isReadOnly: Boolean? = false,
    var countryCodeChangeable: Boolean = false,
    var focusedBoxStrokeColor: ColorData? = null
) : BaseTrackingData(), UniversalRvData, FormFieldData, FormFieldInputDataProvider
