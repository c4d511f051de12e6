/*
 * Describes one image-and-text snippet as data: titles, images, a button, a click action, colours,
 * two timers, border and gradient styling and a background animation. Properties marked with
 * @Expose and @SerializedName map to the JSON keys named in their annotations, so renaming a key
 * breaks parsing of that field. The overridden properties fill the contracts of the interfaces
 * listed after the constructor, so code that works with those interfaces reads the same values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.ImageAndActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.TimerData

data class V2ImageTextSnippetDataType53(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") override val subtitle3Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var snippetBgColor: ColorData? = null,
    @Expose @SerializedName("left_timer") val leftTimer: TimerData? = null,
    @Expose @SerializedName("right_timer") val rightTimer: TimerData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bg_animation") val bgAnimation: AnimationData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("should_animate") override var shouldAnimate: Boolean? = null,
    @Expose @SerializedName("should_center_right_image") val shouldCenterRightImage: Boolean? = false,
    override var bgColor: ColorData?,
    @Expose @SerializedName("subtitle1_gradient_data") val subtitle1GradientColorData: GradientColorData? = null,
    @Expose @SerializedName("tilted_bg_color") val tiltedBgColor: ColorData? = null,
    @Expose @SerializedName("animation_config") override var animationConfig: AnimationConfig? = null
) : BaseSnippetData(),
    TextDataProvider,
    HasBgColor,
    AccessibleItem,
    UniversalRvData,
    RvItemHelper,
    ImageAndActionProvider,
    BgColorHolder
