/*
 * Gson model of the bottom sheet page response. It holds a status, a message, snippet results, a
 * header, a bottom button and an optional page-load native action. Every field defaults to null
 * when its key is absent. Tracking fields are inherited from BaseTrackingData.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ZMoneyBottomSheetPageData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("page_load_native_action") val pageLoadNativeActionData: NativeActionData? = null
) : BaseTrackingData() {
    /**
     * Header read from the JSON keys title and subtitle1; it meets HasClickAction by overriding
     * titleData and subtitleData.
     */
    data class TopContainer(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null
    ) : HasClickAction, Serializable

    /**
     * Wraps the button object read from the bottom_container JSON key.
     */
    data class BottomContainer(
        @Expose @SerializedName("button") val buttonData: ButtonData? = null
    ) : Serializable
}
