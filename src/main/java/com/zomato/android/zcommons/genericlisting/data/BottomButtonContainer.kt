/*
 * Serializable Gson model for the listing's bottom button together with its background colour.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import java.io.Serializable

data class BottomButtonContainer(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
): BgColorHolder, Serializable
