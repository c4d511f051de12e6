/*
 * Lazily builds and keeps two process-wide media3 objects: one SimpleCache bounded by an LRU
 * evictor and backed by a standalone database, and one upstream DataSource.Factory for HTTP reads.
 * Both getters are synchronized on the object, build their value on the first call and return the
 * same instance afterwards. getCache needs a Context only until the cache exists, and it keeps the
 * directory and database provider for reuse. Which data source factory is built depends on
 * AtomicLibInit.isEnabled() at the first call, and that choice is then fixed for the process.
 */
package com.zomato.android.zmediakit.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.LengthVerifyingDataSource
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * The fields hold objects built from a Context for the life of the process, so the static-leak
 * lint warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object CacheProvider {

    /**
     * A single shared instance is kept because SimpleCache locks its folder, and a second instance
     * on the same directory would fail.
     */
    private var cache: SimpleCache? = null
    private var cacheDir: File? = null
    private var databaseProvider: StandaloneDatabaseProvider? = null
    var cacheDataSourceFactory: CacheDataSource.Factory? = null
    private var dataSourceFactory : DataSource.Factory? = null

    @Synchronized
    fun getCache(context: Context): Cache? {
        if (cache == null) {
            synchronized(CacheProvider::class.java) {
                if (cacheDir == null) {
                    // Prefers app-specific external storage and falls back to internal filesDir
                    // when getExternalFilesDir returns null.
                    cacheDir = context.getExternalFilesDir(null) ?: context.filesDir
                }
            }
            val cacheDirectory = File(cacheDir, "downloads/video_cache")
            val exoDatabaseProvider = synchronized(CacheProvider::class.java) {
                if (databaseProvider == null) {
                    databaseProvider = StandaloneDatabaseProvider(context)
                }
                databaseProvider
            }
            // This is 50,000,000 bytes. Once the cached spans exceed that total, the evictor
            // removes the least recently used ones first.
            val cacheSize = 50 * 1000 * 1000L
            // If the provider were null, cache would stay null and the next call would try again.
            cache = exoDatabaseProvider?.let {
                SimpleCache(cacheDirectory, LeastRecentlyUsedCacheEvictor(cacheSize), it)
            }
        }
        return cache
    }


    @Synchronized
    fun getDataSourceFactory(): DataSource.Factory? {
        if (dataSourceFactory == null) {
            // ACCEPT_ORIGINAL_SERVER accepts cookies only from the host that set them. setDefault
            // installs this manager for the whole process, so it also applies to the
            // HttpURLConnection requests that DefaultHttpDataSource makes.
            val cookieManager = CookieManager().apply {
                setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            }
            CookieHandler.setDefault(cookieManager)
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            UiInitHolder.ensureInitialized()
            // A null predicate turns off content-type checks, so responses are not rejected
            // because of their MIME type.
            httpDataSourceFactory.setContentTypePredicate(null)
            // ResolvingDataSource passes each DataSpec through the given resolver before the HTTP
            // source opens it.
            dataSourceFactory = ResolvingDataSource.Factory(
                httpDataSourceFactory,
                CancelOrderDelegate(12)
            )
            // When this is enabled, the resolving factory built above is replaced, so only one of
            // the two is kept.
            if (AtomicLibInit.isEnabled()) {
                val lengthVerifyingHttpFactory = DefaultHttpDataSource.Factory()
                // Keeps the POST method across 302 redirects instead of switching it to GET.
                lengthVerifyingHttpFactory.setKeepPostFor302Redirects(true)
                UiInitHolder.ensureInitialized()
                lengthVerifyingHttpFactory.setContentTypePredicate(null)
                dataSourceFactory = LengthVerifyingDataSource.Factory(
                    lengthVerifyingHttpFactory,
                    { _, _ -> },
                    CancelOrderDelegate(14)
                )
            }
        }
        return dataSourceFactory
    }

}
