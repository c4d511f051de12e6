package com.zomato.commons.network

import com.zomato.commons.network.models.CallMetric
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * OkHttp event listener of one call that notes, in the shared metrics map under the call's id
 * (its url), when name resolution began, when connecting began, and whether the connection was
 * made or failed, with the time that took. Every event is also passed on to the delegate, if any.
 */
internal class MetricsTracker(
    val metrics: HashMap<String, CallMetric>,
    val callId: String,
    private val delegate: EventListener?
) : EventListener() {

    override fun dnsStart(call: Call, domainName: String) {
        MetricsAction(this, 0).invoke()
        delegate?.dnsStart(call, domainName)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        delegate?.dnsEnd(call, domainName, inetAddressList)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        MetricsAction(this, 1).invoke()
        metrics[callId]?.ipAddress = inetSocketAddress.address?.hostAddress.orEmpty()
        delegate?.connectStart(call, inetSocketAddress, proxy)
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        MetricsAction(this, 3).invoke()
        delegate?.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        MetricsAction(this, 2).invoke()
        delegate?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    companion object {

        /**
         * A factory giving each call its own tracker over the shared map, keyed by the call's url.
         */
        fun factory(metrics: HashMap<String, CallMetric>): EventListener.Factory =
            EventListener.Factory { call -> MetricsTracker(metrics, call.request().url.toString(), null) }
    }
}
