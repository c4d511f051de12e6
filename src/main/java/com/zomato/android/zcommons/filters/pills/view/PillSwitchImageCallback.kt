/*
 * Image-load callback that turns a loaded bitmap into a thumb on a ZCustomSwitch. The bitmap is
 * wrapped in a BitmapDrawable built from the switch's resources and applied to the primary switch
 * at the stored position; load start and failure are ignored.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader

class PillSwitchImageCallback(
    val switchView: ZCustomSwitch, val position: Int, val imageData: ImageData?
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadStarted() {
    }

    override fun onLoadFailed(exception: Exception?, causes: List<Throwable>?) {
    }

    override fun onResourceReady(resource: Bitmap) {
        val primarySwitch = switchView.primarySwitch
        val icon = BitmapDrawable(switchView.resources, resource)
        // With null imageData the aspect ratio falls back to 1f.
        switchView.setThumbFromDrawable(primarySwitch, icon, position, imageData?.aspectRatio ?: 1f)
    }
}
