/*
 * Carries the values one wallet SDK launch needs: a page id, source and extra params, plus action
 * lists that default to empty.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class WalletSdkInput(
    val pageId: Int,
    val source: String?,
    val additionalParams: String?,
    val successActions: List<ActionItemData> = emptyList(),
    val failureActions: List<ActionItemData> = emptyList()
) : Serializable
