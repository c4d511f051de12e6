/*
 * Declares the contract for the chat attachment flow. Showing the picker receives separate camera,
 * gallery and file launchers, and each launcher's ActivityResult comes back through its own
 * callback. The permission callback also receives the camera launcher, which lets an
 * implementation start the camera from that callback once the grant results arrive.
 */
package com.zomato.chatsdk.utils.media

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent

interface MediaResultHandler {

    /** Activity results */
    fun onCameraResult(result: ActivityResult)
    fun onGalleryResult(
        activity: FragmentActivity,
        result: ActivityResult,
    )

    fun onFileResult(result: ActivityResult)

    /** Permissions */
    fun onPermissionsResult(
        activity: FragmentActivity,
        cameraLauncher: ActivityResultLauncher<Intent>,
        requestCode: Int,
        grantResults: IntArray,
    )

    /** Media picker */
    fun showAttachmentPicker(
        activity: FragmentActivity,
        attachmentContent: AttachmentActionContent?,
        cameraResultLauncher: ActivityResultLauncher<Intent>,
        galleryResultLauncher: ActivityResultLauncher<Intent>,
        fileResultLauncher: ActivityResultLauncher<Intent>,
        childFragmentManager: FragmentManager,
    )
}
