/*
 * Models one type-15 image-and-text snippet that Gson fills from JSON, mapping each snake_case key
 * to a nullable property that defaults to null when the key is absent. It bundles the title, two
 * subtitles, an image, a progress bar, click actions and styling. It is consumed by
 * ZImageTextSnippetType15, which binds it to views. bgColor and cornerRadius are var overrides, so
 * the inherited holder contracts can change them after parsing, while every other property stays
 * fixed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property is optional, so a snippet with no fields still parses; each consumer must
 * null-check before use.
 */
data class ImageTextSnippetDataType15(
    @SerializedName("title")
    @com.google.gson.annotations.Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @com.google.gson.annotations.Expose
    val subtitleData1: TextData? = null,
    @SerializedName("subtitle2")
    @com.google.gson.annotations.Expose
    val subtitleData2: TextData? = null,
    @SerializedName("image")
    @com.google.gson.annotations.Expose
    val imageData: ImageData? = null,
    @SerializedName("click_action")
    @com.google.gson.annotations.Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("progress_bar")
    @com.google.gson.annotations.Expose
    val progressBarData: ProgressBarData? = null,
    @SerializedName("secondary_click_actions")
    @com.google.gson.annotations.Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @com.google.gson.annotations.Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @com.google.gson.annotations.Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @com.google.gson.annotations.Expose
    override var cornerRadius: Int? = null

) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, ActionDataHolder, BgColorHolder {
    /**
     * Prints every constructor property in declaration order, including the nested data objects
     * through their own toString.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType15(" +
            "titleData=${titleData}, " +
            "subtitleData1=${subtitleData1}, " +
            "subtitleData2=${subtitleData2}, " +
            "imageData=$imageData, " +
            "clickAction=$clickAction, " +
            "progressBarData=$progressBarData, " +
            "secondaryClickActions=$secondaryClickActions, " +
            "bgColor=$bgColor, " +
            "borderColor=$borderColor, " +
            "cornerRadius=$cornerRadius)"
    }
}
