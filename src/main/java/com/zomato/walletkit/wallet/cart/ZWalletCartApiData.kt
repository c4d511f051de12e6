/*
 * Describes the JSON response for a wallet cart page, which Gson fills from the snake_case keys
 * named in each @SerializedName, so a wire key can change without renaming the Kotlin property.
 */
package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

/**
 * Every property is nullable, so a key missing from the response leaves that property null. Only
 * paymentSdkData and bottomContainerData are var, so they alone can be replaced after parsing. It
 * extends BaseTrackingData, so it also carries that base class's members.
 */
data class ZWalletCartApiData(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("page_bg_color") val pageBgColorData: ColorData? = null,
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("payment_sdk_data") var paymentSdkData: GenericPaymentSdkData? = null,
    @Expose @SerializedName("bottom_container") var bottomContainerData: ZWalletCartPageContainerData.BottomContainerData? = null,
    @Expose @SerializedName("page_load_action") val pageLoadActionData: ActionItemData? = null,
    @SerializedName("api_call_delay") @Expose val apiCallDelayInMillis: Long? = null,
    @Expose @SerializedName("page_container") val pageContainer: ZWalletCartPageContainerData? = null,
    @SerializedName("back_button_dialog") @Expose val backButtonDialogData: AlertData? = null
) : BaseTrackingData()
