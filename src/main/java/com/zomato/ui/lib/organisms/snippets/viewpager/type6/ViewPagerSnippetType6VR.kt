/*
 * Renders type 6 view-pager snippet rows in a RecyclerView. It builds a ZViewPagerSnippetType6 for
 * each view holder and passes its optional listener to that view. It also gives the view inside
 * the snippet that gets animated.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class ViewPagerSnippetType6VR(
    val listener: ZViewPagerSnippetType6.Interaction? = null
) : SnippetRenderer<ViewPagerSnippetType6Data>(clazz = ViewPagerSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType6Data> {
        val context = parent.context
        val snippetView = ZViewPagerSnippetType6(
            context = context,
            attrs = null,
            interaction = listener
        ).apply {
            // Uses the full parent width and lets the snippet's content set its height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return DataViewHolder<ViewPagerSnippetType6Data>(snippetView)
    }

    /**
     * Looks up the bottom container's button inside the given snippet view.
     */
    override fun getAnimatedView(view: View?): View? {
        val bottomContainerId = R.id.bottomContainerButton
        // Returns null when the view is null or has no child with that id.
        return view?.findViewById(bottomContainerId)
    }
}
