package com.zomato.android.zcommons.init

import android.app.Application

/**
 * Set-up of the commons module by the host app: the application and the communicator that
 * answers the module's questions. Both are kept in [CommonsEventSender], which the module reads.
 */
object ZCommonsInit {

    var appContext: Application?
        get() = CommonsEventSender.application
        set(value) {
            CommonsEventSender.application = value
        }

    // The getter has its own JVM name, so it stands beside getCommunicator below.
    @get:JvmName("getCommunicatorConfig")
    @set:JvmName("setCommunicatorConfig")
    var communicator: CommonsCommunicator
        get() = CommonsEventSender.communicator
        set(value) {
            CommonsEventSender.communicator = value
        }

    fun getCommunicator(): CommonsCommunicator = CommonsEventSender.getCommunicator()
}
