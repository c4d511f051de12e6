/*
 * Starts BCameraActivity through a result launcher that the caller registered, so the result goes
 * to that launcher's callback. The optional overlay is attached under the IMAGE_OVERLAY extra, and
 * a null context launches nothing.
 */
package com.daldelia.quickdelivery.common.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.daldelia.quickdelivery.common.custom.camera.main.BCameraActivity

object CameraLauncher {

    fun launchCamera(context: Context?, takePictureLauncher: ActivityResultLauncher<Intent>, imageOverlay: String?) {
        context?.let { ctx ->
            val intent = Intent(ctx, BCameraActivity::class.java)

            // Put extras if needed
            imageOverlay?.let {
                intent.putExtra("IMAGE_OVERLAY", it)
            }

            // Launch activity
            takePictureLauncher.launch(intent)
        }
    }
}
