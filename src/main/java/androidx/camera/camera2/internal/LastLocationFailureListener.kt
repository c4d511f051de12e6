package androidx.camera.camera2.internal

import com.google.android.gms.tasks.OnFailureListener
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.utils.LocationUtils

/**
 * Failure listener of a last-location fetch: tells the delegate and tracks how long the fetch
 * took. The camera session-update resolver and the exoplayer sample-eviction function that shared
 * this class are the libraries' own and are built from their jars.
 */
class LastLocationFailureListener : OnFailureListener {
    val startTimeMillis : Long

    // Target of the callback; its type depends on which interface method is invoked.
    val delegate : Any

    constructor(delegate : Any, startTimeMillis : Long) {
        this.delegate = delegate
        this.startTimeMillis = startTimeMillis
    }

    override fun onFailure(e : Exception) {
        (delegate as LocationUtils.LastLocationListener).onFailure()
        val endTime = System.currentTimeMillis()
        // time_taken is wall-clock elapsed since startTimeMillis, e.g. 1500 at start and 1820 now
        // gives "320".
        ChatEventTracker.trackCustomEvent("LOCATION_LAST_LOCATION_FETCH_FAILED", hashMapOf("time_taken" to (endTime - startTimeMillis).toString()))
    }
}
