/*
 * Gson-mapped wrapper for a nullable list of ActionItemData under the actions key, with a fixed
 * type name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PostPageRenderActionData(
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null
) : Serializable {
    /**
     * A function rather than a field, so Gson never serializes this constant.
     */
    fun getType() = "post_page_render_action"
    companion object {
    }
}
