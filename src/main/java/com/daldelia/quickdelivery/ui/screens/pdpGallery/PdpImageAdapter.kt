/*
 * Renders a product gallery in which each Asset becomes a web page, a video player or a zoomable
 * image, all inside one inflated layout whose child views are shown or hidden per asset type.
 * Binding sets up the views for the asset and, for videos, creates a player view model that is
 * stored both on the holder and in viewModels under the adapter position. Video playback does not
 * start at bind time: it starts when the holder's view is attached to the window, and detaching
 * mutes and releases that model. When the adapter leaves its RecyclerView, every model still held
 * in viewModels is released.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.calvizo.calvizoCommonsKit.models.product.Asset
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingAction
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoAllControlsVideoVM
import com.calvizo.calvizoCommonsKit.ui.animation.videocontrols.ViewFadeController
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.daldelia.quickdelivery.common.helpers.ImageFormatHelper
import com.daldelia.quickdelivery.common.utils.CommonUtils
import com.daldelia.quickdelivery.databinding.PdpImageLayoutBinding
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ImageUtils

class PdpImageAdapter(val itemList: List<Asset>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Maps adapter position to the video view model created in onBindViewHolder; a rebind at the
     * same position replaces the entry, and releaseAll releases each stored model without removing
     * it from the map.
     */
    val viewModels = LinkedHashMap<Int, PlayerViewModel>()
    fun releaseAll() {
        for (vm in viewModels) {
            vm.value.release()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list yields null, and the nullable equals then returns false, so
        // only a "webview" asset gets type 1; onCreateViewHolder ignores the type and builds the
        // same holder for all.
        if(ListUtils.getOrNull(position, itemList)?.assetType.equals("webview")) return 1
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val holder = holder as ImageViewHolder
        val item = itemList[position]
        holder.asset = item
        // One listener instance is shared by both swipe strips of this holder.
        val listener = AutoSizeEditTextTouchListener(6)
        with(holder.binding) {
            rightSwipe.setOnTouchListener(listener)
            leftSwipe.setOnTouchListener(listener)
        }
       holder.asset?.let {
           holder.binding.run {
               when (it.assetType) {
                   "webview" -> {
                       // A missing or non-internal url returns from the whole bind, so the views
                       // keep whatever visibility they had before.
                       val webViewUrl = holder.asset?.webViewInfo?.url ?: return
                       if (!CommonUtils.isInternalWebUrl(webViewUrl)) return
                       // Comparing against the page the web view already loaded skips setup and
                       // reload when the same url is rebound to this holder.
                       if (holder.webView.originalUrl != holder.asset?.webViewInfo?.url && holder.asset != null) {
                           holder.setControlsVisible(true)
                           image.visibility = View.GONE
                           playerViewContainer.visibility = View.GONE
                           playerControlsGroup.visibility = View.GONE
                           // Client, JavaScript, DOM storage and the "JsBridge" interface are set
                           // before setupWebView calls loadUrl, so the first load already has
                           // them.
                           with(holder.webView){
                               webViewClient = GalleryWebViewClient(holder, GalleryErrorCallbacks(holder))
                               settings.javaScriptEnabled = true
                               settings.domStorageEnabled = true
                               addJavascriptInterface(GalleryWebAppInterface(holder), "JsBridge")
                               holder.setupWebView()
                           }
                           // Each bringToFront puts its view on top, so after these three calls
                           // the swipe view ends up above the loading animation, which sits above
                           // the web view.
                           holder.webView.bringToFront()
                           holder.webView.setOnTouchListener(AutoSizeEditTextTouchListener(7))
                           lottieAnimationView.bringToFront()
                           swipeView.bringToFront()
                       }
                   }
                   "video" -> {
                       holder.setControlsVisible(false)
                       playerViewContainer.visibility = View.VISIBLE
                       image.visibility = View.GONE
                       playerControlsGroup.visibility = if (holder.shouldShowControls) View.VISIBLE else View.GONE
                       // A fresh model is built on every video bind and also stored in viewModels
                       // under the holder's current position.
                       holder.videoViewModel = CarouselVideoAllControlsVideoVM().apply {
                           playbackEventCallback = { data, progress, duration, isMuted, isPaused ->
                               VideoTrackingAction(2).invoke(data, progress, duration, isMuted, isPaused)
                           }
                           playbackStateCallback = { data, progress, duration, isMuted, isPaused ->
                               VideoTrackingAction(3).invoke(data, progress, duration, isMuted, isPaused)
                           }
                           onPositionChanged = { videoData, seekPosition -> FunctionDispatcher(6).invoke(videoData, seekPosition) }
                       }.also { viewModels[holder.bindingAdapterPosition] = it }
                       holder.asset?.videoData?.let {
                           playerViewContainer.setData { ActionBranchCallback(13, holder, it).invoke(this) }
                       }
                       // True only when the model's controlsVisibility is VISIBLE and the config
                       // has showSeekbar and showPause both equal to 1.
                       if (holder.shouldShowControls) {
                           holder.bindControls()
                           holder.videoViewModel?.let { vm ->
                               val remainingTimeView = remainingTime.attachedView
                               val pausePlayView = pausePlayButton.attachedView
                               val muteView = muteButton.attachedView
                               // listOfNotNull drops the mute view when isMuteVisible is false, as
                               // well as any attachedView that is null, so only views that are
                               // present get faded.
                               vm.controlsFader = ViewFadeController(
                                   listOfNotNull(
                                       remainingTimeView, pausePlayView,
                                       if (holder.isMuteVisible) muteView else null,
                                       currentTime,
                                       seekbar,
                                       overlayImage
                                   )
                               )
                           }
                           holder.videoViewModel?.onTimeTextChanged = PdpGalleryLambda(holder, 0)
                           root.setOnClickListener(CreditsStripClickDispatcher(holder, 19))
                           seekbar.setScrubInteraction(holder.videoViewModel)
                           // With tracking present, the built tracking list is written onto the
                           // asset's videoData before that same object becomes the model's
                           // mediaData and the VideoTrackingHolder tracker; that tracker holds a
                           // single value, so the video bound last overwrites it.
                           holder.asset?.tracking?.let {
                               holder.asset?.videoData?.trackingDataList =
                                   TrackingDataBinder.buildTrackingDataList(
                                       it
                                   )
                               holder.videoViewModel?.let { vm ->
                                   vm.mediaData = holder.asset?.videoData
                                   VideoTrackingHolder.tracker = vm.mediaData
                               }
                           }

                       }
                   }
                   "image" -> {
                       holder.setControlsVisible(false)
                       image.visibility = View.VISIBLE
                       image.bringToFront()
                       playerViewContainer.visibility = View.GONE
                       playerControlsGroup.visibility = View.GONE
                       // A gallery with a single image stretches the image to fill its parent in
                       // both directions, but only when its layout params are ConstraintLayout
                       // params.
                       if(itemList.size == 1){
                           image.layoutParams.run {
                               if(this is ConstraintLayout.LayoutParams) {
                                   height = ConstraintLayout.LayoutParams.MATCH_PARENT
                                   width = ConstraintLayout.LayoutParams.MATCH_PARENT
                               }
                           }
                       }
                       val dimension = ImageUtils.getImageDimension(AtomicLibInit.requireContext(), 1, 1F, 1F)
                        holder.asset?.imageUrl?.let { imageUrl ->
                            var url: String? = imageUrl
                            // For a supported host the query is rebuilt with "q" forced to "100":
                            // for example, a url ending "x.jpg?w=200&q=50" is stripped to "x.jpg",
                            // and w=200 and q=100 are appended back; other hosts keep the url
                            // unchanged.
                            val host = Uri.parse(imageUrl).host
                            if (ImageFormatHelper.isSupportedImageHost(host)) {
                                val params = UrlUtils.parseQueryParams(imageUrl).toMutableMap()
                                params["q"] = "100"
                                val stripUrl = UrlUtils.stripQuery(imageUrl)
                                url = with(UrlUtils) {
                                    android.net.Uri.parse(stripUrl).appendQueryParams(params)
                                }.toString()
                            }
                            url?.let {
                                val data = ImageData(it).apply {
                                    imageDimensionInterface = dimension
                                }
                                ViewUtils2.loadImage(image, data)
                            }
                        }
                            // These zoom settings are applied even when the asset has no imageUrl.
                            image.restrictBounds = false
                            image.animateOnReset = true
                            image.autoCenter = true
                            image.doubleTapToZoom= true
                            image.doubleTapToZoomScaleFactor = 2f

                   }
               }
           }
       }

    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout is inflated without attaching to the parent, because RecyclerView adds the
        // item view itself.
        return ImageViewHolder(PdpImageLayoutBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.pdp_image_layout, parent ,false)))
    }

    inner class ImageViewHolder(val binding: PdpImageLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        var videoViewModel: CarouselVideoAllControlsVideoVM? = null
        var asset: Asset? = null
        /**
         * Read on detach to decide whether to send the "reset_size" event to the web view.
         */
        var webViewActive: Boolean = true
        init {
            binding.muteButton.setData =
                PdpGalleryLambda(this, 1)
            binding.pausePlayButton.setData =
                PdpGalleryLambda(this, 2)
        }
        /**
         * Created on first access; image and video binds call setControlsVisible as well, so they
         * also create it.
         */
        val webView: WebView by lazy { GalleryWebViewFactory(this, 0).invoke() as WebView }
        val playerStateListener = PdpGalleryLambda(this, 3)
        /**
         * Created once per holder and reused as the playback listener for every video later bound
         * to this holder.
         */
        internal val playerListenerLazy= lazy { PlayerEventListener(this) }
        /**
         * False when there is no model or no snippetVideoConfig; all three conditions must hold.
         */
        val shouldShowControls: Boolean
            get() {
                val vm = videoViewModel ?: return false
                return  asset?.videoData?.snippetVideoConfig?.let { config ->
                    vm.controlsVisibility == View.VISIBLE &&
                            config.showSeekbar == 1 &&
                            config.showPause == 1
                } == true
            }

        /**
         * Requires showMute equal to 1 and the model's controlsVisibility to be VISIBLE; with no
         * model or config it is false.
         */
        val isMuteVisible: Boolean
            get() {
                val vm = videoViewModel ?: return false

                return asset?.videoData
                    ?.snippetVideoConfig
                    ?.let { config ->
                        config.showMute == 1 &&
                                vm.controlsVisibility == View.VISIBLE
                    } == true
            }
        /**
         * With a model, it wires the pause, mute and remaining-time views to it; with none, it
         * hides the whole controls group.
         */
        fun bindControls() = videoViewModel?.let { vm ->
            binding.pausePlayButton.setData { MultiActionLambda(vm, 25).invoke(this) }
            binding.muteButton.setData {
                ActionBranchCallback(14, vm, this@ImageViewHolder).invoke(this)
            }
            binding.remainingTime.setData(
                PdpGalleryLambda(this, 4)
            )

        } ?: run {
            binding.playerControlsGroup.visibility = View.GONE
        }

        fun setupWebView(){
            (binding.lottieAnimationView).apply {
                setBackgroundColor(ResourceUtils.getColor2(R.color.color_white))
                repeatCount = LottieDrawable.INFINITE
                setAnimationFromUrl("https://cdn.example/assets/ui/360_view_lottie.json")
                playAnimation()
            }
            // The scheme is ensured before loading; with no url, nothing is loaded.
            asset?.webViewInfo?.url?.let { with(UrlUtils) { it.ensureScheme() } }?.let { webView.loadUrl(it) }
        }

        /**
         * Shows or hides the web view, loading animation and swipe view as one unit; non-web
         * assets pass false.
         */
        fun setControlsVisible(visible: Boolean) {
            webView.setVisible(visible)
            binding.lottieAnimationView.setVisible(visible)
            binding.swipeView.setVisible(visible)

        }

        internal inner class PlayerEventListener(private val holder: ImageViewHolder) : StateListener {
            override fun setExpanded(isExpanded: Boolean){
            }

            override fun setProgress(playbackState: Int) {
                // Stopped analytics are sent with true only for state 4 on a video asset; the
                // detach path sends them with false.
                if(playbackState == 4  && holder.asset?.assetType == "video")
                    holder.videoViewModel?.sendVideoStoppedAnalytics(true)
            }
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Releases every model left in viewModels, including ones whose holders were never
        // detached from the window.
        releaseAll()
    }
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as ImageViewHolder
        super.onViewAttachedToWindow(holder)
        // Playback needs both a model and its data; the model is bound to the container's player
        // view with a new PlaybackInfo, so it starts from a default state and does not resume a
        // saved position, and the listener is attached only after playVideo.
        if(holder.asset?.assetType == "video") {
            val vm = holder.videoViewModel
            val data = vm?.data
            if (vm !== null && data !== null) {
                  val container: ZPlayerViewContainer = holder.binding.playerViewContainer.getView()
                val playerView = container.playerView
                vm.initWithView(playerView,  VideoAllControlsType1Data(data), PlaybackInfo())
                vm.playVideo()
                vm.playbackListener = holder.playerListenerLazy.value
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as ImageViewHolder
        super.onViewDetachedFromWindow(holder)
        // Dispatching this event also triggers lazy creation of the web view if the holder had not
        // created it yet.
        if(holder.webViewActive){
            holder.webView.evaluateJavascript("javascript: document.dispatchEvent(new Event(\"reset_size\"))", null);
        }
        // A model with data gets stopped analytics, is muted and is released; the listener is
        // cleared in every case, and the model stays on the holder, so a later attach calls
        // initWithView on the same model again.
        val vm = holder.videoViewModel
        if(vm !== null) {
            if(vm.data !== null) {
                vm.sendVideoStoppedAnalytics(false)
                vm.helper?.mute()
                vm.release()
            }
            vm.playbackListener = null
        }

    }
}
