/*
 * Gson model for a runner tip section. It holds header and subtitle texts, a currency, preset tip
 * amounts with a default, an optional confirmation popup, tip pill buttons, a clear button and a
 * save-tip checkbox.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON keep these defaults. For example, defaultTipAmount and invalidMethod become 0 and
 * shouldAllowIncrement becomes false. saveTipCheckBox uses TipsSnippetDataType1.SaveTipCheckBox,
 * not the SaveTipCheckBox type in this package.
 */
data class RunnerTip(

    @SerializedName("top_image") @Expose var topImage: ImageData? = null,
    @SerializedName("currency") @Expose var currency: Currency? = null,
    @SerializedName("default_tip_amount") @Expose var defaultTipAmount: Int = 0,
    @SerializedName("header_sub_title") @Expose var headerSubTitle: String? = null,
    @SerializedName("header_title") @Expose var headerTitle: String? = null,
    @SerializedName("invalid_method") @Expose var invalidMethod: Int = 0,
    @SerializedName("sub_title") @Expose var subTitle: String? = null,
    @SerializedName("tip_amount") @Expose var tipAmount: List<Int>? = null,
    @SerializedName("tip_popup") @Expose var tipPopup: TipPopup? = null,
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("title_obj") @Expose var titleObject: TextData? = null,
    @SerializedName("subtitle1_obj") @Expose var subtitle1: TextData? = null,
    @SerializedName("subtitle2_obj") @Expose var subtitle2: TextData? = null,
    @SerializedName("tip_image") @Expose val image: String? = null,
    @SerializedName("save_tip_checkbox") @Expose var saveTipCheckBox: TipsSnippetDataType1.SaveTipCheckBox? = null,
    @SerializedName("clear_button") @Expose var clearButton: ButtonData? = null,
    @SerializedName("should_allow_increment") @Expose val shouldAllowIncrement: Boolean = false,
    @SerializedName("tip_buttons") @Expose val tipButtons: List<ZTipPillViewData>? = null

)
