/*
 * Runs the new-ticket screen. onCreate builds the views and a NewTicketActivityVM, subscribes to
 * the view model's LiveData and starts the first load; after that the screen only reacts to what
 * the view model posts. Form events from ChatDynamicFormView go through formInteraction to the
 * view model's formHelper. Picked media travels from the three result launchers into mediaHelper,
 * which adds files to the input held in currentInputId, so that field must be set before a picker
 * opens. The companion holds the static handlers for posted values, results and clicks; the on-
 * handlers take the activity as their first argument.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.chatsdk.repositories.NewTicketActivityRepo
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.openFileWithChooser
import com.zomato.chatsdk.utils.helpers.showDateRangePicker
import com.zomato.chatsdk.utils.media.AttachmentMediaHandler
import com.zomato.chatsdk.utils.media.MediaResultHandler
import com.zomato.chatsdk.viewmodels.NewTicketActivityVM
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadProgressData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton5VR
import java.io.Serializable

/**
 * Raises a support ticket: loads the new-ticket form through [NewTicketActivityVM], shows it as a
 * [ChatDynamicFormView] and sends it from the right footer button once every upload is done. The
 * left footer button leaves the screen. A failed load shows the retry screen.
 */
class NewTicketActivity : BaseAppCompactActivity() {

    /**
     * Public and nullable. It is set once in setupViewModel, and every use through ?. is skipped
     * while it is null.
     */
    var viewModel: NewTicketActivityVM? = null
    /**
     * These views are found in onCreate. Until then, or if an id is missing from the layout, they
     * stay null and their uses are skipped.
     */
    private var backArrow: ZIconFontTextView? = null
    private var dynamicFormView: ChatDynamicFormView? = null
    private var footerContainer: View? = null
    private var leftFooterButton: ZButton? = null
    private var rightFooterButton: ZButtonWithLoader? = null
    private var retryLayout: ChatSDKNoContentView? = null
    private var progressBar: ProgressBar? = null

    /**
     * The media input whose attachment picker was opened last; picked files go to it.
     */
    var currentInputId: String? = null

    /**
     * Every callback acts on the input in currentInputId. While that is null, picked files are
     * dropped, a cancel marks nothing and getInputData returns null.
     */
    private val mediaHelper: MediaResultHandler = AttachmentMediaHandler(object : AttachmentMediaHandler.AttachmentInteraction {
        override fun onFilesReady(files: List<String>) {
            currentInputId?.let { viewModel?.formHelper?.addFiles(it, files) }
        }

        override fun onCancelled() {
            currentInputId?.let { viewModel?.formHelper?.markInputTouched(it) }
        }

        override fun getInputData(): ChatInputAttachmentData? =
            currentInputId?.let { viewModel?.formHelper?.getAttachmentData(it) }
    })

    /**
     * registerForActivityResult must be called before the activity is started, so the launchers
     * are field initialisers. Each launcher hands its result to a new NewTicketResultHandler:
     * index 0 for this camera launcher, 1 for media selection and 2 for the file picker.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        NewTicketResultHandler(this, 0).onActivityResult(it)
    }
    private val selectMediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        NewTicketResultHandler(this, 1).onActivityResult(it)
    }
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        NewTicketResultHandler(this, 2).onActivityResult(it)
    }

    /**
     * These are the handlers the form view calls for user input. Each one goes to formHelper, or
     * opens a picker or preview, keyed by the input id the view passes.
     */
    private val formInteraction = object : ChatDynamicFormView.Interaction {
        override fun onDateRangeSelected(inputId: String) {
            val inputField = viewModel?.formHelper?.findInputField(inputId)
            val inputData = inputField?.content as? ChatInputDateRangePickerData
            // The callback runs when the picker reports a pick. It rewrites the button text only
            // when the field's content is date range data, but it marks the input touched either
            // way.
            supportFragmentManager.showDateRangePicker(inputField, inputData) {
                inputData?.let { setDateRange(inputId, it) }
                validateFormInput(inputId)
            }
        }

        override fun onAttachmentAdded(inputId: String, fileId: String) {
            // Removes the file fileId from the input inputId through formHelper; no view is
            // changed here.
            viewModel?.formHelper?.removeFile(inputId, fileId)
        }

        override fun onAttachmentRemoved(item: Any?, inputId: String) {
            // Set first, so the picker's later onFilesReady, onCancelled and getInputData calls
            // all target this input.
            currentInputId = inputId
            val action = item as? ChatBaseAction
            // The event is tracked even when item is not a ChatBaseAction, with a null type.
            ChatEventTracker.trackEvent("PERFORM_ACTIONS_RECEIVED", action?.type)
            // Only an attachment action opens the picker; any other item stops here.
            val content = action?.content as? AttachmentActionContent ?: return
            // The picker gets the fragment manager and the launchers, so it is not opened once the
            // activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                mediaHelper.showAttachmentPicker(
                    this@NewTicketActivity,
                    content,
                    cameraLauncher,
                    selectMediaLauncher,
                    filePickerLauncher,
                    supportFragmentManager
                )
            }
        }

        override fun onMediaSelected(inputId: String, baseLocalMediaData: BaseLocalMediaData) {
            // Asks formHelper to upload the file fileId of the input inputId again.
            viewModel?.formHelper?.retryFileUpload(inputId, baseLocalMediaData.fileId)
        }

        override fun onMediaPreviewClicked(baseLocalMediaData: LocalMediaItemData) {
            // A dying activity neither starts an activity nor commits a fragment transaction.
            if (isFinishing || isDestroyed) return
            // Images open full screen and videos open in a fragment. Any other type opens in an
            // app chosen through openFileWithChooser, using the parsed uri.
            when (baseLocalMediaData.mediaType) {
                LocalMediaType.IMAGE -> startActivity(
                    Intent(this@NewTicketActivity, ExpandedImageActivity::class.java).apply {
                        putExtra("image_path", baseLocalMediaData.uri)
                    }
                )
                // addToBackStack lets back close the preview and return to the form. The duration
                // is cut to an Int with toInt.
                LocalMediaType.VIDEO -> supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        VideoPreviewFragment.newInstance(baseLocalMediaData.duration.toInt(), baseLocalMediaData.uri, null)
                    )
                    .addToBackStack(null)
                    .commit()
                else -> openFileWithChooser(Uri.parse(baseLocalMediaData.uri))
            }
        }

        override fun onTextCleared(inputId: String) {
            // Clearing the text marks the input touched, as validateFormInput does.
            viewModel?.formHelper?.markInputTouched(inputId)
        }

        override fun onTextChanged(inputId: String, text: String) {
            // The text from each change goes to formHelper under inputId.
            viewModel?.formHelper?.updateTextInput(inputId, text)
        }

        override fun onRadioOptionSelected(item: ZRadioButton5Data?) {
            // The tapped option's id is looked up as an input field. Its content gives the option
            // id and its group id (parentId), and any null on the way ends the call with nothing
            // changed.
            val id = item?.id ?: return
            val selected = viewModel?.formHelper?.findInputField(id)?.content as? ChatRadioButton5Data
            val selectedId = selected?.id ?: return
            val groupId = selected.parentId ?: return
            // In the stored form whose formId equals the group id, each radio input becomes
            // isDefaultSelected only when its id matches; non-radio inputs fail the cast and are
            // skipped. For options a, b and c with b picked, a and c become false and b becomes
            // true.
            viewModel?.repository?.getTicketForms()?.firstOrNull { it.formId == groupId }
                ?.inputFields?.forEach { input ->
                    val option = input?.content as? ChatRadioButton5Data
                    option?.isDefaultSelected = option?.id == selectedId
                }
            // The shown rows of the same group are updated as well. Each is notified with a
            // ZRadioButton5Payload of its new isSelected rather than a full change, and rows of
            // other groups are left alone.
            dynamicFormView?.adapter?.let { adapter ->
                adapter.items.forEachIndexed { position, value ->
                    (value as? ZRadioButton5Data)?.takeIf { it.parentId == groupId }?.let {
                        it.isSelected = it.id == item.id
                        adapter.notifyItemChanged(position, ZRadioButton5VR.ZRadioButton5Payload(it.isSelected))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_ticket)
        backArrow = findViewById(R.id.back_arrow)
        footerContainer = findViewById(R.id.footer_container)
        leftFooterButton = findViewById(R.id.left_footer_button)
        rightFooterButton = findViewById(R.id.right_footer_button)
        retryLayout = findViewById(R.id.retry_layout)
        progressBar = findViewById(R.id.progress_bar)
        // The form view is built in code with this activity as its lifecycle owner, then added to
        // form_container.
        dynamicFormView = ChatDynamicFormView(this, interaction = formInteraction, lifecycleOwner = this)
        findViewById<FrameLayout>(R.id.form_container)?.addView(dynamicFormView)

        backArrow?.setOnClickListener { onBackPressed() }
        leftFooterButton?.text = ResourceUtils2.getString(R.string.cancel)
        // Both footer buttons use NewTicketClickListener and are told apart by the index 0 or 1.
        leftFooterButton?.setOnClickListener(NewTicketClickListener(this, 0))
        rightFooterButton?.setText(ResourceUtils2.getString(R.string.chat_sdk_raise_ticket))
        rightFooterButton?.setOnClickListener(NewTicketClickListener(this, 1))
        retryLayout?.setData(StatusTextCurator.buildSomethingWentWrongState())
        retryLayout?.setInteraction(object : ChatSDKNoContentView.NoContentInteraction {
            // The bottom button of the retry screen does nothing.
            override fun onBottomButtonClicked() = Unit
            // A retry shows the loader and reloads with a null payload and bundle, not with the
            // intent extras that the first load uses.
            override fun onCenterButtonClicked() {
                showLoader()
                viewModel?.startInitialFlow(null, null)
            }
        })

        // The view model must exist before setupObservers runs, because that method returns
        // without observing while it is null.
        setupViewModel()
        setupObservers()
        // The loader hides the footer, so a ticket cannot be raised before the form is ready.
        showLoader()
        // The intent's serializable payload and bundle are passed as they are; either may be null.
        viewModel?.startInitialFlow(
            intent.getSerializableExtra(EXTRA_PAYLOAD_API_VARS),
            intent.getBundleExtra(EXTRA_PAYLOAD_BUNDLE)
        )
    }

    private fun setupViewModel() {
        // Both services use the "CHAT" key: one comes from createRetrofitService and the other
        // from createNormalClientService.
        val repository = NewTicketActivityRepo(
            RetrofitHelper.createRetrofitService(TicketCoreApiService::class.java, "CHAT"),
            RetrofitHelper.createNormalClientService(TicketCoreApiService::class.java, "CHAT")
        )
        // After a configuration change ViewModelProvider returns the existing view model, so the
        // factory and its repository are used only the first time.
        viewModel = ViewModelProvider(this, NewTicketActivityVM.ViewModelFactory(repository))[NewTicketActivityVM::class.java]
    }

    private fun setupObservers() {
        val vm = viewModel ?: return
        // Every LiveData is observed with this activity as lifecycle owner, so values arrive only
        // while it is started and observation ends on destroy. Each pairs a NewTicketFunction
        // index from 0 to 7 with a number from 19 to 26.
        vm.formReadyLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 0), 19))
        vm.logoutEventLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 1), 20))
        vm.ticketFormLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 2), 21))
        vm.formHelper.filesLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 3), 22))
        vm.errorCodeLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 4), 23))
        vm.mediaProgressLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 5), 24))
        vm.raiseTicketLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 6), 25))
        vm.formHelper.inputIdLiveData.observe(this, ChatLiveDataObserver(NewTicketFunction(this, 7), 26))
    }

    private fun showLoader() {
        // Hiding the retry screen and the footer while loading keeps the retry and raise buttons
        // out of reach.
        progressBar?.visibility = View.VISIBLE
        retryLayout?.visibility = View.GONE
        footerContainer?.visibility = View.GONE
    }

    /**
     * Writes the picked range of [data] on the button of the date range input [inputId].
     */
    fun setDateRange(inputId: String, data: ChatInputDateRangePickerData) {
        // The text comes from ChatDataMapper.formatDateRange; no validation happens here.
        dynamicFormView?.updateFieldValue(inputId, ChatDataMapper.formatDateRange(data))
    }

    /**
     * Marks the input [inputId] as touched, which shows its error once the change is posted.
     */
    fun validateFormInput(inputId: String) {
        viewModel?.formHelper?.markInputTouched(inputId)
    }

    /**
     * Shows the error of the input [inputId]: none until it is touched, its mandatory text when a
     * required input is empty, its error text when its value is invalid.
     */
    private fun showFieldError(inputId: String) {
        val inputField = viewModel?.formHelper?.findInputField(inputId)
        val content = inputField?.content as? ChatInputFieldData
        val errorText = when {
            // An untouched input, or one whose content is not a ChatInputFieldData, gets null,
            // which clears any error already shown.
            inputField?.touched != true || content == null -> null
            // isOptional must be exactly false, so null counts as optional. An empty required
            // input gets the mandatory text even if it would also fail isValid.
            content.isEmpty() && inputField.isOptional == false -> inputField.mandatoryErrorText
            // For example, a touched, non-empty field that fails isValid gets errorText, and an
            // empty optional field still reaches the isValid check.
            !content.isValid() -> inputField.errorText
            else -> null
        }
        dynamicFormView?.updateErrorText(inputId, errorText)
    }

    companion object {
        const val EXTRA_PAYLOAD_API_VARS = "EXTRA_PAYLOAD_API_VARS"
        const val EXTRA_PAYLOAD_BUNDLE = "EXTRA_PAYLOAD_BUNDLE"

        /** The form is loaded: the loader and the retry screen give way to the form. */
        @JvmStatic
        fun onRetryScreenDismissed(activity: NewTicketActivity, ready: Boolean?) {
            // False or null leaves the loader in place.
            if (ready != true) return
            activity.progressBar?.visibility = View.GONE
            activity.retryLayout?.visibility = View.GONE
            activity.footerContainer?.visibility = View.VISIBLE
        }

        /** The user was logged out: the screen closes with result 1, as the other chat screens do. */
        @JvmStatic
        fun onExitRequested(activity: NewTicketActivity, reason: Int?) {
            // 1 is the value of Activity.RESULT_FIRST_USER; reason is not read.
            activity.setResult(1)
            activity.finish()
        }

        @JvmStatic
        fun onFormDataReceived(activity: NewTicketActivity, data: NewTicketFormApiData?) {
            // A null response or a null form list sets empty data on the form view.
            activity.dynamicFormView?.setData(ChatDataMapper.toChatDynamicFormViewData(data?.form?.forms.orEmpty()))
        }

        @JvmStatic
        fun onAttachmentsSelected(activity: NewTicketActivity, files: Pair<String, List<LocalMediaFile>>?) {
            // The value pairs an input id with its local files; a null value is ignored.
            val (inputId, mediaFiles) = files ?: return
            activity.dynamicFormView?.updateMediaInput(
                inputId,
                ChatMediaUtils.buildMediaItems(activity, mediaFiles, -1, null)
            )
        }

        /** Loading failed with [errorCode]: the retry screen is shown. */
        @JvmStatic
        fun onRetryRequested(activity: NewTicketActivity, errorCode: Int?) {
            // The code is tracked as text, or as null when there is none.
            ChatEventTracker.trackEvent("NEW_TICKET_RETRY_SCREEN_SHOWN", errorCode?.toString())
            activity.progressBar?.visibility = View.GONE
            activity.footerContainer?.visibility = View.GONE
            activity.retryLayout?.visibility = View.VISIBLE
        }

        /** The right footer button shows its loader while uploads are pending and none failed. */
        @JvmStatic
        fun onMediaUploadProgress(activity: NewTicketActivity, progress: MediaUploadProgressData?) {
            progress ?: return
            // The loading flag is the second argument. For example, 1 of 3 uploaded with none
            // failed shows the loader, while 3 of 3, or any failure, hides it.
            activity.rightFooterButton?.runWhenLaidOut(null, progress.uploadedCount < progress.target && !progress.failed)
        }

        @JvmStatic
        fun onChatStatusChanged(activity: NewTicketActivity, response: ApiResponse<RaiseTicketResponse>?) {
            // A null response does nothing. SUCCESS closes the screen with RESULT_OK. ERROR keeps
            // the form as entered and shows a toast. A logout error leaves through
            // onExitRequested.
            when (response?.status) {
                ChatCoreApiStatus.LOADING -> activity.rightFooterButton?.runWhenLaidOut(null, true)
                ChatCoreApiStatus.SUCCESS -> {
                    activity.rightFooterButton?.runWhenLaidOut(null, false)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                ChatCoreApiStatus.ERROR -> {
                    activity.rightFooterButton?.runWhenLaidOut(null, false)
                    ChatViewUtils.showToast(activity, ResourceUtils2.getString(R.string.chat_sdk_retry_toast))
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> onExitRequested(activity, 1)
                null -> Unit
            }
        }

        @JvmStatic
        fun onFormInputValidation(activity: NewTicketActivity, inputId: String?) {
            // A null id is ignored.
            inputId?.let { activity.showFieldError(it) }
        }

        @JvmStatic
        fun onCameraResult(activity: NewTicketActivity, result: ActivityResult) {
            // Each of the three result handlers forwards its result to mediaHelper; only the
            // gallery one also passes the activity.
            activity.mediaHelper.onCameraResult(result)
        }

        @JvmStatic
        fun onSelectMediaResult(activity: NewTicketActivity, result: ActivityResult) {
            activity.mediaHelper.onGalleryResult(activity, result)
        }

        @JvmStatic
        fun onFilePickerResult(activity: NewTicketActivity, result: ActivityResult) {
            activity.mediaHelper.onFileResult(result)
        }

        @JvmStatic
        fun onLeftFooterClicked(activity: NewTicketActivity, view: View?) {
            // The view is not used; this leaves the screen the same way the back arrow does.
            activity.onBackPressed()
        }

        /** Sends the ticket: right away, or once the pending uploads are done. */
        @JvmStatic
        fun onRightFooterClicked(activity: NewTicketActivity, view: View?) {
            // The flag is set before the request, so it is already true while requestRaiseTicket
            // runs. The button's loader then follows raiseTicketLiveData and
            // mediaProgressLiveData.
            activity.viewModel?.isMediaUploadActive = true
            activity.viewModel?.requestRaiseTicket()
        }

        @JvmStatic
        fun observeRetryScreenDismissed(function: NewTicketFunction, value: Any?) {
            // Each observe handler passes the untyped value to function unchanged, with no cast or
            // null check here.
            function.invoke(value)
        }

        @JvmStatic
        fun observeExitRequested(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeFormDataReceived(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeAttachmentsSelected(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeRetryRequested(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeMediaUploadProgress(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeChatStatusChanged(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeFormInputValidation(function: NewTicketFunction, value: Any?) {
            function.invoke(value)
        }
    }
}
