/*
 * Builds the page-update snippets and chained actions for a form that collects details for each
 * receiver of a cart product. addReceiverProductCardSnippet clones the template card into a new
 * card with its own receiver id and returns an add_snippets action that shows it. The card's edit
 * action checks the form first, and only when the check passes does it insert the detail snippets
 * that getSnippetsToAdd expands from the template. Those snippets carry ids built from the product
 * and receiver ids, and the self and someone-else radio items get actions that swap the phone,
 * email and name fields. The object's mutable fields act as shared state, so productCardTemplate
 * and bottomSheetData must be set before either builder is called.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails

import com.calvizo.base.utility.extensions.clone
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckFormFieldValidityActionData
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.isInternationalCountryCode
import com.calvizo.calvizoCommonsKit.utils.getSharedPreferences
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.blinkitaction.ReceiverDetailsActions
import com.daldelia.quickdelivery.ui.screens.receiverDetails.models.ReceiverDetailsBottomSheetData
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonImageTextData
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverDetailsProductCardDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverFormFieldDataType2DataWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import java.util.UUID

/**
 * This is a singleton, so its fields are global mutable state shared by every caller. A value set
 * for one bottom sheet stays in place until someone assigns a new one.
 */
object ReceiverManager {
    /**
     * addReceiverProductCardSnippet clones this template for each new receiver. While it is null,
     * the clone and the curated data are null too, and the returned action adds a card whose data
     * is null.
     */
    var productCardTemplate: CwBaseSnippetModel? = null
    /**
     * This supplies the product id, form id, card title and card subtitle. Every read is
     * null-safe, so with no sheet data the receiver id starts with the text null and the form
     * actions carry a null form id.
     */
    var bottomSheetData: ReceiverDetailsBottomSheetData? = null
    /**
     * This list is passed by reference into the upsert action of the someone-else radio item.
     * getSnippetsToAdd only reads it and never fills it.
     */
    var receiverSnippets: ArrayList<CwBaseSnippetModel> = arrayListOf()

    /**
     * Creates one new receiver card and returns its generated id together with the action that
     * inserts the card after the snippet whose id is productCardId. The detail form snippets are
     * not inserted at this point. They sit inside the card's edit action and are added only when
     * that action's validity check succeeds.
     */
    fun addReceiverProductCardSnippet(
        cartItemUiData: CartItemUiData?,
        productCardId: String?
    ): Pair<String, ActionItemData> {
        // The product id comes from the bottom sheet, not from the cart item. It serves both as
        // the receiver-id prefix and as the productCardId prefix of every field id built in
        // getSnippetsToAdd.
        val productId = bottomSheetData?.productId
        // The random UUID suffix keeps several receivers of one product apart, for example
        // 12_receiver_data_<uuid>. The same id names the card, the ReceiverDetail and the receiver
        // part of each field id.
        val receiverId = "${productId}_receiver_data_${UUID.randomUUID()}"
        // Everything below works on the result of clone, not on productCardTemplate itself. The
        // state is set to non_filled on the wrapper before NetworkDataCurator runs, so curation
        // starts from that state.
        val productCard = productCardTemplate?.clone<CwBaseSnippetModel>()
        (productCard?.data as? ReceiverDetailsProductCardDataWrapper)?.state = "non_filled"
        // If curation yields anything other than ReceiverDetailsProductCardData, every
        // card-specific step below is skipped and the returned snippet carries null data.
        val productCardData =
            NetworkDataCurator.curateSnippetModel(productCard)?.data as? ReceiverDetailsProductCardData

        // Each new receiver starts at quantity 1. That value is copied into the stepper count and
        // receiverCount below.
        val receiverDetail = ReceiverDetail(
            id = receiverId,
            quantity = 1
        )
        // Tags the stepper's cart actions with this receiver so that a cart change made from this
        // card refers to its receiver id. Only the first AtcActionData among the default increment
        // actions and the first RfcActionData among the decrement actions get Attributes holding
        // this single ReceiverDetail. Any further actions of those types keep their old
        // attributes.
        if (receiverDetail.id != null) {
            (productCardData?.stepperData?.incrementActions?.default
                ?.firstOrNull { it.actionData is AtcActionData }
                ?.actionData as? AtcActionData)?.cartItemUiData?.attributes =
                Attributes(receiverDetails = listOf(receiverDetail))
            (productCardData?.stepperData?.decrementActions?.default
                ?.firstOrNull { it.actionData is RfcActionData }
                ?.actionData as? RfcActionData)?.cartItemUiData?.attributes =
                Attributes(receiverDetails = listOf(receiverDetail))
            // Title and subtitle text are replaced by the bottom-sheet values. Both become null
            // when bottomSheetData is null, and nothing changes if the template has no title or
            // subtitle object.
            productCardData?.title?.text = bottomSheetData?.cardTitle
            productCardData?.subtitle?.text = bottomSheetData?.cardSubtitle
            // Stepper count and receiverCount both start at the receiver's quantity, so a fresh
            // card shows 1.
            productCardData?.stepperData?.count = receiverDetail.quantity
            productCardData?.receiverCount = receiverDetail.quantity
        }

        // The edit wiring and the card id are set only when curation produced card data. Otherwise
        // the card is returned without an edit action or an id.
        if (productCardData != null) {
            // Because count is null here, the apply-to-all toggle keeps its actions and separators
            // take the generic re-id path instead of the single-receiver styling.
            val snippets = getSnippetsToAdd(productCard, productId, receiverId, receiverDetail, null)
            // The cart item's product id feeds the removal regex and the cart update. The field
            // ids, in contrast, are built from bottomSheetData.productId.
            val cartProductId = cartItemUiData?.productId
            // This attaches the detail snippets after the snippet whose id is receiverId. That
            // snippet is this card, because the card's identificationData is set to receiverId
            // below.
            val addReceiverDataAction = ActionItemData(
                actionType = "add_snippets",
                actionData = AddSnippetsPayload(
                    idToAttach = receiverId,
                    snippets = snippets,
                    shouldExecutePostAnimation = true
                )
            )
            // Removes the detail snippets of every other receiver of this product
            val removeOtherDetailsAction = ActionItemData(
                actionType = "remove_snippets",
                actionData = RemoveSnippetsPayload(
                    snippetRegexToRemove = "${cartProductId}_receiver_detail_.*_.*.+(?<!$receiverId)$",
                    strategy = "TARGET"
                )
            )
            // When the receiver check fails, this form-field validity check for the same form id
            // is the only action listed.
            val checkFormFieldValidityAction = ActionItemData(
                actionType = "check_form_field_validity",
                actionData = CheckFormFieldValidityActionData(bottomSheetData?.formId)
            )
            // The success list puts the removal of the other receivers' detail snippets first,
            // then the insertion of this receiver's snippets, then the cart update built from the
            // form for this receiver id and cart item.
            productCardData.editActions =
                listOf(ActionItemData(
                    actionType = "check_validity_for_receiver_details",
                    actionData = ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData(
                        successActions = listOf(
                            removeOtherDetailsAction,
                            addReceiverDataAction,
                            ActionItemData(
                                actionType = "modify_cart_from_receiver_form_data",
                                actionData = ReceiverDetailsActions.ModifyCartFromReceiverFormDataActionData(
                                    formId = bottomSheetData?.formId,
                                    productId = cartProductId,
                                    id = receiverId,
                                    cartItemUiData = cartItemUiData,
                                )
                            ),
                        ),
                        failureActions = listOf(checkFormFieldValidityAction),
                        formId = bottomSheetData?.formId
                    )
                ))
            // Giving the card the receiver id is what lets addReceiverDataAction find it as the
            // anchor for the detail snippets.
            productCardData.identificationData = IdentificationData(receiverId, null)
        }

        // The curated data goes into a new receiver_product_card_snippet rather than reusing the
        // clone, and only the clone's layoutDetails are kept. productCardId decides where on the
        // page the card is inserted.
        val addReceiverAction =
            ActionItemData(
                actionType = "add_snippets",
                actionData = AddSnippetsPayload(
                    idToAttach = productCardId,
                    snippets = listOf(
                        CwBaseSnippetModel(
                            type = "receiver_product_card_snippet",
                            data = productCardData,
                            layoutDetails = productCard?.layoutDetails
                        )
                    ),
                    shouldExecutePostAnimation = true
                )
            )

        // The caller gets the receiver id to track this receiver and the action to run to show its
        // card.
        return Pair(receiverId, addReceiverAction)
    }

    /**
     * Builds the action chain behind one receiver's apply-same-details-to-all toggle. Everything
     * is gated on the receiver validity check. On success, the product's detail snippets and the
     * other receivers' cards are removed before apply_same_receiver_details_to_all runs. On
     * failure, the form check runs, followed by a selection update for fieldId.
     */
    fun buildApplySameToAllActions(
        productId: Int?,
        receiverId: String?,
        fieldId: String?
    ): List<ActionItemData> {
        // The pattern covers every id with the product id followed by _receiver_detail_, whichever
        // receiver it belongs to. A null productId makes the prefix the literal text null.
        val removeDetailsAction = ActionItemData(
            actionType = "remove_snippets",
            actionData = RemoveSnippetsPayload(
                snippetRegexToRemove = "${productId}_receiver_detail_.*_.*",
                strategy = "TARGET"
            )
        )
        // The negative lookbehind before the end anchor spares only the id that ends with
        // receiverId. For product 12 and receiver 12_receiver_data_x, the id 12_receiver_data_y
        // matches and is removed, while 12_receiver_data_x itself fails the lookbehind and stays.
        val removeOtherReceiversAction = ActionItemData(
            actionType = "remove_snippets",
            actionData = RemoveSnippetsPayload(
                snippetRegexToRemove = "${productId}_receiver_data_.*.+(?<!$receiverId)$",
                strategy = "TARGET"
            )
        )
        val checkFormFieldValidityAction = ActionItemData(
            actionType = "check_form_field_validity",
            actionData = CheckFormFieldValidityActionData(bottomSheetData?.formId)
        )
        // fieldId is the toggle's own id. It is passed as prefixId, so the failure path updates
        // the selection of the toggle that started the chain.
        val updateSelectionAction = ActionItemData(
            actionType = "update_selection_action",
            actionData = UpdateSelectionActionData(prefixId = fieldId)
        )
        // Here productId is the integer form, while the removal patterns above embed it as text.
        val applyToAllData = ReceiverDetailsActions.ApplySameReceiverDetailsToAllActionData(
            formId = bottomSheetData?.formId,
            productId = productId,
            id = receiverId,
        )
        // A single-item list is returned so it can be assigned directly as the toggle's
        // checkedClickActions.
        return listOf(
            ActionItemData(
                actionType = "check_validity_for_receiver_details",
                actionData = ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData(
                    successActions = listOf(
                        removeDetailsAction,
                        removeOtherReceiversAction,
                        ActionItemData(
                            actionType = "apply_same_receiver_details_to_all",
                            actionData = applyToAllData
                        ),
                    ),
                    failureActions = listOf(
                        checkFormFieldValidityAction,
                        updateSelectionAction
                    ),
                    formId = bottomSheetData?.formId
                )
            )
        )
    }

    /**
     * Expands the template's non_filled_expanded state into the snippets for one receiver, giving
     * each an id built from productCardId and receiverDetailId. Name, phone and email are
     * prefilled from receiverDetail. count is only ever compared with 1. With 1, the apply toggle
     * is dropped, the separator is restyled and the email field gets a grey container. Any other
     * value, null included, keeps the multi-receiver layout. The result is empty when the
     * template, its wrapper or that state is missing.
     */
    fun getSnippetsToAdd(
        productCard: CwBaseSnippetModel?,
        productCardId: String?,
        receiverDetailId: String?,
        receiverDetail: ReceiverDetail?,
        count: Int?
    ): ArrayList<CwBaseSnippetModel> {
        // The list order is the display order. Each form-field snippet comes first, followed by
        // its own fields, and other template snippets keep their template position.
        val snippetsToAdd = arrayListOf<CwBaseSnippetModel>()

        (productCard?.data as? ReceiverDetailsProductCardDataWrapper)?.uiStateMap?.get("non_filled_expanded")
            ?.snippets?.forEach { snippet ->
                val clonedSnippet = snippet.clone<CwBaseSnippetModel>()
                // Only the form-field snippet is expanded into its inner fields. Every other
                // snippet type goes to the else branch at the end and is added with the generic ui
                // id.
                if (clonedSnippet?.type == "receiver_form_field_snippet_type_2") {
                    // add receiver form field snippet
                    val formFieldSnippet = clonedSnippet?.let { cloned ->
                        cloned.copy(
                            data = (cloned.data as? ReceiverFormFieldDataType2DataWrapper)?.copy()?.apply {
                                // The form-field snippet gets the receiver type id. The
                                // someone-else action later uses that id as the anchor for
                                // inserting the name field.
                                identificationData = IdentificationData(
                                    String.format(
                                        ResourceUtils.getString(
                                            R.string.id_receiver_type_format,
                                            productCardId,
                                            receiverDetailId
                                        )
                                    ),
                                    null
                                )
                            }
                        )
                    }
                    // The form-field snippet is added before its fields, so the fields follow it
                    // in the list.
                    formFieldSnippet?.let { snippetsToAdd.add(it) }

                    // These three hold the rebuilt field snippets across the loop so the
                    // radio-item actions built afterwards can use them. Each one stays null if its
                    // field is missing from the self state.
                    var nameSnippet: CwBaseSnippetModel? = null
                    var phoneNumberSnippet: CwBaseSnippetModel? = null
                    var emailSnippet: CwBaseSnippetModel? = null
                    (formFieldSnippet?.data as? ReceiverFormFieldDataType2DataWrapper)?.uiStateMap?.get("self")
                        ?.snippets?.forEach fields@{ field ->
                            var fieldSnippet = field
                            // Text inputs are told apart by their template field id, read before
                            // any receiver-specific id has been set.
                            if (fieldSnippet.type == "text_input_layout_snippet") {
                                // Only the phone, email and name ids are handled. Any other text
                                // input keeps its data and template id and is added unchanged.
                                when ((fieldSnippet.data as? TextInputLayoutSnippetData)?.identificationData?.id) {
                                    "receiver_detail_phone" -> {
                                        // The user's saved number and country code are read from
                                        // shared preferences on each call. They are used only when
                                        // the receiver has no phone yet.
                                        val phone = getSharedPreferences().getString("cell", "")
                                        // A code that does not parse as an integer, or that fails
                                        // isInternationalCountryCode, becomes null, and the saved
                                        // number is then shown without a prefix.
                                        val countryCode = getSharedPreferences().getString("country_code", "")
                                            .toIntOrNull()
                                            ?.takeIf { it.isInternationalCountryCode() }
                                        val receiverPhone = receiverDetail?.phone
                                        // A phone already on the receiver takes priority.
                                        // Otherwise a non-blank saved number prefills the field: a
                                        // saved cell of 9000000000 with a code that parses to 44
                                        // and passes the check gives +44 9000000000. When neither
                                        // exists, the template text is left as it is.
                                        if (receiverPhone != null) {
                                            // This writes into the text object of the field taken
                                            // from the form-field's self state rather than into a
                                            // new object.
                                            fieldSnippet.data?.text?.text =
                                                receiverPhone
                                        } else if (phone.isNotBlank()) {
                                            fieldSnippet.data?.text?.text =
                                                if (countryCode != null) "+$countryCode $phone" else phone
                                        }
                                        // Adds a contacts icon on the right and gives the field
                                        // its receiver phone id. If the field has no data,
                                        // phoneData is null and the snippet is added with null
                                        // data.
                                        val phoneData =
                                            fieldSnippet.data?.let { inputData ->
                                                val contactsIcon = IconDataV2().apply {
                                                    _code = ResourceUtils.getString(R.string.ic_code_contacts_droid)
                                                    color = ColorData("black", "500")
                                                    fontSize = "700"
                                                    // extraParams joins a phone id and the name field id
                                                    // with &. nameSnippet is set only once the name
                                                    // field has been visited, so if the phone field
                                                    // comes first in the template, the part after & is
                                                    // the text null.
                                                    clickAction = ActionItemData(
                                                        actionType = "fetch_contacts",
                                                        extraParams = "${productCardId}_receiver_detail_phone_$receiverDetailId&${
                                                            (nameSnippet?.data as?
                                                            TextInputLayoutSnippetData)?.identificationData?.id
                                                        }"
                                                    )
                                                }
                                                // The copy keeps the prefilled text and swaps only
                                                // the right icon. The phone id is then applied to
                                                // the new copy.
                                                inputData.copy(rightIcon = contactsIcon)?.apply {
                                                    identificationData = IdentificationData(
                                                        String.format(
                                                            ResourceUtils.getString(
                                                                R.string.id_receiver_phone_format,
                                                                productCardId,
                                                                receiverDetailId
                                                            )
                                                        ),
                                                        null
                                                    )
                                                }
                                            }
                                        // The rebuilt snippet replaces fieldSnippet so this
                                        // version is the one added to the list. It is also kept in
                                        // phoneNumberSnippet for the radio actions.
                                        val updatedPhoneSnippet = fieldSnippet.copy(data = phoneData)
                                        phoneNumberSnippet = updatedPhoneSnippet
                                        fieldSnippet = updatedPhoneSnippet
                                    }
                                    "receiver_detail_email" -> {
                                        // The email is overwritten with the receiver's value even
                                        // when that value is null, which clears any template text.
                                        // Nothing happens if the field has no text object.
                                        fieldSnippet.data?.text?.text =
                                            receiverDetail?.email
                                        // The id is set on a copy of the data, so the email field
                                        // inside the form-field's state keeps its template id.
                                        var updatedEmailSnippet = fieldSnippet.copy(
                                            data = fieldSnippet.data?.copy()?.apply {
                                                identificationData = IdentificationData(
                                                    String.format(
                                                        ResourceUtils.getString(
                                                            R.string.id_receiver_email_format,
                                                            productCardId,
                                                            receiverDetailId
                                                        )
                                                    ),
                                                    null
                                                )
                                            }
                                        )
                                        // a single receiver shows the email field on a grey container
                                        if (count == 1) {
                                            // The id is set again after this second copy, so the
                                            // restyled data still carries the receiver email id.
                                            updatedEmailSnippet = updatedEmailSnippet.copy(
                                                data = (updatedEmailSnippet.data as? TextInputLayoutSnippetData)?.copy(
                                                    layoutConfig = ContainerLayoutConfig(
                                                        padding = "12,0,12,0",
                                                        bgColor = ColorData(
                                                            "grey",
                                                            "700"
                                                        )
                                                    )
                                                )?.apply {
                                                    identificationData = IdentificationData(
                                                        String.format(
                                                            ResourceUtils.getString(
                                                                R.string.id_receiver_email_format,
                                                                productCardId,
                                                                receiverDetailId
                                                            )
                                                        ),
                                                        null
                                                    )
                                                }
                                            )
                                        }
                                        // Kept for the radio actions and written back to
                                        // fieldSnippet, so the possibly restyled version is the
                                        // one that gets added.
                                        emailSnippet = updatedEmailSnippet
                                        fieldSnippet = updatedEmailSnippet
                                    }
                                    "receiver_detail_name" -> {
                                        // The name field is recorded in nameSnippet but is not
                                        // written back to fieldSnippet. If its template title
                                        // contains Name, the title check below keeps it out of the
                                        // list, and it then appears only through the someone-else
                                        // add action.
                                        fieldSnippet.data?.text?.text =
                                            receiverDetail?.name
                                        nameSnippet = fieldSnippet.copy(
                                            data = fieldSnippet.data?.copy()?.apply {
                                                identificationData = IdentificationData(
                                                    String.format(
                                                        ResourceUtils.getString(
                                                            R.string.id_receiver_name_format,
                                                            productCardId,
                                                            receiverDetailId
                                                        )
                                                    ),
                                                    null
                                                )
                                            }
                                        )
                                    }
                                }
                            } else if (fieldSnippet.type == "compound_button_type_image_text") {
                                // With count 1 the toggle is left out of the list entirely and no
                                // apply actions are built for it.
                                if (count == 1) return@fields
                                val buttonData =
                                    (fieldSnippet.data as? CompoundButtonImageTextData)?.let { compoundData ->
                                        val productId = productCardId?.toIntOrNull()
                                        // The same formatted id serves as the toggle's own id and
                                        // as the prefixId its failure path passes on.
                                        val applyId = String.format(
                                            ResourceUtils.getString(
                                                R.string.id_receiver_apply_format,
                                                productCardId,
                                                receiverDetailId
                                            )
                                        )
                                        val applyActions = buildApplySameToAllActions(
                                            productId,
                                            receiverDetailId,
                                            applyId
                                        )
                                        // Only the id and the checked actions change. If the data
                                        // is not CompoundButtonImageTextData, buttonData is null
                                        // and the snippet is added with null data.
                                        compoundData.copy(
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getString(
                                                        R.string.id_receiver_apply_format,
                                                        productCardId,
                                                        receiverDetailId
                                                    )
                                                ),
                                                null
                                            ),
                                            checkedClickActions = applyActions
                                        )
                                    }
                                fieldSnippet = fieldSnippet.copy(data = buttonData)
                            } else if (fieldSnippet.type == "separator_v2_data" && count == 1) {
                                // This branch is reached only when count is 1. The separator gets
                                // a white 050 colour, a corner radius of 12 top and bottom, and
                                // the background from R.color.sushi_white, and it keeps its
                                // template id rather than the ui id.
                                val separatorData = (fieldSnippet.data as? SeparatorV2Data)?.let { separator ->
                                    val backgroundColor = ColorData("white", "050")
                                    val bgColorHex = ResourceUtils.getString(R.color.sushi_white)
                                    separator.copy(
                                        color = backgroundColor,
                                        cornerRadius = 12f,
                                        bgColorHex = bgColorHex
                                    )?.apply {
                                        bottomRadius = 12f
                                        identificationData = IdentificationData(
                                            fieldSnippet.data?.identificationData?.id,
                                            null
                                        )
                                    }
                                }
                                fieldSnippet = fieldSnippet.copy(data = separatorData)
                            } else {
                                // Separators when count is not 1, and any other type not handled
                                // above, arrive here. The deep copy is edited instead of the
                                // template snippet. If copying returns null, an empty snippet
                                // model is added in its place.
                                fieldSnippet = CommonUtils.deepCopy(fieldSnippet, CwBaseSnippetModel::class.java)
                                    ?: CwBaseSnippetModel()
                                // The id is replaced only when the data already holds one, because
                                // copy is called on the existing value. Every snippet arriving
                                // here that had an id ends up with the same ui id for this
                                // receiver.
                                val copiedData = fieldSnippet.data
                                (copiedData as? IdentificationDataHolder)?.identificationData =
                                    (copiedData as? IdentificationDataHolder)?.identificationData?.copy(
                                        String.format(
                                            ResourceUtils.getString(
                                                R.string.id_receiver_ui_format,
                                                productCardId,
                                                receiverDetailId
                                            )
                                        ),
                                        null
                                    )
                            }
                            // inputs titled with "Name" are not added here
                            if (fieldSnippet.type == "text_input_layout_snippet") {
                                // The title is read from the snippet as finally rebuilt, so a
                                // phone or email input whose title contained Name would be dropped
                                // as well. The match is case-sensitive.
                                val title = (fieldSnippet.data as? TextInputLayoutSnippetData)?.title?.text
                                if (title != null && title.contains("Name")) return@fields
                            }
                            // All other fields, including the rebuilt phone and email fields, are
                            // appended in template order.
                            snippetsToAdd.add(fieldSnippet)
                        }

                    // The radio choices come from the first input field of the form-field wrapper.
                    // If that is not a RadioButtonLayoutData, no radio actions are built and only
                    // the collected snippets are returned.
                    val formFieldData = (formFieldSnippet?.data as? ReceiverFormFieldDataType2DataWrapper)?.inputFields
                        ?.let { getListItemOrNull(0, it) }?.formFieldData
                    (formFieldData as? RadioButtonLayoutData)?.items?.let { items ->
                        val nameSnippetId =
                            (nameSnippet?.data as? TextInputLayoutSnippetData)?.identificationData?.id ?: ""
                        // These sizes are shared by every relabelled field: titles use tint 900
                        // with medium 100, and hints use tint 500 with regular 300.
                        val titleSize = TextSizeData("medium", "100")
                        val subtitleSize = TextSizeData("regular", "300")

                        // For the self choice, the phone and email fields are relabelled as the
                        // user's own and the name field is removed. With no name field,
                        // nameSnippetId is empty and the remove action names an empty id.
                        items.firstOrNull { item -> item.id == "self" }?.let { selfReceiverItem ->
                            // first remove the name snippet if present
                            val removeNameAction = ActionItemData(
                                actionType = "remove_snippets",
                                actionData = RemoveSnippetsPayload(snippetIds = listOf(nameSnippetId))
                            )
                            // phoneNumberSnippet and emailSnippet are reassigned here, so the
                            // someone-else block below builds on these self versions rather than
                            // on the loop's. The self phone keeps its text, so a prefilled number
                            // stays when switching back to self.
                            phoneNumberSnippet = phoneNumberSnippet?.let { phoneSnippet ->
                                phoneSnippet.copy(
                                    data = CommonUtils.deepCopy(
                                        phoneSnippet.data as? TextInputLayoutSnippetData,
                                        TextInputLayoutSnippetData::class.java
                                    )?.let { inputData ->
                                        val title = buildTextData("Your Number (WhatsApp)*", "900", titleSize)
                                        // Title and hint use the same words and differ only in
                                        // tint and size.
                                        val subtitle = buildTextData("Your Number (WhatsApp)*", "500", subtitleSize)
                                        // The contacts action here carries the formatted phone id
                                        // and nameSnippetId, not the hand-built id used inside the
                                        // loop.
                                        val contactsIcon = IconDataV2().apply {
                                            _code = ResourceUtils.getString(R.string.ic_code_contacts_droid)
                                            color = ColorData("black", "500")
                                            fontSize = "700"
                                            clickAction = ActionItemData(
                                                actionType = "fetch_contacts",
                                                extraParams = "${
                                                    String.format(
                                                        ResourceUtils.getString(
                                                            R.string.id_receiver_phone_format,
                                                            productCardId,
                                                            receiverDetailId
                                                        )
                                                    )
                                                }&$nameSnippetId"
                                            )
                                        }
                                        // Title, hint and icon are swapped, and the text already
                                        // in the field stays.
                                        inputData.copy(
                                            hint = subtitle,
                                            rightIcon = contactsIcon,
                                            title = title
                                        )?.apply {
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getString(
                                                        R.string.id_receiver_phone_format,
                                                        productCardId,
                                                        receiverDetailId
                                                    )
                                                ),
                                                null
                                            )
                                        }
                                    }
                                )
                            }
                            // The self email keeps its current text and gets the user's own
                            // labels.
                            emailSnippet = emailSnippet?.let { currentEmailSnippet ->
                                currentEmailSnippet.copy(
                                    data = CommonUtils.deepCopy(
                                        currentEmailSnippet.data as? TextInputLayoutSnippetData,
                                        TextInputLayoutSnippetData::class.java
                                    )?.let { inputData ->
                                        val title = buildTextData("Your Email ID (Optional)", "900", titleSize)
                                        inputData.copy(
                                            hint = buildTextData("Your Email ID", "500", subtitleSize),
                                            title = title
                                        )?.apply {
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getString(
                                                        R.string.id_receiver_email_format,
                                                        productCardId,
                                                        receiverDetailId
                                                    )
                                                ),
                                                null
                                            )
                                        }
                                    }
                                )
                            }
                            val updatePhoneAction = ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(
                                    snippet = phoneNumberSnippet,
                                    removeFocus = true
                                )
                            )
                            // The self item's actions are listed as the email update, then the
                            // phone update, then the name removal.
                            selfReceiverItem.secondaryClickActions = listOf(
                                ActionItemData(
                                    actionType = "update_snippets",
                                    actionData = UpdateSnippetPayload(
                                        snippet = emailSnippet,
                                        removeFocus = true
                                    )
                                ),
                                updatePhoneAction,
                                removeNameAction
                            )
                        }

                        // The name snippet is rebuilt with the receiver's title, hint and id, and
                        // the rebuilt `nameSnippet` is the one that gets added.
                        items.firstOrNull { item -> item.id == "someone_else" }?.let { someoneElseItem ->
                            nameSnippet = nameSnippet?.let { currentNameSnippet ->
                                currentNameSnippet.copy(
                                    data = (currentNameSnippet.data as? TextInputLayoutSnippetData)?.let { nameData ->
                                        val title = buildTextData("Receiver's Name*", "900", titleSize)
                                        // rightIcon is replaced with an empty IconDataV2, so the
                                        // receiver name field shows no contacts icon.
                                        nameData.copy(
                                            hint = buildTextData("Receiver's Name*", "500", subtitleSize),
                                            rightIcon = IconDataV2(),
                                            title = title
                                        ).apply {
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getString(
                                                        R.string.id_receiver_name_format,
                                                        productCardId,
                                                        receiverDetailId
                                                    )
                                                ),
                                                null
                                            )
                                        }
                                    }
                                )
                            }
                            // Built from the self version of phoneNumberSnippet, but the text is
                            // cleared to an empty string so that a number prefilled from
                            // preferences is not kept as the receiver's.
                            val updatedPhoneSnippet = phoneNumberSnippet?.let { phoneSnippet ->
                                phoneSnippet.copy(
                                    data = CommonUtils.deepCopy(
                                        phoneSnippet.data as? TextInputLayoutSnippetData,
                                        TextInputLayoutSnippetData::class.java
                                    )?.let { inputData ->
                                        val title = buildTextData("Receiver's Number (WhatsApp)*", "900", titleSize)
                                        val subtitle =
                                            buildTextData("Receiver's Number (WhatsApp)*", "500", subtitleSize)
                                        val emptyText = TextData("")
                                        val contactsIcon = IconDataV2().apply {
                                            _code = ResourceUtils.getString(R.string.ic_code_contacts_droid)
                                            color = ColorData("black", "500")
                                            fontSize = "700"
                                            clickAction = ActionItemData(
                                                actionType = "fetch_contacts",
                                                extraParams = "${
                                                    String.format(
                                                        ResourceUtils.getString(
                                                            R.string.id_receiver_phone_format,
                                                            productCardId,
                                                            receiverDetailId
                                                        )
                                                    )
                                                }&$nameSnippetId"
                                            )
                                        }
                                        inputData.copy(
                                            text = emptyText,
                                            hint = subtitle,
                                            rightIcon = contactsIcon,
                                            title = title
                                        )?.apply {
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getString(
                                                        R.string.id_receiver_phone_format,
                                                        productCardId,
                                                        receiverDetailId
                                                    )
                                                ),
                                                null
                                            )
                                        }
                                    }
                                )
                            }
                            // Unlike the phone field, the receiver email keeps whatever text the
                            // field already held.
                            val updatedEmailSnippet = emailSnippet?.let { currentEmailSnippet ->
                                currentEmailSnippet.copy(
                                    data = CommonUtils.deepCopy(
                                        currentEmailSnippet.data as? TextInputLayoutSnippetData,
                                        TextInputLayoutSnippetData::class.java
                                    )?.let { inputData ->
                                        val title = buildTextData("Receiver's Email ID (Optional)", "900", titleSize)
                                        inputData.copy(
                                            hint = buildTextData("Receiver's Email ID", "500", subtitleSize),
                                            title = title
                                        )?.apply {
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getString(
                                                        R.string.id_receiver_email_format,
                                                        productCardId,
                                                        receiverDetailId
                                                    )
                                                ),
                                                null
                                            )
                                        }
                                    }
                                )
                            }
                            // This equals the id given to the form-field snippet at the start of
                            // the loop, so the name field is inserted after that snippet.
                            val receiverTypeId = String.format(
                                ResourceUtils.getString(
                                    R.string.id_receiver_type_format,
                                    productCardId,
                                    receiverDetailId
                                )
                            )
                            // Falls back to an empty snippet model when there was no name field,
                            // so the action still carries one snippet.
                            val addNameAction = ActionItemData(
                                actionType = "add_snippets",
                                actionData = AddSnippetsPayload(
                                    idToAttach = receiverTypeId,
                                    snippets = listOf(nameSnippet ?: CwBaseSnippetModel()),
                                    shouldExecutePostAnimation = true
                                )
                            )
                            val updatePhoneAction = ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(
                                    snippet = updatedPhoneSnippet,
                                    removeFocus = true
                                )
                            )
                            val updateEmailAction = ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(
                                    snippet = updatedEmailSnippet,
                                    removeFocus = true
                                )
                            )
                            // The someone-else actions are listed as the email update, the phone
                            // update and the name insertion, followed by an upsert of the shared
                            // receiverSnippets list.
                            someoneElseItem.secondaryClickActions = listOf(
                                updateEmailAction,
                                updatePhoneAction,
                                addNameAction,
                                ActionItemData(
                                    actionType = "upsert_snippets",
                                    actionData = UpsertSnippetsPayload(
                                        snippets = receiverSnippets,
                                        shouldExecutePostAnimation = true
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // add other snippets
                    (clonedSnippet?.data as? IdentificationDataHolder)?.identificationData = IdentificationData(
                        String.format(
                            ResourceUtils.getString(
                                R.string.id_receiver_ui_format,
                                productCardId,
                                receiverDetailId
                            )
                        ),
                        null
                    )
                    // Non-form snippets get the ui id set directly on the clone, even when they
                    // had no id before. They are added only if cloning produced a model.
                    clonedSnippet?.let { snippetsToAdd.add(it) }
                }
            }
        // The result may be empty, and addReceiverProductCardSnippet passes it as is into its
        // add_snippets payload.
        return snippetsToAdd
    }

    /**
     * Produces grey text with the given tint. Field titles use 900 with medium 100, and hints use
     * 500 with regular 300.
     */
    fun buildTextData(text: String, colorTint: String, textSize: TextSizeData): TextData {
        return TextData(text, ColorData("grey", colorTint), textSize)
    }

}
