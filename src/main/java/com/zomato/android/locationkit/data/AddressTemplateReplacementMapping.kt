/*
 * Gson-mapped link from a template id to its address text; both fields are nullable and default to
 * null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressTemplateReplacementMapping(
    @SerializedName("template_id")
    @Expose
    val templateId: Int? = null,
    @SerializedName("address_text")
    @Expose
    val addressText: String? = null
) : Serializable
