package androidx.camera.camera2.internal

import androidx.camera.core.k0

/**
 * Flag 0 decrements the usage count and any other flag increments it.
 */
class q2(val videoUsageControl: VideoUsageControl, val flag:Int) : Runnable {
    override fun run() {
        when(flag){
            0->{
                // A count that drops below zero is routed to a separate log call from the normal
                // path.
                if(videoUsageControl.b.decrementAndGet() < 0){
                    k0.g("VideoUsageControl")
                }
                else{
                    k0.a("VideoUsageControl")
                }
            }
            else->{
                videoUsageControl.b.incrementAndGet()
                k0.a("VideoUsageControl")
            }
        }
    }
}
