package com.zomato.android.zmediakit.photos.photos.model

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A video of the device's gallery: a [Photo] with a length, in milliseconds, shown on its tile as
 * minutes and seconds.
 */
class Video(filePath: String?) : Photo(filePath) {

    private var durationMillis: Long = 0L

    /**
     * Length in milliseconds; 0 until the gallery query sets it.
     */
    val duration: Long
        get() = durationMillis

    fun setDuration(duration: Long) {
        durationMillis = duration
    }

    /**
     * The length as "m:ss", rounded down to whole seconds: 75,400 ms reads "1:15".
     */
    val formattedVideoTime: String
        get() {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60
            return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
        }
}
