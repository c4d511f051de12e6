/*
 * Shows an InputData row as a ConstraintLayout with a title, subtitle, image, remove button and
 * editable text field. setData fills the views and keeps a reference to the data. From then on,
 * the text watcher writes every trimmed edit back into that same InputData object and reports it
 * through InputDataInteraction. A trailing clear icon shows only while the field has text, and
 * tapping it empties the field. An error is shown only when the data carries error text and the
 * stored text is not empty.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.InputDataBinding
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextFromButton
import com.calvizo.calvizoCommonsKit.utils.extensions.buildIconDrawableFromCode
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class InputDataVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InputDataInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InputData> {

    private val binding: InputDataBinding
    /**
     * The data last passed to setData; until then it is null, so edits are neither stored nor
     * reported.
     */
    private var inputData: InputData? = null
    /**
     * Trailing clear icon built from an icon-font code, attached and removed by the
     * compound-drawable updates below.
     */
    private val clearDrawable = buildIconDrawableFromCode(context, "e93d")

    init {
        // Inflated without attaching, then added, so the binding is created from the inflated root
        // view.
        val layout = LayoutInflater.from(ctx).inflate(R.layout.input_data, this, false)
        addView(layout)
        binding = InputDataBinding.bind(layout)

        binding.editTextInputField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke hides a shown error.
                binding.editTextInputField.error = null
                binding.editTextInputField.isErrorEnabled = false
            }

            override fun afterTextChanged(editable: Editable?) {
                // If the current TextData exists, its text is changed in place; otherwise a new
                // TextData is assigned, which lands only when textField is non-null. For example,
                // typing "  abc " stores "abc".
                inputData?.textField?.text.let {
                    if (inputData == null || inputData?.textField == null || it == null){
                        inputData?.textField?.text = TextData(
                            editable.toString().trim()
                        )
                    }else{
                        it.text = editable.toString().trim()
                    }
                }
                // Empty text removes all compound drawables; any text puts clearDrawable on the
                // end side.
                binding.editTextInputField.editText?.text.let {
                    if (it.isNullOrEmpty()) {
                        binding.editTextInputField.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    } else {
                        binding.editTextInputField.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            clearDrawable,
                            null
                        )
                    }
                }
                // The listener is called after the data is updated, so it receives the new trimmed
                // text.
                inputData?.let { interaction?.onInputTextChanged(it) }
            }
        })

        // Tapping the trailing clear icon empties the field
        binding.editTextInputField.setEdgeDrawableClickListener(object : SushiTextInputField.EdgeDrawableClickListener {
            // Focus is requested first, and an already empty field is not reset.
            override fun onEdgeDrawableClick() {
                binding.editTextInputField.editText?.requestFocus()
                binding.editTextInputField.editText?.text.let {
                    if (!it.isNullOrEmpty()) binding.editTextInputField.editText?.setText("")
                }
            }
        })
    }

    override fun setData(data: InputData?) {
        // A null item is ignored, and the view keeps showing its previous data.
        data ?: return
        inputData = data
        with(binding) {
            title.setTextData(data.title)
            subtitle1.setTextData(inputData?.subtitle)
            image.bindImageData(inputData?.imageData)
            // Only text, size, type and color are copied from rightButton into a fresh ButtonData;
            // with no rightButton, all four stay null.
            removeFileText.setTextFromButton(
                ButtonData().apply {
                    text = inputData?.rightButton?.text
                    size = inputData?.rightButton?.size
                    type = inputData?.rightButton?.type
                    color = inputData?.rightButton?.color
                }
            )

            // The click passes the original rightButton, which may be null, not the copy built
            // above.
            removeFileText.setOnClickListener { interaction?.onRemoveButtonClicked(data.rightButton) }

            // The field is visible only when a hint is present, so a text field without a hint
            // stays hidden.
            editTextInputField.setVisibleIf(inputData?.textField?.hint != null)

            // Missing text shows as an empty field.
            editTextInputField.editText?.setText(inputData?.textField?.text?.text?:"")

            // With a text field present, the hint is shown as a floating label.
            if (inputData?.textField != null) {
                editTextInputField.isHintEnabled = true
                editTextInputField.hint = inputData?.textField?.hint?.text
            } else editTextInputField.placeholderText = inputData?.textField?.hint?.text

            // Example: errorText "Required" with stored text "" clears the error, while the same
            // errorText with stored text "ab" shows it.
            if(inputData?.textField?.errorText?.text != null && !inputData?.textField?.text?.text.isNullOrEmpty()){
                editTextInputField.isErrorEnabled = true
                editTextInputField.error = inputData?.textField?.errorText?.text
            }else {
                editTextInputField.error = null
                editTextInputField.isErrorEnabled = false
            }

            // Drop the start and top padding of every child of the input field
            for (i in 0 until editTextInputField.childCount) {
                val inputFieldChild = editTextInputField.getChildAt(i)
                inputFieldChild.setPadding(0,0,inputFieldChild.paddingRight,inputFieldChild.paddingBottom)
            }
            // Applies the same icon rule as afterTextChanged to the newly bound text, so the clear
            // icon matches what is shown.
            binding.editTextInputField.editText?.text.let {
                if (it.isNullOrEmpty()) {
                    binding.editTextInputField.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                } else {
                    binding.editTextInputField.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        clearDrawable,
                        null
                    )
                }
            }
        }
    }

    /**
     * Callbacks the renderer's interaction provider must implement, since the provider is passed
     * in as this type.
     */
    interface InputDataInteraction {
        fun onInputTextChanged(inputData: InputData)
        fun onRemoveButtonClicked(buttonData: ButtonData?)
    }
}
