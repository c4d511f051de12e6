/*
 * Shows a card with video controls and binds it to a video controls view model supplied from
 * outside. setData applies the corner radius, elevation and thumbnail on every call. The one-time
 * wiring runs only on the first call that has both video data and a view model: it styles the play
 * button, hands the video to the view model and the controls, and wraps the view model's
 * controller. The view model must be assigned before that call for the video to be wired.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.VideoControlsCardBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

@Suppress("CanBeParameter")
class BVideoAllControlsSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoViewModel: VideoControlsViewModel? = null,
    protected val interactionListener: VideoAllControlsInteraction? = null
) : CardView(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<BVideoAllControlsData> {
    interface VideoAllControlsInteraction : BVideoAllControlsVM.PlaybackTrackListener
    /**
     * Inflating with attachToParent set to true adds the layout as this card's child during
     * construction.
     */
    private val binding = VideoControlsCardBinding.inflate(LayoutInflater.from(ctx), this, true)
    @JvmField var data: BVideoAllControlsData? = null
    /**
     * Set only after the full wiring in setData. It stays false while the video data or the view
     * model is missing, so a later call can still do the wiring.
     */
    private var initialized = false

    /**
     * Resolved on first use, which happens inside the one-time setup in setData.
     */
    private val exoPlay: ZIconFontTextView by lazy {
        this.findViewById<ZIconFontTextView>(R.id.exo_play)
    }
    val videoLayout by lazy {
        binding.videoControls
    }

    override fun releaseResources() {
        // DO NOTHING
    }

    override fun resetState() {
        // DO NOTHING
    }

    override fun setData(data: BVideoAllControlsData?) {
        data ?: return
        this.data = data

        // The radius goes through dpToPx, while the elevation below is applied unconverted. When
        // either value is null, it falls back to the sushi_spacing_femto dimension.
        setRadius(data.cornerRadius?.dpToPx()?.toFloat()
            ?: ResourceUtils.getDimension3(R.dimen.sushi_spacing_femto).toFloat())
        elevation = data.elevation
            ?: ResourceUtils.getDimension3(R.dimen.sushi_spacing_femto).toFloat()

        val videoData = data.videoData
        val viewModel = videoViewModel
        if (videoData == null || viewModel == null) return

        // This runs before the initialized check, so rebinding with new thumbnail_data updates the
        // thumbnail, while the view model keeps the video it received on first setup.
        data.videoThumbnailData?.let { videoData.thumbnail = it }
        if(initialized) return
        // A default VideoConfig is set only when the payload carried none.
        videoData.snippetVideoConfig = videoData.snippetVideoConfig ?: VideoConfig(0, 0, null, 0, 1)
        exoPlay.setShadowLayer(1f, 0f, 0f, ResourceUtils.getColor2(R.color.sushi_color_white))
        exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.sushi_spacing_macro).toFloat())
        exoPlay.setPaddingDimens(
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_micro
        )
        exoPlay.setTextColor(ResourceUtils.getColor2(R.color.sushi_color_black))

        val videoViewData = VideoAllControlsType1Data(videoData = videoData)
        viewModel.setItem(videoViewData)
        binding.videoControls.setupVideoVMInteraction(viewModel)
        binding.videoControls.setData(videoViewData)
        val baseInteraction = viewModel.controller
        // The initialized guard ensures this happens only once per snippet, so the controller is
        // never wrapped twice.
        viewModel.controller = if (baseInteraction != null) {
            VideoControlsBinder(videoViewInteraction = baseInteraction, snippet = this, viewModel = viewModel)
        } else {
            DefaultVideoViewInteraction()
        }
        initialized = true
    }
}
