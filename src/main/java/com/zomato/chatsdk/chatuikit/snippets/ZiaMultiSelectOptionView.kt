/*
 * Builds one multi-select option row: a text view for each label in
 * interactiveData.content.labels, plus a ZStepper when interactiveData.type is a stepper type. The
 * stepper is seeded from that type's minValue and maxValue and wired to
 * StepperInteractionListener, which writes each change back into interactiveData.type and passes
 * +1 or -1 to countListener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setTextData

class ZiaMultiSelectOptionView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interactiveData: ZiaInteractiveChildData,
    val countListener: StepperCountListener?
) : LinearLayout(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Both containers come from the inflated layout, so they are assigned only after inflation in
     * init.
     */
    val labelsLayout: LinearLayout
    val selectionLayout: LinearLayout

    /**
     * Receives count deltas, not totals: +1 for each add and -1 for each remove.
     */
    interface StepperCountListener {
        fun onCountChanged(count: Int)
    }

    init {
        // Inflation has to come before the findViewById calls below, which would otherwise find no
        // views.
        View.inflate(context, R.layout.zia_multi_select_option_snippet, this)
        labelsLayout = findViewById(R.id.labelsLayout)
        selectionLayout = findViewById(R.id.selectionLayout)
        setBackgroundColor(context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)


        interactiveData.content.labels.forEach { item ->
            val label = ZTextView(ctx)
            label.setTextData(ZTextData.create(12, item.textData))
            labelsLayout.addView(label)
        }
        // Any type other than a stepper adds no view to the selection area.
        val selectionView = when (interactiveData.type) {
            is ZiaStepperInteractiveType -> {
                ZStepper(ctx).apply {
                    setZStepperSizeType(2)
                    val stepperType = interactiveData.type as? ZiaStepperInteractiveType
                    stepperType?.let {
                        // The stepper starts at minValue, so a minValue of 1 shows a count of 1;
                        // without one, the stepper keeps its own starting count.
                        it.minValue?.let { itInt ->
                            count = itInt.toInt()
                        }
                        it.maxValue?.let { itInt ->
                            maxCount = itInt.toInt()
                        }
                    }
                    stepperInterface = StepperInteractionListener(this, this@ZiaMultiSelectOptionView)
                }
            }
            else -> {
                null
            }
        }
        selectionView?.let { selectionLayout.addView(it) }
    }
}
