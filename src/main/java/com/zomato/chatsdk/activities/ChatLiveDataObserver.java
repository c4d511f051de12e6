/*
 * One observer class stands in for many lifecycle observers. type picks how a changed value is
 * handled, and target is the object it is handed to; the class of target depends on type. Most
 * types pass the value, together with a target function object, to a static observe method on an
 * activity: NewTicketFunction for 19 to 26, FeedbackFunction for 13 to 17 and CallbackFunction for
 * 3 to 11. Other types invoke the target directly. The default branch itself reacts to MQTT events
 * wrapped in an Event, updating the retry count and reconnection state of a CallbackActivityVM
 * target. A target of the wrong class for its type fails with ClassCastException.
 */
package com.zomato.chatsdk.activities;

import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher;
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent;
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse;
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState;
import com.zomato.chatsdk.utils.ChatSdkSettings;
import com.zomato.chatsdk.viewmodels.CallbackActivityVM;
import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ValueObserver;
import kotlin.jvm.functions.Function1;

public final class ChatLiveDataObserver
implements ValueObserver {
    /**
     * Declared as Object because its class varies with type; each branch casts it to what that
     * branch needs.
     */
    public final Object target;
    public final int type;

    public ChatLiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            // Every type above 28 reaches this branch, which casts the value to Event without a
            // check.
            default: {
                // MQTT connection events drive retry counting and reconnection
                Object data = ((Event)object).getData();
                ZMqttEvent event;
                // Data of any other class, null included, leaves event null, and the branch then
                // does nothing.
                if (data instanceof ZMqttEvent) {
                    event = (ZMqttEvent) data;
                } else {
                    event = null;
                }
                if (event != null) {
                    CallbackActivityVM callbackActivityVM = (CallbackActivityVM)this.target;
                    if (event instanceof ZMqttEvent.NetworkChanged) {
                        // A network change resets the failure count to zero and publishes presence
                        // with true.
                        callbackActivityVM.setRetryCount(0);
                        ChatSdkState.INSTANCE.publishPresence(true);
                    } else if (event instanceof ZMqttEvent.ConnectFailure) {
                        // Each connect failure adds one, and reconnection starts only once the
                        // count exceeds the configured limit. With a limit of 3, failures 1 to 3
                        // only count, and the 4th and every later one until a network-change reset
                        // call startMqttReconnection.
                        int retries = callbackActivityVM.getRetryCount() + 1;
                        callbackActivityVM.setRetryCount(retries);
                        if (retries > ChatSdkSettings.INSTANCE.getMqttRetriesCount()) {
                            callbackActivityVM.startMqttReconnection();
                        }
                    } else if (event instanceof ZMqttEvent.ConnectionStatus) {
                        ZMqttEvent.ConnectionStatus connectionStatus = (ZMqttEvent.ConnectionStatus) event;
                        // Only a connected status publishes presence, so the value passed is
                        // always true; a disconnected status is ignored here.
                        if (connectionStatus.getConnected()) {
                            ChatSdkState.INSTANCE.publishPresence(connectionStatus.getConnected());
                        }
                    } else if (event instanceof ZMqttEvent.SubscriptionRequested) {
                        // The subscribed flag is cleared before either path runs, so both the
                        // reconnection and the disconnect handler see it as false.
                        callbackActivityVM.setHasSubscribed(false);
                        if (!callbackActivityVM.isMessagingConnected()) {
                            callbackActivityVM.startMqttReconnection();
                        } else {
                            callbackActivityVM.onMessagingDisconnected();
                        }
                    }
                }
                return;
            }
            // Types 27 and 28 treat the target as a plain Function1, pass the value through
            // unchanged and discard the result.
            case 28: {
                ((Function1<Object, ?>)this.target).invoke(object);
                return;
            }
            case 27: {
                ((Function1<Object, ?>)this.target).invoke(object);
                return;
            }
            // Types 19 to 26 hand the value and a NewTicketFunction target to NewTicketActivity
            // observe methods, which pair by name with that class's types at an offset of 19:
            // observer 23, observeRetryRequested, matches type 4, onRetryRequested.
            case 26: {
                NewTicketActivity.observeFormInputValidation((NewTicketFunction)this.target, object);
                return;
            }
            case 25: {
                NewTicketActivity.observeChatStatusChanged((NewTicketFunction)this.target, object);
                return;
            }
            case 24: {
                NewTicketActivity.observeMediaUploadProgress((NewTicketFunction)this.target, object);
                return;
            }
            case 23: {
                NewTicketActivity.observeRetryRequested((NewTicketFunction)this.target, object);
                return;
            }
            case 22: {
                NewTicketActivity.observeAttachmentsSelected((NewTicketFunction)this.target, object);
                return;
            }
            case 21: {
                NewTicketActivity.observeFormDataReceived((NewTicketFunction)this.target, object);
                return;
            }
            case 20: {
                NewTicketActivity.observeExitRequested((NewTicketFunction)this.target, object);
                return;
            }
            case 19: {
                NewTicketActivity.observeRetryScreenDismissed((NewTicketFunction)this.target, object);
                return;
            }
            case 18: {
                // Type 18 passes the value with its target to
                // MediaShowcaseActivity.dispatchMediaUpdate.
                MediaShowcaseActivity.dispatchMediaUpdate((com.squareup.wire.internal.ActionDispatchFunction)this.target, object);
                return;
            }
            // Types 13 to 17 pair by name with FeedbackFunction types at an offset of 13: observer
            // 13, observeQuestionChanged, matches type 0, onQuestionChanged.
            case 17: {
                FeedbackActivity.observeSubmitResultChanged((FeedbackFunction)this.target, object);
                return;
            }
            case 16: {
                FeedbackActivity.observeCsatFormChanged((FeedbackFunction)this.target, object);
                return;
            }
            case 15: {
                FeedbackActivity.observeFeedbackReadyChanged((FeedbackFunction)this.target, object);
                return;
            }
            case 14: {
                FeedbackActivity.observeSubmitStateChanged((FeedbackFunction)this.target, object);
                return;
            }
            case 13: {
                FeedbackActivity.observeQuestionChanged((FeedbackFunction)this.target, object);
                return;
            }
            // Type 12 casts the value to ApiResponse for the share-location activity's result
            // handler.
            case 12: {
                ((ChatSdkShareLocationActivity)this.target).onShareLocationResult((ApiResponse<?>)object);
                return;
            }
            // Types 3 to 11 pass a CallbackFunction target to CallbackActivity's observe methods.
            case 11: {
                CallbackActivity.observeApiStatusUpdate((CallbackFunction)this.target, object);
                return;
            }
            case 10: {
                CallbackActivity.observeRetryPairResult((CallbackFunction)this.target, object);
                return;
            }
            case 9: {
                CallbackActivity.observeErrorBannerData((CallbackFunction)this.target, object);
                return;
            }
            case 8: {
                CallbackActivity.observeInternetBannerChange((CallbackFunction)this.target, object);
                return;
            }
            case 7: {
                CallbackActivity.observeCallbackStatusUpdate((CallbackFunction)this.target, object);
                return;
            }
            case 6: {
                CallbackActivity.observeCallbackSession((CallbackFunction)this.target, object);
                return;
            }
            case 5: {
                CallbackActivity.observeExitCode((CallbackFunction)this.target, object);
                return;
            }
            case 4: {
                CallbackActivity.observeRetryScreenVisibility((CallbackFunction)this.target, object);
                return;
            }
            case 3: {
                CallbackActivity.observeRetryRequest((CallbackFunction)this.target, object);
                return;
            }
            // Types 1 and 2 both invoke an AudioInputStateHandler target with the value.
            case 2: {
                ((AudioInputStateHandler)this.target).invoke(object);
                return;
            }
            case 1: {
                ((AudioInputStateHandler)this.target).invoke(object);
                return;
            }
            // Type 0 falls out of the switch and passes the value to a CartLambdaDispatcher
            // target.
            case 0:
        }
        ((CartLambdaDispatcher)this.target).invoke(object);
    }
}
