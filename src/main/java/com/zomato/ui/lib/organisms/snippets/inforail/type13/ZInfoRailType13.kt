/*
 * Shows a sideways-scrolling rail of snippets in a frame, backed by a universal adapter built from
 * the renderer list given at construction. setData flattens the data's snippets into the adapter.
 * After the next layout, equalizeChildHeights gives every laid-out child the tallest child's
 * height. A recycler listener undoes that fixed height whenever a view is recycled.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.RibbonItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import kotlin.math.max

class ZInfoRailType13 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ZInfoRailType13Data> {

    private val recyclerView = ZTouchInterceptRecyclerView(context)

    /**
     * Built on first access, which happens in the init block, so reassigning list later has no
     * effect. A null list leaves the rail without an adapter, and setData then adds nothing.
     */
    private val adapter: UniversalAdapter? by lazy { list?.let { UniversalAdapter(it) } }

    init {
        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        recyclerView.adapter = adapter
        // Orientation 0 is RecyclerView's horizontal value.
        recyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(context, orientation = 0)
        recyclerView.addItemDecoration(RibbonItemDecoration(context))
        // Recycled views go back to a wrapped height, so one batch's equalized height is not
        // carried over to other data.
        recyclerView.setRecyclerListener { holder ->
            holder.itemView.layoutParams?.let { lp ->
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.itemView.layoutParams = lp
            }
        }
        addView(recyclerView)
    }

    override fun setData(data: ZInfoRailType13Data?) {
        // Null data keeps the current content.
        data ?: return
        recyclerView.removeAllViews()
        adapter?.clear()
        // A HorizontalRvData is unpacked so its items sit directly in the rail: [horizontal(a, b,
        // c), d] gives a, b, c, d. Inserting at the current size appends.
        data.snippets?.forEach {
            if (it is HorizontalRvData) {
                it.horizontalListItems?.let { items: List<UniversalRvData> ->
                    adapter?.insertAll(adapter?.items?.size ?: 0, items)
                }
            } else {
                adapter?.insert(adapter?.items?.size ?: 0, it)
            }
        }
        // Posted so it runs once the new items are laid out as children that can be measured.
        post { equalizeChildHeights(this) }
    }

    companion object {
        /** Gives every child of [rail]'s list the height of the tallest one. */
        @JvmStatic
        fun equalizeChildHeights(rail: ZInfoRailType13) {
            val recyclerView = rail.recyclerView
            var maxHeight = 0
            // Only attached children count, not items scrolled off screen. Each is measured at its
            // own width with unbounded height, so heights 120, 180 and 150 give maxHeight 180.
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                child.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(child.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                maxHeight = max(maxHeight, child.measuredHeight)
            }
            recyclerView.run {
                for (i in 0 until childCount) {
                    val layoutParams = getChildAt(i).layoutParams
                    layoutParams.height = maxHeight
                    getChildAt(i).layoutParams = layoutParams
                }
            }
        }
    }
}
