/*
 * Turns a list of scrollable ticket items into ViewPager pages: instantiateItem inflates one page
 * per position, binds its image and three texts, attaches it and returns the view itself as the
 * page key, which isViewFromObject and destroyItem depend on.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class TicketType2MiddleAdapter(middleContainer: List<TicketType2MiddleScrollableItem>) : PagerAdapter() {

    @JvmField
    val items: List<TicketType2MiddleScrollableItem> = middleContainer

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // A position outside the list gives a null item, so the page is still inflated, with null
        // image and text data.
        val item = items.getOrNull(position)

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.ticket_type_2_middle_container_item, container, false)

        val tvTitle: StaticTextView? = view?.findViewById(R.id.tv_title)
        val ivImage: ZRoundedImageView? = view?.findViewById(R.id.iv_center)
        val tvSubtitle1: StaticTextView? = view?.findViewById(R.id.tv_subtitle_1)
        val tvSubtitle2: StaticTextView? = view?.findViewById(R.id.tv_subtitle_2)

        // Dimensions are set only when the layout has the image view, but setImageData is called
        // either way.
        if (ivImage != null) {
            ImageUtils.setImageDimensions(ivImage, item?.image, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, false)
        }
        ViewUtils.setImageData(ivImage, item?.image, null)
        bindText(tvTitle, item?.title)
        bindText(tvSubtitle1, item?.subtitle1)
        bindText(tvSubtitle2, item?.subtitle2)

        container.addView(view)
        return view
    }

    companion object {
        @JvmStatic
        fun bindText(view: StaticTextView?, data: TextData?) {
            // Does nothing when the view is missing; otherwise wraps the data in ZTextData before
            // binding.
            view?.let { StaticViewBinder.bindTextData(view, ZTextData.Companion.create(11, data)) }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the inflated view as the page object.
        container.removeView(obj as View)
    }
}
