/*
 * Holds one image-and-text snippet item as data that Gson can fill from JSON, mapping each
 * snake_case key in @SerializedName onto a nullable field that defaults to null, so any missing
 * key leaves its field null. Several fields override members declared by its supertypes. The
 * snippet view reads every field in setData to fill its views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * The key "subtitle1" fills subtitleData. When bg_color or border_color is absent or does not
 * resolve, the view falls back to white for that colour.
 */
data class V2ImageTextSnippetType64Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("overlay_image")
    @Expose
    val overlayImageData: ImageData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, HasBgColor, RvItemHelper
