/*
 * Shows a satisfaction form for a chat conversation, where the user picks a rating, answers that
 * rating's questions and submits them. onCreate binds the views, builds the view model, registers
 * five LiveData observers and starts the view model's startup flow. The observers route to static
 * handlers in the companion object, which call back into the activity. The form's state lives in
 * the view model's repo (its feedback and selectedFeedbackRating); the question callbacks change
 * it in place, and submit reads it to build the request. A submit response can close the screen
 * and return the session it carries as the activity result.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.lifecycle.Observer
import com.zomato.lifecycle.ValueObserver
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.FeedbackViewMapper
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.viewmodels.FeedbackActivityViewModel
import com.zomato.chatsdk.views.FeedbackQuestionsView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.resolveColorToken

/**
 * Screen state is split between the view fields below, which are filled in onCreate, and the repo
 * behind viewModel, which holds the answers.
 */
class FeedbackActivity : BaseAppCompactActivity() {

    /**
     * Stays null if setupVM runs while the activity is finishing or destroyed; every viewModel?.
     * call then does nothing.
     */
    var viewModel: FeedbackActivityViewModel? = null
    /**
     * Shared by every FeedbackQuestionsView that setupTagLayout creates. It writes answers
     * straight into the repo's selected rating, then pushes LiveData values so the observers
     * restyle the tags and re-check the submit button.
     */
    private val questionInteraction = object : FeedbackQuestionsView.Interaction {
        override fun onOptionSelected(questionId: Int, optionId: Int) {
            viewModel?.let {
                // Looks up the tapped question and option in the repo's currently selected rating,
                // not in the view's own copy, so the repo stays the source of truth for submit.
                val ratingData = it.repo
                    .feedback
                    ?.selectedFeedbackRating

                val questionData = ratingData
                    ?.questions
                    ?.firstOrNull { qaT -> qaT.questionID == questionId }

                val option = questionData?.options?.firstOrNull { rT -> rT.id == optionId }

                // SINGLE_SELECT requires a single option selection
                if (questionData != null) {
                    // Example for singleSelect with A already selected and B tapped: B is
                    // unselected, so all options are cleared and the toggle below selects only B.
                    // Tapping B again skips the clear, and the toggle leaves nothing selected.
                    questionData.questionType.let { questionType ->
                        if (option?.selected == false && questionType == "singleSelect") {
                            questionData.options?.forEach { ratingTagsData ->
                                ratingTagsData.selected = false
                            }
                        }
                    }
                }

                // Toggles rather than sets, so in multiselect a second tap deselects the option.
                option?.run {
                    selected = !selected
                }
                // Drives onQuestionChanged, which restyles the matching question's tags.
                it.questionsAndTags.value = questionData
                // Setting this re-runs checkSubmitButtonEnabled through its observer; the value
                // itself is not read there.
                it.ratingSelected.value = true
            }
        }

        // Stores the typed text on the repo's matching question. It only re-checks the submit
        // button and does not restyle the view.
        override fun onTextChanged(questionId: Int, inputText: String) {
            viewModel?.let { vm ->
                vm.repo
                    .feedback
                    ?.selectedFeedbackRating
                    ?.questions
                    ?.firstOrNull { questionId == it.questionID }
                    ?.apply { textAnswer = inputText }
                vm.ratingSelected.value = true
            }
        }
    }
    private var appBarLayout: AppBarLayout? = null
    private var scrollView: ScrollView? = null
    private var progressBar: ProgressBar? = null
    private var backArrow: ZIconFontTextView? = null
    private var titlee: ZTextView? = null
    private var experience: ZTextView? = null
    private var ratingText: ZTextView? = null
    private var rateItemsContainer: FeedbackRateView? = null
    private var tagsLayout: LinearLayout? = null
    private var submitButton: ZButton? = null
    private var noFeedbackView: LinearLayout? = null
    private var noFeedbackImageView: ZRoundedImageView? = null
    private var noFeedbackTitle: ZTextView? = null
    private var noFeedbackMessage: ZTextView? = null
    private var retryLayout: ChatSDKNoContentView? = null
    private var submitButtonContainer: FrameLayout? = null
    private var conversationId: String? = null
    private var feedbackId: String? = null
    /**
     * Last retry-screen state reported to tracking, so setNoContentViewVisibility logs an event
     * only when that state flips.
     */
    private var isRetryScreenShown = false
    /**
     * Set from the loaded form and read when a submit succeeds, to decide between showing a dialog
     * and handling the session directly.
     */
    private var submitSuccessPopup: AlertData? = null

    companion object {

        const val FEEDBACK_SCREEN_NAME = "feedback_screen"
        const val FEEDBACK_ACTIVITY_CODE = 555

        private const val EXTRA_FEEDBACK = "feedback"
        private const val EXTRA_FEEDBACK_RATING_VIEW_DATA = "feedbackRatingViewData"
        private const val EXTRA_FEEDBACK_ID = "feedbackId"
        const val SESSION_DATA = "session"

        @JvmStatic
        fun createIntent(
            context: Context,
            feedback: Feedback?,
            feedbackRatingViewData: FeedbackRatingViewData?,
            conversationId: String?,
            feedbackId: String?,
        ): Intent {
            // Feedback and FeedbackRatingViewData go in as extras and are read back with
            // getSerializableExtra. The conversation id uses a literal key that onCreate must read
            // with the same string.
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra(EXTRA_FEEDBACK, feedback)
            intent.putExtra(EXTRA_FEEDBACK_RATING_VIEW_DATA, feedbackRatingViewData)
            intent.putExtra("EXTRA_CONVERSATION_ID", conversationId)
            intent.putExtra(EXTRA_FEEDBACK_ID, feedbackId)
            return intent
        }

        // The view model observers, one per live value; FeedbackFunction reaches them by type.

        @JvmStatic
        fun onFeedbackReadyChanged(activity: FeedbackActivity, ready: Boolean) {
            // A true value loads the form. A false value shows the retry screen without its
            // progress bar.
            activity.apply {
                if (ready) {
                    initFeedbackData()
                } else {
                    setNoContentViewVisibility(visible = true)
                }
            }
        }

        @JvmStatic
        fun onCsatFormChanged(activity: FeedbackActivity, response: ApiResponse<CSATForm>) {
            activity.apply {
                // LOADING shows the no-content view with its progress bar, so the retry screen is
                // not counted as shown; ERROR shows it without the bar.
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> setNoContentViewVisibility(visible = true, refreshVisibility = true)
                    ChatCoreApiStatus.SUCCESS -> {
                        setNoContentViewVisibility(visible = false)
                        val feedback = response.data?.feedback
                        submitSuccessPopup = feedback?.submitSuccessPopup
                        // A null shouldShowCsat counts as false and leads to the no-feedback view.
                        if (response.data?.shouldShowCsat == true) {
                            setFeedbackView(feedback)
                        } else {
                            setNoFeedbackView(feedback)
                        }
                    }

                    ChatCoreApiStatus.ERROR -> setNoContentViewVisibility(visible = true)
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        // Logout closes the screen with result code 1 and no session extra.
                        setResult(1)
                        finish()
                    }
                }
            }
        }

        @JvmStatic
        fun onSubmitResultChanged(activity: FeedbackActivity, response: ApiResponse<SubmitCSATResponse>) {
            activity.apply {
                when (response.status) {
                    // Shows the spinner and blocks taps on the submit button until a SUCCESS or
                    // ERROR result arrives.
                    ChatCoreApiStatus.LOADING -> showLoading()
                    ChatCoreApiStatus.SUCCESS -> {
                        val popup = submitSuccessPopup
                        // With a popup, the session is handled only from the dialog's callback, so
                        // the screen stays open until the dialog calls back.
                        if (popup != null) {
                            showSubmitAlertDialog(popup, response.data?.sessionInfo)
                        } else {
                            processSessionFeedback(response.data?.sessionInfo)
                        }
                        hideLoading()
                    }

                    ChatCoreApiStatus.ERROR -> {
                        // Prefers the backend's productMessage and falls back to the generic retry
                        // string when any part of that chain is null.
                        response.error?.backendErrorResponse?.errorObject?.productMessage?.let { message ->
                            ChatViewUtils.showToast(activity, message)
                        } ?: ChatViewUtils.showToast(
                            activity,
                            ResourceUtils2.getString(R.string.chat_sdk_retry_toast)
                        )
                        // An error can still carry a session; processSessionFeedback may then
                        // close the screen even though the submit failed.
                        response.error?.backendErrorResponse?.data?.session?.let { session ->
                            processSessionFeedback(session)
                        }
                        hideLoading()
                    }

                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        setResult(1)
                        finish()
                    }
                }
            }
        }

        @JvmStatic
        fun onQuestionChanged(activity: FeedbackActivity, questionsAndTags: QuestionsAndTags?) {
            activity.apply {
                // Receives the value that onOptionSelected posted to questionsAndTags.
                updateQuestion(questionsAndTags!!)
            }
        }

        @JvmStatic
        fun onSubmitStateChanged(activity: FeedbackActivity, ratingSelected: Boolean?) {
            activity.apply {
                // The Boolean is ignored; any emission only triggers a fresh check of the repo's
                // answers.
                checkSubmitButtonEnabled()
            }
        }

        @JvmStatic
        fun observeSubmitResultChanged(function: FeedbackFunction, value: Any?) {
            // Each observe* helper only passes the value on to function.invoke.
            function.invoke(value)
        }

        @JvmStatic
        fun observeCsatFormChanged(function: FeedbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeFeedbackReadyChanged(function: FeedbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeSubmitStateChanged(function: FeedbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeQuestionChanged(function: FeedbackFunction, value: Any?) {
            function.invoke(value)
        }
    }

    override fun onBackPressed() {
        // Finishing happens in super first, and the keyboard is hidden and the event tracked
        // afterwards.
        super.onBackPressed()
        ChatViewUtils.hideKeyboardInActivity(this, this)
        ChatEventTracker.trackEventWithTags("FEEDBACK_ON_BACK_PRESSED")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        // Every view is bound before setupVM and the observers, because the observer handlers
        // write to these fields.
        appBarLayout = findViewById(R.id.appBarLayout)
        backArrow = findViewById(R.id.back_arrow)
        experience = findViewById(R.id.experience)
        noFeedbackImageView = findViewById(R.id.no_feedback_image_view)
        noFeedbackMessage = findViewById(R.id.no_feedback_message)
        noFeedbackTitle = findViewById(R.id.no_feedback_title)
        noFeedbackView = findViewById(R.id.no_feedback_view)
        progressBar = findViewById(R.id.progress_bar)
        rateItemsContainer = findViewById(R.id.rate_items_container)
        ratingText = findViewById(R.id.rating_text)
        retryLayout = findViewById(R.id.retry_layout)
        scrollView = findViewById(R.id.scrollView)
        submitButton = findViewById(R.id.submit_button)
        submitButtonContainer = findViewById(R.id.submit_button_container)
        tagsLayout = findViewById(R.id.tagsLayout)
        titlee = findViewById(R.id.titlee)

        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        feedbackId = intent.getStringExtra(EXTRA_FEEDBACK_ID)
        // Order matters: the view model must exist before observers can attach, and observers are
        // registered before initialStartupFlow runs so its results have a listener.
        setupVM()
        setupObservers()
        initUI()
        viewModel?.initialStartupFlow()
    }

    private fun initUI() {
        // Used here only for tracking. A missing extra gives null, and null.toString() is logged
        // as the text "null".
        val feedbackRatingViewData = intent.getSerializableExtra(EXTRA_FEEDBACK_RATING_VIEW_DATA)
                as? FeedbackRatingViewData

        ChatEventTracker.trackCustomEvent(
            "OPENED_CSAT",
            mapOf(
                "var1" to feedbackRatingViewData?.ratingName.toString(),
                "feedback_id" to feedbackId.toString()
            )
        )

        scrollView?.let {
            it.setBackgroundColor(
                resolveColorToken(
                    it.context,
                    ColorToken.COLOR_BACKGROUND_PRIMARY
                )
            )
        }

        submitButton?.setOnClickListener { onSubmitReviewClick() }

        val feedback: Feedback? =
            intent.getSerializableExtra(EXTRA_FEEDBACK) as? Feedback

        // A bottomButton from the intent's Feedback wins; otherwise a solid, large accent-coloured
        // submit button is built.
        submitButton?.setButtonData(
            feedback?.bottomButton ?: ButtonData().apply {
                text = ResourceUtils2.getString(R.string.chat_sdk_submit_review)
                type = "solid"
                size = "large"
                bgColor = ChatUiKit.getAccentColor()
                color = ColorData(bucketData = BucketData(ColorToken.COLOR_BASE_WHITE))
            }
        )
        retryLayout?.setData(StatusTextCurator.buildSomethingWentWrongState())
        // The bottom button does nothing; the center button retries the whole startup flow, not
        // only the form request.
        retryLayout?.setInteraction(object : ChatSDKNoContentView.NoContentInteraction {
            override fun onBottomButtonClicked() = Unit
            override fun onCenterButtonClicked() {
                ChatEventTracker.trackCustomEvent(
                    "RETRY_SCREEN_BUTTON_CLICKED",
                    mapOf(
                        "screen_name" to FEEDBACK_SCREEN_NAME,
                        "feedback_id" to feedbackId.toString(),
                    )
                )
                viewModel?.initialStartupFlow()
            }
        })
    }

    private fun initFeedbackData() {
        val feedback = intent.getSerializableExtra(EXTRA_FEEDBACK) as? Feedback
        // A Feedback passed in the intent skips the network; only without it is the form requested
        // from the repo for this conversation and feedback id.
        if (feedback != null) {
            setNoContentViewVisibility(visible = false)
            setFeedbackView(feedback)
        } else {
            viewModel?.repo?.getCsatForm(conversationId, feedbackId)
        }
    }

    private fun setupVM() {
        // Guard against creating a view model for an activity that is going away.
        // ViewModelProvider returns the existing instance for this activity if one was already
        // made.
        if (!isFinishing && !isDestroyed) {
            viewModel = ViewModelProvider(
                this,
                RetrofitHelper.createRetrofitService(ChatCoreApiService::class.java, "CHAT")
                    .let(::FeedbackActivityRepo)
                    .let(FeedbackActivityViewModel::Factory)
            )[FeedbackActivityViewModel::class.java]
        }
    }

    private fun setupObservers() {
        // Each observer forwards the activity itself to a companion handler, with the value that
        // was emitted.
        viewModel?.accessTokenReady?.observeWithOwner(this, ValueObserver { onFeedbackReadyChanged(this, it) })
        viewModel?.csatFormResult?.observeWithOwner(this, ValueObserver { onCsatFormChanged(this, it) })
        viewModel?.submitCsatResult?.observeWithOwner(this, ValueObserver { onSubmitResultChanged(this, it) })
        viewModel?.questionsAndTags?.observeWithOwner(this, ValueObserver { onQuestionChanged(this, it) })
        viewModel?.ratingSelected?.observeWithOwner(this, ValueObserver { onSubmitStateChanged(this, it) })
    }

    private fun setFeedbackView(
        feedback: Feedback?,
    ) {
        // The initial rating comes from the intent's FeedbackRatingViewData, converted to an (id,
        // feedbackRatingId) pair.
        viewModel?.let { viewModel ->
            val feedbackRatingViewData = intent.getSerializableExtra(
                EXTRA_FEEDBACK_RATING_VIEW_DATA
            ) as? FeedbackRatingViewData
            val ratingId = getRatingIdFromViewData(feedbackRatingViewData)
            viewModel.repo.run {
                // An existing repo.feedback is kept, so a form already in the repo, with the
                // answers chosen so far, is not replaced by this argument.
                if (this.feedback == null) {
                    this.feedback = feedback
                }
            }
            viewModel.selectFeedbackRating(ratingId)
            // Triggers the first submit-button check once a rating is selected.
            viewModel.ratingSelected.value = true
        }

        // Set again here because this path can also be reached from initFeedbackData, without
        // going through onCsatFormChanged.
        submitSuccessPopup = feedback?.submitSuccessPopup
        setupTopAppBar(feedback?.formTitle)
        setupEmojiLayout(feedback?.questionnaireTitle)
        // Builds the question views for the selected rating; if the mapper returns null, the tag
        // layout is left as it was.
        FeedbackViewMapper.toFeedbackRatingViewData(
            viewModel?.getSelectedRating()
        )?.let { setupTagLayout(it) }
    }

    private fun setupTopAppBar(formTitle: String?) {
        backArrow?.setOnClickListener { onBackPressed() }
        titlee.bindText(
            ZTextData.create(
                type = 25,
                text = formTitle ?: ResourceUtils2.getString(R.string.chat_sdk_add_review),
                textColorAttr = R.attr.color_text_default
            )
        )
    }

    /**
     * Used when the server says the form should not be shown. It swaps the scroll view for the
     * invalidStatePopup content and turns the submit button into a back action.
     */
    private fun setNoFeedbackView(feedback: Feedback?) {
        noFeedbackImageView.bindImage(
            data = ZImageData.fromImageData(feedback?.invalidStatePopup?.image)
        )
        noFeedbackTitle.bindText(
            ZTextData.create(
                type = 25,
                textData = feedback?.invalidStatePopup?.title,
                textColorAttr = R.attr.color_text_default
            )
        )
        noFeedbackMessage.bindText(
            ZTextData.create(
                type = 13,
                textData = feedback?.invalidStatePopup?.message,
                textColorAttr = R.attr.color_text_default
            )
        )
        noFeedbackView?.visibility = View.VISIBLE
        scrollView?.visibility = View.GONE

        //handle top and bottom layout
        setupTopAppBar(feedback?.formTitle)
        submitButton?.setButtonData(
            data = feedback?.invalidStatePopup?.neutralAction?.apply {
                type = type ?: "solid"
                size = size ?: "large"
            }
        )
        // Replaces the submit listener set in initUI, so this button no longer submits.
        submitButton?.setOnClickListener { onBackPressed() }
    }

    private fun setupEmojiLayout(experienceTitle: String?) {
        experience.bindText(
            ZTextData.create(
                type = 25,
                text = experienceTitle,
                textColorAttr = R.attr.color_text_secondary
            )
        )
        ratingText.bindText(
            ZTextData.create(
                type = 15,
                text = viewModel?.getSelectedRating()?.ratingName,
                textColorAttr = R.attr.color_text_secondary
            )
        )

        // Highlights the selected rating's position using its rating value truncated to an Int,
        // for example 4.0 gives position 4.
        viewModel
            ?.getSelectedRating()
            ?.rating
            ?.toInt()
            ?.let { rateItemsContainer?.setSelectedPosition(it) }

        // One rating item per questionnaire entry; entries that the mapper turns into null are
        // dropped.
        rateItemsContainer?.setData(
            viewModel
                ?.repo
                ?.feedback
                ?.questionnaire
                ?.mapNotNullTo(ArrayList(), FeedbackViewMapper::toFeedbackRatingViewData)
        )
        rateItemsContainer?.setInteraction(object : FeedbackRateView.OnRatingSelectedListener {
            // Changing the rating replaces the selected rating in the view model and rebuilds all
            // question views for it, so answers shown on screen come from the newly selected
            // rating.
            override fun onRatingSelected(rating: FeedbackRatingViewData) {
                viewModel?.selectFeedbackRating(getRatingIdFromViewData(rating))
                FeedbackViewMapper.toFeedbackRatingViewData(
                    viewModel?.getSelectedRating()
                )?.let(::setupTagLayout)
                ratingText.bindText(
                    ZTextData.create(
                        type = 15,
                        text = rating.ratingName,
                        textColorAttr = R.attr.color_text_secondary
                    )
                )
            }
        })
    }

    private fun setupTagLayout(feedbackRatingViewData: FeedbackRatingViewData) {
        // Cleared first so that switching ratings does not stack the old questions under the new
        // ones.
        tagsLayout?.removeAllViews()
        feedbackRatingViewData.questions?.forEach { questionsAndTags ->
            FeedbackQuestionsView(
                tagsLayout?.context,
                questionInteraction,
            ).apply {
                setData(questionsAndTags)
            }.let { tagsLayout?.addView(it) }
        }
    }

    /**
     * Hides the keyboard for each question view's answer field; other children of tagsLayout are
     * skipped.
     */
    private fun hideKeyBoard() {
        tagsLayout?.run {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                (child as? FeedbackQuestionsView)?.answerEditText?.let { editText ->
                    ChatViewUtils.hideKeyboard(this@FeedbackActivity, editText)
                }
            }
        }
    }

    /**
     * Builds a tracking payload and then the submit request, both from the repo's selected rating
     * rather than from the views.
     */
    fun onSubmitReviewClick() {
        hideKeyBoard()
        val ratingName = viewModel?.getSelectedRating()?.ratingName
        val modifiedHashMap = viewModel?.let {
            val hashMap = hashMapOf<String, String?>()
            // Maps question id to answer for tracking: text questions give the typed text, select
            // questions give a JSON list of the selected tags, and other types give an empty
            // string. For example, question 7 with tags "Late" and "Cold" selected gives the JSON
            // array of those two tags under the key "7".
            it.repo.feedback?.selectedFeedbackRating?.questions?.forEach { questionData ->
                hashMap[questionData.questionID.toString()] = when (questionData.questionType) {
                    "text" -> questionData.textAnswer
                    "singleSelect", "multiselect" -> questionData.options?.filter { op -> op?.selected == true }
                        ?.map { op -> op?.tag.toString() }
                        ?.let { tags -> ChatSdkJsonUtils.toJson(tags) }

                    else -> ""
                }
            }
            ChatSdkJsonUtils.toJson(hashMap)
        }
        // A missing value is tracked as the text "null" because of toString on null.
        val selectedData = viewModel?.getSelectedRating()?.selectedData
        val map = mapOf(
            "var1" to ratingName.toString(),
            "var2" to modifiedHashMap.toString(),
            "var3" to selectedData.toString(),
            "feedback_id" to feedbackId.toString()
        )
        ChatEventTracker.trackCustomEvent("CLICKED_FEEDBACK_SUBMIT", map)

        // The request carries every question of the selected rating, including unanswered ones,
        // with the ids of its selected options (null ids dropped) and its text answer.
        viewModel?.run {
            repo.submitCsat(
                SubmitCSAT(
                    conversationId = conversationId,
                    feedbackId = feedbackId,
                    ratingId = repo.feedback?.selectedFeedbackRating?.id,
                    feedbackRatingId = repo.feedback?.selectedFeedbackRating?.feedbackRatingId,
                    questionnaire = ArrayList<Questionnaire>().apply {
                        repo.feedback?.selectedFeedbackRating?.questions?.forEach { questionData ->
                            add(
                                Questionnaire(
                                    questionId = questionData.questionID,
                                    optionIds = questionData.options
                                        ?.filter { op -> op?.selected == true }
                                        ?.mapNotNullTo(ArrayList()) { op ->
                                            op.id
                                        },
                                    textAnswer = questionData.textAnswer

                                )
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * Closes the screen only when the session is null or has no feedback; a session that still
     * carries feedback leaves the screen open.
     */
    fun processSessionFeedback(session: ChatSessionPubSubChannel?) {
        if (session?.feedback == null) {
            exitFeedbackActivity(FEEDBACK_ACTIVITY_CODE, session)
        }
    }

    private fun exitFeedbackActivity(result: Int, session: ChatSessionPubSubChannel?) {
        // The session is returned under SESSION_DATA, together with the given result code.
        Intent().apply { putExtra(SESSION_DATA, session) }.let { intent ->
            setResult(result, intent)
            this.finish()
        }
    }

    /**
     * visible swaps the retry layout with the app bar, form and submit area; refreshVisibility
     * only shows the retry layout's progress bar.
     */
    private fun setNoContentViewVisibility(visible: Boolean, refreshVisibility: Boolean = false) {
        retryLayout?.setProgressBarVisibility(visible = refreshVisibility)

        if (visible) {
            retryLayout?.visibility = View.VISIBLE

            appBarLayout?.visibility = View.GONE
            scrollView?.visibility = View.GONE
            submitButtonContainer?.visibility = View.GONE
        } else {
            retryLayout?.visibility = View.GONE

            appBarLayout?.visibility = View.VISIBLE
            scrollView?.visibility = View.VISIBLE
            submitButtonContainer?.visibility = View.VISIBLE
        }

        // A loading state (visible with refresh) does not count as the retry screen. LOADING then
        // ERROR logs RETRY_SCREEN_VISIBLE once, and a later SUCCESS logs RETRY_SCREEN_GONE.
        val retryScreenVisible = visible && !refreshVisibility
        if (isRetryScreenShown != retryScreenVisible) {
            val eventName = if (retryScreenVisible) {
                "RETRY_SCREEN_VISIBLE"
            } else {
                "RETRY_SCREEN_GONE"
            }
            val map = mapOf(
                "screen_name" to FEEDBACK_SCREEN_NAME,
                "retryButtonEnabled" to retryLayout?.getRefreshButtonVisibility().toString(),
                "feedback_id" to feedbackId.toString()
            )
            ChatEventTracker.trackCustomEvent(
                eventName = eventName,
                customTags = map
            )
        }
        isRetryScreenShown = retryScreenVisible
    }

    private fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        // Clearing the text leaves room for the progress bar, and isClickable blocks a second
        // submit while the request is running.
        submitButton?.text = ""
        submitButton?.isClickable = false
    }

    private fun hideLoading() {
        progressBar?.visibility = View.GONE
        // Restores the default submit label, whatever text the button had before loading.
        submitButton?.text = ResourceUtils2.getString(R.string.chat_sdk_submit_review)
        submitButton?.isClickable = true
    }

    private fun updateQuestion(questionsAndTags: QuestionsAndTags) {
        val linearlayout = tagsLayout ?: return
        for (i in 0 until linearlayout.childCount) {
            val child = linearlayout.getChildAt(i)
            val feedbackQuestionView = child as? FeedbackQuestionsView
            // Updates only the first question view whose id matches, then stops.
            if (feedbackQuestionView?.getQuestionId() == questionsAndTags.questionID) {
                val questionsAndTagsData = FeedbackViewMapper.toQuestionsAndTagsData(questionsAndTags)
                if (questionsAndTagsData != null && feedbackQuestionView != null) {
                    feedbackQuestionView.questionsAndTags = questionsAndTagsData
                    // Restyles tags by index, so the Nth ZTag child must match the Nth option of
                    // the mapped data.
                    questionsAndTagsData.options?.forEachIndexed { childIndex, qaT ->
                        val tags = feedbackQuestionView.tagsLayout?.getChildAt(childIndex) as? ZTag
                        tags?.let { FeedbackQuestionsView.styleTag(qaT.tag, qaT.selected, it) }
                    }

                }
                break
            }
        }
    }

    private fun checkSubmitButtonEnabled() {
        // Enabled once a rating is selected and every mandatory question has an answer
        submitButton?.isEnabled =
            viewModel?.repo?.feedback?.selectedFeedbackRating?.let { selectedRating ->
                selectedRating.questions?.all { it.run {
                        when (questionType) {
                            "text" -> mandatory != true || !textAnswer.isNullOrEmpty()
                            "singleSelect", "multiselect" -> mandatory != true || !options?.filter { it.selected }.isNullOrEmpty()
                            else -> true
                        }
                    }
                } ?: true
            } ?: false
    }

    private fun getRatingIdFromViewData(feedbackRatingViewData: FeedbackRatingViewData?): Pair<Int?, String?> {
        // A null argument gives (null, null), which is still passed on to selectFeedbackRating.
        return feedbackRatingViewData?.id to feedbackRatingViewData?.feedbackRatingId
    }

    private fun showSubmitAlertDialog(popup: AlertData, session: ChatSessionPubSubChannel?) {
        AlertPopupHelper.showAlertDialog(
            popup.apply { isBlocking = isBlocking ?: true },
            this,
            {
                // The session returned by submit is handled only from this callback, once the
                // dialog has been shown.
                processSessionFeedback(session)
            },
        )
    }
}
