/*
 * Holds the model for a promo card built from a top and a bottom container, parsed from JSON and
 * used as a recycler row. Fields with JSON annotations come from the server. Position, showLoader,
 * isAccordionChild, shouldApplyBottomPadding and rebinded have no annotations and hold state set
 * in code. Through PromoApplyData, the renderer's payload handling reads showLoader and writes it
 * back here.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher

/**
 * The voucher property is read from the "more_details" key. rebinded defaults to false and, unlike
 * the other client-side fields, overrides no interface member.
 */
data class PromoSnippetDataType3(
    @Expose
    @SerializedName("top_container")
    val topContainer: PromoType3TopContainer? = null,

    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: PromoType3BottomContainer? = null,

    @Expose
    @SerializedName("more_details")
    override val voucher: Voucher? = null,

    override var position: Int? = null,

    override var showLoader: Boolean? = null,

    override var isAccordionChild: Boolean? = null,

    override var shouldApplyBottomPadding: Boolean? = null,

    var rebinded: Boolean = false,

    @Expose
    @SerializedName("click_action")
    override var actionItemData: ActionItemData? = null,

    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null

) : BaseTrackingData(), UniversalRvData, PromoApplyData
