/*
 * Builds ExoPlayer instances and media sources from a Config and a ConfigProvider. The constructor
 * prepares every part up front: an adaptive track selector, the load control, a renderers factory
 * and a layered data source chain. That chain is HTTP, then length verification or resolution,
 * then DefaultDataSourceFactory, then an optional cache. createPlayer and createMediaSource then
 * combine these prebuilt parts. config.wrapper serves as both the HTTP transfer listener and the
 * player's bandwidth meter, so it sees every network read.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.init.UiInitHolder

open class ExoPlayerProvider : ConfiguredPlayerHelper, MediaSourceEventListener {
    @JvmField
    val config: Config
    @JvmField
    val trackSelector: DefaultTrackSelector
    @JvmField
    val loadControl: DefaultLoadControl
    @JvmField
    val loadControlConfig: LoadControlConfig
    @JvmField
    val mediaSourceFactory: MediaSourceBuilder
    @JvmField
    val renderersFactory: RenderersFactory
    @JvmField
    val dataSourceFactory: DataSource.Factory
    @JvmField
    val dataSource: DefaultDataSourceFactory
    @JvmField
    val analyticsCollector: DefaultAnalyticsCollector?
    @JvmField
    val settings: ConfigProvider

    final override fun getContext(): Context = settings.context

    @SuppressLint("AndroidLogDetector")
    final override fun createPlayer(): ExoPlayer {
        // In debug mode every call builds a new DefaultLoadControl from loadControlConfig;
        // otherwise all players from this provider share the load control taken from config.
        val loadControl = if (AtomicLibInit.isDebugMode()) loadControlConfig.loadControl else loadControl
        // The player gets its own DefaultMediaSourceFactory; the mediaSourceFactory field is used
        // only by createMediaSource.
        val mediaSourceFactory = DefaultMediaSourceFactory(settings.context)
        val trackSelector = trackSelector
        val bandwidthMeter = config.wrapper.bandwidthMeter
        // Falls back to a new collector on the default clock when config supplies none.
        val analyticsCollector = analyticsCollector ?: DefaultAnalyticsCollector(Clock.DEFAULT)
        val renderersFactory = renderersFactory
        return ExoPlayer
                .Builder(settings.context, renderersFactory, mediaSourceFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector)
                .build()
    }

    final override fun createMediaSource(uri: Uri, type: String?): MediaSource {
        val context = settings.context
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; media source events reach this provider on that thread.
        val mainHandler = Handler()
        return mediaSourceFactory.buildMediaSource(context, uri, type, mainHandler, dataSource, dataSourceFactory, this)
    }

    constructor(settings: ConfigProvider, config: Config) {
        this.settings = settings
        this.config = config
        // Waits for 1000 ms of buffer before raising quality, lowers quality only while under 5000
        // ms is buffered, keeps 1000 ms after a discard, and uses 70% of the bandwidth estimate.
        val factory = AdaptiveTrackSelection.Factory(1000, 5000, 1000, 0.7f)
        trackSelector = DefaultTrackSelector(settings.context, factory)
        loadControl = config.loadControl
        loadControlConfig = config.loadControlConfig
        mediaSourceFactory = config.mediaSourceFactory
        renderersFactory = createRenderersFactory(config)
        var httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // Every HTTP transfer reports to config.wrapper, the same meter createPlayer hands to the
        // player.
        httpDataSourceFactory.setTransferListener(config.wrapper)
        UiInitHolder.ensureInitialized()
        httpDataSourceFactory.setUserAgent(null)
        val requestListener = CancelOrderDelegate(19)
        var dataSourceFactory: DataSource.Factory =
                LengthVerifyingDataSource.Factory(httpDataSourceFactory, CancelOrderDelegate(18), requestListener)

        // When this check is false, the length-verifying chain is discarded and replaced by a
        // ResolvingDataSource over a fresh HTTP factory set up the same way.
        if (!AtomicLibInit.isEnabled()) {
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
            httpDataSourceFactory.setTransferListener(config.wrapper)
            UiInitHolder.ensureInitialized()
            httpDataSourceFactory.setUserAgent(null)
            dataSourceFactory = ResolvingDataSource.Factory(httpDataSourceFactory, CancelOrderDelegate(20))
        }

        // Serves non-HTTP URIs such as files, assets and content URIs locally and sends HTTP
        // through the chain built above.
        val googleDataSourceFactory = DefaultDataSourceFactory(settings.context, config.wrapper, dataSourceFactory)
        dataSourceFactory = googleDataSourceFactory
        val cache = config.cache
        // The cache wraps everything so reads hit it before the network; both branches use
        // googleDataSourceFactory as upstream, since dataSourceFactory still equals it here.
        if (cache != null) {
            if (AtomicLibInit.isEnabled()) {
                val zCacheSourceFactory = ZCacheDataSource.Factory()
                zCacheSourceFactory.cache = cache
                zCacheSourceFactory.upstreamFactory = googleDataSourceFactory
                dataSourceFactory = zCacheSourceFactory
            } else {
                val cacheSourceFactory = CacheDataSource.Factory()
                cacheSourceFactory.setCache(cache)
                cacheSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory)
                dataSourceFactory = cacheSourceFactory
            }
        }
        this.dataSourceFactory = dataSourceFactory
        // A separate plain factory with only the user agent, without the transfer listener or
        // cache.
        dataSource = DefaultDataSourceFactory(settings.context, settings.userAgent)
        analyticsCollector = config.analyticsCollector
    }

    constructor(context: Context, config: Config) : this(ConfigProvider.from(context), config)

    /**
     * Called from the constructor after settings is set, so an override runs before a subclass's
     * own fields exist. Decoder fallback is on only when a host exists and its flag is true; a
     * null flag counts as false.
     */
    open fun createRenderersFactory(config: Config): RenderersFactory {
        val rendererFactory = DefaultRenderersFactory(settings.context)
        val host = AtomicLibInit.host
        if (host != null) {
            rendererFactory.setEnableDecoderFallback(host.delegate.getRendererFlag() ?: false)
        } else {
            rendererFactory.setEnableDecoderFallback(false)
        }
        return rendererFactory
    }

    /**
     * config and loadControlConfig are not compared, so equality rests only on settings and the
     * built components.
     */
    final override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ExoPlayerProvider
        if (settings != that.settings) return false
        if (trackSelector != that.trackSelector) return false
        if (loadControl != that.loadControl) return false
        if (mediaSourceFactory != that.mediaSourceFactory) return false
        if (renderersFactory != that.renderersFactory) return false
        if (dataSourceFactory != that.dataSourceFactory) return false
        return if (analyticsCollector != that.analyticsCollector) false else dataSource == that.dataSource

    }

    final override fun hashCode(): Int {
        var result = settings.hashCode()
        result = 31 * result + trackSelector.hashCode()
        result = 31 * result + loadControl.hashCode()
        result = 31 * result + mediaSourceFactory.hashCode()
        result = 31 * result + renderersFactory.hashCode()
        result = 31 * result + dataSourceFactory.hashCode()
        result = 31 * result + dataSource.hashCode()
        if (analyticsCollector != null) result = 31 * result + analyticsCollector.hashCode()
        return result
    }
}
