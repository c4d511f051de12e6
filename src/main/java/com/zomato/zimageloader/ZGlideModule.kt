/*
 * Sets up Glide for the app. The disk cache size and the HTTP client come from the Application
 * object when it implements ImageLoaderCommunicator. The lookup runs again in each callback.
 */
package com.zomato.zimageloader

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule

@Keep
class ZGlideModule : AppGlideModule() {
    /**
     * Error callback of [applyOptions]; only looks up the [ImageLoaderCommunicator]
     */
    private fun applyOptionsErrorHandler(context: Context, e: Throwable) {
        getCommunicator(context)
    }

    /**
     * Returns the [ImageLoaderCommunicator] instance. null if not found
     *
     * @param context context for whom to get the instance
     */
    private fun getCommunicator(context: Context): ImageLoaderCommunicator? {
        val communicator = context.applicationContext
        // A communicator is found only when the Application object itself implements the
        // interface. The activity or other context passed in is not checked.
        return if (communicator is ImageLoaderCommunicator) {
            communicator
        } else {
            null
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // With no communicator, the cache size falls back to 100 MB, which the next line turns
        // into 104,857,600 bytes.
        val diskCacheSizeMb = getCommunicator(context)?.getDexLimit() ?: 100
        // size in MB converted to bytes
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, (diskCacheSizeMb * 1048576).toLong()))
        getCommunicator(context)
    }

    override fun registerComponents(
        context: Context, glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        val communicator = getCommunicator(context)
        communicator?.let {
            // Swaps Glide's default GlideUrl-to-InputStream loader for one built on the
            // communicator's OkHttp client. Without a communicator, Glide keeps its default
            // loader.
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(it.createHttpClient()))
        }
    }
}
