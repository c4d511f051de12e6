/*
 * A wrapping row of rating icons; tapping one marks it selected and notifies a listener. setData
 * rebuilds one image child per rating, chooses each child's first icon and preloads the image for
 * its other state. Each child's click handler first resets all icons through updateIcons, then
 * shows its own selected icon. ratingEnabled gates these clicks, and selectedPosition matters only
 * during the next setData.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    interface OnRatingSelectedListener {
        fun onRatingSelected(data: FeedbackRatingViewData)
    }

    var ratings: List<FeedbackRatingViewData>? = null

    var interaction: OnRatingSelectedListener? = null
        private set

    private var selectedPosition: Int? = null

    var ratingEnabled: Boolean = true
        private set

    private val itemSize: Int = resources.getDimensionPixelOffset(R.dimen.size_36)

    private val itemPadding: Int = resources.getDimensionPixelOffset(R.dimen.z_triangle_half_width)

    /**
     * Relies on each child's index matching its rating's index, which holds because setData adds
     * one child per rating in list order.
     */
    fun updateIcons() {
        ratings?.forEachIndexed { index, data ->
            (getChildAt(index) as? ImageView)?.setImageData(
                data.unSelectedData
            )
        }
    }

    fun setData(data: List<FeedbackRatingViewData>?) {
        // A null list is ignored, so the current ratings and icons stay as they are.
        if (data == null) return

        ratings = data

        removeAllViews()

        data.forEachIndexed { _, sti ->
            val ctx = this.context ?: return@forEachIndexed
            AppCompatImageView(
                ctx
            ).apply {
                val selectedIconSize = sti.selectedData
                // Width and height come in dp from the selected image data; itemSize is used for
                // each side that is missing.
                layoutParams = FlowLayout.LayoutParams(
                    selectedIconSize?.width?.dpToPx() ?: itemSize,
                    selectedIconSize?.height?.dpToPx() ?: itemSize
                )
                scaleType = ImageView.ScaleType.FIT_XY
                setPadding(itemPadding, itemPadding, itemPadding, itemPadding)

                // A rating equal to selectedPosition shows its selected icon, and all others
                // follow their own selected flag. For example, with selectedPosition 3, rating 3
                // is drawn selected even if its flag is false.
                if (selectedPosition == null || sti.rating != selectedPosition) {
                    val defaultIndex = (if (sti.selected) sti.selectedData else sti.unSelectedData)
                    setImageData(defaultIndex)
                } else {
                    setImageData(sti.selectedData)
                }

                // Preloads the image opposite to the one the selected flag picks, so the other
                // state's image can be fetched before a tap.
                val prefetchData =  if (sti.selected) sti.unSelectedData else sti.selectedData
                val url = prefetchData.url
                val crossFadeConfig = prefetchData.crossFadeConfig
                /*
                for preload of image
                 */
                ZImageLoader.preload(
                    ctx,
                    url,
                    0,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    null,
                    crossFadeConfig?.toImageLoaderCrossFadeConfig()
                )
                setOnClickListener { clickedView ->
                    if (ratingEnabled) {
                        // Every icon is reset to unselected first, so only the tapped one ends up
                        // selected.
                        updateIcons()
                        (clickedView as? ImageView)?.setImageData(sti.selectedData)
                        interaction?.onRatingSelected(sti)
                    }
                }
            }.also { this.addView(it) }
        }
    }

    fun setInteraction(interaction: OnRatingSelectedListener) {
        this.interaction = interaction
    }

    fun setRatingEnabled(enabled: Boolean) {
        ratingEnabled = enabled
    }

    /**
     * Does not redraw anything; it takes effect the next time setData builds the views.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition = position
    }
}
