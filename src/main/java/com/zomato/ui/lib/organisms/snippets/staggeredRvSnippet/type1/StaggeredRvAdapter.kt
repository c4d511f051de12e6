/*
 * Fills a RecyclerView with columns of views that repeat without end. Each holder is a vertical
 * LinearLayout, and binding clears it, then adds one view per data entry through the ItemBinder,
 * which also supplies the start margin.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.content.Context
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class StaggeredRvAdapter(
    val context: Context,
    val viewGenerator: StaggeredRvType1.ItemBinder
) : HelperAdapter<List<UniversalRvData>, RecyclerView.ViewHolder>() {

    class StaggeredRvViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * An empty list reports 0, so the remainder taken in bind never divides by zero; otherwise
         * positions run far past the real size.
         */
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StaggeredRvViewHolder).let { vh ->
            (vh.itemView as? LinearLayout)?.removeAllViews()
            // Positions wrap by remainder: with 3 columns, position 7 binds items[1].
            items[position % items.size].forEachIndexed { index, universalRvData ->
                with(viewGenerator) {
                    createItemView(index, universalRvData)?.let {
                        ViewUtils2.setMargins(vh.itemView as? LinearLayout, start = getItemOffset(universalRvData))
                        (vh.itemView as? LinearLayout)?.addView(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LinearLayout(context)
        view.orientation = LinearLayout.VERTICAL
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return StaggeredRvViewHolder(view)
    }
}
