package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getStarRatingSize
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Locale

/**
 * The "bar" rating: the rating (its tag text, or else its value with a star) and an optional
 * subtitle in one row, on a rounded container filled with the data's background colour. Null data
 * hides the view.
 */
open class BProductRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Shows the tag text, or the value with a star when the data has no tag text. */
    protected val ratingTextView = ZTextView(context)

    /** Shows the subtitle beside the rating; gone when the data has none. */
    protected val subtitleTextView = ZTextView(context)

    /** The data of the last [setRatingData] call. */
    var ratingData: BarRatingData? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val horizontalPadding = ViewUtils2.dpToPx(CONTAINER_HORIZONTAL_PADDING_DP)
        val verticalPadding = ViewUtils2.dpToPx(CONTAINER_VERTICAL_PADDING_DP)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        addView(ratingTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(
            subtitleTextView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = ViewUtils2.dpToPx(SUBTITLE_MARGIN_DP)
            }
        )
    }

    /**
     * Binds [data]: the rating text sized by its tag size, the subtitle, and the container colour.
     * The view is hidden when the data is null or has neither tag text nor value.
     */
    fun setRatingData(data: BarRatingData?) {
        ratingData = data
        if (data == null) {
            visibility = GONE
            return
        }
        val tagText = data.tagText
        if (tagText != null) {
            ViewUtils2.setTextData(ratingTextView, tagText)
        } else {
            ViewUtils2.setTextData(ratingTextView, data.value?.let { formatRatingValue(it) })
        }
        ratingTextView.minHeight = getStarRatingSize(data.tagSize).toInt()
        ViewUtils2.setTextData(subtitleTextView, data.subtitle)
        background = buildContainerBackground(
            ColorUtils.resolveColor(context, data.containerBackgroundColor)
        )
        visibility = if (ratingTextView.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * The container drawn behind the rating: a rounded fill of [color], or none when the data
     * gives no colour.
     */
    protected open fun buildContainerBackground(color: Int?): Drawable? {
        color ?: return null
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = ViewUtils2.dpToPx(CONTAINER_CORNER_RADIUS_DP).toFloat()
        }
    }

    companion object {
        const val CONTAINER_HORIZONTAL_PADDING_DP = 6
        const val CONTAINER_VERTICAL_PADDING_DP = 2
        const val CONTAINER_CORNER_RADIUS_DP = 4
        const val SUBTITLE_MARGIN_DP = 4

        /** One decimal and a star, e.g. 4.25 gives "4.3 \u2605". */
        fun formatRatingValue(value: Double): String =
            String.format(Locale.US, "%.1f \u2605", value)
    }
}
