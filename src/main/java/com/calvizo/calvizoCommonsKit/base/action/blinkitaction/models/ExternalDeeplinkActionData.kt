/*
 * Payload for an action that opens an external link.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the link from either "deeplink" or "url", but always writes it back under "deeplink".
 */
class ExternalDeeplinkActionData(
    @Expose
    @SerializedName(
        alternate = ["url"],
        value = "deeplink"
    )
    val deeplink: String?
) : Serializable {

    fun getType(): String = "calvizo_open_external_link"
}
