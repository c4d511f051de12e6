/*
 * Draws one selected video as a square cell with a thumbnail, a remove icon and a duration badge.
 * The constructor inflates the layout into this FrameLayout, builds the binding, wires the remove
 * icon to interaction.removeImage with true and gives the thumbnail a rounded translucent black
 * background. Unlike the image cell, tapping the thumbnail does nothing. setData ignores null,
 * loads the thumbnail from mediaUri, and shows the badge only for a positive videoDuration.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.RoundedImageTextBinding
import com.zomato.android.zmediakit.mediapicker.repo.SelectedVideoData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader
import com.zomato.ui.atomiclib.R as AtomicR

class SelectedVideoVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageActionListener? = null,
    itemSize: Int = 1
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SelectedVideoData> {

    private val binding: RoundedImageTextBinding
    var data: SelectedVideoData? = null
        private set


    init {
        val view = inflate(context, R.layout.layout_item_selected_video, this)
        // Makes the cell square at itemSize pixels per side.
        layoutParams = LayoutParams(itemSize, itemSize)

        // Looks up each required child in turn; the first missing one aborts with its resource name.
        val findRequiredView = { id: Int ->
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }
        val itemRemoveSelectedVideo = findRequiredView(R.id.item_remove_selected_video) as ZIconFontTextView
        val itemSelectedVideoThumbnail = findRequiredView(R.id.item_selected_video_thumbnail) as ZRoundedImageView
        val titleText = findRequiredView(R.id.video_duration) as ZTextView
        findRequiredView(R.id.video_icon) as ZIconFontTextView
        // The video icon is only checked for presence and is not kept in the binding.
        val containerLayout = findRequiredView(R.id.video_info) as LinearLayout
        binding = RoundedImageTextBinding(
            view as FrameLayout,
            itemRemoveSelectedVideo,
            itemSelectedVideoThumbnail,
            titleText,
            containerLayout
        )
        itemRemoveSelectedVideo.setOnClickListener {
            // Reports through the same removeImage callback as images, with true as for the image
            // cell's remove icon.
            interaction?.removeImage(data, true)
        }
        itemSelectedVideoThumbnail.apply {
            // Gives the thumbnail a rounded, sixty-percent-alpha black background using the large
            // corner radius.
            ViewUtils2.setRoundedBackground(
                ThemeUtils.getColor(this.context, AtomicR.color.color_black_alpha_sixty),
                context.resources.getDimension(AtomicR.dimen.sushi_corner_radius_large),
                this
            )
        }

    }

    override fun setData(data: SelectedVideoData?) {
        // A null item leaves the earlier data, thumbnail and badge as they were.
        if (data == null) return
        this.data = data
        ZImageLoader.loadImageAuto(binding.imageView, data.mediaUri, null)
        // For example, a null or 0 duration hides the badge, while a duration of 5 shows
        // formattedVideoTime.
        val isValidDuration =
            this.data?.videoDuration != null && (this.data?.videoDuration ?: 0L) > 0
        if (isValidDuration) {
            binding.textView.text = this.data?.formattedVideoTime
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE

        }
    }


}
