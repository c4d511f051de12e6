/*
 * Renders page header snippets. createView builds a PageHeaderSnippetType1VH that carries the
 * shared interaction provider. onContextBound sizes the right and background images by writing a
 * pixel dimension into each image's data, derived from the screen width and that image's aspect
 * ratio.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PageHeaderSnippetType1Adapter(val interaction: BaseCalvizoSnippetInteractionProvider) : BaseSnippetRenderer<PageHeaderSnippetType1Data, View>(PageHeaderSnippetType1Data::class.java) {

    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        return PageHeaderSnippetType1VH(context, interaction = interaction)
    }

    override fun onContextBound(context: Context, item: PageHeaderSnippetType1Data) {
        val data = item
        super.onContextBound(context, data)
        data.rightImage?.apply {
            // Height is width divided by aspectRatio. A null, zero or negative ratio skips sizing
            // and leaves the dimension as it was. For example, a 1080 px screen gives a width of
            // 399 and, at ratio 1.5, a height of 266.
            aspectRatio?.toFloat()?.takeIf { it > 0 }?.let { aspectRatio ->
                // The right image spans 37% of the screen width
                val imageWidth = ViewUtils.getScreenWidth() * 0.37f
                imageDimensionInterface = SimpleImageDimension(imageWidth.toInt(), (imageWidth / aspectRatio).toInt())
            }
        }
        data.bgImage?.apply {
            // The background spans the full screen width. For example, 1080 px at ratio 2 gives a
            // height of 540.
            aspectRatio?.toFloat()?.takeIf { it > 0 }?.let { aspectRatio ->
                imageDimensionInterface = SimpleImageDimension(ViewUtils.getScreenWidth().toInt(), (ViewUtils.getScreenWidth() / aspectRatio).toInt())
            }
        }
    }
}
