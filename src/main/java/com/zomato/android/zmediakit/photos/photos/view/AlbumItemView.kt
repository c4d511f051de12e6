/*
 * Shows one album row with a cover image loaded from the item's file path, its display name and a
 * count line. setData stores the item so that the click listener set in init can pass the current
 * album to the listener. A click before any data is bound does nothing.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.AlbumItemBinding
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumItemListener
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class AlbumItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: AlbumItemListener? = null,
) : RelativeLayout(context, attrs), DataBindable<MediaItem2> {
    private val binding: AlbumItemBinding

    @set:JvmName("setDataValue")
    var data: MediaItem2? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_select_album, this, true)
        binding = AlbumItemBinding.bind(this)
        // Reads data at click time, so a recycled view reports whichever album was bound last.
        setOnClickListener { listener?.onAlbumClicked(data ?: return@setOnClickListener) }
    }

    override fun setData(item: MediaItem2?) {
        // A null item leaves the previous binding and text in place.
        if (item == null) return
        data = item
        binding.run {
            ZImageLoader.loadImageAuto(imageView, item.filePath, null)
            titleText.text = item.displayName
            // The wording depends on media type: one string for videos, one for mixed media, and
            // the photos string for any other type. sortOrder is the value formatted into each
            // string.
            val formattedString = when (item.mediaType) {
                MediaType.VIDEOS -> AtomicLibInit.getFormattedString(R.string.videos_count, item.sortOrder)
                MediaType.IMAGES_AND_VIDEOS -> AtomicLibInit.getFormattedString(R.string.media_count, item.sortOrder)
                else -> AtomicLibInit.getFormattedString(R.string.photos_count, item.sortOrder)
            }
            countText.text = formattedString
        }
    }

    companion object {
        const val UNSET = 0
    }
}
