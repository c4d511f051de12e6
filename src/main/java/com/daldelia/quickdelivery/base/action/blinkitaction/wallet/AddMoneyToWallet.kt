/*
 * Carries an amount for the add-money wallet action and converts it, with the inherited fields,
 * into an AddMoneyToWalletPayload.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.AddMoneyToWalletPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.BaseWalletsPayload

/**
 * As a data class, equals and hashCode compare amount only, so inherited fields such as source are
 * ignored.
 */
data class AddMoneyToWallet(
    @SerializedName("amount") @Expose var amount: String? = null
) : BaseWalletActionPayload() {

    override fun toWalletData(): BaseWalletsPayload = AddMoneyToWalletPayload(
        amount,
        serviceType,
        source,
        additionalParams,
        successActions,
        failureActions
    )
}
