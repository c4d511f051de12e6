/*
 * Reacts to a rating pick in the chat's feedback rate view. A rating with follow-up questions
 * opens FeedbackActivity for a result under CSAT_FRAGMENT_REQUEST_CODE. A rating without questions
 * is tracked and submitted as CSAT straight away through the view model's repository.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView

class RatingSubmitListener(val fragment: ChatMainWindowFragment, val feedback: Feedback?) : FeedbackRateView.OnRatingSelectedListener {
    override fun onRatingSelected(data: FeedbackRatingViewData) {
        // Nothing happens when the fragment has no context.
        val context = fragment.context ?: return

        if (!data.questions.isNullOrEmpty()) {
            val intent: Intent? = FeedbackActivity.createIntent(
                context, feedback, data, fragment.viewModel?.initData?.conversationId,
                null
            )
            fragment.startActivityForResult(intent, ChatMainWindowFragment.CSAT_FRAGMENT_REQUEST_CODE)
        } else {
            // var1 carries the rating name and var3 the selected data's url.
            ChatEventTracker.trackCustomEvent(
                "CLICKED_RATING_SUBMIT",
                hashMapOf("var1" to data.ratingName, "var3" to data.selectedData.url)
            )
            // Nothing is submitted when the view model is null, and a null conversation id is
            // passed on as is.
            fragment.viewModel?.let { viewModel ->
                val conversationId = viewModel.initData?.conversationId
                viewModel.repo.submitCsat(
                    SubmitCSAT(conversationId, null, data.id, data.feedbackRatingId, null)
                )
            }
        }
    }
}
