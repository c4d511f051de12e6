/*
 * Renders an order-rating card from OrderRatingData in one of two modes: a read-only single star
 * showing a past rating, or a clickable five-star bar. setData styles the card's border and layout
 * config and sets the title. It then picks the mode by whether ratingSnippets is present. In the
 * clickable mode, a RateOrderStarClickListener built from the bound data reports the tapped star
 * through the interaction passed to the constructor.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.rateOrderSnippet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.databinding.StarRatingRowBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.snippets.StarRatingData
import com.zomato.ui.lib.R as LibR

class RateOrderSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: RateOrderInteraction,
) : LinearLayout(ctx, attrs, defStyle),
    DataBindable<OrderRatingData> {
    /**
     * Number of stars shown while the order is still unrated.
     */
    private val defaultRating = 5
    /**
     * Holds the last bound data. It is assigned before the listener is built, so the non-null
     * assertion in the unrated branch holds.
     */
    private var orderRating: OrderRatingData? = null

    private val binding =
        StarRatingRowBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Callback supplied by the host. It receives the bound data and the tapped star count as a
     * decimal string, such as "4".
     */
    interface RateOrderInteraction {
        fun onRateOrderStarClicked(
            orderRating: OrderRatingData,
            rating: String,
        )
    }

    @SuppressLint("ResourceType")
    override fun setData(data: OrderRatingData?) {
        // A null bind leaves the previous contents and mode in place.
        if (data == null) return

        orderRating = data

        val starWithAnimationData = data
        // The border is drawn only when present. Each part falls back to a resource value when it
        // is absent or resolveColor yields null: a colors list with one entry gives a start colour
        // from that entry and a white end colour.
        data.border?.let { border ->
            val radius =
                border.radius?.toPx()?.toFloat()
                    ?: resources.getDimension(R.dimen.dimen_0)
            val startColor =
                context.resolveColor(border.colors?.getListItemOrNull(0))
                    ?: resources.getColor(LibR.color.sushi_white)
            val endColor =
                context.resolveColor(border.colors?.getListItemOrNull(1))
                    ?: resources.getColor(LibR.color.sushi_white)
            val width = border.width?.toPx()
                ?: resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_femto)
            binding.root.setBorder(
                borderColorStart = startColor,
                borderRadius = radius,
                borderColorEnd = endColor,
                borderWidth = width,
                null,
            )
        }

        starWithAnimationData.layoutConfig?.toLayoutConfigData()?.let {
            ViewUtils2.applyLayoutConfig(binding.root, it)
        }

        binding.titleText.setData(
            ZTextData.create(22, data.titleData, defaultTextColor = LibR.color.sushi_grey_800),
        )

        val ratingsSnippetsList = starWithAnimationData.ratingSnippets

        // CONTAINER FOR VIEWS
        val container = binding.content
        val ratingBar = binding.ratingBar

        // A non-null ratingSnippets, even an empty list, means the order was already rated. Only
        // the first snippet's tag is read, and rating data that is not a V2TagRatingData leaves
        // both colour and value null.
        if (ratingsSnippetsList != null) {
            /**
             * Already rated data, so not clickable
             */
            val tagRatingData =
                ratingsSnippetsList.getListItemOrNull(0)?.ratingData as? V2TagRatingData
            // The tag title is read as a plain integer string; other text like "4.5" leaves the
            // value null.
            val ratingValue = tagRatingData?.titleData?.text?.toIntOrNull()

            val star =
                StarRatingData(
                    selectedBgColorData = tagRatingData?.bgColor,
                    value = ratingValue,
                )

            // Shows one star that cannot be clicked. Both branches set orientation, clickability,
            // padding and gravity, so a recycled view does not keep the other mode's layout.
            ratingBar.setData(star, 1)
            ratingBar.isClickable = false
            container.orientation = HORIZONTAL
            ratingBar.setStarPadding(dimenRes = LibR.dimen.dimen_0)
            ratingBar.gravity = Gravity.END
        } else {
            /**
             * Not rated data, so clickable
             */
            val star =
                StarRatingData(
                    selectedBgColorData = null,
                    value = null,
                )

            ratingBar.setData(star, defaultRating)
            ratingBar.isClickable = true

            // The listener is attached again on each unrated bind, so it reports the data bound
            // this time.
            ratingBar.setOnRatingChangeListener(
                RateOrderStarClickListener(this, orderRating!!),
            )
            container.orientation = VERTICAL
            ratingBar.setStarPadding(dimenRes = LibR.dimen.sushi_spacing_mini)
            ratingBar.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
