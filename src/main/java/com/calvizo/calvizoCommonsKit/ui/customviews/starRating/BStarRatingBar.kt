/*
 * Draws a row of tappable, numbered star chips whose fill, text and border colors follow an
 * integer rating. Construction reads styled attributes, then applySizePreset fills the spacing,
 * padding and text-size fields for a size mode and calls inflateStars. inflateStars rebuilds one
 * child per star and hands off to updateStars for coloring. setRating stores the value, maps 1 to
 * 5 onto a StarRatingData color set and recolors. Tapping star i asks the OnRatingChangeListener
 * first and sets rating i unless it returns false. Layout fields are shared mutable state, so
 * spacing or size changes show only after the next inflate, except setStarPadding, which also
 * patches existing children.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimatorLegacy
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.setRoundedBorderBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.StarRatingData

/**
 * JvmOverloads produces the shorter constructors that XML inflation needs. All four arguments pass
 * unchanged to LinearLayout and to obtainStyledAttributes in init.
 */
class BStarRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Touched only inside setRating, which forces its creation on the first call; being private,
     * it is read nowhere else.
     */
    private val dataComposition by lazy { StarRatingBarDataComposition() }

    interface OnRatingChangeListener {
        /**
         * Called before a tapped star changes the rating: returning false blocks the change, true
         * lets setRating run. With no listener set, a tap is always applied.
         */
        fun onRatingChange(rating: Int): Boolean
    }

    /**
     * Reassigned on every setRating call, to a fixed color set for 1 to 5 and null otherwise. That
     * also replaces whatever setData assigned just before.
     */
    var starRatingData: StarRatingData? = null
        private set // Allows the consumer to read StarRatingData but not modify it directly

    // Properties
    @get:JvmName("getRatingValue")
    @set:JvmName("setRatingValue")
    var rating: Int = DEFAULT_VALUE
    var ratingChangeListener: OnRatingChangeListener? = null
    /**
     * How many children inflateStars builds. setStarCount re-inflates at once only for a count of
     * 1.
     */
    private var starCount: Int = 5
    private var filledColor: Int = ContextCompat.getColor(getContext(), R.color.sushi_blue_500)
    /**
     * Used as text and border color for every star above the rating; those stars keep a white
     * background.
     */
    private var emptyColor: Int = ContextCompat.getColor(getContext(), R.color.sushi_grey_400)
    /**
     * Last preset given to applySizePreset; the collapse animation re-applies it after fading out.
     */
    private var sizeMode: Int = 1
    /**
     * infoTextSize, textSize, strokeWidth and the two info paddings hold R.dimen IDs, resolved to
     * pixels only when stars are inflated or colored.
     */
    private var infoTextSize: Int = R.dimen.size_10_point_five
    private var textSize: Int = R.dimen.dimen_17
    /**
     * Pixel end margin placed after each star, including the last one.
     */
    private var sushiSpacing: Int =
        getResources().getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private var centerMinWidth: Int = getResources().getDimensionPixelOffset(R.dimen.size_44)
    private var centerMinHeight: Int = getResources().getDimensionPixelOffset(R.dimen.size_30)
    /**
     * Starts as a dimension ID, but each preset 0 to 6 overwrites it with a pixel offset, and that
     * offset is what inflateStars passes to setPadding.
     */
    private var centerPadHorizontal: Int = R.dimen.sushi_spacing_page_side
    private var centerPadVertical: Int = R.dimen.sushi_spacing_micro
    private var strokeWidth: Int = R.dimen.sushi_spacing_macro
    /**
     * Only preset 6 changes this, and no other preset resets it, so it carries over to later
     * presets.
     */
    private var infoPaddingStart: Int = R.dimen.sushi_spacing_femto
    private var infoPaddingEnd: Int = R.dimen.sushi_spacing_nano

    /**
     * Kept in star order, so index i - 1 holds star i. updateStars and setStarPadding walk this
     * list, not the layout's children.
     */
    private val starViews = mutableListOf<View>()


    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZStarRatingBar,
            defStyleAttr,
            defStyleRes
        )

        // Colors and other attributes
        filledColor = typedArray.getInt(R.styleable.ZStarRatingBar_filledColor, filledColor)
        // sizeAttr defaults to 0, which selects preset 0.
        emptyColor = typedArray.getInt(R.styleable.ZStarRatingBar_emptyColor, emptyColor)
        val sizeAttr = typedArray.getInt(R.styleable.ZStarRatingBar_starSize, 0)
        // No star views exist yet, so updateStars finds nothing to color here; colors appear when
        // applySizePreset inflates below.
        setRating(typedArray.getColor(R.styleable.ZStarRatingBar_rating, 0))

        // This goes through the overridden setClickable while starViews is still empty;
        // inflateStars later copies the flag to each star.
        isClickable = typedArray.getBoolean(R.styleable.ZStarRatingBar_android_clickable, true)

        // The array is released before applySizePreset, which only needs the already-read
        // sizeAttr.
        typedArray.recycle()

        // Initialize the view
        applySizePreset(sizeAttr, true) // Initialize size
    }

    /**
     * Recolors existing star views from rating and starRatingData without re-inflating. Example:
     * rating 3 with five stars fills stars 1 to 3 with the color set from setRating(3), while
     * stars 4 and 5 get emptyColor text and border on white.
     */
    fun updateStars() {

        for (i in 1..starCount) {
            // Every star starts on a white background; only filled stars replace it.
            var BgColor = ContextCompat.getColor(context, R.color.sushi_white)
            val textColor: Int
            val borderColor: Int
            // Stars are 1-based, so a rating of 0 leaves all stars empty and a rating above
            // starCount fills all of them.
            if (i <= rating) {
                // Filled star appearance
                textColor =
                    context?.let {
                        // White is used only when getColorFromData yields null.
                        ViewUtils2.getColorFromData(it, starRatingData?.selectedTextColor)
                    }
                        ?: ContextCompat.getColor(context, R.color.sushi_white)

                BgColor =
                    context?.let {
                        // The fallback uses the overall rating, not i, so all filled stars share
                        // one color; rating 4 gives green 600 to stars 1 to 4.
                        ViewUtils2.getColorFromData(it, starRatingData?.selectedBgColorData)
                    }
                        ?: getStarColor(rating)

                borderColor =
                    context?.let {
                        ViewUtils2.getColorFromData(it, starRatingData?.selectedBorderColorData)
                    }
                        ?: getStarColor(rating)

            } else {
                // Empty star appearance
                textColor = emptyColor
                borderColor = textColor
            }

            // getOrNull covers calls made before inflation (such as from init) or after starCount
            // grew without a re-inflate; missing views are skipped.
            val view = starViews.getOrNull(i - 1)
            view?.let {
                val infoText = it.findViewById<ZTextView>(R.id.text)
                val iconText = it.findViewById<ZIconFontTextView>(R.id.icon)

                // With a single star the label shows the rating itself: starCount 1 and rating 4
                // show "4", while five stars show 1 to 5.
                infoText?.text =
                    if (starCount == 1) rating.toString() else i.toString()
                iconText?.text = it.resources.getString(R.string.icon_font_star_fill)


                iconText?.setTextColor(textColor)
                infoText?.setTextColor(textColor)

                // Arguments are the background, strokeWidth resolved as a float dimension, the
                // border color, and border_stroke_width as a pixel offset.
                it.setRoundedBorderBackground(
                    BgColor,
                    it.context.resources.getDimension(strokeWidth),
                    borderColor,
                    it.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
                )
            }
        }
    }

    @ColorInt
    fun getStarColor(value: Int): Int {
        return when (value) {
            1 -> ThemeUtils.getThemeColor(R.attr.themeColor500, context)
            2 -> ThemeUtils.getThemeColor(R.attr.themeColor400, context)
            3 -> ContextCompat.getColor(context, R.color.sushi_yellow_600)
            4 -> ContextCompat.getColor(context, R.color.sushi_green_600)
            5 -> ContextCompat.getColor(context, R.color.sushi_green_800)
            else -> ContextCompat.getColor(context, R.color.sushi_grey_500)
        }
    }

    /**
     * Rebuilds every star from the current starCount and layout fields, wires its tap handling,
     * then colors all stars through updateStars.
     */
    fun inflateStars(animate: Boolean) {
        // Clearing both keeps starViews aligned with the children; otherwise updateStars would
        // color stale views by index.
        removeAllViews()
        starViews.clear()

        // A null inflate is skipped with continue; the next stars still get their own position
        // numbers.
        for (i in 1..starCount) {
            val starView = LayoutInflater.from(context).inflate(
                R.layout.z_star_rating_item,
                this,
                false
            ) ?: continue

            // Set layout params
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, sushiSpacing, 0)
            }
            starView.layoutParams = params

            starView.setPadding(
                centerPadHorizontal,
                centerPadVertical,
                centerPadHorizontal,
                centerPadVertical
            )

            starView.minimumWidth = centerMinWidth
            starView.minimumHeight = centerMinHeight

            val infoText = starView.findViewById<ZTextView>(R.id.text)
            val iconText = starView.findViewById<ZIconFontTextView>(R.id.icon)
            // The position label is provisional; updateStars swaps it for the rating when
            // starCount is 1.
            infoText.text = i.toString()
            infoText.maxLines = 1
            infoText.ellipsize = TextUtils.TruncateAt.END

            iconText.text = starView.resources.getString(R.string.icon_font_star_fill)
            // Left padding comes from infoPaddingEnd and right padding from infoPaddingStart; the
            // bottom is a raw 2 pixels.
            iconText.setPadding(
                dimenToPx(infoPaddingEnd, starView.context),
                0,
                dimenToPx(infoPaddingStart, starView.context),
                2
            )
            // Sizes are resolved from dimension IDs and applied in pixels, so no further sp
            // scaling happens.
            iconText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dimenToPx(infoTextSize, starView.context).toFloat()
            )
            infoText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dimenToPx(textSize, starView.context).toFloat()
            )
            // Provisional color; updateStars sets the real text color right after the loop.
            infoText.setTextColor(emptyColor)


            starView.stateListAnimator =
                AnimationType.BOUNCE.loadStateListAnimatorLegacy(starView.context)

            starView.setOnClickListener {
                // Captures this star's i. A listener returning false, or a non-clickable bar at
                // tap time, leaves the rating unchanged; otherwise tapping the third star sets
                // rating 3.
                if (isClickable && (ratingChangeListener?.onRatingChange(i) != false)) {
                    setRating(i)
                }
            }

            // Copies the bar's current flag; later changes reach stars through the setClickable
            // override.
            starView.isClickable = isClickable

            starViews.add(starView)
            addView(starView)
        }

        // Runs only after all children exist, so every index in starViews resolves.
        updateStars()

        if (animate) {
            // Fades in the whole bar over 200 ms. The non-animated path of setStarCount also
            // requests this fade.
            ViewAnimations.fadeIn(this, null, 200L)


        }
    }

    /**
     * The property's JVM accessors are renamed to getRatingValue and setRatingValue so these
     * functions can keep their names. From Java, setRatingValue stores the value without
     * recoloring.
     */
    fun getRating(): Int = rating

    /**
     * Stores the value, rebuilds starRatingData from a fixed table and recolors. Example: 2 gives
     * white plus orange 500 used twice; 0 or 6 gives null, so filled stars fall back to
     * getStarColor.
     */
    fun setRating(value: Int) {
        rating = value
        // Resolves the lazily created data composition
        dataComposition
        // Each entry pairs white with one color tone used twice, and records the value itself.
        starRatingData = when (value) {
            1 -> {
                val red = ColorData("red", "500")
                StarRatingData(ColorData("white", "500"), red, red, 1)
            }
            2 -> {
                val orange = ColorData("orange", "500")
                StarRatingData(ColorData("white", "500"), orange, orange, 2)
            }
            3 -> {
                val cider = ColorData("cider", "500")
                StarRatingData(ColorData("white", "500"), cider, cider, 3)
            }
            4 -> {
                val green = ColorData("green", "500")
                StarRatingData(ColorData("white", "500"), green, green, 4)
            }
            5 -> {
                val green = ColorData("green", "700")
                StarRatingData(ColorData("white", "500"), green, green, 5)
            }
            else -> null
        }
        updateStars()
    }

    fun setData(data: StarRatingData, starCountt: Int) {
        // Passes animate false, so only a count of 1 triggers an immediate inflate there.
        if (starCount != starCountt)
            setStarCount(starCountt, false)
        // setRating below reassigns starRatingData from its own table, so the displayed colors
        // come from that table for values 1 to 5.
        starRatingData = data
        setRating(data.value ?: 0)
        // Always uses preset 5 without animation; this re-inflates with the new starCount, making
        // any count change visible.
        applySizePreset(5, false)
    }

    fun setStarCount(count: Int, animate: Boolean) {
        // For counts other than 1, the new count takes effect only at the next inflateStars, such
        // as through applySizePreset or setData.
        starCount = count

        if (count == 1) {
            if (animate) {
                // Fades out over 300 ms; the collapse listener then re-applies the current preset,
                // which re-inflates and fades in.
                ViewAnimations.fadeOut(this, getCollapseAnimationListener(), 300L)
            } else {
                inflateStars(true)
            }
        }
    }

    /**
     * Sets the space after each star from a dimension resource; the stars already shown take it
     * at once, later inflates keep it until a size preset replaces it.
     */
    fun setStarPadding(@DimenRes dimenRes: Int) {
        sushiSpacing = resources.getDimensionPixelSize(dimenRes)
        for (starView in starViews) {
            // Children whose params are not margin params are skipped. Reassigning the params
            // makes the view lay out again with the new margin.
            val params = starView.layoutParams as? MarginLayoutParams ?: continue
            params.setMargins(0, 0, sushiSpacing, 0)
            starView.layoutParams = params
        }
    }

    fun setFilledColor(color: Int) {
        filledColor = color
        updateStars()
    }

    /**
     * End and cancel do the same work, so the stars are rebuilt even if the fade-out is
     * interrupted.
     */
    private fun getCollapseAnimationListener() =
        object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Detaches the listener from this view's property animator before re-inflating.
                animate().setListener(null)
                applySizePreset(sizeMode, true)
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) {
                animate().setListener(null)
                applySizePreset(sizeMode, true)
            }

            override fun onAnimationStart(animation: Animator) = Unit
        }

    /**
     * Stores the mode, overwrites the layout fields for presets 0 to 6 and re-inflates. Any other
     * mode leaves the fields as they were but still re-inflates.
     */
    fun applySizePreset(sizeMode: Int, animate: Boolean) {
        this.sizeMode = sizeMode

        when (sizeMode) {
            0 -> {
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.size_44)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.size_30)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidth = R.dimen.sushi_spacing_macro
                infoPaddingEnd = R.dimen.sushi_spacing_nano
                infoTextSize = R.dimen.size_10_point_five
                textSize = R.dimen.dimen_17
            }

            1 -> {
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.size_44)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.size_30)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidth = R.dimen.sushi_spacing_macro
                infoPaddingEnd = R.dimen.sushi_spacing_nano
                infoTextSize = R.dimen.size_9
                textSize = R.dimen.dimen_13
            }

            2 -> {
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_12)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                strokeWidth = R.dimen.sushi_spacing_micro
                infoPaddingEnd = R.dimen.sushi_spacing_nano
                infoTextSize =  R.dimen.sushi_spacing_macro
                textSize = R.dimen.dimen_12
            }

            3 -> {
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.size_32)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.size_22)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidth = R.dimen.sushi_spacing_macro
                infoPaddingEnd = R.dimen.sushi_spacing_nano
                infoTextSize = R.dimen.sushi_spacing_macro
                textSize = R.dimen.dimen_14
            }

            4 -> {
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.size50)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.size_32)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                strokeWidth = R.dimen.sushi_spacing_macro
                infoPaddingEnd = R.dimen.sushi_spacing_micro
                infoTextSize = R.dimen.dimen_14
                textSize = R.dimen.dimen_20
            }

            5 -> {
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.size_32)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.size_22)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidth = R.dimen.sushi_spacing_macro
                infoPaddingEnd = R.dimen.sushi_spacing_nano
                infoTextSize = R.dimen.sushi_spacing_macro
                textSize = R.dimen.dimen_14
            }

            // The only preset that sets infoPaddingStart; that value stays in place for presets
            // chosen later.
            6 -> {
                infoPaddingStart = R.dimen.sushi_spacing_nano
                sushiSpacing = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                centerMinWidth = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                centerMinHeight = getResources().getDimensionPixelOffset(R.dimen.size_22)
                centerPadHorizontal = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                centerPadVertical = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                strokeWidth = R.dimen.sushi_spacing_macro
                infoPaddingEnd = R.dimen.sushi_spacing_micro
                infoTextSize = R.dimen.sushi_spacing_macro
                textSize = R.dimen.dimen_14
            }
        }
        inflateStars(animate)
    }

    /**
     * Pushes the flag to existing stars as well as the bar, since taps are handled on the star
     * children.
     */
    override fun setClickable(clickable: Boolean) {
        starViews.forEach { it.isClickable = clickable }
        super.setClickable(clickable)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.ratingChangeListener = listener
    }

    /**
     * Kotlin-friendly overload that wraps the lambda so it can be stored as the single listener
     * field.
     */
    fun setOnRatingChangeListener(listener: (Int) -> Boolean) {
        setOnRatingChangeListener(RatingChangeListenerAdapter(listener))
    }

    /**
     * Forwards each rating to the lambda and returns its verdict unchanged.
     */
    private class RatingChangeListenerAdapter(
        private val listener: (Int) -> Boolean
    ) : OnRatingChangeListener {
        override fun onRatingChange(rating: Int): Boolean {
            return listener(rating)
        }
    }

    companion object {
        /**
         * A rating of 0 leaves every star empty, since star indices start at 1.
         */
        const val DEFAULT_VALUE = 0
    }
}
