/*
 * Fills a SushiCheckBox from a ZCheckboxData: label text and colour, a text size chosen from the
 * data, the checked state and a bold or normal typeface, and keeps the data so currentData can
 * return it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.zomato.sushilib.R
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData

class ZCheckBox @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.checkboxStyle
) : SushiCheckBox (ctx, attrs, defStyle) {

    private val context: Context
    private var checkboxData: ZCheckboxData? = null

    init {
        this.context = ctx
    }

    /**
     * A null argument returns at once, so the previous data and look stay as they were.
     */
    fun setCheckBoxData(data: ZCheckboxData?) {
        when (data) {
            null -> {
                return
            }
        }

        this.checkboxData = data



        this.setText(data.text.text)
        this.setTextColor(data.text.getTextColor(context))
        val textSize = data.text.type ?: 13
        // The size falls back to 13 when the type is null or applyFontSize is false, so type 15
        // with applyFontSize false still gives 13.
        val textSizeDimen = if(data.applyFontSize ) textSize else 13
        val fontSize = ZTextView.getTextSizeRes(textSizeDimen)
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(fontSize))
        this.isChecked = data.isChecked

        if(data.makeTextStyleBold){
            setTypeface(this.typeface, Typeface.BOLD);
        }else{
            // Deriving a NORMAL typeface from the current one clears a bold style left by an
            // earlier bind.
            setTypeface(Typeface.create(this.typeface, Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    /**
     * Setting this only stores the data and does not change the view; setCheckBoxData is what
     * applies data.
     */
    var currentData: ZCheckboxData?
        get() {
            return checkboxData
        }
        set(value) {
            checkboxData = value
        }
}
