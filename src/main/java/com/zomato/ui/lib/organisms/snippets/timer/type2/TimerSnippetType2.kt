/*
 * Renders a countdown card. setData binds a data object, fills a progress bar from the number in
 * the timer title text, and starts a one-second CountDownTimer. On each tick the timer shrinks the
 * bar, rewrites that number and reformats the subtitle. When the count ends, or the starting value
 * is zero or less, finishTimer hands the timer's click action to the listener and drops the timer.
 * The timer belongs to this view and is cancelled when different data is bound or the lifecycle
 * observer reports destroy.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import java.util.concurrent.TimeUnit

class TimerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val timerInteraction: TimerSnippetType2Listener? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType2>, LifecycleCallbacks {

    /**
     * Pixel sizes read once at construction; pagePadding is applied on all four sides whenever a
     * background color is drawn.
     */
    val pagePadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context)
    val macroPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
    val nanoPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_nano, context)

    /**
     * Non-null only while a countdown runs; finishTimer, setData with a different object and
     * onDestroy all reset it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read on every call by finishTimer, updateSubtitle and the tick callback, so a running timer
     * always works against the currently bound object.
     */
    var snippetData: TimerSnippetDataType2? = null

    private val rightButton: ZButton
    private val bottomButton: ZButton
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val progressBar: ZProgressBar
    private val progressText: ZTextView

    init {
        inflate(getContext(), R.layout.layout_timer_snippet_type_2, this)
        rightButton = findViewById(R.id.rightButton)
        bottomButton = findViewById(R.id.bottomButton)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        progressBar = findViewById(R.id.progressTimer)
        progressText = findViewById(R.id.progressTimerText)
        // Registering here is what lets onDestroy cancel the countdown.
        lifecycleObserver?.addListener(this)
    }

    companion object {
        /**
         * Index passed with the right button's listener; the bottom button passes 1.
         */
        const val defaultIndex = 0

        // Fills a "%s" placeholder in the text with the given seconds.
        @JvmStatic
        fun formatSeconds(seconds: Int, text: String?) =
            if (text != null && text.contains("%s")) {
                text.format(seconds)
            } else {
                text
            }
    }

    /**
     * Runs after setData has stored the data, so a finishTimer call from here reads the new data's
     * click action.
     */
    private fun setupTimerData(data: TimerSnippetDataType2?) {
        with(progressBar) {
            if (data != null) {
                val time = data.timerData?.title?.text?.toLong()
                if (time != null) {
                    if (time <= 0) {
                        // This return leaves setupTimerData entirely, so the colors and the
                        // progress text below are skipped for an expired timer.
                        finishTimer()
                        return
                    }
                    data.initialTime = time
                    // Without a maxTime the bar starts full: a title of "30" gives max 30 and
                    // progress 30, and each tick lowers progress toward 0.
                    max = data.timerData?.maxTime ?: data.initialTime.toInt()
                    progress = data.initialTime.toInt()
                    // The secondary progress fills the whole track, so the part already counted
                    // down shows in the secondary color.
                    secondaryProgress = max
                }
            }
        }
        ViewUtils2.getColorFromData(
            getContext(),
            data?.timerData?.secondaryColor ?: ColorData("theme", "200")
        )?.let {
            progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(it))
        }
        progressBar.setProgressColor(data?.timerData?.primaryColor ?: ColorData(
            "theme",
            "500"
        ))
        ViewUtils2.setTextDataWithOptions(
            progressText,
            ZTextData.create(
                fontType = 42,
                textData = data?.timerData?.title,
                defaultTextColor = R.color.sushi_grey_900
            )
        )
    }

    /**
     * Called both from the timer's onFinish and from setup when the start value is already zero or
     * less.
     */
    fun finishTimer() {
        timerInteraction?.onTimerFinish(snippetData?.timerData?.clickAction)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Without subtitle data this returns early and does not change the view's visibility.
     */
    fun updateSubtitle(seconds: Long) {
        val subtitle = snippetData?.subtitleData ?: return
        subtitleView.visibility = View.VISIBLE

        ViewUtils2.setTextDataWithOptions(
            subtitleView,
            ZTextData.create(
                fontType = 13,
                textData = subtitle,
                text =
                formatSeconds(seconds.toInt(), subtitle.text),
                updateType = 3,
                defaultTextColorAttr = R.attr.color_text_default,
                maxLines = 2
            )
        )
    }

    override fun setData(data: TimerSnippetDataType2?) {
        if (data == null) return
        // Rebinding the same instance keeps the running timer. Since each tick writes the
        // remaining seconds into the title text, setupTimerData then resumes from the current
        // count instead of the original one.
        if (data !== snippetData) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        snippetData = data
        // Any non-null flag applies the background; a missing color, or one that does not resolve,
        // leaves the existing background and padding as they were.
        if (data.shouldShowBGOverlay != null) {
            data.backgroundColor?.let {
                ViewUtils2.getColorFromData(context, it)?.let {
                    val newColor = it.toInt()
                    val shapeDrawable = GradientDrawable().apply {
                        cornerRadius = 20f
                        setColor(newColor)
                    }
                    background = shapeDrawable
                    setPadding(pagePadding, pagePadding, pagePadding, pagePadding)
                }
            }
        }

        setupTimerData(data)
        // A timer already running is kept when the same data is rebound, so it does not restart
        // the countdown; it was created with that data's initialTime.
        if (countDownTimer == null && (data.timerData?.title?.text?.toLongOrNull() ?: 1L) > 0) {
            // Counts down initialTime seconds with one tick per second; e.g. 30 becomes 30000 ms.
            // If the title text is null, initialTime may still be 0.
            countDownTimer = object : CountDownTimer(data.initialTime * 1000, 1000) {
                override fun onFinish() = finishTimer()
                // Whole seconds are truncated, so 29500 ms shows as 29.
                override fun onTick(millisUntilFinished: Long) {
                    if (millisUntilFinished <= 0) {
                        onFinish()
                        return
                    }
                    if (millisUntilFinished <= 0) {
                        finishTimer()
                        return
                    }
                    val timeInSeconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    progressBar.progress = timeInSeconds.toInt()
                    progressText.let {
                        // Writing back into the data is what lets a later rebind of the same
                        // object continue from this value.
                        snippetData?.timerData?.title?.text = "%d".format(timeInSeconds)
                        ViewUtils2.setTextData(
                            it,
                            ZTextData.create(
                                fontType = 42,
                                textData = snippetData?.timerData?.title,
                                defaultTextColor = R.color.sushi_grey_900
                            )
                        )
                    }
                    updateSubtitle(timeInSeconds)
                }
            }
            countDownTimer?.start()
        }

        // The title is formatted with initialTime once per bind; ticks update only the progress
        // text and the subtitle.
        val newTitleData =
            data.titleData
        if (newTitleData != null) {
            titleView.visibility = View.VISIBLE
            ViewUtils2.setTextDataWithOptions(
                titleView,
                ZTextData.create(
                    fontType = 11,
                    textData = newTitleData,
                    text = formatSeconds(
                        data.initialTime.toInt(),
                        newTitleData.text
                    ),
                    updateType = 3,
                    defaultTextColor = R.color.sushi_grey_700
                )
            )
        }
        // Shows the starting count in the subtitle before the first tick arrives.
        updateSubtitle(data.initialTime)

        rightButton.run {
            if (data.rightButtonData != null) {
                visibility = View.VISIBLE
                updateVisibility(
                    data.rightButtonData,
                    com.zomato.ui.atomiclib.R.dimen.dimen_0
                )
                // Overrides whatever padding updateVisibility left, using nano spacing
                // horizontally and macro spacing vertically.
                setPadding(nanoPadding, macroPadding, nanoPadding, macroPadding)
                if (data.rightButtonData?.clickAction != null) {
                    setOnClickListener(
                        TimerSnippetType2ButtonListener(
                            this@TimerSnippetType2,
                            data.rightButtonData?.clickAction,
                            data.rightButtonData,
                            defaultIndex
                        )
                    )
                } else {
                    // Without a click action, the button is shown but does not accept clicks.
                    isClickable = false
                }
            } else {
                visibility = View.GONE
            }
        }

        // Handled like the right button, but its padding is not changed and its listener gets
        // index 1.
        bottomButton.run {
            val clickAction = data.bottomButtonData?.clickAction
            if (data.bottomButtonData != null) {
                visibility = View.VISIBLE
                updateVisibility(data.bottomButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                if (clickAction != null) {
                    setOnClickListener(
                        TimerSnippetType2ButtonListener(
                            this@TimerSnippetType2,
                            clickAction,
                            data.bottomButtonData,
                            1
                        )
                    )
                } else {
                    isClickable = false
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    /**
     * Cancelling here stops ticks from touching views after the owner is destroyed; the other
     * lifecycle callbacks leave the timer running.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
