/*
 * Holds a snackbar's content as read from JSON by Gson: title text, a view id, an optional right
 * button, a background colour and a corner radius. Every field is nullable and defaults to null,
 * so a missing key leaves it unset.
 */
package com.zomato.ui.atomiclib.data.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * The background colour is read from either "bg_Color" or "bg_color". Gson writes it back under
 * "bg_Color". bgColor is a var so it can be reassigned after parsing.
 */
data class ZSnackBarData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("view_id")
    @Expose
    val viewId: String? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName(value = "bg_Color", alternate = ["bg_color"])
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null
) : BaseTrackingData(), Serializable, HasRightImage, BgColorHolder {
    /**
     * Prints only the five constructor properties, so state inherited from BaseTrackingData never
     * appears in the output.
     */
    override fun toString(): String {
        return "ZSnackBarData(titleData=$titleData, viewId=$viewId, rightButton=$rightButton, bgColor=$bgColor, cornerRadius=$cornerRadius)"
    }
}
