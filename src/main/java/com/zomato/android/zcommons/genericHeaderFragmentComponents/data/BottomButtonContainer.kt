/*
 * Gson model pairing a background color with button items under the keys bg_color and button_data.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.lib.utils.rv.data.ButtonItems

import java.io.Serializable

/**
 * Both fields default to null, and bgColor is a var, so it can change after parsing.
 */
data class BottomButtonContainer(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("button_data")
    val buttonItems: ButtonItems? = null
) : BgColorHolder, Serializable
