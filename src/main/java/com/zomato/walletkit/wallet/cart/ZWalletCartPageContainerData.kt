/*
 * Describes the wallet cart page as Gson-mapped data, splitting it into a center view (image,
 * title, text field, pills, bottom and checkbox containers) and a bottom view (buttons, snackbar,
 * info). JSON keys map through @SerializedName, and fields are marked @Expose so a Gson instance
 * that excludes unexposed fields still reads them.
 */
package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import java.io.Serializable

data class ZWalletCartPageContainerData(
    @SerializedName("center_view")
    @Expose
    val centerViewData: CartCenterContainerData? = null,

    @SerializedName("bottom_view")
    @Expose
    val bottomViewData: BottomContainerData? = null,
) : BaseTrackingData() {

    data class CartCenterContainerData(
        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("text_field")
        val textFieldData: TextFieldData? = null,
        @Expose
        @SerializedName("pills")
        val pillsContainerData: List<TextSnippetType17Item>? = null,
        @Expose
        @SerializedName("bottom_container")
        val bottomContainerData: ZWalletCartInputData.BottomContainerData? = null,
        @Expose
        @SerializedName("checkbox_container")
        val checkboxContainerData: ZWalletCartInputData.CheckboxContainerData? = null,
        var shouldNotUpdateInputFieldText: Boolean? = null
    ) : HasRightImage, Serializable

    /**
     * checkoutButton and bottomButton have no defaults, so code that builds this class must pass
     * both, even as null, while the snackbar and info container default to null.
     */
    data class BottomContainerData(
        @Expose
        @SerializedName("checkout_button")
        val checkoutButton: CartButtonNetworkData?,
        @Expose
        @SerializedName("button")
        val bottomButton: ButtonData?,
        @Expose
        @SerializedName("snackbar")
        val bottomSnackbar: SnackbarSnippetDataType3? = null,
        @Expose
        @SerializedName("info_container")
        val infoContainerData: MultilineTextSnippetDataType5? = null,
    ) : Serializable
}
