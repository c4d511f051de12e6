/*
 * Renders ImageTextDataTypeHeader items as ImageTextSnippetTypeHeader views through
 * BaseSnippetRenderer. createView builds the view with the optional headerConfig, and prepareView
 * sizes it against spanCount. onContextBound precomputes the background image's dimension helper
 * before handing the data on to the base class. Partial updates arrive through bindPayload, which
 * handles two action payloads itself and passes every other payload to the base implementation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calvizo.base.core.extensions.shake
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils

class ImageTextViewRendererTypeHeader(
    val headerConfig: ImageTextSnippetTypeHeader.ImageTextHeaderConfig? = null,
    viewType: Int = 1
) : BaseSnippetRenderer<UniversalRvData, View>(ImageTextDataTypeHeader::class.java, viewType) {
    override fun createView(parent: ViewGroup): View {
        return ImageTextSnippetTypeHeader(parent.context, null, 0, headerConfig)
    }

    override fun prepareView(view: View): View {
        val imageTextSnippetTypeHeader = view as ImageTextSnippetTypeHeader
        ViewLayoutUtils.setViewSize(imageTextSnippetTypeHeader, 1f, spanCount)
        return imageTextSnippetTypeHeader
    }

    /**
     * AnimateSnippetComponent shakes the subtitle only when currentData's subtitle animation type
     * is "shake", and any other animation type does nothing. The shake uses durationPerStep, or 50
     * when it is unset. UpdateSnippetTextProperties only refreshes the subtitles, and every other
     * payload goes to super.
     */
    override fun bindPayload(view: View, data: UniversalRvData, payload: Any) {
        val imageTextSnippetTypeHeader = view as ImageTextSnippetTypeHeader
        val imageTextDataTypeHeader = data as ImageTextDataTypeHeader
        if (payload !is AnimateSnippetComponent) {
            if (payload !is UpdateSnippetTextProperties) {
                super.bindPayload(imageTextSnippetTypeHeader, imageTextDataTypeHeader, payload)
            } else {
                imageTextSnippetTypeHeader.updateSubtitles()
            }
        } else if (imageTextSnippetTypeHeader.currentData?.subtitleData?.animationData?.type == "shake") {
            imageTextSnippetTypeHeader.binding.subtitleText.shake(
                imageTextSnippetTypeHeader.currentData?.subtitleData?.animationData?.durationPerStep ?: 50L
            )
        }
    }

    override fun onContextBound(context: Context, universalData: UniversalRvData) {
        val imageTextDataTypeHeader = universalData as ImageTextDataTypeHeader
        val imageData = imageTextDataTypeHeader.bgImageData
        // The dimension interface is set only when both the background image and its aspect ratio
        // are non-null; otherwise the image data stays unchanged.
        imageData?.let { imageData2 ->
            imageData2.aspectRatio?.let { aspectRatio ->
                imageData2.imageDimensionInterface = ImageUtils.getImageDimensionInterface(
                        context,
                        spanCount,
                        1f,
                        aspectRatio.toFloat()
                    )
            }
        }
        // This call comes after the dimension interface is attached, so the data handed to the
        // base class already carries it.
        super.onContextBound(context, imageTextDataTypeHeader)
    }
}
