/*
 * Contract through which a bottom sheet reports back, either as a string result map or as a
 * nullable action item.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.HashMap

interface BottomSheetResultCallback {
    fun propagateResultToOrigin(result: HashMap<String, String>)

    fun sendBackResult(actionItemData: ActionItemData?)
}
