package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.lib.data.action.SelectCountryCodeActionData

/**
 * Callback of a type 2 form field to its host: the phone number field asks for the country code
 * picker, with the phone number data and the id of the snippet to update.
 */
interface FormFieldType2Callback {
    fun startCountryCodeSelection(data: SelectCountryCodeActionData?)
}
