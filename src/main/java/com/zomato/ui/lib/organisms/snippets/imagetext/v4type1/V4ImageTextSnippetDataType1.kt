/*
 * Describes one image-text snippet as parsed from JSON: title, subtitle, left image, right
 * subtitle and icon, an optional rating container, a button and click actions. Each annotated
 * property is read under its serialized key, and ZV4ImageTextSnippetType1VH.setData turns these
 * properties into views. Every property defaults to null, so any key may be absent from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer

/**
 * Several properties are var and can be reassigned after parsing; layoutConfigData has no
 * serialized key and is passed by the view to ViewUtils.applyLayoutConfig, while bgColor,
 * titleData, subtitleData and the click actions override members of the implemented interfaces.
 */
data class V4ImageTextSnippetDataType1(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override var subtitleData: TextData? = null,
    @Expose @SerializedName("image") var leftImageData: ImageData? = null,
    @Expose @SerializedName("right_subtitle") var rightSubtitle: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("rating_container_v2") val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), BgColorHolder, HasTooltipData, UniversalRvData, HasRightImage, RvItemHelper
