/*
 * Parses a blocker entry in two stages. The blocker_config object is read first, and its type
 * picks a target type. The payload stored under the key equal to that type is then parsed into
 * blockerData, and tracking data, when present, is attached afterwards.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
    @Expose @SerializedName("blocker_config") val blockerConfig: BlockerConfigData? = null,
    val blockerData: Any? = null
) : BaseTrackingData(), Serializable {

    class BlockerItemDeserializer : JsonDeserializer<BlockerItemData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): BlockerItemData {
            val jsonObject = json?.asJsonObject
            val gson = AtomicLibInit.gson

            val blockerConfigElement = jsonObject?.get(TYPE_BLOCKER)
            val blockerConfig =
                gson?.fromJson(blockerConfigElement, BlockerConfigData::class.java)

            val type = blockerConfig?.type
            // Matching ignores case, so an unknown or missing type yields no token and a null
            // payload, while the config is still kept.
            val blockTypeToken = when (type?.lowercase()) {
                TYPE_OPEN_GENERIC_BOTTOM_SHEET -> GenericBottomSheetDataTypeToken().type
                TYPE_CLICK_ACTION -> ActionItemDataTypeToken().type
                TYPE_SCRATCH_CARD_1 -> ScratchCardBlockerDataTypeToken().type
                TYPE_TOOLTIP -> TooltipViewDataTypeToken().type
                else -> null
            }

            // The blocker payload is stored under the key named by the config's type
            val blockerData: Any? = blockTypeToken?.let {
                // The key is the type as sent, not lowercased; for example, config type tooltip
                // reads the object stored under tooltip.
                gson?.fromJson(jsonObject?.get(type), it)
            }

            val blockerDataWrapper = BlockerItemData(blockerConfig, blockerData)

            // Only set when the key exists, so the value from the base class is left untouched
            // otherwise.
            if (jsonObject?.has(TYPE_TRACKING_DATA) == true) {
                blockerDataWrapper.trackingDataList =
                    gson?.fromJson(jsonObject[TYPE_TRACKING_DATA], TrackingDataListTypeToken().type)
            }

            return blockerDataWrapper
        }
    }

    companion object {
        const val TYPE_BLOCKER = "blocker_config"
        const val TYPE_OPEN_GENERIC_BOTTOM_SHEET = "open_generic_bottom_sheet"
        const val TYPE_CLICK_ACTION = "click_action"
        const val TYPE_TOOLTIP = "tooltip"
        const val TYPE_SCRATCH_CARD_1 = "scratch_card_type_1"
        const val TYPE_TRACKING_DATA = "tracking_data"
    }
}
