package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is optional; the timer can arrive with no button, text or animation at all.
 */
data class CancelOrderTimerData(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("lottie") @Expose val lottie: LottieData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : BaseSnippetData(), Serializable, UniversalRvData {
    /**
     * LottieData is Serializable like its parent, so Java serialization of a populated
     * lottie field is supported. Both endTime and remainingTime may be absent, so a
     * countdown must cope with either missing.
     */
    data class LottieData(
        @SerializedName("url") @Expose val url: String? = null,
        @SerializedName("duration") @Expose val duration: Int? = null,
        @SerializedName("end_time") @Expose val endTime: Long? = null,
        @SerializedName("remaining_time") @Expose val remainingTime: Long? = null
    ) : Serializable
}
