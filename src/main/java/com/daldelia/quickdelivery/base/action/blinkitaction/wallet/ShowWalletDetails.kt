/*
 * Carries postback parameters and a post body for showing wallet details, converting them with the
 * inherited fields into a ShowWalletDetailsPayload.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.BaseWalletsPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.ShowWalletDetailsPayload

data class ShowWalletDetails(
    @SerializedName(value = "postback_params") @Expose var postbackParams: String? = null,
    @SerializedName(value = "post_body") @Expose var postBody: String? = null
) : BaseWalletActionPayload() {
    /**
     * postbackParams and postBody are both Strings passed by position, so reversing them compiles
     * but puts each value in the other's slot.
     */
    override fun toWalletData(): BaseWalletsPayload = ShowWalletDetailsPayload(
        postbackParams,
        postBody,
        serviceType,
        source,
        additionalParams,
            successActions,
            failureActions
    )
}
