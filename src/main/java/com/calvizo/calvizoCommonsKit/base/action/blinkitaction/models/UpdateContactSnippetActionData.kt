/*
 * Gson-mapped payload carrying name and phone ids from JSON, plus a ContactData that can be set
 * later.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ContactData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateContactSnippetActionData(
    @Expose @SerializedName("name_id") val nameId: String? = null,
    @Expose @SerializedName("phone_id") val phoneId: String? = null,
    var contactData: ContactData? = null
) : Serializable {
    /**
     * Computed getter with no backing field: it always returns the same constant and is not a
     * field Gson reads or writes.
     */
    val type: String
        get() = "update_contact_snippets"
}
