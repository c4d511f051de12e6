/*
 * Routes clicks on the audio input bottom sheet to one action chosen by clickType, and each action
 * works on the owning AudioInputBottomSheetChatSDKFragment and its two view models. Submit and
 * plain dismiss both report through the fragment's listener and then dismiss the sheet. The mic
 * click starts or stops recording depending on permission and the current recording state.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.utils.PermissionUtils

// clickType picks the action: 0 toggle playback, 1 reset player, 2 submit audio, 3 mic, anything else dismiss
class AudioInputClickListener(
    val fragment: AudioInputBottomSheetChatSDKFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> fragment.interactionViewModel?.togglePlayback()
            1 -> fragment.interactionViewModel?.resetPlayer()
            2 -> {
                fragment.apply {
                    // The playback seek position is sent as the duration of the clip.
                    val duration = interactionViewModel?.seekPosition?.value
                    val metaData = MediaMetaData(duration = duration)
                    // The listener is called only when a recorded output path exists, but tracking
                    // and dismissal still happen without one. A missing quick reply pill id reads
                    // as -1 and becomes null.
                    viewModel?.outputPath?.value?.let { path ->
                        listener?.onDismissAudioInputBottomSheetFragment(
                            AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                                inputData?.parentMessageId,
                                path,
                                metaData
                            ),
                            initialInputText,
                            replyData,
                            arguments?.getInt("QUICK_REPLY_PILL_ID", -1)
                                .takeIf { it != -1 }
                        )
                    }
                    // Reports the recording length taken from the repository's elapsed seconds
                    // counter, sent as text.
                    ChatEventTracker.instance.trackCustomEvent(
                        "audio_recording_submit_clicked",
                        hashMapOf(
                            "recording_time_seconds" to viewModel?.repository?.elapsedSeconds.toString()
                        )
                    )
                }
                fragment.dismiss()
            }
            3 -> {
                fragment.apply {
                    // 0 means no recording is in progress
                    val recordingState = viewModel?.recordingState?.value ?: 0
                    when {
                        // With permission and no recording in progress, recording starts. With
                        // permission and any other state, the repository stops recording. Without
                        // permission, the fragment requests it.
                        PermissionUtils.hasRecordAudioPermission() && recordingState == 0 -> {
                            viewModel?.startRecording()
                            updateRecordLayout(true)
                        }
                        PermissionUtils.hasRecordAudioPermission() -> {
                            viewModel?.repository?.stopRecording()
                                .also {
                                    // also is not a safe call, so the layout resets even when the
                                    // view model or repository is null.
                                    updateRecordLayout(false)
                                }
                        }
                        else -> requestRecordPermission()
                    }
                }
            }
            else -> {
                fragment.apply {
                    // A plain dismiss passes no submit data, reply data or pill id, only the
                    // initial input text.
                    listener?.onDismissAudioInputBottomSheetFragment(null, initialInputText, null, null)
                    activity?.let {
                        // The keyboard is hidden only while the activity is neither finishing nor
                        // destroyed.
                        if (!it.isFinishing and !it.isDestroyed) it else null
                    }?.let { ChatViewUtils.hideKeyboard(it, requireView()) }
                }
                fragment.dismiss()
            }
        }
    }
}
