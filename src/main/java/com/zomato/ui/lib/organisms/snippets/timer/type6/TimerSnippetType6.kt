/*
 * Shows a countdown to data.endTime as hour, minute and second digit views, and switches to a
 * completed state or a background animation when the time is up. setData binds the texts, tag,
 * colors and spacing, then starts a one-second CountDown. Each tick calls updateRemainingTime, and
 * the finish calls onTimerFinished. The running timer is stored on the data object, and
 * activeTimer records which timer this view started, so rebinding the same data keeps it ticking
 * without rebinding the digits. onLifecycleStateChanged cancels ticking when the screen is STARTED
 * but not RESUMED, and recomputes from the clock on RESUMED. Timers of type "global" are never
 * started here.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import kotlin.reflect.MergedHelpers

/**
 * interaction is optional. When it is null, the click and completion callbacks are simply dropped.
 */
class TimerSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TimerInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetType6Data> {

    /**
     * The setter is renamed for the JVM because the generated property setter would have the same
     * signature as the setData override from DataBindable.
     */
    @set:JvmName("setDataValue")
    var data: TimerSnippetType6Data? = null
    /**
     * The tag listeners set up in init read this value when they fire, so they see whichever tag
     * was bound last: the normal tag or the completed-state tag.
     */
    var currentTagData: TagData? = null
    /**
     * This is the timer this view started most recently. setData compares it by identity with
     * data.countDownTimer to tell whether the timer on the data belongs to this view.
     */
    private var activeTimer: CountDownTimer? = null
    private val sizeDimen50: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) }

    private val surfaceColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

    /**
     * This block must stay above the findViewById properties, because Kotlin runs property
     * initializers and init blocks in declaration order. Inflating later would leave every view
     * reference null.
     */
    init {
        View.inflate(context, R.layout.layout_timer_snippet_type_6, this)
    }

    private val titleView: StaticTextView? = findViewById(R.id.timer_type_6_title)
    private val subtitleView: StaticTextView? = findViewById(R.id.timer_type_6_subtitle)
    private val subtitle2View: StaticTextView? = findViewById(R.id.timer_type_6_subtitle_2)
    private val hoursView: StaticTextView? = findViewById(R.id.timerHour)
    private val hoursTitleView: StaticTextView? = findViewById(R.id.timerHourTitle)
    private val separator1View: StaticTextView? = findViewById(R.id.timerSeparator1)
    private val minsView: StaticTextView? = findViewById(R.id.timerMins)
    private val minsTitleView: StaticTextView? = findViewById(R.id.timerMinsTitle)
    private val separator2View: StaticTextView? = findViewById(R.id.timerSeparator2)
    private val secondsView: StaticTextView? = findViewById(R.id.timerSeconds)
    private val secondsTitleView: StaticTextView? = findViewById(R.id.timerSecondsTitle)
    private val lottieView: ZLottieAnimationView? = findViewById(R.id.lottie_view)
    private val tagView: ZTag? = findViewById(R.id.tag)

    /**
     * The lambdas are read when a listener fires rather than now, so they follow data bound later
     * through setData.
     */
    init {
        tagView?.let { tag ->
            ViewUtils2.setTagListeners(
                tag,
                { getTimerCompleteAction() },
                { currentTagData }
            )
        }
    }

    /**
     * The tick interval is 1000 ms. The class is nested rather than inner, so it takes the snippet
     * explicitly and forwards each tick and the finish to it.
     */
    private class CountDown(millisInFuture: Long, private val snippet: TimerSnippetType6) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            snippet.onTimerFinished()
        }

        override fun onTick(millisUntilFinished: Long) {
            snippet.updateRemainingTime(millisUntilFinished)
        }
    }

    private fun TextData?.toZTextData(): ZTextData = ZTextData.Companion.create(59, this)

    private fun getLocalTimerData(): LocalTimerData {
        return data?.timerData?.localTimerData ?: LocalTimerData()
    }

    /**
     * This returns null when there is no data, no timerData or no end state.
     */
    fun getTimerCompleteAction(): ActionItemData? {
        return data?.timerData?.timerEndState?.timerEndAction
    }

    /**
     * Only the digit, title and separator views are hidden. The main title, subtitle and tag keep
     * their state.
     */
    fun hideAllTimeViews() {
        hoursView?.let { ViewVisibilityUtils.hide(it) }
        hoursTitleView?.let { ViewVisibilityUtils.hide(it) }
        separator1View?.let { ViewVisibilityUtils.hide(it) }
        minsView?.let { ViewVisibilityUtils.hide(it) }
        minsTitleView?.let { ViewVisibilityUtils.hide(it) }
        separator2View?.let { ViewVisibilityUtils.hide(it) }
        secondsView?.let { ViewVisibilityUtils.hide(it) }
        secondsTitleView?.let { ViewVisibilityUtils.hide(it) }
    }

    /**
     * A null duration hides the digit views instead of starting anything. The old timer is
     * cancelled before the new one is made, so two timers never write into the same views. The
     * digits are set once before start() so they show the right value before the first tick.
     */
    fun restartCountDown(durationMillis: Long?) {
        if (data?.timerType == "global") return
        
        if (durationMillis != null) {
            data?.countDownTimer?.cancel()
            data?.countDownTimer = null

            updateRemainingTime(durationMillis)
            data?.countDownTimer = CountDown(durationMillis, this)
            activeTimer = data?.countDownTimer
            data?.countDownTimer?.start()
        } else {
            hideAllTimeViews()
        }
    }

    /**
     * Both conditions are required. A missing endTime counts as 0, which is always in the past, so
     * the result then depends only on isCompleteActionFinished.
     */
    fun isTimerComplete(): Boolean {
        val endTime = data?.endTime ?: 0L
        return endTime < System.currentTimeMillis() && data?.isCompleteActionFinished == true
    }

    /**
     * At RESUMED the timer is rebuilt from the clock. At STARTED but not RESUMED it is only
     * cancelled and left on the data, and refreshTimer later replaces it. States below STARTED
     * change nothing.
     */
    fun onLifecycleStateChanged(activityLifeCycleState: Lifecycle.State) {
        if (data?.endTime == null) return

        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            refreshTimer()
        } else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            data?.countDownTimer?.cancel()
        }
    }

    /**
     * The remaining time is measured from the clock rather than from the last tick, so time spent
     * paused is not lost. If endTime has already passed, this goes straight to onTimerFinished.
     */
    fun refreshTimer() {
        if (data?.endTime == null) return

        val currentTime = System.currentTimeMillis()
        val endTime = data?.endTime ?: 0L
        val isTimerActive = currentTime < endTime
        val remainingTime = data?.endTime?.let { it - System.currentTimeMillis() }

        if (isTimerActive) {
            restartCountDown(remainingTime)
        } else {
            onTimerFinished()
        }
    }

    /**
     * The timer is cleared first so a later setData or refresh sees no running timer. If the
     * complete action has already finished, only the completed state is shown and interaction is
     * not told again.
     */
    fun onTimerFinished() {
        data?.countDownTimer?.cancel()
        data?.countDownTimer = null

        if (isTimerComplete()) {
            showCompletedState()
            return
        }

        val bgAnimData = data?.bgAnimation
        // With an animation, the texts, digits and tag are hidden and the lottie view is sized to
        // the root's width. The listener is handed this view.
        if (bgAnimData != null) {
            titleView?.let { ViewVisibilityUtils.hide(it) }
            subtitleView?.let { ViewVisibilityUtils.hide(it) }
            hideAllTimeViews()
            tagView?.let { ViewVisibilityUtils.hide(it) }

            val rootWidth = rootView.width.toFloat()
            val ratio = data?.bgAnimation?.heightRatio ?: 1f
            // For example, a root 1080 px wide with heightRatio 2 gives a 540 px tall animation. A
            // missing ratio of 1 makes it square.
            val lottieHeight = (rootWidth / ratio).toInt()

            lottieView?.let {
                it.layoutParams?.height = lottieHeight

                it.loadThemedAnimation(
                    data?.bgAnimation,
                    data?.bgAnimation?.repeatCount ?: 0
                )
                it.setAnimatorListener(TimerAnimationListener(this))
            }
        } else {
            // Without an animation, the completed texts appear at once and the end action, which
            // may be null, goes to interaction.
            hideAllTimeViews()
            showCompletedState()
            val timerAction = getTimerCompleteAction()
            interaction?.onType6TimerComplete(timerAction)
        }
    }

    /**
     * The bottom container's texts are bound into the same title and subtitle views used before
     * completion, replacing them.
     */
    fun showCompletedState() {
        lottieView?.let { ViewVisibilityUtils.hide(it) }

        val titleData = data?.timerType6BottomContainer?.title.toZTextData()
        StaticViewBinder.bindTextData(titleView, titleData)

        val subtitleData = data?.timerType6BottomContainer?.subtitle.toZTextData()
        StaticViewBinder.bindTextData(subtitleView, subtitleData)

        if (data?.shouldScaleFont == true) {
            subtitleView?.setTextSize(sizeDimen50)
        }

        val tagData = data?.timerType6BottomContainer?.tagData
        tagView?.let { tag ->
            tag.setZTagDataWithVisibility(ZTagData.create(tagData))
            tag.setBackgroundColorOrGradient(tagData)
        }

        // Storing this makes the tag listeners from init act on the completed tag.
        currentTagData = tagData
    }

    /**
     * Each of the three has* checks counts a section as present when any one of its title, content
     * or cached local text is non-null. They decide both whether ticks write the digits and
     * whether separators show.
     */
    fun hasHoursValue(): Boolean {
        val hasHoursValue = data?.timerData?.hoursTitle ?: data?.timerData?.hoursContent ?: data?.timerData?.localTimerData?.localHoursText
        return hasHoursValue != null
    }

    fun hasMinsValue(): Boolean {
        val hasMinsValue = data?.timerData?.minsContent ?: data?.timerData?.minsTitle ?: data?.timerData?.localTimerData?.localMinsText
        return hasMinsValue != null
    }

    fun hasSecondsValue(): Boolean {
        val hasSecondsValue = data?.timerData?.secondsTitle ?: data?.timerData?.secondsContent ?: data?.timerData?.localTimerData?.localSecondsText
        return hasSecondsValue != null
    }

    /**
     * For example, 7265 seconds gives 7265 / 3600 = 2, which is padded to "02". The content
     * TextData has its text overwritten and is kept as the local text, so a later rebind shows the
     * last tick's value.
     */
    private fun setHoursRemainingTime(remainingSeconds: Long) {
        if (hasHoursValue()) {
            var hours = (remainingSeconds / 3600).toString()
            if (hours.toInt() < 10) hours = "0$hours"

            getLocalTimerData().localHoursText = data?.timerData?.hoursContent?.apply { text = hours }
            hoursView?.text = hours
        }
    }

    private fun setMinsRemainingTime(remainingSeconds: Long) {
        if (hasMinsValue()) {
            var minutes = MergedHelpers.minutesPart(remainingSeconds).toString()
            if (minutes.toInt() < 10) minutes = "0$minutes"

            getLocalTimerData().localMinsText = data?.timerData?.minsContent?.apply { text = minutes }
            minsView?.text = minutes
        }
    }

    private fun setSecsRemainingTime(remainingSeconds: Long) {
        if (hasSecondsValue()) {
            var seconds = MergedHelpers.secondsPart(remainingSeconds).toString()
            if (seconds.toInt() < 10) seconds = "0$seconds"

            getLocalTimerData().localSecondsText = data?.timerData?.secondsContent?.apply { text = seconds }
            secondsView?.text = seconds
        }
    }

    /**
     * For example, 7265432 ms gives 7265 whole seconds, and each section takes its own part.
     * Visible separators are forced to ":", whatever separatorData held.
     */
    fun updateRemainingTime(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        setHoursRemainingTime(seconds)
        setMinsRemainingTime(seconds)
        setSecsRemainingTime(seconds)

        if (separator1View?.visibility == View.VISIBLE) {
            separator1View.text = ":"
        }
        if (separator2View?.visibility == View.VISIBLE) {
            separator2View.text = ":"
        }
    }

    /**
     * The old timer is stopped only when the data really changes and that timer is the one this
     * view started. A timer started by another view that shares the previous data is left running.
     */
    override fun setData(data: TimerSnippetType6Data?) {
        val previousData = this.data
        if (previousData !== data && activeTimer != null && previousData?.countDownTimer === activeTimer) {
            previousData?.countDownTimer?.cancel()
            previousData?.countDownTimer = null
        }
        this.data = data
        if (data == null) return
        lottieView?.let { ViewVisibilityUtils.hide(it) }

        // Binding Texts
        StaticViewBinder.bindTextData(titleView, data.title.toZTextData())
        StaticViewBinder.bindTextData(subtitleView, data.subtitle.toZTextData())
        StaticViewBinder.bindTextData(subtitle2View, data.subtitle2Data.toZTextData())

        if (this.data?.shouldScaleFont == true) {
            subtitleView?.setTextSize(sizeDimen50)
        }

        // Tag
        tagView?.let { tag ->
            tag.setZTagDataWithVisibility(ZTagData.create(data.tagData))
            tag.setBackgroundColorOrGradient(data.tagData)
        }
        currentTagData = data.tagData

        // Type "global" never takes the completed branch here. It always rebinds its digits from
        // data and, because restartCountDown returns at once for it, never starts a timer.
        val isTimerFinished = isTimerComplete()

        if (isTimerFinished && this.data?.timerType != "global") {
            showCompletedState()
        } else {
            // While this view's timer is running, its ticks own the digit views, so they are not
            // rebound from data, which could flash stale values.
            if (this.data?.countDownTimer == null || this.data?.countDownTimer !== activeTimer) {
                val timerData = data.timerData
                timerData?.let { td ->
                    // Hours
                    StaticViewBinder.bindTextData(hoursView, (getLocalTimerData().localHoursText ?: td.hoursContent).toZTextData())
                    StaticViewBinder.bindTextData(hoursTitleView, td.hoursTitle.toZTextData())
                    StaticViewBinder.bindTextData(separator1View, td.separatorData.toZTextData())

                    // Mins
                    StaticViewBinder.bindTextData(minsView, (getLocalTimerData().localMinsText ?: td.minsContent).toZTextData())
                    StaticViewBinder.bindTextData(minsTitleView, td.minsTitle.toZTextData())
                    StaticViewBinder.bindTextData(separator2View, td.separatorData.toZTextData())

                    // Seconds
                    StaticViewBinder.bindTextData(secondsView, (getLocalTimerData().localSecondsText ?: td.secondsContent).toZTextData())
                    StaticViewBinder.bindTextData(secondsTitleView, td.secondsTitle.toZTextData())

                    if (this.data?.shouldScaleFont == true) {
                        separator1View?.setTextSize(sizeDimen50)
                        hoursView?.setTextSize(sizeDimen50)
                        minsView?.setTextSize(sizeDimen50)
                        separator2View?.setTextSize(sizeDimen50)
                        secondsView?.setTextSize(sizeDimen50)
                    }

                    // Separator visibility
                    if (hasSecondsValue() && hasMinsValue()) {
                        separator2View?.let { ViewVisibilityUtils.show(it) }
                    } else {
                        separator2View?.let { ViewVisibilityUtils.hide(it) }
                    }

                    if (hasHoursValue() && hasMinsValue()) {
                        separator1View?.let { ViewVisibilityUtils.show(it) }
                    } else {
                        separator1View?.let { ViewVisibilityUtils.hide(it) }
                    }
                }

                // A negative value here, when endTime has passed without completion, is still
                // passed on to restartCountDown. Only a null endTime hides the digits.
                val remainingTime = this.data?.endTime?.let { it - System.currentTimeMillis() }
                restartCountDown(remainingTime)
            }
        }

        // Layout Config
        ViewUtils2.applyLayoutConfig(this, data.layoutConfigData)

        // Background color or gradient
        data.gradientColorData?.let { ViewUtils2.applyGradientBackground(this, it, radius = 0f) }
            ?: setBackgroundColor(ViewUtils2.getColorFromColorData(context, data.bgColor) ?: Color.TRANSPARENT)

        // Corner radius
        val cornerRadius = data.timerData?.containerCornerRadius?.let { ViewUtils2.toDimenPx(it).toFloat() } ?: 0f
        // The same radius is placed in all eight slots, so every corner is rounded alike. It is 0
        // when containerCornerRadius is absent.
        val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

        val defaultBgColor = surfaceColor
        // Each digit box uses containerBgColor and falls back to the surface color resolved at
        // construction.
        hoursView?.let { ViewUtils2.applyCornerRadii(it, ViewUtils2.resolveColorInt(context, data.timerData?.containerBgColor) ?: defaultBgColor, radii) }
        minsView?.let { ViewUtils2.applyCornerRadii(it, ViewUtils2.resolveColorInt(context, data.timerData?.containerBgColor) ?: defaultBgColor, radii) }
        secondsView?.let { ViewUtils2.applyCornerRadii(it, ViewUtils2.resolveColorInt(context, data.timerData?.containerBgColor) ?: defaultBgColor, radii) }

        // Layout configs for time views
        hoursView?.let { ViewUtils2.applyLayoutConfig(it, data.timerData?.layoutConfigData) }
        minsView?.let { ViewUtils2.applyLayoutConfig(it, data.timerData?.layoutConfigData) }
        secondsView?.let { ViewUtils2.applyLayoutConfig(it, data.timerData?.layoutConfigData) }

        // The click lambda reads this.data when clicked, so it uses the current clickAction even
        // after rebinding.
        ViewUtils2.setSnippetClickListener(this, { this.data }) { interaction?.onTimerType6Clicked(this.data?.clickAction) }

        // Digit boxes with their own background get the smaller micro end spacing, and plain
        // digits get the base spacing. The separators follow the same choice.
        val hasLocalBg = data.timerData?.containerBgColor != null
        val spacing = if (hasLocalBg) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_base
        hoursView?.let { ViewUtils2.applyDimenSpacing(it, end = spacing) }
        minsView?.let { ViewUtils2.applyDimenSpacing(it, end = spacing) }
        separator1View?.let { ViewUtils2.applyDimenSpacing(it, end = spacing) }
        separator2View?.let { ViewUtils2.applyDimenSpacing(it, end = spacing) }
    }
}
