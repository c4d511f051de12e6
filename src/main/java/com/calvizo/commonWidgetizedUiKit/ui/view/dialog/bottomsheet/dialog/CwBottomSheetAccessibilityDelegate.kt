/*
 * Offers the dismiss accessibility action on the sheet only while the dialog is hideable, and
 * performs that action by cancelling the dialog.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CwBottomSheetAccessibilityDelegate(private val dialog: CwBottomSheetDialog) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (dialog.hideable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
            info.isDismissable = true
        } else {
            // Non-hideable sheets report themselves as not dismissable and do not get the action.
            info.isDismissable = false
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // The dialog's cancel first moves the sheet to hidden, so a dismiss requested through
        // accessibility goes through the same path as other cancels.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialog.hideable) {
            dialog.cancel()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
