package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R

/**
 * A row of [starCount] tappable stars. Tapping star n sets the rating to n and reports it to the
 * listener; stars up to the rating use [setFilledColor], the rest the empty colour.
 *
 * Attributes (styleable ZStarRatingBar): filledColor, emptyColor, rating and android:clickable.
 * The rating is clamped to 0..[starCount].
 */
open class ZStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Receives every rating chosen by a tap; the return value is not used by the bar. */
    interface OnRatingChangeListener {
        fun onRatingChanged(value: Int): Boolean
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val DEFAULT_STAR_COUNT = 5
        private const val STAR = "\u2605"
    }

    private var rating: Int = DEFAULT_VALUE
    private var ratingChangeListener: OnRatingChangeListener? = null

    @ColorInt
    private var filledColor: Int = ContextCompat.getColor(context, R.color.sushi_blue_500)

    @ColorInt
    private var emptyColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_400)

    var starCount: Int = DEFAULT_STAR_COUNT
        private set

    private val starViews = mutableListOf<TextView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        var initialRating = DEFAULT_VALUE
        var clickableAttr = true
        context.obtainStyledAttributes(attrs, R.styleable.ZStarRatingBar, defStyleAttr, 0).apply {
            filledColor = getColor(R.styleable.ZStarRatingBar_filledColor, filledColor)
            emptyColor = getColor(R.styleable.ZStarRatingBar_emptyColor, emptyColor)
            initialRating = getInt(R.styleable.ZStarRatingBar_rating, DEFAULT_VALUE)
            clickableAttr = getBoolean(R.styleable.ZStarRatingBar_android_clickable, true)
            recycle()
        }
        inflateStars()
        setRating(initialRating)
        isClickable = clickableAttr
    }

    private fun inflateStars() {
        removeAllViews()
        starViews.clear()
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        for (value in 1..starCount) {
            val star = TextView(context).apply {
                text = STAR
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                setPadding(padding, 0, padding, 0)
                setOnClickListener { onStarTapped(value) }
            }
            starViews.add(star)
            addView(star)
        }
    }

    private fun onStarTapped(value: Int) {
        if (!isClickable) return
        setRating(value)
        ratingChangeListener?.onRatingChanged(rating)
    }

    fun getRating(): Int = rating

    /** Sets the rating without notifying the listener. */
    fun setRating(value: Int) {
        rating = value.coerceIn(0, starCount)
        updateStars()
    }

    fun setFilledColor(@ColorInt color: Int) {
        filledColor = color
        updateStars()
    }

    fun setEmptyColor(@ColorInt color: Int) {
        emptyColor = color
        updateStars()
    }

    /** Changes the number of stars, keeping the rating when it still fits. */
    fun setStarCount(count: Int) {
        starCount = count.coerceAtLeast(1)
        inflateStars()
        setRating(rating)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        ratingChangeListener = listener
    }

    /** Lambda form; the lambda's result is ignored. */
    fun setOnRatingChangeListener(listener: (Int) -> Unit) {
        ratingChangeListener = object : OnRatingChangeListener {
            override fun onRatingChanged(value: Int): Boolean {
                listener(value)
                return true
            }
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Null while the superclass constructor runs, before this class's fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (starViews != null) starViews.forEach { it.isClickable = clickable }
    }

    private fun updateStars() {
        starViews.forEachIndexed { index, star ->
            star.setTextColor(if (index < rating) filledColor else emptyColor)
        }
    }
}
