/*
 * Describes the FAQ toolbar as read from JSON: title, subtitle, background colour, a left action
 * icon and a list of right buttons. Through TitleDataProvider and BackgroundColorProvider, other
 * code can read the title and colour via those interfaces.
 */
package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * bgColor is a var, so it can be replaced after parsing, while every other field is read-only.
 */
data class GenericFaqToolbarModel(

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,

    @SerializedName("left_action")
    @Expose
    val leftIcon: IconData?,

    @SerializedName("right_buttons")
    @Expose
    val rightButtonList: List<ButtonData>?
) : TitleDataProvider, BackgroundColorProvider, Serializable
