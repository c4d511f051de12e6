/*
 * Draws a card with an image, a title, up to two middle tags, a bottom-left tag, a button and a
 * countdown strip, and keeps the countdown running only while the card is attached and the owner
 * is resumed. setData binds every part, splits the timer title around '$' into a prefix and a
 * suffix, and restarts the countdown. On each tick, the nested CountDownTimer writes the prefix,
 * the coloured time and the suffix into timerText. The timer reference is shared state: setData,
 * window detach, ON_PAUSE and ON_DESTROY cancel and clear it, while window attach and ON_RESUME
 * start a new one from the time left on the clock. The end of the countdown and button clicks are
 * reported through TimerSnippetInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.util.concurrent.TimeUnit

class TimerSnippetType4
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: TimerSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<TimerSnippetDataType4>, ViewRenderer, LifecycleEventObserver {
    // One second in milliseconds; it is both the tick period and the factor that turns the expiry
    // stamp from seconds into milliseconds in startTimer.
    private val tickInterval: Long = 1000
    private val borderWidth: Int = ViewUtils.getDimenPixels(
        com.zomato.ui.atomiclib.R.dimen.corner_stroke_one,
        context
    )
    // Eight equal values, one x/y radius pair per corner, used for the card and its top container;
    // macroCornerRadii below has the same shape for the button.
    private val cornerRadii: FloatArray =
        ViewUtils.getDimenPixels(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_base, context).toFloat().let {
            floatArrayOf(it, it, it, it, it, it, it, it)
        }
    private val macroCornerRadii: FloatArray =
        ViewUtils.getDimenPixels(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_macro, context).toFloat().let {
            floatArrayOf(it, it, it, it, it, it, it, it)
        }
    private val transparentColor: Int = ContextCompat.getColor(context, R.color.color_transparent)
    private val buttonBackgroundColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND)

    private val topContainer: ConstraintLayout?
    private val image: ZRoundedImageView?
    private val title: ZTextView?
    private val middle: LinearLayout?
    private val firstImage: ZRoundedImageView?
    private val firstTitle: StaticTextView?
    private val secondImage: ZRoundedImageView?

    private val secondTitle: StaticTextView?
    private val bottomLeftTagImage: ZRoundedImageView?
    private val bottomLeftTagText: StaticTextView?
    private val button: ZButton?
    private val bottom: LinearLayout?
    private val timerText: StaticTextView?

    private var countDownTimer: CountDownTimer? = null
    // The text around the time value, set from the timer title in setData and read on every tick
    // by setTimerTitleText; both stay empty until a bind with timer data.
    var prefix: String = ""
    var suffix: String = ""
    // The setter gets a different JVM name because the default one would clash with the overridden
    // setData(TimerSnippetDataType4?) method.
    @set:JvmName("setDataValue")
    var data: TimerSnippetDataType4? = null
    // The renderer sets this before attach; when it is null, no lifecycle observer is added, and
    // only window attach and detach start and stop the timer.
    var parentLifeCycleOwner: LifecycleOwner? = null

    init {
        orientation = VERTICAL
        val view = View.inflate(context, R.layout.layout_timer_snippet_type_4, this)

        topContainer = view.findViewById(R.id.top_container)
        image = view.findViewById(R.id.image)
        title = view.findViewById(R.id.title)
        middle = view.findViewById(R.id.middle_container)
        firstImage = view.findViewById(R.id.first_image)
        firstTitle = view.findViewById(R.id.first_title)
        secondImage = view.findViewById(R.id.second_image)
        secondTitle = view.findViewById(R.id.second_title)
        bottomLeftTagImage = view.findViewById(R.id.bottom_left_tag_prefix_image)
        bottomLeftTagText = view.findViewById(R.id.bottom_left_tag_text)
        button = view.findViewById(R.id.button)
        bottom = view.findViewById(R.id.bottom_container)
        timerText = view.findViewById(R.id.timer_text)

        // Both the provider and the click callback read data at click time, so a view that was
        // bound again reports the current buttonData's clickAction.
        button?.apply {
            ViewUtils.setClickListenerWithTracking(
                view = this,
                dataProvider = { this@TimerSnippetType4.data?.buttonData },
                interaction = {
                    interaction?.onTimerSnippetType4ButtonClicked(this@TimerSnippetType4.data?.buttonData?.clickAction)
                }
            )
        }
        ViewUtils.setCornerRadius(0, ViewUtils.getDimenPixels(R.dimen.sushi_corner_radius, context), image)
    }

    // A fresh timer started on ON_RESUME works out the time left from the clock, so time spent
    // paused is counted as elapsed rather than frozen.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startTimer()
            }
            Lifecycle.Event.ON_PAUSE -> {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            Lifecycle.Event.ON_DESTROY -> {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            else -> {
                //written to do nothing for cases which are not required to handle.
            }
        }
    }

    // The observer is registered before the timer starts, so a later pause can stop it; if setData
    // already started a timer, startTimer's null check keeps that one.
    override fun onAttachToWindow() {
        parentLifeCycleOwner?.lifecycle?.addObserver(this)
        startTimer()
    }

    // Once it is unregistered, a detached view no longer restarts its timer when the owner
    // resumes.
    override fun onDetachFromWindow() {
        parentLifeCycleOwner?.lifecycle?.removeObserver(this)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private class TimerSnippetCountDownTimer(
        private val owner: TimerSnippetType4,
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Example: 90,500 ms left gives 1 minute and 90 - 60 = 30 seconds, shown as "1:30";
         * minutes are never folded into hours, so 3,725,000 ms shows "62:05".
         */
        override fun onTick(millisUntilFinished: Long) {
            val formatted = String.format(
                "%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
            owner.setTimerTitleText(formatted)
        }

        /**
         * Reads data when the timer finishes, so the action sent belongs to whatever is bound at
         * that moment.
         */
        override fun onFinish() {
            owner.interaction?.onTimerSnippetType4TimerCompleted(
                owner.data?.timerContainerData?.timerCompletedActionList
            )
        }
    }

    // Only the time value gets the colour span, so the prefix and suffix keep timerText's own
    // colour; the red token is used when the title data gives no colour.
    private fun setTimerTitleText(title: String?) {
        val color = ViewUtils.getColorFromData(context, data?.timerContainerData?.timerTitleData?.color)
            ?: ViewUtils.getColorFromToken(
                context,
                ColorToken.COLOR_BASE_RED_500
            )

        val builder = SpannableStringBuilder().append(prefix)
            .append(
                title,
                ForegroundColorSpan(color),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            .append(suffix)
        timerText?.text = builder
    }

    // The stamp is read as seconds: a stamp 90 seconds ahead of now gives 90,000 ms left. A
    // missing or past stamp hides timerText and uses 0 ms, for which Android's CountDownTimer
    // calls onFinish straight from start(), so the end of the countdown is reported at once.
    fun startTimer() {
        val timerData = data?.timerContainerData
        var timeDiff = timerData?.expiredTimeStamp?.let {
            it * tickInterval - System.currentTimeMillis()
        } ?: 0L
        if (timeDiff <= 0) {
            timerText?.run { ViewVisibilityUtils.hide(this) }
            timeDiff = 0L
        }
        // Attach, ON_RESUME and setData can all reach this point; the null check keeps one timer
        // per view until something cancels and clears it.
        if (countDownTimer == null) {
            countDownTimer = TimerSnippetCountDownTimer(this, timeDiff, tickInterval).apply {
                start()
            }
        }
    }


    override fun setData(data: TimerSnippetDataType4?) {
        val currentButton = button
        // The old timer is cancelled before it is dropped, so it cannot keep ticking into this
        // view's shared text field.
        countDownTimer?.cancel()
        countDownTimer = null
        this.data = data
        // With null data the method returns here, with the timer already stopped, and the views
        // keep what they last showed.
        data ?: return
        val currentImage = image
        currentImage?.run {
            ImageUtils.setSizeByAspectRatio(
                imageView = this,
                data = data.imageData,
                aspectRatio = this@TimerSnippetType4.data?.imageData?.aspectRatio ?: 1f,
                sizeResId = R.dimen.size_62
            )
        }
        currentImage?.run {
            ViewUtils.loadImage(
                imageView = this,
                imageData = this@TimerSnippetType4.data?.imageData
            )
        }
        title?.run {
            ViewUtils.setTextData(
                textView = this,
                textData = ZTextData.create(33, this@TimerSnippetType4.data?.titleData)
            )
        }
        val currentMiddleContainer = middle
        val containerData = data.middleContainer
        // Only the first two middle entries are bound; any further entries are ignored.
        if (this.data != null && containerData != null) {
            currentMiddleContainer?.visibility = View.VISIBLE
            bindTagData(ListUtils.getListItemOrNull(0, containerData), firstTitle, firstImage)
            bindTagData(ListUtils.getListItemOrNull(1, containerData), secondTitle, secondImage)
        } else {
            currentMiddleContainer?.visibility = View.GONE
        }
        bindTagData(this.data?.bottomLeftTagData, bottomLeftTagText, bottomLeftTagImage)
        // The card and its top container get the same background and border colours, each falling
        // back to transparent.
        ViewUtils.setRoundedBackgroundWithBorder(
            this,
            ViewUtils.getColorFromData(context, this.data?.snippetBGColorData) ?: transparentColor,
            cornerRadii,
            ViewUtils.getColorFromData(context, this.data?.snippetBorderColor) ?: transparentColor,
            borderWidth
        )
        ViewUtils.setRoundedBackgroundWithBorder(
            topContainer,
            ViewUtils.getColorFromData(context, this.data?.snippetBGColorData) ?: transparentColor,
            cornerRadii,
            ViewUtils.getColorFromData(context, this.data?.snippetBorderColor) ?: transparentColor,
            borderWidth
        )
        currentButton?.run {
            ZButton.updateVisibility(
                this,
                this@TimerSnippetType4.data?.buttonData,
                com.zomato.ui.atomiclib.R.dimen.dimen_0
            )
        }
        // The button's own background is cleared so that the rounded primary-colour shape set next
        // replaces it.
        currentButton?.background = null
        ViewUtils.setRoundedBackgroundWithBorder(
            currentButton,
            buttonBackgroundColor,
            macroCornerRadii,
            transparentColor,
            0
        )
        val timerData = this.data?.timerContainerData
        if (this.data != null && timerData != null) {
            bottom?.visibility = View.VISIBLE
            ViewUtils.setRoundedBackground(bottom, ViewUtils.getColorFromData(context, timerData.bgColorData) ?: transparentColor, cornerRadii)
            // Text before '$' becomes the prefix and text after it the suffix around the timer value
            val text = timerData.titleData?.text
            // Example: "Ends in $ left" gives the prefix "Ends in " and the suffix " left"; with
            // no '$', "Hurry" gives endIndex 5, the prefix "Hurry" and an empty suffix. Only the
            // first '$' splits the text.
            val index = text?.indexOf('$') ?: -1
            var endIndex = index
            if (index == -1) {
                endIndex = text?.length ?: 0
            }
            prefix = text?.substring(0, endIndex) ?: ""
            // The +1 skips the '$' itself; a '$' as the last character leaves an empty suffix.
            suffix = if (text != null && endIndex < text.length) text.substring(endIndex + 1) else ""
            timerText?.run {
                StaticViewBinder.bindTextData(
                    textView = this,
                    textData = ZTextData.create(31, timerData.titleData)
                )
            }
            // The timer starts after the prefix and suffix are set, because every tick reads them;
            // the old timer was cleared at the top of setData, so a new one is created here.
            startTimer()
            bottom?.let {
                ViewUtils.setMargins(
                    view = it,
                    start = ViewUtils.getDimenPixels(R.dimen.size_40, context)
                ) }
            bottom?.let {
                ViewUtils.setMargins(
                    view = it,
                    bottom = -ViewUtils.getDimenPixels(R.dimen.size_32, context)
                )
            }
        } else {
            bottom?.visibility = View.GONE
        }
        // Removing before adding keeps a single registration when the same view is bound again.
        parentLifeCycleOwner?.lifecycle?.removeObserver(this)
        parentLifeCycleOwner?.lifecycle?.addObserver(this)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Binds one tag's text and image, with the image sized from its aspect ratio (1 when
         * absent) against dimen_16; a null tag hides both views. Both the middle slots and the
         * bottom-left tag use it.
         */
        fun bindTagData(data: TagData?, text: StaticTextView?, image: ZRoundedImageView?) {
            if (data != null) {
                StaticViewBinder.bindTextData(
                    textView = text,
                    textData = ZTextData.create(20, data.tagText),
                )
                image?.run {
                    ImageUtils.setSizeByAspectRatio(
                        this,
                        data.image,
                        data.image?.aspectRatio ?: 1f,
                        R.dimen.dimen_16
                    )
                }

                image?.run {
                    ViewUtils.loadImage(
                        imageView = this,
                        imageData = data.image
                    )
                }
            } else {
                text?.visibility = View.GONE
                image?.visibility = View.GONE
            }
        }
    }

}
