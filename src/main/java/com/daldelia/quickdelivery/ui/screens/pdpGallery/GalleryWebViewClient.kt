/*
 * Serves 3D model files to the gallery web view from a local disk cache. For a request on a
 * supported image host whose URL contains .glb anywhere, it looks up a cached file and returns it
 * as a binary glTF response. On a miss it queues the full URL for prefetch, and this request falls
 * through to the default handling. Requests made while the holder's web view is inactive go
 * straight to the default handling.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bumptech.glide.load.model.GlideUrl
import com.daldelia.quickdelivery.base.PrefetchMediaHelper
import com.daldelia.quickdelivery.common.helpers.ImageFormatHelper
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter.ImageViewHolder
import com.daldelia.quickdelivery.ui.screens.webView.BWebViewClient
import java.io.FileInputStream
import java.net.URL

class GalleryWebViewClient(
    val owner: ImageViewHolder,
    errorCallbacks: GalleryErrorCallbacks
) : BWebViewClient(errorCallbacks) {
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if(!owner.webViewActive) return super.shouldInterceptRequest(view, request)
        val url = request?.url?.host
        if(ImageFormatHelper.isSupportedImageHost(url) && request?.url.toString().contains(".glb")) {
            // Serve cached .glb models from disk; otherwise queue them for prefetch
            val inputStream: FileInputStream? = request?.url?.let { imageUrl ->
                val mimeType = imageUrl.toString().let { imageUrlString ->
                    URL(imageUrlString).protocol
                }
                // The variable holds the URL's protocol, and replace strips every occurrence of
                // it, so a URL starting with https is left starting with :// before it is hashed
                // into the cache key.
                val modelUrl = imageUrl.toString().replace(mimeType, "")
                PrefetchMediaHelper.model3dDiskLruCache.get(GlideUrl(modelUrl.hashCode().toString() + " " + "+" + " " + ".glb")).let {
                    when {
                        // The exists check treats a cache entry whose file is gone as a miss,
                        // instead of handing it to FileInputStream.
                        it != null && it.exists() -> FileInputStream(it)
                        else -> {
                            PrefetchMediaHelper.cache3DModels(listOf(imageUrl.toString()))
                            null
                        }
                    }
                }
            }

            if(inputStream != null) {
                // The wildcard CORS header lets page scripts read the model regardless of their
                // origin.
                return WebResourceResponse("model/gltf-binary",
                null, 200, "OK",
                    mapOf(Pair("Access-Control-Allow-Origin", "*")),
                    inputStream
                )
            }
        }
        return super.shouldInterceptRequest(view, request)
    }
}
