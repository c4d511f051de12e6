package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What a type 6 timer shows once it has run out (title, subtitle and a tag) and the action of a
 * tap on the snippet. TimerSnippetType6Data extends it and overrides the timer type and layout
 * config; those are transient here, so Gson reads them only from the subclass's own keys.
 */
open class TimerType6BottomContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) {
    /** "global" for a timer driven by the page's shared clock; null for the snippet's own timer. */
    @Transient
    open val timerType: String? = null

    @Transient
    open var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
