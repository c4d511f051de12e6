/*
 * Holds one payment-method row read from JSON by Gson, with its image, title, subtitles, right
 * subtitle, click action and background color, and exposes them through shared list-item,
 * click-action, background and corner-radius interfaces so generic list code can render it.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

data class PaymentMethodButton(
    @SerializedName("left_image") @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose
    val secondarySubtitleData: TextData? = null,
    @SerializedName("right_subtitle") @Expose
    val rightSubtitleData: TextData? = null,
    @SerializedName("click_action") @Expose
    val actionItemData: ActionItemData? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("right_subtitle2_color") @Expose
    val rightSubtitle2Color: String? = null,

    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseTrackingData(), UniversalRvData, HasClickAction, HasBgColor, CornerRadiusHolder, BgColorHolder
