/*
 * Holds one snippet's data as Gson deserializes it from the JSON keys named in @SerializedName.
 * The snippet framework reads the stepper through snippetStepperData and switches the loading
 * state through setLoading. Only bgColor and isLoading can change after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.interfaces.LoadingAware

/**
 * JSON keys are offset from property names: "subtitle1" fills subtitle2Data, "subtitle2" fills
 * subtitle3Data and "subtitle3" fills subtitle4Data. secondaryClickActions has no default, so
 * every constructor call must pass it.
 */
data class ZV3ImageTextSnippetDataType80(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitle2Data: TextData? = null,

    @SerializedName("subtitle2") @Expose val subtitle3Data: TextData? = null,

    @SerializedName("subtitle3") @Expose val subtitle4Data: TextData? = null,

    @SerializedName("button") @Expose val buttonData: ButtonData? = null,

    @SerializedName("button_top_margin") @Expose val buttonTopMargin: Float? = null,

    @SerializedName("stepper") @Expose val stepper: StepperData? = null,

    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,

    @SerializedName("id") @Expose override val id: String? = null,

    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,

    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,

    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @set:JvmName("updateIsLoading") var isLoading: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), TextDataProvider, UniversalRvData, RvItemHelper, BgColorHolder,
    IdentifiableData, StepperDataHolder, LoadingAware {
    override val snippetStepperData: StepperData?
        get() = stepper

    /** Shows or hides the right button's loader through [isLoading]. */
    override fun setLoading(loading: Boolean?) {
        // This assignment runs the isLoading setter. @set:JvmName renames that setter to
        // updateIsLoading, because otherwise it would compile to setLoading(Boolean?) and clash
        // with this method.
        isLoading = loading
    }

}
