/*
 * Lays out local media picks (images, videos, PDFs and other files) as square tiles in a
 * RecyclerView. createViewHolder inflates the tile and hands it the optional listener. bind stores
 * the item on the holder, sizes the tile from the screen width, wires the tile and cross-button
 * clicks, chooses which content views show by media type, and applies the upload status last.
 * bindPayloads lets selection and upload status change without a full rebind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaClickListener
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.abs
import kotlin.math.ceil

class LocalImageItemVR(
    private val interaction: LocalMediaViewHolder.LocalMediaListener? = null,
) : BaseRenderer<LocalMediaItemData, LocalMediaViewHolder>(LocalMediaItemData::class.java) {

    /**
     * Partial-update payloads: one sets the selection border and the other sets the upload status,
     * each without reloading the image.
     */
    sealed class LocalImagePayload {
        class SelectionPayload(val selected: Boolean) : LocalImagePayload()
        class UploadStatusPayload(val uploadStatus: MediaUploadStatus) : LocalImagePayload()
    }

    override fun createViewHolder(parent: ViewGroup): LocalMediaViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_local_image_item, parent, false)
        return LocalMediaViewHolder(itemView, interaction)
    }

    override fun bind(
        data: LocalMediaItemData,
        holder: LocalMediaViewHolder?
    ) {
        val item = data
        val viewHolder = holder
        super.bind(item, viewHolder)
        // Without a holder, nothing is bound beyond what super.bind did.
        if (viewHolder == null) return
        // Set before the file branch, because the end text for truncated file names is read back
        // from selectedMedia.
        viewHolder.selectedMedia = item
        val view = viewHolder.rootView
        viewHolder.rootContainer?.let { container ->
            val context = container.context
            // Sizes each tile so that 4.5 tiles fit across the screen width
            val numberOfImages = 4.5f
            val paddingBetweenImage = view.context.resources.getDimension(R.dimen.size_3) * 2
            // The divisor is 4.5, but padding is counted for ceil(4.5) = 5 gaps plus half a gap.
            // Example: a screen width of 1080 and padding of 16 give (1080 - 5*16 - 8) / 4.5 = 992
            // / 4.5 = 220.4, which truncates to 220.
            val width = (
                (
                    (ChatViewUtils.getScreenWidth(context) - ceil(numberOfImages) * paddingBetweenImage) -
                        (paddingBetweenImage / 2)
                    ) / numberOfImages
                    ).toInt()

            // Height is set to the same value, so each tile is square.
            container.layoutParams.width = width
            container.layoutParams.height = width

        }
        viewHolder.updateImageBorder(item.isSelected)

        // The tile passes 0 and the cross button passes 1 to LocalMediaClickListener; the holder
        // and the item are the same for both.
        view.setOnClickListener(LocalMediaClickListener(viewHolder, item, 0))
        viewHolder.crossButton?.let { button ->
            button.visibility = if (item.shouldShowCrossOverlay) View.VISIBLE else View.GONE
            // The accent color is used both for the cross text and for the stroke of the rounded
            // white background.
            ChatUiKit.apply {
                button.setTextColor(resolveAccentColor(view.context))
                ViewUtils2.setRoundedBackground(
                    button,
                    bgColor = ContextCompat.getColor(view.context, R.color.sushi_white),
                    radius = view.context.resources.getDimension(R.dimen.size_30),
                    strokeColor = resolveAccentColor(view.context),
                    strokeWidth = getDimensionOffset(R.dimen.sushi_spacing_nano)
                )
            }
            button.setOnClickListener(LocalMediaClickListener(viewHolder, item, 1))
        }
        val videoInfoView = viewHolder.videoInfoView
        val fileDetails = viewHolder.fileDetails
        val imageView = viewHolder.imageView
        // Each listed type sets all three of imageView, videoInfoView and fileDetails; any other
        // type changes none of them.
        when (item.mediaType) {
            LocalMediaType.IMAGE -> {
                imageView?.let { ZImageLoader.loadUrl(it, null, item.uri, 0, null, false) }
                videoInfoView?.visibility = View.GONE
                fileDetails?.visibility = View.GONE
                imageView?.visibility = View.VISIBLE
            }

            // Videos load the same uri into imageView as images do, and they also show the
            // duration view.
            LocalMediaType.VIDEO -> {
                videoInfoView?.setVideoDuration(item.duration)
                imageView?.let { ZImageLoader.loadUrl(it, null, item.uri, 0, null, false) }
                videoInfoView?.visibility = View.VISIBLE
                fileDetails?.visibility = View.GONE
                imageView?.visibility = View.VISIBLE
            }

            LocalMediaType.PDF,
            LocalMediaType.FILE -> {
                viewHolder.fileName?.let {
                    it.setTruncatedText(
                        data = ZTextData.Companion.create(
                            textStyle = 20,
                            textData = item.fileName,
                            colorResId = R.color.sushi_grey_700
                        ),
                        maxLines = 2,
                        truncatedText = "...",
                        // Tail of the file name that stays visible after truncation
                        endText = viewHolder.selectedMedia?.fileName?.text.orEmpty()
                            .let {
                                // The end text starts two characters before the last dot. Example:
                                // "report.pdf" has its dot at 6, so the text starts at 4 and gives
                                // "rt.pdf". With no dot, abs(-1 - 2) = 3, so "readme" gives "dme".
                                // minOf keeps the start index within the string.
                                if (it.isEmpty()) "" else it.substring(minOf(abs(it.lastIndexOf(".") - 2), it.length))

                            },
                        charCountAfterEndText = 10,
                        colorResId = R.color.sushi_grey_700
                    )
                }
                viewHolder.fileIcon?.let {
                    // PDF items get the icon_font_pdf string, and every other type in this branch
                    // gets icon_font_note, both in grey 700.
                    ViewUtils2.setIconData(
                        it,
                        ZIconData.Companion.create(
                            iconData = item.fileIcon,
                            textStyle = when (item.mediaType) {
                                LocalMediaType.PDF -> ChatUiKit.getString(R.string.icon_font_pdf)
                                else -> ChatUiKit.getString(R.string.icon_font_note)
                            },
                            colorStartKeyRes = R.color.sushi_grey_700
                        )
                    )
                }
                videoInfoView?.visibility = View.GONE
                fileDetails?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE
            }

            else -> Unit
        }

        // Runs after the media-type branch for every item, whatever its type.
        viewHolder.setUploadStatus(item.uploadStatus)
    }

    override fun bindPayloads(
        data: LocalMediaItemData,
        viewHolder: LocalMediaViewHolder?,
        payloads: MutableList<Any>
    ) {
        val item = data
        val itemViewHolder = viewHolder
        super.bindPayloads(item, itemViewHolder, payloads)
        // Payloads are applied in list order, so with two of the same kind the last one wins;
        // other payload types are skipped, and so is a null holder.
        for (payload in payloads) {
            when (payload) {
                is LocalImagePayload.SelectionPayload -> itemViewHolder?.updateImageBorder(payload.selected)
                is LocalImagePayload.UploadStatusPayload -> itemViewHolder?.setUploadStatus(payload.uploadStatus)
            }
        }
    }

}
