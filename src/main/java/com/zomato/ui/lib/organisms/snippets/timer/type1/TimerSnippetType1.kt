/*
 * A card view that shows a title and a circular subtitle counting down an item's duration as m:ss,
 * styled from the item's card and color data. setData styles the card and, if no countdown is
 * held, starts one. Each second the countdown writes the remaining time into the bound item's
 * subtitle text and redraws it. Detaching cancels the countdown but keeps finishAt. Attaching
 * again calls setData with the same item, so the countdown resumes from the time still left.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import java.util.concurrent.TimeUnit

class TimerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr ), DataBindable<TimerSnippetDataType1> {

    /**
     * Card padding on every side when card UI data is given.
     */
    private val pageSidePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, context)
    /**
     * Default elevation and radius, and the padding when no card UI data is given.
     */
    private val femtoSpacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)


    private val titleView: ZTextView
    private val subtitleView: ZCircularTextView
    /**
     * The item last bound; onAttachedToWindow rebinds it, and each tick reads and writes its
     * subtitle.
     */
    var currentData : TimerSnippetDataType1? = null
    /**
     * Stays set after the countdown finishes, so binding the same item again neither restarts it
     * nor shows the subtitle again; only a new item or a detach clears it.
     */
    private var countDownTimer : CountDownTimer? = null
    // elapsedRealtime at which the running item's countdown ends
    private var finishAt : Long? = null



    init {
        inflate(context, R.layout.layout_timer_snippet_type_1, this)
        titleView =
            findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
    }

    override fun setData(data: TimerSnippetDataType1?) {
        // A null item is ignored, and the view keeps its current item and countdown.
        data ?: return
        // Compared by identity: any other instance, even an equal one, drops the old countdown and
        // its end time, so a fresh countdown starts from the new item's duration.
        if (data !== currentData) {
            countDownTimer?.cancel()
            countDownTimer = null
            finishAt = null
        }
        currentData = data
        ViewUtils2.setTextData(
            titleView,
            ZTextData.Companion.create(
                13,
                data.titleData,
                textColorAttr = R.attr.color_text_default,
            )
        )

        titleView.compoundDrawablePadding =  ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)


        // Ring color of the subtitle circle: the subtitle's own color if it resolves, else green
        // 600.
        val strokeColor: Int = ViewUtils2.getColorFromData(context,data.subtitleData?.color)
            ?: ContextCompat.getColor(context, R.color.sushi_green_600)

        subtitleView.apply {
            setStrokeColor(strokeColor)
            setSolidColor(ContextCompat.getColor(context, R.color.sushi_white))
            setStrokeWidth(ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_pico,context))
        }

        // With card UI data, elevation and radius fall back to femto spacing when missing, and the
        // background falls back to the primary surface token. Without it, the card uses femto
        // spacing throughout and gets no background color.
        data.cardUIData?.let {
            this.cardElevation = it.elevation ?: femtoSpacing.toFloat()
            this.radius = it.radius ?: femtoSpacing.toFloat()
            setContentPadding(
                pageSidePadding,
                pageSidePadding,
                pageSidePadding,
                pageSidePadding
            )
            this.setCardBackgroundColor(
                ViewUtils2.getColorFromData(context, data.bgColor)
                    ?: ViewUtils2.getColorFromToken(context,ColorToken.COLOR_SURFACE_PRIMARY))

        }
            ?: kotlin.run {
                this.cardElevation = femtoSpacing.toFloat()
                this.radius = femtoSpacing.toFloat()
                setContentPadding(
                    femtoSpacing,
                    femtoSpacing,
                    femtoSpacing,
                    femtoSpacing
                )
                this.setCardBackgroundColor(null)
            }
        // The countdown is started once per item; it shows the remaining time as m:ss in the subtitle
        countDownTimer ?:kotlin.run {
            // A new item counts down its own duration; after a detach the countdown goes on from the
            // time still left. With a null or 0 duration it finishes at once and hides the subtitle.
            subtitleView.visibility = View.VISIBLE
            val startMillis = finishAt?.minus(SystemClock.elapsedRealtime()) ?: data.timeInMillis ?: 0
            // Recorded so that a later reattach can work out the time left. For example, binding
            // at elapsed 10000 ms with a 60000 ms duration gives finishAt 70000, and reattaching
            // at 50000 resumes with 20000 ms.
            finishAt = SystemClock.elapsedRealtime() + startMillis
            countDownTimer = object : CountDownTimer(startMillis, 1000) {
                // Splits the time into whole minutes and leftover seconds: 125000 ms gives 2
                // minutes and 125 − 120 = 5 seconds, shown as 2:05. The text is stored in the
                // item's own subtitle data, so it stays on the item, and is drawn at size 21 in
                // green 600.
                override fun onTick(millisUntilFinished: Long) {
                    subtitleView?.let { view ->
                        currentData?.subtitleData?.text = (String.format("%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                        ))
                        ViewUtils2.setTextData(
                            view,
                            ZTextData.Companion.create(
                                21,
                                currentData?.subtitleData,
                                textColorRes = R.color.sushi_green_600,
                                    )
                        )
                }

                }

                // The subtitle is hidden until another item is bound to this view.
                override fun onFinish() {
                    subtitleView?.visibility = View.GONE
                }
            }.start()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A countdown stopped at detach goes on from the time still left.
        if (countDownTimer == null) currentData?.let { setData(it) }
    }

    /**
     * Cancelling stops ticks while off screen; finishAt is left as it is, so attaching again
     * resumes the countdown rather than restarting it.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    companion object

}
