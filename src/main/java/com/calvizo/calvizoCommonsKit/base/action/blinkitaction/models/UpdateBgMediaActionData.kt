/*
 * Gson-mapped payload for a background-media update. It holds an identity, a Media and a type
 * string, and is Serializable so it can travel between components.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class UpdateBgMediaActionData(
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("type") val type: String? = null
) : IdentificationDataHolder, Serializable {

    /**
     * Returns false whenever this payload's id is null, even if other's id is also null. Otherwise
     * it is true only when the ids are equal: "a" and "a" match, "a" and null do not.
     */
    fun hasSameSnippetId(other: IdentificationData?): Boolean {
        return identificationData?.id != null && other?.id == identificationData?.id
    }
}
