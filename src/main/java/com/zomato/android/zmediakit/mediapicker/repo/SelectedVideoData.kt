/*
 * A video entry implementing BaseMediaData, with optional duration and size.
 */
package com.zomato.android.zmediakit.mediapicker.repo

import com.zomato.android.zmediakit.utils.FileUtils

data class SelectedVideoData(
    override val id: String,
    override val mediaUri: String,
    val videoDuration: Long?,
    val videoSize: Long?,
) : BaseMediaData {
    /**
     * Recomputed on every read; null durations are also passed to formatDuration.
     */
    val formattedVideoTime: String
        get() = FileUtils.formatDuration(videoDuration)
}
