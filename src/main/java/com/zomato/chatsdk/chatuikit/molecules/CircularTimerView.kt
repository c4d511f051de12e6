/*
 * Draws a countdown ring whose time label, header and colours come from CircularTimerViewData,
 * counting down one second per tick on the view's own message queue. setData stores the data,
 * styles the ring and text, cancels any pending tick and starts the TickRunnable chain. Each tick
 * updates the ring and label and then either posts itself again or stops and notifies the
 * TimerInteraction. The chat_timer_type attribute picks LARGE or SMALL sizing once, at
 * construction. A lifecycle observer on the hosting fragment or activity cancels pending ticks on
 * destroy.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CircularTimerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Latest data from setData; read by every tick and by refreshColors, so replacing it
     * mid-countdown changes the total and the transition point.
     */
    private var circularData: CircularTimerViewData? = null
    /**
     * Seconds left, counted down by TickRunnable and reset by setData.
     */
    private var remainingTime: Int = INITIAL_VALUE
    private val tickIntervalMs: Long = 1000
    /**
     * Optional listener; setInteraction should be called before setData to receive a transition or
     * finish that happens at start.
     */
    private var interaction: TimerInteraction? = null
    private var timerType = CircularTimerViewType.LARGE

    /**
     * Percentage of time left over totalTime, e.g. 30 of 120 seconds gives 3000.0 / 120 = 25.
     */
    private val progress
        get() = ((remainingTime * 100.0) / (circularData?.totalTime ?: 0)).toInt()

    private val progressIndicator: CircularProgressIndicator?
    private val timeText: ZTextView?
    private val timerTextContainer: LinearLayout?
    private val tickRunnable = TickRunnable()
    private val headerText: ZTextView?

    enum class CircularTimerViewType {
        SMALL,
        LARGE
    }

    /**
     * A single instance is reused so removeCallbacks can cancel the pending tick by identity.
     */
    inner class TickRunnable : Runnable {
        override fun run() {
            remainingTime -= 1
            // Progress changes are animated except on the step that reaches zero.
            progressIndicator?.setProgressCompat(( progress), remainingTime != 0)
            timeText?.setText(ChatDateFormatUtils.formatElapsedSeconds(remainingTime * 1000L))

            val data = circularData
            val transitionTimeInSeconds = data?.transitionTime
            // Reaching the transition second calls onTransition and does not post another tick, so
            // the countdown halts there.
            if (transitionTimeInSeconds !== null && remainingTime == transitionTimeInSeconds) {
                interaction?.onTransition()
            } else if (remainingTime > 0) {
                postDelayed(this, tickIntervalMs)
            } else {
                interaction?.onFinished()
                // After finishing, the ring switches to its end colours.
                refreshColors()
            }
        }
    }

    /**
     * Applies the end-state colours: the track uses endTrackColor or falls back to red. The label
     * container's border uses endBgColor, with a fallback only for LARGE; a SMALL view keeps its
     * border when endBgColor does not resolve. Ends by calling onTransition.
     */
    private fun refreshColors() {
        progressIndicator?.run {
            trackColor = ChatUiKit.instance.resolveColor(this@CircularTimerView.context, circularData?.endTrackColor) ?: ChatUiKit.instance.getColor(this@CircularTimerView.context, R.color.sushi_red_500)
        }
        val bgColor = when (timerType) {
            CircularTimerViewType.LARGE -> {
                ChatUiKit.instance.resolveColor(context, circularData?.endBgColor) ?: ChatUiKit.instance.getColor(context, R.color.sushi_red_050)
            }
            CircularTimerViewType.SMALL -> {
                ChatUiKit.instance.resolveColor(context, circularData?.endBgColor)
            }
        }
        bgColor?.let {
            timerTextContainer?.run {
                ChatViewUtils.applyBorder(it, timerTextContainer)
            }
        }
        interaction?.onTransition()
    }


    fun setData(circularTimerViewData: CircularTimerViewData) {
        this.circularData = circularTimerViewData

        // Unresolvable colours fall back to grey for the track and blue for the indicator.
        progressIndicator?.run {
            trackColor = ChatUiKit.instance.resolveColor(this@CircularTimerView.context, circularTimerViewData.trackColor) ?: ChatUiKit.instance.getColor(this@CircularTimerView.context, R.color.sushi_grey_200)
        }
        progressIndicator?.run {
            setIndicatorColor(
                ChatUiKit.instance.resolveColor(this@CircularTimerView.context, circularTimerViewData.indicatorColor)
                    ?: ChatUiKit.instance.getColor(this@CircularTimerView.context, R.color.sushi_blue_500)
            )
        }

        // The container border changes only when bgColor resolves, otherwise the previous border
        // stays.
        ChatUiKit.instance.resolveColor(context, circularTimerViewData.bgColor)?.let {
            timerTextContainer?.let { container ->
                ChatViewUtils.applyBorder(it, container)
            }
        }

        headerText?.run {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    type = 26,
                    text = circularTimerViewData.middleHeaderText,
                    textColorAttr = R.attr.color_text_default
                )
            )
        }

        // Seconds left are taken from the data, not kept from an earlier countdown.
        remainingTime = circularTimerViewData.remainingTime

        // Drops any tick still pending from a previous setData, so two countdowns never run at
        // once.
        removeCallbacks(tickRunnable)
        progressIndicator?.run {
            setProgressCompat(progress, false)
        }
        timeText?.run {
            val isLargeView = (timerType == CircularTimerViewType.LARGE)
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    type = if (isLargeView) 49 else 31,
                    text = circularTimerViewData.middleTimeText
                        ?: TextData(ChatDateFormatUtils.formatElapsedSeconds(remainingTime * 1000L)),
                    textColorRes = if (isLargeView) R.color.sushi_black else R.color.sushi_blue_500
                )
            )
        }

        val data = circularTimerViewData
        val transitionTimeInSeconds = data.transitionTime
        if (remainingTime > 0) {
            // Unlike a tick, starting exactly at the transition second still posts the next tick
            // after notifying.
            if (transitionTimeInSeconds != null && remainingTime == transitionTimeInSeconds) {
                interaction?.onTransition()
            }
            postDelayed(tickRunnable, tickIntervalMs)
        } else {
            refreshColors()
        }
    }

    fun setInteraction(interaction: TimerInteraction) {
        this.interaction = interaction
    }

    init {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Stops the tick chain so it does not keep posting after the host is destroyed.
                removeCallbacks(tickRunnable)
            }
        }
        // When attrs is null, obtainStyledAttributes returns defaults, so the type stays LARGE.
        attrs.let {
            context.obtainStyledAttributes(it, R.styleable.CircularTimerView).apply {
                try {
                    timerType = CircularTimerViewType.values()[getInt(
                        R.styleable.CircularTimerView_chat_timer_type,
                        CircularTimerViewType.LARGE.ordinal
                    )]
                } finally {
                    // Typed arrays must be recycled even if reading the enum fails.
                    recycle()
                }
            }
        }
        inflate(ctx, R.layout.chat_circular_timer_view, this)

        progressIndicator = findViewById(R.id.timer)
        timeText = findViewById(R.id.time_left_duration)
        timerTextContainer = findViewById(R.id.timer_text)
        headerText = findViewById(R.id.time_left_text)
        // Sizing is fixed here from the attribute; timerType never changes after construction.
        if (timerType == CircularTimerViewType.LARGE) {
            timerTextContainer?.layoutParams = FrameLayout.LayoutParams(
                ChatUiKit.instance.getDimensionSize(R.dimen.size_169),
                ChatUiKit.instance.getDimensionSize(R.dimen.size_169)
            ).apply {
                val spacingMicro = ChatUiKit.instance.getDimensionSize(R.dimen.sushi_spacing_micro)
                setMargins(spacingMicro, spacingMicro, spacingMicro, spacingMicro)
            }
            progressIndicator?.run {
                indicatorSize = ChatUiKit.instance.getDimensionSize(R.dimen.size_169)
            }
            progressIndicator?.run {
                trackThickness = ChatUiKit.instance.getDimensionSize(R.dimen.sushi_spacing_base)
            }
            progressIndicator?.run {
                trackCornerRadius = ChatUiKit.instance.getDimensionSize(R.dimen.sushi_spacing_base)
            }
        } else {

            timerTextContainer?.layoutParams = FrameLayout.LayoutParams(
                ChatUiKit.instance.getDimensionSize(R.dimen.size_56),
                ChatUiKit.instance.getDimensionSize(R.dimen.size_56)
            ).apply {
                val spacingMicro = ChatUiKit.instance.getDimensionSize(R.dimen.sushi_spacing_micro)
                setMargins(spacingMicro, spacingMicro, spacingMicro, spacingMicro)
                // Layout params have no setPadding, so this call pads the CircularTimerView
                // itself.
                setPadding(0, ChatUiKit.instance.getDimensionSize(R.dimen.sushi_spacing_base), 0, 0)
            }
            progressIndicator?.run {
                indicatorSize = ChatUiKit.instance.getDimensionSize(R.dimen.size_56)
            }
            progressIndicator?.run {
                trackThickness = ChatUiKit.instance.getDimensionSize(R.dimen.size_3)
            }
            progressIndicator?.run {
                trackCornerRadius = ChatUiKit.instance.getDimensionSize(R.dimen.sushi_spacing_base)
            }
        }

        ctx.run {
            // walk the wrapper chain up to the hosting activity
            var current: Context = this
            var foundActivity: ContextWrapper? = null
            while (current is ContextWrapper) {
                if (current is Activity) {
                    foundActivity = current
                    break
                }
                current = current.baseContext
            }
            // Only an AppCompatActivity host gets the observer; in any other context nothing
            // cancels ticks on destroy.
            val result = foundActivity as? AppCompatActivity
            result?.let { owner ->
                val fragment = owner.supportFragmentManager.fragments.firstOrNull()
                if (fragment !== null) {
                    fragment.lifecycle.addObserver(lifecycleObserver)
                }
                else {
                    owner.lifecycle.addObserver(lifecycleObserver)
                }
            }
        }

    }

    interface TimerInteraction {
        fun onFinished()
        fun onTransition()
    }
}
