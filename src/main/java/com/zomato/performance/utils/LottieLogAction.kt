package com.zomato.performance.utils

import android.os.SystemClock
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Reports how one lottie load went. The load time is measured from the creation of this object,
 * so it is made right before the load starts; [source] tells which screen part loaded it (the
 * search bar uses 2) and goes with every report.
 */
class LottieLogAction(private val source: Int) {

    private val startTime: Long = SystemClock.elapsedRealtime()

    /** Milliseconds since this object was made. */
    fun elapsedTime(): Long = SystemClock.elapsedRealtime() - startTime

    /**
     * Logs a failed load as an error, with the animation's address and the cause of the failure.
     */
    fun dispatchLottieLoadFailureCrash(message: String, error: Throwable?, animationData: AnimationData?) {
        Jumbo.logError(
            PerformanceException(
                message = "$message | source=$source | url=${animationSource(animationData)} | ${error?.message}"
            ).apply { error?.let { initCause(it) } }
        )
    }

    /**
     * Records a successful load as an event named [message], whose value holds the source, the
     * animation's address and the load time in milliseconds.
     */
    fun dispatchLottieLoadSuccessEvent(message: String, animationData: AnimationData?) {
        Jumbo.trackEvent(
            message,
            "source=$source|url=${animationSource(animationData)}|time_ms=${elapsedTime()}"
        )
    }

    /** The url the animation came from, or else the name of its bundled file. */
    private fun animationSource(animationData: AnimationData?): String? =
        animationData?.url ?: animationData?.imageName
}
