/*
 * Holds the views of one pager page and builds its title text, optionally prefixed by a small
 * bitmap. The pager adapter sets item and may start a title image load. TitleImageCallback later
 * stores the bitmap in titleBitmap and calls buildTitleText again, so the title is redrawn with
 * the icon once it arrives.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler

class ItemViewHolder(
    itemView: View,
    val interaction: ItemClickListener?
) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById<ZTextView?>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView?>(R.id.subtitle)
    val headerImageView = itemView.findViewById<ImageView?>(R.id.image)
    val bgImageView = itemView.findViewById<ImageView?>(R.id.bg_image)
    val bottomSpace = itemView.findViewById<Space?>(R.id.bottom_space)

    /**
     * Item last bound by the adapter; TitleImageCallback compares its title image URL with the
     * loaded one before keeping a bitmap.
     */
    var item: ViewPagerSnippetType1ItemData? = null
    var titleBitmap: Bitmap? = null

    init {
        itemView.setOnClickListener(
            TicketSnippetType9ClickHandler(this, 10)
        )
        // The background is as wide as the screen and 0.8 times that high, e.g. 1080 px wide gives
        // 864 px tall; reassigning layoutParams makes the view request a new layout.
        bgImageView?.let {
            it.layoutParams = it.layoutParams?.apply {
                height = (ViewUtils2.getScreenWidth(it.context) * 0.8f).toInt()
                width = ViewUtils2.getScreenWidth(it.context)
            }
        }
    }

    /**
     * With a bitmap, returns the image as a span over one placeholder character, then two spaces,
     * then the title text; without one, only the title text, which is empty when the item or its
     * title is null.
     */
    fun buildTitleText(): CharSequence {
        return titleBitmap?.let {
            val drawable = ImageSpan(itemView.context, it)
            val spannableString = SpannableString(" ") // Actual character doesn't matter here
            spannableString.setSpan(drawable, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Create title from image and item title
            SpannableStringBuilder(spannableString).apply {
                append("  ")
                append(item?.title?.text.nullToEmpty())
            }
        } ?: item?.title?.text.nullToEmpty()
    }

    interface ItemClickListener {
        fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?)
    }
}
