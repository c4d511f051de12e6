/*
 * Backs a feedback screen on top of FeedbackActivityRepo. CSAT submit and form results are passed
 * straight through from the repo, while token readiness and the rating choice are LiveData set
 * here. initialStartupFlow fetches an access token off the main thread. selectFeedbackRating
 * stores the chosen questionnaire entry on the repo's feedback object, which getSelectedRating
 * reads back.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FeedbackActivityViewModel(val repo: FeedbackActivityRepo) : ViewModel() {

    /**
     * Installed on the launch in initialStartupFlow, so an exception from the token fetch is
     * logged here instead of crashing, because the async child passes it up to its parent. In that
     * case accessTokenReady never receives a value.
     */
    private class TokenExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(
                parent = null,
                throwable = throwable,
                exceptionSubtype = "get_token_for_feedback_flow"
            )
        }
    }

    val submitCsatResult = repo.submitCsatResult
    val csatFormResult = repo.csatFormResult
    val questionsAndTags = MutableLiveData<QuestionsAndTags>()
    val ratingSelected  = MutableLiveData<Boolean>()
    val accessTokenReady  = MutableLiveData<Boolean>()

    init {
        repo.addCloseable(viewModelScope)
    }

    fun getSelectedRating() : FeedbackRating? {
        return repo.feedback?.selectedFeedbackRating
    }

    fun initialStartupFlow() {
        viewModelScope.launch(TokenExceptionHandler()) {
            val isAccessTokenFetchSuccess = async(Dispatchers.IO) {
                fetchAndSaveAccessTokenIfNotExists().first
            }
            // Only the first element of the fetch result, the success flag, is posted.
            accessTokenReady.postValue(isAccessTokenFetchSuccess.await())
        }
    }

    /**
     * singleOrNull yields null when zero or several entries match, so a missing or duplicated id
     * falls through to the rating-id lookup. For example, (5, "good") with no unique id 5 then
     * tries "good". selectedById is non-null only when the assignment ran.
     */
    fun selectFeedbackRating(idPair: Pair<Int?, String?>?) {
        // Match by numeric id first, then fall back to the rating id
        val selectedById = idPair?.first?.let { id ->
            repo.feedback?.questionnaire?.singleOrNull { it.id == id }?.let {
                repo.feedback?.selectedFeedbackRating = it
            }
        }
        if (selectedById != null) {
            ratingSelected.value = true
            return
        }
        idPair?.second?.let { ratingId ->
            repo.feedback?.questionnaire?.singleOrNull { it.feedbackRatingId == ratingId }?.let {
                repo.feedback?.selectedFeedbackRating = it
            }
        }

        // Set to true even when neither lookup matched, so observers must read getSelectedRating,
        // which may return null or an earlier choice. Setting value requires the main thread.
        ratingSelected.value = true
    }

    override fun onCleared() {
        repo.clear()
        super.onCleared()
    }

    class Factory(val repo: FeedbackActivityRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackActivityViewModel(repo) as T
        }
    }
}
