/*
 * Gson-mapped data for one timer snippet, bound by TimerSnippetType1: title and subtitle text, a
 * background color and a countdown length read from duration. cardUIData is not mapped from JSON.
 * When it is set, the view uses its elevation and radius, page-side padding and this background
 * color instead of the plain femto-spacing look.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * As a data class, two copies can be equal, yet the view compares items by identity, so binding an
 * equal copy still restarts the countdown.
 */
data class TimerSnippetDataType1(

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,

        @SerializedName("duration")
        @Expose
        val timeInMillis: Long? = 0,

        var cardUIData: CardUIData? = null

) :
    BaseSnippetData(),
    UniversalRvData,
    HasClickAction,
    BgColorHolder,
    RvItemHelper
