package com.zomato.chatsdk.activities.fragments

import android.widget.FrameLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ChatMultiItemSelectionSnippetContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionBottomSheetComponentResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.data.ItemSelectionBottomSheetComponentData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.helpers.BuilderSnippetPayloadMap
import com.zomato.chatsdk.utils.helpers.ItemSelectionMap
import com.zomato.chatsdk.utils.helpers.SnippetComponentHelper
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.commons.helpers.CommonUtils
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(), RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {

    private var inputLayout: FrameLayout? = null
    private var closingBanner2: ClosingBannerViewType1? = null
    private var viewModel: ChatSDKMainActivityVM? = null

    private var noContentView: ChatSDKNoContentView? = null

    companion object

    // Fills the form title template from the selected snippet and submits the form
    // response, together with its item selections and journey data, to the view model.
    fun submitFormSnippet(
        ziaBaseChatBubbleDataInterface: ZiaBaseChatBubbleDataInterface?,
        data: Any?
    ) {
        var journeyId: String? = null
        var pageId: String? = null
        val itemSelectionSnippetData: MutableList<ItemSelectionMap> = mutableListOf()

        // The current dynamic node supplies the items plus the journey and page ids sent with the
        // response.
        val rvData = viewModel?.repo?.dynamicNodeHelper?.getDynamicNode(null)?.second
        val appContext = context

        viewModel?.run {

            // The bubble being answered is stored on the view model before any early return, so it
            // stays set even when nothing is submitted.
            currentBubbleData = ziaBaseChatBubbleDataInterface
            val conversationId = initData?.conversationId
            val internalMessageId = ziaBaseChatBubbleDataInterface?.internalMessageId

            rvData?.let {

                // With no items there is nothing to submit, so the whole method returns early.
                val items = it.items ?: return

                for (i in 0 until items.size) {
                    val snippetDataType = items[i].snippetData
                    if (snippetDataType is IdentifiableData) {
                        if (snippetDataType.id?.isNotEmpty() == true) {
                            // A snippet matches only when its id is non-empty and equals the id of
                            // the clicked data; data without an id never matches.
                            if (snippetDataType.id
                                    .equals((data as? IdentifiableData)?.id)
                            ) {
                                journeyId = it.journeyId
                                pageId = it.pageId
                                val formData = items[i].formData
                                // A fresh message id is made per submission and sent as the
                                // messageId param when it is non-empty.
                                val messageId = ChatMediaUtils.generateUniqueId()
                                if (formData?.snippetData is TextSnippetType3Data) {
                                    val formDataSnippetData =
                                        formData.snippetData as TextSnippetType3Data

                                    // The original title is the template whose placeholders get filled in
                                    val formDataTitleText = formDataSnippetData.titleData?.text
                                    var updatedTitleText: String? = null

                                    val snippetData = items[i].snippetData
                                    if (snippetData is TextSnippetType3Data) {
                                        updatedTitleText = formDataTitleText
                                        for (placeholder in SnippetComponentHelper.templatePlaceholders) {
                                            if (updatedTitleText?.contains(placeholder) == true) {
                                                // Only ${title} is filled for a plain text snippet;
                                                // any other placeholder stays in the text as
                                                // written.
                                                val value = if (placeholder == "\${title}") {
                                                    snippetData.titleData?.text
                                                } else {
                                                    null
                                                }
                                                if (value != null) {
                                                    updatedTitleText = updatedTitleText?.replace(placeholder, value)
                                                }
                                            }
                                        }
                                    } else if (snippetData is ItemSelectionBottomSheetComponentResponse) {
                                        snippetData.let { itemSelection ->
                                            val selectedTempletPlaceholderValue =
                                                itemSelection.bottomSheetComponent?.listData
                                            // When the template holds ${message}, the title starts
                                            // with the preview snippet's title; otherwise it
                                            // starts empty and only the selected-item lines
                                            // follow.
                                            updatedTitleText = if (formDataTitleText?.contains("\${message}") == true) {
                                                (itemSelection.previewComponent?.snippetData as? TextSnippetType3Data)?.titleData?.text
                                                    ?: ""
                                            } else {
                                                ""
                                            }

                                            // A blank line separates the message part from the
                                            // item list only when the bottom sheet has at least
                                            // one list entry, even if none of them ends up
                                            // selected.
                                            if ((selectedTempletPlaceholderValue?.size ?: 0) > 0) {
                                                updatedTitleText += "\n\n"
                                            }

                                            selectedTempletPlaceholderValue?.forEach { content ->
                                                if (content.snippetData is ChatMultiItemSelectionSnippetContent) {
                                                    // Each selected item reuses the form title with
                                                    // ${message} removed, so only per-item placeholders
                                                    // like ${title} and ${stepper_count} remain to be
                                                    // filled.
                                                    val selectedItemTemplate = formDataTitleText?.replace(
                                                        "\${message}",
                                                        "",
                                                    )

                                                    val listStrings = mutableListOf<String>()

                                                    val sections = (content.snippetData as ChatMultiItemSelectionSnippetContent).sections
                                                    sections?.forEachIndexed { sectionIndex, sectionsItem ->
                                                        val replacedString = mutableListOf<String>()

                                                        sectionsItem?.items?.forEachIndexed { i, itemData ->
                                                            if ((itemData?.updatedCount ?: 0) > 0) {
                                                                var replacedItemTemplate = selectedItemTemplate

                                                                for (placeholder in SnippetComponentHelper.templatePlaceholders) {
                                                                    if (replacedItemTemplate?.contains(placeholder) == true) {
                                                                        val value = when {
                                                                            placeholder == "\${title}" -> {
                                                                                itemData?.title?.text
                                                                            }

                                                                            placeholder == "\${stepper_count}" && itemData != null -> {
                                                                                itemData.updatedCount?.toString()
                                                                            }

                                                                            else -> {
                                                                                null
                                                                            }
                                                                        }
                                                                        if (value != null) {
                                                                            replacedItemTemplate =
                                                                                replacedItemTemplate?.replace(placeholder, value)
                                                                        }
                                                                    }
                                                                }
                                                                replacedItemTemplate?.let { replacedString.add(it) }
                                                            }

                                                            if (replacedString.isNotEmpty()) {
                                                                // A section's lines are joined and kept only once
                                                                // its last item has been visited, so an empty
                                                                // trailing pass adds nothing; joinToString uses ", "
                                                                // between entries.
                                                                if (i == sectionsItem?.items?.size?.minus(
                                                                        1
                                                                    )
                                                                ) {
                                                                    listStrings.add(
                                                                        replacedString.joinToString()
                                                                    )
                                                                }
                                                            }
                                                        }

                                                        // All section texts are appended together after the
                                                        // last section; with two sections giving "2 Pizza"
                                                        // and "1 Coke", the title gains "2 Pizza, 1 Coke".
                                                        if (sectionIndex == sections.size - 1) {
                                                            listStrings.joinToString().let { it1 ->
                                                                updatedTitleText += it1
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The form snippet's title is overwritten in place, so the
                                    // filled-in text is what later reads of this form data see.
                                    formDataSnippetData.titleData?.text = updatedTitleText

                                    // The raw form JSON is updated by plain text replacement of
                                    // the old title, so any other occurrence of the same text in
                                    // the JSON is also replaced.
                                    if (formDataTitleText != null) {
                                        updatedTitleText?.let { newTitleText ->
                                            items[i].formDataRawJSON =
                                                items[i].formDataRawJSON?.replace(formDataTitleText, newTitleText)
                                        }
                                    }
                                }

                                val formDataRawJSON = items[i].formDataRawJSON
                                // Empty journey or page ids are turned into null so that those
                                // keys are left out of the params instead of being sent blank.
                                journeyId = if (journeyId.isNullOrEmpty()) null else journeyId
                                pageId = if (pageId.isNullOrEmpty()) null else pageId
                                val params = mutableMapOf<String, String>()
                                // The map was just created, so clearing it changes nothing.
                                params.clear()
                                journeyId?.let { itJourneyId ->
                                    params["journey_id"] = itJourneyId
                                }
                                pageId?.let { itPageId ->
                                    params["page_id"] = itPageId
                                }
                                messageId?.takeIf { it.isNotEmpty() }?.let { stringParam ->
                                    params["messageId"] = stringParam
                                }
                                conversationId?.let { conId ->
                                    params["conversationId"] = conId
                                }
                                internalMessageId?.takeIf { it.isNotEmpty() }?.let {
                                    params["internal_message_id"] = it
                                }
                                formDataRawJSON?.let { rawJson ->
                                    params["form_response"] = rawJson
                                }

                                val snippetData = items[i].snippetData
                                // For item selections, every item with a non-empty id and a
                                // positive count is added to the additional payload under
                                // "itemSelectionInput".
                                if (snippetData is ItemSelectionBottomSheetComponentResponse) {
                                    snippetData.bottomSheetComponent?.listData?.forEach { content ->
                                        (content.snippetData as? ChatMultiItemSelectionSnippetContent)?.sections?.forEach { sections ->
                                            sections?.items?.forEach { itemsData ->
                                                val id = itemsData?.id
                                                val count = itemsData?.updatedCount ?: 0
                                                if (id?.isNotEmpty() == true && count > 0) {
                                                    itemSelectionSnippetData.add(
                                                        ItemSelectionMap(
                                                            id,
                                                            count,
                                                            itemsData?.title,
                                                            itemsData?.subtitle,
                                                            itemsData?.subtitle2
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // The payload is only added when serialisation returns a
                                    // value.
                                    ChatSdkJsonUtils.toJson(
                                        BuilderSnippetPayloadMap("itemSelectionInput", itemSelectionSnippetData)
                                    )?.let { jsonString ->
                                        params["additional_payload"] = jsonString
                                    }
                                }

                                // A text snippet click submits through its own API call action,
                                // and the journey message is only added when the item carries form
                                // data.
                                if (data is TextSnippetType3Data) {

                                    (data.clickAction?.getActionData() as? ApiCallActionData)?.let { apiCallData ->

                                        SnippetComponentHelper.addComponentId(
                                            params,
                                            items[i]
                                        )

                                        formData?.let { itFormData ->
                                            addJourneyResponseMessage(
                                                appContext,
                                                messageId,
                                                internalMessageId,
                                                itFormData,
                                                apiCallData,
                                                params
                                            )
                                        }
                                    }
                                } else if (data is ItemSelectionBottomSheetComponentData) {
                                    val previewData = data.previewComponent

                                    // For item selection data the first bottom sheet button's API
                                    // action takes priority; the preview snippet's click action is
                                    // used only when that button has none.
                                    data.bottomSheetComponent?.buttons
                                        ?.let { buttons -> CommonUtils.getItemAtIndex(0, buttons) }
                                        ?.buttonAction?.getActionData()
                                        .let { action ->
                                            val apiCallActionData =
                                                action as? ApiCallActionData
                                            // When neither the button nor the preview supplies an
                                            // API call action, no response message is sent.
                                            var apiCallData = (previewData?.snippetData as? TextSnippetType3Data)?.clickAction?.getActionData() as? ApiCallActionData
                                            apiCallActionData?.let { itApiCallData ->
                                                apiCallData = itApiCallData
                                            }
                                            apiCallData?.let { itApiCallData ->

                                                SnippetComponentHelper.addComponentId(
                                                    params,
                                                    items[i]
                                                )

                                                formData?.let { itFormData ->
                                                    addJourneyResponseMessage(
                                                        appContext,
                                                        messageId,
                                                        internalMessageId,
                                                        itFormData,
                                                        itApiCallData,
                                                        params
                                                    )
                                                }
                                            }
                                        }
                                }
                                // Only the first matching snippet is submitted
                                return
                            }
                        }
                    }
                }
            }
        }
    }

}
