package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * What a ZCheckBox shows: its label (text type 13 unless the font is applied), whether it is
 * ticked, and whether the label is bold.
 */
data class ZCheckboxData(
    val id: String?,
    val text: ZTextData,
    var isChecked: Boolean,
    val isDisabled: Boolean = false,
    val applyFontSize: Boolean = false,
    val makeTextStyleBold: Boolean = false,
    val subtitle: ZTextData? = null
) : Serializable {

    companion object {

        /**
         * Built from the server's checkbox; a missing checkbox gives an empty, unticked one.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            data: CheckBoxData?,
            applyFontSize: Boolean = false,
            makeTextStyleBold: Boolean = false
        ): ZCheckboxData = ZCheckboxData(
            id = data?.id,
            text = ZTextData.create(13, data?.text),
            isChecked = data?.isChecked == true,
            isDisabled = data?.isDisabled == true,
            applyFontSize = applyFontSize,
            makeTextStyleBold = makeTextStyleBold
        )
    }
}
