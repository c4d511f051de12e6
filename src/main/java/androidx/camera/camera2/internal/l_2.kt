package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import com.google.android.exoplayer2.util.Clock
import com.google.android.gms.tasks.OnFailureListener
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.utils.LocationUtils
import java.util.Deque

/**
 * Each interface method casts delegate to a different type, so only the method matching the
 * constructor's delegate may be called; any other throws ClassCastException.
 */
class l_2 : SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, OnFailureListener, CallbackToFutureAdapter.Resolver<String> {
    val startTimeMillis : Long

    // Target of the callback; its type depends on which interface method is invoked.
    val delegate : Any

    /**
     * Use this form for eviction; delegate holds the Clock read by shouldEvictSample.
     */
    constructor(startTimeMillis : Long, clock : Clock) {
        this.startTimeMillis = startTimeMillis
        delegate = clock
    }

    constructor(delegate : Any, startTimeMillis : Long) {
        this.delegate = delegate
        this.startTimeMillis = startTimeMillis
    }

    override fun attachCompleter(completer : CallbackToFutureAdapter.Completer<String>) : String? {
        (delegate as p).p(m_2(startTimeMillis, completer))
        // The string returned here is only a debug label for the future; it carries
        // startTimeMillis so separate waits can be told apart.
        return "waitForSessionUpdateId:$startTimeMillis"
    }

    override fun onFailure(e : Exception) {
        (delegate as LocationUtils.LastLocationListener).onFailure()
        val endTime = System.currentTimeMillis()
        // time_taken is wall-clock elapsed since startTimeMillis, e.g. 1500 at start and 1820 now
        // gives "320".
        ChatEventTracker.trackCustomEvent("LOCATION_LAST_LOCATION_FETCH_FAILED", hashMapOf("time_taken" to (endTime - startTimeMillis).toString()))
    }

    override fun shouldEvictSample(mutableList : Deque<SlidingWeightedAverageBandwidthStatistic.Sample>?) : Boolean {
        return SlidingWeightedAverageBandwidthStatistic.a(startTimeMillis,(delegate as Clock),mutableList)
    }
}
