/*
 * Holds an image snippet payload that Gson fills from JSON and turns it into the snippet data used
 * for display. The JSON keys "offset" and "container_offset" both set the text offset.
 * transformToCuratedData copies the fields across and turns the section count and layout type into
 * a span layout config.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

data class ImageWithOverlappingTextDataWrapper(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("offset", alternate = ["container_offset"])
    @Expose
    val textSectionYOffset: Float? = null,
    @SerializedName("bg_config")
    @Expose
    val containerBgConfig: BgConfig? = null,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int? = null,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null
) : Serializable, CuratedDataTransformer, UniversalRvData {

    /**
     * All fields are read from the argument, not from this instance. A null argument, or one of
     * another type, gives snippet data with every field null.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val wrapper = data as? ImageWithOverlappingTextDataWrapper
        // A span layout is only built for a positive section count
        val spanLayoutConfig = wrapper?.run {
            // For example, a section count of 3 gives create(3, layoutType), while 0, a negative
            // number or null gives a null config.
            sectionCount?.takeIf { it > 0 }?.let {
                SpanLayoutConfig.create(it, layoutType)
            }
        }
        // The section count and layout type are not copied over directly; they reach the result
        // only through spanLayoutConfig.
        return ImageWithOverlappingTextSnippetData(
            image = wrapper?.image,
            title = wrapper?.title,
            button = wrapper?.button,
            textSectionYOffset = wrapper?.textSectionYOffset,
            subtitle = wrapper?.subtitle,
            containerBgConfig = wrapper?.containerBgConfig,
            spanLayoutConfig = spanLayoutConfig
        )
    }
}
