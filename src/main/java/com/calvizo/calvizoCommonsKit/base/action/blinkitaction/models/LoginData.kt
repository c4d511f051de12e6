/*
 * An empty ActionData implementation with no fields and an empty companion.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionData

class LoginData: ActionData {
    companion object {
    }
}
