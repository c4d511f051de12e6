/*
 * A FrameLayout that covers content with one of several loading or error views (progress bar,
 * shimmer, no-content view, lottie), picked by the integer overlayType in its data and sized by
 * overlaySizeType. setItem stores the data, sets visibility and inflates the view stubs the first
 * time they are needed. OverlayInflateListener then assigns noContentView or shimmerView, and
 * their setters call refreshViews. refreshViews copies the size type and colours from the data,
 * shows the matching child and calls runWhenLaidOut, which runs resizeOverlay now or after the
 * next global layout.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.calvizo.calvizoCommonsKit.ui.popup.ClickActionListener
import com.calvizo.calvizoCommonsKit.utils.ScreenInfoHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.NitroOverlayBinding
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.NoContentView
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder

class NitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ItemBinder<T> {

    /**
     * Since attrs is null here, the primary init leaves overlaySizeType at 0. This then sets the
     * requested type and schedules another resize.
     */
    @Suppress("WeakerAccess")
    constructor(context: Context, overlaySizeType: Int) : this(context) {
        this.overlaySizeType = overlaySizeType
        runWhenLaidOut()
    }

    @OverlaySizeType
    private var overlaySizeType = 0

    /**
     * A view being built has not been laid out yet, so runWhenLaidOut only registers a layout
     * listener here. resizeOverlay then runs later, once binding and the lazy dimensions exist.
     */
    init {
        setOnClickListener(ClickActionListener(2))

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.NitroOverlay)
            // Defaults to 2, which resizeOverlay treats as WRAP_CONTENT.
            overlaySizeType =
                a.getInt(R.styleable.NitroOverlay_overlay_size_type, 2)
            // The colour is read as a plain int, with the theme's windowBackground colour as the
            // default.
            val bg = a.getInt(
                R.styleable.NitroOverlay_background_color,
                ViewUtils2.getAttrColor(android.R.attr.windowBackground, context)
            )
            setBackgroundColor(bg)
            a.recycle()
        }
        runWhenLaidOut()
    }

    /**
     * The lazy delegate delays the resource lookup until the first resize.
     */
    private val DEFAULT_SMALL_HEIGHT by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.size_72) }

    private val DEFAULT_PADDING by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.size_15) }

    var data: T? = null

    /**
     * The setter refreshes at once, so a view just inflated from its stub takes on the current
     * data.
     */
    var noContentView: NoContentView? = null
        set(value) {
            field = value
            refreshViews()
        }

    var shimmerView: BShimmerView? = null
        set(value) {
            field = value
            refreshViews()
        }

    companion object {

        private const val defaultValue: Int = 0

        /**
         * Walks the tree depth-first and sets the background only on ShimmerChildView views; other
         * leaves are left alone. The ShimmerChildView check comes before the ViewGroup check, so a
         * ShimmerChildView that is also a ViewGroup is coloured but not searched.
         */
        fun applyShimmerColor(group: ViewGroup?, colorInt: Int) {
            val c = group ?: return
            for (i in 0 until c.childCount) {
                val view = c.getChildAt(i)
                when {
                    view == null -> continue
                    view is ShimmerChildView -> {
                        view.setBackgroundColor(colorInt)
                    }
                    view is ViewGroup -> {
                        applyShimmerColor(view, colorInt)
                    }
                }
            }
        }
    }

    /**
     * Inflating with this as parent attaches the layout's views straight into the overlay.
     */
    private val binding: NitroOverlayBinding = NitroOverlayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The full-screen height runs from the overlay's visible top to the bottom of the screen. For
     * example, a screen of 2000 px with the top at 300 gives 1700; type 6 adds the size_60
     * dimension to that, and type 8 uses the whole display height instead. Types 0 and 7, and any
     * others not listed, leave the height unchanged.
     */
    fun resizeOverlay() {
        val locations = Rect()
        getGlobalVisibleRect(locations)

        (DeviceDetails.getScreenHeight() - locations.top).let { fullScreenHeight ->
            val params = layoutParams
            if (params != null) {
                when (overlaySizeType) {
                    1 -> params.height = fullScreenHeight
                    2,
                    3 -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    6 -> {
                        val toolbarHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60)
                        params.height = fullScreenHeight + toolbarHeight
                    }
                    4 -> params.height = DEFAULT_SMALL_HEIGHT
                    5 -> params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    8 -> {
                        ScreenInfoHelper.getActualDisplayHeightPixels(context).let {
                            params.height = it
                        }
                    }
                }
            }

            // Assigning layoutParams again is what makes the view pick up the new height.
            layoutParams = params
        }

        // Resize Progress bar
        val progressBarSize = when (data?.progressBarSizeType) {
            // Only code 1 gets the default size. Code 0, any other value and null data all get the
            // mini size.
            0 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.b_progressview_size_mini)
            }
            1 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.b_progressview_size_default)
            }
            else -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.b_progressview_size_mini)
            }
        }
        val progressBarParams = binding.progressBar.layoutParams as FrameLayout.LayoutParams
        progressBarParams.apply {
            width = progressBarSize
            height = progressBarSize
            gravity = Gravity.CENTER
            topMargin = DEFAULT_PADDING
            bottomMargin = DEFAULT_PADDING
        }
        binding.progressBar.layoutParams = progressBarParams
    }

    /**
     * Reads this.data once into a local, so every branch works from the same snapshot. With null
     * data, overlaySizeType and the background are kept, while the progress bar and shimmer are
     * hidden and the shimmer animation is stopped.
     */
    fun refreshViews() {
        val data = this.data
        data?.let {
            overlaySizeType = it.overlaySizeType
            binding.root.setBackgroundColor(it.backgroundColor)
        }

        binding.progressBar.visibility = when (data?.overlayType) {
            2 -> View.VISIBLE
            else -> View.GONE
        }

        shimmerView?.apply {
            data?.let {
                // forceStopShimmer turns off auto-start and stops any running animation. Otherwise
                // auto-start is turned back on.
                if (it.overlayType == 3) {
                    if (data.forceStopShimmer) {
                        this.isAutoStart = false
                        this.stopShimmerAnimation()
                    } else {
                        this.isAutoStart = true
                    }
                    visibility = View.VISIBLE

                    val shimmerColor = it.shimmerColor
                    // A colour of 0 counts as "not set", so a fully transparent colour is never
                    // applied here.
                    if (shimmerColor != defaultValue)
                        this.setShimmerColor(shimmerColor)

                    this.setBackgroundColor(it.backgroundColor)
                    this.setShimmerLayout(it.shimmerLayoutID)
                    val phrases = it.shimmerPhrasesArray

                    // A non-zero phrase resource id wins over the phrases array; the array is used
                    // only when no id is given.
                    if (it.shimmerPhrasesResourceId != 0) {
                        (layoutView?.findViewById<ShimmerChildTextView>(R.id.title))?.setStringArray(it.shimmerPhrasesResourceId)
                    } else if (phrases != null) {
                        (layoutView?.findViewById<ShimmerChildTextView>(R.id.title))?.setStringArray(
                            phrases
                        )
                    }

                    val colorInt = data.shimmerChildViewColor
                    if (colorInt != defaultValue) {
                        this.apply {
                            applyShimmerColor(
                                this,
                                colorInt
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            } ?: run {
                visibility = View.GONE
                stopShimmerAnimation()
            }
        }

        noContentView?.apply {
            data?.let {
                if (it.overlayType == 1) {
                    visibility = View.VISIBLE
                    // For the no-content view, the overlay's own background is set, not just the
                    // child's.
                    this@NitroOverlay.setBackgroundColor(it.backgroundColor)

                    setItem(it.ncvData)

                    setSolidButtonClickListener(it.ncvSolidButtonRefreshClickListener)
                    bindClickAction(it.ncvTextButtonRefreshClickListener, it.ncvType)
                } else {
                    visibility = View.GONE
                }
            } ?: run {
                visibility = View.GONE
            }
        }

        binding.lottie.apply {
            // For code 4 the lottie view is handed to the dispatcher; for any other code,
            // including null data, it is hidden.
            when (data?.overlayType) {
                4 -> {
                    ItemUpdaterCallbackDispatcher(11).invoke(this)
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
        // A change in overlaySizeType or data here only takes effect through this resize.
        runWhenLaidOut()
    }

    @Suppress("WeakerAccess")
    fun runWhenLaidOut() {
        if (ViewCompat.isLaidOut(this)) {
            resizeOverlay()
        } else {
            // The listener removes itself first, so it fires once. It skips the resize while the
            // view measures zero in either dimension, for example when it is GONE.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        resizeOverlay()
                    }
                }
            })
        }
    }

    /**
     * The no-content image bitmap is cleared whenever that view is not going to be shown.
     */
    override fun setItem(item: T) {
        data = item

        item?.let { data ->
            if (data.overlayType != 1) {
                noContentView?.binding?.image?.setImageBitmap(null)
            }

            // Code 0 hides the whole overlay and empties the shimmer view, so a later shimmer item
            // builds its layout again. It returns without calling refreshViews or scheduling a
            // resize.
            if (data.overlayType == 0) {
                visibility = View.GONE
                shimmerView?.apply {
                    removeAllViews()
                    layoutView = null
                }
            } else {
                visibility = View.VISIBLE
                this.data?.let {
                    setBackgroundColor(it.backgroundColor)
                }
                val isNoContentOverlay = data.overlayType == 1
                if (isNoContentOverlay) {
                    // A ViewStub can be inflated only once, so the null field decides between
                    // inflating and refreshing. After inflation the listener's property assignment
                    // triggers refreshViews, so no direct call is needed.
                    if (noContentView == null) {
                        binding.viewStubNcv.setOnInflateListener(
                            OverlayInflateListener(
                                this,
                                OverlayInflateListener.NO_CONTENT_VIEW
                            )
                        )
                        binding.viewStubNcv.inflate()
                    } else {
                        refreshViews()
                    }
                } else if (data.overlayType == 3) {
                    if (shimmerView == null) {
                        binding.viewStubShimmer.setOnInflateListener(
                            OverlayInflateListener(
                                this,
                                OverlayInflateListener.SHIMMER_VIEW
                            )
                        )
                        binding.viewStubShimmer.inflate()
                    } else {
                        refreshViews()
                    }
                } else {
                    refreshViews()
                }
            }
        } ?: run {
            noContentView?.binding?.image?.setImageBitmap(null)
            visibility = View.GONE
        }
    }
}
