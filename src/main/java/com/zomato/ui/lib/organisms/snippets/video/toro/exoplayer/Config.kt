package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

/**
 * What the players of one kind are built from: the bandwidth meter (through [wrapper]), the load
 * control and its buffer settings, how uris become media sources, the cache the data is read
 * through (none when null) and the analytics collector (one per player when null). Two configs with
 * the same parts are equal, so a [ConfigProvider] keeps one player helper for them.
 */
data class Config(
    val wrapper: ExoPlayerFactoryWrapper,
    val loadControl: DefaultLoadControl,
    val loadControlConfig: LoadControlConfig,
    val mediaSourceFactory: MediaSourceBuilder,
    val cache: Cache? = null,
    val analyticsCollector: DefaultAnalyticsCollector? = null
) {

    /** A builder that starts from this config's parts. */
    fun builder(): Builder = Builder(this)

    /**
     * Builds a [Config] from the parts of another, changed where set. Setting [loadControlConfig]
     * alone also rebuilds the load control from it.
     */
    class Builder(base: Config) {
        var playerFactory: ExoPlayerFactoryWrapper = base.wrapper
        var loadControlConfig: LoadControlConfig = base.loadControlConfig
            set(value) {
                field = value
                loadControl = value.loadControl
            }
        var loadControl: DefaultLoadControl = base.loadControl
        var mediaSourceFactory: MediaSourceBuilder = base.mediaSourceFactory
        var cache: Cache? = base.cache
        var analyticsCollector: DefaultAnalyticsCollector? = base.analyticsCollector

        fun build(): Config = Config(playerFactory, loadControl, loadControlConfig, mediaSourceFactory, cache, analyticsCollector)
    }

    /** The kinds of config a [ConfigProvider] hands out ready-made: played once or looped, cached or not. */
    enum class ConfigClassification {
        DEFAULT,
        DEFAULT_WITH_CACHE,
        LOOPING_WITHOUT_CACHE,
        LOOPING_WITH_CACHE
    }

    companion object {
        /** The buffer settings of the players when nothing else is asked for: those of media3's own load control. */
        @JvmField
        val DEFAULT_LOAD_CONTROL_CONFIG = LoadControlConfig(
            DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
            DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        )
    }
}
