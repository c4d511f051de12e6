/*
 * Declares the callbacks a network metrics listener receives for each stage of one request: call
 * start, DNS, connection, TLS, headers and bodies. Each callback carries the request and a tag
 * string. The first seventeen have no body, so every implementation must provide them, while the
 * last four default to no-ops.
 */
package com.zomato.commons.network.metrics.interfaces

import okhttp3.Request

interface MetricsEventListener {
    /**
     * Each callback gets only the request and tag, with no timestamp, so an implementation that
     * measures durations must read the clock itself.
     */
    fun onCallStart(request: Request, tag: String)
    fun onCallEnd(request: Request, tag: String)
    fun onDnsStart(request: Request, tag: String)
    fun onDnsEnd(request: Request, tag: String)
    fun onConnectStart(request: Request, tag: String)
    fun onConnectEnd(request: Request, tag: String)
    fun onSecureConnectStart(request: Request, tag: String)
    fun onSecureConnectEnd(request: Request, tag: String)
    fun onConnectionAcquired(request: Request, tag: String)
    fun onConnectionReleased(request: Request, tag: String)
    fun onRequestHeadersStart(request: Request, tag: String)
    fun onRequestHeadersEnd(request: Request, tag: String)
    fun onRequestBodyStart(request: Request, tag: String)
    fun onRequestBodyEnd(request: Request, tag: String)
    fun onResponseHeadersStart(request: Request, tag: String)
    fun onResponseHeadersEnd(request: Request, tag: String)
    fun onResponseBodyStart(request: Request, tag: String)

    /**
     * The events below are optional, like OkHttp's own event listener: a listener that doesn't
     * measure them inherits these no-op bodies.
     */
    fun onRequestStart(request: Request, tag: String) {}
    fun onRequestEnd(request: Request, tag: String) {}
    fun onResponseBodyEnd(request: Request, tag: String) {}
    fun onCallFailed(request: Request, tag: String) {}
}
