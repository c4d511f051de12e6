/*
 * Hosts the product asset gallery full-screen and closes it on a quick downward swipe. setup
 * attaches a PdpGalleryFragment built from the intent extras. dispatchTouchEvent passes
 * single-finger events to a GestureDetector driven by SwipeDownDetector. A detected swipe finishes
 * the activity only when the fragment, through PdpGalleryFragmentContract, reports the image
 * unzoomed and the current page not a web view, so pinch zoom and web content keep their own
 * gestures.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.models.product.Asset
import com.calvizo.calvizoCommonsKit.ui.helper.SimpleOnGestureListenerCompat
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.databinding.PdpGalleryLayoutBinding
import java.io.Serializable
import kotlin.math.abs
import timber.log.Timber

class PdpGalleryActivity : ViewBindingActivity<PdpGalleryLayoutBinding>() {

    private lateinit var gestureDetector: GestureDetector

    companion object {
        const val GALLERY_DATA: String = "gallery_data"
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setContentView(R.layout.pdp_gallery_layout)
        // gestureDetector must be set here, before any touch reaches dispatchTouchEvent, which
        // reads it without a guard.
        gestureDetector = GestureDetector(this, SwipeDownDetector())
        supportFragmentManager.addOrReplaceFragment(
            PdpGalleryFragment.Companion.newInstance(intent.extras),
            binding.container.id
        )
    }

    class SwipeDownDetector : SimpleOnGestureListenerCompat() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                if (e1 == null || e2 == null) return false
                // A fling counts when sideways drift is at most 200 px and the finger moved more
                // than 250 px down at over 200 px/s vertical speed; for example y from 100 to 400
                // with x drift 50 and velocityY 500 gives true, while an upward swipe has a
                // negative diffY and gives false.
                val diffY = e2.y - e1.y
                val diffX = abs(e1.x - e2.x)
                return if (diffX > 200f) {
                    false // Too much horizontal movement, ignore it.
                } else if ((diffY > 250f && abs(velocityY) > 200f)) {
                    true // Significant and quick swipe down.
                } else false
            } catch (exception: Exception) {
                Timber.d(exception)
            }
            return false
        }
    }
    /**
     * Passed through the intent extras under "model" (the deeplink navigator's key), so it must
     * stay Serializable; position is the page opened first.
     */
    data class PdpModel(
        val imageUrls: List<Asset>? = null,
        val position: Int? = null
    ): Serializable, QDPageModel {

        override fun getClazz(): Class<*> {
            return PdpGalleryActivity::class.java
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(binding.container.id)
        val pdpGalleryFragment = (fragment as? PdpGalleryFragmentContract)
        val isZoomed = pdpGalleryFragment?.isImageZoomed()
        // Pass multiple touch events to super.
        if (ev.pointerCount != 1) {
            return super.dispatchTouchEvent(ev)
        }
        // gestureDetector.onTouchEvent is evaluated first, so the detector sees every
        // single-finger event even while the image is zoomed; a null isZoomed, when the container
        // holds no contract fragment, never closes the screen.
        if (gestureDetector.onTouchEvent(ev) && isZoomed != null && !isZoomed && pdpGalleryFragment?.isCurrentPageWebView() != true) {
            finish()
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override val bindingInflater: (LayoutInflater) -> PdpGalleryLayoutBinding
        get() = PdpGalleryLayoutBinding::inflate
}
