/*
 * Connects a phone number edit view to the form field view holder. On each text change it stores a
 * request map and the raw input data under the field's id in the holder's current data, then
 * reruns validation and notifies the holder's interaction. A value change only revalidates and
 * notifies.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.snippets.PhoneNumberEditView

class PhoneNumberFieldListener(val viewHolder: ReceiverFormFieldType2VH) : PhoneNumberEditView.Listener {
    override fun onFocusChanged(isFocused: Boolean) {

    }

    override fun onTextChanged2(data: PhoneNumberData) {
        val requestJson = HashMap<String, Any?>().apply {
            // A missing number becomes an empty string and a missing ISD code becomes 0, so the
            // map always carries both keys.
            put("phone_number", data?.requestObject?.phoneNumber ?: "")
            put("country_isd_code", data?.requestObject?.countryIsdCode ?: 0)
        }
        viewHolder.currentData?.jsonObject?.put(data?.id ?: viewHolder.defaultFieldId, requestJson)

        viewHolder.currentData?.inputData?.put(data?.id ?: viewHolder.defaultFieldId, data?.inputData)
        viewHolder.currentData?.isValid = viewHolder.validateFields()

        viewHolder.interaction?.onBFormFieldType2SnippetInteracted(viewHolder.currentData, null, null)
    }

    override fun onValueChanged(data: PhoneNumberData) {
        viewHolder.currentData?.isValid = viewHolder.validateFields()
        viewHolder.interaction?.onBFormFieldType2SnippetInteracted(viewHolder.currentData, null, null)
    }
}
