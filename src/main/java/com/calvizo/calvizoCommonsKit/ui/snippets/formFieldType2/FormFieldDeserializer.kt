/*
 * Turns one form field JSON object into a ReceiverFormField for Gson. It reads the field's type,
 * id, icon, hidden flag, info and replacement id. The type string chooses the model that the
 * "data" payload is parsed into. A missing or unlisted type leaves the data null. When the parsed
 * data is a FormFieldData and the JSON has an id, that id is copied onto the data before both go
 * into the constructor.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<ReceiverFormField> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ReceiverFormField {
        // A null json makes every value below null. A non-object element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject

        val formFieldType = jsonObject?.get(ReceiverFormField.TYPE_KEY)
        val formFieldId = jsonObject?.get(ReceiverFormField.ID)
        val formFieldInfo = jsonObject?.get(ReceiverFormField.FORM_FIELD_INFO)
        val replacementId = jsonObject?.get(ReceiverFormField.REPLACEMENT_ID)
        // The icon is parsed with the shared Gson from AtomicLibInit. If that Gson is null, the
        // icon stays null.
        val iconData = AtomicLibInit.getGson()?.fromJson(
            jsonObject?.get(ReceiverFormField.ICON),
            IconData::class.java
        )
        val isHidden = jsonObject?.get(ReceiverFormField.IS_HIDDEN)

        val fieldObject = json?.asJsonObject
        val typeName = formFieldType?.asString
        val dataElement: Any? = if (typeName != null) {
            // Each field type decides which model its "data" payload is parsed into
            val dataType: Type? = when (typeName) {
                "textfield", "multi_line_textfield" -> TextFieldDataTypeToken().type
                "textbox" -> TextFieldDataListTypeToken().type
                "checkbox_layout" -> CheckBoxModelTypeToken().type
                "phone_number" -> PhoneNumberDataTypeToken().type
                "label" -> TextDataTypeToken().type
                "radio_button_layout" -> RadioButtonLayoutDataTypeToken().type
                "dropdown", "dropdown_search", "multi_selection_dropdown_search" -> ZDropdownLayoutDataTypeToken().type
                "multi_checkbox" -> MultiCheckboxDataType1TypeToken().type
                else -> null
            }
            // For example, type "label" parses data with TextDataTypeToken's type, while an
            // unlisted type such as "switch" gives null data.
            val data = fieldObject?.get(ReceiverFormField.DATA)
            if (dataType != null) AtomicLibInit.getGson()?.fromJson<Any>(data, dataType) else null
        } else {
            null
        }
        // This copies the outer field id into the data model, so the model carries the same id as
        // its ReceiverFormField.
        if (dataElement is FormFieldData && formFieldId != null)
            dataElement.id = formFieldId.asString

        return ReceiverFormField(
            formFieldType?.asString,
            formFieldId?.asString,
            iconData,
            isHidden?.asBoolean,
            formFieldInfo?.asString,
            dataElement,
            replacementId?.asString
        )
    }
}
