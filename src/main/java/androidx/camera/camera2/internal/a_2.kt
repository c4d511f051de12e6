/*
 * Drives zoom through the CONTROL_ZOOM_RATIO request key. c records a requested ratio and its
 * completer, b writes the ratio into each request, and a completes the waiting completer once a
 * capture result shows that ratio was sent. d, f and g report the device's zoom bounds and active
 * array.
 */
package androidx.camera.camera2.internal

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter

class a_2(characteristics: CameraCharacteristicsCompat) : u2.b_2 {
    /**
     * Completer of the one pending zoom request, or null when none is waiting; c replaces it, and
     * a and e clear it.
     */
    @JvmField
    var d: CallbackToFutureAdapter.Completer<Void>? = null

    @JvmField
    var c = 1.0f

    @JvmField
    var e = 1.0f

    /**
     * True only on API 34 or later when the device lists the zoom settings override; b then also
     * sets that override in each request.
     */
    @JvmField
    var f: Boolean

    @JvmField
    val a: CameraCharacteristicsCompat = characteristics

    /**
     * Null when the device reports no zoom ratio range, in which case d and f throw.
     */
    @JvmField
    val b: Range<Float>?

    init {
        var overrideSupported = false
        f = false
        this.b = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        if (Build.VERSION.SDK_INT >= 34) {
            val impl = characteristics.b
            val key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
            val overrides = impl.a.get(key)
            if (overrides != null) {
                // 1 is the zoom settings override.
                for (value in overrides) {
                    if (value == 1) {
                        overrideSupported = true
                        break
                    }
                }
            }
        }
        f = overrideSupported
    }

    /**
     * Completion needs exact float equality. After c(2.0f), a result whose request held 2.0f
     * completes d, while a request holding 1.5f or lacking the key leaves it pending.
     */
    override fun a(result: TotalCaptureResult) {
        if (d != null) {
            val request = result.request
            val zoomRatioInResult: Float? = request?.get(CaptureRequest.CONTROL_ZOOM_RATIO)
            if (zoomRatioInResult == null) {
                return
            }
            if (e == zoomRatioInResult) {
                d!!.set(null)
                d = null
            }
        }
    }

    override fun b(builder: Camera2ImplConfig.Builder) {
        val key = CaptureRequest.CONTROL_ZOOM_RATIO
        val priority = Config.OptionPriority.REQUIRED
        builder.setCaptureRequestOptionWithPriority(key, c, priority)
        if (this.f) {
            androidx.camera.camera2.internal.compat.params.a_2.a
            if (Build.VERSION.SDK_INT >= 34) {
                builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, priority)
            }
        }
    }

    /**
     * The earlier completer fails before being replaced, so at most one caller waits; c(2f)
     * followed by c(3f) cancels the first caller and waits for 3f.
     */
    override fun c(c: Float, d: CallbackToFutureAdapter.Completer<Void>) {
        this.c = c
        val previous = this.d
        if (previous != null) {
            previous.setException(CameraControl.OperationCanceledException("There is a new zoomRatio being set"))
        }
        e = this.c
        this.d = d
    }

    override fun d(): Float = b!!.lower

    override fun e() {
        c = 1.0f
        val pending = this.d
        if (pending != null) {
            pending.setException(CameraControl.OperationCanceledException("Camera is not active."))
            this.d = null
        }
    }

    override fun f(): Float = b!!.upper

    /**
     * Throws if the device does not report an active array size.
     */
    override fun g(): Rect = a.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
}
