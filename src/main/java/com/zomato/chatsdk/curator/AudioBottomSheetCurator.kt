/*
 * Builds the audio-recording bottom sheet's display data from ChatSdkSettings.audioConfig, falling
 * back to bundled string resources and the UI kit accent colour wherever a configured value is
 * null, and forwards attachment-icon additions to AttachmentIconCurator. buildAudioBottomSheetData
 * reads the settings on each call, so a settings change shows up in the next sheet built.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment.RecordContainerColorConfig
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

object AudioBottomSheetCurator {

    /**
     * Always returns data with a null parentMessageId; one-tap recording is off unless the setting
     * is true, and the record container's text and icon colours stay null when not configured.
     */
    @JvmStatic
    fun buildAudioBottomSheetData(): AudioBottomSheetFragmentData {
        return AudioBottomSheetFragmentData(
            parentMessageId = null,
            titleData =
                ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentTitle
                    ?: TextData(ResourceUtils2.getString(R.string.chat_sdk_audio_fragment_title)),
            subtitleData =
                ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentSubtitle1
                    ?: TextData(ResourceUtils2.getString(R.string.chat_sdk_audio_fragment_subtitle)),
            exampleTextData =
                ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentSubtitle2
                    ?: TextData(ResourceUtils2.getString(R.string.chat_sdk_audio_fragment_example)),
            shouldEnableOneTapRecord =
                ChatSdkSettings.audioConfig.shouldEnableOneTapRecord ?: false,
            buttonData =
                ChatSdkSettings.audioConfig.bottomSheetData?.audioAttachmentSubmitButton
                    ?: ButtonData().apply {
                        text = ResourceUtils2.getString(R.string.chat_sdk_audio_fragment_button)
                        // The fallback button is newly constructed, so these elvis checks keep any
                        // value ButtonData already holds and otherwise apply solid, large and the
                        // accent colour.
                        type = type ?: "solid"
                        size = size ?: "large"
                        bgColor = bgColor ?: ChatUiKit.getAccentColor()
                    },
            recordContainerColorConfig = RecordContainerColorConfig(
                bgColor = ChatSdkSettings.audioConfig.bottomSheetData?.recordContainerConfigs?.bgColor
                    ?: ChatUiKit.getAccentColor(),
                textColor = ChatSdkSettings.audioConfig.bottomSheetData?.recordContainerConfigs?.textColor,
                iconsColor = ChatSdkSettings.audioConfig.bottomSheetData?.recordContainerConfigs?.iconsColor
            )
        )
    }

    /**
     * Adds the attachment menu's entry for [attachmentIcon]; see [AttachmentIconCurator].
     */
    @JvmStatic
    fun addAttachmentIcon(attachmentIcon: AttachmentIcon, items: ArrayList<AttachmentIconData>) {
        AttachmentIconCurator.addAttachmentIcon(attachmentIcon, items)
    }
}
