/*
 * Holds the data for one type 47 image-text snippet as parsed by Gson, with each annotated field
 * read from the JSON key named in its SerializedName. Timeline data, top and bottom containers, a
 * bottom separator, background color, offsets flags, three corner radii and click actions make up
 * the payload, all nullable so absent keys stay null. The class also satisfies the interactive,
 * recycler item, background-color and span-config contracts through overridden properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Being a data class, equality, hashCode and copy cover all thirteen constructor properties. Every
 * parameter except secondaryClickActions defaults to null, so Kotlin callers must pass
 * secondaryClickActions explicitly. bgColor and spanLayoutConfig are var so their owners'
 * interfaces can update them after parsing, while the rest are fixed once built. spanLayoutConfig
 * has no Expose or SerializedName, unlike the other fields.
 */
data class V3ImageTextSnippetDataType47(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("time_line_data") val timelineData: ImageAnimationTimelineData? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("top_container") val topContainer: V3ImageTextSnippet47TopContainer? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("bottom_container") val bottomContainer: V3ImageTextSnippet47BottomContainer? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("should_apply_top_offset") val shouldApplyTopOffset: Boolean? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("should_apply_bottom_offset") val shouldApplyBottomOffset: Boolean? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("corner_radius") val cornerRadius: Float? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("top_corner_radius") val topCornerRadius: Float? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("bottom_corner_radius") val bottomCornerRadius: Float? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
