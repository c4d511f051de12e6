/*
 * Shows a ZRadioButton4Data as a horizontal row of image, title, subtitle and radio button, and
 * lets an interaction veto every change. setData binds the fields and restores the checked state.
 * Row taps, button clicks and checked-change events all reach checkAndUpdateData. That method asks
 * isRadioButtonSnippet4NewSelectedValueAllowed, then flips the button and the data together and
 * reports the data.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.applyStyle
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZRadioButtonSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: RadioButtonInteraction? = null
) : LinearLayout(context, attrs), DataBindable<ZRadioButton4Data> {

    var radioData: ZRadioButton4Data? = null
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    internal val radioButton: ZRadioButton
    private val imageView: ZRoundedImageView
    /**
     * Set by the checked-change listener and cleared by the button's next click, so a click that
     * already produced a checked-change event is not handled a second time.
     */
    private var isCheckedChangeHandled = false
    private val checkChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        isCheckedChangeHandled = true
        checkAndUpdateData(isChecked)
    }

    init {
        inflate(context, R.layout.layout_radio_button_type_4, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        radioButton = findViewById(R.id.radioButton)
        imageView = findViewById(R.id.image)
        // A row tap raises no checked-change event, so it requests the inverse of the stored
        // selection.
        setOnClickListener { checkAndUpdateData() }
        radioButton.setOnClickListener {
            if (isCheckedChangeHandled) isCheckedChangeHandled = false else checkAndUpdateData()
        }
        orientation = HORIZONTAL
    }

    override fun setData(data: ZRadioButton4Data?) {
        radioData = data
        if (data == null) return

        val layoutParams = imageView.layoutParams
        val imageData = data.imageData
        // Falls back to the size_24 dimension when the image data or its height is null; a given
        // value is read as dp and converted to pixels.
        val height = imageData?.height?.let {
            it.dpToPx()
        } ?: R.dimen.size_24.getDimensionPixelSize(context)

        val width = imageData?.width?.let {
            it.dpToPx()
        } ?: R.dimen.size_24.getDimensionPixelSize(context)


        layoutParams.height = height
        layoutParams.width = width
        imageView.layoutParams = layoutParams
        imageView.loadImage(data.imageData, null)

        titleView.applyStyle(data.titleData)
        subtitleView.applyStyle(data.subtitleData)

        // The listener is detached so restoring the state does not report a change
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isSelected = data.isSelected
        radioButton.isChecked = data.isSelected
        radioButton.setOnCheckedChangeListener(checkChangeListener)
    }

    /**
     * isChecked is the button's new state on the listener path and null on click paths, where the
     * inverse of the stored selection is requested. For example, with isSelected false a row tap
     * asks for true; if allowed, the button and the data both become true and the interaction
     * receives the data.
     */
    private fun checkAndUpdateData(isChecked: Boolean? = null) {

        radioData?.let {

            val handled = interaction?.isRadioButtonSnippet4NewSelectedValueAllowed(
                isChecked ?: !it.isSelected
            )
            // A null interaction or a false answer rejects the change, and nothing is flipped or
            // reported. A checked-listener event that is rejected puts the button back to the
            // state the data holds.
            if (handled != true) {
                if (isChecked != null) {
                    radioButton.setOnCheckedChangeListener(null)
                    radioButton.isChecked = it.isSelected
                    radioButton.setOnCheckedChangeListener(checkChangeListener)
                }
                return@let
            }

            radioButton.isSelected = !it.isSelected
            // The listener is detached while the button is set so this change does not re-enter
            // checkAndUpdateData.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = !it.isSelected
            radioButton.setOnCheckedChangeListener(checkChangeListener)
            it.isSelected = !it.isSelected
            interaction?.onRadioButtonSnippet4SelectedChanged(it)
        }
    }

    interface RadioButtonInteraction {
        fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data)
        fun isRadioButtonSnippet4NewSelectedValueAllowed(newValue: Boolean): Boolean
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
