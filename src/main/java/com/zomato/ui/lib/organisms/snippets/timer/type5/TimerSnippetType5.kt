/*
 * Shows a top title and a title with a live countdown spliced in at its '$' placeholder, and
 * starts or stops the timer as the view attaches, detaches or changes lifecycle state. setData
 * cancels any running timer and binds both titles. setUpTimerText then splits the title and calls
 * startTimer, which works out the milliseconds left until expiredTimeStamp and starts a
 * TimerTickAdapter only if none exists. setTimerTitleText rebuilds the title around a given time
 * string. Taps pass the bound click action to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type5

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.text.color
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.TimerTickAdapter
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class TimerSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    , val interaction: TimerSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType5>, ViewRenderer,
    LifecycleStateListenerView {


    private var topTitleView: StaticTextView? = null
    private var titleView: StaticTextView? = null
    private var timer: CountDownTimer? = null
    var currentData: TimerSnippetDataType5? = null
    /**
     * These hold the title text before and after the '$'. setUpTimerText sets them, and every
     * setTimerTitleText call reads them.
     */
    private var preTimerText: String = ""
    private var postTimerText: String = ""
    /**
     * Tick interval in ms, and also the factor that turns expiredTimeStamp from seconds into
     * milliseconds.
     */
    private var TIME_IN_MS = 1000L

    init {
        val view = inflate(context, R.layout.layout_timer_snippet_type_5, this)
        topTitleView = view.findViewById(R.id.top_title)
        titleView = view.findViewById(R.id.title)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The tap reads currentData when it happens, so it reports the action of whatever data is
        // bound at that moment.
        setOnClickListener {
            interaction?.onTimerSnippetDataType5Clicked(currentData?.clickAction)
        }
    }

    companion object {
        /** A tap on [snippet] (TicketSnippetType9ClickHandler case 2): reports its click action. */
        fun handleClick(snippet: TimerSnippetType5) {
            snippet.interaction?.onTimerSnippetDataType5Clicked(snippet.currentData?.clickAction)
        }
    }

    /**
     * Builds preTimerText + timeLeft + postTimerText and colours only timeLeft. The colour comes
     * from timerTitleData, or base red 500 when that resolves to null.
     */
    fun setTimerTitleText(timeLeft: String?) {
        val timerCustomColor = currentData?.timerTitleData?.color
        val color = ViewUtils2.getColorFromData(context, timerCustomColor)
            ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_RED_500)
        val text = SpannableStringBuilder()
            .append(preTimerText)
            .color(color) { append(timeLeft) }
            .append(postTimerText)

        titleView?.text = text
    }

    fun startTimer() {
        // Example: an expiry 60 s after now gives 60 * 1000 ms minus the current time, so 60,000
        // ms remain.
        var timeRemaining = currentData?.expiredTimeStamp?.times(TIME_IN_MS)
            ?.minus(System.currentTimeMillis())
            ?: 0
        // An expired or missing timestamp clamps to zero and hides the title, but a timer is still
        // created with 0 ms.
        if (timeRemaining <= 0) {
            timeRemaining = 0
            titleView?.let {
                ViewVisibilityUtils.hideView(it)
            }
        }
        // An existing timer is kept rather than restarted, so repeated attach or resume calls
        // don't stack timers. setData, detach and the STARTED branch clear it first.
        if (timer == null) {
            timer = TimerTickAdapter(this, timeRemaining, TIME_IN_MS).start()
        }
    }

    override fun onAttachToWindow() {
        startTimer()
    }

    override fun onDetachFromWindow() {
        timer?.cancel()
        timer = null
    }

    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        // RESUMED starts the timer, STARTED without RESUMED cancels it, and states below STARTED
        // leave it unchanged.
        if(lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            startTimer()
        } else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            timer?.cancel()
            timer = null
        }

    }

    fun setUpTimerText() {
        if (currentData?.titleData == null) {
            titleView?.let {
                ViewVisibilityUtils.hideView(it)
            }
            return
        }

        // The title is split at the first '$'; the countdown is shown in its place.
        var idx = currentData?.titleData?.text?.indexOf('$')
        // Example: "Ends in $ mins" gives idx 8, so preTimerText is "Ends in " and postTimerText
        // is " mins". Without a '$', idx falls back to the last index, and to 0 for empty text.
        if (idx == null || idx == -1) {
            idx = currentData?.titleData?.text?.length?.minus(1)?.coerceAtLeast(0) ?: 0
        }

        preTimerText = currentData?.titleData?.text?.substring(0, idx) ?: ""
        postTimerText = ""

        // Capping idx + 1 at the text length keeps substring in range when the '$' or the fallback
        // index is the last character.
        currentData?.titleData?.text?.let { titleText ->
            postTimerText = titleText.substring((idx + 1).coerceAtMost(titleText.length))
        }

        startTimer()
    }

    override fun setData(data: TimerSnippetDataType5?) {
        // A timer already running is cancelled and dropped so the new data starts its own.
        timer?.cancel()
        timer = null

        currentData = data

        // With null data the views keep their previous text and no timer runs.
        data ?: return

        titleView?.setData(ZTextData.create(36, data.titleData))
        topTitleView?.setData(ZTextData.create(14, currentData?.topTitleData))
        setUpTimerText()
    }
}
