/*
 * Builds the receiver-details bottom-sheet page for one cart product. parse decodes the sheet data
 * from the request body, fills placeholders in the page JSON, and assembles a new snippet list,
 * footer actions, a cart-sync page action and a submit-button validation rule.
 * updateCarouselSnippet rebuilds the theme carousel and adds one receiver product card per
 * receiver slot through addProductCardSnippet, whose edit action attaches the form fields built by
 * generateDependentSnippets. State passes through the instance fields and the ReceiverManager
 * object, so parse must populate bottomSheetData and receiverSnippets before the helpers read
 * them, and hasSomeoneElse is only meaningful after updateCarouselSnippet.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails

import com.calvizo.base.utility.extensions.clone
import com.calvizo.base.utility.extensions.toJson
import com.calvizo.base.utility.extensions.toObject
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckFormFieldValidityActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissBottomSheetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.data.rules.ValidityOperationData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.models.base.ValidationData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.isInternationalCountryCode
import com.calvizo.calvizoCommonsKit.utils.getSharedPreferences
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.UpdateBottomSheetPropertiesActionDataV2
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.FieldData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.FormFieldsConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CartDBPayloadData
import com.daldelia.quickdelivery.base.action.blinkitaction.ReceiverDetailsActions
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.screens.receiverDetails.models.ReceiverDetailsBottomSheetData
import com.daldelia.quickdelivery.ui.snippets.data.BCarouselData
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonImageTextData
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverDetailsProductCardDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverFormFieldDataType2DataWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.lib.data.media.Media
import timber.log.Timber
import java.io.StringReader
import java.util.UUID

/**
 * The page is built only when apiParams.bodyParamsMap holds an entry under
 * "receiver_details_bottom_sheet_data"; otherwise parse returns null. Fields written during parse
 * are read by the helper methods, so the helpers depend on parse having run first on the same
 * instance.
 */
class ReceiverDetailsTransformer(
    val apiParams: ApiParams,
) : PageResponseParser {
    /**
     * Decoded in parse. Its productId and formId may be rewritten there when the product is
     * matched by group instead, and formId then feeds every validity, form-check and cart-modify
     * action built in this class.
     */
    var bottomSheetData: ReceiverDetailsBottomSheetData? = null
    /**
     * Holds the sender header and sender name snippets picked out of the page in parse, in that
     * order. It is published to ReceiverManager and upserted by the "someone_else" radio action,
     * so the same list instance is shared with both.
     */
    val receiverSnippets: ArrayList<CwBaseSnippetModel> = ArrayList()
    /**
     * The parsed page snippets minus every snippet whose identification id starts with
     * "sender_detail"; the config snippets and the new-card header are taken from it.
     */
    var filteredSnippets: ArrayList<CwBaseSnippetModel>? = null
    /**
     * Set to true by updateCarouselSnippet when a cart receiver has type "someone_else"; parse
     * reads it only afterwards to decide whether the sender snippets are appended to the page.
     */
    var hasSomeoneElse = false

    /**
     * Returns null only when the sheet data decodes to null; otherwise it returns a success
     * response. Its snippets are, in order, the config snippets (carousel included), the generated
     * product cards with any inline fields, and the sender snippets when a "someone_else" receiver
     * exists.
     */
    override fun parse(element: JsonElement): CwBasePageResponse? {
        val gson = CommonsKitConfig.gson
        // The body entry is untyped, so it is serialized back to JSON and decoded again to get a
        // typed ReceiverDetailsBottomSheetData.
        val sheetData = gson.fromJson(
            gson.toJson(apiParams.bodyParamsMap?.get("receiver_details_bottom_sheet_data")),
            ReceiverDetailsBottomSheetData::class.java
        )
        bottomSheetData = sheetData
        if (sheetData == null) {
            return null
        }
        // ReceiverManager gets the same object as bottomSheetData, so the productId and formId
        // rewrites below are also visible through ReceiverManager.
        ReceiverManager.bottomSheetData = sheetData
        val productId: String? = bottomSheetData?.productId
        val groupId: Int? = bottomSheetData?.groupId
        // Current cart value; when it is null no cart item is found, and every cart-dependent step
        // below (footer actions, cards, cart sync) is skipped or empty.
        val cartItems: List<CartItemData>? = CartManager.cartItems.value
        // The sheet carries productId as a String, so the cart product id is compared in its
        // string form.
        val cartItem: CartItemUiData? = cartItems?.find { cartItem ->
            cartItem.cartItemUiData?.productId?.toString() == productId
        }?.cartItemUiData

        var cartItemNew = cartItem

        var productIdNew: String? = productId

        if (cartItemNew == null) {
            val itemFromGroup = cartItems?.find { cartItem ->
                cartItem.cartItemUiData?.groupId == groupId
            }?.cartItemUiData
            cartItemNew = itemFromGroup
            productIdNew = cartItemNew?.productId.toString()
            // The old id is kept before productId is overwritten so that every occurrence of it
            // inside formId can be swapped for the new id.
            val oldProductId: String = bottomSheetData?.productId ?: ""
            bottomSheetData?.productId = productIdNew
            bottomSheetData?.apply {
                formId = formId?.replace(oldProductId, productIdNew.orEmpty())
            }
        }

        // Becomes the page's snippet list; updateCarouselSnippet and the sender step below append
        // to it, so the order of those calls sets the order on screen.
        val newProductSnippets = ArrayList<CwBaseSnippetModel>()

        // Fill the placeholders of the page JSON from the bottom sheet data
        val rawJson = element.toString()
            .replace("-3333", productIdNew.toString())
            .replace("#card_title#", bottomSheetData?.cardTitle.orEmpty())
            .replace("#screen_subheading#", bottomSheetData?.screenSubheading.orEmpty())
            .replace("#card_subtitle#", bottomSheetData?.cardSubtitle.orEmpty())

        // Decoding after the text replacement means every snippet, action and tracking object
        // already carries the resolved product id and the sheet's texts.
        val responseFromJson: CwBasePageResponse? = rawJson.toObject<CwBasePageResponse>()

        // The sender_detail snippets are removed from the main list because the ones needed are
        // collected separately into receiverSnippets and shown only in the "someone_else" case.
        val fetchOrdersList = responseFromJson?.response?.snippets?.filterTo(ArrayList()) {
            (it.data as? IdentificationDataHolder)?.identificationData?.id
                ?.startsWith("sender_detail") != true
        }

        filteredSnippets = fetchOrdersList

        // Header first, name second: the sender-name prefill further down reads index 1 as the
        // name field, which holds only when both snippets were found.
        with(receiverSnippets) {
            responseFromJson?.response?.snippets?.find {
                (it.data as? IdentificationDataHolder)?.identificationData?.id == "sender_detail_header"
            }?.let { add(it) }
            responseFromJson?.response?.snippets?.find {
                (it.data as? IdentificationDataHolder)?.identificationData?.id == "sender_detail_name"
            }?.let {
                (it.data as? TextInputLayoutSnippetData)?.apply {
                    // The sender name field gets a product-specific id from the format string and
                    // starts with isValid set to true.
                    identificationData = IdentificationData(
                        ResourceUtils.getFormattedString(
                            R.string.id_sender_name_format,
                            productIdNew
                        ),
                        null
                    )
                    isValid = true
                }
                add(it)
            }
        }


        // Product card templates are left out here; updateCarouselSnippet generates one card per
        // receiver slot from the template instead.
        val snippetsFromConfig: ArrayList<CwBaseSnippetModel> = ArrayList()
        filteredSnippets?.forEach {
            if (it.type != "receiver_product_card_snippet") {
                snippetsFromConfig.add(it)
            }
        }
        newProductSnippets.addAll(snippetsFromConfig)
        // The snippet with id "gyftr_create_new_card" gets an action that adds another product
        // card for the resolved product. The data is cast to the header type, so any other data
        // type is left unchanged.
        val bCarouselSnippet: CwBaseSnippetModel? = filteredSnippets?.find {
            (it.data as? IdentificationDataHolder)?.identificationData?.id == "gyftr_create_new_card"
        }
        (bCarouselSnippet?.data as? BImageTextSnippetHeaderType)?.clickAction =
            ActionItemData(
                actionType = "add_receiver_product_card",
                actionData = ReceiverDetailsActions.AddReceiverProductCard(
                    productId = productIdNew,
                    formId = "gyftr_create_new_card"
                )
            )
        // newReceiverDetailsList starts empty; updateCarouselSnippet adds one entry per card it
        // creates, and that list is later written back to the cart.
        val receiverList = cartItemNew?.attributes?.receiverDetails
        val newReceiverDetailsList: ArrayList<ReceiverDetail> = ArrayList()
        // Must run before the hasSomeoneElse check and the modify_cart page action, because it
        // sets that flag and fills newReceiverDetailsList.
        updateCarouselSnippet(
            cartItem = cartItemNew,
            receiverDetails = receiverList,
            productId = productIdNew,
            newProductSnippets = newProductSnippets,
            newReceiverDetailsList = newReceiverDetailsList,
            responseFromJson = responseFromJson
        )

        // Asks the form to re-check its fields; used as the failure branch of the footer validity
        // check.
        val checkFormFieldValidity = CheckFormFieldValidityActionData(bottomSheetData?.formId)
        val checkFormActionItem = ActionItemData(
            actionType = "check_form_field_validity",
            actionData = checkFormFieldValidity
        )

        // Dismiss is scheduled with a delay of 2000, so the confirmation sheet stays visible for
        // that long before closing.
        val dismissSheet = DismissBottomSheetActionData(delay = 2000L)
        val dismissSheetAction = ActionItemData(
            actionType = "dismiss_bottom_sheet",
            actionData = dismissSheet
        )

        val keyboardGone = KeyboardActionData("close")
        val hideKeyboardActionItem = ActionItemData(
            actionType = "keyboard_action",
            actionData = keyboardGone
        )

        val updateSheetProperties = UpdateBottomSheetPropertiesActionDataV2(
            hideOuterIcon = true
        )
        val updateSheetPropertiesActionItem = ActionItemData(
            actionType = "update_bottom_sheet_properties_v2",
            actionData = updateSheetProperties
        )


        // Content of the confirmation sheet opened after saving: a centred animated tick with a
        // title and a two-line subtitle, padded by the four comma-separated spacing values.
        val snippets = listOf(
            CwBaseSnippetModel(
                type = "vertical_text_image_snippet",
                data = VerticalTextImageSnippetData(
                    topImage = ImageData("").apply {
                        animationData = AnimationData(
                            "https://cdn.example/assets/ui/lottie/tick_track_order.json",
                            "120",
                            "120"
                        )
                    },
                    title = TextData(
                        text = "Details Saved",
                        color = ColorData("black", "500"),
                        font = TextSizeData("extrabold", "700"),
                        alignment = "center"
                    ),
                    bottomTextData = TextData(
                        text = "This e-gift card will be shared with the recipients",
                        color = ColorData("grey", "600"),
                        font = TextSizeData("medium", "400"),
                        maxLines = 2,
                        alignment = "center"
                    )
                ),
                layoutDetails = CwLayoutDetails(
                    spacing = "16,40,16,40"
                )
            )
        )

        // Page actions run when the confirmation sheet opens: close the keyboard, schedule the
        // dismiss, then hide the sheet's outer icon.
        val cwResponse = CwResponse(
            snippets = snippets,
            pageActions = listOf(
                hideKeyboardActionItem,
                dismissSheetAction,
                updateSheetPropertiesActionItem
            )
        )

        val updatedResponse = CwBasePageResponse(
            isSuccess = true,
            response = cwResponse
        )


        val openBottomSheet = OpenCwBottomSheetDataV2(
            data = updatedResponse
        )
        val openBottomSheetActionItem = ActionItemData(
            actionType = "open_bottom_sheet_v2",
            actionData = openBottomSheet
        )
        // Wraps the open-sheet action in a delay of 50; the wrapping ActionItemData is built
        // without an actionType.
        val openBottomSheetDelayed = DelayedActionData(
            actions = listOf(
                openBottomSheetActionItem
            ),
            delay = 50L
        )
        val openBottomSheetDelayedActionItem = ActionItemData(
            actionData = openBottomSheetDelayed
        )

        // Footer actions exist only when a cart item was resolved; with none, caseSet is empty and
        // the footer ends up with no secondary actions.
        val caseSet: List<ActionItemData> = if (cartItemNew != null) {
            // On validity success, the cart is updated from the form with state
            // "non_filled_expanded" and isFirstTemplate true, and then the confirmation sheet
            // opens; on failure, the form re-checks its fields. The id is empty here, while each
            // card's own edit action passes that card's id.
            val updateCartAction = ReceiverDetailsActions.ModifyCartFromReceiverFormDataActionData(
                formId = bottomSheetData?.formId,
                productId = cartItemNew.productId,
                id = "",
                cartItemUiData = cartItemNew,
                state = "non_filled_expanded",
                isFirstTemplate = true
            )

            val updateCartActionItem = ActionItemData(
                actionType = "modify_cart_from_receiver_form_data",
                actionData = updateCartAction
            )

            val fetchOrdersActionItem = ActionItemData(
                actionType = "check_validity_for_receiver_details",
                actionData = ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData(
                    listOf(
                        updateCartActionItem,
                        openBottomSheetDelayedActionItem
                    ),
                    listOf(checkFormActionItem),
                    bottomSheetData?.formId
                )
            )
            // The validity check comes first, followed by a forced ITEM_COUNT_MODIFY observer
            // trigger.
            listOf(
                fetchOrdersActionItem,
                ActionItemData(
                    actionType = "trigger_observers",
                    actionData = TriggerObserversActionData(
                        trigger = "ITEM_COUNT_MODIFY",
                        isForced = true
                    )
                )
            )
        } else
            emptyList()

        // Targets the first sticky footer snippet, and only when its data is a
        // ButtonWithLoaderSnippetData whose secondary click actions are an ArrayList.
        val closureStickyFooterSnippetData = responseFromJson?.response?.pageLevelComponents?.sticky
            ?.stickyFooterSnippets?.let { ListUtils.getSafely(0, it) }?.snippet?.data
        ((closureStickyFooterSnippetData as? ButtonWithLoaderSnippetData)?.button?.secondaryClickActions
            as? ArrayList<ActionItemData>)?.apply {
            // The existing list is emptied and refilled in place, so any holder of that list sees
            // caseSet; a non-ArrayList list is left untouched.
            clear()
            addAll(caseSet)
        }

        // Only when some cart receiver is "someone_else": the sender name field is prefilled with
        // the first receiver's senderName and the sender snippets are added after all product
        // cards.
        if (hasSomeoneElse) {
            (ListUtils.getSafely(1, receiverSnippets)?.data as? TextInputLayoutSnippetData)?.text?.text =
                receiverList?.let { ListUtils.getSafely(0, it) }?.senderName
            newProductSnippets.addAll(receiverSnippets)
        }

        // A mutable copy lets the cart-sync action be added without altering the parsed response's
        // list; when the page has no pageActions the sync is skipped.
        val pageActions = responseFromJson?.response?.pageActions?.toMutableList()

        if (cartItemNew != null && pageActions != null) {
            // Writes the rebuilt receiver list back to the cart as an update: a copy of the cart
            // item whose attributes are built from newReceiverDetailsList alone. Receivers without
            // a positive quantity or an id are not in that list, and the generated blank slots
            // are.
            pageActions.add(ActionItemData(
                actionType = "modify_cart",
                actionData = CalvizoModifyCartActionData(
                    payload = CartDBPayloadData(
                        updateItemsV2 = listOf(
                            cartItemNew.copy(
                                attributes = Attributes(
                                    receiverDetails = newReceiverDetailsList
                                )
                            )
                        )
                    ),
                    subtype = "update"
                )
            ))
        }


        // The submit_button rule combines, with operation_and, the validity of fields whose ids
        // start with "<productId>_receiver_detail_", and declares a dependency on the same prefix;
        // for product 34 the prefix is "34_receiver_detail_".
        return CwBasePageResponse(
            isSuccess = true,
            response = CwResponse(
                snippets = newProductSnippets,
                pageLevelComponents = responseFromJson?.response?.pageLevelComponents,
                pageTrackingData = responseFromJson?.response?.pageTrackingData,
                pageActions = pageActions,
                layoutConfig = responseFromJson?.response?.layoutConfig,
                formFieldsConfig = FormFieldsConfig(
                    formId = bottomSheetData?.formId.orEmpty(),
                    fields = mapOf(
                        "submit_button" to FieldData(
                            orderedValidationData = listOf(
                                ValidationData(
                                    rule = RuleModel(
                                        "validity_operation",
                                        ValidityOperationData(
                                            "operation_and",
                                            prefixIds = sortedSetOf("${productIdNew}_receiver_detail_")
                                        )
                                    )
                                )
                            ),
                            prefixDependencies = listOf("${productIdNew}_receiver_detail_")
                        )
                    )
                )
            )
        )
    }

    /**
     * Mutates its arguments and this instance: it rewrites the carousel inside newProductSnippets,
     * appends product cards (and, in one case, their fields), fills newReceiverDetailsList, may
     * set hasSomeoneElse, and publishes the card template and receiverSnippets to ReceiverManager.
     * If a receiver with a phone exists, cards come from positive-quantity receivers plus blank
     * cards for unassigned quantity; otherwise one blank card is built per unit of cart quantity.
     */
    fun updateCarouselSnippet(
        cartItem: CartItemUiData?,
        receiverDetails: List<ReceiverDetail>?,
        productId: String?,
        newProductSnippets: ArrayList<CwBaseSnippetModel>,
        newReceiverDetailsList: ArrayList<ReceiverDetail>,
        responseFromJson: CwBasePageResponse?
    ) {
        // The card template comes from the full parsed response, because parse has already left it
        // out of newProductSnippets.
        val productCardSnippet = responseFromJson?.response?.snippets?.find { cwBaseSnippetModel ->
            cwBaseSnippetModel.type == "receiver_product_card_snippet"
        }
        // Published before any card is built, so the template and sender snippets are available
        // through ReceiverManager for actions that run later.
        ReceiverManager.productCardTemplate = productCardSnippet
        ReceiverManager.receiverSnippets = receiverSnippets

        // This is the same object that stays in newProductSnippets, so setting its items below
        // changes the page list directly.
        val carouselSnippet: CwBaseSnippetModel? =
            newProductSnippets.find { snippet -> snippet.type == "b_carousel_snippet" }

        val themeCartItems: List<ReceiverDetail.Template>? = bottomSheetData?.templates

        val snippets = ArrayList<CwBaseSnippetModel>()
        // Builds one carousel item per sheet template. Each is a clone of the carousel's first
        // existing item, so that item acts as the template; when the carousel has no items, each
        // added model has null type and data.
        themeCartItems?.forEachIndexed { index, template ->
            val templateSnippet: CwBaseSnippetModel? =
                ListUtils.getSafely(0, (carouselSnippet?.data as? BCarouselData)?.items)

            // Cloning keeps each template's image and tracking on its own copy instead of
            // overwriting the shared first item.
            val snippetModel: CwBaseSnippetModel? = templateSnippet?.clone<CwBaseSnippetModel>()

            (snippetModel?.data as? BVImageTextSnippetType68Data)?.mediaContent = Media(
                "image",
                ImageData(
                    url = template.imageUrl.toString(),
                    aspectRatio = template.aspectRatio?.let {
                        // A non-numeric aspect ratio is logged and becomes null instead of failing
                        // the whole page; "1.5" becomes 1.5f.
                        try {
                            it.toFloat()
                        } catch (e: Throwable) {
                            Timber.d(e)
                            null
                        }
                    }
                )
            )

            // Tracking is changed by text replacement on its JSON: "#template_id#" becomes the
            // template id and the literal -2222 becomes the 1-based position, so the third
            // template gets "3".
            val itemSnippetsTrackingData: BaseTrackingData? = snippetModel?.tracking?.toJson()?.let {
                StringReader(it).readText()
                    .replace("#template_id#", template.id.orEmpty())
                    .replace("-2222", (index + 1).toString())
                    .toObject<BaseTrackingData>()
            }

            snippets.add(
                CwBaseSnippetModel(
                    type = snippetModel?.type,
                    data = snippetModel?.data,
                    tracking = itemSnippetsTrackingData,
                    layoutDetails = snippetModel?.layoutDetails
                )
            )
        }
        (carouselSnippet?.data as? BCarouselData)?.items = snippets

        // Besides the items, the carousel gets the id "<productId>_receiver_theme" and the sheet's
        // formId.
        val indexOfCarouselSnippet =
            newProductSnippets.indexOfFirst { snippet -> snippet.type == "b_carousel_snippet" }
        if (indexOfCarouselSnippet != -1) {
            (newProductSnippets[indexOfCarouselSnippet].data as? BCarouselData)?.apply {
                identificationData = IdentificationData("${productId}_receiver_theme", null)
                formId = this@ReceiverDetailsTransformer.bottomSheetData?.formId
                var carouselItems = this.items
                // Reordering happens only when the cart item has receiver details; otherwise the
                // template order is kept.
                cartItem?.attributes?.receiverDetails?.let { cartReceiverDetails ->
                    // Index of the last theme that is already chosen for a receiver in the cart
                    var selectedIndex: Int? = null
                    carouselItems?.forEachIndexed { itemIndex, itemModel ->
                        if (itemModel.data is BVImageTextSnippetType68Data) {
                            // The same fixed path segment is stripped from the item URL and from
                            // each stored template URL, so two URLs that differ only by that
                            // segment compare equal.
                            val itemImageUri: String? =
                                ((itemModel.data.mediaContent?.mediaData as? ImageData)?.url)?.replace(
                                    "cdn-cgi/image/f=avif,fit=scale-down,q=50,metadata=none/",
                                    ""
                                )
                            val isSelected: Boolean =
                                cartReceiverDetails.any { receiverDetail ->
                                    val imgUrl = receiverDetail.template?.imageUrl?.replace(
                                        "cdn-cgi/image/f=avif,fit=scale-down,q=50,metadata=none/",
                                        ""
                                    )
                                    imgUrl == itemImageUri
                                }
                            // A later match overwrites an earlier one, so the last matching item
                            // is the one moved.
                            if (isSelected) {
                                selectedIndex = itemIndex
                            }
                        }
                    }
                    selectedIndex?.let { selected ->
                        carouselItems?.toMutableList()?.apply {
                            // Moves the selected item to the front: items [A, B, C] with C
                            // selected become [C, A, B].
                            add(0, removeAt(selected))
                        }?.let { carouselItems = it }
                    }
                }
                this.items = carouselItems
            }?.also {
                // The list slot is replaced by a copy carrying the same, already-mutated data
                // object.
                newProductSnippets[indexOfCarouselSnippet] = newProductSnippets[indexOfCarouselSnippet].copy(data = it)
            }
        }

        // Only receivers with a non-empty phone count here; if none has one, the else branch
        // treats the item as having no receivers at all.
        val receiverQuantity = receiverDetails?.filter { !it.phone.isNullOrEmpty() }
        if (!receiverQuantity.isNullOrEmpty()) {
            // Sums quantity over every receiver, including those without a phone; a null quantity
            // counts as 0.
            var totalQuantity = 0
            receiverDetails?.forEachIndexed { _, detail ->
                totalQuantity += detail.quantity ?: 0
                // One "someone_else" receiver is enough for parse to append the sender snippets.
                if (detail.type == "someone_else") {
                    hasSomeoneElse = true
                }

                // Receivers with zero quantity or no id get no card and are left out of
                // newReceiverDetailsList, so they drop out of the cart on the modify_cart sync.
                if ((detail.quantity ?: 0) > 0 && detail.id != null) {
                    newReceiverDetailsList.add(detail)
                    // A fresh clone per card keeps each card's state and texts independent of the
                    // template and of other cards.
                    val productCard: CwBaseSnippetModel? = productCardSnippet?.clone<CwBaseSnippetModel>()
                    (productCard?.data as? ReceiverDetailsProductCardDataWrapper)?.apply {
                        state =
                            if (detail.phone.isNullOrEmpty()) "non_filled" else "filled"
                    }
                    // The bottom-strip text is set on the curated display data, which is what
                    // addProductCardSnippet configures and adds.
                    val data =
                        NetworkDataCurator.curateSnippetModel(productCard)?.data as? ReceiverDetailsProductCardData
                    if ((productCard?.data as? ReceiverDetailsProductCardDataWrapper)?.state == "filled") {
                        // For a "someone_else" receiver with name N and phone P the strip reads
                        // "Send to N (P)"; for any other type it reads "Send to self (P)".
                        if (detail.type == "someone_else") {
                            data?.bottomStripData?.title?.text =
                                "Send to ${detail.name} (${detail.phone})"
                        } else {
                            data?.bottomStripData?.title?.text =
                                "Send to self (${detail.phone})"
                        }
                    }
                    addProductCardSnippet(
                        cartItem = cartItem,
                        receiverProductCardData = data,
                        detail = detail,
                        newProductSnippets = newProductSnippets,
                        productCard = productCard,
                        productId = productId,
                    )
                }
            }

            // Blank cards cover cart quantity not yet given to receivers: cart quantity 5 with
            // receivers summing to 3 adds 2 blank cards, each with quantity 1.
            if (totalQuantity < (cartItem?.quantity ?: 0)) {
                val remainingQuantity = (cartItem?.quantity ?: 0) - totalQuantity
                // Runs remainingQuantity times; the index value is not used.
                for (index in remainingQuantity - 1 downTo 0) {
                    // A random UUID makes each card id unique; the "<productId>_receiver_data_"
                    // prefix is what the apply-to-all removal regex targets.
                    val themeId =
                        "${productId}_receiver_data_${UUID.randomUUID()}"

                    val receiverDetailProductCard: CwBaseSnippetModel? =
                        productCardSnippet?.clone<CwBaseSnippetModel>()

                    (receiverDetailProductCard?.data as? ReceiverDetailsProductCardDataWrapper)?.apply {
                        // Blank cards here are never expanded and get no inline fields; their
                        // fields come only from their edit action.
                        state = "non_filled"
                    }
                    val productCardData =
                        NetworkDataCurator.curateSnippetModel(receiverDetailProductCard)?.data as? ReceiverDetailsProductCardData

                    val receiverDetail = ReceiverDetail(
                        id = themeId,
                        quantity = 1
                    )
                    newReceiverDetailsList.add(receiverDetail)

                    addProductCardSnippet(
                        cartItem = cartItem,
                        receiverProductCardData = productCardData,
                        detail = receiverDetail,
                        newProductSnippets = newProductSnippets,
                        productCard = receiverDetailProductCard,
                        productId = productId,
                    )
                }

            }
        } else {
            // No receiver with a phone: one blank card per unit of cart quantity. Quantity 0 or no
            // cart item gives no cards.
            for (index in 0 until (cartItem?.quantity ?: 0)) {
                val themeId =
                    "${productId}_receiver_data_${UUID.randomUUID()}"
                val receiverDetailProductCard: CwBaseSnippetModel? =
                    productCardSnippet?.clone<CwBaseSnippetModel>()
                (receiverDetailProductCard?.data as? ReceiverDetailsProductCardDataWrapper)?.apply {
                    // Only the first card starts expanded, matching the fields added inline for it
                    // below.
                    state = if (index == 0) "non_filled_expanded" else "non_filled"
                }
                val curatedData =
                    NetworkDataCurator.curateSnippetModel(receiverDetailProductCard)
                        ?.data as? ReceiverDetailsProductCardData
                // Separate ReceiverDetail instances with the same id and quantity go to the card
                // and to newReceiverDetailsList.
                val receiverDetail = ReceiverDetail(
                    id = themeId,
                    quantity = 1
                )
                addProductCardSnippet(
                    cartItem = cartItem,
                    receiverProductCardData = curatedData,
                    detail = receiverDetail,
                    newProductSnippets = newProductSnippets,
                    productCard = receiverDetailProductCard,
                    productId = productId
                )
                newReceiverDetailsList.add(
                    ReceiverDetail(
                        id = themeId,
                        quantity = 1
                    )
                )
                // Only the first card's fields go straight into the page, right after that card;
                // the other cards get theirs from their edit action.
                if (index == 0) {
                    // detail is null, so the phone field is prefilled from the stored cell number
                    // when one exists.
                    val dependentSnippets = generateDependentSnippets(
                        productCard = receiverDetailProductCard,
                        productId = productId,
                        themeId = themeId,
                        detail = null,
                        cartItemQuantity = cartItem?.quantity
                    )
                    newProductSnippets.addAll(dependentSnippets)
                }
            }
        }
    }

    /**
     * Returns one validity-check action. On success it removes every "<groupId>_receiver_detail_"
     * field, removes every "<groupId>_receiver_data_" card except the one ending in themeId, and
     * then applies that card's details to all. On failure it re-checks the form and updates the
     * selection state for selectionId.
     */
    fun getApplyToAllActions(
        groupId: Int?,
        themeId: String?,
        selectionId: String?
    ): List<ActionItemData> {
        // Matches ids that have the group prefix followed by two more underscore-separated parts,
        // so every receiver detail field of the group is removed.
        val removeReceiverDetailsAction = ActionItemData(
            actionType = "remove_snippets",
            actionData = RemoveSnippetsPayload(
                snippetRegexToRemove = "${groupId}_receiver_detail_.*_.*",
                strategy = "TARGET"
            )
        )
        // After the prefix, at least one character, then an end not preceded by themeId. With
        // groupId 34 and themeId "34_receiver_data_a", the card "34_receiver_data_b" is removed
        // and "34_receiver_data_a" is kept.
        val removeReceiverDataAction = ActionItemData(
            actionType = "remove_snippets",
            actionData = RemoveSnippetsPayload(
                snippetRegexToRemove = "${groupId}_receiver_data_.*.+(?<!$themeId)$",
                strategy = "TARGET"
            )
        )
        val checkFormFieldValidityAction = ActionItemData(
            actionType = "check_form_field_validity",
            actionData = CheckFormFieldValidityActionData(bottomSheetData?.formId)
        )
        val updateSelectionAction = ActionItemData(
            actionType = "update_selection_action",
            actionData = UpdateSelectionActionData(selectionId)
        )
        val applyToAllAction = ActionItemData(
            actionType = "apply_same_receiver_details_to_all",
            actionData = ReceiverDetailsActions.ApplySameReceiverDetailsToAllActionData(
                bottomSheetData?.formId,
                groupId,
                themeId
            )
        )
        return listOf(
            ActionItemData(
                actionType = "check_validity_for_receiver_details",
                actionData = ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData(
                    successActions = listOf(
                        removeReceiverDetailsAction,
                        removeReceiverDataAction,
                        applyToAllAction
                    ),
                    failureActions = listOf(checkFormFieldValidityAction, updateSelectionAction),
                    formId = bottomSheetData?.formId
                )
            )
        )
    }

    /**
     * Grey text with the given shade and size; callers use shade 900 for titles and 500 for hints.
     */
    fun createGreyTextData(text: String?, colorShade: String?, textSize: TextSizeData?): TextData =
        TextData(text, ColorData("grey", colorShade), textSize)

    /**
     * Builds the field snippets for one card from the template's "non_filled_expanded" ui state,
     * giving each one an id built from productId and themeId. The receiver-type snippet is
     * expanded into its "self" fields (phone, email, apply-to-all button, separator and others),
     * and name fields are held back. Its "self" and "someone_else" radio items get actions that
     * swap the phone and email labels and remove or insert the name field.
     */
    fun generateDependentSnippets(
        productCard: CwBaseSnippetModel?,
        productId: String?,
        themeId: String,
        detail: ReceiverDetail?,
        cartItemQuantity: Int?
    ): ArrayList<CwBaseSnippetModel> {
        val snippets = ArrayList<CwBaseSnippetModel>()
        (productCard?.data as? ReceiverDetailsProductCardDataWrapper)?.uiStateMap?.get("non_filled_expanded")?.snippets?.forEachIndexed { _, snippetModel ->
            val copiedSnippet: CwBaseSnippetModel? = snippetModel.clone<CwBaseSnippetModel>()
            if (copiedSnippet?.type == "receiver_form_field_snippet_type_2") {
                val formFieldSnippet: CwBaseSnippetModel? = copiedSnippet?.let {
                    // A data class copy is shallow, so the wrapper copy still shares uiStateMap
                    // and inputFields with copiedSnippet, which is already a clone.
                    val wrapperCopy = (it.data as? ReceiverFormFieldDataType2DataWrapper)?.copy()?.apply {
                        identificationData = IdentificationData(
                            String.format(
                                ResourceUtils.getFormattedString(R.string.id_receiver_type_format, productId, themeId)
                            ),
                            null
                        )
                    }
                    it.copy(data = wrapperCopy)
                }
                formFieldSnippet?.let { snippets.add(it) }

                // Filled while walking the "self" fields and read afterwards to build the radio
                // actions. The phone field's contacts action reads nameSnippet, which is set only
                // if the name field comes before the phone field.
                var nameSnippet: CwBaseSnippetModel? = null
                var phoneSnippet: CwBaseSnippetModel? = null
                var emailSnippet: CwBaseSnippetModel? = null
                (formFieldSnippet?.data as? ReceiverFormFieldDataType2DataWrapper)?.uiStateMap?.get("self")?.snippets?.let { selfSnippets ->
                    for (selfSnippet in selfSnippets) {
                        var currentSnippet: CwBaseSnippetModel = selfSnippet
                        if (currentSnippet.type == "text_input_layout_snippet") {
                            when ((currentSnippet.data as? TextInputLayoutSnippetData)?.identificationData?.id) {
                                "receiver_detail_phone" -> {
                                    // Stored cell number and country code; the code is kept only
                                    // if it parses as an Int and isInternationalCountryCode
                                    // accepts it.
                                    val cell = getSharedPreferences().getString("cell", "")
                                    val countryCode = getSharedPreferences().getString("country_code", "")
                                        .toIntOrNull()?.takeIf { it.isInternationalCountryCode() }
                                    val phone = detail?.phone
                                    // Prefill order: the receiver's saved phone, else the stored
                                    // cell with "+<code> " in front when the code was kept (code
                                    // 44 and cell 7700 give "+44 7700"), else the template's text.
                                    if (phone != null) {
                                        currentSnippet.data?.text?.text = phone
                                    } else if (!cell.isBlank()) {
                                        currentSnippet.data?.text?.text =
                                            countryCode?.let { "+$it $cell" } ?: cell
                                    }
                                    // The contacts icon is built the same way in all three phone
                                    // variants. Its action id joins the phone field id and the
                                    // name field id with "&".
                                    val phoneData = currentSnippet.data?.let { inputData ->
                                        val contactsIcon = IconDataV2()
                                        contactsIcon._code = ResourceUtils.getString(R.string.ic_code_contacts_droid)
                                        contactsIcon.color = ColorData("black", "500")
                                        contactsIcon.fontSize = "700"
                                        val nameSnippetId =
                                            (nameSnippet?.data as? TextInputLayoutSnippetData)?.identificationData?.id
                                        contactsIcon.clickAction = ActionItemData(
                                            actionType = "fetch_contacts",
                                            actionId = "${productId}_receiver_detail_phone_$themeId&$nameSnippetId"
                                        )
                                        inputData.copy(rightIcon = contactsIcon).apply {
                                            identificationData = IdentificationData(
                                                String.format(
                                                    ResourceUtils.getFormattedString(R.string.id_receiver_phone_format, productId, themeId)
                                                ),
                                                null
                                            )
                                        }
                                    }
                                    // Reassigning currentSnippet means the renamed copy is what
                                    // gets added below and what phoneSnippet holds.
                                    currentSnippet = currentSnippet.copy(data = phoneData)
                                    phoneSnippet = currentSnippet
                                }

                                "receiver_detail_email" -> {
                                    // The text is written into the existing data before the copy,
                                    // so the renamed copy carries the saved email.
                                    currentSnippet.data?.text?.text = detail?.email
                                    val emailData = currentSnippet.data?.copy()?.apply {
                                        identificationData = IdentificationData(
                                            String.format(
                                                ResourceUtils.getFormattedString(R.string.id_receiver_email_format, productId, themeId)
                                            ),
                                            null
                                        )
                                    }
                                    currentSnippet = currentSnippet.copy(data = emailData)
                                    emailSnippet = currentSnippet
                                }

                                "receiver_detail_name" -> {
                                    // Only nameSnippet gets the renamed copy; currentSnippet keeps
                                    // the template data when it reaches the name check below.
                                    currentSnippet.data?.text?.text = detail?.name
                                    val nameData = currentSnippet.data?.copy()?.apply {
                                        identificationData = IdentificationData(
                                            String.format(
                                                ResourceUtils.getFormattedString(R.string.id_receiver_name_format, productId, themeId)
                                            ),
                                            null
                                        )
                                    }
                                    nameSnippet = currentSnippet.copy(data = nameData)
                                }
                            }
                        } else if (currentSnippet.type == "compound_button_type_image_text") {
                            // With cart quantity exactly 1 the apply-to-all button is left out.
                            if (cartItemQuantity == 1) {
                                continue
                            }
                            val buttonData = (currentSnippet.data as? CompoundButtonImageTextData)?.let { compoundData ->
                                val groupId = productId?.toIntOrNull()
                                val applyToAllActions = getApplyToAllActions(
                                    groupId,
                                    themeId,
                                    String.format(
                                        ResourceUtils.getFormattedString(R.string.id_receiver_apply_format, productId, themeId)
                                    )
                                )
                                // The button's id and the selection id passed to
                                // getApplyToAllActions are built from the same format, so a failed
                                // check updates this button's own selection.
                                compoundData.copy(
                                    identificationData = IdentificationData(
                                        String.format(
                                            ResourceUtils.getFormattedString(R.string.id_receiver_apply_format, productId, themeId)
                                        ),
                                        null
                                    ),
                                    secondaryClickActions = applyToAllActions
                                )
                            }
                            currentSnippet = currentSnippet.copy(data = buttonData)
                        } else if (currentSnippet.type == "separator_v2_data" && cartItemQuantity == 1 &&
                            (currentSnippet.data as? SeparatorV2Data)?.identificationData?.id == "snippet_separator"
                        ) {
                            // With quantity 1, the separator with id "snippet_separator" is
                            // restyled white with a corner radius and bottom radius of 12; it
                            // keeps its original id.
                            val separatorData = currentSnippet.data?.copy(
                                color = ColorData("white", "050"),
                                cornerRadius = 12.0f,
                                bgColorHex = ResourceUtils.getString(R.color.sushi_white)
                            )?.apply {
                                bottomRadius = 12.0f
                                identificationData = IdentificationData(
                                    currentSnippet.data?.identificationData?.id,
                                    null
                                )
                            }
                            currentSnippet = currentSnippet.copy(data = separatorData)
                        } else {
                            // Any other snippet is deep-copied, with an empty model if the copy
                            // yields null, and gets the ui format id, but only when it already had
                            // identification data.
                            currentSnippet = CommonUtils.deepCopy(currentSnippet, CwBaseSnippetModel::class.java)
                                ?: CwBaseSnippetModel()
                            (currentSnippet.data as? IdentificationDataHolder)?.let { holder ->
                                holder.identificationData = holder.identificationData?.copy(
                                    String.format(
                                        ResourceUtils.getFormattedString(R.string.id_receiver_ui_format, productId, themeId)
                                    ),
                                    null
                                )
                            }
                        }
                        // Name fields are only added once "someone else" is chosen
                        if (currentSnippet.type == "text_input_layout_snippet" &&
                            (currentSnippet.data as? TextInputLayoutSnippetData)?.title?.text?.contains("Name") == true
                        ) {
                            continue
                        }
                        snippets.add(currentSnippet)
                    }
                }

                (((formFieldSnippet?.data as? ReceiverFormFieldDataType2DataWrapper)?.inputFields
                    ?.let { ListUtils.getSafely(0, it) })?.formFieldData as? RadioButtonLayoutData)?.items?.let { items ->
                    val nameSnippetId =
                        (nameSnippet?.data as? TextInputLayoutSnippetData)?.identificationData?.id ?: ""
                    // Title and hint sizes shared by all swapped phone, email and name fields.
                    val titleSize = TextSizeData("medium", "100")
                    val hintSize = TextSizeData("regular", "300")

                    // The "self" radio item puts back the "Your ..." labels on the phone and email
                    // fields, keeping their ids, and removes the name field by its id.
                    items.find { it.id == "self" }?.let { selfButton ->
                        val removeNameAction = ActionItemData(
                            actionType = "remove_snippets",
                            actionData = RemoveSnippetsPayload(listOf(nameSnippetId))
                        )
                        // Deep copies keep the "self" variants from sharing data with the
                        // "someone_else" variants built later from these same holders.
                        phoneSnippet = phoneSnippet?.let { phone ->
                            val phoneData = CommonUtils.deepCopy(
                                phone.data as? TextInputLayoutSnippetData,
                                TextInputLayoutSnippetData::class.java
                            )?.let { inputData ->
                                val title = createGreyTextData("Your Number (WhatsApp)*", "900", titleSize)
                                val hint = createGreyTextData("Your Number (WhatsApp)*", "500", hintSize)
                                val contactsIcon = IconDataV2()
                                contactsIcon._code = ResourceUtils.getString(R.string.ic_code_contacts_droid)
                                contactsIcon.color = ColorData("black", "500")
                                contactsIcon.fontSize = "700"
                                contactsIcon.clickAction = ActionItemData(
                                    actionType = "fetch_contacts",
                                    actionId = String.format(
                                        ResourceUtils.getFormattedString(R.string.id_receiver_phone_format, productId, themeId)
                                    ) + "&" + nameSnippetId
                                )
                                inputData.copy(hint = hint, rightIcon = contactsIcon, title = title).apply {
                                    identificationData = IdentificationData(
                                        String.format(
                                            ResourceUtils.getFormattedString(R.string.id_receiver_phone_format, productId, themeId)
                                        ),
                                        null
                                    )
                                }
                            }
                            phone.copy(data = phoneData)
                        }
                        emailSnippet = emailSnippet?.let { email ->
                            val emailData = CommonUtils.deepCopy(
                                email.data as? TextInputLayoutSnippetData,
                                TextInputLayoutSnippetData::class.java
                            )?.let { inputData ->
                                val title = createGreyTextData("Your Email ID (Optional)", "900", titleSize)
                                inputData.copy(
                                    hint = createGreyTextData("Your Email ID", "500", hintSize),
                                    title = title
                                ).apply {
                                    identificationData = IdentificationData(
                                        String.format(
                                            ResourceUtils.getFormattedString(R.string.id_receiver_email_format, productId, themeId)
                                        ),
                                        null
                                    )
                                }
                            }
                            email.copy(data = emailData)
                        }
                        // Each update is forced; a missing phone or email field passes a null
                        // snippet.
                        selfButton.secondaryClickActions = listOf(
                            ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(emailSnippet, forceUpdate = true)
                            ),
                            ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(phoneSnippet, forceUpdate = true)
                            ),
                            removeNameAction
                        )
                    }

                    // The "someone_else" radio item relabels the name field "Receiver's Name*"
                    // with an empty right icon, clears and relabels the phone, relabels the email,
                    // inserts the name after the type field and upserts the sender snippets.
                    items.find { it.id == "someone_else" }?.let { someoneElseButton ->
                        nameSnippet = nameSnippet?.let { name ->
                            (name.data as? TextInputLayoutSnippetData)?.let { inputData ->
                                val title = createGreyTextData("Receiver's Name*", "900", titleSize)
                                val receiverNameData = inputData.copy(
                                    hint = createGreyTextData("Receiver's Name*", "500", hintSize),
                                    rightIcon = IconDataV2(),
                                    title = title
                                )
                                receiverNameData.identificationData = IdentificationData(
                                    String.format(
                                        ResourceUtils.getFormattedString(R.string.id_receiver_name_format, productId, themeId)
                                    ),
                                    null
                                )
                                name.copy(data = receiverNameData)
                            } ?: name
                        }
                        // Text is replaced with an empty TextData so that the user's own number,
                        // prefilled earlier, is not kept as the receiver's number.
                        val receiverPhoneSnippet = phoneSnippet?.let { phone ->
                            val phoneData = CommonUtils.deepCopy(
                                phone.data as? TextInputLayoutSnippetData,
                                TextInputLayoutSnippetData::class.java
                            )?.let { inputData ->
                                val title = createGreyTextData("Receiver's Number (WhatsApp)*", "900", titleSize)
                                val hint = createGreyTextData("Receiver's Number (WhatsApp)*", "500", hintSize)
                                val emptyText = TextData("")
                                val contactsIcon = IconDataV2()
                                contactsIcon._code = ResourceUtils.getString(R.string.ic_code_contacts_droid)
                                contactsIcon.color = ColorData("black", "500")
                                contactsIcon.fontSize = "700"
                                contactsIcon.clickAction = ActionItemData(
                                    actionType = "fetch_contacts",
                                    actionId = String.format(
                                        ResourceUtils.getFormattedString(R.string.id_receiver_phone_format, productId, themeId)
                                    ) + "&" + nameSnippetId
                                )
                                inputData.copy(
                                    text = emptyText,
                                    hint = hint,
                                    rightIcon = contactsIcon,
                                    title = title
                                ).apply {
                                    identificationData = IdentificationData(
                                        String.format(
                                            ResourceUtils.getFormattedString(R.string.id_receiver_phone_format, productId, themeId)
                                        ),
                                        null
                                    )
                                }
                            }
                            phone.copy(data = phoneData)
                        }
                        val receiverEmailSnippet = emailSnippet?.let { email ->
                            val emailData = CommonUtils.deepCopy(
                                email.data as? TextInputLayoutSnippetData,
                                TextInputLayoutSnippetData::class.java
                            )?.let { inputData ->
                                val title = createGreyTextData("Receiver's Email ID (Optional)", "900", titleSize)
                                inputData.copy(
                                    hint = createGreyTextData("Receiver's Email ID", "500", hintSize),
                                    title = title
                                ).apply {
                                    identificationData = IdentificationData(
                                        String.format(
                                            ResourceUtils.getFormattedString(R.string.id_receiver_email_format, productId, themeId)
                                        ),
                                        null
                                    )
                                }
                            }
                            email.copy(data = emailData)
                        }
                        // The receiver-type field was given this same id above, so the name field
                        // is inserted right after it.
                        val typeSnippetId = String.format(
                            ResourceUtils.getFormattedString(R.string.id_receiver_type_format, productId, themeId)
                        )
                        // With no name field found, an empty model is inserted.
                        val addNameAction = ActionItemData(
                            actionType = "add_snippets",
                            actionData = AddSnippetsPayload(
                                idToAttach = typeSnippetId,
                                snippets = listOf(nameSnippet ?: CwBaseSnippetModel()),
                                shouldExecutePostAnimation = true
                            )
                        )
                        // The upsert passes the receiverSnippets list instance itself, so it
                        // carries whatever that list holds when the action runs.
                        someoneElseButton.secondaryClickActions = listOf(
                            ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(receiverEmailSnippet, forceUpdate = true)
                            ),
                            ActionItemData(
                                actionType = "update_snippets",
                                actionData = UpdateSnippetPayload(receiverPhoneSnippet, forceUpdate = true)
                            ),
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
                (copiedSnippet?.data as? IdentificationDataHolder)?.identificationData = IdentificationData(
                    String.format(
                        ResourceUtils.getFormattedString(R.string.id_receiver_ui_format, productId, themeId)
                    ),
                    null
                )
                // Snippets other than the receiver-type field are added as cloned, with their id
                // rewritten only if they already had identification data.
                copiedSnippet?.also { dataModel ->
                    snippets.add(dataModel)
                }
            }
        }
        // Snippets are returned in template order; name fields and, with quantity 1, the
        // apply-to-all button are not among them.
        return snippets
    }

    /**
     * Does nothing when detail.id is null. Otherwise it configures the curated card data in place
     * (stepper cart actions scoped to this receiver, sheet titles, count, edit action chain and
     * id) and appends a receiver_product_card_snippet with the template's layout.
     */
    fun addProductCardSnippet(
        cartItem: CartItemUiData?,
        receiverProductCardData: ReceiverDetailsProductCardData?,
        detail: ReceiverDetail,
        newProductSnippets: ArrayList<CwBaseSnippetModel>,
        productCard: CwBaseSnippetModel?,
        productId: String?
    ) {

        detail.id?.let {
            // If the curated data is null, apply yields null and the card is still added with null
            // data.
            val newProductCardData = receiverProductCardData?.apply {
                (this.stepperData?.incrementActions?.default?.find { action ->
                    action.actionData is AtcActionData
                }?.actionData as? AtcActionData)?.cartItemUiData?.attributes =
                    Attributes(
                        receiverDetails = listOf(detail)
                    )
                (this.stepperData?.decrementActions?.default?.find { action ->
                    action.actionData is RfcActionData
                }?.actionData as? RfcActionData)?.cartItemUiData?.attributes =
                    Attributes(
                        receiverDetails = listOf(detail)
                    )
                // Title and subtitle come from the sheet data, which already holds the texts that
                // also replaced the page placeholders.
                title?.text =
                    bottomSheetData?.cardTitle
                subtitle?.text = bottomSheetData?.cardSubtitle
                // The stepper count and receiverCount both show this slot's quantity; a blank slot
                // shows 1.
                stepperData?.count = detail.quantity
                receiverCount = detail.quantity

                // The card's fields are generated now, at parse time, and are inserted after this
                // card only when the edit succeeds.
                val addSnippetsActionModel = ActionItemData(
                    actionType = "add_snippets",
                    actionData = AddSnippetsPayload(
                        idToAttach = it,
                        snippets = generateDependentSnippets(
                            productCard = productCard,
                            productId = productId,
                            themeId = it,
                            detail = detail,
                            cartItemQuantity = cartItem?.quantity
                        ),
                        shouldExecutePostAnimation = true
                    )
                )

                // Matches "<productId>_receiver_detail_" ids with at least one more underscore and
                // character, except those ending in this card's id, so on edit the other cards'
                // fields are removed.
                val removeSnippetsActionModel = ActionItemData(
                    actionType = "remove_snippets",
                    actionData = RemoveSnippetsPayload(
                        snippetRegexToRemove = "${productId}_receiver_detail_.*_.*.+(?<!${it})$",
                        strategy = "TARGET"
                    )
                )

                // Failure branch: re-check the form so that invalid fields are flagged.
                val checkFormFieldValidityModel = ActionItemData(
                    actionType = "check_form_field_validity",
                    actionData = CheckFormFieldValidityActionData(
                        formId = bottomSheetData?.formId,
                    )
                )

                // Unlike the footer action, this one passes this card's id and no isFirstTemplate.
                val modifyCartActionModel = ActionItemData(
                    actionType = "modify_cart_from_receiver_form_data",
                    actionData = ReceiverDetailsActions.ModifyCartFromReceiverFormDataActionData(
                        formId = bottomSheetData?.formId,
                        productId = productId?.toInt(),
                        id = it,
                        cartItemUiData = cartItem,
                        state = "non_filled_expanded"
                    )
                )

                // Success runs in order: remove the other cards' fields, add this card's fields,
                // then update the cart from the form.
                val checkValidityForReceiverDetailsAction = ActionItemData(
                    actionType = "check_validity_for_receiver_details",
                    actionData = ReceiverDetailsActions.CheckValidityForReceiverDetailsActionData(
                        successActions = listOf(
                            removeSnippetsActionModel, addSnippetsActionModel, modifyCartActionModel
                        ),
                        failureActions = listOf(checkFormFieldValidityModel),
                        formId = bottomSheetData?.formId
                    )
                )

                this.editActions = listOf(checkValidityForReceiverDetailsAction)
                // The card's id is detail.id, which the add_snippets action attaches to and the
                // removal regex leaves out.
                this.identificationData = IdentificationData(it, null)
            }


            newProductSnippets.add(
                CwBaseSnippetModel(
                    type = "receiver_product_card_snippet",
                    data = newProductCardData,
                    layoutDetails = productCard?.layoutDetails
                )
            )
        }
    }
}
