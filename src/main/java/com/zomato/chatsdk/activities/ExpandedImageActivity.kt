/*
 * A full-screen image preview that shows the image named in the IMAGE_PATH extra inside a
 * shared-element transition. onCreate postpones the enter transition, tags the image view with the
 * transition name it was given, and starts the image load. The load callback resumes the
 * transition on both success and failure, so the animation runs once the image is ready or has
 * failed. The close icon goes through onBackPressed, which sets the exiting flag before the normal
 * back handling.
 */
package com.zomato.chatsdk.activities

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.view.ViewCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class ExpandedImageActivity : BaseAppCompactActivity() {
    val TAG: String = ExpandedImageActivity::class.java.getName()
    private var exiting = false
    private var img: String? = null
    private var transitionName: String? = null
    private var imagePreview: ZRoundedImageView? = null
    private var closeIcon: ZIconFontTextView? = null

    override fun onBackPressed() {
        exiting = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is held back until the image loader reports, so the shared element does
        // not animate in while the view is still empty.
        supportPostponeEnterTransition()
        ChatEventTracker.trackEventWithTags("IMAGE_PREVIEW_DIALOG", null, null, null)
        // Both extras become null if the launching intent lacks them.
        img = intent?.extras?.getString(IMAGE_PATH)
        transitionName = intent?.extras?.getString(TRANSITION_NAME)
        setContentView(R.layout.fragment_expanded_image)
        closeIcon = findViewById(R.id.close_icon)
        imagePreview = findViewById(R.id.image_preview)
        closeIcon?.setOnClickListener { onBackPressed() }
        imagePreview?.let {
            // Shared-element transitions match views by transition name, so the view takes the
            // name passed in by the launcher.
            ViewCompat.setTransitionName(it, transitionName)
        }
        ZImageLoader.loadUrlWithPlaceholder(
            imagePreview ?: return,
            null,
            img,
            5,
            object : ZImageLoader.ImageLoadCallback {
                override fun onLoadStarted() {}
                override fun onLoadFailed(exception: Exception?, imgUrls: List<Throwable>?) {
                    // Failure resumes the transition too, so the screen still opens without the
                    // image.
                    startPostponedEnterTransition()
                }

                override fun onResourceReady(
                    bitmap: Bitmap
                ) {
                    startPostponedEnterTransition()
                }
            },
            -2147483647,
            -2147483647,
            null,
            null,
            null,
            true
        )
    }

    companion object {
        const val IMAGE_PATH = "image_path"
        const val TRANSITION_NAME = "transition_name"
    }
}
