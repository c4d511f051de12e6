package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.databinding.CounterLayoutBinding
import com.calvizo.calvizoCommonsKit.models.BCounterComponentData
import com.calvizo.calvizoCommonsKit.models.TimerData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * A countdown shown as hours, minutes and seconds: the root of the counter layout, whose three
 * [BCounterComponent]s hold the digits and whose two texts between them hold the separator. The
 * timer's config gives the digit style, the caption under each counter (hour, mins, secs text)
 * and the separator text; the ticking itself is driven from outside through the counters
 * ([binding]) with [getTimeComponents].
 */
class BTimeCounterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The three counters of the layout under the names of what they count. */
    class TimeCounterViews(
        val hours: BCounterComponent,
        val minutes: BCounterComponent,
        val seconds: BCounterComponent,
        val separators: List<ZTextView>,
    )

    /** Bound on first use, once the layout's children are in place. */
    val binding: TimeCounterViews by lazy {
        val counterBinding = CounterLayoutBinding.bind(this)
        TimeCounterViews(
            hours = counterBinding.firstViewId,
            minutes = counterBinding.secondViewId,
            seconds = counterBinding.thirdViewId,
            separators = listOf(counterBinding.firstViewDesc, counterBinding.secondViewDesc),
        )
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Shows the time left on the timer: what the ticks left last, else what remains until the end
     * time, else the whole duration. Null hides the counter.
     */
    fun setData(timer: TimerData?) {
        if (timer == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val timeLeftInMillis = timer.timeUntilFinish
            ?: timer.endTimestamp?.let { (it * 1000 - System.currentTimeMillis()).coerceAtLeast(0L) }
            ?: timer.duration
            ?: 0L
        val (hoursValue, minutesValue, secondsValue) = getTimeComponents(timeLeftInMillis)
        val config = timer.config
        with(binding) {
            hours.setData(BCounterComponentData(config?.digitText, config?.hourText, hoursValue))
            minutes.setData(BCounterComponentData(config?.digitText, config?.minuteText, minutesValue))
            seconds.setData(BCounterComponentData(config?.digitText, config?.secondsText, secondsValue))
            separators.forEach { separator ->
                val separatorText = config?.separatorText
                if (separatorText != null) {
                    ViewUtils.setText(separator, separatorText)
                    separator.visibility = VISIBLE
                } else {
                    separator.visibility = GONE
                }
            }
        }
    }

    companion object {
        /** Splits a span of milliseconds into whole hours, minutes (0-59) and seconds (0-59). */
        @JvmStatic
        fun getTimeComponents(timeLeftInMillis: Long): Triple<Int, Int, Int> {
            val totalSeconds = (timeLeftInMillis.coerceAtLeast(0L) / 1000)
            val hours = (totalSeconds / 3600).toInt()
            val minutes = ((totalSeconds % 3600) / 60).toInt()
            val seconds = (totalSeconds % 60).toInt()
            return Triple(hours, minutes, seconds)
        }
    }
}
