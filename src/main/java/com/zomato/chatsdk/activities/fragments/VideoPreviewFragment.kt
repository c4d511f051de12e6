/*
 * Plays one video from a URI inside a player view, with a close icon that pops the activity's
 * fragment back stack. newInstance packs the URI, an optional cache key and the duration into the
 * arguments. onViewCreated reads them back, logs a preview event tagged with the duration, and
 * hands the player a video data object holding the URL, the cache key and a config built from the
 * accent color.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.model.ZVideoConfig
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class VideoPreviewFragment : BaseFragment() {
    /**
     * Both views are assigned in onViewCreated, so reading them before that throws.
     */
    private lateinit var closeIcon: ZIconFontTextView
    private lateinit var videoPreview: ZomatoVideoPlayerView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_video_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIcon = view.findViewById(R.id.close_icon)
        videoPreview = view.findViewById(R.id.video_preview)

        closeIcon.setOnClickListener {
            // Pops the activity's back stack rather than a child manager, so this fragment must be
            // added to the activity's own fragment manager.
            activity?.supportFragmentManager?.popBackStack()
        }

        arguments?.let {
            // getInt returns 0 when the duration key is absent, so the event can be tagged "0".
            val duration = it.getInt(DURATION_EXTRA_KEY)
            ChatEventTracker.instance.trackEventWithTags("VIDEO_PREVIEW_DIALOG", "$duration", null, null)
        }

        val cacheKey = arguments?.getString(CACHE_KEY_EXTRA_KEY)
        // Without a URI argument the player never receives data and stays empty.
        arguments?.getString(VIDEO_URI_EXTRA_KEY)?.let {
            val data = ZBaseVideoData()
            data.url = it
            data.cacheKey = cacheKey
            data.videoConfig = ZVideoConfig(ChatUiKit.instance.resolveAccentColor(context), true)
            videoPreview.setData(data)
        }
    }

    companion object {
        private const val VIDEO_URI_EXTRA_KEY = "video_uri_extra_key"
        private const val CACHE_KEY_EXTRA_KEY = "cache_key_extra_key"
        private const val DURATION_EXTRA_KEY = "duration_extra_key"
        /**
         * cacheKey may be null and is stored as null, which then reaches the video data unchanged.
         */
        fun newInstance(duration: Int, uri: String, cacheKey: String?): VideoPreviewFragment {
            val videoPreviewFragment = VideoPreviewFragment()
            val bundle = Bundle()
            bundle.putString(VIDEO_URI_EXTRA_KEY, uri)
            bundle.putString(CACHE_KEY_EXTRA_KEY, cacheKey)
            bundle.putInt(DURATION_EXTRA_KEY, duration)
            videoPreviewFragment.arguments = bundle
            return videoPreviewFragment
        }
    }

}
