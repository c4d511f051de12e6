/*
 * Declares three no-argument callbacks for a bottom sheet to show, dismiss and retry.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

interface GenericBottomSheetActions {
    fun onShow()
    fun onDismiss()
    fun onRetry()
}
