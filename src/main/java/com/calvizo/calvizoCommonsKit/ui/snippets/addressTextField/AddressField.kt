/*
 * Holds the state of one address form input: the text, which the view rewrites on every edit, plus
 * the hint, error, input and layout settings that AddressFieldView reads on each bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.BaseAddressFieldData

class AddressField(
    var text: String,
    var identifier: String = "",
    val errorMessage: String? = null,
    var hint: String = "",
    var optional: Boolean = true,
    var shouldFocus: Boolean = false,
    val hintEnabled: Boolean = true,
    val textHint: String = "",
    val maxCharLimit: Int? = null,
    val inputType: Int? = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
    val imeAction: Int? = EditorInfo.IME_ACTION_NEXT,
    var isHidden: Boolean = false,
    var margin: String? = null,
    val maxLines: Int? = null
) : BaseAddressFieldData(2) {
    /**
     * When true at bind time, the view shows errorMessage and shakes the error line.
     */
    var shouldShake = false
}
