/*
 * Shows one gallery tile for a photo or video: the image, a selection tick that is hidden only
 * when the item is marked unselected, and a translucent duration badge for videos. The constructor
 * inflates the layout, sets recycler layout params using the given height, and styles the tick and
 * the badge. setData stores the item, which the click listener later passes to the listener.
 * Clicks before any bind do nothing.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.PhotoItemBinding
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.viewmodel.MediaClickListener
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader
import com.zomato.sushilib.R as sushiR
import com.zomato.ui.atomiclib.R as atomicLibR

class PhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: PhotoItemViewModel.Listener? = null,
    height: Int? = null,
) : FrameLayout(context, attrs), DataBindable<Photo> {
    private val binding: PhotoItemBinding

    var photo: Photo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_select_media, this, true)
        // A null height falls back to WRAP_CONTENT, and the width always matches the parent.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = PhotoItemBinding.bind(this)
        // Waits for layout because the tick's corner radius is half its measured width. For
        // example, a 48 px square icon gets a radius of 24 and so draws as a circle.
        binding.selectionIcon.doOnLayout { binding.selectionIcon.background = ViewUtils2.createRoundedDrawable(
            ThemeUtils.getThemedColor(
                context,
                if (listener != null) {
                    (listener as MediaClickListener).viewModel.arguments.getInt(
                        "albumTickColor",
                        sushiR.color.sushi_green_500
                    )
                } else {
                    0
                }
            ),
            binding.selectionIcon.width / 2,
            0,
            0
        ) }

        val blackTransparentColor = ThemeUtils.getThemedColor(
            binding.selectionContainer.context,
            atomicLibR.color.color_black_alpha_sixty
        )
        val radius = CommonsUtils.getDimensionFromResource(atomicLibR.dimen.sushi_corner_radius_large)

        ViewUtils2.setRoundedBackgroundColor(blackTransparentColor, radius, binding.selectionContainer)
        setOnClickListener { listener?.onPhotoClicked(photo ?: return@setOnClickListener) }
    }

    override fun setData(item: Photo?) {
        if (item == null) return
        photo = item
        binding.run {
            ZImageLoader.loadImageAuto(imageView, item.imageUri, null)
            // Only isSelected == false hides the tick, and any other value shows it, so each bind
            // sets the state for a recycled tile.
            selectionIcon.visibility = if (photo?.isSelected == false) GONE else VISIBLE
            // Videos put their formatted time in the badge. Other photos hide the badge, which
            // clears what a recycled video tile left behind.
            if (item is Video) {
                selectionText.text = item.formattedVideoTime
                selectionContainer.visibility = VISIBLE
            } else {
                selectionContainer.visibility = GONE
            }
        }
    }

    companion object {
        const val UNSET = 0
    }
}
