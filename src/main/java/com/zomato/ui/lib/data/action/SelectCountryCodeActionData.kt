/*
 * Gson fills phoneNumberData from "phone_number_text_box" and snippetId from "id", each left null
 * when absent; Serializable lets the whole action travel as one object.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.PhoneNumberData
import java.io.Serializable

class SelectCountryCodeActionData(
    @SerializedName("phone_number_text_box") @Expose val phoneNumberData: PhoneNumberData? = null,
    @SerializedName("id") @Expose val snippetId: String? = null) : ActionData,
    Serializable {
    /**
     * Fixed compile-time keys shared by every instance, never read from JSON.
     */
    companion object {
        const val REQUEST_CODE = 1809
        const val COUNTRY_CODE_RESULT_KEY = "country_code_selection_result"
    }
}
