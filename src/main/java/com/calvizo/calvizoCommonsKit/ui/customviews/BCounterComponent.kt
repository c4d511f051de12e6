/*
 * Shows a value as two animated digits (ones and tens) plus an optional subtext, inflated from its
 * own layout into this ConstraintLayout. setData stores the data, shows the view and passes the
 * value to setDigits. setDigits animates only the digits whose shown text differs, through the
 * shared DigitAnimationController. lastValue skips repeated values. Detaching cancels and recycles
 * the running animators and resets lastValue, so the next setDigits call redraws.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TextTripleBinding
import com.calvizo.calvizoCommonsKit.models.BCounterComponentData
import com.calvizo.calvizoCommonsKit.ui.helper.DigitAnimationController
import com.calvizo.calvizoCommonsKit.ui.helper.ObjectAnimatorPool
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.hideView

class BCounterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: TextTripleBinding

    private var data: BCounterComponentData? = null

    /**
     * Last value passed to setDigits; -1 means nothing is shown yet, so the first real value
     * always gets through the equality check.
     */
    private var lastValue = -1
    private val animationController = DigitAnimationController()

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_counter_view,
            this,
            false
        )
        // The layout is inflated with attachToRoot false and then added by hand, so `view` is the
        // inflated root that the binding is bound to.
        addView(view)
        binding = TextTripleBinding.bind(view)
    }

    private fun animateDigit(textView: ZTextView, newText: String) {
        // Returns without calling the controller while this view is hidden or gone.
        if (visibility != View.VISIBLE) return

        animationController.animateDigit(textView, newText, data?.digitTextData)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationController.runningAnimators.apply {
            forEach {
                it.cancel()
                // Only the pooled kind goes back; the controller runs nothing else.
                (it as? ObjectAnimator)?.let { animator -> ObjectAnimatorPool.recycle(animator) }
            }
            clear()
        }
        // Resetting lets the same value animate again after the view is attached once more.
        lastValue = -1
    }

    fun setData(data: BCounterComponentData?) {
        // Null data hides the whole component and keeps the previously stored data.
        if(data == null){
            visibility = GONE
            return
        }
        this.data = data
        visibility = VISIBLE
        setDigits(data.counterValue)
        data.subText?.let {
            ViewUtils.setText(binding.subtext, it)
        } ?: run {
            binding.subtext.hideView()
        }
        visibility = VISIBLE
    }

    fun setDigits(newVal: Int?) {
        newVal?.let { newValue ->
            if (newValue == lastValue)
                return
            lastValue = newValue

            // Only the last two digits are used: 47 gives d1 "7" and d2 "4"; 105 gives "5" and
            // "0".
            val d1 = ((newValue / 1) % 10).toString()
            val d2 = ((newValue / 10) % 10).toString()

            // Comparing with the current text skips unchanged digits, so going from 47 to 48
            // animates only the ones place.
            if (binding.firstText.text.toString() != d1) {
                binding.firstText.let {
                    animateDigit(it, d1)
                }
            }
            if (binding.secondText.text.toString() != d2) {
                binding.secondText.let {
                    animateDigit(it, d2)
                }
            }
        }
    }

}
