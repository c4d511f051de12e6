package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

/*
 * The types Gson reads a form field's payload into, one for each field type of a form
 * (FormFieldDeserializer picks one by the field's "type").
 */

/** The payload of a "label" field: its text. */
class LabelType : TypeToken<TextData>()

/** The payload of a "textfield" or "multi_line_textfield" field. */
class TextFieldType : TypeToken<TextFieldData>()

/** The payload of a "textbox" field, a text field as well. */
class TextboxType : TypeToken<TextFieldData>()

/** The payload of a "dropdown", "dropdown_search" or "multi_selection_dropdown_search" field. */
class DropdownType : TypeToken<ZDropdownLayoutData>()

/** The payload of a "radio_button_layout" field. */
class RadioButtonLayoutType : TypeToken<RadioButtonLayoutData>()

/** The payload of a "checkbox_layout" field. */
class CheckboxLayoutType : TypeToken<CheckBoxModel>()

/** The payload of a "multi_checkbox" field. */
class MultiCheckboxType : TypeToken<MultiCheckboxDataType1>()

/** The payload of a "phone_number" field. */
class PhoneNumberType : TypeToken<PhoneNumberData>()
