/*
 * Gson model for page-level configuration that reads only the background color under bg_color,
 * which stays null when that key is absent.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class HomeListGenericResponseConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
