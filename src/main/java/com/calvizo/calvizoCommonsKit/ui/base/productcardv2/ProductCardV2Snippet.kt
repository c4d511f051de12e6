/*
 * Renders product cards backed by BaseProductCardDataV2. It applies partial updates from payloads
 * to the view, and before binding it sizes each media item and warms Glide's cache with the media
 * of the card's other group variants. onContextBound turns the layout into a card count, passes it
 * with the media scale factor to resolveMediaUrl, and only then hands off to the base renderer.
 * resolveMediaUrl sets image dimensions on the media in place and returns the URL to load, if
 * there is one.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils

abstract class ProductCardV2Snippet<DATA : BaseProductCardDataV2, V : BaseProductCardV2View<DATA>>(
    dataClass: Class<DATA>,
    type: Int = 1
) : BaseSnippetRenderer<DATA, V>(dataClass, type) {

    /**
     * Used as the card count for grid layouts whose spanLayoutConfig gives no layoutSectionCount.
     */
    open fun getDefaultSectionCount(): Int = 3

    /**
     * Stepper, offer and notify-me payloads update only their part of the view, and any other
     * payload goes to the base renderer.
     */
    override fun bindPayload(view: V, item: DATA, payload: Any) {
        when (payload) {
            is StepperData -> {
                view.updateStepper(stepperData = payload)
            }
            is HorizontalMediaTextData -> {
                // Offer flips are skipped while the view is detached.
                if (view.isAttachedToWindow) {
                    // indexOf compares by equals and gives -1 when the payload is not among the
                    // offers, or null when the view has no offer items.
                    val index = view.currentData?.offer?.items?.indexOf(payload)
                    view.flipperView?.flipToIndex(index)
                    view.pricingView?.let {
                        // The pricing view looks up the index in its own productCardData, which
                        // may hold a different offer list from the card's currentData.
                        val pricingViewIndex = it.productCardData?.offer?.items?.indexOf(payload)
                        it.binding.pricingFlipper.flipToIndex(pricingViewIndex)
                    }
                }
            }
            is NotifyMeData -> {
                view.updateNotifyMe(data = payload)
            }
            else -> {
                super.bindPayload(view, item, payload)
            }
        }
    }

    override fun onContextBound(context: Context, item: DATA) {
        // A grid with layoutSectionCount 2 gives 2.0; a grid with no count gives 3.0 by default;
        // any other layout uses visibleCards, or 2.4 when that is unset.
        val cards = if (item.spanLayoutConfig?.layoutType == "grid") {
            (item.spanLayoutConfig?.layoutSectionCount ?: getDefaultSectionCount()).toFloat()
        } else {
            item.visibleCards ?: 2.4f
        }
        val scaleFactor = item.mediaContainer?.scaleFactor ?: 1.0f
        // With loadImage false this only attaches dimensions to each item, and the returned URLs
        // are discarded.
        item.mediaContainer?.items?.forEach {
            resolveMediaUrl(context, it, cards, scaleFactor, loadImage = false)
        }
        // Preload the media of the other variants in the group
        item.groupInfo?.variantDataList?.let {
            it.filterIsInstance<BaseProductCardDataV2>()
                .mapNotNull {
                    // Kotlin's == treats two null ids as equal, so a variant with no id is also
                    // skipped when this card has none.
                    if (it.productId != item.productId) {
                        it
                    } else {
                        null
                    }
                }
                .mapNotNull {
                    // Variants without media items drop out here, as do items whose URL resolves
                    // to null.
                    it.mediaContainer?.items?.mapNotNull {
                        resolveMediaUrl(context, it, cards, scaleFactor, loadImage = true)
                    }
                }.flatten().forEach {
                    // runCatching keeps a Glide failure on one URL from breaking binding or
                    // stopping the other preloads.
                    runCatching {
                        Glide
                            .with(context)
                            .load(it)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload() //prefetch
                    }
                }
        }
        // Runs after media sizing so the base renderer sees data whose dimensions are already set.
        super.onContextBound(context, item)
    }

    companion object {
        /**
         * Changes media in place by setting its dimension interface. For images it resolves the
         * URL only when loadImage is true. Video thumbnails are always resolved.
         */
        fun resolveMediaUrl(
            context: Context,
            media: Media,
            width: Float,
            height: Float,
            loadImage: Boolean
        ): String? {
            when (val mediaData = media.mediaData) {
                is ImageData -> {
                    mediaData.imageDimensionInterface =
                        ViewStyleUtils.createImageDimension(
                            context,
                            2,
                            width,
                            mediaData.aspectRatio ?: 1.0f,
                            height
                        )
                    if (loadImage) {
                        ViewStyleUtils.resolveImageUrl(mediaData)
                    }
                    return mediaData.url
                }
                is NetworkVideoData -> {
                    // When the thumbnail is null the safe call skips the assignment, and the
                    // method returns null.
                    mediaData.thumbnail?.imageDimensionInterface =
                        ImageUtils.createImageDimension(
                            context,
                            2,
                            width,
                            mediaData.thumbnail?.aspectRatio ?: 1.0f
                        )
                    ViewStyleUtils.resolveThumbnailUrl(mediaData)
                    return mediaData.thumbnail?.url
                }
            }
            // Any media data that is neither ImageData nor NetworkVideoData, including null,
            // yields no URL.
            return null
        }
    }
}
