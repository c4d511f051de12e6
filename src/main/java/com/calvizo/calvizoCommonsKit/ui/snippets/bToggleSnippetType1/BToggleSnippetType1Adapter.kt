/*
 * Supplies the list renderer for this toggle snippet. createView builds a BToggleSnippetType1VH
 * that gets the adapter's Interaction instance. Before binding, onContextBound runs the base step
 * and then sizes the right toggle's disabled and enabled background images.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1

import android.content.Context
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension

class BToggleSnippetType1Adapter(
    private val interaction : BToggleSnippetType1VH.Interaction
) : BaseSnippetRenderer<BToggleSnippetType1Data, BToggleSnippetType1VH>(BToggleSnippetType1Data::class.java) {

    /**
     * Every view created by this adapter shares the same interaction instance.
     */
    override fun createView(parent: ViewGroup) =
        BToggleSnippetType1VH(parent.context, interaction = interaction)

    override fun onContextBound(context: Context, item: BToggleSnippetType1Data) {
        super.onContextBound(context, item)

        // For example, a width of 200 px and an aspectRatio of 2 gives a height of (200 /
        // 2.0).toInt() = 100; toInt truncates any fraction.
        val width = ResourceUtils.getDimensionPixelOffset(R.dimen.size_80)

        // Toggle images get a fixed width and a height that keeps their aspect ratio
        item.rightToggleButton?.disabledStateData?.bgImage?.let { bgImage ->
            bgImage.aspectRatio?.let { aspectRatio ->
                val height = (width / aspectRatio.toFloat()).toInt()
                // An image with no aspectRatio keeps whatever dimension it already had.
                bgImage.imageDimensionInterface = SimpleImageDimension(width, height)
            }
        }
        item.rightToggleButton?.enabledStateData?.bgImage?.let { bgImage ->
            bgImage.aspectRatio?.let { aspectRatio ->
                val height = (width / aspectRatio.toFloat()).toInt()
                bgImage.imageDimensionInterface = SimpleImageDimension(width, height)
            }
        }
    }
}
