/*
 * Wraps an optional callback as both a view click listener and an accessibility action, so a tap
 * and an accessibility service run the same code.
 */
package com.zomato.android.zcommons.faq.helpers

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

class ClickCommand(
    val callback: (() -> Unit)?,
    val actionType: Int
) : OnViewClickListener, AccessibilityViewCommand {
    override fun onClick(view: View?) {
        // Only action type 0 tolerates a missing callback
        when (actionType) {
            0 -> callback?.invoke()
            else -> callback!!.invoke()
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Always reports the action as handled, even when callback is null.
        return callback?.invoke().let { true }
    }
}
