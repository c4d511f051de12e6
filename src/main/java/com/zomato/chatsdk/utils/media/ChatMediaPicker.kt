/*
 * Drives the chat's media input: it opens the gallery selection screen, the system document picker
 * and an in-app camera screen, and turns a picker result intent into a list of uri strings. The
 * camera path first checks camera permission and, for video modes, microphone permission. When
 * either is missing, it stores the requested camera settings in the mutable fields, shows a
 * permission dialog through PermissionUtils and hands the dialog's buttons to a
 * MediaPermissionCallback. The host must pass permission results to onRequestPermissionsResult,
 * which matches the request code. On success it relaunches the camera with the stored settings;
 * otherwise it marks the refused permission and reports the denial to MediaInteraction.
 */
package com.zomato.chatsdk.utils.media

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.curator.PermissionDialogCurator
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.reflect.MergedHelpers

/**
 * The same instance must handle both the launchCamera call and the later
 * onRequestPermissionsResult, because the fields below carry the camera settings between the two
 * calls.
 */
class ChatMediaPicker(val interaction: MediaInteraction) {

    interface MediaInteraction {
        /**
         * Called when a permission flow ends without the camera opening: a refusal in the system
         * prompt, the dialog's primary button, or a trip to app settings.
         */
        fun onPermissionDenied()
    }

    /**
     * Each code names the permission set that was asked for, and onRequestPermissionsResult checks
     * the matching grant count: 2 (camera only) and 4 (audio only) expect one result, while 3
     * expects two, camera first and audio second.
     */
    companion object {
        private const val CAMERA_REQUEST_CODE = 2
        private const val CAMERA_AUDIO_CAMERA_REQUEST_CODE = 3
        private const val CAMERA_AUDIO_AUDIO_REQUEST_CODE = 4
    }

    /**
     * These five fields are overwritten only when launchCamera has to ask for permission; a
     * successful permission result replays them into launchCamera.
     */
    var imageLimit: Int = ChatMediaUtils.getImageQuality()
    var maxImages: Int = ChatMediaUtils.getImageQuality()
    var chooseType: ChatMediaChooseType = ChatMediaChooseType.PHOTOS
    var maxRecordingMillis: Long = ChatSdkSettings.videoMaxDuration
    var minRecordingMillis: Long = ChatSdkSettings.videoMinDuration

    /**
     * Opens the media selection screen for the chat through [MergedHelpers.launchMediaPicker] (the V2 picker from Android 13
     * on, the older one below): up to [maxImageCount] items of
     * [allowedMediaTypes], with [selectedItems] already ticked, videos between
     * [videoMinDurationSeconds] and [videoLimit] milliseconds (sent as whole seconds) and the
     * chat's picker colours. The picked uris come back to [launcher] under
     * "selected_media_string_list". The selection screen has no trimming step, so
     * [allowVideoTrimming] is not sent to it, nor is [imageQuality].
     */
    fun launchMediaSelection(
        launcher: ActivityResultLauncher<Intent>,
        maxImageCount: Int,
        imageQuality: Int,
        selectedItems: ArrayList<String>?,
        allowedMediaTypes: ChatMediaChooseType,
        videoLimit: Long,
        videoMinDurationSeconds: Long,
        allowVideoTrimming: Boolean,
        context: Context?
    ) {
        // A failure to start the picker is reported to tracking and then dropped, so the caller
        // gets neither a result nor an exception.
        try {
            MergedHelpers.launchMediaPicker(this, launcher, 1, maxImageCount, selectedItems, allowedMediaTypes, videoLimit, videoMinDurationSeconds, false, false, context)
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, shouldReport = true)
        }
    }

    fun launchFilePicker(filePickerLauncher: ActivityResultLauncher<Intent>, allowedFileTypes: List<String>) {
        // The wildcard type lets the document UI accept any file, and EXTRA_MIME_TYPES then
        // narrows the choice to allowedFileTypes, with several files selectable at once.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, allowedFileTypes.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        try {
            filePickerLauncher.launch(intent)
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, shouldReport = true)
        }
    }

    /**
     * A multi-select result comes back in clipData and a single pick in data, so both are read. A
     * null intent yields an empty list.
     */
    fun getSelectedUris(intent: Intent?): ArrayList<String> {
        val uris = ArrayList<String>()

        intent?.clipData?.let { clipData ->
            val count = clipData.itemCount
            for (i in 0 until count) {
                uris.add(clipData.getItemAt(i).uri.toString())
            }
        }

        intent?.data?.let { data ->
            if (uris.none { it == data.toString() }) {
                uris.add(data.toString())
            }
        }

        // An empty result is still returned, but first the whole intent (action, data, clip and
        // every extra as key=value) is logged so that unexpected picker replies can be examined.
        if (uris.isEmpty()) {
            val details = StringBuilder()
            details.append("action: ")
                .append(intent?.action)
                .append(" data: ")
                .append(intent?.dataString)
                .append(" clip: ")
                .append(intent?.clipData)
                .append(" extras: ")

            intent?.extras?.let { bundle ->
                for (key in bundle.keySet()) {
                    details.append(key).append("=").append(bundle.get(key)).append(" ")
                }
            }

            ChatEventTracker.trackEventWithTags(
                "IMAGE_SELECTION_DATA",
                details.toString()
            )
        }

        return uris
    }

    fun launchCamera(
        activity: FragmentActivity,
        cameraLauncher: ActivityResultLauncher<Intent>,
        maxImages: Int,
        imageLimit: Int,
        chooseType: ChatMediaChooseType,
        maxRecordingMillis: Long,
        minRecordingMillis: Long
    ) {
        // Audio is needed only for the two video modes, and only while record-audio permission is
        // not yet held; photo mode never asks for the microphone.
        val isAudioNeeded =
            (chooseType == ChatMediaChooseType.VIDEOS || chooseType == ChatMediaChooseType.VIDEOS_AND_PHOTOS)
                    && !PermissionUtils.hasRecordAudioPermission()
        val isCameraPermissionGiven = ContextCompat.checkSelfPermission(
            ChatSdkManager.getApplication(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // The camera opens directly only when nothing is missing; every other case falls through
        // to the permission dialog below.
        if (isCameraPermissionGiven && !isAudioNeeded) {
            val intent = Intent(
                ChatSdkManager.getApplication(),
                CameraActivity::class.java
            ).apply {
                putExtra("limit", imageLimit)
                putExtra("max_number_images", maxImages)
                putExtra("should_copy_to_gallery", false)
                putExtra("primaryColor", ChatUiKit.resolveAccentColor(activity))
                // Any mode other than PHOTOS or VIDEOS, including VIDEOS_AND_PHOTOS, maps to the
                // combined media type.
                putExtra(
                    "media_type",
                    when (chooseType) {
                        ChatMediaChooseType.PHOTOS -> "media_type_image"
                        ChatMediaChooseType.VIDEOS -> "media_type_video"
                        else -> "media_type_image_and_video"
                    }
                )
                // Milliseconds become whole seconds by truncation, so 30500 ms is sent as 30 and
                // 999 ms as 0.
                putExtra("max_recording_seconds", (maxRecordingMillis / 1000.0).toInt())
                putExtra("min_recording_seconds", (minRecordingMillis / 1000.0).toInt())
                // Set only for the combined mode; plain VIDEOS still sends false here, and
                // media_type alone marks it as video.
                putExtra("camera_mode_video", chooseType == ChatMediaChooseType.VIDEOS_AND_PHOTOS)
            }

            cameraLauncher.launch(intent)
        } else {
            // Both flags are read before the branches below, although the audio flag matters only
            // when camera is already granted.
            val isCameraPermissionPermanentlyDenied =
                PermissionUtils.isPermissionPermanentlyDenied(
                    activity, Manifest.permission.CAMERA
                )
            val isAudioPermissionPermanentlyDenied =
                PermissionUtils.isPermissionPermanentlyDenied(
                    activity, Manifest.permission.RECORD_AUDIO
                )

            if (!isCameraPermissionGiven) {
                // When camera is refused for good, only camera is asked for, with alreadyDenied
                // true, even if audio is also missing.
                if (isCameraPermissionPermanentlyDenied) {
                    requestCameraPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_REQUEST_CODE, true
                    )
                } else {
                    // The order matters: CAMERA comes before RECORD_AUDIO, matching both the grant
                    // order read for code 3 and the two-permission dialog case in
                    // requestCameraPermissions.
                    val permissions = mutableListOf(Manifest.permission.CAMERA)
                    if (isAudioNeeded) {
                        permissions.add(Manifest.permission.RECORD_AUDIO)
                    }
                    val permissionArray = permissions.toTypedArray()
                    requestCameraPermissions(
                        activity,
                        permissionArray,
                        if (isAudioNeeded) CAMERA_AUDIO_CAMERA_REQUEST_CODE else CAMERA_REQUEST_CODE,
                        false
                    )
                }
            } else if (isAudioNeeded) {
                if (isAudioPermissionPermanentlyDenied) {
                    requestCameraPermissions(
                        activity, arrayOf(Manifest.permission.RECORD_AUDIO),
                        CAMERA_AUDIO_AUDIO_REQUEST_CODE, true
                    )
                } else {
                    requestCameraPermissions(
                        activity, arrayOf(Manifest.permission.RECORD_AUDIO),
                        CAMERA_AUDIO_AUDIO_REQUEST_CODE, false
                    )
                }
            }

            // Stored even when no dialog could be shown because the activity was closing; a later
            // successful result then relaunches with these values.
            this.imageLimit = imageLimit
            this.maxImages = maxImages
            this.chooseType = chooseType
            this.maxRecordingMillis = maxRecordingMillis
            this.minRecordingMillis = minRecordingMillis
        }
    }

    /**
     * Request codes this class did not issue are ignored. A granted result calls launchCamera
     * again, which rechecks both permissions before it opens the camera.
     */
    fun onRequestPermissionsResult(
        activity: FragmentActivity,
        cameraLauncher: ActivityResultLauncher<Intent>,
        requestCode: Int,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults, as given when the system prompt is interrupted, fails the
            // size check and is treated as a denial.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera(activity, cameraLauncher, maxImages, imageLimit, chooseType, maxRecordingMillis, minRecordingMillis)
            } else {
                PermissionUtils.markPermissionRequested(activity, Manifest.permission.CAMERA)
                ChatEventTracker.trackEventWithTags("CAMERA_PERMISSION_DENIED")
                interaction.onPermissionDenied()
            }
        } else if (requestCode == CAMERA_AUDIO_AUDIO_REQUEST_CODE) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera(activity, cameraLauncher, maxImages, imageLimit, chooseType, maxRecordingMillis, minRecordingMillis)
            } else {
                PermissionUtils.markPermissionRequested(activity, Manifest.permission.RECORD_AUDIO)
                ChatEventTracker.trackEventWithTags("AUDIO_PERMISSION_DENIED")
                interaction.onPermissionDenied()
            }
        } else if (requestCode == CAMERA_AUDIO_CAMERA_REQUEST_CODE) {
            // Both camera and audio must be granted. Granting camera alone still counts as a
            // denial here, and the next launchCamera call then asks only for audio under code 4.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                launchCamera(activity, cameraLauncher, maxImages, imageLimit, chooseType, maxRecordingMillis, minRecordingMillis)
            } else {
                // getOrNull keeps a short or empty grantResults from throwing; only the
                // permissions actually reported as denied are marked.
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_DENIED) {
                    PermissionUtils.markPermissionRequested(activity, Manifest.permission.CAMERA)
                }
                if (grantResults.getOrNull(1) == PackageManager.PERMISSION_DENIED) {
                    PermissionUtils.markPermissionRequested(activity, Manifest.permission.RECORD_AUDIO)
                }
                ChatEventTracker.trackEventWithTags("CAMERA_AUDIO_PERMISSION_DENIED")
                interaction.onPermissionDenied()
            }
        }
    }

    fun requestCameraPermissions(
        activity: FragmentActivity, permissions: Array<String>,
        requestCode: Int, alreadyDenied: Boolean,
    ) {
        // A finishing or destroyed activity gets no dialog and no request at all, so the flow ends
        // silently without onPermissionDenied.
        val hostActivity: FragmentActivity? = if (activity.isFinishing or activity.isDestroyed) null else activity

        val dialogData: PermissionUtils.PermissionDialogData? = hostActivity?.let {
            // The dialog is chosen by exact array contents and order; any other combination leaves
            // dialogData null, and it is still passed on to showPermissionDialog.
            when {
                // launchCamera never sends this storage permission; only an outside caller passing
                // exactly this array reaches it.
                permissions.contentEquals(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) -> {
                    val icon = IconData("E9B4")
                    val messageText =
                        if (alreadyDenied) ChatSdkSettings.mediaPermissionDeniedMessage
                        else ChatSdkSettings.mediaPermissionNotGivenMessage
                    val text = ZTextData.create(
                        14, TextData(messageText, MessageColorUtils.getPermissionTextColor()),
                        textColor = R.color.sushi_grey_900
                    )
                    val secondaryButton = ButtonData().apply {
                        this.text = (it.resources.getString(R.string.chat_sdk_permission_dialog_secondary_button))
                        color = ChatUiKit.getAccentColor()
                    }
                    val primaryButton = ButtonData().apply {
                        this.text = (
                            if (alreadyDenied) it.resources.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
                            else it.resources.getString(R.string.chat_sdk_permission_dialog_primary_button)
                        )
                        color = ChatUiKit.getAccentColor()
                    }
                    PermissionUtils.PermissionDialogData(
                        icon = icon,
                        permissionMessage = text,
                        primaryButton = primaryButton,
                        secondaryButton = secondaryButton
                    )
                }

                permissions.contentEquals(arrayOf(Manifest.permission.CAMERA)) -> {
                    val icon = IconData("E94D")
                    val messageText =
                        if (alreadyDenied) ChatSdkSettings.cameraPermissionDeniedMessage
                        else ChatSdkSettings.cameraPermissionNotGivenMessage
                    val text = ZTextData.create(
                        14, TextData(messageText, MessageColorUtils.getPermissionTextColor()),
                        textColor = R.color.sushi_grey_900
                    )
                    val secondaryButton = ButtonData().apply {
                        this.text = (it.resources.getString(R.string.chat_sdk_permission_dialog_secondary_button))
                        color = ChatUiKit.getAccentColor()
                    }
                    val primaryButton = ButtonData().apply {
                        this.text = (
                            if (alreadyDenied) it.resources.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
                            else it.resources.getString(R.string.chat_sdk_permission_dialog_primary_button)
                        )
                        color = ChatUiKit.getAccentColor()
                    }
                    PermissionUtils.PermissionDialogData(
                        icon = icon,
                        permissionMessage = text,
                        primaryButton = primaryButton,
                        secondaryButton = secondaryButton
                    )
                }

                // Audio-only dialogs are built by PermissionDialogCurator, which chooses between
                // the denied and not-given texts.
                permissions.contentEquals(arrayOf(Manifest.permission.RECORD_AUDIO)) -> {
                    PermissionDialogCurator.buildPermissionDialogData(alreadyDenied)
                }

                // launchCamera sends this pair only with alreadyDenied false, so this case always
                // uses the not-given message and the plain primary label, and it reads strings
                // through AtomicLibInit instead of the activity's resources.
                permissions.contentEquals(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) -> {
                    val icon = IconData("E94D")
                    val micIcon = IconData("E967")
                    val messageText = ChatSdkSettings.cameraAudioPermissionNotGivenMessage
                    val text = ZTextData.create(
                        14, TextData(messageText, MessageColorUtils.getPermissionTextColor()),
                        textColor = R.color.sushi_grey_900
                    )
                    val secondaryButton = ButtonData().apply {
                        this.text = (AtomicLibInit.getString((R.string.chat_sdk_permission_dialog_secondary_button)))
                        color = ChatUiKit.getAccentColor()
                    }
                    val primaryButton = ButtonData().apply {
                        this.text = (AtomicLibInit.getString((R.string.chat_sdk_permission_dialog_primary_button)))
                        color = ChatUiKit.getAccentColor()
                    }
                    PermissionUtils.PermissionDialogData(
                        icon = icon,
                        permissionMessage = text,
                        primaryButton = primaryButton,
                        secondaryButton = secondaryButton,
                        secondaryIcon = micIcon
                    )
                }

                else -> null
            }
        }

        // The callback keeps the permissions and request code, so a system request made from the
        // dialog returns under the same code that onRequestPermissionsResult matches.
        hostActivity?.let { host ->
            PermissionUtils.showPermissionDialog(
                host, dialogData, alreadyDenied,
                interaction = MediaPermissionCallback(activity, this@ChatMediaPicker, host, permissions, requestCode)
            )
        }
    }
}
