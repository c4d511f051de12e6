/*
 * Shows a title above a countdown whose text is split on colons into a dots counter view, and
 * tells a listener the end action once the count runs out. setData stores the data, binds the
 * title and counter config, starts the countdown and paints the background. Attaching to the
 * window or reaching a resumed lifecycle state starts the countdown again. Detaching, or falling
 * back to merely started, cancels it and clears the timer field. The field holds at most one
 * CountDownTimer, because startCountdown builds a new one only while it is null.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.customtextswitcher.TextCounterWithDotsView
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.util.concurrent.TimeUnit

class TimerSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CountdownListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<TimerSnippetDataType8>, ViewRenderer, LifecycleStateListenerView {

    private var currentData: TimerSnippetDataType8? = null
    /**
     * Serves both as the tick interval and as the factor that scales endTime into milliseconds in
     * startCountdown.
     */
    private var TIME_IN_MS: Long = 1000
    /**
     * Hours, minutes and seconds, each zero-padded to at least two digits.
     */
    private var TIME_FORMAT: String = "%02d:%02d:%02d"
    private var defaultPadding = ViewUtils.dpToPx(8)
    private var timer: CountDownTimer? = null
    private var titleView: StaticTextView? = null
    private var counterDotsView: TextCounterWithDotsView? = null

    private fun setTimerTitleText(secondText : String?) {
        // For example, "01:05:09" becomes three parts, while a null text passes null on to the
        // counter.
        counterDotsView?.setUpdatedText(secondText?.split(":")?.toTypedArray())
    }

    init {
        // inflate
        val root = View.inflate(context, R.layout.layout_timer_snippet_type_8, this)

        // set wrap content layout params
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        titleView = root.findViewById(R.id.title_view)
        counterDotsView = root.findViewById(R.id.counter_view)

        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }

    interface CountdownListener {
        fun onTimerSnippetType8CountdownEnded(endAction: ActionItemData?)
    }

    fun startCountdown() {
        // Time left is endTime times TIME_IN_MS minus the current time, and it is null when the
        // data, config or endTime is missing.
        var timeLeftInMillis = currentData?.timerConfig?.endTime?.times(TIME_IN_MS)?.minus(System.currentTimeMillis())
        // With no positive time left and no duration, the count is set to zero and the title is
        // hidden; the timer below is still built and finishes at once.
        if ((timeLeftInMillis ?: 0) <= 0 && currentData?.timerConfig?.duration == null) {
            timeLeftInMillis = 0L
            titleView?.let { ViewVisibilityUtils.hideView(it) }
        }
        // Skipping creation while a timer exists keeps calls from attach, resume and setData from
        // stacking timers; a timerType of "global" never gets one here.
        if (timer == null && currentData?.timerType != "global") {
            timer = object : CountDownTimer(timeLeftInMillis ?: 0, TIME_IN_MS) {
                override fun onTick(millisUntilFinished: Long) {
                    setFormattedText(millisUntilFinished)
                }

                override fun onFinish() {
                    // Reads endAction from whichever data is current when the count ends, not when
                    // the timer started.
                    interaction?.onTimerSnippetType8CountdownEnded(currentData?.timerConfig?.endAction)
                }
            }.start()
        }
    }

    override fun onAttachToWindow() {
        startCountdown()
    }

    override fun onDetachFromWindow() {
        // Clearing the field lets the next startCountdown build a fresh timer measured from the
        // current time.
        timer?.cancel()
        timer = null
    }

    override fun onLifecycleEventChanged(event: Lifecycle.Event) {
        super.onLifecycleEventChanged(event)
    }

    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        // RESUMED or above starts the countdown, STARTED but not resumed stops it, and lower
        // states leave any timer untouched.
        if(lifeCycleState.isAtLeast(Lifecycle.State.RESUMED))
            startCountdown()
        else if(lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * For example, 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so
     * "01:02:05"; hours are not wrapped at 24.
     */
    fun setFormattedText(millis: Long) {
        val secondText: String
        secondText = String.format(
            TIME_FORMAT,
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
        setTimerTitleText( secondText)
    }


    override fun setData(data: TimerSnippetDataType8?) {
        // Null data is ignored, so the previous data, timer and visuals stay as they were.
        if (data == null)
            return

        // A timer from earlier data is dropped, so the new data's end time is counted.
        if (data !== currentData) {
            timer?.cancel()
            timer = null
        }
        currentData = data

        titleView?.let {
            StaticViewBinder.bindTextData(
                textView = it,
                textData = ZTextData.create(14, data.title)
            )
        }

        counterDotsView?.setData(currentData?.timerConfig)
        // This runs after currentData and the counter config are set, because startCountdown reads
        // currentData to size the timer.
        startCountdown()

        // background
        ViewUtils.setBackgroundSolidColor(
            view = this,
            solidColor = ViewUtils.getColorFromData(context, data.bgColor) ?: ViewUtils.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            cornerRadius = data.cornerRadius?.let { ViewUtils.dpToPxFloat(it) } ?: 0f,
            strokeColor = ViewUtils.getColorFromData(context, data.strokeColor)
                ?: ViewUtils.getColorFromToken(
                    context,
                    ColorToken.COLOR_BORDER_SUBTLE
                ),
            strokeWidth = ViewUtils.dpToPx(data.strokeWidth ?: 1)
        )
    }

}
