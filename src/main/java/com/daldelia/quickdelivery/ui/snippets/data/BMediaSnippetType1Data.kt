/*
 * Gson fills this media snippet from JSON, and transformToCuratedData rebuilds it as a
 * MediaSnippetType1Data with the same media and click action. For image media, it first attaches a
 * dimension interface to the image data in place.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.utils.ImageUtils
import java.io.Serializable

data class BMediaSnippetType1Data(
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseSnippetData(), Serializable, UniversalRvData , CuratedDataTransformer {

    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val curatedData= (data as? BMediaSnippetType1Data)
        val media=curatedData?.mediaContent
        // Only media typed exactly "image" whose mediaData is an ImageData is changed. That object
        // belongs to the input's Media, which is the same instance passed on below.
        if (media?.type == "image") {
            (media.mediaData as? ImageData)?.imageDimensionInterface =
                ImageUtils.getImageDimensionInterface(
                    AtomicLibInit.requireContext(),
                    1,
                    1.0f,
                    1.0f
                    )
        }
        return MediaSnippetType1Data(
            mediaContent = media,
            clickAction = curatedData?.clickAction
        )
    }
}
