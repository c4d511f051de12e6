package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

/**
 * @property id This is the id of the item.
 * @property titleData This contains the title of the snippet
 * @property imageData This contains the image of the snippet
 * @property bgColor This contains the background color of the item
 * @property subtitleData This contains the first subtitle of the snippet
 * @property subtitle2Data This contains the value of the second subtitle in the snippet
 * @property clickAction This contains the action associated with the click on the snippet
 * @property bottomContainer This contains the data on the bottom container
 */
data class V2ImageTextSnippetDataType34(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val strokeWidth: Float? = null,
    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,
    @Expose
    @SerializedName("gradient")
    val imageGradientData: GradientColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: V2ImageTextSnippetDataType34BottomContainer? = null,
    @Expose
    @SerializedName("toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("is_inactive")
    val isInActive: Boolean? = null,
    @Expose
    @SerializedName("payload")
    override var restaurantPayload: String? =null,

    ////////////////// Non Serializable fields //////////////////////
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var subtitle3MinLines: Int = Int.MIN_VALUE,
    var subtitle4MinLines: Int = Int.MIN_VALUE,
    var shouldShowImage2: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasBgColor,
    HasClickAction,
    BgColorHolder,
    RvItemHelper,
    SpanLayoutConfigOwner,
    IdentifiableData,
    ResCardBorderProvider,
    ResCardData {

    // Starts at 0 for every new instance and is not a constructor parameter, so it is left out of
    // equals, hashCode and copy. Two items that differ only in this state compare equal, and a
    // copied item starts again at 0.
    override var currentAnimationState: Int = 0

    // Ignores the key and always returns the single toggle button parsed from "toggle_button", so
    // every key gets the same button, and null when the payload has none.
    override fun getToggleButton(key: String?): ToggleButtonData? = rightToggleButton

}
