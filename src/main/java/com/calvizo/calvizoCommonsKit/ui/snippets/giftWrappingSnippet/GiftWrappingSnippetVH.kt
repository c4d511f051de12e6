/*
 * Binds a gift-wrapping card: a header with title, subtitle, two buttons, a left image and a stack
 * of right images, above a media area that shows an image or a video, all inside a rounded,
 * bordered frame. setData stores the data in the data field first, then runs setUpHeader,
 * setupMediaView and setUpView, and may play a Lottie overlay anchored to the title.
 * setupMediaView and setUpView read the stored data field as well as their argument, so they rely
 * on setData having set it. Video playback goes through an injected VideoAutoPlaySnippetVM, and
 * the videoInitialized flag decides whether the player container is built, rebuilt for a new URL,
 * or left alone.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.GiftWrappingBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieOverlayWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieWrapperPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.setupAsButton
import com.calvizo.calvizoCommonsKit.utils.extensions.setupVideoContainer
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.intDpToPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Can be created in code or from XML. videoVM and listener default to null; with a null listener,
 * every tap on the card or its buttons does nothing.
 */
class GiftWrappingSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    videoVM: VideoAutoPlaySnippetVM? = null,
    val listener: GiftWrappingSnippetClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<GiftWrappingSnippetData> {

    /**
     * The card, the bottom button and the right button all call this one callback with the same
     * snippet data, so the call alone does not tell which of them was tapped.
     */
    interface GiftWrappingSnippetClickListener {
        fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?)
    }

    private val binding: GiftWrappingBinding
    /**
     * Assigned once in init from the player container in the binding; the setter is private, so
     * callers can read it but not replace it.
     */
    lateinit var playerView: PlayerView
        private set

    init {
        // The layout is inflated into this view before binding, so the binding's views are
        // children of this layout.
        inflate(context, R.layout.gift_wrapping_snippet_layout, this)
        val binding = GiftWrappingBinding.bind(this)
        this.binding = binding
        playerView = binding.playerViewContainer.playerView
        setOnClickListener {
            // Taps before the first non-null setData do nothing, because data is still null.
            data?.let { data ->
                listener?.onGiftWrappingSnippetClick(data)
            }
        }
    }

    /**
     * True once the player container has been set up and the player listener installed. It is
     * reset to false when data without a video is bound, so the next video gets a full setup
     * again.
     */
    private var videoInitialized: Boolean = false

    /**
     * Mutable, so the owner can swap view models. setupMediaView reads it at bind time and
     * installs its player listener on whichever view model is current.
     */
    var videoVM: VideoAutoPlaySnippetVM? = videoVM
    @JvmField var data: GiftWrappingSnippetData? = null

    private fun setUpHeader(data: GiftWrappingSnippetData) {
        with(binding) {
            title.setZTextData(
                ZTextData.Companion.create(
                    34,
                    data = data.header?.title
                )
            )
            subtitle1.bindZTextData(
                ZTextData.Companion.create(
                    34,
                    data = data.header?.subtitle
                )
            )
            bottomButton.apply {
                // The click passes the whole snippet data, not data specific to this button.
                setOnClickListener {
                    listener?.onGiftWrappingSnippetClick(data)
                }
                updateVisibility(data.header?.bottomButton, AtomicR.dimen.dimen_0)
                // Horizontal padding uses macro spacing and vertical padding uses femto spacing.
                // The right button below uses micro spacing vertically instead.
                setPadding(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                )
            }

            rightButton.apply {
                setOnClickListener {
                    listener?.onGiftWrappingSnippetClick(data)
                }
                setupAsButton(
                    data.header?.rightButton,
                    cornerRadius = ResourceUtils.getDimension(R.dimen.radius_6dp)
                )
                setPadding(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                )

            }

            leftImage.setImageData(data.header?.image, null)

            // The stack is hidden when rightItems is null or empty, but setData is still called
            // with the list, even when it is null.
            rightImagesStack.setVisible(!data.header?.rightItems.isNullOrEmpty())
            rightImagesStack.setData(data.header?.rightItems)
        }
    }

    private fun setUpView(data: GiftWrappingSnippetData) {
        // If getColorFromData returns null, the colors fall back to the transparent_white and
        // white resources.
        val bgColor = context?.getColorFromData(data?.bgColor) ?: ResourceUtils.getColor(R.color.transparent_white)
        val borderColor = context?.getColorFromData(data?.borderColor) ?: ResourceUtils.getColor(R.color.white)
        // A non-null dp value here selects the uniform-rounding branch below; otherwise separate
        // top and bottom radii are used.
        val cornerRadius = data?.cornerRadius?.intDpToPx()?.toFloat()
        val borderWidth = data?.borderWidth?.floatDpToPx() ?: ResourceUtils.getDimensionAsInt(R.dimen.dimen_0)
        // Padding is read from the stored data field rather than the argument. setData assigns
        // that field just before calling this method, so both refer to the same object.
        val padding = this.data?.padding?.parsePaddingConfig()

        with(binding) {
            // The uniform branch also applies the same radius to mediaContainer and root, so the
            // media corners match the frame.
            if (cornerRadius != null) {
                rootFrame.setRoundedBackgroundWithBorder(
                    bgColor,
                    getCornerRadii(
                        CornerRadiusData(isRounded = true),
                        cornerRadius
                    ),
                    borderColor,
                    borderWidth,
                    null,
                    null
                )
                applyCornerRadius(0, cornerRadius, mediaContainer)
                applyCornerRadius(0, cornerRadius, root)
            } else {
                // Example: topRadius 12 and bottomRadius null give the first four array entries
                // the px value of 12 dp and the last four 0.
                val topCornerRadius = data.topRadius?.floatDpToPx()?.toFloat() ?: 0F
                val bottomCornerRadius = data.bottomRadius?.floatDpToPx()?.toFloat() ?: 0F
                rootFrame.setRoundedBackgroundWithBorder(
                    bgColor,
                    floatArrayOf(
                        topCornerRadius,
                        topCornerRadius,
                        topCornerRadius,
                        topCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                        bottomCornerRadius,
                    ),
                    borderColor,
                    borderWidth,
                    null,
                    null
                )
            }
            // The border width is added to every side so content sits inside the stroke. For
            // example, paddingStart resolving to 8 px with a 2 px border gives 10 px. With no
            // padding config, each side is just the border width.
            rootFrame.setPadding(
                (padding?.let { ResourceUtils.getDimensionPixelOffset(it.paddingStart) } ?: 0) + borderWidth,
                (padding?.let { ResourceUtils.getDimensionPixelOffset(it.paddingTop) } ?: 0) + borderWidth,
                (padding?.let { ResourceUtils.getDimensionPixelOffset(it.paddingEnd) } ?: 0) + borderWidth,
                (padding?.let { ResourceUtils.getDimensionPixelOffset(it.paddingBottom) } ?: DEFAULT_INDEX) + borderWidth,
            )
        }

    }

    private fun setupMediaView(data: GiftWrappingSnippetData) {
        // When the media data has no layout config, the container gets a LayoutConfigData built
        // from four zero dimensions.
        val layoutConfig = data.mediaData?.layoutConfig?.toLayoutConfigData()
        with(binding) {
            mediaContainer.setLayoutConfig(
                layoutConfig
                    ?: LayoutConfigData(
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0
                    )
            )

            // bottomImage first shows the media image. When a video is present, it remains visible
            // until the player listener below hides it.
            bottomImage.setImageData(data?.mediaData?.image, null)
            val mediaData = this@GiftWrappingSnippetVH.data
            val playerContainer = playerViewContainer
            val video = mediaData?.mediaData?.video

            if (video != null) {
                playerContainer.visibility = VISIBLE
                with(video) {
                    // On a later bind, the container is rebuilt only when the view model's URL
                    // differs from the new video's URL. With the same URL, the existing player is
                    // left as it is. The thumbnail is cleared on the copy passed to the container.
                    if (videoInitialized && videoVM?.data?.url != this@GiftWrappingSnippetVH.data?.mediaData?.video?.url) {
                        playerContainer.setupVideoContainer(
                            videoVM,
                            VideoAllControlsType1Data(this).apply {
                                thumbnail = null
                            }
                        )
                    }
                    // Runs after the URL check, so a first bind sets up the container once: the
                    // placeholder image is made visible, the container is built and the listener
                    // is installed.
                    if (!videoInitialized) {
                        bottomImage.visibility = VISIBLE
                        playerContainer.setupVideoContainer(
                            videoVM,
                            VideoAllControlsType1Data(this).apply {
                                thumbnail = null
                            }
                        )
                        videoVM?.playerListener = object : StateListener {
                            override fun setProgress(progress: Int) {
                                val vm = videoVM
                                // The image is hidden only when the player reports STATE_READY and
                                // the view model has no pending autoplay; other states leave it
                                // unchanged.
                                if (progress == Player.STATE_READY && vm != null && !vm.autoPlayPending) {
                                    bottomImage.visibility = View.GONE
                                }
                            }

                            override fun setExpanded(isExpanded: Boolean) {
                                // Expanding shows the image again; collapsing leaves it unchanged.
                                if (isExpanded) {
                                    bottomImage.visibility = View.VISIBLE
                                }
                            }

                        }
                        videoInitialized = true
                    }
                    mediaContainer.run {
                        // If the container has no settled width yet, the height is set on its next
                        // layout, and the listener removes itself so it runs only once. Example: a
                        // width of 1080 px and an aspectRatio of 1.5 give a height of 720, with
                        // any fraction truncated.
                        if (!isLaidOut || isLayoutRequested) {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    v.removeOnLayoutChangeListener(this)
                                    v.layoutParams = v.layoutParams?.apply {
                                        height = (v.width / aspectRatio).toInt()
                                    }
                                }
                            })
                        } else {
                            // When the container is already laid out, the height is computed from
                            // its current width straight away.
                            layoutParams = layoutParams?.apply {
                                height = (this@run.width / aspectRatio).toInt()
                            }
                        }
                    }
                }
            } else {
                // Data without a video clears the flag, hides the container and detaches the
                // player listener, so later player events cannot toggle bottomImage. The image
                // then shows the video thumbnail URL if present, otherwise the media image.
                videoInitialized = false
                bottomImage.setImageData(data.mediaData?.video?.thumbnail?.url?.let { ImageData(it) } ?: data.mediaData?.image, null)
                playerContainer.visibility = GONE
                videoVM?.playerListener = null
            }
        }
    }

    override fun setData(data: GiftWrappingSnippetData?) {
        // A null argument is ignored, and the previously bound content stays on screen.
        if (data == null) return

        // The data is stored before the helper calls because setupMediaView and setUpView read
        // this field.
        this@GiftWrappingSnippetVH.data = data
        setUpHeader(data)
        setupMediaView(data)
        setUpView(data)

        this.data?.overlayAnimationData?.let { overlayAnimationData ->
            if (overlayAnimationData.animate == true) {
                // A new overlay is created on each bind where animate is true, centred on the
                // title. Whether the animation ends or is cancelled, the title and subtitle are
                // made visible.
                LottieOverlayWrapper(context).apply {
                    anchorView = binding.title
                    show(
                        tooltipPosition = LottieWrapperPosition.LOTTIE_CENTER_WITH_ANCHOR_CENTER,
                        animationData = overlayAnimationData,
                        onAnimationEnd = {
                            binding.subtitle1.visibility = View.VISIBLE
                            binding.title.visibility = View.VISIBLE
                        },
                        onAnimationCancel = {
                            binding.subtitle1.visibility = View.VISIBLE
                            binding.title.visibility = View.VISIBLE
                        },
                    )
                }
            }
        }
    }


    /**
     * The body is empty, so videoVM, its player listener and videoInitialized are left as they
     * were.
     */
    override fun releaseResources() {
    }

    /**
     * The body is empty, so no bound state is cleared here.
     */
    override fun resetState() {
    }

    companion object {
        /**
         * Used as the fallback bottom padding in setUpView. Its value is 0, which matches the
         * fallback used for the other three sides.
         */
        const val DEFAULT_INDEX = 0
    }

}
