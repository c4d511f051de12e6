/*
 * Carries a Gson-parsed list of compressed entries, each with a key, a type and the compressed
 * text, and turns each entry into a string map.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DecompressActionData(
    @SerializedName("compressed_data_list") @Expose val compressedDataList: List<CompressedItemData>? = null
) : Serializable {

    data class CompressedItemData(
        @SerializedName("key") @Expose val key: String? = null,
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("compressed_data") @Expose val compressedData: String? = null
    ) : Serializable {
        /**
         * Null fields become empty strings, so the map always has exactly three entries; key "a"
         * with no type or data gives {key=a, type=, compressed_data=}.
         */
        fun toMap(): Map<String, String> {
            return mapOf(
                "key" to (key ?: ""),
                "type" to (type ?: ""),
                "compressed_data" to (compressedData ?: "")
            )
        }
    }

}
