/*
 * Pairs an operation name with a wallet payload and, in performOperation, maps the name to a
 * PaymentWalletAction handed to WalletSdkCommunicator. Gson reads the class through
 * WalletPayloadDeserializer, and payload has no @SerializedName or @Expose and is declared as the
 * abstract base type. The payload's own class decides which BaseWalletsPayload toWalletData
 * builds, while the operation string decides which action is built. The two are chosen
 * independently, so add_money paired with a LinkWallet payload still sends a LinkWalletPayload.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.deserializer.WalletPayloadDeserializer
import com.daldelia.quickdelivery.common.payments.PaymentWalletAction
import com.daldelia.quickdelivery.common.payments.WalletSdkCommunicator
import java.io.Serializable

@JsonAdapter(WalletPayloadDeserializer::class)
data class WalletActionData constructor(
    @SerializedName(value = "operation") @Expose val operation: String? = null,
    val payload: BaseWalletActionPayload? = null
) : Serializable {

    /**
     * Returns true once an action is passed to WalletSdkCommunicator and false otherwise. It
     * returns false when operation or payload is null, or when operation matches none of the five
     * constants. Matching is exact and case-sensitive, so "Link" returns false.
     */
    fun performOperation(activity: FragmentActivity, requestCode: Int): Boolean {

        // Local copies let the null check below smart-cast both values to non-null types.
        val payload = payload
        val operation = operation
        if (payload != null && operation != null) {
            // The last argument of PaymentWalletAction selects which wallet action is run
            when (operation) {
                // Every branch converts the payload the same way, then passes serviceType from the
                // converted result, not from this object, to withClient along with the activity's
                // lifecycleScope.
                LINK -> {
                    val actionPayload = payload.toWalletData()
                    WalletSdkCommunicator.withClient(
                        activity.lifecycleScope,
                        actionPayload.serviceType,
                        PaymentWalletAction(
                            activity,
                            actionPayload,
                            requestCode,
                            4
                        )
                    )
                    return true
                }
                OPEN_SETTINGS -> {
                    val actionPayload = payload.toWalletData()
                    WalletSdkCommunicator.withClient(
                        activity.lifecycleScope,
                        actionPayload.serviceType,
                        PaymentWalletAction(
                            activity,
                            actionPayload,
                            requestCode,
                            1
                        )
                    )
                    return true
                }
                CLAIM_GIFT_CARD -> {
                    val actionPayload = payload.toWalletData()
                    WalletSdkCommunicator.withClient(
                        activity.lifecycleScope,
                        actionPayload.serviceType,
                        PaymentWalletAction(
                            activity,
                            actionPayload,
                            requestCode,
                            0
                        )
                    )
                    return true
                }
                // Unlike the other branches, this uses a PaymentWalletAction constructor that
                // takes the payload before the activity and has no trailing code.
                SHOW_DETAILS -> {
                    val actionPayload = payload.toWalletData()
                    WalletSdkCommunicator.withClient(
                        activity.lifecycleScope,
                        actionPayload.serviceType,
                        PaymentWalletAction(
                            actionPayload,
                            activity,
                            requestCode
                        )
                    )
                    return true
                }
                ADD_MONEY -> {
                    val actionPayload = payload.toWalletData()
                    WalletSdkCommunicator.withClient(
                        activity.lifecycleScope,
                        actionPayload.serviceType,
                        PaymentWalletAction(
                            activity,
                            actionPayload,
                            requestCode,
                            2
                        )
                    )
                    return true
                }
            }
        }
        // Reached for a null operation or payload and for any unknown operation, such as "unlink".
        return false
    }

    /**
     * Operation names that performOperation compares exactly against the operation JSON value.
     */
    companion object {
        const val LINK = "link"
        const val SHOW_DETAILS = "show_wallet_details"
        const val ADD_MONEY = "add_money"
        const val OPEN_SETTINGS = "open_settings"
        const val CLAIM_GIFT_CARD = "claim_gift_card"
    }
}
