/*
 * Plugs the strip into the snippet list. createViewHolder builds a CartAddressStripSnippetVH that
 * carries this renderer's listener and uses that one view as both the view and the binder. bind
 * fills in a default image size before the base bind runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CartAddressStripSnippetVR(
    private val addressChangeListener: AddressChangeListener? = null
) : SnippetRenderer<CartAddressStripSnippetData>(CartAddressStripSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CartAddressStripSnippetData> {
        val viewHolder = CartAddressStripSnippetVH(parent.context, addressChangeListener = addressChangeListener)
        return DataViewHolder(viewHolder, viewHolder)
    }

    override fun bind(
        item: CartAddressStripSnippetData,
        holder: DataViewHolder<CartAddressStripSnippetData>?
    ) {
        // A missing width and a missing height each default on their own to size_28 in pixels. A
        // 40px width with no height therefore gives 40 by size_28.
        item.leftImage?.let { leftImage ->
            val deiDimension = ResourceUtils.getDimensionPixelSize(R.dimen.size_28)
            leftImage.imageDimensionInterface = SimpleImageDimension(
                leftImage.width ?: deiDimension,
                leftImage.height ?: deiDimension,
            )

        }

        // Runs after the dimension is attached, so the image data passed on already carries its
        // size.
        super.bind(item, holder)
    }
}
