/*
 * Gson model for a rider-tip snippet: a title, a subtitle read from the key subtitle1, a bottom
 * button, the tip pills to show, and an optional left image.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * leftImageData is the only property with a default, so Kotlin callers may omit it. tipButtons is
 * an ArrayList, so holders of it can add or remove pills in place.
 */
data class RiderTipSnippetData(

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData?,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,

    @Expose
    @SerializedName("tip_buttons")
    val tipButtons: ArrayList<ZTipPillViewData>?,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null

) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper
