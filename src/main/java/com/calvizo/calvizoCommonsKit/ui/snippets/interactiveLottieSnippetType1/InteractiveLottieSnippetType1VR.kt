/*
 * Renderer that registers InteractiveLottieSnippetDataType1 with BaseSnippetRenderer, builds an
 * InteractiveLottieSnippetType1 wired to the given listener, and sizes background images before
 * the base class binds each item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1

import android.content.Context
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.image.ImageData

class InteractiveLottieSnippetType1VR @JvmOverloads constructor(private val interaction: InteractiveLottieSnippetType1.InteractionListener? = null,
    columnSpan: Int = 1
) : BaseSnippetRenderer<InteractiveLottieSnippetDataType1, InteractiveLottieSnippetType1>(
    InteractiveLottieSnippetDataType1::class.java, columnSpan
) {

    override fun createView(parent: ViewGroup) = InteractiveLottieSnippetType1(
        ctx = parent.context,
        interaction = interaction
    )

    override fun onContextBound(
        context: Context,
        item: InteractiveLottieSnippetDataType1
    ) {
        // Image dimensions are set before super binds the item; mediaData that is not an ImageData
        // becomes null through the safe cast and is passed on as null.
        ViewStyleUtils.setImageDimension(item.bgMedia?.mediaData as? ImageData, item)
        super.onContextBound(context, item)
    }


}
