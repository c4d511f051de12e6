/*
 * Pushes one payload into every row of a UniversalAdapter, choosing what to change from both the
 * row's type and the payload's runtime type. Rows or payloads that match no branch are left
 * untouched. Address tag rows accept a Pair of a LocationTag and a scroll flag, a Boolean
 * validation trigger, or an UpdateLocationTagActionData. Address text rows accept a Boolean,
 * ContactData or FormField, header rows accept a FormField, and FormFieldDataType2 rows accept an
 * UpdateFormFieldSnippetType2. Each branch mutates the row's data in place and then calls
 * notifyItemChanged for that index, so an instance is built per payload and used once.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress

import android.text.TextUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFormFieldSnippetType2
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLocationTagActionData
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.models.FormField
import com.calvizo.calvizoCommonsKit.models.LocationTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

/**
 * The payload is typed Any? so one class can carry every update kind; a null payload fails every
 * safe cast and changes nothing.
 */
class AddressAdapterUpdater(val payload: Any?) : AdapterUpdater {
    override fun updateAdapter(adapter: UniversalAdapter) {
        // The whole list is walked rather than stopping at the first match, so several rows of the
        // same type can all react to one payload; the index is kept for notifyItemChanged.
        adapter.items.forEachIndexed { index, universalRvData ->
            when (universalRvData) {
                is AddressTagField -> {
                    (payload as? Pair<*, *>)?.let {
                        // Starts as null, so when no tag has isSelected true, selectedAddressTag
                        // is cleared rather than kept. The Pair's first element is hard-cast to
                        // LocationTag, so any other type there throws a ClassCastException.
                        var address: AddressTag? = null
                        (it.first as LocationTag).tags?.forEach { tag ->
                            if (tag.otherTextField != null) {
                                // Every tag with an otherTextField overwrites tagText, so the last
                                // such tag wins; null text becomes "".
                                universalRvData.tagText = tag.otherTextField?.value?.text ?: ""
                            }
                            if (tag.isSelected == true) {
                                // Built for each selected tag in turn, so if several are selected
                                // the last one in the list is kept.
                                address = AddressTag(
                                    CommonUtils.emptyIfNull(tag.tagText?.text),
                                    CommonUtils.emptyIfNull(tag.tagText?.text),
                                    tag.otherTextField != null,
                                    CommonUtils.emptyIfNull(tag.tagText?.text),
                                    tag.image
                                )
                                // Selecting a tag clears a shake left by an earlier failed
                                // validation.
                                universalRvData.shouldShake = false
                            }
                        }
                        // A null second element counts as false; a non-Boolean one throws because
                        // the cast is not a safe cast.
                        universalRvData.shouldScrollToFirst = (it.second as Boolean?) == true
                        universalRvData.selectedAddressTag = address
                        // Notified whenever the payload is a Pair, even if no field actually
                        // changed.
                        adapter.notifyItemChanged(index)
                    }

                    (payload as? Boolean)?.let {
                        // A true Boolean acts as a validation request: the row shakes only when it
                        // is required and nothing is selected, e.g. isOptional false with
                        // selectedAddressTag null. A false payload does nothing.
                        if (it && !universalRvData.isOptional && universalRvData.selectedAddressTag == null) {
                            universalRvData.shouldShake = true
                            adapter.notifyItemChanged(index)
                        }
                    }

                    (payload as? UpdateLocationTagActionData)?.let {
                        // A missing isOptional value makes the tag field required.
                        universalRvData.isOptional = it.isOptional ?: false
                        universalRvData.showTags = it.shouldShow
                        it.title?.let { title ->
                            universalRvData.title = title
                        }
                        // A null otherText resets tagText to "" instead of keeping the previous
                        // text.
                        universalRvData.tagText = it.otherText?.text ?: ""
                        adapter.notifyItemChanged(index)
                    }

                }

                is AddressField -> {
                    (payload as? Boolean)?.let {
                        if (it) {
                            // The identifier is lowercased, so "Phone" and "PHONE" both take the
                            // phone branch. A name is valid when CommonUtils reports its text as
                            // not numeric.
                            val isValidField = when (universalRvData.identifier.lowercase()) {
                                "phone" -> {
                                    // For phone rows the AddressUtils result is used directly as
                                    // the validity flag, and which helper is called depends only
                                    // on the optional flag.
                                    if (universalRvData.optional) {
                                        AddressUtils.isEmptyOrTooLong(universalRvData.text)
                                    } else {
                                        AddressUtils.isLengthExceedingTen(universalRvData.text)
                                    }
                                }

                                "name" -> !with(CommonUtils) { universalRvData.text.isNumeric() }
                                else -> {
                                    if (universalRvData.optional) {
                                        // Any other optional field always passes.
                                        true
                                    } else {
                                        // A required field passes only with non-empty text; for
                                        // example "" fails and the row shakes.
                                        !TextUtils.isEmpty(universalRvData.text)
                                    }
                                }
                            }

                            if (!isValidField) {
                                if (universalRvData.identifier.lowercase() == "name") {
                                    // An invalid name is also cleared, while other invalid fields
                                    // keep their text.
                                    universalRvData.text = ""
                                }
                                universalRvData.shouldShake = true
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }

                    (payload as? ContactData)?.let { contact ->
                        val identifier = universalRvData.identifier.lowercase()
                        // A contact's phone always overwrites the phone row, with a null number
                        // becoming "".
                        if (identifier == "phone") {
                            universalRvData.text = CommonUtils.emptyIfNull(contact.phoneNumber)
                            universalRvData.shouldShake = false
                            adapter.notifyItemChanged(index)
                        } else if (identifier == "name") {
                            // The contact name is written only when the current text is blank or
                            // numeric: "123" is replaced, while "abc" is kept.
                            val isTextValid =
                                universalRvData.text.isNullOrBlank().not() && !with(CommonUtils) {
                                    universalRvData.text.isNumeric()
                                }
                            if (!isTextValid) {
                                universalRvData.text = CommonUtils.emptyIfNull(contact.name)
                                universalRvData.shouldShake = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }

                    (payload as? FormField)?.let { newField ->
                        if (universalRvData.identifier == newField.id) {
                            // Matched by exact identifier, unlike the lowercased checks above. A
                            // FormField without a textfield makes the row required and visible.
                            universalRvData.optional = newField.textfield?.isOptional ?: false
                            universalRvData.isHidden = newField.textfield?.isHidden ?: false
                            // The hint changes only when the placeholder text is present.
                            newField.textfield?.placeholder?.text?.let { placeholder ->
                                universalRvData.hint = placeholder
                            }
                            adapter.notifyItemChanged(index)
                        }
                    }
                }

                is ImageTextDataTypeHeader -> {
                    (payload as? FormField)?.let {
                        if (it.id == universalRvData.identificationData?.id) {
                            // A non-empty label switches the last four spacing dimens from femto
                            // to extra, mini, base and base; the first four stay 0.
                            val hasLabel = it.label?.text.isNullOrEmpty().not()
                            // A null label text is still written, which blanks the title when
                            // titleData exists.
                            universalRvData.titleData?.text = it.label?.text
                            universalRvData.layoutConfigData = LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                if (hasLabel) {
                                    R.dimen.sushi_spacing_extra
                                } else {
                                    R.dimen.sushi_spacing_femto
                                },
                                if (hasLabel) {
                                    R.dimen.sushi_spacing_mini
                                } else {
                                    R.dimen.sushi_spacing_femto
                                },
                                if (hasLabel) {
                                    R.dimen.sushi_spacing_base
                                } else {
                                    R.dimen.sushi_spacing_femto
                                },
                                if (hasLabel) {
                                    R.dimen.sushi_spacing_base
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                            )
                            adapter.notifyItemChanged(index)
                        }
                    }
                }

                is FormFieldDataType2 -> {
                    (payload as? UpdateFormFieldSnippetType2)?.let { action ->
                        if (action.id == universalRvData.id) {
                            // For every radio-button input, each item whose id equals a state's
                            // checkBoxId takes that state's isSelected value. Items named in no
                            // state keep their current value.
                            universalRvData.inputFields?.forEach { field ->
                                (field.formFieldData as? RadioButtonLayoutData)?.let { radioButtonLayoutData ->
                                    action.radioButtonState?.forEach { state ->
                                        radioButtonLayoutData.items?.forEach { layout ->
                                            if (state.checkBoxId == layout.id) {
                                                layout.isDefaultSelected = state.isSelected
                                            }
                                        }
                                    }
                                }
                            }
                            // Notified whenever the ids match, even if no radio item changed.
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

}
