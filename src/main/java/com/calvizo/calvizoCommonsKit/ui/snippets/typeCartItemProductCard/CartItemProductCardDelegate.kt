/*
 * Adapts cart product card data to its view holder by extending the shared product card snippet.
 * Views are built with one interaction listener shared by every card this delegate creates.
 * Partial updates carrying loader button data are handled locally, and every other payload goes to
 * the base class. Full binds run the base binding first, then write fixed pixel sizes onto the tag
 * image and media image models.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import android.content.Context
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension

/**
 * The span count is passed straight to the base snippet along with the data class used to match
 * items, and defaults to one.
 */
class CartItemProductCardDelegate(
        val stepperListener: CartItemProductCardInteraction,
        spanCount: Int = 1
) : BaseProductCardSnippet<CartItemProductCardData, CartItemProductCardVH>(CartItemProductCardData::class.java, spanCount) {
    override fun createView(parent: ViewGroup): CartItemProductCardVH {
        val context = parent.context
        // The view holder gets no attribute set, a zero default style, and this delegate's
        // listener.
        return CartItemProductCardVH(context, null, 0, stepperListener)
    }

    override fun bindPayload(
        view: CartItemProductCardVH,
        data: CartItemProductCardData,
        payload: Any
    ) {
        val currentVH = view
        val currentData = data
        // A loader button payload only calls updateLoaderButton and does not call super, so base
        // payload handling is skipped for it.
        when (payload) {
            is UpdateLoaderButtonData -> {
                currentVH.updateLoaderButton()
            }
            else -> {
                super.bindPayload(currentVH, currentData, payload)
            }
        }
    }

    override fun bindData(
        context: Context,
        data: CartItemProductCardData
    ) {
        val currentData = data
        // The base binding runs before the image sizes are set, and the sizes are written onto the
        // data object itself.
        super.bindData(context, currentData)
        val imageSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_70)
        val tagImageSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_24)
        currentData.tagImage?.imageDimensionInterface = SimpleImageDimension(tagImageSize, tagImageSize)
        // If the media container or its image is null, the image size is left unset. Small sizes
        // are scaled up: 100 px becomes 300, 200 px becomes 400, and 300 px stays 300. Width and
        // height are always equal.
        currentData.mediaContainer?.imageData?.let { imageData ->
            imageData.imageDimensionInterface = SimpleImageDimension(
                    width = if (imageSize <= 128) imageSize * 3 else if (imageSize <= 256) imageSize * 2 else imageSize,
                    height = if (imageSize <= 128) imageSize * 3 else if (imageSize <= 256) imageSize * 2 else imageSize
            )
        }
    }
}
