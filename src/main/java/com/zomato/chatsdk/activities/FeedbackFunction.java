/*
 * Function1 adapter that casts an observed value and passes it, with the FeedbackActivity, to one
 * of the activity's static handlers, then returns Unit. ChatLiveDataObserver uses it as the target
 * for types 13 to 17.
 */
package com.zomato.chatsdk.activities;

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse;
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackFunction
    implements Function1 {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackFunction(FeedbackActivity feedbackActivity, int type) {
        this.type = type;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (
            type
        ) {
            // Any type above 3 treats the value as the submit-result ApiResponse.
            default: {
                FeedbackActivity.onSubmitResultChanged(this.activity, (ApiResponse) object);
                return Unit.INSTANCE;
            }
            case 3: {
                FeedbackActivity.onCsatFormChanged(this.activity, (ApiResponse) object);
                return Unit.INSTANCE;
            }
            case 2: {
                FeedbackActivity.onFeedbackReadyChanged(this.activity, (Boolean) object);
                return Unit.INSTANCE;
            }
            case 1: {
                FeedbackActivity.onSubmitStateChanged(this.activity, (Boolean) object);
                return Unit.INSTANCE;
            }
            // Type 0 falls through to onQuestionChanged with a QuestionsAndTags value.
            case 0:
        }
        FeedbackActivity.onQuestionChanged(this.activity, (QuestionsAndTags) object);
        return Unit.INSTANCE;
    }
}
