/*
 * Passes a PopupWindow dismissal on to the controller's callback onClose, when one is set.
 */
package com.zomato.ui.lib.utils

import android.widget.PopupWindow

class TooltipDismissListener(val controller: TooltipDisplay) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        controller.callback?.onClose()
    }
}
