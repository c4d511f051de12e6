/*
 * Binds one card snippet from a ZV3ImageTextSnippetDataType13. When the data carries a
 * GlobalTimer, the card also shows a live hours, minutes and seconds countdown. setData styles the
 * background and fills the top container, image block, texts and button, and it reconciles the
 * timer subscription if the view is already attached. onAttachedToWindow and onDetachedFromWindow
 * subscribe and unsubscribe around window attachment. Ticks go through onTick to
 * updateTimerDisplay; onFinish, or bound data whose timer is finished or no longer in
 * GlobalTimer.timers, goes through finishTimer, and all these paths share the timer field and the
 * hours, minutes and seconds strings.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.lib.utils.applyGradientColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.applyColorAndSpacing
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.applyRoundedBackground
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.getFloatDimen
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.toPixelFloat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.setGradientBackground
import kotlin.reflect.MergedHelpers

/**
 * When lifecycleObserver is given, init registers this view with it so onDestroy can drop the
 * timer subscription; the other four lifecycle callbacks are empty.
 */
class ZV3ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType13Interaction? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) :
    FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType13>, LifecycleCallbacks,
    GlobalTimer.TimerListener {

    /**
     * Binds one timer digit or separator and skips a null view. Only when shouldShow is true does
     * the segment get micro spacing and the background colour from
     * topContainer.timer.textContainer.bgColor, falling back to grey 500 when that colour is
     * missing or cannot be resolved.
     */
    fun bindTimerSegment(view: ZTextView?, text: String?, shouldShow: Boolean?) {
        if (view == null) return

        view.takeIf { shouldShow == true }?.let {
            applyColorAndSpacing(
                context.resolveColor(snippetData?.topContainer?.timer?.textContainer?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_500),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                it
            )
        }

        // The text always takes the text container's gradient, whether or not the segment got a
        // background above.
        view.bindTextData(
            ZTextData.create(
                44,
                TextData(
                    text = text,
                    gradientColorData = snippetData?.topContainer?.timer?.textContainer?.textGradient
                )
            )
        )
    }

    /**
     * Splits the remaining time into zero-padded segments; e.g. 3725000 ms gives 3725 s, so the
     * hours field becomes "01". Minutes and seconds come from MergedHelpers.minutesPart and MergedHelpers.secondsPart on the same second
     * count.
     */
    fun updateTimerDisplay(millisUntilFinished: Long) {
        val timeRemainingInS = millisUntilFinished / 1000
        hours = "${timeRemainingInS / 3600}"
        minutes = "${MergedHelpers.minutesPart(timeRemainingInS)}"
        seconds = "${MergedHelpers.secondsPart(timeRemainingInS)}"

        // Padding compares the numeric value, so "7" becomes "07" and "12" stays as it is. Hours
        // are not capped, so 360000 s gives "100", which stays three digits.
        hours.takeIf { it.toInt() < 10 }?.let { hours = "0$it" }
        minutes.takeIf { it.toInt() < 10 }?.let { minutes = "0$it" }
        seconds.takeIf { it.toInt() < 10 }?.let { seconds = "0$it" }

        // The separators are rewritten on every update too, so they read ":" whatever a bind left
        // in them.
        timerHour?.text = hours
        timerMinute?.text = minutes
        timerSecond?.text = seconds
        timerSeparator1?.text = separator
        timerSeparator2?.text = separator
    }

    /**
     * Ends the countdown for both this view and the bound data. Marking the data finished makes a
     * later bind or attach take the finished path instead of subscribing again.
     */
    fun finishTimer() {
        snippetData?.isTimerFinished = true
        timer?.removeSubscriber(this)
        // This runs after init has set the click listeners, so a finished card stops taking taps;
        // setData never turns clicking back on.
        isClickable = false

        // Swaps to the second button, the same as the finished branch at the end of setData, so
        // the two places must change together.
        button?.updateVisibility(
            snippetData?.button2,
            com.zomato.ui.atomiclib.R.dimen.dimen_0)

        if (snippetData?.shouldHideRightTitle3 == true) {
            rightTitle3?.visibility = View.GONE
        }

        // Zero milliseconds gives 0 s, so every segment is padded to "00".
        updateTimerDisplay(0)
    }

    /**
     * Fallback padding and border width for the image container when imageData.border.width is
     * missing.
     */
    private val defaultPadding = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val defaultCornerRadius = getFloatDimen(R.dimen.size24, context)
    /**
     * Used as the image container's corner radius, not as a border width.
     */
    private val borderWidth = resources.getDimension(R.dimen.dimen_16)

    /**
     * Also written by finishTimer (isTimerFinished) and by the gradient branch of setData, which
     * stores its corner radius into bgGradient.
     */
    var snippetData: ZV3ImageTextSnippetDataType13? = null
    /**
     * These values persist across binds, and setData seeds the timer segments from them. A
     * recycled view therefore shows its last digits until the next tick arrives.
     */
    private var hours = "00"
    private var minutes = "00"
    private var seconds = "00"
    private val separator = ":"
    /**
     * Set only while attached, by setData or onAttachedToWindow; onDetachedFromWindow clears it.
     */
    private var timer: GlobalTimer? = null

    private val rootContainer: ConstraintLayout?
    private val topTitle: ZTextView?
    private val topSubtitle: ZTextView?
    private val imageContainer: FrameLayout?
    private val image: ZRoundedImageView?
    private val imageTag: ZTag?
    private val bottomTag: ZTag?
    private val secondImage: ZRoundedImageView
    private val title: ZTextView?
    private val subtitle: ZTextView?
    private val subtitle1Icon: ZIconFontTextView?
    private val subtitle1: ZTextView?
    private val rightTitle1: ZTextView?
    private val rightTitle2: ZTextView?
    private val rightTitle3: ZTextView?
    val button: ZButton?
    private val timerContainer: ConstraintLayout?
    private val timerTitle: ZTextView?
    private val timerHour: ZTextView?
    private val timerMinute: ZTextView?
    private val timerSecond: ZTextView?
    private val timerSeparator1: ZTextView?
    private val timerSeparator2: ZTextView?

    init {

        // Inflation must come first, because every lookup below searches the inflated children.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_13, this)
        rootContainer = findViewById(R.id.root_container)
        topTitle = findViewById(R.id.top_title)
        topSubtitle = findViewById(R.id.top_subtitle)
        imageContainer = findViewById(R.id.imageContainer)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.imageTag)
        bottomTag = findViewById(R.id.bottomTag)
        secondImage = findViewById(R.id.image1)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle1Icon = findViewById(R.id.subtitle1_icon)
        subtitle1 = findViewById(R.id.subtitle1)
        rightTitle1 = findViewById(R.id.right_title_1)
        rightTitle2 = findViewById(R.id.right_title_2)
        rightTitle3 = findViewById(R.id.right_title_3)
        button = findViewById(R.id.button)
        timerContainer = findViewById(R.id.timerContainer)
        timerTitle = findViewById(R.id.timerTitle)
        timerHour = findViewById(R.id.timerHour)
        timerMinute = findViewById(R.id.timerMin)
        timerSecond = findViewById(R.id.timerSec)
        timerSeparator1 = findViewById(R.id.timerSeparator1)
        timerSeparator2 = findViewById(R.id.timerSeparator2)

        lifecycleObserver?.addListener(this)
        rootContainer?.setPadding(
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.size_20),
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.dimen_12))
        setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        setShadowColors(
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        elevation = resources.getDimensionPixelOffset(R.dimen.size_4).toFloat()

        // The card and its button get the same supplier and listener types, told apart only by the
        // second argument: 0 for the card and 1 for the button.
        setClickListenerWithData(ImageTextType13Supplier(this, 0),
            ImageTextType13ClickListener(this, 0))
        button?.setClickListenerWithData(ImageTextType13Supplier(this, 1),
            ImageTextType13ClickListener(this, 1))
    }

    /**
     * Picks up the timer from the bound data when the view enters a window, which covers a setData
     * call made while the view was detached. If there is no timerObject, nothing subscribes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        snippetData?.timerObject?.let {
            timer = it

            // A timer missing from the values of GlobalTimer.timers counts as already over. The
            // card then shows 00:00:00 and the finished button rather than waiting for ticks.
            if (snippetData?.isTimerFinished == true || !GlobalTimer.timers.containsValue(timer)) {
                finishTimer()
                return
            }

            timer?.addSubscriber(this)
        }
    }

    /**
     * Unsubscribes and forgets the timer so a detached view gets no ticks; a later attach
     * subscribes again from snippetData.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.removeSubscriber(this)
        timer = null
    }

    /**
     * Reached through the observer registered in init; it unsubscribes but keeps the reference.
     */
    override fun onDestroy() {
        timer?.removeSubscriber(this)
    }

    /**
     * Each tick only re-renders the digits; timerData is not read.
     */
    override fun onTick(millisUntilFinished: Long, timerData: TimerData) {
        updateTimerDisplay(millisUntilFinished)
    }

    override fun onFinish(timerData: TimerData) {
        finishTimer()
    }

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onPause() {}

    /**
     * The data is stored first because finishTimer and bindTimerSegment read snippetData, not the
     * argument.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType13?) {
        snippetData = data
        // Reference inequality means rebinding the same timer object keeps the existing
        // subscription. While detached, nothing changes here and onAttachedToWindow does the work
        // later.
        if (isAttachedToWindow && data?.timerObject !== timer) {
            timer?.removeSubscriber(this)
            timer = data?.timerObject
            if (timer != null) {
                if (data?.isTimerFinished == true || !GlobalTimer.timers.containsValue(timer)) finishTimer()
                else timer?.addSubscriber(this)
            }
        }
        // Null data returns after the timer step above, so the views keep what the previous bind
        // showed.
        if (data == null) return
        // The radius is the data's cornerRadius in pixels, or defaultCornerRadius when it is
        // missing; the gradient branch uses the same rule.
        applyCornerRadius(0, data.cornerRadius?.toPixelFloat() ?: defaultCornerRadius, this)
        this.snippetData?.bgGradient?.let {
            it.cornerRadius = snippetData?.cornerRadius?.toPixelFloat() ?: defaultCornerRadius
            // The gradient is set on the snippet itself, so the inner container's background from
            // an earlier bind is cleared to keep it from covering the gradient.
            rootContainer?.background = null
            val floatArray = floatArrayOf(
                it.cornerRadius, it.cornerRadius,
                it.cornerRadius, it.cornerRadius, it.cornerRadius, it.cornerRadius,
                it.cornerRadius, it.cornerRadius
            )

            // The border uses the data's borderColor or corn 100, with the half-point dimension
            // truncated to whole pixels as its width.
            ImageUtils.setGradientBackground(
                this,
                it,
                it.cornerRadius,
                GradientDrawable.Orientation.TOP_BOTTOM,
                context.resolveColor(snippetData?.borderColor) ?: ContextCompat.getColor(
                   context, R.color.sushi_corn_100),
                getFloatDimen(R.dimen.dimen_point_five, context).toInt()
            )

        } ?: run {
            // Without a gradient, a bgColor gives the inner container a rounded background with
            // the same border fallbacks. With neither, the container's background is cleared.
            snippetData?.bgColor?.let {
                rootContainer?.applyRoundedBackgroundDefault(
                    bgColor = context.resolveColor(snippetData?.bgColor) ?: ContextCompat.getColor(context,
                        R.color.sushi_black)
                        ,
                    cornerRadius = snippetData?.cornerRadius?.toPixelFloat()
                        ?: context.resources.getDimension(R.dimen.size24),
                    borderColor = context.resolveColor(snippetData?.borderColor) ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_corn_100),
                    borderWidth = getFloatDimen(R.dimen.dimen_point_five, context)
                )
            } ?: rootContainer?.apply { background = null }
        }

        // Setup top container
        snippetData?.topContainer?.let { topContainer ->
            topTitle.bindText(data = topContainer.titleData)
            topSubtitle.bindText(data = topContainer.subtitleData)

            // The timer box is shown only when topContainer has timer data, and its background
            // falls back to black.
            topContainer.timer?.let { timer ->
                timerContainer?.visibility = View.VISIBLE
                if (timerContainer != null) {
                    // The fallback here is resolved from a colour resource into a colour int
                    // before it is passed.
                    applyColorAndSpacing(
                        context.resolveColor(timer.bgColor) ?: ContextCompat.getColor(context, R.color.color_black),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        timerContainer
                    )
                }

                timerTitle?.bindText(
                    data = ZTextData.create(
                        42,
                        timer.titleData,
                        defaultTextColor = R.color.color_black
                    )
                )

                // Initial timer segments
                bindTimerSegment(timerHour, hours, true)
                bindTimerSegment(timerMinute, minutes, true)
                bindTimerSegment(timerSecond, seconds, true)
                // Separators pass false, so they get gradient text but no segment background.
                bindTimerSegment(timerSeparator1, separator, false)
                bindTimerSegment(timerSeparator2, separator, false)

            } ?: run {
                timerContainer?.visibility = View.GONE
            }
        } ?: run {
            // Without a top container, the title, the subtitle and the whole timer box are hidden.
            topTitle?.visibility = View.GONE
            topSubtitle?.visibility = View.GONE
            timerContainer?.visibility = View.GONE
        }

        // Setup image container; it is hidden when there is no image data or no bottom tag view
        snippetData?.imageData?.let { imageData ->
            imageContainer?.visibility = View.VISIBLE
            // The same value sets both the inner padding and the border width passed below, so the
            // stroke width always matches the inset.
            val padding = imageData.border?.width?.convertFloatToInteger() ?: defaultPadding
            imageContainer?.setPadding(padding, padding, padding, padding)
            // The border colour is the first entry of border.colors, or gold 500 when there is no
            // first entry or it cannot be resolved.
            imageContainer?.applyRoundedBackgroundDefault(
                bgColor = context.resources.getColor(com.zomato.ui.atomiclib.R.color.color_transparent),
                cornerRadius = borderWidth,
                borderColor = context.resolveColor(
                    imageData.border?.colors?.let { getListItemOrNull(0, it) })
                    ?: resources.getColor(R.color.sushi_gold_500),
                borderWidth = padding.toFloat()
            )

            // The tags are bound only inside this branch, so without image data they are not
            // rebound.
            image.loadImage(snippetData?.imageData, null)

            imageTag?.let { ZTag.bindIfTextPresent(it, 
                tagData = snippetData?.tagData,
                defaultTagColorRes = R.color.sushi_purple_500,
                defaultTextColorRes = R.color.sushi_white
            ) }
            bottomTag?.let { ZTag.bindIfTextPresent(it, 
                tagData = snippetData?.bottomTagData,
                defaultTagColorRes = R.color.sushi_blue_500,
                defaultTextColorRes = R.color.sushi_white
            ) }
        } ?: run {
            imageContainer?.visibility = View.GONE
        }

        // Setup main content
        secondImage.loadImage(snippetData?.image1, null)
        title.bindText(data = snippetData?.titleData)
        subtitle.bindText(data = snippetData?.subtitleData)
        subtitle1Icon.bindIcon(data = snippetData?.subtitle1IconData)
        subtitle1.bindText(data = snippetData?.subtitle1Data)

        // Setup right side titles
        rightTitle1.bindText(data = snippetData?.rightTitle1Data)
        rightTitle2.bindText(data = snippetData?.rightTitle2Data)
        rightTitle3.bindText(data = snippetData?.rightTitle3Data)

        // Setup button
        if (snippetData?.timerObject == null || snippetData?.isTimerFinished == true) {
            // With no timer, or once it has finished, the card shows button2 and may hide the
            // third right title. Otherwise the primary button shows while the countdown runs.
            button?.updateVisibility(
                snippetData?.button2,
                com.zomato.ui.atomiclib.R.dimen.dimen_0)
            // This runs after rightTitle3 was bound above, so hiding it here overrides that bind.
            if (snippetData?.shouldHideRightTitle3 == true) {
                rightTitle3?.visibility = View.GONE
            }
        }else {
            button?.updateVisibility(
                snippetData?.button,
                com.zomato.ui.atomiclib.R.dimen.dimen_0)
        }
    }
}
