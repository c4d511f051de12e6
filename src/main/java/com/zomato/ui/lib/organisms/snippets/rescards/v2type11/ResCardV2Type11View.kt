/*
 * Builds and binds a restaurant card that loads its layout asynchronously, fills title, subtitle,
 * tag, rating and vertical-subtitle views from a ZV2ResCardData11, and manages an expandable list
 * of subtitle rows split by dividers. setBaseData is the single binding entry point. It reuses
 * rows and dividers already in the container and creates only the ones that are missing. Taps on
 * the right container or the expandable container call updateExpandableState, which flips the
 * expanded flag stored on the data, rotates the toggle icon and runs a bounds transition plus fade
 * and slide animations. A gradient border is drawn in the foreground, and the transition listener,
 * onSizeChanged and setBaseData share border state through fields on currentData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.dimenPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getRoundedDrawable
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setActionItemDrawable
import com.zomato.ui.atomiclib.utils.setClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.FadeInSlideUpItemAnimator
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.setupVerticalSubtitles
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.init.UiLibBridge
import java.util.LinkedList
import kotlin.math.max

/**
 * Card view built on AsyncCell. Every lateinit view field is assigned in onViewInflated, so
 * setBaseData and updateExpandableState must not run before it; reading an unassigned lateinit
 * property throws UninitializedPropertyAccessException.
 */
open class ResCardV2Type11View(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    open var interaction: ResCardInteraction? = null,
) : AsyncCell(ctx, attrs, defStyle) {

    /**
     * The bound data. Expansion state, tracking flag, border animation flags and lottie state are
     * all written back onto this object, so they follow the data rather than the recycled view.
     */
    var currentData: ZV2ResCardData11? = null

    /** The lazy default the card's renderer gives each new view (its mode 3 answers false). */
    var defaultValueProvider: Function0<Any?>? = null

    lateinit var title: StaticTextView
    lateinit var subtitle: StaticTextView
    lateinit var ratingSnippet: RatingSnippetItem
    lateinit var tag1: ZTag
    private lateinit var subtitle2: StaticTextView
    private lateinit var subtitle3: StaticTextView
    private lateinit var verticalSubtitleView: VerticalSubtitleView
    private lateinit var verticalSubtitlesLl: LinearLayout
    lateinit var topRightLottie: ZLottieAnimationView
    private lateinit var expandableContainer: LinearLayout
    private lateinit var rightIcon: StaticIconView
    private lateinit var rightTitle: StaticTextView
    private lateinit var rightContainer: LinearLayout
    lateinit var subtitle3Container: ShimmerFrameLayout
    private lateinit var bottomVerticalSubtitle: VerticalSubtitleView

    /**
     * Reusable drawing objects passed to ViewUtils2.drawBorderGradient on every foreground draw,
     * so onDrawForeground allocates nothing per frame.
     */
    private val borderPath = Path()
    private val borderRect = Rect()
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    /**
     * Passed as the border width in onDrawForeground.
     */
    private val borderRadiusPx = dimenPx(R.dimen.sushi_spacing_nano, context)
    val cornerRadius = resources.getDimension(R.dimen.dimen_20)
    /**
     * Eight values, one x/y radius pair for each of the four corners, all set to cornerRadius, so
     * every corner of the border is rounded equally.
     */
    private val cornerRadii = FloatArray(8) { cornerRadius }

    /**
     * Gradient returned by drawBorderGradient and handed back on the next draw so it can be
     * reused; setBaseData clears it to null so new data gets a new gradient.
     */
    private var gradient: LinearGradient? = null

    /**
     * Shared by every expand/collapse. updateExpandableState changes only its duration before each
     * run. The listener keeps shouldAnimateBorder true only while a transition is in progress.
     */
    private val transitionSet: TransitionSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        setInterpolator(FastOutSlowInInterpolator())
        addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {
                currentData?.shouldAnimateBorder = false
                invalidate()
            }

            override fun onTransitionEnd(transition: Transition) {
                currentData?.shouldAnimateBorder = false
                invalidate()
            }

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {
                // The border animates only when the data has a border; on end or cancel the flag
                // is cleared and invalidate() redraws the border at full height.
                currentData?.shouldAnimateBorder = currentData?.border != null
            }
        })
    }

    /**
     * Expand uses the longer duration and collapse the shorter one. Their difference of 150 ms is
     * the stagger window spread across the revealed children.
     */
    private val FADE_IN_DURATION_MS = 300L
    private val FAST_FADE_DURATION_MS = 150L
    private val COLLAPSE_DURATION_MS = 300L

    /**
     * Collapses the list to its first child. Child 0 is always the first subtitle row, and every
     * later row and divider is set to GONE.
     */
    fun hideExpandableChildren() = this@ResCardV2Type11View.expandableContainer.children
        .drop(1)
        .forEach { it.visibility = View.GONE }

    /**
     * Fallback icon height used for corner sizing when the first subtitle has no image size.
     */
    private val spacingConstant: Int = resources.getDimensionPixelSize(R.dimen.dimen_10)
    /**
     * Default side length, in pixels, of a row's leading image when the data gives no size.
     */
    private val leftImageSize: Int = resources.getDimensionPixelSize(R.dimen.dimen_20)
    private val TitleImageMarginEnd = resources.getDimensionPixelSize(
        R.dimen.sushi_spacing_extra,
    )

    /**
     * Fallback left-to-right gradient for the expandable container, used when the data has no
     * bgGradient.
     */
    private val gradientColors = arrayListOf(
        ColorData("blue", "500"),
        ColorData("blue", "500"),
        ColorData("blue", "400"),
        ColorData("blue", "400"),
        ColorData("blue", "400"),
    )

    private val expandIconName = ""

    /**
     * Binds one subtitle row: sizes and loads its image, styles its text, and hides any child of
     * another type. Both reused rows and newly built rows go through this method.
     */
    fun bindSubtitleRow(layout: LinearLayout, data: TitleRvData) {
        for (childView in layout.children) {
            when (childView) {
                is ZRoundedImageView -> {
                    // Data sizes are in dp and converted to px; a missing side falls back to
                    // leftImageSize.
                    var width = data.titleImage?.width?.let { dpToPx(it) } ?: leftImageSize
                    var height = data.titleImage?.height?.let { dpToPx(it) } ?: leftImageSize
                    var shouldUpdateSize = true
                    // Keep the image's aspect ratio when only one side differs from the current size
                    if (childView.width != width) {
                        // childView.width is the laid-out width, which is 0 before the first
                        // layout, so an unmeasured view takes this branch. Example: width 48px
                        // with aspectRatio 2 gives height 24px; a missing ratio counts as 1,
                        // giving a square.
                        height = (width / (data.titleImage?.aspectRatio ?: 1f)).toInt()
                    } else if (childView.height != height) {
                        width = ((data.titleImage?.aspectRatio ?: 1f) * height).toInt()
                    } else {
                        shouldUpdateSize = false
                    }
                    if (shouldUpdateSize) {
                        // Layout params are replaced only when a size changed, which avoids an
                        // extra layout pass when the row is rebound with the same image size.
                        childView.layoutParams = LinearLayout.LayoutParams(width, height)
                    }
                    childView.loadImage(
                        ZImageData.fromImageData(data.titleImage, scaleType = ImageView.ScaleType.FIT_XY),
                    )
                }
                is StaticTextView -> {
                    childView.setData(
                        ZTextData.create(
                            34,
                            data.titleData,
                            textColor = R.color.sushi_white,
                            maxLines = data.titleData?.maxLines ?: 1,
                        ),
                    )
                    // The text sits a mini gap after an image, or only a femto gap when there is
                    // no image. The fixed end margin keeps text clear of the right side.
                    childView.layoutParams = (childView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        marginStart = if (data.titleImage != null) {
                            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        }
                        marginEnd = context.resources.getDimensionPixelSize(R.dimen.size_40)
                    }
                }
                else -> {
                    // A row is expected to hold only an image and a text view; any other child is
                    // hidden.
                    childView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Toggles the expanded state of the subtitle list and animates the change. It is called by the
     * click listeners on rightContainer and expandableContainer.
     */
    fun updateExpandableState() {
        // Nothing to toggle when there is a single subtitle row
        if (currentData?.expandableContainerData?.expandableSubtitles?.size == 1) return

        // Sets isExpanded to true only when it was false; any other value, true included, becomes
        // false.
        currentData?.expandableContainerData?.run {
            this.isExpanded = currentData?.expandableContainerData?.isExpanded == false
        }

        // Rotates the chevron with animation: 180 degrees when expanded, 0 when collapsed.
        rightIcon.setToggleRotation(
            currentData?.expandableContainerData?.isExpanded == true,
            true,
        )

        // Expanding uses 300 ms and collapsing 150 ms for the bounds change.
        val transition = transitionSet.apply {
            setDuration(
                if (currentData?.expandableContainerData?.isExpanded
                    == true
                ) {
                    FADE_IN_DURATION_MS
                } else {
                    FAST_FADE_DURATION_MS
                },
            )
        }

        (rootView as? FrameLayout)?.let {
            // The transition is scoped to the view hierarchy's root, so sibling views shift
            // smoothly as the card height changes. Nothing runs when the root is not a
            // FrameLayout.
            TransitionManager.beginDelayedTransition(
                it,
                transition,
            )
        }

        // Spreads 150 ms across the subtitles. Example: 3 subtitles give 150 / 2 = 75 ms per step,
        // so children get delays of 150, 225, 300 and 375 ms.
        val staggerTotalMs = FADE_IN_DURATION_MS - FAST_FADE_DURATION_MS
        val staggerStepMs =
            staggerTotalMs / (
                (currentData?.expandableContainerData?.expandableSubtitles?.size ?: 0) - 1
                )

        val isExpanded = currentData?.expandableContainerData?.isExpanded == true

        if (isExpanded) {
            // Rows alternate with dividers, so n subtitles occupy 2n - 1 children. Example: 3
            // subtitles use 5 children, and subList(1, 5) takes the 4 after the always-visible
            // first row.
            val totalChildren =
                currentData?.expandableContainerData?.expandableSubtitles?.size?.let { it * 2 - 1 } ?: 1

            val views = expandableContainer.children
                .toList()
                .subList(1, totalChildren)

            views.forEachIndexed { index, view ->
                // Stagger start time so they don't all pop in at once

                val delay = FAST_FADE_DURATION_MS + (index * staggerStepMs)

                // The delay feeds FadeInSlideUpItemAnimator, and only its duration is read back to
                // time the fade and slide.
                val animator = FadeInSlideUpItemAnimator(delay)
                val animDuration = animator.duration
                val fadeIn: ObjectAnimator = AnimatorUtil.fadeIn(view, animDuration)
                // Each view starts half its own height above its resting position and moves to
                // translationY 0 while fading in.
                val slideUp: ObjectAnimator = AnimatorUtil.getPropertyAnimator(
                    view,
                    animDuration,
                    View.TRANSLATION_Y,
                    -view.height.toFloat() / 2,
                    0f,
                )
                AnimatorSet().apply {
                    playTogether(fadeIn, slideUp)
                    setDuration(animDuration)
                    start()
                }
            }

            // The right title shows only while collapsed; expanded, the list itself carries the
            // content.
            rightTitle.visibility = View.GONE
        } else {
            // Collapse hides every child after the first immediately; the delayed transition
            // animates the resulting bounds change. The right title fades back in.
            hideExpandableChildren()
            AnimatorUtil.fadeIn(rightTitle, COLLAPSE_DURATION_MS).start()
        }
    }

    /**
     * Extension on the nullable icon, so a null receiver does nothing. With animate true, it keeps
     * the running ViewPropertyAnimator in borderAnimator so onDetachedFromWindow can cancel it;
     * otherwise it sets the rotation at once.
     */
    fun StaticIconView?.setToggleRotation(
        isExpanded: Boolean,
        animate: Boolean,
    ) {
        val targetRotation = if (isExpanded) 180f else 0f
        if (animate) {
            borderAnimator = this?.animate()
                ?.rotation(targetRotation)
                ?.setDuration(COLLAPSE_DURATION_MS)
            borderAnimator?.start()
        } else {
            this?.rotation = targetRotation
        }
    }

    private var borderAnimator: ViewPropertyAnimator? = null

    override val layoutId: Int
        get() = 0

    /**
     * Placeholder shown in place of the card: full width, with a height of 60% of the screen width
     * (a 1080px screen gives 648px). It uses a rounded grey background with the card's corner
     * radius and the same shadow setup as the card.
     */
    override fun getShimmerView(): View? {
        val context = context

        val ghostView = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (getScreenWidth() * 0.6).toInt(),
            )
            id = com.zomato.ui.atomiclib.R.id.ghost_view
            background = getRoundedDrawable(
                ContextCompat.getColor(
                    context,
                    com.zomato.ui.atomiclib.R.color.sushi_grey_100,
                ),
                cornerRadius,
                this,
            )

            setShadowColors(
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.sushi_grey_600),
            )
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                .toFloat()
        }

        return ghostView
    }

    /**
     * Resolves every view reference and sets up elevation, shadows, the press animator and all
     * listeners once per inflation. The listeners read currentData when they fire, so they always
     * act on the data most recently bound.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle1)
        subtitle2 = view.findViewById(R.id.subtitle2)
        subtitle3 = view.findViewById(R.id.subtitle3)
        ratingSnippet = view.findViewById(R.id.rating_snippet)
        tag1 = view.findViewById(R.id.tag1)
        verticalSubtitleView = view.findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLl = view.findViewById(R.id.verticalSubtitles)
        view.findViewById<ZRoundedImageView>(R.id.top_left_image)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        // Looked up from this cell rather than from the inflated view argument.
        expandableContainer = findViewById(R.id.expandable_container)
        rightIcon = findViewById(R.id.right_icon)
        rightTitle = findViewById(R.id.right_title)
        rightContainer = findViewById(R.id.right_container)
        subtitle3Container = findViewById(R.id.subtitle3_container)
        bottomVerticalSubtitle = findViewById(R.id.bottom_subtitle)

        // The container and the card get their own elevation and shadow colours, so the container
        // casts a shadow above the card surface.
        expandableContainer.elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        expandableContainer.setShadowColors(
            ContextCompat.getColor(context, R.color.sushi_grey_600),
            ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        setActionItemDrawable(
            this,
            context.resources.getDimension(R.dimen.sushi_action_item_drawable_size),
        )
        this@ResCardV2Type11View.elevation = resources.getDimension(R.dimen.sushi_spacing_mini)
        this@ResCardV2Type11View.setShadowColors(
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        // State list animator loaded from R.animator.scale_animator, applied to the whole card.
        val stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setStateListAnimator(stateListAnimator)

        subtitle.compoundDrawablePadding =
            dimenPx(R.dimen.sushi_spacing_mini, context)

        // Debounced, so rapid taps on the lottie trigger a single toggle. Nothing happens when the
        // data has no rightToggleButton. The interaction is passed as null when it does not
        // implement SnippetInteraction2.
        topRightLottie.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    currentData?.rightToggleButton?.let {
                        ToggleButtonHelper.onToggleClicked(
                            it,
                            interaction as? SnippetInteraction2,
                            it.uniqueId,
                        )
                    }
                }
            },
        )

        // The right container and the expandable container both run the same toggle. The container
        // data is supplied lazily so the listener sees the current binding.
        setClickListenerWithTracking(
            rightContainer,
            { currentData?.expandableContainerData },
            { updateExpandableState() },
        )

        setClickListenerWithTracking(
            expandableContainer,
            { currentData?.expandableContainerData },
            { updateExpandableState() },
        )

        // Records on the bound data which lottie callback fired last: 0 on cancel, 3 on start, 2
        // on end. Repeats are not recorded.
        topRightLottie.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    currentData?.currentAnimationState = 0
                }

                override fun onAnimationEnd(animation: Animator) {
                    currentData?.currentAnimationState = 2
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    currentData?.currentAnimationState = 3
                }
            },
        )
    }

    /**
     * Stops the chevron rotation and the subtitle shimmer when the view leaves the window. The
     * isInitialized check covers detaching before onViewInflated has run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        borderAnimator?.cancel()

        if (::subtitle3Container.isInitialized) {
            subtitle3Container.stopShimmer()
            subtitle3Container.hideShimmer()
        }
    }

    /**
     * Draws the gradient border over the content before the standard foreground.
     */
    final override fun onDrawForeground(canvas: Canvas) {
        currentData
            ?.border
            ?.let { border ->
                gradient = ViewUtils2.drawBorderGradient(
                    view = this,
                    canvas = canvas,
                    borderData = border,
                    borderPaint = borderPaint,
                    clipPath = borderPath,
                    clipRect = borderRect,
                    gradient = gradient,
                    borderWidth = borderRadiusPx,
                    cornerRadii = cornerRadii,
                    animateToEndY = if (currentData?.shouldAnimateBorder == true) {
                        // While a transition runs, the border is drawn to borderAnimYFactor, which
                        // onSizeChanged keeps at the latest height; otherwise it reaches the full
                        // measured height.
                        currentData?.borderAnimYFactor ?: 0
                    } else {
                        measuredHeight
                    },
                )
            }
        super.onDrawForeground(canvas)
    }

    /**
     * Keeps the border's target Y equal to the new height, so a bounds transition has the border
     * follow the card as it grows or shrinks.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        currentData?.borderAnimYFactor = h
    }

    /**
     * Binds all views from data. Null data clears currentData and leaves the views as they were.
     */
    fun setBaseData(data: ZV2ResCardData11?) {
        currentData = data
        if (data == null) return

        // Reset shared objects
        gradient = null

        // Reset local state variables
        data.shouldAnimateBorder = false
        // Clearing the border state means a recycled view never starts a new binding
        // mid-animation; onSizeChanged sets the factor again on the next size change.
        currentData?.borderAnimYFactor = null

        title.setData(currentData?.titleData)
        subtitle.setData(currentData?.subtitleData)
        subtitle2.setData(currentData?.subtitle2Data)
        subtitle3.setData(currentData?.subtitle3Data)

        // Handle subtitle3 shimmer animation
        val subtitle3Animation = currentData?.subtitle3Data
            ?.animationData?.takeIf {
                it.animate == true
            }

        // Shimmer runs only when the subtitle3 animation data has animate == true. Defaults are
        // 3000 ms per step and a repeat count of 0 when those fields are missing.
        if (subtitle3Animation != null) {
            // shimmer
            subtitle3Container.run {
                val builder = Shimmer.ColorHighlightBuilder()
                    .setDuration(subtitle3Animation.durationPerStep ?: 3000L)
                    .setRepeatCount(subtitle3Animation.repeatCount ?: 0)
                    .setBaseAlpha(1.0f)
                    .setHighlightColor(
                        ContextCompat.getColor(this@ResCardV2Type11View.context, R.color.sushi_grey_500),
                    )
                setShimmer(builder.build())
            }
        } else {
            // Without animation, any shimmer left from an earlier binding is stopped and hidden.
            if (::subtitle3Container.isInitialized) {
                subtitle3Container.stopShimmer()
                subtitle3Container.hideShimmer()
            }
        }

        ZTag.bindIfTextPresent(tag1, 
            currentData?.topLeftTag,
            R.color.color_black_alpha_eighty,
            R.color.sushi_grey_200,
            R.color.sushi_grey_400,
        )

        // Transparency is subtracted from full opacity: 0.3 gives alpha 0.7, and a missing tag or
        // value leaves alpha at 1.
        tag1.alpha =
            1.0f - (currentData?.topLeftTag
                ?.transparency?.toFloat() ?: 0f)

        /**  Update Right side content visibility
         * 1. the expandable container is shown when expandable subtitles are present,
         *    the right toggle only when there is more than one of them
         * 2. otherwise both are hidden
         */

        val expandableContainerData = currentData?.expandableContainerData
        val expandableSubtitles = expandableContainerData?.expandableSubtitles

        // Everything in this branch needs expandable subtitles; without them, the else branch
        // hides both the container and the right toggle.
        if (currentData != null && expandableContainerData != null && expandableSubtitles != null) {
            // The tracking event is sent at most once per data object: isTracked is set before
            // dispatch, so rebinding the same data skips it. Nothing is sent while
            // UiLibBridge.delegate is null.
            if (currentData?.expandableContainerData != null && currentData?.expandableContainerData?.isTracked == false) {
                if (UiLibBridge.delegate != null) {
                    currentData?.expandableContainerData?.isTracked = true
                    AnalyticsTrackingProvider().dispatchTrackingData(
                        currentData?.expandableContainerData,
                    )
                }
            }

            expandableContainer.visibility = View.VISIBLE
            // The toggle appears only when there is something to expand, meaning more than one
            // subtitle.
            rightContainer.visibility = if (expandableSubtitles.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            rightTitle.setData(
                ZTextData.create(
                    33,
                    currentData?.expandableContainerData?.rightTitle,
                    textColor = R.color.sushi_white,
                    maxLines = 1,
                ),
            )
            StaticViewBinder.setIconData(
                rightIcon,
                ZIconData.create(
                    IconData(expandIconName),
                    colorStartKeyRes = R.color.sushi_white,
                    size = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050),
                ),
            )

            // Uses the data's gradient when present, otherwise the fallback blue gradient.
            expandableContainer.apply {
                val containerData: GradientColorData =
                    currentData?.expandableContainerData?.bgGradient
                        ?: GradientColorData(
                            colors = gradientColors,
                        )
                setGradientBackground(containerData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }

            // Measure icon height to use for sizing
            val firstItem = getSafely(0, expandableSubtitles)
            val imageData = firstItem?.titleImage
            // Uses the first subtitle's image height, falling back to its width and then to
            // spacingConstant. The dp values are converted to px.
            val iconHeight =
                (imageData?.height ?: imageData?.width)?.let { dpToPx(it) } ?: spacingConstant
            // Half of the icon height plus the title margin sets the corner rounding. Example:
            // 40px icon and 16px margin give 28px.
            val icon1Height = (iconHeight + TitleImageMarginEnd) / 2f

            setRoundedCorners(0, icon1Height, expandableContainer)

            val parentHeight = icon1Height
            val parentRadius = parentHeight * 0.65f

            // Radius is 0.65 of icon1Height and the container height is twice that. Continuing the
            // example: radius 18.2px and height 36px.
            rightContainer.layoutParams?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = (parentRadius * 2f).toInt()
            }
            setRoundedBackground(
                ContextCompat.getColor(context, R.color.color_black_alpha_twenty_five),
                parentRadius,
                rightContainer,
            )
            // Margin equals 0.35 of icon1Height, truncated: 28 - 18.2 = 9.8 gives 9px on every
            // side.
            val rightRightContainerPadding =
                (icon1Height - parentRadius).toInt()
            rightContainer.setMargins(
                rightRightContainerPadding,
                rightRightContainerPadding,
                rightRightContainerPadding,
                rightRightContainerPadding,
            )

            // Subtitles are consumed in order, one per row, by poll(). poll() returns null once
            // the queue is empty, which hides surplus rows.
            val itemsQueue = LinkedList<TitleRvData>()
            itemsQueue.addAll(expandableSubtitles)

            // Now add normal subtitles
            val currentExpandableChildrenCount = expandableContainer.childCount
            // Final layout needs 2n - 1 children: rows at even indices and dividers at odd ones.
            // The loop covers whichever is larger, that count or the children already present, so
            // surplus children from an earlier binding are also visited and hidden.
            val potentialExpandableChildrenCount = expandableSubtitles.size * 2
            val maxExpandableChildrenCount = max(
                potentialExpandableChildrenCount - 1,
                currentExpandableChildrenCount,
            )
            (0 until maxExpandableChildrenCount).forEach { index ->
                if (index < currentExpandableChildrenCount) {
                    // For Updating already inflated view

                    val view = expandableContainer.getChildAt(index) ?: return@forEach
                    // Reused rows are told apart from dividers by type. A row takes the next
                    // subtitle or is hidden when none remain. When collapsed, only index 0 stays
                    // visible.
                    when (view) {
                        is LinearLayout -> {
                            val dataForView = itemsQueue.poll()
                            if (dataForView == null) {
                                view.visibility = View.GONE
                            } else {
                                bindSubtitleRow(view, dataForView)
                                // visible when expanded always
                                // visible only for first one when collapsed. All others gone

                                val isExpanded =
                                    currentData?.expandableContainerData?.isExpanded ==
                                        true
                                view.visibility = if (isExpanded) {
                                    View.VISIBLE
                                } else {
                                    if (index == 0) View.VISIBLE else View.GONE
                                }
                            }
                        }
                        else -> {
                            // A divider is shown only when a row follows it. Example: 3 subtitles
                            // give a limit of 6 - 2 = 4, so dividers at 1 and 3 show and any at 5
                            // or beyond stay hidden. With a single subtitle, no divider shows.
                            val visibility = if (index < potentialExpandableChildrenCount - 2 &&
                                expandableSubtitles.size > 1
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            view.visibility = visibility
                        }
                    }
                } else {
                    // For inflating new view
                    if (index % 2 == 0) {
                        // New rows are built only at even indices and only while data remains, so
                        // the parity pattern of rows and dividers is preserved.
                        val dataForView = itemsQueue.poll() ?: return@forEach
                        val linearLayout = LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        val leftImage = ZRoundedImageView(context).apply {
                            // Image id is the child index; the text view uses R.id.title.
                            id = index
                            layoutParams = LinearLayout.LayoutParams(
                                leftImageSize,
                                leftImageSize,
                            )
                        }

                        linearLayout.addView(leftImage)

                        val textView = StaticTextView(context).apply {
                            id = R.id.title
                        }

                        linearLayout.addView(textView)

                        textView.compoundDrawablePadding = dimenPx(R.dimen.sushi_spacing_micro, textView.context)
                        textView.layoutParams = (textView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            marginStart = context.resources.getDimensionPixelSize(
                                R.dimen.sushi_spacing_mini,
                            )
                            marginEnd = context.resources.getDimensionPixelSize(
                                R.dimen.size_40,
                            )
                        }

                        linearLayout.setPadding(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dimen_5),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dimen_5),
                        )

                        expandableContainer.addView(linearLayout)

                        val isExpanded =
                            currentData?.expandableContainerData?.isExpanded ==
                                true
                        // Same rule as for reused rows: every row is visible when expanded,
                        // otherwise only the first.
                        linearLayout.visibility =
                            if (isExpanded) View.VISIBLE else if (index == 0) View.VISIBLE else View.GONE

                        bindSubtitleRow(linearLayout, dataForView)
                    } else {
                        // Divider a hairline tall across the full width, coloured from black 500
                        // at 0.8 alpha, or a fixed 25% black when that colour cannot be resolved.
                        val divider = View(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelSize(
                                    R.dimen.dimen_point_five,
                                ),
                            )

                            val color = getColorFromColorData(
                                context,
                                ColorData(
                                    "black",
                                    "500",
                                    alpha = 0.8,
                                ),
                            ) ?: ContextCompat.getColor(
                                context,
                                R.color.color_black_alpha_twenty_five,
                            )

                            setBackgroundColor(color)
                            // width is 0 before layout, so the start margin is in practice just
                            // the micro spacing.
                            setMargins(
                                this.width + context.resources.getDimensionPixelSize(
                                    R.dimen.sushi_spacing_micro,
                                ),
                                0,
                                0,
                                0,
                            )
                        }

                        if (index == 0) {
                            divider.visibility = View.GONE
                        }
                        expandableContainer.addView(divider)

                        // Overrides the visibility set above with the same rule used for reused
                        // dividers.
                        divider.visibility =
                            if (index < potentialExpandableChildrenCount - 2 &&
                                (
                                    expandableSubtitles.size >
                                        1
                                    )
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }

            // toggle logic here
            if (expandableSubtitles.size > 1) {
                // Snaps the chevron to match the stored state without animation, so a rebound card
                // shows the right orientation immediately.
                rightIcon.setToggleRotation(
                    currentData?.expandableContainerData?.isExpanded ==
                        true,
                    false,
                )

                // visible if when collapsed
                if (currentData?.expandableContainerData?.isExpanded ==
                    false
                ) {
                    // Runs after the loop, so a collapsed list reliably ends with only its first
                    // row showing, whatever visibilities the loop set.
                    rightTitle.visibility = View.VISIBLE
                    hideExpandableChildren()
                } else {
                    rightTitle.visibility = View.GONE
                }
            }
        } else {
            expandableContainer.visibility = View.GONE
            rightContainer.visibility = View.GONE
        }

        // Rating Snippet
        currentData
            ?.ratingSnippetItemData
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Only the first rating item is shown. The snippet is hidden when the list is
                // missing, empty or its first entry is null.
                ratingSnippet.visibility = View.VISIBLE
                it.firstOrNull()?.let {
                    ratingSnippet.setRatingSnippetItem(it)
                } ?: run {
                    ratingSnippet.visibility = View.GONE
                }
            }
            ?: run {
                ratingSnippet.visibility = View.GONE
            }

        // All but the last vertical subtitle go on top, the last one at the bottom
        val verticalSubtitles = (currentData as? BaseSnippetData2)?.verticalSubtitles
        // Example: 3 items give lastIndex 2, so the top gets items 0 and 1 and the bottom gets
        // item 2. One item goes only to the bottom. For an empty list, coerceAtLeast(0) keeps both
        // ranges at 0..0, so both are empty.
        val topSubtitles =
            verticalSubtitles?.subList(
                fromIndex = 0,
                toIndex = verticalSubtitles.lastIndex.coerceAtLeast(0),
            )
        val bottomSubtitles =
            verticalSubtitles?.subList(
                fromIndex = verticalSubtitles.lastIndex.coerceAtLeast(0),
                toIndex = verticalSubtitles.size,
            )

        // A single top subtitle uses the femto spacing, more than one uses the base spacing. The
        // bottom block uses the same rule.
        if (!topSubtitles.isNullOrEmpty()) {
            setupVerticalSubtitles(
                verticalSubtitlesLl.context,
                topSubtitles,
                verticalSubtitlesLl,
                23,
                R.attr.color_text_primary,
                R.dimen.sushi_spacing_macro,
                if (topSubtitles.size == 1) {
                    R.dimen.sushi_spacing_femto
                } else {
                    R.dimen.sushi_spacing_base
                },
                2,
                verticalSubtitleView,
                null,
                null,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                false,
                true,
            )
        } else {
            // Both the container and the single view are hidden so no gap is left for the top
            // block.
            verticalSubtitlesLl.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }

        if (!bottomSubtitles.isNullOrEmpty()) {
            // A new LinearLayout is passed as the container, so only bottomVerticalSubtitle ends
            // up in the card.
            setupVerticalSubtitles(
                bottomVerticalSubtitle.context,
                bottomSubtitles,
                LinearLayout(context),
                23,
                R.attr.color_text_primary,
                R.dimen.sushi_spacing_macro,
                if (bottomSubtitles.size == 1) {
                    R.dimen.sushi_spacing_femto
                } else {
                    R.dimen.sushi_spacing_base
                },
                2,
                bottomVerticalSubtitle,
                null,
                null,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                false,
                true,
            )

            // The bottom strip takes the theme's primary surface colour.
            bottomVerticalSubtitle.setBackgroundColor(
                getColorFromAttr(R.attr.color_surface_primary, context),
            )
        } else {
            bottomVerticalSubtitle.visibility = View.GONE
        }

        // Runs last with the full data, after every other view is bound.
        ToggleButtonHelper.setupLottieAnimation(
            topRightLottie,
            currentData,
        )
    }

    /**
     * Interaction type the card accepts. The lottie toggle still needs the instance to also
     * implement SnippetInteraction2.
     */
    interface ResCardInteraction : RestaurantInteraction
}
