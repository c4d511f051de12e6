/*
 * Pairs an optional ActionItemData for an invoice download with an optional ApiCallCallback, both
 * null by default.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback

data class DownloadInvoiceHelper(
    val downloadInvoiceActionItemData: ActionItemData? = null,
    val apiCallActionListener: ApiCallCallback? = null
)
