package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * An action that stores a value in the app's preferences under [key]; each kind of preference
 * action narrows [value] to its own type.
 */
interface BasePreferenceActionData : ActionData {
    val key: String?
    val value: Any?
}
