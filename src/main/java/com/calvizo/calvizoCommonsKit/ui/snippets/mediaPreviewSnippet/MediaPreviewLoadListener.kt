/*
 * Glide request listener whose handling depends on type and on what owner is. Load failures return
 * false, which leaves Glide's normal failure handling in place.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import android.graphics.Bitmap
import com.calvizo.consumerappsdk.utils.SplashUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MediaPreviewLoadListener(private val owner: Any, private val type: Int) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when(type){
            // Type 0 needs owner to be a MediaPreviewSnippet. Returning true when its image URL is
            // set tells Glide the resource was handled, so the target does not receive it.
            0 ->{
                return (owner as MediaPreviewSnippet).data?.image?.url != null
            }
            else ->{
                if (!SplashUtils.isAnimationEnded) {
                    (owner as (Bitmap? ) -> Unit ).invoke(resource as Bitmap )
                }
                return false
            }
        }
    }
}
