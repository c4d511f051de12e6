/*
 * Describes one type-67 image-text snippet as Gson reads it: an image, an optional corner radius,
 * a top-left tag and a BottomContainer of further tags. Through its list interfaces a recycler
 * adapter can size it by span and route its click actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class V3ImageTextSnippetDataType67(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData?>?
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, SpanLayoutConfigOwner
