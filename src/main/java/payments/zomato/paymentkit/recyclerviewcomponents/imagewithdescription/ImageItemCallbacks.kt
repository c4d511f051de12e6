package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.lazyView

/**
 * The holder of an [ImageItem] tile: its logo, its name and the container that takes the tap. The
 * adapter binds the views itself, so they are exposed as lazy lookups.
 */
class ImageItemCallbacks private constructor(view: View) : RecyclerView.ViewHolder(view) {

    val optionLogo: Lazy<ZRoundedImageView> = lazyView(R.id.option_logo, view)
    val title: Lazy<ZTextView> = lazyView(R.id.title, view)
    val container: Lazy<View> = lazyView(R.id.container, view)

    /** Told when a tile is tapped, with the tile's item. */
    interface ImageItemClickListener {
        fun onImageClick(item: ImageItem)
    }

    /** Holders come from create, which inflates the tile without attaching it. */
    companion object {
        fun create(parent: ViewGroup): ImageItemCallbacks =
            ImageItemCallbacks(
                LayoutInflater.from(parent.context).inflate(R.layout.payments_image_item, parent, false)
            )
    }
}
