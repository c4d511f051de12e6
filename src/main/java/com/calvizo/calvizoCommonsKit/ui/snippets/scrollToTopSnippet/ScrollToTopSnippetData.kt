/*
 * Holds the Gson-mapped content of a scroll-to-top snippet: the button, icon, image and media
 * parts, plus flags for visibility and scroll updates. Equality compares all six fields, while the
 * hash uses only some of them. transformToCuratedData can overwrite isVisible and prefixImage in
 * place from a map of stored updates keyed by snippet id, which is why those fields are var.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TransparencyProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

data class ScrollToTopSnippetData(
    @Expose
    @SerializedName("suffix_media")
    val suffixMedia: Media? = null,
    @Expose
    @SerializedName("button_data")
    var buttonData: ButtonData? = null,
    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null,
    @Expose
    @SerializedName("prefix_image")
    var prefixImage: ImageData? = null,
    @Expose
    @SerializedName("is_visible")
    var isVisible: Boolean? = null,
    @Expose
    @SerializedName("should_consume_scroll_updates")
    var shouldConsumeScrollUpdates: Boolean? = null,
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer, TransparencyProvider {
    companion object {
        /**
         * Key under which the map of per-id updates is read back in transformToCuratedData.
         */
        const val SCROLL_TO_TOP_SNIPPET_DATA = "add_scroll_to_top_snippet_data"
    }

    /**
     * Compares all six constructor fields, including suffixMedia, which hashCode does not use.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollToTopSnippetData) return false

        if (suffixMedia != other.suffixMedia) return false
        if (buttonData != other.buttonData) return false
        if (prefixIcon != other.prefixIcon) return false
        if (prefixImage != other.prefixImage) return false
        if (isVisible != other.isVisible) return false
        return !(shouldConsumeScrollUpdates != other.shouldConsumeScrollUpdates)
    }

    /**
     * Hashes only a few of the fields that equals compares;
     * suffixMedia is left out.
     */
    override fun hashCode(): Int {
        return hashCombine(
            buttonData?.text,
            shouldConsumeScrollUpdates,
            prefixImage?.url,
            prefixIcon?.code,
            isVisible
        )
    }

    override fun toString(): String {
        return "ScrollToTopSnippetData(" +
            "suffixMedia=$suffixMedia, " +
            "buttonData=$buttonData, " +
            "prefixIcon=$prefixIcon, " +
            "prefixImage=$prefixImage, " +
            "isVisible=$isVisible, " +
            "shouldConsumeScrollUpdates=$shouldConsumeScrollUpdates)"
    }

    /**
     * Works on the passed object rather than on this. It changes that object in place and returns
     * it, or null when the input is not a ScrollToTopSnippetData. For example, if the stored entry
     * for id "a" has isVisible = false and image = null, the snippet is hidden and keeps its own
     * prefixImage.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val scrollToTopData = data as? ScrollToTopSnippetData
        scrollToTopData?.let { scrollToTopDataObj ->
            val id = scrollToTopDataObj.identificationData?.id
            // Without an id no store lookup happens, so nothing is overridden.
            val calvizoStoredValue = id?.let { getCalvizoValue(SCROLL_TO_TOP_SNIPPET_DATA) }
            // The as? only checks that the value is a Map; if it is anything else the result is
            // null and both fields keep their values.
            val updateSnippetObj = calvizoStoredValue as? Map<String?, UpdateScrollToTopSnippet?>
            scrollToTopDataObj.isVisible = updateSnippetObj?.get(id)?.isVisible ?: scrollToTopDataObj.isVisible
            scrollToTopDataObj.prefixImage = updateSnippetObj?.get(id)?.image ?: scrollToTopDataObj.prefixImage
        }
        return scrollToTopData
    }

    /**
     * Always true, whatever the field values.
     */
    override fun isTransparent(): Boolean {
        return true
    }
}
