/*
 * Drives the thumbnail strip under the gallery pager. Each asset is drawn as a bordered thumbnail:
 * the one at selectedPosition is outlined in the accent colour and the rest in grey. Taps go
 * through ClickDispatcher. Selection changes come from outside the adapter, for example from the
 * page change callback, which updates selectedPosition and notifies the affected items.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.product.Asset
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData

class PdpGalleryAdapter(
    val itemList: List<Asset>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Told the position of a tapped thumbnail, so the gallery pager can move to it.
     */
    var listener: ((Int) -> Unit)? = null
    /**
     * -1 matches no position, so every thumbnail draws with the grey border until a page is
     * selected.
     */
    var selectedPosition: Int = -1

    /**
     * The JvmName keeps this function from clashing with the setter that the listener property
     * already generates under the JVM name setListener.
     */
    @JvmName("setThumbnailListener")
    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    inner class PdpGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: BShapeableImageView = itemView.findViewById(R.id.bottom_image)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pdpGalleryViewHolder = (holder as PdpGalleryViewHolder)
        val asset = itemList[position]
        // Videos prefer the thumbnail from videoData and fall back to videoInfo. Web view assets
        // use their own thumbnail URL, and any other type uses imageUrl.
        val imageUrl =
            when (asset.assetType) {
                "video" -> asset.videoData?.thumbnail?.url ?: asset.videoInfo?.thumbnailUrl
                "webview" -> asset.webViewInfo?.thumbnailUrl
                else -> asset.imageUrl
            }
        // 23 selects the handler case inside ClickDispatcher
        pdpGalleryViewHolder.itemView.setOnClickListener(ClickDispatcher(23, this, pdpGalleryViewHolder))
        // When no URL resolves, the image view is hidden for this position.
        if (imageUrl != null) {
            val colors =
                if (selectedPosition == position) {
                    arrayListOf(ColorData("accent"))
                } else {
                    arrayListOf(ColorData("grey", "200"))
                }
            val borderData = Border(1f, colors, 8f)
            pdpGalleryViewHolder.image.bindImageData(
                ImageData(
                    imageUrl,
                    border = borderData
                )
            )
        } else {
            pdpGalleryViewHolder.image.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.pdp_image_view_layout, parent, false)
        return PdpGalleryViewHolder(view)
    }

    override fun getItemCount() = itemList.size
}
