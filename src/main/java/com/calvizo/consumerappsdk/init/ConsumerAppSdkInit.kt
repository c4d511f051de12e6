package com.calvizo.consumerappsdk.init

import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.callbacks.InitCallback

object ConsumerAppSdkInit {

    /**
     * Must be set before getInitCallback is called, or it throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("callbackValue")
    @set:JvmName("callbackValue")
    lateinit var callback: BistroConsumerAppCallbacks

    /**
     * The return type is InitCallback, so BistroConsumerAppCallbacks must implement it.
     */
    @JvmStatic
    fun getInitCallback(): InitCallback = callback

    /**
     * Registers the host app's callbacks; the application does this first thing at start.
     */
    @JvmStatic
    fun setCallbacks(callbacks: BistroConsumerAppCallbacks) {
        callback = callbacks
    }

    @JvmStatic
    fun getCallback(): BistroConsumerAppCallbacks = callback

    @JvmStatic
    fun getCallbacks(): BistroConsumerAppCallbacks = callback

    /** The same callbacks, under the name that the quick delivery screens read them by. */
    val consumerAppSdkCallback: BistroConsumerAppCallbacks
        get() = callback
}
