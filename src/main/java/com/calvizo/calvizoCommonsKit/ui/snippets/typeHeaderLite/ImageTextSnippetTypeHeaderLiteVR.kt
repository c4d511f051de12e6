/*
 * Renders header-lite image-text snippets in a list. createView takes a holder from the view cache
 * when one is available and otherwise builds a new one, giving both the renderer's interaction.
 * prepareView sizes the holder by the column span. onContextBound works out background image
 * dimensions before the base binding runs. bindPayload handles partial updates for the shake
 * animation and subtitle text, and passes any other payload to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.base.core.extensions.shake
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ImageUtils

class ImageTextSnippetTypeHeaderLiteVR(
    val interaction: ImageTextSnippetTypeHeaderLiteVH.Interaction? = null,
    columnSpan: Int = 1
) : BaseSnippetRenderer<ImageTextSnippetDataTypeHeaderLite, ImageTextSnippetTypeHeaderLiteVH>(
    ImageTextSnippetDataTypeHeaderLite::class.java,
    columnSpan
) {

    override fun createView(parent: ViewGroup): ImageTextSnippetTypeHeaderLiteVH {
        val context = parent.context
        val view = ViewListCacheHelper.obtainView(context, ImageTextSnippetTypeHeaderLiteVH::class.java)
        return if (view != null) {
            // A reused holder gets this renderer's interaction here; a new holder receives it
            // through its constructor instead.
            view.interaction = interaction
            view
        } else {
            ImageTextSnippetTypeHeaderLiteVH(ctx = parent.context, interaction = interaction)
        }
    }

    override fun prepareView(viewHolder: ImageTextSnippetTypeHeaderLiteVH): ImageTextSnippetTypeHeaderLiteVH {
        viewHolder.apply {
            // The width factor is fixed at 1f, and the column span given to the renderer decides
            // the final size.
            ViewLayoutUtils.setViewSize(this, 1f, columnSpan)
        }
        return viewHolder
    }

    override fun bindPayload(
        viewHolder: ImageTextSnippetTypeHeaderLiteVH,
        item: ImageTextSnippetDataTypeHeaderLite,
        payload: Any
    ) {
        when (payload) {
            is AnimateSnippetComponent -> {
                // The subtitle shakes only when the animation type is exactly "shake". Any other
                // type, or missing subtitle or animation data, leaves the view unchanged. This
                // reads the holder's bound data, not the payload item.
                if (viewHolder.data?.subtitleData?.animationData?.type == "shake") {
                    // With no durationPerStep, each step defaults to 50 ms.
                    viewHolder.binding.tvSubtitle.shake(
                        viewHolder.data?.subtitleData?.animationData?.durationPerStep ?: 50L
                    )
                }
            }
            is UpdateSnippetTextProperties -> viewHolder.updateSubtitle()
            else -> super.bindPayload(viewHolder, item, payload)
        }
    }

    override fun onContextBound(context: Context, item: ImageTextSnippetDataTypeHeaderLite) {
        // Without background image data, or without an aspect ratio, the image's dimension
        // interface is left as it was.
        item.bgImageData?.let {
            val aspectRatio = it.aspectRatio?.toFloat()
            if (aspectRatio != null) {
                it.imageDimensionInterface = ImageUtils.getImageDimensionInterface(context, columnSpan, 1f, aspectRatio)
            }
        }

        // The dimensions are set first, so the item passed on already carries the computed
        // interface.
        super.onContextBound(context, item)
    }
}
