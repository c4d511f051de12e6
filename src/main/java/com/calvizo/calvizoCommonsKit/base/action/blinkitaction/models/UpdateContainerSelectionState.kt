/*
 * Holds a Gson-mapped payload that gives a container two styles, one for its selected state and
 * one for its unselected state.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class UpdateContainerSelectionState(
    @Expose
    @SerializedName("selected_config")
    val selectedConfig: Config? = null,

    @Expose
    @SerializedName("unselected_config")
    val unselectedConfig: Config? = null

) : Serializable {
    /**
     * Holds the settings for one state. Every field defaults to null, so a missing JSON key leaves
     * it null, and nothing here checks that regex is a valid pattern.
     */
    data class Config(
        @Expose
        @SerializedName("prefix_id")
        val prefixId: String? = null,

        @Expose
        @SerializedName("regex")
        val regex: String? = null,

        @Expose
        @SerializedName("identity")
        val identificationData: IdentificationData? = null,
        @Expose
        @SerializedName("bg_color_hex")
        val bgColorHex: String? = null
    ) : Serializable
}
