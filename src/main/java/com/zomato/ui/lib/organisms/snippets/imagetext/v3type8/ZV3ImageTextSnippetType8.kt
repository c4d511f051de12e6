/*
 * Vertical layout that renders a type-8 snippet by inflating a layout with a center image and an
 * item container. On each setData call it rebuilds one item view per entry in the data's items
 * list, and passes each item the interaction listener given at construction. The center image is
 * sized and loaded after the items are added.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.applyImageDimensions

class ZV3ImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ZV3ImageTextSnippetType8Item.ZV3ImageTextSnippetType8ItemListener? = null
) : LinearLayout(context, attributeSet, defStyle, defStyleRes), DataBindable<V3ImageTextSnippetType8Data>{

    private val centerImage: ZRoundedImageView
    private val itemsContainer: LinearLayout

    /**
     * The inflated layout must contain center_image and items_container, because the findViewById
     * results go into non-null fields.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v3_image_text_snippet_type_8, this)
        centerImage = findViewById(R.id.center_image)
        itemsContainer = findViewById(R.id.items_container)

        val smallSpacer = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        val largeSpacer = resources.getDimension(R.dimen.sushi_corner_radius)
    }

    /**
     * A null data argument leaves the current views untouched.
     */
    override fun setData(data: V3ImageTextSnippetType8Data?) {
        data?.let {

            // Clearing first stops a rebind from stacking old rows under new ones; a null items
            // list leaves the container empty.
            itemsContainer.removeAllViews()

            it.items?.let { items ->

                items.forEachIndexed { index, itemData ->
                    val itemView = ZV3ImageTextSnippetType8Item(context = context, listener = interaction)
                    itemView.setData(itemData)
                    // Every row but the first gets a size_40 top margin, so three items give two
                    // gaps.
                    if(index != 0) {
                        itemView.setMarginsRes(top = R.dimen.size_40)
                    }
                    itemsContainer.addView(itemView)
                }
            }

            // Sizing runs before loading, and both calls take the same centerImage.
            centerImage.applyImageDimensions(data.centerImage, 11f, R.dimen.dimen_18)
            centerImage.setImageData(data.centerImage, null)

        }
    }
}
