/*
 * Groups the action lists that belong to the start, success, failure and completion of an image
 * load, as read from JSON. Any list may be null.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

@Suppress("SpellCheckingInspection")
data class ImageLoadingStateActions(

    @SerializedName("on_start")
    @Expose
    val onStart: List<ActionItemData>? = null,

    @SerializedName("on_success")
    @Expose
    val onSuccess: List<ActionItemData>? = null,

    @SerializedName("on_failed")
    @Expose
    val onFailed: List<ActionItemData>? = null,

    @SerializedName("on_complete")
    @Expose
    val onComplete: List<ActionItemData>? = null

) : Serializable {
    /**
     * Prints all four lists by name, with absent ones as null. For example:
     * ImageLoadingStateActions(onStart=null, onSuccess=[...], onFailed=null, onComplete=null).
     */
    override fun toString(): String {
        return "ImageLoadingStateActions(" +
            "onStart=$onStart," +
            " onSuccess=$onSuccess," +
            " onFailed=$onFailed," +
            " onComplete=$onComplete" +
            ")"
    }
}
