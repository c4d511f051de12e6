/*
 * Holds the data for one type-47 image-and-text snippet. Most fields are read from the JSON keys
 * named in their annotations, while the layout fields are filled in code. It implements the
 * list-item, click, background-colour, span-layout and spacing interfaces, so the shared recycler
 * code can handle it like any other snippet. ZImageTextSnippetType47 reads its text, tag, image,
 * button and size fields in setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

class ImageTextSnippetDataType47(
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("image")
    @Expose
    override var imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData?,
    @SerializedName("button")
    @Expose
    var buttonData: ButtonData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("bg_corner_radius")
    @Expose
    var cornerRadius: Float?,
    @SerializedName("bg_corner_type")
    @Expose
    var cornerType: CornerType = CornerType.NONE,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var viewHeight: Int? = null,
    var viewWidth: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("stroke_width")
    @Expose
    val strokeWidth: Int? = null,
    override var border: Border? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, HasClickAction, HasBgColor, SpacingConfigurationHolder
