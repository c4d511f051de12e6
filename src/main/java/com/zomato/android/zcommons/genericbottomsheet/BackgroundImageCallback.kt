/*
 * Displays the sheet's top and bottom background images once a load finishes, and arms a fallback
 * when a load starts. onLoadStarted marks the sheet transparent and posts a BottomSheetLayoutTask
 * to run 300 ms later, which turns transparency off. onResourceReady clears everything queued on
 * the sheet's handler, which cancels that task, so transparency lasts only if the bitmap arrives
 * first. Either way, setupDefaultContent lays out the content at the end.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

class BackgroundImageCallback(private val sheet: BaseGenericBottomSheet) :
    ZImageLoader.ImageLoadCallback {
    /**
     * Does nothing here, so the fallback task posted in onLoadStarted still runs unless the
     * handler queue is cleared first.
     */
    override fun onLoadFailed(exception: Exception?, errors: List<Throwable>?) {}

    override fun onResourceReady(bitmap: Bitmap) {
        sheet.handlerLazy.value.removeCallbacksAndMessages(null)
        if (sheet.view == null) {
            return
        }
        // The top image is used only while the sheet is transparent. Its height is screen width
        // divided by aspect ratio: a 1080px screen with ratio 2 gives 540px, and a missing ratio
        // gives a 1080px square.
        val topBgImageData = sheet.genericData?.topBgImage?.takeIf { sheet.isTransparent }
        if (topBgImageData != null) {
            sheet.topBgImage.visibility = View.VISIBLE
            val topBgHeight =
                (ViewUtils2.getScreenWidth() / (topBgImageData.aspectRatio ?: 1f)).toInt()
            ViewUtils.setViewHeight(topBgHeight, sheet.topBgImage)
            sheet.topBgImage.setImageBitmap(bitmap)
        } else {
            sheet.topBgImage.visibility = View.GONE
        }
        val bottomBgImageData = sheet.genericData?.bottomBgImage
        if (bottomBgImageData != null) {
            val bottomBgHeight =
                (ViewUtils2.getScreenWidth() / (bottomBgImageData.aspectRatio ?: 1f)).toInt()
            ViewUtils.setViewHeight(bottomBgHeight, sheet.bottomBgImage)
            ViewUtils2.setBackgroundImage(sheet.bottomBgImage, bottomBgImageData, null)
        } else {
            sheet.bottomBgImage.visibility = View.GONE
        }

        sheet.setupDefaultContent()
    }

    override fun onLoadStarted() {
        sheet.isTransparent = true
        val handler = sheet.handlerLazy
        handler.value.removeCallbacksAndMessages(null)
        handler.value.postDelayed(
            BottomSheetLayoutTask(sheet, BottomSheetLayoutTask.TYPE_SET_BACKGROUND_SCROLLABLE),
            300L
        )
    }
}
