/*
 * Renders a card with an image or swipeable image carousel, tag, title, several subtitle lines, a
 * stepper and a toggle button, and reports taps, views and button presses to the optional
 * interaction. The init block inflates the layout, caches the child views and attaches click and
 * page listeners, and setData must then be called to fill them from a
 * ZV3ImageTextSnippetDataType57. The bound data is kept in currentData, which click handlers read
 * at tap time and which also carries the isTracked and currentAnimationState flags that survive
 * rebinding. Auto-scrolling of the carousel is driven by visibility events and stopped on detach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageViewSnippetTypeData
import androidx.viewpager.widget.ViewPager
import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.State
import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageCarouselAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter

class ZV3ImageTextSnippetType57 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType57Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType57>, CompletelyVisibleScrollListenerView, ViewRenderer {

    /**
     * Kept so the renderer's onDetachFromWindow can cancel a toggle animation still running when
     * the view leaves the window.
     */
    private var animatorToShow: AnimatorSet? = null
    private var animatorToHide: AnimatorSet? = null

    private val defaultImageBorderWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    private val buttonStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * Written by setData and read lazily by every click handler, so taps always act on the most
     * recently bound data.
     */
    var currentData: ZV3ImageTextSnippetDataType57? = null
    private val dimen18 = context.resources.getDimension(R.dimen.dimen_18)
    private val dimen12 = context.resources.getDimension(R.dimen.sushi_spacing_base)
    private val dimen20 = context.resources.getDimension(R.dimen.dimen_20)

    private val scrollDuration = 300

    /**
     * Advances the carousel one page and reposts itself every 2000 ms, wrapping from the last page
     * to 0; for 3 images, page 2 goes to page 0. When hasImagePages is false it returns without
     * reposting, which ends the loop.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (!hasImagePages()) return
            val cur = viewPager?.currentItem ?: 0
            val total = viewPagerAdapter?.images?.size ?: 0
            // Wrapping is done here by hand because the pager's infiniteScroll is turned off in
            // init.
            val next = if (cur < total - 1) cur + 1 else 0
            viewPager?.setCurrentItem(next, true)
            handler.postDelayed(this, 2000)
        }
    }

    private var imageContainer: FrameLayout? = null
    private var image: ZRoundedImageView? = null
    private val image1: ZRoundedImageView
    private val rightImage: ZRoundedImageView

    private var tag: ZTag? = null
    private  var topRightIcon: ZIconFontTextView? = null

    private var title: StaticTextView? = null
    private var subtitle: StaticTextView? = null
    private var subtitle2: StaticTextView? = null
    private var subtitle3: StaticTextView? = null
    private var subtitle4: ZTruncatedTextView? = null
    private var subtitle5: StaticTextView? = null
    private var subtitle6: StaticTextView? = null

    val stepperHelper: StepperPresenter

    var viewPager: EnhancedViewPager? = null
    private var viewPagerIndicator: OverflowPagerIndicatorV2? = null

    private var bottomSeparator: ZSeparator? = null

    var viewPagerAdapter: ZImageCarouselAdapter? = null

    private var stepperView: ZStepper? = null
    private var button: StaticTextView? = null
    private var buttonIcon: StaticIconView? = null

    /**
     * Child views are looked up only after inflate, so the lookups below depend on this order; the
     * listeners registered here stay for the life of the view.
     */
    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_57, this)

        stepperHelper = StepperPresenter(this)

        layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )

        imageContainer = findViewById<FrameLayout>(R.id.imageContainer)
        image = findViewById<ZRoundedImageView>(R.id.image)
        image1 = findViewById<ZRoundedImageView>(R.id.image1)
        rightImage = findViewById<ZRoundedImageView>(R.id.right_image)

        tag = findViewById<ZTag>(R.id.tag)
        topRightIcon = findViewById<ZIconFontTextView>(R.id.top_right_icon)

        title = findViewById<StaticTextView>(R.id.title)
        subtitle = findViewById<StaticTextView>(R.id.subtitle)
        subtitle2 = findViewById<StaticTextView>(R.id.subtitle2)
        subtitle3 = findViewById<StaticTextView>(R.id.subtitle3)
        subtitle4 = findViewById<ZTruncatedTextView>(R.id.subtitle4)
        subtitle5 = findViewById<StaticTextView>(R.id.subtitle5)
        subtitle6 = findViewById<StaticTextView>(R.id.subtitle6)

        viewPager = findViewById<EnhancedViewPager>(R.id.viewPager)
        viewPagerIndicator = findViewById<OverflowPagerIndicatorV2>(R.id.viewPagerIndicator)

        bottomSeparator = findViewById<ZSeparator>(R.id.separator)

        stepperView = findViewById<ZStepper>(R.id.dish_stepper)
        button = findViewById<StaticTextView>(R.id.dish_button)
        buttonIcon = findViewById<StaticIconView>(R.id.dish_button_icon)

        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )

        elevation = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        // The data lambda defers reading currentData until the click, so a view rebound to new
        // data reports the new item.
        ViewUtils2.setClickListenerWithData(this, { currentData }, { notifyClick() })

        topRightIcon?.let {
            ViewUtils2.setClickListenerWithData(it, { currentData }, { handleTopRightIconClick() })
        }

        button?.let {
            // The click data for the toggle is the rightToggleButton of the bound item, not the
            // whole item.
            ViewUtils2.setClickListenerWithData(it, { currentData?.rightToggleButton }, { handleButtonClick() })
        }

        // Full text on tap and the tail's own listener are turned off, so a tap on this truncated
        // line behaves like a tap on the card.
        subtitle4?.apply {
            tailText = resources.getString(R.string.read_more_all_small)
            tailColor = resources.getColor(R.color.sushi_grey_600)
            setShowFullTextOnClick(false)
            setTailClickListener(null)
            ViewUtils2.setClickListenerWithData(this, { currentData }, { notifyClick() })
        }

        viewPager?.clipToPadding = false
        viewPager?.infiniteScroll = false

        // Starts with an empty image list; setData fills it only when the item has at least two
        // usable images.
        viewPagerAdapter = ZImageCarouselAdapter(ArrayList(), VideoPlaybackController(this))
        setCustomScrollDuration()

        viewPager?.addOnPageChangeListener(PageChangeListener(this))
    }

    /**
     * True only when both pager and adapter exist and the current item lies in 0 until the image
     * count; an empty adapter gives false, which keeps the auto-scroll from starting.
     */
    fun hasImagePages(): Boolean {
        val cur = viewPager?.currentItem
        val total = viewPagerAdapter?.images?.size
        return cur != null && total != null && total > 0 && cur >= 0 && cur < total
    }

    /**
     * Removes any pending auto-scroll post; calling it with nothing pending does nothing.
     */
    fun stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Width reserved around the truncated subtitle: two base spacings plus the title's start
     * margin and the stepper's end margin, each 0 when missing. With a 12 px base spacing and
     * margins of 8 and 4 px the result is 24 + 8 + 4 = 36.
     */
    private fun getSubtitle4Padding(): Float {
        val padding = 2 * dimen12
        val customMargin = (title?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0f
        val stepperEndMargin = (stepperView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd?.toFloat() ?: 0f
        return padding + customMargin + stepperEndMargin
    }

    /**
     * Styles the icon view with the state's colors (white when a color does not resolve) and binds
     * the start icon of its title, without changing the icon's visibility; the show animation
     * makes it visible.
     */
    private fun setButtonIconData(currentButton: State?) {
        currentButton?.let{
            buttonIcon?.apply {
                ViewUtils2.setRoundedBackgroundWithStroke(
                    this,
                    ViewUtils2.getColorFromData(context, it.bgColor) ?: context.resources.getColor(R.color.sushi_white),
                    dimen12,
                    ViewUtils2.getColorFromData(context, it.borderColor) ?: context.resources.getColor(R.color.sushi_white),
                    buttonStrokeWidth
                )

                StaticViewBinder.bindZIconData(
                    this,
                    ZTextData.create(
                        23,
                        it.title
                    ).iconStart,
                )
            }
        }
    }

    /**
     * Binds one toggle state. Scale and alpha are reset to 1 because a hide animation from
     * handleButtonClick ends with the button at scale 0 and alpha 0, and a rebound view must start
     * fully shown.
     */
    private fun setButtonState(currentButton: State?) {
        currentButton?.let {
            button?.run {
                visibility = View.VISIBLE
                scaleX = 1f
                alpha = 1f
                ViewUtils2.setRoundedBackgroundWithStroke(
                    this,
                    ViewUtils2.getColorFromData(context, it.bgColor) ?: context.resources.getColor(R.color.sushi_white),
                    dimen12,
                    ViewUtils2.getColorFromData(context, it.borderColor) ?: context.resources.getColor(R.color.sushi_white),
                    buttonStrokeWidth
                )

                val buttonData = ZTextData.create(
                    23,
                    it.title
                )
                StaticViewBinder.bindTextData(this, buttonData)
                // The icon view is shown only when the state's title has no text, so a text button
                // and an icon-only button share the same slot.
                if (buttonData.text == null || buttonData.text.isNullOrBlank()) {
                    buttonIcon?.apply {
                        visibility = View.VISIBLE
                        ViewUtils2.setRoundedBackgroundWithStroke(
                            this,
                            ViewUtils2.getColorFromData(context, it.bgColor) ?: context.resources.getColor(R.color.sushi_white),
                            dimen12,
                            ViewUtils2.getColorFromData(context, it.borderColor) ?: context.resources.getColor(R.color.sushi_white),
                            buttonStrokeWidth
                        )

                        StaticViewBinder.bindZIconData(
                            this,
                            buttonData.iconStart,
                        )
                    }
                } else {
                    buttonIcon?.apply { visibility = View.GONE }
                }
            }
        } ?: run {
            // Reached when there is no state or when the button or its icon view is missing
            button?.visibility = View.GONE
            buttonIcon?.visibility = View.GONE
        }
    }

    private fun setCustomScrollDuration(duration: Int = scrollDuration) {
        viewPager?.setCustomScrollDuration(duration)
    }

    /**
     * This renderer hook does nothing; first-view tracking happens in onAttachedToWindow.
     */
    override fun onAttachToWindow() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isTracked lives on the data, so each item is reported as viewed once even if its view is
        // attached many times.
        if (currentData != null && currentData?.isTracked == false) {
            currentData?.let { interaction?.onMetdataInterfaceItemViewed(it) }
            currentData?.isTracked = true
        }
    }

    override fun onDetachFromWindow() {
        animatorToShow?.cancel()
        animatorToHide?.cancel()
    }

    /**
     * Stopping the loop before detaching keeps the runnable from posting more page changes to a
     * view no longer shown.
     */
    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        if (!hasImagePages()) return
        // Each visible event removes any earlier callback before posting a fresh one, so repeated
        // visible events keep a single loop running.
        if (payload.visible) {
            stopAutoScroll()
            handler.postDelayed(autoScrollRunnable, 2000L)
        } else stopAutoScroll()
    }

    /**
     * Passes the item's metadata and shareButton, either of which may be null.
     */
    fun handleTopRightIconClick() {
        interaction?.onZV3ImageTextSnippetType57TopRightIconClick(currentData?.metadata, currentData?.shareButton)
    }

    /**
     * Sends the item's clickAction when one is set, otherwise the whole bound item, so the
     * receiver gets one of two argument kinds.
     */
    fun notifyClick() {
        if (currentData?.clickAction != null) {
            interaction?.onZV3ImageTextSnippetType57Click(currentData?.clickAction)
        } else {
            interaction?.onZV3ImageTextSnippetType57Click(currentData)
        }
    }

    /**
     * Order matters: state 1 is stored first so a later setData rebinds the selected state, and
     * the icon is styled before its show animation starts.
     */
    fun handleButtonClick() {
        interaction?.onZV3ImageTextSnippetType57ButtonClick(currentData)
        // Pivot at the measured width makes the button shrink toward its right edge; before the
        // first measure this is 0.
        button?.pivotX = button?.measuredWidth?.toFloat() ?: 0F
        currentData?.currentAnimationState = 1
        animatorToHide = animateScaleAndAlpha(4, button)
        setButtonIconData(currentData?.rightToggleButton?.selectedState)
        animatorToShow = animateScaleAndAlpha(0, buttonIcon)
    }

    /**
     * A null argument returns here and leaves the previous binding and currentData in place.
     */
    override fun setData(currentData: ZV3ImageTextSnippetDataType57?) {
        this.currentData = currentData ?: return
        // When the context is missing or cardBgColor does not resolve, the chain yields null and
        // the fallback clears the background.
        context?.let { ctx ->
            ViewUtils2.getColorFromData(ctx, currentData.cardBgColor)?.let {
                ViewUtils2.setRoundedBackground(
                    it,
                    currentData.cornerRadius?.let { cornerRadius ->
                        ViewUtils2.dpToPxFloat(cornerRadius) }
                        ?: context.resources.getDimension(R.dimen.sushi_spacing_extra),
                    this)
            }
        } ?: run {
            background = null
        }
        val border = currentData.imageData?.border
        // Border width converted to pixels; when no border width is given the default nano spacing
        // is used as padding on all four sides.
        val borderWidth = border?.width?.let{ ViewUtils2.toPixelSize(it)}
        currentData.imageData?.let {
            imageContainer?.visibility = VISIBLE
            imageContainer?.setPadding(borderWidth ?: defaultImageBorderWidth,
                borderWidth ?: defaultImageBorderWidth,
                borderWidth ?: defaultImageBorderWidth,
                borderWidth ?: defaultImageBorderWidth)
            // Falls back to a single image when the list holds fewer than two items or the second
            // item has no url; a list of 3 whose item 1 has an empty url still shows one image.
            if (currentData.imageDataList?.size ?: 0 < 2 || getListItemOrNull(1, currentData.imageDataList)?.url.isNullOrEmpty()) {
                viewPager?.visibility = View.GONE
                viewPagerIndicator?.visibility = View.GONE
                viewPagerIndicator?.removeListeners()
                ViewUtils2.loadImage(image, currentData.imageData, null)
            } else {
                viewPagerAdapter?.apply {
                    // The adapter's list is cleared and refilled in place rather than replaced,
                    // then the whole set is redrawn.
                    currentData.imageDataList?.toMutableList()?.let {newSnippets ->
                        this.images.clear()
                        this.images.addAll(newSnippets)
                        notifyDataSetChanged()
                    }
                }
                viewPager?.adapter = viewPagerAdapter
                viewPager?.let {
                    viewPagerIndicator?.attachToViewPager(it)
                }
                viewPagerIndicator?.requestLayout()
                // Restores the dots to the adapter's stored position, which PageChangeListener
                // keeps current, instead of always starting at page 0.
                viewPagerIndicator?.onPositionChanged(viewPagerAdapter?.currentPosition ?: 0, false)
                viewPagerIndicator?.visibility = VISIBLE
                image?.visibility = GONE
                viewPager?.visibility = VISIBLE
                viewPager?.setOnTouchListener(TouchDispatchListener(this, 29))
            }
        } ?: run {
            imageContainer?.visibility = GONE
        }

        // Item-level images are sized and loaded whether or not their data is present.
        ViewUtils2.setImageDimensions(image1, currentData.image1, 1f, R.dimen.sushi_spacing_extra)
        ViewUtils2.loadImage(image1, currentData.image1, null)

        ViewUtils2.setImageDimensions(rightImage, currentData.rightImageData, 1f, R.dimen.size_80)
        ViewUtils2.loadImage(rightImage, currentData.rightImageData, null)

        tag?.let {
            ZTag.bindIfTextPresent(it, currentData.tagData)
        }

        StaticViewBinder.bindTextData(title, currentData.titleData)
        StaticViewBinder.bindTextData(subtitle, currentData.subtitleData)
        StaticViewBinder.bindTextData(subtitle2, currentData.subtitle2Data)
        StaticViewBinder.bindTextData(subtitle3, currentData.subtitle3Data)
        ViewUtils2.setTextData(subtitle4, currentData.subtitle4Data)
        // Falls back to 2 lines when no maximum is given. A missing text is passed on as an empty
        // string, which the truncation leaves alone.
        subtitle4?.setTruncatedText(
            currentData.subtitle4Data?.text?.toString() ?: "",
            currentData.subtitle4Data?.truncationMaxLineCount ?: 2,
            getSubtitle4Padding()
        )
        StaticViewBinder.bindTextData(subtitle5, currentData.subtitle5Data)
        StaticViewBinder.bindTextData(subtitle6, currentData.subtitle6Data)

        bottomSeparator?.let{
            ViewUtils2.setSeparatorData(
                it,
                currentData.bottomSeparator,
                R.color.sushi_grey_200
            )
        }

        // The top-right icon is shown only when the item has a shareButton, which is also what its
        // tap reports.
        if (currentData.shareButton != null) {
            topRightIcon?.visibility = VISIBLE
        } else {
            topRightIcon?.visibility = View.GONE
        }

        // Inner corners are the card radius minus the border so the image follows the card's curve
        // inside the padding; a 12 dp radius at density 2 gives 24 px, and a 2 dp border gives 4
        // px, leaving 20 px.
        currentData.cornerRadius?.let {
            val sushi2 = ViewUtils2.dpToPxFloat(it)
            val borderWidth = border?.width?.let { width -> ViewUtils2.dpToPx(width) } ?: defaultImageBorderWidth
            ViewUtils2.setCornerRadius(0, sushi2 - borderWidth, viewPager)
            ViewUtils2.setCornerRadius(0, sushi2 - borderWidth, image)
            ViewUtils2.setOutlineCornerRadius(0, sushi2, this)
        } ?: run {
            ViewUtils2.setCornerRadius(0, dimen18, viewPager)
            ViewUtils2.setCornerRadius(0, dimen18, image)
            ViewUtils2.setOutlineCornerRadius(0, dimen20, this)
        }

        // Stepper state and its callbacks are delegated to the presenter created in init.
        stepperHelper.bind(currentData, ZStepperData.createWithoutDisabledType(currentData.stepperData), interaction)

        // State 1, set by handleButtonClick, binds the selected toggle; any other value binds the
        // unselected one.
        if(currentData.currentAnimationState == 1) {
            setButtonState(currentData.rightToggleButton?.selectedState)
        } else {
            setButtonState(currentData.rightToggleButton?.unselectedState)
        }
    }

    /**
     * Keeps the adapter's current position and the dots indicator on the page the pager settles on.
     */
    private class PageChangeListener(private val snippet: ZV3ImageTextSnippetType57) : ViewPager.SimpleOnPageChangeListener() {
        /**
         * Storing the position on the adapter lets a later setData put the dots back on this page.
         */
        override fun onPageSelected(position: Int) {
            snippet.viewPagerAdapter?.currentPosition = position
            snippet.viewPagerIndicator?.onPositionChanged(position, true)
        }
    }

    /** Reports a tap on a carousel image as a tap on the snippet's pager, with the bound data. */
    private class VideoPlaybackController(private val snippet: ZV3ImageTextSnippetType57) : ZImageCarouselAdapter.ItemClickListener {
        /**
         * The tapped image's own data is not passed on; the receiver gets the bound item.
         */
        override fun onItemClicked(data: ZImageViewSnippetTypeData) {
            snippet.interaction?.onZV3ImageTextSnippetType57ViewPagerImgClick(snippet.currentData)
        }
    }

    /**
     * Shows the view before it scales in, and leaves it at [targetVisibility] once the scale and
     * fade of animateScaleAndAlpha end.
     */
    private class AnimationStateListener(private val view: View, private val targetVisibility: Int) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (targetVisibility == View.VISIBLE) view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = targetVisibility
        }
    }

    companion object{
        /**
         * Builds and starts a 200 ms scale-X and fade animation and returns it so callers can
         * cancel it; a null view gives null. With targetVisibility 0, which equals View.VISIBLE,
         * scale and alpha go from 0 to 1; any other value, such as 4, goes from 1 to 0 and is set
         * as the final visibility.
         */
        internal  fun animateScaleAndAlpha(targetVisibility: Int, view: View?): AnimatorSet? {
            view?:
                return null

            val scaleAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                if (targetVisibility == View.VISIBLE) 0f else 1f,
                if (targetVisibility == View.VISIBLE) 1f else 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }

            val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha",
                if (targetVisibility == View.VISIBLE) 0f else 1f,
                if (targetVisibility == View.VISIBLE) 1f else 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }

            val animatorSet = AnimatorSet().apply {
                playTogether(scaleAnimator, alphaAnimator)
                // Set on the AnimatorSet, this duration applies to both child animators, so scale
                // and fade end together.
                duration = 200
                addListener(AnimationStateListener(view, targetVisibility))
                start()
            }

            return animatorSet
        }
    }
}
