/*
 * Draws one tab of a tab strip in one of two modes, chosen by the bound item's viewType: a plain
 * tab with an image, a title and an underline indicator, or a campaign tab with a rounded
 * background image, a Lottie view and a fallback image, whose width can be animated. setData
 * stores the item in currentData, and every other method and companion helper reads that field, so
 * it must run first. The host's Interaction decides whether the campaign animation plays and is
 * told when it ends and how often the Lottie has played. getAnimationData picks the expanded or
 * the collapsed state's animation data and records which one in expanded, so calling it also
 * changes view state.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler
import com.zomato.ui.lib.utils.ImageUtils
import kotlin.math.roundToInt

class ZTabSnippetItemViewType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs), DataBindable<TabSnippetItemDataType8> {

    /**
     * Used as the view's minimum width and as the starting campaign width when the item gives no
     * tabWidth.
     */
    val dimen60 = context.resources.getDimensionPixelOffset(R.dimen.size_60)
    private val microSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Set by setData and read by every other method and companion helper, which all treat null as
     * an empty item.
     */
    var currentData: TabSnippetItemDataType8? = null
    private var expandAnimator: ValueAnimator? = null
    var collapseAnimator: ValueAnimator? = null
    /**
     * Null until getAnimationData or applyCollapsedState first runs, then true only while the
     * expanded state's animation data is chosen.
     */
    var expanded: Boolean? = null
    var image: LottieImageView? = null
    var title: StaticTextView? = null
    var indicator: View? = null
    private var campaignContainer: FrameLayout? = null
    private var backgroundImage: ZRoundedImageView? = null
    var lottieView: ZLottieAnimationView? = null
    var fallbackImage: ZRoundedImageView? = null
    /**
     * Holds the current load of the expanded-state Lottie so that the next campaign bind can
     * detach its listeners.
     */
    private var compositionTask: LottieTask<LottieComposition>? = null
    /**
     * Set from outside this class and read only by applyCollapsedState to choose between the
     * collapsed Lottie and the fallback image.
     */
    @JvmField var campaignCollapsed: Boolean? = null
    val compositionListener = ZTabSnippetItemViewType8Callback(this, 0)
    private val expandedCompositionListener =
        ZTabSnippetItemViewType8Callback(this, 1) as LottieListener<LottieComposition>
    private val expandedCompositionFailureListener =
        ZTabSnippetItemViewType8Callback(this, 2) as LottieListener<Throwable>
    private val mediaHeaderDataProvider = MediaHeaderDataProvider(this, 21)

    /**
     * Callbacks from the host; shouldPlayCampaignAnimation must return true for a campaign tab to
     * animate at all.
     */
    interface Interaction {
        fun onCampaignTabStarted(data: TabSnippetItemDataType8?)
        fun shouldPlayCampaignAnimation(data: TabSnippetItemDataType8?): Boolean?
        fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?)
        fun updateCampaignTabLottieCount(data: Int?)
    }

    init {
        // The layout is inflated into this view, so the findViewById calls below find its children
        // directly.
        inflate(context, R.layout.layout_tab_snippet_item_type_8, this)
        minimumWidth = dimen60
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        indicator = findViewById(R.id.indicator)
        campaignContainer = findViewById(com.zomato.ui.lib.R.id.campaign_container)
        backgroundImage = findViewById(com.zomato.ui.lib.R.id.background_image)
        val centerImageStub: ViewStub? = findViewById(com.zomato.ui.lib.R.id.center_image)

        lottieView = findViewById(com.zomato.ui.lib.R.id.lottie_view)
        fallbackImage = findViewById(com.zomato.ui.lib.R.id.fallback_image)
        setOnClickListener(PillTapHandler(this, 16))
        lottieView?.addAnimatorListener(TabSnippetType8AnimationListener(this))
    }

    /**
     * Hides the plain-tab views and sizes the campaign container and background image. For
     * example, with no maxNonCampaignTabHeight both get the size_82 dimension minus micro spacing.
     * The corner radius comes from bgImage in dp, falling back to base spacing.
     */
    private fun setCampaignItem(item: TabSnippetItemDataType8?) {
        image?.visibility = GONE
        title?.visibility = GONE
        indicator?.visibility = GONE

        val cornerRadius = item?.bgImage?.cornerRadius?.let { ViewUtils.dpToPx(it) }
            ?: resources.getDimension(R.dimen.sushi_spacing_base)
        ViewUtils.setRoundedCorners(0, cornerRadius, campaignContainer)

        campaignContainer?.let {
            val dimen =
                item?.maxNonCampaignTabHeight ?: ViewUtils.getDimenPixelSize(R.dimen.size_82, context)
            ViewUtils.setHeight(dimen - microSpacing, it)
        }
        backgroundImage?.let {
            val dimen =
                item?.maxNonCampaignTabHeight ?: ViewUtils.getDimenPixelSize(R.dimen.size_82, context)
            ViewUtils.setHeight(dimen - microSpacing, it)
        }
        backgroundImage?.let { ViewUtils.loadImage(it, item?.bgImage, null) }
        bindFallbackImage()

        // Items with campaign data load the expanded-state Lottie from its URL. Other items only
        // show the fallback image, centre-cropped unless the item gives a scale type.
        if (currentData?.campaignData != null) {
            // Drop the listener of any earlier load before loading the expanded state lottie
            compositionTask?.removeListener(expandedCompositionListener)
            compositionTask?.removeFailureListener(expandedCompositionFailureListener)
            compositionTask = LottieCompositionFactory.fromUrl(
                context,
                currentData?.campaignData?.states?.expandedState?.lottie?.animationData?.url
            ).apply {
                addListener(expandedCompositionListener)
                addFailureListener(expandedCompositionFailureListener)
            }
        } else {
            fallbackImage?.let {
                ViewUtils.setImageData(it, currentData?.image)
            }
            fallbackImage?.let {
                ViewUtils.setScaleType(
                    it,
                    currentData?.image?.scaleType?.let { ImageUtils.toImageViewScaleType(it) },
                    ImageView.ScaleType.CENTER_CROP
                )
            }
        }
        campaignContainer?.visibility = VISIBLE
    }

    /**
     * Sizes the image from the tab width and the image's aspect ratio. For example, a tabWidth of
     * 120 with no ratio gives 120 / 1.33 = 90.2, rounded to a height of 90.
     */
    private fun setDishItem(item: TabSnippetItemDataType8?) {
        image?.let {
            it.layoutParams = (it.layoutParams as LayoutParams).apply {
                val width = item?.tabWidth
                    ?: context.resources.getDimensionPixelSize(R.dimen.size_60)
                this.width = width
                this.height = (width.toFloat() / (item?.image?.aspectRatio ?: 1.33f)).roundToInt()
            }
        }
        // The default ratio here matches the one used for the height above, so the bound image and
        // its layout agree.
        image?.let { LottieImageView.bindData(it, item?.image, defaultRatio = 1.33f) }
        ViewUtils.setScaleType(image?.imageView, item?.image?.scaleType?.let { ImageUtils.toImageViewScaleType(it) }, ImageView.ScaleType.FIT_XY)
        image?.lottieAnimationView?.let {
            it.scaleType = item?.image?.scaleType?.let { scaleType -> ImageUtils.toImageViewScaleType(scaleType) }
                ?: ImageView.ScaleType.FIT_XY
        }
        // The indicator uses the sub-tab colour when one is given, otherwise the theme's 500
        // colour.
        indicator?.let {
            ViewUtils.setRoundedCornerBackground(
                it,
                ViewUtils.getColorFromData(context, item?.subTabConfig?.indicatorColor)
                    ?: ViewUtils.getColorFromAttr(R.attr.themeColor500, context),
                CornerRadiusData(true, true),
                R.dimen.dimen_20
            )
        }
        // Only selectable items get selection styling; other items keep a secondary one-line title
        // and a hidden indicator.
        if (item?.isSelectable == true) {
            setSelectedState(item.isSelected == true)
        } else {
            StaticViewBinder.bindTextData(
                title,
                ZTextData.Companion.create(
                    11,
                    currentData?.titleData,
                    ellipsize = TextUtils.TruncateAt.END,
                    maxLines = 1,
                    colorAttr = R.attr.color_text_secondary
                )
            )
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not change
            // height between states.
            indicator?.visibility = INVISIBLE
        }
        campaignContainer?.visibility = GONE
    }

    /**
     * Writes the selection back into the item, so a later rebind of the same data keeps it.
     */
    fun setSelectedState(selected: Boolean) {
        currentData?.isSelected = selected
        // Colours come from the sub-tab config, falling back to the default text token when
        // selected and the secondary token when not.
        val textColor = if (selected)
            ViewUtils.getColorFromData(context, currentData?.subTabConfig?.selectedTextColor)
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)
        else
            ViewUtils.getColorFromData(context, currentData?.subTabConfig?.unselectedTextColor)
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_SECONDARY)
        title?.setTextColor(textColor)
        // Type 31 is used when selected and 11 when not, each with the matching colour attribute.
        StaticViewBinder.bindTextData(
            title,
            ZTextData.Companion.create(
                if (selected) 31 else 11,
                currentData?.titleData,
                ellipsize = TextUtils.TruncateAt.END,
                maxLines = 1,
                colorAttr = if (selected) R.attr.color_text_default else R.attr.color_text_secondary
            )
        )
        title?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        indicator?.visibility = if (selected) VISIBLE else INVISIBLE
    }

    /**
     * The started state is read before cancelling, because cancel clears it. expandAnimator is
     * then ended only if either animator was running, which jumps its width to the final value.
     */
    fun cancelAnimations() {
        val animating = collapseAnimator?.isStarted == true || expandAnimator?.isStarted == true
        collapseAnimator?.cancel()
        if (animating) expandAnimator?.end()
        // Marking a campaign item as animated once makes shouldAnimate false, so later binds of
        // the same data skip the animation.
        if (currentData?.viewType == TabSnippetViewType.CAMPAIGN) {
            interaction?.onCampaignTabAnimationFinished(currentData)
            currentData?.isAnimatedOnce = true
        }
    }

    /**
     * Leaving the window pauses the Lottie and stops the width animators. For a campaign item it
     * also reports the animation as finished.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lottieView?.isAnimating == true) {
            lottieView?.pauseAnimation()
        }
        cancelAnimations()
    }

    /**
     * The returned task is not kept, so this load's listener cannot be removed by a later bind.
     */
    fun preloadCollapsedLottie() {
        LottieCompositionFactory.fromUrl(
            context,
            currentData?.campaignData?.states?.collapsedState?.lottie?.animationData?.url
        ).addListener(ZTabSnippetItemViewType8Callback(this, 3) as LottieListener<LottieComposition>)
    }

    /**
     * Shows the item's image in the fallback view, centre-cropped unless the item sets a scale
     * type.
     */
    fun bindFallbackImage() {
        fallbackImage?.let {
            ViewUtils.setImageData(it, currentData?.image)
        }
        fallbackImage?.let {
            ViewUtils.setScaleType(it, currentData?.image?.scaleType?.let { ImageUtils.toImageViewScaleType(it) }, ImageView.ScaleType.CENTER_CROP)
        }
    }

    /**
     * Campaign items that should not animate are bound statically, and cancelAnimations then
     * records them as animated once.
     */
    override fun setData(data: TabSnippetItemDataType8?) {
        currentData = data
        if (data?.viewType == TabSnippetViewType.CAMPAIGN) {
            setCampaignItem(data)
            if (!shouldAnimate() || currentData?.viewType != TabSnippetViewType.CAMPAIGN) {
                cancelAnimations()
                return
            }
            // For example, a tabWidth of 80 with no expansionFactor gives an expanded width of 3 ×
            // 80 = 240.
            val initialWidth = data.tabWidth ?: dimen60
            val expandedWidth =
                ((data.campaignData?.expansionFactor ?: 3f) * initialWidth.toFloat())
            // Collapsed Animation
            expandAnimator = ValueAnimator.ofFloat(expandedWidth, initialWidth.toFloat())!!.apply {
                duration = data.campaignData?.states?.collapsedState?.duration ?: 500L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(ItemWidthAnimatorListener(this@ZTabSnippetItemViewType8, 0))
                addListener(CampaignTabAnimationEndListener(this@ZTabSnippetItemViewType8, data))
                startDelay = data.campaignData?.haltDuration ?: 1000L
            }
            // Expand Animation
            collapseAnimator = ValueAnimator.ofFloat(initialWidth.toFloat(), expandedWidth)!!.apply {
                duration = data.campaignData?.states?.expandedState?.duration ?: 500L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(ItemWidthAnimatorListener(this@ZTabSnippetItemViewType8, 1))
                addListener(AnimatorRestartListener(this@ZTabSnippetItemViewType8))
                addListener(CampaignTabAnimationCancelListener(this@ZTabSnippetItemViewType8, data))
                startDelay = data.campaignData?.startDelay ?: 500L
            }
            collapseAnimator?.start()

        } else {
            // Plain tabs still call cancelAnimations to stop any animators left over from a
            // campaign item this recycled view showed before.
            setDishItem(data)
            cancelAnimations()
        }
    }

    /**
     * A null count is stored as 0, in whichever state's animation data getAnimationData selects at
     * that moment.
     */
    fun setLottiePlayedCount(count: Int?) {
        getAnimationData()?.lottiePlayedCount = count ?: 0
    }

    /**
     * True only when the host approves and the item has not yet been marked animated once.
     */
    fun shouldAnimate() = interaction?.shouldPlayCampaignAnimation(currentData) == true &&
            currentData?.isAnimatedOnce != true

    /**
     * Expanded-state data is chosen while the animation may still run, collapsed-state data
     * otherwise. The choice is stored in expanded as a side effect.
     */
    private fun getAnimationData(): AnimationData? =
        if (shouldAnimate()) {
            expanded = true
            currentData?.campaignData?.states?.expandedState?.lottie?.animationData
        } else {
            expanded = false
            currentData?.campaignData?.states?.collapsedState?.lottie?.animationData
        }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Hides the fallback image and loads the currently selected state's Lottie. It plays only
         * when that data's shouldPlayLottie returns true, and the view is then centre-cropped.
         */
        @JvmStatic
        fun playLottieAnimation(type: ZTabSnippetItemViewType8) {
            type.fallbackImage?.visibility = GONE
            val animationData = type.getAnimationData()
            type.lottieView?.apply {
                ZLottieAnimationView.loadThemedAnimationWithConfig(this, animationData)
                if (animationData?.shouldPlayLottie() == true) type.lottieView?.playAnimation()
                setScaleType(ImageView.ScaleType.CENTER_CROP)
            }
        }

        fun animationDataOf(type: ZTabSnippetItemViewType8): AnimationData? =
            type.getAnimationData()

        /**
         * Adds one to the selected state's play count, with null counting as 0 so the first play
         * gives 1, and reports the new count to the host. Each getAnimationData call here
         * re-evaluates shouldAnimate.
         */
        fun incrementLottiePlayedCount(type: ZTabSnippetItemViewType8) {
            type.getAnimationData()?.lottiePlayedCount = (type.getAnimationData()?.lottiePlayedCount ?: 0) + 1
            type.interaction?.updateCampaignTabLottieCount(type.getAnimationData()?.lottiePlayedCount)
        }

        /**
         * When campaignCollapsed is true, the collapsed Lottie replaces the fallback image;
         * otherwise the fallback image is rebound. In both cases the tab is marked not expanded.
         */
        fun applyCollapsedState(type: ZTabSnippetItemViewType8) {
            if (type.campaignCollapsed == true) {
                val collapsedAnimData =
                    type.currentData?.campaignData?.states?.collapsedState?.lottie?.animationData
                type.lottieView?.apply {
                    ZLottieAnimationView.loadThemedAnimationWithConfig(this, collapsedAnimData)
                    if (collapsedAnimData?.shouldPlayLottie() == true) playAnimation()
                }
                type.fallbackImage?.visibility = GONE
            } else {
                type.bindFallbackImage()
            }
            type.expanded = false
        }
    }
}
