/*
 * Describes one image-text snippet read from JSON by Gson: an image, title, subtitle, button,
 * background colour, click action and an overlay flag. It also carries span and spacing settings,
 * which have no Gson annotations and so are set in code. It implements the list-item and holder
 * interfaces, overriding their image, text, colour, span and spacing properties so shared list
 * code can read them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every field takes its default when its key is missing. isImageOverlayRequired defaults to true,
 * and ZImageTextSnippetType31 treats a null flag like true, so only an explicit false turns the
 * overlay off.
 */
data class ImageTextSnippetDataType31(

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    var actionitemData: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

   @SerializedName("is_image_overlay_required")
   @Expose
   var isImageOverlayRequired: Boolean? = true,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, HasBgColor, HasClickAction, BgColorHolder, RvItemHelper, SpanLayoutConfigOwner,
    SpacingConfigurationHolder
