/*
 * Carries a phone number for linking a wallet and converts it, with the inherited fields, into a
 * LinkWalletPayload.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.BaseWalletsPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.LinkWalletPayload

/**
 * A plain class, not a data class like its siblings, so equality is by reference.
 */
class LinkWallet(
    @SerializedName(value = "phone_number") @Expose var phoneNumber: String? = null
) : BaseWalletActionPayload() {
    override fun toWalletData(): BaseWalletsPayload = LinkWalletPayload(
        phoneNumber,
        serviceType,
        source,
            additionalParams,
            successActions,
            failureActions
    )
}
