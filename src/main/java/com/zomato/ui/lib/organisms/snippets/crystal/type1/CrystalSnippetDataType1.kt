/*
 * Holds the server-sent content of one crystal type 1 snippet as a single Gson-mapped data class,
 * with nothing to call in order. Each annotated property takes the JSON key named in its
 * @SerializedName, so a payload renamed on the server needs only that string changed here. Images,
 * texts, rating, tag, buttons, colours, footer, header and bottom container sit side by side. Five
 * properties override members of the implemented types, so code written against those types reads
 * the click action, secondary click actions, background colour, gradient and border straight from
 * this object.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

data class CrystalSnippetDataType1(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,

    @Expose
    @SerializedName("overlay_image")
    val overlayImage: ImageData? = null,

    @Expose
    @SerializedName("left_image_overlay_data")
    val leftImageOverlayData: ImageData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle1_tag")
    val subtitle1Tag: TagData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,

    @Expose
    @SerializedName("rating_container")
    val ratingContainer: OrderHistoryType2RatingContainer? = null,

    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("footer_data")
    val footerData: TextSnippetType1Data? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_rating")
    var bottomRating: RatingData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,

    @Expose
    @SerializedName("image_list")
    val imageList: ArrayList<ImageData>? = null,

    @Expose
    @SerializedName("header")
    val header: HeaderContainer? = null,

    override var border: Border? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SnippetData
