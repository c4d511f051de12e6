/*
 * Shows one address tag as a toggle button, with a text input that is visible only while this tag
 * is the selected one. setData stores the AddressTagWithText and sets up the toggle.
 * onAttachedToWindow widens the row and fills the input only when the stored tag equals the
 * selected tag, so data should be set before the view is attached. Typing writes the trimmed text
 * back into the data's address field. Toggle presses, text changes on default tags and clears of
 * an empty field are reported to the interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.LayoutLocationTagItemWithTextBinding
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.calvizo.calvizoCommonsKit.ui.customviews.ToggleButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.emptyIfNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AddressTagItemWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<AddressTagWithText> {
    @JvmField
    val binding = LayoutLocationTagItemWithTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first non-null setData. The listeners and onAttachedToWindow read it.
     */
    @JvmField
    var data: AddressTagWithText? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    init {
        val textChangeListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Trims the text on every change, so leading and trailing spaces never reach the
                // field; a null editable stores an empty string.
                data?.addressField?.text = editable?.toString()?.trim() ?: ""
                // Only a selected tag flagged default reports the change; for other tags the text
                // is just stored.
                data?.selectedAddressTag?.takeIf { it.default }?.let {
                    interactionProvider?.onAddressTagTextChanged(
                        it, data?.addressField?.text ?: ""
                    )
                }
            }
        }

        binding.secondToggle.setToggleButtonClickListener(object :
            ToggleButton.ToggleButtonBeforeToggleListener {
            override fun onBeforeToggle(toggleButton: ToggleButton) {
                data?.let {
                    // Runs before the toggle flips, so the negated current state is the state
                    // being entered: an unselected button reports true.
                    interactionProvider?.onAddressTagStateChanged(
                        it.addressTag, toggleButton != null && !toggleButton.getSelectedState()
                    )
                }
            }
        })

        binding.inputField.setTextWatcher(textChangeListener)
        // This listener returns false, so it never consumes the long click and the edit text's own
        // long-press handling still runs.
        binding.inputField.editText?.setOnLongClickListener(AddressTagLongClickListener())
        binding.inputField.setCrossClickListener(object : ZTextInputField.CrossClickListener {
            override fun onCrossClick(text: String) {
                // Acts only when the text passed is empty: it hides the cursor, then reports the
                // clear with the field's identifier.
                if (text.isEmpty()) {
                    binding.inputField.editText?.isCursorVisible = false
                    interactionProvider?.onAddressTagTextCrossClicked(data?.addressField?.identifier, text)
                }
            }
        })

        binding.inputField.setErrorEnabled(false)
        binding.inputField.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.inputField.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Gaining focus brings back the cursor that a cross click hid; losing focus leaves it
        // unchanged.
        binding.inputField.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.inputField.editText?.isCursorVisible = true
            }
        }
    }

    class AddressTagLongClickListener : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            return false
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If data is null, null == null is true, so the selected branch runs with a null hint and
        // null text. With data present, == calls AddressTag.equals and compares titles.
        val selected = data?.addressTag == data?.selectedAddressTag
        binding.apply {
            if (selected) {
                // Changes the layout params set by the parent: a selected row fills the width, and
                // other rows wrap their toggle.
                layoutParams.width = LayoutParams.MATCH_PARENT
                inputField.visibility = View.VISIBLE
                inputField.setHint(data?.addressField?.hint)
                inputField.setHintEnabled(data?.addressField?.hintEnabled ?: false)
                inputField.setTextWithSelection(data?.addressField?.text)
            } else {
                layoutParams.width = LayoutParams.WRAP_CONTENT
                inputField.visibility = View.GONE
            }
        }
    }


    override fun setData(item: AddressTagWithText?) {
        // A null item is ignored, and the previous data and views stay as they were.
        item ?: return
        data = item
        binding.inputField.editText?.isCursorVisible = true
        binding.secondToggle.setText(item.addressTag.title)
        binding.secondToggle.setImage(item.addressTag.imageData)
        binding.secondToggle.setSelectedText(item.addressTag.title.emptyIfNull())
        // == goes through AddressTag.equals, so a different tag object with the same title also
        // shows as selected.
        binding.secondToggle.setSelectedState(item.selectedAddressTag == item.addressTag)
        binding.secondToggle.mGradientColor = ResourceUtils.getColor(R.color.sushi_green_500)
    }
}
