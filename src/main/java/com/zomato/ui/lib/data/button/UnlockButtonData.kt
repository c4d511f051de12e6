/*
 * Describes an unlock button that Gson parses from JSON: titles for the swiped and unswiped
 * states, background and highlight colours, media and a click action, with tracking fields
 * inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * Every property defaults to null, so a missing JSON key leaves that part unset rather than
 * failing the parse.
 */
data class UnlockButtonData(
    @SerializedName("swipe_title")
    @Expose
    val swipeTitle: TextData? = null,

    @SerializedName("unswipe_title")
    @Expose
    val unSwipeTitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,

    @SerializedName("highlight_color")
    @Expose
    val highlightColorData: ColorData? = null,

    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    ) : BaseTrackingData()
