/*
 * Prefetches media listed in the secondary config. cacheMedia2 sorts URLs by their mediaType
 * string and hands each group to its own cacher. Images are preloaded into Glide's disk cache,
 * videos are passed to ExoPlayerVideoCaching and Lotties to LottieCompositionFactory. 3D models
 * are downloaded on an IO coroutine into model3dDiskLruCache. cacheImageToFile2 separately writes
 * a bitmap to a file under the cache or files directory. Both lateinit properties must be set
 * before any of these methods run.
 */
package com.daldelia.quickdelivery.base

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import com.airbnb.lottie.LottieCompositionFactory
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.util.ArrayList

object PrefetchMediaHelper {

    private const val CACHE_DIR = "prefetch_media"
    private const val COMMON = "common"
    private const val PNG = ".png"
    private const val WEBP = ".webp"

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext : Application
    lateinit var model3dDiskLruCache: BDiskLruCacheWrapper

    internal fun cacheMedia2(prefetchMedia: List<SecondaryConfigResponse.PrefetchMediaData>?) {
        // A null list is a no-op.
        prefetchMedia ?: return
        try {
            val imageUrls = arrayListOf<String>()
            val videoUrls = arrayListOf<String>()
            val modelUrls = arrayListOf<String>()
            val lottieUrls = arrayListOf<String>()

            prefetchMedia.forEach {
                // Media types are matched by exact string, so other types are ignored. A null url
                // list counts as empty.
                when(it.mediaType) {
                    "3d_model" -> modelUrls.addAll(it.urls ?: emptyList())
                    "video" -> videoUrls.addAll(it.urls ?: emptyList())
                    "image" -> imageUrls.addAll(it.urls ?: emptyList())
                    "lottie" -> lottieUrls.addAll(it.urls ?: emptyList())
                }
            }

            cacheImages2(imageUrls)

            // Video caching has its own catch, so a failure there still lets 3D models and Lotties
            // be cached.
            try {
                ExoPlayerVideoCaching.preCacheVideos(videoUrls)
            } catch (e: Exception) {
                Timber.Forest.d(Throwable("PrefetchMediaHelper cacheVideos()", e))
            }
            cache3DModels(modelUrls)
            cacheLotties(lottieUrls)
        } catch (e: Exception) {
            Timber.Forest.d(Throwable("PrefetchMediaHelper cacheMedia()", e))
        }
    }

    fun cacheImages2(imageUrls: ArrayList<String>) {
        // Each URL has its own try, so one bad URL doesn't stop the rest. preload starts the load
        // without a target, and DiskCacheStrategy.ALL keeps both source and transformed data on
        // disk.
        imageUrls.forEach { url ->
            try {
                Glide.with(applicationContext).asDrawable()
                    .load(AtomicLibInit.translate(url, null))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()
            } catch (e: Exception) {
                Timber.Forest.d(Throwable("PrefetchMediaHelper cacheImages()", e))
            }
        }
    }

    fun cacheLotties(lottieUrls: ArrayList<String>) {
        lottieUrls.forEach {
            // The empty failure listener means load failures are ignored here.
            LottieCompositionFactory.fromUrl(applicationContext, it)
                .addFailureListener { }
        }
    }

    fun cache3DModels(modelUrls: List<String>) {
        // One IO coroutine downloads the models one after another. Exceptions that escape go to
        // CommonUtils.exceptionHandler.
        CoroutineScope(Dispatchers.IO + CommonUtils.exceptionHandler).launch {
            modelUrls.forEach { url ->
                val cacheDir = applicationContext.cacheDir
                val outputFile = File(cacheDir, CACHE_DIR)
                // Removing the scheme makes http and https forms of the same URL give the same
                // key. A malformed URL is logged, and return@forEach moves on to the next URL.
                val schemelessUrl = try {
                    URL(url).protocol.let { url.removePrefix(it) }
                } catch (e: Exception) {
                    Timber.Forest.d(Throwable("PrefetchMediaHelper cache3dModels()", e))
                    return@forEach
                }
                // The cache key comes from the hash of the schemeless URL, not from anything in
                // the response.
                val glideUrl = GlideUrl("${schemelessUrl.hashCode()} + .glb")
                val cumulativeMediaSize = Ref.LongRef()
                try {
                    val connection = URL(url).openConnection() as URLConnection
                    outputFile.mkdirs()
                    connection.connect()
                    val inputStream = connection.getInputStream()
                    val buffer = ByteArray(1024)
                    val bufferSize = Ref.IntRef()
                    // use closes the stream after put. put skips keys that are already cached and
                    // logs its own IOExceptions.
                    inputStream.use {
                        model3dDiskLruCache.put(glideUrl, ModelStreamWriter(
                            inputStream = inputStream,
                            buffer = buffer,
                            bufferSize = bufferSize,
                            cumulativeMediaSize = cumulativeMediaSize,
                        ))
                    }

                    // URLConnection.contentLength is -1 when the server sends no length.
                    CommonUtils.checkMediaSizeAsync(
                        sizeInBytes = connection.contentLength.toLong() ,
                        mediaUrl = url,
                        mediaType = "3d_model",
                    )
                } catch (e: Exception) {
                    Timber.Forest.d(Throwable("PrefetchMediaHelper cache3dModels()", e))
                    // Drop the partially written entry
                    model3dDiskLruCache.apply {
                        // Repeats the steps of BDiskLruCacheWrapper.delete, using the wrapper's
                        // own key generator and cache.
                        val safeKey = safeKeyGenerator.getSafeKey(glideUrl)
                        try {
                            getDiskCache()?.remove(safeKey)
                        } catch (e1: IOException) {
                            Timber.Forest.d(Throwable("DiskLruCache delete()", e1))
                        }
                    }
                }
            }
        }
    }

    fun cacheImageToFile2(
        bitmap: Bitmap,
        fileName: String,
        cacheInFilesDir: Boolean,
        format: CompressFormat = CompressFormat.WEBP,
        dir: String? = COMMON
    ): File {
        val cacheDir: File =
            if (cacheInFilesDir) applicationContext.filesDir else applicationContext.cacheDir
        val targetDir = if (dir != null) File(cacheDir, dir) else cacheDir
        // PNG gets .png and every other format gets .webp. For example, fileName "banner" with the
        // defaults gives cacheDir/common/banner.webp. A null dir puts the file straight in the
        // base directory.
        val path = targetDir.absolutePath.plus(File.separator)
            .plus(fileName)
            .plus(if (format == CompressFormat.PNG) PNG else WEBP)
        val cachedFile = File(path)
        try {
            targetDir.mkdirs()
            // An existing file is returned as it is, so a new bitmap saved under the same name
            // does not replace it.
            if (cachedFile.exists()) return cachedFile
            FileOutputStream(cachedFile).use {
                it.apply { bitmap.compress(format, 100, this) }
            }
        } catch (e: Exception) {
            Timber.Forest.d(Throwable("PrefetchMediaHelper cacheImageToFile()", e))
            // On failure the partial file is removed, but the File is still returned, so it may
            // not exist.
            cachedFile.delete()
        }
        return cachedFile
    }
}
