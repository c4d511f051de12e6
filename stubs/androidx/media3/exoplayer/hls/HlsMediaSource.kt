// Stand-in for media3-exoplayer-hls's HlsMediaSource, which no registry here serves. HLS playlist
// parsing and segment loading are not rebuilt: the factory hands the item's uri to a progressive
// source over the same data source factory, so a plain media file plays and an HLS playlist
// reaches the player's error listener as an unrecognized format.
package androidx.media3.exoplayer.hls

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/** The HLS media source's entry point: only its factory is called. */
object HlsMediaSource {
    /** Builds a media source for an HLS item from the given data source factory. */
    class Factory(private val dataSourceFactory: DataSource.Factory) {
        /** Creates the source that plays [mediaItem]. */
        fun createMediaSource(mediaItem: MediaItem): MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }
}
