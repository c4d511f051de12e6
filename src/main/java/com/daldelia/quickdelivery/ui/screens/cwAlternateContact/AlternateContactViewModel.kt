/*
 * Keeps the contact being entered as LiveData and turns it into the submit action. Compound-button
 * selections replace the whole contact, while text-field edits change one field at a time and drop
 * any selected id. On submit, name and number are checked and either a POST to
 * "v1/actions/update_alternate_contact" or a failure toast is wrapped in an ActionItemData. The
 * checkbox flag, which the fragment sets, adds the address id to that request.
 */
package com.daldelia.quickdelivery.ui.screens.cwAlternateContact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.utils.CommonUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData

class AlternateContactViewModel(override var repository: CwRepository<*>,
                                snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
                                initialParamsListener: InitialParamsProvider,
): CwViewModel(repository, initialParamsListener, snippetInteractionProvider) {
    /**
     * Holds no value until the first selection or edit, so readers of contactDataLd.value must
     * handle null.
     */
    private val _contactDataLd  = MutableLiveData<ContactData>()

    val contactDataLd: LiveData<ContactData>
        get() = _contactDataLd

    /**
     * Set by the fragment from the "check_box_button" state and read only in
     * submitAlternateContactPath.
     */
    var isCompoundButtonChecked = false
    fun setContactDataFromCompoundButton(data: CompoundButtonDataType?) {
        val typeImageData = data as? CompoundButtonDataTypeImageText
        // The checkbox shares this callback path but is never a contact. Any other input replaces
        // the contact, even null or a non-image-text button: then the cast yields null and the
        // contact becomes ContactData(null, null, null).
        if (data?.id != "check_box_button") {
            _contactDataLd.value = ContactData(
                typeImageData?.subtitle1Data?.text,
                typeImageData?.titleData?.text,
                typeImageData?.id
            )
        }
    }

    fun setContactDataFromCompoundGroupButton(data: CompoundButtonGroupSnippetDataType?) {
        // Uses the first checked item. If none is checked, or data or its items are null, null is
        // passed on and the contact is reset to all-null fields.
        val checked = data?.items?.firstOrNull {
            it.isChecked == true
        }
        setContactDataFromCompoundButton(checked)
    }

    fun submitAlternateContactPath(orderId: String?): ActionItemData {
        val name = contactDataLd.value?.name
        val number = contactDataLd.value?.phoneNumber
        val id = contactDataLd.value?.id
        val action = CommonUtils.run {
            // Both checks must pass for a request, with the name limited by length 50; otherwise
            // the user gets the validation-failed toast and nothing is sent. Either way the result
            // is wrapped in the same ActionItemData.
            if (isValidLength(50, name) && isValidPhoneNumber(number))
                FetchApiActionData(
                    "v1/actions/update_alternate_contact",
                    type = RequestMethodType.POST,
                    // The POST body is built from these params; null values are left out, as the
                    // JSON body drops them.
                    extraParams = HashMap<String, Any>().apply {
                        number?.let { put("number", it) }
                        name?.let { put("name", it) }
                        orderId?.let { put("order_id", it) }
                        id?.let { put("id", it) }
                        if (isCompoundButtonChecked) {
                            // The address id is sent as its string form, so a null from
                            // getAddressId() is sent as "null" rather than left out.
                            put("address_id", QuickDeliveryLib.quickDeliverySDKCallback.getAddressId().toString())
                        }
                    },
                )
            else
                ToastActionData(ResourceUtils.getString(R.string.validation_failed_toast))
        }
        return ActionItemData(
            actionData = action
        )
    }

    fun updateContactDataFromIF(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        val text = textInputLayoutSnippetData.text?.text
        // copy returns a new object, so the value the observers already received is not mutated.
        // Clearing id means a manually edited contact is submitted without the id of an earlier
        // selected option. With no prior value, editing starts from ContactData().
        val contactData = contactDataLd.value?.copy(id = null) ?: ContactData()
        // An unknown or null identification id changes neither field, but the id is still cleared
        // and the value is emitted again.
        when (textInputLayoutSnippetData.identificationData?.id) {
            "alternate_contact_number" -> contactData.phoneNumber = text
            "alternate_contact_name" -> contactData.name = text
        }
        // Setting value requires the main thread and notifies observers even when no field
        // actually changed.
        _contactDataLd.value = contactData
    }
}
