/*
 * Turns OkHttp call lifecycle events into timings on the jumbo performance manager, keyed by the
 * per-call id each callback receives. Each event callback starts or stops one named sub-trace on
 * that id. onConnectionAcquired opens the API_METRICS trace and attaches URL and request size
 * attributes, and onResponseBodyEnd stops it. A separate path, report, is fed by CountingSource
 * when a response body is closed and sends the response size as a gauge for the current screen.
 * The sub-trace starts and stops rely on events for the same id arriving in the order these
 * callbacks expect.
 */
package com.calvizo.monitoring.network

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.UrlMetricEventFactory
import com.calvizo.base.utility.utils.StorageUnit
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.network.extensions.buildEncodedPathWithQuery
import com.calvizo.monitoring.network.interfaces.MetricReporter
import com.calvizo.performance.PerformanceManagers
import com.zomato.commons.network.metrics.interfaces.MetricsEventListener
import okhttp3.Request

internal object NetworkMetrics : MetricsEventListener, MetricReporter {

  override fun onCallStart(request: Request, id: String) {
    // Stops the REQUEST_PARSING sub-trace that onRequestHeadersStart starts.
    PerformanceManagers.jumboManager.stopSubTrace(id, "REQUEST_PARSING")
  }

  override fun onCallEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(id, "RESPONSE_PARSING")
  }

  override fun onDnsStart(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopTrace(id)
  }

  override fun onDnsEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopTraceByName(id)
  }

  override fun onConnectStart(request: Request, id: String) {
    // Opens RESPONSE_EXTERNAL_INTERCEPTORS, which onResponseBodyStart stops.
    PerformanceManagers.jumboManager.startSubTraceByName(
        id,
        "RESPONSE_EXTERNAL_INTERCEPTORS",
    )
  }

  override fun onConnectEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(id, "LATENCY")
  }

  override fun onSecureConnectStart(request: Request, id: String) {
    PerformanceManagers.jumboManager.startSubTraceByName(id, "RESPONSE_PARSING")
  }

  override fun onSecureConnectEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(
        id,
        "REQUEST_EXTERNAL_INTERCEPTORS",
    )
  }

  override fun onConnectionAcquired(request: Request, id: String) {
    PerformanceManagers.jumboManager.startNamedTrace(
        id,
        "API_METRICS",
    )
    // The URL attribute is only the encoded path plus query, without scheme or host, for example
    // /v1/items?page=2.
    PerformanceManagers.jumboManager.putAttribute(id, "URL", request.buildEncodedPathWithQuery())
    // A request without a body passes -1 to the kilobyte conversion, as does a body whose
    // contentLength is unknown.
    PerformanceManagers.jumboManager.putAttribute(
        id,
        "REQUEST_PAYLOAD_SIZE",
        StorageUnit.BYTES.toKilobytes(request.body?.contentLength() ?: -1).toString(),
    )

  }

  override fun onConnectionReleased(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(
        id,
        "REQUEST_INTERNAL_INTERCEPTORS",
    )
  }

  override fun onRequestHeadersStart(request: Request, id: String) {
    PerformanceManagers.jumboManager.startSubTraceByName(id, "REQUEST_PARSING")
  }

  override fun onRequestHeadersEnd(request: Request, id: String) {
    // LATENCY is started at the end of the request headers and stopped in onConnectEnd.
    PerformanceManagers.jumboManager.startSubTraceByName(id, "LATENCY")
  }

  override fun onRequestBodyStart(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(
        id,
        "RESPONSE_INTERNAL_INTERCEPTORS",
    )
  }

  override fun onRequestBodyEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.startSubTraceByName(
        id,
        "REQUEST_INTERNAL_INTERCEPTORS",
    )
  }

  override fun onResponseHeadersStart(request: Request, id: String) {
    PerformanceManagers.jumboManager.startSubTraceByName(
        id,
        "REQUEST_EXTERNAL_INTERCEPTORS",
    )
  }

  override fun onResponseHeadersEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.startSubTraceByName(
        id,
        "RESPONSE_INTERNAL_INTERCEPTORS",
    )
  }

  override fun onResponseBodyStart(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(
        id,
        "RESPONSE_EXTERNAL_INTERCEPTORS",
    )
  }

  /**
   * Only the call adapter reports the body end, once the whole call is done (the network
   * interceptor reports onCallEnd earlier too), so the API_METRICS trace is stopped here.
   */
  override fun onResponseBodyEnd(request: Request, id: String) {
    PerformanceManagers.jumboManager.stopSubTrace(id, "RESPONSE_PARSING")
    PerformanceManagers.jumboManager.stopTrace(id)
  }

  /**
   * Called from CountingSource.close with the bytes actually read, converted to kilobytes. The
   * gauge is tagged with the screen that is current when the body is closed, not when the request
   * was sent.
   */
  override fun report(url: String, sizeInKB: Double) {
    UrlMetricEventFactory.trackGauge(
        MonitoringRegistry.pageInfoCallback.getCurrentScreenName(),
        mapOf(
            "RESPONSE_PAYLOAD_SIZE" to AppMetricEvent.Gauge(value = sizeInKB, unit = "kb"),
        ),
        url,
    )
  }
}
