/*
 * Turns a form field JSON object into a FormField. Plain keys are read directly, and the icon goes
 * through the shared Gson. The payload sits under a key equal to the type string and is parsed
 * into a class picked from that type. Unknown or missing types give a null payload.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.textfield.FormField.Companion.FORM_FIELD_INFO
import com.zomato.ui.lib.data.textfield.FormField.Companion.ICON
import com.zomato.ui.lib.data.textfield.FormField.Companion.ID
import com.zomato.ui.lib.data.textfield.FormField.Companion.IS_HIDDEN
import com.zomato.ui.lib.data.textfield.FormField.Companion.REPLACEMENT_ID
import com.zomato.ui.lib.data.textfield.FormField.Companion.TYPE_KEY
import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<FormField> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FormField {
        // asJsonObject throws if the element is not a JSON object; a null element leaves every
        // value below null.
        val rootObject = json?.asJsonObject
        val typeElement = rootObject?.get(TYPE_KEY)
        val idElement = rootObject?.get(ID)
        val fieldFormInfoElement = rootObject?.get(FORM_FIELD_INFO)
        val fieldReplacementIdElement = rootObject?.get(REPLACEMENT_ID)

        val iconElement = rootObject?.get(ICON)
        // If getGson() returns null, the icon stays null.
        val iconData = AtomicLibInit.getGson()?.fromJson(iconElement, IconData::class.java)

        val isHiddenElement = rootObject?.get(IS_HIDDEN)

        val formFieldDataElement = json?.asJsonObject
        val typeString = typeElement?.asString
        // The field's payload is stored under a key equal to its type
        val formFieldDataValue = typeString?.let { type ->
            val transformedTypeClass =
                when (typeString) {
                    "label" -> LabelType()
                    "textfield", "multi_line_textfield" -> TextFieldType()
                    "textbox" -> TextboxType()
                    "dropdown", "dropdown_search", "multi_selection_dropdown_search" -> DropdownType()
                    "radio_button_layout" -> RadioButtonLayoutType()
                    "checkbox_layout" -> CheckboxLayoutType()
                    "multi_checkbox" -> MultiCheckboxType()
                    "phone_number" -> PhoneNumberType()
                    else -> null
                }?.type

            val formFieldData = formFieldDataElement?.get(type)
            // Gson's fromJson returns null for a null element, so a type whose key is absent
            // yields no payload.
            transformedTypeClass?.let { AtomicLibInit.getGson()?.fromJson<Any>(formFieldData, it) }
        }

        // The field's id overwrites any id inside the payload, and only FormFieldData payloads
        // receive it.
        if (formFieldDataValue is FormFieldData && idElement != null) {
            formFieldDataValue.id = idElement.asString
        }

        // asString and asBoolean can throw on elements of the wrong JSON kind, e.g. an object
        // under is_hidden.
        return FormField(
            typeElement?.asString,
            idElement?.asString,
            iconData,
            isHiddenElement?.asBoolean,
            fieldFormInfoElement?.asString,
            formFieldDataValue,
            fieldReplacementIdElement?.asString
        )
    }
}
