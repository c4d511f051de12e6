package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.InputSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The snippet where the user enters an amount: a title and subtitles, an image with its caption,
 * a number field (with a prefix such as "₹") and the button that submits it, and below them a
 * secondary button and a preference checkbox. Submitting the amount swaps the input group for the
 * secondary button; tapping the secondary button hides it again and refreshes the bottom
 * container. Taps and checkbox changes go to [interaction], with the data bound last.
 */
class BInputImageTextSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InputImageTextListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<BInputImageTextSnippetData> {

    val binding: InputSnippetBinding

    var snippetData: BInputImageTextSnippetData? = null

    /**
     * The field's prefix text (say "₹"), empty without one; the input button drops it from the
     * entered text before reading the amount.
     */
    var preText: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.input_snippet, this)
        binding = InputSnippetBinding.bind(this)
        binding.title.setOnClickListener(InputImageTextClickListener(this, 3))
        binding.button.setOnClickListener(InputImageTextClickListener(this, 2))
        binding.secondaryButton.setOnClickListener(InputImageTextClickListener(this, 1))
        binding.checkbox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        binding.zTextInputField.editText?.onFocusChangeListener = FocusDispatcher(this, 3)
    }

    override fun setData(data: BInputImageTextSnippetData?) {
        // A null item keeps whatever was bound before.
        data ?: return
        snippetData = data

        val cornerRadius = ViewUtils2.dpToPx(data.cornerRadius ?: 0).toFloat()
        ViewUtils2.setRoundedBackground(
            this,
            ColorUtils.resolveColorOrFallback(context, data.bgColor, ResourceUtils.getColor(R.color.color_transparent)),
            cornerRadius,
        )

        bindText(binding.title, data.titleData)
        bindText(binding.subtitle, data.subtitle1)
        bindText(binding.label, data.subtitle2)
        bindText(binding.hint, data.subtitle3)

        // The image and its caption show and hide together through their group.
        val image = data.bgImage
        if (image != null) {
            binding.imageGroup.visibility = View.VISIBLE
            binding.imageView.bindImageData(image, cornerRadius = cornerRadius)
        } else {
            binding.imageGroup.visibility = View.GONE
        }

        val textField = data.textField
        preText = textField?.preTextfieldText?.text.orEmpty()
        binding.zTextInputField.apply {
            prefixText = preText.takeIf { it.isNotEmpty() }
            hint = textField?.hint?.text
            setText(textField?.valueText?.text)
            setEditable(textField?.isEnabled != false)
        }

        // The input button shows unless the data turns it off explicitly.
        binding.button.setButtonData(data.inputButton)
        binding.button.visibility = if (data.isInputButtonVisible != false && data.inputButton != null) View.VISIBLE else View.GONE

        updateBottomContainer()
    }

    /**
     * Shows the secondary button and the preference checkbox only when the data asks for the
     * bottom container and has something for each; the checkbox takes the stored checked state.
     */
    fun updateBottomContainer() {
        val data = snippetData
        val showBottom = data?.isBottomContainerVisible == true

        val bottomButton = data?.bottomButton
        if (showBottom && bottomButton != null) {
            binding.secondaryButton.setButtonData(bottomButton)
            binding.secondaryButton.visibility = View.VISIBLE
        } else {
            binding.secondaryButton.visibility = View.GONE
        }

        val checkBoxData = data?.tipCheckBoxData
        if (showBottom && checkBoxData != null) {
            binding.checkbox.visibility = View.VISIBLE
            binding.checkbox.isChecked = checkBoxData.isChecked == true
            binding.checkbox.text = checkBoxData.title?.text
        } else {
            binding.checkbox.visibility = View.GONE
        }
    }

    /** What runs after the secondary (bottom) button is tapped: it is hidden again. */
    fun onButtonClickAnimation(): () -> Any? = BInputImageTextSnippetInvoker(this, 2)

    /** What runs after the amount is submitted: the input group gives way to the secondary button. */
    fun onInputButtonClickAnimation(): () -> Any? = BInputImageTextSnippetInvoker(this, 0)

    /** Runs [action] once this view has been laid out, at once when it already has been. */
    fun runAfterLayout(action: () -> Any?) {
        ViewUtils2.runAfterLayout(this) { action() }
    }

    private fun bindText(view: com.calvizo.base.core.customviews.textview.CalvizoTextView, text: TextData?) {
        view.bindTextDataWithDefaults(ZTextData.create(22, text))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Read only to make sure the class is initialised before its listeners are built. */
        const val initTrigger = 0

        /**
         * Runs [onReady] once [container] has been laid out, so whatever it does sees the final
         * sizes of the snippet's views.
         */
        @JvmStatic
        fun onContainerReady(container: ViewGroup, holder: BInputImageTextSnippetVH, onReady: Function0<Unit>) {
            ViewUtils2.runAfterLayout(container) { onReady() }
        }
    }
}
