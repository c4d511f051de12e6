/*
 * Lays out a form row of equal-width input columns, one per entry in the bound data's inputFields.
 * Each column has an optional colored title header above a centered text input. Column order
 * mirrors inputFields order. This lets the focus listener record focusedIndex as a child index,
 * and lets FormFieldType3TextWatcher use that index to write typed text back into formData. Every
 * non-null bind clears and rebuilds all columns.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype3

import android.content.Context
import android.text.InputType
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.textfield.TextFieldData

class FormFieldType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<FormFieldDataType3> {

    var formData : FormFieldDataType3? = null
    private val fieldSpacing : Int = ViewUtils2.getDimensionPixelSize(R.dimen.dimen_12, context)
    private val editPaddingTop : Int = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_micro, context)
    private val padding : Int = ViewUtils2.getDimensionPixelSize(R.dimen.dimen_16, context)
    private val strokeWidth : Int = ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, context)
    /**
     * Eight radii in the x/y-per-corner order used by Android's rounded drawables. The first four
     * equal padding and the rest are zero, so only the top two corners of the title header are
     * rounded and it sits flat on the input below.
     */
    private val cornerRadii : FloatArray = floatArrayOf(padding.toFloat(), padding.toFloat(), padding.toFloat(), padding.toFloat(), 0f, 0f, 0f, 0f)

    /**
     * Stays -1 until some field gains focus. After that it indexes both this row's children and
     * data.inputFields.
     */
    var focusedIndex = -1

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: FormFieldDataType3?) {
        formData = data
        if (data == null) return
        // Existing columns are removed so that a rebind never stacks a second set of fields.
        removeAllViews()
        data.inputFields?.forEachIndexed { index, field ->
            val linearLayout = LinearLayout(context).apply {
                orientation = VERTICAL
            }

            val fieldData = field.formFieldData as? TextFieldData
            if(fieldData != null) {
                // setting title
                fieldData.title?.let { titleData ->
                    val titleView = ZTextView(context).apply {
                        ViewUtils2.setTextData(
                            this,
                            ZTextData.create(35, titleData, null, null, null, null, null, R.attr.color_text_default)
                        )
                        gravity = Gravity.CENTER
                        ViewUtils2.setRoundedBackground(
                            this,
                            ViewUtils2.getColorFromData(context, titleData.bgColor)
                                ?: ContextCompat.getColor(context, R.color.sushi_blue_100),
                            cornerRadii,
                        )
                        setPadding(0, padding, 0, padding)
                    }
                    linearLayout.addView(titleView)
                    // Insets the header by strokeWidth so it sits inside the outline drawn around
                    // the column.
                    ViewUtils2.setMargins(titleView, strokeWidth, strokeWidth, strokeWidth)
                }

                // setting editText
                linearLayout.addView(ZTextInputField(context).apply {
                    id = View.generateViewId()
                }.apply {
                    editText!!.apply {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER
                        hint = fieldData.placeholder?.text
                        setHintTextColor(ContextCompat.getColor(context, R.color.sushi_grey_500))
                        text = SpannableStringBuilder(fieldData.text?.text ?: "")
                        setPadding(0, editPaddingTop, 0, padding)
                        maxLines = fieldData.maxLines ?: 1
                        inputType = ViewUtils2.getInputType(null, fieldData.inputType) ?: InputType.TYPE_CLASS_TEXT
                        // The last field gets Done and the others get Next. With three fields,
                        // index 2 gives 2 + 1 == 3, so that field gets Done.
                        imeOptions = if (index + 1 == formData?.inputFields?.size) {
                            EditorInfo.IME_ACTION_DONE
                        } else {
                            EditorInfo.IME_ACTION_NEXT
                        }
                        background = null
                        // remembers which field column currently holds the focus
                        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                // This row's focusedChild is the column holding the focused input,
                                // so its index is that field's position in inputFields.
                                focusedIndex = this@FormFieldType3View.indexOfChild(this@FormFieldType3View.focusedChild)
                            }
                        }
                        // The watcher is attached only after the initial text is set, so filling
                        // the field from data does not write back or fire the interaction
                        // callback.
                        addTextChangedListener(FormFieldType3TextWatcher(this@FormFieldType3View))
                    }
                })
            }

            // The column is added even when the field is not a TextFieldData, leaving it empty.
            // This keeps child index i matched to inputFields[i].
            addView(linearLayout)
            // Zero width with weight 1 makes every column take an equal share of the row width.
            linearLayout.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

            if (index > 0) {
                // Every column except the first gets the fieldSpacing margin, which spaces the
                // columns apart.
                ViewUtils2.setMargins(linearLayout, fieldSpacing)
            }

            ViewUtils2.setStrokeBackground(
                linearLayout,
                ContextCompat.getColor(context, R.color.color_transparent),
                padding,
                ContextCompat.getColor(context, R.color.sushi_grey_300),
                strokeWidth,
                null
            )
        }

        // weightSum equals the column count, so three fields give 3 and each weight-1 column takes
        // a third. With no inputFields it defaults to 1.
        weightSum = data.inputFields?.size?.toFloat() ?: 1.0f
    }

    interface Interaction {
        /**
         * Called after every text change with the whole form data, which already holds the new
         * trimmed text.
         */
        fun onFormFieldType3SnippetInteracted(formData: FormFieldDataType3?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
