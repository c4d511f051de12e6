package com.zomato.commons.network.cronet

import com.zomato.commons.perftrack.RequestMetricsReporter
import java.util.concurrent.Executor
import org.chromium.net.RequestFinishedInfo

/**
 * Hears each request a Cronet engine finishes, on [executor], and has [reporter] record its
 * metrics; with no reporter the requests go unrecorded.
 */
internal class CronetRequestListener(
    private val reporter: RequestMetricsReporter?,
    executor: Executor
) : RequestFinishedInfo.Listener(executor) {

    override fun onRequestFinished(requestInfo: RequestFinishedInfo) {
        reporter?.reportFinished(requestInfo)
    }
}
