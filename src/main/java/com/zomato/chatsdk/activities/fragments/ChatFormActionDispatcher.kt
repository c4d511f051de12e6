/*
 * Lets one class stand in for several lambdas. The constructor fixes the target and kind, and each
 * invoke casts both target and argument to the types that kind expects, so a wrong pairing fails
 * with a cast exception at invoke time. Media lists, field errors, request status and radio action
 * submissions each end in a call on the fragment, its bottom button or its host callbacks.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shared callback whose behaviour is picked by [kind]: kinds 0 to 3 handle events for a
 * [ChatFormFragment], any other kind tracks a dismissed left icon popup of a [BaseBubbleData].
 */
class ChatFormActionDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val files = p0 as Pair<String, List<LocalMediaFile>?>
                val (inputId, mediaItems) = files
                val ctx = (target as ChatFormFragment).context
                // Without a context, and so also before attachment, the input gets an empty list;
                // a null media list is treated as empty.
                val resolvedMediaItems = if (ctx != null) {
                    ChatMediaUtils.buildMediaItems(ctx, mediaItems.orEmpty(), -1, null)
                } else null
                target.dynamicFormView?.updateMediaInput(inputId, resolvedMediaItems ?: ArrayList())
            }
            1 -> {
                // Casting to non-null String throws if p0 is null.
                val error = p0 as String
                (target as ChatFormFragment).showFieldError(error)
            }
            2 -> {
                val dataEvent = p0 as RequestAction?
                val apiStatus = dataEvent?.actionResponse?.status
                val fragment = target as ChatFormFragment
                // A null event or status falls to the else branch and changes nothing.
                when (apiStatus) {
                    ChatCoreApiStatus.LOADING -> {
                        // LOADING passes true; both ERROR and SUCCESS pass false, so the flag set
                        // here is cleared on either outcome.
                        fragment.bottomButton?.runWhenLaidOut(null, true)
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.bottomButton?.runWhenLaidOut(null, false)
                        ChatViewUtils.showToastInFragment(fragment, ResourceUtils2.getString(R.string.oops_something_went_wrong))
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.bottomButton?.runWhenLaidOut(null, false)
                        // The same session and non-null actions go first to the host callbacks,
                        // with false as the last argument, then to the listener.
                        fragment.hostCallbacks?.processRequestActionsForChatForm(
                            dataEvent?.actionResponse?.data?.session,
                            dataEvent?.actionResponse?.data?.actions?.filterNotNull(),
                            false
                        )

                        // The listener is held weakly; once it has been collected this call is
                        // skipped.
                        fragment.weakListener?.get()?.onChannelActions(
                            dataEvent?.actionResponse?.data?.session,
                            dataEvent?.actionResponse?.data?.actions?.filterNotNull()
                        )
                    }
                    else -> Unit
                }
            }
            3 -> {
                val actionData = p0 as ChatBaseAction?
                val fragment = target as ChatFormFragment
                // The elvis fallback keeps the list non-null, and toMutableList makes a list that
                // can take the new action. With two selected radio actions, the list holds three,
                // with the submitted action last.
                var allActionData: MutableList<ActionItemData>? = fragment.viewModel?.getAllRadioButtonSelectedActions()?.toMutableList() ?: mutableListOf()
                // Throws if p0 is null.
                allActionData!!.add(actionData!!)

                // Unlike the SUCCESS path above, acknowledgement after completion is requested
                // here.
                fragment.hostCallbacks?.processRequestActionsForChatForm(
                    session = null,
                    actions = allActionData,
                    requireAckAfterComplete = true
                )
            }
            else -> {
                val buttonData = p0 as ButtonData?
                val baseMessageData = target as BaseBubbleData
                // Tracks the dismissal by the bubble's messageId.
                ChatEventTracker.trackEvent("LEFT_ICON_POPUP_DISMISSED", baseMessageData.messageId)
            }
        }
        // Every kind returns Unit; results are reported only through side effects.
        return Unit
    }
}
