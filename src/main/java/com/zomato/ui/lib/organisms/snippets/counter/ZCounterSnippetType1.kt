/*
 * Shows a seven-place rolling number above a title and a button, layered over a Lottie background
 * animation, as a FrameLayout bound through DataBindable. setData builds the view tree once,
 * assigning mData first so CounterDigitViewFactory can style the digits from it, then calls
 * bindSnippetContent. That method splits the number into places and feeds each TextSwitcher. A
 * place's text is set only when it differs from what is shown, so only changed places play the
 * slide animations from setupAnimations. Button clicks go to the interaction listener with the
 * currently bound button data.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class ZCounterSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CounterSnippetDataType1> {

    private val titleView: ZTextView = ZTextView(context)
    private val submitButton: ZButton = ZButton(context)
    /**
     * There is one TextSwitcher per decimal place, from the seventh place down to ones; each gets
     * its two ZTextView children from CounterDigitViewFactory when setData calls setFactory.
     */
    private val millionsDigit: TextSwitcher = TextSwitcher(context)
    private val lakhsDigit: TextSwitcher = TextSwitcher(context)
    private val tenThousandsDigit: TextSwitcher = TextSwitcher(context)
    private val thousandsDigit: TextSwitcher = TextSwitcher(context)
    private val hundredsDigit: TextSwitcher = TextSwitcher(context)
    private val tensDigit: TextSwitcher = TextSwitcher(context)
    private val onesDigit: TextSwitcher = TextSwitcher(context)
    /**
     * digitsLayout holds the seven switchers left to right, and contentLayout stacks that row, the
     * title and the button vertically.
     */
    private val digitsLayout: LinearLayout = LinearLayout(context)
    private val contentLayout: LinearLayout = LinearLayout(context)
    private val backgroundAnimation: ZLottieAnimationView = ZLottieAnimationView(context)

    private val baseSpacing =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val microSpacing =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * This spacing is applied as both the left and right margin of every digit, so neighbouring
     * digits sit 2 × digitSpacing apart.
     */
    private val digitSpacing =
        context.resources.getDimensionPixelSize(R.dimen.size_3)
    /**
     * When true, createInAnimation and createOutAnimation delay each place by half the duration
     * times its index; bindSnippetContent sets it to false before rebuilding the animations.
     */
    private var animateStagger = false

    interface CounterInteractionListener {
        fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    }

    /**
     * CounterDigitViewFactory reads this when it makes digit views, and the button's click
     * listener reads it at click time, so it must hold the current data before setFactory runs.
     */
    var mData: CounterSnippetDataType1? = null
    var interaction: CounterInteractionListener? = null

    init {
        contentLayout.orientation = LinearLayout.VERTICAL
        digitsLayout.orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Binds the title and button, then writes the counter value place by place. With a null value
     * it returns right after the button, leaving the digits as they were.
     */
    fun bindSnippetContent(counterZL1Data: CounterSnippetDataType1) {
        titleView.setTextData(
            ZTextData.create(25, counterZL1Data.titleData)
        )

        ZButton.applyButtonDataDefault(submitButton, counterZL1Data.btnSubmitData)
        val value = counterZL1Data.counterData?.value
        if (value == null) {
            return
        }

        // There are only seven places, so values at or above 9999999 display as 9999999; for
        // example, 12345678 shows as 9999999.
        val maxSupportedMillions = 9999999
        val digitString = if (value >= maxSupportedMillions) {
            maxSupportedMillions.toString()
        } else {
            value.toString()
        }

        // The animations are rebuilt with zero start offset on every bind, so all changed places
        // slide at the same time.
        animateStagger = false
        setupAnimations()
        val digits = digitString.toCharArray()
        // Reversing puts the ones place at index 0. For example, 1234 becomes 4,3,2,1, giving
        // ones=4, tens=3, hundreds=2 and thousands=1, while the three higher places get "0".
        digits.reverse()

        val onesText = if (digits.isNotEmpty()) digits[0].toString() else "0"
        // setText on a TextSwitcher swaps to its other child and plays the in and out animations,
        // so it is called only when the shown text differs.
        if (isTextChanged(onesDigit, onesText)) {
            onesDigit.setText(onesText)
        }

        val tensText = if (digits.size >= 2) digits[1].toString() else "0"
        if (isTextChanged(tensDigit, tensText)) {
            tensDigit.setText(tensText)
        }

        val hundredsText = if (digits.size >= 3) digits[2].toString() else "0"
        if (isTextChanged(hundredsDigit, hundredsText)) {
            hundredsDigit.setText(hundredsText)
        }

        val thousandsText = if (digits.size >= 4) digits[3].toString() else "0"
        if (isTextChanged(thousandsDigit, thousandsText)) {
            thousandsDigit.setText(thousandsText)
        }

        val tenThousandsText = if (digits.size >= 5) digits[4].toString() else "0"
        if (isTextChanged(tenThousandsDigit, tenThousandsText)) {
            tenThousandsDigit.setText(tenThousandsText)
        }

        val lakhsText = if (digits.size >= 6) digits[5].toString() else "0"
        if (isTextChanged(lakhsDigit, lakhsText)) {
            lakhsDigit.setText(lakhsText)
        }

        val millionsText = if (digits.size >= 7) digits[6].toString() else "0"
        if (isTextChanged(millionsDigit, millionsText)) {
            millionsDigit.setText(millionsText)
        }
    }

    /**
     * Gives each place fresh in and out animations. The index passed is the place's power of ten,
     * from 6 for the leftmost place to 0 for ones, and it affects only the start offset when
     * animateStagger is true.
     */
    fun setupAnimations() {
        millionsDigit.inAnimation = createInAnimation(6)
        millionsDigit.outAnimation = createOutAnimation(6)

        lakhsDigit.inAnimation = createInAnimation(5)
        lakhsDigit.outAnimation = createOutAnimation(5)

        tenThousandsDigit.inAnimation = createInAnimation(4)
        tenThousandsDigit.outAnimation = createOutAnimation(4)

        thousandsDigit.inAnimation = createInAnimation(3)
        thousandsDigit.outAnimation = createOutAnimation(3)

        hundredsDigit.inAnimation = createInAnimation(2)
        hundredsDigit.outAnimation = createOutAnimation(2)

        tensDigit.inAnimation = createInAnimation(1)
        tensDigit.outAnimation = createOutAnimation(1)

        onesDigit.inAnimation = createInAnimation(0)
        onesDigit.outAnimation = createOutAnimation(0)
    }

    /**
     * Builds the whole view tree on the first call, then binds. Later calls on the same instance
     * reuse the existing tree and only rebind.
     */
    override fun setData(data: CounterSnippetDataType1?) {
        mData = data
        if (data == null) {
            return
        }

        // A parent on contentLayout means an earlier call already built the tree, so this path
        // only rebinds content onto the existing views.
        if (contentLayout.parent != null) {
            bindSnippetContent(data)
            titleView.applyTextData(
                ZTextData.create(16, data.titleData)
            )
            submitButton.setButtonData(data.btnSubmitData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            ZLottieAnimationView.loadThemedAnimation(backgroundAnimation, data.bgAnimationData)
            return
        }

        // Setup content layout
        contentLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        contentLayout.gravity = Gravity.CENTER

        // Setup digits layout - this is our horizontal row for digits
        digitsLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        digitsLayout.gravity = Gravity.CENTER_HORIZONTAL
        contentLayout.addView(digitsLayout)

        // Add digits to the horizontal layout
        val digitLeftMargin = digitSpacing
        val digitRightMargin = digitSpacing

        // Millions (leftmost)
        millionsDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        // setFactory makes the switcher's two child views right away, so the factory reads mData
        // here; mData was assigned at the top of setData.
        millionsDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(millionsDigit)

        // Lakhs
        lakhsDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        lakhsDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(lakhsDigit)

        // Ten-thousands
        tenThousandsDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        tenThousandsDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(tenThousandsDigit)

        // Thousands
        thousandsDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        thousandsDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(thousandsDigit)

        // Hundreds
        hundredsDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        hundredsDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(hundredsDigit)

        // Tens
        tensDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        tensDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(tensDigit)

        // Ones (rightmost)
        onesDigit.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = digitLeftMargin
            rightMargin = digitRightMargin
        }
        onesDigit.setFactory(CounterDigitViewFactory(context, this))
        digitsLayout.addView(onesDigit)

        // Installs animations once the switchers exist; bindSnippetContent below rebuilds them
        // again before setting the digits.
        setupAnimations()

        // Setup title view
        titleView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = microSpacing
            leftMargin = microSpacing
            rightMargin = microSpacing
        }
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        contentLayout.addView(titleView)

        // Setup button view
        submitButton.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = baseSpacing
            leftMargin = baseSpacing
            rightMargin = baseSpacing
            bottomMargin = baseSpacing
        }

        // The listener reads mData when clicked, so it reports the button from the latest setData;
        // nothing is sent when there is no button data or no listener.
        submitButton.setOnClickListener {
            mData?.btnSubmitData?.let { buttonData ->
                interaction?.onCounterSnippetType1ButtonClicked(buttonData)
            }
        }
        contentLayout.addView(submitButton)

        // Setup background animation
        val animationSize = resources.getDimensionPixelSize(R.dimen.size_150)
        backgroundAnimation.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            animationSize
        )
        // This is added before contentLayout, so the FrameLayout draws the animation beneath the
        // digits, title and button.
        addView(backgroundAnimation)

        addView(contentLayout)

        // Binding runs only after every view is attached, in the same sequence as the rebind
        // branch above.
        bindSnippetContent(data)
        titleView.applyTextData(
            ZTextData.create(16, data.titleData)
        )
        submitButton.setButtonData(data.btnSubmitData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        ZLottieAnimationView.loadThemedAnimation(backgroundAnimation, data.bgAnimationData)
    }

    /**
     * Loads a new slide-in-from-bottom animation on each call, so each switcher gets its own
     * instance. With stagger on, index 3 starts after 300 / 2 * 3 = 450 ms.
     */
    private fun createInAnimation(index: Int): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        anim.duration = animationDuration
        anim.startOffset = if (animateStagger) (animationDuration / 2 * index) else 0
        return anim
    }

    /**
     * Uses the same timing as createInAnimation, with the slide-out-to-top animation for the digit
     * that is leaving.
     */
    private fun createOutAnimation(index: Int): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        anim.duration = animationDuration
        anim.startOffset = if (animateStagger) (animationDuration / 2 * index) else 0
        return anim
    }

    companion object {
        /**
         * This is each digit slide's duration in milliseconds, and the unit for the stagger
         * offsets.
         */
        private const val animationDuration: Long = 300L

        /**
         * Compares the shown ZTextView's text with the new text. When the current child is absent
         * or not a ZTextView, it reports a change so the digit still gets set.
         */
        private fun isTextChanged(view: TextSwitcher, text: String): Boolean {
            val currentTextView = view.currentView as? ZTextView
            return currentTextView?.text != text
        }
    }
}
