package com.zomato.ui.lib.utils

import android.content.DialogInterface
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.lib.R

/**
 * Announces to accessibility services that a popup has been dismissed, when the dialog it is set
 * on goes away. Nothing is announced while accessibility is off.
 */
object AccessibilityPopupDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        AccessibilityUtils.announceForAccessibility(
            AtomicLibInit.appContext,
            AtomicLibInit.getString(R.string.accessibility_popup_dismissed)
        )
    }
}
