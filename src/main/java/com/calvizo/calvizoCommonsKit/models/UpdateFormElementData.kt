/*
 * Carries one form element update: the element identity, the form ID, the collected value and the
 * change and validity flags, all optional and mapped from JSON keys by Gson.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class UpdateFormElementData(
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("collected_data") @Expose val collectedData: Any? = null,
    @SerializedName("form_id") @Expose val formId: String? = null,
    @SerializedName("is_value_changed") @Expose val isValueChanged: Boolean? = null,
    @SerializedName("check_form_validity") @Expose val checkFormValidity: Boolean? = null,
    @SerializedName("is_valid") @Expose val isValid: Boolean? = null,
    val fieldValue: String? = null,
    val isForchangedActions: Boolean? = null
) : Serializable, IdentificationDataHolder {

    /**
     * Lists all eight constructor properties in declaration order.
     */
    override fun toString(): String {
        return "UpdateFormElementData(identificationData=${identificationData}, " +
            "collectedData=${collectedData}, formId=${formId}, isValueChanged=${isValueChanged}, " +
            "checkFormValidity=${checkFormValidity}, isValid=${isValid}, fieldValue=${fieldValue}, " +
            "isForchangedActions=${isForchangedActions})"
    }
}
