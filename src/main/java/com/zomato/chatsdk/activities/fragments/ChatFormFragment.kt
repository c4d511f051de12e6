package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelperImpl
import com.zomato.chatsdk.utils.media.AttachmentMediaHandler
import com.zomato.chatsdk.utils.media.MediaResultHandler
import com.zomato.chatsdk.viewmodels.ChatFormBottomSheetFragmentVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

/**
 * Shows the forms of a [FormBottomSheetData] as one [ChatDynamicFormView] above its bottom text and
 * button. The button submits the form through [ChatFormBottomSheetFragmentVM]; the answer goes to
 * the host's [HostCallbacks] and to the [ActionListener] given at creation.
 */
class ChatFormFragment : BaseFragment() {

    @JvmField
    var viewModel: ChatFormBottomSheetFragmentVM? = null

    /**
     * With true the bottom button hands its action back to the caller instead of sending the
     * request here (see [ChatFormBottomSheetFragmentVM.submitForm]).
     */
    @JvmField
    var dismissOnButtonClick: Boolean = false

    var formData: FormBottomSheetData? = null
    var weakListener: WeakReference<ActionListener>? = null
    var dynamicFormView: ChatDynamicFormView? = null
    var bottomButton: ZButtonWithLoader? = null
    private var bottomText: ZTextView? = null

    /**
     * The media input whose attachment picker was opened last; picked files go to it.
     */
    var currentInputId: String? = null

    /**
     * The parent fragment, else the activity, when it takes the form's request actions.
     */
    val hostCallbacks: HostCallbacks?
        get() = parentFragment as? HostCallbacks ?: activity as? HostCallbacks

    val mediaHelper: MediaResultHandler = AttachmentMediaHandler(object : AttachmentMediaHandler.AttachmentInteraction {
        override fun onFilesReady(files: List<String>) {
            currentInputId?.let { viewModel?.formHelper?.addFiles(it, files) }
        }

        override fun onCancelled() {
            currentInputId?.let { viewModel?.formHelper?.markInputTouched(it) }
        }

        override fun getInputData(): ChatInputAttachmentData? =
            currentInputId?.let { viewModel?.formHelper?.getAttachmentData(it) }
    })

    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mediaHelper.onCameraResult(it)
    }

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activity?.let { mediaHelper.onGalleryResult(it, result) }
    }

    val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mediaHelper.onFileResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formData = arguments?.getSerializable(ARG_DATA) as? FormBottomSheetData
        dismissOnButtonClick = arguments?.getBoolean(ARG_DISMISS_ON_BUTTON_CLICK) ?: false
        val repository = ChatDynamicFormMediaUploadHelperImpl(
            RetrofitHelper.createRetrofitService(TicketCoreApiService::class.java, "CHAT"),
            RetrofitHelper.createNormalClientService(TicketCoreApiService::class.java, "CHAT")
        )
        viewModel = ViewModelProvider(this, ChatFormBottomSheetFragmentVM.Factory(repository))[ChatFormBottomSheetFragmentVM::class.java]
        viewModel?.bottomSheetData = formData
        // A view model kept across recreation keeps the forms it already holds.
        if (viewModel?.repository?.getTicketForms() == null) {
            viewModel?.repository?.setTicketForms(formData?.form?.forms)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynamicFormView = ChatDynamicFormView(
            view.context,
            interaction = ChatDynamicFormCallbacks(this),
            lifecycleOwner = viewLifecycleOwner
        )
        view.findViewById<FrameLayout>(R.id.form_container)?.addView(dynamicFormView)
        bottomText = view.findViewById(R.id.bottom_text)
        bottomButton = view.findViewById(R.id.bottom_button)

        dynamicFormView?.setData(ChatDataMapper.toChatDynamicFormViewData(viewModel?.repository?.getTicketForms().orEmpty()))
        setTextData(bottomText, ZTextData.create(13, formData?.bottomText))
        bottomButton?.buttonData = formData?.bottomButton?.button
        bottomButton?.setOnClickListener(FragmentClickListener(this, 1))

        viewModel?.let { vm ->
            vm.formHelper.filesLiveData.observe(viewLifecycleOwner, Observer { ChatFormActionDispatcher(this, 0).invoke(it) })
            vm.formHelper.inputIdLiveData.observe(viewLifecycleOwner, Observer { ChatFormActionDispatcher(this, 1).invoke(it) })
            vm.requestActionLiveData.observe(viewLifecycleOwner, Observer { ChatFormActionDispatcher(this, 2).invoke(it) })
            vm.chatBaseActionLiveData.observe(viewLifecycleOwner, Observer { ChatFormActionDispatcher(this, 3).invoke(it) })
        }
    }

    override fun onDestroyView() {
        dynamicFormView = null
        bottomButton = null
        bottomText = null
        super.onDestroyView()
    }

    /**
     * Marks the input [inputId] as touched, which shows its error once the change is posted.
     */
    fun validateFormInput(inputId: String) {
        viewModel?.formHelper?.markInputTouched(inputId)
    }

    /**
     * Writes the range picked for the input [inputId] on its button and validates the input.
     */
    fun onDateRangePicked(inputId: String, inputData: ChatInputDateRangePickerData?) {
        inputData?.let { dynamicFormView?.updateFieldValue(inputId, ChatDataMapper.formatDateRange(it)) }
        validateFormInput(inputId)
    }

    /**
     * Shows the error of the input [inputId]: none until it is touched, its mandatory text when a
     * required input is empty, its error text when its value is invalid.
     */
    fun showFieldError(inputId: String) {
        val inputField = viewModel?.formHelper?.findInputField(inputId)
        val content = inputField?.content as? ChatInputFieldData
        val errorText = when {
            inputField?.touched != true || content == null -> null
            content.isEmpty() && inputField.isOptional == false -> inputField.mandatoryErrorText
            !content.isValid() -> inputField.errorText
            else -> null
        }
        dynamicFormView?.updateErrorText(inputId, errorText)
    }

    /**
     * Told the session and the actions that a submitted form answered with.
     */
    interface ActionListener {
        fun onChannelActions(channel: ChatSessionPubSubChannel?, actionItems: List<ActionItemData>?)
    }

    /**
     * The screen holding the form, which runs the actions of its requests.
     */
    interface HostCallbacks {
        fun processRequestActionsForChatForm(
            session: ChatSessionPubSubChannel?,
            actions: List<ActionItemData>?,
            requireAckAfterComplete: Boolean
        )
    }

    companion object {
        private const val ARG_DATA = "DATA"
        private const val ARG_DISMISS_ON_BUTTON_CLICK = "DISMISS_ON_BUTTON_CLICK"

        fun newInstance(
            formData: FormBottomSheetData?,
            listener: WeakReference<ActionListener>?,
            dismissBottomSheetOnButtonClick: Boolean
        ): ChatFormFragment = ChatFormFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_DATA, formData)
                putBoolean(ARG_DISMISS_ON_BUTTON_CLICK, dismissBottomSheetOnButtonClick)
            }
            weakListener = listener
        }
    }
}
