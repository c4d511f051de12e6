package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.TextInputBottomSheetFragmentData
import com.zomato.chatsdk.activities.TextInputBottomSheetZiaType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.math.ceil

// Handles bottom sheet radio selections, quick reply pills, resending failed
// messages, send button state, popup menus and the text input sheet.
class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {
    lateinit var quickPills: QuickPillsSnippet

    var inputLayout: FrameLayout? = null

    var actionButton: ZButton? = null

    var messageInputSnippet: BaseMessageInputSnippet? = null

    lateinit var chatWindow: ChatWindow

    var viewModel: ChatSDKMainActivityVM? = null

    var actionListener2: ActionListener? = null

    lateinit var noContentView: ChatSDKNoContentView

    fun updateSelectedRadioButtons(data: MessageClientIdActionItemData?) {
        val selectedTitle = data?.title
        val defaultSelectedText = data?.chatBubbleTitle

        updateSwitchParticipantData(
            selectedTitle,
            defaultSelectedText,
            data?.clientId
        )

        // Without a sending client, no radio buttons are re-selected, but the participant data
        // above has already been updated.
        viewModel?.sendingClientData?.clientId ?: return

        val participantsData = viewModel?.participantsData
        val bottomSheetActionData =
            participantsData?.clickAction?.content as? BottomSheetDataTypeV1

        val snippetToChange = bottomSheetActionData?.listData?.find {
            it.id == data?.snippetId
        } ?: return

        val snippetItemListResponse =
            snippetToChange.snippetData as? SnippetItemListResponse ?: return

        val radioButtons =
            snippetItemListResponse.itemList?.filterIsInstance<RadioButton3Data>()

        if (radioButtons.isNullOrEmpty().not()) {
            radioButtons?.forEach { radioButton ->
                val actionData =
                    radioButton.clickAction?.actionData as? MessageClientIdActionItemData ?: return@forEach
                // Exactly the radio buttons whose client id matches the sending client are marked
                // selected; every other one is cleared.
                radioButton.setDefaultSelected(actionData.clientId == viewModel?.sendingClientData?.clientId)
            }
        }
    }

    fun showQuickPills(actionContent: QuickReplyPillsActionContent) {
        // A "hidden" status hides the pills without clearing the adapter.
        if (actionContent.status == "hidden") {
            setQuickPillsVisible(false)
            return
        }

        val pillsData =
            actionContent.pills
                ?.mapNotNull { pillContent ->
                    val button = pillContent.button
                    val action = pillContent.action
                    if (button != null && action != null) {
                        QuickPillsItemData(button, action)
                    } else {
                        null
                    }
                }?.takeIf { it.isNotEmpty() }

        if (pillsData == null) {
            setQuickPillsVisible(false)
            return
        }

        with(quickPills) {
            val maxDisplayLines = actionContent.maxDisplayLines
            val shouldSetMaxWidth = actionContent.shouldSetMaxWidth
            adapter.clear()
            recyclerView.scrollToPosition(0)

            val shouldSetMatchParent = shouldSetMaxWidth == false
            // With no limit from the server, the snippet's visibleCount caps the lines.
            var maxLines = maxDisplayLines ?: visibleCount
            var highestLineCount = 1
            pillsData.forEach { itemData ->
                val button = ZButton(context)
                val buttonData = itemData.buttonData
                // Pills fall back to the "outline" style when none is given. This writes into the
                // shared item data.
                buttonData.type = buttonData.type ?: "outline"
                ZButton.applyButtonData(button, buttonData, 0)

                if (shouldSetMatchParent) {
                    button.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels
                    button.maxWidth = (ChatViewUtils.screenWidth(context) * 0.9f).toInt()
                    ChatViewUtils.applyButtonTextStyle(
                        button,
                        itemData.buttonData.font?.let { ViewUtils2.toTextSize(it) } ?: 13
                    )
                    // Measuring with unspecified specs lets lineCount be read before the button is
                    // attached to any layout.
                    button.measure(0, 0)
                } else {
                    ChatViewUtils.applyButtonTextStyle(
                        button,
                        itemData.buttonData.font?.let { ViewUtils2.toTextSize(it) } ?: 13
                    )
                    button.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels
                    button.maxWidth = (ChatViewUtils.screenWidth(context) * 0.3f).toInt()
                    button.measure(0, 0)

                    // Round the pill width up to a multiple of the screen width split into 8.5 slots
                    val span = 8.5f
                    // Each slot is the screen width divided by 8.5, so the pill width is rounded
                    // up to a whole number of slots.
                    val ratio = ChatViewUtils.screenWidth(context) / span
                    val currentWidth = button.measuredWidth
                    // Micro spacing is added twice, once per side, before rounding up. For
                    // example, with a 1080 px screen a slot is about 127 px, so a 200 px button
                    // with 8 px spacing needs 216 px and is widened to 2 slots, about 254 px.
                    val newWidth =
                        (
                            ceil(
                                (ChatUiKit.getDimensionSize(ChatViewUtils.spacingMicroRes) * 2 + currentWidth) / ratio
                            ) * ratio
                        ).toInt()

                    button.setWidth(newWidth)
                    // The rounded width is stored on the item so the adapter can lay out the pill
                    // at the same width that was measured here.
                    itemData.width = newWidth
                    // This second measure picks up the new width, so the line count read below
                    // reflects the widened button.
                    button.measure(0, 0)
                }

                if (button.lineCount > highestLineCount) {
                    highestLineCount = button.lineCount
                }
            }
            // The cap only shrinks to the tallest pill's line count and never grows past the
            // configured limit, so all pills share one height.
            if (highestLineCount <= maxLines) {
                maxLines = highestLineCount
            }
            pillsData.forEach {
                it.lines = maxLines
            }

            // The adapter was cleared above, so this insert position is normally zero.
            adapter.addAll(adapter.items.size, pillsData)

            setQuickPillsVisible(true)
        }
    }

    fun resendFailedMessage(clickedBubbleData: BaseBubbleData) {
        if (!isBubbleActionable(clickedBubbleData)) {
            return
        }

        ChatEventTracker.trackEventWithTags(
            "CLICKED_RESEND_FAILED_MESSAGES",
            clickedBubbleData.messageId,
        )

        // Only Zia bubbles need parent handling; any other owner type is resent directly below.
        if (clickedBubbleData.owner.ownerType == OwnerType.ZIA_SENDER) {
            val isPrimaryZiaMessage =
                clickedBubbleData.ziaBaseMetaData?.isPrimaryZiaMessage == true

            when {
                isPrimaryZiaMessage -> {
                    sendBubbleData(clickedBubbleData)
                }

                else -> {
                    // A non-primary Zia bubble depends on its parent's primary messages, so failed
                    // primary siblings are resent before the clicked bubble.
                    chatWindow
                        .getBubblesByParentId(
                            clickedBubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                        )?.forEach { bubbleData ->
                            if (bubbleData.ziaBaseMetaData?.isPrimaryZiaMessage == true &&
                                bubbleData.deliveryStatus == DeliveryStatus.FAILED
                            ) {
                                sendBubbleData(bubbleData)
                            }
                        }
                    sendBubbleData(clickedBubbleData)
                }
            }
            return
        }
        return sendBubbleData(clickedBubbleData)
    }

    fun updateSendEnabled(newMessageAdded: Int?) {
        val messageConfig = ChatSdkSettings.messageConfig
        // Sending is allowed only while the count is below the limit, which defaults to 5.
        val maxMsgCount = messageConfig?.maxAllowedMessagesCount ?: 5
        // An explicit count takes precedence over the number of failed messages in the window.
        val updatedMessageCount = newMessageAdded ?: chatWindow.failedMessages.size
        val hasBelowMsgCount: Boolean = updatedMessageCount < maxMsgCount
        val disableSend =
            viewModel?.channelLiveData?.value?.chatWindowState?.disableSendButton == true

        // Both the message count and the server window state must allow sending.
        messageInputSnippet?.updateRightButtonEnabled(hasBelowMsgCount && !disableSend, true)
    }

    fun showPopupMenu(popupMenuData: ChatPopupMenuData?) {
        // The anchor is held weakly, so the menu is skipped once the view has been collected.
        val anchor = popupMenuData?.anchorView?.get() ?: return

        // The menu is not shown on a detached fragment or a finishing activity, since it needs a
        // live window.
        if (!isAdded || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }

        val popupMenu =
            PopupMenu(
                ContextThemeWrapper(context, R.style.PopupMenuStyle),
                anchor,
                Gravity.TOP or Gravity.END,
            )
        popupMenuData.actions?.forEachIndexed { index, action ->
            popupMenu.menu
                .add(0, index, 0, action.label)
                .setOnMenuItemClickListener {
                    action.clickAction?.let { clickAction ->
                        updateQuickPillsStatus(hidden = true)
                        handleAction(clickAction)
                    }
                    true
                }
        }
        popupMenu.show()
    }

    fun openTextInput(content: TextInputActionContent) {
        // The event below is tracked only when labels are missing or no action listener is set. A
        // successful open returns early.
        content.labels?.let { textInputBottomSheetData ->
            actionListener2?.let { listener ->
                listener.openTextInputBottomSheetFragment(
                    TextInputBottomSheetFragmentData(
                        textInputBottomSheetData,
                        content.buttons?.mapNotNull { it.buttonData },
                        TextInputBottomSheetZiaType(
                            questionAnswerId = chatWindow.lastZiaMessageQuestionId.orEmpty(),
                            timestamp = 0L,
                        ),
                    ),
                )
                return
            }
        }

        ChatEventTracker.trackEventWithTags(
            "TEXT_INPUT_ACTION_LABEL_EMPTY",
        )
    }

    companion object
}
