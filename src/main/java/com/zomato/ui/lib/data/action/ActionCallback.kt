/*
 * One-method callback whose implementers put the work to run in perform.
 */
package com.zomato.ui.lib.data.action

interface ActionCallback {
    fun perform()
}
