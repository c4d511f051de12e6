/*
 * Turns a Gson-deserialized carousel description into a grid container that shows an optional
 * heading above a paged, optionally auto-scrolling strip of image snippets. transformToCuratedData
 * walks the items once and converts each into a BVImageTextSnippetType68Data. Each converted page
 * carries the carousel-wide overlay flag and, when present, tracking built from the item's
 * trackingMeta. Those pages go into a BViewPagerData, and the heading and the pager become the
 * grid's children in that order.
 */
package com.calvizo.calvizoCommonsKit.ui.crystal.monetCarousel

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is optional in the JSON: absent keys leave the nullable fields null and
 * shouldShowImageOverlay false.
 */
data class CrystalCarouselData(
    @Expose
    @SerializedName("items")
    val items: List<BV2ImageTextSnippetType68Data>? = null,

    @Expose
    @SerializedName("auto_scroll_time")
    val autoScrollTime: Double? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("heading")
    val heading: ImageTextDataTypeHeader? = null,

    @Expose
    @SerializedName("should_show_image_overlay")
    val shouldShowImageOverlay: Boolean = false,

    @Expose
    @SerializedName("container_layout_config")
    val containerLayoutConfig: ContainerLayoutConfig? = null,

    @Expose
    @SerializedName("restart_auto_scroll_delay")
    val restartAutoScrollDelay: Long? = null

    ) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    companion object {}

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {

        // Children of the returned grid, in display order.
        val imageTextDataTypeListSnippets: MutableList<UniversalRvData> = mutableListOf()

        // Pages of the view pager, one per item.
        val imageTextType68DataList = mutableListOf<UniversalRvData>()

        if (items != null) {
            items.forEach {

                // Only the click action and media are copied from the item; the overlay flag comes
                // from the carousel, so every page shares the same value.
                val v2DataItem = BVImageTextSnippetType68Data(
                    clickAction = it.clickAction,
                    mediaContent = it.mediaContent,
                    shouldShowImageOverlay = shouldShowImageOverlay
                )

                // Attach the item's analytics payload as commons tracking data
                it.trackingMeta?.let { trackingData ->
                    val payload = BaseGsonParser.toJson(trackingData, "QuickDelivery") ?: return@let
                    // The same JSON payload is carried twice, once as the tracking data body and
                    // once under the "calvizo_commons_tracking" event key.
                    val eventNames = TrackingData.EventNames(
                        null, null, null,
                        linkedMapOf("calvizo_commons_tracking" to payload)
                    )
                    // If serialization yields null, the let block returns early and the page keeps
                    // no tracking list; otherwise any earlier list is replaced by this single
                    // entry.
                    v2DataItem.trackingDataList = arrayListOf(TrackingData(null, payload, eventNames))
                }

                imageTextType68DataList.add(v2DataItem)
            }
        }

        // Auto-scroll depends only on autoScrollTime: 3.0 enables it with that duration, while
        // null disables it and passes a null duration. A touch on the pager cancels auto-scroll.
        val viewPagerData=BViewPagerData(imageTextType68DataList, null, false, null,
            enableAutoScroll = autoScrollTime !=null,
            autoScrollDuration = autoScrollTime,
            autoScrollCancellationViaTouchEnabled = true,
            restartAutoScrollDelay = restartAutoScrollDelay
        )
        viewPagerData.isPageVisible = true

        if(heading !=null){
            // This mutates the deserialized heading itself, overwriting any layout config it
            // arrived with.
            heading.layoutConfigData = LayoutConfigData(
                0, 0, 0, 0,
                R.dimen.dimen_0,
                R.dimen.dimen_12,
                R.dimen.dimen_12
            )
            imageTextDataTypeListSnippets.add(heading)
        }

        // An empty but non-null items list still adds an empty pager; only null leaves it out.
        if(items !=null){
            imageTextDataTypeListSnippets.add(viewPagerData)
        }

        // cornerRadius is used only in the fallback config, so a supplied containerLayoutConfig
        // replaces both the padding and the corner radius.
        return GridContainerData(
            items = imageTextDataTypeListSnippets,
            layoutConfig = containerLayoutConfig ?: ContainerLayoutConfig(
                padding = "0,12,0,12",
                cornerRadius = cornerRadius
            )
        )
    }
}
