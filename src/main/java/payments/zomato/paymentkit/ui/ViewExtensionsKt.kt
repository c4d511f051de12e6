/*
 * Helpers that show or hide views depending on whether they have something to show: a nullable
 * flag, a text or an image URL. One more helper rewrites a view's bottom margin.
 */
package payments.zomato.paymentkit.ui

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.ui.utils.parseColor

/**
 * A null value leaves the current visibility as it is. False maps to GONE, so the view takes no
 * layout space.
 */
fun View.setVisible(value: Boolean?) {
    value?.let {
        this.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/**
 * The value is only rounded, not converted, so 7.6 becomes a bottom margin of 8. Views without
 * margin params are left unchanged.
 */
fun setBottomMargin(marginInDp: Float, view: View) {
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(marginInDp))
        view.layoutParams = params
    }
}

fun ZTextView.setTextWithColor(text: String?, colorResId: String?) {
    if (!text.isNullOrBlank()) {
        this.visibility = View.VISIBLE
        this.text = text
        if (!colorResId.isNullOrBlank()) {
            this.setTextColor(parseColor(colorResId))
        } else {
            // A blank color reapplies the view's own current color list.
            this.setTextColor(this.textColors)
        }

    } else {
        this.visibility = View.GONE
    }
}

/**
 * A blank URL hides the view. Otherwise the view is shown before loading and hidden again if the
 * load fails.
 */
fun ZRoundedImageView.loadImage(url: String?) {
    if (!url.isNullOrBlank()) {
        this.visibility = View.VISIBLE
        ZImageLoader.loadUrlWithPlaceholder(
            this,
            null,
            url,
            0,
            object : ZImageLoader.ImageLoadCallback {
                override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) {
                    // Hide the image when it can't be loaded
                    this@loadImage.visibility = View.GONE
                }

                override fun onResourceReady(resource: Bitmap) {
                }

                override fun onLoadStarted() {
                }
            },
            -2147483647,
            -2147483647,
            null,
            null,
            null,
            true
        )
    } else {
        this.visibility = View.GONE
    }
}
