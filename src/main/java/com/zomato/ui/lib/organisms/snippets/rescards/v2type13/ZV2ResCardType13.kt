/*
 * Binds a ZV2ResCardData13 into an inflated card with several parts: a top image, a rating row in
 * one of two arrangements, and an optional right block of two tinted boxes. It also has a row of
 * info items split by dividers, a background image, and a bottom strip that rotates through
 * several items with fade and slide animations. setData stores the data and then lays out each
 * part in turn. The click lambdas set up in init read that stored data at click time and forward
 * actions to the Interaction listener. The bottom strip shares state across enterAnimator,
 * exitAnimator, exitStartRunnable and currentBottomItem. createAnimators must build the animators
 * before startBottomAnimation can chain them, and clearAnimators tears the chain down on detach or
 * rebind.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.resolveDimensionOffset
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.atom.staticviews.toPixels
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getFontWeight
import com.zomato.ui.atomiclib.utils.getItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveBgColor
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setBorder
import com.zomato.ui.atomiclib.utils.setClickHandlers
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPadding
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockElementData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.lib.utils.applyGradientBackground as applyGradientBackgroundWithStroke
import androidx.core.view.updatePaddingRelative
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A ConstraintLayout that takes its data through DataBindable and its attach and detach calls
 * through ViewRenderer; interaction can be passed in or set later, and every click path reads it
 * lazily, so a null listener just drops the click.
 */
class ZV2ResCardType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2ResCardData13>, ViewRenderer {

    /**
     * Fallback corner radius for the bottom strip, used by startBottomAnimation when the border
     * config gives no radius.
     */
    private val defaultBottomCornerRadius: Float = AtomicLibInit.getDimensionSize(R.dimen.size_32).toFloat()
    /**
     * Elevation in pixels given to the bottom container only when shouldAddShadow is true;
     * otherwise the elevation is set to 0.
     */
    private val bottomContainerElevation = 6f
    private val defaultCornerRadius: Float = AtomicLibInit.getDimensionSize(R.dimen.dimen_16).toFloat()
    /**
     * Slide distance for the bottom item animators when bottomItemView has not been measured yet.
     */
    private val defaultTranslation: Float = AtomicLibInit.getDimensionSize(R.dimen.dimen_18).toFloat()
    private val dividerWidth = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)
    private val transparentColor = context.resources.getColor(R.color.color_transparent)
    /**
     * Float spacing reused as the corner radius of info item gradients and as the top image
     * padding.
     */
    private val extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val baseSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val picoSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * All views below are looked up once in init; the ones declared nullable are always used
     * through safe calls.
     */
    private val ratingSnippet: RatingSnippetItem
    private val rightRatingSnippet: RatingSnippetItem?
    private val rightRatingSubtitle: StaticTextView?
    private val rightButton: ZButton
    private val topImage: ZRoundedImageView
    private val bottomContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val bottomItemView: View
    private val bottomTitleSubtitleContainer: View
    private val lottieImageView: ZLottieImageView
    private val bottomTitle: StaticTextView
    private val bottomSubtitle: StaticTextView
    private val bottomRightIcon: StaticIconView
    private val bottomItemButton: ZButton?
    private val bottomItemSeparator: ZSeparator?
    private val ratingContainer: LinearLayout
    private val rightRatingContainer: LinearLayout?
    private val ratingSeparator: View
    private val infoItemsContainer: LinearLayout
    private val infoItemSeparator: View?
    private val rightBlockContainer: LinearLayout
    private val rightBlockTop: FrameLayout?
    private val rightBlockTopText: StaticTextView?
    private val rightBlockBottom: FrameLayout?
    private val rightBlockBottomText: StaticTextView?

    var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null
    /**
     * One stable Runnable instance, so removeCallbacks in clearAnimators can cancel the exact
     * callback that startBottomAnimation and the enter listener post; it starts the exit animation
     * once the current item has been shown long enough.
     */
    private val exitStartRunnable = Runnable { exitAnimator?.start() }
    /**
     * The bottom item now on screen; bottomItemButton's click handler reads it, so a click sends
     * the action of whichever item the rotation is showing.
     */
    private var currentBottomItem: ImageTitleWithGradientData? = null

    /**
     * Only setData writes it; click handlers, setupInfoItems, setRatingContainerData and the
     * animation chain read it later.
     */
    var data: ZV2ResCardData13? = null
        private set

    init {
        // Inflates into this view, then turns off child and padding clipping, which lets children
        // draw past their parent's bounds.
        View.inflate(ctx, R.layout.v2_res_card_type_13, this)
        clipToPadding = false
        clipChildren = false
        ratingSnippet = findViewById(R.id.rating_snippet)
        rightRatingSnippet = findViewById(R.id.right_rating_snippet)
        rightRatingSubtitle = findViewById(R.id.right_rating_subtitle)
        rightButton = findViewById(R.id.right_button)
        topImage = findViewById(R.id.top_image)
        bottomContainer = findViewById(R.id.bottom_container)
        bgImage = findViewById(R.id.bg_image)
        bottomItemView = findViewById(R.id.bottom_item_view)
        bottomTitleSubtitleContainer = findViewById(R.id.bottom_container_title_subtitle_container)
        lottieImageView = findViewById(R.id.lottie_image_view)
        bottomTitle = findViewById(R.id.bottom_container_title)
        bottomSubtitle = findViewById(R.id.bottom_container_subtitle)
        bottomRightIcon = findViewById(R.id.bottom_container_right_icon)
        bottomItemButton = findViewById(R.id.bottom_item_button)
        bottomItemSeparator = findViewById(R.id.bottom_item_separator)
        ratingContainer = findViewById(R.id.rating_container)
        rightRatingContainer = findViewById(R.id.right_rating_container)
        ratingSeparator = findViewById(R.id.rating_separator)
        infoItemsContainer = findViewById(R.id.info_items_container)
        val layout: ConstraintLayout = findViewById(R.id.container)
        infoItemSeparator = findViewById(R.id.item_container_separator)
        rightBlockContainer = findViewById(R.id.right_block)
        rightBlockTop = rightBlockContainer.findViewById(R.id.right_block_top)
        rightBlockTopText = rightBlockContainer.findViewById(R.id.right_block_top_text)
        rightBlockBottom = rightBlockContainer.findViewById(R.id.right_block_bottom)
        rightBlockBottomText = rightBlockContainer.findViewById(R.id.right_block_bottom_text)
        rightBlockTopText?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // Each handler takes lambdas evaluated at click time rather than values captured now, so
        // they stay correct after later setData calls; the rating snippet and the right rating
        // container both send ratingContainerData.clickAction, while the right button and right
        // block send their own actions.
        ratingSnippet.setClickHandlers(
            { data?.ratingContainerData },
            { interaction?.onZV2ResType13RightButtonClicked(data?.ratingContainerData?.clickAction) }
        )
        rightButton.setClickHandlers(
            { data?.ratingContainerData?.rightButton },
            { interaction?.onZV2ResType13RightButtonClicked(data?.ratingContainerData?.rightButton?.clickAction) }
        )
        rightBlockContainer.setClickHandlers(
            { data?.rightBlock },
            { interaction?.onZV2ResType13RightButtonClicked(data?.rightBlock?.clickAction) }
        )
        // Sends the action of currentBottomItem rather than of the first bottom item, so it
        // follows the rotation.
        bottomItemButton?.setClickHandlers(
            { currentBottomItem?.button },
            { interaction?.onZV2ResType13BottomItemButtonClicked(currentBottomItem?.button?.clickAction) }
        )
        rightRatingContainer?.setClickHandlers(
            { data?.ratingContainerData?.ratingData },
            { interaction?.onZV2ResType13RightButtonClicked(data?.ratingContainerData?.clickAction) }
        )
        // The end margin is only applied when the title container's params are LinearLayout
        // params; other parent types keep their margin.
        val params = bottomTitleSubtitleContainer.layoutParams as? LinearLayout.LayoutParams
        params?.marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        ViewUtils2.setBackgroundColors(
            bottomContainer,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_700)
        )
    }

    /**
     * Shows or hides infoItemsContainer, styles it from infoItemsConfigData, then grows or trims
     * its children so each item has a view and neighbours are split by divider views. Children are
     * reused across calls: spare ones are hidden, never removed.
     */
    private fun setupInfoItems(items: List<ZInfoItemData>?) {
        val containerView = infoItemsContainer
        containerView.childCount
        // Null and empty lists both hide the container and return without touching children, so
        // old views stay for a later bind.
        if (items.isNullOrEmpty()) {
            containerView.visibility = View.GONE
        } else {
            containerView.visibility = View.VISIBLE

            val data = data
            val separatorDivider = infoItemSeparator
            val cornerRadius = extraSpacing
            val infoItemsConfigData = data?.infoItemsConfigData
            // Three styles: a gradient config draws a gradient panel with a visible separator and
            // inner padding; a config without a gradient drops the panel and pads the bottom; no
            // config keeps the current padding and only removes the background.
            if (infoItemsConfigData != null) {
                val gradientColorData = infoItemsConfigData.gradientColorData
                if (gradientColorData != null) {
                    separatorDivider?.visibility = View.VISIBLE
                    separatorDivider?.let {
                        // A separator without its own gradient falls back to a single grey 200
                        // color.
                        val separatorGradient = infoItemsConfigData.separator?.gradient ?: GradientColorData(
                            listOf(ColorData("grey", "200"))
                        )
                        it.applyGradientBackground(separatorGradient, radius = cornerRadius)
                    }
                    containerView.applyGradientBackground(gradientColorData, radius = cornerRadius)
                    bottomContainer.updatePaddingRelative(bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                    containerView.updatePaddingRelative(start = baseSpacing, end = baseSpacing, bottom = 0)
                    containerView.setPaddingRes(top = R.dimen.sushi_spacing_extra, bottom = R.dimen.sushi_spacing_alone)
                } else {
                    separatorDivider?.visibility = View.GONE
                    bottomContainer.updatePaddingRelative(bottom = 0)
                    containerView.updatePaddingRelative(
                        start = 0,
                        end = 0,
                        bottom = resources.getDimensionPixelOffset(
                            if (data?.ratingContainerData != null) R.dimen.size_42 else R.dimen.size_48
                        )
                    )
                    containerView.setPaddingRes(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
                    containerView.background = null
                }
            } else {
                separatorDivider?.visibility = View.GONE
                containerView.background = null
            }

            // Children alternate item and divider, so n items use 2n - 1 children.
            val diff = (items.size - ((containerView.childCount + 1) / 2))
            if (diff > 0) {
                // Each pass appends a divider, then an item with width 0 and weight 1, so all
                // items share the row width equally.
                repeat(diff) {
                    // add divider
                    val divider = View(context)
                    divider.layoutParams = LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                    divider.setMargins(
                        top = R.dimen.sushi_spacing_base,
                        bottom = R.dimen.sushi_spacing_base
                    )
                    containerView.addView(divider)

                    //add view itemType13View
                    val itemType13View = ZV2ResCardType13Item(context)
                    itemType13View.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    containerView.addView(itemType13View)
                }
            } else if (diff < 0) {
                // Hides every child from the end down to index 2n - 1; for 2 items and 5 children
                // it hides indices 4 and 3, the spare item and the divider before it.
                for (index in containerView.childCount - 1 downTo items.size * 2 - 1) {
                    containerView.getChildAt(index).visibility = View.GONE
                }
            }

            // itemIndex advances before the divider lookup, so item k sits at child 2k and the
            // divider after it at 2k + 1; for item 0, itemIndex becomes 1 and child 1 is the
            // divider read.
            var itemIndex = 0
            items.forEach { item13Data ->
                val itemData = item13Data

                val itemType13View = containerView.getChildAt(itemIndex++ * 2)
                (itemType13View as? ZV2ResCardType13Item)?.setData(itemData)
                itemType13View.visibility = View.VISIBLE

                // The last item has no divider after it, so only the first n - 1 items style one.
                if (itemIndex < items.size) {
                    val divider = containerView.getChildAt(itemIndex * 2 - 1)
                    // Each divider is styled by the item before it: a border gradient wins over a
                    // border color, an unresolvable color falls back to corn 300, and with neither
                    // the divider is hidden.
                    when {
                        itemData.borderGradient != null -> {
                            divider.applyGradientBackground(itemData.borderGradient, radius = cornerRadius)
                            divider.visibility = View.VISIBLE
                        }

                        itemData.borderColor != null -> {
                            val color = resolveColor(context, itemData.borderColor)
                                ?: context.resources.getColor(R.color.sushi_corn_300)
                            divider.setBackgroundColor(color)
                            divider.visibility = View.VISIBLE
                        }

                        else -> {
                            divider.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the bottom rotation. Listeners are removed before cancel because cancelling an
     * Animator also calls onAnimationEnd, which would otherwise bind the next item and restart the
     * chain.
     */
    fun clearAnimators() {
        // Removes a pending exit start; startBottomAnimation and the enter listener both post it
        // on bottomItemView.
        bottomItemView.removeCallbacks(exitStartRunnable)
        enterAnimator?.removeAllListeners()
        enterAnimator?.cancel()
        exitAnimator?.removeAllListeners()
        exitAnimator?.cancel()
    }

    /**
     * Binds one bottom item into the strip and styles the strip background; startBottomAnimation
     * calls it for the first item, and the exit listener calls it for each next item with the
     * border values read once from bottomItemsConfigData.
     */
    fun setBottomItem(
        data: ImageTitleWithGradientData?,
        cornerRadius: Float,
        borderColor: ColorData?,
        borderWidth: Int?
    ) {
        currentBottomItem = data
        // Rebinds the strip's click handler to this item every time, so clicks follow the
        // rotation.
        bottomItemView.setClickHandlers(
            { data },
            { interaction?.onZV2ResType13BottomItemButtonClicked(data?.button?.clickAction) }
        )
        //set image
        lottieImageView.setData(data?.zImageData)

        bottomTitle.setTextData(data?.zTitleData)
        bottomSubtitle.setTextData(data?.zSubtitle)

        //Small case
        val isSmallCase: Boolean = data?.titleData?.alignment == "center"
        bottomItemView.setMargins(
            top = if (isSmallCase) R.dimen.dimen_10 else R.dimen.sushi_spacing_macro,
            bottom = if (isSmallCase) R.dimen.dimen_10 else R.dimen.sushi_spacing_macro
        )
        //Set margin between bottom title/subtitle and button.
        bottomItemButton?.setMargins(
            start = if (isSmallCase) R.dimen.size_9 else R.dimen.sushi_spacing_mini
        )
        (lottieImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = resources.getDimensionPixelOffset(
            if (isSmallCase) R.dimen.size_7 else R.dimen.sushi_spacing_macro
        )

        bottomSubtitle.setTextData(data?.zSubtitle)
        StaticViewBinder.setIconData(bottomRightIcon, data?.rightIcon)

        //bottom item button
        data?.button?.let { buttonData ->
            bottomItemSeparator?.visibility = View.VISIBLE
            val size = ViewUtils2.getIconFontSize(buttonData.prefixIcon)

            // Converts the icon's font size to pixels and writes it back into the button data's
            // prefix icon before the button is bound.
            buttonData.prefixIcon?.size =
                toPixels(context, 0, ZTextView.resolveDimensionOffset(size, context.resources).toFloat()).toInt()

            // Shows or hides bottomItemButton from buttonData; the separator was already made
            // visible above.
            bottomItemButton?.updateVisibility(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            bottomItemButton?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_7)
            bottomItemButton?.setTextFontWeight(ZTextView.fontWeightFor(buttonData.font?.let {
                getFontWeight(it)
            } ?: 32))

            // A separator color that resolves wins; otherwise grey 300 is used.
            resolveColor(context, data?.separatorColor)?.let {
                bottomItemSeparator?.setSeparatorColor(it)
            } ?: bottomItemSeparator?.setSeparatorColor(resources.getColor(R.color.sushi_grey_300))
            // Tracking data for the button is sent only when UiLibBridge.communicator is set.
            if (UiLibBridge.communicator != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(buttonData)
            }
            // Without an interaction listener the button and separator are hidden below.
            interaction?.onZV2ResType13BottomItemImpression(bottomItemButton, data?.toolTipDataContainer)
        } ?: run {
            bottomItemButton?.visibility = View.GONE
            bottomItemSeparator?.visibility = View.GONE
        }

        // A plain background color takes priority: it draws a rounded background with the given
        // border and returns, so gradientColorData is ignored for that item. Border width falls
        // back to femto spacing and unresolved colors to transparent.
        data?.bgColor?.let { backgroundColors ->
            ViewUtils2.setRoundedBackground(
                view = bottomContainer,
                bgColor = resolveColor(context, backgroundColors) ?: transparentColor,
                radius = cornerRadius,
                strokeColor = resolveColor(context, borderColor) ?: transparentColor,
                strokeWidth = borderWidth
                    ?: context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_femto),
                dashWidth = null
            )
            return
        }

        // The gradient path writes radius, stroke color and stroke width into the item's own
        // gradientColorData object before drawing it bottom to top with that stroke.
        data?.gradientColorData?.apply {
            this.cornerRadius = cornerRadius
            this.strokeColor = ZColorData.create(borderColor)
            strokeWidth =
                borderWidth ?: context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_femto)
            bottomContainer.applyGradientBackgroundWithStroke(
                this,
                cornerRadius,
                GradientDrawable.Orientation.BOTTOM_TOP,
                resolveColor(context, borderColor) ?: transparentColor,
                strokeWidth ?: 0
            )
        }
    }

    /**
     * Builds the enter and exit animators once; while either exists, later calls do nothing, so
     * duration and slide distance come from the data and measurements at the first call. Duration
     * defaults to 300 ms.
     */
    fun createAnimators() {
        if (enterAnimator == null && exitAnimator == null) {
            val animationConfigData = data?.bottomItemsConfigData?.animationConfigData
            val duration = animationConfigData?.duration

            // Uses the measured height when bottomItemView has been laid out, so the item slides
            // by its own height; before the first measure the height is 0 and defaultTranslation
            // is used.
            val translationY =
                if (bottomItemView.measuredHeight > 0) bottomItemView.measuredHeight.toFloat() else defaultTranslation

            enterAnimator = AnimatorUtil.fadeSlideIn(translationY, duration?.toLong() ?: 300L, bottomItemView)
            exitAnimator = AnimatorUtil.fadeSlideOut(translationY, duration?.toLong() ?: 300L, bottomItemView)
        }
    }

    /**
     * Colors one half of the right block and shows it, or hides the view when the block data is
     * null. isTop rounds the first four radius values and the bottom half the last four. The
     * radius is base minus pico spacing, for example 16 - 2 = 14 px if those dimens resolve to
     * those sizes.
     */
    fun setBlockBackground(data: BlockElementData?, view: View?, isTop: Boolean) {
        data?.let { block ->
            val color = resolveBgColor(context, block.bgColor) ?: resources.getColor(R.color.sushi_white)
            val padding = baseSpacing.toFloat() - picoSpacing
            val corners = if (isTop) {
                FloatArray(8) { if (it < 4) padding else 0f }
            } else {
                FloatArray(8) { if (it < 4) 0f else padding }
            }
            view?.visibility = View.VISIBLE
            view?.let {
                it.setBackgroundWithRadii(color, corners)
                // Returns after drawing, so the GONE below only runs when the data or the view is
                // null.
                return
            }
        }
        view?.visibility = View.GONE
    }

    /**
     * Starts the bottom rotation from the first item. Clearing first drops any pending runnable
     * and old listeners, since onAttachToWindow and setData both call this. With one item, that
     * item is shown statically. With more, the steps chain: after repeatInterval (2500 ms by
     * default) the exit runs, its end binds the next item and starts the enter, and the enter's
     * end schedules the next exit. Nothing animates until createAnimators has built the animators.
     */
    fun startBottomAnimation() {
        clearAnimators()
        val items = data?.bottomItems
        val view = bottomItemView
        if (items.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        val index = 0
        // Border radius from config is dp converted to px, else defaultBottomCornerRadius; only
        // the first border color is used.
        val totalTime = data?.bottomItemsConfigData?.animationConfigData?.repeatInterval?.toLong() ?: 2500L
        val cornerRadius = data?.bottomItemsConfigData?.border?.radius?.dpToPx()?.toFloat() ?: defaultBottomCornerRadius
        val borderColor = data?.bottomItemsConfigData?.border?.colors?.let { getItemOrNull(0, it) }
        val borderWidth = data?.bottomItemsConfigData?.border?.width?.convertFloatToInteger()
        setBottomItem(
            data = getItemOrNull(index, items),
            borderColor = borderColor,
            borderWidth = borderWidth,
            cornerRadius = cornerRadius
        )
        view.visibility = View.VISIBLE
        // Falls back to 1 when bottomItems is null, which keeps the single-item path.
        val itemsCount = data?.bottomItems?.size ?: 1
        if (itemsCount > 1) {
            // The first exit is scheduled here because the first item appears without running
            // enterAnimator, so the enter listener never fires for it.
            view.postDelayed(exitStartRunnable, totalTime)

            enterAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    view.postDelayed(exitStartRunnable, totalTime)
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

            exitAnimator?.addListener(object : Animator.AnimatorListener {
                // Counts items shown by this listener; it starts at 0 for each new listener, so
                // every call to startBottomAnimation restarts the cycle at the first item.
                var index = 0

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    this.index++
                    val dataBottomItems = data?.bottomItems
                    // Wraps with modulo: with 3 items, successive exits show items 1, 2, 0, 1 and
                    // so on.
                    setBottomItem(
                        data = getItemOrNull(this.index % itemsCount, dataBottomItems),
                        borderColor = borderColor,
                        borderWidth = borderWidth,
                        cornerRadius = cornerRadius
                    )

                    // Posts the enter start so it runs after the new item has been bound and the
                    // view made visible again.
                    view.post {
                        view.visibility = View.VISIBLE
                        enterAnimator?.start()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    /**
     * Called through ViewRenderer: builds the animators if needed, then restarts the rotation;
     * this is the only caller of createAnimators.
     */
    override fun onAttachToWindow() {
        createAnimators()
        startBottomAnimation()
    }

    /**
     * Stops the rotation and pending callbacks when the card leaves the window; the animators
     * themselves are kept for the next attach.
     */
    override fun onDetachFromWindow() {
        clearAnimators()
    }

    /**
     * Null data is ignored, so the card keeps its previous content. this.data is stored first
     * because setRatingContainerData and setupInfoItems read it. Each part is then bound in order:
     * rating row, top image, right block, info items, background media, bottom strip, and finally
     * the background corner radius.
     */
    override fun setData(data: ZV2ResCardData13?) {
        data ?: return
        this.data = data

        contentDescription = data.contentDescription?.accessibilityTextToRead

        setRatingContainerData(data)

        // setup image
        val image = topImage
        // imageData wins over leftImageData for width and height separately; a missing size means
        // WRAP_CONTENT, and given sizes are dp converted to px.
        image.layoutParams?.width =
            (this.data?.imageData?.width ?: this.data?.leftImageData?.width)
                ?.let { dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        image.layoutParams?.height =
            (this.data?.imageData?.height ?: this.data?.leftImageData?.height)
                ?.let { dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

        image.setImageData(this.data?.imageData ?: this.data?.leftImageData, null)
        val padding = extraSpacing

        // With imageData, the image is centered with a small top padding. Its bottom padding is
        // extraSpacing when a rating row follows, size_20 when the info items have a separator,
        // and alone spacing otherwise. With only leftImageData, the image sits at the start when a
        // rating row or right block shares the row, and is centered otherwise.
        data.let { zv2ResCardData ->
            if (zv2ResCardData.imageData != null) {
                (image.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.horizontalBias = 0.5f
                }
                image.updatePaddingRelative(
                    start = 0,
                    top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    bottom = if (data.ratingContainerData != null) padding.toInt() else {
                        if (data.infoItemsConfigData?.separator != null)
                            resources.getDimensionPixelOffset(R.dimen.size_20)
                        else
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                    }
                )
            } else {
                (image.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.horizontalBias = if (data.ratingContainerData != null || data.rightBlock != null) 0f else 0.5f
                }
                image.updatePaddingRelative(
                    start = baseSpacing,
                    top = padding.toInt(),
                    bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                )
            }
        }

        // Shows the right block and colors its two halves; if rightBlockBottomText is null, the
        // elvis branch hides the whole block.
        data.rightBlock?.let {
            rightBlockContainer.visibility = View.VISIBLE

            setBlockBackground(it.topContainer, rightBlockTop, true)
            rightBlockTopText?.setTextData(ZTextData.create(32, it.topContainer?.titleData))

            setBlockBackground(it.bottomContainer, rightBlockBottom, false)
            rightBlockBottomText?.setTextData(ZTextData.create(32, it.bottomContainer?.titleData))
                ?: run { rightBlockContainer.visibility = View.GONE }
        } ?: run {
            rightBlockContainer.visibility = View.GONE
        }

        setupInfoItems(data.infoItems)

        // background media set
        val background = bgImage
        val bgMedia = data.bgMedia
        // Only media of type image is bound; any other type, or no media, hides the background
        // image.
        if (bgMedia != null) {
            if (bgMedia.type == "image") {
                background.setImageData(bgMedia.mediaData as? ImageData, null)
            } else {
                background.visibility = View.GONE
            }
        } else {
            background.visibility = View.GONE
        }

        val container = bottomContainer
        val containerItems = data.bottomItems
        // Without bottom items, the rotation is stopped and the strip hidden.
        if (containerItems.isNullOrEmpty()) {
            clearAnimators()
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
            // A missing width becomes 0, which ConstraintLayout treats as match constraints.
            container.layoutParams.width = data.bottomContainerWidth ?: 0
            container.elevation =
                if (data.bottomItemsConfigData?.shouldAddShadow == true) bottomContainerElevation else 0f

            // Pads the card itself: nano bottom padding when a shadow is drawn, femto otherwise.
            setPaddingRes(
                bottom = if (data.bottomItemsConfigData?.shouldAddShadow == true) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_femto
            )

            // The layout is chosen from the first item only and kept for every item in the
            // rotation. The compact layout wraps and centers the item. The full-width layout
            // stretches the item and gives the title weight 1 to take the remaining width.
            if (containerItems.firstOrNull()?.titleData?.alignment == "center") { //small case
                val itemViewParams = bottomItemView.layoutParams
                itemViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomItemView.layoutParams = itemViewParams
                setLayoutGravity(Gravity.CENTER, bottomItemView)
                val titleParams = bottomTitleSubtitleContainer.layoutParams
                titleParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                (titleParams as? LinearLayout.LayoutParams)?.weight = 0f
                bottomTitleSubtitleContainer.layoutParams = titleParams
            } else { // big case
                val itemViewParams = bottomItemView.layoutParams
                itemViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomItemView.layoutParams = itemViewParams
                setLayoutGravity(Gravity.CENTER_VERTICAL, bottomItemView)
                val titleParams = bottomTitleSubtitleContainer.layoutParams
                titleParams.width = 0
                (titleParams as? LinearLayout.LayoutParams)?.weight = 1f
                bottomTitleSubtitleContainer.layoutParams = titleParams
            }
            // Restarts the rotation for the new items, reusing whatever animators createAnimators
            // has already built.
            startBottomAnimation()
        }

        // Radius in dp converted to px, else defaultCornerRadius; it is applied even when the
        // background image was hidden.
        background.setCornerRadius(
            data.cornerRadius?.let { dpToPx(it).toFloat() } ?: defaultCornerRadius)
    }

    /**
     * Chooses between the two rating arrangements. Right alignment shows the right rating column
     * and hides the main row. Any other alignment binds the main rating row, or hides it when
     * ratingContainerData is null. The top image and info items bottom margins change with it:
     * extra and size_42 with a rating row, alone and size_48 without.
     */
    private fun setRatingContainerData(data: ZV2ResCardData13) {
        val isTwoColumnLayout = data.ratingContainerData?.alignment == TextData.ALIGNMENT.right
        val v2RightRating = rightRatingContainer
        if (isTwoColumnLayout) {
            v2RightRating?.visibility = View.VISIBLE
            // Reads this.data rather than the parameter; setData assigns this.data before calling
            // here, so both refer to the same data.
            rightRatingSubtitle?.setTextData(ZTextData.create(12, this.data?.ratingContainerData?.subtitle))
            rightRatingSnippet?.setRatingSnippetItemWithVisibility(this.data?.ratingContainerData?.ratingData)
            ratingContainer.visibility = View.GONE
        } else {
            v2RightRating?.visibility = View.GONE
            data.ratingContainerData?.let { ratingContainerData ->
                ratingContainer.visibility = View.VISIBLE
                topImage.setMargins(
                    bottom = R.dimen.sushi_spacing_extra
                )
                infoItemsContainer.setMargins(
                    bottom = R.dimen.size_42
                )
                // Sets the tag size and clears the title font on the rating's own V2TagRatingData
                // object before binding it.
                ratingContainerData.ratingData?.let { ratingData ->
                    ratingSnippet.visibility = View.VISIBLE
                    (ratingData.ratingData as? V2TagRatingData)?.apply {
                        tagSize = RATING_DIMEN_TYPES.WEIGHT_300
                    }
                    (ratingData.ratingData as? V2TagRatingData)?.apply {
                        titleData?.font = null
                    }
                    ratingSnippet.setRatingSnippetItem(ratingData)
                } ?: run { ratingSnippet.visibility = View.GONE }
                ZButton.applyButtonDataDefault(rightButton, ratingContainerData.rightButton)
                // The right button takes clicks only when its data carries a click action.
                rightButton.isClickable = data.ratingContainerData?.rightButton?.clickAction != null
                // A separator color shows the rating separator, falling back to grey 300 when the
                // color cannot be resolved; no color hides it.
                ratingContainerData.separatorColor?.let {
                    ratingSeparator.visibility = View.VISIBLE
                    val color = resolveColor(context, it) ?: context.resources.getColor(R.color.sushi_grey_300)
                    ratingSeparator.setBackgroundColor(color)
                } ?: run { ratingSeparator.visibility = View.GONE }

                // A border draws a transparent rounded background stroked with the first border
                // color; radius and width come in dp, and the width is converted then doubled. No
                // border clears the background.
                ratingContainerData.border?.let { border ->
                    val cornerRadius = border.radius?.dpToPx()?.toFloat() ?: 0f
                    val colorObj = getItemOrNull(0, border.colors)
                    val color = resolveColor(context, colorObj) ?: transparentColor
                    val borderWidth = border.width?.let { it.dpToPx() * 2 } ?: 0
                    ViewUtils2.setRoundedBackground(ratingContainer, transparentColor, cornerRadius, color, borderWidth, null)
                } ?: run {
                    ratingContainer.background = null
                }
            } ?: run {
                ratingContainer.visibility = View.GONE
                topImage.setMargins(
                    bottom = R.dimen.sushi_spacing_alone
                )
                infoItemsContainer.setMargins(
                    bottom = R.dimen.size_48
                )
            }
        }
    }

    /**
     * Callbacks the card forwards user actions to, each with an ActionItemData that may be null;
     * the impression callback gets the bottom item button and its tooltip data each time an item
     * with a button is bound.
     */
    interface Interaction {
        fun onZV2ResType13RightButtonClicked(data: ActionItemData?)

        fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?)

        fun onZV2ResType13BottomItemImpression(
            button: View?,
            toolTipDataContainer: ZTooltipDataContainer?
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
