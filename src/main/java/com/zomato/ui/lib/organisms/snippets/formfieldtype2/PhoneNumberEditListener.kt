/*
 * Listens to a phone number edit view inside a form field type 2 snippet and keeps the view
 * holder's current data in step. Text changes rebuild the request payload and the input data.
 * Value changes recheck validity and can open country code selection. Focus changes go straight to
 * the holder's listener.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.snippets.PhoneNumberEditView

class PhoneNumberEditListener(val formFieldVH: ZFormFieldType2VH) : PhoneNumberEditView.Listener {

    override fun onTextChanged2(data: PhoneNumberData) {
        // A missing number becomes an empty string and a missing ISD code becomes 0, so both keys
        // are always present in the stored map.
        val jsonDataObject = HashMap<String, Any?>()
        jsonDataObject["phone_number"] = data?.requestObject?.phoneNumber ?: ""
        jsonDataObject["country_isd_code"] = data?.requestObject?.countryIsdCode ?: 0
        formFieldVH.currentData?.jsonObject?.put(data?.id ?: formFieldVH.defaultId, jsonDataObject)
        formFieldVH.currentData?.inputData?.put(data?.id ?: formFieldVH.defaultId, data?.inputData)
        formFieldVH.currentData?.isValid = formFieldVH.isFormValid()
        formFieldVH.interaction?.onFormFieldType2SnippetInteracted(formFieldVH.currentData, null, null)
    }

    override fun onValueChanged(data: PhoneNumberData) {
        formFieldVH.currentData?.isValid = formFieldVH.isFormValid()
        // Country selection starts only when the picker is enabled. The snippet listener is
        // notified in either case.
        if(data?.enableCountryPicker == true) {
            formFieldVH.interaction?.startCountryCodeSelection(SelectCountryCodeActionData(data, formFieldVH.currentData?.id))
        }
        formFieldVH.interaction?.onFormFieldType2SnippetInteracted(formFieldVH.currentData, null, null)
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        formFieldVH.interaction?.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }
}
