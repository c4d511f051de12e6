/*
 * Horizontal RecyclerView snippet that shows image-text items in a staggered, overlapping strip.
 * The init block inflates the list layout, sets a horizontal LinearLayoutManager and installs a
 * StaggeredRvAdapter. The adapter's ItemBinder builds a sized and bound ZImageTextSnippetType3 for
 * each ImageTextSnippetDataType3 item and gives it a negative offset so that neighbours overlap.
 * setData swaps in new items and then decides where to scroll. Clicks reach the constructor's
 * Interaction through StaggeredRvImageClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3

class StaggeredRvType1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: Interaction? = null) : FrameLayout(context, attrs, defStyleAttr), DataBindable<StaggeredRvDataType1> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val recyclerView: RecyclerView?
    var prevDy = DEFAULT_VALUE
    private val startSpacing = ViewUtils2.getDimen(R.dimen.dimen_0, context)
    /**
     * For example, on a 1080 px wide screen each item is 216 px wide, odd positions shrink to 162
     * px, and neighbours overlap by 54 px.
     */
    val itemWidth: Int = ViewUtils2.getScreenWidth(context) / 5

    init {
        val view = View.inflate(context, R.layout.item_horizontal_list, this)
        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        recyclerView?.adapter = StaggeredRvAdapter(context, object : StaggeredRvType1.ItemBinder {
            override fun createItemView(position: Int, item: UniversalRvData): ZImageTextSnippetType3? {
                // Items of any other type get no view, because the binder returns null for them.
                return when (item) {
                    is ImageTextSnippetDataType3 -> {
                        val imageTextSnippetType3 = ZImageTextSnippetType3(context,
                            interaction = StaggeredRvImageClickListener(
                                this@StaggeredRvType1,
                                item
                            ))
                        imageTextSnippetType3.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // Odd positions get three quarters of itemWidth and page-side margins,
                        // while even positions keep the full width with startSpacing and page-side
                        // margins; this alternation gives the staggered look.
                        if (position % 2 != 0) {
                            ViewUtils2.setWidthAndMargins(imageTextSnippetType3, (itemWidth * 0.75f).toInt(),
                                ViewUtils2.getDimen(R.dimen.sushi_spacing_page_side, imageTextSnippetType3.context),
                                marginEnd = ViewUtils2.getDimen(R.dimen.sushi_spacing_page_side, imageTextSnippetType3.context))
                        } else {
                            ViewUtils2.setMargins(imageTextSnippetType3, startSpacing,
                                ViewUtils2.getDimen(R.dimen.sushi_spacing_page_side, imageTextSnippetType3.context),
                                startSpacing,
                                ViewUtils2.getDimen(R.dimen.sushi_spacing_page_side, imageTextSnippetType3.context))

                        }
                        // The data is bound as soon as the view is built, so the adapter receives
                        // a ready view.
                        imageTextSnippetType3.setData(item)
                        imageTextSnippetType3
                    }

                    else -> null
                }
            }

            // Image items overlap their neighbours by a quarter of the item width
            override fun getItemOffset(item: UniversalRvData): Int {
                return if (item is ImageTextSnippetDataType3) -(itemWidth * 0.25f).toInt() else startSpacing
            }
        })
    }

    interface ItemBinder {
        fun createItemView(position: Int, item: UniversalRvData): ZImageTextSnippetType3?
        fun getItemOffset(item: UniversalRvData): Int
    }

    interface Interaction {
        fun onStaggeredRvSnippetType1itemClicked(action: ActionItemData?)
    }

    override fun setData(data: StaggeredRvDataType1?) {
        // The first visible position is read before the adapter contents are replaced, so the
        // user's current scroll can be kept across rebinds; with null data the method returns
        // right after this read.
        val lastVisiblePos = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        if (data == null) {
            return
        }
        // When listItems is null the adapter keeps whatever items it already holds.
        data.listItems?.let {
            (recyclerView?.adapter as? StaggeredRvAdapter)?.apply {
                clear()
                insertAll(items.size, it)
            }
        }

        // A kept position wins over scrollToPos only when it is above 0. For example, first
        // visible 3 scrolls back to 3, while 0 or -1 (nothing visible) falls through to the data's
        // scrollToPos. The fallback also runs when there is no layout manager.
        lastVisiblePos?.takeIf { it > 0 }?.let { pos ->
            recyclerView?.scrollToPosition(pos)
        } ?: run {
            data.scrollToPos?.let { pos ->
                recyclerView?.scrollToPosition(pos)
            }
        }
    }
}
