/*
 * Shows one AddressField as a text input and keeps the model in step with typing. setData copies
 * the model's settings into the input and writes its text; the text watcher writes each edit back
 * to AddressField.text, notifies the interaction provider, and swaps the end icon and hint view. A
 * field whose identifier is "phone" shows PHONE_PREFIX in the input but stores its text without
 * it, and its end icon can request a contact. Listeners are attached once in init, so each bind
 * changes only content.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.forEach

import com.calvizo.base.core.extensions.shake
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.ItemAddressFieldBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagLongClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.buildIconDrawableFromCode
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarginValues
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.google.android.material.R as MaterialR
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMargins

/**
 * The provider may be null; edits then still update the bound model, but no callbacks are sent.
 */
class AddressFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
): LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<AddressField> {

    /**
     * Model from the last non-null setData call; the listeners from init read and change it, so
     * before the first bind, edits reach the provider with a null field.
     */
    var addressField: AddressField? = null
    private val binding = ItemAddressFieldBinding.inflate(LayoutInflater.from(context), this, true)
    /** The layout's address input, a ZTextInputField that the binding holds as a plain view. */
    private val addressInput get() = binding.editTextOtherAddress as ZTextInputField
    private val crossDrawable = buildIconDrawableFromCode(context, "e93d")
    private val contactDrawable = buildIconDrawableFromCode(context, "ec53")

    companion object {
        const val DEFAULT_VALUE = 0
        private const val DEFAULT_STRING = ""
        // Shown ahead of a phone number in the input, but never kept in AddressField.text.
        private const val PHONE_PREFIX = "+91 "
        private const val FORM_ADDRESS_FIELD_PHONE = "phone"
    }

    init {
        addressInput.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            // For a phone field, any change that leaves the text without the prefix, such as
            // deleting it, resets the input to PHONE_PREFIX; every change also clears a shown
            // error.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE && charSequence.toString().contains("+91 ").not()) {
                    addressInput.setText(PHONE_PREFIX)
                    addressInput.setTextWithSelection(addressInput.inputEditText.text.toString())
                }
                addressInput.setError(null)
                addressInput.setErrorEnabled(false)
            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString()?.trim() ?: DEFAULT_STRING
                // The phone number is stored without its country-code prefix
                val newText =
                    if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE)
                        // Trimming drops the prefix's trailing space when nothing follows it: "+91
                        // 98" becomes "98", but "+91 " trims to "+91", which removePrefix leaves
                        // as is.
                        text.removePrefix(PHONE_PREFIX)
                    else
                        text
                // A phone value equal to the trimmed prefix counts as no input, so a field holding
                // only the prefix stores an empty text.
                val formattedText =
                    if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE && newText == PHONE_PREFIX.trim()) DEFAULT_STRING else newText
                addressField?.text = formattedText
                // The provider is told only after the model holds the new text.
                interactionProvider?.onLocationFieldTextChanged(addressField)
                // Checks the untrimmed text, so a phone field holding only the prefix counts as
                // non-empty and shows the cross; the click handler below treats that case as a
                // contact tap.
                val cross = editable.isNullOrEmpty()

                if (!cross)
                    addressInput.inputEditText
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, crossDrawable, null)
                else if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE)
                    addressInput.inputEditText
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, contactDrawable, null)
                else
                    addressInput.inputEditText
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

                // The hint view appears only while the input is empty and focused.
                val showHintView = cross && (addressInput.hasFocus())
                val innerView = binding.rootLayout
                TransitionManager.beginDelayedTransition(
                    innerView,
                    Fade().setDuration(200L).addTarget(R.id.image)
                )
                binding.hintView.visibility = if (showHintView) View.VISIBLE else View.GONE
            }
        })

        addressInput.inputEditText.setOnLongClickListener(AddressTagLongClickListener(1))

        // Checked in this order: a phone field holding only the prefix asks for a contact; any
        // other non-empty text is cleared and reported as a cross tap; an empty phone field asks
        // for a contact; an empty non-phone field does nothing.
        addressInput.setEdgeDrawableClickListener {
            addressInput.inputEditText.requestFocus()

            val text = addressInput.inputEditText.text?.toString() ?: DEFAULT_STRING

            if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE && text.trim() == PHONE_PREFIX.trim())
                interactionProvider?.onAddressFieldContactClicked(addressField)
            else if (text.isNotEmpty()) {
                addressInput.inputEditText.setText(DEFAULT_STRING)
                interactionProvider?.onAddressFieldCrossClicked(addressField)
            } else if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE)
                interactionProvider?.onAddressFieldContactClicked(addressField)
        }

        addressInput.setEditTextFocusListener(FocusDispatcher(this, 1))
        addressInput.inputEditText.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.qd_padding_8)
    }

    /**
     * A null item is ignored and keeps the previous binding. A hidden field only hides the root
     * layout and notifies the provider; settings and text are applied only to visible fields.
     */
    override fun setData(data: AddressField?) {
        if (data == null)
            return
        addressField = data
        binding.rootLayout.setVisible(data.isHidden.not())
        if (data.isHidden.not()) {

            if (data.shouldFocus) {
                addressInput.requestFocus()
                // Clearing the flag makes focus a one-time request, so later rebinds of the same
                // item don't pull focus again.
                data.shouldFocus = false
            }

            data.maxCharLimit?.let { limit ->
                addressInput.inputEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(limit))
                }
            }

            if (data.hintEnabled == true) {
                addressInput.setHintEnabled(true)
                addressInput.hint = data.hint
            } else
                addressInput.setHintEnabled(false)

            (binding.hintView as TextView).text = data.textHint
            addressInput.inputEditText.apply {
                gravity = Gravity.CENTER_VERTICAL
                // The same pixel offset pads all four sides; the loop below then zeroes the left
                // padding of the input's direct children.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).apply {
                    setPadding(
                        this,
                        this,
                        this,
                        this
                    )
                }
                // These fall back only when the model's values are null; the inputType fallback is
                // plain text, without the sentence capitalisation that AddressField uses by
                // default.
                imeOptions = addressField?.imeAction ?: EditorInfo.IME_ACTION_NEXT
                inputType = addressField?.inputType ?: InputType.TYPE_CLASS_TEXT
                // A line limit is applied only when given; otherwise the edit text keeps its own.
                addressField?.maxLines?.let { maxLines = it }
            }
            addressInput.setZTextViewType(23)

            addressInput.forEach {
                it.setPadding(DEFAULT_VALUE, it.paddingTop, it.paddingRight, it.paddingBottom)
            }

            // A given margin string is applied as is; without one, the root gets macro spacing at
            // top and bottom only.
            data.margin?.apply {
                binding.rootLayout.setMarginValues(this)
            } ?: binding.rootLayout.setMargins(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)

            setText(data)
        } else
            interactionProvider?.onLocationFieldTextChanged(addressField)
    }

    private fun setText(address: AddressField) {
        setTextInEditTextView(address)
        // With shouldShake set, the error message is shown and its error view shakes for 400 ms;
        // if that view isn't found, the error stays without the shake.
        if (addressField?.shouldShake == true) {
            val textInput = addressInput
            textInput.isErrorEnabled = true
            textInput.error = addressField?.errorMessage
            val input = textInput.findViewById<View>(MaterialR.id.textinput_error) ?: return
            input.shake(400L)

        } else {
            addressInput.error = null
            addressInput.isErrorEnabled = false
        }
    }

    private fun setTextInEditTextView(address: AddressField) {
        var s = address.text
        if (addressField?.identifier == FORM_ADDRESS_FIELD_PHONE)
            // The stored phone number gets the prefix back for display: "98" is shown as "+91 98",
            // which afterTextChanged strips back to "98".
            s = PHONE_PREFIX + s

        addressInput.setText(s)
    }

}
