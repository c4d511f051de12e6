package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.LoopingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import timber.log.Timber

/**
 * Creates the media source for a uri. Kind 0 uses the default builder and falls back to an HLS
 * source when the default one rejects the type as unsupported; any other kind wraps the source
 * built by the lazily created factory in [ResourceHelperFactory].
 *
 * Implements interface : [MediaSourceBuilder]
 *
 */
class FallbackMediaSourceFactory(
    @JvmField val kind: Int
) : MediaSourceBuilder {
    @NotNull
    override fun buildMediaSource(
        @NotNull context: Context,
        @NotNull uri: Uri,
        extension: String?,
        handler: Handler?,
        @NotNull manifestDataSourceFactory: DataSource.Factory,
        @NotNull mediaDataSourceFactory: DataSource.Factory,
        @Nullable listener: MediaSourceEventListener?
    ): MediaSource {
        return when (kind) {
            0 -> {
                // Only an IllegalStateException whose message names the inferred type is turned
                // into a fallback. Any other failure is logged and rethrown unchanged.
                val source = try {
                    MediaSourceBuilder.DEFAULT.buildMediaSource(
                        context, uri, extension, handler, manifestDataSourceFactory, mediaDataSourceFactory, listener
                    )
                } catch (e: IllegalStateException) {
                    // With no extension, the type comes from the uri itself. Otherwise a dummy
                    // file uri ending in the extension is built so the extension alone decides the
                    // type.
                    val type = if (TextUtils.isEmpty(extension)) {
                        Util.inferContentType(uri)
                    } else {
                        Util.inferContentType(Uri.parse("file:///.$extension"))
                    }
                    // Any other IllegalStateException is rethrown as is, so errors that are not
                    // about the type still surface.
                    if (e.message?.contains("Unsupported type: $type") == true) {
                        when (type) {
                            // Type 2 is mapped to HLS here. It is rebuilt with an explicit HLS
                            // mime type so the factory does not need to infer it.
                            2 -> HlsMediaSource.Factory(mediaDataSourceFactory)
                                .createMediaSource(
                                    MediaItem.Builder().setMimeType("application/x-mpegURL").setUri(uri).build()
                                )
                            else -> throw UnsupportedOperationException("Unsupported type: $type")
                        }
                    } else {
                        throw e
                    }
                } catch (e: Exception) {
                    // The exceptions thrown above also reach this handler, so they are logged
                    // before propagating.
                    Timber.tag("BMediaSource").d(e)
                    throw e
                }
                source
            }
            else -> {
                // Reading value creates the shared factory on first use. The cast fails if it is
                // not a MediaSourceBuilder.
                val source = (ResourceHelperFactory.mediaSourceFactory.value as MediaSourceBuilder).buildMediaSource(
                    context, uri, extension, handler, manifestDataSourceFactory, mediaDataSourceFactory, listener
                )
                @Suppress("DEPRECATION")
                LoopingMediaSource(source)
            }
        }
    }
}
