/*
 * Carries the content and styling of a tooltip snippet. Gson fills the annotated fields from JSON,
 * while hasAnimatedView and bgColor have no Gson annotations and are set in code.
 * TooltipSnippetType1View reads this item and sets hasAnimatedView to true after its one-time
 * shake.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Fields are mutable so the view can record state on the instance itself. bgColor implements
 * BgColorHolder and is separate from snippetBgColor, which the view uses for its own colors.
 */
data class TooltipSnippetType1Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,

    @SerializedName("border")
    @Expose
    var snippetBorder: Border? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("should_animate")
    @Expose
    var shouldAnimate: Boolean? = null,

    var hasAnimatedView: Boolean = false,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder
