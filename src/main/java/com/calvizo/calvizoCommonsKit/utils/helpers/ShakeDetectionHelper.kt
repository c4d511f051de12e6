package com.calvizo.calvizoCommonsKit.utils.helpers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import java.lang.ref.WeakReference
import kotlin.math.sqrt

/**
 * Listens to the accelerometer while its lifecycle owner is resumed; a shake stronger than the
 * registered sensitivity tracks the source and hands [actionItems] to the shake callback.
 */
class ShakeDetectionHelper : SensorEventListener, DefaultLifecycleObserver {

    /**
     * The actions run on a shake: the action items of the registered list.
     */
    var actionItems: List<ActionItemData?>? = null
        private set

    private var contextRef: WeakReference<Context>? = null
    private var trackingSource: TrackingSource? = null
    private var threshold: Float = defaultValue.toFloat()
    private var sensorManager: SensorManager? = null
    private var isListening = false
    private var lastShakeTime = 0L

    /**
     * Remembers what a shake acts on and starts listening at once.
     * [sensitivity] is the acceleration (m/s², gravity removed) a shake must exceed;
     * a value that is not a number falls back to [defaultValue].
     */
    fun registerShakeListener(
        context: Context,
        trackingData: ArrayList<*>?,
        sensitivity: String,
        trackingDataProvider: TrackingDataProvider?
    ) {
        contextRef = WeakReference(context)
        actionItems = trackingData?.filterIsInstance<ActionItemData>()
        trackingSource = trackingDataProvider as? TrackingSource
        threshold = sensitivity.toFloatOrNull() ?: defaultValue.toFloat()
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        startListening()
    }

    override fun onResume(owner: LifecycleOwner) {
        startListening()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopListening()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopListening()
        contextRef = null
    }

    private fun startListening() {
        if (isListening) return
        val manager = sensorManager ?: return
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        isListening = manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    private fun stopListening() {
        if (!isListening) return
        sensorManager?.unregisterListener(this)
        isListening = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val acceleration = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
        if (acceleration <= threshold) return
        val now = System.currentTimeMillis()
        // One shake gesture fires many sensor events; only the first within the window counts.
        if (now - lastShakeTime < SHAKE_WINDOW_MS) return
        lastShakeTime = now
        val context = contextRef?.get() ?: return
        trackingSource?.let { ErrorReportTask(it, 6, context, this).invoke() }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        /**
         * The shake threshold (m/s² above gravity) used when no sensitivity is given.
         */
        const val defaultValue: Int = 10

        private const val SHAKE_WINDOW_MS = 1000L
    }
}
