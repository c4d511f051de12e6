/*
 * Holds a shared video usage count, together with an executor.
 */
package androidx.camera.camera2.internal

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

class VideoUsageControl(val executor: Executor){

    // Current video usage count.
    val videoUsage = AtomicInteger(0)
}
