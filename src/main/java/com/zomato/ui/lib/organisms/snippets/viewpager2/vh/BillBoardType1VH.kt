/*
 * Shows billboard pages in a horizontal carousel built on ZViewPagerV2, keeps video playing only
 * on the selected page, and reports page selection and taps to an optional BillBoardInteraction.
 * setData sets the pager type and the page transformer's scale, blur, tilt and alpha, then
 * schedules or disables auto-scroll. It then re-registers the one page-change callback and calls
 * its onPageSelected for the stored position. That callback plays or pauses by scroll state,
 * tracks swipe direction and offset for the custom translation, marks page visibility, dispatches
 * tracking and preloads neighbouring images. Playback progress is saved per normalised page index
 * in playbackInfos on pause and on state changes.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.StateListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerExtensions.getRecyclerView
import com.zomato.ui.lib.organisms.snippets.viewpager2.transformers.MultiEffectPageTransformer
import com.zomato.ui.lib.organisms.snippets.viewpager2.transformers.PagerItemDecoration
import com.zomato.ui.lib.organisms.snippets.videoSnippets.PlaybackInfoController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetInteraction
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

/**
 * Implements the video, state, renderer and sound interfaces by forwarding each call to the page
 * views inside the pager's inner RecyclerView.
 */
class BillBoardType1VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: BillBoardInteraction? = null
) : ZViewPagerV2(ctx, attrs, defStyleAttr), VideoSnippetInteraction, StateListener, ViewRenderer, SoundStateAware {

    /**
     * Data from the last setData. The page callback and the translation provider read and write
     * its currentPosition and currentPositionOnScrollStateIdle, so all three share this state.
     */
    private var currentData: ZViewPagerV2Data? = null
    /**
     * Set to RESUMED by every setData call and replaced by onEvent.
     */
    var lifecycleState: Lifecycle.State? = null
    /**
     * Decoration added only in magnified mode. It is kept so the old one can be removed before a
     * new one is added, and decorations do not pile up across setData calls.
     */
    private var itemDecoration: PagerItemDecoration? = null
    /**
     * Latest positionOffset from onPageScrolled, a fraction from 0 to 1 of the way to the next
     * page. Read by the translation provider.
     */
    private var scrollOffset: Float = 0F
    /**
     * Direction of the current swipe. It is only updated once lastPosition and lastOffset hold
     * real values, so from the second onPageScrolled call onward.
     */
    private var scrollingForward: Boolean = false
    /**
     * -1 means no scroll has been seen yet.
     */
    private var lastPosition: Int = -1
    private var lastOffset: Float = -1f
    /**
     * setData reads the callback through this reference to unregister and register it. The strong
     * field below keeps the callback reachable while this view exists.
     */
    private val pageChangeCallbackRef: WeakReference<ViewPager2.OnPageChangeCallback>
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Twice the system touch slop. A gesture whose down-to-up distance stays within it counts as a
     * tap. For example, a slop of 8px gives 16px.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
    /**
     * Last MotionEvent action recorded by setCoordinates. A click fires only when it is ACTION_UP.
     */
    private var lastTouchAction: Int = 0
    private var downCoordinates: Pair<Float, Float> = Pair(0F,0F)
    private var upCoordinates: Pair<Float, Float> = Pair(0F,0F)
    /**
     * Saved PlaybackInfo keyed by normalised page index. pause stores an empty PlaybackInfo for
     * non-controller pages, while updatePlaybackInfos may store null.
     */
    val playbackInfos: ArrayMap<Int, PlaybackInfo?> = ArrayMap()

    /**
     * Mutated by the setPage* methods, possibly replaced in setMagnifyingFactor, and installed by
     * setupViewPagerType.
     */
    private var pageTransformer: MultiEffectPageTransformer = MultiEffectPageTransformer()


    init {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Idle records the settled position as the idle anchor, then plays. Dragging or
                // settling pauses, so no video runs mid-swipe.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    currentData?.run {
                        currentPosition.let{
                            currentData?.currentPositionOnScrollStateIdle = it
                        }
                    }
                    play()
                } else {
                    pause()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPx)

                // Direction example: (2, 0.3) then (2, 0.5) means forward; (2, 0.5) then (2, 0.3)
                // means backward. (2, x) then (3, y) means forward, and a drop to (1, y) means
                // backward. Equal offsets at the same position leave the flag unchanged.
                scrollOffset = positionOffset
                if (lastOffset >= 0 && lastPosition >= 0) {
                    // if position is same as last time, compare offset.
                    when {
                        position == lastPosition -> when {
                            positionOffset > lastOffset -> scrollingForward = true
                            positionOffset < lastOffset -> scrollingForward = false
                        }
                        // if position increased, then swiping forward
                        position > lastPosition -> scrollingForward = true
                        // otherwise, swiping backwards
                        else -> scrollingForward = false
                    }
                }
                lastPosition = position
                lastOffset = positionOffset

                // If the current position is more than one page away from the idle anchor, the
                // anchor is reset to the current position. This happens when a jump happens
                // without passing idle. For example, idle 0 and current 3 give a diff of 3, so the
                // anchor becomes 3.
                currentData?.run {
                    currentPosition.let { newCurrentPosition ->
                        val diff = currentData?.run {
                            abs(this.currentPositionOnScrollStateIdle - newCurrentPosition)
                        }
                        if(diff != null && diff > 1) {
                            currentData?.currentPosition?.let {
                                currentData?.currentPositionOnScrollStateIdle = it
                            }
                        }
                    }
                }
            }


            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Recorded before anything else so the later steps and the interaction see the new
                // position.
                currentData?.currentPosition = position

                interaction?.onBillBoardType1PageSelected(position, currentData)

                // The inner RecyclerView can hold the neighbouring pages (offscreen limit 1), so
                // every attached child except the selected adapter position is paused.
                this@BillBoardType1VH.viewPager2?.run {
                    getRecyclerView(this)?.let { recyclerView ->
                        ViewUtils.runWithView(recyclerView) { view: RecyclerView ->
                            // Pauses the pages that are no longer selected
                            for (child in view) {
                                if (view.getChildAdapterPosition(child) != position) {
                                    (child as? VideoSnippetInteraction)?.pause()
                                }
                            }
                        }
                    }
                }

                // Compares the item index with the normalised position, because in cyclic mode
                // adapter positions can run past the item count. Type67 items are tracked once for
                // themselves and once for their current inner item. The isTracked flag stops
                // repeats, and nothing is sent or marked while UiLibBridge.communicator is null.
                currentData?.items?.forEachIndexed { index, item ->
                    val isActivePage = index == getNormalisedPosition(position)
                    if (item is BaseViewPagerData) {
                        item.isPageVisible = isActivePage
                    }
                    (item as? V2ImageTextSnippetType67Data)?.let {
                        if (isActivePage) {
                            if (!it.isTracked) {
                                if (UiLibBridge.communicator != null) {
                                    AnalyticsTrackingProvider().dispatchTrackingData(item as? BaseTrackingData)
                                    it.isTracked = true
                                }
                            }
                            val currentPosition = it.currentPosition
                            (getListItemOrNull(currentPosition, it.items) as? BaseTrackingData)?.let { snippet ->
                                if (!snippet.isTracked) {
                                    if (UiLibBridge.communicator != null) {
                                        AnalyticsTrackingProvider().dispatchTrackingData(snippet)
                                        snippet.isTracked = true
                                    }
                                }
                            }
                        }
                    }
                }

                // For the pages before and after the selected one, preloads the image of the
                // type67 item's current inner type68 page at this view's size. Items that are
                // missing, of another type or not ImageData are skipped.
                arrayOf(position - 1, position + 1).forEach { pos ->
                    val snippet =
                        getListItemOrNull(getNormalisedPosition(pos), currentData?.items) as? V2ImageTextSnippetType67Data
                    snippet?.let {
                        val snippet68Data =
                            getListItemOrNull(getNormalisedPosition(snippet.currentPosition), snippet.items) as? V2ImageTextSnippetType68Data
                        val imageData = snippet68Data?.mediaContent?.mediaData as? ImageData
                        imageData?.let {
                            ZImageLoader.preload(context, imageData.url, 7, this@BillBoardType1VH.width, this@BillBoardType1VH.height, null, null)
                        }
                    }
                }

                // Plays the new page, then applies the sound preference stored for this data id,
                // or the default when the id is null or blank.
                play()
                val id = currentData?.id
                setSoundState(
                    if (!id.isNullOrBlank()) VideoPreferences.isEnabledFor(id)
                    else VideoPreferences.defaultEnabled
                )
            }
        }
        pageChangeCallbackRef = WeakReference(pageChangeCallback)

        // Pages scroll horizontally, one page stays laid out on each side, and child clipping is
        // turned off so neighbours show inside the padding.
        this@BillBoardType1VH.setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        this@BillBoardType1VH.setOffScreenPageLimit(1)
        viewPager2
        setClipToPadding(false)
        setClipChildren(false)

        // A default side padding lets adjacent pages peek in. setMagnifyingFactor may clear or
        // restore it.
        val horizontalPadding = ViewUtils.getDimensionPixelOffset(R.dimen.size_28, context)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        // Negative spacing pulls pages closer together.
        val pageSpacing = -ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
        setPageTransformer(MultiEffectPageTransformer(pageSpacing = pageSpacing))

        (viewPager2?.children?.firstOrNull { it is RecyclerView } as? RecyclerView)?.run {
            // Nested scrolling is off on the inner RecyclerView and on for this view.
            this.setNestedScrollingEnabled(false)
        }

        this@BillBoardType1VH.setNestedScrollingEnabled(true)

        setOnInterceptTouchEvent(object: ZViewPagerV2.InterceptListener {
            override fun onIntercept(event: MotionEvent?) {
                event?.let{ touchEvent ->
                    setCoordinates(touchEvent)
                    // Stops the parent from intercepting only when the current item is a type67
                    // snippet with more than one inner item. Elvis binds tighter than ">", so a
                    // missing item compares 0 > 1 and allows interception.
                    parent.requestDisallowInterceptTouchEvent(
                        getListItemOrNull(currentData?.currentPosition ?: 0, currentData?.items)
                            ?.let {
                                (it as? V2ImageTextSnippetType67Data)?.items?.size ?: 0
                            } ?: 0 > 1
                    )

                    // Distance between the last DOWN point and the latest UP, MOVE or CANCEL
                    // point. For example, dx 5 and dy 3 against a slop of 16 count as a click at
                    // the current position.
                    val dx = abs(downCoordinates.first - upCoordinates.first)
                    val dy = abs(downCoordinates.second - upCoordinates.second)

                    if (max(dx,dy) <= touchSlop && lastTouchAction == MotionEvent.ACTION_UP) {
                        interaction?.onBillBoardType1Clicked(currentData?.currentPosition ?: 0, currentData)
                    }
                }
            }

        })
    }

    /**
     * Auto-scroll is scheduled with the data's duration when enabled, otherwise turned off. Null
     * data changes nothing.
     */
    private fun setConfigs(data: ZViewPagerV2Data?) {
        data?.run {
            if(this.enableAutoScroll) {
                AutoScrollHost.scheduleAutoScroll(this@BillBoardType1VH, this.autoScrollDuration?.toLong())
            } else {
                AutoScrollHost.disableAutoScroll(this@BillBoardType1VH)
            }
        }
    }

    /**
     * Only DOWN updates the start point. UP, MOVE and CANCEL all update the end point, so the end
     * point follows the finger.
     */
    private fun setCoordinates(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downCoordinates = Pair(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                upCoordinates = Pair(event.x, event.y)
            }
        }
        lastTouchAction = event.action
    }

    /**
     * Callbacks for taps and page selection. Both receive the raw current position and the current
     * data.
     */
    interface BillBoardInteraction : ZViewPagerInteraction {
        fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)
        fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)

    }

    /**
     * Has three branches. With no factor, scale is reset to 1 with negative spacing. With a factor
     * and a viewPagerPadding, a new transformer and decoration are used and the padding is
     * cleared. With a factor but no padding, linear scaling uses threshold 1/factor (1.25 gives
     * 0.8) with the default side padding. The padding is read from currentData, which setData
     * assigns first.
     */
    private fun setMagnifyingFactor(c: ZViewPagerV2Data?) {
        val magnifyingFactor = c?.layoutData?.magnifyingFactor
        if (magnifyingFactor != null) {
            val padding = currentData?.viewPagerPadding?.toInt()
            if (padding != null) {
                val spacing = 2 * padding
                // The custom translation is used only when disableCustomCyclicCarousal and
                // isCyclic are both explicitly false; a null value in either falls back to plain
                // scaling.
                pageTransformer = if (c?.disableCustomCyclicCarousal == false && c?.isCyclic == false) {
                    MultiEffectPageTransformer(
                        scaleFactor = magnifyingFactor,
                        pageSpacing = spacing,
                        translationProvider = object : MultiEffectPageTransformer.TranslationProvider {
                            // Shifts pages by up to actualSpacing = padding minus the base
                            // spacing. For example, padding 24 and base 16 give 8. Pages are
                            // measured from the idle anchor, with the live scroll offset. With two
                            // items, page 0 at offset 0.5 gives 2*8*0.5-8 = 0.
                            override fun getTranslation(): Float {
                                val position =
                                    getNormalisedPosition(currentData?.currentPositionOnScrollStateIdle ?: 0)
                                val oldCurrentPosition = getNormalisedPosition(currentData?.currentPosition ?: 0)
                                val actualSpacing =
                                    padding - context.resources.getDimension(R.dimen.sushi_spacing_base)
                                val offset = scrollOffset
                                if (currentData?.items?.size == 2) {
                                    return if (position == 0) {
                                        if (offset == 0f && oldCurrentPosition == 1)
                                            actualSpacing
                                        else 2 * actualSpacing * offset - actualSpacing
                                    } else {
                                        if (offset == 0f && oldCurrentPosition == 1 && position == 1)
                                            actualSpacing
                                        else if (offset == 0f && oldCurrentPosition == 0)
                                            -actualSpacing
                                        else 2 * actualSpacing * offset - actualSpacing
                                    }
                                }
                                // Near the start (anchor 0, or 1 while swiping back), pages move
                                // left by (1-offset)*spacing. Offset 0.25 gives -6. With offset 0
                                // and the current position at 1, the shift is 0.
                                return if (position == 0 || (position == 1 && !scrollingForward)) {
                                    if (offset == 0f && oldCurrentPosition == 1)
                                        0f
                                    else (1 - offset) * actualSpacing * -1
                                } else if (position == c.items?.let { it.size - 1 } ||
                                        (position == c.items?.let { it.size - 2 } &&
                                                scrollingForward)
                                ) {
                                    if (offset == 0f &&
                                        oldCurrentPosition == c.items?.let { it.size - 2 }
                                    ) {
                                        0f
                                    } else {
                                        actualSpacing * if (offset == 0f) 1f else offset
                                    }
                                } else 0f
                            }
                        }
                    )
                } else MultiEffectPageTransformer(scaleFactor = magnifyingFactor, pageSpacing = spacing)
                // The transformer picks its scale implementation from this name.
                pageTransformer.setScaleTransformerType("DefaultScaleTransformerImpl")
                setPageTransformer(pageTransformer)
                // The old decoration is removed before the new one is added with the same padding.
                itemDecoration?.let { viewPager2?.removeItemDecoration(it) }
                itemDecoration = PagerItemDecoration(padding)
                itemDecoration?.let { viewPager2?.addItemDecoration(it) }
                // The side padding is cleared in this mode, and the early return skips the
                // no-padding branch below.
                setPadding(0,0,0,0)
                return
            }
            itemDecoration?.let { viewPager2?.removeItemDecoration(it) }
            // The scale threshold is the inverse of the factor. The starting scale is set to the
            // threshold, and page spacing is removed.
            pageTransformer.scaleThreshold = (1/magnifyingFactor)
            pageTransformer.scaleTransformer.scale = pageTransformer.scaleThreshold
            pageTransformer.pageSpacing = 0
            pageTransformer.setScaleTransformerType("LinearScaleTransformerImpl")
            val horizontalPadding = ViewUtils.getDimensionPixelOffset(R.dimen.size_28, context)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        } else {
            itemDecoration?.let { viewPager2?.removeItemDecoration(it) }
            pageTransformer.scaleThreshold = 1F
            pageTransformer.scaleTransformer.scale = 1F
            pageTransformer.pageSpacing = -ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
        }
    }

    /**
     * Transparency t gives minAlpha = 1 - t when that result is within 0 to 1. For example, 0.3
     * gives 0.7. A null or out-of-range value falls back to 0.95.
     */
    private fun setPageAlpha(data: ZViewPagerV2Data?){
        pageTransformer.run {
            val transparency = data?.layoutData?.adjacentCardConfig?.transparency?.toFloat()?.let { 1 - it }
            minAlpha = if(transparency != null && transparency in 0F..1F) transparency else 0.95F
        }
    }

    /**
     * Falls back to 0, meaning no blur, when the config or value is missing.
     */
    private fun setPageBlurRadius(data: ZViewPagerV2Data?){
        pageTransformer.run {
            data?.layoutData?.adjacentCardConfig?.blurRadius?.toFloat()?.let {
                blurRadius = it
            } ?: run { blurRadius = 0F }
        }
    }

    /**
     * Falls back to 0, meaning no tilt, when the config or value is missing.
     */
    private fun setPageTiltAngle(data: ZViewPagerV2Data?) {
        pageTransformer.run {
            data?.layoutData?.adjacentCardConfig?.tiltAngle?.toFloat()?.let {
                rotationAngle = it
            } ?: run { rotationAngle = 0F }
        }
    }

    /**
     * isCyclic true selects pager type 1. False, null or missing data select 0. This runs before
     * super.setData and reinstalls the current transformer.
     */
    private fun setupViewPagerType(data: ZViewPagerV2Data?) {
        data?.let { currentData ->
            val isInfiniteScroll = currentData.isCyclic

            if (isInfiniteScroll == true) zViewPagerV2Type = 1
            else zViewPagerV2Type = 0

        } ?: run {
            zViewPagerV2Type = 0
        }

        setPageTransformer(pageTransformer)
    }

    /**
     * Acts only on the current page. It pauses the page, saves its progress under the normalised
     * index, then resets its playback.
     */
    override fun pause() {
       viewPager2?.run {
           val index = this.currentItem
           val viewPagerRecyclerView = getRecyclerView(this@run) ?: return@run
           val childAt = viewPagerRecyclerView.findViewHolderForAdapterPosition(index)
               ?.itemView

           (childAt as? VideoSnippetInteraction)?.pause()
           val playbackInfoController = childAt as? PlaybackInfoController
           val playbackInfo = playbackInfoController?.playbackInfo ?: PlaybackInfo()
           playbackInfos.put(getNormalisedPosition(index), playbackInfo)

           (childAt as? PlaybackInfoController)?.resetPlayback()
       }
    }

    /**
     * Saves progress for every attached page. Children with a negative adapter position are
     * skipped.
     */
    fun updatePlaybackInfos() {
        viewPager2?.run {
            val viewPagerRecyclerView = getRecyclerView(this) ?: return@run
            for (child in viewPagerRecyclerView) {
                val index = viewPagerRecyclerView.getChildAdapterPosition(child)
                if(index >= 0) {
                    val playbackInfoController = child as? PlaybackInfoController
                    val playbackInfo = playbackInfoController?.playbackInfo
                    playbackInfos.put(getNormalisedPosition(index), playbackInfo)
                }
            }
        }
    }

    /**
     * Snapshots all pages' progress before pausing or playing the current one.
     */
    override fun onStateChanged(pause: Boolean) {
        updatePlaybackInfos()
        if (pause) pause() else play()
    }

    override fun getPagerInteraction(): BillBoardInteraction? = interaction

    /**
     * Pushes the sound state to every attached page that supports it.
     */
    override fun setSoundState(enabled: Boolean) {
        viewPager2?.run {
            val child = getRecyclerView(this@run)
            child?.let { recyclerView ->
                for (view in recyclerView) {
                    (view as? SoundStateAware)?.setSoundState(enabled)
                }
            }
        }
    }

    /**
     * The order of steps matters. currentData must be set before setMagnifyingFactor, which reads
     * its padding. The callback is unregistered before it is registered, so it is never added
     * twice. onPageSelected is then called directly to apply the selection effects for the stored
     * position.
     */
    override fun setData(data: ZViewPagerV2Data?) {
        setupViewPagerType(data)
        super.setData(data)
        this.currentData = data
        lifecycleState = Lifecycle.State.RESUMED
        setMagnifyingFactor(data)
        setPageBlurRadius(data)
        setPageTiltAngle(data)
        setPageAlpha(data)
        downCoordinates = Pair(0F,0F)
        upCoordinates = Pair(0F,0F)
        setConfigs(data)
        val callback = pageChangeCallbackRef.get()
        callback?.let {
            viewPager2?.unregisterOnPageChangeCallback(callback)
        }

        val onPageChangeCallback = pageChangeCallbackRef.get()
        onPageChangeCallback?.let {
            viewPager2?.registerOnPageChangeCallback(onPageChangeCallback)
        }

        // Calling onPageSelected here runs all the selection steps: tracking, visibility flags,
        // preloading, play and sound.
        onPageChangeCallback?.onPageSelected(data?.currentPosition ?: 0)
    }

    /**
     * RESUMED applies the sound preference and plays. STARTED but not resumed pauses. Lower states
     * do nothing.
     */
    fun onEvent(activityLifeCycleState: Lifecycle.State) {
        lifecycleState = activityLifeCycleState
        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            val id = currentData?.id
            setSoundState(
                if (!id.isNullOrBlank()) VideoPreferences.isEnabledFor(id)
                else VideoPreferences.defaultEnabled
            )
            play()
        }
        else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            pause()
        }
    }

    /**
     * Forwards the attach call only to the child at the pager's current item.
     */
    override fun onAttachToWindow() {
        viewPager2?.run {
            val viewPagerRecyclerView = getRecyclerView(this@run)
            viewPagerRecyclerView?.run {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    val childPos = viewPagerRecyclerView.getChildAdapterPosition(child)
                    if(childPos == this@BillBoardType1VH.viewPager2?.currentItem) {
                        (child as ViewRenderer).onAttachToWindow()
                    }
                }
            }
        }
    }

    /**
     * Unlike the attach call, this forwards to every attached child.
     */
    override fun onDetachFromWindow() {
        viewPager2?.run {
            val viewPagerRecyclerView = getRecyclerView(this@run)
            viewPagerRecyclerView?.run {
                for (i in 0 until childCount) {
                    (getChildAt(i) as ViewRenderer).onDetachFromWindow()
                }
            }
        }
    }

    /**
     * Plays only the child whose adapter position equals the current item. Any throwable is logged
     * through the host instead of being passed on.
     */
    override fun play() {

        val currentIdle = viewPager2?.currentItem
        try {
            viewPager2?.let { viewPager ->
                val viewPagerRecyclerView = getRecyclerView(viewPager)
                viewPagerRecyclerView?.run {
                    ViewUtils.runWithView(this) { recyclerView: RecyclerView ->
                        // Plays the video of the current page
                        for (child in recyclerView) {
                            if (recyclerView.getChildAdapterPosition(child) == currentIdle) {
                                (child as? VideoSnippetInteraction)?.play()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            AtomicLibInit.host?.logException(
                PlayBackInfoException(
                    "PlayBackInfoException: $TAG: updateChildrenVideos",
                    e
                )
            )
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /**
         * Used in the exception message logged by play.
         */
        private const val TAG = "BillBoardType1VH"
    }
}
