package com.zomato.android.zmediakit.init

import com.zomato.chatsdk.init.VideoTrackingSource

object CommunicatorRegistry {
    /**
     * Null until the host registers one; the host checks it so that an earlier registration is
     * kept.
     */
    var communicator: VideoTrackingSource? = null

    /**
     * The registered communicator; throws UninitializedPropertyAccessException while none is
     * registered. Its JVM name differs from the property's getter, which has the same signature.
     */
    @JvmStatic
    @JvmName("requireCommunicator")
    fun getCommunicator(): Communicator =
        communicator ?: throw UninitializedPropertyAccessException("CommunicatorRegistry.communicator has not been set")
}
