/*
 * Renders selectable type-4 header snippets: it builds a HeaderType4View whose clicks go to
 * [interaction] and sizes it to one visible card across columnSpan. Before each full bind, the
 * media of both the selected and default states get image dimensions preset. Partial updates
 * arrive as payloads: flipper data and flipper animation are handled here and anything else falls
 * through to the base class.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import android.content.Context
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFlipperData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetVR
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils

class HeaderType4Snippet(
    val interaction: HeaderType4View.HeaderType4Listener,
    columnSpan: Int = 1
) : BaseSelectableSnippetVR<HeaderType4Data, SelectableHeaderType4Data, HeaderType4View>(
    SelectableHeaderType4Data::class.java,
    columnSpan
) {

    override fun createView(parent: ViewGroup): HeaderType4View {
        return HeaderType4View(parent.context, clickListener = interaction)
    }

    override fun prepareView(view: HeaderType4View): HeaderType4View {
        ViewLayoutUtils.setViewSize(
            view,
            visibleCards = 1.0f,
            type = columnSpan,
        )
        return view
    }

    override fun createItemHolder(view: HeaderType4View): SnippetItemHolder {
        return SnippetItemHolder(view)
    }

    override fun bindPayload(
        view: HeaderType4View,
        data: SelectableHeaderType4Data,
        payload: Any
    ) {
        when (payload) {

            is UpdateFlipperData -> {
                view.setFlipperView(payload.data)
            }

            is AnimateSnippetComponent -> {
                val loopingCount = payload.loopingCount
                // Only animate the flipper while the view is on screen
                if (view.isAttachedToWindow) {
                    // IntValueAction type 0 casts the lambda's receiver to FlipperView and flips
                    // it to index loopingCount; a detached view is left untouched.
                    view.binding.flipperView.setData { IntValueAction(loopingCount, 0).invoke(this) }
                }
            }

            else -> {
                super.bindPayload(view, data, payload)
            }
        }
    }

    /**
     * Both states are prepared before super.bindData so their dimension interfaces are already set
     * when the media is bound; a null state is skipped by the helper.
     */
    override fun bindData(context: Context, item: SelectableHeaderType4Data) {
        updateMediaAspectRatios(context, item.selectedStateData)
        updateMediaAspectRatios(context, item.defaultStateData)
        super.bindData(context, item)
    }

    companion object {
        // Presets image dimensions on the header's media before it is bound
        fun updateMediaAspectRatios(context: Context, data: HeaderType4Data?) {
            // A null [data] or missing left media skips this branch. An image uses its own aspect
            // ratio and a video its thumbnail's, each falling back to 1f when absent.
            val yaxis = data?.leftMedia?.mediaData
            if (yaxis is ImageData) {
                yaxis.imageDimensionInterface = ImageUtils.getImageDimensionInterface(context, 2, 1f, yaxis.aspectRatio ?: 1f)
            } else if (yaxis is NetworkVideoData) {
                yaxis.thumbnail?.imageDimensionInterface = ImageUtils.getImageDimensionInterface(
                        context,
                        2,
                        1f,
                        yaxis.thumbnail?.aspectRatio ?: 1f
                    )
                // Runs only for video, after its thumbnail dimension has been set.
                ViewStyleUtils.resolveThumbnailUrl(yaxis)
            }

            // Background media gets dimensions only when it is an image; other media kinds are
            // left unchanged.
            data?.bgMedia?.mediaData?.let {

                if (it is ImageData) {
                    it.imageDimensionInterface = (ImageUtils.getImageDimensionInterface(
                            context,
                            2,
                            1f,
                            it.aspectRatio ?: 1f
                        ))
                }

            }

            data?.bottomFlipper?.items?.forEach {
                // Non-image flipper media turn into null through the safe cast and are still
                // passed along with the whole header data.
                ViewStyleUtils.setImageDimension(it.media?.mediaData as? ImageData, data)
            }
        }
    }
}
