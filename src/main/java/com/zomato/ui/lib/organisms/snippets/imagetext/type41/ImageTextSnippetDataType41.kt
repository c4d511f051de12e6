/*
 * Holds the data for one image-and-text snippet: an image, a title, a subtitle, a main click
 * action and secondary click actions. Gson fills these from JSON through their serialized names.
 * The class also carries layout and colour settings, and it implements the shared snippet
 * interfaces so list code can read its click action, background colour and span configuration the
 * same way as for other rows.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * spanLayoutConfig, bgColor and titleMinLines have no serialization annotations and are vars, so
 * they keep their defaults unless code sets them after parsing; the view reads titleMinLines and
 * bgColor when binding.
 */
data class ImageTextSnippetDataType41(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    // Integer.MIN_VALUE means no minimum was set for the title
    var titleMinLines: Int = Integer.MIN_VALUE
) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, HasBgColor, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
