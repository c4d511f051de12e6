/*
 * A single no-argument perform method, the same shape as ActionCallback.
 */
package com.zomato.ui.lib.data.action

interface ActionListener {
    fun perform()
}
