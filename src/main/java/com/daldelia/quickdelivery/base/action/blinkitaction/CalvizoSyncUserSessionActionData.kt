/*
 * Marker action with no fields; only its constant type getter identifies it.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import java.io.Serializable

class CalvizoSyncUserSessionActionData : Serializable {
    val type: String
        get() = "sync_user_session"
}
