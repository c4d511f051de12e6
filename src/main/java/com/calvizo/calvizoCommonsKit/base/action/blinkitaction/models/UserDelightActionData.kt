/*
 * Pairs an identifier with a list of generic actions read by Gson.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDelightActionData(
    @Expose
    @SerializedName("identifier")
    val identifier: String,
    @Expose
    @SerializedName("actions")
    val actions: List<CalvizoGenericActionData>
): Serializable {
    /**
     * Returns the same fixed type string for every instance; because it is a function, Gson does
     * not serialize it.
     */
    fun getType() = "user_delight_animation"
}
