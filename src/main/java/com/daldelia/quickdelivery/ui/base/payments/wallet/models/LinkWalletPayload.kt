/*
 * Wallet payload that adds an optional phone number, held as a String, to the shared base fields.
 * With no arguments, its serviceType resolves to the CALVIZO fallback.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet.models

import com.zomato.ui.atomiclib.data.action.ActionItemData

class LinkWalletPayload(
    val phoneNumber: String? = null,
    override val _serviceType: String? = null,
    override val source: String? = null,
    override val additionalParams: String? = null,
    override val successActions: List<ActionItemData>? = null,
    override val failureActions: List<ActionItemData>? = null
) : BaseWalletsPayload()
