/*
 * Binds ZInputTypeData items to a text input row inflated from layout_input_text_type_1 and held
 * by InputFieldViewHolder. Each bind first detaches the watchers left by the previous item and
 * only then writes the new text. It then applies the hint, the enabled state, focus, a fresh
 * InputTextWatcher, an optional theme-tinted spinner drawn beside the text, the input type and the
 * IME options, and finally moves the cursor to the end. getLoaderDrawable supplies that spinner
 * from the platform's small progress bar style.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.rv.viewholders.FocusChangeListener
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.InputFieldViewHolder
import com.zomato.ui.atomiclib.molecules.InputTextWatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R

class InputTextViewRendererType1 : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZInputTypeData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return InputFieldViewHolder(view)
    }
    override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val rendererData = data as ZInputTypeData

        // If the holder is null, the apply block below is skipped and only the base bind runs.
        val inputFieldViewHolder = holder as InputFieldViewHolder?
        super.bind(rendererData, holder)
        inputFieldViewHolder?.apply {
            val textInputField = textInputField


            // Holders are recycled, so the previous item's watchers are still attached. They are
            // removed before setText so the new text is not reported to them as an edit of the old
            // item.
            textInputField.textWatchers.run {
                forEach {
                    textInputField.inputEditText.removeTextChangedListener(it)
                }
            }
            // Clearing the list after detaching keeps it matched to the listeners that are
            // actually on the EditText.
            textInputField.textWatchers.clear()

            // Null text becomes an empty string, so a recycled field never keeps the previous
            // item's text.
            textInputField.inputEditText.setText(rendererData.text ?: "")

            ViewUtils2.setLayoutConfigData(view, rendererData.layoutConfigData)
            // setHint runs only when a hint exists; otherwise the field keeps the hint it already
            // has.
            rendererData.inputTextData?.hint?.let{
                textInputField.setHint(it.text)
            }

            // The field stays enabled unless isDisabled is exactly true, so a null inputTextData
            // or a null flag also leaves it enabled.
            textInputField.isEnabled = !(rendererData.inputTextData?.isDisabled == true)


            // The focus listener is replaced on every bind with one that carries this holder and
            // the current data, so focus events refer to the item now shown.
            textInputField.inputEditText.onFocusChangeListener = FocusChangeListener(kind = 1, owner = this, payload = rendererData)
            // Focus follows isSelected, so a recycled field that had focus loses it unless the new
            // item is selected.
            if(rendererData.inputTextData?.isSelected == true) {
                textInputField.inputEditText.requestFocus()
            }
            else{
                textInputField.inputEditText.clearFocus()
            }
            // The watcher is created after setText, so the text set above never reaches it; it is
            // kept on the holder.
            textWatcher = InputTextWatcher(data = rendererData, viewHolder = this, type = 1)
            textWatcher?.let { textInputField.setTextWatcher(it) }

            // When showLoader is false, all compound drawables are cleared so a spinner from a
            // recycled item does not stay.
            if(rendererData.showLoader){
                val drawable = getLoaderDrawable(textInputField.context)
                // A failed lookup gives null, and the field then simply shows no spinner.
                if(drawable != null) {
                    // No ProgressBar drives this drawable, so an Animatable one has to be started
                    // here to make the spinner turn.
                    if (drawable is Animatable)
                        (drawable as Animatable).start()
                    // The loader is always shown at the end of the field
                    when (TextData.ALIGNMENT.right) {
                        TextData.ALIGNMENT.left -> {
                            textInputField.inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                null,
                                null,
                                null
                            )
                        }

                        else -> {
                            textInputField.inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                    }
                }
            }
            else
                textInputField.inputEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // Input type and IME options are applied again on every bind because a recycled field
            // still has the previous item's settings.
            ViewUtils2.setInputType(textInputField, rendererData.inputTextData?.inputType)
            textInputField.inputEditText.imeOptions = rendererData.imeOptions

            // Place the cursor at the end of the text
            textInputField.inputEditText.setSelection(textInputField.inputEditText.text?.length ?: 0)

        }
    }

    /**
     * Looks up the style that the theme gives for progressBarStyleSmall and reads that style's
     * indeterminateDrawable. The drawable is tinted with the theme color, or with the default
     * theme color when none resolves. SRC_IN keeps the drawable's shape and replaces its colours.
     * Any exception is printed and the method returns null.
     */
    private fun getLoaderDrawable(context: Context): Drawable? {
        return try {
            // resolveAttribute fills the TypedValue. With resolveRefs false, its data is the
            // referenced style id, and obtainStyledAttributes reads from that style.
            val ta = context.obtainStyledAttributes(
                TypedValue().apply {
                    context.theme.resolveAttribute(
                        android.R.attr.progressBarStyleSmall,
                        this,
                        false
                    )
                }.data,
                intArrayOf(android.R.attr.indeterminateDrawable)
            )
            // Index 0 is the only attribute requested, indeterminateDrawable.
            ta.getDrawable(0)?.apply {
                colorFilter = PorterDuffColorFilter(
                    ViewUtils2.getThemeColorOrNull(context, null) ?: ViewUtils2.getDefaultThemeColor(context),
                    PorterDuff.Mode.SRC_IN
                )
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
