/*
 * Handles the outcome of the description image preload started in the view holder's bind. A loaded
 * bitmap is shown in the holder's icon view, a failure hides that view, and the start of loading
 * changes nothing.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.graphics.Bitmap
import android.view.View
import com.zomato.zimageloader.ZImageLoader

class DescriptionImageCallback(private val holder: ExpandablePaymentOptionViewHolder) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) {
        holder.iconView.visibility = View.GONE
    }

    override fun onResourceReady(resource: Bitmap) {
        holder.iconView.visibility = View.VISIBLE
        holder.iconView.setImageBitmap(resource)
    }

    override fun onLoadStarted() {
    }

}
