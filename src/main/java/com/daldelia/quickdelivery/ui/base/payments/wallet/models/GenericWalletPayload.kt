/*
 * Wallet payload with only the shared base fields and no data of its own. With every field left
 * null, the base class supplies the service type fallback and empty action lists.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet.models

import com.zomato.ui.atomiclib.data.action.ActionItemData

class GenericWalletPayload(
    override val _serviceType: String? = null,
    override val source: String? = null,
    override val additionalParams: String? = null,
    override val successActions: List<ActionItemData>? = null,
    override val failureActions: List<ActionItemData>? = null
) : BaseWalletsPayload()
