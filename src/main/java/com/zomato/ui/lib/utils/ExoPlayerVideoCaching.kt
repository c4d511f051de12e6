/*
 * Pre-fetches remote videos into an on-disk SimpleCache so that later playback can read them
 * locally. init builds the evictor, database provider and cache on a background coroutine and
 * stores them in the three mutable fields. Both pre-cache methods return without doing anything
 * while cache is still null. Each pre-cache call puts a CacheDataSource over an HTTP source that
 * is wrapped by resolvers, then hands it to cacheVideo on a background coroutine, where
 * CacheWriter downloads each URL and any failure is swallowed.
 */
package com.zomato.ui.lib.utils

import android.app.Application
import android.net.Uri
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.LengthVerifyingDataSource
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.VideoCacheEvictor
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

object ExoPlayerVideoCaching {
    /**
     * Used only by preCacheVideos; the SupervisorJob keeps one failed batch from cancelling the
     * scope for later batches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var cache: SimpleCache? = null

    var cacheEvictor: CacheEvictor? = null

    var databaseProvider: StandaloneDatabaseProvider? = null

    /**
     * Setup runs off the calling thread, so init returns before cache is assigned. Both pre-cache
     * methods do nothing if called before that.
     */
    fun init(context: Application, cacheSize: Long) {
        GlobalScope.launch(Dispatchers.Default + ErrorHandler) {
            // Both evictors get the same cacheSize byte limit, and the flag is read only once
            // here, so changing it later does not affect a cache that already exists.
            if (AtomicLibInit.isEnabled()) {
                cacheEvictor = VideoCacheEvictor(cacheSize)
            }
            else {
                cacheEvictor = LeastRecentlyUsedCacheEvictor(cacheSize)
            }
            databaseProvider = StandaloneDatabaseProvider(context)
            cache = SimpleCache(
                File(context.cacheDir.toString() + "/" + "exoplayer_video_cache"),
                cacheEvictor!!,
                databaseProvider!!
            )
        }

    }

    /**
     * Logs uncaught failures from the launches in this object instead of letting them reach the
     * thread's default handler; cancellations are not logged.
     */
    private object ErrorHandler : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) AtomicLibInit.logException(exception)
        }
    }

    fun preCacheVideo(videoURL: String) {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        httpDataSourceFactory.setUserAgent(UiInitHolder.getVideoConfig()?.userAgent)
        val uaUrl = CancelOrderDelegate(25)
        // ResolvingDataSource passes each request's DataSpec through the CancelOrderDelegate
        // resolver before the HTTP source opens it.
        var upstreamFactory: DataSource.Factory = ResolvingDataSource.Factory(httpDataSourceFactory, uaUrl)

        // When AtomicLibInit is disabled, the upstream is rebuilt with a resolver made from a
        // different argument, and that replaces the one above.
        if (!AtomicLibInit.isEnabled()) {
            val httpDataSourceFactory2 = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            httpDataSourceFactory2.setUserAgent(UiInitHolder.getVideoConfig()?.userAgent)
            val uaUrl2 = CancelOrderDelegate(26)
            upstreamFactory = ResolvingDataSource.Factory(httpDataSourceFactory2, uaUrl2)
        }

        // If there is no cache yet, the method returns before launching anything;
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and use the upstream when the
        // cache itself fails.
        val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory().setCache(cache ?: return).setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        val dataSource = cacheDataSourceFactory.createDataSource();

        GlobalScope.launch(Dispatchers.IO + ErrorHandler) {

            if (videoURL.isNullOrBlank())
                return@launch

            // Unlike the batch path, this call passes a CancelOrderDelegate as the CacheWriter
            // progress listener and runs on GlobalScope.
            cacheVideo(videoURL, dataSource, CancelOrderDelegate(24)).run {
                return@launch
            }
        }

    }

    fun preCacheVideos(urls: ArrayList<String>?) {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        httpDataSourceFactory.setUserAgent(UiInitHolder.getVideoConfig()?.userAgent)
        val uaUrl = CancelOrderDelegate(21)
        val kaUrl = CancelOrderDelegate(22)

        // Here LengthVerifyingDataSource wraps the HTTP source with two resolvers; the disabled
        // branch below swaps in a plain ResolvingDataSource instead.
        var upstreamFactory: DataSource.Factory = LengthVerifyingDataSource.Factory(httpDataSourceFactory, uaUrl, kaUrl)

        if (!AtomicLibInit.isEnabled()) {
            val httpDataSourceFactory2 = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            httpDataSourceFactory2.setUserAgent(UiInitHolder.getVideoConfig()?.userAgent)
            val uaUrl2 = CancelOrderDelegate(23)

            upstreamFactory = ResolvingDataSource.Factory(httpDataSourceFactory2, uaUrl2)
        }

        val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory().setCache(cache ?: return).setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        val dataSource = cacheDataSourceFactory.createDataSource();

        // URLs are cached one after another through the one shared data source. The yield between
        // them lets other IO work run and ends the loop if the coroutine is cancelled. A null list
        // does nothing.
        scope.launch(ErrorHandler) {
            urls?.forEach {
                yield()
                cacheVideo(it, dataSource)
            }
        }
    }

    private fun cacheVideo(
        videoURL: String,
        dataSource: CacheDataSource,
        progressListener: CacheWriter.ProgressListener? = null
    ) {
        if (videoURL.isNullOrBlank())
            return

        // A DataSpec with only a URI covers the whole resource, so cache() blocks until the full
        // video is written or the download fails. runCatching drops any error, so one bad URL does
        // not stop the rest of a batch.
        val videoUri = Uri.parse(videoURL)
        val dataSpec = DataSpec(videoUri)

        runCatching {
            CacheWriter(dataSource, dataSpec, null, progressListener).cache()
        }
    }

}
