/*
 * Holds the Gson-parsed model of a sticky referral header: a top color, optional left and right
 * StickyContainerData blocks, a background, elevation and click actions. ReferralStickySnippetVR
 * matches items of this class, and ReferralStickySnippetView draws them. The implemented
 * interfaces let recycler helpers read its background, span layout and actions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class ReferralStickySnippetData(
    @Expose
    @SerializedName("top_container_color")
    val topContainerColor: ColorData? = null,
    @Expose
    @SerializedName("left_container")
    val leftContainer: StickyContainerData? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainer: StickyContainerData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner {
    /**
     * The span count comes from the shared adjuster, which gets this item and the orientation, so
     * spanLayoutConfig feeds into the result.
     */
    override fun getItemSpan(orientation: Int): Int = SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, orientation)
}
