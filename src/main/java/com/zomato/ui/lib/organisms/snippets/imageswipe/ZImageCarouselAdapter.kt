/*
 * Pager adapter that builds one ZImageViewSnippet page for each image in images. The snippet view
 * is itself the object ViewPager keys the page by: isViewFromObject compares against it, and
 * destroyItem removes it from the container. A click on a page reports that page's own item to the
 * optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class ZImageCarouselAdapter(
    val images: MutableList<ImageData> = ArrayList(),
    private val listener: ItemClickListener? = null,
    var currentPosition: Int = 0
) : PagerAdapter() {

    interface ItemClickListener {
        fun onItemClicked(data: ZImageViewSnippetTypeData)
    }

    /**
     * Reports the item captured when the page was built and ignores the argument the snippet
     * passes in.
     */
    inner class ImageSwipeClickListener(
        private val pos: ZImageViewSnippetTypeData
    ) : ZImageViewSnippet.ImageClickListener {

        override fun onImageClicked(data: ZImageViewSnippetTypeData?) {
            listener?.onItemClicked(pos)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The modulo keeps index within images. An empty list would divide by zero here, but
        // getCount is then 0, so this should not be reached.
        val index = position % images.size
        // Set to the index of the page most recently created.
        currentPosition = index
        val item = ZImageViewSnippetTypeData(
            mediaImage = getListItemOrNull(index, images),
            index = index
        )
        val snippet = ZImageViewSnippet(container.context, listener = ImageSwipeClickListener(item))
        snippet.setData(item)
        container.addView(snippet)

        return snippet
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
