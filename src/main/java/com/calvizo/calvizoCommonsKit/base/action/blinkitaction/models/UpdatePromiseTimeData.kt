/*
 * Holds an identity and two flags, one for the subtitle's right tag and one for the update state,
 * and is also typed as ActionData.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class UpdatePromiseTimeData(
    @Expose @SerializedName("identity")
    val identificationData: IdentificationData? = null,

    @Expose @SerializedName("is_subtitle_right_tag_visible")
    val isSubtitleRightTagVisible: Boolean? = false,

    @Expose @SerializedName("update_state")
    val updateState: Boolean? = false
) : Serializable, ActionData
