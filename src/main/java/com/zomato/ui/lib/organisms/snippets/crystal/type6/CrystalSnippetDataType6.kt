/*
 * Holds the data for one type-6 snippet, parsed from a JSON payload where each @SerializedName key
 * fills one nullable property that stays null when the key is absent. The class joins the shared
 * recycler, snippet and res-card contracts through its interfaces, overriding the background
 * colour, gradient, toggle button and animation state they declare. The background colour,
 * gradient and bottom container are var, so they can be changed after parsing, while bgImageRadius
 * and currentAnimationState carry no JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

open class CrystalSnippetDataType6(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_composite_icon") @Expose val rightCompositeIconData: IconDataWithHighlight? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle1_media") @Expose val subtitle_media: Media? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("top_right_button") @Expose val topRightButton: ButtonData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("left_footer_image") @Expose val leftFooterImage: ImageData? = null,
    @SerializedName("bottom_container") @Expose var bottomMessageContainer: BottomMessageContainer? = null,
    @SerializedName("impression_action") @Expose val impressionAction: ActionItemData? = null,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("left_story_image") @Expose val leftStoryImageData: ProgressiveImageData? = null,
    var bgImageRadius: Float? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, ResCardBorderProvider, ResCardData,
    SnippetData {

    // Starts at 0 on each new instance and is neither a constructor parameter nor a JSON key, so
    // any other value comes only from code that assigns it after creation.
    override var currentAnimationState: Int = 0

    // The key is ignored and rightToggleButton, possibly null, is always returned; for example
    // getToggleButton("a") and getToggleButton(null) give the same result.
    override fun getToggleButton(key: String?): ToggleButtonData? = rightToggleButton
}
