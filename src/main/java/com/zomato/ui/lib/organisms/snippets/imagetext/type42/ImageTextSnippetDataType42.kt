/*
 * Holds one type-42 image-text snippet: image, title, subtitle, click action, and card styling
 * that is either a gradient or a solid color with border and corner radius. Gson fills the
 * annotated fields from their JSON keys, and ZImageTextSnippetType42.setData reads them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ImageTextSnippetDataType42(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData? = null,
    @Expose @SerializedName("gradient") var gradientColor: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    var subtitleMinLines: Int = 1

) : BaseSnippetData(),
    SnippetContentData,
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    ActionDataHolder
