/*
 * Changes a VideoUsageControl's shared count by one and logs the new value: flag 0 decrements and
 * any other flag increments.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.Logger

class VideoUsageCountRunnable(val videoUsageControl: VideoUsageControl, val flag:Int) : Runnable {
    override fun run() {
        when(flag){
            0->{
                val count = videoUsageControl.videoUsage.decrementAndGet()
                // A negative count means more decrements than increments; it is logged as a
                // warning and is not reset.
                if(count < 0){
                    Logger.w("VideoUsageControl", "decrementUsage: mVideoUsage = $count, which is less than 0!")
                }
                else{
                    Logger.d("VideoUsageControl", "decrementUsage: mVideoUsage = $count")
                }
            }
            else->{
                val count = videoUsageControl.videoUsage.incrementAndGet()
                Logger.d("VideoUsageControl", "incrementUsage: mVideoUsage = $count")
            }
        }
    }
}
