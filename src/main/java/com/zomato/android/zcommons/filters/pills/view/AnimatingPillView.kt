/*
 * Wraps a PillView in a FrameLayout and adds a one-time select animation for filter pills. setData
 * stores the AnimatingPillData and binds it to the inner PillView. For a FilterItem it also sets
 * the button container and the button so a click cancels any running animators and then calls
 * animateAndSelect. That method either hands the item straight to the listener's
 * onItemLongPressed, or marks it as animated, paints the selected background and builds four
 * animators from the measured text width and the image's end margin. Only the two hide animators
 * start there; the two show animators are public and wait 800 ms before starting.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.AnimatingPillData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.getFontTypeface
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

class AnimatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    pillActionListener: PillView.PillListener? = null
) : FrameLayout(context, attrs, defStyleAttr), ViewRenderer, DataBindable<AnimatingPillData> {

    /**
     * The FilterItem from the most recent setData that carried one; animateAndSelect reads its
     * applied state and text font.
     */
    private var filterItem: FilterObject.FilterItem? = null
    private var pillData: AnimatingPillData? = null
    /**
     * The four animators are replaced on each animated click and cancelled together by
     * onDetachFromWindow.
     */
    private var hideWidthAnimator: ValueAnimator? = null
    var showMarginAnimator: ValueAnimator? = null
    private var hideMarginAnimator: ValueAnimator? = null
    var showWidthAnimator: ValueAnimator? = null
    /**
     * The listener is both kept here and handed to the inner PillView, so the two share the same
     * callbacks.
     */
    val pillActionListener: PillView.PillListener? = pillActionListener
    /**
     * Built with the same constructor arguments as this view and added in init as its only child.
     */
    private val pillView: PillView =
        PillView(
            context,
            attrs,
            defStyleAttr,
            pillActionListener
        )

    /**
     * These are read once from pillView at construction, so they refer to its child views for the
     * life of this wrapper.
     */
    val pillButton: ZButton? = pillView.zPillButton
    val pillImage: ZRoundedImageView? = pillView.pillImage
    val buttonContainer: LinearLayout? = pillView.pillButtonContainer

    init {
        addView(pillView)
    }

    override fun onAttachToWindow() {
    }

    /**
     * Also called from the click handler, so a new click stops the previous animation before new
     * animators replace these fields.
     */
    override fun onDetachFromWindow() {
        hideWidthAnimator?.cancel()
        hideMarginAnimator?.cancel()
        showMarginAnimator?.cancel()
        showWidthAnimator?.cancel()
    }

    private fun setPillClickData(listener: OnClickListener?) {
        buttonContainer?.setOnClickListener(listener)
        pillButton?.setOnClickListener(listener)
    }

    /**
     * A null argument is ignored and leaves the previous binding and click handler in place.
     */
    override fun setData(pillData: AnimatingPillData?) {
        if (pillData == null) return
        this.pillData = pillData
        pillView.setData(pillData)

        if (pillData.data is FilterObject.FilterItem) {
            filterItem = pillData.data
            val filterItem = pillData.data
            filterItem?.let { item ->
                val cancelRunningAnimations = {
                    onDetachFromWindow()
                }

                val selectOrDismissOnClick = {
                    animateAndSelect(item)
                }

                // The cancel step runs before animateAndSelect, so old animators stop updating the
                // image margin and width before the fields point to new ones.
                setPillClickData {
                    cancelRunningAnimations()
                    selectOrDismissOnClick()
                }
            }
        }

        val hasText = !pillButton?.text.isNullOrBlank()
        val isAnimated = pillData.shouldAnimate == true
        val hasIcon = pillButton?.icon != null

        // && binds tighter than ||, so this reads (hasText && !isAnimated) || hasIcon. For
        // example, text with shouldAnimate true and no icon takes the else branch: the button is
        // hidden and the image gets the base/macro spacing instead.
        if (hasText && !isAnimated || hasIcon) {
            ViewUtils2.setMargins(
                pillImage,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            pillButton?.visibility = View.VISIBLE
        } else {
            pillButton?.visibility = View.GONE
            ViewUtils2.setMargins(
                pillImage,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Declared inside the companion so it can still reach this view's private fields and
         * helpers through the receiver.
         */
        private fun AnimatingPillView.animateAndSelect(filterModel: FilterObject.FilterItem) {
            // If the pill is already applied, is not flagged to animate, or has played its
            // animation before, no animation runs and the item goes straight to onItemLongPressed.
            if ((filterItem?.isApplied == true ||
                    filterModel.shouldAnimate != true ||
                    filterModel.animationShown)
            ) {
                pillActionListener?.onItemLongPressed(filterModel)
                return
            }
            // Set before any animator is built, so this FilterItem instance animates at most once
            // even if it is bound again later.
            filterModel.animationShown = true

            // Clicks are turned off here for the duration of the animation; this method never
            // turns them back on.
            pillButton?.isClickable = false
            buttonContainer?.isClickable = false

            // Uses the item's selected background and border colours, falling back to theme
            // colours when the colour config is missing or cannot be resolved.
            buttonContainer?.let {
                ViewUtils2.setRoundedBackground(
                    it,
                    ViewUtils2.getColorFromData(context, filterModel.colorConfig?.selectedBgColor)
                        ?: ResourceUtils.getThemeColor(R.attr.themeColor050),
                    getDefaultCornerRadius().toFloat(),
                    ViewUtils2.getColorFromData(context, filterModel.colorConfig?.selectedBorderColor)
                        ?: ResourceUtils.getThemeColor(R.attr.themeColor500),
                    AtomicLibInit.getDimensionOffset(R.dimen.dimen_point_seven)
                )
            }
            pillButton?.visibility = View.VISIBLE

            // Create animators
            val textFontSize = filterItem?.textData?.font?.let { ViewUtils2.getFontSize(it) } ?: 12
            val pillText = pillButton?.text.toString()

            // Measure the pill text with the font it is shown in
            val textBounds = Rect()
            val paint = Paint()
            val appResources: Resources = AtomicLibInit.context.resources
            paint.textSize = ZTextView.getTextSizeInPx(textFontSize, appResources).toFloat()
            paint.typeface = getFontTypeface(
                ZTextView.getFontWeight(textFontSize),
                AtomicLibInit.context
            )
            paint.style = Paint.Style.FILL
            paint.getTextBounds(pillText, 0, pillText.length, textBounds)
            val fontMetrics = paint.fontMetrics
            // Width comes from the tight text bounds and height from the font's ascent-to-descent
            // span; only the width is used below.
            val pillTextSize = Size(textBounds.width(), (fontMetrics.descent - fontMetrics.ascent).toInt())
            // Adds base spacing on both sides; for example, 60 px of text with 12 px spacing gives
            // a target width of 84f.
            val pillWidth =
                pillTextSize.width + resources.getDimension(R.dimen.sushi_spacing_base) * 2

            hideWidthAnimator = createWidthAnimator(width = pillWidth, isIncrease = false)
            val pillImageStartMarginEnd =
                (pillImage?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            hideMarginAnimator =
                createMarginAnimator(margin = pillImageStartMarginEnd, isIncrease = false)
            // Read at the same moment as the start value, so both margin animators use the same
            // margin: the hide animator goes from it to 0 and the show animator goes from 0 back
            // to it.
            val pillImageEndMarginEnd =
                (pillImage?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            showMarginAnimator =
                createMarginAnimator(margin = pillImageEndMarginEnd, isIncrease = true)
            showWidthAnimator = createWidthAnimator(width = pillWidth, isIncrease = true)

            // Add listeners
            hideWidthAnimator?.addListener(PillAnimationListener(this))
            // Only the show-width animator is given the FilterItem, through its listener.
            showWidthAnimator?.addListener(PillSelectAnimationListener(this, filterModel))

            // Start animations
            hideWidthAnimator?.start()
            hideMarginAnimator?.start()
        }
    }

    /**
     * Uses the data's cornerRadius in dp, converted to px, when the data is an ActionDataHolder
     * that has one; otherwise uses the size_8 dimension.
     */
    private fun getDefaultCornerRadius(): Int {
        return (pillData?.data as? ActionDataHolder)?.cornerRadius?.let {
            ViewUtils2.dpToPx(it)
        } ?: ViewUtils2.getDimenPixelSize(R.dimen.size_8, context)
    }

    /**
     * Shrinking runs from width to 0 and growing from 0 to width; both take 300 ms, and growing
     * waits 800 ms first.
     */
    private fun createWidthAnimator(width: Float, isIncrease: Boolean): ValueAnimator =
        ValueAnimator.ofFloat(if (isIncrease) 0f else width, if (!isIncrease) 0f else width)
            .apply {
                addUpdateListener(PillAnimatorUpdateListener(this@AnimatingPillView, width, 0))
                duration = 300
                if (isIncrease) {
                    startDelay = 800
                }
            }

    /**
     * Same shape as the width animator but with whole pixels: margin to 0 when hiding, 0 to margin
     * when showing.
     */
    private fun createMarginAnimator(margin: Int, isIncrease: Boolean): ValueAnimator =
        ValueAnimator.ofInt(if (isIncrease) 0 else margin, if (!isIncrease) 0 else margin)
            .apply {
                // Moves the pill image's end margin along with the animated value
                addUpdateListener { animation ->
                    (pillImage?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.marginEnd = animation.animatedValue as Int
                        // Assigning the params again makes the view lay out with the new margin;
                        // changing the field alone would not.
                        pillImage?.layoutParams = params
                    }
                }
                duration = 300
                if (isIncrease) {
                    startDelay = 800
                }
            }
}
