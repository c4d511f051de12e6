package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import java.io.Serializable

/**
 * Data of the image timer snippet: a header (title between two images, with optional separators)
 * over an auto-scrolling carousel of image cards, on a background colour. enableScrolling is set to
 * true on the first bind when absent and switched off once the user touches or taps the carousel.
 */
data class ImageTimerSnippetType1Data(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("items") val items: List<ImageTimerSnippetType1ContainerData>? = null,
    @Expose @SerializedName("current_selected_page") var currentSelectedPage: Int? = null,
    @Expose @SerializedName("enable_scrolling") var enableScrolling: Boolean? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * The carousel shown under the header: every item as a "timer_type_1" page, starting at the
     * selected page. Built on the first read and then kept, so its auto-scroll state survives
     * rebinds; null while there are no items.
     */
    var carouselData: ZCarouselGalleryRvData? = null
        get() {
            if (field == null) {
                field = items?.let { list ->
                    ZCarouselGalleryRvData(
                        data = list.map { ZCarouselGalleryRvDataItem(TIMER_ITEM_TYPE, it) },
                        currentSelectedPage = currentSelectedPage
                    )
                }
            }
            return field
        }

    /**
     * Header of the snippet: the title with an image on each side, and the separator drawn on both
     * sides of the title (both are hidden without one).
     */
    data class TopContainerData(
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    ) : Serializable

    companion object {
        /** Item type under which CarouselGalleryView lays out an image timer card. */
        const val TIMER_ITEM_TYPE = "timer_type_1"
    }
}
