/*
 * Holds a receiver contact (name, phone number, id) in LiveData, set either from a checked
 * compound button or from text-input snippets, and turns it into a POST action for the alternate
 * contact or a validation toast. It also rebuilds the receiver list from stored form data. For
 * text input to land in the phone number or name, snippetIdForReceiverNumber must be set before
 * updateContactDataFromIF runs.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.utils.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData

class ReceiverDetailsViewModel(
    repository: CwRepository<*>,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    initialParamsListener: InitialParamsProvider
) : CwViewModel(
    repository,
    initialParamsListener,
    snippetInteractionProvider
) {
    /**
     * Holds the phone snippet id and the name snippet id joined by '&', in that order.
     */
    var snippetIdForReceiverNumber: String? = null

    override var repository = repository

    /**
     * Only this class writes the contact; other code reads it through contactDataLd.
     */
    private val _contactDataLd = MutableLiveData<ContactData?>()
    val contactDataLd: LiveData<ContactData?> = _contactDataLd

    /**
     * Builds the receiver details from the form data stored under [formId]. Every form key
     * containing "<rid>_receiver_data" marks one receiver; its other fields are looked up
     * with the receiver id format strings.
     *
     * @param formId the id of the form whose elements are read.
     * @param rid the id used in the receiver keys and in the format strings.
     * @return the list of Receiver Data, or null when [formId] or [rid] is null or no key matches
     */
    fun handleDbUpdateFromFormData(formId: String?, rid: Int?): List<ReceiverDetail>? {
        if (formId == null || rid == null) return null
        val entries = FormDataHelper.getFormElements(formId)
        // Matching is by substring, so for rid 3 any key containing "3_receiver_data" is taken.
        val keys =
            entries.keys.fold(mutableListOf<String>()) { acc, key ->
                val string = "${rid}_receiver_data"
                if (key.contains(string) == true)
                    acc.add(key)
                acc
            }
        // Starting the fold from null is what makes the result null when no key matched; the first
        // key creates the list and later keys append to it.
        val receiverDetails = keys.filterNotNull().fold<String?, MutableList<ReceiverDetail>?>(null)
        { acc, key ->
            val results = if (acc == null) mutableListOf() else acc
            // The receiver key's own value is read as the receiver's quantity; a value that is not
            // an Int gives a null quantity.
            val data = entries[key]?.data
            // The phone, name, type and email keys come from format resources filled with both rid
            // and the receiver key, so each receiver reads its own fields.
            val phoneNumber =
                (entries[String.format(
                    ResourceUtils.getFormattedString(R.string.id_receiver_phone_format, rid, key)
                )])?.data

            // Theme nickname and sender name keys are formatted with rid only, so every receiver
            // built here gets the same template and sender name.
            val nickNameString: String =
                ResourceUtils.getStringWithInteger(R.string.id_receiver_theme_format, rid)
            val themeNickName = entries[String.format(nickNameString)]

            val template = ReceiverDetail.Template(
                themeNickName?.data as? String
            )

            val name =
                (entries[String.format(
                    ResourceUtils.getFormattedString(R.string.id_receiver_name_format, rid, key)
                )])?.data
            val type =
                (entries[String.format(
                    ResourceUtils.getFormattedString(R.string.id_receiver_type_format, rid, key)
                )])?.data
            val email =
                (entries[String.format(
                    ResourceUtils.getFormattedString(R.string.id_receiver_email_format, rid, key)
                )])?.data
            val senderString = String.format(
                ResourceUtils.getStringWithInteger(R.string.id_sender_name_format, rid)
            )
            val senderName = entries[senderString]?.data
            // A stored value of an unexpected type becomes null through the safe casts instead of
            // throwing.
            results.add(
                ReceiverDetail(
                    name = name as? String,
                    template = template,
                    phone = phoneNumber as? String,
                    email = email as? String,
                    id = key,
                    quantity = data as? Int,
                    type = type as? String,
                    senderName = senderName as? String
                )
            )
            results
        }

        return receiverDetails
    }

    /**
     * The check-box button is skipped and the previous contact stays; any other input replaces the
     * contact, including null or a button that is not image-text, which then gives null fields.
     */
    fun setContactDataFromCompoundButton(type: CompoundButtonDataType?) {
        val data = type as? CompoundButtonDataTypeImageText
        if (type?.id != "check_box_button") {
            _contactDataLd.value = ContactData(
                phoneNumber = data?.subtitle1Data?.text,
                name = data?.titleData?.text,
                id = data?.id
            )
        }
    }

    fun setContactDataFromCompoundGroupButton(type: CompoundButtonGroupSnippetDataType?) {
        // Takes the first checked item; when none is checked, null is passed on and a contact with
        // all fields null is stored.
        val items = type?.items?.firstOrNull { it.isChecked == true }
        setContactDataFromCompoundButton(items)
    }

    fun submitAlternateContactPath(orderId: String?): ActionItemData {
        val name = contactDataLd.value?.name
        val number = contactDataLd.value?.phoneNumber
        val id = contactDataLd.value?.id
        // The name must pass the 50-character length check and the number the phone check, the
        // same tests FragmentFunction1 applies to the button.
        val action =
            if (CommonUtils.isValidLength(50, name) && CommonUtils.isValidPhoneNumber(number)) {
                // orderId and id may both be null; null values are left out of the body, as the
                // JSON body drops them.
                val body = hashMapOf<String, String?>(
                    "number" to number,
                    "name" to name,
                    "order_id" to orderId,
                    "id" to id
                )

                FetchApiActionData(
                    url = "v1/actions/update_alternate_contact",
                    type = RequestMethodType.POST,
                    extraParams = HashMap<String, Any>().apply { body.forEach { (key, value) -> value?.let { put(key, it) } } }
                )
            } else {
                ToastActionData(
                    message = ResourceUtils.getString(R.string.validation_failed_toast)
                )
            }
        // Both outcomes are returned in the same ActionItemData wrapper.
        return ActionItemData(
            actionData = action
        )
    }

    fun updateContactDataFromIF(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
        val value = textInputLayoutSnippetData.text?.text
        // Editing a field clears any id taken from a selected button; with no contact yet, a new
        // ContactData is started.
        val contactData =
            _contactDataLd.value?.copy(id = null) ?: ContactData()
        // Split on '&': the first part is the phone snippet id, the second the name snippet id.
        val snippetIdSplit = snippetIdForReceiverNumber?.split("&")
        val phoneId = snippetIdSplit?.firstOrNull() ?: ""
        val nameId = snippetIdSplit?.getOrNull(1) ?: ""
        // Only the first matching id is applied; a snippet matching neither leaves the fields as
        // they were, but the copy with the cleared id is still stored.
        when {
            textInputLayoutSnippetData.identificationData?.id == phoneId -> contactData.phoneNumber = value
            textInputLayoutSnippetData.identificationData?.id == nameId -> contactData.name = value
        }
        // LiveData's value setter must run on the main thread, and observers of contactDataLd
        // receive the new contact.
        _contactDataLd.value = contactData
    }
}
