/*
 * Renders a horizontally paging strip of offer cards with an optional shadowed rounded background,
 * a right-hand nudge and a height-animated container. Data enters through setData,
 * bindStripWithNudge or updateStripItems, and each one styles the background with setBackground,
 * sizes the container from the data height and pushes items into the pager through setPagerItems.
 * The page-change handler receives this view as its host and reads the pager, adapter and
 * indicator views through the host properties. Card clicks from the item renderer pass through
 * OfferActionRelay to the optional strip listener. The nudge controller and the pending offer id
 * stored by setRightNudgeData together let a nudge click scroll the pager to one chosen offer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImage
import com.calvizo.calvizoCommonsKit.databinding.QdMultipleOfferStripLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.HeightAnimationController
import com.calvizo.calvizoCommonsKit.ui.animation.common.PullAnimationController
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieOverlayWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieWrapperPosition
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ThreeDotIndicatorViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler.NudgeAnimationController
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler.NudgeTarget
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.offerStripViewPager.OfferStripHost
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.offerStripViewPager.OfferStripPageListener
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemListener
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetVR
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.findIndexById
import com.calvizo.calvizoCommonsKit.utils.extensions.visibilityV2
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.applyGradientCornerRadii
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * Acts as the snippet data holder, the pager handler's host and the nudge target at once. When
 * stripListener is null, every forwarded event is dropped.
 */
class MultipleOfferStripSnippetVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val stripListener: MultipleOfferStripListener? = null,
) : FrameLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<MultipleOfferStripSnippetData>,
    OfferStripHost,
    NudgeTarget {
    /**
     * The binding is inflated with attach set to true, so the layout becomes a child of this
     * FrameLayout during construction.
     */
    val binding = QdMultipleOfferStripLayoutBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * Replaced only by setData, but setPagerItems writes its items back. The host properties,
     * stripHeight and the analytics flow all read from it.
     */
    var currentData: MultipleOfferStripSnippetData? = null

    /**
     * Lazy, but the init block touches it, so it is created and registered during construction.
     */
    private val viewPagerHandler by lazy { OfferStripPageListener(this) }
    /**
     * Shared with the handler through the host interface. setPagerItems attaches it to the pager
     * the first time it receives a non-empty list.
     */
    override val pagerAdapter: UniversalAdapter by lazy { InfiniteUniversalAdapter(getRendererList()) }
    private val offerCarouselItemInteraction: OfferCarouselItemListener by lazy { OfferActionRelay(this) }

    private val nudgeHandler by lazy {
        NudgeAnimationController(this)
    }

    /**
     * Holds a single renderer, wired to the click relay and set to match its parent.
     */
    fun getRendererList(): ArrayList<Any> =
        arrayListOf(OfferCarouselItemSnippetVR(offerCarouselItemInteraction, matchParent = true))

    /**
     * Set to true on every visible card change and never reset here.
     */
    var cardChanged = false
    /**
     * Written from nudge data and consumed by scrollToPendingOffer, which clears it after one use.
     */
    private var nextUnlockedOfferId: String? = null

    init {
        binding.viewPager.registerOnPageChangeCallback(viewPagerHandler)
        isClickable = true
        clipChildren = false
        clipToOutline = false

        // A nudge click scrolls only while a pending id and loaded items both exist.
        nudgeHandler.setOnNudgeClickListener { scrollToPendingOffer() }
    }

    private val rootAnimation = HeightAnimationController(
        binding.stripAnimationContainer,
        ResourceUtils.getDimension(R.dimen.size_62).toInt(),
        700L,
    )

    // Moves the pager to the offer announced by the nudge, once.
    fun scrollToPendingOffer() {
        val items = currentData?.items
        val newOfferId = nextUnlockedOfferId
        // The id is cleared only after a scroll is requested, so a second click does nothing until
        // new nudge data sets another id.
        if (items != null && newOfferId != null) {
            viewPagerHandler.scrollToSnippet(items.size, newOfferId)
            nextUnlockedOfferId = null
        }
    }

    /**
     * Converts a height in dp to px. If there is no data or no height, it falls back to
     * WRAP_CONTENT, so the container sizes itself to its content.
     */
    private val stripHeight
        get() = currentData?.height?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Exposes the height controller only through its PullAnimationController type.
     */
    val rootAnimationHandler: PullAnimationController
        get() = rootAnimation

    override fun releaseResources() {
        // Nothing to release for this snippet
    }

    /**
     * Each getter reads the binding or currentData on every call, so the handler always sees the
     * latest bound data.
     */
    override val viewPager: ViewPager2 get() = binding.viewPager
    override val items get() = currentData?.items
    override val indicatorConfig get() = currentData?.indicatorConfig
    override val rightIndicatorTextView: ZTextView get() = binding.dotsRightIndicatorText
    override val rightIndicatorView: ThreeDotIndicatorViewStub get() = binding.dotsRightIndicator
    override val rightSection: View get() = binding.rightSection
    override val bottomIndicatorView: ThreeDotIndicatorViewStub get() = binding.dotsBottomIndicator
    override val verticalSeparator: View get() = binding.verticalSeparator
    override val bottomIndicatorViews: List<View> get() = listOf(binding.space1, binding.bottomIndicatorLine)
    override val nudgeView: View get() = binding.rightNudge
    override val movingViews: List<View> get() = listOf(binding.viewPager)

    override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
        // The previous nudge animation is cancelled before a new one starts, so only one runs at a
        // time. createExitAnimator may return null, in which case nothing animates.
        nudgeHandler.runningAnimator?.cancel()
        val nudgeAnimator = nudgeHandler.createExitAnimator()
        nudgeHandler.runningAnimator = nudgeAnimator
        nudgeAnimator?.start()
        // The listener is notified after the exit animation has started, and cardChanged is set
        // last.
        stripListener?.onVisibleCardChanged(data)
        cardChanged = true
    }

    private fun setBackground(metaData: MultipleOfferStripSnippetData?) {
        // A null value leaves the current background, padding and outline as they are.
        metaData ?: return

        // A null elevation counts as zero, which means no shadow.
        val showShadows = (metaData.elevation ?: 0f) > 0f

        val bgColor = ColorUtils.parseColorOrDefault(metaData.bgColorHex)
        val topRadius = ViewUtils2.dpToPxFloat(metaData.topRadius ?: 0f)
        val bottomRadius = ViewUtils2.dpToPxFloat(metaData.bottomRadius ?: 0f)

        if (showShadows) {
            // mutate() gives this view its own copy of the drawable, so recolouring it leaves
            // other users of the resource unchanged. If layer 0 is not a GradientDrawable, the
            // safe cast yields null and the layer drawable is used without a colour or radii.
            val bgDrawable = ResourceUtils.getDrawable(R.drawable.bg_shadow_draw)?.mutate() as? LayerDrawable
            val innerDrawable = bgDrawable?.getDrawable(0)
            ((innerDrawable as? GradientDrawable)?.apply {
                cornerRadii = ViewUtils2.getCornerRadii(
                    CornerRadiusData(true, true), topRadius
                )
            }?.setColor(bgColor))
            binding.stripContainer.background = bgDrawable
            binding.shadow.visibility = View.VISIBLE
        } else {
            binding.shadow.visibility = View.GONE
            // Without shadows, the colour goes on this view itself and stripContainer keeps its
            // existing background.
            setBackgroundColor(bgColor)
        }

        // Only the top padding changes: size_3 when shadows show, sushi_spacing_femto otherwise.
        // Left, right and bottom padding are kept.
        binding.stripContainer.setPadding(
            binding.stripContainer.paddingLeft,
            if (showShadows) {
                ResourceUtils.getDimensionAsInt(R.dimen.size_3)
            } else {
                null
            } ?: ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto),
            binding.stripContainer.paddingRight,
            binding.stripContainer.paddingBottom
        )

        // With clipToOutline off, the outline shapes the elevation shadow rather than clipping.
        // Example: top 12 and bottom 0 differ, so the outline comes from the background drawable;
        // 8 and 8 match, so a rounded outline of topRadius is used.
        if (bottomRadius != topRadius) {
            outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            ViewUtils2.setRoundedCornerOutline(0, topRadius, this)
        }
    }

    fun updateStripItems(
        currentCardId: String?,
        items: List<UniversalRvData>?
    ) {
        // Styles from the stored currentData, not from the items passed in, and leaves the nudge
        // and the height animation alone.
        setBackground(currentData)
        setPagerItems(currentCardId, items)
        ViewVisibilityUtils.setViewHeight(stripHeight, binding.stripContainer)
    }

    fun bindStripWithNudge(
        items: List<UniversalRvData>?,
        nudgeData: NudgeData?,
        currentCardId: String?
    ) {
        // With no items, the pager is left untouched, and a height of 1 px is applied only when
        // the data defines a height.
        if (CommonUtils.isEmpty(items)) {
            if (currentData?.height != null) {
                // Keeps the container nearly collapsed while there are no offers
                ViewVisibilityUtils.setViewHeight(1, binding.stripAnimationContainer)
            }
            return
        }

        setBackground(currentData)

        // The analytics map is built before setPagerItems runs, so it holds the handler's position
        // and card from before this bind. setData does the reverse.
        nudgeData
            ?.apply { nudgeHandler.startNudge(buildAnalyticsMap(nudgeData.message?.text, items)) }

        ViewVisibilityUtils.setViewHeight(stripHeight, binding.stripContainer)

        setRightNudgeData(nudgeData)

        setPagerItems(currentCardId, items)
    }

    private fun setRightNudgeData(nudgeData: NudgeData?) {
        // A null nudge hides the view and returns early, so any earlier pending offer id stays in
        // place.
        binding.rightNudge.visibilityV2 = nudgeData != null
        if (nudgeData == null) return
        binding.animatedImage.bindImage(nudgeData.image)

        val cornerRadius = nudgeData.cornerRadius
        // A missing gradient falls back to a default GradientColorData.
        val bgGradientData = nudgeData.bgGradientColor ?: GradientColorData()

        ViewUtils2.setTextData(
            binding.nudgeText,
            ZTextData.create(55, nudgeData.message)
        )

        // The corner radius in dp is converted to px, and a missing radius becomes 0f.
        binding.rightNudge.applyGradientCornerRadii(
            bgGradientData, ViewUtils2.getCornerRadii(
                cornerRadius, cornerRadius?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
            ), ViewUtils2.getGradientOrientation(bgGradientData)
        )
        nextUnlockedOfferId = nudgeData.nextUnlockedOfferId
    }

    /**
     * Card fields come from the handler's current card, and each is null when no card is known.
     * unlocked_campaigns matches state case-insensitively. For example, states "Unlocked" and
     * "locked" yield only the first card's id, and null items yield null.
     */
    fun buildAnalyticsMap(ctaText: String?, items: List<*>?) = hashMapOf(
        "title" to viewPagerHandler.currentCardData?.title?.text,
        "subtitle" to viewPagerHandler.currentCardData?.subtitle?.text,
        "state" to viewPagerHandler.currentCardData?.state,
        "position" to viewPagerHandler.currentPosition,
        "campaign_identifier" to viewPagerHandler.currentCardData?.identificationData?.id,
        "unlocked_campaigns" to items?.filterIsInstance<OfferCarouselItemSnippetData>()
            ?.filter { it.state?.lowercase() == "unlocked" }
            ?.map { it.identificationData?.id },
        "cta_text" to ctaText
    )

    override fun setData(metaData: MultipleOfferStripSnippetData?) {
        // A null value keeps the previous data. Empty items still replace currentData before the
        // collapse.
        metaData ?: return
        currentData = metaData
        if (CommonUtils.isEmpty(metaData.items)) {
            if (currentData?.height != null) {
                // Keeps the container nearly collapsed while there are no offers
                ViewVisibilityUtils.setViewHeight(1, binding.stripAnimationContainer)
            }
            return
        }
        // The pager is filled first, so the analytics built further down see the newly selected
        // position.
        setPagerItems(metaData.currentSnippetId, metaData.items)
        rootAnimation.expanded = true
        setBackground(metaData)

        metaData.nudge?.apply {
            nudgeHandler.startNudge(
                buildAnalyticsMap(
                    message?.text,
                    metaData.items
                )
            )
        }

        setRightNudgeData(metaData.nudge)

        ViewVisibilityUtils.setViewHeight(stripHeight, binding.stripContainer)

        // Both containers get the same height here, while the other bind paths size only
        // stripContainer.
        ViewVisibilityUtils.setViewHeight(stripHeight, binding.stripAnimationContainer)
    }

    companion object {
        const val NO_POSITION = 0
    }

    override fun resetState() {
        // Nothing to reset for this snippet
    }

    fun setPagerItems(
        endId: String?,
        items: List<UniversalRvData>?
    ) {
        // The second check repeats the first, but it also smart-casts items to non-null for the
        // block.
        if (CommonUtils.isEmpty(items)) return

        if (!items.isNullOrEmpty()) {
            viewPagerHandler.apply {
                host.apply {
                    pagerAdapter.setItems(items)
                    // The adapter is attached only once, and later calls only swap its items.
                    if (viewPager.adapter == null) {
                        viewPager.adapter = pagerAdapter
                    }

                    lastCardId = endId
                    // If endId is null or not found, the previous currentPosition is kept.
                    findIndexById(endId, pagerAdapter.items)?.let { currentPosition = it }

                    // The jump is skipped while a fake drag is in progress, so the pager is not
                    // moved in the middle of a drag.
                    if (!viewPager.isFakeDragging) {
                        viewPager.setCurrentItem(
                            currentPosition, false
                        )
                    }

                    val itemsListSize = items.size
                    // Swiping is enabled only when there are two or more cards.
                    viewPager.isUserInputEnabled = itemsListSize > 1

                    // The indicator position is both stored on the handler and passed into the
                    // indicator update.
                    val indicatorPos = indicatorConfig?.position.also {
                        indicatorAlignment = it
                    }
                    updateIndicators(currentPosition, itemsListSize, indicatorPos)
                    trackCardShown(currentPosition)
                }
            }
        }

        // Writes the list back, so later scrolls use its size. If currentData is null, nothing is
        // stored.
        currentData?.items = items
    }

    fun showLottieOverlay(data: AnimationData, cardId: String?) {
        LottieOverlayWrapper(context).apply {
            anchorView = this@MultipleOfferStripSnippetVH
            // Without a uiStateMap, the animation sits below the anchor's top; with one, it is
            // placed at the top regardless of the anchor.
            show(
                when (currentData?.uiStateMap) {
                    null -> LottieWrapperPosition.LOTTIE_BOTTOM_FROM_ANCHOR_TOP
                    else -> LottieWrapperPosition.LOTTIE_TOP_IRRESPECTIVE_OF_ANCHOR
                },
                data,
                onAnimationEnd = {
                    val items = currentData?.items.takeUnless { list -> CommonUtils.isEmpty(list) }
                    if (cardId != null && items != null) {
                        // The scroll runs only after the animation ends, and only if the card id
                        // is set and items are not empty.
                        viewPagerHandler.scrollToSnippet(items.size, cardId)
                    }
                }
            )
        }
        // The listener is called as soon as the overlay is shown, not when its animation ends.
        stripListener?.onOfferStripConfettiShown(viewPagerHandler.currentCardData)
    }

    /**
     * Captures the view's listener once. Because stripListener is a val, all three callbacks
     * always go to the same target, or to nothing if it is null.
     */
    class OfferActionRelay(vh: MultipleOfferStripSnippetVH) :
        OfferCarouselItemListener {
        private val listener = vh.stripListener
        override fun onInformationStripOfferClick(item: OfferCarouselItemSnippetData?) {
            listener?.onInformationStripOfferClick(item)
        }

        override fun onInformationStripRightIconClicked(item: OfferCarouselItemSnippetData?) {
            listener?.onInformationStripRightIconClicked(item)
        }

        override fun onRightButtonClick(item: OfferCarouselItemSnippetData?) {
            listener?.onRightButtonClick(item)
        }
    }
}
