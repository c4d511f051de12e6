/*
 * Top-level coupon snippet model. Gson fills the top and bottom containers, click actions, id and
 * colours from JSON. The object then acts as a recycler item through UniversalRvData and as an
 * interactive snippet through its base class.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * clickAction, id and secondaryClickActions have no defaults, so Kotlin callers must pass them,
 * even as null. bgColor and borderColor are vars that can change after construction.
 */
data class CouponSnippetType1Data(
    @Expose
    @SerializedName("top_container")
    val topContainerData: CouponSnippetType1TopContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: CouponSnippetType1BottomContainerData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("id")
    override val id: String?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
) :
    InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, IdentifiableData
