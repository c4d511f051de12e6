/*
 * Describes one separator row for a recycler list: Gson fills the exposed fields by their
 * serialized names, and Config is routed through SeparatorDataType2Deserializer by @JsonAdapter,
 * so its data holds a shape-specific payload. The drawing view compares direction with the
 * Direction values and config.separatorType with the companion constants to choose its shape.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

data class SeparatorSnippetDataType2(
    @Expose @SerializedName("id")
    override val id: String? = null,
    @Expose @SerializedName("direction")
    val direction: String? = null,
    @Expose @SerializedName("height")
    val height: Int? = null,
    @Expose @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose @SerializedName("config")
    var config: Config? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData,
    SpanLayoutConfigOwner {

    /**
     * The qualified super call selects SpanLayoutConfigOwner's version of getItemSpan rather than
     * any other inherited one.
     */
    override fun getItemSpan(position: Int): Int {
        return super<SpanLayoutConfigOwner>.getItemSpan(position)
    }

    /**
     * The direction field stays a plain String, so callers compare it with these values instead of
     * parsing it into the enum.
     */
    enum class Direction(val value: String) {
        @Expose
        @SerializedName("top")
        TOP("top"),

        @Expose
        @SerializedName("bottom")
        BOTTOM("bottom")
    }

    /**
     * Only separatorType carries a Gson annotation; data is filled by the adapter, which stores
     * the parsed payload as Any.
     */
    @JsonAdapter(SeparatorDataType2Deserializer::class)
    data class Config(
        @Expose
        @SerializedName(TYPE)
        val separatorType: String? = null,
        val data: Any? = null
    ) : Serializable

    companion object {
        /**
         * This key names the discriminator field, while the payload sits under the key equal to
         * its value, such as "zig_zag".
         */
        const val TYPE = "type"
        const val TYPE_ZIG_ZAG = "zig_zag"
        const val TYPE_SEMI_CIRCLE = "semi_circle"
    }
}
