/*
 * Wallet payload that adds an optional amount, held as a String, to the shared base fields. Every
 * field defaults to null, so an empty instance relies on the base class fallbacks.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet.models

import com.zomato.ui.atomiclib.data.action.ActionItemData

class AddMoneyToWalletPayload(
    val amount: String? = null,
    override val _serviceType: String? = null,
    override val source: String? = null,
    override val additionalParams: String? = null,
    override val successActions: List<ActionItemData>? = null,
    override val failureActions: List<ActionItemData>? = null
) : BaseWalletsPayload()
