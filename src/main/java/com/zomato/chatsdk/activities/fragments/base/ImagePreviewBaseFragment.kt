/*
 * A base fragment for screens that capture or pick media. Subclasses implement the four result
 * callbacks, and callers start a flow through launchMediaPicker (camera) or launchMediaSelection
 * (selection). Both flows store the caller's request code in pendingRequestCode; it is handed back
 * to onImagesCaptured or onMediaSelected, then cleared once a result arrives. All three launchers
 * are registered in property initializers, which means during construction, before the fragment is
 * created, as registerForActivityResult requires. Permission results are forwarded to
 * ChatMediaPicker together with pickLauncher, and a permission denial reaches onMediaCancelled
 * through MediaCallback.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.media.ChatMediaPicker

abstract class ImagePreviewBaseFragment : BaseFragment() {

    /* ------------------------------------------------------------------ */
    /* Camera / picker result handling                                    */
    /* ------------------------------------------------------------------ */

    val mediaPicker by lazy { ChatMediaPicker(interaction = MediaCallback(this)) }

    /**
     * Both flows share this field, so only one request is tracked at a time; a second launch
     * before a result overwrites the first code.
     */
    private var pendingRequestCode: Int? = null

    /**
     * Public so other code can launch through it; results are dropped when the fragment is
     * detached or its activity is finishing or destroyed.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                onMediaResult(requireActivity(), result)
            }
        }

    /**
     * Only RESULT_OK reaches the subclass. A missing "image_paths" extra becomes an empty list,
     * which is tracked as PICTURE_NOT_TAKEN but is still delivered. The request code is cleared
     * for every result code.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                val imagePathList: ArrayList<String> =
                    data?.getStringArrayListExtra("image_paths") ?: arrayListOf()
                if(imagePathList.size == 0) {
                    ChatEventTracker.trackEventWithTags("PICTURE_NOT_TAKEN")
                }
                onImagesCaptured(pendingRequestCode, imagePathList)
            }
            pendingRequestCode = null
        }

    /**
     * Mirrors pickLauncher for the selection flow, reading "selected_media_string_list" and
     * tracking an empty list as PICTURE_NOT_SELECTED.
     */
    private val selectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val pathsList = result.data
                    ?.getStringArrayListExtra("selected_media_string_list")
                    ?: arrayListOf()
                if(pathsList.size == 0) {
                    ChatEventTracker.trackEventWithTags("PICTURE_NOT_SELECTED")
                }
                onMediaSelected(pendingRequestCode, pathsList)
            }
            pendingRequestCode = null
        }

    abstract fun onMediaResult(activity: Activity, result: ActivityResult)

    abstract fun onImagesCaptured(pendingRequestCode: Int?, paths: ArrayList<String>)

    abstract fun onMediaSelected(pendingRequestCode: Int?, paths: ArrayList<String>)

    abstract fun onMediaCancelled()

    /* ------------------------------------------------------------------ */
    /* Interface to launch  Camera/ Media picker from outside             */
    /* ------------------------------------------------------------------ */

    companion object {

        const val NO_VALUE: Int = 0
    }

    fun launchMediaPicker(
        maxImageCount: Int = ChatMediaUtils.getImageQuality(),
        imageQuality: Int = maxImageCount,
        requestCode: Int? = null,
        chatMediaChooseType: ChatMediaChooseType =
            ChatMediaUtils.resolveChooseType(ChatSdkSettings.cameraConfig.allowedMediaTypes),
        videoLimit: Long = ChatSdkSettings.videoMaxDuration,
        videoMinDurationSeconds: Long = ChatSdkSettings.videoMinDuration
    ) {
        // The code is stored before the lifecycle check, so an early return leaves it set until
        // the next launch or result.
        pendingRequestCode = requestCode
        if (!isAdded || activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) return
        // Camera results come back through pickLauncher and so end in onImagesCaptured.
        mediaPicker.launchCamera(
            activity = requireActivity(),
            cameraLauncher = pickLauncher,
            maxImages = maxImageCount,
            imageLimit = imageQuality,
            chooseType = chatMediaChooseType,
            maxRecordingMillis = videoLimit,
            minRecordingMillis = videoMinDurationSeconds
        )
    }

    /**
     * By default one item may be chosen, with the choose type taken from ChatMediaUtils; unlike
     * launchMediaPicker there is no lifecycle check, and a null context is passed through as is.
     */
    fun launchMediaSelection(
        maxImageCount: Int = 1,
        imageQuality: Int = ChatMediaUtils.getImageQuality(),
        selectedItems: ArrayList<String>? = null,
        requestCode: Int? = null,
        chatMediaChooseType: ChatMediaChooseType = ChatMediaUtils.getAllowedChooseType(),
        videoLimit: Long = ChatSdkSettings.videoMaxDuration,
        videoMinDurationSeconds: Long = ChatSdkSettings.videoMinDuration,
        allowVideoTrimming: Boolean = false
    ) {
        pendingRequestCode = requestCode
        mediaPicker.launchMediaSelection(
            launcher = selectLauncher,
            maxImageCount = maxImageCount,
            imageQuality = imageQuality,
            selectedItems = selectedItems,
            allowedMediaTypes = chatMediaChooseType,
            videoLimit = videoLimit,
            videoMinDurationSeconds = videoMinDurationSeconds,
            allowVideoTrimming = allowVideoTrimming,
            context = context
        )
    }

    /* ------------------------------------------------------------------ */
    /* Permission callback                                                */
    /* ------------------------------------------------------------------ */

    @Suppress("Deprecation")
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Declared final so subclasses cannot bypass this forwarding; the picker receives
        // pickLauncher so that it can continue to the camera after a grant. The super call still
        // runs when the activity is gone.
        if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            mediaPicker.onRequestPermissionsResult(
                requireActivity(),
                pickLauncher,
                requestCode,
                grantResults
            )
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
