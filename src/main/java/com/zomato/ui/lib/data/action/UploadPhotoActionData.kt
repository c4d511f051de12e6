/*
 * An ActionData payload for a photo upload: res_id, review_id and feedback_id integers plus
 * nullable res_name and trigger_source strings.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class UploadPhotoActionData(
    @Expose
    @SerializedName("res_id")
    val resId: Int,

    @Expose
    @SerializedName("res_name")
    val resName: String?,

    @Expose
    @SerializedName("review_id")
    val reviewId: Int,

    @Expose
    @SerializedName("trigger_source")
    val triggerSource: String?,

    @Expose
    @SerializedName("feedback_id")
    val feedbackId: Int
) : ActionData
