/*
 * Shows a panel of attachment types (camera, library, audio, location, PDF) over a tappable
 * background and passes the user's choice to the host activity. onCreate reads the reply context
 * and config sources from the arguments. onViewCreated builds the icon list from them, using the
 * first source present: the chat window's overridden configs, then the custom reply box content,
 * then the global ChatSdkSettings. Icon taps launch a picker or close the panel, and picker
 * callbacks close the panel before handing results to the listener. The listener is captured in
 * onAttach, so when the host does not implement AttachmentListener, every forwarding step does
 * nothing.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.chatuikit.helpers.circularHide
import com.zomato.chatsdk.chatuikit.helpers.circularRevealOnLayout
import com.zomato.chatsdk.curator.AudioBottomSheetCurator
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Receives icon taps from AttachmentContainer because onViewCreated registers this fragment with
 * setInteraction; picker results come back through the media callbacks overridden below.
 */
class AddAttachmentFragment: ImagePreviewBaseFragment(), AttachmentContainer.AttachmentInteraction {

    /**
     * Set in onCreate from the arguments; the as? casts leave it null when the key is missing or
     * holds another type.
     */
    private var replyData: ReplyData? = null
    /**
     * Its overridenConfigs, when non-null, decides the icon set ahead of every other source.
     */
    private var chatWindowState: ChatWindowState? = null
    /**
     * Used for the icon set only when chatWindowState has no overridenConfigs.
     */
    private var customReplyBoxContent: CustomReplyBoxContent? = null

    /**
     * Assigned only in onAttach, and only when the host context implements the interface;
     * otherwise it stays null.
     */
    private var attachmentListener: AttachmentListener? = null
    /**
     * Assigned in onViewCreated; while it is null, revealThenRun runs its block without animation.
     */
    var attachmentContainer: AttachmentContainer? = null
    private var backgroundArea : FrameLayout? = null
    /**
     * Stays empty when the arguments lack the key, because onCreate passes the current value as
     * the default.
     */
    private var initialInputText = ""

    companion object {

        /**
         * Bundle keys that onCreate reads.
         */
        private const val INITIAL_INPUT_TEXT = "initial_input_text"
        private const val INITIAL_REPLY_DATA = "initial_reply_data"
        private const val CHAT_WINDOW_STATE = "chat_window_state"
        private const val CUSTOM_REPLY_BOX_CONTENT = "custom_reply_box_content"
    }

    /**
     * Implemented by the hosting context and picked up in onAttach.
     */
    interface AttachmentListener {

        /**
         * Called after every icon tap, whatever action the tap started, with the text and reply
         * data from the arguments.
         */
        fun onAttachmentIconSelected(attachmentIcon: AttachmentIcon, initialInputText: String, replyData: ReplyData?)

        /**
         * Receives the chosen media along with the quality, compression and video duration limits
         * that apply to it.
         */
        fun openImagePreviewFragment(
            imageSource: ImagePreviewFragment.ImageSource,
            imageQuality: Int,
            imageCompression: Int,
            images: ArrayList<String>,
            initialInputText: String,
            replyData: ReplyData?,
            messageId: Int?,
            type: ChatMediaChooseType,
            videoMaxDuration: Long,
            videoMinDuration: Long
        )

        /**
         * Receives the raw activity result of the PDF file picker.
         */
        fun openDocFiles(activity: Activity, result: ActivityResult)

        /**
         * Both the camera and library paths go through here, so they share the same quality,
         * compression and duration settings.
         */
        object ImagePreviewDispatcher {

            fun openImagePreview(
                listener: AttachmentListener,
                imageSource: ImagePreviewFragment.ImageSource,
                images: ArrayList<String>,
                text: String,
                replyData: ReplyData?,
                messageId: Int?,
                type: ChatMediaChooseType
            ) {
                // Quality comes from ChatMediaUtils, compression is fixed at 1, and both video
                // limits are read from ChatSdkSettings at call time.
                listener.openImagePreviewFragment(
                    imageSource,
                    ChatMediaUtils.getImageQuality(),
                    1,
                    images,
                    text,
                    replyData,
                    messageId,
                    type,
                    ChatSdkSettings.videoMaxDuration,
                    ChatSdkSettings.videoMinDuration
                )
            }
        }
    }

    /**
     * LIBRARY and CAMERA launch pickers, and PDF opens a file picker limited to application/pdf;
     * any other icon (audio, location) just pops this fragment. Tracking and the listener call
     * below run for every icon, whichever branch ran.
     */
    override fun onAttachmentIconClicked(icon: AttachmentIcon) {
        when (icon) {
            AttachmentIcon.LIBRARY -> launchMediaSelection()
            AttachmentIcon.CAMERA -> launchMediaPicker()
            AttachmentIcon.PDF -> {
                val supportedMimeTypes = listOf("application/pdf")
                mediaPicker.launchFilePicker(resultLauncher, supportedMimeTypes)
            }
            else -> ChatMediaUtils.popFragmentBackStack(this)
        }
        // var1 is the icon's toString value, and source always marks the attachment sheet.
        ChatEventTracker.trackCustomEvent(
            "CLICKED_ATTACHMENT_TYPE", hashMapOf(
                Pair("var1", icon.toString()),
                Pair("source", "bottomSheetAttachmentIcon")
            )
        )

        // For audio and location, this callback is the only follow-up this class makes after the
        // pop.
        attachmentListener?.let {
            it.onAttachmentIconSelected(icon, initialInputText, replyData)
        }
    }

    /**
     * Result of the PDF picker: the panel is popped first, then the result is forwarded unchanged.
     */
    override fun onMediaResult(activity: Activity, result: ActivityResult) {
        ChatMediaUtils.popFragmentBackStack(this)
        attachmentListener?.openDocFiles(activity, result)
    }

    /**
     * Plays circularHide on the container, passing half of its bottom coordinate, and runs block
     * from the hide callback. For example, a bottom of 800 passes 400. With no container, block
     * runs at once.
     */
    fun revealThenRun(block: () -> Unit) {
        attachmentContainer?.let {
            it.circularHide((it.bottom) / 2) {
                block.invoke()
            }
        } ?: block.invoke()
    }

    /**
     * The fragment is popped even when nothing was captured; an empty list then returns before
     * reaching the listener. The choose type comes from the camera config's allowed media types.
     */
    override fun onImagesCaptured(messageId: Int?, imagesUris: ArrayList<String>) {
        ChatMediaUtils.popFragmentBackStack(this)
        if (imagesUris.isEmpty()) return
        attachmentListener?.let {
            AttachmentListener.ImagePreviewDispatcher.openImagePreview(
                it,
                ImagePreviewFragment.ImageSource.CAMERA,
                imagesUris,
                initialInputText,
                replyData,
                messageId,
                ChatMediaUtils.resolveChooseType(ChatSdkSettings.cameraConfig.allowedMediaTypes)
            )
        }
    }

    /**
     * Same flow as the camera path, but with the LIBRARY source and
     * ChatMediaUtils.getAllowedChooseType for the choose type.
     */
    override fun onMediaSelected(messageId: Int?, imagesUris: ArrayList<String>) {
        ChatMediaUtils.popFragmentBackStack(this)
        if (imagesUris.isEmpty()) return
        attachmentListener?.let {
            AttachmentListener.ImagePreviewDispatcher.openImagePreview(
                it,
                ImagePreviewFragment.ImageSource.LIBRARY,
                imagesUris,
                initialInputText,
                replyData,
                messageId,
                ChatMediaUtils.getAllowedChooseType()
            )
        }
    }

    /**
     * A cancelled pick only closes the panel; the listener is not told.
     */
    override fun onMediaCancelled() {
        ChatMediaUtils.popFragmentBackStack(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves attachmentListener null.
        if(context is AttachmentListener) {
            attachmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default argument keeps the current value (an empty string) when the key is
            // absent.
            initialInputText = it.getString(INITIAL_INPUT_TEXT, initialInputText)
            replyData = it.getSerializable(INITIAL_REPLY_DATA) as? ReplyData
            chatWindowState = it.getSerializable(CHAT_WINDOW_STATE) as? ChatWindowState
            customReplyBoxContent = it.getSerializable(CUSTOM_REPLY_BOX_CONTENT) as? CustomReplyBoxContent
        }
    }

    /**
     * Darkens the status bar while the panel is shown; onDestroyView sets it back to the grey
     * color.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? ChatSDKMainActivity)?.updateStatusBarColor(R.color.color_black_alpha_fifty)
        return inflater.inflate(R.layout.fragment_add_attachment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ChatSDKMainActivity)?.updateStatusBarColor(R.color.sushi_color_bg_grey_2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views come from fragment_add_attachment; a missing id leaves the field null, and
        // every later use is null-safe.
        attachmentContainer = view.findViewById(R.id.attachment_container)
        backgroundArea = view.findViewById(R.id.background_area)

        // Plays the reveal animation once the container has been laid out.
        attachmentContainer?.circularRevealOnLayout()

        ViewUtils2.getColorFromToken(attachmentContainer?.context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        // Tapping outside the panel plays the hide animation and pops the fragment only after it
        // finishes.
        backgroundArea?.setOnClickListener {
            revealThenRun {
                ChatMediaUtils.popFragmentBackStack(this)
            }
        }

        var attachmentIconList = ArrayList<AttachmentIconData>()
        attachmentIconList.clear()

        // For each type, an explicit override flag wins: false adds the icon and true leaves it
        // out. Only a null flag falls back to ChatSdkSettings. For example, disableCameraUpload =
        // false adds CAMERA even when the camera's allowed media types are empty.
        if (chatWindowState?.overridenConfigs != null) {
            chatWindowState?.overridenConfigs?.let { overridenConfigs ->
                overridenConfigs.disableCameraUpload?.let {
                    if (!it) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.CAMERA, attachmentIconList)
                    }
                } ?: run {
                    if (!ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty()) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.CAMERA, attachmentIconList)
                    }
                }

                overridenConfigs.disableLibraryUpload?.let {
                    if (!it) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LIBRARY, attachmentIconList)
                    }
                } ?: run {
                    if (!ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty()) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LIBRARY, attachmentIconList)
                    }
                }

                overridenConfigs.disableAudioMessage?.let {
                    if (!it) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.AUDIO, attachmentIconList)
                    } }?:run{
                    // The == true check treats a null isEnabled the same as false.
                    if(ChatSdkSettings.audioConfig.isEnabled == true){
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.AUDIO, attachmentIconList)
                    }
                }

                overridenConfigs.disableLocationMessage?.let {
                    if (!it) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LOCATION, attachmentIconList)
                    }
                }?:run{
                    if(ChatSdkSettings.locationConfig.isEnabled == true){
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LOCATION, attachmentIconList)
                    }
                }

                overridenConfigs.disableDocUpload?.let {
                    if (!it) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.PDF, attachmentIconList)
                    }
                }?:run{
                    if(ChatSdkSettings.pdfAttachmentConfig.isEnabled == true){
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.PDF, attachmentIconList)
                    }
                }
            }
        }
        else if (customReplyBoxContent != null) {
            // Only the reply box's own configs count here. A null sub-config leaves its icon out,
            // and ChatSdkSettings is not read. This branch adds PDF before LOCATION, while the
            // other two branches add LOCATION before PDF.
            customReplyBoxContent?.let {
                it.cameraConfig?.let { config ->
                    if (!config.allowedMediaTypes.isNullOrEmpty()) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.CAMERA, attachmentIconList)
                    }
                }

                it.libraryConfig?.let { config ->
                    if (!config.allowedMediaTypes.isNullOrEmpty()) {
                        AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LIBRARY, attachmentIconList)
                    }
                }
                if (it.audioConfig?.isEnabled == true) {
                    AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.AUDIO, attachmentIconList)
                }

                if (it.pdfAttachmentConfig?.isEnabled == true) {
                    AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.PDF, attachmentIconList)
                }

                if (it.locationConfig?.isEnabled == true) {
                    AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LOCATION, attachmentIconList)
                }
            }
        } else {
            // This branch is reached only when overridenConfigs is null, so each disable check is
            // true and every icon depends only on its ChatSdkSettings condition.
            if(chatWindowState?.overridenConfigs?.disableCameraUpload != true && !ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty()) {
                AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.CAMERA, attachmentIconList)
            }
            if(chatWindowState?.overridenConfigs?.disableLibraryUpload != true && !ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty()) {
                AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LIBRARY, attachmentIconList)
            }
            if(chatWindowState?.overridenConfigs?.disableAudioMessage != true && ChatSdkSettings.audioConfig.isEnabled == true) {
                AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.AUDIO, attachmentIconList)
            }
            if(chatWindowState?.overridenConfigs?.disableLocationMessage != true && ChatSdkSettings.locationConfig.isEnabled == true) {
                AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.LOCATION, attachmentIconList)
            }
            if(chatWindowState?.overridenConfigs?.disableDocUpload != true && ChatSdkSettings.pdfAttachmentConfig.isEnabled == true) {
                AudioBottomSheetCurator.addAttachmentIcon(AttachmentIcon.PDF, attachmentIconList)
            }
        }

        // if no attachment type is available, just go back to the activity
        if( attachmentIconList.isEmpty() ) {
            // Popping does not end this method: the remaining lines still append the empty list
            // and set up the container.
            ChatMediaUtils.popFragmentBackStack(this)
        }

        // Icons are appended only when the container already has an adapter; the list order sets
        // the display order.
        attachmentContainer?.adapter?.let { HelperAdapter.appendAll(it, attachmentIconList) }
        // Sends icon taps to onAttachmentIconClicked.
        attachmentContainer?.setInteraction(this)
        // Resolves the primary background token for the current context and paints the container
        // with it.
        attachmentContainer?.setBackgroundColor(
            ColorTokenResolver.getColor(
                context,
                ColorToken.COLOR_BACKGROUND_PRIMARY
            )
        )
    }
}
