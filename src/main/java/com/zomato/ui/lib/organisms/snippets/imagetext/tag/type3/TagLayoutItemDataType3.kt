/*
 * Holds the data for one tag-layout snippet: title, subtitle, header image, an optional right
 * button, a list of tags shown as pills, and a background color. Gson fills the fields from the
 * JSON keys named in the annotations, and ZTagLayout3.setData reads them to draw the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class TagLayoutItemDataType3(
    @Expose @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose @SerializedName("items")
    val items: List<TagData>? = null,
    @Expose @SerializedName("bg_color")
    var bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, HasClickAction, HasBgColor, SpanLayoutConfigOwner
