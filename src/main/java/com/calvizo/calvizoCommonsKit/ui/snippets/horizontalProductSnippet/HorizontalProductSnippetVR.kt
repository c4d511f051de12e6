/*
 * Creates HorizontalProductSnippetVH views for HorizontalProductSnippetData items and hands one
 * shared listener to each of them. Before every bind it writes the snippet's square image size
 * into the item's image data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class HorizontalProductSnippetVR @JvmOverloads constructor(
    private val listener: HorizontalProductSnippetListener? = null,
    spanSize: Int = 1
) : SnippetRenderer<HorizontalProductSnippetData>(
    HorizontalProductSnippetData::class.java,
    spanSize
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HorizontalProductSnippetData> {
        val vh = HorizontalProductSnippetVH(parent.context, listener = listener)
        // The same view is passed as both the item view and the DataBindable, so the base class's
        // binding reaches HorizontalProductSnippetVH.setData.
        return DataViewHolder<HorizontalProductSnippetData>(vh, vh)
    }

    override fun bind(
        data: HorizontalProductSnippetData,
        holder: DataViewHolder<HorizontalProductSnippetData>?
    ) {
        // This changes the data object itself and is skipped when imageData is null. It runs
        // before super.bind so the dimension is already set when setData binds the image.
        data.imageData?.imageDimensionInterface = SimpleImageDimension(
            ViewUtils2.toPx(HorizontalProductSnippetVH.imageSize),
            ViewUtils2.toPx(HorizontalProductSnippetVH.imageSize)
        )
        super.bind(data, holder)
    }
}
