/*
 * Function1 adapter for NewTicketActivity: invoke casts the value to the class the handler for its
 * type takes, calls that handler with the activity, and returns Unit. A value of the wrong class
 * for its type throws ClassCastException. ChatLiveDataObserver types 19 to 26 use this class as
 * their target, and their observe methods pair by name with types 0 to 6 and the default here.
 */
package com.zomato.chatsdk.activities;

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse;
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData;
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadProgressData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewTicketFunction
implements Function1 {
    public final NewTicketActivity activity;
    public final int type;

    public NewTicketFunction(NewTicketActivity newTicketActivity, int type) {
        this.type = type;
        this.activity = newTicketActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            // Every type above 6, not only 7, validates form input with the value cast to String.
            default: {
                NewTicketActivity.onFormInputValidation(this.activity, (String) object);
                return Unit.INSTANCE;
            }
            case 6: {
                NewTicketActivity.onChatStatusChanged(this.activity, (ApiResponse) object);
                return Unit.INSTANCE;
            }
            case 5: {
                NewTicketActivity.onMediaUploadProgress(this.activity, (MediaUploadProgressData) object);
                return Unit.INSTANCE;
            }
            case 4: {
                NewTicketActivity.onRetryRequested(this.activity, (Integer) object);
                return Unit.INSTANCE;
            }
            case 3: {
                NewTicketActivity.onAttachmentsSelected(this.activity, (Pair) object);
                return Unit.INSTANCE;
            }
            case 2: {
                NewTicketActivity.onFormDataReceived(this.activity, (NewTicketFormApiData) object);
                return Unit.INSTANCE;
            }
            case 1: {
                NewTicketActivity.onExitRequested(this.activity, (Integer) object);
                return Unit.INSTANCE;
            }
            // Type 0 leaves the switch and reports the retry screen's dismissal with a Boolean.
            case 0: 
        }
        NewTicketActivity.onRetryScreenDismissed(this.activity, (Boolean) object);
        return Unit.INSTANCE;
    }
}
