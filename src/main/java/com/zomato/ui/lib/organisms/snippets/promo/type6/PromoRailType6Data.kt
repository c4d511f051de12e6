/*
 * Holds the JSON fields for a promo rail snippet: an auto-scroll flag and its duration, primary
 * and secondary click actions, and a background colour. The class serves as a recycler item that
 * can be clicked and coloured.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * therefore build the object, and keys missing from the JSON keep false, 0L or null.
 * shouldAutoScroll is a var, so it can be changed after parsing.
 */
class PromoRailType6Data(
    @SerializedName("should_auto_scroll") @Expose var shouldAutoScroll: Boolean? = false,
    @SerializedName("auto_scroll_duration") @Expose val autoScrollDuration: Long? = 0L,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), RvItemHelper,
    UniversalRvData, BgColorHolder
