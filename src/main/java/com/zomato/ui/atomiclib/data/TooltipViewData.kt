/*
 * Describes a tooltip with a title, a view_id string and a right button, which Gson reads from
 * JSON.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable requires the non-null TextData and ButtonData values to be serializable too, or
 * Java serialization fails at runtime.
 */
data class TooltipViewData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("view_id")
    val viewId: String? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
): Serializable, HasRightImage
