/*
 * Shows one locally picked media item with an optional selection border and an upload overlay. The
 * current item lives in selectedMedia, which the retry click, the file-type check and the border
 * color all read, so it must be assigned before updateImageBorder is called. setUploadStatus only
 * toggles overlay views and does not read the item.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.ViewUtils

class LocalMediaViewHolder(
    val rootView: View,
    val listener: LocalMediaListener? = null,
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Null means retry clicks do nothing and the item is not treated as a file.
     */
    var selectedMedia: LocalMediaItemData? = null

    val imageView: ZRoundedImageView? = rootView.findViewById(R.id.image_view)
    val crossButton: ZIconFontTextView? = rootView.findViewById(R.id.cross_button)
    val rootContainer: FrameLayout? = rootView.findViewById(R.id.root_container)
    val imageBorder: View? = rootView.findViewById(R.id.image_border)
    val videoInfoView: VideoInfoView? = rootView.findViewById(R.id.video_info)
    val fileDetails: LinearLayout? = rootView.findViewById(R.id.file_details)
    val fileIcon: ZIconFontTextView? = rootView.findViewById(R.id.file_icon)
    val fileName: ZTruncatedTextView? = rootView.findViewById(R.id.file_name)
    val uploadOverlay: FrameLayout? = rootView.findViewById(R.id.upload_overlay)
    val uploadingText: ZTextView? = rootView.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = rootView.findViewById(R.id.retry_layout)

    init {
        uploadOverlay?.let {
            ViewUtils.setRoundedBackground(
                ChatUiKit.getColor(rootView.context, R.color.color_black_alpha_sixty),
                ChatUiKit.getDimension(R.dimen.sushi_spacing_macro),
                it,
            )
        }
        // The click handler reads selectedMedia when tapped, not when installed, so reassigning
        // the field is enough for retry to report the new item.
        retryLayout?.apply {
            setOnClickListener {
                selectedMedia?.let {
                    listener?.onRetryClick(it)
                }
            }
        }
    }

    /**
     * File and PDF items fall back to grey 100 when no border color is set or it resolves to null;
     * other types fall back to the accent color when resolving gives null. For example, a PDF with
     * no color gets grey, while an image with no color gets the accent.
     */
    private fun resolveBorderColor(): Int {
        return if (isFileType()) {
            selectedMedia?.selectedImageBorderColor?.let {
                ChatUiKit.resolveColor(rootView.context, it)
            } ?: ChatUiKit.getColor(rootView.context, R.color.sushi_grey_100)
        } else {
            ChatUiKit.resolveColor(
                rootView.context,
                selectedMedia?.selectedImageBorderColor,
            ) ?: ChatUiKit.resolveAccentColor(itemView.context)
        }
    }

    private fun isFileType(): Boolean = selectedMedia?.mediaType == LocalMediaType.FILE || selectedMedia?.mediaType == LocalMediaType.PDF

    /**
     * A null isSelected counts as unselected, but file and PDF items show the border regardless.
     * The resolved color is passed for both color arguments.
     */
    fun updateImageBorder(isSelected: Boolean?) {
        imageBorder?.apply {
            if (isSelected == true || isFileType()) {
                visibility = View.VISIBLE
                val borderColor = resolveBorderColor()
                ViewUtils.setBackgroundWithStroke(
                    this,
                    borderColor,
                    ChatUiKit.getDimension(R.dimen.sushi_corner_radius),
                    resolveBorderColor(),
                    ChatUiKit.getDimensionOffset(R.dimen.border_stroke_width),
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * A null status hides the whole overlay and leaves its children as they were; UPLOADING shows
     * the uploading text, and every other status shows the retry layout instead.
     */
    fun setUploadStatus(status: MediaUploadStatus?) {
        if (status != null) {
            when (status) {
                MediaUploadStatus.UPLOADING -> {
                    uploadingText?.visibility = View.VISIBLE
                    retryLayout?.visibility = View.GONE
                }
                else -> {
                    uploadingText?.visibility = View.GONE
                    retryLayout?.visibility = View.VISIBLE
                }
            }
            uploadOverlay?.visibility = View.VISIBLE
        } else {
            uploadOverlay?.visibility = View.GONE
        }
    }

    /**
     * Of these callbacks, only onRetryClick is invoked in this class.
     */
    interface LocalMediaListener {
        fun onMediaClick(item: LocalMediaItemData)

        fun onCrossClick(item: LocalMediaItemData)

        fun onRetryClick(item: LocalMediaItemData)
    }

    companion object
}
