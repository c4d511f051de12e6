package com.zomato.chatsdk.activities;

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse;
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData;
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadProgressData;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for NewTicketActivity observers. Type 0 takes a Boolean, 1 and 4 an Integer, 2 form
 * data, 3 a Pair, 5 upload progress, 6 an ApiResponse, and any other value a String to validate.
 */
public final class NewTicketFunction
implements Function1 {
    public final NewTicketActivity activity;
    public final int type;

    public NewTicketFunction(NewTicketActivity newTicketActivity, int n) {
        this.type = n;
        this.activity = newTicketActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            default: {
                return NewTicketActivity.onFormInputValidation(this.activity, (String) object);
            }
            case 6: {
                return NewTicketActivity.onChatStatusChanged(this.activity, (ApiResponse) object);
            }
            case 5: {
                return NewTicketActivity.onMediaUploadProgress(this.activity, (MediaUploadProgressData) object);
            }
            case 4: {
                return NewTicketActivity.onRetryRequested(this.activity, (Integer) object);
            }
            case 3: {
                return NewTicketActivity.onAttachmentsSelected(this.activity, (Pair) object);
            }
            case 2: {
                return NewTicketActivity.onFormDataReceived(this.activity, (NewTicketFormApiData) object);
            }
            case 1: {
                return NewTicketActivity.onExitRequested(this.activity, (Integer) object);
            }
            case 0: 
        }
        return NewTicketActivity.onRetryScreenDismissed(this.activity, (Boolean) object);
    }
}
