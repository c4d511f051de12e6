/*
 * Wallet payload that carries optional postbackParams and postBody strings beside the shared base
 * fields. Neither extra field reaches WalletSdkInput, because toWalletSdkInput copies only base
 * fields.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet.models

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ShowWalletDetailsPayload(
    val postbackParams: String? = null,
    val postBody: String? = null,
    override val _serviceType: String? = null,
    override val source: String? = null,
    override val additionalParams: String? = null,
    override val successActions: List<ActionItemData>? = null,
    override val failureActions: List<ActionItemData>? = null
) : BaseWalletsPayload()
