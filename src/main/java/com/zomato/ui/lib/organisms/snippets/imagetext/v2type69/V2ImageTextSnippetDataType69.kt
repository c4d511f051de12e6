/*
 * Holds the data for a type-69 image-text snippet, mapped from JSON by Gson through the
 * @SerializedName keys. It implements the atomic library's snippet, recycler-item, action and
 * identity interfaces, and several of its fields override their properties. It is Serializable so
 * it can be passed whole where Java serialization is used. The last three constructor fields have
 * no JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import java.io.Serializable

class V2ImageTextSnippetDataType69(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName("image")
    override var imageData: ImageData? = null,

    @Expose
    @SerializedName("top_left_image")
    var topLeftImageData : ImageData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius : Int?= null,

    @Expose
    @SerializedName("metadata")
    val metadata : Any? = null,

    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,

    var maxContainerHeight: Int = Int.MIN_VALUE,
    var titleLineCount: Int = 0,
    override var quantity : Int = 0

) : BaseSnippetData(), AccessibleItem, UniversalRvData, RvItemHelper, HasBgColor, HasRightImage,
    IdentifiableData, Serializable, BaseSnippetData2, ActionDataProvider {

    companion object{
        /**
         * Fixed radius of 20. This class never applies it to cornerRadius, which stays null when
         * the key is absent.
         */
        const val DEFAULT_CORNER_RADIUS = 20
    }
}
