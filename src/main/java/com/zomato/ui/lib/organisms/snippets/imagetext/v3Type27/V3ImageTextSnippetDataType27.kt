/*
 * Describes one image-and-text snippet for a recycler list: a title, subtitle, image, click
 * action, background, border and corner styling, and an optional right icon, right button and
 * progress Lottie. Annotated fields are read from the named JSON keys by Gson. The unannotated
 * ones (rightTitle, spanLayoutConfig, bgColor, layoutConfigData, progressLottieCheck) are meant to
 * be set in code. Many fields are var, so they can be changed after parsing, and the renderer in
 * this package is registered for this exact class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

data class V3ImageTextSnippetDataType27(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val snippetBg: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("bg_corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("bg_corner_type") var cornerType: CornerType = CornerType.NONE,
    @Expose @SerializedName("show_right_icon") val showRightIcon: Boolean? = true,
    @Expose @SerializedName("right_button_progress_lottie") var rightButtonProgressLottie: ImageData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val iconData: IconData? = null,
    @Expose @SerializedName("stroke_width") var strokeWidth: Float? = null,
    var rightTitle: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var progressLottieCheck: Boolean? = false
) : BaseSnippetData(),
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    HasBgColor,
    HasRightImage,
    UniversalRvData
