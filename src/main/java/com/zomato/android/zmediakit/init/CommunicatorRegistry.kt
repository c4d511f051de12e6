package com.zomato.android.zmediakit.init

import com.zomato.chatsdk.init.VideoTrackingSource

object CommunicatorRegistry {
    /**
     * Must be assigned before the first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicator: VideoTrackingSource

    @JvmStatic
    fun getCommunicator(): Communicator = communicator
}
