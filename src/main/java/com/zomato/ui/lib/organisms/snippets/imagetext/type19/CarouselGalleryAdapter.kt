package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.LazyLoadView
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ZImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ZImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ZImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ZImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ZImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Container
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.ZInfoRailType8
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

/**
 * The pages of [CarouselGalleryView]'s pager: one snippet view per item of [sliderItems], chosen
 * by the item's type, with the snippet's taps reported to [interaction] through the listeners of
 * this package. With [isInfiniteEnabled] and two or more items the pager gets
 * [INFINITE_PAGE_COUNT] pages that cycle through the items ([EnhancedViewPager] maps a page back
 * to its item); otherwise there is one page per item. Each page is tagged "carousal<index of its
 * item>", the tag the gallery looks pages up by.
 *
 * Video pages ("media_video_1") play through a [MediaSnippetType1ViewModel] whose events go to
 * [carouselPlaybackInteraction]; with [useLazyLoadForItemVisuals], image pages ("media_image_1")
 * are built [loadPoststartAt] milliseconds after they are attached. [radiusResId] rounds images
 * and videos, [marginPageWidthResId] sets the page's side margins unless
 * [shouldShowViewAsFullWidth], [forceOverrideBgColor] clears the pages' own backgrounds (the
 * gallery then shows its own), and [viewPagerShadowLayoutConfigData] pads pages for their shadows.
 */
class CarouselGalleryAdapter(
    sliderItems: List<ZCarouselGalleryRvDataItem>?,
    @JvmField val interaction: CarouselGalleryView.CarouselInteraction?,
    val carouselPlaybackInteraction: CarouselPlaybackInteraction?,
    val forceOverrideBgColor: Boolean = false,
    val isInfiniteEnabled: Boolean = false,
    val radiusResId: Int,
    val marginPageWidthResId: Int,
    val shouldShowViewAsFullWidth: Boolean? = false,
    val shouldShowVideoControls: Int? = null,
    val shouldAutoPlayVideo: Int? = null,
    carouselParentChildInteraction: CarouselParentChildInteraction? = null,
    val useLazyLoadForItemVisuals: Boolean = false,
    val loadPoststartAt: Long = 0L,
    val viewPagerShadowLayoutConfigData: LayoutConfigData? = null
) : PagerAdapter() {

    /** The carousel's items; pages beyond them (infinite mode) repeat them in order. */
    val items: List<ZCarouselGalleryRvDataItem> = sliderItems.orEmpty()

    /** The gallery, asked to move on when a page's video ends. */
    val parentChildInteraction: CarouselParentChildInteraction? = carouselParentChildInteraction

    private val isLooping: Boolean
        get() = isInfiniteEnabled && items.size >= 2

    override fun getCount(): Int = if (isLooping) INFINITE_PAGE_COUNT else items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val index = if (items.isEmpty()) 0 else position % items.size
        val item = items.getOrNull(index)
        val page = item?.let { createPage(container, it) } ?: View(container.context)
        page.tag = "carousal$index"
        if (forceOverrideBgColor) {
            page.background = null
        }
        if (shouldShowViewAsFullWidth != true && page.layoutParams !is ViewGroup.MarginLayoutParams) {
            val margin = ViewUtils2.getDimenPx(marginPageWidthResId, container.context)
            page.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                marginStart = margin
                marginEnd = margin
            }
        }
        viewPagerShadowLayoutConfigData?.let { ViewUtils2.applyLayoutConfig(page, it) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** The snippet view of [item]'s type bound to its data; an unknown type shows its image. */
    private fun createPage(container: ViewGroup, item: ZCarouselGalleryRvDataItem): View {
        val context = container.context
        val data = item.data
        return when {
            item.type == "type_12" && data is ImageTextSnippetDataType12 ->
                ZImageTextSnippetType12(context).apply {
                    setInteraction(CarouselType12ClickListener(this@CarouselGalleryAdapter, item))
                    setData(data)
                }
            item.type == "type_13" && data is ImageTextSnippetDataType13 ->
                ZImageTextSnippetType13(context).apply {
                    setData(data)
                    setOnClickListener(CarouselGalleryItemClickListener(this@CarouselGalleryAdapter, item, 0))
                }
            item.type == "type_16" && data is ImageTextSnippetDataType16 ->
                ZImageTextSnippetType16(context, interaction = CarouselType16ClickListener(this, item)).apply {
                    setData(data)
                }
            item.type == "type_31" && data is ImageTextSnippetDataType31 ->
                ZImageTextSnippetType31(context, interaction = CarouselType31ClickListener(this, item)).apply {
                    setData(data)
                }
            item.type == "type_32" && data is ImageTextSnippetDataType32 ->
                ZImageTextSnippetType32(context, interaction = CarouselType32ClickListener(this, item)).apply {
                    setData(data)
                }
            item.type == "type_37" && data is ImageTextSnippetDataType37 ->
                ZImageTextSnippetType37(context).apply {
                    setInteraction(CarouselGalleryType37Listener(data, this@CarouselGalleryAdapter, item))
                    setData(data)
                }
            item.type == "type_48" && data is ImageTextSnippetDataType48 ->
                ZImageTextSnippetType48(context).apply {
                    setInteraction(CarouselGalleryType48Listener(this@CarouselGalleryAdapter, item))
                    setData(data)
                }
            item.type == "timer_type_1" && data is ImageTimerSnippetType1ContainerData ->
                ImageTimerSnippetType1Container(context, interaction = CarouselGalleryTimerListener(this, item)).apply {
                    setData(data)
                }
            item.type == "type_8_info_rail" && data is InfoRailType8Data ->
                ZInfoRailType8(context, interaction = CarouselGalleryInfoRailListener(this, item)).apply {
                    setData(data)
                }
            item.type == "crystal_header_banner_type_1" && data is CrystalHeaderBannerDataType1 ->
                CrystalHeaderBannerView(context, interaction = CarouselHeaderBannerClickListener(this, item)).apply {
                    setData(data)
                }
            item.type == "crystal_type_9" && data is CrystalSnippetDataType9 ->
                CrystalSnippetType9View(context, interaction = CarouselCrystalType9ClickListener(data, this, item)).apply {
                    setData(data)
                }
            item.type == "crystal_type_1" && data is CrystalSnippetDataType1 ->
                CrystalSnippetType1(context, interaction = CarouselCrystalType1ClickListener(this, data, item)).apply {
                    setData(data)
                }
            item.type == "crystal_video_type_1" && data is CrystalVideoSnippetDataType1 ->
                CrystalVideoSnippetType1(context, interaction = CarouselVideoClickListener(data, this)).apply {
                    setData(data)
                }
            item.type == "v3_type_53" && data is ZV3ImageTextSnippetDataType53 ->
                ZV3ImageTextSnippetType53(context, interaction = CarouselV3Type53ClickListener(this, item)).apply {
                    setData(data)
                }
            item.type == "v3_type_60" && data is ZV3ImageTextSnippetDataType60 ->
                ZV3ImageTextSnippetType60(context, interaction = CarouselV3Type60ClickListener(this, item)).apply {
                    setData(data)
                }
            item.type == "media_video_1" && data is MediaSnippetType1Data &&
                data.mediaContent?.mediaData is NetworkVideoData ->
                createVideoPage(context, data.mediaContent?.mediaData as NetworkVideoData)
            item.type == "media_image_1" && useLazyLoadForItemVisuals ->
                LazyLoadView(context, delay = loadPoststartAt, shouldScheduleLoading = true).apply {
                    initViews = CarouselMediaViewAdder(
                        data,
                        container,
                        pixelsToDp(context, context.resources.getDimension(radiusResId)),
                        pixelsToDp(context, context.resources.getDimension(marginPageWidthResId)),
                        this@CarouselGalleryAdapter,
                        this
                    )
                    setOnClickListener(CarouselGalleryItemClickListener(this@CarouselGalleryAdapter, item, 2))
                }
            else -> createImagePage(context, item)
        }
    }

    /**
     * A video page: the item's video in a media video view rounded by [radiusResId], its events
     * going to [carouselPlaybackInteraction]; it autoplays and shows its controls as the carousel
     * says, when the carousel says.
     */
    private fun createVideoPage(context: Context, networkVideoData: NetworkVideoData): View {
        val videoView = MediaSnippetType1VideoView(
            context,
            radiusDimenRes = radiusResId,
            marginPageSideDimenRes = marginPageWidthResId
        )
        val videoData = MediaSnippetType1VideoData().apply {
            setFrom(networkVideoData)
            shouldAutoPlayVideo?.let { snippetVideoConfig?.autoplay = it }
            shouldShowVideoControls?.let {
                snippetVideoConfig?.showSeekbar = it
                snippetVideoConfig?.showPause = it
            }
        }
        val viewModel = MediaSnippetType1ViewModel(videoView, videoData, carouselPlaybackInteraction).apply {
            setItem(videoData)
            createHelper(videoView.playerView)
        }
        videoView.setupVideoVMInteraction(viewModel)
        videoView.setData(videoData)
        return videoView
    }

    /**
     * The page of an item shown as its image (a "type_19" card, a "media_image_1" image built at
     * once, or a type without a snippet here): the image rounded by [radiusResId], a tap reporting
     * the item.
     */
    private fun createImagePage(context: Context, item: ZCarouselGalleryRvDataItem): View {
        val data = item.data
        val imageData: ImageData? = when (data) {
            is ImageTextSnippetDataType19 -> data.imageData
            is MediaSnippetType1Data -> data.mediaContent?.mediaData as? ImageData
            else -> null
        }
        val imageView = ZRoundedImageView(context).apply {
            cornerRadius = context.resources.getDimension(radiusResId)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        ViewUtils2.setImageData(imageView, imageData, null)
        val kind = when (item.type) {
            "type_19" -> 1
            "media_image_1" -> 2
            else -> 3
        }
        imageView.setOnClickListener(CarouselGalleryItemClickListener(this, item, kind))
        return imageView
    }

    /** [pixels] in dp, the unit [CarouselMediaViewAdder] takes its sizes in. */
    private fun pixelsToDp(context: Context, pixels: Float): Int =
        (pixels / context.resources.displayMetrics.density).toInt()

    companion object {
        /** Index of the media item among the lazily built views of a page. */
        const val MEDIA_INDEX = 0

        /** Pages of an infinite carousel; the pager starts near the middle of them. */
        const val INFINITE_PAGE_COUNT = 1000
    }
}
