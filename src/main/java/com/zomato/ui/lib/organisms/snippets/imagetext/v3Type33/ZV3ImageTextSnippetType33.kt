/*
 * Shows a snippet built from ZV3ImageTextSnippetDataType33: a top row with an optional countdown
 * timer, an image area that is either one image or a swipeable ViewPager carousel with a dots
 * indicator, a stack of text rows, two tags, a button and a stepper. setData binds all of it and,
 * while the view is attached, moves the GlobalTimer subscription to the new data's timer;
 * onAttachedToWindow and onDetachedFromWindow subscribe and unsubscribe the timer kept in
 * timerObjectSnippet. Timer ticks go through onTick to updateTimerDisplay, and onTimerExpired
 * switches the snippet to its finished state. Carousel auto-scroll is a self-reposting runnable on
 * a main-thread Handler, started and stopped by scroll-visibility callbacks and stopped on detach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageViewSnippetTypeData
import androidx.viewpager.widget.ViewPager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageCarouselAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import kotlin.reflect.MergedHelpers

/**
 * The snippet view itself; it can register with lifecycleObserver and receives GlobalTimer ticks
 * and completely-visible scroll callbacks. All UI updates, including timer ticks and auto-scroll,
 * go through the same data object held in currentData.
 */
class ZV3ImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetInteraction? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<ZV3ImageTextSnippetDataType33>,
    LifecycleCallbacks,
    GlobalTimer.TimerListener,
    CompletelyVisibleScrollListenerView {
    private var rootContainer: ConstraintLayout? = null
    private var topTitle: ZTextView? = null
    private var topSubtitle: ZTextView? = null
    private var topLeftIcon: ZIconFontTextView? = null

    private var imageContainer: FrameLayout? = null
    private var image: ZRoundedImageView? = null
    private var imageTag: ZTag? = null
    private var imagebottomTag: ZTag? = null
    /**
     * Declared as a non-null val, so the layout must contain image1 and right_image, or the
     * findViewById assignments in init fail.
     */
    private val image1: ZRoundedImageView
    private val rightImage: ZRoundedImageView

    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var subtitle1Icon: ZIconFontTextView? = null
    private var topRightIcon: ZIconFontTextView? = null
    private var subtitle1: ZTextView? = null
    private var subtitle2: ZTextView? = null
    private var subtitle6: ZTextView? = null
    private var subtitle3: ZTextView? = null
    private var subtitle4: ZTextView? = null
    private var subtitle5: ZTextView? = null
    var viewPager: EnhancedViewPager? = null

    private var viewPagerIndicator: OverflowPagerIndicatorV2? = null

    private var rightTitle3: ZTextView? = null
    var button: ZButton? = null
    private var timerContainer: ConstraintLayout? = null
    private var timerTitle: ZTextView? = null
    private var timerHour: ZTextView? = null
    private var timerMin: ZTextView? = null
    private var timerSec: ZTextView? = null
    private var timerSeparator1: ZTextView? = null
    private var timerSeparator2: ZTextView? = null
    private var sampleTitle: ZTextView? = null

    private var bottomSeparator: ZSeparator? = null
    /**
     * Shared by every callback. updateTimerDisplay and onTimerExpired write hourLeft, minLeft,
     * secLeft and isTimerFinished back into this object, so a later setData with the same object
     * shows the last tick and the finished state.
     */
    var currentData: ZV3ImageTextSnippetDataType33? = null
    var viewPagerAdapter: ZImageCarouselAdapter? = null
    val stepperHelper: StepperPresenter
    /**
     * Padding and stroke width of the image container, used when imageData.border.width is absent.
     */
    private val defaultImageBorderWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val snippetContainerCornerRadius =
        ViewUtils2.getDimension(com.zomato.ui.lib.R.dimen.size24, context)
    private val imageContainerCornerRadius = resources.getDimension(com.zomato.ui.lib.R.dimen.dimen_16)
    /**
     * The timer this view is subscribed to. It is kept apart from currentData.timerObject so that
     * setData can tell, by identity, when the bound timer has changed.
     */
    private var timerObjectSnippet: GlobalTimer? = null
    private var timerDelimiter = ":"
    /**
     * Bound to the main looper, so the auto-scroll runnable always runs on the UI thread, where it
     * can touch the pager.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Page-change animation length handed to the pager by setCustomScrollDuration.
     */
    private val scrollDuration = 300
    /**
     * Advances the carousel one page and reposts itself every 2000 ms until stopAutoScroll removes
     * it. Because infiniteScroll is off, it wraps by hand: with 3 images, currentItem 2 is not
     * below 2, so the next item is 0.
     */
    private val runnable = object : Runnable {
        override fun run() {
            // If the pager has no pages, the runnable returns without reposting, and the loop
            // ends.
            if (!isPagerIndexValid()) {
                return
            }
            val currentItem = viewPager?.currentItem ?: 0
            val nextItem = if (currentItem < (viewPagerAdapter?.images?.size ?: 0) - 1) {
                currentItem + 1
            } else {
                0
            }
            viewPager?.setCurrentItem(nextItem, true)
            handler.postDelayed(this, 2000)
        }
    }

    init {
        // Inflation must come first, because every findViewById below and the StepperPresenter
        // read the inflated views.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_33, this)
        // Created after inflation so the helper can work with the inflated views
        stepperHelper = StepperPresenter(this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rootContainer = findViewById(com.zomato.ui.lib.R.id.root_container)
        topTitle = findViewById(com.zomato.ui.lib.R.id.top_title)
        topSubtitle = findViewById(com.zomato.ui.lib.R.id.top_subtitle)
        topLeftIcon = findViewById(com.zomato.ui.lib.R.id.top_left_icon)
        imageContainer = findViewById(com.zomato.ui.lib.R.id.imageContainer)
        image = findViewById(com.zomato.ui.lib.R.id.image)
        imageTag = findViewById(com.zomato.ui.lib.R.id.imageTag)
        imagebottomTag = findViewById(com.zomato.ui.lib.R.id.bottomTag)
        image1 = findViewById(com.zomato.ui.lib.R.id.image1)
        rightImage = findViewById(com.zomato.ui.lib.R.id.right_image)
        title = findViewById(com.zomato.ui.lib.R.id.title)
        subtitle = findViewById(com.zomato.ui.lib.R.id.subtitle)
        subtitle1Icon = findViewById(com.zomato.ui.lib.R.id.subtitle1_icon)
        topRightIcon = findViewById(com.zomato.ui.lib.R.id.top_right_icon)
        subtitle1 = findViewById(com.zomato.ui.lib.R.id.subtitle1)
        subtitle2 = findViewById(com.zomato.ui.lib.R.id.subtitle2)
        subtitle6 = findViewById(com.zomato.ui.lib.R.id.subtitle6)
        subtitle3 = findViewById(com.zomato.ui.lib.R.id.subtitle3)
        subtitle4 = findViewById(com.zomato.ui.lib.R.id.subtitle4)
        subtitle5 = findViewById(com.zomato.ui.lib.R.id.subtitle5)
        viewPager = findViewById(com.zomato.ui.lib.R.id.viewPager)
        viewPagerIndicator = findViewById(com.zomato.ui.lib.R.id.viewPagerIndicator)
        rightTitle3 = findViewById(com.zomato.ui.lib.R.id.right_title_3)
        button = findViewById(com.zomato.ui.lib.R.id.button)
        timerContainer = findViewById(com.zomato.ui.lib.R.id.timerContainer)
        timerTitle = findViewById(com.zomato.ui.lib.R.id.timerTitle)
        timerHour = findViewById(com.zomato.ui.lib.R.id.timerHour)
        timerMin = findViewById(com.zomato.ui.lib.R.id.timerMin)
        timerSec = findViewById(com.zomato.ui.lib.R.id.timerSec)
        timerSeparator1 = findViewById(com.zomato.ui.lib.R.id.timerSeparator1)
        timerSeparator2 = findViewById(com.zomato.ui.lib.R.id.timerSeparator2)
        sampleTitle = findViewById(com.zomato.ui.lib.R.id.sample_title)
        bottomSeparator = findViewById(com.zomato.ui.lib.R.id.item_container_divider)
        // Registering makes onDestroy reach this view, which then drops its timer subscription.
        lifecycleObserver?.addListener(this)
        rootContainer?.setPadding(
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12)
        )
        setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        elevation = resources.getDimensionPixelOffset(R.dimen.size_4).toFloat()

        // A tap on the whole snippet sends clickAction when there is one. Otherwise the whole data
        // object is sent, but only when the stepper is in its enabled state; in any other case
        // nothing is sent.
        ViewUtils2.setClickListenerWithTracking(this, { currentData }, {
            if (currentData?.clickAction != null) {
                interaction?.onZV3ImageTextSnippetType33Click(currentData?.clickAction)
            } else if (currentData?.stepperData?.activeState == StepperState.EnabledState) {
                interaction?.onZV3ImageTextSnippetType33Click(currentData)
            }
        })
        // The button reports the clickAction of the data the button itself currently holds, which
        // is either button or button2 depending on the timer state.
        button?.let {
            ViewUtils2.setClickListenerWithTracking(it, { button?.currentData }, {
                interaction?.onZV3ImageTextSnippetType33ButtonClick(button?.currentData?.clickAction)
            })
        }
        topRightIcon?.let {
            ViewUtils2.setClickListenerWithTracking(it, { currentData }, {
                interaction?.onZV3ImageTextSnippetType33TopRightIconClick(currentData?.topRightIconData?.clickAction)
            })
        }

        // With infinite scroll off, the pager stops at its last page, so the wrap back to the
        // first page is done by the runnable.
        viewPager?.clipToPadding = false
        viewPager?.infiniteScroll = false
        ViewUtils2.setCornerRadiusOutline(
            0,
            ViewUtils2.getDimension(com.zomato.ui.lib.R.dimen.dimen_16, context),
            viewPager
        )
        // The adapter starts with an empty list; setData fills its images list in place when there
        // are enough carousel images.
        viewPagerAdapter = ZImageCarouselAdapter(
            arrayListOf(),
            CarouselItemListener(this)
        )
        setCustomScrollDuration()
        // Keeps the adapter's current position and the indicator dots in step with swipes and
        // auto-scroll.
        viewPager?.addOnPageChangeListener(PageChangeListener(this))
    }

    /**
     * Both auto-scroll entry points check this. It is false when the pager or the adapter's image
     * list is missing, or the list is empty. Otherwise it checks currentItem against the inclusive
     * range 0..size.
     */
    fun isPagerIndexValid(): Boolean {
        val currentSelectedItem = viewPager?.currentItem
        val totalPages = viewPagerAdapter?.images?.size
        return currentSelectedItem != null && totalPages != null && totalPages > 0 && currentSelectedItem in 0..totalPages
    }

    private fun setCustomScrollDuration(duration: Int = scrollDuration) {
        viewPager?.setCustomScrollDuration(duration)
    }

    /**
     * Binds a timer digit or separator text view. The rounded background is drawn only when
     * showBackground is true; the separators use the default false and get text only.
     */
    fun setTimerTextView(
        container: ZTextView?,
        text: String?,
        showBackground: Boolean? = false
    ) {
        container
            ?.takeIf { showBackground == true }
            ?.let {
                // The background colour comes from the timer's textContainer data, with
                // sushi_grey_500 when that colour is missing or cannot be resolved.
                val backgroundColor = ViewUtils2.getColorFromData(context, currentData?.topContainer?.timer?.textContainer?.bgColor)
                    ?: context.resources.getColor(R.color.sushi_grey_500)
                ViewUtils2.setRoundedBackgroundColor(
                    backgroundColor, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), it
                )
            }
        // The text uses the timer textContainer's gradient when there is one; the style number is
        // passed through to ZTextData.create as is.
        container?.let { ViewUtils2.setTextData(it, ZTextData.create(44, TextData(text = text, gradientColorData = currentData?.topContainer?.timer?.textContainer?.textGradient))) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On attach, subscribes only to a timer that has not finished and is still in
        // GlobalTimer.timers. A finished timer, or one no longer registered, goes straight to the
        // expired state instead of waiting for ticks.
        currentData?.timerObject?.let {
            timerObjectSnippet = currentData?.timerObject
            if (currentData == null || currentData?.isTimerFinished != true) {
                if (GlobalTimer.timers.containsValue(timerObjectSnippet)) {
                    timerObjectSnippet?.addSubscriber(this)
                } else {
                    onTimerExpired()
                }
            } else {
                onTimerExpired()
            }
        }
        // The viewed event is sent once per data object: isTracked is stored on the data, so
        // reattaching or rebinding the same object does not send it again.
        currentData?.let {
            if (!it.isTracked) {
                interaction?.onMetdataInterfaceItemViewed(currentData)
                currentData?.isTracked = true
            }
        }
    }

    /**
     * Drops the subscription but keeps the reference, so a later attach with the same data
     * subscribes again.
     */
    override fun onDestroy() {
        timerObjectSnippet?.removeSubscriber(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerObjectSnippet?.removeSubscriber(this)
        // Clearing the reference makes the next setData while attached treat any timer as new and
        // subscribe to it.
        timerObjectSnippet = null
        // Stops the carousel loop so that no posted runnable outlives the view.
        stopAutoScroll()
    }

    override fun onFinish(timerData: TimerData) {
        onTimerExpired()
    }

    override fun onPause() {

    }

    override fun onResume() {
    }

    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        // With no pages, neither starts nor stops the loop, so a runnable posted earlier keeps
        // running until detach.
        if (!isPagerIndexValid()) {
            return
        }
        if (payload.visible) {
            // Each call posts one more runnable; stopAutoScroll removes every posted copy, because
            // removeCallbacks matches the same runnable instance.
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onTick(
        millisUntilFinished: Long,
        timerData: TimerData
    ) {
        updateTimerDisplay(millisUntilFinished)
    }

    /**
     * Turns milliseconds left into zero-padded text. Example: 3,725,000 ms gives 3725 s and 3725 /
     * 3600 = 1, so the hour shows "01". Minutes and seconds come from MergedHelpers.minutesPart
     * and secondsPart and are padded the same way when below 10. The strings are written to
     * currentData first, so a rebind shows the same values.
     */
    fun updateTimerDisplay(time: Long) {
        val secondsLeft = time / 1000
        currentData?.hourLeft = (secondsLeft / 3600).toString()
        currentData?.minLeft = MergedHelpers.minutesPart(secondsLeft).toString()
        currentData?.secLeft = MergedHelpers.secondsPart(secondsLeft).toString()
        if ((currentData?.hourLeft?.toInt() ?: 0) < 10) {
            currentData?.hourLeft = "0" + currentData?.hourLeft
        }
        if ((currentData?.minLeft?.toInt() ?: 0) < 10) {
            currentData?.minLeft = "0" + currentData?.minLeft
        }
        if ((currentData?.secLeft?.toInt() ?: 0) < 10) {
            currentData?.secLeft = "0" + currentData?.secLeft
        }
        timerHour?.text = currentData?.hourLeft
        timerMin?.text = currentData?.minLeft
        timerSec?.text = currentData?.secLeft
        timerSeparator1?.text = timerDelimiter
        timerSeparator2?.text = timerDelimiter
    }

    /**
     * Puts the snippet into its finished state. The flag is stored on the data, which makes
     * setData and onAttachedToWindow treat the timer as done later. The view stops taking ticks
     * and snippet taps, the button switches to button2 data, rightTitle3 can be hidden, and the
     * digits are reset to "00".
     */
    fun onTimerExpired() {
        currentData?.isTimerFinished = true
        timerObjectSnippet?.removeSubscriber(this)
        isClickable = false
        button?.updateVisibility(currentData?.button2, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        if (currentData?.shouldHideRightTitle3 == true) {
            rightTitle3?.visibility = GONE
        }
        updateTimerDisplay(0)
    }

    fun startAutoScroll() {
        // The first page change happens 2000 ms after the start, the same interval the runnable
        // reposts with.
        handler.postDelayed(runnable, 2000)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(runnable)
    }

    /**
     * Binds new data. Timer handling runs before the null check, so a null bind while attached
     * still unsubscribes from the old timer.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType33?) {
        currentData = data
        // Only while attached, and only when the timer object is a different instance. Before
        // attach, onAttachedToWindow does this work.
        if (isAttachedToWindow && data?.timerObject !== timerObjectSnippet) {
            timerObjectSnippet?.removeSubscriber(this)
            timerObjectSnippet = data?.timerObject
            if (timerObjectSnippet != null) {
                // A timer that is already marked finished, or no longer in GlobalTimer.timers, is
                // shown as expired right away instead of being subscribed.
                if (data?.isTimerFinished == true || !GlobalTimer.timers.containsValue(timerObjectSnippet)) onTimerExpired()
                else timerObjectSnippet?.addSubscriber(this)
            }
        }
        currentData ?: return
        // The outline radius is cornerRadius, in dp converted to pixels, when set; otherwise it is
        // size24.
        ViewUtils2.setCornerRadiusOutline(0, currentData?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: snippetContainerCornerRadius, this)
        // A gradient wins over bgColor. It is drawn on this view with a border, and the root
        // container's own background is cleared so it does not cover the gradient. Note that this
        // writes the radius into the gradient data object.
        currentData?.bgGradient?.let { gradientType ->
            val cornerRadius = currentData?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: snippetContainerCornerRadius
            gradientType.cornerRadius = cornerRadius.toFloat()
            rootContainer?.background = null
            // The same radius is used for all four corners, as eight x/y values.
            val radii = floatArrayOf(
                gradientType.cornerRadius, gradientType.cornerRadius,
                gradientType.cornerRadius, gradientType.cornerRadius,
                gradientType.cornerRadius, gradientType.cornerRadius,
                gradientType.cornerRadius, gradientType.cornerRadius
            )
            val orientation = GradientDrawable.Orientation.TOP_BOTTOM
            val borderColor = ViewUtils2.getColorFromData(context, currentData?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_corn_100)
            ViewVisibilityUtils.setGradientBackgroundWithBorder(
                this, gradientType, radii, orientation, borderColor,
                ViewUtils2.getDimension(R.dimen.dimen_point_five, context)
            )
        } ?: run {
            // Without a gradient, a null bgColor clears the root background. Any other value draws
            // a rounded, stroked background on the root container; a colour that cannot be
            // resolved falls back to sushi_black.
            if (currentData?.bgColor == null) {
                rootContainer?.background = null
            } else {
                rootContainer?.let { container ->
                    val backgroundColor = ViewUtils2.getColorFromData(context, currentData?.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_black)
                    val cornerRadius = currentData?.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                        ?: context.resources.getDimension(com.zomato.ui.lib.R.dimen.size24)
                    val borderColor = ViewUtils2.getColorFromData(context, currentData?.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_corn_100)
                    ViewUtils2.setRoundedBackgroundWithStroke(
                        container, backgroundColor, cornerRadius,
                        borderColor, ViewUtils2.getDimension(R.dimen.dimen_point_five, context), null
                    )
                }
            }
        }

        // With no topContainer, the top title, subtitle, timer and left icon are all hidden.
        currentData?.topContainer?.run {
            ViewUtils2.setTextDataOrHide(topTitle, titleData)
            ViewUtils2.setTextDataOrHide(topSubtitle, subtitleData)
            ViewUtils2.setIconData(topLeftIcon, iconData)
            // The left icon background uses the icon's bgColor when it resolves, otherwise
            // sushi_onion_100.
            ViewUtils2.setViewBackgroundColor(
                context?.let {
                    ViewUtils2.resolveColorData(
                        it,
                        currentData?.topContainer?.iconData?.bgColor
                    )
                } ?: run {
                    resources.getColor(R.color.sushi_onion_100)
                },
                topLeftIcon,
                null,
                null
            )
            // When the top container has no timer, only the timer row is hidden; the top texts
            // stay bound.
            currentData?.topContainer?.timer?.run {
                if (currentData?.topContainer?.timer != null) {
                    timerContainer?.visibility = VISIBLE
                    timerContainer?.let {
                        val backgroundColor = ViewUtils2.getColorFromData(context, currentData?.topContainer?.timer?.bgColor)
                            ?: context.resources.getColor(R.color.color_black)
                        ViewUtils2.setRoundedBackgroundColor(
                            backgroundColor,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), it
                        )
                    }
                    if (timerTitle != null) {
                        ViewUtils2.setTextDataOrHide(timerTitle, ZTextData.create(42, titleData, bgColor = R.color.color_black))
                    }
                    // Shows the digits last stored by updateTimerDisplay; hours and minutes show
                    // "00" before the first tick.
                    setTimerTextView(timerHour, currentData?.hourLeft ?: "00", true)
                    setTimerTextView(timerMin, currentData?.minLeft ?: "00", true)
                    setTimerTextView(timerSec, currentData?.secLeft.orEmpty(), true)
                    setTimerTextView(timerSeparator1, timerDelimiter)
                    setTimerTextView(timerSeparator2, timerDelimiter)
                }
            } ?: timerContainer?.let {
                it.visibility = GONE
            }
        } ?: run {
            topTitle?.let {
                it.visibility = GONE
            }
            topSubtitle?.let {
                it.visibility = GONE
            }
            timerContainer?.let {
                it.visibility = GONE
            }
            topLeftIcon?.let {
                it.visibility = GONE
            }
        }

        // The border width from the data is converted to whole pixels and used for both the
        // container padding and the stroke, so the stroke shows around the image.
        val borderWidth = currentData?.imageData?.border?.width?.let { CalvizoUiHelpers.convertFloatToInteger(it) }

        // The container is hidden when there is no image data or no bottom tag view
        currentData?.imageData?.run {
            // Without imageData, the fallback branch at the end hides the container. The tags are
            // bound only inside this branch.
            imageContainer?.visibility = VISIBLE
            imageContainer?.setPadding(
                borderWidth ?: defaultImageBorderWidth,
                borderWidth ?: defaultImageBorderWidth,
                borderWidth ?: defaultImageBorderWidth,
                borderWidth ?: defaultImageBorderWidth
            )

            imageContainer?.let {
                ViewUtils2.setRoundedBackgroundWithStroke(
                    it,
                    resources.getColor(com.zomato.ui.atomiclib.R.color.color_transparent),
                    imageContainerCornerRadius,
                    ViewUtils2.getColorFromData(
                        context,
                        getListItemOrNull(0, currentData?.imageData?.border?.colors)
                    ) ?: resources.getColor(R.color.sushi_gold_500),
                    borderWidth ?: defaultImageBorderWidth,
                    null
                )
            }

            // The carousel is used only when imageDataList has at least two entries and the second
            // entry has a non-empty url. Example: two entries with the second url empty give the
            // single image view instead.
            if (currentData?.imageDataList?.size ?: 0 >= 2 && !getListItemOrNull(1, currentData?.imageDataList)?.url.isNullOrEmpty()) {
                // The adapter's list is refilled in place from a copy of the data list, so the
                // adapter does not share the data's list.
                viewPagerAdapter?.images?.let { images ->
                    currentData?.imageDataList?.toMutableList()?.let { data ->
                        images.clear()
                        images.addAll(data)
                        viewPagerAdapter?.notifyDataSetChanged()
                    }
                }

                viewPager?.adapter = viewPagerAdapter
                viewPager?.let { pager ->
                    viewPagerIndicator?.attachToViewPager(pager)
                }
                viewPagerIndicator?.requestLayout()
                // Moves the dots, without animation, to the position last stored by
                // PageChangeListener, so a rebind keeps the indicator on the page the adapter
                // remembers.
                viewPagerIndicator?.onPositionChanged(viewPagerAdapter?.currentPosition ?: 0, false)
                viewPagerIndicator?.visibility = VISIBLE
                image?.visibility = GONE
                viewPager?.visibility = VISIBLE
                viewPager?.setOnTouchListener(TouchDispatchListener(this@ZV3ImageTextSnippetType33, 28))
            } else {
                viewPager?.visibility = GONE
                viewPagerIndicator?.visibility = GONE
                // The single-image path detaches the indicator's listeners as well as hiding it.
                viewPagerIndicator?.removeListeners()
                currentData?.imageData?.let {
                    // Called on the image data before it is bound, with visibleCards defaulting to
                    // 1.
                    ImageDimensionHelper.setDimensionsFromWidth(
                        it,
                        currentData?.visibleCards ?: 1f
                    )
                }
                ViewUtils2.setImageData(image, currentData?.imageData, null)
            }

            imageTag?.let { tag ->
                ZTag.bindIfTextPresent(
                    tag = tag,
                    tagData = currentData?.tagData,
                    defaultTextColorRes = R.color.sushi_purple_500,
                    defaultTagColorRes = R.color.sushi_white,
                )
            }

            imagebottomTag?.let { tag ->
                ZTag.bindIfTextPresent(
                    tag = tag,
                    tagData = currentData?.bottomTagData,
                    defaultTextColorRes = R.color.sushi_blue_500,
                    defaultTagColorRes = R.color.sushi_white,
                )
            }
        } ?: let {
            imageContainer?.let {
                it.visibility = GONE
            }
        }
        ViewUtils2.setImageData(image1, currentData?.image1, null)
        ViewUtils2.setImageDimensions(rightImage, currentData?.rightImageData, 1f, R.dimen.size_80)
        ViewUtils2.setImageData(rightImage, currentData?.rightImageData, null)
        ViewUtils2.setTextDataOrHide(title, currentData?.titleData)

        if (currentData?.shouldShowSampleTitleTextView == true) {
            // INVISIBLE keeps the sample title's space in the layout, while GONE removes it.
            sampleTitle?.visibility = View.INVISIBLE
        } else {
            sampleTitle?.visibility = View.GONE
        }

        // The line count becomes a fixed value: subtitle1's maxLines, or SUBTITLE_1_MAX_LINES when
        // that is null; otherwise 1.
        if (currentData?.shouldSetSubtitle1MaxNumberOfLines == true) {
            subtitle1?.setLines(
                currentData?.subtitle1Data?.maxLines
                    ?: SUBTITLE_1_MAX_LINES
            )
        } else {
            subtitle1?.setLines(1)
        }

        if (currentData?.shouldShowSampleSubtitle4TextView == true) {
            // Passes View.INVISIBLE to setTextData instead of hiding the view with
            // setTextDataOrHide.
            ViewUtils2.setTextData(subtitle4, currentData?.subtitle4Data, View.INVISIBLE)
        } else {
            ViewUtils2.setTextDataOrHide(subtitle4, currentData?.subtitle4Data)
        }

        subtitle4?.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        ViewUtils2.setTextDataOrHide(subtitle, currentData?.subtitleData)
        ViewUtils2.setTextDataOrHide(subtitle5, currentData?.subtitle5Data)
        ViewUtils2.setIconData(subtitle1Icon, currentData?.subtitle1IconData)
        ViewUtils2.setTextDataOrHide(subtitle1, currentData?.subtitle1Data)
        ViewUtils2.setIconData(topRightIcon, currentData?.topRightIconData)
        ViewUtils2.setTextDataOrHide(subtitle6, currentData?.subtitle6Data)
        ViewUtils2.setTextDataOrHide(subtitle2, currentData?.subtitle2Data)
        ViewUtils2.setTextDataOrHide(subtitle3, currentData?.subtitle3Data)
        ViewUtils2.setTextDataOrHide(rightTitle3, currentData?.rightTitle3Data)
        bottomSeparator?.let {
            ViewUtils2.setSeparatorData(it, currentData?.bottomSeparator, R.color.sushi_grey_200)
        }
        // The button shows button2 data when there is no timer or the timer has finished, and
        // button data while a timer is still running. This is the same choice onTimerExpired
        // makes.
        if (currentData?.timerObject == null || currentData != null && currentData?.isTimerFinished == true) {
            button?.updateVisibility(currentData?.button2, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            if (currentData?.shouldHideRightTitle3 == true) {
                rightTitle3?.visibility = GONE
            }
        } else {
            button?.updateVisibility(currentData?.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        }
        // The stepper is bound with data made by createWithoutDisabledType from the stepper data.
        stepperHelper.bind(
            currentData, ZStepperData.createWithoutDisabledType(currentData?.stepperData), interaction,
        )
    }
    /**
     * Keeps the adapter's current position and the dots indicator on the page the pager settles on.
     */
    private class PageChangeListener(private val snippet: ZV3ImageTextSnippetType33) : ViewPager.SimpleOnPageChangeListener() {
        /**
         * Storing the position in the adapter lets setData restore the dots after a rebind.
         */
        override fun onPageSelected(position: Int) {
            snippet.viewPagerAdapter?.currentPosition = position
            snippet.viewPagerIndicator?.onPositionChanged(position, true)
        }
    }

    /** Reports a tap on a carousel image as a tap on the snippet's pager, with the bound data. */
    private class CarouselItemListener(private val snippet: ZV3ImageTextSnippetType33) : ZImageCarouselAdapter.ItemClickListener {
        /**
         * The tapped item's own data is not passed on; the callback gets the snippet's current
         * data.
         */
        override fun onItemClicked(data: ZImageViewSnippetTypeData) {
            snippet.interaction?.onZV3ImageTextSnippetType33ViewPagerImgClick(snippet.currentData)
        }
    }

    companion object {
        /**
         * Lines used for subtitle1 when line limiting is on and its data has no maxLines.
         */
        const val SUBTITLE_1_MAX_LINES = 2
    }
}
