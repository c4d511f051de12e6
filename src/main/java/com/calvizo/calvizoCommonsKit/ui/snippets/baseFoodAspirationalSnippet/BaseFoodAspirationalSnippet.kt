/*
 * Base snippet for aspirational food cards. When the context is bound, it rebuilds the image
 * dimension of each present top, center and background media from that media's aspect ratio. When
 * a `TriggerHighlightedState` payload arrives, it re-runs the view's `setupViews`.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet

import android.content.Context

import com.calvizo.calvizoCommonsKit.models.TriggerHighlightedState
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardV2Snippet
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media

abstract class BaseFoodAspirationalSnippet<DATA : BaseFoodProductCardAspirationalData, VIEW : BaseFoodProductCardAspirationalView<DATA>>(
    val interactions: BaseFoodAspirationalInteractions?,
    spanCount: Int = 1,
    clazz: Class<DATA>
) : ProductCardV2Snippet<DATA, VIEW>(clazz, spanCount) {

    companion object {

        /**
         * Non-image media is left untouched. Image media gets a new dimension whose aspect ratio
         * defaults to 1f when unset, and then has its URL resolved.
         */
        private fun applyMediaAspectRatio(context: Context, media: Media) {
            if (media.mediaData is ImageData) {
                media.mediaData.apply {
                    imageDimensionInterface = ViewStyleUtils.createImageDimension(context, 1, 1f, aspectRatio ?: 1f, 1f)
                    ViewStyleUtils.resolveImageUrl(this)
                    url
                }
            }
        }

    }

    /**
     * Both overrides are final, so subclasses vary behaviour only through their data and view
     * types.
     */
    final override fun bindPayload(view: VIEW, item: DATA, payload: Any) {
        super.bindPayload(view, item, payload)
        if (payload is TriggerHighlightedState) {
            view.setupViews()
        } else {
            super.bindPayload(view, item, payload)
        }
    }

    final override fun onContextBound(context: Context, item: DATA) {
        super.onContextBound(context, item)
        item.topMedia?.let {
            applyMediaAspectRatio(context, it)
        }

        item.centerMedia?.let {
            applyMediaAspectRatio(context, it)
        }

        item.bgConfig?.media?.let {
            applyMediaAspectRatio(context, it)
        }
    }
}
