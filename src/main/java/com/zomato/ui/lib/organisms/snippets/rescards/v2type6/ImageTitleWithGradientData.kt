/*
 * Describes one gradient-backed tile with a title, subtitle, image, optional button, right icon
 * and tooltip, read from JSON through the Gson key on each constructor field. The many interfaces
 * let generic list, click, background, accessibility and tracking code handle it without knowing
 * the concrete type. Parsed fields hold plain TextData and ImageData values, while the three
 * z-prefixed properties in the body start null and are mutable, so they can be filled after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider

/**
 * gradientColorData and bgColor are var, so a background can be swapped after parsing.
 * separatorColor, rightIcon and toolTipDataContainer have no default, so Kotlin callers must pass
 * them even when null. fullWidth is a nullable Boolean, so null means unset rather than false.
 */
class ImageTitleWithGradientData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    /** Separator color for separator view **/
    @Expose
    @SerializedName("separator_color")
    override val separatorColor: ColorData?,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData?,

    @Expose
    @SerializedName("tooltip")
    override val toolTipDataContainer: ZTooltipDataContainer?,

    @Expose
    @SerializedName("full_width")
    val fullWidth: Boolean? = null,
) : BaseTrackingData(),
    HasClickAction,
    HasBgColor,
    SnippetData,
    UniversalRvData,
    ZImageTextData,
    AccessibleItem,
    BgColorHolder,
    ResCardDataProvider {
    /**
     * These three properties have no Gson annotations and are not constructor parameters, so they
     * start null; zSubtitle alone is not an override.
     */
    override var zImageData: ZImageData? = null

    var zSubtitle: ZTextData? = null

    override var zTitleData: ZTextData? = null
}
