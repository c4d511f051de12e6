package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import java.io.Serializable

/**
 * The search bar that a tab, a search page or a header shows (server "search_bar"): its icon,
 * hint, colours and what a tap on it does. Gson fills it.
 */
open class SearchBarData(
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("hint_text")
    @Expose
    val hintText: String? = null,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable, BgColorHolder
