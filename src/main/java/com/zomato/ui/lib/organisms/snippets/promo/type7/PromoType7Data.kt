/*
 * Holds the JSON fields for a promo snippet: optional auto-scroll settings, a right-side button
 * and icon, and primary and secondary click actions. The class serves as a clickable recycler
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Unlike the rail data above, the auto-scroll flag and duration default to null, and the duration
 * is a Double. Callers must therefore treat a missing flag or duration apart from false or zero,
 * and convert the duration before using it as a time.
 */
class PromoType7Data(
    @SerializedName("should_auto_scroll") @Expose var shouldAutoScroll: Boolean? = null,
    @SerializedName("auto_scroll_duration") @Expose val autoScrollDuration: Double? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RvItemHelper, UniversalRvData
