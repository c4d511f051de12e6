/*
 * Says whether a snackbar shows and which theme colour it uses, and offers a fixed default.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson then leaves
 * shouldShow true when the key is absent, but an explicit JSON null still yields null.
 */
data class SnackBarData(
    @Expose
    @SerializedName("should_show")
    val shouldShow: Boolean? = true,
    @Expose
    @SerializedName("theme_color_data")
    val themeColorData: ColorData? = null
) : Serializable {
    companion object {
        fun createDefault(): SnackBarData {
            return SnackBarData(
                shouldShow = true,
                themeColorData = ColorData(color = "green", shade = "700")
            )
        }
    }
}
