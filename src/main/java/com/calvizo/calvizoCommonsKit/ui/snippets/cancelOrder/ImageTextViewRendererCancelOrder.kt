/*
 * Supplies the recycler with ImageTextSnippetTypeCancelOrder views for
 * ImageTextSnippetDataTypeCancelOrder items, and hands each new view the renderer's selection
 * listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ImageTextViewRendererCancelOrder(
  private val listener: ImageTextSnippetTypeCancelOrder.SelectionListener? = null
) :
  SnippetRenderer<ImageTextSnippetDataTypeCancelOrder>(ImageTextSnippetDataTypeCancelOrder::class.java) {

  override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataTypeCancelOrder> {
    val context = parent.context
    val view = ImageTextSnippetTypeCancelOrder(context,null,0, listener)
    // The same view serves as the item view and as the DataBindable that receives setData.
    return DataViewHolder(view, view)
  }
}
