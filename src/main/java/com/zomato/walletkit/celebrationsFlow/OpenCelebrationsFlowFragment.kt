/*
 * Shows a full-screen celebration dialog built from an OpenCelebrationsFlowData object passed in
 * the fragment arguments. When the view is created, it reads the arguments and starts loading
 * three Lottie animations from their URLs. It then parks the animation views and a default image
 * just below the screen, sizes them to the content width, slides the default image up to the
 * vertical centre and records an impression event. bindData fills the button, header image,
 * separator, four text views and an optional video snippet from the same data object, and
 * VideoSnippetListener passes video click actions to the wallet action handler with the stored
 * service type. Lifecycle callbacks forward pause and destroy to the video view, clear pending
 * handler work, and dismiss the dialog whenever it comes back from saved state.
 */
package com.zomato.walletkit.celebrationsFlow

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.utils.Logger
import com.zomato.chatsdk.repositories.ApiCallActionAdapter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.ContainerVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.utils.WalletActionHandler

/**
 * Every view field is null until onViewCreated looks it up, and the data fields are null until the
 * arguments are read, so all access below goes through safe calls; only the media step of bindData
 * and the video click handler dereference with !!.
 */
class OpenCelebrationsFlowFragment : DialogFragment() {
    /**
     * Assigned in onViewCreated and cleared in onDetach, so it is non-null only between view
     * creation and detachment.
     */
    var dataListener: ApiCallActionAdapter? = null
    /**
     * Comes from the "x-service-type" argument and stays null when that argument is absent.
     */
    var serviceType: String? = null
    var celebrationsData: OpenCelebrationsFlowData? = null
    var rootView: View? = null
    var lottieCompositionMain: LottieComposition? = null
    var lottieView: ZLottieAnimationView? = null
    var lottieCompositionThird: LottieComposition? = null
    var lottieViewTwo: ZLottieAnimationView? = null
    var lottieCompositionSecond: LottieComposition? = null
    var lottieViewBg: ZLottieAnimationView? = null
    var topImage: ZRoundedImageView? = null
    var horizontalTitle: StaticTextView? = null
    var horizontalSubtitle: StaticTextView? = null
    var videoView: CrystalVideoSnippetType1? = null
    var separator: ZSeparator? = null
    var verticalTitle: StaticTextView? = null
    var verticalSubtitle: StaticTextView? = null
    var defaultImageView: ZRoundedImageView? = null
    var scrollView: ScrollView? = null
    var bottomButton: ZButtonWithLoader? = null
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; onDestroy drops
     * whatever is still queued.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(bundle: Bundle?) {
        // setStyle has to run before super.onCreate so that the full-screen style is in place when
        // the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(bundle)
        // Close the dialog if it is being restored from a saved state
        if (bundle != null && bundle.getBoolean("has_page_recreated")) {
            // Pairs with onSaveInstanceState, which always writes this flag, so any recreation
            // after a state save closes the dialog instead of rebuilding it.
            dismiss()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val inflate = layoutInflater.inflate(R.layout.layout_celebrations_flow, viewGroup, false)
        rootView = inflate
        return inflate
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so nothing posted to the
        // handler runs after destruction.
        handler.removeCallbacksAndMessages(null)
        videoView?.onLifecycleEventChanged(Lifecycle.Event.ON_DESTROY)
    }

    override fun onDetach() {
        // Cleared before super.onDetach, which drops the adapter that was built around this
        // fragment.
        dataListener = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        videoView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to detect the restore.
        outState.putBoolean("has_page_recreated", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animContainer = view.findViewById<FrameLayout>(R.id.anim_container)
        val videoLayoutVertical = view.findViewById<LinearLayout>(R.id.gc_video_layout_vertical)
        topImage = view.findViewById(R.id.top_image)
        val infoTextLayoutHorizontal = view.findViewById<LinearLayout>(R.id.gc_info_text_view_horizontal)
        horizontalTitle = view.findViewById(R.id.gc_info_title_horizontal)
        horizontalSubtitle = view.findViewById(R.id.gc_info_subtitle_horizontal)
        videoView = view.findViewById(R.id.video_view)
        verticalTitle = view.findViewById(R.id.gc_info_title_vertical)
        verticalSubtitle = view.findViewById(R.id.gc_info_subtitle_vertical)
        scrollView = view.findViewById(R.id.scroll_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        separator = view.findViewById(com.zomato.ui.lib.R.id.separator)
        defaultImageView = view.findViewById(R.id.default_image_view)
        lottieViewTwo = view.findViewById(R.id.lottie_view_2)
        val findViewById = view.findViewById<ZLottieAnimationView>(R.id.lottie_view)
        lottieView = findViewById
        lottieViewBg = view.findViewById(R.id.lottie_view_bg)
        val arguments = arguments
        if (arguments != null) {
            // The safe cast yields null when the entry is missing or has another type; the whole
            // setup block below is then skipped, and the views stay as inflated.
            celebrationsData = arguments.getSerializable("Data_Tag") as? OpenCelebrationsFlowData
            serviceType = arguments.getString("x-service-type")
        }
        dataListener =
            ApiCallActionAdapter(this, 2)
        val openCelebrationsFlowData = celebrationsData
        if (openCelebrationsFlowData != null) {
            val context = AtomicLibInit.requireContext()
            val mediaShowcaseLottie1 = openCelebrationsFlowData.mediaShowcaseLottie1
            // Each of the three loads reports to a CelebrationsLottieListener tagged 0, 1 or 2,
            // matching the first, second and third showcase Lottie. A failed load only logs a
            // warning, so the dialog continues without that animation.
            LottieCompositionFactory.fromUrl(
                context, mediaShowcaseLottie1?.animationData?.themedAnimationData?.url,
            ).addListener(CelebrationsLottieListener(this, 0)).addFailureListener { Logger.warning("Unable to load composition.", it) }
            val context2 = AtomicLibInit.requireContext()
            val mediaShowcaseLottie12 = openCelebrationsFlowData.mediaShowcaseLottie2
            LottieCompositionFactory.fromUrl(
                context2, mediaShowcaseLottie12?.animationData?.themedAnimationData?.url,
            ).addListener(CelebrationsLottieListener(this, 1)).addFailureListener { Logger.warning("Unable to load composition.", it) }
            val context3 = AtomicLibInit.requireContext()
            val mediaShowcaseLottie13 = openCelebrationsFlowData.mediaShowcaseLottie3
            LottieCompositionFactory.fromUrl(
                context3, mediaShowcaseLottie13?.animationData?.themedAnimationData?.url,
            ).addListener(CelebrationsLottieListener(this, 2)).addFailureListener { Logger.warning("Unable to load composition.", it) }
            // INVISIBLE rather than GONE keeps the views in layout, so the sizes set below still
            // take effect while they are hidden.
            lottieViewBg?.setVisibility(View.INVISIBLE)
            lottieViewTwo?.setVisibility(View.INVISIBLE)
            lottieView?.setVisibility(View.INVISIBLE)
            // Setting Y to the screen height puts each view's top edge at the bottom of the
            // screen, out of sight. This is the start point the slide-up below relies on.
            lottieView?.setY(ViewUtils2.getScreenHeight().toFloat())
            lottieViewTwo?.setY(ViewUtils2.getScreenHeight().toFloat())
            lottieViewBg?.setY(ViewUtils2.getScreenHeight().toFloat())
            defaultImageView?.setY(ViewUtils2.getScreenHeight().toFloat())
            // Example: a 1080 px screen with a 48 px side spacing gives a content width of 1032
            // px; the spacing is subtracted once.
            val contentWidth =
                ViewUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)
            val contentWidthF = contentWidth.toFloat()
            val defaultImage1 = openCelebrationsFlowData.defaultImage1
            // Height is width divided by the image aspect ratio, or by 1 when there is no image
            // data. For example, 1032 px at ratio 2.0 gives 516 px.
            val imageHeight = (contentWidthF / (defaultImage1?.aspectRatio ?: 1.0f)).toInt()
            defaultImageView?.let { imageView ->
                val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = contentWidth
                layoutParams.height = imageHeight
                imageView.setLayoutParams(layoutParams)
            }
            // Each Lottie view is paired with its own showcase entry: lottieView with the first,
            // lottieViewTwo with the second and lottieViewBg with the third. Each gets the content
            // width and a height of width over that entry's heightRatio, or width itself when the
            // ratio is absent.
            lottieView?.let { animationView ->
                val layoutParams2 = animationView.layoutParams as ViewGroup.LayoutParams
                layoutParams2.width = contentWidth
                val mediaShowcaseLottie14 = openCelebrationsFlowData.mediaShowcaseLottie1
                layoutParams2.height =
                    (contentWidthF / (mediaShowcaseLottie14?.animationData?.themedAnimationData?.heightRatio ?: 1.0f)).toInt()
                animationView.setLayoutParams(layoutParams2)
            }
            lottieViewBg?.let { animationView ->
                val layoutParams3 = animationView.layoutParams as ViewGroup.LayoutParams
                layoutParams3.width = contentWidth
                val mediaShowcaseLottie15 = openCelebrationsFlowData.mediaShowcaseLottie3
                layoutParams3.height =
                    (contentWidthF / (mediaShowcaseLottie15?.animationData?.themedAnimationData?.heightRatio ?: 1.0f)).toInt()
                animationView.setLayoutParams(layoutParams3)
            }
            lottieViewTwo?.let { animationView ->
                val layoutParams4 = animationView.layoutParams as ViewGroup.LayoutParams
                layoutParams4.width = contentWidth
                val mediaShowcaseLottie16 = openCelebrationsFlowData.mediaShowcaseLottie2
                layoutParams4.height =
                    (contentWidthF / (mediaShowcaseLottie16?.animationData?.themedAnimationData?.heightRatio ?: 1.0f)).toInt()
                animationView.setLayoutParams(layoutParams4)
            }
            ViewUtils2.setImageData(defaultImageView, openCelebrationsFlowData.defaultImage1, 1.0f)
            val screenHeight = ViewUtils2.getScreenHeight()
            val imageView15: ZRoundedImageView? = defaultImageView
            // Reads back the height just set from imageHeight; it falls back to 0 when the view or
            // its params are missing, which makes the target the centre of the whole screen.
            val height = if (imageView15 == null || imageView15.getLayoutParams() == null) 0 else imageView15.getLayoutParams().height
            val freeSpace = (screenHeight - height).toFloat()
            // Slide the default image up from below the screen to the vertical centre
            val targetY = freeSpace / 2.0f
            // The offset is negative because the view starts at Y equal to the screen height and
            // must move up to targetY. Example: screen 2000, image 500 gives freeSpace 1500,
            // targetY 750 and yOffset -1250, so the image ends at Y 750 with 750 px free above and
            // below.
            val yOffset = (ViewUtils2.getScreenHeight() - targetY) * -1.0f
            // Gets the animator events of the 1.5 second slide, together with the target position
            // and the data.
            val animationListener = CelebrationsAnimationListener(
                this, targetY, openCelebrationsFlowData,
            )
            defaultImageView?.animate()?.yBy(yOffset)?.setDuration(1500L)?.setListener(animationListener)?.start()
            // An impression is tracked only when a tracking provider can be created; otherwise no
            // event is sent.
            val create = AtomicLibInit.createTrackingProvider()
            if (create != null) {
                TrackingProvider.TrackingProviderDefaults.trackEvent(create, openCelebrationsFlowData, "impression")
            }
        }
    }

    /**
     * Works entirely through the view fields, so it only has an effect after onViewCreated has
     * looked them up. Optional sections fall back to hidden views or base padding when their data
     * is missing, but the media step needs the data object itself to be non-null.
     */
    fun bindData(celebrationsData: OpenCelebrationsFlowData?) {
        celebrationsData?.bottomButton?.let { buttonData ->
            this.bottomButton?.let { button ->
                ZButtonWithLoader.Companion.updateButtonData(button, buttonData)
            }
            // A positive translationZ draws the button above sibling content that scrolls beneath
            // it.
            this.bottomButton?.setTranslationZ(ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_big_rating_min_width).toFloat())
            // With a button, the scroll view gets the larger size_50 and size_75 padding pair;
            // without one, both values fall back to the base spacing.
            scrollView?.let { scrollView ->
                ViewUtils2.setPaddingRes(
                    scrollView, null, R.dimen.size_50, null, R.dimen.size_75
                )
            }
            // Tracking data is supplied lazily from celebrationsData when clicked, and the click
            // itself goes to a ClickDispatcher built from this fragment and the button data.
            this.bottomButton?.let { button ->
                ViewUtils2.setTrackedClickListener(
                    button,
                    { celebrationsData },
                    ClickDispatcher(
                        24,
                        this,
                        buttonData
                    )
                )
            }
        } ?: run {
            scrollView?.let { scrollView ->
                ViewUtils2.setPaddingRes(
                    scrollView, null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base
                )
            }
        }

        celebrationsData?.mediaShowcaseView?.image?.let { image ->
            topImage?.let { imageView ->
                ViewUtils2.setImageData(imageView, image, null)
            }
            topImage?.let { imageView ->
                ViewUtils2.applyRoundedCorners(0, resources.getDimensionPixelOffset(R.dimen.dimen_16), imageView)
            }
        } ?: run {
            // GONE rather than INVISIBLE, so a missing header image takes no space.
            topImage?.setVisibility(View.GONE)
        }

        separator?.let { separator ->
            ViewUtils2.setSeparatorData(
                separator,
                celebrationsData?.mediaShowcaseView?.bottomSeparator,
                com.zomato.ui.lib.R.color.sushi_grey_200
            )
        }

        // The four text bindings differ only in the source field, the leading style code and the
        // colour: horizontal title in grey 800, horizontal subtitle in black, vertical title in
        // black and vertical subtitle in grey 600. All other arguments, including the trailing
        // mask, are the same across the four.
        horizontalTitle?.let { title ->
            StaticViewBinder.bindTextData(
                title,
                ZTextData.Companion.create(
                    12,
                    celebrationsData?.mediaShowcaseView?.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_800,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    134217468
                )
            )
        }

        horizontalSubtitle?.let { title ->
            StaticViewBinder.bindTextData(
                title,
                ZTextData.Companion.create(
                    26,
                    celebrationsData?.mediaShowcaseView?.subtitle,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_color_black,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    134217468
                )
            )
        }

        verticalTitle?.let { title ->
            StaticViewBinder.bindTextData(
                title,
                ZTextData.Companion.create(
                    24,
                    celebrationsData?.mediaShowcaseView?.bottomTitle,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_color_black,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    134217468
                )
            )
        }

        verticalSubtitle?.let { title ->
            StaticViewBinder.bindTextData(
                title,
                ZTextData.Companion.create(
                    13,
                    celebrationsData?.mediaShowcaseView?.bottomSubtitle,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_600,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    134217468
                )
            )
        }

        // Throws a NullPointerException if bindData receives null data, after the earlier
        // null-tolerant sections have already run.
        celebrationsData!!.mediaShowcaseView?.media?.let {
            videoView?.let { view ->
                view.setSnippetInteraction(VideoSnippetListener(view, this))
                view.setVisibility(View.VISIBLE)
                // Only the container video data is filled, with the media, the download and audio
                // icon data, and two true flags; every other snippet field is null, zero or false.
                view.setData(
                    CrystalVideoSnippetDataType1(
                        null,
                        null,
                        null,
                        ContainerVideoData(
                            celebrationsData.mediaShowcaseView?.media,
                            null,
                            null,
                            null,
                            celebrationsData.mediaShowcaseView?.downloadIconData,
                            celebrationsData.mediaShowcaseView?.audioIconData,
                            true,
                            true
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        false,
                        true,
                        0,
                        false,
                        0,
                        false,
                        layoutConfigData = null
                    )
                )
            }
        } ?: run {
            videoView?.visibility = View.GONE
        }

        scrollView?.let {
            // Gives the scroll view a white fill and a white stroke, with the base spacing as
            // corner radius and the half-point dimension as stroke width.
            ViewUtils2.setRoundedBackgroundWithStroke(
                it,
                resources.getColor(R.color.sushi_white),
                resources.getDimension(R.dimen.sushi_spacing_base),
                resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
                null,
                96
            )
        }
    }

    /**
     * Only onClickActionTriggered does any work; the other callbacks ignore their events, and
     * onVideoEnded always returns false.
     */
    private class VideoSnippetListener(
        private val type: CrystalVideoSnippetType1,
        private val fragment: OpenCelebrationsFlowFragment
    ) : CrystalVideoSnippetType1.InteractionListener {

        override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {}

        override fun onClickActionTriggered(actionItemData: ActionItemData?) {
            // Reads the snippet view's context and the fragment's serviceType at click time, so it
            // uses whatever value the fragment holds then; the !! throws when the service type
            // argument was never supplied.
            val ctx = type.getContext()
            val serviceType = fragment.serviceType
            WalletActionHandler.handleActionDefaults(ctx, actionItemData, null, serviceType!!)
        }

        override fun onVideoCarouselPositionUpdate(
            id: String?,
            isActive: Boolean,
            positionMs: Long
        ) {}

        override fun onMuteButtonClicked(mute: Boolean) {}

        override fun trackCrystalVideoSnippetType1(eventName: String, trackingData: List<String?>?) {}

        override fun onVideoEnded(url: String): Boolean = false
    }

    companion object {
        @JvmField
        public val DEFAULT_FLAGS: Int = 0
    }
}
