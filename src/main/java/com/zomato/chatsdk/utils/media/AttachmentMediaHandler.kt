/*
 * Handles a chat input's attachment flow: it opens a gallery, camera, file picker or audio bottom
 * sheet, then turns each activity result into a list of file strings for the host. The host
 * supplies an AttachmentInteraction, whose getInputData gives per-input limits. Any limit that is
 * null falls back to ChatSdkSettings. One ChatMediaPicker launches the screens and reads gallery
 * URIs and permission results. Every successful result path ends in reportSelectedFiles, which
 * tracks the count and then calls onFilesReady; a non-OK result calls onCancelled instead.
 */
package com.zomato.chatsdk.utils.media

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.chatsdk.utils.helpers.filterFilesBySizeAndType
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class AttachmentMediaHandler(
    private val interaction: AttachmentInteraction,
) : MediaResultHandler {

    /**
     * Permission denials from the picker are ignored here, so a denied request produces no
     * callback to the host.
     */
    class NoOpPickerCallback : ChatMediaPicker.MediaInteraction {
        override fun onPermissionDenied() {}
    }

    /**
     * This one picker instance both launches the screens and later parses gallery results and
     * permission results.
     */
    private val picker = ChatMediaPicker(NoOpPickerCallback())

    override fun onGalleryResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            interaction.onCancelled()
            return
        }
        val uris = picker.getSelectedUris(result.data)
        // An empty selection returns without calling onFilesReady or onCancelled, so the host
        // hears nothing.
        if (uris.isEmpty()) return

        val data = interaction.getInputData()
        val minVideoDuration =
            data?.videoConfig?.minDuration ?: ChatSdkSettings.videoMinDuration
        val maxVideoDuration =
            data?.videoConfig?.maxDuration ?: ChatSdkSettings.videoMaxDuration
        val maxFileSizeKB =
            data?.fileConfig?.maxFileSizeBytes ?: ChatSdkSettings.maxFileSizeBytes

        // The URIs are filtered by type, size and video duration before the count limit applies,
        // so rejected files don't use up any slots.
        val filteredUris = activity.filterFilesBySizeAndType(
            uris,
            minVideoDuration,
            maxVideoDuration,
            maxFileSizeKB
        )

        val maxCount =
            data?.maxUploadCount ?: ChatSdkSettings.imageVideoMaxSelectable
        // With no input data, remaining is 0: any non-empty filtered list then shows the toast and
        // reports an empty list.
        val remaining = data?.getRemainingSelectableCount(maxCount)
            ?: 0
        // Example: with maxCount 5 and 2 slots left, 4 valid files show the limit toast and only
        // the first 2 are reported by take.
        if (filteredUris.size > remaining) {
            val message = data?.maxUploadCountBreachedText?.format(maxCount)
                ?: ResourceUtils.getFormattedString(R.string.limit_exceeded, maxCount)
            ChatViewUtils.showToast(activity, message)
        }
        reportSelectedFiles(filteredUris.take(remaining))
    }

    /**
     * The result is read from the key named below, and an empty list is still reported after
     * tracking, so the host can receive zero files.
     */
    override fun onCameraResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            interaction.onCancelled()
            return
        }

        // This is the media selection's result (see showAttachmentPicker), read under
        // "selected_media_string_list"; the camera's comes to onFileResult under "image_paths".
        // The launched screens must write these same keys, or the lists come back empty.
        val files = result.data?.getStringArrayListExtra("selected_media_string_list")
            ?: arrayListOf()

        if (files.isEmpty()) {
            ChatEventTracker.instance.trackEventWithTags("PICTURE_NOT_SELECTED")
        }
        reportSelectedFiles(files)
    }

    /**
     * Here, too, a missing extra becomes an empty list that is tracked and then still passed to
     * reportSelectedFiles.
     */
    override fun onFileResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            interaction.onCancelled()
            return
        }
        val files = result.data?.getStringArrayListExtra("image_paths") ?: arrayListOf()

        if (files.isEmpty()) {
            ChatEventTracker.instance.trackEventWithTags("PICTURE_NOT_TAKEN")
        }
        reportSelectedFiles(files)
    }

    /**
     * Forwards the request code, the grant results and the camera launcher to the picker
     * unchanged. This handler keeps no permission state of its own.
     */
    override fun onPermissionsResult(
        activity: FragmentActivity,
        cameraLauncher: ActivityResultLauncher<Intent>,
        requestCode: Int,
        grantResults: IntArray
    ) {
        picker.onRequestPermissionsResult(activity, cameraLauncher, requestCode, grantResults)
    }

    override fun showAttachmentPicker(
        activity: FragmentActivity,
        content: AttachmentActionContent?,
        selectMediaLauncher: ActivityResultLauncher<Intent>,
        filePickerLauncher: ActivityResultLauncher<Intent>,
        cameraLauncher: ActivityResultLauncher<Intent>,
        fragmentManager: FragmentManager,
    ) {
        // The launchers come in MediaResultHandler's order, each host's first one answering
        // onCameraResult, its second onGalleryResult and its third onFileResult: so the media
        // selection goes out on the first, the file picker on the second, the camera on the third.
        ChatEventTracker.instance.trackEventWithTags("FORM_ATTACHMENT_CLICKED", tag1 = content?.uploadMethod)

        // The slot count is checked before any picker opens. When the limit is already reached,
        // the same toast as onGalleryResult appears and nothing is launched.
        val data = interaction.getInputData()
        val maxCount =
            data?.maxUploadCount
                ?: ChatSdkSettings.imageVideoMaxSelectable
        val remaining = data?.getRemainingSelectableCount(maxCount)
            ?: 0
        if (remaining == 0) {
            val message = data?.maxUploadCountBreachedText?.format(maxCount)
                ?: ResourceUtils.getFormattedString(R.string.limit_exceeded, maxCount)
            ChatViewUtils.showToast(activity, message)
            return
        }

        // A null uploadMethod returns silently, and an unrecognised method matches no branch, so
        // nothing opens in either case.
        when (content?.uploadMethod ?: return) {
            "gallery" -> {
                val picType = ChatMediaUtils.resolveChooseType(content.allowedMediaTypes)
                val maxVideoDuration =
                    data?.videoConfig?.maxDuration ?: ChatSdkSettings.videoMaxDuration
                val minVideoDuration =
                    data?.videoConfig?.minDuration ?: ChatSdkSettings.videoMinDuration
                // The media selection is capped at the remaining slots rather than maxCount, has
                // no preselected items and disables video trimming.
                picker.launchMediaSelection(
                    launcher = selectMediaLauncher,
                    maxImageCount = remaining, imageQuality = ChatMediaUtils.getImageQuality(),
                    selectedItems = null, allowedMediaTypes = picType,
                    videoLimit = maxVideoDuration, videoMinDurationSeconds = minVideoDuration,
                    allowVideoTrimming = false,
                    context = activity
                )
            }

            "camera" -> {
                val picType = ChatMediaUtils.resolveChooseType(content.allowedMediaTypes)
                val videoMaxDuration =
                    data?.videoConfig?.maxDuration ?: ChatSdkSettings.videoMaxDuration
                val videoMinDuration =
                    data?.videoConfig?.minDuration ?: ChatSdkSettings.videoMinDuration
                // The camera gets both the overall maxCount and the remaining count, along with
                // the same duration limits the gallery uses.
                picker.launchCamera(
                    activity,
                    cameraLauncher,
                    maxCount,
                    remaining,
                    picType,
                    videoMaxDuration,
                    videoMinDuration
                )
            }

            "file" -> {
                // When allowedMediaTypes is null, the file picker is restricted to images only.
                picker.launchFilePicker(
                    filePickerLauncher,
                    content.allowedMediaTypes
                        ?: listOf("image/*")
                )
            }

            "mic" -> {
                // Each text of the audio sheet resolves in three steps: the input's own audio
                // config first, then the global audio config, then a string resource.
                val audioBottomSheetData = data?.audioConfig?.bottomSheetData
                // The sheet is skipped on a finishing or destroyed activity, so no fragment
                // transaction runs on a dead host.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val audioTitle =
                        audioBottomSheetData?.audioAttachmentTitle
                            ?: ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentTitle
                            ?: TextData(ResourceUtils.getString(R.string.chat_sdk_audio_fragment_title))

                    val audioSubTitle1 =
                        audioBottomSheetData?.audioAttachmentSubtitle1
                            ?: ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentSubtitle1
                            ?: TextData(ResourceUtils.getString(R.string.chat_sdk_audio_fragment_subtitle))

                    val audioSubTitle2 =
                        audioBottomSheetData?.audioAttachmentSubtitle2
                            ?: ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentSubtitle2
                            ?: TextData(ResourceUtils.getString(R.string.chat_sdk_audio_fragment_example))

                    // One-tap recording comes only from the global settings and is off when that
                    // setting is null.
                    val shouldEnableOneTapRecord =
                        ChatSdkSettings.audioConfig.shouldEnableOneTapRecord
                            ?: false

                    val audioButtonData =
                        audioBottomSheetData?.audioAttachmentSubmitButton
                            ?: ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentSubmitButton
                            ?: ButtonData().apply {
                                text = ResourceUtils.getString(R.string.chat_sdk_audio_fragment_button)
                                type = type ?: "solid"
                                size = size ?: "large"
                                bgColor = bgColor ?: ChatUiKit.instance.getAccentColor()
                            }

                    val audioData =
                        AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData(
                            null,
                            audioTitle,
                            shouldEnableOneTapRecord,
                            audioSubTitle1,
                            audioSubTitle2,
                            audioButtonData
                        )

                    val bottomSheetFragment =
                        AudioInputBottomSheetChatSDKFragment.newInstance(
                            audioData,
                            "",
                            null,
                            null
                        )
                    // The audio sheet isn't tied to any launcher, so no activity result for it
                    // reaches this handler.
                    bottomSheetFragment.show(fragmentManager, "AudioInputBottomSheetFragment")
                }
            }
        }
    }

    /**
     * Every result path ends here, including empty lists from the camera and file results. The
     * count is tracked before the list is handed to the host.
     */
    fun reportSelectedFiles(files: List<String>) {
        ChatEventTracker.instance.trackEventWithTags("FORM_ATTACHMENT_FILES_SELECTED", tag1 = files.size.toString())
        interaction.onFilesReady(files)
    }

    /**
     * The host's side of the flow. getInputData may return null, and then every limit comes from
     * ChatSdkSettings.
     */
    interface AttachmentInteraction {
        fun onFilesReady(files: List<String>)
        fun onCancelled()
        fun getInputData(): ChatInputAttachmentData?
    }
}
