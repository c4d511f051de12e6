/*
 * Binds a horizontal input row with an optional prefix text, a single-line input field, an
 * optional suffix text and an optional title. setData drops the current text watcher, rebuilds the
 * row from the data in setUI and then attaches a fresh InputTextWatcher for that data.
 * onViewRecycled drops the watcher again. The child views are created once and re-added on every
 * bind, so a reused view shows only the parts the new data has. setInputTextValidations sets or
 * clears the field's error for a given text.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import com.zomato.ui.lib.R

class ZInputType2ViewHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZInputType2Data>, ViewHolderCallback {

    /**
     * Kept so that the listener attached in setData can be removed on rebind and on recycle.
     * Without it, watchers would pile up on the reused field.
     */
    var textWatcher: TextWatcher? = null
    val zInputField: ZTextInputField = ZTextInputField(context)
    private val titleView: ZTextView = ZTextView(context)
    private val prefixView: ZTextView = ZTextView(context)
    private val suffixView: ZTextView = ZTextView(context)

    init {
        val primaryCornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
        orientation = HORIZONTAL
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        zInputField.inputEditText.setSingleLine()
        zInputField.isHintEnabled = false
        zInputField.inputEditText.background = null
        // Eight equal values give every corner the same rounding.
        val radius = floatArrayOf(
                primaryCornerRadius,
                primaryCornerRadius,
                primaryCornerRadius,
                primaryCornerRadius,
                primaryCornerRadius,
                primaryCornerRadius,
                primaryCornerRadius,
                primaryCornerRadius
        )
        ViewUtils2.setRoundedBackground(zInputField, ContextCompat.getColor(context, R.color.sushi_white), radius, ContextCompat.getColor(context, R.color.sushi_grey_200), context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), null, null)
        prefixView.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        suffixView.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        titleView.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun setUI(data: ZInputType2Data) {
        // Clears the previous bind's children without requesting a layout. The views are then
        // re-added in the order prefix, field, suffix and title, and each optional one is added
        // only when its data is present.
        removeAllViewsInLayout()
        data.inputTextData?.prefixTextData?.let { textData ->
            val textDataObject = ZTextData.create(13, textData)
            addView(prefixView)
            prefixView.let {
                ViewUtils2.setMargins(it, null, null, R.dimen.sushi_spacing_micro, null)
                ViewUtils2.setTextData(it, textDataObject)
            }
        }
        addView(zInputField)
        // editTextWidth is truncated to Int and used as a pixel width, so 120.7 becomes 120.
        // Without it, the field wraps its content.
        data.editTextWidth?.toInt()?.let {
            zInputField.layoutParams = LayoutParams(it, WRAP_CONTENT)
        } ?: run {
            zInputField.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }

        val inputTextDataContainer = ZTextData.create(13, data.inputTextData?.valueText)
        ViewUtils2.setInputText(zInputField, inputTextDataContainer, 0)
        // Puts the cursor after the bound text. A null text gives position 0.
        zInputField.inputEditText.setSelection(zInputField.inputEditText.text?.length ?: 0)
        zInputField.inputEditText.hint = data.inputTextData?.hint?.text ?: ""
        zInputField.inputEditText.gravity = ViewUtils2.getGravity(data.inputTextData?.valueText?.alignment)
        ViewUtils2.setInputType(zInputField, data.inputTextData?.inputType)
        data.inputTextData?.suffixTextData?.let { textData ->
            val textDataObject = ZTextData.create(13, textData)
            addView(suffixView)
            suffixView.let {
                ViewUtils2.setMargins(it, R.dimen.sushi_spacing_micro, null, null, null)
                ViewUtils2.setTextData(it, textDataObject)
            }
        }
        data.inputTextData?.titleData?.let { titleData ->
            val textDataObject = ZTextData.create(13, titleData)
            addView(titleView)
            titleView.let {
                ViewUtils2.setMargins(it, R.dimen.sushi_spacing_macro, null, null, null)
                ViewUtils2.setTextData(it, textDataObject)
            }
        }
    }

    /**
     * Shows the error text of the input under the field while [text] does not match its
     * validation pattern, and clears it once it does (or when there is no pattern).
     */
    fun setInputTextValidations(data: ZInputType2Data, text: String) {
        val pattern = data.inputTextData?.validationRegex
        // Regex.matches needs the whole text to match. With the pattern [0-9]+, the text 12a is
        // invalid and shows the error, while 123 clears it. A null or empty pattern counts as
        // valid.
        val isValid = pattern.isNullOrEmpty() || Regex(pattern).matches(text)
        // If the data has no error text, the error is cleared even when the text is invalid.
        zInputField.error = if (isValid) null else data.inputTextData?.errorText?.text
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        zInputField.inputEditText.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    override fun setData(data: ZInputType2Data?) {
        if(data == null) return
        // The old watcher is removed before setUI writes the new value, so that write is not
        // reported to the watcher of the previous data.
        zInputField.inputEditText.removeTextChangedListener(textWatcher)
        textWatcher = null
        setUI(data)
        val watcher = InputTextWatcher(data, this, 0)
        textWatcher = watcher
        zInputField.setTextWatcher(watcher)
    }

}
