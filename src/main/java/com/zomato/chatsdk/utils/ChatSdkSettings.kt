/*
 * Holds the chat SDK's process-wide settings as mutable fields on one Kotlin object. Each field
 * starts from a built-in default or from a string resource read when the object is first
 * initialized. applyConfigs copies values from a server AppConfigs into these fields. Most fields
 * take the server value only when it is present and otherwise keep what they had, so later calls
 * layer on top of earlier ones. A few nested configs and flags are overwritten outright, becoming
 * null or false when the server omits them.
 */
package com.zomato.chatsdk.utils

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentIconConfig
import com.zomato.chatsdk.chatcorekit.network.response.AudioAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowConfig
import com.zomato.chatsdk.chatcorekit.network.response.ColorConfig
import com.zomato.chatsdk.chatcorekit.network.response.DocAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.LocationAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.MessageConfig
import com.zomato.chatsdk.chatcorekit.network.response.MessageInfoConfig
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputSnippetConfig
import com.zomato.chatsdk.chatcorekit.network.response.PdfAttachmentConfig
import com.zomato.chatsdk.chatcorekit.network.response.PresenceConfig
import com.zomato.chatsdk.chatcorekit.network.response.PreviewIconConfig
import com.zomato.chatsdk.chatcorekit.network.response.VoiceToTextAttachmentConfig
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Property initializers run top to bottom on first access, so any field that reads another field
 * gets that field's value at that moment, not later updates.
 */
object ChatSdkSettings {

    /**
     * This object, for callers that reach it through an instance.
     */
    @JvmStatic
    val instance: ChatSdkSettings
        get() = this

    /**
     * These three nullable fields have no fallback in applyConfigs: each call replaces them with
     * whatever the server sent, including null.
     */
    var previewIconConfigs: List<PreviewIconConfig?>? = null
    var voiceToText: VoiceToTextAttachmentConfig? = null
    var colorConfig: ColorConfig? = null
    /**
     * Filled from messageConfig.enableGetMessageApiPolling by applyConfigs; stays false until a
     * config carrying that flag arrives.
     */
    var messageFeatureEnabled = false
    var messageMaxCount = 0
    var messageInfoEnabled = false
    var messageReplyEnabled = true
    var imageFlowAutoDownloadEnabled = true
    var audioAutoDownloadEnabled = false
    var oneTapRecordEnabled = false
    var pdfAutoDownloadEnabled = false
    var docAutoDownloadEnabled = false
    var chatWindowConfig: ChatWindowConfig? = null
    var messageConfig: MessageConfig? = null
    var messageInfoConfig: MessageInfoConfig? = null
    var presenceConfig: PresenceConfig? = null
    /**
     * Both content flags are rewritten on every applyConfigs call, and a missing server value
     * turns them back to false.
     */
    var shouldAllowContentUpdation: Boolean = false
    var shouldHidePreviousMessages: Boolean = false
    var messageInputSnippetConfig: MessageInputSnippetConfig? = null
    var typingFeatureEnabled: Boolean = false
    /**
     * Replaced only by attachmentConfig.imageFlowAttachmentConfig.compressionRatio; other
     * attachment sections leave it alone.
     */
    var compressionRatio = 50
    /**
     * Read-receipt buffering limits, both taken from readReceiptConfig when present.
     */
    var maxEventBufferSize = 5
    var maxEventBufferResetTime = 2000L
    var imageVideoMaxSelectable = 5
    var retryScreenRetriesCount = 3
    /**
     * Also read through mqttMaxConnectFailures, so changing this value changes both limits at
     * once.
     */
    var mqttRetriesCount = 3
    /**
     * Consecutive MQTT connect failures allowed before the chat falls back to polling; the same
     * limit as [mqttRetriesCount].
     */
    val mqttMaxConnectFailures: Int
        get() = mqttRetriesCount
    var messageTextLimit = 48
    var mqttDisconnectedBannerTimeout= 10000L
    var mqttConnectedBannerTimeout= 3000L
    /**
     * 5242880 is 5 × 1024 × 1024; the server may replace it through
     * attachmentConfig.fileUploadChunkSize.
     */
    var fileUploadChunkSize = 5242880
    var maxDimen = 1500


    /**
     * Read from resources once at object initialization; applyConfigs replaces it only when
     * messageInputSnippetConfig.placeholderText.text is non-null.
     */
    var placeholderText: String = AtomicLibInit.getString(R.string.chat_sdk_input_box_hint)
    var mqttConnectionWaitingTime = 5000L
    var typingFeatureSubscriptionThrottle = 2000L
    var typingFeaturePublishingThrottle = 1200L

    /**
     * Default attachment entries; applyConfigs swaps each one as a whole object, so a server entry
     * does not inherit labels or flags from these defaults.
     */
    var cameraConfig: AttachmentIconConfig = AttachmentIconConfig(
        allowedMediaTypes = listOf(),
        isEnabled = true,
        icon = null,
        icon_name = TextData(ResourceUtils2.getString(R.string.chat_sdk_camera))
    )

    var libraryConfig: AttachmentIconConfig = AttachmentIconConfig(
        allowedMediaTypes = listOf(),
        isEnabled = true,
        icon = null,
        icon_name = TextData(ResourceUtils2.getString(R.string.chat_sdk_library))
    )

    /**
     * shouldEnableOneTapRecord copies oneTapRecordEnabled at initialization, which is false at
     * that point; later writes to oneTapRecordEnabled do not reach this object, and applyConfigs
     * replaces audioConfig entirely when the server sends one.
     */
    var audioConfig: AudioAttachmentConfig = AudioAttachmentConfig(
        isEnabled = false,
        icon = null,
        icon_name = TextData(ResourceUtils2.getString(R.string.chat_sdk_audio)),
        bottomSheetData = null,
        maxRecordTime = null,
        minRecordTime = null,
        autoDownloadEnabled = true,
        shouldEnableOneTapRecord = oneTapRecordEnabled
    )

    var locationConfig: LocationAttachmentConfig = LocationAttachmentConfig(
        isEnabled = false,
        icon_name = TextData(ResourceUtils2.getString(R.string.chat_sdk_location))
    )

    var contactConfig: AttachmentIconConfig = AttachmentIconConfig(
        allowedMediaTypes = listOf(),
        isEnabled = false,
        icon = null,
        icon_name = TextData(ResourceUtils2.getString(R.string.chat_sdk_contact))
    )

    /**
     * Both document configs start with placeholder values passed positionally and are replaced
     * whole by the server's pdfAttachmentConfig or docAttachmentConfig.
     */
    var pdfAttachmentConfig: PdfAttachmentConfig = PdfAttachmentConfig(false, null, null, false, null)
    var docAttachmentConfig: DocAttachmentConfig = DocAttachmentConfig(null, null)

    /**
     * All fifteen permission strings load from resources at initialization; each can be overridden
     * one at a time from permissionStrings.
     */
    var mediaPermissionNotGivenMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_media_not_given_message)
    var cameraPermissionNotGivenMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_camera_not_given_message)
    var locationPermissionNotGivenMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_location_not_given_message)
    var audioPermissionNotGivenMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_audio_not_given_message)
    var audioForVideoPermissionNotGivenMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_audio_for_video_not_given_message)
    var cameraAudioPermissionNotGivenMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_camera_audio_not_given_message)
    var mediaPermissionDeniedMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_media_not_given_message_is_denied)
    var cameraPermissionDeniedMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_camera_not_given_message_is_denied)
    var locationPermissionDeniedMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_location_not_given_message_is_denied)
    var audioPermissionDeniedMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_audio_not_given_message_is_denied)
    var cameraPermissionMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_camera_message)
    var storagePermissionMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_storage_message)
    var cameraPermissionRationale = AtomicLibInit.getString(R.string.chat_sdk_permission_camera_rationale)
    var storagePermissionRationale = AtomicLibInit.getString(R.string.chat_sdk_permission_storage_rationale)
    var neverAgainPermissionMessage = AtomicLibInit.getString(R.string.chat_sdk_permission_dialog_neveragain_message)

    var messageReadTimeout: Long = 30000
    var messageSendTimeout: Long = 15000
    var messageRetryTimeout: Long = 30000
    var videoMaxDuration: Long = 30000
    var videoMinDuration: Long = 1000
    var videoCompressionMaxWidth: Int = 640
    /**
     * This is a val, so applyConfigs cannot change it: 10 × 1024 × 1024 = 10485760 bytes.
     */
    val maxFileSizeBytes = 10 * 1024 * 1024L
    var messageSizeLimit: Long = 400
    /**
     * A server tagsToExclude list replaces this default outright rather than merging; sending an
     * empty list leaves no tags excluded.
     */
    var htmlTagsToExclude: List<String> = listOf("html", "body")
    var maxLines = 7

    /**
     * Starts true, but any applyConfigs call with a non-null configs sets it from mqttAppConfig,
     * so it ends up false unless the server sends true explicitly.
     */
    var updateChatWindowOnDisconnect: Boolean = true

    // Each setting keeps its current value when the server config does not provide one
    fun applyConfigs(configs: AppConfigs?) {
        // A null configs changes nothing. Nothing is reset between calls, so values from an
        // earlier call survive when a later config omits them.
        configs?.apply {
            // Inside apply, unqualified names resolve against the AppConfigs receiver before this
            // object. That is why names such as messageInfoConfig on the right side read the
            // server's value, while fields that AppConfigs lacks, such as messageInfoEnabled, are
            // this object's.
            messageInfoEnabled = messageInfoConfig?.isEnabled ?: messageInfoEnabled
            messageReplyEnabled = messageReplyConfig?.isEnabled ?: messageReplyEnabled

            // Deep null-safe chains fall back at any missing level. For example, if
            // attachmentConfig exists but imageFlowAttachmentConfig is null, the current value is
            // kept.
            imageFlowAutoDownloadEnabled =
                attachmentConfig?.imageFlowAttachmentConfig?.autoDownloadEnabled
                    ?: imageFlowAutoDownloadEnabled
            audioAutoDownloadEnabled =
                attachmentConfig?.audioConfig?.autoDownloadEnabled ?: audioAutoDownloadEnabled
            // Updates only the flag; the audioConfig assigned further down carries its own
            // shouldEnableOneTapRecord from the server.
            oneTapRecordEnabled =
                attachmentConfig?.audioConfig?.shouldEnableOneTapRecord ?: oneTapRecordEnabled
            pdfAutoDownloadEnabled =
                attachmentConfig?.pdfAttachmentConfig?.autoDownloadEnabled ?: pdfAutoDownloadEnabled
            docAutoDownloadEnabled =
                attachmentConfig?.docAttachmentConfig?.autoDownloadEnabled ?: docAutoDownloadEnabled
            maxEventBufferSize = readReceiptConfig?.maxEventBufferSize ?: maxEventBufferSize
            maxEventBufferResetTime =
                readReceiptConfig?.maxEventBufferResetTime ?: maxEventBufferResetTime

            imageVideoMaxSelectable =
                attachmentConfig?.imageVideoMaxSelectable ?: imageVideoMaxSelectable
            retryScreenRetriesCount =
                chatWindowConfig?.retryScreenRetriesCount ?: retryScreenRetriesCount
            // Because mqttMaxConnectFailures is a getter over this field, a server value of 5
            // makes both report 5 right after this line.
            mqttRetriesCount = mqttAppConfig?.mqttRetriesCount ?: mqttRetriesCount
            messageTextLimit =
                messageConfig?.defaultFixedDelayPollingInitiationTime?.toInt() ?: messageTextLimit
            mqttDisconnectedBannerTimeout =
                mqttAppConfig?.mqttDisconnectedBannerTimeout ?: mqttDisconnectedBannerTimeout
            mqttConnectedBannerTimeout =
                mqttAppConfig?.mqttConnectedBannerTimeout ?: mqttConnectedBannerTimeout
            fileUploadChunkSize =
                attachmentConfig?.fileUploadChunkSize ?: fileUploadChunkSize
            maxDimen =
                attachmentConfig?.imageFlowAttachmentConfig?.maxDimen
                    ?: maxDimen
            mqttConnectionWaitingTime =
                mqttAppConfig?.mqttConnectionWaitingTime ?: mqttConnectionWaitingTime

            typingFeatureEnabled =
                typingIndicatorConfig?.typingFeatureEnabled ?: typingFeatureEnabled
            typingFeatureSubscriptionThrottle =
                typingIndicatorConfig?.typingFeatureSubscriptionThrottle
                    ?: typingFeatureSubscriptionThrottle
            typingFeaturePublishingThrottle =
                typingIndicatorConfig?.typingFeaturePublishingThrottle
                    ?: typingFeaturePublishingThrottle

            // Each attachment entry is swapped as a whole object, not merged field by field. A
            // server cameraConfig with a null icon_name therefore drops the default camera label.
            cameraConfig = attachmentConfig?.cameraConfig ?: cameraConfig
            libraryConfig = attachmentConfig?.libraryConfig ?: libraryConfig
            audioConfig = attachmentConfig?.audioConfig ?: audioConfig
            locationConfig = attachmentConfig?.locationConfig ?: locationConfig
            contactConfig = attachmentConfig?.contactConfig ?: contactConfig
            pdfAttachmentConfig = attachmentConfig?.pdfAttachmentConfig ?: pdfAttachmentConfig
            docAttachmentConfig = attachmentConfig?.docAttachmentConfig ?: docAttachmentConfig
            // Unlike the fields above, these two take the server value even when it is null,
            // clearing whatever an earlier call set.
            previewIconConfigs = messageInputSnippetConfig?.previewIconConfigs
            voiceToText = attachmentConfig?.voiceToText
            compressionRatio =
                attachmentConfig?.imageFlowAttachmentConfig?.compressionRatio ?: compressionRatio
            // The ChatSdkSettings qualifier is needed here; an unqualified left side would resolve
            // to the AppConfigs receiver's property instead of this object's field.
            ChatSdkSettings.messageInputSnippetConfig = messageInputSnippetConfig
            // Reads the receiver's messageInputSnippetConfig, the same value just stored above.
            placeholderText = messageInputSnippetConfig?.placeholderText?.text ?: placeholderText

            // When permissionStrings is absent, every message keeps its current value. When it is
            // present, each string still falls back on its own if that entry is null.
            mediaPermissionNotGivenMessage =
                permissionStrings?.mediaNotGiven ?: mediaPermissionNotGivenMessage
            cameraPermissionNotGivenMessage =
                permissionStrings?.cameraNotGiven ?: cameraPermissionNotGivenMessage
            locationPermissionNotGivenMessage =
                permissionStrings?.locationNotGiven ?: locationPermissionNotGivenMessage
            audioPermissionNotGivenMessage =
                permissionStrings?.audioNotGiven ?: audioPermissionNotGivenMessage
            audioForVideoPermissionNotGivenMessage =
                permissionStrings?.audioForVideoNotGiven ?: audioForVideoPermissionNotGivenMessage
            cameraAudioPermissionNotGivenMessage =
                permissionStrings?.cameraAudioNotGiven ?: cameraAudioPermissionNotGivenMessage
            mediaPermissionDeniedMessage =
                permissionStrings?.mediaDenied ?: mediaPermissionDeniedMessage
            cameraPermissionDeniedMessage =
                permissionStrings?.cameraDenied ?: cameraPermissionDeniedMessage
            locationPermissionDeniedMessage =
                permissionStrings?.locationDenied ?: locationPermissionDeniedMessage
            audioPermissionDeniedMessage =
                permissionStrings?.audioDenied ?: audioPermissionDeniedMessage
            cameraPermissionMessage = permissionStrings?.cameraMessage ?: cameraPermissionMessage
            storagePermissionMessage =
                permissionStrings?.storageMessage ?: storagePermissionMessage
            cameraPermissionRationale =
                permissionStrings?.cameraRationale ?: cameraPermissionRationale
            storagePermissionRationale =
                permissionStrings?.storageRationale ?: storagePermissionRationale
            neverAgainPermissionMessage =
                permissionStrings?.neverAgainMessage ?: neverAgainPermissionMessage

            // Overwritten unconditionally; a config without colorConfig sets this field to null.
            ChatSdkSettings.colorConfig = colorConfig
            messageFeatureEnabled = messageConfig?.enableGetMessageApiPolling
                ?: messageFeatureEnabled
            messageMaxCount = messageConfig?.defaultPollingRetryCount ?: messageMaxCount
            messageReadTimeout = messageConfig?.messageKeepTime?.toLong() ?: messageReadTimeout
            messageSendTimeout = messageConfig?.defaultRandomDelayInPollingInitiationTime
                ?: messageSendTimeout
            messageRetryTimeout = messageConfig?.defaultPollingTimeInterval ?: messageRetryTimeout
            // Each video limit falls back separately, so a server section giving only maxDuration
            // keeps the current minDuration and compressionMaxWidth.
            videoMaxDuration =
                attachmentConfig?.videoFlowAttachmentConfig?.maxDuration ?: videoMaxDuration
            videoMinDuration =
                attachmentConfig?.videoFlowAttachmentConfig?.minDuration ?: videoMinDuration
            videoCompressionMaxWidth =
                attachmentConfig?.videoFlowAttachmentConfig?.compressionMaxWidth
                    ?: videoCompressionMaxWidth
            messageSizeLimit = messageConfig?.initialSendMessageDelay ?: messageSizeLimit
            // These four nested configs, like colorConfig, are copied straight from the server
            // with no fallback, so any of them can become null after this call.
            ChatSdkSettings.chatWindowConfig = chatWindowConfig
            htmlTagsToExclude = htmlConfig?.tagsToExclude ?: htmlTagsToExclude
            maxLines = htmlConfig?.maxLines ?: maxLines
            ChatSdkSettings.messageConfig = messageConfig
            ChatSdkSettings.messageInfoConfig = messageInfoConfig
            ChatSdkSettings.presenceConfig = presenceConfig
            // Comparing with true maps a null server value to false. For example, an absent
            // shouldAllowContentUpdation turns the flag off even if an earlier call had turned it
            // on.
            ChatSdkSettings.shouldAllowContentUpdation = shouldAllowContentUpdation == true
            ChatSdkSettings.shouldHidePreviousMessages = shouldHidePreviousMessages == true

            // A missing mqttAppConfig, or a null flag inside it, yields null == true, which is
            // false. This overrides the true default.
            updateChatWindowOnDisconnect = mqttAppConfig?.updateChatWindowOnDisconnect == true
        }
    }
}
