/*
 * Renders an empty or error state inside a LinearLayout: an image or Lottie animation, a title, a
 * subtitle, a solid button, a secondary text button and an optional session-id label. Layout
 * attributes seed NoContentViewData at inflation. setItem later replaces that data, fills in
 * defaults for its ncvType and then binds every child view from it. bindClickAction wires the
 * secondary button either directly or through an exponential throttle listener. For the throttled
 * functions it starts a countdown that hides the button and shows the remaining wait in the
 * caption. The countdown timer is cancelled on detach and recomputed from the throttle's state on
 * reattach.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.ui.customviews.LottieAnimationHandler
import com.calvizo.calvizoCommonsKit.utils.extensions.toPaddedString
import com.calvizo.calvizoCommonsKit.utils.helpers.ExponentialThrottleClickListener
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.LottieStubBinding
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.models.NoContentViewData
import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.setZTextDataWithOptions
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setViewSize
import kotlin.reflect.MergedHelpers
import kotlinx.coroutines.launch
import timber.log.Timber

class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), ItemBinder<NoContentViewData> {

    /**
     * Bound in init to the inflated child layout, not to this view itself, and every child lookup
     * goes through it.
     */
    val binding: LottieStubBinding
    /**
     * Starts as a default instance that init fills from XML attributes; setItem replaces it with
     * the caller's object and then changes that object in place.
     */
    var data = NoContentViewData()
    /**
     * Null until the first setItem; after that it holds the ncvType of the data replaced by that
     * call, which on the first call is the XML attribute value or -1.
     */
    private var previousType: Int? = null
    /**
     * Kept after the cancel in onDetachedFromWindow, so a non-null value tells onAttachedToWindow
     * that a cooldown had been started and must be recomputed.
     */
    private var cooldownTimer: CountDownTimer? = null

    /**
     * One instance per view, so its click timing state (lastClickTime, exponent) survives repeated
     * bindClickAction calls and is what startThrottleCooldown reads.
     */
    private val exponentialThrottleClickListener by lazy { ExponentialThrottleClickListener() }

    /**
     * The custom getter builds a new outline button on every read, so each setItem call assigns
     * its own ButtonData object.
     */
    private val textButtonData: ButtonData
        get() = ButtonData().apply {
            text = AtomicLibInit.getString(R.string.try_again)
            type = "outline"
            size = "medium"
            color = ColorData("green", "700")
        }

    init {
        // Inflated without attaching and then added, so the binding below is bound to the inflated
        // root; that root must be a LinearLayout or the cast fails.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.calvizo_no_content_view, this, false)
        addView(view)
        binding = LottieStubBinding.bind(view as LinearLayout)
        // Attributes override the default data before any setItem call; ncv_type falls back to -1
        // when it is not set.
        context.theme.obtainStyledAttributes(attrs, R.styleable.NoContentView, 0, 0).apply {
            data.ncvType = getInt(R.styleable.NoContentView_ncv_type, -1)

            data.setTitleText(getResourceId(R.styleable.NoContentView_title, Int.MIN_VALUE + 1))

            data.setSubtitleText(getResourceId(R.styleable.NoContentView_subtitle, Int.MIN_VALUE + 1))

            // Int.MIN_VALUE + 1 is the sentinel for a missing attribute; only a real resource id
            // is turned into button text, otherwise the text keeps its default.
            getResourceId(R.styleable.NoContentView_solid_button, Int.MIN_VALUE + 1)
                .takeIf { it != Int.MIN_VALUE + 1 }
                ?.let { solidButtonRes ->
                    data.solidButtonText = AtomicLibInit.getString(solidButtonRes)
                }

            getResourceId(R.styleable.NoContentView_text_button, Int.MIN_VALUE + 1)
                .takeIf { it != Int.MIN_VALUE + 1 }
                ?.let { textButtonRes ->
                    data.textButtonText = AtomicLibInit.getString(textButtonRes)
                }

            // Releases the TypedArray, so every read above must come before this call.
            recycle()
        }
    }

    /**
     * While the throttle's exponential cooldown is still running, hides the text button
     * and shows the remaining time until it can be clicked again.
     */
    fun startThrottleCooldown() {
        exponentialThrottleClickListener.run {
            // Cooldown = cooldownBase × base^exponent, capped at maxCooldown. For example base 2,
            // exponent 3 and cooldownBase 1000 give 8000 ms, and a click made 3000 ms ago leaves
            // 5000 ms.
            val exponentialFactor = Math.pow(base.toDouble(), exponent.toDouble()).toFloat()
            val cooldownDuration = (cooldownBase.times(exponentialFactor)).toLong().coerceAtMost(maxCooldown)
            val cooldownEnd = lastClickTime + cooldownDuration

            // The run block yields null, and nothing changes, when the cooldown has already passed
            // or exponent is still below threshold.
            cooldownEnd.minus(System.currentTimeMillis())
                .takeIf { it > 0 && threshold <= exponent }
        }?.let { millis ->
            binding.secondaryButton.visibility = View.GONE
            // Cancels any earlier timer so that two countdowns never write the caption at the same
            // time.
            cooldownTimer?.cancel()
            cooldownTimer = object : CountDownTimer(millis, 1000 /*tick every sec*/) {
                override fun onTick(millisUntilFinished: Long) {
                    // UI updates are launched in the view tree's lifecycle scope; when no
                    // lifecycle owner is found, the tick updates nothing.
                    binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        val (minutes, sec) = if(millisUntilFinished > 0) {
                            // Integer division drops the remainder, so 65999 ms becomes 65 whole
                            // seconds before being passed to MergedHelpers.minutesPart and
                            // secondsPart.
                            val durInSeconds = millisUntilFinished / 1000
                            MergedHelpers.minutesPart(durInSeconds).toInt() to MergedHelpers.secondsPart(durInSeconds).toInt()
                        } else 0 to 0
                        with(binding.caption) {
                            this.setZTextDataWithOptions(
                                ZTextData.create(
                                    34,
                                    TextData(
                                        text = ResourceUtils.getFormattedString(
                                            R.string.something_went_wrong_retry_cool_down, toPaddedString(minutes), toPaddedString(sec)),
                                        color = ColorData("grey", "500"),
                                        textSizeData = TextSizeData("medium", "300"),
                                        maxLines = 1
                                    ),
                                    defaultTextColor = com.calvizo.commonWidgetizedUiKit.R.color.sushi_black
                                )
                            )
                        }
                    }
                }

                // Restores the button once the wait ends; like onTick, it only runs when a
                // lifecycle owner is found.
                override fun onFinish() {
                    binding.root.findViewTreeLifecycleOwner()
                        ?.lifecycleScope?.launch {
                        binding.caption.visibility = View.GONE
                        binding.secondaryButton.visibility = View.VISIBLE
                    }
                }
            }.apply { start() }
        }
    }

    /**
     * A function of 2 or 8 routes clicks through the shared throttle listener, and any other value
     * calls clickAction on every click; a null clickAction makes clicks do nothing.
     */
    fun bindClickAction(clickAction: ActionClickListener?, function: Int) {
        binding.secondaryButton.setOnClickListener(when (function) {
            2, 8 -> exponentialThrottleClickListener.run {
                // Only function 8 passes the "NCV" retry id to configure; function 2 passes null.
                val retryId = if (function == 8) "NCV" else null
                configure(retryId) { clickAction?.onClick(this@NoContentView) }
                // The throttle listener itself is returned as the button's OnClickListener.
                this
            }
            else -> View.OnClickListener { clickAction?.onClick(this@NoContentView) }
        })

        // Re-binding while a cooldown is running shows the countdown at once instead of an enabled
        // button.
        when (function) {
            2, 8 ->
                startThrottleCooldown()
        }
    }

    /**
     * Clicks report this view as the clicked view; a null clickAction makes clicks do nothing.
     */
    fun setSolidButtonClickListener(clickAction: ActionClickListener?) {
        binding.button.setOnClickListener { clickAction?.onClick(this@NoContentView) }
    }

    private fun setItemSpacing(config: Int?){
        with(binding) {
            // overlaySizeType 2 gets the tighter top margin; this branch leaves the container
            // padding untouched, so padding set by an earlier bind stays.
            if(config == 2) {
                title.setMargins(top = R.dimen.sushi_spacing_macro)
            } else {
                title.setMargins(top = R.dimen.qd_margin_20)
                container.setPaddingDimens(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            }
        }
    }

    override fun setItem(item_T: NoContentViewData) {
        // Captured before data is replaced, so that type 2 below can compare against the previous
        // bind.
        previousType = data.ncvType
        data = item_T
        // Any type other than DEFAULT_TYPE is reported to analytics with the new data.
        if(item_T.ncvType != DEFAULT_TYPE) CalvizoAnalytics.getTracker().track { data }
        // apply changes the caller's item. Types 0 and 8 only fill in a missing image and title,
        // the other listed types overwrite their fields, and a type with no branch keeps whatever
        // the item carries.
        data.apply {
            when (ncvType) {
                0, 8 -> {
                    if (imageData == null) {
                        imageDrawableId = ConsumerAppSdkInit.getCallback().getEmptyImage()
                    }
                    if (titleText == null) {
                        setTitleText(R.string.nothing_here)
                    }
                }

                // Error types 1, 2 and 9 also attach the outline retry button and turn on the
                // session-id label.
                1 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().getNoInternetImage()
                    setTitleText(R.string.no_internet)
                    setSubtitleText(R.string.emptycases_no_internet)
                    textButtonData = this@NoContentView.textButtonData
                    showDebugInfo = true
                }

                2 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().getServerErrorImage()
                    setTitleText(R.string.something_went_wrong)
                    // Entering type 2 from another type, or on the first bind, gives the generic
                    // subtitle; binding type 2 again right after type 2 gives the retry subtitle.
                    setSubtitleText(
                        if (previousType == null || ncvType != previousType)
                            R.string.something_went_wrong_subtitle
                        else
                            R.string.something_went_wrong_retry_subtitle
                    )
                    textButtonData = this@NoContentView.textButtonData
                    showDebugInfo = true
                }

                3 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().getEmptyImage()
                    setTitleText(R.string.nothing_here)
                }

                4 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().getNoLocationImage()
                    setTitleText(R.string.nothing_here)
                    setSubtitleText(R.string.ask_address)
                    if (R.string.select_loaction != Int.MIN_VALUE + 1) {
                        solidButtonText = AtomicLibInit.getString(R.string.select_loaction)
                    }
                }

                5 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().assetsCallback.noBalanceIllustration
                    setTitleText(R.string.no_balance)
                }

                6 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().getEmptyImage()
                    setTitleText(R.string.no_results_found)
                    setSubtitleText(R.string.try_with_fewer_filters)
                }

                7 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().assetsCallback.noAddressProfileIllustration
                    setTitleText(R.string.youre_set)
                    setSubtitleText(R.string.no_new_address_action_text)
                }

                9 -> {
                    imageDrawableId = ConsumerAppSdkInit.getCallback().getServerErrorImage()
                    setTitleText(R.string.something_went_wrong)
                    setSubtitleText(R.string.vpn_connected_subtitle)
                    textButtonData = this@NoContentView.textButtonData
                    showDebugInfo = true
                }
            }

            try {// errors while binding are logged instead of crashing
                // Image branches are checked in order: drawable id, then Lottie animation, then
                // plain image data, then none.
                when {
                    imageDrawableId != null -> {
                        binding.lottieStub.visibility = View.GONE
                        binding.image.run {
                            visibility = View.VISIBLE
                            // The !! is needed because imageDrawableId is a mutable property that
                            // cannot be smart cast; the branch condition has already checked it.
                            setImageResource(imageDrawableId!!)

                            // Despite its name, this value is used as both width and height:
                            // size_150 only for types 1 and 2 with overlaySizeType 2, and size_244
                            // otherwise.
                            val padding =
                                if (data.ncvType == 1 || data.ncvType == 2) {
                                    if (overlaySizeType == 2) {
                                        R.dimen.size_150
                                    } else {
                                        R.dimen.size_244
                                    }
                                } else {
                                    R.dimen.size_244
                                }.let { ResourceUtils.getDimensionPixelOffset(it) }

                            setViewSize(padding, padding)
                        }
                    }
                    imageData?.animationData != null -> {// lottie animation takes priority over a plain image
                        binding.image.visibility = View.GONE
                        binding.lottieStub.visibility = View.VISIBLE
                        imageData?.animationData?.let {
                            LottieAnimationHandler(it).run {
                                // Width and height are dp strings: "120" becomes 120 dp in pixels,
                                // while a missing or non-numeric value such as "auto" falls back
                                // to WRAP_CONTENT.
                                val w = it.width?.toIntOrNull()?.dpToPxInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                                val h = it.height?.toIntOrNull()?.dpToPxInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.lottieStub.setViewSize(w, h)
                                binding.lottieStub.setData { this@run.invoke(this) }
                            }
                        }
                    }
                    imageData != null -> { // plain image when there is no animation
                        binding.lottieStub.visibility = View.GONE
                        binding.image.run {
                            visibility = View.VISIBLE
                            // These sizes are already numeric; null means WRAP_CONTENT.
                            val w = imageData?.width?.dpToPxInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                            val h = imageData?.height?.dpToPxInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                            setViewSize(w, h)
                            imageData?.let { setImageData(it) }
                        }
                    }
                    else -> {
                        binding.run {
                            // With no image at all, the whole view wraps its content and both
                            // image views are hidden.
                            this@NoContentView.setViewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            image.visibility = View.GONE
                            lottieStub.visibility = View.GONE
                        }
                    }
                }

                binding.container.run {
                    // Falls back to white when the data has no background colour, so a colour from
                    // a previous bind does not remain.
                    bgColor?.let {
                        setBackgroundColor(it)
                    } ?: setBackgroundColor(ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_white))
                }

                // Title and subtitle are hidden when their text is null, so a reused view does not
                // show stale text.
                binding.title.run {
                    titleText?.let {
                        visibility = View.VISIBLE
                        this.bindTextDataWithDefaults(ZTextData.create(35, it))
                    } ?: run {
                        visibility = View.GONE
                    }
                }

                binding.subtitle.run {
                    subtitleText?.let {
                        visibility = View.VISIBLE
                        this.setZTextData(ZTextData.create(13, it))
                    } ?: run {
                        visibility = View.GONE
                    }
                }

                binding.button.run {
                    solidButtonText?.let {
                        visibility = View.VISIBLE
                        // This local data shadows the view's data property inside the block.
                        val data = ButtonData().apply {
                            text = it
                            type = "solid"
                            size = "large"
                            bgColor = ColorData("green", "700")
                        }
                        updateVisibility(data)
                    } ?: run {
                        visibility = View.GONE
                    }
                }

                binding.secondaryButton.run {
                    // A prepared textButtonData takes precedence over plain textButtonText and
                    // gets dimen_10 horizontal padding while keeping its vertical padding; if
                    // neither is set, the button is hidden.
                    data.textButtonData?.let {
                        setButtonData(it, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                        setPadding(
                                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10),
                                paddingTop,
                                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10),
                                paddingBottom)
                    } ?: data.textButtonText?.let { text ->
                        visibility = View.VISIBLE
                        val data = ButtonData().apply {
                            this.text = text
                            type = "text"
                            size = "large"
                            color = ColorData("green", "700")
                        }
                        updateVisibility(data)
                    } ?: run {
                        visibility = View.GONE
                    }
                }

                // Margins and padding depend on overlaySizeType, as handled in setItemSpacing.
                setItemSpacing(overlaySizeType)

                // The presets turn this on only for types 1, 2 and 9; other types keep the flag
                // the item carried.
                if (data.showDebugInfo) {
                    binding.label.run {
                        this.setZTextData(
                                ZTextData.create(
                                        35,
                                        TextData(
                                                text = Jumbo.getSessionId(),
                                                color = ColorData("grey", "500"),
                                                textSizeData = TextSizeData("regular", "050")
                                        )
                                )
                        )
                    }
                } else {
                    binding.label.visibility = View.GONE
                }
            } catch (t: Throwable) {
                // Any failure stops the remaining binding steps and leaves the view partly
                // updated; the data's string form is logged at debug level with the cause.
                Timber.tag("NCV").d(Throwable(data.toString(), t))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-null timer means a cooldown was started before detach; it is recomputed from the
        // throttle's current state rather than resumed.
        if (cooldownTimer != null) {
            cooldownTimer?.cancel()
            cooldownTimer = null
            startThrottleCooldown()
            // startThrottleCooldown left the timer null, meaning the cooldown ended while
            // detached, so the normal button is restored.
            if (cooldownTimer == null) {
                binding.caption.visibility = View.GONE
                binding.secondaryButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks while off screen; the reference is kept so onAttachedToWindow can see that a
        // cooldown was started.
        cooldownTimer?.cancel()
    }

    companion object{
        /**
         * Binds of this type are not sent to analytics in setItem.
         */
        const val DEFAULT_TYPE = 0
    }


}
