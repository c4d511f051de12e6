/*
 * Routes a single LiveData observer to one of many handlers chosen by caseId, casting target and
 * the emitted value to the types that case expects. A target or value of another type throws
 * ClassCastException. Most cases just forward the value to a callback, and several ids share one
 * callback type. Case 3 has logic of its own: it reads MQTT events wrapped in an Event and drives
 * the chat view model's failure count, banners, reconnection syncs and fallback to polling. Case
 * 15 animates the see-all label of a title row.
 */
package com.zomato.chatsdk.viewmodels

import android.view.View
import androidx.transition.TransitionManager
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.commons.events.Event
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillCallback
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardResourceObserver
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationCallback

/**
 * One observer type shared by several screens; [caseId] picks the handler and [target] is its receiver.
 */
class SwitchingLiveDataObserver(
    val target: Any,
    val caseId: Int
) : ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        // Any id not listed, such as 7, 8 or 24, falls to the else branch and is treated as a
        // GiftCardCustomisationCallback.
        when (caseId) {
            0 -> {
                // Case 0 expects a Pair of field id and upload data; only the selected file whose
                // fileId matches is updated, and a missing field or file changes nothing but the
                // refresh calls below still run.
                // The form helper's own upload observer copies the upload state onto the matching
                // selected file and refreshes that field's files in the UI.
                @Suppress("UNCHECKED_CAST")
                (target as ChatDynamicFormHelperImpl).observer.onChanged(value as Pair<String, MediaFileUploadData>)
            }
            // Ids 1, 2, 4, 5 and 6 all forward to a MainActivityResultHandler.
            1 -> (target as MainActivityResultHandler).invoke(value)
            2 -> (target as MainActivityResultHandler).invoke(value)
            3 -> {
                // The value must be an Event; an Event whose data is not a ZMqttEvent is ignored.
                val mqttEvent = (value as Event).data as? ZMqttEvent
                if (mqttEvent != null) {
                    val viewModel = target as ChatSDKMainActivityVM
                    when (mqttEvent) {
                        is ZMqttEvent.ConnectSucceeded -> {
                            // Resetting on success makes the limit below count only consecutive
                            // failures.
                            viewModel.mqttConnectFailureCount = 0
                            viewModel.onMessagingConnected()
                        }
                        is ZMqttEvent.ConnectFailure -> {
                            // The count is raised before the check, so with a limit of 3 the
                            // fourth failure in a row switches to polling, and each later failure
                            // calls switchToPolling again.
                            val failureCount = ++viewModel.mqttConnectFailureCount
                            if (failureCount > ChatSdkSettings.mqttMaxConnectFailures) {
                                viewModel.switchToPolling()
                            }
                        }
                        is ZMqttEvent.ConnectionStatusChanged -> {
                            // The client's own state is what ChatSdkState reports; the view model
                            // only runs its connected or disconnected banner timers.
                            if (mqttEvent.isConnected) {
                                viewModel.onMessagingConnected()
                            } else {
                                viewModel.onMessagingDisconnected()
                            }
                        }
                        is ZMqttEvent.SubscriptionSucceeded -> {
                            // Set before the checks so the subscription counts even when this one
                            // falls back to polling.
                            viewModel.isMqttSubscribed = true
                            if (!viewModel.isMqttTopicConfigMissing()) {
                                // Messages missed while subscribing are fetched; no session call.
                                viewModel.mqttReconnectionFlow(false)
                            } else {
                                viewModel.switchToPolling()
                            }
                        }
                        is ZMqttEvent.ConnectionStatus -> {
                            // Only a connected status with updateChatWindowOnDisconnect on tracks
                            // the event and runs the reconnection flow with true; any other status
                            // does nothing.
                            val syncOnConnect = ChatSdkSettings.updateChatWindowOnDisconnect
                            val isConnected = mqttEvent.connected
                            if (isConnected && syncOnConnect) {
                                ChatEventTracker.trackEventWithTags(
                                    "MQTT_CONNECTION_EVENT_RAISED",
                                    isConnected.toString(),
                                    syncOnConnect.toString()
                                )
                                viewModel.mqttReconnectionFlow(true)
                            }
                        }
                        else -> Unit
                    }
                }
            }
            4 -> (target as MainActivityResultHandler).invoke(value)
            5 -> (target as MainActivityResultHandler).invoke(value)
            6 -> (target as MainActivityResultHandler).invoke(value)
            // Ids 9 to 14 all forward to an AudioInstructionPillCallback.
            9 -> (target as AudioInstructionPillCallback).invoke(value)
            10 -> (target as AudioInstructionPillCallback).invoke(value)
            11 -> (target as AudioInstructionPillCallback).invoke(value)
            12 -> (target as AudioInstructionPillCallback).invoke(value)
            13 -> (target as AudioInstructionPillCallback).invoke(value)
            14 -> (target as AudioInstructionPillCallback).invoke(value)
            15 -> {
                // The value must be a Boolean: true hides the see-all label, false shows it.
                val hideSeeAll = value as Boolean
                val titleVH = target as TitleVH
                // The delayed transition has to begin before the visibility change so that the
                // change is animated with the row's fade transition.
                TransitionManager.beginDelayedTransition(titleVH.root, titleVH.fadeTransition)
                titleVH.seeAllTV.visibility = if (hideSeeAll) View.GONE else View.VISIBLE
            }
            // The value must be an Event; it goes to the activity's own onUserDetailsUpdated
            // observer.
            16 -> (target as GiftCardBalanceActivity).onUserDetailsUpdated.onChanged(value as Event)
            17 -> (target as SwitcherCallback).invoke(value)
            // Ids 18, 19, 22 and 23 go to a ResourceLiveDataMapper, and 20 and 21 to a
            // GiftCardResourceObserver.
            18 -> (target as ResourceLiveDataMapper).invoke(value)
            19 -> (target as ResourceLiveDataMapper).invoke(value)
            20 -> (target as GiftCardResourceObserver).invoke(value)
            21 -> (target as GiftCardResourceObserver).invoke(value)
            22 -> (target as ResourceLiveDataMapper).invoke(value)
            23 -> (target as ResourceLiveDataMapper).invoke(value)
            else -> (target as GiftCardCustomisationCallback).invoke(value)
        }
    }
}
