/*
 * Shows a stacked gallery. While the pager container is hidden, up to four snippet cards are drawn
 * overlapping in a placeholder frame, and each deeper card is shifted, pushed back and shrunk.
 * setData binds those cards, and setTransformation sizes the pager and builds two animators with
 * their listeners. startStackAnimationsIfReady starts both animators once the layout type is
 * "stacked", no drag is in progress, the stored visibility payload is visible, and the helper
 * flags show the animation has not yet run. The flags in layoutTypeStackedHelperData are the
 * shared state: setTransformation resets them, the drag and visibility callbacks update them, and
 * detaching clears part of them.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.MultiTargetAnimatorUpdateListener
import com.zomato.android.zcommons.filters.pills.view.PillAnimatorUpdateListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.galleryView.GalleryScrollTrackingListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.AvailableWidthProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroManager
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerExtensions

/**
 * BaseGalleryView subclass that puts a static card stack in front of the pager.
 * onStackAnimationEnd of baseGalleryParentChildInteraction swaps that stack back for the pager.
 */
class StackedBaseGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    scrollTrackingListener: GalleryScrollTrackingListener? = null
) : BaseGalleryView(context, attrs, defStyleAttr, scrollTrackingListener) {

    /**
     * Built in setTransformation, started together in startStackAnimationsIfReady, and cancelled
     * on detach.
     */
    private var pagerInitialAnimator: ValueAnimator? = null
    private var paddingIncreaseAnimator: ValueAnimator? = null

    /**
     * Fixed number of stacked cards. The list keeps one reusable view per slot, and a slot stays
     * null until a bind for it succeeds.
     */
    private val stackSize = 4
    private val stackViewCollection = MutableList<View?>(stackSize) { null }

    /**
     * Nothing is posted here in this class, but its pending callbacks and messages are cleared on
     * detach.
     */
    private val placeholderHandler: Handler = Handler(Looper.getMainLooper())

    private var viewPagerContainer: ConstraintLayout? = null
    private var placeholderContainer: FrameLayout? = null

    init {
        viewPagerContainer = findViewById(R.id.viewpager_container)
        // The placeholder is built in code. Children are unclipped so that cards translated past
        // the size_50 end padding stay visible.
        placeholderContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            id = R.id.placeholder_container
            setBackgroundColor(
                ThemeUtils.getThemeColor(
                    R.attr.color_background_primary, context
                )
            )
            ViewUtils2.applyPaddingAndMargin(
                target = this, paddingEnd = R.dimen.size_50
            )
            clipToPadding = false
            clipChildren = false
        }
        addView(placeholderContainer)
    }

    /**
     * Public and replaceable. The default implementation hides and empties the placeholder, then
     * makes the pager container visible again.
     */
    var baseGalleryParentChildInteraction: ParentChildInteraction = object : ParentChildInteraction {

        override fun onStackAnimationEnd() {
            placeholderContainer?.apply {
                visibility = View.GONE
                removeAllViews()
            }
            viewPagerContainer?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Sets all four flags to the same value. Passing false marks the stack animation as not yet
     * run, which startStackAnimationsIfReady requires before it starts anything.
     */
    private fun setupLayoutTypeStackedInitialData(isAnimated: Boolean) {
        currentData?.layoutTypeStackedHelperData?.isPagerAnimationComplete = isAnimated
        currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload =
            CompletelyVisiblePayload(isAnimated)
        currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout = isAnimated
        currentData?.layoutTypeStackedHelperData?.isPaddingIncreased = isAnimated
    }

    /**
     * Type 1 covers both the "stacked" and "cyclic_carousel" layouts, and resolvePosition treats
     * type 1 as the ZToro pager.
     */
    override fun setZViewPagerV2Type() {
        zViewPagerType =
            if (currentData?.layoutData?.layoutType == "stacked" || currentData?.layoutData?.layoutType == "cyclic_carousel") {
                1
            } else {
                0
            }
    }

    /**
     * A null argument returns early and keeps the previous data and views. The pager container is
     * made INVISIBLE, so it keeps its layout space while the placeholder stack is shown instead.
     */
    override fun setData(data: BaseGalleryData?) {
        if (data == null)
            return
        currentData = data
        viewPagerContainer?.visibility = View.INVISIBLE
        super.setData(data)

        placeholderContainer?.removeAllViews()
        placeholderContainer?.visibility = View.VISIBLE
        // Slot i shows item (normalizedPosition + i) % size. For example, with 3 items and
        // position 2 the slots show items 2, 0, 1 and 2. A null or empty list gives index 0 for
        // every slot.
        val normalizedPosition = getNormalisedPosition(data.layoutTypeStackedHelperData.currentPosition)
        for (i in 0 until stackSize) {
            // A new snippet view is created only for an empty slot, and it is stored only when
            // bindStackItem returns it, that is, when the item is a V4ImageTextSnippetDataType5.
            // On a failed bind the placeholder is hidden and emptied.
            val view = if (getListItemOrNull(i, stackViewCollection) == null) {
                val newView = ZV4ImageTextSnippetType5(context)
                bindStackItem(
                    currentData?.data?.size?.takeIf { it > 0 }?.let { (normalizedPosition + i) % it } ?: 0,
                    newView
                )?.also {
                     stackViewCollection[i] = it
                }.also {
                    if (it == null) {
                        placeholderContainer?.apply {
                            visibility = View.GONE
                            removeAllViews()
                        }
                    }
                }
            } else {
                    // An existing slot view is rebound to its new index. The result of
                    // bindStackItem is ignored, so the reused view is added even if the new item
                    // is not of the snippet type.
                    val view = (getListItemOrNull(i, stackViewCollection))
                    bindStackItem(currentData?.data?.size?.takeIf { it > 0 }?.let { (normalizedPosition + i) % it } ?: 0, view)
                    view
                }

            view?.let { validview->
                val paddingBottom = resources.getDimensionPixelOffset(R.dimen.size_50)
                val dataIndex = currentData?.data?.size?.takeIf { it > 0 }?.let { (normalizedPosition + i) % it } ?: 0
                val availableWidth =
                    (currentData?.data?.let { getListItemOrNull(dataIndex, it) }?.itemData as? AvailableWidthProvider)?.availableWidth
                val height = (currentData?.data?.let { getListItemOrNull(dataIndex, it) }?.itemData as? ItemHeightProvider)?.height

                // Each card deeper in the stack is shifted sideways, pushed back and shrunk
                availableWidth?.let {
                    // For example, with i = 2 the factor is 0.4, so the card moves right by 0.2 of
                    // the available width, scales to 0.8 and gets a translationZ of -0.4 ×
                    // size_50. Card 0 is left unchanged. Without an AvailableWidthProvider item,
                    // no transform is applied.
                    val scaleTranslateX = i * .20f
                    validview.translationX = (it.toInt() * (scaleTranslateX) / 2)
                    validview.translationZ = -paddingBottom * .20f * i
                    validview.scaleX = (1 - (scaleTranslateX) / 2)
                    validview.scaleY = (1 - (scaleTranslateX) / 2)
                    validview.alpha= 1f
                }
                validview.requestLayout()

                // The views are re-added after the removeAllViews above, so each one is parented
                // to the placeholder only once per setData.
                placeholderContainer?.addView(validview)
            }
        }
    }

    /**
     * For the ZToro pager at stored position 0, this returns the adapter's start position, or 0
     * when there is no adapter. Otherwise it returns the stored helper position, or 0 when the
     * helper data is null.
     */
    fun resolvePosition(data: BaseGalleryData?): Int {
        val isZToroViewPager = zViewPagerType == 1
        val isFirstIdx = data?.layoutTypeStackedHelperData?.currentPosition == 0
        return if (isZToroViewPager && isFirstIdx) {
            viewPagerAdapter?.getStartPosition() ?: 0
        } else {
            if (data?.layoutTypeStackedHelperData != null) {
                data.layoutTypeStackedHelperData.currentPosition
            } else {
                0
            }
        }
    }

    /**
     * Returns null when the index is out of range or the item is not a
     * V4ImageTextSnippetDataType5. Otherwise it sizes the view by width ratio, binds the data,
     * applies the sound preference and removes the card's video view.
     */
    fun bindStackItem(viewPagerPos: Int, view: View?): ZV4ImageTextSnippetType5? {
        val data = currentData?.data?.let { getListItemOrNull(viewPagerPos, it) }
        if (data?.itemData is V4ImageTextSnippetDataType5) {
            val snippetData = data.itemData as? V4ImageTextSnippetDataType5
            val snippetView = view as? ZV4ImageTextSnippetType5
            snippetView?.run {
                ViewLayoutUtils.applyWidthRatio(
                    this,
                    R.dimen.items_per_screen_image_text_v4_type_4,
                    1
                )
                setData(snippetData)
                // The preference key is parentId, falling back to id. A blank but non-null
                // parentId is still chosen by the elvis operator, so it yields the default setting
                // even when id is set.
                val enabled: Boolean = if ((snippetData?.parentId ?: snippetData?.id).isNullOrBlank()) {
                    VideoPreferences.defaultEnabled
                } else {
                    (VideoPreferences.isEnabledFor(snippetData?.parentId ?: snippetData?.id!!))
                }
                setSoundState(enabled)
                removeVideoView()
            }
            return snippetView
        }
        return null
    }

    /**
     * Resets every stack flag to false first. Animated data only marks the payload visible, the
     * stored-boolean path defers to setupItems, and otherwise the adapter is loaded with just the
     * current item. The pager and animators are then configured, and a start is attempted.
     */
    override fun setTransformation() {
        setupLayoutTypeStackedInitialData(false)

        var itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        if (currentData?.layoutTypeStackedHelperData?.isAnimatedData == true) {
            currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload =
                CompletelyVisiblePayload(true)
        } else {
            if (AtomicLibInit.host?.delegate?.getStoredBoolean() == true) {
                currentData?.let {
                    it.layoutTypeStackedHelperData?.currentPosition =it.currentPosition
                }
                setupItems()
            } else {
                val dataToSend = ArrayList<UniversalRvData>()
                // In this branch the pager holds a single page: the item at the current position.
                ViewUtils2.applyPaddingAndMargin(target  = viewPager, paddingEnd = R.dimen.sushi_spacing_femto,)
                currentData?.data?.let { dataList ->
                    val currentPosition = currentData?.currentPosition ?: 0
                    // If data were null this block would not run, so the modulo divisor here is
                    // the list size, or 1 for an empty list.
                    val moduloNumber = currentData?.data?.size?.takeIf { it > 0 } ?: 1
                    // For example, position 7 with 5 items sends item 2.
                    val dataToBeSent =
                        getListItemOrNull(currentPosition % moduloNumber, dataList)?.itemData
                    dataToBeSent?.let {
                        dataToSend.add(it)
                    }
                }
                currentData?.let {cd->
                    cd.layoutTypeStackedHelperData?.currentPosition =cd.currentPosition
                }
                viewPagerAdapter?.replaceItems(dataToSend)
            }
        }

        viewPager.apply {
            offscreenPageLimit = -1

            ViewUtils2.prepareViewPager(this)

            ViewPagerExtensions.getRecyclerView(this)?.apply {
                clipChildren = false
                clipToPadding = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            val mBaseGalleryVRData =
                (currentData?.data?.let { getListItemOrNull(0, it) }?.itemData as? ItemHeightProvider)
            // The pager height comes from the first item's ItemHeightProvider, falling back to
            // wrap content. The same value is handed to the padding animator's update listener.
            itemHeight = mBaseGalleryVRData?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

            val viewPagerParams = layoutParams
            viewPagerParams.height = itemHeight
            layoutParams = viewPagerParams

            // Both animators use size_50 in pixels: the padding animator runs from 0 to that
            // value, and the initial animator's update listener receives it.
            val dimenSizeSpacingPico = viewPager.resources.getDimension(R.dimen.size_50)
            pagerInitialAnimator = ValueAnimator.ofFloat(0f, 1f)

            // Both animators last 450 ms and decelerate. Because they are started one right after
            // the other, they run in parallel.
            paddingIncreaseAnimator = ValueAnimator.ofFloat(0f, dimenSizeSpacingPico)
            paddingIncreaseAnimator?.addListener(StackedGalleryEndListener(this@StackedBaseGalleryView, viewPager))
            paddingIncreaseAnimator?.addListener(StackedAnimationResetListener(
                this@StackedBaseGalleryView,
                this
            )
            )
            paddingIncreaseAnimator?.addUpdateListener(MultiTargetAnimatorUpdateListener(
                this@StackedBaseGalleryView,
                itemHeight,
                3
            )
            )
            paddingIncreaseAnimator?.duration = 450L
            paddingIncreaseAnimator?.interpolator = DecelerateInterpolator()

            pagerInitialAnimator?.addUpdateListener(PillAnimatorUpdateListener(
                this@StackedBaseGalleryView,
                dimenSizeSpacingPico,
                1
            )
            )

            pagerInitialAnimator?.addListener(StackedGalleryStartListener(
                this@StackedBaseGalleryView,
                this
            )
            )
            pagerInitialAnimator?.addListener(StackedGalleryEndScrollListener(
                this@StackedBaseGalleryView,
                this
            )
            )
            pagerInitialAnimator?.addListener(StackedAnimationCompleteListener(
                this@StackedBaseGalleryView,
                this
            )
            )
            pagerInitialAnimator?.duration = 450L
            pagerInitialAnimator?.interpolator = DecelerateInterpolator()

        }

        // This may return early, in which case the start is retried from the drag and visibility
        // callbacks.
        startStackAnimationsIfReady()
    }

    /**
     * Re-sends the stored visibility payload to the children before the base lifecycle handling,
     * but only when the adapter exists and has items.
     */
    override fun notifyChildrenForLifecycleEvents(lifeCycleEvent: Lifecycle.Event) {
        if (viewPagerAdapter != null && viewPagerAdapter?.itemCount != 0 && viewPagerAdapter != null) {
            currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload?.let { notifyChildrenForCompletelyVisiblePayload(it) }
        }
        super.notifyChildrenForLifecycleEvents(lifeCycleEvent)
    }

    /**
     * Cancels both animators, clears the stack-layout and padding flags, and stores a non-visible
     * payload. isPagerAnimationComplete is left unchanged here. The shared video player and config
     * instances are released only outside debug mode.
     */
    override fun onDetachFromWindow() {
        pagerInitialAnimator?.cancel()
        paddingIncreaseAnimator?.cancel()
        currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout = false
        currentData?.layoutTypeStackedHelperData?.isPaddingIncreased = false
        currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload =
            CompletelyVisiblePayload(false)

        super.onDetachFromWindow()
        if (!AtomicLibInit.isDebugMode()) {
            ZToroManager.getInstance(context.applicationContext).release()
            ConfigProvider.getInstance(context.applicationContext).release()
        }
        placeholderHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Marks a drag in progress, so the start attempt below stops at the scrolling guard.
     */
    override fun onRvDragStarted() {
        currentData?.layoutTypeStackedHelperData?.isScrolling = true
        startStackAnimationsIfReady()
        notifyChildrenForRvDraggingPayload()
    }

    /**
     * A visibility payload ends the drag state and becomes the stored payload, so a start can now
     * pass the scrolling and visibility guards.
     */
    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        currentData?.layoutTypeStackedHelperData?.isScrolling = false
        currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload =
            payload
        startStackAnimationsIfReady()
        notifyChildrenForCompletelyVisiblePayload(payload)
        super.onScrollVisibilityListener(payload)
    }

    /**
     * The guards are checked in order: layout type "stacked", not scrolling, and a stored payload
     * that is visible.
     */
    fun startStackAnimationsIfReady() {
        if (currentData?.layoutData?.layoutType != "stacked") {
            return
        }

        if (currentData?.layoutTypeStackedHelperData?.isScrolling == true) {
            return
        }

        if (currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload == null ||
            currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload?.visible == false
        ) {
            return
        }

        // Each flag must be exactly false. Null helper data compares as null rather than false, so
        // nothing starts in that case.
        if (currentData?.layoutTypeStackedHelperData?.isPaddingIncreased == false &&
            currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout == false &&
            currentData?.layoutTypeStackedHelperData?.isPagerAnimationComplete == false &&
            currentData?.layoutTypeStackedHelperData?.completelyVisiblePayload?.visible == true
        ) {
            // setupItems runs for animated data or when the stored boolean is not true.
            // isAnimatedData is cleared first, so this reload happens at most once per animated
            // data set.
            if (currentData?.layoutTypeStackedHelperData?.isAnimatedData == true ||
                AtomicLibInit.host?.delegate?.getStoredBoolean() != true
            ) {
                currentData?.layoutTypeStackedHelperData?.isAnimatedData = false
                setupItems()
            }
            setIndicatorView()
            pagerInitialAnimator?.start()
            paddingIncreaseAnimator?.start()
        }
    }

    /**
     * The hook that ends the stack phase. The instance held in baseGalleryParentChildInteraction
     * hides the placeholder and reveals the pager.
     */
    interface ParentChildInteraction {
        fun onStackAnimationEnd()
    }
}
