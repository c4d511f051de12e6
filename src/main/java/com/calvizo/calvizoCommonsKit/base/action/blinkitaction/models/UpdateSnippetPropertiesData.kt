/*
 * Describes visual property changes for one snippet, read by Gson: border, corner radii, spacing,
 * alpha and an animation duration. The identity field picks the target snippet, which
 * hasSameSnippetId matches against and setTargetSnippetId rewrites.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.SnippetTargetable
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSnippetPropertiesData(
    @Expose @SerializedName("identity") var identificationData: IdentificationData? = null,
    @Expose @SerializedName("border_data") val border: Border? = null,
    @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null,
    @Expose @SerializedName("spacing") val spacing: String? = null,
    @Expose @SerializedName("alpha") val alpha: Float? = null,
    @Expose @SerializedName("property_update_anim_duration") val propertyUpdateAnimationDuration: Long? = null
) : Serializable, SnippetTargetable, CornerRadiusHolder {
    /**
     * Returns false whenever this update's own id is null, so an untargeted update matches no
     * snippet, even one whose id is also null.
     */
    fun hasSameSnippetId(data : IdentificationData?) : Boolean {
        return identificationData?.id !=null && data?.id == identificationData?.id
    }

    /**
     * Builds a new identity from the given id and the previous comparison hash; if there was no
     * previous identity, the hash stays null.
     */
    override fun setTargetSnippetId(id: String) {
        identificationData = IdentificationData(
            id = id,
            comparisonHash = identificationData?.comparisonHash
        )
    }
}
