/*
 * Describes a tip pill read from JSON and turns it into the ZTipPillViewData that the shared tip
 * UI renders. toZPillViewData copies the fields across and sets height to 44 and radius to 12 when
 * those are missing. For an input pill that has an entered amount, it shows the currency and whole
 * amount as the text and swaps the prefix image for a suffix icon. amount, isSelected and height
 * are vars, so they can change after parsing and before the next conversion.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipInputTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.data.ztiptagview.ZTipTagContainerData

data class QdTipPillViewData(

    @Expose @SerializedName("is_enlarged") val isEnlarged: Boolean? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZTipTagContainerData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("amount") var amount: Double? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("textfield") val textfield: ZTipInputTextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("height") var height:Float?=null,
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null
) : BaseTrackingData(), UniversalRvData {

    /**
     * text1 is the entered amount and is cut to a whole number, not rounded. For example, currency
     * "Rs" and 49.9 give "Rs49 " with a trailing space. A null currency appears as "null" in that
     * string.
     */
    fun toZPillViewData(currency: String?, text1: Double?): ZTipPillViewData {

        var text = text
        var suffixTextData: IconData? = null
        var prefixImageData: ImageData? = imageData
        // An input pill with an entered amount shows that amount instead of its own text and image
        if (textfield != null && text1 != null) {
            text = "$currency${text1.toInt()} "
            prefixImageData = null
            suffixTextData = suffixIcon ?: IconData("e98f")
        }
        val finalHeight = height ?:  44f

        val finalRadius= radius?: 12f

        // The amount passed here is the parsed amount, not text1, so the entered value shows only
        // in the text.
        val zPill = ZTipPillViewData(
            isSelected = isSelected,
            text = text,
            amount = amount,
            clickAction = clickAction,
            bottomContainer = bottomContainer,
            textfield = textfield,
            isEnlarged = isEnlarged,
            imageData = prefixImageData,
            tipRadius =  finalRadius ,
            height = finalHeight,
            suffixIconData= suffixTextData

        )
        zPill.currency = currency
        return zPill
    }
}
