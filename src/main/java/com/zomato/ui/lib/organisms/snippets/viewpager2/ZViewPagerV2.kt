/*
 * Hosts a ViewPager2 carousel that binds ZViewPagerV2Data into a UniversalAdapter, which is
 * looping for pager type 1, and draws an optional dot or dash page indicator below it. setData is
 * the entry point: it styles the rounded background, builds and fills the adapter, moves to the
 * initial page and then wires the indicator, in that order. Scrolling goes through a replaceable
 * PagerMethods object, either as an instant jump or as a timed ValueAnimator. Auto-scroll follows
 * the window lifecycle: it is scheduled on attach when the data enables it and cancelled on detach
 * together with any running scroll animation.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.ui.animation.common.PagerScrollUpdateListener
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType67VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType68VR
import kotlin.jvm.internal.Ref
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.RecyclerView

open class ZViewPagerV2 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZViewPagerV2Data>, AutoScrollHost {
    var pagerData: ZViewPagerV2Data? = null
    private var adapter: UniversalAdapter? = null
    private var interceptListener: InterceptListener? = null
    private var interaction: ZViewPagerInteraction? = null
    private var scrollAnimator: ValueAnimator? = null

    /**
     * The main-looper Handler is built only on first access, so a pager that never auto-scrolls
     * never creates one.
     */
    private val scrollHandlerLazy: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }

    override val scrollHandler: Handler
        get() = scrollHandlerLazy.value

    /**
     * With a null duration this jumps through setCurrentItem; otherwise it animates a pixel
     * distance of one pager length per page, e.g. width 1080, current page 2, target 4 gives 0 to
     * 2160 px.
     */
    open var customViewPager2Methods: ZViewPagerV2.PagerMethods = object : PagerMethods {
        override fun scrollTo(position: Int, duration: Long?, smooth: Boolean) {
            val currentViewPager2 = viewPager2 ?: return
            if (duration == null) {
                currentViewPager2.setCurrentItem(position, smooth)
            } else {
                val interpolator = AccelerateDecelerateInterpolator()
                val initialXAmount = (getPagerPx() * (position - currentViewPager2.getCurrentItem()))
                // Listeners are removed before cancel so the old animator's end callbacks do not
                // fire when it is cut short by a newer scroll.
                scrollAnimator?.removeAllListeners()
                scrollAnimator?.cancel()
                scrollAnimator = ValueAnimator.ofInt(0, initialXAmount).apply {
                    // A fresh IntRef is made for each animation, so no progress value carries over
                    // from an earlier scroll.
                    val preScrollXAmount = Ref.IntRef()
                    addUpdateListener(PagerScrollUpdateListener(preScrollXAmount, currentViewPager2, 1))
                    addListener(ScrollEndListener(currentViewPager2))
                    setInterpolator(interpolator)
                    setDuration(duration)
                    start()
                }
            }
        }
    }

    /**
     * Runs on scrollHandler each time AutoScrollHelper schedules it and moves the pager forward
     * one item.
     */
    override var autoScrollRunnable: Runnable = Runnable {
        AutoScrollHost.AutoScrollHelper.scrollToNextItem(this, viewPager2)
    }

    val cornerRadius: Float = ViewUtils2.dpToPxFloat(16)
    var viewPager2: ViewPager2? = null
    var zViewPagerV2Type: Int = DEFAULT_TYPE

    private val dotsIndicator: ViewPager2OverflowIndicator
    private val dotsIndicatorBg: View

    val pagerAdapter: UniversalAdapter?
        get() = adapter

    /**
     * Returns null when the interaction set through setZViewPagerV2Interaction is not a
     * BillBoardInteraction; the renderers then get null listeners.
     */
    open fun getPagerInteraction(): BillBoardType1VH.BillBoardInteraction? {
        return interaction as? BillBoardType1VH.BillBoardInteraction
    }

    /**
     * Subclasses override this to add renderers; the order and contents of this list decide which
     * snippet types the adapter can show.
     */
    open fun getRendererList(): ArrayList<Any> {
        val rendererList = ArrayList<Any>()
        rendererList.add(V2ImageTextSnippetType68VR(getPagerInteraction() as? ImageTextSnippetView.SnippetInteractionListener))
        rendererList.add(V2ImageTextSnippetType67VR(getPagerInteraction() as? V2ImageTextSnippetType67.SnippetListener))
        return rendererList
    }

    /**
     * Maps the stored, possibly looped, position back to an index within the real items, falling
     * back to 0 when no data is bound.
     */
    fun getCurrentNormalisedPosition(): Int {
        val currentPosition = pagerData?.currentPosition ?: 0
        return getNormalisedPosition(currentPosition)
    }

    /**
     * A second name for customViewPager2Methods; reading or writing either one changes the same
     * strategy.
     */
    var customPager2Methods: PagerMethods
        get() = customViewPager2Methods
        set(listener) {
            customViewPager2Methods = listener
        }

    init {
        // The layout is inflated with this view as its root, so the pager and indicator views are
        // children of this ConstraintLayout.
        val inflatedView = View.inflate(context, R.layout.layout_carousel_v2, this)
        viewPager2 = inflatedView.findViewById(R.id.viewPager2)
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZViewPagerV2)
        zViewPagerV2Type = a.getInt(R.styleable.ZViewPagerV2_viewPagerType, DEFAULT_TYPE)
        dotsIndicator = inflatedView.findViewById(R.id.dotsBottomIndicator)
        dotsIndicatorBg = inflatedView.findViewById(R.id.dotsIndicatorBottomBg)
        // The TypedArray is recycled only after the pager type is read, because it cannot be used
        // once recycled.
        a.recycle()
    }

    /**
     * Returns 0 when the pager is missing or not yet laid out, and then a timed scroll animates
     * across no distance.
     */
    private fun getPagerPx(): Int {
        return if (viewPager2?.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            viewPager2?.getHeight() ?: 0
        } else {
            viewPager2?.getWidth() ?: 0
        }
    }

    /**
     * The chosen position is written back to the data before scrolling, so a later rebind or
     * getCurrentNormalisedPosition sees the same page.
     */
    private fun setInitialPosition(pagerData: ZViewPagerV2Data?) {
        val initialPosition = getInitialPosition(pagerData)
        pagerData?.currentPosition = initialPosition
        customViewPager2Methods.scrollTo(initialPosition, null, false)
    }

    private fun setPagerAdapter(pagerData: ZViewPagerV2Data) {
        // Pager type 1 loops through its items endlessly
        val shouldEnableInfiniteAdapter = zViewPagerV2Type == 1
        // This reads this.pagerData, so setData must store the new data before calling here.
        val dataSize = this.pagerData?.items?.size ?: 0
        val rendererList = getRendererList()
        // The looping adapter is used only with at least two items; a type 1 pager with a single
        // item gets a plain adapter.
        @Suppress("UNCHECKED_CAST")
        adapter = if (shouldEnableInfiniteAdapter && dataSize > 1) InfiniteUniversalAdapter(rendererList as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>) else UniversalAdapter(rendererList)
        viewPager2?.setAdapter(adapter)
        val items = pagerData.items
        if (items != null) {
            adapter?.replaceItems(items)
        }
        // Runs after the adapter is assigned, because getInitialPosition asks that adapter for its
        // start position.
        setInitialPosition(pagerData)
    }

    private fun setPagerBottomDotsIndicator(pagerData: ZViewPagerV2Data) {
        viewPager2 ?: return
        val shouldShowPagerBottomDotsIndicator = pagerData.shouldShowBottomDotsIndicatorBg
        dotsIndicatorBg.isVisible = shouldShowPagerBottomDotsIndicator
        dotsIndicator.isVisible = shouldShowPagerBottomDotsIndicator
        if (shouldShowPagerBottomDotsIndicator) {
            // Any value other than "dash", including null, falls back to the dot style.
            val indicatorType = when (pagerData.layoutData?.pagingConfig?.indicatorType) {
                "dot" -> 0
                "dash" -> 1
                else -> 0
            }
            dotsIndicator.setIndicatorConfig(IndicatorConfig(indicatorType))
            // Earlier registrations are cleared before attaching again, since setData can run
            // repeatedly on the same view.
            dotsIndicator.unregisterCallbacks()
            dotsIndicator.attachViewPager(viewPager2!!)
            dotsIndicator.setSelectedIndicatorColor(ViewUtils2.getColorFromData(context, pagerData.layoutData?.pagingConfig?.selectedColor))
            dotsIndicator.setDefaultIndicatorColor(ViewUtils2.getColorFromData(context, pagerData.layoutData?.pagingConfig?.unSelectedColor))
            // Runs last so the indicator, now attached, sees the move to the initial page.
            resetPosition(pagerData)
        }
    }

    private fun setPagerConfigs(pagerData: ZViewPagerV2Data) {
        // The default corner radius needs no restyling unless the background is overridden
        if (pagerData?.shouldOverrideBackgroundColorData != true) {
            if (pagerData?.cornerRadius == null) return
            if (pagerData.cornerRadius == 16) return
        }
        val updatedCornerRadius = ViewUtils2.dpToPx(pagerData?.cornerRadius ?: 16)
        viewPager2?.let { pager ->
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getColorFromDataOrNull(context, this.pagerData?.defaultBackgroundColorData) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                updatedCornerRadius,
                pager
            )
        }
    }

    /**
     * A type 1 pager whose stored position is 0 starts at the adapter's start position; any other
     * stored position is used as is.
     */
    fun getInitialPosition(pagerData: ZViewPagerV2Data?): Int {
        val shouldInfiniteScroll = zViewPagerV2Type == 1
        val shouldScrollToFirstPosition = pagerData?.currentPosition == 0
        return if (shouldInfiniteScroll && shouldScrollToFirstPosition) adapter?.getStartPosition() ?: 0
        else pagerData?.currentPosition ?: 0
    }

    /**
     * Only a looping adapter wraps positions; a plain adapter's positions are already real
     * indices.
     */
    fun getNormalisedPosition(position: Int): Int {
        return if (adapter is InfiniteUniversalAdapter) {
            (adapter as InfiniteUniversalAdapter).wrapPosition(position)
        } else position
    }

    fun resetPosition(pagerData: ZViewPagerV2Data?) {
        val position = getInitialPosition(pagerData)
        // Type 1 takes two instant moves, the first offset by the item count and the second to the
        // initial position.
        if (zViewPagerV2Type == 1) {
            val dataSize = pagerData?.items?.size ?: 0
            // when infinite adapter enabled
            viewPager2?.setCurrentItem(dataSize + position, false) //set to 0th position + infinity scroll offset
            viewPager2?.setCurrentItem(position, false)
        } else {
            // normal pager scroll
            viewPager2?.setCurrentItem(position, false)

            // let the indicator know about the selected page
            dotsIndicator.attachedPageChangeCallback?.onPageSelected(position)
        }
    }

    final override fun resetAutoScroll() {
        AutoScrollHost.AutoScrollHelper.cancelAutoScroll(this)
    }

    /**
     * Scrolling is cancelled before it is rescheduled, so attaching again never leaves two
     * auto-scroll timers running.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AutoScrollHost.AutoScrollHelper.cancelAutoScroll(this)
        pagerData?.let { it ->
            if (it.enableAutoScroll) {
                // The duration may be null here; it is passed on unchanged to scheduleAutoScroll.
                val millis = pagerData?.autoScrollDuration?.toLong()
                AutoScrollHost.AutoScrollHelper.scheduleAutoScroll(this, millis)
            }
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AutoScrollHost.AutoScrollHelper.cancelAutoScroll(this)
        scrollAnimator?.cancel()
    }

    /**
     * When an intercept listener is set, it only observes the event, and returning false always
     * lets the children receive the gesture.
     */
    final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (interceptListener != null) {
            interceptListener!!.onIntercept(event)
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

    fun setOnInterceptTouchEvent(interceptor: InterceptListener) {
        interceptListener = interceptor
    }

    fun setNestedScrolling(nestedScrolling: Boolean) {
        viewPager2?.setNestedScrollingEnabled(nestedScrolling)
    }

    fun setOffScreenPageLimit(limit: Int) {
        viewPager2?.setOffscreenPageLimit(limit)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager2?.setPageTransformer(transformer)
    }

    fun setPageTransformer(transformers: List<ViewPager2.PageTransformer>) {
        viewPager2?.setPageTransformer(CompositePageTransformer().apply {
            transformers.forEach { pageTransformer ->
                addTransformer(pageTransformer)
            }
        })
    }

    fun setPagerHeight(height: Int) {
        viewPager2?.let { v2 ->
            ImageUtils.setViewHeight(height, v2)
        }
    }

    fun setViewPagerOrientation(orientation: Int) {
        viewPager2?.orientation = orientation
    }

    fun setZViewPagerV2Interaction(interaction: ZViewPagerInteraction?) {
        this.interaction = interaction
    }

    /**
     * An in-flight scroll is cancelled even when the new data is rejected, and null or empty items
     * leave the previous data and adapter in place.
     */
    override fun setData(pagerData: ZViewPagerV2Data?) {
        scrollAnimator?.cancel()
        if (pagerData == null || pagerData.items.isNullOrEmpty()) return

        this.pagerData = pagerData
        viewPager2?.let { pager ->
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getColorFromDataOrNull(context, pagerData.defaultBackgroundColorData) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                cornerRadius,
                pager
            )
        }
        // Runs after the default rounded background so a custom radius or background override can
        // replace it.
        setPagerConfigs(pagerData)
        setPagerAdapter(pagerData)
        // The orientation is forced to horizontal on every bind, overriding any earlier
        // setViewPagerOrientation call.
        setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        setPagerBottomDotsIndicator(pagerData)
    }

    interface InterceptListener {
        fun onIntercept(ev: MotionEvent?)
    }

    companion object {
        /**
         * Any type other than 1 gets a plain, non-looping adapter and direct position handling.
         */
        const val DEFAULT_TYPE : Int = 0
    }

    /**
     * Implementations decide how setInitialPosition and timed scrolls reach a page; duration null
     * means an immediate jump.
     */
    interface PagerMethods {
        fun scrollTo(position: Int, duration: Long?, smooth: Boolean)
    }

}
