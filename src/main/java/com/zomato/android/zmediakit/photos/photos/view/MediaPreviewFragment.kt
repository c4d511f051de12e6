/*
 * Shows a full-screen preview of one captured item passed in the fragment arguments: a video
 * player for video items and a rounded image for anything else. onViewCreated wires the close icon
 * to pop the back stack, reads the item, notifies the registered communicator and then adds the
 * matching view to the media container. If the argument is missing or is not a
 * CameraPreviewItemData, only the close icon works and nothing is shown.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.init.CommunicatorRegistry
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.photos.photos.model.PreviewItemDataType
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.model.ZVideoConfig
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class MediaPreviewFragment : Fragment() {
    private var mediaContainer: LinearLayout? = null
    private var closeIcon: ZIconFontTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_media_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up through this.view, which holds the layout returned by onCreateView.
        closeIcon = this.view?.findViewById(R.id.close_icon)
        mediaContainer = this.view?.findViewById(R.id.media_container)
        closeIcon?.setOnClickListener { parentFragmentManager.popBackStack() }
        val previewDataObject: Any =
            arguments?.getSerializable("media_bubble_data_key") ?: return
        val previewItemData: CameraPreviewItemData = previewDataObject as? CameraPreviewItemData ?: return
        // The communicator is told about the preview before the context check, so it hears about
        // it even when no view is added afterwards.
        CommunicatorRegistry.communicator?.onMediaPreview(previewItemData.uri)
        val cntx = context ?: return
        if (previewItemData.previewItemDataType == PreviewItemDataType.VIDEO) {
            val playerView = ZomatoVideoPlayerView(cntx)
            // Both branches add one child filling the container, so the container holds exactly
            // one media view per creation.
            mediaContainer?.addView(playerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val baseVideoData = ZBaseVideoData()
            baseVideoData.url = previewItemData.uri
            baseVideoData.videoConfig = ZVideoConfig(
                arguments?.getInt("primary_color_key"),
                true
            )
            playerView.setData(baseVideoData)
        } else {
            val imageView = ZRoundedImageView(cntx)
            ZImageLoader.loadImage(
                imageView,
                previewItemData.uri,
                5,
                null
            )
            mediaContainer?.addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    companion object
}
