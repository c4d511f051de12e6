/*
 * Carries a message block parsed from JSON: title, subtitle, background color and error data. All
 * four fields are var and default to null, so callers can replace them after parsing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MessageData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("error")
    var errorData: MessageErrorData? = null
) : Serializable
