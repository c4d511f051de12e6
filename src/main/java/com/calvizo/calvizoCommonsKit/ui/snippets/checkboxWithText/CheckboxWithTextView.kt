/*
 * Inflates a checkbox row and copies a CheckboxWithTextData into it on each setData call. Each
 * bind reports the state to the optional interaction provider. Row taps go to a
 * CartDeliveryClickListener built with this view and 1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.CheckBoxItemBinding
import com.calvizo.calvizoCommonsKit.models.CheckboxState
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CheckboxWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<CheckboxWithTextData> {

    @JvmField
    var data: CheckboxWithTextData? = null

    val interaction: BaseCalvizoSnippetInteractionProvider? = interactionProvider

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this ConstraintLayout
     * during construction.
     */
    @JvmField
    val binding: CheckBoxItemBinding = CheckBoxItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Taps anywhere on the row go to the shared click listener
        binding.root.setOnClickListener(CartDeliveryClickListener(this, 1))
    }
    override fun setData(data: CheckboxWithTextData?) {
        // Null data leaves both the stored data and the current checkbox and text unchanged.
        data ?: return
        this.data = data

        // CHECKED ticks the box because let returns non-null Unit and skips the elvis. Any other
        // value or null fails takeIf, so run clears the box and a reused view never keeps an old
        // tick.
        data.state
            ?.takeIf { it == CheckboxState.CHECKED }
            ?.let { binding.checkbox.isChecked = true }
            ?: run { binding.checkbox.isChecked = false }

        // Sent on every bind with the state name, or null when state is null, so form tracking
        // sees the initial value.
        interaction?.onFormFieldUpdated(this.data, data.state?.name, null)

        ViewUtils2.setTextData(binding.text, data.title)
    }
}
