package com.calvizo.consumerappsdk.init

import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.callbacks.InitCallback

object ConsumerAppSdkInit {

    /**
     * Must be set before getInitCallback is called, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: BistroConsumerAppCallbacks

    /**
     * The return type is InitCallback, so BistroConsumerAppCallbacks must implement it.
     */
    @JvmStatic
    fun getInitCallback(): InitCallback = callback

}
