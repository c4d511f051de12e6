/*
 * Shows a title, subtitle and countdown driven by a shared GlobalTimer that the view subscribes to
 * as a listener. setData stores the data and either reports an already expired end time or creates
 * the timer once and registers. Attaching registers again and detaching unsubscribes. Ticks redraw
 * the digits, and finishing marks the data finished, unsubscribes, zeroes the display and notifies
 * the interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.databinding.BTextTimerSnippetType1Binding
import com.calvizo.calvizoCommonsKit.ui.customviews.BTimeCounterComponent
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.GlobalTimer

class BTextTimerSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr),
    SnippetLifecycleHolder<BTextTimerSnippetType1Data>,
    GlobalTimer.TimerListener {

    private val binding =
        BTextTimerSnippetType1Binding.inflate(LayoutInflater.from(context), this)
    private var data: BTextTimerSnippetType1Data? = null
    private var globalTimer: GlobalTimer? = null
    /**
     * True while subscribed, so repeated attach or setData calls add only one subscription.
     */
    private var timerRegistered: Boolean = false

    interface Interaction {
        fun onBTextTimerSnippetType1TimerFinish(
            data: BTextTimerSnippetType1Data?
        )
    }

    /**
     * Also runs when there is no timer or no data, and the interaction is notified on every call.
     */
    fun finishTimer() {
        data?.timer?.isTimerFinished = true
        globalTimer?.removeSubscriber(this)
        globalTimer = null
        updateTimerDigits(0L)
        timerRegistered = false
        interaction?.onBTextTimerSnippetType1TimerFinish(data)
    }

    override fun resetState() {

    }

    fun registerTimer() {
        if (timerRegistered) return
        if (data?.timer != null) {
            globalTimer = data?.timerObject
            val timerFinished = data?.timer?.isTimerFinished == true
            // A timerObject not found among GlobalTimer.timers values is handled like a finished
            // timer, so the view never subscribes to it.
            if (timerFinished || !GlobalTimer.timers.containsValue(globalTimer)) {
                finishTimer()
            } else {
                globalTimer?.addSubscriber(this)
                timerRegistered = true
            }
        }
    }

    /**
     * finishTimer passes 0L here to show the ended state.
     */
    fun updateTimerDigits(timeLeftInMillis: Long) {
        val (hoursValue, minutesValue, secondsValue) =
            BTimeCounterComponent.getTimeComponents(timeLeftInMillis)
        binding.timer.binding.let {
            it.hours.setDigits(hoursValue)
            it.minutes.setDigits(minutesValue)
            it.seconds.setDigits(secondsValue)
        }
    }

    override fun releaseResources() {

    }

    override fun setData(data: BTextTimerSnippetType1Data?) {
        if (data == null) return
        this.data = data
        val timerLong = data.timer?.duration?.toLong()
        timerLong?.let { duration ->
            if (data.timer?.endTimestamp?.toLong()?.let {
                    it <= (System.currentTimeMillis() / 1000)
                } == true) {
                interaction?.onBTextTimerSnippetType1TimerFinish(data)
            } else {
                // A timer is created only once per data object and only for a positive duration.
                // The duration is in milliseconds and is divided by 1000 for TimerData, so 90000
                // becomes 90.
                if (data.timerObject == null && duration > 0) {
                    val options = GlobalTimer.InitModel(
                        TimerData((timerLong / 1000)),
                        GlobalTimer.defaultInterval,
                        data.identificationData?.id.orEmpty())
                    // Cancelling any timer under this id and dropping the old subscription first
                    // lets the new duration start fresh, and keeps timerRegistered from blocking
                    // registerTimer.
                    GlobalTimer.cancelTimer(data.identificationData?.id.orEmpty())
                    globalTimer?.removeSubscriber(this)
                    timerRegistered = false
                    data.timerObject = GlobalTimer.getOrCreate(options)
                    registerTimer()
                }
                Unit
            }
        } ?: run {
            // Without a duration, the end timestamp is never checked and any cached timer is
            // cleared.
            data.timerObject = null
        }
        binding.apply {
            // The timer is constrained to the parent only when neither title nor subtitle is set
            val noText = data.titleData == null && data.subtitleData == null
            (timer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = if (noText) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            }.let { timer.layoutParams = it }
            ViewUtils2.setTextData(
                title,
                ZTextData.create(14, data.titleData),
            )
            ViewUtils2.setTextData(
                subtitle,
                ZTextData.create(14, data.subtitleData),
            )
            timer.setData(data.timer)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerTimer()
    }

    /**
     * Unsubscribes without finishing and leaves timerObject on the data, so reattaching subscribes
     * to the same timer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        globalTimer?.removeSubscriber(this)
        globalTimer = null
        timerRegistered = false
    }

    override fun onTick(timeLeftInMillis: Long, timerData: TimerData) {
        // The data keeps the latest remaining milliseconds, not only the digits.
        data?.timer?.timeUntilFinish = timeLeftInMillis
        updateTimerDigits(timeLeftInMillis)
    }

    override fun onFinish(timerData: TimerData) {
        finishTimer()
    }
}
