/*
 * Creates and binds views for ImageColorTextVariantSnippetData in a recycler, spanning two columns
 * by default. Binding first sizes the item's image through ViewStyleUtils and then hands the item
 * to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applySpacing
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class ImageColorTextVariantSnippetRenderer(
    val interaction: ImageColorTextVariantSnippetListener,
    spanCount: Int = 2):
    BaseSnippetRenderer<ImageColorTextVariantSnippetData, View>(ImageColorTextVariantSnippetData::class.java, spanCount) {
    /**
     * The same interaction instance goes to every view this renderer creates, so one listener is
     * shared by all items.
     */
    override fun createView(parent: ViewGroup): View = ImageColorTextVariantSnippet(parent.context, interaction = interaction)

    override fun bindData(
        context: Context, item: ImageColorTextVariantSnippetData) {
        // Runs before super.bindData so that the base binding sees any change setImageDimension
        // makes to the item.
        ViewStyleUtils.setImageDimension(item.image, item)
        super.bindData(context, item)
    }

    /**
     * Spaces items by the femto dimen in pixels, using this renderer's column span. The -2 is
     * passed on unchanged to applySpacing.
     */
    override fun applySnippetSpacing(holder: DataViewHolder<ImageColorTextVariantSnippetData>, item: SpacingItem) {
        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        // columnSpan comes from the base renderer and reflects the spanCount given to this
        // renderer's constructor.
        item.applySpacing(holder, columnSpan, spacing, -2)
    }
}
