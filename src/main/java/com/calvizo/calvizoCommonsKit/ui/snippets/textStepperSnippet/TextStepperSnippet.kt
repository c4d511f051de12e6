/*
 * Shows a title, a subtitle and a stepper for one TextStepperSnippetData item. The layout is
 * inflated once at construction, and stepper events are routed through a StepperInteractionAdapter
 * that is given this view. The adapter can read currentData when an event arrives, so it sees
 * whatever setData stored last. setData stores the item, reports its count as a form field update,
 * and then binds the texts, the stepper and the padding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TextStepperSnippetBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.toLongOrNull
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TextStepperSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextStepperSnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<TextStepperSnippetData> {

    private val binding = TextStepperSnippetBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        val stepper = binding.stepper
        // The adapter is created once per view, so rebinding the view with new data changes what
        // later stepper events report without replacing the adapter.
        stepper.bindStepperInteraction(StepperInteractionAdapter(this))
    }

    private var data: TextStepperSnippetData? = null

    /** The data bound last, read by the stepper adapter when the stepper reports a change. */
    val currentData: TextStepperSnippetData?
        get() = data

    override fun setData(data: TextStepperSnippetData?) {

        // A null item is ignored, which leaves both the stored data and the current binding
        // unchanged.
        data ?: return
        this.data = data

        // The count is sent as a Long, or as null if ctaData, stepperData or count is missing; for
        // example, a count of 3 is sent as 3L. isValid is passed as null here.
        interaction?.onFormFieldUpdated(field = data, value = data?.ctaData?.stepperData?.count?.toLong(), isValid = null)
        // This runs after the update is reported and changes the same object that was just stored.
        this.data?.isValid = false

        binding.tvTitle.bindTextDataWithDefaults(
            ZTextData.create(55, data.title, textColorRes = R.color.sushi_black)
        )

        binding.tvSubtitle.bindTextDataWithDefaults(
            ZTextData.create(55, data.subtitle, textColorRes = R.color.sushi_black)
        )

        // The stepper gets null when ctaData or stepperData is absent.
        binding.stepper.setData(data.ctaData?.stepperData)

        ViewUtils2.applyLayoutConfig(this, data.padding)
    }

}
