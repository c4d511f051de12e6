/*
 * Holds a carousel's configuration as read from JSON through Gson and turns it into the gallery
 * data the carousel widget renders. transformToCuratedData casts the given object to CarousalData
 * and passes each raw item through NetworkDataCurator. It picks an item type for each item that
 * curates successfully, then copies the carousel-level settings across, filling defaults and
 * resolving spacing values into dimension resources. The result is a ZCarouselGalleryRvData with
 * onlyTopEdgesRounded set after construction.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import java.io.Serializable

data class CarousalData(
    @SerializedName("itemList")
    @Expose
    val itemList: List<CwBaseSnippetModel>?,
    @SerializedName("isInfinitePagerEnabled")
    @Expose
    val isInfinitePagerEnabled: Boolean,
    @SerializedName("autoScrollTime")
    @Expose
    val autoScrollTime: Long?,
    @Expose
    @SerializedName("initialAutoScrollDelay")
    val initialAutoScrollDelay: Long?,
    @SerializedName("indicatorPosition")
    @Expose
    var indicatorPosition: IndicatorPosition,
    @SerializedName("shouldAdjustLayoutParams")
    @Expose
    var shouldAdjustLayoutParams: Boolean,
    @SerializedName("shouldShowFullWidth")
    @Expose
    var shouldShowFullWidth: Boolean?,
    @SerializedName("snippet_type")
    @Expose
    var snippetType: String?,
    @SerializedName("bg_color")
    @Expose
    var bgColor : ColorData?,
    @SerializedName("should_auto_scroll")
    @Expose
    var shouldAutoScroll : Boolean?,
    @SerializedName("should_auto_play_video")
    @Expose
    var autoPlayVideo : Int?,
    @SerializedName("should_show_video_controls")
    @Expose
    var showVideoControls : Int?,
    @SerializedName("indicator_color")
    @Expose
    var indicatorColor : ColorData?,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius : Float?,
    @SerializedName("side_margin")
    @Expose
    var sidesMargin : Int?,
    @SerializedName("only_top_rounded")
    @Expose var onlyTopEdgesRounded: Boolean?,
    @SerializedName("section_count")
    @Expose
    override var sectionCount: Int = 1,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,
    @SerializedName("bottom_indicator_margin")
    @Expose
    val bottomIndicatorMargin: Int? = null,
    @SerializedName("bottom_right_image")
    @Expose
    val bottomRightImageData: ImageData? = null

) : BaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer {

    // Reads from the data argument, not from this instance, so the same instance can convert any
    // CarousalData passed to it.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // A non-CarousalData or null argument makes model null, giving an empty item list and
        // every setting at its fallback.
        val model = data as? CarousalData
        // A null itemList yields an empty gallery rather than failing.
        val items = model?.itemList

        // Non-media items all share this carousel-level snippet_type as their item type.
        val dataItemType = model?.snippetType

        // Items are kept in source order, so carousel positions follow the JSON order.
        val list: ArrayList<ZCarouselGalleryRvDataItem> = ArrayList<ZCarouselGalleryRvDataItem>().apply {
            items?.forEach {
                // Items whose curation returns null are skipped, so the gallery can hold fewer
                // items than itemList.
                NetworkDataCurator.curate(it)?.let { curatedData ->
                    if (it.type == "b_media_snippet_type_1") {
                        // Media snippets get a video or image item type depending on their content
                        val mediaItemType = if ((it.data as? BMediaSnippetType1Data)?.mediaContent?.type.equals("video", ignoreCase = false)) {
                            "media_video_1"
                        } else {
                            "media_image_1"
                        }
                        // The type check is case-sensitive and null-tolerant: "video" gives
                        // media_video_1, while "Video" or a missing mediaContent gives
                        // media_image_1.
                        add(ZCarouselGalleryRvDataItem(mediaItemType, curatedData))
                    } else
                        add(ZCarouselGalleryRvDataItem(dataItemType, curatedData))
                }
            }
        }

        // The elvis fallbacks apply only when model is null (true, inside, false). cornerRadius is
        // truncated before resolving, so 12.7 becomes 12, while a null radius uses the large
        // corner dimension. sectionCount values of zero or below become 1, so 0 or -2 both give 1
        // and 3 stays 3.
        val zCarouselGalleryRvData = ZCarouselGalleryRvData(data = list,
            shouldAdjustLayoutParams = model?.shouldAdjustLayoutParams ?: true,
            indicatorPosition = model?.indicatorPosition ?: IndicatorPosition.inside,
            pagingConfig = PagingConfig(
                selectedColor = model?.indicatorColor,
            ),
            bottomDotsIndicatorMargin = model?.bottomIndicatorMargin.resolveSpacingDimen(R.dimen.sushi_spacing_macro),
            shouldShowFullWidth = model?.shouldShowFullWidth,
            shouldAutoScroll = model?.shouldAutoScroll,
            bgColor = model?.bgColor,
            radiusDimenRes = if (model?.cornerRadius != null) model.cornerRadius?.toInt().resolveSpacingDimen(com.calvizo.calvizoCommonsKit.R.dimen.dimen_0) else R.dimen.sushi_corner_radius_large,
            marginPageSideDimenRes = model?.sidesMargin.resolveSpacingDimen(R.dimen.sushi_spacing_base),
            isInfinitePagerEnabled = model?.isInfinitePagerEnabled ?: false,
            initialAutoScrollDelay = model?.initialAutoScrollDelay,
            autoScrollTime = model?.autoScrollTime,
            shouldShowVideoControls = model?.showVideoControls,
            shouldAutoPlayVideo = model?.autoPlayVideo,
            spanLayoutConfig = SpanLayoutConfig.create(
                sectionCount = model?.sectionCount?.takeIf { it > 0 } ?: 1,
                layoutType = model?.layoutType
            ),
            bottomRightImageData = model?.bottomRightImageData
        )

        // onlyTopEdgesRounded is not a constructor argument, so it is set afterwards and defaults
        // to false. This local val shadows the data parameter.
        val data = zCarouselGalleryRvData.apply {
            onlyTopEdgesRounded = model?.onlyTopEdgesRounded ?: false
        }

        // The returned object is always a new gallery instance, even when the input could not be
        // cast.
        return data
    }
}
