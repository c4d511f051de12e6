/*
 * Shared base for wallet action payloads read from JSON: holds the common routing fields, and the
 * open toWalletData turns any subclass into a BaseWalletsPayload, with the shown subclasses
 * putting their own field first.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.BaseWalletsPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.GenericWalletPayload
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Shown subclasses call the no-argument constructor, so from Kotlin these fields stay null and
 * take values through deserialization.
 */
abstract class BaseWalletActionPayload(
    @SerializedName("source") @Expose val source: String? = null,
    @SerializedName("additional_params") @Expose val additionalParams: String? = null,
    @SerializedName("service_type") @Expose val serviceType: String? = null,
    @SerializedName("success_actions") @Expose val successActions: List<ActionItemData>? = null,
    @SerializedName("failure_actions") @Expose val failureActions: List<ActionItemData>? = null
) : Serializable {
    /**
     * Positional Strings go in the order serviceType, source, additionalParams, unlike the
     * declared order, so swapping them still compiles.
     */
    open fun toWalletData(): BaseWalletsPayload = GenericWalletPayload(
        serviceType,
        source,
        additionalParams,
        successActions,
        failureActions
    )
}
