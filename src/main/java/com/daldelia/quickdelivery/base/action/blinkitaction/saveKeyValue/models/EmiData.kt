/*
 * Mutable holder for an EMI plan, read and written under snake_case JSON names.
 * SaveKeyValueActionData.save() stores it under the selected or applied plan keys.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmiData(
    @Expose
    @SerializedName(EMI_CODE)
    var emiCode: String? = null,
    @Expose
    @SerializedName(EMI_TENURE)
    var emiTenure: String? = null,
    @Expose
    @SerializedName(BANK_NAME)
    var bankName: String? = null,
    @Expose
    @SerializedName(IS_ONE_TIME_PAYMENT)
    var isOneTimePayment: Boolean? = null
): Serializable {
    companion object {
        const val EMI_CODE = "emi_code"
        const val EMI_TENURE = "emi_tenure"
        const val BANK_NAME = "bank_name"
        const val IS_ONE_TIME_PAYMENT = "is_one_time_payment"
    }
}
