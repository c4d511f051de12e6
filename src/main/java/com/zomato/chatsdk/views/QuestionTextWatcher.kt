/*
 * Passes edits from the answer field to the view's Interaction. Only afterTextChanged acts: it
 * sends the question id and trimmed text once questionsAndTags has been set.
 */
package com.zomato.chatsdk.views

import android.text.Editable
import android.text.TextWatcher

class QuestionTextWatcher(private val feedbackView: FeedbackQuestionsView) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        feedbackView.questionsAndTags?.let {
            feedbackView.interaction.onTextChanged(it.questionID, FeedbackQuestionsView.inputTextOf(feedbackView))
        }
    }
}
