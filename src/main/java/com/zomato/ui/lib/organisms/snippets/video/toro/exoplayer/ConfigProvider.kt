package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

/**
 * The app-wide source of video players: it hands out the [Config]s of each kind, keeps one
 * [ConfiguredPlayerHelper] per config, and pools the players that helpers give back so that the
 * next video reuses one instead of building another. [release] frees them all (on low memory or
 * when the screen that played videos is destroyed).
 */
open class ConfigProvider(context: Context) {

    @JvmField
    val context: Context = context.applicationContext

    /** The user agent of the players' HTTP requests. */
    @JvmField
    val userAgent: String = Util.getUserAgent(this.context, this.context.packageName)

    private val helpers = HashMap<Config, ConfiguredPlayerHelper>()
    private val playerPools = HashMap<ConfiguredPlayerHelper, ArrayDeque<ExoPlayer>>()

    /** The config of a video played once, without cache. */
    val playerConfig: Config by lazy { forClassification(Config.ConfigClassification.DEFAULT) }

    /** Same as [playerConfig]. */
    fun defaults(): Config = playerConfig

    private val configs = HashMap<Config.ConfigClassification, Config>()

    /**
     * The ready-made config of [classification], one per kind so that its players are shared; the
     * cached kinds read through the app's video cache.
     */
    fun forClassification(classification: Config.ConfigClassification): Config = synchronized(configs) {
        configs[classification] ?: buildConfig(classification).also { config ->
            // A cached kind built before the app's video cache exists is not kept, so a later call
            // picks the cache up.
            val wantsCache = classification == Config.ConfigClassification.DEFAULT_WITH_CACHE ||
                classification == Config.ConfigClassification.LOOPING_WITH_CACHE
            if (!wantsCache || config.cache != null) {
                configs[classification] = config
            }
        }
    }

    private fun buildConfig(classification: Config.ConfigClassification): Config {
        val looping = classification == Config.ConfigClassification.LOOPING_WITH_CACHE ||
            classification == Config.ConfigClassification.LOOPING_WITHOUT_CACHE
        val cached = classification == Config.ConfigClassification.LOOPING_WITH_CACHE ||
            classification == Config.ConfigClassification.DEFAULT_WITH_CACHE
        return Config(
            wrapper = ExoPlayerFactoryWrapper(DefaultBandwidthMeter.getSingletonInstance(context)),
            loadControl = Config.DEFAULT_LOAD_CONTROL_CONFIG.loadControl,
            loadControlConfig = Config.DEFAULT_LOAD_CONTROL_CONFIG,
            mediaSourceFactory = if (looping) MediaSourceBuilder.LOOPING else MediaSourceBuilder.DEFAULT,
            cache = if (cached) ExoPlayerVideoCaching.cache else null
        )
    }

    /** The helper that builds the players and media sources of [config]; one per distinct config. */
    fun createPlayerHelper(config: Config): ConfiguredPlayerHelper =
        synchronized(helpers) { helpers.getOrPut(config) { ExoPlayerProvider(this, config) } }

    /** A pooled player of [helper] when one is free, else a new one. */
    fun acquirePlayer(helper: ConfiguredPlayerHelper): ExoPlayer =
        synchronized(playerPools) { playerPools[helper]?.removeFirstOrNull() } ?: helper.createPlayer()

    /**
     * Takes back a player that [helper] built: it is stopped and emptied, then kept for the next
     * video while the pool has room, and released otherwise.
     */
    fun releasePlayer(helper: ConfiguredPlayerHelper, player: ExoPlayer) {
        player.stop()
        player.clearMediaItems()
        player.playWhenReady = false
        player.volume = 1f
        val kept = synchronized(playerPools) {
            val pool = playerPools.getOrPut(helper) { ArrayDeque() }
            if (pool.size < MAX_POOLED_PLAYERS && player !in pool) {
                pool.addLast(player)
                true
            } else {
                false
            }
        }
        if (!kept) {
            player.release()
        }
    }

    /** Releases every pooled player and forgets the helpers; players in use are left to their owners. */
    open fun release() {
        val players = synchronized(playerPools) {
            val all = playerPools.values.flatten()
            playerPools.clear()
            all
        }
        players.forEach { it.release() }
        synchronized(helpers) { helpers.clear() }
    }

    companion object {
        /** How many idle players each helper keeps. */
        const val MAX_POOLED_PLAYERS = 2

        /** The app's provider (the one [ZToroManager] instance). */
        fun getInstance(context: Context): ConfigProvider = ZToroManager.getInstance(context)

        /** Same as [getInstance]. */
        @JvmStatic
        fun from(context: Context): ConfigProvider = getInstance(context)
    }
}
