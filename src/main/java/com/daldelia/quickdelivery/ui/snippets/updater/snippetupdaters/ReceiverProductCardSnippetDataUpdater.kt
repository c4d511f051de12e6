/*
 * Keeps a receiver product card in step with cart and receiver-detail updates by changing the
 * card's data in place and telling the list how to refresh it. update chooses a path by the
 * updater type. A cart quantity update removes the card, rewrites its stepper count, or defers. A
 * receiver-detail update for the matching card id moves the card between the
 * "non_filled_expanded", "non_filled" and filled layouts, taking strip and stepper templates from
 * uiStateMap. The expanded and filled paths then call refreshReceiverFormFields to carry the
 * receiver into the edit form nested inside editActions. Any case that yields null falls through
 * to the base updater's update.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateReceiverDetailsPayload
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverProductCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.base.action.blinkitaction.ReceiverDetailsActions
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverFormFieldDataType2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.google.gson.reflect.TypeToken
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import timber.log.Timber

/**
 * Only ItemsQuantityUpdaterData and UpdateReceiverDetailsPayload are handled here. For a matching
 * receiver update the card object passed as currentData is itself mutated, and that same object is
 * what the returned ReplacePayload carries.
 */
class ReceiverProductCardSnippetDataUpdater :
    SnippetDataUpdater<ReceiverDetailsProductCardData> {

    // Syncs the receiver form's radio selection and prefilled text fields with the given receiver detail
    private fun refreshReceiverFormFields(data: ReceiverDetailsProductCardData, detail: ReceiverDetail) {
        // The edit form lies deep inside editActions. The "check_validity_for_receiver_details"
        // action has an "add_snippets" success action, whose AddSnippetsPayload holds a
        // "receiver_form_field_snippet_type_2" snippet. Its first input field holds the
        // self/someone-else radio layout. If any step is missing or has another type, radioData
        // ends up null and every later write is a no-op.
        val walletData =
            data.editActions?.firstOrNull { it.actionType == "check_validity_for_receiver_details" }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
        val receiverDetailFormFieldDataType2 =
            walletData?.successActions?.firstOrNull { it.actionType == "add_snippets" }?.actionData as? AddSnippetsPayload
        val receiverDetailFormData = receiverDetailFormFieldDataType2?.snippets?.filter { it.type == "receiver_form_field_snippet_type_2" }
            ?.let { CommonUtils.getItemOrNull(0, it) }
            ?.data as? ReceiverFormFieldDataType2DataWrapper
        val radioData = receiverDetailFormData?.inputFields?.let { CommonUtils.getItemOrNull(0, it) }?.formFieldData as? RadioButtonLayoutData
        // Only the exact type "someone_else" takes this branch; any other type, null included, is
        // handled as a self receiver.
        if (detail.type == "someone_else") {
            // Each item's flag is set by comparison, so matching ids become selected and all
            // others are cleared; for items ["self", "someone_else"] only the second ends up
            // selected.
            radioData?.items?.forEach { it.isDefaultSelected = it.id == "someone_else" }

            // The phone field is the data of an UpdateSnippetPayload among the someone-else item's
            // secondary click actions, chosen by a text input id containing
            // "receiver_detail_phone".
            val phoneTextData = (
                radioData?.items?.find {
                    it.id == "someone_else"
                }?.secondaryClickActions?.find {
                    (it.actionData as? UpdateSnippetPayload)?.snippet?.data?.let {
                        it is TextInputLayoutSnippetData && it?.identificationData?.id?.contains("receiver_detail_phone") == true
                    } == true
                }?.actionData as? UpdateSnippetPayload
                )?.snippet?.data as? TextInputLayoutSnippetData
            // The name field is found differently: it is the first snippet of an
            // AddSnippetsPayload secondary action whose text input id contains
            // "receiver_detail_name".
            val nameTextData = (
                radioData?.items?.find {
                    it.id == "someone_else"
                }?.secondaryClickActions?.find {
                    (it.actionData as? AddSnippetsPayload)?.snippets?.let { snippets -> CommonUtils.getItemOrNull(0, snippets) }?.data?.let {
                        it is TextInputLayoutSnippetData && it?.identificationData?.id?.contains("receiver_detail_name") == true
                    } == true
                }?.actionData as? AddSnippetsPayload
                )?.snippets?.let { CommonUtils.getItemOrNull(0, it) }?.data as? TextInputLayoutSnippetData
            // Prefills only when the form has no phone yet, so a value already present is kept.
            // The name is filled only inside this check, so an empty name next to a non-empty
            // phone stays empty.
            if (phoneTextData?.text?.text.isNullOrEmpty()) {
                phoneTextData?.text?.text = detail.phone
                if (nameTextData?.text?.text.isNullOrEmpty()) {
                    nameTextData?.text?.text = detail.name
                }
            }
            // Walks the same editActions path again and stores radioData as the data of that
            // form's first input field.
            val walletDataSelf =
                data.editActions?.firstOrNull { it.actionType == "check_validity_for_receiver_details" }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
            val receiverDetailFormFieldDataType2Self =
                walletDataSelf?.successActions?.firstOrNull { it.actionType == "add_snippets" }?.actionData as? AddSnippetsPayload
            val receiverDetailFormDataSelf = receiverDetailFormFieldDataType2Self?.snippets?.filter { it.type == "receiver_form_field_snippet_type_2" }
                ?.let { CommonUtils.getItemOrNull(0, it) }
                ?.data as? ReceiverFormFieldDataType2DataWrapper
            receiverDetailFormDataSelf?.inputFields?.let { CommonUtils.getItemOrNull(0, it) }?.formFieldData = radioData
        } else {
            // Any receiver type other than "someone_else" selects the "self" item and clears the
            // rest.
            radioData?.items?.forEach { it.isDefaultSelected = it.id == "self" }

            // Unlike the someone-else path, a non-null phone here replaces any different existing
            // value; a null phone leaves the field untouched.
            val phone = detail.phone
            if (phone != null) {
                // Same phone-field lookup as the someone-else branch, but under the "self" radio
                // item.
                val phoneTextData = ((
                    radioData?.items?.find {
                        it.id == "self"
                    }?.secondaryClickActions?.find {
                        (it.actionData as? UpdateSnippetPayload)?.snippet?.data?.let {
                            it is TextInputLayoutSnippetData && it?.identificationData?.id?.contains("receiver_detail_phone") == true
                        } == true
                    }?.actionData as? UpdateSnippetPayload
                    )?.snippet?.data as? TextInputLayoutSnippetData)
                if (phoneTextData?.text?.text != phone) {
                    phoneTextData?.text?.text = phone
                }
            }
            val walletDataSelf =
                data.editActions?.firstOrNull { it.actionType == "check_validity_for_receiver_details" }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
            val receiverDetailFormFieldDataType2Self =
                walletDataSelf?.successActions?.firstOrNull { it.actionType == "add_snippets" }?.actionData as? AddSnippetsPayload
            val receiverDetailFormDataSelf = receiverDetailFormFieldDataType2Self?.snippets?.filter { it.type == "receiver_form_field_snippet_type_2" }
                ?.let { CommonUtils.getItemOrNull(0, it) }
                ?.data as? ReceiverFormFieldDataType2DataWrapper
            receiverDetailFormDataSelf?.inputFields?.let { CommonUtils.getItemOrNull(0, it) }?.formFieldData = radioData
        }
    }

    override fun update(
        currentData: ReceiverDetailsProductCardData,
        oldData: CwLayoutDetails?,
        updaterData: Any,
        updaterCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        // tempData ends up as RemovePayload, an object to wrap in ReplacePayload, or null, which
        // hands the update to super.update.
        val tempData: Any? = when {
            updaterData is ItemsQuantityUpdaterData -> {
                val cartItemsData = updaterData.data
                if (cartItemsData != null) {
                    // The cart item is matched by comparing the card's productId with the cart
                    // item's productId turned into a string. The receiver inside it is then
                    // matched by the card's identification id.
                    val itemData = cartItemsData.find { currentData.productId == it.cartItemUiData?.productId.toString() }
                        ?.cartItemUiData?.attributes?.receiverDetails?.find { r -> r.id == currentData.identificationData?.id }
                    // If this receiver no longer appears under the product in the cart, the card
                    // is removed.
                    if (itemData != null) {
                        // Only a quantity equal to 0 removes the card; a null quantity falls
                        // through to the stepper comparison.
                        if (itemData.quantity?.equals(0) == true) {
                            ItemUpdaterHelper.UpdatePayload.RemovePayload
                        } else {
                            // This second lookup also accepts a cart item whose identificationData
                            // equals the card's, and takes the first match in list order.
                            val cartItem = cartItemsData.find { currentData.productId == it.cartItemUiData?.productId.toString() || currentData.identificationData == it.cartItemUiData?.identificationData }
                            // The stepper count is rewritten only when this receiver's
                            // quantity differs from the shown count; a missing quantity or stepper
                            // count is treated as 0 on either side.
                            if ((cartItem?.cartItemUiData?.attributes?.receiverDetails?.find { r -> r.id == currentData.identificationData?.id }?.quantity ?: 0) != (currentData.stepperData?.count ?: 0)) {
                                // Example: the cart has quantity 3 for this receiver and the
                                // stepper shows 2, so the count becomes 3 and a stepper update
                                // payload is returned. When stepperData is null the assignment
                                // does nothing, but the payload is still returned.
                                val receiverQuantity = cartItem?.cartItemUiData?.attributes?.receiverDetails
                                    ?.find { r -> r.id == currentData.identificationData?.id }
                                    ?.quantity
                                currentData.stepperData?.count = receiverQuantity ?: 0
                                ReceiverProductCardRenderer.ReceiverCardPayload.StepperUpdatePayload(
                                    currentData
                                )
                            } else {
                                // Equal counts yield null, which is passed on to super.update
                                // rather than treated as "no change".
                                null
                            }
                        }
                    } else {
                        ItemUpdaterHelper.UpdatePayload.RemovePayload
                    }
                } else {
                    // Without a cart item list the update is also deferred to super.update.
                    null
                }
            }

            updaterData is UpdateReceiverDetailsPayload -> {
                // Payloads aimed at another receiver card, compared by identification id, are left
                // to super.update.
                if (currentData.identificationData?.id != updaterData.identificationData?.id) {
                    null
                } else {
                    val receiverDetail = updaterData.receiverDetail
                    // The "filled" and "non_filled" entries are templates whose strip and stepper
                    // data are reused when the card switches to those states.
                    val filledSnippetWrapper = currentData.uiStateMap?.get("filled")
                    val nonFilledSnippetWrapper = currentData.uiStateMap?.get("non_filled")

                    if (receiverDetail != null) {
                        // The expanded state first rebuilds the edit form snippets with the
                        // receiver's email, phone and name before resetting the card fields.
                        if (updaterData.state == "non_filled_expanded") {
                            // tweak nonFilledSnippet data here

                            val nonFilledSnippet =
                                (
                                    currentData.editActions?.find {
                                        it.actionType == "check_validity_for_receiver_details"
                                    }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
                                    )?.successActions
                                    ?.find { it.actionType == "add_snippets" }?.actionData as? AddSnippetsPayload
                            // Only snippets of type "text_input_layout_snippet" are scanned to
                            // build the prefilled field data.
                            val snippetListWithTextInput = nonFilledSnippet?.snippets?.filter { it.type == "text_input_layout_snippet" } ?: emptyList()
                            val idToAttach = (
                                currentData.editActions?.find {
                                    it.actionType == "check_validity_for_receiver_details"
                                }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
                                )?.successActions
                                ?.find { it.actionType == "add_snippets" }?.actionData?.let {
                                    it as? AddSnippetsPayload
                                }?.idToAttach

                            var emailSnippetData: TextInputLayoutSnippetData? = null
                            var phoneNumSnippetData: TextInputLayoutSnippetData? = null
                            var nameSnippetData: TextInputLayoutSnippetData? = null
                            // Fields are told apart by substring of the identification id; if
                            // several snippets contain the same key, the last one scanned wins.
                            snippetListWithTextInput.forEach { s ->
                                val textInputSnippetData =
                                    (s.data as? TextInputLayoutSnippetData)
                                val identificationId =
                                    textInputSnippetData?.identificationData?.id ?: ""
                                if (identificationId.contains("receiver_detail_email")) {
                                    // The copy takes the receiver's value as its text.
                                    // identificationData is assigned onto the copy again so that
                                    // the later id matching and refreshReceiverFormFields still
                                    // find it.
                                    emailSnippetData = textInputSnippetData?.copy(
                                        text = TextData(
                                            receiverDetail.email
                                        )
                                    )?.apply {
                                        identificationData = textInputSnippetData?.identificationData
                                    }
                                } else if (identificationId.contains("receiver_detail_phone")) {
                                    phoneNumSnippetData = textInputSnippetData?.copy(
                                        text = TextData(
                                            receiverDetail.phone
                                        )
                                    )?.apply {
                                        identificationData = textInputSnippetData?.identificationData
                                    }
                                } else if (identificationId.contains("receiver_detail_name")) {
                                    nameSnippetData = textInputSnippetData?.copy(
                                        text = TextData(
                                            receiverDetail.name
                                        )
                                    )?.apply {
                                        identificationData = textInputSnippetData?.identificationData
                                    }
                                }
                            }

                            // A mutable copy of the snippet list lets entries be replaced by index
                            // without touching the list held by the current payload.
                            val snippetsForAddSnippetsPayload =
                                (
                                    currentData.editActions?.find {
                                        it.actionType == "check_validity_for_receiver_details"
                                    }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
                                    )?.successActions
                                    ?.find { it.actionType == "add_snippets" }?.actionData?.let {
                                        it as? AddSnippetsPayload
                                    }?.snippets?.toMutableList()
                            // This pass matches by id substring on any snippet whose data is a
                            // text input, not only the filtered type. Every match for a key
                            // receives the same prefilled data, and keys with no prefilled data
                            // keep their old snippet.
                            snippetsForAddSnippetsPayload?.let { snippets ->
                                snippets.forEachIndexed { index, s ->
                                    val textInputSnippetData =
                                        (s.data as? TextInputLayoutSnippetData)
                                    val identificationId =
                                        textInputSnippetData?.identificationData?.id ?: ""

                                    // s.copy keeps the snippet's other fields and swaps only its
                                    // data.
                                    if (identificationId.contains("receiver_detail_email") && emailSnippetData != null) {
                                        snippets[index] =
                                            s.copy(
                                                data = emailSnippetData
                                            )
                                    } else if (identificationId.contains("receiver_detail_phone") && phoneNumSnippetData != null) {
                                        snippets[index] =
                                            s.copy(
                                                data = phoneNumSnippetData
                                            )
                                    } else if (identificationId.contains("receiver_detail_name") && nameSnippetData != null) {
                                        snippets[index] =
                                            s.copy(
                                                data = nameSnippetData
                                            )
                                    }
                                }
                            }

                            (
                                currentData.editActions?.find {
                                    // Replaces the "add_snippets" action data with a new payload
                                    // that holds the rebuilt list and the original idToAttach. If
                                    // that action is absent, find yields null and nothing is
                                    // written.
                                    it.actionType == "check_validity_for_receiver_details"
                                }?.actionData as? ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData
                                )?.successActions
                                ?.find { it.actionType == "add_snippets" }
                                ?.actionData =
                                AddSnippetsPayload(
                                    idToAttach, snippets = snippetsForAddSnippetsPayload
                                )

                            // tweak ends here

                            currentData.bottomStripData = null
                            // The expanded state drops the strip, stepper and add actions, sets
                            // bottomRadius to 0 and takes the receiver's quantity as
                            // receiverCount.
                            currentData.receiverCount = receiverDetail.quantity
                            currentData.stepperData = null
                            currentData.state = "non_filled_expanded"
                            currentData.bottomRadius = 0f
                            currentData.addActions = null
                            // This must run after the rebuild above, because it reads the form
                            // through the "add_snippets" payload that was just written into
                            // editActions.
                            refreshReceiverFormFields(currentData, receiverDetail)
                        } else if (updaterData.state == "non_filled") {
                            // Non-filled with a receiver keeps the template's strip title and
                            // background, and sets the right text to the edit label.
                            currentData.state = "non_filled"
                            currentData.bottomStripData =
                                CustomStripData(
                                    title = nonFilledSnippetWrapper?.bottomStripData?.title,
                                    rightText = nonFilledSnippetWrapper?.bottomStripData?.rightText?.apply {
                                        // apply changes the template's own rightText text object,
                                        // so the new strip and the "non_filled" template share it.
                                        textData?.text = "<u>Edit<u>"
                                    },
                                    bgConfig = nonFilledSnippetWrapper?.bottomStripData?.bgConfig
                                )
                            // The stepper template is deep-copied through JSON so the card does
                            // not share a mutable stepper with the template; copy then sets the
                            // receiver's quantity. If deepCopy yields null (its error handler only
                            // logs), stepperData becomes null.
                            currentData.stepperData = nonFilledSnippetWrapper?.stepperData?.let {
                                JsonUtils.deepCopy(
                                    it,
                                    JsonUtils.defaultGson,
                                    object : TypeToken<StepperData>() {}
                                ) { exception -> Timber.d(exception) }?.copy(count = receiverDetail.quantity)
                            }
                            // bottomRadius is not set on this path, so it keeps the value the
                            // previous state left.
                            currentData.receiverCount = receiverDetail.quantity
                            currentData.addActions = null
                            // The template's own count is also moved to the receiver's quantity.
                            nonFilledSnippetWrapper?.stepperData?.count = receiverDetail.quantity
                        } else {
                            // Example: a "someone_else" receiver named A with phone 123 gives
                            // "Send to A (123)"; any other type gives "Send to self (123)".
                            val stripTitle = if (receiverDetail.type == "someone_else") {
                                "Send to ${receiverDetail.name} (${receiverDetail.phone})"
                            } else {
                                "Send to self (${receiverDetail.phone})"
                            }
                            // The title TextData is the filled template's own object, changed in
                            // place through apply, so the template carries the latest strip title
                            // too.
                            currentData.bottomStripData =
                                CustomStripData(
                                    title = filledSnippetWrapper?.bottomStripData?.title?.apply {
                                        text = stripTitle
                                    },
                                    rightText = filledSnippetWrapper?.bottomStripData?.rightText?.apply {
                                        textData?.text = "<u>Edit<u>"
                                    },
                                    bgConfig = filledSnippetWrapper?.bottomStripData?.bgConfig
                                )
                            // Since this stepper is a deep copy, the receiver attached to its add
                            // and remove actions below changes only the card's stepper, not the
                            // filled template.
                            currentData.stepperData = filledSnippetWrapper?.stepperData?.let {
                                JsonUtils.deepCopy(
                                    it,
                                    JsonUtils.defaultGson,
                                    object : TypeToken<StepperData>() {}
                                ) { exception -> Timber.d(exception) }?.copy(count = receiverDetail.quantity)
                            }
                            currentData.receiverCount = receiverDetail.quantity
                            currentData.addActions = null
                            // The filled layout is used for every state other than the two named
                            // ones, null included, and it uses a bottom radius of 12.
                            currentData.state = "filled"
                            currentData.bottomRadius = 12f
                            filledSnippetWrapper?.stepperData?.count = receiverDetail.quantity

                            // Attach the receiver to the cart item sent by the stepper's add and remove actions
                            (
                                currentData.stepperData?.incrementActions?.default
                                    ?.find { it.actionData is AtcActionData }?.actionData as? AtcActionData
                                )?.cartItemUiData?.attributes = Attributes(receiverDetails = listOf(receiverDetail))
                            (
                                currentData.stepperData?.decrementActions?.default
                                    ?.find { it.actionData is RfcActionData }?.actionData as? RfcActionData
                                )?.cartItemUiData?.attributes = Attributes(receiverDetails = listOf(receiverDetail))
                            // Syncs the edit form so that reopening it shows this receiver's
                            // selection and phone.
                            refreshReceiverFormFields(currentData, receiverDetail)
                        }
                    } else {
                        // Without a receiver detail, only the two non-filled states change the
                        // card; any other state leaves it as it was.
                        if (updaterData.state == "non_filled_expanded") {
                            currentData.bottomStripData = null
                            currentData.stepperData = null
                            currentData.state = "non_filled_expanded"
                            currentData.bottomRadius = 0f
                            // An expanded card with no receiver starts with a receiver count of 1.
                            currentData.receiverCount = 1
                            currentData.addActions = null
                        } else if (updaterData.state == "non_filled") {
                            currentData.state = "non_filled"
                            currentData.bottomStripData =
                                CustomStripData(
                                    title = nonFilledSnippetWrapper?.bottomStripData?.title,
                                    rightText = nonFilledSnippetWrapper?.bottomStripData?.rightText?.apply {
                                        textData?.text = "<u>Edit<u>"
                                    },
                                    bgConfig = nonFilledSnippetWrapper?.bottomStripData?.bgConfig
                                )
                            currentData.stepperData = nonFilledSnippetWrapper?.stepperData?.let {
                                JsonUtils.deepCopy(
                                    it,
                                    JsonUtils.defaultGson,
                                    object : TypeToken<StepperData>() {}
                                ) { exception -> Timber.d(exception) }?.copy(count = null)
                            }
                            // Non-filled with no receiver clears the count on the card, on its
                            // copied stepper and on the template.
                            currentData.receiverCount = null
                            currentData.addActions = null
                            nonFilledSnippetWrapper?.stepperData?.count = null
                        }
                    }
                    // The card is returned for every matching id, even when no branch changed it,
                    // so it is still sent as a replacement.
                    currentData
                }
            }

            else -> null
        }
        return if (tempData != null) {
            // Only the RemovePayload object passes through as is; any other value, including a
            // stepper update payload or the card itself, is wrapped in ReplacePayload.
            if (tempData == ItemUpdaterHelper.UpdatePayload.RemovePayload) {
                ItemUpdaterHelper.UpdatePayload.RemovePayload
            } else {
                ItemUpdaterHelper.UpdatePayload.ReplacePayload(tempData)
            }
        } else {
            // Unhandled updater types and every null outcome above are left to the base updater.
            super.update(currentData, oldData, updaterData, updaterCallback)
        }
    }
}
