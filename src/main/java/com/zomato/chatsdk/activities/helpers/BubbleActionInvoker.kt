/*
 * Turns a chat bubble into an action run against the chat window fragment, since the class is
 * itself a function of the fragment that callers can hold and invoke later. The switch id picks
 * one of two paths: preparing a reply to the bubble in the message input, or firing the button in
 * the bubble's bottom container. Each step is guarded by null checks, and any missing piece
 * quietly ends that path.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.init.AtomicLibInit

class BubbleActionInvoker(
    private val bubble: BaseBubbleData, private val switchId: Int
) : (ChatMainWindowFragment) -> Unit {

    override fun invoke(fragment: ChatMainWindowFragment) {
        // Only 0 takes the reply path; every other value takes the bottom-button path.
        when (switchId) {
            0 -> {
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val curator = viewModel.curator
                    // The curator is only checked here, never used, but without it no reply is
                    // built.
                    if (curator != null) {

                        val replyData = ChatMessageMapper.buildReply(bubble, true)
                        if (replyData != null) {
                            val inputSnippet = fragment.messageInputSnippet
                            if (inputSnippet != null) {
                                // Focus is requested before the keyboard is shown so the keyboard
                                // targets this field.
                                inputSnippet.inputTextField?.requestFocus()
                                val inputTextField = inputSnippet.inputTextField
                                if (inputTextField != null) {
                                    val context = inputSnippet.context
                                    // Opens the soft keyboard on the input field
                                    try {
                                        val inputMethodManager =
                                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                        inputMethodManager?.showSoftInput(inputTextField, InputMethodManager.SHOW_IMPLICIT)
                                    } catch (e: Exception) {
                                        // A failure to show the keyboard is logged and does not
                                        // stop the reply from being attached.
                                        AtomicLibInit.logException(e)
                                    }
                                }
                            }
                            // Runs whenever reply data exists, even if the focus and keyboard
                            // steps were skipped.
                            fragment.messageInputSnippet?.setReplyContainer(replyData)
                            fragment.ticketInputSnippet.setInputVisible(true)

                        }
                    }
                }
            }

            else -> {
                val container = bubble.bottomContainerData
                if (container != null) {
                    val buttonData = container.buttonData
                    if (buttonData != null) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            val msgId = bubble.internalMessageId
                            if (msgId != null) {
                                // Pill-message actions are stamped with the bubble's message id
                                // before they run, so the action carries its source message; other
                                // action types pass through unchanged.
                                val clickActionData = clickAction.actionData
                                (clickActionData as? SendPillMessageActionContent)
                                    ?.associatedInternalMessageId = msgId

                                fragment.performActions(listOf(clickAction), ActionOrigin.NO_PROGRESS)
                                val viewModel = fragment.viewModel
                                if (viewModel != null) {
                                    // The repository hears of the click only after the action is
                                    // dispatched, and only when the view model exists.
                                    viewModel.repo.onBottomButtonClicked(msgId)
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
