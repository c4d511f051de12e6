/*
 * Contract for objects that fold an UpdateCartAction into their own payload.
 */
package com.calvizo.calvizoCommonsKit.actions.updatecart.interfaces

import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartAction

interface PayloadUpdater {
    fun updatePayload(data: UpdateCartAction)
}
