/*
 * Host callbacks asking whether to fix a sheet's height and reporting its destruction.
 */
package com.zomato.android.zcommons.bottomsheets

interface GenericBottomSheetCallback {
    fun shouldFixSheetHeight(): Boolean

    fun onGenericBottomSheetDestroyed()
}
