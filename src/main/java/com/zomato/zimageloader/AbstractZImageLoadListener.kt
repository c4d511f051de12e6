package com.zomato.zimageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * An image load callback that hears about a load together with what it was for: the target view,
 * the url and the error drawable, which [ZImageLoader] hands over when the load starts.
 */
abstract class AbstractZImageLoadListener : ZImageLoader.ImageLoadCallback {

    /** The view the current load goes into (weakly held). */
    private var imageViewRef: WeakReference<ImageView>? = null

    /** The url of the current load. */
    private var url: String? = null

    /** The drawable to show when the current load fails. */
    private var errorDrawable: Drawable? = null

    /** Hands over the target [imageView], the [url] and the [errorDrawable] of the load starting now. */
    fun attach(imageView: ImageView?, url: String?, errorDrawable: Drawable?) {
        imageViewRef = imageView?.let { WeakReference(it) }
        this.url = url
        this.errorDrawable = errorDrawable
    }

    override fun onLoadStarted() = Unit

    override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) =
        onLoadFailed(imageViewRef?.get(), url, errorDrawable)

    override fun onResourceReady(resource: Bitmap) =
        onResourceReady(imageViewRef?.get(), url, isLocalResource(url))

    /** The load of [url] into [imageView] failed: shows [errorDrawable] there. */
    open fun onLoadFailed(imageView: ImageView?, url: String?, errorDrawable: Drawable?) {
        imageView?.setImageDrawable(errorDrawable)
    }

    /**
     * The image of [url] is ready in [imageView]; [isLocalResource] tells an app drawable or file
     * from a download. The loader has already set it, so nothing more is done here.
     */
    open fun onResourceReady(imageView: ImageView?, url: String?, isLocalResource: Boolean) = Unit

    /** Whether [url] names an image of the app or the device rather than one to download. */
    private fun isLocalResource(url: String?): Boolean =
        url != null && LOCAL_SCHEMES.any { url.startsWith(it) }

    private companion object {
        /** The url schemes of images that are not downloaded. */
        val LOCAL_SCHEMES = listOf("drawable://", "android.resource://", "file://", "content://")
    }
}
