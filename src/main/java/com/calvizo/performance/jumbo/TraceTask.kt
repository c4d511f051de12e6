/*
 * Runnable that does one of three things chosen by its constructor: ends a sub-trace, creates and
 * tags a top-level trace, or forwards a lost-buffer event to a camera capture callback. The
 * constructors pack their arguments into shared untyped fields, and run casts them back according
 * to mode.
 */
package com.calvizo.performance.jumbo

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import com.calvizo.performance.jumbo.models.CompositeTrace

internal class TraceTask : Runnable {

    /**
     * Each constructor sets mode, and run casts the fields to the types that constructor stored,
     * so a field's meaning differs per mode.
     */
    private var mode: Int = 0
    private var owner: Any? = null
    private var traceKey: Any? = null
    private var eventTime: Long = 0
    private var attr1: Any? = null
    private var attr2: Any? = null

    constructor(manager: JumboPerformanceManager, trace: String, subTrace: String, stopTime: Long, stopThreadType: String) {
        mode = 0
        owner = manager
        traceKey = trace
        eventTime = stopTime
        attr1 = subTrace
        attr2 = stopThreadType
    }

    constructor(name: String, startTime: Long, threadType: String, manager: JumboPerformanceManager, traceKey: String) {
        mode = 1
        owner = name
        eventTime = startTime
        attr1 = threadType
        attr2 = manager
        this.traceKey = traceKey
    }

    constructor(lp: CameraCaptureSession.CaptureCallback, session: CameraCaptureSession, request: CaptureRequest, surface: Surface, timestamp: Long) {
        mode = 2
        owner = lp
        traceKey = session
        attr1 = request
        attr2 = surface
        eventTime = timestamp
    }

    override fun run() {
        when (mode) {
            0 -> {
                val trace = (owner as JumboPerformanceManager).getTrace(traceKey as String)
                // A missing parent or child leaves the stop unrecorded.
                if (trace != null) {
                    trace.childTraces.value[attr1 as String]?.apply { this.end(eventTime, attr2 as String) }
                }
            }

            1 -> {
                // A trace already stored under the same key is replaced by this new one.
                val simpleTrace = CompositeTrace(owner as String, null)
                simpleTrace.start(eventTime, attr1 as String)
                (attr2 as JumboPerformanceManager).traces.value[traceKey as String] = simpleTrace
                // Tags are added after the trace is stored, one per entry of the manager's
                // attributes at this moment.
                val attributes = (attr2 as JumboPerformanceManager).attributes
                for ((key, value) in attributes) {
                    simpleTrace.putTag(key, value)
                }
            }

            else -> {
                (owner as CameraCaptureSession.CaptureCallback).onCaptureBufferLost(traceKey as CameraCaptureSession, attr1 as CaptureRequest, attr2 as Surface, eventTime)
            }
        }
    }
}
