/*
 * Sealed base for wallet payloads. Subclasses supply the raw fields, and this class resolves the
 * service type and converts the payload into a WalletSdkInput.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet.models

import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkInput
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Because it is sealed, every subclass must be declared in this package and module, and each one
 * inherits Serializable.
 */
sealed class BaseWalletsPayload : Serializable {

    /**
     * Raw value may be null; serviceType falls back to the CALVIZO service type, so it is never
     * null.
     */
    abstract val _serviceType: String?
    val serviceType get() = _serviceType ?: PaymentServiceType.CALVIZO.value

    abstract val source: String?
    abstract val additionalParams: String?
    abstract val successActions: List<ActionItemData>?
    abstract val failureActions: List<ActionItemData>?

    fun toWalletSdkInput(pageId: Int = Int.MIN_VALUE) = WalletSdkInput(
        pageId = pageId,
        source = source,
        additionalParams = additionalParams,
        successActions = successActions ?: emptyList(),
        failureActions = failureActions ?: emptyList()
    )
}
