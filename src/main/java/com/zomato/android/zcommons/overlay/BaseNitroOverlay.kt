/*
 * Shows a layer that covers its content area with one of several states, picked by data's
 * horizontalOffset: hidden, a progress bar, a no-content view, or one of two shimmer placeholders.
 * setItem and setItemAnimated store the data and then set visibility, and updateOverlayState
 * inflates the ViewStub a state needs the first time that state is shown. updateChildViews then
 * shows the chosen child, hides the others, and copies sizeType and progressBarType from data.
 * Height follows sizeType in updateLayoutParams, which reads the view's screen position, so
 * requestLayoutUpdate waits until the view has been laid out. Construction runs readAttributes and
 * then initViews, and later methods use !! on the stubs and the progress bar that initViews finds.
 */
package com.zomato.android.zcommons.overlay

import com.airbnb.lottie.LottieDrawable
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.ui.atomiclib.R as AtomicLibR

open class BaseNitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    ItemBinder<T?> {
    /**
     * Height mode read by updateLayoutParams: 1 fills to the screen bottom, 2 and 3 wrap content,
     * 4 uses a cached fixed space, 5 is the full screen height, 6 is the remaining height plus one
     * bottom-space dimen. Any other value leaves the height unchanged. updateChildViews overwrites
     * it with data.spanCount.
     */
    @JvmField
    var sizeType: Int = 0

    @JvmField
    var noContentView: NoContentView? = null

    @JvmField
    var shimmerView: ShimmerView? = null

    @JvmField
    var shimmerContainer: FrameLayout? = null

    @JvmField
    var progressBar: ProgressBar? = null

    /**
     * 1 selects the default progress size and any other value selects the mini size.
     * updateChildViews overwrites it with data.verticalOffset.
     */
    @JvmField
    var progressBarType: Int = 0

    @JvmField
    var ncvViewStub: ViewStub? = null

    @JvmField
    var shimmerViewStub: ViewStub? = null

    @JvmField
    var shimmerV2ViewStub: ViewStub? = null

    @JvmField
    var backgroundColor = 0

    @JvmField
    var refreshClickListener: OnViewClickListener? = null

    @JvmField
    val overlayBottomMargin =
        AtomicLibInit.getDimensionOffset(AtomicLibR.dimen.size_48)

    /**
     * Captured once at construction, so later changes to the screen size are not picked up here.
     */
    @JvmField
    val screenHeight: Int = ViewUtils2.getScreenHeight()

    /**
     * Reused by every updateLayoutParams call to receive the global visible rect instead of
     * allocating a new Rect each time.
     */
    @JvmField
    val visibleRect = Rect()

    @JvmField
    var noContentViewData = NoContentViewData(1)

    @JvmField
    var data: T? = null

    @JvmField
    var overlayClickInterface: OverlayClickInterface<T>? = null

    override fun setItem(item: T?) {
        data = item
        updateOverlayState()
    }

    /**
     * Does nothing while data is null. Otherwise it changes the mode on the existing data object
     * and re-applies the state.
     */
    fun setOverlayType(overlayType: Int) {
        data?.let {
            it.horizontalOffset = overlayType
            updateOverlayState()
        }
    }

    /**
     * Throws if called before any non-null item has been set.
     */
    fun getOverlayType(): Int = data!!.horizontalOffset

    fun getData(): T? = data

    @Deprecated("Deprecated")
    fun getNoContentView(): NoContentView? = noContentView

    fun getProgressBarType(): Int = progressBarType

    fun getSizeType(): Int = sizeType

    companion object {
        /**
         * Shared by all instances. Int.MIN_VALUE means the 2x bottom-space size has not been
         * computed yet, so the resource is read only once per process.
         */
        @JvmField
        var cachedDummySpace = Int.MIN_VALUE
    }

    /**
     * Used when setCustomRefreshViewClickListener gets null. A refresh tap then goes to
     * onRetryClicked on the current overlayClickInterface, if one is set.
     */
    @JvmField
    val defaultRefreshListener =
        OnViewClickListener {
            overlayClickInterface?.onRetryClicked()
        }

    /**
     * getBackgroundColorFromDimen returns -1, so this always falls back to data.backgroundColor,
     * and data must be non-null when it is called.
     */
    private fun getBackgroundColor(): Int =
        if (getBackgroundColorFromDimen() != -1) getBackgroundColorFromDimen() else data!!.backgroundColor

    private fun getBackgroundColorFromDimen(): Int = -1

    private fun setNoContentViewData(data: NoContentViewData) {
        noContentViewData = data
        noContentView?.apply {
            // Size type 2 switches the no-content view to its compact layout before the data is
            // bound.
            if (sizeType == 2) applyCompactLayout()
            setBackgroundColor(
                ThemeUtils.resolveColorAttr(R.attr.color_background_primary, context),
            )
            setItem(noContentViewData)
        }
    }

    /**
     * Example for sizeType 1: screenHeight 2000 and a visible top of 300 give a height of 1700.
     * The value is only meaningful once the view is positioned, so callers go through
     * requestLayoutUpdate.
     */
    fun updateLayoutParams() {
        getGlobalVisibleRect(visibleRect)
        val remainingHeight = screenHeight - visibleRect.top
        var heightToSet = 0
        layoutParams?.apply {
            when (sizeType) {
                1 -> {
                    heightToSet = remainingHeight
                    height = remainingHeight
                }

                2, 3 -> {
                    heightToSet = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                4 -> {
                    if (cachedDummySpace == Int.MIN_VALUE) {
                        cachedDummySpace =
                            2 * context.resources.getDimensionPixelOffset(AtomicLibR.dimen.nitro_dummy_bottom_space)
                    }
                    heightToSet = cachedDummySpace
                    height = heightToSet
                }

                5 -> {
                    heightToSet = screenHeight
                    height = screenHeight
                }

                6 -> {
                    heightToSet =
                        remainingHeight + context.resources.getDimensionPixelOffset(
                            AtomicLibR.dimen.nitro_dummy_bottom_space,
                        )
                    height = heightToSet
                }
            }
        }
        // Assigning the params back through the setter is what makes the view request a new layout
        // after the in-place height change.
        layoutParams = layoutParams

        val progressBarSize: Int =
            when (progressBarType) {
                0 -> {
                    AtomicLibInit.getDimensionOffset(R.dimen.z_progressview_size_mini)
                }

                1 -> {
                    AtomicLibInit.getDimensionOffset(R.dimen.z_progressview_size_default)
                }

                else -> AtomicLibInit.getDimensionOffset(R.dimen.z_progressview_size_mini)
            }

        // Throws if initViews has not yet found the progress bar. The bar is sized, centred and
        // given equal top and bottom margins.
        val progressBarLayoutParams = progressBar!!.layoutParams as FrameLayout.LayoutParams
        progressBarLayoutParams.apply {
            width = progressBarSize
            height = progressBarSize
            gravity = Gravity.CENTER
            bottomMargin = overlayBottomMargin
            topMargin = overlayBottomMargin
        }
        progressBar!!.layoutParams = progressBarLayoutParams
    }

    fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NitroOverlay)
        // Falls back to size type 2 (wrap content) when the XML does not set overlay_size_type.
        sizeType =
            typedArray.getInt(
                R.styleable.NitroOverlay_overlay_size_type,
                2,
            )

        backgroundColor =
            typedArray.getInt(
                R.styleable.NitroOverlay_nitro_overlay_background_color,
                ViewUtils2.getColorFromAttr(
                    R.attr.color_background_primary,
                    this.context,
                ),
            )
        // TypedArray must be recycled once read.
        typedArray.recycle()
    }

    fun initViews(context: Context) {
        // Attaches layout_overlay directly to this view. The stubs found below come from that
        // layout, so every later inflate depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_overlay, this, true)
        // A click listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        setOnClickListener(NoOpClickListener())
        progressBar = findViewById(R.id.progress_bar)
        ncvViewStub = findViewById(R.id.view_stub_ncv_import)
        shimmerViewStub = findViewById(R.id.view_stub_shimmer_import)
        shimmerV2ViewStub = findViewById(R.id.view_stub_shimmer_import_v2)
        setBackgroundColor(backgroundColor)
        // During construction the view is not laid out yet, so this defers sizing to a global
        // layout listener.
        requestLayoutUpdate()

        refreshClickListener?.run { noContentView?.setOnRefreshClickListener(this) }
    }

    class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    constructor(
        context: Context,
        sizeType: Int,
    ) : this(context) {
        setSizeType(sizeType)
    }

    /**
     * Placed after all field initializers, so fields such as visibleRect and overlayBottomMargin
     * already exist when initViews runs.
     */
    init {
        readAttributes(context, attrs)
        initViews(context)
    }

    fun updateOverlayState() {
        // A null item or mode 0 hides the overlay entirely. No child views are touched in that
        // case.
        if (data == null || data!!.horizontalOffset == 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            setBackgroundColor(getBackgroundColor())
            // 1: no-content view, 4: shimmer v2, 3: shimmer; their views are inflated on first use
            when (data!!.horizontalOffset) {
                1 -> {
                    if (noContentView == null) {
                        // The listener must be registered before inflate(), because the stub calls
                        // it during inflation.
                        ncvViewStub!!.setOnInflateListener(
                            NoContentInflateListener(this),
                        )
                        ncvViewStub!!.inflate()
                    } else {
                        updateChildViews()
                    }
                }

                4 -> {
                    if (shimmerContainer == null) {
                        // The container is stored from the inflated view, and the children are
                        // then updated in the same pass.
                        shimmerV2ViewStub!!.setOnInflateListener { _, inflated ->
                            shimmerContainer = inflated as FrameLayout
                            updateChildViews()
                        }
                        shimmerV2ViewStub!!.inflate()
                    } else {
                        updateChildViews()
                    }
                }

                3 -> {
                    if (shimmerView == null) {
                        shimmerViewStub!!.setOnInflateListener(
                            ShimmerInflateListener(this),
                        )
                        shimmerViewStub!!.inflate()
                    } else {
                        updateChildViews()
                    }
                }

                else -> {
                    updateChildViews()
                }
            }
        }
    }

    /**
     * Visibility of each child is decided independently. Children whose stub was never inflated
     * are null and are skipped by the ?.apply blocks.
     */
    fun updateChildViews() {
        sizeType = data!!.spanCount
        progressBarType = data!!.verticalOffset
        var isProgressBarCase = data!!.horizontalOffset == 2
        progressBar?.apply {
            visibility =
                when {
                    isProgressBarCase -> VISIBLE
                    else -> GONE
                }
        }

        var isShimmerViewCase = data!!.horizontalOffset == 3
        shimmerView?.apply {
            visibility =
                when {
                    isShimmerViewCase -> VISIBLE
                    else -> GONE
                }
            if (isShimmerViewCase) {
                setBackgroundColor(getBackgroundColor())
                // In mode 3, data.elevation is passed as the shimmer layout.
                setShimmerLayout(this@BaseNitroOverlay.data!!.elevation)
                if (CommonsEventSender.communicator != null) {
                    CommonsEventSender.requireCommunicator()
                }
                val lottieView =
                    layoutView?.findViewById<View>(R.id.success_image) as? ZLottieAnimationView
                lottieView?.setAnimation("home_loader.lottie")
                // An infinite repeat count loops the loader animation until the shimmer view is
                // hidden.
                lottieView?.repeatCount = LottieDrawable.INFINITE
                lottieView?.playAnimation()
                startShimmerAnimation()
            } else {
                stopShimmerAnimation()
            }
        }

        // Reused here as the flag for mode 1, the no-content case.
        isProgressBarCase = data!!.horizontalOffset == 1
        noContentView?.apply {
            if (isProgressBarCase) {
                setBackgroundColor(this@BaseNitroOverlay.data!!.backgroundColor)
                setNoContentViewData(this@BaseNitroOverlay.data!!.noContentViewData)
                // Passing a null legacyData installs defaultRefreshListener.
                setCustomRefreshViewClickListener(this@BaseNitroOverlay.data!!.legacyData)
            }
            visibility =
                when {
                    isProgressBarCase -> VISIBLE
                    else -> GONE
                }
        }

        // Shimmer V2: the layout is inflated into the container and reused while the layout id stays the same
        isShimmerViewCase = data!!.horizontalOffset == 4
        shimmerContainer?.apply {
            visibility =
                when {
                    isShimmerViewCase -> VISIBLE
                    else -> GONE
                }
            if (isShimmerViewCase) {
                val layoutId = data!!.elevation
                // The container's tag holds the layout id that was last inflated into it, so a
                // repeat of the same id only restarts the existing shimmers.
                val previousLayoutId = tag as? Int

                if (previousLayoutId == layoutId) {
                    ViewUtils2.getShimmerFrameLayouts(this).forEach {
                        it.startShimmer()
                    }
                } else {
                    val shimmerView =
                        LayoutInflater
                            .from(this@BaseNitroOverlay.context)
                            .inflate(layoutId, this, false)

                    // ShimmerFrameLayout is itself a ViewGroup, so the first branch takes it. That
                    // branch only rounds its corners and does not call startShimmer.
                    when (shimmerView) {
                        is ShimmerFrameLayout -> {
                            ViewUtils2.applyRoundedCorners(shimmerView.resources.getDimension(R.dimen.corner_radius), shimmerView)
                        }

                        is ViewGroup -> {
                            ViewUtils2.getShimmerFrameLayouts(shimmerView).forEach {
                                ViewUtils2.applyRoundedCorners(it.resources.getDimension(AtomicLibR.dimen.corner_radius), it)
                                it.startShimmer()
                            }
                        }
                    }

                    addView(shimmerView)
                    tag = layoutId
                }
            } else {
                // Shimmers are stopped while the container is hidden, but its inflated layout
                // stays attached for reuse.
                ViewUtils2.getShimmerFrameLayouts(this).forEach {
                    it.stopShimmer()
                }
            }
        }

        // Child sizes may have changed with sizeType and progressBarType, so the height and
        // progress-bar params are recomputed.
        requestLayoutUpdate()
    }

    @Suppress("UNCHECKED_CAST")
    fun setItemAnimated(
        item: NitroOverlayData?,
        animAlpha: ObjectAnimator,
        animAlphaReverse: ObjectAnimator,
    ) {
        // T is erased, so this cast is not checked when it runs. A wrong subtype only fails later,
        // where a T is used.
        data = item as T?
        if (data == null || data!!.horizontalOffset == 0) {
            // The end listener is attached before start() so that it is present when the fade-out
            // finishes.
            animAlphaReverse.addListener(AnimatorEndListener(this, animAlphaReverse))
            animAlphaReverse.start()
        } else {
            // The view is made visible before the fade-in starts, because an alpha animation on a
            // GONE view would not be drawn.
            visibility = VISIBLE
            animAlpha.start()
            setBackgroundColor(getBackgroundColor())
            when (data!!.horizontalOffset) {
                1 -> {
                    if (noContentView == null) {
                        ncvViewStub!!.setOnInflateListener(
                            NoContentInflateListener(this),
                        )
                        ncvViewStub!!.inflate()
                    } else {
                        updateChildViews()
                    }
                }

                3 -> {
                    if (shimmerView == null) {
                        shimmerViewStub!!.setOnInflateListener(
                            ShimmerInflateListener(this),
                        )
                        shimmerViewStub!!.inflate()
                    } else {
                        updateChildViews()
                    }
                }

                else -> {
                    updateChildViews()
                }
            }
        }
    }

    /**
     * If the view is laid out, the size is updated at once. Otherwise NitroOverlayLayoutListener
     * is registered on the view tree observer.
     */
    fun requestLayoutUpdate() {
        if (ViewCompat.isLaidOut(this)) {
            updateLayoutParams()
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(
                NitroOverlayLayoutListener(this),
            )
        }
    }

    @Deprecated("Deprecated")
    fun setCustomRefreshViewClickListener(h: OnViewClickListener?) {
        // A null handler falls back to defaultRefreshListener. The handler is applied at once if
        // the no-content view already exists.
        refreshClickListener = h ?: defaultRefreshListener
        noContentView?.setOnRefreshClickListener(refreshClickListener)
    }

    fun getRefreshViewClickListener(): OnViewClickListener? = refreshClickListener

    fun setMessageColor(
        colorInt: Int,
    ) {
        // Throws unless the no-content view has been inflated, which means mode 1 must have been
        // shown at least once.
        noContentView!!.setMessageTextColor(colorInt)
    }

    fun setOverlayClickInterface(overlayClickInterface: OverlayClickInterface<T>?) {
        this.overlayClickInterface = overlayClickInterface
    }

    fun setProgressBarType(
        progressBarType: Int,
    ) {
        this.progressBarType = progressBarType
        // The new progress bar size takes effect through the layout update, either now or after
        // the next layout.
        requestLayoutUpdate()
    }

    fun setRefreshButtonColor(
        colorInt: Int,
    ) {
        // Like setMessageColor, this needs the no-content view to have been inflated already.
        noContentView!!.setRefreshButtonTextColor(colorInt)
    }

    fun setSizeType(v: Int) {
        sizeType = v
        // A later updateChildViews call replaces this with data.spanCount.
        requestLayoutUpdate()
    }

    fun interface OverlayClickInterface<P : NitroOverlayData> {
        fun onRetryClicked()
    }
}
