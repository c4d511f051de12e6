/*
 * Holds the server-sent fields for one prefix-media row: a title, a leading image or animation,
 * background settings, alignment, spacing, click actions and a press animation type. Gson fills
 * each field from its snake_case key, and every field defaults to null, so a missing key leaves
 * that field null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

/**
 * The JSON key "title" fills text, and "animation_type" fills clickAnimationType.
 * PrefixMediaTextView.bindData writes corner radii into bgConfig's gradient, so that change stays
 * on this instance.
 */
data class PrefixMediaTextData(
    @Expose
    @SerializedName("title")
    val text: TextData? = null,
    @Expose
    @SerializedName("prefix_media")
    val prefixMedia: Media? = null,
    @Expose
    @SerializedName("bg_config")
    var bgConfig: BgConfig? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,
    @Expose
    @SerializedName("spacing")
    val spacing: String? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("animation_type")
    val clickAnimationType: AnimationType? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData
