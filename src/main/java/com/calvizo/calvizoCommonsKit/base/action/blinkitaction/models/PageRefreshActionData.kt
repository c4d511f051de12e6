/*
 * Gson-mapped payload that carries one optional page identifier, read from the key held in
 * PAGE_IDENTIFIER.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PageRefreshActionData(
    @SerializedName(PAGE_IDENTIFIER)
    @Expose
    var pageIdentifier: String? = null
) : Serializable {
    companion object {
        /**
         * The annotation above uses this same constant, so the JSON key and any code that reads it
         * cannot drift apart.
         */
        const val PAGE_IDENTIFIER = "page_identifier"
    }
}
