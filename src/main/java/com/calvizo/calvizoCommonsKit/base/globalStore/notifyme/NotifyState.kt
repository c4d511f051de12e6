/*
 * Outcome of a notify-me request; ERROR responses map to DISABLED.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.notifyme

import java.io.Serializable

enum class NotifyState : Serializable {
    ENABLED,
    DISABLED,
}
